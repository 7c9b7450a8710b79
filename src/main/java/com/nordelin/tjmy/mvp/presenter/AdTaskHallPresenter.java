/*
 * Serves three paged task lists (available, received and own) plus an action to receive one task.
 * The three list methods differ only in which AdTaskHallModel call builds the request. Each passes
 * that Observable to loadTasks, which schedules it and feeds the page into the single view method
 * setTasks. Because the replies carry no tag of their source, the view has to track which list it
 * last asked for. Receiving a task has its own pipeline and callback.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskRecvBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.AdTaskHallContract;
import com.nordelin.tjmy.mvp.model.AdTaskHallModel;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推广任务：可接、已接、我发布的（分页），领取任务
 */
public class AdTaskHallPresenter extends BasePrensenterImpl<AdTaskHallContract.View> implements AdTaskHallContract.Presenter {
    private AdTaskHallModel model = new AdTaskHallModel();

    public AdTaskHallPresenter(AdTaskHallContract.View view) {
        super(view);
    }

    @Override
    public void getAvailableAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        // The model call returns an Observable, and loadTasks adds the threading and the
        // subscription. The filter, location and paging arguments are passed through untouched.
        loadTasks(model.getAvailableAdPromotionTasks(q, radius, longitude, latitude, pageNum, pageSize));
    }

    @Override
    public void getRecvAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        // Takes the same parameters and result type as the available list. Only the model method
        // differs, and the page also lands in setTasks.
        loadTasks(model.getRecvAdPromotionTasks(q, radius, longitude, latitude, pageNum, pageSize));
    }

    @Override
    public void getAdPromotionTasks(String q, Double radius, Double longitude, Double latitude, int pageNum, int pageSize) {
        loadTasks(model.getAdPromotionTasks(q, radius, longitude, latitude, pageNum, pageSize));
    }

    @Override
    public void recvAdPromotionTask(long taskId, String openId, String unionId) {
        // openId and unionId are forwarded alongside taskId without checks. This presenter neither
        // tests them for null nor stores them.
        mSubscription.add(model.recvAdPromotionTask(taskId, openId, unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<AdPromotionTaskRecvBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<AdPromotionTaskRecvBean> response) {
                        // The receipt bean is forwarded whenever data is non-null, and the
                        // response code is not consulted.
                        if (response.data != null) {
                            mView.recvAdPromotionTaskRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * Shared tail for the three list methods. It subscribes on the IO scheduler, observes on the
     * main thread and registers the subscription with mSubscription. A change to threading or
     * error handling here affects all three lists at once.
     */
    private void loadTasks(Observable<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>> request) {
        mSubscription.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<AdPromotionTaskBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<AdPromotionTaskBean>> response) {
                        if (response.data != null) {
                            // Take two list requests that overlap: whichever reply arrives last is
                            // what setTasks shows, because neither reply says which list it came
                            // from. Null data skips the call.
                            mView.setTasks(response.data.list, response.data.isLastPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
