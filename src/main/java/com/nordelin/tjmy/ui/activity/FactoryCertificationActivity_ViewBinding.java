/*
 * Binds FactoryCertificationActivity to its layout. The constructor fills the activity's title
 * view and three input fields by id. It then attaches debouncing click listeners to the back and
 * commit views, and both call the activity's onClick. unbind clears all four fields and both
 * listeners. It must run only once; a second call throws IllegalStateException.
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

public class FactoryCertificationActivity_ViewBinding implements Unbinder {

    private FactoryCertificationActivity target;

    private View btnBackView;
    private View tvCommitView;

    @UiThread
    public FactoryCertificationActivity_ViewBinding(FactoryCertificationActivity target) {
        // The lookup root is the window's decor view, so the layout must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FactoryCertificationActivity_ViewBinding(final FactoryCertificationActivity target, View source) {
        this.target = target;

        View view;
        // Each of these four calls throws if its id is missing or the view has the wrong type. The
        // form cannot then reach onClick with a null input field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        // btn_back and tv_commit are not stored on the activity. Their views are kept here so that
        // unbind can remove the listeners.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        tvCommitView = view;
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
        FactoryCertificationActivity target = this.target;
        // target is read and cleared first, so a repeated unbind fails here before clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity fails with a NullPointerException
        // rather than reaching detached views.
        target.tvTitle = null;
        target.etProduct = null;
        target.etAddress = null;
        target.etContact = null;

        // The listeners capture the activity, so removing them stops the back and commit views
        // from keeping it reachable.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
