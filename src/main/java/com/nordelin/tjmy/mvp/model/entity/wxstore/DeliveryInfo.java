package com.nordelin.tjmy.mvp.model.entity.wxstore;

/**
 * 快递公司
 */
public class DeliveryInfo {
    private String delivery_id;
    private String delivery_name;

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }
}
