/*
 * Loads CDN or OSS consumption records one page at a time for a user and a record range. The two
 * public methods differ only in which model call they make. Both run on an IO thread, deliver on
 * the main thread and add their subscription to mSubscription. Because both report through the
 * same setConsumptionRecords and getError callbacks, the view cannot tell from a result whether it
 * came from the CDN or the OSS query.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.ConsumptionRecordContract;
import com.nordelin.tjmy.mvp.model.ConsumptionRecordModel;
import com.nordelin.tjmy.mvp.model.entity.ConsumptionRecordBean;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 按月查询 CDN/OSS 消费记录（分页）
 */
public class ConsumptionRecordPresenter extends BasePrensenterImpl<ConsumptionRecordContract.View> implements ConsumptionRecordContract.Presenter {
    private ConsumptionRecordModel model = new ConsumptionRecordModel();

    public ConsumptionRecordPresenter(ConsumptionRecordContract.View view) {
        super(view);
    }

    @Override
    public void getCdnConsumptionRecords(long uid, String initialRecord, String endRecord, int pageNum, int pageSize) {
        // uid, initialRecord, endRecord, pageNum and pageSize go to the model unchanged, and no
        // range or page check is made here.
        mSubscription.add(model.getCdnConsumptionRecords(uid, initialRecord, endRecord, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ConsumptionRecordBean>> response) {
                        // A page with null data triggers no callback. Otherwise the list and the
                        // isLastPage flag go to the view together.
                        if (response.data != null) {
                            mView.setConsumptionRecords(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getOssConsumptionRecords(long uid, String initialRecord, String endRecord, int pageNum, int pageSize) {
        // This is the same pipeline as the CDN query, but it calls the model's OSS query.
        mSubscription.add(model.getOssConsumptionRecords(uid, initialRecord, endRecord, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<ConsumptionRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<ConsumptionRecordBean>> response) {
                        if (response.data != null) {
                            mView.setConsumptionRecords(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
