/*
 * Binds FollowUser entries to rows of avatar, nickname and signature, caching the views in a
 * ViewHolder set as the row tag. The avatar is loaded by Glide from a URL built from uid. The
 * texts come from the nested user_info when it is present.
 */
package app.client.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageUrls;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.FollowUser;

import java.util.List;

/**
 * Followed users and fans: avatar, nickname and signature.
 */
public class FollowUserAdapter extends BaseAdapter {
    public Context context;
    public List<FollowUser> users;

    public FollowUserAdapter(Context context, List<FollowUser> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_user, parent, false);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.signature = (TextView) convertView.findViewById(R.id.tv_signature);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FollowUser user = users.get(position);
        // The avatar depends only on uid, so it loads even when user_info is null; no placeholder
        // is set.
        Glide.with(context).load(ImageUrls.getAvatarUrl(user.getUid())).into(holder.avatar);
        // When user_info is null, both texts are left untouched: a fresh row shows its layout
        // defaults and a recycled row keeps its earlier text.
        if (user.getUser_info() != null) {
            holder.nickname.setText(user.getUser_info().getNickname());
            holder.signature.setText(user.getUser_info().getSignature());
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public TextView signature;
    }
}
