/*
 * Forwards requests to the older Seals API: product-link recognition, Taobao sid and rid lookup,
 * coupons, share content, Taobao categories, version check and product details. These calls return
 * the API's Observable of a plain bean, not a BaseNordelinResponse, so callers check status
 * through each bean's own fields. getTbType is the only method that takes a typed argument instead
 * of a caller-built map.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.AboutBean;
import com.nordelin.tjmy.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjmy.bean.callback.GetTypeBean;
import com.nordelin.tjmy.bean.callback.ProductDetailBean;
import com.nordelin.tjmy.bean.callback.ProductDetailTbBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.bean.callback.TaobaoSidAndRidBean;

import java.util.HashMap;

import rx.Observable;

/**
 * 旧后台的商品链接识别、领券、分享内容、淘宝分类与版本检查
 */
public class SealsModel {

    /**
     * The map is forwarded unchecked, and the returned CopyTxtDetailBean carries the result of
     * checking the pasted link.
     */
    public Observable<CopyTxtDetailBean> judgeIsProductActivityByUrl(HashMap<String, String> params) {
        return SealsManager.getSealsApi().judgeIsProductActivityByUrl(params);
    }

    public Observable<TaobaoSidAndRidBean> findTaoBaoSidAndRidApi(HashMap<String, String> params) {
        return SealsManager.getSealsApi().findTaoBaoSidAndRidApi(params);
    }

    public Observable<TbCouponBean> getTbCouponDetail(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getTbCouponDetail(params);
    }

    /**
     * getPddShareContent, getJDShareContent and getProductShareContent all return
     * ProductShareBean, so one result handler can serve all three.
     */
    public Observable<ProductShareBean> getPddShareContent(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getPddShareContent(params);
    }

    public Observable<ProductShareBean> getJDShareContent(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getJDShareContent(params);
    }

    /**
     * version is an int sent directly rather than through a map.
     */
    public Observable<GetTypeBean> getTbType(int version) {
        return SealsManager.getSealsApi().getTbType(version);
    }

    public Observable<AboutBean> getVersionCheck(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getVersionCheck(params);
    }

    /**
     * Returns ProductDetailBean, while the Taobao variant below uses its own ProductDetailTbBean
     * type.
     */
    public Observable<ProductDetailBean> getProductDetail(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getProductDetail(params);
    }

    /**
     * Uses the separate ProductDetailTbBean type, so its results cannot share a handler with
     * getProductDetail.
     */
    public Observable<ProductDetailTbBean> getTbProductDetail(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getTbProductDetail(params);
    }

    public Observable<ProductShareBean> getProductShareContent(HashMap<String, String> params) {
        return SealsManager.getSealsApi().getProductShareContent(params);
    }
}
