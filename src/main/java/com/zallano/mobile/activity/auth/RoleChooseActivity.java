/*
 * Screen where the user picks one of four roles. Each role row posts its number as "student_role"
 * to the user update endpoint, and RoleChooseCallback handles the reply.
 */
package com.zallano.mobile.activity.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.callback.auth.RoleChooseCallback;
import app.ui.BaseActivity;
import app.net.ApiClient;

import com.zallano.mobile.R;

import java.util.HashMap;

/**
 * 代表选择用户身份的页面
 */
public class RoleChooseActivity extends BaseActivity implements View.OnClickListener{

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_role);
        initViews();
    }

    private void initViews()
    {
        this.context = this;
        findViewById(R.id.tv_role_1).setOnClickListener(this);
        findViewById(R.id.tv_role_2).setOnClickListener(this);
        findViewById(R.id.tv_role_3).setOnClickListener(this);
        findViewById(R.id.tv_role_4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_role_1:
                updateRole(1);
                break;
            case R.id.tv_role_2:
                updateRole(2);
                break;
            case R.id.tv_role_3:
                updateRole(3);
                break;
            case R.id.tv_role_4:
                updateRole(4);
                break;
        }
    }

    /**
     * The role is sent as a string; tapping tv_role_3 sends "3". Each tap posts a separate
     * request.
     */
    private void updateRole(int role){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("student_role", role+"");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.backend.example/API/index.php?r=userInfo/update", new RoleChooseCallback(this));
    }
}
