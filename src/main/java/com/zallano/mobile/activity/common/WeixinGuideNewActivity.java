/*
 * Shows the WeChat group guide: an official group, plus a group for the user's city found from the
 * device location. On create it binds the views and checks permissions. Once location is granted
 * it asks for storage if that is missing and takes a single AMap location fix.
 * WeixinLocationListener hands the fix back through onLocationResult, which posts the city code
 * and name to the server with WeixinCityCallback. The buttons download a QR image to a timestamped
 * file and report the click to the server. The fields are public, so the listener and callback
 * classes given this activity can read or set them.
 */
package com.zallano.mobile.activity.common;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import app.ui.BaseActivity;
import app.activity.listener.WeixinCityCallback;
import app.activity.listener.WeixinDownloadCallback;
import app.activity.listener.WeixinDownloadClickCallback;
import app.activity.listener.WeixinJoinGroupCallback;
import app.activity.listener.WeixinLocationListener;
import app.net.ApiClient;
import app.config.AppConstants;
import app.util.ImageUrls;
import app.util.PermissionUtils;
import app.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.WeixinGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 同城微信群说明（新版）
 */
public class WeixinGuideNewActivity extends BaseActivity implements View.OnClickListener {

    public ImageView imageView;
    public ImageView cityImageView;
    public TextView topDescView;
    public TextView cityDescView;
    public TextView cityNameView;
    public Button downloadCityButton;
    /**
     * Not assigned in this file; it is only read, for its gid and weixin_img, by the city-group
     * button and the click report.
     */
    public WeixinGroup group;
    public Context context;
    //微信官方交流群
    public String downloadUrl = "";
    //定位
    public AMapLocationClient locationClient = null;

    /**
     * Built when the activity is constructed and holds a reference to it; startLocation attaches
     * it to the client.
     */
    public AMapLocationListener locationListener = new WeixinLocationListener(this);

    /**
     * The file extension is the text after the last dot, e.g. ".../qr.png" saves to
     * DOWNLOAD_DIR/<millis>.png. A URL with no dot uses the whole URL as the extension.
     */
    private void downloadImage(String url) {
        showProgress("下载中......");
        String[] imgArray = url.split("\\.");
        String path = AppConstants.DOWNLOAD_DIR + "/" + System.currentTimeMillis() + "." + imgArray[imgArray.length - 1];
        // The saved path goes to WeixinDownloadCallback along with the activity, so the callback
        // can act on the written file.
        FileDownloader.getImpl().create(ImageUrls.getStaticUrl(url)).setPath(path).setListener(new WeixinDownloadCallback(this, path)).start();
    }

    private void reportDownloadClick() {
        Map<String, String> params = new HashMap<>();
        // The gid is turned into text by string concatenation, because the params map holds only
        // strings.
        params.put("gid", group.getGid() + "");
        new ApiClient(context).postUrl(params, "https://www.petapp.example/API/index.php?r=weixin/downloadClick", new WeixinDownloadClickCallback(this));
    }

    private void joinGroup() {
        Map<String, String> params = new HashMap<>();
        // Posts an empty parameter map; the server call carries no group id.
        new ApiClient(context).postUrl(params, "https://www.petapp.example/API/index.php?r=setting/weixinJoinGroup", new WeixinJoinGroupCallback(this));
    }

    private void jumpToWeixinScan() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // This targets WeChat's launcher activity by explicit package and class name. The
            // extra asks it to open the scanner shortcut.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            ToastUtil.showToast(context, "已跳转至微信扫一扫");
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "未安装微信，请先安装微信");
        }
    }

    private void startLocation() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(locationListener);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            // One-shot mode: the client reports a single fix and then stops.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
        }
    }

    private void checkPermissions() {
        if (PermissionUtils.hasLocationPermission(this)) {
            // Storage is requested with code 1002, but location starts without waiting for that
            // answer.
            if (!PermissionUtils.hasStoragePermission(this)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
            startLocation();
        } else {
            // The result comes back to onRequestPermissionsResult, which calls this method again
            // once location is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionUtils.REQUEST_CODE_LOCATION);
        }
    }

    //初始化
    private void initViews() {
        // Set before any click or callback can run, since the requests and toasts below use it.
        context = this;
        imageView = (ImageView) findViewById(R.id.iv_img);
        cityImageView = (ImageView) findViewById(R.id.iv_img_city);
        topDescView = (TextView) findViewById(R.id.tv_top_des);
        cityDescView = (TextView) findViewById(R.id.tv_des_city);
        cityNameView = (TextView) findViewById(R.id.tv_city_name);
        downloadCityButton = (Button) findViewById(R.id.btn_download_city);
        findViewById(R.id.rl_search).setOnClickListener(this);
        findViewById(R.id.btn_download).setOnClickListener(this);
        downloadCityButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(context, UserSearchActivity.class));
                break;
            case R.id.btn_download:
                // The official group uses downloadUrl, which starts as an empty string, and also
                // posts the join request.
                downloadImage(downloadUrl);
                joinGroup();
                break;
            case R.id.btn_download_city:
                // The city group uses the image from the group the server returned, then reports
                // the click with its gid.
                downloadImage(group.getWeixin_img());
                reportDownloadClick();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_guide_new);
        initViews();
        checkPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request code is handled; a 1002 storage result gets no action here.
        if (requestCode == PermissionUtils.REQUEST_CODE_LOCATION) {
            if (PermissionUtils.verifyPermissionResults(grantResults)) {
                checkPermissions();
            } else {
                ToastUtil.showToast(context, "同城群需打开地理位置权限");
                // Closes the screen, because the city group cannot be found without location.
                finish();
            }
        }
    }

    private void handleLocation(AMapLocation location) {
        // A null or empty city code means no request is sent and no loading indicator is shown.
        if (location.getCityCode() != null && !location.getCityCode().equals("")) {
            requestCityGroup(location.getCityCode(), location.getCity());
        }
    }

    private void requestCityGroup(String cityCode, String cityName) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("city_code", cityCode);
        params.put("city_name", cityName);
        new ApiClient(context).postUrl(params, "https://www.petapp.example/API/index.php?r=weixin/index", new WeixinCityCallback(this));
    }

    /**
     * 供监听与回调类调用
     */

    public static void onLocationResult(WeixinGuideNewActivity activity, AMapLocation location) {
        // A static bridge so listener classes outside this class can reach the private handler.
        activity.handleLocation(location);
    }

    public static void jumpToWeixinScanStatic(WeixinGuideNewActivity activity) {
        activity.jumpToWeixinScan();
    }

}
