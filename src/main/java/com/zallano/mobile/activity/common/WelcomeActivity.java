/*
 * Runs the welcome pager and the startup permission chain. On create it builds two or four intro
 * pages with matching indicator dots, depending on the market-check flag. It then shows the
 * privacy dialog if it has not been acknowledged yet. Location is requested first and storage only
 * after location is held; each grant calls requestPermissions again to ask for the next one. A
 * denial opens a PermissionDialog. The permissionPending flag lets onResume skip the one resume
 * caused by the system permission prompt. Static methods let listener classes call the private
 * steps.
 */
package com.zallano.mobile.activity.common;

import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.activity.listener.WelcomeDialogListener;
import app.activity.listener.WelcomePageChangeListener;
import app.activity.listener.WelcomePermissionListener;
import app.activity.listener.WelcomeRequestCallback;
import app.cart.adapter.WelcomePagerAdapter;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.util.DeviceUtil;
import app.util.PermissionUtils;
import app.util.ToastUtil;
import app.widget.dialog.PermissionDialog;
import app.widget.dialog.PrivacyDialog;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.auth.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public Context context;
    public TextView registerView;
    public PermissionDialog permissionDialog;
    /**
     * Kept parallel to circleViews: both hold two entries, or four when the market-check flag is
     * off.
     */
    public List<View> pageViews = new ArrayList<>();
    public List<ImageView> circleViews = new ArrayList<>();

    /**
     * Runs on every resume, before super.onResume.
     */
    private void initSdk() {
        YMApplication.getInstance().getUserInfo();
        AppPreferences.init(this);
    }

    // 已发起权限请求时为 true，用于跳过一次 resumePermissionCheck
    public boolean permissionPending = false;

    /**
     * Never asks for both permissions at once. When both are already held nothing is requested and
     * the flag stays unchanged.
     */
    private void requestPermissions() {
        if (PermissionUtils.hasLocationPermission(this)) {
            if (!PermissionUtils.hasStoragePermission(this)) {
                // Set before the request, so the resume that follows the system prompt neither
                // dismisses the tip dialog nor asks again.
                permissionPending = true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            permissionPending = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionUtils.REQUEST_CODE_LOCATION);
        }
    }

    private void showPrivacyDialog() {
        // Skipped once preferences record that the privacy hint was shown.
        if (!AppPreferences.getInstance().isPrivacyHint()) {
            PrivacyDialog privacyDialog = new PrivacyDialog(context, new WelcomeDialogListener(this));
            privacyDialog.show();
        }
    }

    private void uploadDeviceLog() {
        Map<String, String> params = new HashMap<>();
        params.put("device", "1");
        params.put("device_id", DeviceUtil.getDeviceId(context));
        params.put("model", DeviceUtil.getModel());
        params.put("system", DeviceUtil.getSystemVersion());
        // The device type and channel are fixed values; only the device id, model and system
        // version vary by device.
        params.put("channel", "vivoMarket");
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, "https://www.petapp.example/API/index.php?r=user/downloadLog", new WelcomeRequestCallback(this));
    }

    private void initViews() {
        registerView = (TextView) findViewById(R.id.enter_register);
        registerView.setOnTouchListener(ToastUtil.touchListener);
        registerView.setOnClickListener(this);
        circleViews.add((ImageView) findViewById(R.id.iv_circle_1));
        circleViews.add((ImageView) findViewById(R.id.iv_circle_2));
        // With market check on, only circles 1 and 2 are used. With it off, circles 3 and 4 are
        // added and made visible at 300 and 301.
        if (!AppPreferences.getInstance().isMarketCheck()) {
            circleViews.add((ImageView) findViewById(R.id.iv_circle_3));
            circleViews.add((ImageView) findViewById(R.id.iv_circle_4));
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        LayoutInflater layoutInflater = getLayoutInflater();
        pageViews.add(layoutInflater.inflate(R.layout.item_welcome_adopt, null)); //宠物领养
        pageViews.add(layoutInflater.inflate(R.layout.item_welcome_social, null)); //宠物社交
        if (!AppPreferences.getInstance().isMarketCheck()) {
            pageViews.add(layoutInflater.inflate(R.layout.item_welcome_mall, null));    //宠物商城
            pageViews.add(layoutInflater.inflate(R.layout.item_welcome_service, null)); //宠物服务
            findViewById(R.id.iv_circle_3).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_circle_4).setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(new WelcomePagerAdapter(pageViews));
        // The listener gets the activity, so it can reach the public circleViews when pages
        // change.
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    /**
     * The first resume after a request only clears the flag. On a later resume, if the tip dialog
     * is still showing, it is dismissed and the chain is asked again.
     */
    private void resumePermissionCheck() {
        if (permissionPending) {
            permissionPending = false;
            return;
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            requestPermissions();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.enter_register) {
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_welcome);
        initViews();
        checkMarket();
        showPrivacyDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant moves on to the next missing permission. The last argument is true when the
        // system will not show a rationale, which is the case after the user chose not to be asked
        // again.
        if (requestCode == PermissionUtils.REQUEST_CODE_LOCATION) {
            if (PermissionUtils.verifyPermissionResults(grantResults)) {
                requestPermissions();
            } else {
                showPermissionDialog("", "地理位置", !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION));
            }
        } else if (requestCode == 1002) {
            if (PermissionUtils.verifyPermissionResults(grantResults)) {
                requestPermissions();
            } else {
                showPermissionDialog("", "存储", !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        }
    }

    @Override
    public void onResume() {
        // initSdk runs before super.onResume and before the permission check on every resume.
        initSdk();
        super.onResume();
        resumePermissionCheck();
    }

    /**
     * Only starts the permission chain; other classes reach it through the static loadStartup.
     */
    private void loadStartup() {
        requestPermissions();
    }

    private void showPermissionDialog(String title, String permission, boolean denied) {
        // Created once and reused, so repeated denials update the same dialog.
        if (permissionDialog == null) permissionDialog = new PermissionDialog(this, new WelcomePermissionListener(this));
        permissionDialog.showPermissionTip(title, permission, denied);
    }

    /**
     * 供监听与回调类调用
     */

    public static void loadStartup(WelcomeActivity activity) {
        activity.loadStartup();
    }

    public static void uploadDeviceLogStatic(WelcomeActivity activity) {
        activity.uploadDeviceLog();
    }

    public static void requestPermissionsStatic(WelcomeActivity activity) {
        activity.requestPermissions();
    }

}
