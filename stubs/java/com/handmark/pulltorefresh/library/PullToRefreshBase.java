// Stand-in for the PullToRefresh library (com.handmark.pulltorefresh): a vertical LinearLayout that wraps
// its refreshable view between a start and an end loading row. A pull (a drag past the edge of the
// wrapped view, or pullDown()/pullUp()) that the Mode permits shows the row and calls the listener;
// onRefreshComplete() hides it again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** PULL_FROM_START permits the pull from the start only, BOTH from either end. */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    T refreshableView;
    TextView startLabel;
    TextView endLabel;
    CharSequence lastUpdated;
    Mode mode = Mode.PULL_FROM_START;
    boolean refreshing;
    OnRefreshListener<T> onRefreshListener;
    OnRefreshListener2<T> onRefreshListener2;

    private boolean building;
    private float downY;
    private boolean dragging;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        building = true;
        startLabel = newLabel(context);
        endLabel = newLabel(context);
        refreshableView = createRefreshableView(context, attrs);
        addStartLabel(startLabel);
        super.addView(refreshableView, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(endLabel, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        building = false;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first content row, so that a drag down starts a pull. */
    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** Whether the wrapped view shows its last content row, so that a drag up starts a pull. */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    /** Places the start row; the list variant puts it inside its ListView instead. */
    void addStartLabel(TextView label) {
        super.addView(label, -1, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        label.setPadding(pad, pad, pad, pad);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xFF888888);
        label.setVisibility(GONE);
        return label;
    }

    /** Children declared inside this view in a layout go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (building) {
            super.addView(child, index, params);
        } else if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                lastUpdated = label;
                if (refreshing) {
                    startLabel.setText(startText());
                }
            }
        };
    }

    /** A pull from the start, as a user's drag down at the top. Returns false while a refresh runs. */
    public boolean pullDown() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        startLabel.setText(startText());
        startLabel.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            onRefreshListener2.onPullDownToRefresh(this);
        }
        return true;
    }

    /** A pull from the end, as a user's drag up at the bottom. Returns false when the Mode or a running refresh refuses it. */
    public boolean pullUp() {
        if (refreshing || mode != Mode.BOTH) {
            return false;
        }
        refreshing = true;
        endLabel.setText("正在加载...");
        endLabel.setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            onRefreshListener2.onPullUpToRefresh(this);
        }
        return true;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        startLabel.setVisibility(GONE);
        endLabel.setVisibility(GONE);
    }

    private CharSequence startText() {
        return lastUpdated == null ? "正在刷新..." : "正在刷新...\n最后更新: " + lastUpdated;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!refreshing && ((dy > slop && isReadyForPullStart())
                        || (dy < -slop && mode == Mode.BOTH && isReadyForPullEnd()))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            dragging = false;
            float dy = event.getY() - downY;
            float needed = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                    getResources().getDisplayMetrics());
            if (dy >= needed) {
                pullDown();
            } else if (dy <= -needed) {
                pullUp();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
