/*
 * A text-entry dialog whose setters adjust the title, hints and field before it is shown. OK
 * dismisses the dialog and passes the raw text to InputListener. The cancel button, back press or
 * a tap outside all reach onCancel.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallano.mobile.R;

/**
 * One line of text to fill in; OK hands the text to the listener.
 */
public class InputDialog extends Dialog implements View.OnClickListener, DialogInterface.OnCancelListener {

    public interface InputListener {
        void onInput(String text);

        void onCancel();
    }

    /**
     * Never null-checked, so a listener must be given.
     */
    public final InputListener listener;
    public TextView titleView;
    public TextView hintView;
    public EditText inputEdit;

    public InputDialog(Context context, InputListener listener) {
        super(context, R.style.WidgetDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_input);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        hintView = (TextView) findViewById(R.id.tv_dialog_hint);
        inputEdit = (EditText) findViewById(R.id.et_dialog_input);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        setOnCancelListener(this);
    }

    public void setTitle(String text) {
        // Makes the title visible as well as setting its text.
        setTitle(text, View.VISIBLE);
    }

    public void setTitle(String text, int visibility) {
        titleView.setText(text);
        titleView.setVisibility(visibility);
    }

    public void setContent(String text) {
        inputEdit.setText(text);
        // Puts the cursor at the end of the given text.
        inputEdit.setSelection(inputEdit.getText().length());
    }

    /** The hint inside the empty field. */
    public void setHint(String text) {
        inputEdit.setHint(text);
    }

    /** A note under the title that tells what to fill in. */
    public void setHint(String text, int visibility) {
        hintView.setText(text);
        hintView.setVisibility(visibility);
    }

    public void setMaxLength(int length) {
        // Replaces every input filter with a single length cap; for example, 20 stops input past
        // 20 characters.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setMaxLines(int lines) {
        // Single-line mode must be turned off first, or the field stays one line whatever maxLines
        // says.
        inputEdit.setSingleLine(false);
        inputEdit.setMaxLines(lines);
    }

    public void setPhoneInputType() {
        inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void onClick(View v) {
        // dismiss does not fire the cancel listener, so a button tap reaches the listener only
        // once.
        dismiss();
        if (v.getId() == R.id.btn_dialog_ok) {
            // The text is not trimmed and may be empty; any checks are left to the listener.
            listener.onInput(inputEdit.getText().toString());
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only a real cancel reaches here; button dismissals do not.
        listener.onCancel();
    }
}
