package app.widget.dialog;

import android.content.DialogInterface;

import app.callback.EventListener;

/**
 * Hands the key of the tapped item of an action list to the listener (the list closes itself).
 */
public class ActionItemListener implements DialogInterface.OnClickListener {
    public final String[] keys;
    public final EventListener listener;

    public ActionItemListener(String[] keys, EventListener listener) {
        this.keys = keys;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onEvent(keys[which]);
    }
}
