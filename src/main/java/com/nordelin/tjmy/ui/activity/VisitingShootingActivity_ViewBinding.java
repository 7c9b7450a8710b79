/*
 * Binds the activity's annotated fields to views found in its layout and routes six clickable
 * views to its onClick method. The constructor looks up each required view by id and fails if one
 * is missing or has the wrong type. Each click listener forwards the clicked view to onClick.
 * unbind reverses this: it clears the fields, removes each listener and forgets the held views,
 * and it may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class VisitingShootingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private VisitingShootingActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View view2131232228;
    private View view2131230880;
    private View view2131232305;
    private View view2131231742;
    private View view2131232007;
    private View view2131231482;

    /**
     * Binds against the window's decor view, so the activity's content must already be set.
     */
    @UiThread
    public VisitingShootingActivity_ViewBinding(VisitingShootingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws when the id is missing from source or the view has another type, and its
     * message names the field or method.
     */
    @UiThread
    public VisitingShootingActivity_ViewBinding(final VisitingShootingActivity target, View source) {
        this.target = target;

        View view;
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        // The address view is both a field and a click target, so it is looked up once, cast, and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2131232228 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, then forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvShootingVersion = Utils.findRequiredViewAsType(source, R.id.tv_shooting_version, "field 'tvShootingVersion'", TextView.class);
        target.rgCalculationMode = Utils.findRequiredViewAsType(source, R.id.rg_calculation_mode, "field 'rgCalculationMode'", RadioGroup.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
        target.rlSiteNum = Utils.findRequiredViewAsType(source, R.id.rl_site_num, "field 'rlSiteNum'", RelativeLayout.class);
        target.etSiteNum = Utils.findRequiredViewAsType(source, R.id.et_site_num, "field 'etSiteNum'", EditText.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvTipsCalculation = Utils.findRequiredViewAsType(source, R.id.tv_tips_calculation, "field 'tvTipsCalculation'", TextView.class);
        target.tvTipsArea = Utils.findRequiredViewAsType(source, R.id.tv_tips_area, "field 'tvTipsArea'", TextView.class);
        target.tvCameraman = Utils.findRequiredViewAsType(source, R.id.tv_cameraman, "field 'tvCameraman'", TextView.class);
        // The other five clickable views are bound only as click targets and have no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view2131232305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shooting_type, "method 'onClick'");
        view2131231742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
        view2131232007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cameraman, "method 'onClick'");
        view2131231482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called once: a second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        VisitingShootingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later call fails fast while the resets below work on the local copy.
        this.target = null;

    // Drops the activity's view references so the views are no longer reachable through it after
    // unbinding.
    target.etPhoneNum = null;
    target.tvAddress = null;
    target.etDescription = null;
    target.etName = null;
    target.tvShootingVersion = null;
    target.rgCalculationMode = null;
    target.rlArea = null;
    target.etArea = null;
    target.rlSiteNum = null;
    target.etSiteNum = null;
    target.tvDiscount = null;
    target.tvTipsCalculation = null;
    target.tvTipsArea = null;
    target.tvCameraman = null;

        // Detaches every listener, each of which holds the activity through target, then drops the
        // stored view.
        view2131232228.setOnClickListener(null);
        view2131232228 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232305.setOnClickListener(null);
        view2131232305 = null;
        view2131231742.setOnClickListener(null);
        view2131231742 = null;
        view2131232007.setOnClickListener(null);
        view2131232007 = null;
        view2131231482.setOnClickListener(null);
        view2131231482 = null;
    }
}
