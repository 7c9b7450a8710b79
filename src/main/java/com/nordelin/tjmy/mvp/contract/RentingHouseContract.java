/*
 * Fetches, updates and deletes one renting record by long id. Only the fetch callback carries
 * data, a RentingDetailBean, and the other two callbacks take no arguments.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.RentingDetailBean;

public interface RentingHouseContract {
    interface View extends BaseView{
        void getRentingDetailRet(RentingDetailBean rentingBean);

        void setRentingDetailRet();

        void deleteRentingDetailRet();

    }

    interface Presenter extends BasePresenter{
        void getRentingDetail(long id);

        /**
         * Takes every editable field in one call, and the numeric ones are primitives, so none of
         * them can be passed as null.
         */
        void setRentingDetail(long id,
                              float rentalPrice, float area, String rentalMode,
                              int roomNum, int hallNum, int bathroomNum,
                              String orientation, String renovation);
        void deleteRentingDetail(long id);
    }
}
