/*
 * Loads a user's homepage data (an overview, a paged project list and promotion channels) and
 * sends follow and unfollow requests for that user. Requests come from a PersonalHomepageModel
 * owned by the presenter rather than from BaseClient directly. Each observable runs on the io
 * scheduler, is observed on the Android main thread and is added to the inherited mSubscription.
 * Of all the methods here, only getPersonalOverview calls ToolUtils.cancelDialog2. Each callback
 * that carries data reaches the view only when response.data is non-null.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.PersonalHomepageContract;
import com.nordelin.tjmy.mvp.model.PersonalHomepageModel;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalHomepagePresenter extends BasePrensenterImpl<PersonalHomepageContract.View> implements PersonalHomepageContract.Presenter {
    /**
     * The model is created by the field initialiser, which runs before the constructor body. It
     * therefore exists before any request method can be called, and it lives as long as the
     * presenter.
     */
    private PersonalHomepageModel model = new PersonalHomepageModel();

    public PersonalHomepagePresenter(PersonalHomepageContract.View view) {
        super(view);
    }

    /**
     * When data is null, only ToolUtils.cancelDialog2 runs: neither setPersonalOverview nor
     * getError is called.
     */
    @Override
    public void getPersonalOverview(long uid) {
        mSubscription.add(model.getPersonalOverview(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<PersonalOverviewBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<PersonalOverviewBean> response) {
                        ToolUtils.cancelDialog2();
                        if (response.data != null) {
                            mView.setPersonalOverview(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * The listener captures the pageNum argument, so the flag reflects the page this request asked
     * for. Page 1 gives true and page 2 gives false. Only data.list is passed on to setProjects.
     */
    @Override
    public void getPersonalProjects(long uid, int pageNum, int pageSize) {
        mSubscription.add(model.getPersonalProjects(uid, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        if (response.data != null) {
                            mView.setProjects(response.data.list, pageNum == 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Sends the target uid through the model. This response type carries no typed data, so
     * followToRet takes no argument.
     */
    @Override
    public void followTo(long toUid) {
        mSubscription.add(model.followTo(toUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.followToRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Same flow as followTo, using the model's unFollowTo and ending in unFollowToRet.
     */
    @Override
    public void unFollowTo(long toUid) {
        mSubscription.add(model.unFollowTo(toUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        mView.unFollowToRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * A non-null list reaches getUserPromotionChannelsRet even when it is empty; a null list makes
     * no view call.
     */
    @Override
    public void getUserPromotionChannels(long uid) {
        mSubscription.add(model.getUserPromotionChannels(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<PromotionChannelBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<PromotionChannelBean>> response) {
                        if (response.data != null) {
                            mView.getUserPromotionChannelsRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        
                    }
                }, mContext)));
    }
}
