/*
 * Wires AdWalletRechargeActivity's three text views and its two click targets from the layout.
 * Both the back and confirm buttons route to the activity's onClick through a debouncing listener.
 * unbind reverses all of it and may run once only.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdWalletRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings were already cleared.
     */
    private AdWalletRechargeActivity target;

    private View view2131230880;
    private View view2131232307;

    @UiThread
    public AdWalletRechargeActivity_ViewBinding(AdWalletRechargeActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdWalletRechargeActivity_ViewBinding(final AdWalletRechargeActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, and names the field in the message.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        // DebouncingOnClickListener suppresses a click that arrives right after another one,
        // before the main thread gets back to it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131232307 = view;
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
        AdWalletRechargeActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBalance = null;
        target.etAmount = null;
        target.tvTotalCost = null;

        // Removing listeners drops the anonymous classes that hold the activity.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232307.setOnClickListener(null);
        view2131232307 = null;
    }
}
