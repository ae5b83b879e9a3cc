/*
 * Handles taps on the chat header according to chatType. A chatType of 0 opens the profile of
 * targetId, and 2 opens the company detail screen with targetId as company_id; any other chatType
 * leaves the tap with no effect.
 */
package app.message.listener;

import android.content.Intent;
import android.view.View;

import com.zallano.mobile.activity.company.CompanyDetailActivity;
import com.zallano.mobile.activity.message.ChatActivity;

import app.util.IntentNavigator;

/***************************************************
 * ClassName: ChatHeaderClickListener
 * Description: 聊天窗口头像栏点击事件
 ***************************************************/
public class ChatHeaderClickListener implements View.OnClickListener {

    // FIELDS
    public final ChatActivity activity;

    public ChatHeaderClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 个人对话，跳转个人中心
        if (activity.chatType == 0) {
            IntentNavigator.openProfile(activity.context, activity.targetId);
        }
        // 企业对话，点击跳转企业详情
        else if (activity.chatType == 2) {
            // Started through activity.context, with the same targetId used here as the company
            // id.
            activity.context.startActivity(new Intent(activity.context, CompanyDetailActivity.class).putExtra("company_id", activity.targetId));
        }
    }
}
