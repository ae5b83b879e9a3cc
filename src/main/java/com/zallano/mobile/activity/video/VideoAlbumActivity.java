/*
 * Lists the device's videos from the media store in a grid and returns the chosen one to the
 * caller together with a cover image. onCreate builds the grid around the shared videoPaths list
 * and then fills it with loadVideos; taps go to a click listener that receives the activity.
 * pickVideo and createThumb are static and take the activity or context as an argument, so the
 * camera screen reuses them to return a recorded video in the same form.
 */
package com.zallano.mobile.activity.video;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.zallano.mobile.R;
import com.zallano.mobile.view.PageEmptyView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cart.adapter.VideoAlbumAdapter;
import app.ui.BaseActivity;
import app.ui.forum.VideoAlbumItemClickListener;
import app.util.ToastUtil;

/**
 * 从相册选择视频，返回 video_url（视频路径）与 image_url（封面图路径）
 */
public class VideoAlbumActivity extends BaseActivity {

    public Context context;
    public List<String> videoPaths = new ArrayList<>();
    public VideoAlbumAdapter adapter;
    public GridView videoGrid;
    public PageEmptyView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        context = this;
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        videoGrid = (GridView) findViewById(R.id.gv_video);
        adapter = new VideoAlbumAdapter(context, videoPaths);
        videoGrid.setAdapter(adapter);
        videoGrid.setOnItemClickListener(new VideoAlbumItemClickListener(this));
        // Runs after the adapter is attached, because loadVideos ends by calling
        // notifyDataSetChanged on it.
        loadVideos();
    }

    private void loadVideos() {
        // Asks only for the file path column, newest first by DATE_ADDED; the query runs
        // synchronously on the calling thread.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the path, because the projection above lists only that one column.
                String path = cursor.getString(0);
                // Media store rows can point at files that no longer exist; those rows are
                // skipped, so every path in the grid existed when it was read.
                if (path != null && new File(path).exists()) {
                    videoPaths.add(path);
                }
            }
            cursor.close();
        }
        // Called even when the query returned null, so the empty state below still appears.
        adapter.notifyDataSetChanged();
        if (videoPaths.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.showEmpty(R.drawable.icon_empty_list, "相册里还没有视频");
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 返回所选视频及其封面
     */
    public static void pickVideo(BaseActivity activity, String videoPath) {
        String thumbPath = createThumb(activity, videoPath);
        // On a null thumbnail the activity is not finished and no result is set; callers detect
        // this through isFinishing.
        if (thumbPath == null) {
            ToastUtil.showToast(activity, "无法读取该视频");
            return;
        }
        activity.setResult(RESULT_OK, new Intent()
                .putExtra("video_url", videoPath)
                .putExtra("image_url", thumbPath));
        activity.finish();
    }

    /**
     * 取视频第一帧存为 jpg，返回其路径；读不到画面时返回 null
     */
    public static String createThumb(Context context, String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame = null;
        try {
            retriever.setDataSource(videoPath);
            // getFrameAtTime with no time argument lets the retriever pick a representative frame.
            // A null return or an exception from setDataSource both leave frame null.
            frame = retriever.getFrameAtTime();
        } catch (Exception e) {
            // not a readable video
        } finally {
            // Releasing in finally frees the retriever whether or not reading the frame worked.
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
        if (frame == null) {
            return null;
        }
        // A millisecond timestamp in the name keeps successive thumbnails in the cache directory
        // from overwriting one another.
        File thumb = new File(context.getCacheDir(), "video_thumb_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(thumb);
            frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.close();
        } catch (Exception e) {
            return null;
        }
        return thumb.getPath();
    }
}
