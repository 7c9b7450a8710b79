/*
 * Shows orders as five swipeable pages under a tab strip, each page a MerchandiseOrdersFragment
 * told which list to show by an integer "type" argument from 0 to 4. When initFragment runs, it
 * wires the back button and rebuilds the fragment list. It hands that list and the titles to a
 * HomeVpAdapter on the ViewPager, then styles the tab strip and links it to the pager. No
 * presenter is used.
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
 * 商品订单
 */

public class MerchandiseOrdersActivity extends BaseActivity {
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Pages in display order; position i pairs with mTitles[i], so the two must keep the same
     * length and order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    private String[] mTitles = {"全部", "待付款", "待使用", "待收货", "退款售后"};

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);

        btnBack.setOnClickListener(v -> {onBackPressed();});

        // Emptied first so a repeat call still leaves exactly five fragments against five titles,
        // not ten.
        fragmentList.clear();
        addNewSubFragment(0);
        addNewSubFragment(1);
        addNewSubFragment(2);
        addNewSubFragment(3);
        addNewSubFragment(4);
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
    }

    /**
     * Puts the type in the fragment's arguments Bundle rather than a field, since Android keeps
     * arguments when it recreates a fragment; the fragment must read it under the same "type" key.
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
