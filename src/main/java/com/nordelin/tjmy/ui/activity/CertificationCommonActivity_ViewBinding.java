/*
 * Wires CertificationCommonActivity to its layout. The constructor assigns the title, the address
 * and name rows, the boundary view, the three text inputs and the image to the activity's fields.
 * It also routes the back and commit buttons to the activity's onClick through debouncing
 * listeners. unbind reverses this exactly once, nulling the fields and detaching both listeners.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CertificationCommonActivity_ViewBinding implements Unbinder {
    private CertificationCommonActivity target;

    private View view2131230880;
    private View view2131232305;

    @UiThread
    public CertificationCommonActivity_ViewBinding(CertificationCommonActivity target) {
        // The window's decor view is the lookup root, so the content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationCommonActivity_ViewBinding(final CertificationCommonActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the field's description if the id is missing or the view has a
        // different type, so the layout has to contain all of these views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.boundary = Utils.findRequiredView(source, R.id.boundary, "field 'boundary'");
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.ivAds = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'ivAds'", ImageView.class);
        // Only the two click targets are kept in fields, because unbind needs them to remove their
        // listeners. The other views are reached through the activity's fields.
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
    }

    @CallSuper
    @Override
    public void unbind() {
        CertificationCommonActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llAddress = null;
        target.boundary = null;
        target.llName = null;
        target.etName = null;
        target.etAddress = null;
        target.etPhone = null;
        target.ivAds = null;

        // Detaching the listeners stops a late tap from calling onClick on a finished activity.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232305.setOnClickListener(null);
        view2131232305 = null;
    }
}
