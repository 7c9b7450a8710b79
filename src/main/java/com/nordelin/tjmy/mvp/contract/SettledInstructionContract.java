/*
 * Uploads a File with a name through saveJoinAgreement, and the View's saveSignaturePicRet
 * callback takes no arguments.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

import java.io.File;

public interface SettledInstructionContract {
    interface Presenter extends BasePresenter {
        void saveJoinAgreement(File file, String name);
    }

    interface View extends BaseView {
        void saveSignaturePicRet();
    }
}
