/*
 * Binds the views of MineFragment's layout into its fields and later clears them. The constructor
 * looks up each id under the given root view and assigns the result directly to a package-visible
 * field of the fragment. So the layout must already be inflated, and the fragment may only use
 * those fields once this object exists. unbind nulls every field the constructor set, in the same
 * order. The target field doubles as the bound flag, so unbind works only once.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound and is set to null by unbind; that null is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call finds the id under source and
   * casts the view to the given class. A missing view or a wrong type fails with an
   * IllegalStateException whose message uses the quoted field description, so one bad id stops the
   * whole binding.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // These lookups do not depend on each other. If one fails, the ones after it never run, while
    // the fields before it stay assigned.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ll_mine_message = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'll_mine_message'", LinearLayout.class);
    target.ll_mine_setting = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting, "field 'll_mine_setting'", LinearLayout.class);
    target.ivMineHander = Utils.findRequiredViewAsType(source, R.id.iv_mine_hander, "field 'ivMineHander'", RoundImageView.class);
    target.tvMineLogin = Utils.findRequiredViewAsType(source, R.id.tv_mine_login, "field 'tvMineLogin'", TextView.class);
    target.rlMineHander = Utils.findRequiredViewAsType(source, R.id.rl_mine_hander, "field 'rlMineHander'", RelativeLayout.class);
    target.ll_mine_message_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_message_svip, "field 'll_mine_message_svip'", LinearLayout.class);
    target.ll_mine_setting_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_svip, "field 'll_mine_setting_svip'", LinearLayout.class);
    target.ivMineHanderSvip = Utils.findRequiredViewAsType(source, R.id.iv_mine_hander_svip, "field 'ivMineHanderSvip'", RoundImageView.class);
    target.tvMineNickSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick_svip, "field 'tvMineNickSvip'", TextView.class);
    // Bound as ImageView, so this field in MineFragment has to be declared as ImageView or a
    // supertype.
    target.tvMineRuleSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_rule_svip, "field 'tvMineRuleSvip'", ImageView.class);
    target.tvMineIncodeSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_incode_svip, "field 'tvMineIncodeSvip'", TextView.class);
    target.ll_mine_cope_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_cope_svip, "field 'll_mine_cope_svip'", LinearLayout.class);
    target.llMineMiniShareSvip = Utils.findRequiredViewAsType(source, R.id.ll_mine_mini_share_svip, "field 'llMineMiniShareSvip'", LinearLayout.class);
    target.rlMineHanderSvip = Utils.findRequiredViewAsType(source, R.id.rl_mine_hander_svip, "field 'rlMineHanderSvip'", RelativeLayout.class);
    target.ivSharePosters = Utils.findRequiredViewAsType(source, R.id.iv_share_posters, "field 'ivSharePosters'", ImageView.class);
    target.tvSharePosters = Utils.findRequiredViewAsType(source, R.id.tv_share_posters, "field 'tvSharePosters'", TextView.class);
    target.ivShareFriends = Utils.findRequiredViewAsType(source, R.id.iv_share_friends, "field 'ivShareFriends'", ImageView.class);
    // The id here is tv_mine_cope_svip while the field is tvCopy, so searching the layout by field
    // name will not lead to this view.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_mine_cope_svip, "field 'tvCopy'", TextView.class);
    target.tvShopManager = Utils.findRequiredViewAsType(source, R.id.tv_shop_manager, "field 'tvShopManager'", TextView.class);
    target.tvSvipNumber = Utils.findRequiredViewAsType(source, R.id.tv_svip_number, "field 'tvSvipNumber'", TextView.class);
    target.tvSvipInvad = Utils.findRequiredViewAsType(source, R.id.tv_svip_invad, "field 'tvSvipInvad'", TextView.class);
    target.llSvipOther = Utils.findRequiredViewAsType(source, R.id.ll_svip_other, "field 'llSvipOther'", LinearLayout.class);
    target.tvMineHelp = Utils.findRequiredViewAsType(source, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
    target.tvMineNotice = Utils.findRequiredViewAsType(source, R.id.tv_mine_notice, "field 'tvMineNotice'", TextView.class);
    target.tvMineService = Utils.findRequiredViewAsType(source, R.id.tv_mine_service, "field 'tvMineService'", TextView.class);
    target.llMineCommon = Utils.findRequiredViewAsType(source, R.id.ll_mine_common, "field 'llMineCommon'", LinearLayout.class);
    target.tvSvipThismonth = Utils.findRequiredViewAsType(source, R.id.tv_svip_thismonth, "field 'tvSvipThismonth'", TextView.class);
    target.tvSvipThisearn = Utils.findRequiredViewAsType(source, R.id.tv_svip_thisearn, "field 'tvSvipThisearn'", TextView.class);
    target.llSvipThisearn = Utils.findRequiredViewAsType(source, R.id.ll_svip_thisearn, "field 'llSvipThisearn'", LinearLayout.class);
    target.llMineLong2 = Utils.findRequiredViewAsType(source, R.id.ll_mine_long2, "field 'llMineLong2'", LinearLayout.class);
    target.tvSvipUpLevelDetail = Utils.findRequiredViewAsType(source, R.id.tv_svip_up_level_detail, "field 'tvSvipUpLevelDetail'", TextView.class);
    target.tvSvipTborder = Utils.findRequiredViewAsType(source, R.id.tv_svip_tborder, "field 'tvSvipTborder'", TextView.class);
    target.tvSvipPddorder = Utils.findRequiredViewAsType(source, R.id.tv_svip_pddorder, "field 'tvSvipPddorder'", TextView.class);
    target.tvMineAccountmoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_accountmoney, "field 'tvMineAccountmoney'", TextView.class);
    target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
    target.tvMineToday = Utils.findRequiredViewAsType(source, R.id.tv_mine_today, "field 'tvMineToday'", TextView.class);
    target.relMineToday = Utils.findRequiredViewAsType(source, R.id.rel_mine_today, "field 'relMineToday'", RelativeLayout.class);
    target.tvMineLastmonth = Utils.findRequiredViewAsType(source, R.id.tv_mine_lastmonth, "field 'tvMineLastmonth'", TextView.class);
    target.tvMineLastmonthTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_lastmonth_tip, "field 'tvMineLastmonthTip'", TextView.class);
    target.relMineLastmonth = Utils.findRequiredViewAsType(source, R.id.rel_mine_lastmonth, "field 'relMineLastmonth'", RelativeLayout.class);
    target.llMineAccountmoney = Utils.findRequiredViewAsType(source, R.id.ll_mine_accountmoney, "field 'llMineAccountmoney'", LinearLayout.class);
    target.tvSvipInvadTop = Utils.findRequiredViewAsType(source, R.id.tv_svip_invad_top, "field 'tvSvipInvadTop'", TextView.class);
    target.tvMineHelpTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_help_top, "field 'tvMineHelpTop'", TextView.class);
    target.tvMineNoticeTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_notice_top, "field 'tvMineNoticeTop'", TextView.class);
    target.tvMineServiceTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_service_top, "field 'tvMineServiceTop'", TextView.class);
    target.llMineCommonTop = Utils.findRequiredViewAsType(source, R.id.ll_mine_common_top, "field 'llMineCommonTop'", LinearLayout.class);
    // Here too the field name tvJdOrder and the id tv_svip_jdorder differ; renaming either one
    // means editing this line and its match in unbind.
    target.tvJdOrder = Utils.findRequiredViewAsType(source, R.id.tv_svip_jdorder, "field 'tvJdOrder'", TextView.class);
    target.tvShareFriends = Utils.findRequiredViewAsType(source, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
    target.tvShareQrCode = Utils.findRequiredViewAsType(source, R.id.tv_share_qr_code, "field 'tvShareQrCode'", TextView.class);
    target.tvExhibitFactory = Utils.findRequiredViewAsType(source, R.id.tv_exhibit_factory, "field 'tvExhibitFactory'", TextView.class);
    target.tvExhibitFarm = Utils.findRequiredViewAsType(source, R.id.tv_exhibit_farm, "field 'tvExhibitFarm'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The first call nulls this.target, so any later call arrives here with null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the fragment before the fields are cleared; the clearing below works
    // through the local copy.
    this.target = null;

    // Nulling each field lets the old views be garbage collected while the fragment instance lives
    // on. Any fragment code that reads these fields after unbind will see null.
    target.refreshLayout = null;
    target.ll_mine_message = null;
    target.ll_mine_setting = null;
    target.ivMineHander = null;
    target.tvMineLogin = null;
    target.rlMineHander = null;
    target.ll_mine_message_svip = null;
    target.ll_mine_setting_svip = null;
    target.ivMineHanderSvip = null;
    target.tvMineNickSvip = null;
    target.tvMineRuleSvip = null;
    target.tvMineIncodeSvip = null;
    target.ll_mine_cope_svip = null;
    target.llMineMiniShareSvip = null;
    target.rlMineHanderSvip = null;
    target.ivSharePosters = null;
    target.tvSharePosters = null;
    target.ivShareFriends = null;
    target.tvCopy = null;
    target.tvShopManager = null;
    target.tvSvipNumber = null;
    target.tvSvipInvad = null;
    target.llSvipOther = null;
    target.tvMineHelp = null;
    target.tvMineNotice = null;
    target.tvMineService = null;
    target.llMineCommon = null;
    target.tvSvipThismonth = null;
    target.tvSvipThisearn = null;
    target.llSvipThisearn = null;
    target.llMineLong2 = null;
    target.tvSvipUpLevelDetail = null;
    target.tvSvipTborder = null;
    target.tvSvipPddorder = null;
    target.tvMineAccountmoney = null;
    target.llWithdraw = null;
    target.tvMineToday = null;
    target.relMineToday = null;
    target.tvMineLastmonth = null;
    target.tvMineLastmonthTip = null;
    target.relMineLastmonth = null;
    target.llMineAccountmoney = null;
    target.tvSvipInvadTop = null;
    target.tvMineHelpTop = null;
    target.tvMineNoticeTop = null;
    target.tvMineServiceTop = null;
    target.llMineCommonTop = null;
    target.tvJdOrder = null;
    target.tvShareFriends = null;
    target.tvShareQrCode = null;
    target.tvExhibitFactory = null;
    target.tvExhibitFarm = null;
    target.tvJoin = null;
  }
}
