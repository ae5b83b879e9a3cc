/*
 * Edits an existing address, or creates a new one when AppState.userAddress is null as the screen
 * opens. fillForm copies the shared address into the text views and keeps its codes. Each row then
 * changes one field: the city row opens ChooseDistrictActivity for a result, and the detail, name
 * and phone rows open an InputDialog whose callback gets this activity. saveAddress reads the
 * values back from the text views, so what is shown on screen is exactly what gets posted,
 * together with the stored codes.
 */
package com.zallano.mobile.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.AppState;
import app.net.ApiClient;
import app.net.ApiService;
import app.ui.BaseActivity;
import app.widget.dialog.InputDialog;
import app.client.core.ui.my.DetailEditCallback;
import app.client.core.ui.my.NameEditCallback;
import app.client.core.ui.my.SaveAddressCallback;
import app.client.core.ui.my.TelEditCallback;
import app.util.ToastUtil;

import com.zallano.mobile.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址新建/编辑
 */
public class AddressUpdateActivity extends BaseActivity implements OnClickListener {
	public Context context;
	/**
	 * Request code that onActivityResult matches to recognise the district picker's answer.
	 */
	public final static  int REQUEST_DISTRICT = 1001;
	public TextView cityText, detailText, saveButton, nameText, telText, titleView;
	public RelativeLayout cityLayout, detailLayout, nameLayout, telLayout;
	/**
	 * districtCode and cityCode come from the shared address or from the picker, and are posted
	 * with the form. districtName is only set from the picker.
	 */
	public String districtName, districtCode, cityCode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_update);
		initViews();
		fillForm();
	}
	
	private void initViews() {
		context = this;
		cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
		detailLayout = (RelativeLayout) findViewById(R.id.rl_detail);
		nameLayout = (RelativeLayout) findViewById(R.id.rl_ct_name);
		telLayout = (RelativeLayout) findViewById(R.id.rl_ct_tel);
		cityText = (TextView) findViewById(R.id.tv_city);
		detailText = (TextView) findViewById(R.id.tv_detail);
		nameText = (TextView) findViewById(R.id.tv_ct_name);
		telText = (TextView) findViewById(R.id.tv_ct_tel);
		saveButton = (TextView) findViewById(R.id.btn_save);
		titleView = (TextView) findViewById(R.id.tv_page_title);
		
		cityLayout.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		telLayout.setOnClickListener(this);
	}
	
	private void fillForm() {
		// A non-null shared address means editing. Its codes are kept in fields because the form
		// only shows the district name.
		if (AppState.userAddress != null) {
			cityText.setText(AppState.userAddress.getDistrict_name());
			detailText.setText(AppState.userAddress.getAddress_detail());
			nameText.setText(AppState.userAddress.getContact_name());
			telText.setText(AppState.userAddress.getContact_tel());
			districtCode = AppState.userAddress.getDistrict_code();
			cityCode = AppState.userAddress.getCity_code();
		} else {
			// Only the add case sets the title ("Add address"); editing keeps the title from the
			// layout.
			titleView.setText("添加地址");
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves every field as it was, because data is only read after
		// RESULT_OK.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_DISTRICT:
				// These keys match the extras that ChooseDistrictActivity puts in its result
				// intent.
				districtCode = data.getStringExtra("district_code");
				districtName = data.getStringExtra("district_name");
				cityCode = data.getStringExtra("city_code");
				cityText.setText(districtName);
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_city:
			startActivityForResult(new Intent(context, ChooseDistrictActivity.class), REQUEST_DISTRICT);
			break;
		case R.id.rl_detail:
			// Each dialog is prefilled with the row's current text, so editing starts from the
			// existing value.
			final InputDialog detailDialog = new InputDialog(context, new DetailEditCallback(this));
			detailDialog.setTitle("请填写街道详细地址");
			detailDialog.setContent(detailText.getText().toString());
			detailDialog.show();
			break;
		case R.id.rl_ct_name:
			final InputDialog contactDialog = new InputDialog(context, new NameEditCallback(this));
			contactDialog.setTitle("请填写联系人");
			contactDialog.setContent(nameText.getText().toString());
			contactDialog.show();
			break;
		case R.id.rl_ct_tel:
			final InputDialog telDialog = new InputDialog(context, new TelEditCallback(this));
			telDialog.setTitle("请填写联系电话");
			// Of the three dialogs, only the phone dialog calls setPhoneInputType.
			telDialog.setPhoneInputType();
			telDialog.setContent(telText.getText().toString());
			telDialog.show();
			break;
		case R.id.btn_save:
			saveAddress();
			break;
		}
	}
	
	private void saveAddress() {
		// Location fields are checked first and contact fields second. Either failure shows the
		// same "Please fill in all the information" toast and sends nothing. Only the displayed
		// text is checked, not the stored codes.
		if (cityText.getText().toString().equals("") || detailText.getText().toString().equals(""))
		{
			ToastUtil.showToast(context, "请填写完整信息");
			return;
		}
		if (nameText.getText().toString().equals("") || telText.getText().toString().equals(""))
		{
			ToastUtil.showToast(context, "请填写完整信息");
			return;
		}
		
		Map<String, String> data = new HashMap<String, String>();
		data.put("district_name", cityText.getText().toString());
		data.put("district_code", districtCode);
		data.put("city_code", cityCode);
		data.put("address_detail", detailText.getText().toString());
		data.put("contact_name", nameText.getText().toString());
		data.put("contact_tel", telText.getText().toString());
		// aid is only added when editing; this key is the only difference between an add request
		// and an edit request.
		if (AppState.userAddress != null) {
			data.put("aid", AppState.userAddress.getAid() + "");
		}

		ApiService apiClient = new ApiClient(this);
		// The outcome is handled by SaveAddressCallback, which is given this activity.
		apiClient.postUrl(data, "https://www.appserver.example/API/index.php?r=location/addressUpdate", new SaveAddressCallback(this));
	}
}
