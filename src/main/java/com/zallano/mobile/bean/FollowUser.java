/*
 * Pairs a relation id and a user id with that user's nested UserInfo; each field has a plain
 * getter and setter.
 */
package com.zallano.mobile.bean;

// 关注/粉丝关系
public class FollowUser {

    public int rid;             // 关系id，分页用
    public int uid;             // 列表中显示的用户
    /**
     * Null until set and independent of uid; nothing here ties the two together.
     */
    public UserInfo user_info;

    public int getRid() {
        return rid;
    }

    public int getUid() {
        return uid;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

}
