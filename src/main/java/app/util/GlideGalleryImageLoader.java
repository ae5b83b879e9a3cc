package app.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载器
 */
public class GlideGalleryImageLoader implements c.o.b.b.c.c_2 {

    @Override
    public void a(Context context, String path, ImageView imageView) {
        c.d.a.d_2.f(context).load(path).a(imageView);
    }
}
