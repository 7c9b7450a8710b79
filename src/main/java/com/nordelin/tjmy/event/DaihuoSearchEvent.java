/*
 * A location-and-distance search condition, delivered as a ProjectSearchEvent with keyword, tag
 * and category all null.
 */
package com.nordelin.tjmy.event;

/**
 * 带货页的搜索条件（粘滞事件）：位置与距离。作为作品搜索条件的一种，逛一逛列表页同样接收。
 */
public class DaihuoSearchEvent extends ProjectSearchEvent {

    public DaihuoSearchEvent(String remoteLngLat, Double distance) {
        super(null, null, null, remoteLngLat, distance);
    }
}
