/*
 * Records one like on a post: the like id, the liking user's id, nickname and user type, and an
 * int creation time, with plain getters and setters.
 */
package com.zallano.mobile.bean;

// 帖子点赞
public class ForumLike {

    public int lid;
    public int uid;
    public String nickname;
    public int user_type;
    public int created_time;

    public ForumLike() {
    }

    /**
     * Sets only uid; lid, user_type and created_time stay 0 and nickname stays null, so new
     * ForumLike(7) carries nothing but the user id 7.
     */
    public ForumLike(int uid) {
        this.uid = uid;
    }

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }
}
