/*
 * Binds a list of Withdraw records to item_withdraw rows. getView reuses recycled rows through a
 * ViewHolder kept in each row's tag. It then rewrites every field of the row, because a reused row
 * still shows the record it was last bound to.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallano.mobile.R;
import com.zallano.mobile.bean.Withdraw;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Withdraw requests of the spreader: amount, time, account and state. status 0 waits for review,
 * 1 is paid, 2 is refused (reason shown).
 */
public class WithdrawAdapter extends BaseAdapter {
    public Context context;
    /**
     * The given list is stored, not copied, and getCount and getView read it directly. Changes to
     * it appear after notifyDataSetChanged.
     */
    public List<Withdraw> withdraws;

    public WithdrawAdapter(Context context, List<Withdraw> withdraws) {
        this.context = context;
        this.withdraws = withdraws;
    }

    @Override
    public int getCount() {
        return withdraws.size();
    }

    @Override
    public Object getItem(int position) {
        return withdraws.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids do not stay attached to a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated and its five
        // TextViews are cached in a holder on its tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // With attachToRoot set to false, the parent supplies layout params but the list
            // attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdraw, parent, false);
            holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_account);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.reasonText = (TextView) convertView.findViewById(R.id.tv_reason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Withdraw withdraw = withdraws.get(position);
        holder.moneyText.setText(withdraw.getMoney() + "元");
        holder.timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(withdraw.getCreated_time() * 1000L)));
        holder.accountText.setText("支付宝：" + withdraw.getPay_account() + "（" + withdraw.getPay_account_name() + "）");
        // Any status other than 1 or 2 falls to the last branch and shows the review text,
        // including unexpected values.
        if (withdraw.getStatus() == 1) {
            holder.statusText.setText("已打款");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.main));
        } else if (withdraw.getStatus() == 2) {
            holder.statusText.setText("未通过");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.grey));
        } else {
            holder.statusText.setText("审核中");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.font));
        }
        // The reason row shows only for refused requests with a non-empty reason. It is hidden
        // explicitly otherwise, because a recycled row may still have it visible from an earlier
        // refused record.
        if (withdraw.getStatus() == 2 && withdraw.getReason() != null && !withdraw.getReason().equals("")) {
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText("原因：" + withdraw.getReason());
        } else {
            holder.reasonText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the five TextViews of one inflated row, stored in that row's tag.
     */
    private class ViewHolder {
        public TextView moneyText;
        public TextView timeText;
        public TextView accountText;
        public TextView statusText;
        public TextView reasonText;
    }
}
