/*
 * Runs the settings page. initDate shows the locally stored user profile, the push toggle and the
 * image cache size, and routes row clicks to onClick. onClick opens the editor, password,
 * agreement, service and about screens, or runs cache clearing, logout and account removal. Both
 * logout and removal end in logout, which wipes the stored login data, resets session state on
 * SealsApplication, logs out of chat, and finishes the host activity with RESULT_LOGOUT. Account
 * removal goes through the presenter that the activity supplies and comes back through logoffRet,
 * while presenter errors arrive in getError.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.cache.GlideCacheUtil;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.MineSettingContract;
import com.nordelin.tjmy.ui.activity.AboutActivity;
import com.nordelin.tjmy.ui.activity.AgreeServiceActivity;
import com.nordelin.tjmy.ui.activity.EditPersonalInfoActivity;
import com.nordelin.tjmy.ui.activity.OnlineServiceActivity;
import com.nordelin.tjmy.ui.activity.UserForgetActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.SPUtil;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.RoundImageView;

/**
 * 我，设置：个人信息、消息通知、清除缓存、协议、关于、退出登录、注销账号
 */
public class MineSettingFragment extends BaseFragment<MineSettingContract.Presenter> implements MineSettingContract.View, View.OnClickListener {

    /**
     * 退出登录或注销后返回给“我的”页面的结果码
     */
    public static final int RESULT_LOGOUT = 3009;

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.iv_minesetting_headimage)
    RoundImageView ivHeadimage;
    @BindView(R.id.ll_minesetting_head)
    LinearLayout llHead;
    @BindView(R.id.tv_minesetting_nichen)
    TextView tvNichen;
    @BindView(R.id.ll_minesetting_nichen)
    LinearLayout llNichen;
    @BindView(R.id.tv_minesetting_state)
    TextView tvState;
    @BindView(R.id.ll_minesetting_bindwc)
    LinearLayout llBindwc;
    @BindView(R.id.tv_minesetting_present)
    TextView tvPresent;
    @BindView(R.id.ll_minesetting_present)
    LinearLayout llPresent;
    @BindView(R.id.ll_minesetting_password)
    LinearLayout llPassword;
    @BindView(R.id.cb_minesetting_notice)
    CheckBox cbNotice;
    @BindView(R.id.ll_minesetting_notic)
    LinearLayout llNotic;
    @BindView(R.id.tv_minesetting_cache)
    TextView tvCache;
    @BindView(R.id.ll_minesetting_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.ll_contact_service)
    LinearLayout llContactService;
    @BindView(R.id.ll_minesetting_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_minesetting_loginout)
    TextView tvLoginout;
    /**
     * Shown only when the stored profile has a non-empty apply account.
     */
    @BindView(R.id.iv_minesetting_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rel_sync_wechat)
    RelativeLayout relSyncWechat;
    @BindView(R.id.ll_minesetting_auth)
    LinearLayout llMinesettingAuth;
    @BindView(R.id.tv_minesetting_setwechatid)
    TextView tvMinesettingSetwechatid;
    @BindView(R.id.ll_minesetting_setwechatid)
    LinearLayout llMinesettingSetwechatid;
    @BindView(R.id.ll_minesetting_logoffaccount)
    LinearLayout ll_minesetting_logoffaccount;

    /**
     * Plain constructor wrapper; the presenter is attached afterwards through
     * setPresenter(Presenter).
     */
    public static MineSettingFragment newInstance() {
        return new MineSettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minesetting;
    }

    @Override
    public void setPresenter(MineSettingContract.Presenter presenter) {
        // Stores the presenter in the inherited field that onClick and setPresenter() read, so it
        // must be set before the removal option is used.
        this.presenter = presenter;
    }

    /**
     * Presenter 由 MineSettingActivity 创建并通过 setPresenter(Presenter) 交给本页
     */
    @Override
    public MineSettingContract.Presenter setPresenter() {
        return presenter;
    }

    @Override
    public void initDate() {
        tvTitle.setText(R.string.start_setting);
        // Runs before any listener is attached; if no profile is stored, the rows keep their
        // layout defaults.
        showUserInfo();
        // 消息通知开关与 MainActivity.initJpush 使用同一个配置
        cbNotice.setChecked(getPushSettings().getBoolean("isPush", true));
        // Attached after setChecked, so restoring the saved state neither writes the preference
        // nor touches push. Each later toggle saves the value first and then calls restartJpush or
        // stopJpush to match.
        cbNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getPushSettings().edit().putBoolean("isPush", isChecked).apply();
            if (isChecked) {
                SealsApplication.restartJpush();
            } else {
                SealsApplication.stopJpush();
            }
        });
        // The cache size is read through the application context, the same one clearCache uses,
        // and shown as returned.
        tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(requireContext().getApplicationContext()));

        // Every clickable row shares this fragment as listener, and onClick switches on the view
        // id.
        ivBack.setOnClickListener(this);
        llHead.setOnClickListener(this);
        llNichen.setOnClickListener(this);
        llPassword.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llUserAgreement.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llContactService.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        tvLoginout.setOnClickListener(this);
        ll_minesetting_logoffaccount.setOnClickListener(this);
    }

    private SharedPreferences getPushSettings() {
        // The JPush preference file holds the isPush flag, and a missing value counts as enabled.
        return requireContext().getSharedPreferences("JPush", Context.MODE_PRIVATE);
    }

    /**
     * 显示保存在本地的个人信息
     */
    private void showUserInfo() {
        // Reads the profile back from the Login preference file under key UserInfoBean. logout
        // clears this file, so nothing is shown after a logout.
        UserInfoBean bean = (UserInfoBean) new SPUtil(requireContext(), "Login").getObject("UserInfoBean", "UserInfoBean");
        if (bean == null) return;
        GlideUtils.loadImageViewLoding(getContext(), bean.getHeadFace(), ivHeadimage, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tvNichen.setText(bean.getNickName());
        // Binding state follows accountName: empty or null shows start_unbound, and anything else
        // shows start_bound.
        tvState.setText(TextUtils.isEmpty(bean.getAccountName()) ? R.string.start_unbound : R.string.start_bound);
        tvMinesettingSetwechatid.setText(bean.getAccountName());
        tvPresent.setText(bean.getSuperiorMember());
        ivAlipay.setVisibility(TextUtils.isEmpty(bean.getApplyAccount()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ToolUtils.isInvalidClick reports as invalid are dropped before dispatch.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.iv_back_include:
                requireActivity().finish();
                break;
            // Avatar and nickname rows both open the same profile editor.
            case R.id.ll_minesetting_head:
            case R.id.ll_minesetting_nichen:
                startActivity(new Intent(getContext(), EditPersonalInfoActivity.class));
                break;
            case R.id.ll_minesetting_password:
                startActivity(new Intent(getContext(), UserForgetActivity.class));
                break;
            case R.id.ll_minesetting_clear:
                clearCache();
                break;
            // Agreement and privacy rows reuse AgreeServiceActivity and differ only in the title
            // and url extras.
            case R.id.ll_user_agreement:
                startActivity(new Intent(getContext(), AgreeServiceActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "https://cdn.company.example/privacy/haohuo_protocol.html"));
                break;
            case R.id.ll_privacy_policy:
                startActivity(new Intent(getContext(), AgreeServiceActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", "https://cdn.company.example/privacy/haohuo.html"));
                break;
            case R.id.ll_contact_service:
                startActivity(new Intent(getContext(), OnlineServiceActivity.class));
                break;
            case R.id.ll_minesetting_about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.tv_minesetting_loginout:
                // Logout runs only after the user confirms in the dialog.
                NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "确定退出登录？", null, this::logout);
                break;
            case R.id.ll_minesetting_logoffaccount:
                // Removal is confirmed first, then sent to the presenter only when checkNetwork
                // passes. With no network nothing happens after the dialog, and success arrives in
                // logoffRet.
                NordelinDialogs.showConfirmDialogSingleton(getContext(), "提示", "注销后账号将无法使用，确定注销？", null, () -> {
                    if (ToolUtils.checkNetwork(getContext())) presenter.logoff();
                });
                break;
        }
    }

    /**
     * 内存缓存在主线程清除，磁盘缓存在子线程清除，完成后刷新显示的大小
     */
    private void clearCache() {
        // Using the application context keeps the worker thread from holding the activity.
        Context app = requireContext().getApplicationContext();
        GlideCacheUtil.getInstance().clearImageMemoryCache(app);
        new Thread(() -> {
            GlideCacheUtil.getInstance().clearImageAllDiskCache(app);
            // The fragment may be detached while the disk is being cleared; then there is no
            // activity to post to, and the result is dropped.
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // tvCache is null once the view bindings are cleared, so a result that arrives
                // after the view is gone is skipped.
                if (tvCache == null) return;
                tvCache.setText(GlideCacheUtil.getInstance().getCacheSize(app));
                showMsg("缓存清除成功");
            });
        }).start();
    }

    /**
     * 退出登录：清除本地登录信息、令牌、推送别名和聊天登录，并通知“我的”页面
     */
    private void logout() {
        // Clears the same Login file that showUserInfo reads, then resets the static tokens, login
        // flag and level on SealsApplication.
        new SPUtil(requireContext(), "Login").clear();
        NordelinLoginManager.getInstance().logout();
        SealsApplication.TOKEN = "";
        SealsApplication.NORDELIN_TOKEN = "";
        SealsApplication.isLogin = false;
        SealsApplication.level = 0;
        SealsApplication.deleteAlias();
        JMessageClient.logout();
        // setResult must come before finish so the calling page receives RESULT_LOGOUT.
        requireActivity().setResult(RESULT_LOGOUT);
        requireActivity().finish();
    }

    @Override
    public void logoffRet() {
        // The message is shown first because logout finishes the activity.
        showMsg("账号已注销");
        logout();
    }

    /**
     * No progress UI is shown, so the presenter's start and hide calls do nothing.
     */
    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
        // A null throwable is ignored; otherwise its message is shown as is.
        if (e != null) showMsg(e.getMessage());
    }
}
