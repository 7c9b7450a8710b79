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

    public long getAddress_info_id() {
        return address_info_id;
    }

    public void setAddress_info_id(long address_info_id) {
        this.address_info_id = address_info_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTel_number() {
        return tel_number;
    }

    public void setTel_number(String tel_number) {
        this.tel_number = tel_number;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(String detail_info) {
        this.detail_info = detail_info;
    }
}
