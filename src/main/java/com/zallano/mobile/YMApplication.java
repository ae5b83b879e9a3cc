/*
 * Keeps the logged-in user, the API token and the IM token in memory for the whole process, and
 * mirrors them to a private SharedPreferences file so they survive restarts. onCreate publishes
 * the instance, restores the saved user and tokens, and then sets up the preferences, the file
 * downloader and the cache and download directories. getInstance returns null until onCreate has
 * run.
 */
package com.zallano.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.config.AppConstants;
import app.social.AppPreferences;
import app.util.FileUtils;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.zallano.mobile.bean.UserInfo;

public class YMApplication extends Application {

    public static final String PREFS_NAME = "ym_user";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_IM_TOKEN = "im_token";

    /**
     * Set in onCreate. It is static so code without a Context can reach the application.
     */
    public static YMApplication instance;

    public UserInfo userInfo;
    public String token;
    public String imToken;
    // 未读消息数
    public int unreadCount = 0;

    public static YMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loadUser();
        AppPreferences.instance = new AppPreferences(this);
        FileDownloader.setup(this);
        FileUtils.createDirectories(AppConstants.CACHE_DIR);
        FileUtils.createDirectories(AppConstants.DOWNLOAD_DIR);
    }

    private SharedPreferences getUserPrefs() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // 读取上次登录保存的用户和 token
    private void loadUser() {
        SharedPreferences sp = getUserPrefs();
        String json = sp.getString(KEY_USER_INFO, "");
        // A missing or empty value leaves userInfo null, which means logged out. JSON that cannot
        // be parsed is logged and also treated as logged out.
        if (!TextUtils.isEmpty(json)) {
            try {
                userInfo = new Gson().fromJson(json, UserInfo.class);
            } catch (Exception e) {
                Log.e("YMApplication", "user info = " + json, e);
                userInfo = null;
            }
        }
        // When nothing was saved, the tokens default to empty strings, not null.
        token = sp.getString(KEY_TOKEN, "");
        imToken = sp.getString(KEY_IM_TOKEN, "");
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    // null = 退出登录，同时清除 token
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        SharedPreferences.Editor editor = getUserPrefs().edit();
        // Logging out also resets the unread count and removes all three saved keys in one edit.
        if (userInfo == null) {
            token = "";
            imToken = "";
            unreadCount = 0;
            editor.remove(KEY_USER_INFO).remove(KEY_TOKEN).remove(KEY_IM_TOKEN);
        } else {
            // Saving a user stores it as JSON and leaves the tokens as they are. The tokens are
            // set through their own setters.
            editor.putString(KEY_USER_INFO, new Gson().toJson(userInfo));
        }
        // apply writes to disk asynchronously. The in-memory fields are already updated, so
        // readers see the new state at once.
        editor.apply();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        getUserPrefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
        getUserPrefs().edit().putString(KEY_IM_TOKEN, imToken).apply();
    }

    /**
     * Login depends only on whether a user is present, not on the token.
     */
    public boolean isLogin() {
        return userInfo != null;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * The unread count lives only in memory and is not saved.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
