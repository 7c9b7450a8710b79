package com.nordelin.tjmy.bean.request;

import com.nordelin.tjmy.mvp.model.entity.wxstore.Cat;
import com.nordelin.tjmy.mvp.model.entity.wxstore.SKU;
import java.util.List;

/**
 * 更新小店商品：字段同新增，另带商品 id
 */
public class WxUpdateSpuReqData {
    private long product_id;
    private String title;
    private List<String> head_img;
    private List<String> desc_imgs;
    private List<Cat> cats;
    private List<SKU> skus;
    private long freight_template_id;
    private String notes;

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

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

    public List<String> getDesc_imgs() {
        return desc_imgs;
    }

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

    public long getFreight_template_id() {
        return freight_template_id;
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
