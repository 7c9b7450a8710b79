/*
 * Stand-in for AMap location's AMapLocationClient (com.amap.api.location, not served). There is no
 * positioning engine here: a fix is where the settings of com.nordelin.stub.Places put this
 * machine, reported through the listener on the main thread; "amap.fail" makes it an error fix
 * (code 12) with that reason. Without once-only, a fix is repeated every 2 s until stopped.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nordelin.stub.Places;

public class AMapLocationClient {

    private static final long INTERVAL = 2000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, INTERVAL);
            }
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        AMapLocation l = new AMapLocation();
        String failure = Places.failure();
        if (failure != null) {
            l.setError(12, failure);
            return l;
        }
        Places.Place p = Places.located();
        l.setLatitude(p.lat);
        l.setLongitude(p.lng);
        if (option.needAddress) {
            l.set(p.address, p.province, p.city, p.cityCode, p.adCode);
            l.setPoiName(p.title);
        }
        return l;
    }
}
