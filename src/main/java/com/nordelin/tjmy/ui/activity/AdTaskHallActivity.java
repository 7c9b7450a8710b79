/*
 * Task hall screen with two tabs, each an AdTaskHallSubFragment, created with types 0 and 1 for
 * the titles in mTitles. initFragment fills the fragment list and gives it, with the titles, to a
 * HomeVpAdapter on the ViewPager. It then styles the tab strip, and only after that attaches the
 * strip to the pager. The screen creates no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.AdTaskHallSubFragment;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

/**
 * @desc 广告推广任务大厅
 */
public class AdTaskHallActivity extends BaseActivity {

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    ViewPager viewPager;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Fragments and titles are matched by index, so both must keep the same order and length.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles = new String[]{"可接任务", "已接任务"};

    private HomeVpAdapter mHomeVpAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_adtaskhall;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);//设置状态栏
        btnBack.setOnClickListener(v -> onBackPressed());

        // List is cleared first, so a repeated call does not append a second pair of tabs.
        fragmentList.clear();
        fragmentList.add(new AdTaskHallSubFragment().setType(0));
        fragmentList.add(new AdTaskHallSubFragment().setType(1));

        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);

        viewPager.setAdapter(mHomeVpAdapter);

        initPagerSlidingTab();


        sliderTabTop.setViewPager(viewPager);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    private void initPagerSlidingTab() {//tab
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, 1);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        // Selected and unselected text share the same 14sp size, converted to pixels.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(35));//标题之间间距
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }
}
