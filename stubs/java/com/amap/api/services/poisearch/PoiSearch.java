// Stand-in for the AMap search SDK (com.amap.api.services): POI search over the stand-in's place table
// (core.PoiTable) by keyword, types ("|"-joined) and city, or around a point within a radius (optionally
// nearest first); the page asked for goes to the listener on the main thread with code 1000. Page numbers
// 0 and 1 both mean the first page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real SDK, which sends the query to the AMap service, this stub filters the local
 * place table and reports every search with code 1000.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String category;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radiusInMeters;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    final Query query;
    OnPoiSearchListener listener;
    SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs at once on the calling thread, unlike the real SDK's background request;
     * only the listener call is posted to the main thread.
     */
    public void searchPOIAsyn() {
        final PoiResult result = search();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    PoiResult search() {
        List<PoiTable.Row> found = new ArrayList<>();
        for (PoiTable.Row row : PoiTable.rows()) {
            if (!PoiTable.matchesKeyword(row, query.query) || !PoiTable.matchesType(row, query.category)) {
                continue;
            }
            if (bound != null) {
                if (PoiTable.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                        row.latitude, row.longitude) > bound.radiusInMeters) {
                    continue;
                }
            } else if (query.cityLimit && !PoiTable.inCity(row, query.city)) {
                continue;
            }
            found.add(row);
        }
        if (bound != null && bound.distanceSort) {
            found = PoiTable.byDistance(found, bound.center.getLatitude(), bound.center.getLongitude());
        }
        int size = Math.max(1, query.pageSize);
        int from = Math.max(0, query.pageNum - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i).toPoiItem());
        }
        return new PoiResult(query, page);
    }
}
