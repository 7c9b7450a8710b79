/*
 * Binds AdClickPriceActivity's price input and delete icon, and wires the delete, back and confirm
 * buttons through debouncing listeners to target.onClick. unbind clears the fields and listeners,
 * and throws if called twice.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class AdClickPriceActivity_ViewBinding implements Unbinder {
    private AdClickPriceActivity target;


    /**
     * Views kept so unbind can remove the click listeners installed on them.
     */
    private View ivDeleteView;
    private View btnBackView;
    private View tvConfirmView;

    @UiThread
    public AdClickPriceActivity_ViewBinding(AdClickPriceActivity target) {
        // Looks up views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdClickPriceActivity_ViewBinding(AdClickPriceActivity target, View source) {
        this.target = target;

        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);

        // The delete icon is both a field and a click target, so it is found as a View and then
        // cast.
        View itemView = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(itemView, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = itemView;
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Back and confirm have no fields and are bound only for their clicks.
        itemView = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = itemView;
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        itemView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = itemView;
        itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AdClickPriceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind hits the exception above.
        this.target = null;

        target.etPrice = null;
        target.ivDelete = null;

        // Detaching the listeners stops these views from calling into the released activity.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;

    }
}
