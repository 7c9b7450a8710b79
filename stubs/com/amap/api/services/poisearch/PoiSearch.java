/*
 * Stand-in for AMap search's PoiSearch (com.amap.api.services, not served). There is no search
 * server here: it searches the places of com.nordelin.stub.Places (the located place and those
 * the settings add), by keyword in title or address, city, and bound (within the radius, nearest
 * first), pages them, and answers on the main thread with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.nordelin.stub.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String type;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        /** Keyword and type may be empty; city is a name or code, empty for anywhere. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 is taken as the first page too. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /** Places within radius metres of center. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<Places.Place> found = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (Places.Place p : Places.all()) {
            if (!keyword.isEmpty() && !p.title.contains(keyword) && !p.address.contains(keyword)) continue;
            if (!p.inCity(query.city)) continue;
            if (bound != null && distance(p) > bound.radius) continue;
            found.add(p);
        }
        if (bound != null) {
            Collections.sort(found, Comparator.comparingDouble(this::distance));
        }
        int page = Math.max(query.pageNum, 1);
        int from = Math.min((page - 1) * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        ArrayList<PoiItem> items = new ArrayList<>();
        for (Places.Place p : found.subList(from, to)) {
            PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.title, p.street());
            item.setCityName(p.city);
            item.setAdName(p.district);
            item.setAdCode(p.adCode);
            items.add(item);
        }
        return items;
    }

    private double distance(Places.Place p) {
        return Places.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lng);
    }
}
