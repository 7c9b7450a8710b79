/*
 * Both searches report to setHouses, which receives the page number, the items, a total count and
 * a last-page flag.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.LookAroundBean;

import java.util.List;

/**
 * 找房：租房与二手房搜索（位置 "经度,纬度" 与半径，条件为逗号分隔的区间或描述），分页
 */
public interface HouseSearchContract {
    interface View extends BaseView {
        void setHouses(int pageNum, List<LookAroundBean> list, long total, boolean lastPage);
    }

    interface Presenter extends BasePresenter {
        /**
         * radius is a boxed Double so it can be null; rental searches also filter by modes, which
         * second-hand searches lack, and they filter by rental price ranges where second-hand
         * searches use total price ranges.
         */
        void searchRentingHouses(String remoteLngLat, Double radius, String rentalPriceRanges, String roomNumDescs,
                                 String modes, String tags, int pageNum, int pageSize);

        void searchSecondHandHouses(String remoteLngLat, Double radius, String totalPriceRanges, String roomNumDescs,
                                    String tags, int pageNum, int pageSize);
    }
}
