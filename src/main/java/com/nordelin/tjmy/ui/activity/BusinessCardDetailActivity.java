/*
 * Shows one business card image from a URL passed in the intent and lets the user share it or save
 * it. gotoActivity puts the URL under "cardUrl", and initFragment reads it back and loads it
 * without cache into ivCard. onClick routes taps by view id: tapping the card shows the mask and
 * the share panel, cancel or the mask hides them, and each platform button hides the panel before
 * sharing the same URL. Saving draws ivCard as it currently looks on screen into a PNG, rather
 * than downloading the URL.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 名片详情：大图展示名片；点名片弹出分享面板，可分享到各平台或保存到本机。
 */
public class BusinessCardDetailActivity extends BaseActivity<BasePresenter> {
    /**
     * Image view the card URL is loaded into; saveCard reads its current size and drawing from it.
     */
    ImageView ivCard;

    private String mCardUrl;

    public static void gotoActivity(Context context, String cardUrl) {
        context.startActivity(new Intent(context, BusinessCardDetailActivity.class).putExtra("cardUrl", cardUrl));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_businesscarddetail;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // The URL is kept in mCardUrl because share() sends the same address as the shared image.
        mCardUrl = getIntent().getStringExtra("cardUrl");
        GlideUtils.loadImageViewNoCache(this, mCardUrl, ivCard);
    }

    /**
     * Every button reaches this one handler; ids not listed here fall to the default branch and do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_card:
                showSharePanel(true);
                break;
            case R.id.tv_cancel:
            case R.id.mask:
                showSharePanel(false);
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_save:
                showSharePanel(false);
                saveCard();
                break;
            default:
                // 点在面板内部空白处不做处理
                break;
        }
    }

    /**
     * The mask and the panel are always shown or hidden together, so the mask can catch the tap
     * that closes the panel.
     */
    private void showSharePanel(boolean show) {
        findViewById(R.id.mask).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_share_panel).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void share(SHARE_MEDIA platform) {
        showSharePanel(false);
        // The result callbacks only report the outcome as a toast; onStart does nothing.
        new ShareAction(this).setPlatform(platform)
                .withMedia(new UMImage(this, mCardUrl))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showMsg("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showMsg("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showMsg("分享已取消");
                    }
                }).share();
    }

    /**
     * 把名片当前显示的样子存成图片。
     */
    private void saveCard() {
        // Bitmap.createBitmap throws on a zero width or height, so a view that has not been laid
        // out yet is turned away with a message.
        if (ivCard.getWidth() == 0 || ivCard.getHeight() == 0) {
            showMsg("名片还未加载");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(ivCard.getWidth(), ivCard.getHeight(), Bitmap.Config.ARGB_8888);
        ivCard.draw(new Canvas(bitmap));
        // The timestamp suffix gives each save a new file in the app's own external files
        // directory, so earlier saves are not overwritten.
        File file = new File(getExternalFilesDir(null), "business_card_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is passed, though PNG is lossless and ignores it; any write error,
            // including failing to open the stream, lands in the catch and shows the failure
            // message.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showMsg("名片已保存");
        } catch (Exception e) {
            showMsg("保存失败");
        }
    }
}
