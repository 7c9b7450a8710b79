/*
 * Drives the project settings screen. It reads the editable project info, the work-express info
 * and the work categories, and it writes back background music, location and text attributes,
 * tags, default viewing flags, cover size and video, and several image uploads, all keyed by
 * modelUid. Every method builds one API call, runs it on the IO scheduler, observes the result on
 * the Android main thread and adds the subscription to mSubscription; no state is kept between
 * calls. The three read methods report only successful responses. Every write method except
 * uploadMyMusic calls its matching ...Ret callback from both onNext and onError, and none of them
 * checks the response code, so the view learns that a request finished but not whether it
 * succeeded.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.bean.callback.CategoryBean;
import com.nordelin.tjmy.bean.callback.ProjectEditInfoBean;
import com.nordelin.tjmy.bean.callback.WorkExpressBean;
import com.nordelin.tjmy.mvp.contract.ProjectSettingContract;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProjectSettingPresenter extends BasePrensenterImpl<ProjectSettingContract.View> implements ProjectSettingContract.Presenter {
    public ProjectSettingPresenter(ProjectSettingContract.View view) {
        super(view);
    }

    /**
     * Fetches the current editable info for one project. With null data nothing is sent to the
     * view, and a failure is ignored, so the screen keeps its previous values in both cases.
     */
    @Override
    public void getProjectEditInfo(long modelUid) {
        mSubscription.add(BaseClient.getNordelinApi().getProjectEditInfo(modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectEditInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectEditInfoBean> response) {
                        if (response.data != null)
                            mView.setProjectEditInfo(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWorkExpressInfo(long modelUid) {
        mSubscription.add(BaseClient.getNordelinApi().getWorkExpressInfo(modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WorkExpressBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WorkExpressBean> response) {
                        // Null data is replaced by a newly constructed WorkExpressBean, so the
                        // view always receives an object and sees the bean's default field values
                        // when nothing is stored.
                        mView.getWorkExpressInfoRet(response.data == null ? new WorkExpressBean() : response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void getWorksCategories(long modelUid) {
        mSubscription.add(BaseClient.getNordelinApi().getWorksCategories(modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<CategoryBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<CategoryBean>> response) {
                        // Null data becomes an empty list, so getWorksCategoriesRet always
                        // receives a non-null list, even when the project has no categories.
                        mView.getWorksCategoriesRet(response.data == null ? new ArrayList<>() : response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void uploadMyMusic(File file) {
        mSubscription.add(BaseClient.getNordelinApi().uploadMyMusic(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("audio/*"), file)), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MusicBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MusicBean> response) {
                        // response.data is passed straight through and may be null. The response
                        // code is not checked, and on failure uploadMyMusicRet is not called at
                        // all, unlike the other write methods.
                        mView.uploadMyMusicRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void correlateModelBgm(long modelUid, long bgmUid) {
        // Links a background music entry (bgmUid) to the project (modelUid). correlateModelBgmRet
        // fires after either outcome.
        mSubscription.add(BaseClient.getNordelinApi().correlateModelBgm(modelUid, bgmUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.correlateModelBgmRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Called on failure as well, so the view gets a completion callback on
                        // both paths; the callback carries no result, so it cannot tell the two
                        // outcomes apart.
                        mView.correlateModelBgmRet();
                    }
                }, mContext)));
    }

    @Override
    public void updateModelAttr(long modelUid, String name, String poiName, String address, String adCode, Double longitude, Double latitude, String desc, String contact) {
        // Sends all location and text attributes in one call. longitude and latitude are boxed
        // Double and so may be null, and the trailing API argument is always null here.
        mSubscription.add(BaseClient.getNordelinApi().updateModelAttr(modelUid, name, poiName, address, adCode, longitude, latitude, desc, contact, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.updateModelAttrRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateModelAttrRet();
                    }
                }, mContext)));
    }

    @Override
    public void saveTags(long modelUid, String tags) {
        // tags is a single String, so the caller must build the combined value before calling;
        // updateModelAttr and saveTags are independent requests with no ordering between them.
        mSubscription.add(BaseClient.getNordelinApi().saveTags(modelUid, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.saveTagsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.saveTagsRet();
                    }
                }, mContext)));
    }

    @Override
    public void setProjectDefaultSettings(long modelUid, boolean autoMove, boolean autoRotate, boolean gyro, boolean thumb) {
        // The four booleans are forwarded as separate flags for the project's default settings;
        // setProjectDefaultSettingsRet follows on success and on failure alike.
        mSubscription.add(BaseClient.getNordelinApi().setProjectDefaultSettings(modelUid, autoMove, autoRotate, gyro, thumb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setProjectDefaultSettingsRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setProjectDefaultSettingsRet();
                    }
                }, mContext)));
    }

    @Override
    public void setProjectCoverAttr(long modelUid, long width, long height) {
        // Records the cover's width and height for the project; the values are sent unchanged,
        // with no range check here.
        mSubscription.add(BaseClient.getNordelinApi().setProjectCoverAttr(modelUid, width, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setProjectCoverAttrRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setProjectCoverAttrRet();
                    }
                }, mContext)));
    }

    @Override
    public void setProjectCoverVideo(long modelUid, String url) {
        // Stores a cover video by URL; the URL is forwarded exactly as given.
        mSubscription.add(BaseClient.getNordelinApi().setProjectCoverVideo(modelUid, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.setProjectCoverVideoRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setProjectCoverVideoRet();
                    }
                }, mContext)));
    }

    @Override
    public void uploadPlan(long modelUid, File file) {
        mSubscription.add(BaseClient.getNordelinApi().uploadPlan(modelUid, MultipartBody.Part.createFormData("apartmentLogo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.uploadPlanRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.uploadPlanRet();
                    }
                }, mContext)));
    }

    @Override
    public void uploadLogo(long modelUid, File file) {
        mSubscription.add(BaseClient.getNordelinApi().uploadLogo(modelUid, MultipartBody.Part.createFormData("businessLogo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.uploadLogoRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.uploadLogoRet();
                    }
                }, mContext)));
    }

    @Override
    public void uploadCityExpress(long modelUid, File file) {
        mSubscription.add(BaseClient.getNordelinApi().uploadCityExpress(modelUid, MultipartBody.Part.createFormData("cityLogo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.uploadCityExpressRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.uploadCityExpressRet();
                    }
                }, mContext)));
    }

    @Override
    public void saveWorkExpressInfo(long modelUid, int type) {
        // type is forwarded unchanged; saveWorkExpressInfoRet follows on either outcome.
        mSubscription.add(BaseClient.getNordelinApi().saveWorkExpressInfo(modelUid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.saveWorkExpressInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.saveWorkExpressInfoRet();
                    }
                }, mContext)));
    }

    @Override
    public void deleteWorkExpress(long modelUid) {
        // Deletes the work-express info for the project; deleteWorkExpressRet is called after
        // success and after failure alike.
        mSubscription.add(BaseClient.getNordelinApi().deleteWorkExpress(modelUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.deleteWorkExpressRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.deleteWorkExpressRet();
                    }
                }, mContext)));
    }

    @Override
    public void saveWorkExpressWxStoreInfo(long modelUid, String appId, String originId, String path) {
        // appId, originId and path are forwarded unchanged in one call;
        // saveWorkExpressWxStoreInfoRet follows on either outcome.
        mSubscription.add(BaseClient.getNordelinApi().saveWorkExpressWxStoreInfo(modelUid, appId, originId, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.saveWorkExpressWxStoreInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.saveWorkExpressWxStoreInfoRet();
                    }
                }, mContext)));
    }
}
