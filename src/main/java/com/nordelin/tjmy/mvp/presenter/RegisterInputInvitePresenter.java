/*
 * Drives the invite-code registration screen and the sign-in chain that follows it.
 * getInviterInfo, getRegisterNew and getMemberPush each make one model call and pass the result or
 * error straight to the view. getUserBaseInfo starts a fixed sequence: fetch the user's base info,
 * then nordelinLogin, then jmessageLogin, then getNordelinPersonalInfo. Only that last step calls
 * mView.setUserBaseInfo, after it has saved the profile through NordelinLoginManager. Every
 * request runs on the io scheduler, delivers on the Android main thread, and is added to the
 * inherited mSubscription, so view callbacks always arrive on the UI thread.
 */
package com.nordelin.tjmy.mvp.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.SealsListener;
import com.nordelin.tjmy.base.SealsSubscriber;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.NordelinLoginBean;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.mvp.contract.RegisterInputInviteContract;
import com.nordelin.tjmy.mvp.model.MineNordelinModel;
import com.nordelin.tjmy.mvp.model.RegisterInputInviteModel;
import com.nordelin.tjmy.mvp.model.UserSmsLoginModel;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterInputInvitePresenter extends BasePrensenterImpl<RegisterInputInviteContract.View> implements RegisterInputInviteContract.Presenter {

    /**
     * Three models serve different steps: model covers the inviter, registration, member-push and
     * base-info endpoints, userSmsLoginModel is used only by nordelinLogin, and mineNordelinModel
     * only by getNordelinPersonalInfo.
     */
    private RegisterInputInviteModel model = new RegisterInputInviteModel();
    private UserSmsLoginModel userSmsLoginModel = new UserSmsLoginModel();
    private MineNordelinModel mineNordelinModel = new MineNordelinModel();

    public RegisterInputInvitePresenter(RegisterInputInviteContract.View mView) {
        super(mView);
    }


    @Override
    public void getInviterInfo(HashMap<String, String> map) {
        // The response goes to setInviterInfo without any status or null check, so the view has to
        // judge whether the inviter was found; transport failures go to getError.
        mSubscription.add(model.getInviterInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<RegisterInputInviteBean>(new SealsListener<RegisterInputInviteBean>() {

                    @Override
                    public void onNext(RegisterInputInviteBean bean) {
                        mView.setInviterInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getRegisterNew(HashMap<String, String> map) {
        // The UserLoginBean is passed to the view unchanged; this method stores no login state, so
        // anything that must persist after registering is left to the view.
        mSubscription.add(model.getRegisterNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserLoginBean>(new SealsListener<UserLoginBean>() {

                    @Override
                    public void onNext(UserLoginBean bean) {
                        mView.setRegisterNew(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getMemberPush(HashMap<String, String> map) {
        // Like the other direct calls, this forwards the CommonBean without inspecting it, so a
        // failure reported inside the body reaches setMemberPush rather than getError.
        mSubscription.add(model.getmemberPush(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<CommonBean>(new SealsListener<CommonBean>() {

                    @Override
                    public void onNext(CommonBean bean) {
                        mView.setMemberPush(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    @Override
    public void getUserBaseInfo() {
        // This does not report to the view on success; the bean is handed to nordelinLogin, and
        // the view only receives setUserBaseInfo once the later login and profile steps have
        // finished.
        mSubscription.add(model.getUserBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SealsSubscriber<UserInfoBean>(new SealsListener<UserInfoBean>() {

                    @Override
                    public void onNext(UserInfoBean bean) {
                        nordelinLogin(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext, "")));
    }

    /**
     * Last step of the chain. The profile is saved with SealsApplication.NORDELIN_TOKEN before
     * setUserBaseInfo is called, so the view can read the stored login status when it handles that
     * callback. A response with null data becomes a Throwable carrying the server message, which
     * makes it look the same to the view as a network error.
     */
    private void getNordelinPersonalInfo(UserInfoBean userInfoBean) {
        mSubscription.add(mineNordelinModel.getProfile().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<ProfileBean>>(new NordelinNetListener<BaseNordelinResponse<ProfileBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<ProfileBean> profileBeanBaseNordelinResponse) {
                        if (profileBeanBaseNordelinResponse.data != null) {
                            NordelinLoginManager.getInstance().saveNordelinLoginStatus(profileBeanBaseNordelinResponse.data, SealsApplication.NORDELIN_TOKEN);
                            mView.setUserBaseInfo(userInfoBean);
                        } else {
                            mView.getError(new Throwable(profileBeanBaseNordelinResponse.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    /**
     * The chat login is skipped when JMessageClient already returns a current user. On a fresh
     * login the password is the phone number with a fixed prefix. A non-zero result code only
     * shows a toast; the profile fetch still runs, so a failed chat login does not stop the user
     * from reaching setUserBaseInfo.
     */
    private void jmessageLogin(UserInfoBean userInfoBean) {
        if (JMessageClient.getMyInfo() == null) {
            JMessageClient.login(userInfoBean.getPhone(), "tjhx" + userInfoBean.getPhone(), new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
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

    /**
     * Logs in with the phone number and superior member from the base info. If the response has
     * data, the chain continues to jmessageLogin. With null data the server message is only
     * toasted, and the view receives neither setUserBaseInfo nor getError on that path.
     */
    private void nordelinLogin(UserInfoBean userInfoBean) {
        mSubscription.add(userSmsLoginModel.nordelinLogin(userInfoBean.getPhone(), userInfoBean.getSuperiorMember()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<BaseNordelinResponse<NordelinLoginBean>>(new NordelinNetListener<BaseNordelinResponse<NordelinLoginBean>>() {

                    @Override
                    public void onNext(BaseNordelinResponse<NordelinLoginBean> nordelinLoginBeanBaseNordelinResponse) {
                        if(nordelinLoginBeanBaseNordelinResponse.data != null) {
                            jmessageLogin(userInfoBean);
                        } else {
                            ToastUtils.showShort(nordelinLoginBeanBaseNordelinResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }
}
