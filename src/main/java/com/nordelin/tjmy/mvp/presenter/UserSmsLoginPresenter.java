/*
 * Handles password login and SMS-code login, plus a follow-up chain that starts when the view
 * calls getUserBaseInfo. The chain fetches basic user info, logs in through model.nordelinLogin
 * with the phone and superior member, logs in to JMessage if no chat user is signed in, then loads
 * the profile and saves the login state. Each step starts the next from its success handler, so
 * the order is fixed and setUserBaseInfo comes only after the save. A failure goes to getError and
 * stops the chain, with two exceptions: an empty nordelinLogin reply only shows a toast, and a
 * failed chat login is shown and skipped.
 */
package com.nordelin.tjmy.mvp.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.NordelinLoginBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.mvp.contract.UserSmsLoginContract;
import com.nordelin.tjmy.mvp.model.MineNordelinModel;
import com.nordelin.tjmy.mvp.model.UserSmsLoginModel;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 密码登录与验证码登录。登录之后的步骤（用户基本信息、新后台登录、聊天登录、个人资料）与注册相同。
 */
public class UserSmsLoginPresenter extends BasePrensenterImpl<UserSmsLoginContract.View> implements UserSmsLoginContract.Presenter {

    /**
     * Serves the SMS code, both logins, the base-info fetch and the nordelinLogin step.
     */
    private UserSmsLoginModel model = new UserSmsLoginModel();
    /**
     * Used only for the final profile fetch.
     */
    private MineNordelinModel mineNordelinModel = new MineNordelinModel();

    public UserSmsLoginPresenter(UserSmsLoginContract.View view) {
        super(view);
    }

    @Override
    public void getSmsCode(HashMap<String, String> map) {
        mSubscription.add(model.getSmsCode(map)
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
    public void getPwdLogin(HashMap<String, String> map) {
        // Both login methods pass a successful UserLoginBean to setUserLogin without starting the
        // follow-up chain; that chain begins only when getUserBaseInfo is called.
        mSubscription.add(model.getPwdLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserLoginBean>(new SealsListener<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean bean) {
                        if (bean.getCode() != 0) {
                            mView.getError(new Throwable(bean.getMsg()));
                            return;
                        }
                        mView.setUserLogin(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getSmsLogin(HashMap<String, String> map) {
        // Same handling as the password login with only the model call changed, so the view cannot
        // tell from the callback which login was used.
        mSubscription.add(model.getSmsLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserLoginBean>(new SealsListener<UserLoginBean>() {
                    @Override
                    public void onNext(UserLoginBean bean) {
                        if (bean.getCode() != 0) {
                            mView.getError(new Throwable(bean.getMsg()));
                            return;
                        }
                        mView.setUserLogin(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getUserBaseInfo() {
        // Entry point of the post-login chain. The reply's phone and superior member feed the next
        // step, and the bean itself is carried through to setUserBaseInfo at the end.
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserInfoBean>(new SealsListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        if (bean.getCode() != 0) {
                            mView.getError(new Throwable(bean.getMsg()));
                            return;
                        }
                        nordelinLogin(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    private void nordelinLogin(UserInfoBean userInfoBean) {
        // Unlike the other steps, this reply is judged by data alone. Non-null data moves on to
        // the chat login even if code is non-zero. Null data only shows a toast, so the view gets
        // neither setUserBaseInfo nor getError.
        mSubscription.add(model.nordelinLogin(userInfoBean.getPhone(), userInfoBean.getSuperiorMember())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<NordelinLoginBean> response) {
                        if (response.data != null) {
                            jmessageLogin(userInfoBean);
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    private void jmessageLogin(UserInfoBean userInfoBean) {
        // A non-null getMyInfo means a chat user is already signed in, so the login is skipped and
        // the chain goes straight to the profile.
        if (JMessageClient.getMyInfo() == null) {
            // Logs in with the phone number as the user name. The result comes back through this
            // callback, not through mSubscription.
            JMessageClient.login(userInfoBean.getPhone(), "tjhx" + userInfoBean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    // A failed chat login is only shown as a toast. The chain goes on to the
                    // profile either way, so sign-in can finish without chat.
                    if (responseCode != 0) {
                        ToastUtils.showShort(responseMessage);
                    }
                    getNordelinPersonalInfo(userInfoBean);
                }
            });
        } else {
            getNordelinPersonalInfo(userInfoBean);
        }
    }

    private void getNordelinPersonalInfo(UserInfoBean userInfoBean) {
        // Last step: the profile data is saved through NordelinLoginManager together with the
        // value in SealsApplication.NORDELIN_TOKEN, and only then is setUserBaseInfo called, so
        // the view is told of success after the login state is stored.
        mSubscription.add(mineNordelinModel.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> response) {
                        if (response.data != null) {
                            NordelinLoginManager.getInstance().saveNordelinLoginStatus(response.data, SealsApplication.NORDELIN_TOKEN);
                            mView.setUserBaseInfo(userInfoBean);
                        } else {
                            // With null profile data the server message becomes an error for the
                            // view, and nothing is saved.
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
