/*
 * Shows a product's sale price next to its member price as two text views, inflated once in the
 * constructor and filled by setPrice.
 */
package com.zallano.mobile.view.price;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallano.mobile.R;

/**
 * 商品价格：售价与会员价
 */
public class MemberPriceView extends LinearLayout {

    public TextView priceText;
    public TextView memberPriceText;

    public MemberPriceView(Context context) {
        this(context, null);
    }

    public MemberPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_member_price, this, true);
        priceText = (TextView) findViewById(R.id.tv_price);
        memberPriceText = (TextView) findViewById(R.id.tv_member_price);
    }

    public void setPrice(double price, double memberPrice) {
        // Both prices get a yuan sign and two decimals, so 9.5 shows as ¥9.50 and a member price
        // of 8 as 会员价 ¥8.00. String.format uses the default locale, which decides the decimal
        // mark.
        priceText.setText(String.format("¥%.2f", price));
        memberPriceText.setText(String.format("会员价 ¥%.2f", memberPrice));
    }
}
