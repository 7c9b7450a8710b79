/*
 * Loads one page of visitor-log entries. It passes keyword, page number and page size to
 * SM_VisitorsLogModel on the io scheduler and reports the result to the view on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.VisitorBean;
import com.nordelin.tjmy.mvp.contract.SM_VisitorsLogContract;
import com.nordelin.tjmy.mvp.model.SM_VisitorsLogModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * SealsMall app 商城我的页面商铺管理查看商铺详情 访客日志页面
 */
public class SM_VisitorsLogPresenter extends BasePrensenterImpl<SM_VisitorsLogContract.View> implements SM_VisitorsLogContract.Presenter {
    private SM_VisitorsLogModel model;

    public SM_VisitorsLogPresenter(SM_VisitorsLogContract.View mView) {
        super(mView);
        model = new SM_VisitorsLogModel();
    }

    @Override
    public void getVisitorsLog(String keyword, final int pageNum, int pageSize) {
        // The callback keeps pageNum and passes it to getVisitorsLogRet, so the view knows which
        // page the list belongs to.
        mSubscription.add(model.getVisitorsLog(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<VisitorBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<VisitorBean>> response) {
                        // The only success is code 0 with a non-null data. A non-zero code or a
                        // null data both become getError(null). A failed request instead reaches
                        // getError with its throwable.
                        if (response.code == 0 && response.data != null) {
                            mView.getVisitorsLogRet(pageNum, response.data.list, response.data.isLastPage);
                        }else{
                            mView.getError(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, true)));
    }
}
