package com.nordelin.tjmy.ui.activity;

import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.MusicProjectsContract;

/**
 * View side of MusicProjectsContract, hosted through BaseActivity like the other screens here.
 */
public class MusicProjectsActivity extends BaseActivity<MusicProjectsContract.Presenter> implements MusicProjectsContract.View {

    @Override
    public int gerResId() {
        return 0;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public MusicProjectsContract.Presenter setPresenter() {
        return null;
    }
}
