/*
 * Lists a school's ZsSchoolProfession rows and hands each bind to the static bindRow, so other
 * adapters can build the same row without an instance. When no view is recycled, bindRow inflates
 * item_school_profession and caches its three text views in a static ViewHolder stored as the tag.
 * It then writes the name, the years description and the price.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsSchoolProfession;

import java.util.List;

/**
 * Profession rows of one school: name, years and tuition.
 */
public class SchoolProfessionAdapter extends BaseAdapter {
    public Context context;
    public List<ZsSchoolProfession> professions;

    public SchoolProfessionAdapter(Context context, List<ZsSchoolProfession> professions) {
        this.context = context;
        this.professions = professions;
    }

    @Override
    public int getCount() {
        return professions.size();
    }

    @Override
    public Object getItem(int position) {
        return professions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Delegating keeps this list and every other caller of bindRow on one row format.
        return bindRow(context, professions.get(position), convertView, parent);
    }

    /**
     * Builds or refills one profession row; ProfessionAdapter shows school professions the same way.
     */
    public static View bindRow(Context context, ZsSchoolProfession sp, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A non-null convertView must have been built by bindRow, because its tag is cast to this
        // ViewHolder. A row from another layout would fail that cast with a ClassCastException.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_profession, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.learnYear = (TextView) convertView.findViewById(R.id.tv_learn_year);
            holder.learnPrice = (TextView) convertView.findViewById(R.id.tv_learn_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(sp.getName());
        holder.learnYear.setText(sp.getLearn_year_des());
        holder.learnPrice.setText(sp.getLearn_price());
        return convertView;
    }

    /**
     * It is static so that the static bindRow can create it.
     */
    private static class ViewHolder {
        public TextView name;
        public TextView learnYear;
        public TextView learnPrice;
    }
}
