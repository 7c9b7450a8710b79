/*
 * Pages through a product's images in a ViewPager. Each UrlBean gets one centre-cropped ImageView,
 * created when the pager asks for that page and removed when the pager destroys it.
 * instantiateItem returns the page view itself as the key object, which is why isViewFromObject
 * compares by identity.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordelin.tjmy.mvp.model.entity.UrlBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 商品详情顶部的图片轮播
 */
public class MerchandisePicsAdapter extends PagerAdapter {
    private List<UrlBean> mList;

    public MerchandisePicsAdapter(List<UrlBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImageViewASBitmap(container.getContext(), mList.get(position).getUrl(), imageView);
        // The view must be attached to the container here, because the pager only shows views its
        // adapter has added.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据刷新后重建全部页面
        return POSITION_NONE;
    }
}
