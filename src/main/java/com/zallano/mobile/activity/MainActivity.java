/*
 * Hosts the app's main screen: a bottom bar of five tabs that swap fragments in one container,
 * plus start-up work that runs while the screen is up. onCreate wires the tabs and opens the first
 * tab, sends a device report, starts a repeating timer task, asks for one location fix and may
 * clear the cache folder. Helper objects given this activity (listeners, callbacks, timer task)
 * come back in through the public static dispatch and getter methods, which reach the private
 * handlers for location, QR codes, version checks, download and install. onResume acts once on
 * extras from a push or a web page, then swaps in an empty intent so they are not handled again.
 */
package com.zallano.mobile.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.BaseActivity;
import app.ui.DialogCallback;
import app.ui.DownloadListener;
import app.ui.LocationListener;
import app.ui.StatusCallback;
import app.ui.BadgeUpdater;
import app.ui.RefreshTimerTask;
import app.ui.MainHandler;
import app.ui.UserInfoCallback;
import app.ui.UpdateDialogCallback;
import app.ui.UnreadCountCallback;
import app.net.ApiClient;
import app.config.AppConstants;
import app.config.AppState;
import app.main.SchoolListFragment;
import app.main.ForumFragment;
import app.main.MyFragment;
import app.main.ProfessionFragment;
import app.main.WeixinSpecialistFragment;
import app.social.AppPreferences;
import app.util.AppUtil;
import app.util.DeviceUtil;
import app.util.FileUtils;
import app.util.IntentNavigator;
import app.util.PermissionUtils;
import app.util.StringUtil;
import app.util.ToastUtil;
import app.widget.dialog.ConfirmDialog;
import app.widget.dialog.PermissionDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.SplashActivity;
import com.zallano.mobile.activity.forum.ForumPostInfoActivity;
import com.zallano.mobile.activity.mall.ProductDetailActivity;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.bean.VersionInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    // 常量定义
    public static final int REQUEST_CODE = 10005;

    // 类常量
    public static final String TAG = "MainActivity";

    // 静态实例
    public static MainActivity instance;

    // Fragment管理
    public FragmentManager fragmentManager = null;
    /**
     * Zero matches no tab, so the first switchTab call always runs.
     */
    public int currentTab = 0;
    /**
     * Tab bar item whose first two children are marked selected; null until the first switchTab.
     */
    public RelativeLayout selectedTab = null;

    // Fragment实例
    public SchoolListFragment schoolFragment;
    public ProfessionFragment professionFragment;
    public WeixinSpecialistFragment specialistFragment;
    public ForumFragment forumFragment;
    public MyFragment myFragment;

    // UI元素
    public RelativeLayout homeTabWrap;
    public RelativeLayout mallTabWrap;
    public RelativeLayout youmaoTabWrap;
    public RelativeLayout serviceTabWrap;
    public RelativeLayout myTabWrap;
    public TextView msgNumView;

    // 更新相关
    public ProgressBar updateProgress;
    public Dialog downloadDialog;

    // 对话框管理
    public PermissionDialog permissionDialog;

    // 定时器
    public Timer timer = new Timer();

    // 退出流程
    public boolean exitPending = false;
    /**
     * Starts at zero, so the first back press is always more than 2000 ms after it and only shows
     * the hint.
     */
    public long lastBackPressTime = 0L;

    // 上下文
    public Context activityContext;
    public UserInfo userInfo;

    // 定位相关
    public AMapLocationClient locationClient = null;
    public AMapLocationListener locationListener = new LocationListener(this);

    // Handler初始化
    public Handler handler = new MainHandler(this, Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs first because it sets activityContext and calls AppPreferences.init, which the
        // later steps and the market check below rely on.
        initViews();
        reportDeviceInfo();
        startPolling();
        initBase();

        if (!AppPreferences.getInstance().isMarketCheck()) {
            clearCacheIfDue();
        }
    }

    private void startPolling() {
        RefreshTimerTask task = new RefreshTimerTask(this);
        // First run after one second, then every 180000 ms (three minutes), on the Timer's own
        // background thread rather than the UI thread.
        timer.schedule(task, 1000, 180000);
    }

    private void initViews() {
        activityContext = this;
        instance = this;

        userInfo = YMApplication.getInstance().getUserInfo();
        AppPreferences.init(activityContext);

        myTabWrap = (RelativeLayout) findViewById(R.id.main_tab_my_wrap);
        homeTabWrap = (RelativeLayout) findViewById(R.id.main_tab_home_wrap);
        serviceTabWrap = (RelativeLayout) findViewById(R.id.main_tab_service_wrap);
        mallTabWrap = (RelativeLayout) findViewById(R.id.main_tab_mall_wrap);
        youmaoTabWrap = (RelativeLayout) findViewById(R.id.main_tab_youmao_wrap);
        msgNumView = (TextView) findViewById(R.id.tv_msg_num);

        myTabWrap.setOnClickListener(this);
        youmaoTabWrap.setOnClickListener(this);
        homeTabWrap.setOnClickListener(this);
        serviceTabWrap.setOnClickListener(this);
        mallTabWrap.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();

        // Under the market check the service tab is hidden and tab 2 opens first; otherwise tab 1
        // opens first.
        if (AppPreferences.getInstance().isMarketCheck()) {
            serviceTabWrap.setVisibility(View.GONE);
            switchTab(2);
        } else {
            switchTab(1);
        }
    }

    @Override
    public void initBase() {
        super.initBase();
        // 有定位权限时定位一次，城市写回用户资料
        if (PermissionUtils.hasLocationPermission(this)) {
            try {
                locationClient = new AMapLocationClient(this.getApplicationContext());
                locationClient.setLocationListener(locationListener);
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                // A single fix is enough; the result reaches handleLocation through the listener
                // and dispatchLocation.
                locationOption.setOnceLocation(true);
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
            } catch (Exception e) {}
        }
    }

    /**
     * Tabs are 1 service, 2 home, 3 mall, 4 youmao and 5 my. Fragments are looked up by tag before
     * they are created, so fragments the manager restores after recreation are shown again instead
     * of being added twice. The tags must match the ones in hideAllFragments. Any other number
     * still hides every fragment and records itself as the current tab, leaving the container
     * empty.
     */
    public void switchTab(int tab) {
        if (currentTab == tab) {
            return;
        }
        currentTab = tab;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every fragment is hidden before the chosen one is added or shown, so only one stays
        // visible at a time.
        hideAllFragments(transaction);

        switch (tab) {
            case 1:
                forumFragment = (ForumFragment) fragmentManager.findFragmentByTag("serviceFragment");
                if (forumFragment == null) {
                    forumFragment = new ForumFragment();
                    transaction.add(R.id.fl_container, forumFragment, "serviceFragment");
                } else {
                    transaction.show(forumFragment);
                }
                selectTab(serviceTabWrap);
                break;

            case 2:
                schoolFragment = (SchoolListFragment) fragmentManager.findFragmentByTag("homeFragment");
                if (schoolFragment == null) {
                    schoolFragment = new SchoolListFragment();
                    transaction.add(R.id.fl_container, schoolFragment, "homeFragment");
                } else {
                    transaction.show(schoolFragment);
                }
                selectTab(homeTabWrap);
                break;

            case 3:
                professionFragment = (ProfessionFragment) fragmentManager.findFragmentByTag("mallFragment");
                if (professionFragment == null) {
                    professionFragment = new ProfessionFragment();
                    transaction.add(R.id.fl_container, professionFragment, "mallFragment");
                } else {
                    transaction.show(professionFragment);
                }
                selectTab(mallTabWrap);
                break;

            case 4:
                specialistFragment = (WeixinSpecialistFragment) fragmentManager.findFragmentByTag("adoptFragment");
                if (specialistFragment == null) {
                    specialistFragment = new WeixinSpecialistFragment();
                    transaction.add(R.id.fl_container, specialistFragment, "adoptFragment");
                } else {
                    transaction.show(specialistFragment);
                }
                selectTab(youmaoTabWrap);
                break;

            case 5:
                myFragment = (MyFragment) fragmentManager.findFragmentByTag("myFragment");
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.fl_container, myFragment, "myFragment");
                } else {
                    transaction.show(myFragment);
                }
                selectTab(myTabWrap);
                break;

            default:
                break;
        }

        try {
            // commit throws IllegalStateException once the activity state has been saved; the
            // exception is only logged, so that tab switch is dropped.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_my_wrap:
                switchTab(5);
                break;
            case R.id.main_tab_mall_wrap:
                switchTab(3);
                break;
            case R.id.main_tab_youmao_wrap:
                switchTab(4);
                break;
            case R.id.main_tab_service_wrap:
                switchTab(1);
                break;
            case R.id.main_tab_home_wrap:
                switchTab(2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the city picker started with
        // SchoolListFragment.CITY_REQUEST_CODE is handled; the home fragment gets the city if it
        // exists.
        if (resultCode == RESULT_OK && requestCode == SchoolListFragment.CITY_REQUEST_CODE) {
            String cityName = data.getStringExtra("city_name");
            String cityCode = data.getStringExtra("city_code");
            int provinceId = data.getIntExtra("province_id", 0);
            String provinceName = data.getStringExtra("province_name");

            if (schoolFragment != null) {
                schoolFragment.onCitySelected(cityCode, cityName, provinceId, provinceName);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        instance = null;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppState.mainInForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read by other code to know whether the main screen is in front; onPause sets it back to
        // false.
        AppState.mainInForeground = true;

        initScreenSize();

        // push_type defaults to 1, so only an explicit 2 opens customer service.
        if (getIntent().getBooleanExtra("is_push", false)) {
            if (getIntent().getIntExtra("push_type", 1) == 2) {
                IntentNavigator.openCustomerService(activityContext);
            }
            // Swapping in an empty intent clears the extras, so later resumes do not repeat the
            // action.
            setIntent(new Intent());
        }

        if (getIntent().getBooleanExtra("is_from_h5", false)) {
            int nodeType = getIntent().getIntExtra("node_type", 0);
            int nodeId = getIntent().getIntExtra("node_id", 0);

            // Both values must be non-zero; node_type 1 opens a product and 4 a forum post, any
            // other type only clears the intent.
            if (nodeType != 0 && nodeId != 0) {
                if (nodeType == 1) {
                    startActivity(new Intent(activityContext, ProductDetailActivity.class)
                            .putExtra("pid", nodeId));
                } else if (nodeType == 4) {
                    startActivity(new Intent(activityContext, ForumPostInfoActivity.class)
                            .putExtra("pid", nodeId));
                }
            }
            setIntent(new Intent());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs before onResume, so storing the new intent here lets onResume read its
        // push or web-page extras.
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("onKeyDown", "onKeyDown 1");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            // The superclass is not called for the back key, so the default back handling is
            // skipped and handleBackPress decides what happens.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBackPress() {
        // Two presses within 2000 ms leave the screen. Example: a press at 10000 ms shows the hint
        // and stores 10000; a press at 11500 ms gives 1500, not above 2000, so SplashActivity
        // starts with CLEAR_TOP.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(),
                    getString(com.zallano.mobile.R.string.click_exit),
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            startActivity(new Intent(activityContext, SplashActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    public void fetchUnreadCount() {
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(this).postUrl(params,
                "https://www.app-server.example/API/index.php?r=message/unreadNum",
                new UnreadCountCallback(this));
    }

    public void updateUnreadBadge() {
        // Runs the badge update on the UI thread, so it can be called from a network callback or
        // the timer thread.
        runOnUiThread(new BadgeUpdater(this));
    }

    private void initScreenSize() {
        // Zero means not yet measured; the values sit in static AppState, so they are measured
        // once per process.
        if (AppState.screenWidth == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            AppState.screenHeight = dm.heightPixels;
            AppState.screenWidth = dm.widthPixels;
        }
    }

    private void clearCacheIfDue() {
        // Without storage permission nothing is created or deleted.
        if (!PermissionUtils.hasStoragePermission(this)) {
            return;
        }
        FileUtils.createDirectories(AppConstants.CACHE_DIR);
        int lastClearTime = AppPreferences.getInstance().getCacheClearTime();
        // Times are kept in whole seconds as int, the same unit as the stored clear time.
        int currentTime = (int) (System.currentTimeMillis() / 1000);

        // 259200 seconds is three days. Example: last clear at 1000000 and now 1259201 gives
        // 259201, so the folder is emptied and the new time saved.
        if (currentTime - lastClearTime > 259200) {
            FileUtils.clearDirectory(AppConstants.CACHE_DIR);
            AppPreferences.getInstance().setCacheClearTime(currentTime);
        }
    }

    private void reportDeviceInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The channel value is a fixed string; model and system version come from the device.
        params.put("channel", "vivoMarket");
        params.put("model", DeviceUtil.getModel());
        params.put("system", DeviceUtil.getSystemVersion());

        new ApiClient(this).heartBeat(params, new UserInfoCallback(this));
    }

    private void handleQrCode(String qrCodeData) {
        Uri uri = Uri.parse(qrCodeData);
        int type = 0;
        int targetId = 0;

        // Only the type and id query parameters are read; each must parse as an integer.
        for (String param : uri.getQueryParameterNames()) {
            if (param.equals("type")) {
                type = Integer.valueOf(uri.getQueryParameter(param));
            }
            if (param.equals("id")) {
                targetId = Integer.valueOf(uri.getQueryParameter(param));
            }
        }

        // Both must be positive. Example: a link ending in ?type=2&id=15 opens forum post 15. A
        // positive type other than 1, 2, 4 or 6 does nothing, and a missing or zero value shows a
        // toast with the raw scanned text.
        if (type > 0 && targetId > 0) {
            if (type == 1) {
                IntentNavigator.openProductDetail(activityContext, targetId);
            } else if (type == 2) {
                IntentNavigator.openForumPost(activityContext, targetId);
            } else if (type == 4) {
                IntentNavigator.openProfile(activityContext, targetId);
            } else if (type == 6) {
                IntentNavigator.openPageDetailById(activityContext, targetId, "");
            }
        } else {
            ToastUtil.showToast(activityContext, "无效二维码 = " + qrCodeData);
        }
    }

    /**
     * These static methods let helper classes that hold this activity reach its private handlers
     * and fields.
     */
    public static void dispatchLocation(MainActivity activity, AMapLocation location) {
        activity.handleLocation(location);
    }

    public static void dispatchQrCode(MainActivity activity, String qrCodeData) {
        activity.handleQrCode(qrCodeData);
    }

    public static Dialog getDownloadDialog(MainActivity activity) {
        return activity.downloadDialog;
    }

    public static void dispatchStorageCheck(MainActivity activity) {
        activity.checkStoragePermission();
    }

    public static void dispatchVersionInfo(MainActivity activity, VersionInfo versionInfo) {
        activity.checkForceUpdate(versionInfo);
    }

    public static void dispatchInstall(MainActivity activity, String apkPath) {
        activity.installApk(apkPath);
    }

    public static void dispatchDownload(MainActivity activity, String downloadUrl) {
        activity.showDownloadDialog(downloadUrl);
    }

    public static ProgressBar getUpdateProgress(MainActivity activity) {
        return activity.updateProgress;
    }

    private void showDownloadDialog(String downloadUrl) {
        Log.e("download", "url = " + downloadUrl);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so it stays up while the download runs.
        builder.setTitle("下载最新版本").setCancelable(false);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.softupdate_progress, null);
        // Kept in a field so getUpdateProgress can hand it to code that reports download progress.
        updateProgress = (ProgressBar) dialogView.findViewById(R.id.update_progress);

        builder.setView(dialogView);
        downloadDialog = builder.create();
        downloadDialog.show();

        downloadApk(downloadUrl);
    }

    private void downloadApk(String downloadUrl) {
        // Always the same file name in the cache folder, the path the DownloadListener is also
        // given.
        String apkPath = AppConstants.CACHE_DIR + "/tdd.apk";

        FileDownloader.getImpl()
                .create(downloadUrl)
                .setPath(apkPath)
                .setListener(new DownloadListener(this, apkPath))
                .start();
    }

    private void installApk(String apkPath) {
        File file = new File(apkPath);
        // A missing file ends the install silently.
        if (!file.exists()) {
            return;
        }

        IntentNavigator.installApk(activityContext, file);
    }

    private void checkForceUpdate(VersionInfo versionInfo) {
        // Only an installed version code below the server's lowest allowed version shows the
        // update dialog; otherwise nothing happens.
        if (AppUtil.getVersionCode(activityContext) < versionInfo.getVersion_lowest()) {
            ConfirmDialog dialog = new ConfirmDialog(activityContext, new UpdateDialogCallback(this, versionInfo));
            dialog.setTitle(activityContext.getString(R.string.update_force_des), View.VISIBLE);
            dialog.setMessage(versionInfo.getUpdate_des(), View.VISIBLE);
            dialog.setPositiveText("确认更新", View.VISIBLE);
            dialog.show();
        }
    }

    private void checkStoragePermission() {
        // Under the market check no permission is requested and no install parameters are handled.
        if (AppPreferences.getInstance().isMarketCheck()) {
            return;
        }

        if (!PermissionUtils.hasStoragePermission(this)) {
            // Request code 1002 is matched in onRequestPermissionsResult, which calls this method
            // again when granted and so reaches handleInstallParams.
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                    1002);
        } else {
            handleInstallParams();
        }
    }

    private void handleInstallParams() {
        String param = null;
        String type = null;

        // An install_params extra on the intent wins, paired with the stored install type;
        // otherwise the stored share param and share type are used.
        if (!StringUtil.isEmpty(getIntent().getStringExtra("install_params"))) {
            param = getIntent().getStringExtra("install_params");
            type = AppPreferences.getInstance().getInstallType();
        } else if (!StringUtil.isEmpty(AppPreferences.getInstance().getShareParam())) {
            param = AppPreferences.getInstance().getShareParam();
            type = AppPreferences.getInstance().getShareType();
        }

        // Type "1" opens a forum post and "2" a company detail, both with the param as an integer
        // id. Any other type only clears the stored values.
        if (!StringUtil.isEmpty(param) && !StringUtil.isEmpty(type)) {
            switch (type) {
                case "1":
                    IntentNavigator.openForumPost(MainActivity.this, Integer.valueOf(param));
                    break;
                case "2":
                    IntentNavigator.openCompanyDetail(MainActivity.this, Integer.valueOf(param));
                    break;
            }

            // Clearing the stored values means the same link is opened only once.
            AppPreferences.getInstance().setInstallParam("");
            AppPreferences.getInstance().setShareParam("");
            AppPreferences.getInstance().setShareType("");
        }
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        // Each lookup also refreshes the field, so the fields point at the fragments the manager
        // holds, including restored ones.
        schoolFragment = (SchoolListFragment) fragmentManager.findFragmentByTag("homeFragment");
        if (schoolFragment != null) {
            transaction.hide(schoolFragment);
        }

        professionFragment = (ProfessionFragment) fragmentManager.findFragmentByTag("mallFragment");
        if (professionFragment != null) {
            transaction.hide(professionFragment);
        }

        specialistFragment = (WeixinSpecialistFragment) fragmentManager.findFragmentByTag("adoptFragment");
        if (specialistFragment != null) {
            transaction.hide(specialistFragment);
        }

        forumFragment = (ForumFragment) fragmentManager.findFragmentByTag("serviceFragment");
        if (forumFragment != null) {
            transaction.hide(forumFragment);
        }

        myFragment = (MyFragment) fragmentManager.findFragmentByTag("myFragment");
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    private void handleLocation(AMapLocation location) {
        // A fix without a city code is ignored, so user info and coordinates stay as they were.
        if (location.getCityCode() == null || location.getCityCode().equals("")) {
            return;
        }

        userInfo.setCity_code(location.getCityCode());
        userInfo.setCity_name(location.getCity());
        // The city goes into the shared user info before it is sent to the server.
        YMApplication.getInstance().setUserInfo(userInfo);

        // Coordinates are stored as strings by appending them to an empty string.
        AppState.longitude = location.getLongitude() + "";
        AppState.latitude = location.getLatitude() + "";

        HashMap<String, String> params = new HashMap<>();
        params.put("city_code", location.getCityCode());
        params.put("city_name", location.getCity());
        params.put("latitude", location.getLatitude() + "");
        params.put("longitude", location.getLongitude() + "");
        params.put("district_code", location.getAdCode());

        new ApiClient(this).postUrl(params,
                "https://www.app-server.example/API/index.php?r=location/userInfoUpdate",
                new StatusCallback(this));
    }

    private void selectTab(RelativeLayout tab) {
        // Picking the tab that is already selected changes nothing; otherwise its first two
        // children are selected and the previous tab's first two are cleared.
        if (selectedTab != tab) {
            tab.getChildAt(0).setSelected(true);
            tab.getChildAt(1).setSelected(true);

            if (selectedTab != null) {
                selectedTab.getChildAt(0).setSelected(false);
                selectedTab.getChildAt(1).setSelected(false);
            }
            selectedTab = tab;
        }
    }

    private void showPermissionDialog(String title, String permission, boolean showSettings) {
        // Created once and reused for every later permission tip.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this, new DialogCallback(this));
        }
        permissionDialog.showPermissionTip(title, permission, showSettings);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1002:
                if (PermissionUtils.verifyPermissionResults(grantResults)) {
                    checkStoragePermission();
                } else {
                    // The last argument is true when the system says no rationale should be shown,
                    // as happens after the user chose not to be asked again.
                    showPermissionDialog("", "存储",
                            !ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    "android.permission.WRITE_EXTERNAL_STORAGE"));
                }
                break;

            case PermissionUtils.REQUEST_CODE_LOCATION:
                if (PermissionUtils.verifyPermissionResults(grantResults)) {
                    // A granted location request also leads on to the storage check.
                    checkStoragePermission();
                } else {
                    showPermissionDialog("", "地理位置",
                            !ActivityCompat.shouldShowRequestPermissionRationale(this,
                                    "android.permission.ACCESS_COARSE_LOCATION"));
                }
                break;
        }
    }

}
