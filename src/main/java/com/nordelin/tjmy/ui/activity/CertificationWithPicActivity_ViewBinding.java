/*
 * Butterknife binder for CertificationWithPicActivity. The constructor finds seven views by id and
 * assigns them to the target's fields, then attaches debounced click listeners to the back button,
 * the image area and the commit button, each forwarding to target.onClick. unbind nulls the
 * fields, detaches the three listeners and can only be called once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class CertificationWithPicActivity_ViewBinding implements Unbinder {
    private CertificationWithPicActivity target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * target's own fields are cleared.
     */
    private View view_btn_back;
    private View view_rl_image;
    private View view_tv_commit;

    @UiThread
    public CertificationWithPicActivity_ViewBinding(CertificationWithPicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationWithPicActivity_ViewBinding(final CertificationWithPicActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvImgAdd = Utils.findRequiredViewAsType(source, R.id.tv_img_add, "field 'tvImgAdd'", TextView.class);
        target.tvImgChange = Utils.findRequiredViewAsType(source, R.id.tv_img_change, "field 'tvImgChange'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSubject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'etSubject'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view_btn_back = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same target.onClick, which has to tell the buttons
                // apart by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_image, "method 'onClick'");
        view_rl_image = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view_tv_commit = view;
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
        CertificationWithPicActivity target = this.target;
        // The target reference is cleared first, so a second unbind throws instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivImage = null;
        target.tvImgAdd = null;
        target.tvImgChange = null;
        target.etName = null;
        target.etPhone = null;
        target.etSubject = null;

        // Removing the listeners drops their hold on the final target captured by the anonymous
        // classes.
        view_btn_back.setOnClickListener(null);
        view_btn_back = null;
        view_rl_image.setOnClickListener(null);
        view_rl_image = null;
        view_tv_commit.setOnClickListener(null);
        view_tv_commit = null;
    }
}
