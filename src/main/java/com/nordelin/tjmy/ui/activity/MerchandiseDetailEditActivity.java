/*
 * Lets the user build an ordered list of detail images in a grid. Entries from the images extra
 * are loaded into mList and the adapter shows them; adding, deleting and confirming all change or
 * read that same list. A new image comes from GetPhotoActivity as a cropped file. Confirming
 * returns every entry's URL or path, in list order, as a string list extra.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.widget.GridView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.model.entity.UrlBean;
import com.nordelin.tjmy.ui.adapter.MerchandiseCoverEditAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品详情图片：传入 "images"（地址或本地路径），完成后以 MERCHANDISE_DETAIL_EDIT_RESULT_CODE 带回全部图片
 */
public class MerchandiseDetailEditActivity extends BaseActivity implements MerchandiseCoverEditAdapter.OnItemClickListener {
    /**
     * Set together with the images extra on confirm; leaving by back sets no result.
     */
    public static final int MERCHANDISE_DETAIL_EDIT_RESULT_CODE = 795;
    private static final int REQUEST_CODE_PIC = 796;
    /**
     * Shared with the adapter; each change is followed by notifyDataSetChanged.
     */
    private List<UrlBean> mList = new ArrayList<>();
    private MerchandiseCoverEditAdapter mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_merchandisedetailedit;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // A missing extra starts an empty grid.
        if (images != null) {
            for (String image : images) mList.add(new UrlBean(image));
        }
        mAdapter = new MerchandiseCoverEditAdapter(mList);
        mAdapter.setOnItemClickListener(this);
        GridView gvImages = findViewById(R.id.gv_images);
        gvImages.setAdapter(mAdapter);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            ArrayList<String> ret = new ArrayList<>();
            // Remote addresses and newly added local paths are returned mixed, in grid order.
            for (UrlBean bean : mList) ret.add(bean.getUrl());
            setResult(MERCHANDISE_DETAIL_EDIT_RESULT_CODE, new Intent().putStringArrayListExtra("images", ret));
            finish();
        });
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        switch (view.getId()) {
            case R.id.item_add:
                GetPhotoActivity.startForResult(this, 0, 0, REQUEST_CODE_PIC);
                break;
            case R.id.iv_delete:
                // The position comes from the adapter, so it indexes mList directly.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cropped-photo result for this request, with data, is handled; cancels and other
        // codes are ignored.
        if (requestCode == REQUEST_CODE_PIC && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String path = data.getStringExtra("cropPath");
            // The file must exist on disk; a null or missing path shows a message and adds
            // nothing.
            if (path != null && new File(path).exists()) {
                mList.add(new UrlBean(path));
                mAdapter.notifyDataSetChanged();
            } else {
                showMsg("图片文件不存在");
            }
        }
    }
}
