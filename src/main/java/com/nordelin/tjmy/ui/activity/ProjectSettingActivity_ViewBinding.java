/*
 * Binds the settings screen's views to its activity. The constructor stores twelve views in the
 * activity's fields. It also gives thirteen clickable views a debouncing listener that calls the
 * activity's single onClick method, keeping each of those views in a field of its own. unbind
 * reverses this: it clears the activity's fields, detaches every listener and drops the stored
 * views. It then marks the binding as cleared, so a second unbind throws.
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

/**
 * Keeps the view references that unbind needs, separate from the activity's own fields.
 */
public class ProjectSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which doubles as the marker that the bindings are cleared.
     */
    private ProjectSettingActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener later.
     */
    private View view_btn_close;
    private View view_tv_save;
    private View view_ll_cover_edit;
    private View view_ll_plan;
    private View view_ll_logo;
    private View view_ll_location_edit;
    private View view_ll_start_point_edit;
    private View view_ll_tags_edit;
    private View view_ll_phone_edit;
    private View view_ll_music_edit;
    private View view_ll_default_setting_edit;
    private View view_ll_city_express;
    private View view_ll_main;

    @UiThread
    public ProjectSettingActivity_ViewBinding(ProjectSettingActivity target) {
        // Uses the window's decor view as the search root, so every id below must appear somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectSettingActivity_ViewBinding(final ProjectSettingActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view before it is copied into its own field.
        View view;
        target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
        target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
        target.tvCityExpress = Utils.findRequiredViewAsType(source, R.id.tv_city_express, "field 'tvCityExpress'", TextView.class);
        // The id tv_project_name is bound to an EditText field, so the layout's view with that id
        // must be an EditText or the type check fails.
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'etProjectName'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
        target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
        target.tvDefaultSetting = Utils.findRequiredViewAsType(source, R.id.tv_default_setting, "field 'tvDefaultSetting'", TextView.class);
        // Clickable views are looked up as plain View, because only their click listener is used.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        view_btn_close = view;
        // Butterknife's debouncing listener ignores a repeat click that comes before the previous
        // one has been handled, then hands the click to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen listeners call the same target.onClick, so that method must branch
                // on the id of the view it receives.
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
        view = Utils.findRequiredView(source, R.id.ll_cover_edit, "method 'onClick'");
        view_ll_cover_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_plan, "method 'onClick'");
        view_ll_plan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_logo, "method 'onClick'");
        view_ll_logo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_location_edit, "method 'onClick'");
        view_ll_location_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_start_point_edit, "method 'onClick'");
        view_ll_start_point_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tags_edit, "method 'onClick'");
        view_ll_tags_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_edit, "method 'onClick'");
        view_ll_phone_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_music_edit, "method 'onClick'");
        view_ll_music_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_default_setting_edit, "method 'onClick'");
        view_ll_default_setting_edit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city_express, "method 'onClick'");
        view_ll_city_express = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The root layout ll_main is wired like the buttons, so a tap on the background also
        // reaches onClick.
        view = Utils.findRequiredView(source, R.id.ll_main, "method 'onClick'");
        view_ll_main = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must run at most once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProjectSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the cleared state is recorded even if a later step
        // fails.
        this.target = null;

        // Nulling the activity's fields keeps them from pointing at views that are no longer in
        // use.
        target.tvCover = null;
        target.tvPlan = null;
        target.tvLogo = null;
        target.tvCityExpress = null;
        target.etProjectName = null;
        target.etDescription = null;
        target.tvAddress = null;
        target.tvStartPoint = null;
        target.tvMusic = null;
        target.tvPhone = null;
        target.tvTags = null;
        target.tvDefaultSetting = null;

        // Removing the listener drops the anonymous class that holds a reference to the activity;
        // then the stored view is released.
        view_btn_close.setOnClickListener(null);
        view_btn_close = null;
        view_tv_save.setOnClickListener(null);
        view_tv_save = null;
        view_ll_cover_edit.setOnClickListener(null);
        view_ll_cover_edit = null;
        view_ll_plan.setOnClickListener(null);
        view_ll_plan = null;
        view_ll_logo.setOnClickListener(null);
        view_ll_logo = null;
        view_ll_location_edit.setOnClickListener(null);
        view_ll_location_edit = null;
        view_ll_start_point_edit.setOnClickListener(null);
        view_ll_start_point_edit = null;
        view_ll_tags_edit.setOnClickListener(null);
        view_ll_tags_edit = null;
        view_ll_phone_edit.setOnClickListener(null);
        view_ll_phone_edit = null;
        view_ll_music_edit.setOnClickListener(null);
        view_ll_music_edit = null;
        view_ll_default_setting_edit.setOnClickListener(null);
        view_ll_default_setting_edit = null;
        view_ll_city_express.setOnClickListener(null);
        view_ll_city_express = null;
        view_ll_main.setOnClickListener(null);
        view_ll_main = null;
    }
}
