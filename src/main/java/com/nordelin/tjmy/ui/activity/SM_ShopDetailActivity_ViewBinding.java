/*
 * Binds SM_ShopDetailActivity's views with ButterKnife. The constructor finds the web view and the
 * share icon in the source view, the window's decor view by default, and routes share clicks to
 * target.onClick. unbind clears the field, removes the listener and drops both references.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PanoramaWebView;

public class SM_ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private SM_ShopDetailActivity target;

    private View ivShareView;

    @UiThread
    public SM_ShopDetailActivity_ViewBinding(SM_ShopDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SM_ShopDetailActivity_ViewBinding(SM_ShopDetailActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", PanoramaWebView.class);
        ivShareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks before they reach target.onClick,
        // which also runs its own isInvalidClick check.
        ivShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SM_ShopDetailActivity target = this.target;
        // Calling unbind twice throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        // Removing the listener first ensures the share icon no longer calls into the released
        // activity.
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
