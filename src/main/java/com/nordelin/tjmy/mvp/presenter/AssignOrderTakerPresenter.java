/*
 * Fetches the takers available for a search string straight from BaseClient.getNordelinApi(), with
 * no model class in between, and hands the list to the view. The call runs on the IO scheduler,
 * delivers on the main thread and joins mSubscription. A dialog is closed through
 * ToolUtils.cancelDialog2 on both the success and the error path.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.AssignOrderTakerContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.TakerBean;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 指定摄影师
 */
public class AssignOrderTakerPresenter extends BasePrensenterImpl<AssignOrderTakerContract.View> implements AssignOrderTakerContract.Presenter {

    public AssignOrderTakerPresenter(AssignOrderTakerContract.View view) {
        super(view);
    }

    @Override
    public void getAvailableTakers(String q) {
        mSubscription.add(BaseClient.getNordelinApi().getAvailableTakers(q)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<TakerBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<TakerBean>> response) {
                        // The dialog is closed before the code check, so it is dismissed even when
                        // the code is nonzero and no list is delivered.
                        ToolUtils.cancelDialog2();
                        // Code 0 forwards response.data without a null check, so
                        // getAvailableTakersRet may receive null.
                        if (response.code == 0) mView.getAvailableTakersRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
