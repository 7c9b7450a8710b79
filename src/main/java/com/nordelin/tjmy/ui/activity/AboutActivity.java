/*
 * Hosts the about screen: initFragment reuses the fragment already in the fragment_about
 * container, or creates and adds a new one, then builds an AboutPresenter around that fragment.
 * The activity itself supplies no presenter and inflates activity_about.
 */
package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.ActivityUtil;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.presenter.AboutPresenter;
import com.nordelin.tjmy.ui.fragment.AboutFragmnet;

public class AboutActivity extends BaseActivity {


    @Override
    public void initFragment() {
        // Looking the fragment up first means a fragment the manager already holds, such as one
        // restored after recreation, is reused instead of a second one being added.
        AboutFragmnet aboutFragmnet =
                (AboutFragmnet) getSupportFragmentManager().findFragmentById(R.id.fragment_about);
        if (aboutFragmnet == null) {
            aboutFragmnet = AboutFragmnet.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), aboutFragmnet, R.id.fragment_about);
        }
        AboutPresenter aboutPresenter = new AboutPresenter(aboutFragmnet);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_about;
    }
}
