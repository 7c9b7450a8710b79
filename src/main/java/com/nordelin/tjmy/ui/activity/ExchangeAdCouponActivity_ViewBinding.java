/*
 * Binds ExchangeAdCouponActivity to its layout. The constructor stores the coupon input on the
 * activity and attaches debouncing click listeners to the back and exchange views. Both listeners
 * forward to the activity's onClick, which tells them apart by id. unbind undoes this once: it
 * clears the field and both listeners, and it throws if called again.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ExchangeAdCouponActivity_ViewBinding implements Unbinder {

    private ExchangeAdCouponActivity target;

    private View btnBackView;
    private View tvExchangeView;

    @UiThread
    public ExchangeAdCouponActivity_ViewBinding(ExchangeAdCouponActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeAdCouponActivity_ViewBinding(final ExchangeAdCouponActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view is not an EditText.
        target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
        // btn_back has no field on the activity. Only its listener is set, and the view is kept
        // here for unbind.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
        tvExchangeView = view;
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
        ExchangeAdCouponActivity target = this.target;
        // A second unbind finds target already null and throws before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCouponNum = null;

        // The listeners hold the activity, so removing them lets these views drop it.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
    }
}
