/*
 * Fetches the list of recommended space background images and passes it to the view. The request
 * runs on IO, the result is observed on the main thread, and the subscription is added to
 * mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;
import com.nordelin.tjmy.mvp.contract.RecommendedSpaceCoverContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐的空间背景图
 */
public class RecommendedSpaceCoverPresenter extends BasePrensenterImpl<RecommendedSpaceCoverContract.View> implements RecommendedSpaceCoverContract.Presenter {
    public RecommendedSpaceCoverPresenter(RecommendedSpaceCoverContract.View view) {
        super(view);
    }

    @Override
    public void getRecommendedSpacePics() {
        mSubscription.add(BaseClient.getNordelinApi().getRecommendedSpacePics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<SpaceCoverBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<SpaceCoverBean>> response) {
                        // Null data becomes an empty list, so the view always receives a list. The
                        // response code is not checked, so a non-zero code that still carries data
                        // shows that data.
                        mView.getRecommendedSpacePicsRet(response.data == null ? new ArrayList<>() : response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only ToolUtils.cancelDialog2 is called and
                        // getRecommendedSpacePicsRet is skipped, so the view keeps its current
                        // images.
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
