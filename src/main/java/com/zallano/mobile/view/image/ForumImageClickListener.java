/*
 * Click handler for one post image. It remembers the image's index and passes it to its
 * ForumImageView's openImage, which opens the full-size viewer at that position.
 */
package com.zallano.mobile.view.image;

import android.view.View;

/**
 * 点击帖子图片，查看大图
 */
public class ForumImageClickListener implements View.OnClickListener {

    public final ForumImageView imageView;
    public final int index;

    public ForumImageClickListener(ForumImageView imageView, int index) {
        this.imageView = imageView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        imageView.openImage(index);
    }
}
