/*
 * Binds ExchangeCouponResultActivity to its layout. The constructor stores the amount TextView on
 * the activity and attaches debouncing listeners to the continue and back views, which both call
 * onClick. onClick chooses the result by view id. unbind clears the field and both listeners, and
 * it must not be called twice.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ExchangeCouponResultActivity_ViewBinding implements Unbinder {

    private ExchangeCouponResultActivity target;

    private View tvContinueView;
    private View tvBackView;

    @UiThread
    public ExchangeCouponResultActivity_ViewBinding(ExchangeCouponResultActivity target) {
        // Looks views up from the decor view, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCouponResultActivity_ViewBinding(final ExchangeCouponResultActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_amount is missing or is not a TextView, so the activity never sees a null
        // amount view after binding.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // The continue and back views have no fields on the activity. They are kept here only so
        // that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.tv_continue, "method 'onClick'");
        tvContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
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
        ExchangeCouponResultActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;

        // Removing the listeners drops the views' references to the activity.
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
