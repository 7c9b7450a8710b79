/*
 * Assigns ConfirmInviteFragment's three view fields and sends clicks on the back button and the
 * confirm text to its onClick. It keeps both clicked views so unbind can detach their listeners.
 * Binding happens once: unbind clears the target, and a second call throws.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class ConfirmInviteFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
     */
    private ConfirmInviteFragment target;

    private View viewBtnBack;
    private View viewTvConfirm;

    /**
     * Each findRequired lookup throws if the id is absent from source or the view has another
     * type, so the layout must hold all five ids.
     */
    @UiThread
    public ConfirmInviteFragment_ViewBinding(final ConfirmInviteFragment target, View source) {
        this.target = target;

        View view;
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap on either view reaches onClick once.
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
        ConfirmInviteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvInviteCode = null;

        // Listeners are removed along with the references, so the views no longer hold the
        // fragment through the anonymous listener classes.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
