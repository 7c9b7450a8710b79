/*
 * Renders the given link as wrapped black text on a white 600 by 600 bitmap, shows that bitmap in
 * a bottom sheet, and lets the user share the image to WeChat, WeChat Moments or QQ, or copy the
 * link. A caller builds it with of, may set a share listener, then calls generateQrCode. The link
 * and bitmap are kept in fields so the click handler and share can read them after the sheet is
 * shown.
 */
package com.nordelin.tjmy.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 邀请码分享：把邀请链接画成卡片图片，分享图片或复制链接。
 */
public class ShareDialog2 {
    private final Activity mActivity;
    private UMShareListener mShareListener;
    /**
     * Replaced on every generateQrCode call. share reads it when a platform is tapped, not when
     * the sheet opens.
     */
    private Bitmap mBitmap;
    private String mUrl;

    private ShareDialog2(Activity activity) {
        mActivity = activity;
    }

    public static ShareDialog2 of(Activity activity) {
        return new ShareDialog2(activity);
    }

    public ShareDialog2 shareListener(UMShareListener listener) {
        mShareListener = listener;
        return this;
    }

    /**
     * 生成链接卡片并弹出分享面板
     */
    public void generateQrCode(String url) {
        mUrl = url;
        // The link is drawn as a single line. A null link draws nothing, and a long one wraps
        // every 40 characters.
        mBitmap = drawCard(url);

        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share2, null);
        ((ImageView) view.findViewById(R.id.iv_image)).setImageBitmap(mBitmap);
        ((TextView) view.findViewById(R.id.tv_title)).setText("邀请好友");
        View.OnClickListener listener = v -> {
            // Because the sheet is dismissed before the switch, every button closes it, including
            // cancel, which has no case below.
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_wechat:
                    share(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.tv_wechat_circle:
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.tv_qq:
                    share(SHARE_MEDIA.QQ);
                    break;
                case R.id.tv_copy_link:
                    ToolUtils.copy(mActivity, mUrl);
                    ToastUtils.showShort("复制成功");
                    break;
            }
        };
        int[] ids = {R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_copy_link, R.id.tv_cancel};
        for (int id : ids) view.findViewById(id).setOnClickListener(listener);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 白底黑字的卡片图片：逐行画出文字，超过 40 个字符折行，空的行跳过
     */
    static Bitmap drawCard(String... lines) {
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(22);
        int y = 60;
        for (String line : lines) {
            if (line == null) continue;
            // Each pass draws up to 40 characters and moves the baseline down 32 pixels. An empty
            // string never enters the loop. Example: a 90-character line draws characters 0 to 39
            // at y 60, 40 to 79 at y 92 and 80 to 89 at y 124, leaving y at 156 for the next line.
            for (int i = 0; i < line.length(); i += 40, y += 32)
                canvas.drawText(line.substring(i, Math.min(line.length(), i + 40)), 20, y, paint);
        }
        return bitmap;
    }

    private void share(SHARE_MEDIA platform) {
        // Uses whatever listener shareListener holds at the moment share runs.
        new ShareAction(mActivity).setPlatform(platform)
                .withMedia(new UMImage(mActivity, mBitmap))
                .setCallback(mShareListener)
                .share();
    }
}
