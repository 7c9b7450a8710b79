/*
 * Holds a courier's id and name; this class gives neither field an accessor.
 */
package com.nordelin.tjmy.mvp.model.entity.wxstore;

/**
 * 快递公司
 */
public class DeliveryInfo {
    private String delivery_id;
    private String delivery_name;
}
