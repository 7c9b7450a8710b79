/*
 * Request body for adding a shop product. It gathers the title, head and detail image lists,
 * category chain, SKU list, freight template id and notes. WxUpdateSpuReqData extends it, so every
 * field added here also becomes part of the update request.
 */
package com.nordelin.tjmy.bean.request;

import com.nordelin.tjmy.mvp.model.entity.wxstore.Cat;
import com.nordelin.tjmy.mvp.model.entity.wxstore.SKU;
import java.util.List;

/**
 * 新增小店商品：标题、主图、详情图、类目、规格、运费模板与购买须知
 */
public class WxAddGoodsReqData {
    private String title;
    private List<String> head_img;
    private List<String> desc_imgs;
    private List<Cat> cats;
    private List<SKU> skus;
    /**
     * A primitive long, so an unset template id is 0 rather than null.
     */
    private long freight_template_id;
    private String notes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getHead_img() {
        return head_img;
    }

    public void setHead_img(List<String> head_img) {
        this.head_img = head_img;
    }

    /**
     * desc_imgs and freight_template_id are write-only here; there are no getters for them.
     */
    public void setDesc_imgs(List<String> desc_imgs) {
        this.desc_imgs = desc_imgs;
    }

    public List<Cat> getCats() {
        return cats;
    }

    public void setCats(List<Cat> cats) {
        this.cats = cats;
    }

    public List<SKU> getSkus() {
        return skus;
    }

    public void setSkus(List<SKU> skus) {
        this.skus = skus;
    }

    public void setFreight_template_id(long freight_template_id) {
        this.freight_template_id = freight_template_id;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
