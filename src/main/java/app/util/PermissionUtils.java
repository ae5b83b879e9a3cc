package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
 * Collects some utility method for dealing with Android's permission system
 */
public class PermissionUtils {

    // Used to identify the request for audio permission.
    public static final int REQUEST_CODE_AUDIO = 1001;

    // Used to identify the request for camera permission.
    public static final int REQUEST_CODE_CAMERA = 1002;

    // Used to identify the request for location permission.
    public static final int REQUEST_CODE_LOCATION = 1003;

    // Used to identify the request for audio permission.
    public static final int REQUEST_CODE_AUDIO_ALT = 1004;

    // Used to identify the request for phone state permission.
    public static final int REQUEST_CODE_PHONE_STATE = 1005;

    // Used to identify the request for storage permission.
    public static final int REQUEST_CODE_STORAGE = 1006;

    /**
     * Checks if the audio permission has been granted.
     */
    public static boolean hasAudioPermission(Context context) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Checks if the camera permission has been granted.
     */
    public static boolean hasCameraPermission(Context context) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Checks if the coarse location permission has been granted.
     */
    public static boolean hasLocationPermission(Context context) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks if the audio permission has been granted.
     */
    public static boolean hasAudioPermissionAlt(Context context) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Checks if the phone state permission has been granted.
     */
    public static boolean hasPhoneStatePermission(Context context) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * Checks whether the app is granted the storage permission (write external storage)
     * @return whether the app is granted the storage permission
     */
    public static boolean hasStoragePermission(Context context) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Checks whether notifications are enabled for this app.
     * Always true on Android 7.0 and later, below Android 4.4, and when the check fails.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager =
                    (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsManagerClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsManagerClass.getMethod(
                        CHECK_OP_METHOD, int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsManagerClass.getDeclaredField
                        (OP_POST_NOTIFICATION_FIELD);
                int value = (Integer)opPostNotificationValue.get(Integer.class);
                return ((int)checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) ==
                        AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException
                    | NoSuchFieldException | InvocationTargetException
                    | IllegalAccessException | RuntimeException e) {
                return true;
            }
        } else {
            return true;
        }
    }

    // names looked up by reflection in areNotificationsEnabled
    public static final String CHECK_OP_METHOD = "checkOpNoThrow";
    public static final String OP_POST_NOTIFICATION_FIELD = "OP_POST_NOTIFICATION";

    /**
     * Whenever the application shall do something with a permission
     * it needs to take the following steps:
     *
     * 1. Check whether the app is already granted the permission
     * 2. If not, ask the user.
     * 3. Check that she actually granted the permission.
     *
     * In this method we assume that the steps 1. and 2. have already taken place
     * and only verify the result of step 3 for the first requested permission.
     *
     * @param grantResults array returned by the onRequestPermissionResult callback.
     * @return whether the first permission was granted
     */
    public static boolean verifyPermissionResults(int[] grantResults) {

        // return false when the array is empty.
        if (grantResults.length == 0) {
            return false;
        }

        return grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Verifies that every requested permission was granted.
     *
     * @param grantResults array returned by the onRequestPermissionResult callback.
     * @return false when the array is empty or any permission was denied
     */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


}
