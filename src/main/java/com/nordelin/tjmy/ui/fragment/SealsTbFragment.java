/*
 * Shows product categories both as a grid and as tabbed pages. initDate attaches the grid adapter
 * and, only when the network check passes, asks the presenter for the category list. setTbType
 * then refills the shared types list, refreshes the grid and builds one pager page and tab title
 * per category. Tapping grid cell n selects page n, which works because the grid and the pager are
 * built from the same list in the same order. With no network at start, neither view is populated.
 */
package com.nordelin.tjmy.ui.fragment;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.AboutBean;
import com.nordelin.tjmy.bean.callback.GetTypeBean;
import com.nordelin.tjmy.mvp.contract.SealsTbContract;
import com.nordelin.tjmy.mvp.presenter.SealsTbPresenter;
import com.nordelin.tjmy.ui.adapter.SealsTbVPAdapter;
import com.nordelin.tjmy.ui.adapter.SealsTypeGridViewAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝商品：分类宫格和按分类分页的商品列表
 */
public class SealsTbFragment extends BaseFragment<SealsTbContract.Presenter> implements SealsTbContract.View {

    @BindView(R.id.gv_sealstype)
    GridView gvType;
    @BindView(R.id.tab_strip_types)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;

    /**
     * Shared by the grid adapter and the pager adapter; it is cleared and refilled in place so
     * both see the same entries in the same order.
     */
    private final List<GetTypeBean.TypeListBean> types = new ArrayList<>();
    private SealsTypeGridViewAdapter gridAdapter;

    public static SealsTbFragment newInstance() {
        return new SealsTbFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sealstb;
    }

    @Override
    public SealsTbContract.Presenter setPresenter() {
        return new SealsTbPresenter(this);
    }

    @Override
    public void initDate() {
        gridAdapter = new SealsTypeGridViewAdapter(requireContext(), types);
        gvType.setAdapter(gridAdapter);
        // 点击分类宫格切到对应分页
        gvType.setOnItemClickListener((parent, view, position, id) -> viewPager.setCurrentItem(position));
        if (ToolUtils.checkNetwork(requireContext())) {
            presenter.getTbType(1);
        }
    }

    @Override
    public void setTbType(GetTypeBean result) {
        // A null reply or a null type list leaves the current grid and pages unchanged.
        if (result == null || result.getTypeList() == null) return;
        types.clear();
        types.addAll(result.getTypeList());
        gridAdapter.UpData(types);
        // Titles line up with types by index, e.g. three categories give titles[0..2] for pages
        // 0..2.
        String[] titles = new String[types.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = types.get(i).getTypeName();
        }
        viewPager.setAdapter(new SealsTbVPAdapter(getChildFragmentManager(), requireContext(), types, titles, true));
        // Called after setAdapter so the strip is bound to the pager that already holds the new
        // adapter.
        indicator.setViewPager(viewPager);
        indicator.setTextColorSelected(Color.parseColor("#FFFF7551"));
        indicator.setTextColor(Color.parseColor("#FF333333"));
    }

    @Override
    public void setAboutDetail(AboutBean result) {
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
