/*
 * Fetches the user's basic info and the IsAppyCash status through SealsSubscriber. Both requests
 * run on the IO scheduler, are observed on the main thread and are kept in mSubscription. Neither
 * onNext inspects a code: each bean delivered goes straight to the view, and only stream errors go
 * to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.IsAppyCashBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.mvp.contract.MineContract;
import com.nordelin.tjmy.mvp.model.MineModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends BasePrensenterImpl<MineContract.View> implements MineContract.Presenter {
    /**
     * Shared by both requests.
     */
    private final MineModel model = new MineModel();

    public MinePresenter(MineContract.View view) {
        super(view);
    }

    @Override
    public void getUserBaseInfo() {
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean data) {
                        // No code or null check here, so a bean carrying a server error code is
                        // handed to the view like any other.
                        mView.setUserBaseInfo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getIsAppyCash() {
        mSubscription.add(model.getIsAppyCash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<>(new SealsListener<IsAppyCashBean>() {
                    @Override
                    public void onNext(IsAppyCashBean data) {
                        // Same rule as getUserBaseInfo: the bean is passed on without checks,
                        // leaving the view to read its status.
                        mView.setIsAppyCash(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
