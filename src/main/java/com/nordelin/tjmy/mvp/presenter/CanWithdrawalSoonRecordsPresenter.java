/*
 * Loads one page of pending-withdrawal income records for one of five income categories. Each
 * public getter only asks the model for its category's request and passes that to load. load runs
 * the request on an IO thread, delivers on the main thread and adds the subscription to
 * mSubscription. All five categories report through the same setIncomeRecords and getError view
 * callbacks, so the view cannot tell from a callback which category a page belongs to.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.IncomeRecBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.CanWithdrawalSoonRecordsContract;
import com.nordelin.tjmy.mvp.model.CanWithdrawalSoonRecordsModel;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 各类待提现收益记录（分页）
 */
public class CanWithdrawalSoonRecordsPresenter extends BasePrensenterImpl<CanWithdrawalSoonRecordsContract.View> implements CanWithdrawalSoonRecordsContract.Presenter {
    private CanWithdrawalSoonRecordsModel model = new CanWithdrawalSoonRecordsModel();

    public CanWithdrawalSoonRecordsPresenter(CanWithdrawalSoonRecordsContract.View view) {
        super(view);
    }

    @Override
    public void getGoodsSalePreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        // The time range, pageNum and pageSize go to the model unchanged, so any paging bounds are
        // left to the model and the server.
        load(model.getGoodsSalePreIncomes(startTime, endTime, pageNum, pageSize));
    }

    @Override
    public void getMerchantPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        load(model.getMerchantPromotionPreIncomes(startTime, endTime, pageNum, pageSize));
    }

    @Override
    public void getGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        load(model.getGoodsPromotionPreIncomes(startTime, endTime, pageNum, pageSize));
    }

    @Override
    public void getUnionGoodsPromotionPreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        load(model.getUnionGoodsPromotionPreIncomes(startTime, endTime, pageNum, pageSize));
    }

    @Override
    public void getSMGoodsSalePreIncomes(String startTime, String endTime, int pageNum, int pageSize) {
        load(model.getSMGoodsSalePreIncomes(startTime, endTime, pageNum, pageSize));
    }

    /**
     * The method is generic over the record type T, so each category's model call can share this
     * one subscription pipeline whatever IncomeRecBean subtype its page holds.
     */
    private <T extends IncomeRecBean> void load(Observable<BaseNordelinResponse<Pagelist<T>>> request) {
        mSubscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<T>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<T>> response) {
                        // Only the list and the isLastPage flag reach the view. A response with
                        // null data is dropped without a callback, so the view gets no
                        // end-of-paging signal in that case.
                        if (response.data != null) mView.setIncomeRecords(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
