/*
 * An immutable carrier of home search settings: every field is final, set once in the constructor,
 * and may be null.
 */
package com.nordelin.tjmy.event;

/**
 * 首页搜索条件（位置、距离、随机种子）改变的事件
 */
public class HomeSearchEvent {
    /*经纬度 "lng,lat"*/
    public final String remoteLngLat;
    /*距离(米)，null 表示不限*/
    public final Double distance;
    /*随机种子*/
    public final Long randSeed;
    /*操作来源，1 为距离选择，null 为定位*/
    public final Integer operationSource;

    public HomeSearchEvent(String remoteLngLat, Double distance, Long randSeed, Integer operationSource) {
        this.remoteLngLat = remoteLngLat;
        this.distance = distance;
        this.randSeed = randSeed;
        this.operationSource = operationSource;
    }
}
