/*
 * Request for one page of products filtered by status, with a search string q and paging fields.
 */
package com.nordelin.tjmy.bean.request;

/**
 * 商品列表请求：按状态筛选（5 上架，0 待上架，11 已下架），分页
 */
public class WxSpuGetListReqData {
    private int status;
    private String q;
    private int page;
    /**
     * Has only a setter, so it stays 0 unless setPage_size is called.
     */
    private int page_size;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
