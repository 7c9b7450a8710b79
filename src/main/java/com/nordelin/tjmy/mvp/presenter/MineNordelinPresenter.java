/*
 * Drives the personal page: overview figures, profile, promotion channels and the workspace cover.
 * Each request runs on the IO scheduler, is observed on the main thread and is held in
 * mSubscription. The two cover operations differ only in how the model builds the request, from a
 * file or from an id, and both funnel through editWorkspaceCover. That method closes a dialog
 * through ToolUtils.cancelDialog2 before reporting to the view. Overview failures of either kind
 * reach getError, while profile and promotion-channel results reach the view only on code 0 with
 * data.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;
import com.nordelin.tjmy.mvp.contract.MineNordelinContract;
import com.nordelin.tjmy.mvp.model.MineNordelinModel;
import com.nordelin.tjmy.utils.ToolUtils;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineNordelinPresenter extends BasePrensenterImpl<MineNordelinContract.View> implements MineNordelinContract.Presenter {
    /**
     * One model instance serves all requests of this presenter.
     */
    private final MineNordelinModel model = new MineNordelinModel();

    public MineNordelinPresenter(MineNordelinContract.View view) {
        super(view);
    }

    @Override
    public void getMineOverview() {
        mSubscription.add(model.getMineOverview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PersonalOverviewBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PersonalOverviewBean> response) {
                        // A rejected or empty overview still reports to the view, as
                        // getError(null), so the view's getError must accept a null throwable.
                        if (response.code == 0 && response.data != null)
                            mView.setMineOverview(response.data);
                        else
                            mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getProfile() {
        mSubscription.add(model.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> response) {
                        // Only code 0 with data updates the profile; other responses make no view
                        // call.
                        if (response.code == 0 && response.data != null)
                            mView.setProfile(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void getPromotionChannels() {
        mSubscription.add(model.getPromotionChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<PromotionChannelBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<PromotionChannelBean>> response) {
                        // The list is handed over as returned, so an empty list still reaches
                        // getPromotionChannelsRet.
                        if (response.code == 0 && response.data != null)
                            mView.getPromotionChannelsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, mContext)));
    }

    @Override
    public void uploadWorkspaceCover(File file) {
        // The model turns the file into the upload request; the response is handled by
        // editWorkspaceCover.
        editWorkspaceCover(model.uploadWorkspaceCover(file));
    }

    @Override
    public void selectWorkspaceCover(long id) {
        // Picks a cover by id instead of uploading one; the result handling is the same as for an
        // upload.
        editWorkspaceCover(model.selectWorkspaceCover(id));
    }

    /**
     * 两种修改封面方式的结果相同：关闭加载框，成功时回传新封面地址
     */
    private void editWorkspaceCover(Observable<BaseNordelinResponse<SpaceCoverBean>> request) {
        mSubscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SpaceCoverBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SpaceCoverBean> response) {
                        // The dialog is closed before the code is checked, so it disappears
                        // whether the server accepts or rejects the change.
                        ToolUtils.cancelDialog2();
                        // On success only the new cover URL is passed on. Otherwise the server's
                        // msg is shown, which also covers a code 0 response with null data.
                        if (response.code == 0 && response.data != null)
                            mView.editWorkspaceCoverRet(response.data.getUrl());
                        else
                            mView.showMsg(response.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closed here as well, because a stream error never reaches onNext.
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
