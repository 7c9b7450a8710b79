/*
 * Fetches instruction categories, then fetches the instructions of one category page by page. The
 * View receives the category list and the instruction pages through separate callbacks.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.SpaceInstructionBean;
import com.nordelin.tjmy.bean.callback.SpaceInstructionCategoryBean;

import java.util.List;

public interface SpaceInstructionsContract {
    interface Presenter extends BasePresenter {
        void getSpaceInstructionCategories();

        void getSpaceInstructions(long categoryId, int pageNum, int pageSize);
    }

    interface View extends BaseView {
        void getSpaceInstructionCategoriesRet(List<SpaceInstructionCategoryBean> categories);

        /**
         * The page flag here is named hasMore, not isLastPage as in the other paged listings.
         */
        void getSpaceInstructionsRet(List<SpaceInstructionBean> instructions, boolean hasMore);
    }
}
