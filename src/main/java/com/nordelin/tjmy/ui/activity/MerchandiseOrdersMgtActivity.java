/*
 * Reached from MerchantMgtActivity's order-management row, this shows orders as five swipeable
 * pages under a tab strip. Each page is a MerchandiseOrdersFragment whose "type" argument runs
 * from 10 to 14, kept apart from the 0 to 4 used by MerchandiseOrdersActivity, with which it
 * shares the layout and tab styling. initFragment wires the back button, rebuilds the fragment
 * list and sets it on the pager through a HomeVpAdapter. It then styles the strip and links it to
 * the pager. No presenter is used.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.MerchandiseOrdersFragment;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * 订单管理
 */

public class MerchandiseOrdersMgtActivity extends BaseActivity {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Titles by page position, matching types 10 to 14 in order; this array and the fragment list
     * must stay the same length.
     */
    private String[] mTitles = {"全部", "已付款", "待发货", "已完成", "退款售后"};

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);

        btnBack.setOnClickListener(v -> {onBackPressed();});

        // Cleared so a repeat call leaves five pages rather than ten against five titles.
        fragmentList.clear();
        addNewSubFragment(10);
        addNewSubFragment(11);
        addNewSubFragment(12);
        addNewSubFragment(13);
        addNewSubFragment(14);
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
    }

    /**
     * Passes the type through arguments, which Android keeps when it recreates the fragment; for
     * example type 12 is added third, so it lands on the third page under the third title.
     */
    private void addNewSubFragment(int type) {
        MerchandiseOrdersFragment subSerialModeFragment = new MerchandiseOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        subSerialModeFragment.setArguments(bundle);

        fragmentList.add(subSerialModeFragment);
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_merchandiseorders;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

}
