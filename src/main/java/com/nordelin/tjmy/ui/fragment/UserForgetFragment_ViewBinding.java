/*
 * Connects UserForgetFragment to its layout through ButterKnife. The four text fields and the
 * get-code label are assigned to the fragment's fields. The back, get-code and confirm views all
 * forward clicks to the one onClick, which tells them apart by view id. unbind nulls the fields
 * and removes the three listeners, and may run only once.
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

public class UserForgetFragment_ViewBinding implements Unbinder {
    private UserForgetFragment target;

    /**
     * Held only so unbind can remove the listeners.
     */
    private View viewBtnBack;
    private View viewTvGetCode;
    private View viewTvConfirm;

    @UiThread
    public UserForgetFragment_ViewBinding(final UserForgetFragment target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        // The debouncing listener ignores a click arriving before the previous one has been
        // handled, so a double tap does not reach onClick twice and send two code or reset
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_get_code is both a bound field and a click target, so the view is looked up once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewTvConfirm = view;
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
        UserForgetFragment target = this.target;
        // Calling unbind twice throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.etPassword = null;
        target.etPasswordAgain = null;
        target.tvGetCode = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
