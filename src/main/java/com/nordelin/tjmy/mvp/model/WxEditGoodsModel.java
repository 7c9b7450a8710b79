/*
 * Backs creating and editing shop goods. It loads freight templates and categories with
 * default-constructed request objects, lists SKUs, adds a product or updates an SPU, and uploads
 * an image by URL. The SKU, add and update calls take a forBoss flag that routes the same request
 * data to the ForBoss endpoint. Image upload wraps the URL in a request object through imgReq
 * before sending.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.callback.FreightTemplateBean;
import com.nordelin.tjmy.bean.callback.WxAddGoodsBean;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxImgUploadBean;
import com.nordelin.tjmy.bean.callback.WxSkuGetListBean;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjmy.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjmy.bean.request.WxAddGoodsReqData;
import com.nordelin.tjmy.bean.request.WxCategoryGetListReqData;
import com.nordelin.tjmy.bean.request.WxImgUploadReqData;
import com.nordelin.tjmy.bean.request.WxSkuGetListReqData;
import com.nordelin.tjmy.bean.request.WxUpdateSpuReqData;
import java.util.List;

import rx.Observable;

/**
 * 新增与编辑小店商品：运费模板、SKU、图片上传：网络请求
 */
public class WxEditGoodsModel {
    /**
     * A new FreightTemplateGetListReqData is built on every call, so no filter can be passed from
     * here.
     */
    public Observable<BaseNordelinResponse<List<FreightTemplateBean>>> getFreightTemplates() {
        return BaseClient.getNordelinApi().getFreightTemplates(new FreightTemplateGetListReqData());
    }

    /**
     * The same reqData goes to either endpoint; only the route changes with forBoss.
     */
    public Observable<BaseNordelinResponse<List<WxSkuGetListBean>>> getWxSkuList(WxSkuGetListReqData reqData, boolean forBoss) {
        return forBoss ? BaseClient.getNordelinApi().getWxSkuListForBoss(reqData) : BaseClient.getNordelinApi().getWxSkuList(reqData);
    }

    /**
     * Always sends a fresh default request; WxCategoriesSelectorModel.getWxCategories is the
     * variant that takes a request object from the caller.
     */
    public Observable<BaseNordelinResponse<List<WxCategoryGetListBean>>> getWxCategories() {
        return BaseClient.getNordelinApi().getWxCategories(new WxCategoryGetListReqData());
    }

    /**
     * Adding returns WxAddGoodsBean, while updateSpu returns WxUpdateSpuBean, so add and edit
     * results are handled separately.
     */
    public Observable<BaseNordelinResponse<WxAddGoodsBean>> addGoodsToWx(WxAddGoodsReqData reqData, boolean forBoss) {
        return forBoss ? BaseClient.getNordelinApi().addGoodsToWxForBoss(reqData) : BaseClient.getNordelinApi().addGoodsToWx(reqData);
    }

    public Observable<BaseNordelinResponse<WxUpdateSpuBean>> updateSpu(WxUpdateSpuReqData reqData, boolean forBoss) {
        return forBoss ? BaseClient.getNordelinApi().updateSpuForBoss(reqData) : BaseClient.getNordelinApi().updateSpu(reqData);
    }

    /**
     * Only the URL string is sent inside the request object, not image bytes, so the image must
     * already be reachable at ossUrl.
     */
    public Observable<BaseNordelinResponse<WxImgUploadBean>> uploadToWxImg(String ossUrl) {
        return BaseClient.getNordelinApi().uploadToWxImg(imgReq(ossUrl));
    }

    /**
     * Builds a request with only img_url set; every other field keeps its default.
     */
    private static WxImgUploadReqData imgReq(String ossUrl) {
        WxImgUploadReqData reqData = new WxImgUploadReqData();
        reqData.setImg_url(ossUrl);
        return reqData;
    }
}
