/*
 * Binds ZsSchoolProfession items to rows that mix school data from the nested school_info with the
 * profession's own study years and price. Views are cached in a ViewHolder set as the row tag.
 * Each bind reads the item at the position from the shared list and overwrites every field of the
 * row, so a recycled row shows only the current item.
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
import com.zallano.mobile.bean.ZsSchoolProfession;

import app.util.ImageUrls;

import java.util.List;

/**
 * Schools that offer one profession. Each item is a ZsSchoolProfession whose school is in
 * school_info; the row shows the school with this profession's years and tuition.
 */
public class SchoolListAdapter extends BaseAdapter {
    public Context context;
    public List<ZsSchoolProfession> schools;

    public SchoolListAdapter(Context context, List<ZsSchoolProfession> schools) {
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
        // The lookups run only when a row is first inflated; later binds take the holder back from
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profession_school, parent, false);
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.des = (TextView) convertView.findViewById(R.id.tv_des);
            holder.learn = (TextView) convertView.findViewById(R.id.tv_learn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZsSchoolProfession sp = schools.get(position);
        // Every getter below is called directly on this object, so school_info must be non-null
        // for each item.
        ZsSchool school = sp.getSchool_info();
        // The thumbnail URL comes from getThumbUrlOf, not the getThumbUrl used by the other
        // adapters, and no placeholder is set here.
        Glide.with(context).load(ImageUrls.getThumbUrlOf(school.getCover_image())).into(holder.cover);
        holder.name.setText(school.getName());
        // Joins city, funding type and study type with " | ", so parts A, B and C read "A | B |
        // C".
        holder.des.setText(school.getCity_name() + " | " + school.getFinance_type_des() + " | " + school.getStudy_type_des());
        // Joins the study years description and the price the same way, and concatenates the price
        // value as it is.
        holder.learn.setText(sp.getLearn_year_des() + " | " + sp.getLearn_price());
        return convertView;
    }

    private class ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView des;
        public TextView learn;
    }
}
