/*
 * Finds the views of a PersonalHomepageActivity layout, stores them in the activity's fields and
 * sends clicks on six of them to the activity's single onClick method. The constructor fills every
 * field and sets the listeners. unbind reverses both steps. Each view that gets a listener is also
 * kept in a private field here, so unbind can detach its listener after the activity's fields are
 * nulled. unbind may run only once per instance, because a second call throws.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private PersonalHomepageActivity target;

  /**
   * These keep their own references to the clickable views so that unbind can remove the listeners
   * without reading the activity's fields, which it has already nulled by then.
   */
  private View btnFollowView;
  private View llChattingView;
  private View ivWorkspaceCoverView;
  private View btnBackView;
  private View btnShareView;
  private View llWechatView;

  @UiThread
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped, so that the same instance
    // can be cast into the activity's field and also given a listener.
    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_mine_fragment, "field 'viewPager'", ViewPager.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvWonPraise = Utils.findRequiredViewAsType(source, R.id.tv_won_praise, "field 'tvWonPraise'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // The description names both the field and onClick, because a missing view would break both of
    // them.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    btnFollowView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // after the previous click has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which must tell the views apart by their
        // ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chatting, "field 'llChatting' and method 'onClick'");
    target.llChatting = Utils.castView(view, R.id.ll_chatting, "field 'llChatting'", LinearLayout.class);
    llChattingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_workspace_cover, "field 'ivWorkspaceCover' and method 'onClick'");
    target.ivWorkspaceCover = Utils.castView(view, R.id.iv_workspace_cover, "field 'ivWorkspaceCover'", ImageView.class);
    ivWorkspaceCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.boundaryPromotionChannels = Utils.findRequiredView(source, R.id.boundary_promotion_channels, "field 'boundaryPromotionChannels'");
    target.llPromotionChannels = Utils.findRequiredViewAsType(source, R.id.ll_promotion_channels, "field 'llPromotionChannels'", LinearLayout.class);
    target.ivOnlineStore = Utils.findRequiredViewAsType(source, R.id.iv_online_store, "field 'ivOnlineStore'", ImageView.class);
    target.llOnlineStore = Utils.findRequiredViewAsType(source, R.id.ll_online_store, "field 'llOnlineStore'", LinearLayout.class);
    target.ivOrderAssistant = Utils.findRequiredViewAsType(source, R.id.iv_order_assistant, "field 'ivOrderAssistant'", ImageView.class);
    target.llOrderAssistant = Utils.findRequiredViewAsType(source, R.id.ll_order_assistant, "field 'llOrderAssistant'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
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
    PersonalHomepageActivity target = this.target;
    // Fails fast on a second unbind instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released together with the layout instead of
    // being held by the activity.
    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvUsername = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvWonPraise = null;
    target.tvProfile = null;
    target.ivAvatar = null;
    target.btnFollow = null;
    target.llChatting = null;
    target.ivWorkspaceCover = null;
    target.tvCity = null;
    target.tvVerified = null;
    target.boundaryPromotionChannels = null;
    target.llPromotionChannels = null;
    target.ivOnlineStore = null;
    target.llOnlineStore = null;
    target.ivOrderAssistant = null;
    target.llOrderAssistant = null;
    target.appBarLayout = null;
    target.btnBack = null;
    target.btnShare = null;
    target.llWechat = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    llChattingView.setOnClickListener(null);
    llChattingView = null;
    ivWorkspaceCoverView.setOnClickListener(null);
    ivWorkspaceCoverView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
