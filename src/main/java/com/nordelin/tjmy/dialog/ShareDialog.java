/*
 * A builder for a bottom-sheet share panel. of() creates it for an Activity, the chained setters
 * fill the link, title, card and poster fields and the feature flags, and show() inflates the
 * panel, hides the buttons whose feature is off and sends every click to onClick. onClick
 * dismisses the sheet, then, by button id, shares text through a Umeng ShareAction, copies the
 * link, asks the page for a current-view link, or opens the poster, business-card or screenshot
 * activity. The setters must run before show(), which reads the fields once while building the
 * view.
 */
package com.nordelin.tjmy.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.ui.activity.BusinessCardDetailActivity;
import com.nordelin.tjmy.ui.activity.PostersActivity;
import com.nordelin.tjmy.ui.activity.ScreenshotActivity;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 作品/空间分享面板：分享链接到各平台、复制链接，另可录屏分享（RecordShareActivity）、分享当前视角、生成海报、名片、微官网。
 */
public class ShareDialog {
    private final Activity mActivity;
    private String mLink;
    private String mCoverUrl;
    private String mTitle;
    private String mDesc;
    private String mQrAvatarUrl;
    private String mQrName;
    private String mQrTitle;
    private boolean mShowRecord;
    private boolean mShowShareCurView;
    private boolean mBusinessCard;
    private boolean mMicroOfficialWebsite;
    /**
     * Stays -1 until enableGeneratePoster is called; the poster button's visibility depends on
     * mPosterType, not on this uid.
     */
    private long mPosterUid = -1;
    private String mPosterType;
    private UMShareListener mShareListener;
    private OnShareDataRequestListener mOnShareDataRequestListener;
    /**
     * Created in show(); onClick dismisses it, so onClick can only run after show().
     */
    private BottomSheetDialog mDialog;

    private ShareDialog(Activity activity) {
        mActivity = activity;
    }

    public static ShareDialog of(Activity activity) {
        return new ShareDialog(activity);
    }

    public ShareDialog shareInfo(String link, String coverUrl, String title, String desc) {
        mLink = link;
        mCoverUrl = coverUrl;
        mTitle = title;
        mDesc = desc;
        return this;
    }

    /**
     * panoramaLink 为全景页本身的地址；“录屏分享”截取当前界面，不用它
     */
    public ShareDialog shareInfo(String link, String coverUrl, String title, String desc, String panoramaLink) {
        // Forwards the first four values; panoramaLink is not stored.
        return shareInfo(link, coverUrl, title, desc);
    }

    /**
     * mQrName and mQrTitle feed the card drawn by saveBusinessCard.
     */
    public ShareDialog qrCodeInfo(String avatarUrl, String name, String title) {
        mQrAvatarUrl = avatarUrl;
        mQrName = name;
        mQrTitle = title;
        return this;
    }

    public ShareDialog showRecordButton(boolean show) {
        mShowRecord = show;
        return this;
    }

    public ShareDialog showShareCurView(boolean show) {
        mShowShareCurView = show;
        return this;
    }

    public ShareDialog enableBusinessCard() {
        mBusinessCard = true;
        return this;
    }

    public ShareDialog enableMicroOfficialWebsite() {
        mMicroOfficialWebsite = true;
        return this;
    }

    public ShareDialog enableGeneratePoster(long uid, String type) {
        mPosterUid = uid;
        mPosterType = type;
        return this;
    }

    public ShareDialog sharelistener(UMShareListener listener) {
        mShareListener = listener;
        return this;
    }

    public ShareDialog setOnShareDataRequestListener(OnShareDataRequestListener listener) {
        mOnShareDataRequestListener = listener;
        return this;
    }

