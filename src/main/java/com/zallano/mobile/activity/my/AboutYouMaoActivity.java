/*
 * Shows the about screen, and opens the user agreement or the privacy policy web page when one of
 * their rows is tapped. The about text is picked once from two preference flags. onClick tells the
 * two rows apart by view id.
 */
package com.zallano.mobile.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import app.social.AppPreferences;
import app.ui.BaseActivity;
import app.util.IntentNavigator;

import com.zallano.mobile.R;

/**
 * 关于页面，含用户协议与隐私政策入口
 */
public class AboutYouMaoActivity extends BaseActivity implements OnClickListener {
	public Context context;
	public TextView aboutText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_youmao);
		initViews();
		findViewById(R.id.rl_agreement).setOnClickListener(this);
		findViewById(R.id.rl_privacy).setOnClickListener(this);
	}

	private void initViews() {
		context = this;
		aboutText = (TextView) findViewById(R.id.tv_about);
		// The market check flag wins over the ad check flag. When neither flag is set, the text
		// keeps whatever the layout supplies.
		if (AppPreferences.getInstance().isMarketCheck()) {
			aboutText.setText(getText(R.string.about_market_check));
		} else if (AppPreferences.getInstance().isAdCheck()) {
			aboutText.setText(getText(R.string.about_youmao));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_agreement:
			// The page title passed here is "User Agreement"; the privacy row below passes
			// "Privacy Policy".
			IntentNavigator.openWebPage(context, "用户协议", "https://www.appserver.example/index.php/Index/mobile/agreement");
			break;
		case R.id.rl_privacy:
			IntentNavigator.openWebPage(context, "隐私政策", "https://www.appserver.example/index.php/Index/index/privacy");
			break;
		}
	}
}
