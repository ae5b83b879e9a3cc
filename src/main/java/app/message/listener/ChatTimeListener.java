/*
 * Shows a message's full send time as a toast when its time label is clicked.
 */
package app.message.listener;

import app.cart.adapter.MessageAdapter;
import app.util.ToastUtil;

import com.zallano.mobile.activity.message.ChatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/***************************************************
 * ClassName: ChatTimeListener
 * Description: 点击消息时间，显示完整时间
 ***************************************************/
public class ChatTimeListener implements MessageAdapter.TimeListener {

    // FIELDS
    public final ChatActivity activity;

    public ChatTimeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeClick(int sendTime) {
        // sendTime is in seconds. Multiplying by 1000L widens to long milliseconds, because any
        // value above about 2.1 million seconds would overflow int when multiplied by 1000. The
        // format uses the device's default time zone.
        ToastUtil.showToast(activity.context, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(sendTime * 1000L)));
    }
}
