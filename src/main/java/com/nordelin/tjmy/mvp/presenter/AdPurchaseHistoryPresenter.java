/*
 * Supplies an ad-spending screen with three independent reads from AdPurchaseHistoryModel: a cost
 * summary, a paged list of works with accumulated cost filtered by query and click date, and the
 * ad positions of one work. None depends on another, so they may be issued in any order. Each runs
 * on the IO scheduler, delivers on the main thread, registers with mSubscription and sends thrown
 * errors to getError. Results are forwarded only when data is non-null.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.AdCostSummaryBean;
import com.nordelin.tjmy.bean.callback.AdCostWorkBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.AdPurchaseHistoryContract;
import com.nordelin.tjmy.mvp.model.AdPurchaseHistoryModel;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告消费：费用汇总、作品累计费用、作品的广告位
 */
public class AdPurchaseHistoryPresenter extends BasePrensenterImpl<AdPurchaseHistoryContract.View> implements AdPurchaseHistoryContract.Presenter {
    private AdPurchaseHistoryModel model = new AdPurchaseHistoryModel();

    public AdPurchaseHistoryPresenter(AdPurchaseHistoryContract.View view) {
        super(view);
    }

    @Override
    public void getAdCostSummary() {
        mSubscription.add(model.getAdCostSummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdCostSummaryBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<AdCostSummaryBean> response) {
                        // Non-null data is the only test, and the response code is ignored here. A
                        // summary returned with any code reaches getAdCostSummaryRet.
                        if (response.data != null) {
                            mView.getAdCostSummaryRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getAdCostWorkList(String q, String clickDate, int pageNum, int pageSize) {
        // clickDate is a String passed through unparsed. Its format is whatever the model and
        // server accept, since this presenter never inspects it.
        mSubscription.add(model.getAdCostWorkList(q, clickDate, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdCostWorkBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdCostWorkBean>> response) {
                        // Only list and isLastPage are taken out of the Pagelist. Any other fields
                        // of the page object stop here and never reach the view.
                        if (response.data != null) {
                            mView.getAdCostWorkListRet(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getModelAdPositions(long worksUid) {
        // worksUid selects the work whose positions are listed. The result uses the same
        // AdPositionBean list type that AdPositionMgtPresenter receives for a category.
        mSubscription.add(model.getModelAdPositions(worksUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<AdPositionBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<AdPositionBean>> response) {
                        // An empty list is still non-null and is forwarded, so
                        // getModelAdPositionsRet can receive zero positions. Only a null data
                        // field skips the callback.
                        if (response.data != null) {
                            mView.getModelAdPositionsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
