/*
 * Shows one limited-time commodity, requested by the "id" long extra through the presenter.
 * getMerchandiseDetailRet fills the title, sold and stock counts, merchant, prices and notes, plus
 * an HTML detail and a paged image gallery with dot indicators. At most one of four states is then
 * made visible: sold out (also used for expired), not started, a last-day countdown, or the buy
 * button. The choice depends on stock and on the start and end times compared with the device
 * clock. Images inside the detail HTML are fetched on an io thread, and the rendered text is set
 * on the main thread.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.MerchandiseDetailBean;
import com.nordelin.tjmy.mvp.contract.MerchandiseDetailContract;
import com.nordelin.tjmy.mvp.model.entity.UrlBean;
import com.nordelin.tjmy.mvp.presenter.MerchandiseDetailPresenter;
import com.nordelin.tjmy.ui.adapter.MerchandisePicsAdapter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 限时购商品详情
 */

public class MerchandiseDetailActivity extends BaseActivity<MerchandiseDetailContract.Presenter> implements MerchandiseDetailContract.View {

    /**
     * 毫秒/天
     */
    private static final long MILLISECONDS_OF_DAY = 24 * 60 * 60 * 1000L;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.vp_images)
    ViewPager vpImages;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.boundary_mark)
    View boundaryMark;
    @BindView(R.id.mark)
    View mark;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_discounted_price)
    TextView tvDiscountedPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_discount_desc)
    TextView tvDiscountedDesc;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ll_not_start)
    LinearLayout llNotStart;
    @BindView(R.id.tv_not_start)
    TextView tvNotStart;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * 商品id
     */
    private long mCommodityId;
    private CountDownTimer mCountDownTimer;
    private MerchandisePicsAdapter mAdapter;
    /**
     * The adapter is built on this list, so new pictures are loaded by clearing and refilling it
     * in place.
     */
    private List<UrlBean> mList = new ArrayList<>();


    @Override
    public void initFragment() {
        // The adapter must exist before initNavigator, which registers its observer on mAdapter.
        initAdapter();
        initNavigator();
        // Defaults to -1 when the extra is missing, and the request is still sent with that id.
        mCommodityId = getIntent().getLongExtra("id", -1);
        ToolUtils.showLoadingCanCancel(this);
        presenter.getMerchandiseDetail(mCommodityId);
    }

    @Override
    public MerchandiseDetailContract.Presenter setPresenter() {
        return new MerchandiseDetailPresenter(this);
    }

    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new MerchandisePicsAdapter(mList);
        }
        vpImages.setAdapter(mAdapter);
    }

    /**
     * 初始化导航器
     */
    private void initNavigator() {
        // Each dot is a square indicatorDiameter wide, with half of that as margin on each side.
        // For example, if dp2px returns 10, each dot is 10x10 px with 5 px margins, so it takes 20
        // px of the row.
        final int indicatorDiameter = ToolUtils.dp2px(this, 5);
        // Runs on every notifyDataSetChanged. It rebuilds the row from scratch, with one dot per
        // page, and selects the dot of the current page.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llNavigator.removeAllViews();
                int size = mAdapter.getCount();
                for (int i = 0; i < size; i++) {
                    ImageView indicator = new ImageView(llNavigator.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorDiameter, indicatorDiameter);
                    layoutParams.setMarginStart(indicatorDiameter / 2);
                    layoutParams.setMarginEnd(indicatorDiameter / 2);
                    indicator.setLayoutParams(layoutParams);
                    indicator.setImageResource(R.drawable.selector_circle_red_grey);
                    llNavigator.addView(indicator);
                    indicator.setSelected(vpImages.getCurrentItem() == i);
                }
            }
        });
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly the dot at the new position is selected and all others are deselected.
                for (int i = 0; i < llNavigator.getChildCount(); i++) {
                    llNavigator.getChildAt(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_merchandisedetail;
    }

    @OnClick({2131230880, 2131232434, 2131231296, 2131231511, 2131232277})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        // Only R.id.btn_back has a case; a click on any other bound id does nothing after the
        // validity check.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getMerchandiseDetailRet(MerchandiseDetailBean bean) {
        // Both counts must be non-empty strings. Otherwise a message is shown and none of the
        // views change, so the screen keeps whatever it showed before.
        if (TextUtils.isEmpty(bean.getStockQuantity()) || TextUtils.isEmpty(bean.getSoldQuantity())) {
            showMsg("商品数量信息错误");
            return;
        }

        //设置数据
        tvTitle.setText(bean.getTitle());
        // For example, sold "12" and stock "3" give "已售 12·仅剩 3".
        tvInventory.setText(String.format(Locale.CHINA, "已售 %s·仅剩 %s", bean.getSoldQuantity(), bean.getStockQuantity()));
        tvUsername.setText(bean.getMerchantName());
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getMerchantAvatarUrl(), ivAvatar);
        tvDiscountedPrice.setText(bean.getDiscountedPrice());
        tvDiscountedDesc.setText(bean.getDiscountRateDesc());
        tvOriginalPrice.setText(bean.getOriginalPrice());
        tvNotes.setText(bean.getNotes());
        showDetail(bean.getDetail());

        //设置图片列表
        llNotStart.setVisibility(View.GONE);
        llCountDown.setVisibility(View.GONE);
        tvSoldOut.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);
        mList.clear();
        if (bean.getPics() != null) {
            mList.addAll(bean.getPics());
        }
        mAdapter.notifyDataSetChanged();

        //跟时间逻辑有关
        if (Integer.valueOf(bean.getStockQuantity()) <= 0) { //库存为零，显示已抢光
            tvSoldOut.setVisibility(View.VISIBLE);
            return;
        }

        // Both times must match "yyyy-MM-dd HH:mm:ss" and are read in the device's default time
        // zone; an empty or unparseable value gives null.
        Date startDate = parseStringToDate(bean.getStartTime());
        Date endDate = parseStringToDate(bean.getEndTime());
        if (startDate == null || endDate == null) {
            showMsg("商品时间信息错误");
            return;
        }

        Date now = Calendar.getInstance().getTime();
        // Expiry is checked before the start time, so a sale whose end has passed shows sold out
        // even if its start lies in the future. For example, an end two hours away gives 7,200,000
        // ms, which is at most 86,400,000, so a started sale shows the countdown; an end three
        // days away shows the buy button.
        long remainMillis = endDate.getTime() - now.getTime();
        if (remainMillis <= 0) {
            //过期了
            tvSoldOut.setVisibility(View.VISIBLE); //用已抢光表示已过期
        } else if (now.before(startDate)) {
            //未到开抢时间
            llNotStart.setVisibility(View.VISIBLE);
        } else if (remainMillis <= MILLISECONDS_OF_DAY) { //距离结束时间还没一天
            llCountDown.setVisibility(View.VISIBLE);
        } else {
            tvBuy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 商品详情是发布时存的HTML，其中的图片在io线程用Glide取到后随文字显示，宽于文字区的按宽缩放
     */
    private void showDetail(String html) {
        // Old text is cleared first so it does not show while the new detail loads; empty HTML
        // leaves the field blank.
        tvDetail.setText("");
        if (TextUtils.isEmpty(html)) return;
        Context context = SealsApplication.getInstance().getApplicationContext();
        // Html.fromHtml calls the image getter once for each img tag while it parses. Running this
        // on the io scheduler lets the Glide load block without stalling the UI.
        Observable.fromCallable(() -> Html.fromHtml(html, source -> {
            Drawable drawable = GlideUtils.loadImageToDrawable(context, source);
            // The text area width is read from the view on the io thread. If it is zero, for
            // example before layout, no scaling happens. For example, with a 600 px text area, a
            // 1200x800 image gets bounds of 600x400.
            int width = tvDetail.getWidth() - tvDetail.getPaddingLeft() - tvDetail.getPaddingRight();
            if (drawable != null && width > 0 && drawable.getIntrinsicWidth() > width) {
                drawable.setBounds(0, 0, width, drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth());
            }
            return drawable;
        }, null)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tvDetail::setText, e -> tvDetail.setText(Html.fromHtml(html)));
    }

    /**
     * Returns null for an empty string or when parsing fails; the failure is only logged.
     */
    public Date parseStringToDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            Log.e(getClass().getSimpleName(), "时间解析失败：" + dateStr);
        }
        return date;
    }

    /**
     * Instance field initializers run at construction, so this is ready before any method that
     * uses it, even though it is declared last.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

}
