/*
 * Drives a folder browser over the disk space: it lists a folder's contents, deletes folders and
 * files, and registers an uploaded file. Both listing overloads send their results through the
 * private getDiskFolderFilesRet. That method flattens the server's folders and files into one list
 * and links each subfolder back to the folder being viewed. Each request runs on the IO scheduler,
 * its callbacks arrive on the main thread, and its subscription is kept in mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.BaseFileBean;
import com.nordelin.tjmy.bean.callback.FolderBean;
import com.nordelin.tjmy.bean.callback.ListFolderBean;
import com.nordelin.tjmy.bean.request.UploadSpaceFileReqData;
import com.nordelin.tjmy.mvp.contract.SpaceResourceContract;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间资源：文件夹浏览、删除、登记上传的文件
 */
public class SpaceResourcePresenter extends BasePrensenterImpl<SpaceResourceContract.View> implements SpaceResourceContract.Presenter {
    public SpaceResourcePresenter(SpaceResourceContract.View view) {
        super(view);
    }

    @Override
    public void getDiskFolderFiles(FolderBean currentFolder) {
        // A null currentFolder is sent as a null folder id, and the same null is passed through to
        // getDiskFolderFilesRet and on to the view.
        mSubscription.add(BaseClient.getNordelinApi().getDiskFolderFiles(currentFolder == null ? null : currentFolder.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ListFolderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ListFolderBean> response) {
                        // Code is not checked here, so even a response with null data leads to a
                        // view call with an empty list.
                        getDiskFolderFilesRet(currentFolder, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void getDiskFolderFiles(long parentId, FolderBean currentFolder) {
        // Behaves like the other overload but also sends parentId ahead of the folder id.
        mSubscription.add(BaseClient.getNordelinApi().getDiskFolderFiles(parentId, currentFolder == null ? null : currentFolder.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<ListFolderBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<ListFolderBean> response) {
                        getDiskFolderFilesRet(currentFolder, response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void deleteFoldersAndFiles(Long[] folderIds, Long[] fileIds) {
        // Both id arrays are sent as given; deleteFoldersAndFilesRet fires only when code is 0.
        mSubscription.add(BaseClient.getNordelinApi().deleteFoldersAndFiles(folderIds, fileIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) mView.deleteFoldersAndFilesRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    @Override
    public void saveDiskFile(UploadSpaceFileReqData fileReqData) {
        mSubscription.add(BaseClient.getNordelinApi().saveDiskFile(fileReqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // On this path only code is checked and cancelDialog2 is not called; it
                        // runs only in onError.
                        if (response.code == 0) mView.saveDiskFileRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, mContext)));
    }

    /**
     * 子文件夹在前、文件在后；子文件夹记下上级文件夹，以便返回
     */
    private void getDiskFolderFilesRet(FolderBean currentFolder, ListFolderBean data) {
        // Null data, null folders or null files each add nothing, so the view always receives a
        // non-null list. For example, data with 2 folders and null files gives a 2-item list.
        ToolUtils.cancelDialog2();
        List<BaseFileBean> items = new ArrayList<>();
        if (data != null) {
            if (data.getFolders() != null) {
                for (FolderBean folder : data.getFolders()) {
                    // Sets parentFolder in place on each returned FolderBean, so each subfolder
                    // object refers to the folder that was opened. A null currentFolder leaves
                    // parentFolder null.
                    folder.parentFolder = currentFolder;
                    items.add(folder);
                }
            }
            if (data.getFiles() != null) items.addAll(data.getFiles());
        }
        // currentFolder is passed back unchanged so the view knows which folder the list belongs
        // to.
        mView.getDiskFolderFilesRet(currentFolder, items);
    }
}
