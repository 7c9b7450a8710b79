/*
 * Manages a list of the user's projects and the actions on each one: loading pages filtered by
 * name, going online, deleting, opening in official, verifying, taking off the market, pinning,
 * turning authorization on and off, copying and distributing. It also reads and clears a main-work
 * mark. Every request runs through worksModel on the io scheduler and reports to the view on the
 * main thread. Row actions pass their position to the view callback. The boolean toggles pass the
 * requested value back, not one read from the server. No callback reads response.code, and every
 * onError is empty.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.SM_ShopListContract;
import com.nordelin.tjmy.mvp.model.MineWorksModel;
import com.nordelin.tjmy.mvp.model.SM_ShopListModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SM_ShopListPresenter extends BasePrensenterImpl<SM_ShopListContract.View> implements SM_ShopListContract.Presenter {

    /**
     * A fixed one-element tag array that every getProjects call sends along with the name filter.
     */
    private static final String[] WORKS_TAGS = new String[]{"\u4f53\u9a8c\u5e97"};
    private SM_ShopListModel model;
    private MineWorksModel worksModel;

    public SM_ShopListPresenter(SM_ShopListContract.View view) {
        super(view);
        model = new SM_ShopListModel();
        worksModel = new MineWorksModel();
    }

    @Override
    public void getProjects(String projectName, int pageNum, int pageSize) {
        // projectName, pageNum and pageSize are passed as given. pageNum is not sent back, so the
        // view learns only the list and isLastPage from this call.
        mSubscription.add(worksModel.getMyProjects(WORKS_TAGS, projectName, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // Only a null data is filtered out. A non-null data reaches setProjects
                        // whatever response.code says, and a null data causes no view call.
                        if (response.data != null)
                            mView.setProjects(response.data.list, response.data.isLastPage);
                    }

                    // Unlike the goods and visitor presenters, which report failures through
                    // getError, a failed page load here calls no view method.
                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void setProjectOnlineStatus(int position, long projectId, boolean isOnline) {
        mSubscription.add(worksModel.setProjectOnlineStatus(projectId, isOnline).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // isOnline is the value the caller asked for, not one read from the
                        // response. For position 2 and isOnline true, the view gets
                        // setProjectOnlineStatusRet(2, true) as soon as any response arrives.
                        mView.setProjectOnlineStatusRet(position, isOnline);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteProject(long projectId, final int position) {
        // The argument order differs from the other row actions: projectId comes first and
        // position second.
        mSubscription.add(worksModel.deleteProject(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The view is told of the deletion for any response that reaches onNext.
                        mView.setDeleteProjectRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));

    }

    @Override
    public void setOpenInOfficial(int position, long projectId, boolean isOfficial) {
        mSubscription.add(worksModel.setOpenInOfficial(projectId, isOfficial).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The requested isOfficial state is passed back together with the
                        // position.
                        mView.setOpenInOfficialRet(position, isOfficial);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void verifyProject(final int position, long projectId) {
        mSubscription.add(worksModel.verifyProject(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // verifyProjectRet gets only the position; nothing from the response is
                        // passed on.
                        mView.verifyProjectRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void offShelfMarket(final int position, long projectId) {
        // The model method is named offShelfMarket, while the view callback is named
        // downShelfMarketRet.
        mSubscription.add(worksModel.offShelfMarket(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.downShelfMarketRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getMyMainWork() {
        // No position is involved here, because the result is a single ProjectShowBean, not a row.
        mSubscription.add(worksModel.getMyMainWork().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectShowBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectShowBean> response) {
                        // response.data goes to the view without a check, so getMyMainWorkRet can
                        // receive null.
                        mView.getMyMainWorkRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteMainWorkMark(long projectId) {
        // The mark is cleared for projectId, but the view callback has no arguments, so the view
        // must remember which project it asked about.
        mSubscription.add(worksModel.deleteMainWorkMark(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.deleteMainWorkMarkRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void stickUpProject(final int position, long projectId, boolean isTop) {
        // isTop is sent with the id, and the same flag comes back to the view along with the
        // position.
        mSubscription.add(worksModel.stickUpProject(projectId, isTop).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.stickUpProjectRet(position, isTop);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void enableAuthorize(final int position, long projectId) {
        // Turning authorization on and off uses two separate requests with separate callbacks,
        // unlike the boolean toggles above.
        mSubscription.add(worksModel.enableAuthorize(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.enableAuthorizeRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void disableAuthorize(final int position, long projectId) {
        mSubscription.add(worksModel.disableAuthorize(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.disableAuthorizeRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    /*
     * 复制模型
     */
    @Override
    public void copyModel(int position,long projectId) {
        // copyModelRet reports only the position of the row that was copied; nothing from the
        // response is passed on.
        mSubscription.add(worksModel.copyModel(projectId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.copyModelRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext))
        );
    }

    /**
     * Sends the model for projectId to the given phone. Neither value is checked here, and the
     * view call carries no arguments.
     */
    @Override
    public void distributeModel(long projectId, String phone) {
        mSubscription.add(worksModel.distributeModel(projectId, phone).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
            @Override
            public void onNext(BaseNordelinResponse response) {
                mView.distributeModelRet();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, mContext)));
    }
}
