/*
 * Shows a bottom sheet that shares either one product or a seller's whole catalogue as a WeChat
 * mini program card, or asks a presenter for a mini program code or a product poster. The factory
 * methods store the mode and ids in the arguments bundle, and onStart reads them back, builds the
 * mini program paths and creates the presenter, so the share and generate handlers depend on
 * onStart having run. WeChat shares go through Umeng's ShareAction and report to mShareListener.
 * Presenter results arrive through the GoodsShareContract.View callbacks, which open
 * PictureShareActivity and dismiss. mSharing is shared by the share listener and onResume so the
 * dialog can close after the user returns from WeChat.
 */
package com.nordelin.tjmy.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.contract.GoodsShareContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.GoodsSharePresenter;
import com.nordelin.tjmy.ui.activity.PictureShareActivity;
import com.nordelin.tjmy.ui.activity.PostersActivity;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.Locale;
import java.util.Objects;

/**
 * 共享/商品分销 dialog
 */
public class GoodsShareDialog extends DialogFragment implements GoodsShareContract.View {

    private boolean shareAll;   // 是否是全部商品
    private long ownerUid;      // 卖家uid   |shareAll
    private long productId;     // 商品id
    private String title;       // 分享标题title
    private String path;        // 小程序路径
    private String nordelinPath;  // 生成小程序码/海报用的小程序路径
    private String compatibleUrl; // 兼容路径
    private String coverUrl;    // 封面
    private Unbinder unbinder;  // butterknife

