/*
 * Sends a personal-info update through EditPersonalInfoModel on the IO scheduler and reports back
 * to the view on the main thread, keeping the subscription in the inherited mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.EditPersonalInfoContract;
import com.nordelin.tjmy.mvp.model.EditPersonalInfoModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPersonalInfoPresenter extends BasePrensenterImpl<EditPersonalInfoContract.View> implements EditPersonalInfoContract.Presenter {
    private EditPersonalInfoModel model = new EditPersonalInfoModel();

    public EditPersonalInfoPresenter(EditPersonalInfoContract.View view) {
        super(view);
    }

    @Override
    public void updatePersonalInfo(String nickname, Integer gender, String birthday, String profile, String city) {
        // gender is a boxed Integer, so a null can be passed through to the model as well as a
        // number.
        mSubscription.add(model.updatePersonalInfo(nickname, gender, birthday, profile, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse baseNordelinResponse) {
                        // Any response that reaches onNext counts as done here: neither its code
                        // nor its data is read, unlike the bank card update, which needs code 0.
                        mView.setUpdatePersonalInfoRet();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, mContext)));
    }
}
