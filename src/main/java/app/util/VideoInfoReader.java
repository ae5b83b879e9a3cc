/*
 * Opens a media file once at construction and reads its duration from the retriever. The caller
 * must call release when it is done.
 */
package app.util;

import android.media.MediaMetadataRetriever;

public class VideoInfoReader {

    public MediaMetadataRetriever retriever;

    public VideoInfoReader(String path) {
        retriever = new MediaMetadataRetriever();
        // A bad path or unreadable file only prints the error, and the reader is still built.
        try {
            retriever.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 时长（毫秒）
    public String getDuration() {
        String duration = null;
        try {
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing metadata or a failed read both give "0", so the result always parses as a
        // number.
        return duration == null ? "0" : duration;
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
