/*
 * Connects MineSettingFragment's view fields to the views of its inflated layout and later
 * disconnects them. The constructor looks up each view by resource id under the given root and
 * stores it, already cast, in a field of the target fragment. unbind nulls the same fields so that
 * the fragment stops holding the view tree. The constructor must run first, on the main thread,
 * and unbind may run only once after it.
 */
package com.nordelin.tjmy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.view.RoundImageView;

/**
 * 我，设置，生成的绑定类
 */
public class MineSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind resets it to null, which is how a
   * second unbind call is detected.
   */
  private MineSettingFragment target;

  /**
   * Every lookup is required. If an id is absent under source, or the view found there is not of
   * the requested class, Butter Knife's Utils throws IllegalStateException, and the quoted text
   * such as "field 'ivBack'" names the failing field in the message. A failure part-way leaves the
   * fields assigned before it still set on the target.
   */
  @UiThread
  public MineSettingFragment_ViewBinding(MineSettingFragment target, View source) {
    this.target = target;

    // This class binds fields only and sets no click listeners.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    // The head image is bound as the project's RoundImageView, so the layout must declare that
    // class or a subclass at this id, or the cast fails.
    target.ivHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_minesetting_headimage, "field 'ivHeadimage'", RoundImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_head, "field 'llHead'", LinearLayout.class);
    target.tvNichen = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_nichen, "field 'tvNichen'", TextView.class);
    target.llNichen = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_nichen, "field 'llNichen'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_state, "field 'tvState'", TextView.class);
    target.llBindwc = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_bindwc, "field 'llBindwc'", LinearLayout.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_present, "field 'tvPresent'", TextView.class);
    target.llPresent = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_present, "field 'llPresent'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_password, "field 'llPassword'", LinearLayout.class);
    // The notice control is the only CheckBox here, and any other widget class at this id fails
    // the cast.
    target.cbNotice = Utils.findRequiredViewAsType(source, R.id.cb_minesetting_notice, "field 'cbNotice'", CheckBox.class);
    target.llNotic = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_notic, "field 'llNotic'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_cache, "field 'tvCache'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_clear, "field 'llClear'", LinearLayout.class);
    target.llUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'", LinearLayout.class);
    target.llContactService = Utils.findRequiredViewAsType(source, R.id.ll_contact_service, "field 'llContactService'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_about, "field 'llAbout'", LinearLayout.class);
    target.tvLoginout = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_loginout, "field 'tvLoginout'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_minesetting_alipay, "field 'ivAlipay'", ImageView.class);
    target.relSyncWechat = Utils.findRequiredViewAsType(source, R.id.rel_sync_wechat, "field 'relSyncWechat'", RelativeLayout.class);
    target.llMinesettingAuth = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_auth, "field 'llMinesettingAuth'", LinearLayout.class);
    target.tvMinesettingSetwechatid = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_setwechatid, "field 'tvMinesettingSetwechatid'", TextView.class);
    target.llMinesettingSetwechatid = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_setwechatid, "field 'llMinesettingSetwechatid'", LinearLayout.class);
    // Unlike the other fields, this one uses the id's underscore form as its name, and the target
    // field must be spelled exactly so.
    target.ll_minesetting_logoffaccount = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_logoffaccount, "field 'll_minesetting_logoffaccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order. A field added to the constructor
    // needs a matching line here, or the fragment keeps a reference to that view after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHeadimage = null;
    target.llHead = null;
    target.tvNichen = null;
    target.llNichen = null;
    target.tvState = null;
    target.llBindwc = null;
    target.tvPresent = null;
    target.llPresent = null;
    target.llPassword = null;
    target.cbNotice = null;
    target.llNotic = null;
    target.tvCache = null;
    target.llClear = null;
    target.llUserAgreement = null;
    target.llPrivacyPolicy = null;
    target.llContactService = null;
    target.llAbout = null;
    target.tvLoginout = null;
    target.ivAlipay = null;
    target.relSyncWechat = null;
    target.llMinesettingAuth = null;
    target.tvMinesettingSetwechatid = null;
    target.llMinesettingSetwechatid = null;
    target.ll_minesetting_logoffaccount = null;
  }
}
