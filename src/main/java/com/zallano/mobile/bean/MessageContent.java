/*
 * Holds one chat message record as public fields with getters and setters. It carries two user
 * ids, a message id, the type code, and the fields for text, file, duration, node card and send
 * time.
 */
package com.zallano.mobile.bean;

// 聊天消息：type 0 文字，1 图片，2 语音，3 节点卡片（node_type 1 商品）
public class MessageContent {

    public int mid;
    public int uid;
    public int to_uid;
    /**
     * Nothing here checks type against the codes listed above, so any int is stored and read back
     * as given.
     */
    public int type;
    public String content;
    public String file_url;
    public int duration;
    /**
     * node_type, node_id and node_image carry the same card data that NodeMsg holds as node_type,
     * node_id and image.
     */
    public int node_type;
    public int node_id;
    public String node_image;
    /**
     * Held as an int, whose range tops out at 2147483647; this class fixes no unit for it and
     * converts nothing.
     */
    public int send_time;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getNode_type() {
        return node_type;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public int getNode_id() {
        return node_id;
    }

    public void setNode_id(int node_id) {
        this.node_id = node_id;
    }

    public String getNode_image() {
        return node_image;
    }

    public void setNode_image(String node_image) {
        this.node_image = node_image;
    }

    public int getSend_time() {
        return send_time;
    }

    public void setSend_time(int send_time) {
        this.send_time = send_time;
    }
}
