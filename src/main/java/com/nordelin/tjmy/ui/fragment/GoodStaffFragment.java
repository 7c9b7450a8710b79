/*
 * A container page with no presenter that places SealsTbFragment in its fl_goodstaff frame.
 */
package com.nordelin.tjmy.ui.fragment;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * 优品：淘宝商品（SealsTbFragment）的外层页面
 */
public class GoodStaffFragment extends BaseFragment<BasePresenter> {

    public static GoodStaffFragment newInstance() {
        return new GoodStaffFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodstaff;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initDate() {
        // Adding only when the frame is empty keeps a second child from being stacked on one the
        // child fragment manager has already restored.
        if (getChildFragmentManager().findFragmentById(R.id.fl_goodstaff) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_goodstaff, SealsTbFragment.newInstance())
                    .commit();
        }
    }
}
