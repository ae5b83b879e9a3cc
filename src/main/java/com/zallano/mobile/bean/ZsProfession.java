/*
 * Holds one profession entry as a flat mutable record, read and written through pass-through
 * accessors or the public fields directly. ZsProfessionCate collects entries of this type into its
 * list.
 */
package com.zallano.mobile.bean;

// 专业
public class ZsProfession {

    public String cover_image;
    public String description;
    /**
     * Like pid, this is an int that reads 0 until set, so an unset value and a zero cannot be told
     * apart here.
     */
    public int follow_id;
    public String name;
    public int pid;
    public String rec_boy;
    public String rec_girl;
    /**
     * This is an int count, while rec_boy and rec_girl beside it are kept as text.
     */
    public int school_num;

    public String getCover_image() {
        return cover_image;
    }

    public String getDescription() {
        return description;
    }

    public int getFollow_id() {
        return follow_id;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getRec_boy() {
        return rec_boy;
    }

    public String getRec_girl() {
        return rec_girl;
    }

    public int getSchool_num() {
        return school_num;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollow_id(int follow_id) {
        this.follow_id = follow_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRec_boy(String rec_boy) {
        this.rec_boy = rec_boy;
    }

    public void setRec_girl(String rec_girl) {
        this.rec_girl = rec_girl;
    }

    public void setSchool_num(int school_num) {
        this.school_num = school_num;
    }

}
