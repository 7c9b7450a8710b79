/*
 * Loads and deletes message-center entries, each request taking a string map of parameters that
 * the model receives unchanged. Both calls follow the same path: the request runs on the IO
 * scheduler, the result is observed on the main thread, and the subscription is kept in
 * mSubscription. A business code other than 0 is turned into a Throwable carrying the server
 * message, so the view handles server rejections and network failures through the same getError
 * callback.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.MessageCenterBean;
import com.nordelin.tjmy.mvp.contract.MessageCenterContract;
import com.nordelin.tjmy.mvp.model.MessageCenterModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageCenterPresenter extends BasePrensenterImpl<MessageCenterContract.View> implements MessageCenterContract.Presenter {
    /**
     * Created with the presenter; both requests go through this one instance.
     */
    private MessageCenterModel model = new MessageCenterModel();

    public MessageCenterPresenter(MessageCenterContract.View view) {
        super(view);
    }

    @Override
    public void getMessageList(HashMap<String, String> map) {
        mSubscription.add(model.getMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<MessageCenterBean>(new SealsListener<MessageCenterBean>() {
                    @Override
                    public void onNext(MessageCenterBean bean) {
                        // Example: a bean with code 1 and a message sends getError a Throwable
                        // holding that message, and the return keeps setMessageList from running.
                        if (bean.getCode() != 0) {
                            mView.getError(new Throwable(bean.getMsg()));
                            return;
                        }
                        mView.setMessageList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getDelMessage(HashMap<String, String> map) {
        // The map is passed to the model as given; this method adds no parameters of its own.
        mSubscription.add(model.getDelMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        // Same rule as the list call: any non-zero code reaches the view only as
                        // an error, never through setDelMessage.
                        if (bean.getCode() != 0) {
                            mView.getError(new Throwable(bean.getMsg()));
                            return;
                        }
                        mView.setDelMessage(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
