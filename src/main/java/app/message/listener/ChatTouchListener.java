/*
 * Hides the soft keyboard whenever the chat area is touched.
 */
package app.message.listener;

import android.view.MotionEvent;
import android.view.View;

import com.zallano.mobile.activity.message.ChatActivity;

/***************************************************
 * ClassName: ChatTouchListener
 * Description: 聊天窗口触摸事件
 ***************************************************/
public class ChatTouchListener implements View.OnTouchListener {

    // FIELDS
    public final ChatActivity activity;

    public ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ChatActivity.hideSoftInput(activity, view);
        // Returning false leaves the touch unconsumed, so the view still handles scrolls and
        // clicks as usual.
        return false;
    }
}
