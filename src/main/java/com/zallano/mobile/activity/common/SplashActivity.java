package com.zallano.mobile.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.activity.listener.SplashAnimationListener;
import app.social.AppPreferences;
import app.ui.BaseActivity;

import com.zallano.mobile.R;
import com.zallano.mobile.YMApplication;
import com.zallano.mobile.bean.UserInfo;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    // 退出登录时置为 true，回到启动页后重新分流
    public static boolean logout = false;

    public Context context;
    public UserInfo userInfo;
    public ImageView splashImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started with CLEAR_TOP and no logout: the user is leaving the app from MainActivity.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && !logout) {
            finish();
            return;
        }
        logout = false;
        context = this;
        AppPreferences.init(this);
        userInfo = YMApplication.getInstance().getUserInfo();
        setContentView(R.layout.activity_splash);
        splashImage = (ImageView) findViewById(R.id.iv_splash);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_alpha);
        animation.setAnimationListener(new SplashAnimationListener(this));
        splashImage.startAnimation(animation);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from the screen it opened: the splash stays only as the task root.
        finish();
    }
}
