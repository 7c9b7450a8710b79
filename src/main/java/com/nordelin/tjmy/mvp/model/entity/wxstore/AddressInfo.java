/*
 * Holds a store return address: an id, recipient name, phone number and province, city, town and
 * detail lines. Only province and city can be read here, and only city can be set.
 */
package com.nordelin.tjmy.mvp.model.entity.wxstore;

/**
 * 小店退货地址
 */
public class AddressInfo {
    private long address_info_id;
    private String user_name;
    private String tel_number;
    private String province;
    private String city;
    private String town;
    private String detail_info;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
