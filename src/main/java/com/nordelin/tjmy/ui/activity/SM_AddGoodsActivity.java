/*
 * Lets a shop add goods, one tab per category. initFragment reads the shop model uid and requests
 * the category list. getSMGoodsCategoriesRet builds one pager page per category, each a fragment
 * given that category and the uid. The sync button shows a cancelable loading dialog and asks the
 * presenter to sync supply-chain goods. Its callback dismisses the dialog, sets RESULT_OK and
 * finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;
import com.nordelin.tjmy.mvp.contract.SM_AddGoodsContract;
import com.nordelin.tjmy.mvp.presenter.SM_AddGoodsPresenter;
import com.nordelin.tjmy.ui.fragment.SM_AddGoodsSubFragment;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

import java.util.List;

/**
 * 店铺添加商品：按全网一级类目分页选择商品加入店铺，或一键同步供应链商品，extra：uid（店铺作品uid）
 * 有商品加入时返回 RESULT_OK，商品管理页据此刷新
 */
public class SM_AddGoodsActivity extends BaseActivity<SM_AddGoodsContract.Presenter> implements SM_AddGoodsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_strip_types)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    /**
     * Shop model uid shared by the sync call and every page fragment; it is read once in
     * initFragment.
     */
    private long modelUid;

    @Override
    public int gerResId() {
        return R.layout.activity_sm_addgoods;
    }

    @Override
    public SM_AddGoodsContract.Presenter setPresenter() {
        return new SM_AddGoodsPresenter(this);
    }

    @Override
    public void initFragment() {
        // 0 when the "uid" extra is absent; that value then goes to both the sync call and the
        // page fragments.
        modelUid = getIntent().getLongExtra("uid", 0);
        tvTitle.setText("添加商品");
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_sync).setOnClickListener(v -> {
            if (ToolUtils.isInvalidClick()) return;
            // With no network, neither the dialog nor the request is started.
            if (ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                presenter.syncSupplyChain(modelUid);
            }
        });
        if (ToolUtils.checkNetwork(this)) {
            // With no network no categories load, and the pager stays without an adapter.
            presenter.getSMGoodsCategories(1);
        }
    }

    @Override
    public void getSMGoodsCategoriesRet(List<SMGoodsCatBean> list) {
        // A null list leaves the pager as it is, with no pages.
        if (list == null) return;
        // The state adapter builds page fragments on demand and can drop off-screen ones, so
        // getItem must be able to rebuild any page from the list alone.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return SM_AddGoodsSubFragment.newInstance(list.get(position), modelUid);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab labels come from each category's name, in list order.
                return list.get(position).getCatName();
            }
        });
        // Called after setAdapter, so the strip can read the page count and titles.
        indicator.setViewPager(viewPager);
    }

    @Override
    public void syncSupplyChainRet() {
        ToolUtils.cancelDialog2();
        showMsg("同步成功");
        setResult(RESULT_OK);
        finish();
    }
}
