package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.MusicProjectsContract;
import com.nordelin.tjmy.mvp.model.MusicModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MusicProjectsPresenter extends BasePrensenterImpl<MusicProjectsContract.View> implements MusicProjectsContract.Presenter {
    private MusicModel model = new MusicModel();

    public MusicProjectsPresenter(MusicProjectsContract.View view) {
        super(view);
    }

    @Override
    public void getProjects(long bgmUid, int pageNum, int pageSize) {
        mSubscription.add(model.getMusicProjects(bgmUid, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        if (response.data != null) {
                            mView.setProjects(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
