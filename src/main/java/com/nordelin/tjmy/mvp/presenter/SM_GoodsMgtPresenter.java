/*
 * Loads the goods categories of one works id for the goods management screen, adds a locally built
 * entry at the front, and hands the list to the view on the main thread. Errors and responses with
 * null data produce no view call.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.SMGoodsCatBean;
import com.nordelin.tjmy.mvp.contract.SM_GoodsMgtContract;
import com.nordelin.tjmy.mvp.model.SM_GoodsMgtModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SM_GoodsMgtPresenter extends BasePrensenterImpl<SM_GoodsMgtContract.View> implements SM_GoodsMgtContract.Presenter {

    private SM_GoodsMgtModel model = new SM_GoodsMgtModel();

    public SM_GoodsMgtPresenter(SM_GoodsMgtContract.View mView) {
        super(mView);
    }

    @Override
    public void getMyWorksSMGoodsCategories(long worksUid, Integer level) {
        // Same flow as the category request when adding goods, but scoped to a works id. The map
        // runs before observeOn and changes the response only when the code is 0 and data is
        // present.
        mSubscription.add(model.getMyWorksSMGoodsCategories(worksUid, level)
                .map(response -> {
                    // Prepend a "recommended" category to the list
                    if (response.code == 0 && response.data != null) {
                        // Only the name is set on the inserted bean. It goes in at index 0, so
                        // server item i is at view position i + 1 when the code is 0.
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
                        // A non-zero code with non-null data still reaches the view here, but
                        // without the added front entry.
                        if (listBaseNordelinResponse.data != null) {
                            mView.getMyWorksSMGoodsCategoriesRet(listBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }
}
