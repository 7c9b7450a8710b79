/*
 * Connects ProjectEditPhoneActivity's number field and sends clicks on btn_back and tv_finish to
 * its onClick. Each clickable view is kept in a field so unbind can remove its listener later. The
 * listeners are ButterKnife DebouncingOnClickListener instances, which drop a click that follows
 * too closely after another one.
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

public class ProjectEditPhoneActivity_ViewBinding implements Unbinder {
    private ProjectEditPhoneActivity target;

    /**
     * Holds the btn_back view so unbind can remove its listener.
     */
    private View view2131230880;
    /**
     * Holds the tv_finish view for the same reason.
     */
    private View view2131232404;

    @UiThread
    public ProjectEditPhoneActivity_ViewBinding(ProjectEditPhoneActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditPhoneActivity_ViewBinding(final ProjectEditPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        // Throws if btn_back is missing. The message names onClick as the method that needs it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons share the activity's onClick, which switches on the view id.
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
        ProjectEditPhoneActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232404.setOnClickListener(null);
        view2131232404 = null;
    }
}
