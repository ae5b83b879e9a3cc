/*
 * Sizes and fills a round avatar for a user id. setUser converts the requested dp size to pixels
 * and makes the CircleImageView a square of that size. It then sizes the badge relative to the
 * avatar and loads the avatar image for the uid.
 */
package com.zallano.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.ImageUrls;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;

/**
 * A user's round avatar, with a small badge for an official account (user type 1).
 */
public class UserAvatarView extends RelativeLayout {

    public CircleImageView avatarView;
    public TextView badgeView;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_user_avatar, this, true);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar_image);
        badgeView = (TextView) findViewById(R.id.tv_avatar_badge);
    }

    public void setUser(int uid, int userType, int sizeDp) {
        int size = DensityUtils.dp2px(getContext(), sizeDp);
        ViewGroup.LayoutParams params = avatarView.getLayoutParams();
        params.width = size;
        params.height = size;
        // The params are set back so the view picks up the changed width and height.
        avatarView.setLayoutParams(params);

        // The badge is a third of the avatar but never under 12dp; for example, if 48dp maps to
        // 96px and 12dp to 24px, the badge is max(32, 24) = 32px.
        int badgeSize = Math.max(size / 3, DensityUtils.dp2px(getContext(), 12));
        ViewGroup.LayoutParams badgeParams = badgeView.getLayoutParams();
        badgeParams.width = badgeSize;
        badgeParams.height = badgeSize;
        badgeView.setLayoutParams(badgeParams);
        // Only userType 1 shows the badge; any other value hides it.
        badgeView.setVisibility(userType == 1 ? VISIBLE : GONE);

        Glide.with(getContext()).load(ImageUrls.getAvatarUrl(uid))
                .placeholder(R.drawable.ic_launcher)
                .into(avatarView);
    }
}
