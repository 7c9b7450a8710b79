/*
 * Lets the user edit a list of goods specifications (SKUs) that share one attribute name, attach
 * an image to each, and hand the list back to the caller. The list arrives in the "skus" extra. It
 * is shown through WxGoodsSkuAdapter, whose row clicks come back to onItemClick. An image is
 * chosen through GetPhotoActivity and returned in onActivityResult at the row saved in
 * mUploadPosition. uploadSkuPicToOss then sends it to OssService and writes progress, the remote
 * path or a failure back into that row. save() checks every row and returns the list only when no
 * rule fails; onDestroy cancels any uploads still running.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.model.entity.EditableSku;
import com.nordelin.tjmy.oss.OSSUploadCallback;
import com.nordelin.tjmy.oss.OssService;
import com.nordelin.tjmy.ui.adapter.WxGoodsSkuAdapter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 商品规格添加编辑界面
 */
public class WxAddGoodsSkuActivity extends BaseEditActivity implements WxGoodsSkuAdapter.OnItemClickListener {

    /**
     * Request code for the photo picker; onActivityResult acts only on results carrying it.
     */
    private static final int WX_ADD_GOODS_SKU_REQUEST_CODE = 0x156;
    /**
     * Result code sent back with the edited list in the "skus" extra; back and cancel leave the
     * result unset.
     */
    public static final int WX_ADD_GOODS_SKU_RESULT_CODE = 0x157;

    @BindView(R.id.ll_warning)              LinearLayout llWarning;
    @BindView(R.id.tv_warning)              TextView tvWarning;
    @BindView(R.id.et_attr_key)             EditText etAttrKey;
    @BindView(R.id.recyclerview)            RecyclerView mRecyclerView;

    private WxGoodsSkuAdapter mAdapter;
    /**
     * Shared with the adapter, which was built with this same list, so edits here appear in the
     * rows after a notify call.
     */
    private ArrayList<EditableSku> mList;
    private double mSpuCommissionRate;

    /**
     * Row waiting for a picked photo, set just before GetPhotoActivity starts and read in
     * onActivityResult.
     */
    private int mUploadPosition;    //图片上传的位置
    /**
     * Keyed by remote upload path; an entry is removed when its upload succeeds or fails, and
     * onDestroy sets the map to null once it has run.
     */
    private Map<String, OSSAsyncTask> mOssTaskMap = new HashMap<>(); //图片上传任务集，退出销毁时停止全部上传任务

    @Override
    public int gerResId() {
        return R.layout.activity_wxaddgoodssku;
    }

    @Override
    public void initFragment() {
        initData();
        initRecyclerView();
    }

