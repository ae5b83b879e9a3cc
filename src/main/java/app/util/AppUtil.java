/*
 * Reads this app's own version code and version name from the package manager.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    // 当前版本号
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 0 is returned when the package lookup fails, so callers get a number instead of an
        // exception.
        return 0;
    }

    // 当前版本名
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // An empty string is the fallback when the lookup fails.
        return "";
    }
}
