/*
 * Shows one specialist's detail. The id is read from the "sid" extra and posted to the server, and
 * a SpecialistDetailCallback built with this activity handles the response. showSpecialist renders
 * whatever the public specialist field holds, so that field must be assigned before
 * callShowSpecialist runs; nothing in this class assigns it. callLoadDetail reruns the same
 * request with the unchanged specialistId.
 */
package com.zallano.mobile.activity.specialist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import app.net.ApiClient;
import app.social.AppPreferences;
import app.specialist.SpecialistDetailCallback;
import app.specialist.SpecialistDetailRefreshListener;
import app.ui.BaseActivity;
import app.util.ImageUrls;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSpecialist;

import java.util.HashMap;

/**
 * 专家详情
 *
 */
public class SpecialistDetailActivity extends BaseActivity implements View.OnClickListener {

	public Context context;
	/**
	 * Null until assigned from outside; showSpecialist dereferences it without a check.
	 */
	public ZsSpecialist specialist;
	public PullToRefreshScrollView scrollView;
	public ImageView imageView;
	public TextView nameText;
	public TextView descriptionText;
	/**
	 * 0 when the intent has no "sid" extra, and then "0" is sent as specialist_id.
	 */
	public int specialistId;

	public static void callLoadDetail(SpecialistDetailActivity activity) {
		activity.loadDetail();
	}

	public static void callShowSpecialist(SpecialistDetailActivity activity) {
		activity.showSpecialist();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_specialist_detail);
		initViews();
		// Must follow initViews, because loadDetail uses the context and specialistId set there.
		loadDetail();
	}
	
	private void loadDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("specialist_id", "" + specialistId);
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params,"https://www.service.example/API/index.php?r=specialist/detail", new SpecialistDetailCallback(this));
	}
	
	private void showSpecialist() {
		// The cover path is turned into a full URL by ImageUrls.getStaticUrl before Glide loads it
		// into imageView.
		Glide.with(this).load(ImageUrls.getStaticUrl(specialist.getCover_image()))
		.into(imageView);
		nameText.setText(specialist.getName());
		descriptionText.setText(specialist.getDescription());
	}
	
	private void initViews() {
		context = this;
		this.specialistId = getIntent().getIntExtra("sid", 0);
		AppPreferences.init(context);
		nameText = (TextView) findViewById(R.id.tv_name);
		imageView = (ImageView) findViewById(R.id.iv_image);
		descriptionText = (TextView) findViewById(R.id.tv_description);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// PULL_FROM_START allows refreshing only by pulling down from the top.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(new SpecialistDetailRefreshListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

}
