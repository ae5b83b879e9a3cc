/*
 * Turns a tap in the video album into a pick: the path at the tapped position in videoPaths is
 * passed to VideoAlbumActivity.pickVideo.
 */
package app.ui.forum;

import android.view.View;
import android.widget.AdapterView;

import com.zallano.mobile.activity.video.VideoAlbumActivity;

/**
 * 选择视频 - 点击视频返回
 */
public class VideoAlbumItemClickListener implements AdapterView.OnItemClickListener {

    public final VideoAlbumActivity activity;

    public VideoAlbumItemClickListener(VideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoAlbumActivity.pickVideo(activity, activity.videoPaths.get(position));
    }
}
