package com.nordelin.tjmy.bean.callback;

/**
 * 拍摄设备
 */
public class PhotographicEquipmentBean {
    private String phoneNumber;//所有人电话
    private String equipmentName;//设备名称
    private String equipmentSn;//设备序列号
}
