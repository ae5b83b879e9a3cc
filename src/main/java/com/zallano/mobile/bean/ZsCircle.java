/*
 * Holds one circle as a plain mutable record, with an int id and every other field as text.
 */
package com.zallano.mobile.bean;

// 圈子
public class ZsCircle {

    public int id;
    public String circle_name; // 圈名
    /**
     * Both counts are strings, so they sort and compare as text unless parsed, which puts "9"
     * after "10".
     */
    public String post_num;    // 帖子数量
    public String user_num;    // 用户数量

    public String getCircle_name() {
        return circle_name;
    }

    public int getId() {
        return id;
    }

    public String getPost_num() {
        return post_num;
    }

    public String getUser_num() {
        return user_num;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPost_num(String post_num) {
        this.post_num = post_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

}
