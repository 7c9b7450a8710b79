/*
 * Backs the withdrawal application screen. It fetches the bound WeChat user info and the bank
 * account, and it submits a withdrawal either to WeChat or to a bank card. All four calls take the
 * same path: the model's Observable runs on the io scheduler, results arrive on the main thread,
 * and the listener is wrapped in a NordelinSubscriber with mContext and kept in mSubscription. The
 * calls are independent of each other and need no set order. The view gets a result callback only
 * for a usable response, and getError for thrown failures.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import com.nordelin.tjmy.bean.callback.WxUserInfoBean;
import com.nordelin.tjmy.mvp.contract.WithdrawalApplyContract;
import com.nordelin.tjmy.mvp.model.WithdrawalApplyModel;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现申请：微信信息、银行账户、提交到微信或银行卡
 */
public class WithdrawalApplyPresenter extends BasePrensenterImpl<WithdrawalApplyContract.View> implements WithdrawalApplyContract.Presenter {
    /**
     * Created at field initialisation, so each presenter has its own model.
     */
    private WithdrawalApplyModel model = new WithdrawalApplyModel();

    public WithdrawalApplyPresenter(WithdrawalApplyContract.View view) {
        super(view);
    }

    @Override
    public void getWxUserInfo() {
        mSubscription.add(model.getWxUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<WxUserInfoBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<WxUserInfoBean> response) {
                        // WeChat info is forwarded even when data is null, so the view has to
                        // handle a null bean.
                        mView.getWxUserInfoRet(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getBankAccountInfo() {
        mSubscription.add(model.getBankAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<BankAccountBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<BankAccountBean> response) {
                        // When data is null no callback fires and no error is raised, so the view
                        // keeps whatever it already shows.
                        if (response.data != null) {
                            mView.getBankAccountInfoRet(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void commitWithdrawalWx(Map<String, String> params) {
        // The params map is passed to the model unchanged; the caller and the model decide its
        // keys.
        mSubscription.add(model.commitWithdrawalWx(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // Only code 0 counts as success. For any other code this listener does
                        // nothing, and commitWithdrawalWxRet is not called.
                        if (response.code == 0) mView.commitWithdrawalWxRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void commitWithdrawalBank(Map<String, String> params) {
        // Mirrors the WeChat submission, but success calls the bank-specific callback.
        mSubscription.add(model.commitWithdrawalBank(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // The same code-0 rule applies: a non-zero code leads to no view callback
                        // from this listener.
                        if (response.code == 0) mView.commitWithdrawalBankRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
