/*
 * Stand-in for AMap maps' MapView (com.amap.api.maps, not served): a plain view with no map tiles.
 * It draws a grid, the camera's centre and zoom, and this machine's location when shown, and hands
 * out its AMap controller. The lifecycle calls the app forwards are accepted.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Locale;

public class MapView extends View {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffe8efe0);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) {
            post(map::onLaidOut);
        }
    }

    /** A tap goes to the marker under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return map.tap(event.getX(), event.getY()) || super.onTouchEvent(event);
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        paint.setColor(0xffc8d4bc);
        int step = Math.max(w / 8, 1);
        for (int x = 0; x < w; x += step) canvas.drawLine(x, 0, x, h, paint);
        for (int y = 0; y < h; y += step) canvas.drawLine(0, y, w, y, paint);
        paint.setColor(Color.DKGRAY);
        LatLng c = map.camera.target;
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  z%.0f", c.latitude, c.longitude, map.camera.zoom),
                8, h - 8, paint);
        Projection projection = map.getProjection();
        for (Marker m : map.markers) {
            if (m.getIcon() == null) continue;
            Point p = projection.toScreenLocation(m.getPosition());
            canvas.drawBitmap(m.getIcon().getBitmap(), p.x - m.getAnchorU() * m.getIcon().getWidth(),
                    p.y - m.getAnchorV() * m.getIcon().getHeight(), null);
        }
        LatLng me = map.myLocation();
        if (me != null) {
            // Pixels per degree of longitude at this zoom; latitude is taken as the same scale.
            double scale = 256 * Math.pow(2, map.camera.zoom) / 360.0;
            float x = (float) (w / 2.0 + (me.longitude - c.longitude) * scale);
            float y = (float) (h / 2.0 - (me.latitude - c.latitude) * scale);
            paint.setColor(0xff2a7be4);
            canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
