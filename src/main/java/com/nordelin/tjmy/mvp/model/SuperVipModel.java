/*
 * Fetches the super-member agreement page, the super-member page URL and the membership condition
 * from the Seals API, each as a plain-bean Observable.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.GetAgreementH5Bean;
import com.nordelin.tjmy.bean.callback.GetSuperH5UrlBean;
import com.nordelin.tjmy.bean.callback.SuperConditionBean;

import rx.Observable;

/**
 * 超级会员：网络请求
 */
public class SuperVipModel {
    public Observable<GetAgreementH5Bean> getAgreementH5() {
        return SealsManager.getSealsApi().getAgreementH5();
    }

    public Observable<GetSuperH5UrlBean> getSuperMemberH5Url() {
        return SealsManager.getSealsApi().getSuperMemberH5Url();
    }

    /**
     * useH5Type is forwarded as an int with no check here.
     */
    public Observable<SuperConditionBean> getSuperMemberCondition(int useH5Type) {
        return SealsManager.getSealsApi().getSuperMemberCondition(useH5Type);
    }
}
