/*
 * A DialogFragment that shows, in a bottom sheet, share targets for one link and title passed as
 * fragment arguments. newInstance stores both in a Bundle, and onCreateView reads them back and
 * binds the buttons with ButterKnife. onClick dismisses the sheet, then either shares the title
 * and link as text through a Umeng ShareAction or copies the link. The UMShareListener given to
 * setShareListener is a plain field, held only by this instance, unlike the arguments.
 */
package com.nordelin.tjmy.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Objects;

/**
 * 通用链接分享：微信、朋友圈、QQ、QQ空间、微博，或复制链接
 */
public class CommonShareDialog extends DialogFragment {
    private Unbinder unbinder;
    private String mLink;
    private String mTitle;
    private UMShareListener mShareListener;

    /**
     * The "link" and "title" keys must match the ones read back in onCreateView.
     */
    public static CommonShareDialog newInstance(String link, String title) {
        CommonShareDialog dialog = new CommonShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CommonShareDialog setShareListener(UMShareListener listener) {
        mShareListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment has no context, that is, when it is not attached.
        return new BottomSheetDialog(Objects.requireNonNull(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_share, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, mLink and mTitle stay null, and share() and copy then work with null
        // values.
        if (getArguments() != null) {
            mLink = getArguments().getString("link");
            mTitle = getArguments().getString("title");
        }
        return view;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_weibo, R.id.tv_copy_link})
    public void onClick(View view) {
        // Returns before dismissing when ToolUtils.isInvalidClick reports the tap as invalid.
        if (ToolUtils.isInvalidClick()) return;
        // Every bound id dismisses first; tv_cancel has no case, so dismissing is all it does.
        dismiss();
        switch (view.getId()) {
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
            case R.id.tv_copy_link:
                ToolUtils.copy(getActivity(), mLink);
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        // The text is title and link joined by one space, with nulls turned into empty strings.
        // For example, a null title and link L give " L" with a leading space.
        new ShareAction(getActivity()).setPlatform(platform)
                .withText(String.format("%s %s", mTitle == null ? "" : mTitle, mLink == null ? "" : mLink))
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers onDestroyView running when onCreateView never bound the views.
        if (unbinder != null) unbinder.unbind();
    }
}
