/*
 * Settings screen that loads the account binding state on start and routes taps through onClick to
 * WeChat bind or unbind, logout, account removal confirmation, version check and the blacklist
 * screen. Each request goes through ApiClient with a callback object built with this activity. The
 * public static call* and get* helpers expose the private steps and fields to other classes that
 * hold the activity. bindState is the shared flag behind both the bind label and what the bind row
 * does. showDownloadDialog sets progressBar and downloadDialog before starting the download, so
 * the two getters return null until it has run.
 */
package com.zallano.mobile.activity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.blacklist.ApkDownloadListener;
import app.blacklist.SettingCallback;
import app.blacklist.SettingAccountCallback;
import app.blacklist.SettingChoiceListener;
import app.blacklist.SettingToggleListener;
import app.blacklist.UnbindCallback;
import app.blacklist.WxBindAuthListener;
import app.blacklist.WxBindCallback;
import app.blacklist.VersionCallback;
import app.blacklist.UpdateDialogListener;
import app.config.AppConstants;
import app.widget.dialog.ConfirmDialog;
import app.net.ApiClient;
import app.ui.BaseActivity;
import app.util.AppUtil;
import app.util.IntentNavigator;
import app.util.ToastUtil;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.VersionInfo;

import java.io.File;
import java.util.HashMap;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	public Context context;
	public RelativeLayout userBlackLayout;
	public RelativeLayout versionLayout;
	public RelativeLayout wxBindLayout;
	public RelativeLayout cacheLayout;
	public Button logoutButton;
	public Button logoffButton;
	public TextView versionText;
	public TextView bindStatusText;
	public ProgressBar progressBar;
	/**
	 * Null until showDownloadDialog runs. Nothing in this class dismisses it; getDownloadDialog
	 * exposes it for that.
	 */
	public Dialog downloadDialog;
	/**
	 * 0 means unbound and any other value means bound. Nothing in this class assigns it, so it
	 * stays 0 unless set from outside.
	 */
	public int bindState = 0;

	public static void callUnbindAccount(SettingActivity activity, int platform) {
		activity.unbindAccount(platform);
	}

	/**
	 * Returns null before showDownloadDialog has created the bar.
	 */
	public static ProgressBar getProgressBar(SettingActivity activity) {
		return activity.progressBar;
	}

	public static Dialog getDownloadDialog(SettingActivity activity) {
		return activity.downloadDialog;
	}

	public static void callLogout(SettingActivity activity, boolean logoff) {
		activity.logout(logoff);
	}

	public static void callInstallApk(SettingActivity activity, String filePath) {
		activity.installApk(filePath);
	}

	public static void callBindAccount(SettingActivity activity, String openId, int platform) {
		activity.bindAccount(openId, platform);
	}

	public static void callRefreshBindStatus(SettingActivity activity) {
		activity.refreshBindStatus();
	}

	public static void callShowUpdateDialog(SettingActivity activity, VersionInfo data) {
		activity.showUpdateDialog(data);
	}

	public static void callShowDownloadDialog(SettingActivity activity, String url) {
		activity.showDownloadDialog(url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initViews();
		// Runs after initViews so the views exist before the account request is made.
		loadAccount();
	}

	private void logout(boolean logoff) {
		HashMap<String, String> params = new HashMap<String, String>();
		// Uses context, which initViews has already set to this activity.
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params,"https://www.service.example/API/index.php?r=user/logout", new SettingCallback(this));
	}

	private void downloadApk(String url){
		// Fixed file name in the cache directory, so every download reuses the same path. That
		// path is also handed to ApkDownloadListener.
		final String apkFile = AppConstants.CACHE_DIR + "/youmao.apk";
		FileDownloader.getImpl().create(url).setPath(apkFile).setListener(new ApkDownloadListener(this,apkFile)).start();
	}

	private void showDownloadDialog(String url) {
		Log.e("download", "url = " + url);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the back key cannot dismiss it while the download runs.
		builder.setTitle("下载最新版本").setCancelable(false);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent because the dialog, not a layout, owns the view.
		View v = inflater.inflate(R.layout.softupdate_progress, null);
		// Replaces any earlier bar, so getProgressBar always returns the one in the newest dialog.
		progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
		builder.setView(v);
		downloadDialog = builder.create();
		downloadDialog.show();
		// The download starts only after the dialog and bar exist, so progress has somewhere to
		// go.
		downloadApk(url);
	}

	private void installApk(String filePath) {
		File file = new File(filePath);
		// A missing file returns silently, with no message shown.
		if (!file.exists()) {
			return;
		}
		IntentNavigator.installApk(context, file);
	}

	private void unbindAccount(int platform) {
		// Shows the loading indicator before the request; nothing in this class hides it.
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		// The platform number is sent as its decimal string, e.g. 1 becomes "1".
		params.put("third_platform", "" + platform);
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params, "https://www.service.example/API/index.php?r=userInfo/accountUnBind", new UnbindCallback(this));
	}

	private void bindAccount(String openId,int platform) {
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("third_platform", "" + platform);
		params.put("third_uid", openId);
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params, "https://www.service.example/API/index.php?r=userInfo/accountBind", new WxBindCallback(this));
	}

	private void refreshBindStatus(){
		// Only 0 shows as unbound; 1 or -1 both show as bound.
		if (bindState == 0) {
			bindStatusText.setText("未绑定");
		} else {
			bindStatusText.setText("已绑定");
		}
	}

	private void loadAccount() {
		HashMap<String, String> params = new HashMap<String, String>();
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params,"https://www.service.example/API/index.php?r=userInfo/account", new SettingAccountCallback(this));
	}
	
	private void checkVersion() {
		HashMap<String, String> params = new HashMap<String, String>();
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params, "https://www.service.example/API/index.php?r=setting/version",new VersionCallback(this));
	}
	
	private void showUpdateDialog(VersionInfo data) {
		// The listener gets the same VersionInfo shown here. data must be non-null, since its
		// description is read next.
		ConfirmDialog updateDialog = new ConfirmDialog(context, new UpdateDialogListener(this, data));
		updateDialog.setTitle("有新版本可更新", View.VISIBLE);
		updateDialog.setMessage(data.getUpdate_des(), View.VISIBLE);
		updateDialog.setPositiveText("更新", View.VISIBLE);
		updateDialog.show();
	}
	
	private void initViews() {
		context = this;
		userBlackLayout = (RelativeLayout) findViewById(R.id.rl_user_black);
		userBlackLayout.setOnClickListener(this);
		userBlackLayout.setOnTouchListener(ToastUtil.touchListener);
		versionLayout = (RelativeLayout) findViewById(R.id.rl_version);
		versionLayout.setOnClickListener(this);
		versionLayout.setOnTouchListener(ToastUtil.touchListener);
		wxBindLayout = (RelativeLayout) findViewById(R.id.rl_wx_bind);
		wxBindLayout.setOnClickListener(this);
		wxBindLayout.setOnTouchListener(ToastUtil.touchListener);
		cacheLayout = (RelativeLayout) findViewById(R.id.rl_cache);
		cacheLayout.setOnClickListener(this);
		cacheLayout.setOnTouchListener(ToastUtil.touchListener);
		logoutButton = (Button) findViewById(R.id.btn_logout);
		logoutButton.setOnTouchListener(ToastUtil.touchListener);
		logoutButton.setOnClickListener(this);
		logoffButton = (Button) findViewById(R.id.btn_logoff);
		logoffButton.setOnTouchListener(ToastUtil.touchListener);
		logoffButton.setOnClickListener(this);
		// Forces the account removal button visible whatever the layout default is.
		logoffButton.setVisibility(View.VISIBLE);
		versionText = (TextView) findViewById(R.id.tv_version);
		bindStatusText = (TextView) findViewById(R.id.tv_bind_status);
		// Shows "v" before the version name, e.g. a name of 1.0 displays as v1.0.
		versionText.setText("v" + AppUtil.getVersionName(context));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_wx_bind: {
			// When unbound, starts a WeChat platform info request with WxBindAuthListener; when
			// bound, asks to confirm unbinding instead.
			if (bindState == 0) {
				UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new WxBindAuthListener(this));
				break;
			}
			ConfirmDialog dialog = new ConfirmDialog(context, new SettingChoiceListener(this));
			dialog.setTitle("确定要解绑微信账号？", View.VISIBLE);
			dialog.show();
			break;
		}
		case R.id.rl_cache:
			ToastUtil.showToast(context, "缓存清理完毕");
			break;

		case R.id.btn_logout:
			// Plain logout goes straight to the request; account removal goes through a
			// confirmation dialog first.
			logout(false);
			break;
		case R.id.btn_logoff: {
			ConfirmDialog dialog = new ConfirmDialog(context, new SettingToggleListener(this));
			dialog.setTitle("是否确定注销账户？", View.VISIBLE);
			dialog.show();
			break;
		}

		case R.id.rl_version:
			checkVersion();
			break;

		case R.id.rl_user_black:
			// Starts the blacklist screen without extras, so its "pid" reads the default 0.
			startActivity(new Intent(context, UserBlackListActivity.class));
			break;
		}
	}

}
