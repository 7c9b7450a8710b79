/*
 * Loads, page by page, the current user's receive records with status 0 and shows them in the
 * view. The uid is read from the logged-in user's personal info each time the method is called.
 * The request runs on IO, is observed on the main thread and is added to mSubscription. A
 * successful response passes the list and the last-page flag to the view; every other outcome ends
 * in getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.ReceivingProjectsContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 待领取的专属商品（项目），分页；取当前用户待领取（status 0）的领取记录
 */
public class ReceivingProjectsPresenter extends BasePrensenterImpl<ReceivingProjectsContract.View> implements ReceivingProjectsContract.Presenter {

    public ReceivingProjectsPresenter(ReceivingProjectsContract.View view) {
        super(view);
    }

    @Override
    public void getReceivingProjects(int pageNum, int pageSize) {
        // Only the uid, the 0 status and the paging values are set; the five arguments in between
        // are null. getPersonalInfo() must return non-null, otherwise getUid() throws before the
        // request is made.
        mSubscription.add(BaseClient.getNordelinApi().getReceiveRecords(NordelinLoginManager.getInstance().getPersonalInfo().getUid(), null, null, null, null, null, 0, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ReceivingProjectBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ReceivingProjectBean>> response) {
                        // ToolUtils.cancelDialog2 runs first, for every response, before the
                        // result is judged.
                        ToolUtils.cancelDialog2();
                        // A non-zero code and null data both lead to getError(null), so the view
                        // must accept a null Throwable; network failures pass the real exception
                        // from onError.
                        if (response.code == 0 && response.data != null)
                        mView.setReceivingProjects(response.data.list, response.data.isLastPage);
                        else
                        mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
