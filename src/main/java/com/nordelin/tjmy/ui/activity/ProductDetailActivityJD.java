/*
 * Hosts ProductDetailFragmentJD in the fragment_productdetail container and pairs it with a
 * ProductJDDetailPresenter. initFragment reuses a fragment already in that container, such as one
 * the FragmentManager restored, and adds a new one only when none is found.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.ProductJDDetailPresenter;
import com.nordelin.tjmy.ui.fragment.ProductDetailFragmentJD;

public class ProductDetailActivityJD extends BaseActivity{


    @Override
    public int gerResId() {
        return R.layout.activity_productdetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    public void initFragment(){
        ProductDetailFragmentJD pdFragment =
                (ProductDetailFragmentJD) getSupportFragmentManager().findFragmentById(R.id.fragment_productdetail);
        if(pdFragment == null){
            pdFragment = ProductDetailFragmentJD.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),pdFragment,R.id.fragment_productdetail);
        }
        // The presenter is built against whichever fragment is in place and is not stored by the
        // activity.
        new ProductJDDetailPresenter(pdFragment);
    }
}
