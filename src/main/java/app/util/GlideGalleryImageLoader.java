/*
 * Lets the image-selector library draw images with Glide, loading each given path into the target
 * ImageView tied to the supplied context.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.common.ImageLoader;

/**
 * 图片加载器
 */
public class GlideGalleryImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
