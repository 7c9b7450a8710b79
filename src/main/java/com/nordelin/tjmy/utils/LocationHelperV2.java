/*
 * Runs one-shot AMap location requests and checks location permission. getLocation either answers
 * from the last successful fix or starts a fresh once-only client, kept in mClient so that a later
 * request or stopLocation can destroy it. Successful fixes are cached in mLastLocation for later
 * calls. smartRequestPermissions reports at once when any permission exists; otherwise it offers
 * the app's system settings page and parks the listener, which onActivityResult answers once the
 * host forwards its result. All state lives in the one shared instance.
 */
package com.nordelin.tjmy.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.nordelin.tjmy.SealsApplication;

/**
 * 高德单次定位：每次请求只回调一次；可用上次成功的定位结果；缺少定位权限时引导到系统设置打开。
 */
public class LocationHelperV2 {
    /**
     * 打开系统设置授予定位权限的请求码
     */
    public static final int REQUEST_CODE_PERMISSION_SETTING = 0x1F01;

    /**
     * allGranted needs both of these, and anyGranted needs just one.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface LocationListener {
        void onLocation(AMapLocation location);
    }

    /**
     * When the listener is of this type, failure reasons go to onFailure instead of a toast.
     */
    public interface FullLocationListener extends LocationListener {
        void onFailure(String errReason);
    }

    public interface SmartRequestPermissionsListener {
        /**
         * @param anyPermissionDenied 仍有未授予的权限（此时定位可能不准）
         */
        void onGranted(boolean anyPermissionDenied);

        void onRefused();
    }

    private static final LocationHelperV2 INSTANCE = new LocationHelperV2();

    /**
     * Client of the request still in flight, or null; only this client can be stopped.
     */
    private AMapLocationClient mClient;
    /**
     * Last fix whose error code was 0, which is reused when useCache is true.
     */
    private AMapLocation mLastLocation;
    /**
     * Set only when the user chooses to open settings, then read and cleared by onActivityResult;
     * a second request made before the return replaces the first listener.
     */
    private SmartRequestPermissionsListener mPendingPermissionListener;
    /**
     * Holds the application context, so the pending state does not keep an Activity alive.
     */
    private Context mPendingPermissionContext;

    private LocationHelperV2() {
    }

    /**
     * Puts a fix at a chosen place: its coordinates and title. Returns the same location.
     */
    public static AMapLocation moveTo(AMapLocation location, PoiItem poi) {
        // The given object is changed in place and returned, so passing in the cached
        // mLastLocation changes the cache too.
        location.setLatitude(poi.getLatLonPoint().getLatitude());
        location.setLongitude(poi.getLatLonPoint().getLongitude());
        location.setPoiName(poi.getTitle());
        return location;
    }

    public static LocationHelperV2 getInstance() {
        return INSTANCE;
    }

