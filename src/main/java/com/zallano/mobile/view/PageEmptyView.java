/*
 * Empty-state view for a list: it is built once as a centered vertical layout holding an icon and
 * a line of text, then filled and made visible by showEmpty.
 */
package com.zallano.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallano.mobile.R;

/**
 * What a list shows when it has nothing: an icon and a line of text.
 */
public class PageEmptyView extends LinearLayout {

    public ImageView iconView;
    public TextView textView;

    public PageEmptyView(Context context) {
        this(context, null);
    }

    public PageEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_page_empty, this, true);
        iconView = (ImageView) findViewById(R.id.iv_empty_icon);
        textView = (TextView) findViewById(R.id.tv_empty_text);
    }

    /**
     * Only ever sets VISIBLE; nothing here hides the view again, so callers set it GONE themselves
     * when data arrives.
     */
    public void showEmpty(int drawableRes, String text) {
        iconView.setImageResource(drawableRes);
        textView.setText(text);
        setVisibility(VISIBLE);
    }
}
