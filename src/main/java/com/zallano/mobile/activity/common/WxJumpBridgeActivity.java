/*
 * Handles a link from a web page: it reads JSON from the "params" query parameter and opens
 * MainActivity with node_type, node_id and is_from_h5. Without user info it sends the user to
 * SplashActivity instead. A parse failure opens MainActivity with no extras. It finishes in every
 * path.
 */
package com.zallano.mobile.activity.common;

import android.content.Intent;
import android.os.Bundle;

import app.ui.BaseActivity;

import com.zallano.mobile.YMApplication;
import com.zallano.mobile.activity.MainActivity;

import org.json.JSONObject;

/**
 * H5跳转进栏目
 */
public class WxJumpBridgeActivity extends BaseActivity {

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    private void handleJumpParams() {
        if (YMApplication.getInstance().getUserInfo() == null) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }
        // For example, params {"node_type":2,"node_id":15} gives the extras node_type=2 and
        // node_id=15. A missing key or an absent params value throws and is caught below.
        String params = getIntent().getData().getQueryParameter("params");
        boolean status = true;
        try {
            JSONObject jsonObject = new JSONObject(params);
            int node_type = jsonObject.getInt("node_type");
            int nodeId = jsonObject.getInt("node_id");
            startActivity(new Intent(this, MainActivity.class)
                    .putExtra("is_from_h5", true)
                    .putExtra("node_type", node_type)
                    .putExtra("node_id", nodeId));
        } catch (Exception e) {
            status = false;
        }
        if (!status) openMainActivity();
        // Finishing in every branch keeps this bridge out of the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleJumpParams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
