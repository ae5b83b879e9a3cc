/*
 * Collects one piece of text and hands it back to the calling activity as a result rather than
 * sending it anywhere. The send button's click listener is built with this activity. The static
 * callSubmitContent runs the private submit step, which checks the text, stores it under the extra
 * "content", sets RESULT_OK and finishes.
 */
package com.zallano.mobile.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.blacklist.EditTextClickListener;
import app.ui.BaseActivity;
import app.util.ToastUtil;

import com.zallano.mobile.R;

/**
 * 填写内容
 *
 */
public class EditTextActivity extends BaseActivity{

	public Context context;
	public EditText feedbackEdit;
	public TextView sendButton;

	/**
	 * Public static entry point so a class holding this activity can run the private submit step.
	 */
	public static void callSubmitContent(EditTextActivity activity) {
		activity.submitContent();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edittext);
		initViews();

	}
	
	private void submitContent() {
		// Only an exactly empty string is rejected; whitespace-only text passes and is returned.
		if (feedbackEdit.getText().toString().equals("")) {
            ToastUtil.showToast(context, "内容不能为空");
			return;
		}
		Intent mIntent = new Intent();
		mIntent.putExtra("content", feedbackEdit.getText().toString());
		// 设置结果，并进行传送
		this.setResult(RESULT_OK, mIntent);
		finish();
	}
	
	private void initViews() {
		context = this;
		sendButton = (TextView) findViewById(R.id.btn_send);
		sendButton.setOnTouchListener(ToastUtil.touchListener);
		sendButton.setOnClickListener(new EditTextClickListener(this));
		feedbackEdit = (EditText) findViewById(R.id.et_feedback);
	}
	

}
