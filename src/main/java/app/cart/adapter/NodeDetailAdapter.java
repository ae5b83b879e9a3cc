/*
 * Lists content sections, each with an optional heading, its body text and a column of pictures
 * built at bind time. Picture paths come from CategoryUtils.format on the section's image field;
 * each becomes an ImageView of full width and 180 dp height with an 8 dp top margin, loaded by
 * Glide. Every picture carries a NodeImageClickListener holding the whole list and its own index,
 * and both that listener and Glide use the activity field rather than context.
 */
package app.cart.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.NodeDetail;

import java.util.List;

import app.util.CategoryUtils;
import app.util.DensityUtils;
import app.util.ImageUrls;

/**
 * Sections of a description page: a heading, its text and its picture; the picture opens the
 * photo viewer.
 */
public class NodeDetailAdapter extends BaseAdapter {
    public Context context;
    public List<NodeDetail> nodes;
    public Activity activity;

    public NodeDetailAdapter(Context context, List<NodeDetail> nodes, Activity activity) {
        this.context = context;
        this.nodes = nodes;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_node_detail, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
            holder.imageLayout = (LinearLayout) convertView.findViewById(R.id.ll_images);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NodeDetail node = nodes.get(position);
        holder.titleText.setText(node.getTitle());
        // A null or empty heading hides the title; visibility is set on every bind so a reused row
        // keeps nothing from an earlier section.
        holder.titleText.setVisibility(node.getTitle() == null || node.getTitle().equals("") ? View.GONE : View.VISIBLE);
        holder.contentText.setText(node.getContent());

        // Rows are recycled, so the pictures are rebuilt for every bind.
        holder.imageLayout.removeAllViews();
        // When format returns an empty list, no pictures are added and the container is hidden
        // below.
        List<String> images = CategoryUtils.format(node.getImage());
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 180));
            params.topMargin = DensityUtils.dp2px(context, 8);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener gets the same list object and the index i, so the viewer opens at the
            // tapped picture.
            imageView.setOnClickListener(new NodeImageClickListener(activity, images, i));
            Glide.with(activity).load(ImageUrls.getNormalUrl(images.get(i))).into(imageView);
            holder.imageLayout.addView(imageView);
        }
        holder.imageLayout.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class ViewHolder {
        public TextView titleText;
        public TextView contentText;
        public LinearLayout imageLayout;
    }
}
