/*
 * Wires the login screen's views to UserLoginNewFragment. The constructor looks up each view by id
 * in the inflated layout and stores the two input fields and the login button in the fragment's
 * fields. It gives the back, login, SMS-login, register and forget buttons a listener that
 * forwards clicks to the fragment's single onClick method. It also keeps its own reference to each
 * clickable view. unbind undoes all of this once, and must not be called a second time.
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

public class UserLoginNewFragment_ViewBinding implements Unbinder {
    private UserLoginNewFragment target;

    /**
     * Each clicked view is kept here so unbind can detach its listener; etPhone and etPassword are
     * never clicked and need no such field.
     */
    private View viewBtnBack;
    private View viewTvLogin;
    private View viewTvSmsLogin;
    private View viewTvRegister;
    private View viewTvForget;

    @UiThread
    public UserLoginNewFragment_ViewBinding(final UserLoginNewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class; the quoted text names the field in that error message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_login is both stored in tvLogin and wired to onClick, so the view is looked up once
        // and castView then checks its type.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sms_login, "method 'onClick'");
        viewTvSmsLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        viewTvForget = view;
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
        UserLoginNewFragment target = this.target;
        // target is set to null just below, so a second unbind fails here instead of clearing
        // views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPassword = null;
        target.tvLogin = null;

        // Removing the listeners, not only nulling the fields, stops these views from holding
        // listeners that still point at the fragment.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvSmsLogin.setOnClickListener(null);
        viewTvSmsLogin = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
    }
}
