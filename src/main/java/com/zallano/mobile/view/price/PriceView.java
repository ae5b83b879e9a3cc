/*
 * Shows a current price and, when one is given, a struck-through original price. The strike is set
 * once on the paint in the constructor, and setPrice fills the text on each call.
 */
package com.zallano.mobile.view.price;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallano.mobile.R;

/**
 * 价格：现价，原价大于 0 时划线显示
 */
public class PriceView extends LinearLayout {

    public TextView priceText;
    public TextView originPriceText;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_price, this, true);
        priceText = (TextView) findViewById(R.id.tv_price);
        originPriceText = (TextView) findViewById(R.id.tv_price_origin);
        // setFlags replaces the paint's existing flags, leaving only strike-through and
        // anti-aliasing.
        originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public void setPrice(double price, double originPrice) {
        priceText.setText(String.format("¥%.2f", price));
        // An original price of 0 or less hides the second text: setPrice(59, 0) shows only ¥59.00,
        // while setPrice(59, 79) also shows ¥79.00 struck through.
        if (originPrice > 0) {
            originPriceText.setVisibility(View.VISIBLE);
            originPriceText.setText(String.format("¥%.2f", originPrice));
        } else {
            originPriceText.setVisibility(View.GONE);
        }
    }
}
