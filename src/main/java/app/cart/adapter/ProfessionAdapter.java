/*
 * Displays a mixed list whose element type picks the row: ZsProfessionCate elements become a block
 * with the category name and a grid of its professions, and any other element is cast to
 * ZsSchoolProfession and bound by SchoolProfessionAdapter.bindRow. The two view types keep
 * recycled views matched to the layout they came from. In a category block, the grid gets a
 * FollowListAdapter and a ProfessionGridItemClickListener built from the same profession list.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.ZsProfessionCate;
import com.zallano.mobile.bean.ZsSchoolProfession;
import com.zallano.mobile.view.ExpandGridView;

import java.util.List;

/**
 * Profession list of two kinds: category blocks (ZsProfessionCate, the profession tab) with a grid
 * of their professions, and one school's profession rows (ZsSchoolProfession, the school page).
 */
public class ProfessionAdapter extends BaseAdapter {
    public static final int TYPE_CATE = 0;
    public static final int TYPE_SCHOOL_PROFESSION = 1;

    public Context context;
    /**
     * Each element must be a ZsProfessionCate or a ZsSchoolProfession, or the cast in getView
     * fails.
     */
    public List<?> items;

    public ProfessionAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a ZsProfessionCate counts as a school profession row.
        return items.get(position) instanceof ZsProfessionCate ? TYPE_CATE : TYPE_SCHOOL_PROFESSION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_SCHOOL_PROFESSION) {
            // School rows are built by a static helper, which receives the convertView the list
            // reuses for this type.
            return SchoolProfessionAdapter.bindRow(context, (ZsSchoolProfession) items.get(position), convertView, parent);
        }
        CateHolder holder;
        if (convertView == null) {
            holder = new CateHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profession_cate, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.tv_cate_name);
            holder.grid = (ExpandGridView) convertView.findViewById(R.id.gv_profession);
            convertView.setTag(holder);
        } else {
            holder = (CateHolder) convertView.getTag();
        }
        ZsProfessionCate cate = (ZsProfessionCate) items.get(position);
        holder.name.setText(cate.getName());
        // A new adapter and click listener are made on every bind, so a recycled block always
        // shows the category at this position.
        holder.grid.setAdapter(new FollowListAdapter(context, cate.getProfessionList()));
        holder.grid.setOnItemClickListener(new ProfessionGridItemClickListener(context, cate.getProfessionList()));
        return convertView;
    }

    private class CateHolder {
        public TextView name;
        public ExpandGridView grid;
    }
}
