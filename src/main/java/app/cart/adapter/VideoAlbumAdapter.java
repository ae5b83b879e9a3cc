/*
 * Shows local video files from a list of path strings. Each row gets a preview that Glide loads
 * from the file URI, plus the file's name. No holder is kept, so both views are looked up on every
 * bind.
 */
package app.cart.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;

import java.io.File;
import java.util.List;

import app.util.ToastUtil;

/**
 * 相册视频：封面及文件名
 */
public class VideoAlbumAdapter extends BaseAdapter {

    public Context context;
    public List<String> paths;

    public VideoAlbumAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_album, parent, false);
        }
        ImageView thumb = (ImageView) convertView.findViewById(R.id.iv_video_thumb);
        TextView name = (TextView) convertView.findViewById(R.id.tv_video_name);
        // Sizes the thumbnail through ToastUtil.setImageRatio with the arguments 3 and 1.0 on
        // every bind, before the image is loaded.
        ToastUtil.setImageRatio(context, thumb, 3, 1.0);
        // The File is used only to build the URI and to read the last path segment, so
        // "/sdcard/DCIM/clip.mp4" shows as "clip.mp4".
        File file = new File(paths.get(position));
        Glide.with(context).load(Uri.fromFile(file)).into(thumb);
        name.setText(file.getName());
        return convertView;
    }
}
