/*
 * Variant of ProductDetailFragmentTb for PLATFORM_PDD. It buys by a platform-side product id taken
 * from the host activity's intent, and opens the link delivered to setShareContent in
 * PingduoduoH5Activity.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;

import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 拼多多商品详情，extra：productId、platformProductId
 */
public class ProductDetailFragmentPdd extends ProductDetailFragmentTb {

    public static ProductDetailFragmentPdd newInstance() {
        return new ProductDetailFragmentPdd();
    }

    @Override
    protected int getPlatform() {
        return PLATFORM_PDD;
    }

    @Override
    protected HashMap<String, String> getBuyParams() {
        // Read from the activity intent on each buy tap rather than stored in initDate. When the
        // extra is absent, the fragment's productId is sent instead, so a caller that passes only
        // productId still gets a request.
        String platformProductId = requireActivity().getIntent().getStringExtra("platformProductId");
        HashMap<String, String> params = new HashMap<>();
        params.put("platformProductId", platformProductId == null ? productId : platformProductId);
        params.put("type", "2");
        return params;
    }

    /**
     * 推广链接为 "0" 或空时商品已下架
     */
    @Override
    public void setShareContent(ProductShareBean bean) {
        // The null check on bean comes first, so neither getter runs on a null bean.
        if (bean == null || "0".equals(bean.getPingduoduoUrl()) || !ToolUtils.isNotNull(bean.getPingduoduoUrl())) {
            ToastUtils.showShort("此商品已经下架");
        } else {
            startActivity(new Intent(requireContext(), PingduoduoH5Activity.class).putExtra("url", bean.getPingduoduoUrl()).putExtra("title", "领券购买"));
        }
    }
}
