/*
 * Fetches the user's basic info for the member centre and passes it to the view. The request runs
 * on the IO scheduler with delivery on the main thread. It uses the Seals subscriber and listener
 * pair rather than the Nordelin pair used by the other presenters here.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.mvp.contract.MemberContract;
import com.nordelin.tjmy.mvp.model.MemberModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员中心
 */
public class MemberPresenter extends BasePrensenterImpl<MemberContract.View> implements MemberContract.Presenter {
    private MemberModel model = new MemberModel();

    public MemberPresenter(MemberContract.View view) {
        super(view);
    }

    @Override
    public void getUserBaseInfo() {
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserInfoBean>(new SealsListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        // onNext receives the bean itself rather than a response wrapper, so no
                        // code check happens here and the bean is passed on unchanged.
                        mView.setUserBaseInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
