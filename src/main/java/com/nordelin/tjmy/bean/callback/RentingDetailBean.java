/*
 * Rental details for a work: price, area, rental mode, the room, hall and bathroom counts,
 * orientation and renovation.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品的租房信息
 */
public class RentingDetailBean {
    private long worksUid;//作品编号
    /**
     * A float, so a rent such as 2500.5 is kept as given, with no rounding or unit change here.
     */
    private float rentalPrice;//租金（元/月）
    /**
     * The code attaches no unit to the area, and it is stored as given.
     */
    private float area;//面积
    private String rentalMode;//出租方式
    /**
     * The room, hall and bathroom counts together give a layout, such as 2, 1, 1 for two rooms,
     * one hall and one bathroom.
     */
    private int roomNum;//室
    private int hallNum;//厅
    private int bathroomNum;//卫
    /**
     * Stored as strings, and no set of allowed values is enforced here.
     */
    private String orientation;//朝向
    private String renovation;//装修

    public long getWorksUid() {
        return worksUid;
    }

    public void setWorksUid(long worksUid) {
        this.worksUid = worksUid;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public void setHallNum(int hallNum) {
        this.hallNum = hallNum;
    }

    public int getBathroomNum() {
        return bathroomNum;
    }

    public void setBathroomNum(int bathroomNum) {
        this.bathroomNum = bathroomNum;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getRenovation() {
        return renovation;
    }

    public void setRenovation(String renovation) {
        this.renovation = renovation;
    }
}
