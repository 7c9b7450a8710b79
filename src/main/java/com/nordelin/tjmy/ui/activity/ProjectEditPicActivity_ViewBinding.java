/*
 * Connects ProjectEditPicActivity's title and image fields and sends clicks on btn_back, tv_album
 * and tv_camera to its onClick. Each clickable view is kept in a field so unbind can remove its
 * listener. unbind clears the fields and listeners and throws if it is called a second time.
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

public class ProjectEditPicActivity_ViewBinding implements Unbinder {
    private ProjectEditPicActivity target;

    /**
     * Holds the btn_back view so unbind can remove its listener.
     */
    private View view2131230880;
    /**
     * Holds the tv_album view for the same reason.
     */
    private View view2131232229;
    /**
     * Holds the tv_camera view for the same reason.
     */
    private View view2131232282;

    @UiThread
    public ProjectEditPicActivity_ViewBinding(ProjectEditPicActivity target) {
        // The one-argument form searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectEditPicActivity_ViewBinding(final ProjectEditPicActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        // Throws if btn_back is missing. The message names onClick as the method that needs it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons share the activity's onClick, which switches on the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
        view2131232229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
        view2131232282 = view;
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
        ProjectEditPicActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivImage = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131232229.setOnClickListener(null);
        view2131232229 = null;
        view2131232282.setOnClickListener(null);
        view2131232282 = null;
    }
}
