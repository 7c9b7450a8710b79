/*
 * Shows one subordinate's work under audit and lets the viewer pass or reject it. initFragment
 * reads the "worksUid" and "uid" extras (each -1 if absent) and, when online, asks the presenter
 * for the detail. getSubordinateWorkAuditDetailRet stores the returned bean and fills the title,
 * owner and four thumbnails. onClick then either enlarges a tapped thumbnail into ivDetail or
 * sends the audit decision. auditWorkLogosStateRet closes the screen with a result code that
 * TeamWorksAuditActivity reacts to.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.TeamWorkAuditDetailBean;
import com.nordelin.tjmy.mvp.contract.TeamWorksAuditDetailContract;
import com.nordelin.tjmy.mvp.presenter.TeamWorksAuditDetailPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

public class TeamWorksAuditDetailActivity extends BaseActivity<TeamWorksAuditDetailContract.Presenter> implements TeamWorksAuditDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_plan)
    ImageView ivPlan;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_express)
    ImageView ivExpress;

    /**
     * Ids taken from the launching intent; both are sent with the detail request and with the
     * audit decision.
     */
    private long mSubordinateUid;
    private long mWorksUid;
    /**
     * Checked by TeamWorksAuditActivity.onActivityResult; it is set only after the presenter
     * confirms an audit.
     */
    public final static int TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE = 0x24a8;
    /**
     * Null until the presenter delivers the detail; while null, every button except back does
     * nothing.
     */
    private TeamWorkAuditDetailBean mTeamWorkAuditDetailBean;

    @Override
    public int gerResId() {
        return R.layout.activity_teamworksauditdetail;
    }

    @Override
    public void initFragment() {
        mWorksUid = getIntent().getLongExtra("worksUid", -1);
        mSubordinateUid = getIntent().getLongExtra("uid", -1);
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getSubordinateWorkAuditDetail(mSubordinateUid, mWorksUid);
        } else {
            // Offline there is no retry on this screen; the views stay empty and the audit buttons
            // stay inert because the bean remains null.
            showMsg("网络连接超时");
        }
    }

    @Override
    public TeamWorksAuditDetailContract.Presenter setPresenter() {
        return new TeamWorksAuditDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.iv_cover, R.id.iv_plan, R.id.iv_logo, R.id.iv_express, R.id.tv_pass, R.id.tv_reject})
    public void onClick(View view) {
        // Clicks already pass through Butter Knife's debouncing listener; ToolUtils.isInvalidClick
        // is a second gate applied here.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_cover:
                if (mTeamWorkAuditDetailBean == null) {
                    return;
                }
                // Each thumbnail case follows the same order: clear every selection and blank the
                // large view, mark only the tapped thumbnail, then load its URL into ivDetail if
                // it has one. A null URL therefore leaves the large view transparent.
                clearChecked();
                ivCover.setSelected(true);
                if (mTeamWorkAuditDetailBean.getCoverUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getCoverUrl(), ivDetail);
                }
                break;
            case R.id.iv_plan:
                if (mTeamWorkAuditDetailBean == null) {
                    return;
                }
                clearChecked();
                ivPlan.setSelected(true);
                if (mTeamWorkAuditDetailBean.getApartmentLogoUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getApartmentLogoUrl(), ivDetail);
                }
                break;
            case R.id.iv_logo:
                if (mTeamWorkAuditDetailBean == null) {
                    return;
                }
                clearChecked();
                ivLogo.setSelected(true);
                if (mTeamWorkAuditDetailBean.getBusinessLogoUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getBusinessLogoUrl(), ivDetail);
                }
                break;
            case R.id.iv_express:
                if (mTeamWorkAuditDetailBean == null) {
                    return;
                }
                clearChecked();
                ivExpress.setSelected(true);
                if (mTeamWorkAuditDetailBean.getExpressLogoUrl() != null) {
                    GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getExpressLogoUrl(), ivDetail);
                }
                break;
            case R.id.tv_pass:
                if (mTeamWorkAuditDetailBean == null) {
                    return;
                }
                // Both decisions send the same ids and differ only in the string "pass" or
                // "reject".
                ToolUtils.showLoadingCanCancel(this);
                presenter.auditWorkLogosState(mSubordinateUid, mWorksUid, "pass");
                break;
            case R.id.tv_reject:
                if (mTeamWorkAuditDetailBean == null) {
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                presenter.auditWorkLogosState(mSubordinateUid, mWorksUid, "reject");
                break;
        }
    }

    /**
     * Resets the highlight on all four thumbnails and shows the transparent color in ivDetail, so
     * a thumbnail without a URL does not leave the previous image enlarged.
     */
    private void clearChecked() {
        ivCover.setSelected(false);
        ivPlan.setSelected(false);
        ivLogo.setSelected(false);
        ivExpress.setSelected(false);
        ivDetail.setImageResource(R.color.transparent);
    }

    /**
     * 获取我下属作品审核详情返回
     *
     * @param mTeamWorkAuditDetailBean
     */
    @Override
    public void getSubordinateWorkAuditDetailRet(TeamWorkAuditDetailBean mTeamWorkAuditDetailBean) {
        // The bean is stored first, which lets the click handlers act; any null URL leaves its
        // thumbnail as laid out.
        this.mTeamWorkAuditDetailBean = mTeamWorkAuditDetailBean;
        tvTitle.setText(mTeamWorkAuditDetailBean.getWorksName());
        tvUsername.setText(mTeamWorkAuditDetailBean.getOwner());
        if (mTeamWorkAuditDetailBean.getCoverUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getCoverUrl(), ivCover);
        }
        if (mTeamWorkAuditDetailBean.getApartmentLogoUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getApartmentLogoUrl(), ivPlan);
        }
        if (mTeamWorkAuditDetailBean.getBusinessLogoUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getBusinessLogoUrl(), ivLogo);
        }
        if (mTeamWorkAuditDetailBean.getExpressLogoUrl() != null) {
            GlideUtils.loadImageViewNoCache(this, mTeamWorkAuditDetailBean.getExpressLogoUrl(), ivExpress);
        }
    }

    @Override
    public void auditWorkLogosStateRet() {
        // Setting the result before finish hands TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE to
        // TeamWorksAuditActivity, which then reloads its list.
        setResult(TEAM_WORKS_AUDIT_DETAIL_RESULT_CODE);
        finish();
    }
}
