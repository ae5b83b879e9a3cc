// Stand-in for the AMap search SDK (com.amap.api.services): input tips from the stand-in's place table
// (core.PoiTable): up to 10 places whose name, address, type or district contain the text, in the query's
// city when it is limited to it; to the listener on the main thread with code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    final InputtipsQuery query;
    InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (PoiTable.Row row : PoiTable.rows()) {
            if (tips.size() >= 10) {
                break;
            }
            if (keyword.isEmpty() || !PoiTable.matchesKeyword(row, keyword)
                    || query.cityLimit && !PoiTable.inCity(row, query.city)) {
                continue;
            }
            Tip tip = new Tip();
            tip.name = row.name;
            tip.district = row.province + (row.city.equals(row.province) ? "" : row.city) + row.district;
            tip.address = row.address;
            tip.point = new LatLonPoint(row.latitude, row.longitude);
            tips.add(tip);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
