/*
 * Binds ZsRank items to one of two row layouts chosen by isGrid and caches the row's views in a
 * ViewHolder stored as its tag. In grid mode it sets the name and loads a thumbnail with Glide. In
 * list mode it sets the name and the description. isGrid should stay fixed once rows exist, since
 * recycled views keep the layout they were first inflated with.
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
import com.zallano.mobile.bean.ZsRank;

import java.util.List;

import app.util.ImageUrls;

/**
 * Ranks. isGrid true: a grid cell with the cover and the name (company tab); false: a list row
 * with the name and the description (company detail).
 */
public class RankAdapter extends BaseAdapter {
    public Context context;
    public List<ZsRank> ranks;
    public boolean isGrid;

    public RankAdapter(Context context, List<ZsRank> ranks, boolean isGrid) {
        this.context = context;
        this.ranks = ranks;
        this.isGrid = isGrid;
    }

    @Override
    public int getCount() {
        return ranks.size();
    }

    @Override
    public Object getItem(int position) {
        return ranks.get(position);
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
            // All three lookups run once per inflation in either mode. If an id is absent from the
            // chosen layout, that holder field stays null, and the mode branch below never touches
            // the field the current mode leaves out.
            convertView = LayoutInflater.from(context).inflate(
                    isGrid ? R.layout.item_main_rank_grid : R.layout.item_main_rank, parent, false);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.desText = (TextView) convertView.findViewById(R.id.tv_des);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ZsRank rank = ranks.get(position);
        holder.nameText.setText(rank.getName());
        if (isGrid) {
            // Glide replaces whatever image the recycled cell held, and the launcher icon shows
            // until the thumbnail loads.
            Glide.with(context).load(ImageUrls.getThumbUrl(rank.getCover_image()))
                    .placeholder(R.drawable.ic_launcher).into(holder.coverImage);
        } else {
            // A null description is shown as empty text.
            holder.desText.setText(rank.getDescription() == null ? "" : rank.getDescription());
        }
        return convertView;
    }

    private class ViewHolder {
        public ImageView coverImage;
        public TextView nameText;
        public TextView desText;
    }
}
