/*
 * Shows the current space background and lets the user replace it with a camera shot, an album
 * picture or a recommended cover. All three pickers reply under the same request code and are told
 * apart by their result code. A cropped file is uploaded, while a recommended cover is selected by
 * its id. Success arrives through editWorkspaceCoverRet, which shows the new image and sets the
 * changed result code.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.PersonalOverviewBean;
import com.nordelin.tjmy.bean.callback.PromotionChannelBean;
import com.nordelin.tjmy.mvp.contract.MineNordelinContract;
import com.nordelin.tjmy.mvp.contract.SpaceImageMgtContract;
import com.nordelin.tjmy.mvp.presenter.MineNordelinPresenter;
import com.nordelin.tjmy.mvp.presenter.SpaceImageMgtPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.io.File;
import java.util.List;

/**
 * 空间背景图管理：拍照、相册或推荐背景；更换后返回 140，我的空间页刷新
 */
public class SpaceImageMgtActivity extends BaseActivity<SpaceImageMgtContract.Presenter> implements SpaceImageMgtContract.View, MineNordelinContract.View {
    public static final int SPACE_IMAGE_CHANGED_RESULT_CODE = 140;
    private static final int REQUEST_CODE_COVER = 7;
    private ImageView ivCover;

    @Override
    public int gerResId() {
        return R.layout.activity_spaceimagemgt;
    }

    @Override
    public SpaceImageMgtContract.Presenter setPresenter() {
        return new SpaceImageMgtPresenter(this);
    }

    @Override
    public void initFragment() {
        ivCover = findViewById(R.id.iv_cover);
        // the current background comes with the overview, as on the 我的 tab
        MineNordelinPresenter overview = new MineNordelinPresenter(this);
        overview.getContext(this);
        overview.getMineOverview();
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_camera).setOnClickListener(v -> GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_TAKE, GetPhotoActivity.CROP_TYPE_DEFAULT, REQUEST_CODE_COVER));
        findViewById(R.id.tv_album).setOnClickListener(v -> GetPhotoActivity.startForResult(this, GetPhotoActivity.MODE_CHOOSE, GetPhotoActivity.CROP_TYPE_DEFAULT, REQUEST_CODE_COVER));
        findViewById(R.id.tv_recommended).setOnClickListener(v -> startActivityForResult(new Intent(this, RecommendedSpaceCoverActivity.class), REQUEST_CODE_COVER));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or results that carry no data, are ignored.
        if (requestCode != REQUEST_CODE_COVER || data == null) return;
        if (resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE) {
            String path = data.getStringExtra("cropPath");
            // The upload needs a non-empty path to a file that exists, plus a network. If any
            // check fails, nothing is sent and no dialog is shown.
            if (!TextUtils.isEmpty(path) && new File(path).exists() && ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                presenter.uploadWorkspaceCover(new File(path));
            }
        } else if (resultCode == RecommendedSpaceCoverActivity.RECOMMENDED_SPACE_COVER_RESULT_CODE) {
            // -1 is the default when no id came back, and it is treated as no selection.
            long id = data.getLongExtra("id", -1);
            if (id != -1 && ToolUtils.checkNetwork(this)) {
                ToolUtils.showLoadingCanCancel(this);
                presenter.selectWorkspaceCover(id);
            }
        }
    }

    @Override
    public void setMineOverview(PersonalOverviewBean bean) {
        // An empty cover URL leaves the image view showing whatever it already had.
        if (!TextUtils.isEmpty(bean.getWorkspaceCoverUrl())) GlideUtils.loadImageViewNoCache(this, bean.getWorkspaceCoverUrl(), ivCover);
    }

    /**
     * Only the overview matters here, so this and the promotion-channel callback of the second
     * view contract do nothing.
     */
    @Override
    public void setProfile(ProfileBean bean) {
    }

    @Override
    public void getPromotionChannelsRet(List<PromotionChannelBean> promotionChannels) {
    }

    @Override
    public void editWorkspaceCoverRet(String url) {
        ToolUtils.cancelDialog2();
        GlideUtils.loadImageViewNoCache(this, url, ivCover);
        showMsg("背景修改成功");
        // The result is set without finishing, so the caller receives it when the user leaves,
        // even after several changes.
        setResult(SPACE_IMAGE_CHANGED_RESULT_CODE);
    }
}
