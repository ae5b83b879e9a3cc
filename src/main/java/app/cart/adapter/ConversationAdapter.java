/*
 * Shows each Conversation as a row with the other party's avatar and nickname, the last message,
 * its send time and an unread badge. The avatar view gets the other user's id and type plus the
 * number 44, and TimeFormatUtil.formatTime formats the time. The badge shows the count only when
 * unread_num is above zero and is hidden otherwise. Both branches run on every bind, so a recycled
 * row never keeps a stale badge.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.Conversation;
import com.zallano.mobile.view.UserAvatarView;

import java.util.List;

import app.util.TimeFormatUtil;

/**
 * 会话列表：对方、最后一条消息、时间及未读数
 */
public class ConversationAdapter extends BaseAdapter {

    /**
     * Caches the five child views of a row; it is stored in the row's tag at first inflation and
     * read back when the row is recycled.
     */
    private class ViewHolder {
        public UserAvatarView avatar;
        public TextView nickname;
        public TextView message;
        public TextView time;
        public TextView unread;
    }

    public Context context;
    public List<Conversation> conversations;

    public ConversationAdapter(Context context, List<Conversation> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
            holder.avatar = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.message = (TextView) convertView.findViewById(R.id.tv_message);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.unread = (TextView) convertView.findViewById(R.id.tv_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Conversation conversation = conversations.get(position);
        // The third argument is a number passed to UserAvatarView; this list passes 44, the like
        // list 40 and the reply list 36.
        holder.avatar.setUser(conversation.getTo_uid(), conversation.getUser_type(), 44);
        holder.nickname.setText(conversation.getNickname());
        holder.message.setText(conversation.getLast_message());
        holder.time.setText(TimeFormatUtil.formatTime(conversation.getLast_send_time()));
        if (conversation.getUnread_num() > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            // Prefixing with "" turns the int into a String, so setText(CharSequence) is called
            // and the count is not taken as a string resource id.
            holder.unread.setText("" + conversation.getUnread_num());
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        return convertView;
    }
}
