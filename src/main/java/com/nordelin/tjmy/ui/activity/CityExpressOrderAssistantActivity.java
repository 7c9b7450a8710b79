/*
 * Manages the store QR image used by the order assistant. On start it requests the current record;
 * getOrderAssistantInfoRet shows the image when the record has a picture URL, otherwise the guide
 * panel. New images come from GetPhotoActivity through onActivityResult, are uploaded by the
 * presenter and then reloaded. Deleting goes through a bottom sheet and switches back to the guide
 * panel. mOrderAssistantBean holds the latest record and gates the edit sheet.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.OrderAssistantBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.CityExpressOrderAssistantContract;
import com.nordelin.tjmy.mvp.presenter.CityExpressOrderAssistantPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.io.File;

/**
 * @class describe 同城快递 订单助手
 */
public class CityExpressOrderAssistantActivity extends BaseActivity<CityExpressOrderAssistantContract.Presenter>
        implements CityExpressOrderAssistantContract.View {
    private static final String TIPS_1_URL = "https://cdn.app-assets.example/panoramaWX/guide_1.1.png";
    private static final String TIPS_2_URL = "https://cdn.app-assets.example/panoramaWX/guide_2.1.png";
    private static final String TIPS_3_URL = "https://cdn.app-assets.example/panoramaWX/guide_3.1.png";

    /**
     * Request code tying GetPhotoActivity's result back to this screen; onActivityResult ignores
     * results with any other code.
     */
    private static final int CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE = 8585;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.sv_tips)
    ScrollView svTips;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_tips1)
    ImageView ivTips1;
    @BindView(R.id.iv_tips2)
    ImageView ivTips2;
    @BindView(R.id.iv_tips3)
    ImageView ivTips3;

    /**
     * Latest record from the presenter; it may be null even after a reply, and its id is what
     * delete sends.
     */
    private OrderAssistantBean mOrderAssistantBean;

    @Override
    public int gerResId() {
        return R.layout.activity_cityexpressorderassistant;
    }

    @Override
    public void initFragment() {
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getOrderAssistantInfo();
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public CityExpressOrderAssistantContract.Presenter setPresenter() {
        return new CityExpressOrderAssistantPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_edit, R.id.iv_tips1})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_edit: {
                // Editing needs a loaded record, since the delete option uses its id.
                if (mOrderAssistantBean == null) {
                    showMsg("未成功获取数据，无法操作");
                    return;
                }
                NordelinDialogs.showItemBottomSheet(this, "编辑店铺二维码", null, new NordelinDialogs.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position) {
                        // Position follows the item labels passed last: 0 replaces the image via
                        // the photo picker, and 1 deletes the current one.
                        switch (position) {
                            case 0:
                                GetPhotoActivity.startForResult(CityExpressOrderAssistantActivity.this, 0,
                                        1, CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE);
                                break;
                            case 1:
                                presenter.deleteOrderAssistantPic(mOrderAssistantBean.getId());
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "修改我的店铺二维码", "删除我的店铺二维码");
                break;
            }
            // Tapping the first guide image starts the same picker as the replace option, so the
            // first upload can begin from the guide.
            case R.id.iv_tips1: {
                GetPhotoActivity.startForResult(this, 0,
                        1, CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE);
                break;
            }
        }
    }

    private void loadTips() {
        // A drawable already in ivTips1 means the guides were loaded earlier, so repeated switches
        // to the guide panel do not reload all three.
        if (ivTips1.getDrawable() == null) {
            GlideUtils.loadImageViewNoCache(this, TIPS_1_URL, ivTips1);
            GlideUtils.loadImageViewNoCache(this, TIPS_2_URL, ivTips2);
            GlideUtils.loadImageViewNoCache(this, TIPS_3_URL, ivTips3);
        }
    }

    @Override
    public void getOrderAssistantInfoRet(OrderAssistantBean orderAssistantBean) {
        mOrderAssistantBean = orderAssistantBean;
        // A record with an empty picture URL counts as having no image, the same as a null record.
        if (orderAssistantBean != null && !TextUtils.isEmpty(orderAssistantBean.getPicUrl())) {
            svTips.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
            GlideUtils.loadImageViewNoCache(this, orderAssistantBean.getPicUrl(), ivContent);
        } else {
            llContent.setVisibility(View.GONE);
            svTips.setVisibility(View.VISIBLE);
            loadTips();
        }
    }

    @Override
    public void uploadOrderAssistantPicRet() {
        showMsg("上传成功");
        // After an upload, the record is fetched again so the shown image and mOrderAssistantBean
        // reflect the new state from the presenter.
        ToolUtils.showLoadingCanCancel(this);
        presenter.getOrderAssistantInfo();
    }

    @Override
    public void deleteOrderAssistantPicRet() {
        showMsg("删除成功");
        // The panel is switched locally without a refetch; mOrderAssistantBean keeps the record it
        // had.
        llContent.setVisibility(View.GONE);
        svTips.setVisibility(View.VISIBLE);
        loadTips();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for this screen's request code, the cropped-photo result code and non-null
        // data; then the crop path must be non-empty and point at an existing file before the
        // upload starts.
        if (requestCode == CITY_EXPRESS_ORDER_ASSISTANT_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String cropPath = data.getStringExtra("cropPath");
            if (!TextUtils.isEmpty(cropPath)) {
                File file = new File(cropPath);
                if (file.exists()) {
                    ToolUtils.showLoadingCanCancel(this);
                    presenter.uploadOrderAssistantPic(file);
                }
            }
        }
    }
}
