/*
 * Holds one topic: an int tid, the name, cover image and description as text, and a post_num
 * counter, each with a plain getter and setter.
 */
package com.zallano.mobile.bean;

// 论坛话题
public class ForumTopic {

    public int tid;
    public String name;
    public String cover_image;
    public String description;
    /**
     * An int stored as given; nothing here recounts it, so it changes only through setPost_num.
     */
    public int post_num;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPost_num() {
        return post_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }
}
