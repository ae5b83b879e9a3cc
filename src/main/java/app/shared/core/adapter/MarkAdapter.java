/*
 * List adapter that shows each CpCompanyMark as one row with its name and description, inflated
 * from item_company_mark. It holds the caller's list by reference, so changes to that list appear
 * after notifyDataSetChanged.
 */
package app.shared.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.CpCompanyMark;

import java.util.List;

/**
 * Rows of a company's marks: name and description.
 */
public class MarkAdapter extends BaseAdapter {
    public Context context;
    public List<CpCompanyMark> marks;

    public MarkAdapter(Context context, List<CpCompanyMark> marks) {
        this.context = context;
        this.marks = marks;
    }

    @Override
    public int getCount() {
        return marks.size();
    }

    @Override
    public Object getItem(int position) {
        return marks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a non-null convertView is reused, and both texts are overwritten so
        // no old values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_mark, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(marks.get(position).getName());
        ((TextView) convertView.findViewById(R.id.tv_des)).setText(marks.get(position).getDescription());
        return convertView;
    }
}
