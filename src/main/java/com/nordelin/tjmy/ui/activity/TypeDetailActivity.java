/*
 * Hosts the type-detail screen by reusing a TypeDetailFragment already in the fl_type_detail
 * container, or adding one created with the argument 0, and then attaching a TypeDetailPresenter
 * to it.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.TypeDetailPresenter;
import com.nordelin.tjmy.ui.fragment.TypeDetailFragment;

public class TypeDetailActivity extends BaseActivity {

    @Override
    public void initFragment() {
        TypeDetailFragment fragment = (TypeDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_type_detail);
        if (fragment == null) {
            // The 0 is passed only when a new fragment is created; a restored fragment keeps the
            // argument it was created with.
            fragment = TypeDetailFragment.newInstance(0);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_type_detail);
        }
        new TypeDetailPresenter(fragment);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_typedetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
