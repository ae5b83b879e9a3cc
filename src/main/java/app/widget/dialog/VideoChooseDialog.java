/*
 * Offers camera, album and cancel choices for a video source and passes the pick to a
 * ChooseListener.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zallano.mobile.R;

/**
 * Where a video comes from: recorded now or picked from the album.
 */
public class VideoChooseDialog extends Dialog implements View.OnClickListener {

    public interface ChooseListener {
        void onCamera();

        void onAlbum();
    }

    public final ChooseListener listener;

    public VideoChooseDialog(Context context, ChooseListener listener) {
        super(context, R.style.WidgetDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_video_choose);
        findViewById(R.id.tv_video_camera).setOnClickListener(this);
        findViewById(R.id.tv_video_album).setOnClickListener(this);
        findViewById(R.id.tv_video_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the dialog first. The cancel row matches neither branch, so it only
        // dismisses and does not notify the listener.
        dismiss();
        if (v.getId() == R.id.tv_video_camera) {
            listener.onCamera();
        } else if (v.getId() == R.id.tv_video_album) {
            listener.onAlbum();
        }
    }
}
