/*
 * Holds one forum post with its counters, flags, topic, author, school and profession objects, and
 * a list of attachments, each field with a plain getter and setter. The nested objects are null
 * until set. file_list starts as an empty list, so a post built here and never filled still
 * returns a list that can be iterated.
 */
package com.zallano.mobile.bean;

import java.util.ArrayList;
import java.util.List;

// 论坛帖子
public class ForumPost {

    public int pid;
    public int uid;
    public int type;
    public String title;
    public String content;
    public int created_time;
    public int updated_time;
    /**
     * Stored as an int rather than a boolean, like is_delete; nothing here limits either to
     * particular values.
     */
    public int is_like;
    /**
     * Counters are plain ints with no bounds checks; setLike_num stores a negative value as given.
     */
    public int like_num;
    public int reply_num;
    public int is_delete;
    /**
     * topic_id and topic_name are separate fields, and setting one does not update the other.
     */
    public int topic_id;
    public String topic_name;
    public UserInfo author_info;
    public ZsSchool school_info;
    public ZsProfession profession_info;
    /**
     * Starts empty rather than null; only setFile_list can make it null or replace it.
     */
    public List<ForumFile> file_list = new ArrayList<>();

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public int getUpdated_time() {
        return updated_time;
    }

    public void setUpdated_time(int updated_time) {
        this.updated_time = updated_time;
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

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public UserInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(UserInfo author_info) {
        this.author_info = author_info;
    }

    public ZsSchool getSchool_info() {
        return school_info;
    }

    public void setSchool_info(ZsSchool school_info) {
        this.school_info = school_info;
    }

    public ZsProfession getProfession_info() {
        return profession_info;
    }

    public void setProfession_info(ZsProfession profession_info) {
        this.profession_info = profession_info;
    }

    public List<ForumFile> getFile_list() {
        return file_list;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show up in this post.
     */
    public void setFile_list(List<ForumFile> file_list) {
        this.file_list = file_list;
    }
}
