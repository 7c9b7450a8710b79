/*
 * Drives a works list limited to one fixed tag: it pages projects in through MineWorksModel and
 * sends a set of per-project actions back through the same model. Every request runs on the IO
 * scheduler, is observed on the main thread and is added to the inherited mSubscription. Row
 * actions take a list position only so the result can be matched to its row; the position never
 * goes to the model. The only field reassigned between calls is mProjectsSubscription, which ties
 * successive page requests together.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.FactoryListContract;
import com.nordelin.tjmy.mvp.model.FactoryListModel;
import com.nordelin.tjmy.mvp.model.MineWorksModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 内容全部都是源头工厂
 */
public class FactoryListPresenter extends BasePrensenterImpl<FactoryListContract.View> implements FactoryListContract.Presenter {
    /**
     * The tag array sent with every page request; with its single fixed entry it keeps this list
     * to that one kind of work, whatever the search text.
     */
    private static final String[] WORKS_TAGS = {"源头工厂"};
    private FactoryListModel model = new FactoryListModel();
    /**
     * worksModel serves every request in this presenter; it is protected, so a subclass can reach
     * the same instance.
     */
    protected MineWorksModel worksModel = new MineWorksModel();
    /**
     * The works page still pending. A new first page drops it, so its late answer is not taken
     * for the new list.
     */
    private Subscription mProjectsSubscription;

    public FactoryListPresenter(FactoryListContract.View view) {
        super(view);
    }

    @Override
    public void getProjects(String searchContent, int pageNumber, int pageSize) {
        // Only page 1 drops the earlier request; for page 2 and on, a still-pending request keeps
        // running. The null check covers the first call, when nothing has been stored yet.
        if (pageNumber == 1 && mProjectsSubscription != null) mSubscription.remove(mProjectsSubscription);
        // The assignment runs before add, so the field holds this call's subscription whatever
        // page it is for; e.g. after a page-2 call and then a page-1 call, the page-1 call finds
        // and drops the page-2 request.
        mSubscription.add(mProjectsSubscription = worksModel.getMyProjects(WORKS_TAGS, searchContent, pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> factoryBeanBaseNordelinResponse) {
                        // The list and isLastPage come from the same data object and go to the
                        // view in one call; a null data produces no callback, and list itself is
                        // not checked for null.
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
        // pos is not sent; it and online are captured by the listener and handed back, so the view
        // learns the new status from its own request, not from the response.
        mSubscription.add(worksModel.setProjectOnlineStatus(projectId, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse worksBeanBaseNordelinResponse) {
                        // Any onNext counts as success: the response's code is not checked here.
                        mView.setProjectOnlineStatusRet(pos, online);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteProject(long projectId, int pos) {
        // Only projectId goes to the model; pos comes back with the result so the view can tell
        // which row the answer is for.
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
        // opened is echoed back with pos, so the state the view is given mirrors the value it
        // asked for.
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
                        // The view is given only the position; the response body is not read.
                        mView.verifyProjectRet(pos);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void offShelfMarket(int pos, long projectId) {
        // pos lives only in this listener, so calls made for two rows at once each report their
        // own position.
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
                        // data goes to the view as is, so the view may receive null here, unlike
                        // getProjects, which skips a null data.
                        mView.getMyMainWorkRet(worksBeanBaseNordelinResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void deleteMainWorkMark(long projectId) {
        // Only the project id is sent, and deleteMainWorkMarkRet carries no id back, so with
        // several calls in flight the view cannot tell them apart from the callback.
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
        // sticked is passed both to the model and back to the view, so a pin and an unpin for the
        // same row each report the state they asked for.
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
        // enableAuthorize and disableAuthorize take the same id and pos and differ only in which
        // model call and view callback they use.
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
        // The copy's details are not read from the response; the view only gets the position of
        // the row that was copied.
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

    /**
     * id and phone go to the model together; the phone string is passed unchanged, with no format
     * check here.
     */
    @Override
    public void distributeModel(long id, String phone) {
        //派发模型
        mSubscription.add(worksModel.distributeModel(id, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // distributeModelRet carries neither the id nor the phone.
                        mView.distributeModelRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
