/*
 * Backs a grid of picked local images for a post. Each entry of paths is either an empty string,
 * drawn as the add tile with no delete badge, or a file path loaded by Glide with a delete badge.
 * Taps on the image or the badge go to ImageGridClickListener, which reports them back through the
 * listener field. The adapter does not change paths itself.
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

import java.io.File;
import java.util.List;

import app.util.ToastUtil;

/**
 * 发帖九宫格图片。空路径 "" 是添加按钮，其余为本地图片，可删除
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * Callbacks for the grid; onDeleteClick receives the index in paths of the tapped tile.
     */
    public interface ImageGridListener {
        void onAddClick();

        void onDeleteClick(int index);
    }

    public Context context;
    public List<String> paths;
    public ImageGridListener listener;

    public ImageGridAdapter(Context context, List<String> paths, ImageGridListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        }
        // Rows are reused, so all state below is set on every call, not only when the row is
        // inflated.
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_image);
        ImageView deleteView = (ImageView) convertView.findViewById(R.id.iv_delete);
        // Called with 4 and 1.0, the same form ProductGridAdapter uses with its column count.
        ToastUtil.setImageRatio(context, imageView, 4, 1.0);
        // Entries must be non-null, because equals is called on them; the empty string alone marks
        // the add tile.
        if (paths.get(position).equals("")) {
            imageView.setImageResource(R.drawable.icon_add_image);
            deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(new File(paths.get(position))).into(imageView);
            deleteView.setVisibility(View.VISIBLE);
        }
        // New listeners are attached on every bind so that a recycled view reports its current
        // position, not the one it was first built for.
        imageView.setOnClickListener(new ImageGridClickListener(this, position, false));
        deleteView.setOnClickListener(new ImageGridClickListener(this, position, true));
        return convertView;
    }
}
