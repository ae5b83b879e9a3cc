/*
 * Lets a ListView switch between normal measuring and measuring every row at full height, so it
 * takes its whole content height instead of scrolling inside a parent. setExpanded flips the mode
 * and asks for a new layout.
 */
package com.zallano.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView that, when expanded, lays out all its rows at full height, for a list inside a
 * ScrollView.
 */
public class ExpandableHeightListView extends ListView {

    /**
     * Off by default, so the list measures like a plain ListView until setExpanded(true) is
     * called.
     */
    public boolean expanded = false;

    public ExpandableHeightListView(Context context) {
        super(context);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Asks for a new measure pass so the changed mode takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // Integer.MAX_VALUE >> 2 fits within a MeasureSpec's size bits, and AT_MOST lets the
            // list grow to its full content height.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                // Writes the measured full height into the layout params, so the parent lays the
                // list out at that height.
                params.height = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
