/*
 * Once a second, reports the adapter's playback progress in seconds to its recordListener,
 * rescheduling itself on the adapter's handler until player is null.
 */
package app.cart.adapter;

/**
 * 语音播放中每秒报告一次已播放的秒数
 */
public class VoiceTickTask implements Runnable {
    public final MessageAdapter adapter;

    public VoiceTickTask(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.player == null) {
            return;
        }
        if (adapter.recordListener != null) {
            // Integer division plus one, so 2500 ms gives 3 and 0 ms gives 1.
            adapter.recordListener.onDurationChanged(adapter.player.getCurrentPosition() / 1000 + 1);
        }
        adapter.handler.postDelayed(this, 1000);
    }
}
