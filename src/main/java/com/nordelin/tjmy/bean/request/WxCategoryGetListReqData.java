/*
 * Request holding the parent category id whose children are listed. As a primitive long it
 * defaults to 0.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 类目列表请求：f_cat_id 为 0 时取全部一级类目
 */
public class WxCategoryGetListReqData {
    private long f_cat_id;

    public long getF_cat_id() {
        return f_cat_id;
    }

    public void setF_cat_id(long f_cat_id) {
        this.f_cat_id = f_cat_id;
    }
}
