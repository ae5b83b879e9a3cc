/*
 * Forwards each click on its view to the QR scan activity's static click handler, with the
 * activity given at construction.
 */
package app.activity.listener;

import android.view.View;

import com.zallano.mobile.activity.common.QrScanActivity;

public class QrScanClickListener implements View.OnClickListener {

    public final QrScanActivity activity;

    public QrScanClickListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        QrScanActivity.handleClick(activity);
    }

}
