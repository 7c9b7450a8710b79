/*
 * Stand-in for AMap search's Inputtips (com.amap.api.services, not served). There is no search
 * server here: tips are the places of com.nordelin.stub.Places whose title or address holds the
 * typed text (in the query's city when limited), answered on the main thread with code 1000.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.nordelin.stub.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        for (Places.Place p : Places.all()) {
            if (keyword.isEmpty() || !(p.title.contains(keyword) || p.address.contains(keyword))) continue;
            if (query.cityLimit && !p.inCity(query.city)) continue;
            tips.add(new Tip(p.title, p.adCode, "", new LatLonPoint(p.lat, p.lng), p.street()));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}
