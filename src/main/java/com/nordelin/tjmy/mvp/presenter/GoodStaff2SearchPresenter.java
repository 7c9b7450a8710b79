package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.GoodStaff2SearchContract;

public class GoodStaff2SearchPresenter extends BasePrensenterImpl<GoodStaff2SearchContract.View> implements GoodStaff2SearchContract.Presenter {

    public GoodStaff2SearchPresenter(GoodStaff2SearchContract.View view) {
        super(view);
    }
}
