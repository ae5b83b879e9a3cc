/*
 * Explains a needed permission and routes the user's choice to PermissionListener.
 * showPermissionTip sets the text for either the normal case or the denied-for-good case, and
 * shows the dialog if it is not already up. Repeated calls therefore update one dialog, and the
 * stored deniedForever flag decides what OK does.
 */
package app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.zallano.mobile.R;

/**
 * Tells why a permission is needed. When it was denied for good, the button opens the app's
 * settings page and the dialog stays up, so the screen can check again when it resumes.
 */
public class PermissionDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {

    public interface PermissionListener {
        void onResult(boolean allowed);

        void onCancel();
    }

    public final Activity activity;
    public final PermissionListener listener;
    public TextView titleView;
    public TextView messageView;
    public TextView positiveButton;
    public TextView negativeButton;
    /**
     * Set by each call to showPermissionTip and read by onClick, so it holds the value from the
     * last call.
     */
    public boolean deniedForever;

    public PermissionDialog(Activity activity, PermissionListener listener) {
        super(activity, R.style.WidgetDialog);
        this.activity = activity;
        this.listener = listener;
        setContentView(R.layout.dialog_permission);
        // Taps outside do nothing, though back still cancels and reaches onCancel.
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        positiveButton = (TextView) findViewById(R.id.btn_dialog_ok);
        negativeButton = (TextView) findViewById(R.id.btn_dialog_cancel);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        setOnCancelListener(this);
    }

    public void showPermissionTip(String title, String permName, boolean deniedForever) {
        this.deniedForever = deniedForever;
        // A null or empty title falls back to "权限申请".
        titleView.setText(title == null || title.length() == 0 ? "权限申请" : title);
        if (deniedForever) {
            messageView.setText("需要" + permName + "权限，请在设置-应用-权限中开启后使用");
            positiveButton.setText("去设置");
        } else {
            messageView.setText("需要" + permName + "权限，请允许后使用");
            positiveButton.setText("去授权");
        }
        // Shows the dialog only when it is hidden, so a second call just rewrites the text.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_ok) {
            if (deniedForever) {
                // Opens this app's details page in system settings, addressed by a package URI
                // built from its package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                // Reports true without dismissing, so the dialog is still up when the user comes
                // back.
                listener.onResult(true);
            } else {
                dismiss();
                // Dismisses the dialog, then reports false to the listener.
                listener.onResult(false);
            }
        } else {
            // The cancel button dismisses the dialog. dismiss does not fire the cancel listener,
            // so onCancel runs only once.
            dismiss();
            listener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached by back press only, since taps outside are turned off.
        listener.onCancel();
    }
}
