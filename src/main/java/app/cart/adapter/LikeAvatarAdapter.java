/*
 * Shows one avatar cell per like on a forum post, reading the liker's uid and user type from each
 * ForumLike.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumLike;
import com.zallano.mobile.view.UserAvatarView;

import java.util.List;

/**
 * 帖子详情的点赞头像
 */
public class LikeAvatarAdapter extends BaseAdapter {

    public Context context;
    public List<ForumLike> likes;

    public LikeAvatarAdapter(Context context, List<ForumLike> likes) {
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
        // Only the avatar is set, so a recycled cell needs nothing else reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_like_avatar, parent, false);
        }
        UserAvatarView avatar = (UserAvatarView) convertView.findViewById(R.id.iv_avatar);
        // The third argument, 30, goes as-is to UserAvatarView.setUser; the chat and notification
        // lists pass 40 in the same place.
        avatar.setUser(likes.get(position).getUid(), likes.get(position).getUser_type(), 30);
        return convertView;
    }
}
