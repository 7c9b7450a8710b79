/*
 * Connects ReceivingDetailActivity's view fields and its click handling to a layout. The
 * constructor looks up each required view by id, stores it in the activity's package-visible
 * field, and sends the four buttons through debounced listeners to the activity's onClick. unbind
 * undoes this once: it nulls the activity's view fields and detaches the listeners, and a second
 * call throws IllegalStateException. The one-argument constructor searches the window's decor
 * view, so it must run after the content view is set.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PanoramaX5WebView;

public class ReceivingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private ReceivingDetailActivity target;

    /**
     * These four click views are kept only so unbind can remove their listeners.
     */
    private View btnBackView;
    private View btnFullscreenView;
    private View tvRejectView;
    private View tvReceiveView;

    @UiThread
    public ReceivingDetailActivity_ViewBinding(ReceivingDetailActivity target) {
        // Uses the whole window's decor view as the search root for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceivingDetailActivity_ViewBinding(final ReceivingDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
        target.rlPanoramaContainer = Utils.findRequiredViewAsType(source, R.id.rl_panorama_container, "field 'rlPanoramaContainer'", FrameLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.tvLatestReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_receive_time, "field 'tvLatestReceiveTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
        // run onClick twice, for example starting the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_fullscreen is sent to the same onClick as the other buttons, which switches on the
        // view id.
        view = Utils.findRequiredView(source, R.id.btn_fullscreen, "method 'onClick'");
        btnFullscreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
        tvRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receive, "method 'onClick'");
        tvReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceivingDetailActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail on the nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at the guard.
        this.target = null;

        target.ivUserIcon = null;
        target.tvUsername = null;
        target.mWebView = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.tagsRecyclerview = null;
        target.rlPanoramaContainer = null;
        target.ivCover = null;
        target.tvDeliveryTime = null;
        target.tvLatestReceiveTime = null;
        target.tvPrice = null;

        // Detaching the listeners drops the references from these views back to the activity
        // through the anonymous listener classes.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnFullscreenView.setOnClickListener(null);
        btnFullscreenView = null;
        tvRejectView.setOnClickListener(null);
        tvRejectView = null;
        tvReceiveView.setOnClickListener(null);
        tvReceiveView = null;
    }
}
