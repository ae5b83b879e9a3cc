/*
 * Lists images one per row, each an ImageView from item_main_image filled by Glide from the URL
 * that ImageUrls.getNormalUrl builds out of the stored path.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;

import java.util.List;

import app.util.ImageUrls;

/**
 * One picture a row, full width. The items are image paths on the static host.
 */
public class ImageListAdapter extends BaseAdapter {
    public Context context;
    public List<String> images;

    public ImageListAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // No holder is kept; the image view is looked up again on every bind, and a reused row
        // simply gets a new Glide load into the same view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_image, parent, false);
        }
        imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        Glide.with(context).load(ImageUrls.getNormalUrl(images.get(position))).into(imageView);
        return convertView;
    }
}
