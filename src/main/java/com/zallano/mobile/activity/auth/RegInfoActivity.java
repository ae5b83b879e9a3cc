/*
 * Collects the profile details a newly registered user must give (avatar, gender, nickname,
 * company, city) and posts nickname and gender to the backend. Row taps go through onClick to
 * dialogs, the photo picker or the city chooser. Permission requests come back through
 * onRequestPermissionsResult into the method that asked. Validation reads public fields such as
 * gender and avatarSet, which this class never assigns beyond their initial values, so their
 * values come from code holding the activity. The static methods onLocationReceived and
 * startForumPublishFrom let such code reach private methods.
 */
package com.zallano.mobile.activity.auth;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback.auth.AccountInputListener;
import app.callback.auth.AvatarUploadCallbackImpl;
import app.callback.auth.EmptyCallback;
import app.callback.auth.GenderSelectListener;
import app.callback.auth.LocationListener;
import app.callback.auth.NameInputListener;
import app.callback.auth.RegInfoCallback;
import app.ui.BaseActivity;
import app.net.ApiClient;
import app.social.AppPreferences;
import app.config.AppState;
import app.util.IntentNavigator;
import app.util.PermissionUtils;
import app.util.PhotoPicker;
import app.util.ToastUtil;
import app.widget.dialog.ActionDialogs;
import app.widget.dialog.InputDialog;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.common.CityChooseActivity;
import com.zallano.mobile.activity.forum.ForumPublishActivity;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.CircleImageView;
import com.qiniu.android.storage.UploadManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class RegInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for CityChooseActivity; onActivityResult reads "city_name" and "city_code" from
     * a result arriving under it. It has the same value as CityChooseActivity.REQUEST_CITY.
     */
    public final static int REQUEST_CITY = 1001;

    public RelativeLayout genderLayout;
    public RelativeLayout nicknameLayout;
    public RelativeLayout companyLayout;

    public TextView genderText;
    public TextView nicknameText;
    public TextView companyText;
    public CircleImageView avatarView;
    public Button submitButton;

    public TextView cityNameText;

    /**
     * Set in initViews to the external storage directory joined to a fixed "xj_" prefix.
     */
    public String tempDirPath;
    public Context context;
    /**
     * 0 means no gender has been chosen; submitRegInfo refuses to submit while it is 0.
     */
    public int gender = 0;
    public String avatarPath;
    public ProgressDialog progressDialog;
    public UploadManager uploader;
    public UserInfo userInfo;
    /**
     * While 0, submitRegInfo blocks submission unless AppState.avatarOptional is nonzero.
     */
    public int avatarSet = 0;
    /**
     * Filled, together with cityName, from the city chooser's result in onActivityResult; empty
     * until a city is picked.
     */
    public String cityCode = "";
    public String cityName = "";
    /**
     * The "type" extra, 0 if absent; startForumPublish uses it to choose the follow-up screen.
     */
    public int fromType;
    /**
     * The raw "params" extra. startForumPublish compares it with "" and "index", or splits it on
     * underscores into an id and a name.
     */
    public String params;

    public AMapLocationClient locationClient = null;
    /**
     * Built with this activity at field initialisation, before onCreate runs, and attached to the
     * client in startLocation.
     */
    public AMapLocationListener locationListener = new LocationListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout picks it up.
        setTheme(android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        setContentView(R.layout.activity_reg_info);
        initViews();
    }

    /**
     * Creates a client on the application context, attaches locationListener and asks for a single
     * fix through setOnceLocation(true). Any exception thrown while creating or starting the
     * client is caught and ignored, so the screen then simply gets no location.
     */
    private void startLocation()
    {
        try{
            locationClient = new AMapLocationClient(this.getApplicationContext());
            locationClient.setLocationListener(locationListener);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }catch (Exception e){}
    }

    /**
     * Starts location at once if permission is already held. Otherwise it asks for coarse
     * location, and a grant in onRequestPermissionsResult calls this method again, so the check
     * passes the second time.
     */
    private void requestLocation()
    {
        if (PermissionUtils.hasLocationPermission(this)) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionUtils.REQUEST_CODE_LOCATION);
        }
    }

    private void initViews() {
        context = this;
        AppPreferences.init(this);
        fromType = getIntent().getIntExtra("type", 0);
        params = getIntent().getStringExtra("params");
        genderLayout = findViewById(R.id.rl_gender);
        nicknameLayout = findViewById(R.id.rl_nickname);
        companyLayout = findViewById(R.id.rl_company);
        cityNameText = findViewById(R.id.tv_city_name);
        genderText = findViewById(R.id.tv_gender);
        nicknameText = findViewById(R.id.tv_nickname);
        companyText = findViewById(R.id.tv_company);
        // This is the application-wide user object; updateLocationCity changes it and stores it
        // back through setUserInfo.
        userInfo = YMApplication.getInstance().getUserInfo();
        tempDirPath = Environment.getExternalStorageDirectory() + File.separator + "xj_";

        avatarView = findViewById(R.id.avatar);
        submitButton = findViewById(R.id.btn_submit);

        genderLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(R.id.rl_city).setOnClickListener(this);

        // Default dialog with the uploading message; onActivityResult replaces it with a new
        // dialog before it starts an upload.
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(getString(R.string.avatar_uploading));
    }

    /**
     * Checks camera first, then storage, and requests each missing permission on its own with code
     * 1004 or 1002. A grant re-enters this method, so with neither permission held the user sees
     * two prompts in turn before the picker opens.
     */
    private void pickAvatar() {
        if (PermissionUtils.hasCameraPermission(context)) {
            if (PermissionUtils.hasStoragePermission(context)) {
                PhotoPicker.openImagePickerDefault(true, context);
            } else {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, 1004);
        }
    }

    private void uploadAvatar()
    {
        // Spreads avatars over two directory levels derived from the uid. With an integer uid of
        // 12345678: 12345678/100000 = 123 and 12345678/1000 = 12345, giving
        // "avatar/123/12345/avatar_12345678.png".
        String key = "avatar/"+ userInfo.getUid()/100000 +"/" + userInfo.getUid()/1000+"/avatar_" + userInfo.getUid() + ".png";
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        ApiClient apiClient = new ApiClient(context);
        // Requests an upload token scoped to this key; AvatarUploadCallbackImpl receives both the
        // activity and the key.
        apiClient.qiniuUploadToken(params, new AvatarUploadCallbackImpl(this, key));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or city choice leaves all state
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE_GALLERY) {
                // The picker returns paths under "result"; only the first one is used, and an
                // empty list does nothing.
                List<String> photos = data.getStringArrayListExtra("result");
                if(photos.size() > 0) {
                    try {
                        // Compresses the chosen image to a new file. On IOException it falls back
                        // to the original path, so the upload still goes ahead.
                        avatarPath = new Compressor(RegInfoActivity.this).compressToFile(new File(photos.get(0))).getPath();
                    } catch (IOException iex) {
                        avatarPath = photos.get(0);
                    }
                    // A fresh dialog is built here so that it shows the waiting message instead of
                    // the one set in initViews.
                    progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                    progressDialog.setMessage(getString(R.string.waiting));
                    progressDialog.show();
                    uploadAvatar();
                }
            }else if(requestCode == REQUEST_CITY){
                // These keys match the extras that CityChooseActivity.returnCityResult puts in its
                // result.
                cityName = data.getStringExtra("city_name");
                cityCode = data.getStringExtra("city_code");
                cityNameText.setText(cityName);
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_gender:
                ActionDialogs.createGenderDialog(context, false, new GenderSelectListener(this)).show();
                break;
            case R.id.rl_nickname:
                InputDialog nicknameDialog = new InputDialog(context, new AccountInputListener(this));
                nicknameDialog.setTitle("填写昵称", View.VISIBLE);
                nicknameDialog.show();
                break;

            case R.id.rl_city:
                startActivityForResult(new Intent(context, CityChooseActivity.class), REQUEST_CITY);
                break;

            case R.id.rl_company:
                InputDialog companyDialog = new InputDialog(context, new NameInputListener(this));
                companyDialog.setTitle("企业名称", View.VISIBLE);
                companyDialog.setHint(getString(R.string.company_hint), View.VISIBLE);
                companyDialog.show();
                break;

            case R.id.avatar:
                pickAvatar();
                break;

            case R.id.btn_submit:
                submitRegInfo();
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 1002 and 1004 match those in pickAvatar. A grant re-runs pickAvatar so it can
        // check the next permission, and a denial shows a toast saying that permission is needed.
        // A denied location request is silent.
        switch (requestCode) {
            case 1002:
                if (PermissionUtils.verifyPermissionResults(grantResults)) {
                    pickAvatar();
                } else {
                    ToastUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtils.verifyPermissionResults(grantResults)) {
                    pickAvatar();
                } else {
                    ToastUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
            case PermissionUtils.REQUEST_CODE_LOCATION:
                if (PermissionUtils.verifyPermissionResults(grantResults)) {
                    requestLocation();
                }
                break;
        }
    }

    /**
     * Checks avatar, then gender, then nickname; the first failure shows a toast and returns
     * without posting. Only nickname and gender are sent, and RegInfoCallback handles the reply.
     */
    public void submitRegInfo()
    {
        String username = nicknameText.getText().toString();
        String companyName = companyText.getText().toString();
        // A nonzero AppState.avatarOptional waives the avatar requirement.
        if (avatarSet == 0 && AppState.avatarOptional == 0) {
            ToastUtil.showToast(context, R.string.please_upload_avatar);
            return;
        }

        if (gender == 0) {
            ToastUtil.showToast(context, "请选择性别");
            return;
        }
        // The text is compared with "" exactly, so a nickname made only of spaces passes.
        if (username.equals("") ) {
            ToastUtil.showToast(context, R.string.nickname_not_empty);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", username);
        params.put("gender", String.valueOf(gender));

        ApiClient apiClient = new ApiClient(context);
        String url = "https://www.backend.example/API/index.php?r=userInfo/regUpdate";
        apiClient.postUrl(params, url, new RegInfoCallback(this));
    }

    public static void onLocationReceived(RegInfoActivity activity, AMapLocation location){
        activity.updateLocationCity(location);
    }
    /**
     * Fixes without a city code are ignored. Otherwise the cached user info is updated first, then
     * city code, city name and district (adCode) are posted, and EmptyCallback handles the reply.
     */
    private void updateLocationCity(AMapLocation location)
    {
        if(location.getCityCode() == null || location.getCityCode().equals("")){
            return;
        }
        userInfo.setCity_code(location.getCityCode());
        userInfo.setCity_name(location.getCity());
        YMApplication.getInstance().setUserInfo(userInfo);
        HashMap<String, String> params = new HashMap<>();
        params.put("city_code", location.getCityCode());
        params.put("city_name", location.getCity());
        params.put("district_code", location.getAdCode());
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.backend.example/API/index.php?r=location/userInfoUpdate", new EmptyCallback(this));
    }

    public static void startForumPublishFrom(RegInfoActivity activity){
        activity.startForumPublish();
    }
    /**
     * For type 2: an empty params opens a plain publish screen, "index" opens nothing, and a value
     * such as "17_News" passes topic_id 17 and topic_name "News". Type 3 sends type 2, type 4
     * passes a school id and name split the same way, and type 5 opens the user's profile. Any
     * other type does nothing. Only the first two parts of a split are read, so "17_a_b" yields
     * the name "a".
     */
    private void startForumPublish(){
        switch (fromType){
            case 2:
                if(params.equals("")){
                    startActivity(new Intent(context, ForumPublishActivity.class));
                }else if(!params.equals("index")){
                    String[] items = params.split("_");
                    Intent publishTopic = new Intent(context, ForumPublishActivity.class);
                    publishTopic.putExtra("topic_id", Integer.valueOf(items[0]));
                    publishTopic.putExtra("topic_name", items[1]);
                    startActivity(publishTopic);
                }
                break;
            case 3:
                startActivity(new Intent(context, ForumPublishActivity.class).putExtra("type", 2));
                break;
            case 4:
                String[] items = params.split("_");
                startActivity(new Intent(this, ForumPublishActivity.class)
                        .putExtra("type", 1)
                        .putExtra("school_id", Integer.valueOf(items[0]))
                        .putExtra("school_name", items[1]));
                break;
            case 5:
                IntentNavigator.openProfile(context, userInfo.getUid());
                break;
        }
    }
}
