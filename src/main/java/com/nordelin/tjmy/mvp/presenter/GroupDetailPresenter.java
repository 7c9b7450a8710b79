/*
 * Loads a page of direct team members, optionally filtered by q, through GroupDetailModel, and
 * gives the whole page object to the view. Requests run on the IO scheduler, and callbacks run on
 * the Android main thread. Both server rejections and transport errors end in getError.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.TeamMemberBean;
import com.nordelin.tjmy.mvp.contract.GroupDetailContract;
import com.nordelin.tjmy.mvp.model.GroupDetailModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队详情：直属成员列表
 */
public class GroupDetailPresenter extends BasePrensenterImpl<GroupDetailContract.View> implements GroupDetailContract.Presenter {
    private GroupDetailModel model;

    public GroupDetailPresenter(GroupDetailContract.View view) {
        super(view);
        model = new GroupDetailModel();
    }

    @Override
    public void getFirstSubordinates(String q, int pageNum, int pageSize) {
        // q, pageNum and pageSize are forwarded unchanged.
        mSubscription.add(model.getFirstSubordinates(q, pageNum, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TeamMemberBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TeamMemberBean>> response) {
                        // A nonzero code or null data is turned into an IllegalStateException that
                        // carries the server's msg, so the view handles rejections through the
                        // same getError path. If msg is null, the exception has no message.
                        if (response.code == 0 && response.data != null) {
                            // The view receives the Pagelist itself, not its list and last-page
                            // flag as separate values.
                            mView.setMembers(response.data);
                        } else {
                            mView.getError(new IllegalStateException(response.msg));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
