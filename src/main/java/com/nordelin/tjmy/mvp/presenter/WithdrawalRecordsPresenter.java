/*
 * Loads one page of withdrawal records, filtered by states and a query string, and hands the view
 * that page's items together with the last-page flag. Paging is driven entirely by the caller's
 * page number and size.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.WithdrawalRecordBean;
import com.nordelin.tjmy.mvp.contract.WithdrawalRecordsContract;
import com.nordelin.tjmy.mvp.model.WithdrawalRecordsModel;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现记录
 */
public class WithdrawalRecordsPresenter extends BasePrensenterImpl<WithdrawalRecordsContract.View> implements WithdrawalRecordsContract.Presenter {
    /**
     * Created at field initialisation, so each presenter has its own model.
     */
    private WithdrawalRecordsModel model = new WithdrawalRecordsModel();

    public WithdrawalRecordsPresenter(WithdrawalRecordsContract.View view) {
        super(view);
    }

    @Override
    public void getWithdrawalRecords(String[] states, String q, int pageNum, int pageSize) {
        // states, q, pageNum and pageSize go to the model as given. For example, a request for
        // page 2 of size 20 returns that page's list plus isLastPage, and the caller uses the flag
        // to decide whether to ask for page 3.
        mSubscription.add(model.getWithdrawalRecords(states, q, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<WithdrawalRecordBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<WithdrawalRecordBean>> response) {
                        if (response.data != null) {
                            // The list and the flag are both unpacked from the Pagelist into a
                            // single view call. When data is null the view is not called, so a
                            // loading indicator must be cleared some other way.
                            mView.getWithdrawalRecordsRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
