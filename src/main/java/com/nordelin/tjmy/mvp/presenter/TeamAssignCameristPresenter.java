/*
 * Handles the assignment of photographers to a team member's VR shooting orders. It pages through
 * the member's orders, pages through the takers available for one order, and assigns a taker to an
 * order. Both list calls send a page number and size to the server and forward the page's items
 * with a paging flag. When the server answers a list call with a nonzero code or no data, getError
 * receives null; when the call throws, it receives the thrown error.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.TeamAssignCameristContract;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.TakerBean;
import com.nordelin.tjmy.bean.callback.TeamVrOrderBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 团队成员的VR订单：列表与分配摄影师
 */
public class TeamAssignCameristPresenter extends BasePrensenterImpl<TeamAssignCameristContract.View> implements TeamAssignCameristContract.Presenter {

    public TeamAssignCameristPresenter(TeamAssignCameristContract.View view) {
        super(view);
    }

    @Override
    public void getSubordinateShootingDemands(long userId, Boolean hasTaker, String type, int pageNum, int pageSize) {
        // hasTaker is a boxed Boolean, so null can be passed through. type, pageNum and pageSize
        // go to the server unchanged.
        mSubscription.add(BaseClient.getNordelinApi().getSubordinateShootingDemands(userId, hasTaker, type, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TeamVrOrderBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TeamVrOrderBean>> response) {
                        ToolUtils.cancelDialog2();
                        // Passes the page's list and its isLastPage field. A nonzero code or null
                        // data calls getError(null), so the view must handle a null throwable.
                        if (response.code == 0 && response.data != null)
                        mView.setShootingDemands(response.data.list, response.data.isLastPage);
                        else
                        mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getAvailableTakers(long orderId, String keyword, int pageNum, int pageSize) {
        // orderId, keyword and the paging values are sent unchanged.
        mSubscription.add(BaseClient.getNordelinApi().getAvailableTakers(orderId, keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<TakerBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<TakerBean>> response) {
                        ToolUtils.cancelDialog2();
                        // Here the flag is read through isHasNextPage() rather than from the
                        // isLastPage field used for orders. A nonzero code or null data again
                        // leads to getError(null).
                        if (response.code == 0 && response.data != null)
                        mView.setTakers(response.data.list, response.data.isHasNextPage());
                        else
                        mView.getError(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void assignTeamVrOrder(long orderId, long takerId) {
        mSubscription.add(BaseClient.getNordelinApi().assignTeamVrOrder(orderId, takerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // Only code 0 triggers assignTeamVrOrderRet. A nonzero code produces no
                        // callback, while a thrown error goes to getError.
                        if (response.code == 0) mView.assignTeamVrOrderRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
