/*
 * Connects CertificationApplyActivity to its layout. The constructor looks up the three
 * certification rows, stores them in the activity's fields, and routes their clicks and the back
 * button's click to the activity's onClick through debouncing listeners. Each clickable view is
 * also kept in a private field so unbind can later detach its listener and drop the references.
 * After unbind, the binding cannot be used again.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CertificationApplyActivity_ViewBinding implements Unbinder {
    private CertificationApplyActivity target;

    private View view2131230880;
    private View view2131231455;
    private View view2131231610;
    private View view2131231662;

    @UiThread
    public CertificationApplyActivity_ViewBinding(CertificationApplyActivity target) {
        // The binding uses the window's decor view as its root, so the content view must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationApplyActivity_ViewBinding(final CertificationApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent, so the layout
        // must contain every bound id.
        view = Utils.findRequiredView(source, R.id.ll_agency, "field 'llAgency' and method 'onClick'");
        target.llAgency = Utils.castView(view, R.id.ll_agency, "field 'llAgency'", LinearLayout.class);
        view2131231455 = view;
        // DebouncingOnClickListener suppresses taps that arrive before its reset runs. The
        // activity's own isInvalidClick check is applied on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_merchant, "field 'llMerchant' and method 'onClick'");
        target.llMerchant = Utils.castView(view, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        view2131231610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onClick'");
        target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        view2131231662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CertificationApplyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target has already
        // been cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAgency = null;
        target.llMerchant = null;
        target.llOther = null;

        // Removing the listeners stops the views from calling into the activity once it is gone.
        view2131231455.setOnClickListener(null);
        view2131231455 = null;
        view2131231610.setOnClickListener(null);
        view2131231610 = null;
        view2131231662.setOnClickListener(null);
        view2131231662 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
    }
}
