/*
 * Holds one reply under a post: its own id, the post id, the id of the reply it answers, the
 * author and addressee ids with their nested UserInfo objects, text and an image, and like and
 * reply counters. Every field has a plain getter and setter with no checks.
 */
package com.zallano.mobile.bean;

// 帖子回复：cid 为所回复的回复（0 为回复帖子）
public class ForumReply {

    public int rid;
    public int pid;
    public int cid;
    public int uid;
    /**
     * to_uid and to_user_info are set independently, and so are uid and author_info; nothing here
     * keeps an id in step with its nested object.
     */
    public int to_uid;
    public String content;
    /**
     * A single image string, so a reply carries at most one picture, unlike ForumPost with its
     * file_list.
     */
    public String image;
    public int created_time;
    public int is_like;
    public int like_num;
    /**
     * A reply has its own reply_num, separate from the post's reply_num.
     */
    public int reply_num;
    public UserInfo author_info;
    public UserInfo to_user_info;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(UserInfo author_info) {
        this.author_info = author_info;
    }

    public UserInfo getTo_user_info() {
        return to_user_info;
    }

    public void setTo_user_info(UserInfo to_user_info) {
        this.to_user_info = to_user_info;
    }
}
