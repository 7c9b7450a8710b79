package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.ConversationBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.UnreadStatBean;
import com.nordelin.tjmy.mvp.contract.MessageContract;
import com.nordelin.tjmy.mvp.model.MessageModel;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessagePresenter extends BasePrensenterImpl<MessageContract.View> implements MessageContract.Presenter {
    private final MessageModel model = new MessageModel();

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public void getUnreadStat() {
        mSubscription.add(model.getUnreadStat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<UnreadStatBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<UnreadStatBean> response) {
                        if (response.code == 0 && response.data != null)
                            mView.getUnreadStatRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getConversations(int pageNum, int pageSize) {
        mSubscription.add(model.getConversations(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ConversationBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ConversationBean>> response) {
                        if (response.code == 0 && response.data != null)
                            mView.setConversations(response.data.list, response.data.isLastPage);
                        else
                            mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void deleteImSession(final int pos, String targetPhone) {
        mSubscription.add(model.deleteImSession(targetPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // 关闭删除时显示的加载框
                        ToolUtils.cancelDialog2();
                        if (response.code == 0)
                            mView.deleteImSessionRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
