/*
 * Shows a message from the caller plus a WeChat id read from resources, and copies that id to the
 * clipboard on OK.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.ToastUtil;

import com.zallano.mobile.R;

/**
 * The given message and the staff WeChat id, which the copy button puts on the clipboard.
 */
public class ConsultDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    public final String wechatId;

    public ConsultDialog(Context context, String message) {
        super(context, R.style.WidgetDialog);
        this.context = context;
        setContentView(R.layout.dialog_consult);
        // The id is read once here, so the shown text and the copied text match.
        wechatId = context.getString(R.string.widget_consult_wechat);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        ((TextView) findViewById(R.id.tv_wechat_id)).setText("微信号：" + wechatId);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only OK goes on to copy.
        dismiss();
        if (v.getId() == R.id.btn_dialog_ok) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the bare id is copied, without the "微信号：" prefix shown on screen. The "Label"
            // text only describes the clip.
            cm.setPrimaryClip(ClipData.newPlainText("Label", wechatId));
            ToastUtil.showToast(context, "微信号已复制，请打开微信添加好友");
        }
    }
}
