/*
 * Shows the super-member introduction in a WebView, with an agreement link and an open button.
 * initDate looks up the views by hand and, if the network is up, requests both the intro URL and
 * the agreement. The presenter answers through setSuperMemberH5Url and setAgreementH5. The open
 * button asks for the opening conditions, and setSuperMemberCondition shows their description in a
 * dialog.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjmy.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjmy.bean.callback.SuperConditionBean;
import com.nordelin.tjmy.mvp.contract.SuperVipContract;
import com.nordelin.tjmy.mvp.presenter.SuperVipPresenter;
import com.nordelin.tjmy.ui.activity.AgreeServiceActivity;
import com.nordelin.tjmy.utils.ToolUtils;

/**
 * 超级会员：介绍页、会员协议，以及开通条件的查询
 */
public class SuperVipFragment extends BaseFragment<SuperVipContract.Presenter> implements SuperVipContract.View {
    /**
     * 查询开通条件时使用 H5 页面展示
     */
    private static final int USE_H5_TYPE = 1;
    private WebView mWebView;
    /**
     * Null until setAgreementH5 runs; until then, or while its URL is empty, taps on the agreement
     * link do nothing.
     */
    private GetAgreementH5Bean mAgreement;

    public static SuperVipFragment newInstance() {
        return new SuperVipFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supervip;
    }

    @Override
    public SuperVipContract.Presenter setPresenter() {
        return new SuperVipPresenter(this);
    }

    @Override
    public void initDate() {
        // Relies on initDate running after the fragment's view exists, since getView() returns
        // null before that.
        View root = getView();
        mWebView = root.findViewById(R.id.wv_super_vip);
        root.findViewById(R.id.btn_back).setOnClickListener(v -> getActivity().onBackPressed());
        root.findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            if (mAgreement != null && !TextUtils.isEmpty(mAgreement.getUrl())) {
                startActivity(new Intent(getContext(), AgreeServiceActivity.class).putExtra("url", mAgreement.getUrl()));
            }
        });
        root.findViewById(R.id.tv_open).setOnClickListener(v -> {
            // Repeated taps that ToolUtils.isInvalidClick rejects send no further condition
            // request.
            if (ToolUtils.isInvalidClick()) return;
            presenter.getSuperMemberCondition(USE_H5_TYPE);
        });
        if (ToolUtils.isOpenNetwork(getContext())) {
            presenter.getSuperMemberH5Url();
            presenter.getAgreementH5();
        }
    }

    @Override
    public void setAgreementH5(GetAgreementH5Bean getAgreementH5Bean) {
        mAgreement = getAgreementH5Bean;
    }

    @Override
    public void setSuperMemberH5Url(GetSuperH5UrlBean getSuperH5UrlBean) {
        // An empty URL leaves the WebView as it was.
        if (!TextUtils.isEmpty(getSuperH5UrlBean.getUrl())) {
            mWebView.loadUrl(getSuperH5UrlBean.getUrl());
        }
    }

    @Override
    public void setSuperMemberCondition(SuperConditionBean superConditionBean) {
        ToolUtils.showSureDialog(getActivity(), superConditionBean.getDesc());
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
    }
}
