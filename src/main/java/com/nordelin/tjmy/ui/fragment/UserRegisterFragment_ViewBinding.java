/*
 * Wires the registration screen's views to UserRegisterFragment. The constructor finds phone, code
 * and password fields and the get-code button by id and stores them in the fragment. It gives
 * back, get-code and next a listener that forwards clicks to the fragment's onClick. It keeps the
 * clicked views so unbind can detach their listeners and clear the fragment's fields; unbind works
 * only once.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class UserRegisterFragment_ViewBinding implements Unbinder {
    private UserRegisterFragment target;

    private View viewBtnBack;
    private View viewTvGetCode;
    private View viewTvNext;

    @UiThread
    public UserRegisterFragment_ViewBinding(final UserRegisterFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or has another view class; the quoted
        // text names the field in that message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_get_code is stored in tvGetCode because the countdown changes its text and enabled
        // state, and it is also a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        viewTvNext = view;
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
        UserRegisterFragment target = this.target;
        // target is set to null right after this check, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.etPassword = null;
        target.tvGetCode = null;

        // The listeners are removed so these views stop referring to the fragment through them.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
