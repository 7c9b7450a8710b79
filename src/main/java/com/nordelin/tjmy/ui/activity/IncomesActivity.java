/*
 * Shows income in three swipeable tabs: today's and yesterday's statistics, each an
 * IncomesSubFragment built for a "yyyy-MM-dd" date string, and the flow promotion records. The
 * fragments are made once in initFragment and handed to the pager adapter.
 * showFlowPromotionIncomes switches to the third tab afterwards.
 */
package com.nordelin.tjmy.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.ui.fragment.FlowPromotionIncomesFragment;
import com.nordelin.tjmy.ui.fragment.IncomesSubFragment;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 收入：今日、昨日各类收益统计，及流量推广收入记录
 */
public class IncomesActivity extends BaseActivity {
    /**
     * Must equal the position of FlowPromotionIncomesFragment in the fragments array built in
     * initFragment.
     */
    private static final int INDEX_FLOW_PROMOTION = 2;
    /**
     * Set in initFragment; showFlowPromotionIncomes must not be called before that.
     */
    private ViewPager mViewPager;

    @Override
    public int gerResId() {
        return R.layout.activity_incomes;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        String today = format.format(calendar.getTime());
        // Calendar.add rolls over the month and year, so yesterday is correct on the first day of
        // a month.
        calendar.add(Calendar.DATE, -1);
        String yesterday = format.format(calendar.getTime());
        final Fragment[] fragments = {IncomesSubFragment.newInstance(today), IncomesSubFragment.newInstance(yesterday),
                new FlowPromotionIncomesFragment()};
        // Parallel to fragments; both arrays must keep the same length and order.
        final String[] titles = {"今日", "昨日", "流量推广"};
        mViewPager = findViewById(R.id.vp_fragment);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instances each time rather than creating new ones.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        PagerSlidingTabStrip tabStrip = findViewById(R.id.slider_tab_top);
        tabStrip.setViewPager(mViewPager);
    }

    /**
     * 切换到流量推广收入记录
     */
    public void showFlowPromotionIncomes() {
        mViewPager.setCurrentItem(INDEX_FLOW_PROMOTION);
    }
}
