/*
 * Lists the users who liked a forum item, each with avatar, nickname and the time of the like.
 * Each ForumLike gives its uid and user type to UserAvatarView along with the number 40. Its
 * created_time is formatted by TimeFormatUtil.formatTime. Rows are inflated once, and their three
 * views are cached in a ViewHolder kept as the row tag.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumLike;
import com.zallano.mobile.view.UserAvatarView;

import java.util.List;

import app.util.TimeFormatUtil;

/**
 * 点赞用户列表
 */
public class ForumLikeListAdapter extends BaseAdapter {

    /**
     * Holds a row's avatar, nickname and time views between binds so recycled rows skip the
     * lookups.
     */
    private class ViewHolder {
        public UserAvatarView avatar;
        public TextView nickname;
        public TextView time;
    }

    public Context context;
    public List<ForumLike> likes;

    public ForumLikeListAdapter(Context context, List<ForumLike> likes) {
        this.context = context;
        this.likes = likes;
    }

    @Override
    public int getCount() {
        return likes.size();
    }

    @Override
    public Object getItem(int position) {
        return likes.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_like, parent, false);
            holder.avatar = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field of the row is rewritten on each bind, so a recycled row shows only this
        // like's data.
        ForumLike like = likes.get(position);
        holder.avatar.setUser(like.getUid(), like.getUser_type(), 40);
        holder.nickname.setText(like.getNickname());
        holder.time.setText(TimeFormatUtil.formatTime(like.getCreated_time()));
        return convertView;
    }
}
