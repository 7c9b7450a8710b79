/*
 * Wires PictureShareActivity to its layout: the constructor fills the ivImage and tvCopyLink
 * fields and gives eleven views a debounced click listener that forwards to target.onClick, and
 * unbind undoes both. Each clickable view is kept in its own field only so unbind can remove its
 * listener later. Every lookup is required and throws when the id is absent, so the binder must be
 * created after the activity's content view exists.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class PictureShareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private PictureShareActivity target;

    private View view_mask;
    private View view_tv_wechat;
    private View view_tv_qq;
    private View view_tv_wechat_circle;
    private View view_tv_qq_zone;
    private View view_tv_weibo;
    private View view_tv_save;
    private View view_tv_cancel;
    private View view_tv_copy_link;
    private View view_iv_image;
    private View view_ll_share_panel;

    @UiThread
    public PictureShareActivity_ViewBinding(PictureShareActivity target) {
        // Uses the window's decor view as root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureShareActivity_ViewBinding(final PictureShareActivity target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.iv_image is missing or is not an ImageView; the quoted text only names
        // the field in that error.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'tvCopyLink'", TextView.class);
        // Views bound only for clicks are looked up untyped; the "method 'onClick'" text serves
        // the error message alone.
        view = Utils.findRequiredView(source, R.id.mask, "method 'onClick'");
        view_mask = view;
        // DebouncingOnClickListener passes taps to doClick but drops a quick repeat, so onClick
        // does not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here forwards to the same onClick, passing the clicked view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        view_tv_wechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        view_tv_qq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
        view_tv_wechat_circle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
        view_tv_qq_zone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
        view_tv_weibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view_tv_save = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view_tv_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_copy_link is looked up a second time here, so the same view is both the tvCopyLink
        // field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_copy_link, "method 'onClick'");
        view_tv_copy_link = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_image likewise serves as both the ivImage field and a click source.
        view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
        view_iv_image = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The share panel forwards its own clicks too, so onClick also receives taps that land on
        // the panel itself.
        view = Utils.findRequiredView(source, R.id.ll_share_panel, "method 'onClick'");
        view_ll_share_panel = view;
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
        // Reading target into a local first lets the field be cleared before the views are
        // released.
        PictureShareActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.ivImage = null;
        target.tvCopyLink = null;

        // Each listener is removed before its field is nulled, so the views stop holding listeners
        // that reference the activity.
        view_mask.setOnClickListener(null);
        view_mask = null;
        view_tv_wechat.setOnClickListener(null);
        view_tv_wechat = null;
        view_tv_qq.setOnClickListener(null);
        view_tv_qq = null;
        view_tv_wechat_circle.setOnClickListener(null);
        view_tv_wechat_circle = null;
        view_tv_qq_zone.setOnClickListener(null);
        view_tv_qq_zone = null;
        view_tv_weibo.setOnClickListener(null);
        view_tv_weibo = null;
        view_tv_save.setOnClickListener(null);
        view_tv_save = null;
        view_tv_cancel.setOnClickListener(null);
        view_tv_cancel = null;
        view_tv_copy_link.setOnClickListener(null);
        view_tv_copy_link = null;
        view_iv_image.setOnClickListener(null);
        view_iv_image = null;
        view_ll_share_panel.setOnClickListener(null);
        view_ll_share_panel = null;
    }
}
