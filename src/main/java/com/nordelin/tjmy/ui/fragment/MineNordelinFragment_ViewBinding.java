/*
 * Binds the profile screen of MineNordelinFragment: header, avatar, counts, toolbar buttons, store
 * and promotion rows, the drawer with its navigation view, and the view pager with its tab strip.
 * One debounced listener, created at the start of the constructor, is attached to all eighteen
 * click targets and forwards each click to target.onClick. A view that is both a field and a click
 * target is looked up once and then cast. Every click target is also kept in a view_ field, so
 * unbind can detach its listener after nulling the fragment's fields.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MineNordelinFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the binding is spent.
   */
  private MineNordelinFragment target;

  /**
   * Eighteen click-target views held only for unbind. Seven of them also back fragment fields; the
   * other eleven, such as the follow and fans titles, exist here only to carry the listener.
   */
  private View view_tv_follow;
  private View view_tv_fans;
  private View view_tv_follow_title;
  private View view_tv_fans_title;
  private View view_btn_menu;
  private View view_iv_avatar;
  private View view_btn_share;
  private View view_iv_workspace_cover;
  private View view_tv_share_app;
  private View view_tv_encourage;
  private View view_tv_my_orders;
  private View view_tv_clear_cache;
  private View view_tv_workspace_manage;
  private View view_tv_merchant_assistant;
  private View view_tv_business_cooperation;
  private View view_tv_profile;
  private View view_tv_about;
  private View view_tv_drawer_title;

  /**
   * Must run on the main thread, as the annotation states, because it reads and changes views.
   */
  @UiThread
  public MineNordelinFragment_ViewBinding(final MineNordelinFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both bound and clickable, so each such id is
    // searched only once.
    View view;
    // Created before any lookup because the dual-purpose views below get the listener as soon as
    // they are found. Clicks from every target reach target.onClick with the clicked view as
    // argument.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Plain field bindings use findRequiredViewAsType, which throws IllegalStateException naming
    // the field if the id is absent from source or the view has another type.
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    // The description names both the field and onClick, so an exception for a missing avatar id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    // castView checks the type of the view already found. That same object is then stored in
    // view_iv_avatar and given the listener.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view_iv_avatar = view;
    view.setOnClickListener(listener);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view_tv_follow = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    view_tv_fans = view;
    view.setOnClickListener(listener);
    target.tvWonPraise = Utils.findRequiredViewAsType(source, R.id.tv_won_praise, "field 'tvWonPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_profile, "field 'tvProfile' and method 'onClick'");
    target.tvProfile = Utils.castView(view, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    view_tv_profile = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onClick'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", ImageView.class);
    view_btn_menu = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    view_btn_share = view;
    view.setOnClickListener(listener);
    // Field names do not always match ids: appBarLayout comes from the appbar id, and viewPager
    // below comes from vp_mine_fragment.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.llPromotionChannels = Utils.findRequiredViewAsType(source, R.id.ll_promotion_channels, "field 'llPromotionChannels'", LinearLayout.class);
    target.llOnlineStore = Utils.findRequiredViewAsType(source, R.id.ll_online_store, "field 'llOnlineStore'", LinearLayout.class);
    // Declared as a plain View, so any view type with this id passes the type check.
    target.boundaryPromotionChannels = Utils.findRequiredViewAsType(source, R.id.boundary_promotion_channels, "field 'boundaryPromotionChannels'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_workspace_cover, "field 'ivWorkspaceCover' and method 'onClick'");
    target.ivWorkspaceCover = Utils.castView(view, R.id.iv_workspace_cover, "field 'ivWorkspaceCover'", ImageView.class);
    view_iv_workspace_cover = view;
    view.setOnClickListener(listener);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivOrderAssistant = Utils.findRequiredViewAsType(source, R.id.iv_order_assistant, "field 'ivOrderAssistant'", ImageView.class);
    target.ivOnlineStore = Utils.findRequiredViewAsType(source, R.id.iv_online_store, "field 'ivOnlineStore'", ImageView.class);
    target.llOrderAssistant = Utils.findRequiredViewAsType(source, R.id.ll_order_assistant, "field 'llOrderAssistant'", LinearLayout.class);
    // The drawer is looked up inside source like every other view, so it must be part of the
    // layout passed to this constructor.
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.rlNavigationLeft = Utils.findRequiredViewAsType(source, R.id.rl_navigation_left, "field 'rlNavigationLeft'", NavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_mine_fragment, "field 'viewPager'", ViewPager.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    // From here on the views have no fragment field. findRequiredView only checks that they exist,
    // and the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_follow_title, "method 'onClick'");
    view_tv_follow_title = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_fans_title, "method 'onClick'");
    view_tv_fans_title = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onClick'");
    view_tv_share_app = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_encourage, "method 'onClick'");
    view_tv_encourage = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_my_orders, "method 'onClick'");
    view_tv_my_orders = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onClick'");
    view_tv_clear_cache = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_workspace_manage, "method 'onClick'");
    view_tv_workspace_manage = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_merchant_assistant, "method 'onClick'");
    view_tv_merchant_assistant = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_business_cooperation, "method 'onClick'");
    view_tv_business_cooperation = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    view_tv_about = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_drawer_title, "method 'onClick'");
    view_tv_drawer_title = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNordelinFragment target = this.target;
    // Calling unbind twice throws here rather than dereferencing view_ fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment lives
    // on.
    target.classicheader = null;
    target.ivAvatar = null;
    target.refreshLayout = null;
    target.tvUsername = null;
    target.tvVerified = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvWonPraise = null;
    target.tvProfile = null;
    target.btnMenu = null;
    target.btnShare = null;
    target.appBarLayout = null;
    target.llPromotionChannels = null;
    target.llOnlineStore = null;
    target.boundaryPromotionChannels = null;
    target.ivWorkspaceCover = null;
    target.tvCity = null;
    target.ivOrderAssistant = null;
    target.ivOnlineStore = null;
    target.llOrderAssistant = null;
    target.dlMain = null;
    target.rlNavigationLeft = null;
    target.viewPager = null;
    target.sliderTabTop = null;
    // Each click target loses the shared listener before its field is cleared. The order differs
    // from the constructor, but it covers the same eighteen views, which ends their hold on the
    // fragment through the listener.
    view_tv_follow.setOnClickListener(null);
    view_tv_follow = null;
    view_tv_fans.setOnClickListener(null);
    view_tv_fans = null;
    view_tv_follow_title.setOnClickListener(null);
    view_tv_follow_title = null;
    view_tv_fans_title.setOnClickListener(null);
    view_tv_fans_title = null;
    view_btn_menu.setOnClickListener(null);
    view_btn_menu = null;
    view_iv_avatar.setOnClickListener(null);
    view_iv_avatar = null;
    view_btn_share.setOnClickListener(null);
    view_btn_share = null;
    view_iv_workspace_cover.setOnClickListener(null);
    view_iv_workspace_cover = null;
    view_tv_share_app.setOnClickListener(null);
    view_tv_share_app = null;
    view_tv_encourage.setOnClickListener(null);
    view_tv_encourage = null;
    view_tv_my_orders.setOnClickListener(null);
    view_tv_my_orders = null;
    view_tv_clear_cache.setOnClickListener(null);
    view_tv_clear_cache = null;
    view_tv_workspace_manage.setOnClickListener(null);
    view_tv_workspace_manage = null;
    view_tv_merchant_assistant.setOnClickListener(null);
    view_tv_merchant_assistant = null;
    view_tv_business_cooperation.setOnClickListener(null);
    view_tv_business_cooperation = null;
    view_tv_profile.setOnClickListener(null);
    view_tv_profile = null;
    view_tv_about.setOnClickListener(null);
    view_tv_about = null;
    view_tv_drawer_title.setOnClickListener(null);
    view_tv_drawer_title = null;
  }
}
