/*
 * Lets the user edit the promotion text for a union product, pick images, save them and share the
 * product. initFragment parses the product from the "jsonBean" extra, fills the text with the
 * share info's wording or the product title, and adds one thumbnail with a checkbox per head
 * image. onClick then reads the edited text, the checkbox states and the share info's promotion
 * URL. Image saving runs on an RxJava io thread and reports back on the main thread, while share
 * outcomes come back as shareListener toasts.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.bean.callback.UnionProductDetailBean;
import com.nordelin.tjmy.bean.callback.UnionShareInfoBean;
import com.nordelin.tjmy.utils.FileUtil;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 联盟库商品分享：推广文案可编辑，选图，分享到微信（小程序）、朋友圈、QQ，extra：jsonBean（UnionProductDetailBean）
 */
public class UnionProductShareActivity extends BaseActivity {
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_promotion_wording)
    EditText etPromotionWording;
    @BindView(R.id.ll_pics)
    LinearLayout llPics;
    @BindView(R.id.rl_productshare_mark)
    RelativeLayout rlProductshareMark;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;

    /**
     * Null when the extra is missing or parses to nothing; onClick then returns at once for every
     * click.
     */
    private UnionProductDetailBean detailBean;
    /**
     * One checkbox per head image, in the same order as getHeadImg(), so index i here refers to
     * image i.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();

    /**
     * Turns the share SDK's result, error and cancel callbacks into toasts and ignores start.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");
        }
    };

    @Override
    public int gerResId() {
        return R.layout.activity_unionproductshare;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        tvTitle.setText("分享商品");
        // Gson returns null for a null JSON string, which the following check catches.
        detailBean = new Gson().fromJson(getIntent().getStringExtra("jsonBean"), UnionProductDetailBean.class);
        if (detailBean == null) return;
        UnionShareInfoBean shareInfo = detailBean.getShareInfo();
        etPromotionWording.setText(shareInfo != null && shareInfo.getPromotionWording() != null
                ? shareInfo.getPromotionWording() : detailBean.getTitle());
        // 小程序分享只有一张缩略图，未授权（无分享信息）时隐藏
        llWechat.setVisibility(shareInfo == null ? View.GONE : View.VISIBLE);
        if (detailBean.getHeadImg() != null) {
            for (String url : detailBean.getHeadImg()) {
                View item = getLayoutInflater().inflate(R.layout.item_share_pic, llPics, false);
                GlideUtils.loadImageViewMemoryCache(this, url, item.findViewById(R.id.iv_pic), R.mipmap.small_picture);
                CheckBox cb = item.findViewById(R.id.cb_pic);
                // Only the first image starts checked, because the list is empty just for it.
                cb.setChecked(checkBoxes.isEmpty());
                checkBoxes.add(cb);
                llPics.addView(item);
            }
        }
    }

    /**
     * Collects the URLs of checked images by matching checkbox index to head image index; for
     * example, boxes [on, off, on] give images 0 and 2.
     */
    private List<String> selectedPics() {
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) pics.add(detailBean.getHeadImg().get(i));
        }
        return pics;
    }

    /**
     * 选中的图片经 Glide 下载后存到海报分享的保存目录，逐张通知媒体库；下载失败的跳过，最后提示保存了几张
     */
    private void savePics(List<String> pics) {
        ToolUtils.showLoadingCanCancel(this);
        // Each URL is downloaded synchronously through get(), which runs off the main thread
        // because subscribeOn moves the chain to the io scheduler.
        Observable.from(pics).map(url -> {
            try {
                // Integer.MIN_VALUE for width and height is Glide's original-size marker, so the
                // full image is fetched.
                File file = Glide.with(this).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Share");
                dir.mkdirs();
                // Names join the current time with the URL's index in pics, such as
                // "shareImage_<millis>_1.jpg" for the second picture. indexOf gives the first
                // match, so repeated URLs share an index.
                File saveFile = new File(dir, String.format(Locale.CHINA, "shareImage_%d_%d.jpg", System.currentTimeMillis(), pics.indexOf(url)));
                FileUtil.copy(file, saveFile);
                return Uri.fromFile(saveFile);
            } catch (Exception e) {
                // A failed download or copy yields null, and the filter drops it, so one bad image
                // does not stop the rest.
                return null;
            }
        }).filter(uri -> uri != null).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uris -> {
                    // Each saved file is announced to the media scanner so it shows in galleries.
                    // The toast reports the count: 2 of 3 saved gives "已保存2张图片", and none saved
                    // gives "保存图片失败".
                    for (Uri uri : uris) sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    ToolUtils.cancelDialog2();
                    ToastUtils.showShort(uris.isEmpty() ? "保存图片失败" : String.format(Locale.CHINA, "已保存%d张图片", uris.size()));
                });
    }

    public void onClick(View view) {
        if (ToolUtils.isInvalidClick() || detailBean == null) return;
        String text = etPromotionWording.getText().toString();
        UnionShareInfoBean shareInfo = detailBean.getShareInfo();
        String link = shareInfo == null ? null : shareInfo.getPromotionUrl();
        switch (view.getId()) {
            case R.id.iv_back_include:
                finish();
                break;
            case R.id.tv_select_all:
                // If any box is unchecked, all become checked; if all are already checked, all are
                // cleared. For example, 2 of 3 checked makes all 3 checked.
                boolean all = selectedPics().size() < checkBoxes.size();
                for (CheckBox cb : checkBoxes) cb.setChecked(all);
                break;
            case R.id.ll_copy_txt:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The link is added on a new line when share info provides one, and the same text
                // is also stored under "copyTxt" in SPUtils.
                String copy = link == null ? text : text + "\n" + link;
                cm.setPrimaryClip(ClipData.newPlainText("share", copy));
                SPUtils.getInstance().put("copyTxt", copy);
                ToastUtils.showShort("文案已复制");
                break;
            case R.id.ll_download_pics:
                if (selectedPics().isEmpty()) {
                    ToastUtils.showShort("请选择图片");
                } else {
                    savePics(selectedPics());
                }
                break;
            case R.id.ll_wechat:
                UMMin umMin = new UMMin(link == null ? "" : link);
                umMin.setTitle(text);
                // shareInfo is dereferenced here; the button is visible only when initFragment
                // found share info.
                umMin.setPath(shareInfo.getPath());
                umMin.setUserName(shareInfo.getUsername());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(shareListener).share();
                break;
            case R.id.ll_friend_circle:
            case R.id.ll_qq:
                UMWeb web = new UMWeb(link == null ? "" : link);
                web.setTitle(text);
                // One branch serves both buttons. The clicked view id chooses QQ or WeChat
                // Moments, and each shares a web link titled with the edited text, using an empty
                // URL when there is no link.
                new ShareAction(this).setPlatform(view.getId() == R.id.ll_qq ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web).setCallback(shareListener).share();
                break;
        }
    }
}