    private void initData() {
        // A missing extra gives null; an empty list is seeded with one blank row so the screen
        // always starts with a row to fill in.
        mList = getIntent().getParcelableArrayListExtra("skus");
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0.0);
        if(mList == null)   mList = new ArrayList<>();
        if(mList.size() == 0){
            mList.add(new EditableSku(0));
        }
        // One attribute name is used for all rows, so the field shows the first row's key; save()
        // copies it back into every row.
        etAttrKey.setText(mList.get(0).attrKey);
    }

    private void initRecyclerView() {
        if(mAdapter == null) {
            mAdapter = new WxGoodsSkuAdapter(mList, mSpuCommissionRate);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_back, R.id.tv_save, R.id.tv_cancel})
    public void onClick(View view) {
        // Drops taps that ToolUtils treats as repeats, so save() cannot run twice from one double
        // tap.
        if(ToolUtils.isInvalidClick())
            return;
        switch (view.getId()){
            case R.id.btn_back:
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    //保存数据
    private void save() {
        StringBuilder msg = new StringBuilder();
        // The list can reach zero rows through the delete action, and this check then blocks
        // saving.
        if(mList.size() <= 0){
            msg.append("· 规格不能为空");
            tvWarning.setText(msg.toString());
            llWarning.setVisibility(View.VISIBLE);
            return;
        }
        String key = etAttrKey.getText().toString().trim();
        if(TextUtils.isEmpty(key)) {
            msg.append("· 自定义属性名不能为空");
        }
        // Collects every failed rule for every row into one message instead of stopping at the
        // first. Each row gets the trimmed key even when validation fails. The prefix uses 1-based
        // numbering, so a second row with no image adds "· 商品规格2中，图片不能为空" on a new line.
        for(int i = 0;i < mList.size(); i++){
            EditableSku sku = mList.get(i);
            sku.attrKey =  key;
            String prefix = String.format(Locale.CHINA, "· 商品规格%d中，", i+1);
            if(TextUtils.isEmpty(sku.attrValue)){
                if(msg.length() > 0) msg.append("\n");
                msg.append(String.format(Locale.CHINA, "%s自定义属性值不能为空", prefix));
            }
            if(!checkPrice(sku.salePrice)){
                if(msg.length() > 0) msg.append("\n");
                msg.append(String.format(Locale.CHINA, "%s销售价必须是大于0.01的数字", prefix));
            }
            if(!checkPrice(sku.marketPrice)){
                if(msg.length() > 0) msg.append("\n");
                msg.append(String.format(Locale.CHINA, "%s市场价必须是大于0.01的数字", prefix));
            }
            if(!checkInventory(sku.inventory)){
                if(msg.length() > 0) msg.append("\n");
                msg.append(String.format(Locale.CHINA, "%s库存必须是大于0的数字", prefix));
            }
            if(TextUtils.isEmpty(sku.ossPath)){
                if(msg.length() > 0) msg.append("\n");
                msg.append(String.format(Locale.CHINA, "%s图片不能为空", prefix));
            }
        }
        // Any text in msg means a rule failed; only an empty msg hides the warning, returns the
        // list and closes the screen.
        if(msg.length() > 0){
            tvWarning.setText(msg.toString());
            llWarning.setVisibility(View.VISIBLE);
        }else {
            llWarning.setVisibility(View.GONE);
            setResult(WX_ADD_GOODS_SKU_RESULT_CODE, new Intent().putExtra("skus", mList));
            finish();
        }
    }

    /**
     * True only for a non-empty string that parses to more than 0.01. "0.01" fails, "0.02" passes,
     * and "abc" throws a NumberFormatException that is caught and gives false.
     */
    private boolean checkPrice(String price) {
        if(!TextUtils.isEmpty(price)){
            try {
                if(Double.valueOf(price) > 0.01)
                    return true;
            }catch (Exception e) {}
        }
        return false;
    }
    /**
     * True only for a whole number above zero. "0" fails, and "1.5" fails because Long.valueOf
     * cannot parse it.
     */
    private boolean checkInventory(String inventory) {
        if(!TextUtils.isEmpty(inventory)){
            try {
                if(Long.valueOf(inventory) > 0)
                    return true;
            }catch (Exception e) {}
        }
        return false;
    }

    @Override
    public void onItemClick(View view,final int position) {
        if(ToolUtils.isInvalidClick() || position < 0)
            return;
        switch (view.getId()){
            case R.id.item_add:         //添加规格
                // The new row is appended at the end of the list.
                mList.add(new EditableSku(position));
                mAdapter.notifyItemInserted(position);
                break;
            case R.id.iv_image:          //添加/修改图片
                // No local file and no progress means the row has no image yet, so a source picker
                // opens. A row that is uploading or has failed matches neither branch, and tapping
                // its image does nothing.
                if(mList.get(position).path == null && mList.get(position).progress <= 0){
                    NordelinDialogs.showItemBottomSheet(this, "选择商品素材", null,
                            new NordelinDialogs.ItemClickCallback() {
                                @Override
                                public void onItemClick(int item) {
                                    // Saved before the picker opens because the result comes back
                                    // later through onActivityResult, which has no other way to
                                    // know the row.
                                    mUploadPosition = position;
                                    switch (item) {
                                        // Item indexes follow the order of the labels passed at
                                        // the end: 0 is take photo, 1 is choose from album.
                                        case 0:             //自定义拍照
                                            GetPhotoActivity.startForResult(WxAddGoodsSkuActivity.this,
                                                    1, 1, WX_ADD_GOODS_SKU_REQUEST_CODE);
                                            break;
                                        case 1:             //从相册选择
                                            GetPhotoActivity.startForResult(WxAddGoodsSkuActivity.this,
                                                    0, 1, WX_ADD_GOODS_SKU_REQUEST_CODE);
                                            break;
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, "拍照", "从相册中选择");
                }else if(!TextUtils.isEmpty(mList.get(position).ossPath)){
                    //如果已经上传了图片，确认后清空该项的图片数据
                    NordelinDialogs.showConfirmDialogSingleton(this, "提示", "是否删除该图片", null,
                            () -> {
                                mList.get(position).path = null;
                                mList.get(position).ossPath = null;
                                mList.get(position).progress = 0;
                                mAdapter.notifyItemChanged(position);
                            });
                }
                break;
            case R.id.iv_repeat:
                /**
                 * 重新上传为oss
                 */
                uploadSkuPicToOss(position);
                break;
            case R.id.tv_delete:
                mList.remove(position);
                // A full refresh is used because removing a row shifts the position of every row
                // after it.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a cropped photo returned for this screen's request; other results and a
        // null intent are ignored.
        if(requestCode == WX_ADD_GOODS_SKU_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null){
            String path = data.getStringExtra("cropPath");
            // The upload starts only when the cropped file is still on disk; otherwise the row
            // keeps no local path and the picker stays available.
            if(new File(path).exists()){
                mList.get(mUploadPosition).path = path;
                uploadSkuPicToOss(mUploadPosition);
            }else {
                showMsg("图片文件不存在");
            }
        }
    }

    /**
     * Starts an upload for one row and registers the task so onDestroy can cancel it. The row
     * object itself is captured, so rows added or deleted during the upload do not send updates to
     * the wrong row.
     */
    private void uploadSkuPicToOss(final int posInList) {
        EditableSku bean = mList.get(posInList);
        // Uses the logged-in user's uid and the current time in milliseconds, so each attempt gets
        // a new name and a retry does not reuse the old key in mOssTaskMap.
        final String OSSPath = String.format(Locale.CHINA,
                "https://media-bucket.oss.example/wxStoreMedia/%d/%d.jpg",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid(), System.currentTimeMillis());
        OSSAsyncTask ossAsyncTask = OssService.getInstance()
                .asyncPutImageByFile(OSSPath, bean.path, new OSSUploadCallback() {
                    @Override
                    public void onStart() {
                        bean.progress = 0;
                        // The row may have moved or been deleted since the upload began; indexOf
                        // finds its current position, and -1 means it is gone and there is nothing
                        // to refresh.
                        int pos = mList.indexOf(bean);
                        if(pos >= 0) mAdapter.notifyItemChanged(pos);
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize, int percents) {
                        // Skips percentages equal to the last one stored, so the UI thread is not
                        // sent a refresh for a value already shown.
                        if(percents == bean.progress) //去重
                            return;
                        runOnUiThread(() -> {
                            bean.progress = percents;
                            int pos = mList.indexOf(bean);
                            // The "progress" payload lets the adapter rebind only part of the row
                            // instead of the whole row.
                            if(pos >= 0) mAdapter.notifyItemChanged(pos, "progress");
                        });
                    }

                    @Override
                    public void onSuccess() {
                        runOnUiThread(() -> {
                            // Setting ossPath is what lets save() accept the row and lets a later
                            // image tap offer deletion.
                            bean.ossPath = OSSPath;
                            int pos = mList.indexOf(bean);
                            if(pos >= 0) mAdapter.notifyItemChanged(pos);
                            // Null check needed because onDestroy may already have set the map to
                            // null by the time this posted block runs.
                            if(mOssTaskMap != null) mOssTaskMap.remove(OSSPath);
                        });
                    }

                    @Override
                    public void onFailure(String msg) {
                        runOnUiThread(() -> {
                            int pos = mList.indexOf(bean);
                            // The row's fields stay unchanged, so ossPath stays empty and save()
                            // keeps reporting a missing image until a retry succeeds.
                            if(pos >= 0) mAdapter.notifyItemChanged(pos, "fail");
                            if(mOssTaskMap != null) mOssTaskMap.remove(OSSPath);
                        });
                    }
                });
        //将任务集加入map
        mOssTaskMap.put(OSSPath, ossAsyncTask);
    }

    @Override
    protected void onDestroy() {
        /**
         * 释放oss上传任务
         */
        if(mOssTaskMap.size() > 0){
            // Cancels only tasks that are still running, so no callback from this screen keeps
            // updating rows after it is gone.
            for (OSSAsyncTask task : mOssTaskMap.values()) {
                if(!task.isCompleted() && !task.isCanceled())
                    task.cancel();
            }
            mOssTaskMap.clear();
            mOssTaskMap = null;
        }

        super.onDestroy();
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; all work here is local apart from the image upload.
        return null;
    }
}
