/*
 * Shows the account page and drives it from the login state and the profile the presenter returns.
 * refreshLoginState is the entry point for every reload: initDate, onResume, pull-to-refresh and
 * login or settings results all call it. When logged in it asks the presenter for the profile,
 * which comes back through setUserBaseInfo, while getError only stops the spinner. setUserBaseInfo
 * fills the views, stores the profile in shared preferences, and writes level, invite code and
 * withdraw account into static fields of SealsApplication, which updateUI and the click handlers
 * read later. One onClick routes every registered view, and the withdraw flow runs through
 * presenter.getIsAppyCash and setIsAppyCash.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.IsAppyCashBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.dialog.ShareDialog2;
import com.nordelin.tjmy.event.HomeProjectRefreshEvent;
import com.nordelin.tjmy.mvp.contract.MineContract;
import com.nordelin.tjmy.mvp.presenter.MinePresenter;
import com.nordelin.tjmy.ui.activity.AgreeServiceActivity;
import com.nordelin.tjmy.ui.activity.ApplyCashActivity;
import com.nordelin.tjmy.ui.activity.ApplyCashDetailActivity;
import com.nordelin.tjmy.ui.activity.BindBankCardActivity;
import com.nordelin.tjmy.ui.activity.FactoryCertificationActivity;
import com.nordelin.tjmy.ui.activity.FactoryMenuActivity;
import com.nordelin.tjmy.ui.activity.HelperCenterActivity;
import com.nordelin.tjmy.ui.activity.InvitationFriendActivity;
import com.nordelin.tjmy.ui.activity.MemberActivity;
import com.nordelin.tjmy.ui.activity.MessageCenterActivity;
import com.nordelin.tjmy.ui.activity.MineSettingActivity;
import com.nordelin.tjmy.ui.activity.MyOrderActivity;
import com.nordelin.tjmy.ui.activity.MyProfitActivity;
import com.nordelin.tjmy.ui.activity.OnlineServiceActivity;
import com.nordelin.tjmy.ui.activity.SM_CertificationActivity;
import com.nordelin.tjmy.ui.activity.SM_MenuActivity;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.SPUtil;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.RoundImageView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the MVP view for MinePresenter and as the single click listener for its bound
 * views, so a new clickable view needs a registration in initListener and a case in onClick.
 */
public class MineFragment extends BaseFragment<MineContract.Presenter> implements MineContract.View, View.OnClickListener {

