/*
 * Shows a user's cloud-space folders and files in a three-column grid, lets the owner upload
 * pictures, videos and documents into the folder being viewed, and deletes checked items in
 * multi-select mode. Listing goes through the presenter: getDiskFolderFiles shows a loading dialog
 * and sends the request, and the reply arrives in getDiskFolderFilesRet, which sets curFolder and
 * stores the list either in root or in folderContentMap under the folder id. Later opens and back
 * navigation reuse those cached lists. Uploads form a queue in waitForUploadPaths: checkAndUpload
 * takes the head, uploadFile puts it to object storage and asks the presenter to save a record,
 * and saveDiskFileRet calls checkAndUpload again until the queue is empty. Deleting, creating a
 * folder and finishing a batch all end by reloading curFolder.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.BaseFileBean;
import com.nordelin.tjmy.bean.callback.FileBean;
import com.nordelin.tjmy.bean.callback.FolderBean;
import com.nordelin.tjmy.bean.request.UploadSpaceFileReqData;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.greendao.bean.LocalFile;
import com.nordelin.tjmy.mvp.contract.SpaceResourceContract;
import com.nordelin.tjmy.mvp.presenter.SpaceResourcePresenter;
import com.nordelin.tjmy.oss.OSSUploadCallback;
import com.nordelin.tjmy.oss.OssService;
import com.nordelin.tjmy.ui.adapter.SpaceResourceAdapter;
import com.nordelin.tjmy.utils.FileDownloader;
import com.nordelin.tjmy.utils.FileUtil;
import com.nordelin.tjmy.utils.ToolUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.zachary.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 空间资源页(缩略图列表展示)
 */
