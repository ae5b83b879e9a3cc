/*
 * Handles a tap on one grid tile: a delete tap reports the position, and an image tap reports an
 * add request only when that position holds the empty add marker.
 */
package app.cart.adapter;

import android.view.View;

// 九宫格图片点击事件：添加按钮或删除图片
public class ImageGridClickListener implements View.OnClickListener {
    public final ImageGridAdapter adapter;
    public final int position;
    public final boolean delete;

    public ImageGridClickListener(ImageGridAdapter adapter, int position, boolean delete) {
        this.adapter = adapter;
        this.position = position;
        this.delete = delete;
    }

    @Override
    public void onClick(View v) {
        if (delete) {
            adapter.listener.onDeleteClick(position);
        } else if (adapter.paths.get(position).equals("")) {
            adapter.listener.onAddClick();
        }
    }
}
