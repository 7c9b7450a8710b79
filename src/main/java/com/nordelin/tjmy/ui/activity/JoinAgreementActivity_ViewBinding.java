/*
 * ButterKnife binding for JoinAgreementActivity. It fills six of the activity's view fields and
 * routes clicks on four views to the activity's onClick through debouncing listeners. It also
 * keeps its own references to those four clickable views, so unbind can detach their listeners and
 * null every field once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PictureGenerateLayout;

public class JoinAgreementActivity_ViewBinding implements Unbinder {
    private JoinAgreementActivity target;

    /**
     * Kept here because btn_back and tv_commit have no field on the activity, and unbind still has
     * to detach their listeners.
     */
    private View tvSignatureView;
    private View tvSignatureAgainView;
    private View btnBackView;
    private View tvCommitView;

    @UiThread
    public JoinAgreementActivity_ViewBinding(JoinAgreementActivity target) {
        // The decor view as root makes the lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinAgreementActivity_ViewBinding(final JoinAgreementActivity target, View source) {
        this.target = target;

        target.mPictureGenerateLayout = Utils.findRequiredViewAsType(source, R.id.picture_generate_layout, "field 'mPictureGenerateLayout'", PictureGenerateLayout.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
        target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
        View view;
        // One lookup serves both the typed field and the click listener; the description names
        // both so a missing id reports each use.
        view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onClick'");
        target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        tvSignatureView = view;
        // The debouncing listener drops repeat clicks that come before it re-enables itself, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_signature_again, "field 'tvSignatureAgain' and method 'onClick'");
        target.tvSignatureAgain = Utils.castView(view, R.id.tv_signature_again, "field 'tvSignatureAgain'", TextView.class);
        tvSignatureAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvRetainedParams = Utils.findRequiredViewAsType(source, R.id.rv_retained_params, "field 'rvRetainedParams'", RecyclerView.class);
        // Click-only target: the view is kept for unbind but never stored on the activity.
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
        JoinAgreementActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPictureGenerateLayout = null;
        target.ivContent = null;
        target.ivSignature = null;
        target.tvSignature = null;
        target.tvSignatureAgain = null;
        target.rvRetainedParams = null;

        // Removing each listener drops the anonymous listener, which holds a reference to the
        // activity, from views that may outlive it.
        tvSignatureView.setOnClickListener(null);
        tvSignatureView = null;
        tvSignatureAgainView.setOnClickListener(null);
        tvSignatureAgainView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
