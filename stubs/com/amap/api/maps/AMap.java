/*
 * Stand-in for AMap maps' AMap controller (com.amap.api.maps, not served): keeps the camera of its
 * MapView, tells the camera listeners of every change and the load listener once the view is laid
 * out, and with my-location on (type 1) moves the camera to where com.nordelin.stub.Places puts
 * this machine. It keeps the markers placed on it, projects them to the view and hands a tap on
 * one to the marker click listener.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.nordelin.stub.Places;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private OnMapLoadedListener loadedListener;
    private boolean loaded;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);

    AMap(MapView view) {
        this.view = view;
    }

    static float clampZoom(float zoom) {
        return Math.max(3, Math.min(20, zoom));
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loaded && listener != null) {
            listener.onMapLoaded();
        }
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            if (loadedListener != null) {
                loadedListener.onMapLoaded();
            }
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, view.getWidth(), view.getHeight());
        view.invalidate();
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
            l.onCameraChange(camera);
        }
        for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
            l.onCameraChangeFinish(camera);
        }
    }

    /** Moves at once; there is no animation to wait for. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    /** Places a mark that the view draws until it is removed. */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, m -> {
            markers.remove(m);
            view.postInvalidate();
        });
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap at view pixel (x, y): the topmost marker whose image covers it is clicked. */
    boolean tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getIcon() == null) continue;
            android.graphics.Point p = projection.toScreenLocation(m.getPosition());
            float left = p.x - m.getAnchorU() * m.getIcon().getWidth();
            float top = p.y - m.getAnchorV() * m.getIcon().getHeight();
            if (x >= left && x <= left + m.getIcon().getWidth() && y >= top && y <= top + m.getIcon().getHeight()) {
                return markerClickListener != null && markerClickListener.onMarkerClick(m);
            }
        }
        return false;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled && myLocationStyle.getMyLocationType() == 1 && Places.failure() == null) {
            Places.Place here = Places.located();
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(here.lat, here.lng)));
        }
        view.invalidate();
    }

    LatLng myLocation() {
        if (!myLocationEnabled || Places.failure() != null) {
            return null;
        }
        Places.Place here = Places.located();
        return new LatLng(here.lat, here.lng);
    }
}
