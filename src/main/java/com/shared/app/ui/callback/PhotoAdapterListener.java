/*
 * Connects the image grid's add and delete clicks to the publishing activity. Adding opens the
 * picture source flow, and deleting removes the image at the clicked grid index.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import app.cart.adapter.ImageGridAdapter;

/**
 * 发帖 - 九宫格图片：添加及删除
 */
public class PhotoAdapterListener implements ImageGridAdapter.ImageGridListener {

    public final ForumPublishActivity activity;

    public PhotoAdapterListener(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        ForumPublishActivity.chooseMediaSource(activity, ForumPublishActivity.SOURCE_PICTURE);
    }

    @Override
    public void onDeleteClick(int index) {
        ForumPublishActivity.removeImage(activity, index);
    }
}
