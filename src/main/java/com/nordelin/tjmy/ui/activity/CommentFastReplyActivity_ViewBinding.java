/*
 * Looks up CommentFastReplyActivity's name label and reply field, and routes taps on btn_back and
 * tv_finish to onClick through debouncing listeners. unbind may run only once; it nulls both
 * fields and removes the listeners.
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

public class CommentFastReplyActivity_ViewBinding implements Unbinder {
    private CommentFastReplyActivity target;

    private View view2131230880;
    private View view2131232404;

    @UiThread
    public CommentFastReplyActivity_ViewBinding(CommentFastReplyActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentFastReplyActivity_ViewBinding(final CommentFastReplyActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_username is absent or not a TextView, naming the field in the message.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_finish's listener forwards to the same onClick, which checks the reply text before
        // submitting.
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
        // The local copy lets the fields be nulled after this.target is cleared; a second call
        // throws instead.
        CommentFastReplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserName = null;
        target.etReply = null;

        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232404.setOnClickListener(null);
        view2131232404 = null;
    }
}
