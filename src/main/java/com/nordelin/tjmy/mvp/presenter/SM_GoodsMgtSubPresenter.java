/*
 * Handles a paged list of goods and four actions on single goods: putting one online, taking it
 * offline, deleting it and pinning it. Each method gets an observable from SM_GoodsMgtSubModel,
 * runs it on the RxJava io scheduler, handles the answer on the Android main thread and adds the
 * subscription to the inherited mSubscription. A page comes back to the view with the requested
 * page number. Each single-goods action passes the list position it was given to its view
 * callback.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.SMGoodBean;
import com.nordelin.tjmy.mvp.contract.SM_GoodsMgtSubContract;
import com.nordelin.tjmy.mvp.model.SM_GoodsMgtSubModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * SealsMall app 商城我的页面商铺管理
 */
public class SM_GoodsMgtSubPresenter extends BasePrensenterImpl<SM_GoodsMgtSubContract.View> implements SM_GoodsMgtSubContract.Presenter{
    /**
     * Created once in the constructor and used by every request this presenter makes.
     */
    private SM_GoodsMgtSubModel model;
    public SM_GoodsMgtSubPresenter(SM_GoodsMgtSubContract.View mView) {
        super(mView);
        model = new SM_GoodsMgtSubModel();
    }

    @Override
    public void getMyWorksSMGoods(long worksUid, String q, String catId, String catLevel, String sortName, String order, int pageNum, int pageSize) {
        // The filter, sort and paging arguments go to the model unchanged; nothing here checks
        // them.
        mSubscription.add(model.getMyWorksSMGoods(worksUid, q, catId, catLevel, sortName, order, pageNum, pageSize)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<SMGoodBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<SMGoodBean>> response) {
                        // Success needs code 0 and a non-null data. For example, code 0 with null
                        // data, or any non-zero code, ends in getError(null), so the view must
                        // handle a null throwable as well as a real one.
                        if (response.code == 0 && response.data != null)
                            mView.getMyWorksSMGoodsRet(pageNum, response.data.list, response.data.isLastPage);
                        else
                            mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request passes the real throwable, so a non-null argument is
                        // how the view can tell a failure from a refused response.
                        mView.getError(e);
                    }
                }, mContext, true))
        );

    }



    @Override
    public void onlineSMGoods(final int position, String goodsId) {
        // The position is not sent to the server; the callback only keeps it so onlineSMGoodsRet
        // can name the row.
        mSubscription.add(model.onlineSMGoods(goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The dialog is hidden before the code check and again in onError, so it
                        // closes on success, on refusal and on failure alike.
                        mView.hidingProgressDialog();
                        // A non-zero code only hides the dialog. For position 3 and code 0, the
                        // view receives onlineSMGoodsRet(3).
                        if (response.code == 0) mView.onlineSMGoodsRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidingProgressDialog();
                    }
                }, mContext))

        );
    }

    @Override
    public void offlineSMGoods(final int position, String goodsId) {
        mSubscription.add(model.offlineSMGoods(goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.hidingProgressDialog();
                        // This follows the same rule as going online: code 0 triggers
                        // offlineSMGoodsRet(position), and any other code only closes the dialog.
                        if (response.code == 0) mView.offlineSMGoodsRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidingProgressDialog();
                    }
                }, mContext))

        );
    }

    @Override
    public void deleteSMGoods(final int position, String goodsId) {
        mSubscription.add(model.deleteSMGoods(goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.hidingProgressDialog();
                        // Only code 0 reports the deletion. When the delete is refused, the view
                        // only gets the dialog hidden.
                        if (response.code == 0) mView.deleteSMGoodsRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidingProgressDialog();
                    }
                }, mContext))
        );
    }

    @Override
    public void stickSMGoods(final int position, long goodsId) {
        // Unlike the other three actions, the goods id here is a long, and the success callback is
        // the view's stickSMGoods rather than a method ending in Ret.
        mSubscription.add(model.stickSMGoods(goodsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.hidingProgressDialog();
                        if (response.code == 0) mView.stickSMGoods(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidingProgressDialog();
                    }
                }, mContext))
        );
    }




}
