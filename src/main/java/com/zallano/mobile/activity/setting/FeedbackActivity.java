/*
 * Sends the user's feedback text to the server. initViews wires the send button to a
 * FeedbackClickListener built with this activity, and callSubmitFeedback exposes the private
 * submit step. That step rejects empty text with a toast, otherwise posts the text as "fb_content"
 * through ApiClient and hands the response to a FeedbackCallback. This activity does nothing
 * further after posting.
 */
package com.zallano.mobile.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.blacklist.FeedbackCallback;
import app.blacklist.FeedbackClickListener;
import app.net.ApiClient;
import app.ui.BaseActivity;
import app.util.ToastUtil;

import com.zallano.mobile.R;

import java.util.HashMap;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends BaseActivity {

	public Context context;
	public EditText feedbackEdit;
	public TextView sendButton;

	public static void callSubmitFeedback(FeedbackActivity activity) {
		activity.submitFeedback();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();

	}
	
	private void submitFeedback() {
		String content = feedbackEdit.getText().toString();
		// Exact empty-string check, so text made only of spaces is still posted.
		if (content.equals("")) {
			ToastUtil.showToast(context, R.string.feedback_not_empty);
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("fb_content", content);
		ApiClient apiClient = new ApiClient(this);
		apiClient.postForResult(params, "https://www.service.example/API/index.php?r=setting/feedback", new FeedbackCallback(this));
	}
	
	private void initViews() {
		// context must be set before submitting, because the empty-text toast uses it.
		context = this;
		sendButton = (TextView) findViewById(R.id.btn_send);
		sendButton.setOnTouchListener(ToastUtil.touchListener);
		sendButton.setOnClickListener(new FeedbackClickListener(this));
		feedbackEdit = (EditText) findViewById(R.id.et_feedback);
	}
	

}
