/*
 * Loads a project's default settings from BaseClient.getNordelinApi() and passes them to the view.
 * The request runs on the io scheduler, results are observed on the Android main thread and the
 * subscription is held in the inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.ProjectDefaultSettingBean;
import com.nordelin.tjmy.mvp.contract.ProjectEditDefaultSettingContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectEditDefaultSettingPresenter extends BasePrensenterImpl<ProjectEditDefaultSettingContract.View> implements ProjectEditDefaultSettingContract.Presenter {
    public ProjectEditDefaultSettingPresenter(ProjectEditDefaultSettingContract.View view) {
        super(view);
    }

    /**
     * The view is called only when response.data is non-null. ToolUtils.cancelDialog2 appears only
     * in onError, so a successful response does not call it.
     */
    @Override
    public void getProjectDefaultSettings(long projectUid) {
        mSubscription.add(BaseClient.getNordelinApi().getProjectDefaultSettings(projectUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProjectDefaultSettingBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProjectDefaultSettingBean> response) {
                        if (response.data != null)
                            mView.getProjectDefaultSettingsRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
