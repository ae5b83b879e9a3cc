/*
 * Shared UI helpers: toasts from any thread, status bar colour and icon tone, image sizing by
 * screen width, and window dimming. Toasts raised off the main thread are wrapped in a ToastTask
 * and posted through one static Handler bound to the main looper. The status bar, sizing and alpha
 * helpers change windows and views directly on the calling thread.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import app.net.ApiClient;

public class ToastUtil {

    /**
     * Created when the class loads, and bound to the main looper whichever thread loads it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    // 按下时半透明，返回 false 以便点击事件继续执行
    public static View.OnTouchListener touchListener = new PressTouchListener();

    public static void showToast(final Context context, final String message) {
        // A null context or a null message is ignored instead of failing.
        if (context == null || message == null) {
            return;
        }
        // On the main thread the toast shows at once. From any other thread it is queued onto the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new ToastTask(context, message));
        }
    }

    public static void showToast(Context context, int resId) {
        if (context == null) {
            return;
        }
        // Resolves the string resource first, then hands it to the text overload, which does the
        // thread check.
        showToast(context, context.getString(resId));
    }

    // 关闭等待框
    public static void hideLoading() {
        ApiClient.hideProgress();
    }

    /**
     * 设置状态栏颜色
     *
     * @param hex      颜色，"" 不改变颜色
     * @param darkIcon 状态栏文字图标是否为深色
     */
    public static void setStatusBarColor(Activity activity, String hex, boolean darkIcon) {
        // Status bar colour needs Lollipop or newer. On older devices, or with no activity,
        // nothing changes.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (!TextUtils.isEmpty(hex)) {
            // The window must draw system bar backgrounds for setStatusBarColor to take effect.
            // Color.parseColor accepts forms such as "#1A1A1A" and throws IllegalArgumentException
            // on text it cannot parse.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(hex));
        }
        // The light status bar flag exists from Marshmallow on. Setting it gives dark icons, and
        // clearing it gives light ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Read, change and write back, so the other system UI flags already on the decor view
            // are kept.
            int flags = decorView.getSystemUiVisibility();
            if (darkIcon) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void setStatusBarColor(android.support.v4.app.Fragment fragment, String hex, boolean darkIcon) {
        // getActivity() returns null for a detached fragment, and the activity overload then does
        // nothing.
        setStatusBarColor(fragment.getActivity(), hex, darkIcon);
    }

    /**
     * 按屏幕宽度设置图片大小
     *
     * @param columns 一行的个数
     * @param ratio   高宽比
     */
    public static void setImageRatio(Context context, View view, int columns, double ratio) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Columns of zero or less count as one. Example: a screen 1080 px wide, 3 columns and
        // ratio 0.75 give 360 by 270, with the height cast down to an int.
        int width = dm.widthPixels / (columns > 0 ? columns : 1);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached to a parent may have no layout params, so new ones are created.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, (int) (width * ratio));
        } else {
            params.width = width;
            params.height = (int) (width * ratio);
        }
        view.setLayoutParams(params);
    }

    // 设置窗口背景透明度（弹窗时变暗）
    public static void setBackgroundAlpha(float alpha, Context context) {
        // Only an Activity has a window to change, so any other context is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        // Below full opacity the dim flag is set. At 1 or above it is cleared, so the screen
        // behind returns to normal.
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the params take effect only once they are written back to the window.
        window.setAttributes(params);
    }
}
