package app.social;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 保存图片到相册
 */
public class FileSaver {

    public static void save(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        // 通知图库刷新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
