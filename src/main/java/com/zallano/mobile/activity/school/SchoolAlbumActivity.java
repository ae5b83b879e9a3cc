/*
 * Shows a grid of album photos read from AppPreferences rather than fetched from the network.
 * onCreate sets the layout and fills the grid once. onResume does not reload the grid, and onClick
 * handles no views.
 */
package com.zallano.mobile.activity.school;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import app.cart.adapter.AlbumAdapter;
import app.social.AppPreferences;
import app.ui.BaseActivity;

import com.zallano.mobile.R;
import com.zallano.mobile.view.ExpandGridView;

public class SchoolAlbumActivity extends BaseActivity implements OnClickListener {
	public Context context;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_album);
		initGallery();
	}
	
	private void initGallery(){
		context = this;
		// init runs first because the next step reads the album through
		// AppPreferences.getInstance.
		AppPreferences.init(context);
		ExpandGridView gridView = (ExpandGridView) findViewById(R.id.photo_gridview);
		gridView.setAdapter(new AlbumAdapter(this, AppPreferences
				.getInstance().getCompanyAlbum(), true));
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

}
