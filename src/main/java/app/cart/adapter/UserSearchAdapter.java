/*
 * Binds UserInfo search results to rows of avatar, nickname and signature, caching the views in a
 * ViewHolder set as the row tag. The avatar URL is built from the uid alone through
 * ImageUrls.getAvatarUrl, so no image field of the user is read.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.UserInfo;

import java.util.List;

import app.util.ImageUrls;

/**
 * Users found by a search: avatar, nickname and signature.
 */
public class UserSearchAdapter extends BaseAdapter {
    public Context context;
    public List<UserInfo> users;

    public UserSearchAdapter(Context context, List<UserInfo> users) {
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
        // The holder is built once per inflated row and then reused for every later bind of that
        // row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_search, parent, false);
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.signatureText = (TextView) convertView.findViewById(R.id.tv_signature);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserInfo user = users.get(position);
        holder.nameText.setText(user.getNickname());
        // A missing signature shows as empty text.
        holder.signatureText.setText(user.getSignature() == null ? "" : user.getSignature());
        // The request depends only on uid, and the launcher icon fills the view while it loads.
        Glide.with(context).load(ImageUrls.getAvatarUrl(user.getUid()))
                .placeholder(R.drawable.ic_launcher).into(holder.avatarImage);
        return convertView;
    }

    private class ViewHolder {
        public ImageView avatarImage;
        public TextView nameText;
        public TextView signatureText;
    }
}
