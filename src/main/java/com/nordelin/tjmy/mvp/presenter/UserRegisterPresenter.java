/*
 * Backs the first steps of the registration screen: sending an SMS code through UserSmsLoginModel
 * and verifying that code through RegisterInputInviteModel. Both replies are CommonBean. Code 0
 * goes to the setter for that step, and any other code becomes a Throwable with the server message
 * for getError, alongside network failures.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.mvp.contract.UserRegisterContract;
import com.nordelin.tjmy.mvp.model.RegisterInputInviteModel;
import com.nordelin.tjmy.mvp.model.UserSmsLoginModel;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRegisterPresenter extends BasePrensenterImpl<UserRegisterContract.View> implements UserRegisterContract.Presenter {

    /**
     * Two models are held because the two steps live in different model classes. The SMS request
     * is the same call the login and forgot-password screens make.
     */
    private UserSmsLoginModel smsModel = new UserSmsLoginModel();
    private RegisterInputInviteModel model = new RegisterInputInviteModel();

    public UserRegisterPresenter(UserRegisterContract.View view) {
        super(view);
    }

    @Override
    public void getSmsCode(HashMap<String, String> map) {
        mSubscription.add(smsModel.getSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        if (bean.getCode() != 0) {
                            mView.getError(new Throwable(bean.getMsg()));
                            return;
                        }
                        mView.setSmsCode(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getCheckSmsCode(HashMap<String, String> map) {
        // Nothing here requires getSmsCode to have run first; the two calls are independent, and
        // the view decides their order.
        mSubscription.add(model.getCheckSmsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {
                    @Override
                    public void onNext(CommonBean bean) {
                        // A non-zero code stops here, so setCheckSmsCode is reached only on
                        // success.
                        if (bean.getCode() != 0) {
                            mView.getError(new Throwable(bean.getMsg()));
                            return;
                        }
                        mView.setCheckSmsCode(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }
}
