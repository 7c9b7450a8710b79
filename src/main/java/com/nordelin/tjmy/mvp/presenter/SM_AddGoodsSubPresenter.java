/*
 * Pages through supply-chain goods for a works id, with search, category and sort filters, and
 * adds a single product to it. Page results are reported with their page number so the view can
 * place them. Failed page loads reach getError. A single add always dismisses the progress dialog,
 * and reports the row position only when it succeeds.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.SMGoodBean;
import com.nordelin.tjmy.mvp.contract.SM_AddGoodsSubContract;
import com.nordelin.tjmy.mvp.model.SM_AddGoodsSubModel;
import com.nordelin.tjmy.utils.MySchedulers;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SM_AddGoodsSubPresenter extends BasePrensenterImpl<SM_AddGoodsSubContract.View> implements SM_AddGoodsSubContract.Presenter {

    private SM_AddGoodsSubModel model = new SM_AddGoodsSubModel();

    public SM_AddGoodsSubPresenter(SM_AddGoodsSubContract.View mView) {
        super(mView);
    }

    @Override
    public void getSMGoods(long worksUid, String q, String catId, String catLevel, String sortName, String order, int pageNum, int pageSize) {
        // This request subscribes on MySchedulers.single() rather than Schedulers.io() like the
        // other requests. pageNum is captured by the callback and returned with the result, so the
        // view can tell which request a list belongs to.
        mSubscription.add(model.getSMGoods(worksUid, q, catId, catLevel, sortName, order, pageNum, pageSize)
                .subscribeOn(MySchedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<Pagelist<SMGoodBean>>>(new NordelinNetListener<BaseNordelinResponse<Pagelist<SMGoodBean>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<SMGoodBean>> smGoodsListBaseNordelinResponse) {
                        // Both a 0 code and non-null data are required. Any other response calls
                        // getError with null, so the view's error handler must accept a null
                        // throwable as well as a real one from onError.
                        if (smGoodsListBaseNordelinResponse.code == 0 && smGoodsListBaseNordelinResponse.data != null) {
                            mView.getSMGoodsRet(pageNum, smGoodsListBaseNordelinResponse.data.list, smGoodsListBaseNordelinResponse.data.isLastPage);
                        } else {
                            mView.getError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, true)));
    }

    @Override
    public void syncSupplyChainIn(int position, long worksUid, long productDbId) {
        // position is not sent to the model. It is kept in the callback so syncSupplyChainInRet
        // can identify the row that was added.
        mSubscription.add(model.syncSupplyChainIn(worksUid, productDbId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // The dialog is dismissed before the code is checked, and the same happens
                        // in onError, so it closes whether the add succeeded or not.
                        mView.hidingProgressDialog();
                        if (baseNordelinResponse.code == 0) mView.syncSupplyChainInRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidingProgressDialog();
                    }
                }, mContext)));
    }
}