public class SpaceResourceActivity extends BaseActivity<SpaceResourceContract.Presenter> implements SpaceResourceContract.View,
        SpaceResourceAdapter.OnItemClickListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Intent extra keys written by gotoMine and gotoOthers and read back in initFragment; a
     * missing ARG_IS_MINE is read as true.
     */
    private static final String ARG_USER_UID = "uid";
    private static final String ARG_USER_NAME = "name";
    private static final String ARG_IS_MINE = "mine";

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.iv_add) ImageView ivAdd;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.fl_delete) FrameLayout rlDelete;

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them and handles
     * only RESULT_OK results.
     */
    private static final int REQUEST_CODE_NEW_FOLDER = 1;
    private static final int REQUEST_CODE_GET_PIC = 2;
    private static final int REQUEST_CODE_GET_VIDEO = 3;
    private static final int REQUEST_CODE_GET_DOC = 4;

    /**
     * Chooses whether the add button is visible, is passed to the adapter, and picks the presenter
     * overload with or without a uid.
     */
    private boolean isMine;

    /**
     * The uid of the space owner, taken from the logged-in profile for one's own space; it is -1
     * when another user's space is opened without a uid extra.
     */
    private long userUid;
    private String userName;//界面展示的用户名称, 默认为当前用户名称
    private SpaceResourceAdapter mAdapter;

    /**
     * Filled only by getDiskFolderFilesRet and read when a folder is opened or navigated back
     * into; the root list is kept apart in root.
     */
    private final LongSparseArray<List<BaseFileBean>> folderContentMap = new LongSparseArray<>();//缓存文件夹下的内容
    /**
     * Compared by reference in onBackPressed to tell whether the adapter is showing the top level.
     */
    private List<BaseFileBean> root;
    /**
     * Null means the root is shown; it is the folder reloaded on refresh and the folder that new
     * uploads are saved into.
     */
    private FolderBean curFolder;//记录当前浏览的文件夹

    @Override
    public int gerResId() {
        return R.layout.activity_spaceresource;
    }

    //进入我的空间资源
    public static void gotoMine(Context from) {
        from.startActivity(new Intent(from, SpaceResourceActivity.class)
                .putExtra(ARG_IS_MINE, true));
    }

    //进入别人空间资源
    public static void gotoOthers(Context from, String nickName, long uid) {
        from.startActivity(new Intent(from, SpaceResourceActivity.class)
                .putExtra(ARG_IS_MINE, false)
                .putExtra(ARG_USER_NAME, nickName)
                .putExtra(ARG_USER_UID, uid));
    }

    @Override
    public void initFragment() {
        // The mode and identity are read first, then the title and add button are set.
        // initRecyclerView must run before the first request so that the reply has an adapter to
        // fill.
        isMine = getIntent().getBooleanExtra(ARG_IS_MINE, true);
        if(isMine) {
            userName = NordelinLoginManager.getInstance().getPersonalInfo().getName();
            userUid = NordelinLoginManager.getInstance().getPersonalInfo().getUid();
        } else {
            userName = getIntent().getStringExtra(ARG_USER_NAME);
            userUid = getIntent().getLongExtra(ARG_USER_UID, -1);
        }

        // Only the owner can add files, so the add button is hidden for other users' spaces.
        ivAdd.setVisibility(isMine ? View.VISIBLE : View.GONE);

        tvTitle.setText(userName);

        initRecyclerView();

        //默认获取根目录下文件
        getDiskFolderFiles(null);
    }

    @Override
    public SpaceResourceContract.Presenter setPresenter() {
        return new SpaceResourcePresenter(this);
    }

    private void initRecyclerView() {
        mAdapter = new SpaceResourceAdapter(isMine, this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int dp_1 = getResources().getDimensionPixelOffset(R.dimen.dp_1);
            private final int dp_2 = getResources().getDimensionPixelOffset(R.dimen.dp_2);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The position is -1 for views that no longer have an adapter position, and such
                // views get no offsets.
                int position = parent.getChildLayoutPosition(view);
                if(position < 0) {
                    return;
                }
                // Every cell gets dp_2 on top. Horizontally, column 0 gets dp_1 on the right,
                // column 1 gets dp_1 on both sides and column 2 gets dp_1 on the left, so each gap
                // between columns totals dp_2.
                int left = 0;
                int top = dp_2;
                int right = 0;
                int bottom = 0;
                switch (position % 3) {//根据列数处理间隔
                    case 0:
                        right = dp_1;
                        break;
                    case 1:
                        left = dp_1;
                        right = dp_1;
                        break;
                    case 2:
                        left = dp_1;
                        break;
                }
                //最后一排 间隔设为 2dp
                if(position / 3 == (state.getItemCount() - 1) / 3) {
                    bottom = dp_2;
                }
                outRect.set(left, top, right, bottom);
            }
        });

        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvContent.getItemAnimator();
        if(itemAnimator != null) {//关闭item变更时的渐变动画
            itemAnimator.setSupportsChangeAnimations(false);
        }

        rvContent.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once and the loading dialog takes its place; the
                // reload targets curFolder, or the root when it is null.
                refreshLayout.setRefreshing(false);
                getDiskFolderFiles(curFolder);
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_add, R.id.tv_cancel, R.id.tv_delete})
    public void onClick(View view) {
        // This is the ToolUtils repeat-click guard, and a rejected click does nothing.
        if(ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_add:
                // Sheet positions follow the labels passed at the end: 0 is pictures, 1 is videos
                // and 2 is documents. Each choice comes back to onActivityResult under its request
                // code.
                NordelinDialogs.showItemBottomSheet(this, "选择需要导入的类型", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            case 0:
                                // Several pictures can be picked, up to nine, and the camera is
                                // offered as a source.
                                ImageSelector.builder()
                                        .useCamera(true)
                                        .setSingle(false)
                                        .canPreview(true)
                                        .setMaxSelectCount(9)
                                        .start(SpaceResourceActivity.this, REQUEST_CODE_GET_PIC);
                                break;
                            case 1:
                                ImageSelector.videoBuilder()
                                        .setSingle(false)
                                        .canPreview(true)
                                        .start(SpaceResourceActivity.this, REQUEST_CODE_GET_VIDEO);
                                break;
                            case 2:
                                //使用SAF选择文档
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Any MIME type can be picked here; uploadFile later rejects a
                                // document whose suffix parseFileTypeBySuffix does not recognise.
                                intent.setType("*/*");
                                startActivityForResult(intent, REQUEST_CODE_GET_DOC);
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "图片", "视频", "Excel/Word/PPT/PDF文档");
                break;
            case R.id.tv_cancel:
                // These are the same steps that deleteFoldersAndFilesRet runs after a successful
                // delete.
                mAdapter.cancelMultipleChoice();
                rlDelete.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                break;
            case R.id.tv_delete:
                if(mAdapter.getCheckedPositions().size() == 0) {
                    showMsg("请选中待删除文件或文件夹");
                    return;
                }
                NordelinDialogs.showConfirmDialog5(this, "是否确认删除?", null, null, () -> {
                    // Without network nothing is sent, and multi-select mode stays on.
                    if(ToolUtils.checkNetwork(this)) {
                        ToolUtils.showLoadingCanCancel(this);

                        List<BaseFileBean> items = mAdapter.getData();
                        List<Long> folders = new ArrayList<>();
                        List<Long> files = new ArrayList<>();

                        // Checked positions index the adapter's current list. The ids are split by
                        // type into folders and files, and an item of any other BaseFileBean
                        // subtype is skipped.
                        for (Integer index : mAdapter.getCheckedPositions()) {
                            if(items.get(index) instanceof FolderBean) {
                                folders.add(items.get(index).getId());
                            } else if (items.get(index) instanceof FileBean) {
                                files.add(items.get(index).getId());
                            }
                        }

                        // An empty group is sent as null rather than an empty array, and the
                        // presenter's reply comes back through deleteFoldersAndFilesRet.
                        presenter.deleteFoldersAndFiles(folders.size() > 0 ? folders.toArray(new Long[0]) : null,
                                files.size() > 0 ? files.toArray(new Long[0]) : null);
                    }
                });
                break;
        }
    }

    /**
     * 获取云空间下的文件目录以及文件列表
     * @param parentFolder 父文件夹
     */
    private void getDiskFolderFiles(FolderBean parentFolder) {
        // With no network nothing is requested and the grid keeps its content. A null parentFolder
        // asks for the root.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            if (isMine) {
                presenter.getDiskFolderFiles(parentFolder);
            } else {
                presenter.getDiskFolderFiles(userUid, parentFolder);
            }
        }
    }

    @Override
    public void onNewFolderClick() {
        // On RESULT_OK, onActivityResult reloads curFolder so that the new folder shows up.
        startActivityForResult(new Intent(this, SpaceResourceNewFolderActivity.class), REQUEST_CODE_NEW_FOLDER);
    }

    @Override
    public void onItemClick(BaseFileBean file) {
        if(ToolUtils.isInvalidClick()) {
            return;
        }
        // A folder with a cached list is shown at once and becomes curFolder. Otherwise curFolder
        // stays unchanged until getDiskFolderFilesRet sets it from the reply.
        if(file instanceof FolderBean) {
            FolderBean folder = (FolderBean) file;
            List<BaseFileBean> folderContent = folderContentMap.get(file.getId());
            if(folderContent != null) {
                curFolder = folder;
                mAdapter.setData(folderContent, false);
            } else {
                //请求网络 加载新列表
                getDiskFolderFiles((FolderBean) file);
            }
            mAdapter.notifyDataSetChanged();
        } else if(file instanceof FileBean) {
            openFile((FileBean) file);
        }
    }

    private void openFile(@NonNull FileBean file) {
        // Images ("1") open the preview and the document codes from parseFileTypeBySuffix a
        // viewer. Videos ("4") do nothing here.
        switch (file.getFile_type()) {
            case "1"://image
                startActivity(new Intent(this, ImagePreviewActivity.class).putExtra("imagePath", file.getFile_path()));
                break;
            case "2"://doc
            case "3"://xls
            case "5"://ppt
            case "6"://pdf
                // The downloader is created on first use and reused for later opens; onDestroy
                // releases it.
                if(mFileDownloader == null) {
                    mFileDownloader = new FileDownloader(this);
                }
                mFileDownloader.download(file.getFile_path(), true, "文件下载中，请稍后", new FileDownloader.DownloadListener() {
                    @Override
                    public void onSuccess(LocalFile localFile) {
                        // The downloaded local copy is opened in the TBS file reader, and the
                        // reader's callback value is only logged.
                        QbSdk.openFileReader(SpaceResourceActivity.this, localFile.getPath(), null, value -> Log.i(TAG, "[TBS]:" + value));
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.e(TAG, msg);
                        showMsg(msg);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
                break;
        }
    }

    @Override
    public void onEnterMultipleChoiceMode() {
        // Shown when the adapter enters multi-select, and hidden again by the cancel button or
        // after a delete.
        rlDelete.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDiskFolderFilesRet(FolderBean parent, List<BaseFileBean> items) {
        // The reply's parent always becomes curFolder. In every setData call in this class the
        // second argument is true exactly when the root list is passed.
        curFolder = parent;

        if(parent == null) {
            root = items;//记录root
            mAdapter.setData(items, true);
        } else {
            // The put replaces any earlier list cached for the same id, so a refresh also updates
            // the cache.
            folderContentMap.put(parent.getId(), items);
            mAdapter.setData(items, false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveDiskFileRet() {
        // Each saved record moves the upload queue forward by one file.
        checkAndUpload();
    }

    @Override
    public void deleteFoldersAndFilesRet() {
        showMsg("删除成功");
        mAdapter.cancelMultipleChoice();
        rlDelete.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        //刷新列表
        getDiskFolderFiles(curFolder);
    }

    /**
     * Example path root, A, B: the first back press shows A's cached list with curFolder A, the
     * second shows root with curFolder null, and the third finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // Reference equality: only when the root list object itself is in the adapter does back
        // close the activity. Otherwise one level up is shown from the cache.
        if(mAdapter.getData() == root) {
            super.onBackPressed();
        } else {
            if(curFolder.parentFolder == null) {
                curFolder = null;
                mAdapter.setData(root, true);
            } else {
                curFolder = curFolder.parentFolder;
                mAdapter.setData(folderContentMap.get(curFolder.getId()), false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set in onActivityResult to "1" for pictures and "4" for videos, and applied to every path in
     * the queue.
     */
    private String waitForUploadType;//null: 表示由文件后缀自动解析

    /**
     * Paths still to upload; checkAndUpload removes from the front, and a new selection clears the
     * list before filling it.
     */
    private List<String> waitForUploadPaths = new ArrayList<>();
    /**
     * Holds the latest upload so that onDestroy can cancel it if it is still running.
     */
    private OSSAsyncTask mOSSAsyncTask;
    private FileDownloader mFileDownloader;

    /**
     * Runs one upload at a time, and the next step only follows saveDiskFileRet. Example: three
     * pictures give three upload-and-save rounds, then a fourth call finds the queue empty, closes
     * the dialog and reloads curFolder.
     */
    private void checkAndUpload() {
        if(waitForUploadPaths.size() > 0) {
            String path = waitForUploadPaths.remove(0);
            Log.i(TAG, "upload path:" + path);
            uploadFile(path);
        } else {
            ToolUtils.cancelDialog2();
            showMsg("上传完成");
            //刷新列表
            getDiskFolderFiles(curFolder);
        }
    }

    private void uploadFile(@NonNull String path) {
        File file = new File(path);
        // A missing file or an unsupported type ends the batch here: the dialog closes and any
        // remaining paths stay queued until the next selection clears them.
        if(!file.exists()) {
            ToolUtils.cancelDialog2();
            showMsg("文件不存在:" + path);
            return;
        }
        //未指定类型时根据后缀解析文件类型
        String fileType = waitForUploadType != null ? waitForUploadType : parseFileTypeBySuffix(file.getName());
        if(fileType == null) {
            ToolUtils.cancelDialog2();
            showMsg("不支持的文件类型:" + path);
            return;
        }

        // The key is spaceResource/<uid>/<unique name>, using the logged-in user's uid. filePath
        // is built from that key with a fixed prefix and serves both as the upload target and as
        // the path saved in the record.
        final String objKey = String.format(Locale.CHINA, "%s/%d/%s", "spaceResource",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                getUniqueFilename(file.getName()));
        final String filePath = String.format(Locale.CHINA, "https://storage.example/%s", objKey);

        // On success a record is saved into curFolder as it is at that moment, with null meaning
        // the root, together with the local name, byte size and type. On failure the dialog closes
        // and the batch stops.
        mOSSAsyncTask = OssService.getInstance().asyncPutImageByFile(filePath, path, new OSSUploadCallback() {
            @Override
            public void onSuccess() {
                UploadSpaceFileReqData uploadSpaceFileReqData = new UploadSpaceFileReqData();
                uploadSpaceFileReqData.folderId = curFolder == null ? null : curFolder.getId();
                uploadSpaceFileReqData.name = file.getName();
                uploadSpaceFileReqData.filePath = filePath;
                uploadSpaceFileReqData.size = file.length();
                uploadSpaceFileReqData.fileType = fileType;
                presenter.saveDiskFile(uploadSpaceFileReqData);
            }

            @Override
            public void onFailure(String err) {
                ToolUtils.cancelDialog2();
                showMsg(err);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {

            }
        });
    }

    /**
     * The current millisecond time is inserted before the last dot. Example: "report.final.pdf" at
     * 12345 becomes "report.final_12345.pdf", and "README" becomes "README_12345".
     */
    private String getUniqueFilename(@NonNull String filename) {
        if(filename.contains(".")) {
            int index = filename.lastIndexOf(".");
            return String.format(Locale.CHINA, "%s_%d%s", filename.substring(0, index), System.currentTimeMillis(),
                    filename.substring(index));
        } else {
            return String.format(Locale.CHINA, "%s_%d", filename, System.currentTimeMillis());
        }
    }

    /**
     * Matching ignores case and the result equals openFile's document cases. Example: "Plan.PDF"
     * gives "6", "a.txt" gives null, and so does "docx" with no dot.
     */
    private String parseFileTypeBySuffix(@NonNull String filename) {
        String lowerCase = filename.toLowerCase();
        if(lowerCase.endsWith(".doc") || lowerCase.endsWith(".docx")) {
            return "2";
        } else if(lowerCase.endsWith(".xls") || lowerCase.endsWith(".xlsx")) {
            return "3";
        } else if(lowerCase.endsWith(".ppt") || lowerCase.endsWith(".pptx")) {
            return "5";
        } else if(lowerCase.endsWith(".pdf")) {
            return "6";
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code and is ignored.
        if(resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_GET_PIC && data != null) {
                // The picked paths arrive under the "select_result" extra.
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                if(result == null || result.size() <= 0) {
                    showMsg("获取图片路径失败");
                    return;
                }
                // Clearing first drops any paths left over from a batch that stopped early.
                waitForUploadPaths.clear();
                waitForUploadPaths.addAll(result);
                waitForUploadType = "1";//类型为图片
                ToolUtils.showLoadingCanCancel(this);
                for (String path : waitForUploadPaths) {
                    Log.d(TAG, "import path:" + path);
                }
                Log.i(TAG, "start upload, size:" + waitForUploadPaths.size());
                checkAndUpload();
            } else if(requestCode == REQUEST_CODE_GET_VIDEO && data != null) {
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                if(result == null || result.size() <= 0) {
                    showMsg("获取视频路径失败");
                    return;
                }
                waitForUploadPaths.clear();
                waitForUploadPaths.addAll(result);
                waitForUploadType = "4";//类型为视频
                ToolUtils.showLoadingCanCancel(this);
                Log.i(TAG, "start upload, size:" + waitForUploadPaths.size());
                checkAndUpload();
            } else if(requestCode == REQUEST_CODE_GET_DOC && data != null) {
                Uri uri = data.getData();
                if(uri != null) {
                    // The picked Uri is turned into a file path. If the Uri or the path is null,
                    // the failure message below is shown.
                    String path = FileUtil.getFilePathByUri(this, uri);
                    if(path != null) {
                        waitForUploadPaths.clear();
                        waitForUploadPaths.add(path);
                        waitForUploadType = null;//解析后缀
                        ToolUtils.showLoadingCanCancel(this);
                        checkAndUpload();
                        return;
                    }
                }
                showMsg("获取文件路径失败");
            } else if(requestCode == REQUEST_CODE_NEW_FOLDER) {
                getDiskFolderFiles(curFolder);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only an upload that is still running is cancelled, and the downloader is released
        // separately, both before super.onDestroy.
        if(mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted() && !mOSSAsyncTask.isCanceled()) {
            mOSSAsyncTask.cancel();
            mOSSAsyncTask = null;
        }
        if(mFileDownloader != null) {
            mFileDownloader.onDestroy();
            mFileDownloader = null;
        }
        super.onDestroy();
    }
}
