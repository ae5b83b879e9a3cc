/*
 * Finishes the circle picker with id 0 and an empty name, meaning no circle, through the same
 * finishWithCircle that CircleItemClickListener uses.
 */
package app.client.core.ui.my;

import android.view.View;

import com.zallano.mobile.activity.my.ChooseCircleListActivity;

/**
 * 没有找到所在中学时直接进入：不带圈子返回
 */
public class EnterClickListener implements View.OnClickListener {
    public final ChooseCircleListActivity activity;

    public EnterClickListener(ChooseCircleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChooseCircleListActivity.finishWithCircle(activity, 0, "");
    }
}
