/*
 * Searches rental and second-hand housing near a location by calling BaseClient's API directly,
 * with no model class in between. Each request runs on the IO scheduler and returns on the Android
 * main thread. In both onNext and onError, the loading dialog is closed through
 * ToolUtils.cancelDialog2 before the view is told. Results go to setHouses with the requested page
 * number, the items, the total count and the last-page flag; a rejected response calls
 * getError(null).
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.HouseSearchContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.bean.callback.Pagelist;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找房：租房与二手房搜索
 */
public class HouseSearchPresenter extends BasePrensenterImpl<HouseSearchContract.View> implements HouseSearchContract.Presenter {

    public HouseSearchPresenter(HouseSearchContract.View view) {
        super(view);
    }

    /**
     * pageNum is read inside the listener, so it must stay effectively final; the listener echoes
     * it to setHouses.
     */
    @Override
    public void searchRentingHouses(String remoteLngLat, Double radius, String rentalPriceRanges, String roomNumDescs, String modes, String tags, int pageNum, int pageSize) {
        // The API call is positional: the two nulls after tags fill parameters this search leaves
        // unset. Several neighbouring parameters are Strings, so the argument order must match the
        // API method exactly.
        mSubscription.add(BaseClient.getNordelinApi().searchRentingHouses(remoteLngLat, radius, rentalPriceRanges, roomNumDescs, modes, tags, null, null, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> response) {
                        // Closed before the code check, so that both success and rejection leave
                        // the dialog dismissed.
                        ToolUtils.cancelDialog2();
                        // Besides the list and last-page flag, total is passed on. A nonzero code
                        // or null data yields getError(null).
                        if (response.code == 0 && response.data != null)
                        mView.setHouses(pageNum, response.data.list, response.data.total, response.data.isLastPage);
                        else
                        mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void searchSecondHandHouses(String remoteLngLat, Double radius, String totalPriceRanges, String roomNumDescs, String tags, int pageNum, int pageSize) {
        // In the second-hand search, three nulls follow totalPriceRanges and three more follow
        // tags. The count and positions must match the API method, because the neighbouring
        // Strings would accept a shifted argument without a compile error.
        mSubscription.add(BaseClient.getNordelinApi().searchSecondHandHouses(remoteLngLat, radius, totalPriceRanges, null, null, null, roomNumDescs, tags, null, null, null, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<LookAroundBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<LookAroundBean>> response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0 && response.data != null)
                        mView.setHouses(pageNum, response.data.list, response.data.total, response.data.isLastPage);
                        else
                        mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
