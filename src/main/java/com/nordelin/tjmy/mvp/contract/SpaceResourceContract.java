/*
 * Browses, deletes and saves files in a folder tree. Both getDiskFolderFiles overloads take the
 * current FolderBean. The View callback receives that FolderBean back together with the folder's
 * file list.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.BaseFileBean;
import com.nordelin.tjmy.bean.callback.FolderBean;
import com.nordelin.tjmy.bean.request.UploadSpaceFileReqData;

import java.util.List;

public interface SpaceResourceContract {
    interface View extends BaseView{
        void getDiskFolderFilesRet(FolderBean currentFolder, List<BaseFileBean> files);
        void deleteFoldersAndFilesRet();

        void saveDiskFileRet();
    }

    interface Presenter extends BasePresenter{
        void getDiskFolderFiles(FolderBean currentFolder);
        void getDiskFolderFiles(long parentId, FolderBean currentFolder);
        /**
         * Folders and files are deleted in one call, and each kind is identified by its own array
         * of boxed Long ids.
         */
        void deleteFoldersAndFiles(Long[] folderIds, Long[] fileIds);

        void saveDiskFile(UploadSpaceFileReqData fileReqData);
    }
}
