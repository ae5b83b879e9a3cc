/*
 * Binds each CpCompany to a row with a cover thumbnail, the name, a description line and the score
 * text. join builds the description and drops missing city, industry or scale values so no
 * separator is left dangling. getView swaps a null score for an empty string. Rows are inflated
 * once, and their four views are held in a ViewHolder stored as the tag.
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
import com.zallano.mobile.bean.CpCompany;

import java.util.List;

import app.util.ImageUrls;

/**
 * Company rows: cover, name, city / industry / scale and the score text.
 */
public class CompanyAdapter extends BaseAdapter {
    public Context context;
    public List<CpCompany> companies;

    public CompanyAdapter(Context context, List<CpCompany> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_company, parent, false);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.desText = (TextView) convertView.findViewById(R.id.tv_des);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CpCompany company = companies.get(position);
        holder.nameText.setText(company.getName());
        holder.desText.setText(join(company.getCity_name(), company.getIndustry(), company.getScale()));
        holder.scoreText.setText(company.getScore_des() == null ? "" : company.getScore_des());
        Glide.with(context).load(ImageUrls.getThumbUrl(company.getCover_image()))
                .placeholder(R.drawable.ic_launcher).into(holder.coverImage);
        return convertView;
    }

    /**
     * Joins the non-empty parts with " | " and skips nulls and empty strings. For ("CityA", "",
     * "Large") the first part is appended bare, the empty one is skipped and the third gets the
     * separator: "CityA | Large". With no non-empty parts the result is an empty string.
     */
    private String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.equals("")) {
                continue;
            }
            // The separator goes before a part only when something is already written, which keeps
            // it off both the front and the end.
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(part);
        }
        return sb.toString();
    }

    private class ViewHolder {
        public ImageView coverImage;
        public TextView nameText;
        public TextView desText;
        public TextView scoreText;
    }
}