    /**
     * Takes no arguments; all state comes later from the presenter and from SealsApplication.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Called when a request fails; it only ends the pull-to-refresh animation, so the page keeps
     * the values it last showed.
     */
    @Override
    public void getError(Throwable e) {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Empty, so presenter requests to hide progress do nothing here.
     */
    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Empty as well; the message passed in is ignored.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    /**
     * Views injected by ButterKnife when onCreateView binds the layout; they must not be used
     * after onDestroyView unbinds them.
     */
    @BindView(R.id.ll_mine_message_svip)
    LinearLayout ll_mine_message_svip;
    @BindView(R.id.ll_mine_setting_svip)
    LinearLayout ll_mine_setting_svip;
    @BindView(R.id.ll_mine_cope_svip)
    LinearLayout ll_mine_cope_svip;
    @BindView(R.id.ll_mine_mini_share_svip)
    LinearLayout llMineMiniShareSvip;
    /**
     * updateUI shows this only for levels 1 to 4; it is hidden for level 0 and by initDate.
     */
    @BindView(R.id.ll_mine_long2)
    LinearLayout llMineLong2;
    @BindView(R.id.ll_mine_message)
    LinearLayout ll_mine_message;
    @BindView(R.id.ll_mine_setting)
    LinearLayout ll_mine_setting;

    @BindView(R.id.tv_svip_thisearn)
    TextView tvSvipThisearn;
    @BindView(R.id.ll_svip_thisearn)
    LinearLayout llSvipThisearn;
    @BindView(R.id.tv_mine_rule_svip)
    ImageView tvMineRuleSvip;
    @BindView(R.id.tv_svip_thismonth)
    TextView tvSvipThismonth;
    @BindView(R.id.iv_mine_hander_svip)
    RoundImageView ivMineHanderSvip;
    @BindView(R.id.iv_mine_hander)
    RoundImageView ivMineHander;
    @BindView(R.id.tv_mine_login)
    TextView tvMineLogin;
    @BindView(R.id.tv_mine_nick_svip)
    TextView tvMineNickSvip;
    @BindView(R.id.tv_mine_incode_svip)
    TextView tvMineIncodeSvip;
    /**
     * The copy control; its click copies the invite code shown in the member header.
     */
    @BindView(R.id.tv_mine_cope_svip)
    TextView tvCopy;
    /**
     * The member header and the plain header below are shown one at a time: updateUI picks the
     * plain one for level 0 and this one for levels 1 to 4.
     */
    @BindView(R.id.rl_mine_hander_svip)
    RelativeLayout rlMineHanderSvip;
    @BindView(R.id.rl_mine_hander)
    RelativeLayout rlMineHander;
    @BindView(R.id.ll_mine_common)
    LinearLayout llMineCommon;
    @BindView(R.id.tv_svip_number)
    TextView tvSvipNumber;
    @BindView(R.id.tv_svip_tborder)
    TextView tvSvipTborder;
    @BindView(R.id.tv_svip_pddorder)
    TextView tvSvipPddorder;
    @BindView(R.id.tv_shop_manager)
    TextView tvShopManager;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_svip_jdorder)
    TextView tvJdOrder;
    @BindView(R.id.tv_svip_invad)
    TextView tvSvipInvad;
    @BindView(R.id.tv_mine_help)
    TextView tvMineHelp;
    @BindView(R.id.tv_mine_notice)
    TextView tvMineNotice;
    @BindView(R.id.tv_mine_service)
    TextView tvMineService;
    @BindView(R.id.tv_mine_today)
    TextView tvMineToday;
    @BindView(R.id.rel_mine_today)
    RelativeLayout relMineToday;
    @BindView(R.id.tv_mine_lastmonth_tip)
    TextView tvMineLastmonthTip;
    @BindView(R.id.tv_mine_lastmonth)
    TextView tvMineLastmonth;
    @BindView(R.id.rel_mine_lastmonth)
    RelativeLayout relMineLastmonth;
    @BindView(R.id.iv_share_posters)
    ImageView ivSharePosters;
    @BindView(R.id.tv_share_posters)
    TextView tvSharePosters;
    @BindView(R.id.iv_share_friends)
    ImageView ivShareFriends;
    @BindView(R.id.tv_share_friends)
    TextView tvShareFriends;
    @BindView(R.id.tv_share_qr_code)
    TextView tvShareQrCode;
    @BindView(R.id.tv_exhibit_factory)
    TextView tvExhibitFactory;
    @BindView(R.id.tv_exhibit_farm)
    TextView tvExhibitFarm;
    @BindView(R.id.tv_mine_accountmoney)
    TextView tvMineAccountmoney;
    @BindView(R.id.ll_mine_accountmoney)
    LinearLayout llMineAccountmoney;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Shown when logged out and hidden once a profile arrives; its entries share onClick cases
     * with the matching lower entries.
     */
    @BindView(R.id.ll_mine_common_top)
    LinearLayout llMineCommonTop;
    @BindView(R.id.tv_svip_invad_top)
    TextView tvSvipInvadTop;
    @BindView(R.id.tv_mine_help_top)
    TextView tvMineHelpTop;
    @BindView(R.id.tv_mine_service_top)
    TextView tvMineServiceTop;
    @BindView(R.id.tv_mine_notice_top)
    TextView tvMineNoticeTop;
    @BindView(R.id.ll_svip_other)
    LinearLayout llSvipOther;
    @BindView(R.id.tv_svip_up_level_detail)
    TextView tvSvipUpLevelDetail;
    /**
     * Handle from ButterKnife.bind, kept so onDestroyView can release the views.
     */
    Unbinder unbinder;
    private String timeStr;
    /**
     * Set by ShowDialog; the button callbacks read this field at click time, so they close
     * whichever dialog ShowDialog created most recently.
     */
    AlertDialog dialog;
    /**
     * Two-button dialog for the withdraw case without a bound account; either button dismisses it
     * and sets this back to null.
     */
    AlertDialog dialog_cash;
    /**
     * Total money text from the last profile, forwarded as the balance extra when the withdraw
     * form opens.
     */
    private String balance;
    /**
     * Recreated with the "Login" preference file on each online refresh; setUserBaseInfo can use
     * it because the profile request is made only after this assignment.
     */
    private SPUtil spUtil;

