/*
 * Connects an EditPersonalInfoActivity to the views of its layout and sends their clicks back to
 * it. The constructor looks up each view by resource id and stores it in a field of the activity.
 * It attaches a debouncing click listener to six views, and every one of them calls the activity's
 * single onClick. It also keeps its own references to those six views so that unbind can remove
 * their listeners later. unbind may run once: it clears the activity's fields and the listeners,
 * and a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and a null value is how a repeated unbind
     * is detected.
     */
    private EditPersonalInfoActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners. ll_main and btn_back
     * have no field on the activity, so these are the only references to them here.
     */
    private View ctvSaveView;
    private View llAvatarView;
    private View llGenderView;
    private View llBirthdayView;
    private View llMainView;
    private View btnBackView;

    @UiThread
    public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window. The content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if the id is not in
        // the layout. A missing view therefore fails at bind time rather than leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.ctv_save, "field 'ctvSave' and method 'onClick'");
        // castView throws if the found view is not a CheckedTextView. The untyped view is kept in
        // ctvSaveView for unbind.
        target.ctvSave = Utils.castView(view, R.id.ctv_save, "field 'ctvSave'", CheckedTextView.class);
        ctvSaveView = view;
        // DebouncingOnClickListener drops clicks that follow too closely after one it has just
        // passed on, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step. These views only
        // fill fields and get no listener.
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onClick'");
        target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        llAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onClick'");
        target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        llGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
        target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
        llBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
        // The boundary views are bound as plain View, so any view type in the layout is accepted.
        target.boundaryAvatar = Utils.findRequiredView(source, R.id.boundary_avatar, "field 'boundaryAvatar'");
        target.boundaryUsername = Utils.findRequiredView(source, R.id.boundary_username, "field 'boundaryUsername'");
        target.boundaryGender = Utils.findRequiredView(source, R.id.boundary_gender, "field 'boundaryGender'");
        target.boundaryBirthday = Utils.findRequiredView(source, R.id.boundary_birthday, "field 'boundaryBirthday'");
        target.boundaryIntroduce = Utils.findRequiredView(source, R.id.boundary_introduce, "field 'boundaryIntroduce'");
        // Both ll_main and btn_back only route clicks. onClick tells them apart from the other
        // clicks by view id.
        view = Utils.findRequiredView(source, R.id.ll_main, "method 'onClick'");
        llMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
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
        EditPersonalInfoActivity target = this.target;
        // target is read and cleared first, so a second unbind throws here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its hold on the view tree. Later use of these fields
        // then fails with a NullPointerException instead of touching a stale view.
        target.ctvSave = null;
        target.etIntroduce = null;
        target.ivAvatar = null;
        target.etUsername = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.llAvatar = null;
        target.llUsername = null;
        target.llGender = null;
        target.llBirthday = null;
        target.llIntroduce = null;
        target.boundaryAvatar = null;
        target.boundaryUsername = null;
        target.boundaryGender = null;
        target.boundaryBirthday = null;
        target.boundaryIntroduce = null;

        // Each listener captures the activity, so removing them stops the views from keeping it
        // reachable.
        ctvSaveView.setOnClickListener(null);
        ctvSaveView = null;
        llAvatarView.setOnClickListener(null);
        llAvatarView = null;
        llGenderView.setOnClickListener(null);
        llGenderView = null;
        llBirthdayView.setOnClickListener(null);
        llBirthdayView = null;
        llMainView.setOnClickListener(null);
        llMainView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
