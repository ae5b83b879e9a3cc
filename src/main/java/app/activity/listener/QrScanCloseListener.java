/*
 * Closes the QR scan screen on any click by finishing the activity it was built with; the clicked
 * view is ignored.
 */
package app.activity.listener;

import android.view.View;

import com.zallano.mobile.activity.common.QrScanActivity;

public class QrScanCloseListener implements View.OnClickListener {

    public final QrScanActivity activity;

    public QrScanCloseListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