    /**
     * Profile from the last setUserBaseInfo call; null until one arrives, and read by the copy,
     * level rule and nickname result paths.
     */
    private UserInfoBean infoBean;

    /**
     * True while a share may still have its loading dialog open; it starts as true, so the first
     * onResume also calls cancelDialog2.
     */
    private boolean mSharing = true;

    @Override
    public void initDate() {
        // Starts in the level 0 layout so the header is consistent before any profile arrives,
        // then wires the listeners, which also runs the first refresh.
        rlMineHander.setVisibility(View.VISIBLE);
        rlMineHanderSvip.setVisibility(View.GONE);
        llMineLong2.setVisibility(View.GONE);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a share started and no end callback has cleared the flag, returning to this page
        // closes its loading dialog here.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
        }
        // Reloads on every resume, so a login started through isLogin, which expects no result,
        // still shows up when the user comes back.
        refreshLoginState();
    }

    /**
     * 根据会员等级更新UI
     */
    private void updateUI() {
        // Reads the static level set by setUserBaseInfo. Level 0 gets the plain header, and 1 to 4
        // get the member header plus llMineLong2. Any other value leaves visibility unchanged.
        // When logged out the last stored level is used, because refreshLoginState does not reset
        // it.
        switch (SealsApplication.level) {
            case 0:
                rlMineHander.setVisibility(View.VISIBLE);
                rlMineHanderSvip.setVisibility(View.GONE);
                llMineLong2.setVisibility(View.GONE);
                break;
            case 1:
                rlMineHander.setVisibility(View.GONE);
                rlMineHanderSvip.setVisibility(View.VISIBLE);
                llMineLong2.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlMineHander.setVisibility(View.GONE);
                rlMineHanderSvip.setVisibility(View.VISIBLE);
                llMineLong2.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlMineHander.setVisibility(View.GONE);
                rlMineHanderSvip.setVisibility(View.VISIBLE);
                llMineLong2.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlMineHander.setVisibility(View.GONE);
                rlMineHanderSvip.setVisibility(View.VISIBLE);
                llMineLong2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public MineContract.Presenter setPresenter() {
        return new MinePresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used for the UserLoginActivity launches that expect a result;
        // the login, SMS login, register or 1003 result codes all reload the profile.
        if (requestCode == 1001 && resultCode == UserLoginNewFragment.LOGIN_RESULT_CODE) {
            refreshLoginState();
        }
        if (requestCode == 1001 && resultCode == UserSmsLoginFragment.SMS_LOGIN_RESULT_CODE) {
            refreshLoginState();
        }
        if (requestCode == 1001 && resultCode == ConfirmInviteFragment.REGISTER_RESULT_CODE) {
            refreshLoginState();
        }
        if (requestCode == 1001 && resultCode == 1003) {
            refreshLoginState();
        }
        // Result 3002 from settings (request 3000) carries a "nickname" extra; the header and the
        // cached profile are updated in place without a reload.
        if (requestCode == 3000 && resultCode == 3002) {//昵称
            tvMineNickSvip.setText(data.getStringExtra("nickname"));
            infoBean.setNickName(data.getStringExtra("nickname"));
        }
        // Logout from settings reloads, which takes the logged-out branch of refreshLoginState.
        if (requestCode == 3000 && resultCode == MineSettingFragment.RESULT_LOGOUT) {
            refreshLoginState();
        }
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {//获取个人信息
        // Ends the pull-to-refresh started by the swipe or by the initial load.
        refreshLayout.setRefreshing(false);
        this.infoBean = bean;
        // applyAccount gates the withdraw button in onClick; when it fails the isNotNull check
        // there, the bind-account dialog opens instead.
        SealsApplication.applyAccount = bean.getApplyAccount();
        try {
            // Persists the profile under the key UserInfoBean in the "Login" file; a failure is
            // only printed, so the screen still fills in.
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_mine_cope_svip.setVisibility(View.VISIBLE);
        llMineMiniShareSvip.setVisibility(View.VISIBLE);
        // The level is stored before the refresh event is posted, so a subscriber that reads
        // SealsApplication.level sees the new value.
        SealsApplication.level = bean.getLevel();
        EventBus.getDefault().post(new HomeProjectRefreshEvent());

        // The customized invite code wins when ToolUtils.isNotNull accepts it: a custom "abc" and
        // a standard "123" show "途景号:abc", while the share link and QR code use the standard code.
        SealsApplication.inviCode = ToolUtils.isNotNull(bean.getCustomizeInviteCode()) ? bean.getCustomizeInviteCode() : bean.getInviteCode();
        GlideUtils.loadImageViewASBitmap(getActivity(), bean.getHeadFace(), ivMineHanderSvip, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tvMineNickSvip.setText(bean.getNickName());
        tvMineIncodeSvip.setText("途景号:" + SealsApplication.inviCode);
        //余额信息
        balance = bean.getTotalMoney();
        // Amounts are shown as returned with a ¥ prefix; no formatting or rounding is done here.
        tvMineAccountmoney.setText("¥" + bean.getTotalMoney());
        tvMineToday.setText("¥" + bean.getSoonGetMoney());
        tvMineLastmonthTip.setText(bean.getMoneyTime());
        tvMineLastmonth.setText("¥" + bean.getMonthMoney());

        tvSvipThismonth.setText("¥" + bean.getOneselfCommissions());
        // isStandard "1" means the monthly self-purchase target is met: a shorter message in an
        // 86dp box. Any other value, null included, gives the longer message with the basis
        // percent in a 104dp box. Both boxes get 10dp side margins.
        if ("1".equals(bean.getIsStandard())) {//本月自购佣金是否达标
            tvSvipThisearn.setText("本月自购佣金已超过" + bean.getTaskCommission() + "元，已享受" + bean.getRewardPercent() + "佣金");
            // LayoutParams takes pixels, so ConvertUtils.dp2px converts the dp height for the
            // current screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(86));

            layoutParams.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            llSvipThisearn.setLayoutParams(layoutParams);
        } else {
            tvSvipThisearn.setText("本月自购享受" + bean.getBasisPercent() + "佣金，本月自购佣金金额达到" + bean.getTaskCommission() + "后即可享受" + bean.getRewardPercent() + "佣金");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(104));

            layoutParams.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            llSvipThisearn.setLayoutParams(layoutParams);
        }
        // The level badge loads only when the image field passes isNotNull and isZero rejects it;
        // otherwise the view keeps its previous image.
        if (ToolUtils.isNotNull(bean.getLevelImg()) && !ToolUtils.isZero(bean.getLevelImg())) {
            GlideUtils.loadImageViewLoding(getActivity(), bean.getLevelImg(), tvMineRuleSvip, R.mipmap.empty_null, R.mipmap.empty_null);//等级标识
        }

        // isOpenStandard "0" hides the whole target box; any other value, null included, shows it,
        // whichever message branch ran above.
        if ("0".equals(infoBean.getIsOpenStandard())){
            llSvipThisearn.setVisibility(View.GONE);
        }else {
            llSvipThisearn.setVisibility(View.VISIBLE);
        }

        // Hides the logged-out shortcut row, then applies the new level to the headers.
        llMineCommonTop.setVisibility(View.GONE);
        updateUI();
    }

    /**
     * 当前是否有提现申请
     */
    @Override
    public void setIsAppyCash(IsAppyCashBean bean) {
        // isApplication 1 opens the withdraw form with the maximum amount and the cached balance
        // as string extras.
        if (bean.getIsApplication() == 1) {
            startActivity(new Intent(getActivity(), ApplyCashActivity.class).putExtra("maxWithdraw", "" + bean.getMaxWithdraw()).putExtra("balance", "" + balance));
        } else if (bean.getIsApplication() == 0) {
            // 0 means a request is still in progress: an earlier ShowDialog dialog is dismissed
            // before a new one offers the details page.
            if (dialog != null) {
                dialog.dismiss();
            }
            ShowDialog("您有一笔提现申请正在处理中！ 请等待处理完成后再次申请。", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    getActivity().startActivity(new Intent(getActivity(), ApplyCashDetailActivity.class));

                }
            });
        } else if (bean.getIsApplication() == 2) {
            // 2 comes with retMsg: with a bound account the message goes into a single-button
            // dialog, otherwise into a two-button dialog that offers binding. Any other
            // isApplication value does nothing.
            if ("1".equals(bean.getIsBindAccount())) {
                ToolUtils.showSureDialog(getActivity(), bean.getRetMsg());
            } else {
                // Dismisses a previous two-button dialog, so only one is open and the field always
                // points to the current one.
                if (dialog_cash != null) {
                    dialog_cash.dismiss();
                }
                dialog_cash = ToolUtils.ShowDialogTwoBtn(getActivity(), bean.getRetMsg(), "知道了", "立即绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog_cash != null) {
                            dialog_cash.dismiss();
                            dialog_cash = null;
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog_cash != null) {
                            dialog_cash.dismiss();
                            dialog_cash = null;
                        }
                        // Binding opens only if the user is still logged in when the button is
                        // pressed.
                        if (SealsApplication.getLoginStatus()) {
                            Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                            intent.putExtra("type", "1");
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    private void initListener() {
        // Every view registered here goes to onClick, so a view with no case there does nothing
        // when tapped.
        ll_mine_message.setOnClickListener(this);
        ll_mine_setting.setOnClickListener(this);
        ll_mine_message_svip.setOnClickListener(this);
        ll_mine_setting_svip.setOnClickListener(this);
        ivMineHander.setOnClickListener(this);
        tvMineLogin.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvSvipTborder.setOnClickListener(this);
        tvSvipPddorder.setOnClickListener(this);
        tvShopManager.setOnClickListener(this);
        tvSvipNumber.setOnClickListener(this);
        tvSvipInvad.setOnClickListener(this);
        tvMineHelp.setOnClickListener(this);
        tvMineNotice.setOnClickListener(this);
        tvMineService.setOnClickListener(this);
        tvMineRuleSvip.setOnClickListener(this);
        relMineToday.setOnClickListener(this);
        relMineLastmonth.setOnClickListener(this);
        ivSharePosters.setOnClickListener(this);
        tvSharePosters.setOnClickListener(this);
        ivShareFriends.setOnClickListener(this);
        tvShareFriends.setOnClickListener(this);
        tvShareQrCode.setOnClickListener(this);
        tvExhibitFactory.setOnClickListener(this);
        tvExhibitFarm.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        llMineAccountmoney.setOnClickListener(this);
        llWithdraw.setOnClickListener(this);
        tvSvipInvadTop.setOnClickListener(this);
        tvMineHelpTop.setOnClickListener(this);
        tvMineServiceTop.setOnClickListener(this);
        tvMineNoticeTop.setOnClickListener(this);
        tvJdOrder.setOnClickListener(this);
        // Pull-to-refresh reruns refreshLoginState; the spinner is stopped by setUserBaseInfo,
        // getError or the offline branch.
        refreshLayout.setColorSchemeColors(Color.parseColor("#FFFA432A"));
        refreshLayout.setOnRefreshListener(() -> {
                    refreshLoginState();
                }
        );
        // The first load of the page happens here, after all listeners are set.
        refreshLoginState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_accountmoney://查看我的流水
                // Opens the earnings list only when logged in; otherwise isLogin opens the login
                // screen.
                if (isLogin()) {
                    startActivityForResult(new Intent(getActivity(), MyProfitActivity.class), 2001);
                }
                break;
            case R.id.tv_svip_invad_top:
            case R.id.tv_svip_invad://邀请好友
            case R.id.iv_share_posters:
            case R.id.tv_share_posters:
                // Checks SealsApplication.isLogin rather than getLoginStatus; when logged out,
                // login starts with request 1001 so a successful login reloads the page.
                if (SealsApplication.isLogin) {
                    startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                }
                break;
            case R.id.ll_withdraw://提现
                // Withdrawing needs a network and an account stored from the last profile; with
                // both, the presenter checks for a pending request and answers in setIsAppyCash.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    if (ToolUtils.isNotNull(SealsApplication.applyAccount)) {
                        presenter.getIsAppyCash();
                    } else {
                        ShowDialog("您还未绑定提现账户，请先绑定后再申请提现。", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancels the dialog made by this ShowDialog call, then opens card
                                // binding with type "1".
                                dialog.cancel();
                                Intent intent = new Intent(getActivity(), BindBankCardActivity.class);
                                intent.putExtra("type", "1");
                                getActivity().startActivity(intent);
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.tv_share_friends://一键分享给小伙伴
            case R.id.iv_share_friends://分享到微信
                doShare();
                break;
            case R.id.tv_share_qr_code://展示二维码
                // Builds a QR code for the invite link with the standard invite code; the listener
                // updates mSharing and the loading dialog the same way doShare does.
                ShareDialog2
                        .of(requireActivity())
                        .shareListener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                ToolUtils.showLoadingCanCancel(requireContext());
                                mSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                                if (throwable != null) {
                                    ToastUtils.showShort(throwable.getMessage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }
                        })
                        .generateQrCode(String.format(Locale.CHINA, "https://www.invite-share.example/mobile/#/register?inviteCode=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode()));
                break;
            case R.id.tv_exhibit_factory://展厂
                // Auth identity 70 in the personal info leads to the factory menu, otherwise to
                // factory certification.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getAuthIdentityIds().contains(70)) {
                    startActivity(new Intent(requireContext(), FactoryMenuActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), FactoryCertificationActivity.class));
                }
                break;
            case R.id.tv_shop_manager:
            case R.id.tv_join://商户管理 /// 各个广场入驻
                // Both the shop manager and join entries check for identity 68 and open either the
                // merchant menu or merchant certification.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getAuthIdentityIds().contains(68)) {
                    startActivity(new Intent(requireContext(), SM_MenuActivity.class));
                } else {
                    startActivity(new Intent(requireContext(), SM_CertificationActivity.class));
                }
                break;
            case R.id.tv_mine_cope_svip:
                ToastUtils.showShort("途景号复制成功！");
                // This row is visible only after setUserBaseInfo, so infoBean is set. The same
                // code shown in the header is copied and is saved under copyTxt only when
                // isNotNull accepts it.
                ToolUtils.copyCode(getActivity(), ToolUtils.isNotNull(infoBean.getCustomizeInviteCode()) ? infoBean.getCustomizeInviteCode() : infoBean.getInviteCode());
                if (ToolUtils.isNotNull(ToolUtils.isNotNull(infoBean.getCustomizeInviteCode()) ? infoBean.getCustomizeInviteCode() : infoBean.getInviteCode())) {
                    SPUtils.getInstance().put("copyTxt", ToolUtils.isNotNull(infoBean.getCustomizeInviteCode()) ? infoBean.getCustomizeInviteCode() : infoBean.getInviteCode());
                }
                ToastUtils.showShort("途景号复制成功！");
                break;
            case R.id.tv_svip_jdorder://我的订单
                // MyOrderActivity gets type "3" from this button, "2" from the pdd button and "1"
                // from the tb button.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
                break;
            case R.id.tv_svip_number://我的会员
                if (isLogin()) {
                    startActivity(new Intent(getActivity(), MemberActivity.class));
                }
                break;
            case R.id.tv_svip_pddorder://我的订单
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
                break;
            case R.id.tv_svip_tborder://我的订单
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
                break;
            case R.id.iv_mine_hander:
            case R.id.tv_mine_login:
                // Login from the header needs a network and uses request 1001, so a successful
                // result reloads the page.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_mine_message:
            case R.id.ll_mine_message_svip://消息
                // The message center needs a network; logged-out taps go to login with request
                // 1001 instead.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    if (SealsApplication.getLoginStatus()) {
                        startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                    } else {
                        startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                    }
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_mine_setting:
            case R.id.ll_mine_setting_svip://跳转到设置
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    if (SealsApplication.getLoginStatus()) {
                        // Settings uses request 3000, so a nickname change and a logout both come
                        // back through onActivityResult.
                        startActivityForResult(new Intent(getActivity(), MineSettingActivity.class), 3000);
                    } else {
                        startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                    }
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.tv_mine_help:
            case R.id.tv_mine_help_top:// 帮助中心
                // Help and online service open without any login or network check.
                startActivity(new Intent(getActivity(), HelperCenterActivity.class));
                break;
            case R.id.tv_mine_service:
            case R.id.tv_mine_service_top:
                startActivity(new Intent(getActivity(), OnlineServiceActivity.class));
                break;
            case R.id.tv_mine_rule_svip://等级规则
                // Passes the member level detail URL from the last profile as the url extra.
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", infoBean.getMemberLevelDetail()));
                break;
        }
    }

    /**
     * Shares a web card to WeChat. The link uses the account's standard invite code from
     * NordelinLoginManager, not the customized code shown on screen.
     */
    private void doShare() {
        // Targets WeChat only; the callbacks update mSharing and the loading dialog as in the QR
        // code share.
        ShareAction action = new ShareAction(requireActivity())
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToolUtils.showLoadingCanCancel(requireContext());
                        mSharing = true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        if (throwable != null) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                    }
                });
        String str = String.format(Locale.CHINA, "https://www.invite-share.example/mobile/#/register?inviteCode=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
        // The card carries a fixed title, a description and the share logo as its thumbnail;
        // share() starts the flow and the callbacks above report how it ends.
        UMWeb web = new UMWeb(str);
        web.setTitle("用VR亲眼看看，源头好货都在这了");//标题
        web.setDescription("源头好货都在这了，快来注册使用吧！还有全网商品隐藏优惠领取哦");//描述
        web.setThumb(new UMImage(requireContext(), R.drawable.icon_share_logo));
        action.withMedia(web);
        action.share();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view the base class returns and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so no callback may touch them once the view is gone.
        unbinder.unbind();
    }

    /**
     * Builds a non-cancelable dialog from dialog_profit showing the given text. The look button
     * runs the caller's listener and the cancel button only closes the dialog. The dialog is
     * stored in the field before it is shown, so both listeners can cancel it.
     */
    private void ShowDialog(String content, View.OnClickListener listener) {
        RelativeLayout dialog_byw = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_profit, null);
        TextView tv_btn_look = dialog_byw.findViewById(R.id.tv_btn_look);
        TextView tv_btn_cancel = dialog_byw.findViewById(R.id.tv_btn_cancel);
        ((TextView) dialog_byw.findViewById(R.id.tv_profit_content)).setText(content);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialog_byw);
        builder.setCancelable(false);
        dialog = builder.create();
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        tv_btn_look.setOnClickListener(listener);
        tv_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 刷新登录状态
     */
    private void refreshLoginState() {
        // Offline, only the spinner stops and the page keeps its last state; online and logged in,
        // the fetch ends in setUserBaseInfo or getError.
        if (ToolUtils.isOpenNetwork(requireActivity())) {
            spUtil = new SPUtil(requireActivity(), "Login");
            if (SealsApplication.getLoginStatus()) {
                presenter.getUserBaseInfo();
            } else {
                // Logged out: clears the stored login data, shows the logged-out shortcuts, hides
                // the copy and share rows and reapplies the level to the headers.
                spUtil.clear();
                llMineCommonTop.setVisibility(View.VISIBLE);
                ll_mine_cope_svip.setVisibility(View.GONE);
                llMineMiniShareSvip.setVisibility(View.GONE);
                updateUI();
            }
        } else {
            refreshLayout.setRefreshing(false);

        }
    }

    /**
     * Starts the login screen without a request code, so no result reaches onActivityResult; the
     * page reloads in onResume when the user returns.
     */
    private boolean isLogin() {
        if (SealsApplication.getLoginStatus()) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return false;
        }
    }

}
