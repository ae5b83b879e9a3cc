/*
 * Starts the cover image upload for a video post. It requests an upload token for a key grouped by
 * user and passes the local cover path to VideoTokenCallback with the thumb flag set.
 */
package com.shared.app.ui.callback;

import com.zallano.mobile.activity.forum.ForumPublishActivity;

import java.util.HashMap;

import app.net.ApiClient;

/**
 * 发帖 - 上传视频封面
 */
public class VideoThumbUploadTask implements Runnable {

    public final ForumPublishActivity activity;

    public VideoThumbUploadTask(ForumPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int uid = activity.userInfo.getUid();
        // For uid 1234567, the key is forum/12/1234/video_img_ followed by the time in
        // milliseconds and .jpg.
        String key = "forum/" + uid / 100000 + "/" + uid / 1000 + "/video_img_" + System.currentTimeMillis() + ".jpg";
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        new ApiClient(activity.context).qiniuUploadToken(params, new VideoTokenCallback(activity, activity.videoThumbUrl, key, true));
    }
}
