// Stand-in for the yuyh ImageSelector library (com.yuyh.library.imgsel): opens the picker list
// (ui.ISListActivity) or the camera (ui.ISCameraActivity) for a result from an Activity or a Fragment; the
// picked paths come back as an ArrayList<String> under the extra "result".
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISCameraActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

public class ISNav {

    static final ISNav INSTANCE = new ISNav();

    ImageLoader imageLoader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader loader) {
        imageLoader = loader;
    }

    public void displayImage(Context context, String path, ImageView imageView) {
        if (imageLoader != null) {
            imageLoader.displayImage(context, path, imageView);
        }
    }

    public void toListActivity(Object source, ISListConfig config, int requestCode) {
        Context context = contextOf(source);
        Intent intent = new Intent(context, ISListActivity.class).putExtra("config", config);
        startForResult(source, intent, requestCode);
    }

    public void toCameraActivity(Object source, ISCameraConfig config, int requestCode) {
        Context context = contextOf(source);
        Intent intent = new Intent(context, ISCameraActivity.class).putExtra("config", config);
        startForResult(source, intent, requestCode);
    }

    static Context contextOf(Object source) {
        if (source instanceof Activity) {
            return (Activity) source;
        } else if (source instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) source).getActivity();
        } else if (source instanceof android.app.Fragment) {
            return ((android.app.Fragment) source).getActivity();
        }
        throw new IllegalArgumentException("source must be an Activity or a Fragment");
    }

    static void startForResult(Object source, Intent intent, int requestCode) {
        if (source instanceof Activity) {
            ((Activity) source).startActivityForResult(intent, requestCode);
        } else if (source instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) source).startActivityForResult(intent, requestCode);
        } else {
            ((android.app.Fragment) source).startActivityForResult(intent, requestCode);
        }
    }
}
