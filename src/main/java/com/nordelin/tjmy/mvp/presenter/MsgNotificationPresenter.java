/*
 * Loads pages of notification messages and registers their read status. getNotificationMsgs
 * forwards the read flag, keyword and paging values to the model, then passes each page's list
 * with its last-page flag to the view. registerReadedStatus reports a single boolean to the view.
 * Both requests run on the IO scheduler, are observed on the main thread and are held in
 * mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.MsgNotificationContract;
import com.nordelin.tjmy.mvp.model.MsgModel;
import com.nordelin.tjmy.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjmy.mvp.model.entity.PushBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgNotificationPresenter extends BasePrensenterImpl<MsgNotificationContract.View> implements MsgNotificationContract.Presenter {
    /**
     * Same model type as MsgUserPresenter, but each presenter creates its own instance.
     */
    private MsgModel model = new MsgModel();

    public MsgNotificationPresenter(MsgNotificationContract.View view) {
        super(view);
    }

    @Override
    public void getNotificationMsgs(boolean readed, String keyword, int pageNum, int pageSize) {
        mSubscription.add(model.getNotificationMsgs(readed, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<PushBean<ExtrasNotification>>> response) {
                        // Only the presence of data is checked, so a page that arrives with a
                        // non-zero code is still shown.
                        if (response.data != null) {
                            mView.setNotificationMsgs(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void registerReadedStatus() {
        mSubscription.add(model.registerNotificationReadedStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Any delivered response counts as success whatever its code; only an
                        // error from the stream reports false.
                        mView.registerReadedStatusRet(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.registerReadedStatusRet(false);
                    }
                }, mContext)));
    }
}
