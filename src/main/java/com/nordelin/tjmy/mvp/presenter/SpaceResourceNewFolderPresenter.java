/*
 * Creates a folder in the disk space from a prepared NewSpaceFolderReqData and tells the view when
 * the server accepts it. The request runs on the IO scheduler, callbacks arrive on the main
 * thread, and the subscription is kept in the inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.request.NewSpaceFolderReqData;
import com.nordelin.tjmy.mvp.contract.SpaceResourceNewFolderContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpaceResourceNewFolderPresenter extends BasePrensenterImpl<SpaceResourceNewFolderContract.View> implements SpaceResourceNewFolderContract.Presenter {
    public SpaceResourceNewFolderPresenter(SpaceResourceNewFolderContract.View view) {
        super(view);
    }

    @Override
    public void createDiskFolder(NewSpaceFolderReqData reqData) {
        mSubscription.add(BaseClient.getNordelinApi().createDiskFolder(reqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // Success means code 0. The response body is not read, and
                        // createDiskFolderRet takes no arguments, so the view gets no folder data
                        // back. Errors only call cancelDialog2.
                        if (response.code == 0) mView.createDiskFolderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
