/*
 * Watches the chat input box, capping its length and swapping the extra button for the send button
 * as text appears or disappears. beforeTextChanged stores the sequence in text and
 * afterTextChanged reads its length, so the two must run in that order for each edit.
 */
package app.message.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zallano.mobile.activity.message.ChatActivity;

import app.util.ToastUtil;

/***************************************************
 * ClassName: ChatInputTextWatcher
 * Description: 聊天输入框内容监听
 ***************************************************/
public class ChatInputTextWatcher implements TextWatcher {

    // FIELDS
    public CharSequence text;
    /**
     * Caret range read in afterTextChanged; it marks the characters cut when the limit is
     * exceeded.
     */
    public int selectionStart;
    public int selectionEnd;
    public final ChatActivity activity;

    public ChatInputTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.inputEdit.getSelectionStart();
        selectionEnd = activity.inputEdit.getSelectionEnd();
        // Above 100 characters, the span from one character before the caret to the selection end
        // is deleted. For example, typing a 101st character at the end gives selectionStart 101,
        // so index 100 is removed.
        if (this.text.length() > 100) {
            ToastUtil.showToast(activity.context, "已经超过最大输入限制");
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.inputEdit.setText(s);
            activity.inputEdit.setSelection(tempSelection);
        }
        // Visibility is switched only when it is not already in the target state: empty text shows
        // the extra button and hides send, and non-empty text does the reverse.
        if (this.text.length() == 0 && activity.extraButton.getVisibility() == View.GONE) {
            activity.extraButton.setVisibility(View.VISIBLE);
            activity.sendButton.setVisibility(View.GONE);
        }
        if (this.text.length() > 0 && activity.extraButton.getVisibility() == View.VISIBLE) {
            activity.extraButton.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        text = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
