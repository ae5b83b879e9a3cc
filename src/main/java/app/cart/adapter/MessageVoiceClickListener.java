/*
 * Toggles voice playback from a voice bubble through the adapter's shared player.
 */
package app.cart.adapter;

import android.view.View;

import com.zallano.mobile.bean.MessageContent;

public class MessageVoiceClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final MessageContent message;

    public MessageVoiceClickListener(MessageAdapter adapter, MessageContent message) {
        this.adapter = adapter;
        this.message = message;
    }

    /**
     * Plays the voice message; a tap while it plays stops it.
     */
    @Override
    public void onClick(View v) {
        // The test is on any playing message, not this one: tapping another bubble while one plays
        // only stops it, and a further tap starts the new one.
        if (adapter.player != null) {
            adapter.stopVoice();
        } else {
            adapter.playVoice(message);
        }
    }
}
