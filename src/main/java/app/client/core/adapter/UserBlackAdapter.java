/*
 * Binds UserBlack entries to rows of avatar and nickname for the blacklisted user. The avatar URL
 * is built from b_uid and loaded with Glide. The nickname comes from the nested b_user_info, and
 * views are cached in a ViewHolder set as the row tag.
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
import com.zallano.mobile.bean.UserBlack;

import java.util.List;

/**
 * Blacklisted users: avatar and nickname.
 */
public class UserBlackAdapter extends BaseAdapter {
    public Context context;
    public List<UserBlack> userBlacks;

    public UserBlackAdapter(Context context, List<UserBlack> userBlacks) {
        this.context = context;
        this.userBlacks = userBlacks;
    }

    @Override
    public int getCount() {
        return userBlacks.size();
    }

    @Override
    public Object getItem(int position) {
        return userBlacks.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_black, parent, false);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserBlack userBlack = userBlacks.get(position);
        // The avatar is keyed on the blocked user's b_uid, so it loads even without b_user_info.
        Glide.with(context).load(ImageUrls.getAvatarUrl(userBlack.getB_uid())).into(holder.avatar);
        // With b_user_info null the nickname is not set, so a recycled row keeps the text it had
        // before.
        if (userBlack.getB_user_info() != null) {
            holder.nickname.setText(userBlack.getB_user_info().getNickname());
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView avatar;
        public TextView nickname;
    }
}
