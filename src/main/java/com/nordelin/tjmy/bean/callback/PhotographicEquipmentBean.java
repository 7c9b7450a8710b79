package com.nordelin.tjmy.bean.callback;

/**
 * 拍摄设备
 */
public class PhotographicEquipmentBean {
    private String phoneNumber;//所有人电话
    private String equipmentName;//设备名称
    private String equipmentSn;//设备序列号

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentSn() {
        return equipmentSn;
    }

    public void setEquipmentSn(String equipmentSn) {
        this.equipmentSn = equipmentSn;
    }
}
