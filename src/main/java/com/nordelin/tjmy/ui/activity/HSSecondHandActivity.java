/*
 * Reuses the renting screen with the second-hand type and title, and searches within NEARBY_RADIUS
 * of the location with no landlord filter.
 */
package com.nordelin.tjmy.ui.activity;

/**
 * 二手房：extra "location" 当前定位。与租房同一个页面，搜索二手房
 */
public class HSSecondHandActivity extends HSRentingActivity {

    @Override
    protected String getHouseType() {
        return TYPE_SECOND_HAND;
    }

    @Override
    protected String getTitleText() {
        return "二手房";
    }

    @Override
    protected void search(int page) {
        presenter.searchSecondHandHouses(lngLat(mLocation), NEARBY_RADIUS, null, null, null, page, PAGE_SIZE);
    }
}
