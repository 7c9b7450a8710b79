/*
 * Variant of ProductDetailFragmentTb that reports PLATFORM_JD, so the detail request and the share
 * screen use platform 3. It also replaces the buy parameters and opens the returned link in
 * JDH5Activity.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;

import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.ui.activity.JDH5Activity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * 京东商品详情，extra：productId
 */
public class ProductDetailFragmentJD extends ProductDetailFragmentTb {

    public static ProductDetailFragmentJD newInstance() {
        return new ProductDetailFragmentJD();
    }

    @Override
    protected int getPlatform() {
        return PLATFORM_JD;
    }

    @Override
    protected HashMap<String, String> getBuyParams() {
        // Unlike the base version, couponPrice is not sent; only productId and a fixed type of "2"
        // go to presenter.getBuyUrl.
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("type", "2");
        return params;
    }

    @Override
    public void setShareContent(ProductShareBean bean) {
        // Only a null bean or a url of exactly "0" shows the off-shelf toast; any other value is
        // passed as the "url" extra to JDH5Activity with a fixed title.
        if (bean == null || "0".equals(bean.getJingdongUrl())) {
            ToastUtils.showShort("此商品已经下架");
        } else {
            startActivity(new Intent(requireContext(), JDH5Activity.class).putExtra("url", bean.getJingdongUrl()).putExtra("title", "领券购买"));
        }
    }
}
