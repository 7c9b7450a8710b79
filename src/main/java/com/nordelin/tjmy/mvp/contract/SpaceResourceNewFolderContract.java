/*
 * Creates a folder from a NewSpaceFolderReqData request object, with a View callback that takes no
 * arguments.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.request.NewSpaceFolderReqData;

public interface SpaceResourceNewFolderContract {
    interface View extends BaseView{
        void createDiskFolderRet();
    }

    interface Presenter extends BasePresenter{
        void createDiskFolder(NewSpaceFolderReqData reqData);
    }
}
