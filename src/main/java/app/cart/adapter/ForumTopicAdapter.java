/*
 * Shows forum topics as rows with a cover thumbnail, a hashtag-style name and a discussion count.
 * getView puts '#' on both sides of the name and appends a fixed suffix to post_num. It loads the
 * cover with Glide and uses the launcher icon as placeholder. Rows are inflated once, and their
 * three views are cached in a ViewHolder kept as the tag.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.ForumTopic;

import java.util.List;

import app.util.ImageUrls;

/**
 * 话题列表
 */
public class ForumTopicAdapter extends BaseAdapter {

    /**
     * Holds the cover, name and count views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView num;
    }

    public Context context;
    public List<ForumTopic> topics;

    public ForumTopicAdapter(Context context, List<ForumTopic> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_topic, parent, false);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_topic_cover);
            holder.name = (TextView) convertView.findViewById(R.id.tv_topic_name);
            holder.num = (TextView) convertView.findViewById(R.id.tv_topic_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ForumTopic topic = topics.get(position);
        // A topic named Travel is shown as "#Travel#".
        holder.name.setText("#" + topic.getName() + "#");
        // post_num is concatenated with the suffix, so 25 posts give "25条讨论".
        holder.num.setText(topic.getPost_num() + "条讨论");
        // The placeholder fills the cover while the thumbnail loads.
        Glide.with(context).load(ImageUrls.getThumbUrlOf(topic.getCover_image()))
                .placeholder(R.drawable.ic_launcher)
                .into(holder.cover);
        return convertView;
    }
}