    /**
     * 定位一次
     *
     * @param needAddress   结果是否带地址、POI 与区域编码
     * @param showFailTip   失败时提示（listener 为 FullLocationListener 时交给它处理）
     * @param useCache      有上次成功的结果时直接用它
     */
    public void getLocation(boolean needAddress, boolean showFailTip, boolean useCache, LocationListener listener) {
        // A cached fix is reused only if an address is not needed or the cache already has one; a
        // fix cached by a needAddress=false call has a null address, so a later needAddress=true
        // call locates again.
        if (useCache && mLastLocation != null && (!needAddress || mLastLocation.getAddress() != null)) {
            listener.onLocation(mLastLocation);
            return;
        }
        // Any request still running is destroyed first, so only the newest request can deliver a
        // result.
        stopLocation();
        // The application context is used so the client does not hold an Activity.
        AMapLocationClient client = new AMapLocationClient(SealsApplication.getInstance());
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(needAddress));
        client.setLocationListener(location -> {
            // The client is once-only, so it is destroyed after its single callback.
            client.onDestroy();
            // A newer request may already have replaced mClient; without this check, a late
            // callback would null that newer client, and stopLocation could then no longer stop
            // it.
            if (mClient == client)
                mClient = null;
            // A null location or a non-zero error code is a failure and is never cached.
            if (location != null && location.getErrorCode() == 0) {
                mLastLocation = location;
                listener.onLocation(location);
            } else {
                String reason = location == null ? "定位失败" : location.getErrorInfo();
                // A FullLocationListener always takes the failure, so showFailTip has no effect
                // for it.
                if (listener instanceof FullLocationListener)
                    ((FullLocationListener) listener).onFailure(reason);
                else if (showFailTip)
                    ToastUtils.showShort("定位失败：" + reason);
            }
        });
        mClient = client;
        client.startLocation();
    }

    /**
     * 同 getLocation，失败原因交给 listener.onFailure
     */
    public void getLocationWithFullResult(boolean needAddress, boolean showFailTip, boolean useCache, FullLocationListener listener) {
        // The narrower parameter type makes sure every failure reaches onFailure rather than a
        // toast.
        getLocation(needAddress, showFailTip, useCache, listener);
    }

    /**
     * 停止进行中的定位，其结果不再回调
     */
    public void stopLocation() {
        if (mClient != null) {
            mClient.onDestroy();
            mClient = null;
        }
    }

    private static boolean allGranted(Context context) {
        for (String permission : PERMISSIONS)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    private static boolean anyGranted(Context context) {
        for (String permission : PERMISSIONS)
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
                return true;
        return false;
    }

    /**
     * 已有权限时直接 onGranted；否则询问是否去系统设置打开，结果在 onActivityResult 中回调
     */
    public void smartRequestPermissions(Activity activity, SmartRequestPermissionsListener listener) {
        // The component that starts the settings screen is the one whose onActivityResult must
        // forward the result here.
        smartRequestPermissions(activity, listener, intent -> activity.startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING));
    }

    public void smartRequestPermissions(Fragment fragment, SmartRequestPermissionsListener listener) {
        // requireContext throws when the fragment is not attached.
        smartRequestPermissions(fragment.requireContext(), listener, intent -> fragment.startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING));
    }

    private interface Starter {
        void start(Intent intent);
    }

    private void smartRequestPermissions(Context context, SmartRequestPermissionsListener listener, Starter starter) {
        // Every permission granted reports false, meaning nothing is missing.
        if (allGranted(context)) {
            listener.onGranted(false);
            return;
        }
        // Only one of fine or coarse granted still counts as granted, but reports true so the
        // caller knows accuracy may suffer.
        if (anyGranted(context)) {
            listener.onGranted(true);
            return;
        }
        // No runtime permission prompt is shown; with nothing granted, the user either refuses,
        // which calls onRefused, or goes to this app's details page in system settings. The dialog
        // cannot be cancelled, so one of its two buttons always runs.
        new AlertDialog.Builder(context)
                .setTitle("需要定位权限")
                .setMessage("请在设置中允许本应用使用定位")
                .setNegativeButton("取消", (dialog, which) -> listener.onRefused())
                .setPositiveButton("去设置", (dialog, which) -> {
                    mPendingPermissionListener = listener;
                    mPendingPermissionContext = context.getApplicationContext();
                    starter.start(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null)));
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 从系统设置返回后按当前权限回调 smartRequestPermissions 的 listener
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a return with nothing pending, are ignored, so a host can
        // forward every result here. resultCode and data are not read; permissions are checked
        // again instead.
        if (requestCode != REQUEST_CODE_PERMISSION_SETTING || mPendingPermissionListener == null)
            return;
        SmartRequestPermissionsListener listener = mPendingPermissionListener;
        Context context = mPendingPermissionContext;
        // Pending state is cleared before the callback, so a listener that starts a new request is
        // not wiped out.
        mPendingPermissionListener = null;
        mPendingPermissionContext = null;
        if (allGranted(context))
            listener.onGranted(false);
        else if (anyGranted(context))
            listener.onGranted(true);
        else
            listener.onRefused();
    }
}
