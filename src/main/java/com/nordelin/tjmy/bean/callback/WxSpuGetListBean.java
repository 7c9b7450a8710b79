/*
 * Describes one product in the shop's product list: id, title, head images, status, lowest price,
 * stock, a path, creation time, category chain, detail images, freight template id and purchase
 * notes. cats, min_price, desc_imgs, freight_template_id and notes have getters but no setters
 * here.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.wxstore.Cat;

import java.util.ArrayList;
import java.util.List;

/**
 * 小店商品列表项
 */
public class WxSpuGetListBean {
    private long product_id;
    private String title;
    /**
     * Declared as List, while cats and desc_imgs are ArrayList, so the getters expose different
     * collection types.
     */
    private List<String> head_img;
    private int status;
    /**
     * The lowest price as a whole long; this class does no unit conversion.
     */
    private long min_price;
    private int stock_num;
    private String path;
    private String create_time;
    private ArrayList<Cat> cats;
    private ArrayList<String> desc_imgs;//详情图
    private long freight_template_id;//运费模板
    private String notes;//购买须知

    /**
     * Returns the stored list, not a copy, so edits by a caller change this bean.
     */
    public ArrayList<Cat> getCats() {
        return cats;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMin_price() {
        return min_price;
    }

    public int getStock_num() {
        return stock_num;
    }

    public void setStock_num(int stock_num) {
        this.stock_num = stock_num;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public ArrayList<String> getDesc_imgs() {
        return desc_imgs;
    }

    public long getFreight_template_id() {
        return freight_template_id;
    }

    public String getNotes() {
        return notes;
    }
}
