/*
 * Wires a RegisterInputInviteFragment to its layout through ButterKnife. The constructor assigns
 * the invite-code field and routes clicks on the back and next views to the fragment's single
 * onClick. unbind reverses all of it and may be called only once. The constructor must run before
 * the fragment reads etInviteCode.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class RegisterInputInviteFragment_ViewBinding implements Unbinder {
    private RegisterInputInviteFragment target;

    /**
     * Kept only so unbind can detach the listeners it attached; the fragment holds no reference to
     * these two views.
     */
    private View viewBtnBack;
    private View viewTvNext;

    @UiThread
    public RegisterInputInviteFragment_ViewBinding(final RegisterInputInviteFragment target, View source) {
        this.target = target;

        View view;
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a fast double tap reaches onClick once.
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
        RegisterInputInviteFragment target = this.target;
        // A second unbind throws here before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInviteCode = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
    }
}