    public void show() {
        mDialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(mTitle == null ? "" : mTitle);
        view.findViewById(R.id.tv_record).setVisibility(mShowRecord ? View.VISIBLE : View.GONE);
        // The button is shown only when a listener is also set, because its click case calls that
        // listener directly.
        view.findViewById(R.id.tv_share_cur_view).setVisibility(mShowShareCurView && mOnShareDataRequestListener != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_business_card).setVisibility(mBusinessCard ? View.VISIBLE : View.GONE);
        // The button is visible once enableGeneratePoster has supplied a non-null type.
        view.findViewById(R.id.tv_generate_poster).setVisibility(mPosterType != null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_micro_website).setVisibility(mMicroOfficialWebsite ? View.VISIBLE : View.GONE);
        View.OnClickListener listener = this::onClick;
        int[] ids = {R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_weibo, R.id.tv_copy_link,
                R.id.tv_cancel, R.id.tv_record, R.id.tv_share_cur_view, R.id.tv_business_card, R.id.tv_generate_poster, R.id.tv_micro_website};
        // Every id gets the same listener, including hidden ones, which cannot be tapped while
        // GONE.
        for (int id : ids) view.findViewById(id).setOnClickListener(listener);
        mDialog.setContentView(view);
        mDialog.show();
    }

    private void onClick(View v) {
        // Every button dismisses first, including tv_cancel, which has no case of its own.
        mDialog.dismiss();
        switch (v.getId()) {
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN, mLink);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE, mLink);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ, mLink);
                break;
            case R.id.tv_qq_zone:
                share(SHARE_MEDIA.QZONE, mLink);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA, mLink);
                break;
            case R.id.tv_copy_link:
                ToolUtils.copy(mActivity, mLink);
                ToastUtils.showShort("复制成功");
                break;
            case R.id.tv_share_cur_view:
                // 当前视角的链接由页面异步生成，生成后分享到微信
                mOnShareDataRequestListener.requestCurViewUrl(url -> share(SHARE_MEDIA.WEIXIN, url));
                break;
            case R.id.tv_generate_poster:
                // Passes the stored poster type, uid and link, with "生成海报" as the title.
                PostersActivity.startForQrCode(mActivity, "生成海报", mPosterType, mPosterUid, mLink);
                break;
            case R.id.tv_business_card:
                // The card image is written on the click thread before the detail activity opens.
                String cardPath = saveBusinessCard();
                if (cardPath != null) {
                    BusinessCardDetailActivity.gotoActivity(mActivity, cardPath);
                } else {
                    ToastUtils.showShort("名片生成失败");
                }
                break;
            case R.id.tv_micro_website:
                // The micro-website button shares mLink to SHARE_MEDIA.WEIXIN, the same as
                // tv_wechat.
                share(SHARE_MEDIA.WEIXIN, mLink);
                break;
            case R.id.tv_record:
                // Opens ScreenshotActivity with the boolean extra "share" set to true.
                mActivity.startActivity(new Intent(mActivity, ScreenshotActivity.class).putExtra("share", true));
                break;
        }
    }

    /**
     * 名片：姓名、头衔与链接画成卡片存入缓存目录，返回图片路径，失败时返回 null
     */
    private String saveBusinessCard() {
        // The file name is fixed, so each card overwrites the previous one in the cache directory.
        File file = new File(mActivity.getCacheDir(), "business_card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress also returns null. try-with-resources closes the stream
            // on every path, including the early returns.
            if (!ShareDialog2.drawCard(mQrName, mQrTitle, mLink).compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // This absolute path is what BusinessCardDetailActivity receives.
        return file.getAbsolutePath();
    }

    /**
     * The text is title and link joined by a space, with nulls as empty strings. link is passed in
     * because the current-view share uses a link other than mLink.
     */
    private void share(SHARE_MEDIA platform, String link) {
        new ShareAction(mActivity).setPlatform(platform)
                .withText(String.format("%s %s", mTitle == null ? "" : mTitle, link == null ? "" : link))
                .setCallback(mShareListener)
                .share();
    }

    /**
     * Implemented by the hosting page. Sharing the current view happens only if it calls the
     * callback with the generated link.
     */
    public interface OnShareDataRequestListener {
        void requestCurViewUrl(OnShareDataResultCallback callback);
    }

    public interface OnShareDataResultCallback {
        void onCurViewUrlGenerated(String url);
    }
}
