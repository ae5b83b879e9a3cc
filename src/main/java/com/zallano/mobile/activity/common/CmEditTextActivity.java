/*
 * Generic single-field edit screen set up entirely by intent extras: page title, initial text,
 * hint, target URL and two parameter names. submit posts a map to that URL with fieldName mapped
 * to idValue and contentName mapped to the edited text, and EditSubmitCallback handles the reply.
 * The send button goes through SendClickListener, which can reach the private submit through
 * submitEditFrom.
 */
package com.zallano.mobile.activity.common;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.listener.SendClickListener;
import app.activity.listener.EditSubmitCallback;
import app.ui.BaseActivity;
import app.net.ApiClient;
import app.util.ToastUtil;

import com.zallano.mobile.R;

import java.util.HashMap;

public class CmEditTextActivity extends BaseActivity {

    public TextView sendButton;
    public TextView titleText;
    public EditText contentEdit;
    public String fieldName;
    public String contentName;
    public String url;
    public String hint;
    public String initialValue;
    public int idValue;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_edittext);
        initViews();
    }

    public static void submitEditFrom(CmEditTextActivity activity){
        activity.submit();
    }
    private void submit()
    {
        HashMap<String, String> params = new HashMap<>();
        // With iname "id", idvalue 42 and cname "content", the map is {id="42", content=<text>}.
        // If both names are equal, the second put overwrites the first, and idValue is 0 when its
        // extra is absent.
        params.put(fieldName, idValue+"");
        params.put(contentName, contentEdit.getText().toString());
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, url, new EditSubmitCallback(this));
    }

    private void initViews()
    {
        this.context = this;
        fieldName = getIntent().getStringExtra("iname");
        contentName = getIntent().getStringExtra("cname");
        url = getIntent().getStringExtra("url");
        hint = getIntent().getStringExtra("hint");
        initialValue = getIntent().getStringExtra("dcvalue");
        // Defaults to 0 when "idvalue" is absent.
        idValue = getIntent().getIntExtra("idvalue", 0);
        titleText = findViewById(R.id.tv_page_title);
        titleText.setText(getIntent().getStringExtra("ptitle"));
        contentEdit = findViewById(R.id.et_content);
        contentEdit.setText(initialValue);
        contentEdit.setHint(hint);
        sendButton = findViewById(R.id.btn_send);
        // Shares the touch listener that ToastUtil holds statically; the click itself goes to
        // SendClickListener.
        sendButton.setOnTouchListener(ToastUtil.touchListener);
        sendButton.setOnClickListener(new SendClickListener(this));
    }
}
