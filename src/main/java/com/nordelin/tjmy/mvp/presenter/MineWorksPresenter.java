package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.MineWorksContract;
import com.nordelin.tjmy.mvp.model.MineWorksModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的作品：不限标签的作品列表及各项操作
 */
public class MineWorksPresenter extends BasePrensenterImpl<MineWorksContract.View> implements MineWorksContract.Presenter {
    private static final String[] WORKS_TAGS = null;
    private MineWorksModel worksModel = new MineWorksModel();

    public MineWorksPresenter(MineWorksContract.View view) {
        super(view);
    }

    @Override
    public void getProjects(String searchContent, int pageNumber, int pageSize) {
        mSubscription.add(worksModel.getMyProjects(WORKS_TAGS, searchContent, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> factoryBeanBaseNordelinResponse) {
                        if (factoryBeanBaseNordelinResponse.data != null) {
                            mView.setProjects(factoryBeanBaseNordelinResponse.data.list, factoryBeanBaseNordelinResponse.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void setProjectOnlineStatus(int pos, long projectId, boolean online) {
        mSubscription.add(worksModel.setProjectOnlineStatus(projectId, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse worksBeanBaseNordelinResponse) {
                        mView.setProjectOnlineStatusRet(pos, online);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteProject(long projectId, int pos) {
        mSubscription.add(worksModel.deleteProject(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse nothing) {
                        mView.setDeleteProjectRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void setOpenInOfficial(int pos, long projectId, boolean opened) {
        mSubscription.add(worksModel.setOpenInOfficial(projectId, opened)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse nothing) {
                        mView.setOpenInOfficialRet(pos, opened);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void verifyProject(int pos, long projectId) {
        mSubscription.add(worksModel.verifyProject(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse nothing) {
                        mView.verifyProjectRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void offShelfMarket(int pos, long projectId) {
        mSubscription.add(worksModel.offShelfMarket(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse nothing) {
                        mView.downShelfMarketRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getMyMainWork() {
        mSubscription.add(worksModel.getMyMainWork()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectShowBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectShowBean> worksBeanBaseNordelinResponse) {
                        mView.getMyMainWorkRet(worksBeanBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteMainWorkMark(long projectId) {
        mSubscription.add(worksModel.deleteMainWorkMark(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse nothing) {
                        mView.deleteMainWorkMarkRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void stickUpProject(int pos, long id, boolean sticked) {
        mSubscription.add(worksModel.stickUpProject(id, sticked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.stickUpProjectRet(pos, sticked);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void enableAuthorize(int pos, long id) {
        mSubscription.add(worksModel.enableAuthorize(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.enableAuthorizeRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void disableAuthorize(int pos, long id) {
        mSubscription.add(worksModel.disableAuthorize(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.disableAuthorizeRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void copyModel(int pos, long id) {
        mSubscription.add(worksModel.copyModel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.copyModelRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void distributeModel(long id, String tag) {
        //派发模型
        mSubscription.add(worksModel.distributeModel(id, tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        mView.distributeModelRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
