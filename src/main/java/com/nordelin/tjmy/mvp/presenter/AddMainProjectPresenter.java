/*
 * Lists works from getMyProjects page by page with a keyword filter, and marks a chosen work as
 * the main one, both through MineWorksModel. Marking carries the list position along and hands it
 * back on success. Requests run on the IO scheduler, deliver on the main thread and join
 * mSubscription. Both error paths close a dialog through ToolUtils.cancelDialog2.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.mvp.contract.AddMainProjectContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.mvp.model.MineWorksModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择推荐作品：从我的作品中选一个标为主推
 */
public class AddMainProjectPresenter extends BasePrensenterImpl<AddMainProjectContract.View> implements AddMainProjectContract.Presenter {
    /**
     * A single model instance serves both the listing and the marking call.
     */
    private MineWorksModel worksModel = new MineWorksModel();

    public AddMainProjectPresenter(AddMainProjectContract.View view) {
        super(view);
    }

    @Override
    public void getProjects(String keyword, int pageNum, int pageSize) {
        // The first argument is always null here, so only the keyword and the paging vary between
        // requests.
        mSubscription.add(worksModel.getMyProjects(null, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<SearchProjectsBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<SearchProjectsBean> response) {
                        // Non-null data is enough. list and isLastPage go to setProjects without
                        // the code being checked.
                        if (response.data != null)
                            mView.setProjects(response.data.list, response.data.isLastPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed only on error in this request, because onNext never
                        // calls cancelDialog2.
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void markAsMainWork(int position, long uid) {
        mSubscription.add(worksModel.markAsMainWork(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Code 0 reports the marked position back to the view, and any other code
                        // gives no callback.
                        if (response.code == 0) mView.markAsMainWorkRet(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the list request, an error while marking only closes the dialog
                        // and never reaches getError. The view therefore gets no callback on this
                        // path.
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }
}
