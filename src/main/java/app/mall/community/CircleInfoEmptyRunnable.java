/*
 * Runs on the UI thread when the circle info request fails, and does nothing.
 */
package app.mall.community;

public class CircleInfoEmptyRunnable implements Runnable {

    public final CircleInfoCallback callback;

    public CircleInfoEmptyRunnable(CircleInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
