/*
 * Contract for the door-to-door shooting screen. The presenter either submits a shooting request
 * from loose fields or places an order for a work from a ModelOrderBean. Each result reaches the
 * view through a no-argument callback of the same name with a Ret suffix, so the view learns only
 * that the call finished.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ModelOrderBean;

/**
 * 上门拍摄：提交拍摄需求（可指定摄影师），或为作品下单
 */
public interface VisitingShootingContract {
    interface View extends BaseView {
        void commitShootingDemandRet();

        void createModelOrderRet();
    }

    interface Presenter extends BasePresenter {
        /**
         * takerUid 为空时由平台分配摄影师；area 与 siteNum 至多一个有值；discounts 为折扣率乘以 10
         */
        void commitShootingDemand(Long takerUid, String name, String phone, String address, String description,
                                  String shootVersionId, Double longitude, Double latitude, String poiName, String adCode,
                                  String area, String siteNum, String discounts);

        void createModelOrder(ModelOrderBean bean);
    }
}
