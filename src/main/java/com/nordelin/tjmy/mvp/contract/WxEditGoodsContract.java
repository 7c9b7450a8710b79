/*
 * Contract for adding and editing goods. The presenter loads freight templates, SKUs and
 * categories, creates goods or updates an SPU from request objects, and uploads an image given by
 * its OSS URL. Every call has a matching Ret callback on the view, and the screen drives them in
 * whatever order the user edits.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.FreightTemplateBean;
import com.nordelin.tjmy.bean.callback.WxAddGoodsBean;
import com.nordelin.tjmy.bean.callback.WxImgUploadBean;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.callback.WxSkuGetListBean;
import com.nordelin.tjmy.bean.callback.WxSpuGetListBean;
import com.nordelin.tjmy.bean.callback.WxUpdateSpuBean;
import com.nordelin.tjmy.bean.request.FreightTemplateGetListReqData;
import com.nordelin.tjmy.bean.request.WxAddGoodsReqData;
import com.nordelin.tjmy.bean.request.WxImgUploadReqData;
import com.nordelin.tjmy.bean.request.WxSkuGetListReqData;
import com.nordelin.tjmy.bean.request.WxUpdateSpuReqData;
import java.util.List;

/**
 * 新增与编辑小店商品：运费模板、SKU、类目、图片上传
 */
public interface WxEditGoodsContract {
    interface View extends BaseView {
        void getFreightTemplatesRet(List<FreightTemplateBean> list);
        void getWxSkuListRet(List<WxSkuGetListBean> list);
        void getWxCategoriesRet(List<WxCategoryGetListBean> list);
        void addGoodsToWxRet(WxAddGoodsBean bean);
        void updateSpuRet(WxUpdateSpuBean bean);
        /**
         * The upload result comes with an ossUrl next to the bean, which lets a view with several
         * uploads in flight tell which image each result belongs to.
         */
        void uploadToWxImgRet(String ossUrl, WxImgUploadBean bean);
    }

    interface Presenter extends BasePresenter {
        void getFreightTemplates();
        /**
         * forBoss switches the account context for the SKU, add and update calls;
         * getFreightTemplates, getWxCategories and uploadToWxImg take no such flag.
         */
        void getWxSkuList(WxSkuGetListReqData reqData, boolean forBoss);
        void getWxCategories();
        void addGoodsToWx(WxAddGoodsReqData reqData, boolean forBoss);
        void updateSpu(WxUpdateSpuReqData reqData, boolean forBoss);
        void uploadToWxImg(String ossUrl);
    }
}
