/*
 * Shows a mini program code for sharing store goods. initFragment asks the presenter for store
 * info; getWxStoreInfoRet builds the page path and requests the code, and getWxMiniProgramCodeRet
 * decodes the Base64 image into the ImageView. Failures only change the tip text.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.bean.callback.WxStoreBean;
import com.nordelin.tjmy.mvp.contract.WxGoodsShareContract;
import com.nordelin.tjmy.mvp.presenter.WxGoodsSharePresenter;

/**
 * 分享小店商品：生成小程序码。带 "modelUid" 时分享该作品绑定的商品，否则分享整个商品列表。
 */
public class WxGoodsShareActivity extends BaseActivity<WxGoodsShareContract.Presenter> implements WxGoodsShareContract.View {
    private long mModelUid;
    private ImageView ivCode;
    private TextView tvTip;

    @Override
    public int gerResId() {
        return R.layout.activity_wxgoodsshare;
    }

    @Override
    public WxGoodsShareContract.Presenter setPresenter() {
        return new WxGoodsSharePresenter(this);
    }

    @Override
    public void initFragment() {
        // -1 means share the whole list; any other value is appended to the path as a query
        // parameter.
        mModelUid = getIntent().getLongExtra("modelUid", -1L);
        ivCode = findViewById(R.id.iv_code);
        tvTip = findViewById(R.id.tv_tip);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        presenter.getWxStoreInfo();
    }

    @Override
    public void getWxStoreInfoRet(WxStoreBean bean) {
        // Without both an appId and a path no code is requested, and the tip asks the user to set
        // up the store first.
        if (TextUtils.isEmpty(bean.getAppId()) || TextUtils.isEmpty(bean.getPath())) {
            tvTip.setText("请先设置小程序商城");
            return;
        }
        // e.g. path "pages/goods" with modelUid 42 becomes "pages/goods?modelUid=42".
        String path = mModelUid == -1L ? bean.getPath() : bean.getPath() + "?modelUid=" + mModelUid;
        presenter.getWxMiniProgramCode(bean.getAppId(), path);
    }

    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean) {
        byte[] bytes = Base64.decode(bean.getBufferInBase64(), Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not an image, which is shown as a
        // failure.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            ivCode.setImageBitmap(bitmap);
            tvTip.setText("长按识别小程序码查看商品");
        } else {
            tvTip.setText("小程序码生成失败");
        }
    }

    @Override
    public void getError(Throwable error) {
        // Replaces the base error handling entirely, so errors from either request end in the same
        // tip.
        tvTip.setText("小程序码生成失败");
    }
}
