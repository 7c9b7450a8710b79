/*
 * Reads and updates the bank account details of an edit view through EditBankCardInfoModel. Each
 * request runs on the IO scheduler, is observed on the main thread and is added to the inherited
 * mSubscription. A read passes the account bean on only when data is non-null; an update reports
 * success only for response code 0 and carries no values back to the view.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.bean.callback.BankAccountBean;
import com.nordelin.tjmy.mvp.contract.EditBankCardInfoContract;
import com.nordelin.tjmy.mvp.model.EditBankCardInfoModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditBankCardInfoPresenter extends BasePrensenterImpl<EditBankCardInfoContract.View> implements EditBankCardInfoContract.Presenter {
    private EditBankCardInfoModel model = new EditBankCardInfoModel();

    public EditBankCardInfoPresenter(EditBankCardInfoContract.View view) {
        super(view);
    }

    @Override
    public void getBankAccountInfo() {
        mSubscription.add(model.getBankAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<BankAccountBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<BankAccountBean> bankAccountBeanBaseNordelinResponse) {
                        // A missing data field means no callback, so the view is never asked to
                        // fill its form from null.
                        if (bankAccountBeanBaseNordelinResponse.data != null) {
                            mView.getBankAccountInfoRet(bankAccountBeanBaseNordelinResponse.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }

    @Override
    public void updateBankAccountInfo(String agentArea, String realName, String realPhone, String idCard, String icbcBank, String icbcCard) {
        // All six fields go to the model in one call, in this order; the presenter passes them on
        // without checking any of them for null or empty.
        mSubscription.add(model.updateBankAccountInfo(agentArea, realName, realPhone, idCard, icbcBank, icbcCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        if (baseNordelinResponse.code == 0) mView.updateBankAccountInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
