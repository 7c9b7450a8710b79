/*
 * Fills CityExpressMiniProgramActivity's four view fields from the layout and routes taps on
 * btn_back and tv_finish to its onClick through debouncing listeners. unbind reverses this once:
 * it nulls the activity's view fields, removes both listeners and drops its own references.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CityExpressMiniProgramActivity_ViewBinding implements Unbinder {
    private CityExpressMiniProgramActivity target;

    private View view2131230880;
    private View view2131232404;

    @UiThread
    public CityExpressMiniProgramActivity_ViewBinding(CityExpressMiniProgramActivity target) {
        // Views are looked up under the window's decor view, so this must run after the activity's
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityExpressMiniProgramActivity_ViewBinding(final CityExpressMiniProgramActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.etAppId = Utils.findRequiredViewAsType(source, R.id.et_app_id, "field 'etAppId'", EditText.class);
        target.etOriginId = Utils.findRequiredViewAsType(source, R.id.et_origin_id, "field 'etOriginId'", EditText.class);
        target.etPath = Utils.findRequiredViewAsType(source, R.id.et_path, "field 'etPath'", EditText.class);
        target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        view2131232404 = view;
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
        // The target is copied to a local before this.target is cleared, so its fields can still
        // be nulled below while a repeat call throws.
        CityExpressMiniProgramActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAppId = null;
        target.etOriginId = null;
        target.etPath = null;
        target.ivTips = null;

        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232404.setOnClickListener(null);
        view2131232404 = null;
    }
}
