/*
 * Carries a context and a message so that a short toast can be posted to another thread as a
 * Runnable.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastTask implements Runnable {

    public final Context context;
    public final String message;

    public ToastTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // The toast is built on the stored context's application context.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
