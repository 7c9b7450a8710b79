/*
 * Hosts ProductDetailFragmentPdd in the fragment_productdetail container and pairs it with a
 * ProductDetailPresenter. A fragment already in that container, such as one restored by the
 * FragmentManager, is reused, and a new one is added only when the lookup finds none.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.ProductDetailPresenter;
import com.nordelin.tjmy.ui.fragment.ProductDetailFragmentPdd;

public class ProductDetailActivityPdd extends BaseActivity{


    @Override
    public int gerResId() {
        return R.layout.activity_productdetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    public void initFragment(){
        ProductDetailFragmentPdd pdFragment =
                (ProductDetailFragmentPdd) getSupportFragmentManager().findFragmentById(R.id.fragment_productdetail);
        if(pdFragment == null){
            pdFragment = ProductDetailFragmentPdd.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),pdFragment,R.id.fragment_productdetail);
        }
        // The presenter receives the found or new fragment; the activity keeps no reference to it.
        new ProductDetailPresenter(pdFragment);
    }
}
