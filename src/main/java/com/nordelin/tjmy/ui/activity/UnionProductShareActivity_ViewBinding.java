/*
 * Binds the share screen's views and click handlers onto a UnionProductShareActivity and later
 * releases them. The constructor looks up four plain fields by id, assigns the wechat layout both
 * as a field and as a click source, and attaches one listener to each of seven views, all
 * forwarding to target.onClick. Each clicked view is also kept here so unbind can detach its
 * listener. Bind once, then unbind once: a second unbind throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class UnionProductShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already cleared.
     */
    private UnionProductShareActivity target;

    /**
     * Each of these holds one view that got a click listener, so unbind can remove it; several of
     * them have no matching field on the activity.
     */
    private View view2131296663;
    private View view2131296671;
    private View view2131296676;
    private View view2131296681;
    private View view2131296683;
    private View view2131296679;
    private View view2131297270;

    @UiThread
    public UnionProductShareActivity_ViewBinding(UnionProductShareActivity target) {
        // Uses the window's decor view as the search root, so every required id must already be in
        // the activity's content, or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnionProductShareActivity_ViewBinding(final UnionProductShareActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException, quoting the given description, when the
        // id is missing or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
        target.etPromotionWording = Utils.findRequiredViewAsType(source, R.id.et_promotion_wording, "field 'etPromotionWording'",
                EditText.class);
        target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'llPics'", LinearLayout.class);
        target.rlProductshareMark = Utils.findRequiredViewAsType(source, R.id.rl_productshare_mark, "field 'rlProductshareMark'",
                RelativeLayout.class);
        // The view is found once and then cast, because the same view serves as the llWechat field
        // and as a click source.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view2131296663 = view;
        // All seven listeners call the same target.onClick, so that method must tell the views
        // apart by the one passed in; the debouncing listener drops a click that arrives while an
        // earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button gets only a listener and no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back_include, "method 'onClick'");
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_download_pics, "method 'onClick'");
        view2131296671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_copy_txt, "method 'onClick'");
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friend_circle, "method 'onClick'");
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
        view2131296679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The select-all text view is bound only for clicks, like the four share and download rows
        // above it.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onClick'");
        view2131297270 = view;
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
        // Copied to a local first so the field can be nulled and the activity's fields still be
        // cleared through the copy.
        UnionProductShareActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these drops the activity's references to the bound views.
        target.tvTitle = null;
        target.etPromotionWording = null;
        target.llPics = null;
        target.rlProductshareMark = null;
        target.llWechat = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping it reachable; each view field is nulled after its listener is removed.
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131296671.setOnClickListener(null);
        view2131296671 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296679.setOnClickListener(null);
        view2131296679 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
    }
}
