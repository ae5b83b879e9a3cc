/*
 * Shows a dialog that cannot be cancelled, with links to the user agreement and privacy policy and
 * agree and refuse buttons. Each click goes through onClick by view id. The two links open a web
 * page and leave the dialog open. Either button dismisses the dialog first and then reports the
 * choice to the PrivacyListener.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.util.IntentNavigator;

import com.zallano.mobile.R;

/**
 * The user agreement and the privacy policy, to agree to before the app starts its work.
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {

    public interface PrivacyListener {
        void onAgree();

        void onRefuse();
    }

    public final Context context;
    public final PrivacyListener listener;

    public PrivacyDialog(Context context, PrivacyListener listener) {
        super(context, R.style.WidgetDialog);
        this.context = context;
        this.listener = listener;
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside touches cannot close it, so the user leaves only through the
        // two buttons, and each of them notifies the listener.
        setCancelable(false);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                IntentNavigator.openWebPage(context, "用户协议", "http://www.portal.example/index.php/Index/mobile/agreement");
                break;
            case R.id.tv_privacy:
                IntentNavigator.openWebPage(context, "隐私政策", "http://www.portal.example/index.php/Index/index/privacy");
                break;
            case R.id.btn_dialog_ok:
                dismiss();
                listener.onAgree();
                break;
            // Only the cancel button is left to reach this branch, so it counts as a refusal.
            default:
                dismiss();
                listener.onRefuse();
                break;
        }
    }
}
