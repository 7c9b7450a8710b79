/*
 * Clusters map points by their distance on screen and shows each cluster as one marker. When the
 * camera stops or updateClusters is called, the caller's item list and the current projection are
 * captured. Clusters and their icons are then built on one background thread, and the result is
 * posted to the main thread, which removes the old markers and adds the new ones. A generation
 * counter lets only the newest run reach the map. Taps on markers that carry a Cluster go to the
 * click listener, and onDestroy stops the worker and clears the markers.
 */
package com.nordelin.tjmy.mvp.model.entity.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 地图聚合图层：把屏幕上相距不到 clusterSize 像素的点聚成一个 marker。
 * 地图移动结束或 updateClusters() 时重新聚合；聚合与绘制在后台线程，marker 在主线程放到地图上。
 * 点的列表由调用方持有，改动后调用 updateClusters()。
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap mAMap;
    /**
     * The caller's own list; it is only read here and is copied at the start of each run.
     */
    private final List<? extends ClusterItem> mClusterItems;
    private final int mClusterSize;//聚合范围（像素）
    private final Context mContext;
    /**
     * Clusters now on the map; changed only in the main-thread post of updateClusters and in
     * clearMarkers.
     */
    private final List<Cluster> mClusters = new ArrayList<>();
    /**
     * A single worker thread, so runs execute one at a time in the order they were submitted.
     */
    private final ExecutorService mCalculator = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;
    /**
     * Example: two quick calls take generations 1 and 2; when run 1's result reaches the main
     * thread mGeneration is already 2, so that result is dropped and only run 2 draws.
     */
    private int mGeneration;//每次聚合加一，丢弃过时的结果
    private boolean mDestroyed;

    public ClusterOverlay(AMap amap, List<? extends ClusterItem> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        mClusterItems = clusterItems;
        // Values below 1 become 1, so a size of 0 still merges points less than one pixel apart
        // instead of never merging anything.
        mClusterSize = Math.max(clusterSize, 1);
        mContext = context;
        // Registration happens at once, but nothing is drawn until the camera first finishes
        // moving or updateClusters is called.
        mAMap.addOnCameraChangeListener(this);
        mAMap.setOnMarkerClickListener(this);
    }

    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    /**
     * 按当前视野重新聚合全部点
     */
    public void updateClusters() {
        // After onDestroy the executor is shut down, so this return keeps a late call from
        // submitting work to it.
        if (mDestroyed) return;
        // Incremented before the work is queued, so any run already in flight sees a newer value
        // when its result arrives.
        final int generation = ++mGeneration;
        // Snapshot taken on the calling thread, so later changes to the caller's list do not
        // affect this run; they need another updateClusters call.
        final List<ClusterItem> items = new ArrayList<>(mClusterItems);
        // Projection taken now, so clustering matches the camera at the moment of the call.
        final Projection projection = mAMap.getProjection();
        mCalculator.execute(() -> {
            List<Cluster> clusters = calculate(items, projection, mClusterSize);
            // Icons are drawn here on the worker thread, one per cluster in the same order, so
            // index i of icons belongs to index i of clusters.
            List<BitmapDescriptor> icons = new ArrayList<>();
            for (Cluster cluster : clusters) {
                icons.add(render(cluster));
            }
            mMainHandler.post(() -> {
                // Stops if the overlay was destroyed or a newer run has started since this one.
                if (mDestroyed || generation != mGeneration) return;
                // Old markers are removed before new ones are added, so a cluster is not shown
                // twice.
                clearMarkers();
                for (int i = 0; i < clusters.size(); i++) {
                    Cluster cluster = clusters.get(i);
                    // The 0.5 anchor centers the icon on the cluster's center point.
                    Marker marker = mAMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(cluster.getCenterLatLng()).icon(icons.get(i)));
                    // Stores the cluster on the marker so onMarkerClick can get it back.
                    marker.setObject(cluster);
                    cluster.setMarker(marker);
                    mClusters.add(cluster);
                }
            });
        });
    }

    /**
     * 依次取点：落在已有聚合点 clusterSize 像素以内的并入该点，否则自成新的聚合点
     */
    static List<Cluster> calculate(List<ClusterItem> items, Projection projection, int clusterSize) {
        // Greedy and order-dependent: each item joins the first existing cluster, in creation
        // order, whose center is near enough, even if a later one is closer, and centers never
        // move. Example with clusterSize 100: A at (0,0) starts a cluster; B at (60,80) is exactly
        // 100 away, not less, so it starts a second; C at (30,40) is 50 from A and joins A.
        List<Cluster> clusters = new ArrayList<>();
        // Screen points of the cluster centers, kept at the same index as their cluster.
        List<Point> centers = new ArrayList<>();
        for (ClusterItem item : items) {
            // Items without a position are skipped and appear in no cluster.
            if (item.getClusterPosition() == null) continue;
            Point p = projection.toScreenLocation(item.getClusterPosition());
            Cluster target = null;
            for (int i = 0; i < clusters.size(); i++) {
                Point c = centers.get(i);
                double dx = p.x - c.x, dy = p.y - c.y;
                // Strictly less than clusterSize; a point exactly at that distance starts its own
                // cluster.
                if (Math.sqrt(dx * dx + dy * dy) < clusterSize) {
                    target = clusters.get(i);
                    break;
                }
            }
            if (target == null) {
                // The new cluster's center is this item's own map position, so the first item
                // decides where the cluster sits.
                target = new Cluster(item.getClusterPosition());
                clusters.add(target);
                centers.add(p);
            }
            target.addClusterItem(item);
        }
        return clusters;
    }

    /**
     * Uses the custom renderer's view when a renderer is set and returns non-null; otherwise
     * builds a default label showing the item count.
     */
    private BitmapDescriptor render(Cluster cluster) {
        View view = mClusterRender == null ? null : mClusterRender.getRenderedView(mContext, cluster);
        if (view == null) {
            TextView textView = new TextView(mContext);
            textView.setText(String.valueOf(cluster.getClusterCount()));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(Color.parseColor("#3b8cf5"));
            // Padding in pixels: 12 left and right, 6 top and bottom.
            textView.setPadding(12, 6, 12, 6);
            view = textView;
        }
        // Turns the view into a marker icon bitmap.
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Removes every placed marker from the map and then forgets the clusters.
     */
    private void clearMarkers() {
        for (Cluster cluster : mClusters) {
            if (cluster.getMarker() != null) cluster.getMarker().remove();
        }
        mClusters.clear();
    }

    /**
     * 当前地图上的聚合点
     */
    public List<Cluster> getClusters() {
        // Returns the live list, which is cleared and refilled on each main-thread update.
        return mClusters;
    }

    /**
     * Left empty so clustering runs only when movement ends, not during it.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        updateClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns false when there is no listener or the marker carries no Cluster, leaving the
        // tap to other handling.
        if (mClusterClickListener == null || !(marker.getObject() instanceof Cluster)) return false;
        mClusterClickListener.onClick(marker, ((Cluster) marker.getObject()).getClusterItems());
        return true;
    }

    public void onDestroy() {
        // Set first so that a result already posted to the main thread is ignored.
        mDestroyed = true;
        // Interrupts a running computation and drops any queued runs.
        mCalculator.shutdownNow();
        clearMarkers();
    }
}
