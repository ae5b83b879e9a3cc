/*
 * Self-rescheduling tick that reports the elapsed recording seconds once per second while a
 * recorder exists.
 */
package app.message.listener;

import com.zallano.mobile.activity.message.ChatActivity;

/***************************************************
 * ClassName: ChatRecordTickTask
 * Description: 录音中每秒显示已录时间
 ***************************************************/
public class ChatRecordTickTask implements Runnable {

    // FIELDS
    public final ChatActivity activity;

    public ChatRecordTickTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null recorder ends the loop, because the task is not posted again.
        if (activity.recorder == null) {
            return;
        }
        // Integer division plus one rounds up: 0 to 999 ms reports 1, and 1000 to 1999 ms reports
        // 2.
        ChatActivity.onRecordTime(activity, (System.currentTimeMillis() - activity.recordStart) / 1000 + 1);
        activity.handler.postDelayed(this, 1000);
    }
}
