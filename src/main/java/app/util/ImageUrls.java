/*
 * Builds static-server image addresses from a user id or a stored path, appending a style suffix
 * such as !thumb or !normal. The signed-in user's own avatar also gets a version query whose value
 * is shared through AppConstants.
 */
package app.util;

import app.config.AppConstants;

import com.zallano.mobile.YMApplication;

public class ImageUrls {

    public static String getAvatarUrl(int uid) {
        // Only the signed-in user's own id takes the versioned form; every other id, and any id
        // while logged out, gets the plain thumbnail address.
        if (YMApplication.getInstance().isLogin() && uid == YMApplication.getInstance().getUserInfo().getUid()) {
            return getAvatarUrlVersioned(uid);
        } else {
            // Integer division builds two directory levels: uid 1234567 gives 12 and then 1234, so
            // the path ends in 12/1234/avatar_1234567.png!thumb.
            return "http://static.appsite.example/avatar/"
                    + uid / 100000 + "/"
                    + uid / 1000 + "/avatar_"
                    + uid + ".png!thumb";
        }
    }

    public static String getAvatarUrlVersioned(int uid) {
        // The version is set lazily to the current time in seconds on first use and then reused,
        // so repeated calls return the same address until avatarVersion changes.
        if (AppConstants.avatarVersion == 0) {
            AppConstants.avatarVersion = (int) (System.currentTimeMillis() / 1000);
        }
        return "http://static.appsite.example/avatar/"
                + uid / 100000 + "/"
                + uid / 1000 + "/avatar_"
                + uid + ".png!thumb?ver="
                + AppConstants.avatarVersion;
    }

    /**
     * Uses the same sharded path as the thumbnail form, but with no style suffix and no version.
     */
    public static String getAvatarOriginUrl(int uid) {
        return "http://static.appsite.example/avatar/"
                + uid / 100000 + "/"
                + uid / 1000 + "/avatar_"
                + uid + ".png";
    }

    public static String getStaticUrl(String path) {return "http://static.appsite.example/" + path; }

    public static String getNormalUrl(String path) {
        return "http://static.appsite.example/" + path + "!normal";
    }

    public static String getNormalUrlAlt(String url) {
        return "http://static.appsite.example/" + url + "!normal";
    }

    public static String getOriginUrl(String path) {
        return "http://static.appsite.example/" + path + "!origin";
    }

    public static String getIconUrl(String path) {
        return "http://static.appsite.example/" + path + "!icon";
    }

    public static String getThumbUrl(String path) {
        return "http://static.appsite.example/" + path + "!thumb";
    }

    public static String getRawUrl(String path) {
        return "http://static.appsite.example/" + path;
    }

    public static String getThumbUrlOf(String path) {
        return "http://static.appsite.example/" + path + "!thumb";
    }

    public static String get4v3Url(String path) {
        return "http://static.appsite.example/" + path + "!4v3";
    }

    public static String get5v3Url(String path) {
        return "http://static.appsite.example/" + path + "!5v3";
    }
}
