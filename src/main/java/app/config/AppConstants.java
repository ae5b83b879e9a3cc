/*
 * Builds the app's storage paths under the external storage directory; the cache and download
 * paths derive from APP_DIR, and all three are fixed once the class initializes.
 */
package app.config;

import android.os.Environment;

public class AppConstants {

    public static final String APP_DIR = Environment.getExternalStorageDirectory().getPath() + "/Youmao";

    // 缓存目录（安装包、截图等，每三天清理一次）
    public static final String CACHE_DIR = APP_DIR + "/cache";

    // 下载目录（保存到相册的图片）
    public static final String DOWNLOAD_DIR = APP_DIR + "/download";

    // 头像缓存版本号，头像更新后改变
    public static int avatarVersion = 0;
}
