/*
 * Plain data holder for one entry of the conversation list, with public fields and a getter and
 * setter for each; the setters store values as given, with no checks.
 */
package com.zallano.mobile.bean;

// 会话
public class Conversation {

    public int cid;
    public int to_uid;
    public int from_type;
    public String nickname;
    public int user_type;
    public String last_message;
    /**
     * An int, like the lastSendTime field in ConversationListActivity whose value is sent as
     * last_send_time when requesting conversations.
     */
    public int last_send_time;
    /**
     * A plain int count; it reads 0 if never set.
     */
    public int unread_num;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public int getFrom_type() {
        return from_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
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

    public String getLast_message() {
        return last_message;
    }

    public void setLast_message(String last_message) {
        this.last_message = last_message;
    }

    public int getLast_send_time() {
        return last_send_time;
    }

    public void setLast_send_time(int last_send_time) {
        this.last_send_time = last_send_time;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
