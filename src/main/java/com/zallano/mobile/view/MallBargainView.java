/*
 * Shows one bargain product. The constructor inflates the layout into this vertical LinearLayout
 * and looks up the cover, name and price views once. setBargain then fills them from a MallBargain
 * and can be called again to rebind.
 */
package com.zallano.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.MallBargain;
import com.zallano.mobile.view.price.PriceView;

import app.util.ImageUrls;

/**
 * 砍价商品：封面、名称、砍后价与原价
 */
public class MallBargainView extends LinearLayout {

    public ImageView coverView;
    public TextView nameView;
    public PriceView priceView;

    public MallBargainView(Context context) {
        this(context, null);
    }

    public MallBargainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_mall_bargain, this, true);
        coverView = (ImageView) findViewById(R.id.iv_bargain_cover);
        nameView = (TextView) findViewById(R.id.tv_bargain_name);
        priceView = (PriceView) findViewById(R.id.pv_bargain_price);
    }

    public void setBargain(MallBargain bargain) {
        nameView.setText(bargain.getName());
        // The bargain price goes in as the current price and the regular price as the
        // struck-through one, which PriceView hides when it is not above 0.
        priceView.setPrice(bargain.getPrice_bargain(), bargain.getPrice());
        // Glide shows the launcher icon until the thumbnail loads into the cover view.
        Glide.with(getContext()).load(ImageUrls.getThumbUrlOf(bargain.getCover_image()))
                .placeholder(R.drawable.ic_launcher)
                .into(coverView);
    }
}
