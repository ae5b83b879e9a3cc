/*
 * A two-button dialog that reports the outcome through ConfirmListener. Tapping either button
 * dismisses the dialog first and then calls onConfirm or onCancel. Back press or a tap outside
 * cancels the dialog, which reaches onCancel through the cancel listener.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zallano.mobile.R;

/**
 * A title, a message and two buttons. The title and the message stay hidden until set.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * May be null; every use checks it first.
     */
    public final ConfirmListener listener;
    public TextView titleView;
    public TextView messageView;
    public TextView positiveButton;
    public TextView negativeButton;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context, R.style.WidgetDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_confirm);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        positiveButton = (TextView) findViewById(R.id.btn_dialog_ok);
        negativeButton = (TextView) findViewById(R.id.btn_dialog_cancel);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        setOnCancelListener(this);
    }

    /**
     * visibility takes View.VISIBLE, INVISIBLE or GONE, so callers set the text and visibility in
     * one call.
     */
    public void setTitle(String text, int visibility) {
        titleView.setText(text);
        titleView.setVisibility(visibility);
    }

    public void setMessage(String text, int visibility) {
        messageView.setText(text);
        messageView.setVisibility(visibility);
    }

    public void setPositiveText(String text, int visibility) {
        positiveButton.setText(text);
        positiveButton.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // dismiss does not fire the cancel listener, so each button tap reaches the listener
        // exactly once.
        dismiss();
        if (v.getId() == R.id.btn_dialog_ok) {
            if (listener != null) listener.onConfirm();
        } else {
            if (listener != null) listener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Fires only on a real cancel such as back press, not after a button's dismiss.
        if (listener != null) listener.onCancel();
    }
}
