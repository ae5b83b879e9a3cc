/*
 * Lets the signed-in user view and edit their profile. initViews reads the UserInfo from
 * YMApplication and wires the rows, and bindUserInfo copies its fields into the text views and
 * loads the avatar with Glide. Row clicks open input dialogs, a gender dialog, a date picker, or a
 * chain of two pickers: first a district, then a circle. The circle result is written into
 * userInfo and posted at once. Nickname, gender, signature and birthday are posted only when the
 * save button is pressed. A new avatar needs storage and then camera permission, then the image
 * picker, then an upload-token request keyed by the user's uid.
 */
package com.zallano.mobile.activity.my;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.dialog.ActionDialogs;
import app.widget.dialog.InputDialog;
import app.net.ApiClient;
import app.ui.BaseActivity;
import app.ui.listener.AvatarUploadCallback;
import app.ui.listener.BirthdayPickListener;
import app.ui.listener.CircleUpdateCallback;
import app.ui.listener.GenderPickListener;
import app.ui.listener.NicknameEditListener;
import app.ui.listener.PetExperienceEditListener;
import app.ui.listener.SignatureEditListener;
import app.ui.listener.UpdateProfileCallback;
import app.util.ImageUrls;
import app.util.PermissionUtils;
import app.util.PhotoPicker;
import app.util.StringUtil;
import app.util.ToastUtil;

import com.bumptech.glide.Glide;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;
import com.zallano.mobile.view.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 完善个人信息
 */
public class ProfileUpdateActivity extends BaseActivity implements View.OnClickListener {
    public CircleImageView avatarView;
    public TextView nicknameText, genderText, signatureText, cityText, petExperienceText, birthText, saveButton;
    public RelativeLayout nicknameLayout, genderLayout, signatureLayout, cityLayout, birthLayout, petExperienceLayout;

    public Dialog loadingDialog;

    public UserInfo userInfo;
    /**
     * Local path of the first image returned by the picker. It is set just before uploadAvatar
     * runs, and uploadAvatar itself only sends the storage key.
     */
    public String avatarPath;
    public DatePickerDialog datePickerDialog;

