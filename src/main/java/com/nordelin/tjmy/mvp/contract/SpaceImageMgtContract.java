/*
 * Sets a workspace cover in one of two ways, uploading a File or choosing an existing one by long
 * id. The View has a single callback, which takes a url string.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

import java.io.File;

public interface SpaceImageMgtContract {
    interface View extends BaseView{
        void editWorkspaceCoverRet(String url);
    }

    interface Presenter extends BasePresenter{
        void uploadWorkspaceCover(File file);
        void selectWorkspaceCover(long id);
    }
}
