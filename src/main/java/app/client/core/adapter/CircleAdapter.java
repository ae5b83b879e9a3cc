/*
 * Binds ZsCircle items to rows of circle name, post count and member count, caching the views in a
 * ViewHolder stored as the row tag. Every bind rewrites all three texts from the item at that
 * position in the shared list.
 */
package app.client.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsCircle;

import java.util.List;

/**
 * Circle rows: name, post count and member count.
 */
public class CircleAdapter extends BaseAdapter {
    public Context context;
    public List<ZsCircle> circles;

    public CircleAdapter(Context context, List<ZsCircle> circles) {
        this.context = context;
        this.circles = circles;
    }

    @Override
    public int getCount() {
        return circles.size();
    }

    @Override
    public Object getItem(int position) {
        return circles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created and tagged only for a fresh row; a recycled row's tag must hold
        // this ViewHolder type.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_circle_name);
            holder.postNum = (TextView) convertView.findViewById(R.id.tv_post_num);
            holder.userNum = (TextView) convertView.findViewById(R.id.tv_user_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZsCircle circle = circles.get(position);
        holder.name.setText(circle.getCircle_name());
        // The count is followed by the Chinese word for posts with no space, so 12 becomes "12帖子".
        holder.postNum.setText(circle.getPost_num() + "帖子");
        // Members use the same format, so 30 becomes "30成员".
        holder.userNum.setText(circle.getUser_num() + "成员");
        return convertView;
    }

    private class ViewHolder {
        public TextView name;
        public TextView postNum;
        public TextView userNum;
    }
}