    /**
     * Set when a share starts and cleared by every share callback; if it is still set when the
     * fragment resumes, onResume treats the share as finished and closes.
     */
    private boolean mSharing;
    private GoodsSharePresenter presenter;           // 生成小程序码 Presenter

    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.tv_generate_goods_poster) TextView tvGenerateGoodsPoster;
    @BindView(R.id.tv_generate_mini_code) TextView tvGenerateMiniCode;
    @BindView(R.id.tv_generate_mini_poster) TextView tvGenerateMiniPoster;
    @BindView(R.id.tv_wechat) TextView tvWechat;

    /**
     * Builds a single-product dialog. The bundle keys must match the ones read in onStart, and
     * productId, title and coverUrl only hold these values after onStart runs.
     */
    public static GoodsShareDialog newInstance(long id, String title, String coverUrl) {
        GoodsShareDialog dialog = new GoodsShareDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("shareAll", false);
        bundle.putLong("id", id);
        bundle.putString("title", title);
        bundle.putString("coverUrl", coverUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Builds a whole-catalogue dialog for one seller. No cover is stored, so coverUrl stays null
     * and the WeChat share goes out without a thumbnail.
     */
    public static GoodsShareDialog newShareAllInstance(long ownerUid, String title) {
        GoodsShareDialog dialog = new GoodsShareDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("shareAll", true);
        bundle.putLong("ownerUid", ownerUid);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A bottom sheet replaces the default dialog window; requireNonNull fails fast with a
        // NullPointerException if the fragment has no context.
        return new BottomSheetDialog(Objects.requireNonNull(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_goods, container, false);
        // The binder is kept so that onDestroy can release the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 点击事件
     * @param view -
     */
    @OnClick({R.id.tv_wechat, R.id.tv_cancel, R.id.tv_generate_goods_poster, R.id.tv_generate_mini_code, R.id.tv_generate_mini_poster})
    public void onClick(View view) {
        // Ignores the click when ToolUtils reports it as invalid, so repeated taps do not start a
        // second share or request.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.tv_wechat:
                // Only single-product dialogs set coverUrl. When it is present, the cover is
                // fetched as a 300x300 bitmap that bypasses the disk cache, and that bitmap
                // becomes the mini program thumbnail before sharing.
                if (coverUrl != null) {
                    Glide.with(SealsApplication.getInstance().getApplicationContext())
                            .load(coverUrl)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(300,300)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The load is asynchronous, so the fragment may have been
                                    // detached by now; without an activity the share is skipped.
                                    if (resource != null && getActivity() != null) {
                                        UMImage thumb = new UMImage(getActivity(), resource);
                                        UMMin umMin = new UMMin(compatibleUrl);//兼容低版本的网页链接
                                        umMin.setTitle(title);
                                        umMin.setThumb(thumb);//缩略图
                                        umMin.setPath(path);//小程序页面路径
                                        umMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id,在微信平台查询
                                        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                                                .withMedia(umMin)
                                                .setCallback(mShareListener)
                                                .share();
                                    }
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    // 缩略图下载失败
                                    super.onLoadFailed(e, errorDrawable);
                                    // A failed thumbnail goes through the share listener's error
                                    // path, which hides the loading box and shows the message as a
                                    // toast.
                                    mShareListener.onError(SHARE_MEDIA.WEIXIN, new Exception("缩略图下载失败"));
                                }
                            });
                } else {
                    // Without a cover, the mini program card is shared with its title and path
                    // only.
                    UMMin umMin = new UMMin(compatibleUrl);//兼容低版本的网页链接
                    umMin.setTitle(title);
                    umMin.setPath(path);//小程序页面路径
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");//小程序原始id,在微信平台查询

                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umMin)
                            .setCallback(mShareListener)
                            .share();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_generate_goods_poster:
                // The loading box stays up until the presenter answers; getError cancels it on
                // failure.
                ToolUtils.showLoadingCanCancel(this.getContext());
                presenter.getGoodsPoster(productId, "YOUR_WX_APP_ID", nordelinPath);
                break;
            case R.id.tv_generate_mini_code:
                ToolUtils.showLoadingCanCancel(this.getContext());
                presenter.getWxMiniProgramCode(nordelinPath);
                break;
            case R.id.tv_generate_mini_poster:
                // The poster is keyed by the seller uid in share-all mode and by the product id
                // otherwise. productId is 0 in share-all mode because onStart never sets it there.
                PostersActivity.startForMiniCode(Objects.requireNonNull(getContext()), "小程序海报", "product", shareAll? ownerUid: productId, nordelinPath);
                dismiss();
                break;
        }
    }

    /**
     * 返回小程序码
     * @param bean WxMiniProgramCodeBean
     */
    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean) {
       if (bean != null) {
            // The presenter returns the image as Base64 text, and the decoded bytes go to
            // PictureShareActivity as an extra. A malformed string makes Base64.decode throw
            // IllegalArgumentException.
            byte[] decode = Base64.decode(bean.getBufferInBase64(), Base64.DEFAULT);
            if (decode != null) {
                startActivity(new Intent(getActivity(), PictureShareActivity.class).putExtra("bytes", decode));
                dismiss();
            }
        }
    }

    /**
     * 返回生成商品海报url
     * @param url 海报地址
     */
    @Override
    public void getGoodsPosterRet(String url) {
        // A null or empty url leaves the dialog open and starts nothing.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(getActivity(), PictureShareActivity.class).putExtra("url", url));
            dismiss();
        }
    }

    /**
     * 分享回调
     */
    private UMShareListener mShareListener = new UMShareListener() {

        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Shows the loading box and marks a share as in progress, so onResume can close the
            // dialog if the user comes back without a result callback.
            ToolUtils.showLoadingCanCancel(getActivity());
            mSharing = true;
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success and cancel both hide the loading box and close the dialog.
            ToolUtils.cancelDialog2();
            mSharing = false;
            dismiss();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            // After an error the dialog stays open so the user can retry; the message is shown
            // only when a throwable is given.
            if (t != null)
                ToastUtils.showShort(t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            dismiss();
        }

    };

    /**
     * Rebuilds the presenter and every share field on each start, from the arguments written by
     * newInstance or newShareAllInstance. It runs after onCreateView, so the bound views exist by
     * the time the poster button is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter = new GoodsSharePresenter(this);
        presenter.getContext(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareAll = bundle.getBoolean("shareAll", false);
            String shareCode = "";
            // The invite code goes into the paths only when the user's menus include the
            // single-goods invite share permission. Otherwise shareCode stays empty, so for
            // ownerUid 7 the share-all path ends in scene=..7.
            if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_SINGLE_GOODS))
                shareCode = NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode();
            if (shareAll) {
                ownerUid = bundle.getLong("ownerUid");
                title = bundle.getString("title");
                // The code comes before the uid here. For shareCode "AB12" and ownerUid 7, path is
                // "/pagesA/commodity/userList?scene=.AB12.7" and nordelinPath is
                // "pagesA/commodity/userList?.AB12.7".
                path = String.format(Locale.CHINA,"/pagesA/commodity/userList?scene=.%s.%d", shareCode, ownerUid);
                // A fixed locale keeps the formatted ids independent of the device locale.
                nordelinPath = String.format(Locale.CHINA, "pagesA/commodity/userList?.%s.%d", shareCode, ownerUid);
                tvGenerateGoodsPoster.setVisibility(View.GONE); // 全部商品分享时隐藏商品海报
            }
            else {
                productId = bundle.getLong("id");
                title = bundle.getString("title");
                coverUrl = bundle.getString("coverUrl");
                // The product id comes first here. For productId 35 and shareCode "AB12", path is
                // "/pagesA/commodity/userList?scene=35.AB12". nordelinPath drops the leading slash
                // and "scene=".
                path = String.format(Locale.CHINA, "/pagesA/commodity/userList?scene=%d.%s", productId, shareCode);
                // nordelinPath is the form sent to the presenter and PostersActivity, while path
                // is the one placed in the WeChat card.
                nordelinPath = String.format(Locale.CHINA, "pagesA/commodity/userList?%d.%s", productId, shareCode);

            }
            compatibleUrl = "https://www.shop.example";
        }
    }

    /**
     * 已添加时先移除，再重新显示
     * @param manager -
     * @param tag -
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // An instance that is already added is removed first, so the same dialog object can be
        // shown again without being added twice.
        if (isAdded()) {
            manager.beginTransaction().remove(this).commit();
        }
        super.show(manager, tag);
    }

    /**
     * Progress and plain messages are unused here; loading is shown and hidden directly through
     * ToolUtils in onClick and getError.
     */
    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable t) {
        // Presenter failures hide the loading box and show the error text, and the dialog stays
        // open.
        ToolUtils.cancelDialog2();
        if (t != null)
            ToastUtils.showShort(t.getMessage());
    }

    @Override
    public void onResume() {
        // Runs before super.onResume. This catches a share whose result, error or cancel callback
        // never cleared the flag before the fragment came back to the foreground.
        if (mSharing) {  // 分享返回后关闭加载框和对话框
            ToolUtils.cancelDialog2();
            mSharing = false;
            dismiss();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreateView never ran; unbinding clears the view fields and click
        // listeners.
        if (unbinder != null) unbinder.unbind();
    }
}
