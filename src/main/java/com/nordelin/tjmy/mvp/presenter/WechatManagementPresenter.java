/*
 * Saves whether the workspace contact is shown, together with the contact text, through
 * WechatManagementModel, and reports back on the main thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;

import com.nordelin.tjmy.mvp.contract.WechatManagementContract;
import com.nordelin.tjmy.mvp.model.WechatManagementModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 联系电话及是否展示
 */
public class WechatManagementPresenter extends BasePrensenterImpl<WechatManagementContract.View> implements WechatManagementContract.Presenter {
    /**
     * Created in the constructor, so it exists before the first call.
     */
    private WechatManagementModel model;

    public WechatManagementPresenter(WechatManagementContract.View view) {
        super(view);
        model = new WechatManagementModel();
    }

    @Override
    public void editWorkspaceSettings(boolean showContact, String contact) {
        // The view's own progress dialog is hidden on both reply and error. Only code 0 triggers
        // editWorkspaceSettingsRet, which gets the showContact value that was sent, not one read
        // back from the server.
        mSubscription.add(model.editWorkspaceSettings(showContact, contact).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.hidingProgressDialog();
                        if (response.code == 0) {
                            mView.editWorkspaceSettingsRet(showContact);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the dialog first keeps it from staying up when the request fails.
                        mView.hidingProgressDialog();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
