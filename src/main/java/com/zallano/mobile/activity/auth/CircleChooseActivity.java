/*
 * Lets the user pick a district and then a circle, and posts the result to the server. Tapping the
 * select row opens the district picker. A successful district result is forwarded straight to the
 * circle list picker. A successful circle result fills the fields and calls submitCircle, so the
 * request is sent only after both pickers have returned RESULT_OK. The server reply goes to a
 * CircleChooseCallback that is given this activity.
 */
package com.zallano.mobile.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.net.ApiClient;
import app.ui.BaseActivity;
import app.callback.auth.CircleChooseCallback;

import com.zallano.mobile.R;
import com.zallano.mobile.activity.my.ChooseCircleListActivity;
import com.zallano.mobile.activity.my.ChooseDistrictActivity;

import java.util.HashMap;

public class CircleChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These two codes tell the chained picker results apart in onActivityResult, so they must
     * differ.
     */
    public static final int REQUEST_DISTRICT = 1001;
    public static final int REQUEST_CIRCLE = 1002;
    public Context context;
    /**
     * circleId stays 0 until a circle result arrives. A circle result without circle_id sets it to
     * -1, which submitCircle sends as "-1".
     */
    public int districtId, circleId;
    public String cityName = "";
    public String cityCode = "";
    public String circleName = "";

    /**
     * Sends the four values that onActivityResult last stored. The names and city code come
     * straight from extras and may be null if the picker left them out, since HashMap accepts null
     * values.
     */
    private void submitCircle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city_name", cityName);
        params.put("city_code", cityCode);
        params.put("circle_id", "" + circleId);
        params.put("circle_name", circleName);
        new ApiClient(this).postUrl(params,
                "https://www.portal.example/API/index.php?r=userInfo/circleUpdate", new CircleChooseCallback(this));
    }

    private void initViews() {
        context = this;
        findViewById(R.id.rl_select).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 final int resultCode, final Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Canceled results are ignored, so earlier selections stay in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DISTRICT) {
                // A missing district_id becomes 0, and that value is still passed on to the circle
                // picker.
                districtId = i.getIntExtra("district_id", 0);
                Intent intent = new Intent(context,
                        ChooseCircleListActivity.class);
                intent.putExtra("district_id", districtId);
                startActivityForResult(intent, REQUEST_CIRCLE);
            } else if (requestCode == REQUEST_CIRCLE) {
                circleName = i.getStringExtra("circle_name");
                circleId = i.getIntExtra("circle_id", -1);
                cityName = i.getStringExtra("city_name");
                cityCode = i.getStringExtra("city_code");
                // The update is posted as soon as the circle result arrives, with no confirmation
                // step.
                submitCircle();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select:
                startActivityForResult(new Intent(context,
                        ChooseDistrictActivity.class), REQUEST_DISTRICT);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_circle);
        initViews();
    }

}
