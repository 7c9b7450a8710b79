/*
 * Shows server-provided share text for one product and lets the user copy it. initDate reads
 * productId and platform from the host activity's intent and requests the text through the
 * presenter, and setShareContent puts the answer into tvShareContent. The copy button reads
 * whatever that view holds at tap time, puts it on the clipboard and also stores it under the
 * "copyTxt" key with SPUtils.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.mvp.contract.ProductShareContract;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 商品分享：显示分享文案，复制后可粘贴到任意应用，extra：productId、platform
 */
public class ProductShareFragment extends BaseFragment<ProductShareContract.Presenter> implements ProductShareContract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.tv_share_content)
    TextView tvShareContent;
    @BindView(R.id.ll_copy_txt)
    LinearLayout llCopyTxt;

    /**
     * Stored by setPresenter(Presenter) and returned by setPresenter(); the request itself goes
     * through the presenter field from BaseFragment.
     */
    private ProductShareContract.Presenter mPresenter;

    public static ProductShareFragment newInstance() {
        return new ProductShareFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productshare;
    }

    @Override
    public void setPresenter(ProductShareContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public ProductShareContract.Presenter setPresenter() {
        return mPresenter;
    }

    @Override
    public void initDate() {
        Intent intent = requireActivity().getIntent();
        tvTitle.setText("分享商品");
        ivBack.setOnClickListener(v -> requireActivity().finish());
        llCopyTxt.setOnClickListener(v -> {
            // The view's current text is copied, so a tap before the response arrives copies
            // whatever the view holds at that moment.
            String text = tvShareContent.getText().toString();
            ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("share", text));
            // 自己复制的文案回到页面时不再当作别人分享的商品识别
            SPUtils.getInstance().put("copyTxt", text);
            ToastUtils.showShort("已复制");
        });
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", intent.getStringExtra("productId"));
        // The platform is read as an int, matching putExtra with getPlatform() in
        // ProductDetailFragmentTb, and sent as its decimal string; a missing extra falls back to
        // PLATFORM_TB, which is sent as "1".
        params.put("platform", String.valueOf(intent.getIntExtra("platform", ProductDetailFragmentTb.PLATFORM_TB)));
        presenter.getShareContent(params);
    }

    @Override
    public void setShareContent(ProductShareBean bean) {
        // A null bean leaves the previous text in place, and the callbacks below do nothing, so
        // after a failure the view keeps its layout text.
        if (bean != null)
            tvShareContent.setText(bean.getShareContent());
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
    }
}
