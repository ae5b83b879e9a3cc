/*
 * Binds each ZsSchool to a row with a cover thumbnail, the name, a description line and the score
 * text. Unlike the company rows, the description is a plain concatenation of three fields with
 * fixed " | " separators. Both separators therefore always appear, whatever the field values are.
 * Rows are inflated once, and their views are cached in a ViewHolder kept as the tag.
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
import com.zallano.mobile.bean.ZsSchool;

import app.util.ImageUrls;

import java.util.List;

/**
 * School rows: cover, name, "city | finance | study" and the score. Used by the school list,
 * search, followed schools, consult list and school rankings.
 */
public class ConsultAdapter extends BaseAdapter {
    public Context context;
    public List<ZsSchool> schools;

    public ConsultAdapter(Context context, List<ZsSchool> schools) {
        this.context = context;
        this.schools = schools;
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_consult, parent, false);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.des = (TextView) convertView.findViewById(R.id.tv_des);
            holder.score = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is fetched once and reused for all four fields of the row.
        ZsSchool school = schools.get(position);
        Glide.with(context).load(ImageUrls.getThumbUrlOf(school.getCover_image())).into(holder.cover);
        holder.name.setText(school.getName());
        // For city "X", finance "Public" and study "Full-time" this yields "X | Public |
        // Full-time".
        holder.des.setText(school.getCity_name() + " | " + school.getFinance_type_des() + " | " + school.getStudy_type_des());
        holder.score.setText(school.getScore_des());
        return convertView;
    }

    /**
     * Holds the row's four views so findViewById runs only on first inflation.
     */
    private class ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView des;
        public TextView score;
    }
}
