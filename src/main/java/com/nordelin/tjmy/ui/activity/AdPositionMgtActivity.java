/*
 * Shows the positions of one ad category, given by the "categoryId" extra, in a three-column grid,
 * together with that category's WeChat mini-program code. Both are requested at start when the
 * network is up. The code arrives as Base64 text, is decoded into mQrCodeBitmap, and can then be
 * saved to external storage. A position is chosen through each bean's checked flag, and the
 * release button opens AdReleaseTaskActivity for the first checked one.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.contract.AdPositionMgtContract;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import com.nordelin.tjmy.mvp.presenter.AdPositionMgtPresenter;
import com.nordelin.tjmy.ui.adapter.AdPositionsAdapter;
import com.nordelin.tjmy.utils.ImageUtil;
import com.nordelin.tjmy.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 广告位的投放位置与小程序码；选中一个位置可为其发布推广任务
 */
public class AdPositionMgtActivity extends BaseActivity<AdPositionMgtContract.Presenter> implements AdPositionMgtContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_edit_qr_code)
    TextView tvEditQrCode;
    @BindView(R.id.tv_save_qr_code)
    TextView tvSaveQrCode;
    @BindView(R.id.tv_release_promotion)
    TextView tvReleasePromotion;
    private long mCategoryId;
    private List<AdPositionBean> mList = new ArrayList<>();
    private AdPositionsAdapter mAdapter;
    /**
     * Null until a code has been decoded, and also null when BitmapFactory cannot decode the
     * bytes; saving does nothing while it is null.
     */
    private Bitmap mQrCodeBitmap;

    @Override
    public int gerResId() {
        return R.layout.activity_adpositionmgt;
    }

    @Override
    public AdPositionMgtContract.Presenter setPresenter() {
        return new AdPositionMgtPresenter(this);
    }

    @Override
    public void initFragment() {
        mCategoryId = getIntent().getLongExtra("categoryId", -1);
        mAdapter = new AdPositionsAdapter(mList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getMyAdPositions(mCategoryId);
            presenter.getWxMiniProgramCode(mCategoryId);
        } else {
            showMsg("网络连接超时");
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_edit_qr_code, R.id.tv_save_qr_code, R.id.tv_release_promotion})
    public void onClick(View view) {
        // Debounces every button on this screen, the back button included.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_edit_qr_code:
                // Asks the server for the code again; the reply replaces the shown image and the
                // bitmap.
                presenter.getWxMiniProgramCode(mCategoryId);
                break;
            case R.id.tv_save_qr_code:
                if (mQrCodeBitmap == null) return;
                // Concatenating the File returned by getExternalStorageDirectory inserts its path
                // string, giving a folder path that ends with a separator.
                String directoryPath = Environment.getExternalStorageDirectory() + File.separator + "ExampleApp" + File.separator + "Share" + File.separator;
                // The file is named after the category, so category 42 is written as
                // adCategory_42.jpg.
                ImageUtil.saveImage(mQrCodeBitmap, directoryPath, String.format(Locale.CHINA, "adCategory_%d.jpg", mCategoryId));
                // Reported as saved without reading any result from saveImage.
                showMsg("保存成功");
                break;
            case R.id.tv_release_promotion:
                AdPositionBean selected = null;
                // Takes the first checked bean in list order; any later checked beans are ignored.
                for (AdPositionBean bean : mList) {
                    if (bean.isChecked()) {
                        selected = bean;
                        break;
                    }
                }
                if (selected == null) {
                    showMsg("请选择要推广的位置");
                    return;
                }
                startActivity(new Intent(this, AdReleaseTaskActivity.class).putExtra("positionId", selected.getId()));
                break;
        }
    }

    @Override
    public void getMyAdPositionsRet(List<AdPositionBean> bean) {
        // Replaces the contents rather than appending, because this list is not paged.
        mList.clear();
        mList.addAll(bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean) {
        // A null code leaves the previous image and bitmap in place.
        if (bean.getBufferInBase64() != null) {
            byte[] decode = Base64.decode(bean.getBufferInBase64(), Base64.DEFAULT);
            // decodeByteArray returns null for bytes it cannot decode, and the save button then
            // does nothing.
            mQrCodeBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            ivQrCode.setImageBitmap(mQrCodeBitmap);
        }
    }
}
