/*
 * Describes the second-hand housing listing attached to one work, keyed by worksUid, with price,
 * size, layout and property details as plain fields.
 */
package com.nordelin.tjmy.bean.callback;

/**
 * 作品的二手房信息
 */
public class SecondHandDetailBean {
    private long worksUid;//作品编号
    private float totalPrice;//总价（万元）
    private float area;//面积
    /**
     * Together with hallNum and bathroomNum this gives the layout counts, e.g. 3, 2 and 1 for
     * three rooms, two halls and one bathroom; each reads as 0 when unset.
     */
    private int roomNum;//室
    private int hallNum;//厅
    private int bathroomNum;//卫
    private String orientation;//朝向
    private String renovation;//装修
    /**
     * Boxed Integer, unlike the int counts above, so a missing floor stays null instead of reading
     * as 0; propertyAge is boxed the same way.
     */
    private Integer floor;//楼层
    private String propertyRight;//产权
    private String propertyType;//房屋类型
    private Integer propertyAge;//房龄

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
