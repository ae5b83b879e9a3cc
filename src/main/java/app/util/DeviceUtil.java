/*
 * Reads device identity and build facts from the platform, and checks the format of a mainland
 * mobile number.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.regex.Pattern;

public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID comes back as an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // 大陆手机号
    public static boolean isPhoneValid(String phone) {
        // Needs exactly eleven digits: a 1, then a digit from 3 to 9, then nine more. Null, spaces
        // or a leading + all fail.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
