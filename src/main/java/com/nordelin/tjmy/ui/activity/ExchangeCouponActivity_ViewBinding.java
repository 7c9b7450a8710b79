/*
 * Binds ExchangeCouponActivity to its layout. The constructor stores the coupon EditText on the
 * activity and gives the back and exchange views debouncing listeners. Both listeners call the
 * activity's onClick. unbind must be called once: it clears the field and removes both listeners,
 * and a repeat call throws.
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

public class ExchangeCouponActivity_ViewBinding implements Unbinder {

    private ExchangeCouponActivity target;

    private View btnBackView;
    private View tvExchangeView;

    @UiThread
    public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
        // The decor view is the lookup root, so every id is searched in the whole window once the
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
        this.target = target;

        View view;
        // Fails with IllegalStateException at bind time if et_coupon_num is absent or is not an
        // EditText.
        target.etCouponNum = Utils.findRequiredViewAsType(source, R.id.et_coupon_num, "field 'etCouponNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_exchange only triggers onClick and has no field on the activity.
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
        ExchangeCouponActivity target = this.target;
        // The null check on target is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCouponNum = null;

        // Clearing the listeners releases the activity they captured.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
    }
}
