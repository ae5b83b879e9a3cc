/*
 * Edits the quantity of one attachment of a product. onCreate rebuilds the product from the
 * edit_feed JSON and requests its attachment, and FeedPlusInfoCallback receives the activity.
 * showAttachment copies the attachment's count, text and prices onto the screen. The reduce and
 * add buttons change a local count, and save posts aid, pid and count, with FeedPlusUpdateCallback
 * handling the response.
 */
package com.zallano.mobile.activity.mall;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.mall.listener.FeedPlusInfoCallback;
import app.mall.listener.FeedPlusUpdateCallback;
import app.net.ApiClient;
import app.net.ApiEndpoints;
import app.ui.BaseActivity;

import com.google.gson.Gson;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ProductAttachment;
import com.zallano.mobile.bean.ProductInfo;
import com.zallano.mobile.view.price.MemberPriceView;

import java.util.HashMap;

/**
 * 修改购物车商品的附加项（extra edit_feed 为商品的 JSON）：查看附加项并修改数量
 */
public class FeedPlusActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public ProductInfo product;
    /**
     * Null until the attachment has loaded, so onClick ignores every button before then.
     * showAttachment reads it without a check, so it must only be called after it is set.
     */
    public ProductAttachment attachment;
    /**
     * The quantity being edited. It starts from the loaded attachment's count and is sent only
     * when save is pressed.
     */
    public int count;
    public TextView productNameText;
    public TextView attachmentText;
    public TextView countText;
    public MemberPriceView priceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_plus);
        context = this;
        // The product's pid and attach_id from this parsed JSON identify the attachment in the
        // load request.
        product = new Gson().fromJson(getIntent().getStringExtra("edit_feed"), ProductInfo.class);
        productNameText = (TextView) findViewById(R.id.tv_product_name);
        attachmentText = (TextView) findViewById(R.id.tv_attachment);
        countText = (TextView) findViewById(R.id.tv_count);
        priceView = (MemberPriceView) findViewById(R.id.mp_price);
        findViewById(R.id.btn_reduce).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        productNameText.setText(product.getName());
        loadAttachInfo(this);
    }

    @Override
    public void onClick(View v) {
        if (attachment == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_reduce:
                // The count never goes below zero. At 0 a reduce tap does nothing; at 3 it becomes
                // 2.
                if (count > 0) {
                    count--;
                    countText.setText("" + count);
                }
                break;
            case R.id.btn_add:
                // This screen sets no upper limit on the count.
                count++;
                countText.setText("" + count);
                break;
            case R.id.btn_save:
                HashMap<String, String> params = new HashMap<String, String>();
                // Save sends the aid of the loaded attachment, while loading sent the product's
                // attach_id.
                params.put("aid", String.valueOf(attachment.getAid()));
                params.put("pid", String.valueOf(product.getPid()));
                params.put("count", String.valueOf(count));
                new ApiClient(context).postUrl(params, ApiEndpoints.productAttachUpdate, new FeedPlusUpdateCallback(this));
                break;
        }
    }

    /**
     * 供监听与回调类调用
     */

    public static void loadAttachInfo(FeedPlusActivity activity) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("aid", String.valueOf(activity.product.getAttach_id()));
        params.put("pid", String.valueOf(activity.product.getPid()));
        new ApiClient(activity.context).postUrl(params, ApiEndpoints.productAttachInfo, new FeedPlusInfoCallback(activity));
    }

    public static void showAttachment(FeedPlusActivity activity) {
        // Each time an attachment is shown, the count is reset to the server's value, replacing
        // any unsaved edits.
        activity.count = activity.attachment.getCount();
        activity.attachmentText.setText(activity.attachment.getAttachment());
        activity.priceView.setPrice(activity.attachment.getPrice(), activity.attachment.getPrice_member());
        activity.countText.setText("" + activity.count);
    }
}
