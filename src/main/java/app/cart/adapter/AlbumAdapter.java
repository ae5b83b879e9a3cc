/*
 * Supplies thumbnail cells for a list or grid of company photos and caps the count at
 * PREVIEW_COUNT unless showAll is set. getCount decides how many positions the host view asks for.
 * getView then loads each cell's thumbnail through Glide, using the URL that
 * ImageUrls.getThumbUrlOf builds from the photo's image field.
 */
package app.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallano.mobile.R;
import com.zallano.mobile.bean.CpCompanyPhoto;

import app.util.ImageUrls;

import java.util.List;

/**
 * Company photo cells. With showAll false (the detail page) only the first PREVIEW_COUNT photos
 * show; the album page passes true and shows them all.
 */
public class AlbumAdapter extends BaseAdapter {
    public static final int PREVIEW_COUNT = 3;

    public Context context;
    public List<CpCompanyPhoto> photos;
    public boolean showAll;

    public AlbumAdapter(Context context, List<CpCompanyPhoto> photos, boolean showAll) {
        this.context = context;
        this.photos = photos;
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        if (showAll) {
            return photos.size();
        }
        // With six photos and showAll false this returns min(6, 3) = 3, so the host only binds
        // positions 0 to 2; with two photos it returns 2.
        return Math.min(photos.size(), PREVIEW_COUNT);
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is, so inflation happens only when the host has no view to
        // offer.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_album, parent, false);
        }
        ImageView photo = (ImageView) convertView.findViewById(R.id.iv_photo);
        Glide.with(context).load(ImageUrls.getThumbUrlOf(photos.get(position).getImage())).into(photo);
        return convertView;
    }
}
