/*
 * A full-screen viewer: one ImageView on a black, no-title theme, loaded by Glide from a URL.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One image at full size on a black screen; a tap closes it.
 */
public class ImageDialog extends Dialog implements View.OnClickListener {

    public ImageView imageView;

    public ImageDialog(Context context, String url) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER scales the whole image to fit inside the view and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(this);
        setContentView(imageView);
        // Glide loads the image asynchronously, so the black background shows until it arrives.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void onClick(View v) {
        // The image view fills the screen, so a tap anywhere closes the dialog.
        dismiss();
    }
}
