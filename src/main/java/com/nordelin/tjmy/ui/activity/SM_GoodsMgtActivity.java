/*
 * Shows one model's goods split into category tabs and lets the user add goods. initFragment reads
 * the model uid from the launching intent, styles the tab strip and, if the network is up, asks
 * the presenter for the categories. The presenter answers through getMyWorksSMGoodsCategoriesRet.
 * The first answer builds the pager adapter and links it to the tab strip, and later answers only
 * swap the data. After the add screen returns RESULT_OK, the categories are fetched again.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;
import com.nordelin.tjmy.mvp.contract.SM_GoodsMgtContract;
import com.nordelin.tjmy.mvp.presenter.SM_GoodsMgtPresenter;
import com.nordelin.tjmy.ui.adapter.SM_GoodsMgtCatsVPAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.List;

public class SM_GoodsMgtActivity extends BaseActivity<SM_GoodsMgtContract.Presenter> implements SM_GoodsMgtContract.View {
    /**
     * Request code for the add-goods screen; onActivityResult acts only when both this code and
     * RESULT_OK match.
     */
    private static final int REQUEST_ADD_GOODS = 1;

    @BindView(R.id.tab_strip_types)
    PagerSlidingTabStrip indicator;

    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    /**
     * Model uid from the intent, or -1 if the extra is missing. It is passed to the presenter, the
     * adapter and the add-goods screen.
     */
    private long modelUid;

    /**
     * Null until the first category result arrives; it decides whether a result builds the pager
     * or refreshes it.
     */
    private SM_GoodsMgtCatsVPAdapter vpAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_sm_goodsmgt;
    }

    @Override
    public void initFragment() {
        // When the intent has no "uid" extra, -1 is used and still sent with the request.
        modelUid = getIntent().getLongExtra("uid", -1);
        initTabPagerIndicator();

        // With no network no request is made, so the pager gets no adapter and the tabs stay
        // empty.
        if (ToolUtils.checkNetwork(SM_GoodsMgtActivity.this)) {
            presenter.getMyWorksSMGoodsCategories(modelUid, null);
        }
    }

    @Override
    public SM_GoodsMgtContract.Presenter setPresenter() {
        return new SM_GoodsMgtPresenter(this);
    }

    private void initTabPagerIndicator() {
        indicator.setTextColorSelected(Color.parseColor("#FFFF7551"));
        indicator.setTextColor(Color.parseColor("#FF333333"));
        // Sizes are given in sp and converted to pixels, so they follow the user's font scale.
        indicator.setTextSize(ConvertUtils.sp2px(15));
        indicator.setTextSizeSelected(ConvertUtils.sp2px(17));
    }


    @OnClick({R.id.btn_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // The uid is passed on so the new goods belong to the same model; the result comes
                // back in onActivityResult.
                Intent intent = new Intent(SM_GoodsMgtActivity.this, SM_AddGoodsActivity.class);
                intent.putExtra("uid", modelUid);
                startActivityForResult(intent, REQUEST_ADD_GOODS);
                break;
        }
    }

    @Override
    public void getMyWorksSMGoodsCategoriesRet(List<SMGoodsCatBean> moduleCategoryList) {
        // The first result wires adapter, pager and tab strip once; refreshes reuse that wiring
        // and only replace the data.
        if (vpAdapter == null) {
            vpAdapter = new SM_GoodsMgtCatsVPAdapter(getSupportFragmentManager(), moduleCategoryList, modelUid);
            viewPager.setAdapter(vpAdapter);
            // ViewPager treats a limit below 1 as its default of 1, so neighbouring pages are
            // still kept.
            viewPager.setOffscreenPageLimit(0);
            indicator.setViewPager(viewPager);
        } else {
            vpAdapter.setData(moduleCategoryList);
            vpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_GOODS && resultCode == RESULT_OK) {
            if (ToolUtils.checkNetwork(SM_GoodsMgtActivity.this)) {
                // A cancelable loading indicator is shown for this reload only; the first load in
                // initFragment shows none.
                ToolUtils.showLoadingCanCancel(SM_GoodsMgtActivity.this);
                presenter.getMyWorksSMGoodsCategories(modelUid, null);
            }
        }
    }
}
