/*
 * Binds ZsSpecialist items to rows of photo, name, title and description, caching the four views
 * in a ViewHolder stored as the row tag. Each bind reads the item at the position from the shared
 * list and rewrites all four views. A null title or description is shown as empty text, and the
 * photo comes from a thumbnail URL loaded by Glide.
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
import com.zallano.mobile.bean.ZsSpecialist;

import java.util.List;

import app.util.ImageUrls;

/**
 * Specialist rows: photo, name with title, and the description.
 */
public class SpecialistListAdapter extends BaseAdapter {
    public Context context;
    public List<ZsSpecialist> specialists;

    public SpecialistListAdapter(Context context, List<ZsSpecialist> specialists) {
        this.context = context;
        this.specialists = specialists;
    }

    @Override
    public int getCount() {
        return specialists.size();
    }

    @Override
    public Object getItem(int position) {
        return specialists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflation does the findViewById lookups; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_specialist, parent, false);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.desText = (TextView) convertView.findViewById(R.id.tv_des);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ZsSpecialist specialist = specialists.get(position);
        holder.nameText.setText(specialist.getName());
        holder.titleText.setText(specialist.getTitle() == null ? "" : specialist.getTitle());
        holder.desText.setText(specialist.getDescription() == null ? "" : specialist.getDescription());
        // The load starts after the texts are set, and the launcher icon stays in the view until
        // the thumbnail arrives.
        Glide.with(context).load(ImageUrls.getThumbUrl(specialist.getCover_image()))
                .placeholder(R.drawable.ic_launcher).into(holder.coverImage);
        return convertView;
    }

    private class ViewHolder {
        public ImageView coverImage;
        public TextView nameText;
        public TextView titleText;
        public TextView desText;
    }
}
