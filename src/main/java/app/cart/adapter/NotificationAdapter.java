/*
 * Fills the notification list: each row shows the sender's avatar and nickname, the formatted
 * creation time, the content and, when present, a quoted text. A notification with no sender info
 * is shown with user type 1 and the fixed label 系统通知 (system notice). Views are kept in a
 * ViewHolder tag, and each bind resets every field, the quote's visibility included.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.Notification;
import com.zallano.mobile.view.UserAvatarView;

import java.util.List;

import app.util.StringUtil;
import app.util.TimeFormatUtil;

/**
 * 系统通知列表：发送人、时间、内容及引用的原文
 */
public class NotificationAdapter extends BaseAdapter {

    private class ViewHolder {
        public UserAvatarView avatar;
        public TextView nickname;
        public TextView time;
        public TextView content;
        public TextView quote;
    }

    public Context context;
    public List<Notification> notifications;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
            holder.avatar = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.quote = (TextView) convertView.findViewById(R.id.tv_quote);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Notification notification = notifications.get(position);
        // Without sender info the uid is still passed to the avatar, but the user type is forced
        // to 1 and the nickname replaced by the fixed label.
        if (notification.getFrom_user_info() != null) {
            holder.avatar.setUser(notification.getFrom_uid(), notification.getFrom_user_info().getUser_type(), 40);
            holder.nickname.setText(notification.getFrom_user_info().getNickname());
        } else {
            holder.avatar.setUser(notification.getFrom_uid(), 1, 40);
            holder.nickname.setText("系统通知");
        }
        // Creation time goes through the same TimeFormatUtil.formatTime as the chat time headers.
        holder.time.setText(TimeFormatUtil.formatTime(notification.getCreated_time()));
        holder.content.setText(notification.getContent());
        // The quote is shown only for non-empty text; hiding it otherwise matters because a
        // recycled row may still show an earlier quote.
        if (!StringUtil.isEmpty(notification.getQuote())) {
            holder.quote.setVisibility(View.VISIBLE);
            holder.quote.setText(notification.getQuote());
        } else {
            holder.quote.setVisibility(View.GONE);
        }
        return convertView;
    }
}
