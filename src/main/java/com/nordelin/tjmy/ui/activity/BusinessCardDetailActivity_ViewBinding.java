/*
 * Binds the business card detail screen's views to BusinessCardDetailActivity with ButterKnife.
 * The constructor looks up ten views by id under the given root and stores the card image in the
 * activity's ivCard field. It gives each of the ten a debouncing listener that passes the clicked
 * view to the activity's single onClick(View). The binding keeps its own reference to each
 * clickable view so that unbind can detach the listeners later. Every lookup is required, so the
 * layout must already be set, and unbind is allowed only once.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;

public class BusinessCardDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the bound field and the click callbacks. unbind sets it to null,
     * which is how a second unbind call is detected.
     */
    private BusinessCardDetailActivity target;
    /**
     * These fields hold the views that got a listener and exist only so unbind can clear those
     * listeners. Only the card image is also exposed to the activity as a field.
     */
    private View ivCardView;
    private View llSharePanelView;
    private View tvCancelView;
    private View maskView;
    private View tvWechatView;
    private View tvWechatCircleView;
    private View tvQqView;
    private View tvQqZoneView;
    private View tvWeiboView;
    private View tvSaveView;

    @UiThread
    public BusinessCardDetailActivity_ViewBinding(BusinessCardDetailActivity target) {
        // The window's decor view is the search root, so every id bound below must appear
        // somewhere in the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessCardDetailActivity_ViewBinding(final BusinessCardDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent. A layout without iv_card therefore fails at construction instead of at first
        // use.
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
        // castView checks that the found view is an ImageView before it is assigned. A different
        // view type under this id throws here.
        target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", ImageView.class);
        ivCardView = view;
        // DebouncingOnClickListener calls doClick only for the clicks it lets through and filters
        // rapid repeats. The clicked view is passed on so the shared onClick can tell the sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        // The share panel, cancel, mask and share targets below need no activity field, only the
        // shared click handler. Each one is found, remembered for unbind and wired to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.ll_share_panel, "method 'onClick'");
        llSharePanelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.mask, "method 'onClick'");
        maskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onClick'");
        tvWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "method 'onClick'");
        tvWechatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        tvQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq_zone, "method 'onClick'");
        tvQqZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'onClick'");
        tvWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessCardDetailActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's reference to the card image so it no longer holds the unbound view.
        target.ivCard = null;

        // The anonymous listeners captured target, so removing each one breaks the
        // view-to-activity link. The stored view is then nulled as well.
        ivCardView.setOnClickListener(null);
        ivCardView = null;
        llSharePanelView.setOnClickListener(null);
        llSharePanelView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        maskView.setOnClickListener(null);
        maskView = null;
        tvWechatView.setOnClickListener(null);
        tvWechatView = null;
        tvWechatCircleView.setOnClickListener(null);
        tvWechatCircleView = null;
        tvQqView.setOnClickListener(null);
        tvQqView = null;
        tvQqZoneView.setOnClickListener(null);
        tvQqZoneView = null;
        tvWeiboView.setOnClickListener(null);
        tvWeiboView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
