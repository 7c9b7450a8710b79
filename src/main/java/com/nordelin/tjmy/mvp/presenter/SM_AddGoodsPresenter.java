/*
 * Loads the goods categories shown when adding goods and triggers a supply-chain sync for one
 * works id. The category request adds a locally built entry at the front of the server list before
 * it reaches the view. Both requests run on the io scheduler with results on the main thread, and
 * errors are ignored.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;
import com.nordelin.tjmy.mvp.contract.SM_AddGoodsContract;
import com.nordelin.tjmy.mvp.model.SM_AddGoodsModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SM_AddGoodsPresenter extends BasePrensenterImpl<SM_AddGoodsContract.View> implements SM_AddGoodsContract.Presenter {

    private SM_AddGoodsModel model = new SM_AddGoodsModel();

    public SM_AddGoodsPresenter(SM_AddGoodsContract.View mView) {
        super(mView);
    }

    @Override
    public void getSMGoodsCategories(Integer level) {
        // The map sits above observeOn, so it edits the response before the switch to the main
        // thread, and the view only ever sees the already-modified list.
        mSubscription.add(model.getSMGoodsCategories(level)
                .map(response -> {
                    // Prepend a "recommended" category to the list
                    if (response.code == 0 && response.data != null) {
                        // The inserted bean has only its name set, and every other field keeps its
                        // default. Because it goes in at index 0, every server entry moves down by
                        // one: a server list [A, B] becomes [pinned, A, B], so view position 1 is
                        // server item 0. If the deserialized list does not support add, this
                        // throws and the error goes to the empty onError.
                        SMGoodsCatBean smGoodsCatBean = new SMGoodsCatBean();
                        smGoodsCatBean.setCatName("推荐");
                        response.data.add(0, smGoodsCatBean);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<List<SMGoodsCatBean>>>(new NordelinNetListener<BaseNordelinResponse<List<SMGoodsCatBean>>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<List<SMGoodsCatBean>> listBaseNordelinResponse) {
                        // A response with a non-zero code but non-null data still reaches the view
                        // here, but without the extra entry, because the map only adds it when the
                        // code is 0.
                        if (listBaseNordelinResponse.data != null) {
                            mView.getSMGoodsCategoriesRet(listBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void syncSupplyChain(long worksUid) {
        // syncSupplyChainRet fires for any response that arrives, and the code is not checked.
        mSubscription.add(model.syncSupplyChain(worksUid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse>(new NordelinNetListener<BaseNordelinResponse>() {

                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.syncSupplyChainRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
