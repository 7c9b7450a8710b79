/*
 * Fills the activity's view fields by looking up ids in a root view, and sends clicks on fourteen
 * views to target.onClick through DebouncingOnClickListener. Of the click views, only the
 * promotion-time text and the add-promotion-time row are also activity fields; the other twelve
 * have no field there. Every click view is kept in a private field here so that unbind can detach
 * its listener. unbind clears all bound fields and listeners and may run only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class MyMerchandiseMgtActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the binding as already cleared.
     */
    private com.nordelin.tjmy.ui.activity.MyMerchandiseMgtActivity target;

    /**
     * Every view given a click listener, kept only so that unbind can remove each listener.
     */
    private View promotionTimeClickView, addPromotionTimeView, backView, workView, addGoodsView, editTagView, adPlaceOrderView, confirmView, protocolView, tutorialView, step1View, step2View, step3View, step4View;

    @UiThread
    public MyMerchandiseMgtActivity_ViewBinding(com.nordelin.tjmy.ui.activity.MyMerchandiseMgtActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout. The layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMerchandiseMgtActivity_ViewBinding(final com.nordelin.tjmy.ui.activity.MyMerchandiseMgtActivity target, View source) {
        this.target = target;

        // Fails with the quoted field description if the id is missing or the view has another
        // type.
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        // Looked up once as a plain View and then cast, so the same instance serves as the field
        // and as the click source.
        View view = Utils.findRequiredView(source, R.id.tv_promotion_time, "field 'tvPromotionTime' and method 'onClick'");
        target.tvPromotionTime = Utils.castView(view, R.id.tv_promotion_time, "field 'tvPromotionTime'", TextView.class);
        promotionTimeClickView = view;
        // The debouncing listener ignores a click that follows another before it re-enables
        // itself, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_promotion_time, "field 'llAddPromotionTime' and method 'onClick'");
        target.llAddPromotionTime = Utils.castView(view, R.id.ll_add_promotion_time, "field 'llAddPromotionTime'", LinearLayout.class);
        addPromotionTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Display-only views get a field but no listener and no saved reference here.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);

        target.llAddGoods = Utils.findRequiredViewAsType(source, R.id.ll_add_goods, "field 'llAddGoods'", LinearLayout.class);

        target.llGoodsInfo = Utils.findRequiredViewAsType(source, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);

        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);

        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);

        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);

        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);


        // The agreement and step boxes receive no listener here; the activity ticks them in code.
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);

        target.cbStep1 = Utils.findRequiredViewAsType(source, R.id.cb_step_1, "field 'cbStep1'", CheckBox.class);
        target.cbStep2 = Utils.findRequiredViewAsType(source, R.id.cb_step_2, "field 'cbStep2'", CheckBox.class);
        target.cbStep3 = Utils.findRequiredViewAsType(source, R.id.cb_step_3, "field 'cbStep3'", CheckBox.class);
        target.cbStep4 = Utils.findRequiredViewAsType(source, R.id.cb_step_4, "field 'cbStep4'", CheckBox.class);

        // Views used only for clicks, such as this one, are found by id and never stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work, "method 'onClick'");
        workView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add_goods, "method 'onClick'");
        addGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_tag, "method 'onClick'");
        editTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ad_place_order, "method 'onClick'");
        adPlaceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_promotion_tutorial, "method 'onClick'");
        tutorialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The four step rows call the same onClick as the work, goods, time and tag targets, which
        // handles each pair in one case.
        view = Utils.findRequiredView(source, R.id.ll_step_1, "method 'onClick'");
        step1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_step_2, "method 'onClick'");
        step2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_step_3, "method 'onClick'");
        step3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_step_4, "method 'onClick'");
        step4View = view;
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
        com.nordelin.tjmy.ui.activity.MyMerchandiseMgtActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above catches any repeat call.
        this.target = null;

        // Nulling every field drops the activity's references to views that may outlive the
        // binding.
        target.ivCover = null;

        target.tvPromotionTime = null;
        target.llAddPromotionTime = null;


        target.ivAvatar = null;
        target.tvUsername = null;
        target.llAddGoods = null;

        target.llGoodsInfo = null;
        target.tvProfile = null;
        target.llPrice = null;
        target.tvSalePrice = null;
        target.tvMarketPrice = null;

        target.tvProjectName = null;

        target.llProtocol = null;
        target.cbAgreement = null;

        target.cbStep1 = null;
        target.cbStep2 = null;
        target.cbStep3 = null;
        target.cbStep4 = null;


        // Removing each listener stops these views from calling into the activity after unbinding.
        // Every one of the fourteen saved views is detached and then forgotten.
        promotionTimeClickView.setOnClickListener(null);
        promotionTimeClickView = null;
        addPromotionTimeView.setOnClickListener(null);
        addPromotionTimeView = null;

        backView.setOnClickListener(null);
        backView = null;
        workView.setOnClickListener(null);
        workView = null;
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        editTagView.setOnClickListener(null);
        editTagView = null;
        adPlaceOrderView.setOnClickListener(null);
        adPlaceOrderView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        tutorialView.setOnClickListener(null);
        tutorialView = null;
        step1View.setOnClickListener(null);
        step1View = null;
        step2View.setOnClickListener(null);
        step2View = null;
        step3View.setOnClickListener(null);
        step3View = null;
        step4View.setOnClickListener(null);
        step4View = null;
    }
}
