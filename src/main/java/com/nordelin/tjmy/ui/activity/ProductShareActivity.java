/*
 * Screen that hosts the product sharing fragment and pairs it with a presenter. initFragment finds
 * or creates a ProductShareFragment in the fragment_productshare container and then builds a
 * ProductSharePresenter around it; the activity itself has no presenter.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.ProductSharePresenter;
import com.nordelin.tjmy.ui.fragment.ProductShareFragment;

/**
 * @describe 产品分享界面
 */

public class ProductShareActivity extends BaseActivity {

    @Override
    public void initFragment() {
        // After recreation the fragment manager restores the earlier fragment, so looking it up
        // first keeps a second copy from being added to the same container.
        ProductShareFragment productShareFragment = (ProductShareFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_productshare);
        if (productShareFragment == null) {
            productShareFragment = ProductShareFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), productShareFragment, R.id.fragment_productshare);
        }
        // A fresh presenter is built on every call, including when the fragment was restored; the
        // activity keeps no reference to it.
        new ProductSharePresenter(productShareFragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_productsharel;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


}
