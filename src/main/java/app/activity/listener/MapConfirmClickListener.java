/*
 * Confirms the chosen map address. With nothing selected it shows a prompt and stops. Otherwise it
 * starts a map capture when the activity needs an image, or stores the selection in
 * AppState.currentPoi and finishes with RESULT_OK and an empty intent.
 */
package app.activity.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.config.AppState;
import app.util.ToastUtil;

import com.zallano.mobile.activity.common.MapChooseActivity;

public class MapConfirmClickListener implements View.OnClickListener {

    public final MapChooseActivity activity;

    public MapConfirmClickListener(MapChooseActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (MapChooseActivity.getSelectedItem(activity) == null) {
            ToastUtil.showToast(activity.context, "请选择地址");
            return;
        }
        if (MapChooseActivity.getNeedImage(activity)) {
            MapChooseActivity.invokeCaptureMap(activity);
        } else {
            // The result travels through shared AppState, not the intent, which carries no extras.
            AppState.currentPoi = MapChooseActivity.getSelectedItem(activity);
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