    public Context mContext;
    /**
     * Request codes for the district and circle picker activities. 1002 is also the
     * storage-permission code, but permission results arrive in onRequestPermissionsResult rather
     * than onActivityResult, so the two codes never meet.
     */
    public static final int REQUEST_DISTRICT = 1001;
    public static final int REQUEST_CIRCLE = 1002;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);

        // initViews must run before bindUserInfo, because it assigns userInfo and finds the text
        // views that bindUserInfo writes to.
        initViews();

        bindUserInfo();
    }

    private void initViews() {
        mContext = this;
        userInfo = YMApplication.getInstance().getUserInfo();
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        genderText = (TextView) findViewById(R.id.tv_gender);
        signatureText = (TextView) findViewById(R.id.tv_signature);
        cityText = (TextView) findViewById(R.id.tv_city);
        birthText = (TextView) findViewById(R.id.tv_birth);
        petExperienceText = (TextView) findViewById(R.id.tv_pet_experience);

        nicknameLayout = (RelativeLayout) findViewById(R.id.rl_nickname);
        genderLayout = (RelativeLayout) findViewById(R.id.rl_gender);
        signatureLayout = (RelativeLayout) findViewById(R.id.rl_signature);
        petExperienceLayout = (RelativeLayout) findViewById(R.id.rl_pet_experience);
        saveButton = (TextView) findViewById(R.id.btn_save);
        cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
        birthLayout = (RelativeLayout) findViewById(R.id.rl_birth);

        nicknameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        birthLayout.setOnClickListener(this);
        petExperienceLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        // DatePickerDialog months are zero-based, so the picker opens on 1 November 1995. The
        // chosen date goes to BirthdayPickListener.
        datePickerDialog = new DatePickerDialog(mContext,
                AlertDialog.THEME_HOLO_LIGHT, new BirthdayPickListener(this),
                1995, 10, 1);
    }

    /**
     * 打开选择头像界面
     */
    private void pickAvatar() {
        // Storage is checked before camera. Each request returns through
        // onRequestPermissionsResult, which calls pickAvatar again on grant, so a user lacking
        // both permissions is asked twice before the picker opens.
        if(PermissionUtils.hasStoragePermission(this)) {
            // 开启拍摄功能
            if(PermissionUtils.hasCameraPermission(mContext)) {
                // Reached only when both storage and camera permission are held.
                PhotoPicker.openImagePickerDefault(true, mContext);
            } else {
                // 申请拍摄权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        1004);
            }
        } else {
            // 申请存储权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1002);
        }
    }

    private void bindUserInfo() {
        nicknameText.setText(userInfo.getNickname());
        Glide.with(mContext).load(ImageUrls.getAvatarUrlVersioned(userInfo.getUid())).into(avatarView);
        // Only a gender value of 1 shows the male label; 0 or any other value shows the female
        // label.
        if(userInfo.getGender() == 1) {
            genderText.setText("男生");
        } else {
            genderText.setText("女生");
        }
        // An empty signature leaves the view's existing text in place instead of writing a blank
        // string; the circle name below is handled the same way.
        if(!StringUtil.isEmpty(userInfo.getSignature())) {
            signatureText.setText(userInfo.getSignature());
        }

        // The birthday is written without an emptiness check, unlike the signature and circle
        // name.
        birthText.setText(userInfo.getBirthday());
        if(!StringUtil.isEmpty(userInfo.getCircle_name())) {
            cityText.setText(userInfo.getCircle_name());
        }
    }

    /**
     * 修改用户资料
     */
    private void updateProfile() {
        String url = "https://www.appserver.example/API/index.php?" + "r=userInfo/update";
        ApiClient client = new ApiClient(this);
        HashMap<String, String> params = new HashMap<>();
        // All four values come from userInfo, not from the text views, so an edit reaches the
        // server only if it has been stored in userInfo before save is pressed.
        params.put("gender", String.valueOf(userInfo.getGender()));
        params.put("signature", userInfo.getSignature());
        params.put("birthday", userInfo.getBirthday());
        params.put("nickname", userInfo.getNickname());
        client.postUrl(params, url, new UpdateProfileCallback(this));
    }

    /**
     * 更新所在社区
     */
    private void updateCircle() {
        String url = "https://www.appserver.example/API/index.php?" + "r=userInfo/circleUpdate";
        ApiClient client = new ApiClient(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("city_name", userInfo.getCity_name());
        params.put("city_code", userInfo.getCity_code());
        // circle_id is an int turned into a string; it is -1 when the circle result carried no
        // circle_id.
        params.put("circle_id", "" + userInfo.getCircle_id());
        params.put("circle_name", userInfo.getCircle_name());
        client.postUrl(params, url, new CircleUpdateCallback(this));
    }

    /**
     * 上传新头像
     */
    private void uploadAvatar() {
        // Integer division buckets avatars by uid: uid 1234567 gives
        // avatar/12/1234/avatar_1234567.png. The same key goes to both the token request and
        // AvatarUploadCallback.
        String avatarKey = "avatar/" + (userInfo.getUid() / 100000) + "/" +
                (userInfo.getUid() / 1000) + "/" +
                "avatar_" + userInfo.getUid() + ".png";
        HashMap<String, String> params = new HashMap<>();
        params.put("key", avatarKey);

        ApiClient client = new ApiClient(mContext);
        client.qiniuUploadToken(params, new AvatarUploadCallback(this, avatarKey));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three request codes.
        if(resultCode == RESULT_OK) {
            if(requestCode == PhotoPicker.REQUEST_CODE_GALLERY) {
                List<String> resultList = data.getStringArrayListExtra("result");
                // Only the first selected image is used. An empty list does nothing, and no
                // progress dialog is shown.
                if(resultList.size() > 0) {
                    showProgress(getString(R.string.waiting));
                    avatarPath = resultList.get(0);
                    uploadAvatar();
                }
            } else if(requestCode == REQUEST_DISTRICT) {
                // A chosen district opens the circle list for that district, flagged as coming
                // from this screen, so the user picks a district and then a circle in one flow. A
                // missing extra sends district 0.
                int districtId = data.getIntExtra("district_id", 0);
                startActivityForResult(new Intent(mContext, ChooseCircleListActivity.class)
                        .putExtra("district_id", districtId)
                        .putExtra("is_from_update", true), REQUEST_CIRCLE);
            } else if(requestCode == REQUEST_CIRCLE) {
                // The view and userInfo are updated before the request is sent, so they show the
                // new circle whether or not updateCircle succeeds.
                String circleName = data.getStringExtra("circle_name");
                int circleId = data.getIntExtra("circle_id", -1);
                String cityName = data.getStringExtra("city_name");
                String cityCode = data.getStringExtra("city_code");
                cityText.setText(circleName);
                userInfo.setCity_name(cityName);
                userInfo.setCity_code(cityCode);
                userInfo.setCircle_id(circleId);
                userInfo.setCircle_name(circleName);
                updateCircle();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                pickAvatar();
                break;
            case R.id.rl_nickname:
                InputDialog nameDialog = new InputDialog(mContext,
                        new NicknameEditListener(this));
                // Each input dialog is pre-filled with the current text of its row.
                nameDialog.setContent(nicknameText.getText().toString());
                nameDialog.show();
                break;
            case R.id.rl_gender:
                ActionDialogs.createGenderDialog(mContext, false, new GenderPickListener(this)).show();
                break;
            case R.id.rl_signature:
                InputDialog signatureDialog = new InputDialog(mContext,
                        new SignatureEditListener(this));
                signatureDialog.setContent(signatureText.getText().toString());
                signatureDialog.setHint("简单介绍一下你自己");
                signatureDialog.setMaxLines(3);
                signatureDialog.show();
                break;
            case R.id.rl_city:
                // Starts the two-step picker; the result comes back in onActivityResult under
                // REQUEST_DISTRICT.
                startActivityForResult(new Intent(mContext, ChooseDistrictActivity.class), REQUEST_DISTRICT);
                break;
            case R.id.rl_birth:
                datePickerDialog.show();
                break;
            case R.id.rl_pet_experience:
                InputDialog experienceDialog = new InputDialog(mContext,
                        new PetExperienceEditListener(this));
                experienceDialog.setContent(petExperienceText.getText().toString());
                experienceDialog.setHint(getString(R.string.company_hint), View.VISIBLE);
                experienceDialog.show();
                break;
            case R.id.btn_save:
                updateProfile();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1002:
                // Both codes call pickAvatar again on grant, so the next missing permission or the
                // picker itself follows. A denial shows a toast and stops the flow.
                if(PermissionUtils.verifyPermissionResults(grantResults)) {
                    pickAvatar();
                } else {
                    ToastUtil.showToast(mContext, "调用拍摄功能需要授予存储权限");
                }
                break;
            case 1004:
                if(PermissionUtils.verifyPermissionResults(grantResults)) {
                    pickAvatar();
                } else {
                    ToastUtil.showToast(mContext, "调用拍摄功能需要授予摄像头权限");
                }
                break;
            default:
                break;
        }
    }
}
