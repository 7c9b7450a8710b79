/*
 * Fetches the click-cost records of one work over a time range, optionally narrowed to one ad
 * position, and passes the list to the view. The request runs on the IO scheduler, the result
 * arrives on the main thread, and thrown errors go to getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.AdCostRecordBean;
import com.nordelin.tjmy.mvp.contract.AdCostRecordsContract;
import com.nordelin.tjmy.mvp.model.AdCostRecordsModel;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品每小时的广告点击费用
 */
public class AdCostRecordsPresenter extends BasePrensenterImpl<AdCostRecordsContract.View> implements AdCostRecordsContract.Presenter {
    private AdCostRecordsModel model = new AdCostRecordsModel();

    public AdCostRecordsPresenter(AdCostRecordsContract.View view) {
        super(view);
    }

    @Override
    public void getAdCostWorkRecord(long worksUid, String startTime, String endTime, Long positionId) {
        // startTime and endTime are strings passed through unparsed; positionId is a boxed Long
        // that may be null and is forwarded as it is.
        mSubscription.add(model.getAdCostWorkRecord(worksUid, startTime, endTime, positionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<AdCostRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<AdCostRecordBean>> response) {
                        // A null data field skips the view call, while an empty list is still
                        // passed on.
                        if (response.data != null) {
                            mView.getAdCostWorkRecordRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
