/*
 * Shows one received ad-promotion task and its mini-program QR code. initFragment reads the task
 * id and optional pickup coordinates and asks the presenter for details.
 * getAdPromotionTaskDetailRet fills the views and, while budget remains, asks for the QR code,
 * which getWxMiniProgramCodeRet decodes from Base64 into mQrCodeBitmap. Pull-to-refresh and the
 * network retry button rerun the detail request. mQrCodeBitmap is shared by the UI callbacks, the
 * IO-thread save in saveQrCode and onDestroy, and every access locks on the activity.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.AdPromotionTaskBean;
import com.nordelin.tjmy.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjmy.mvp.contract.AdPromotionTaskDetailContract;
import com.nordelin.tjmy.mvp.presenter.AdPromotionTaskDetailPresenter;
import com.nordelin.tjmy.utils.ImageUtil;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdPromotionTaskDetailActivity extends BaseActivity<AdPromotionTaskDetailContract.Presenter> implements AdPromotionTaskDetailContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_click_price)
    TextView tvClickPrice;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_budget_surplus_num)
    TextView tvBudgetSurplusNum;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.boundary_range)
    View boundaryRange;
    @BindView(R.id.ll_range)
    LinearLayout llRange;

    /**
     * Boxed Doubles let null mean "no pickup location" when the request is sent.
     */
    private Double mLongitude, mLatitude;
    /**
     * Becomes -1 when the intent carries no "recvId" extra.
     */
    private long mRecvId;
    private AdPromotionTaskBean mAdPromotionTaskBean;
    private Bitmap mQrCodeBitmap;

    @Override
    public void initFragment() {
        // 任务id
        mRecvId = getIntent().getLongExtra("recvId", -1);
        // 领取坐标
        mLongitude = getIntent().getDoubleExtra("lng", 0);
        mLatitude = getIntent().getDoubleExtra("lat", 0);
        // A zero in either coordinate discards both. For example, lng 116.4 with lat 0 sends null,
        // null.
        if (mLongitude == 0 || mLatitude == 0) {
            mLatitude = null;
            mLongitude = null;
        }

        initRefreshLayout();

        // Without a network, only the retry panel is shown; tapping tvWifi later starts the fetch.
        if (ToolUtils.isOpenNetwork(this)) {
            llWifi.setVisibility(View.GONE);
            // 显示loading
            ToolUtils.showLoadingCanCancel(this);
            getDetail();
        } else {
            // 显示wifi
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AdPromotionTaskDetailContract.Presenter setPresenter() {
        return new AdPromotionTaskDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_region, R.id.tv_save})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_region:
                // mAdPromotionTaskBean stays null until the first detail result arrives, so taps
                // before then do nothing.
                if (mAdPromotionTaskBean == null) return;
                NavigationActivity.gotoActivity(this,
                        mAdPromotionTaskBean.getLongitude(),
                        mAdPromotionTaskBean.getLatitude(),
                        mAdPromotionTaskBean.getPoiName(), mAdPromotionTaskBean.getAddress());
                break;
            case R.id.tv_save:
                if (mAdPromotionTaskBean == null) return;
                saveQrCode();
                break;
            default:
                break;
        }
    }

    private void saveQrCode() {
        // Both the success and the error handler close this dialog with cancelDialog2.
        ToolUtils.showLodaing(this);
        Observable.create(subscriber -> {
            String directoryPath = Environment.getExternalStorageDirectory() + File.separator + "ExampleApp" + File.separator + "Share" + File.separator;
            // A millisecond timestamp makes each save a new file, shareImage_<millis>.jpg, instead
            // of overwriting an earlier one.
            String filename = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
            boolean saved = false;
            // Uses the same lock as getWxMiniProgramCodeRet and onDestroy, so the bitmap cannot be
            // recycled or replaced while it is being written.
            synchronized (AdPromotionTaskDetailActivity.this) {
                if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
                    // saved is true only when saveImage returns non-null. A missing or already
                    // recycled bitmap leaves it false, and the user sees "保存失败".
                    saved = ImageUtil.saveImage(mQrCodeBitmap, directoryPath, filename) != null;
                }
            }
            subscriber.onNext(saved);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    ToolUtils.cancelDialog2();
                    showMsg(Boolean.TRUE.equals(aBoolean) ? "保存成功" : "保存失败");
                }, throwable -> {
                    ToolUtils.cancelDialog2();
                    showMsg(throwable.getMessage());
                });
    }

    private void getDetail() {
        // Null coordinates are passed through as they are when no location was supplied.
        presenter.getAdPromotionTaskDetail(mRecvId, mLongitude, mLatitude);
    }

    private void initRefreshLayout() {
        // 禁止加载更多
        refreshLayout.setEnableLoadMore(false);
        // 开启下拉刷新
        refreshLayout.setEnableRefresh(true);
        // 加载完成后滚动内容
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // 禁止内容不满一页时开启上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // When offline, finishRefresh(false) stops the spinner as a failed refresh. When online,
        // the spinner is stopped by finishRefresh() in getAdPromotionTaskDetailRet.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(AdPromotionTaskDetailActivity.this)) {
                    llWifi.setVisibility(View.GONE);
                    getDetail();
                } else {
                    refreshLayout.finishRefresh(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        // Retries like pull-to-refresh but shows no loading dialog, unlike the first load in
        // initFragment.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(AdPromotionTaskDetailActivity.this)) {
                    llWifi.setVisibility(View.GONE);
                    getDetail();
                } else {
                    ToastUtils.showShort("网络连接超时");
                }

            }
        });
    }

    @Override
    public void getAdPromotionTaskDetailRet(AdPromotionTaskBean bean) {
        // Also called after the first load from initFragment, when no refresh is running.
        refreshLayout.finishRefresh();

        mAdPromotionTaskBean = bean;

        tvTitle.setText(bean.getTaskName());
        tvClickPrice.setText(String.format(Locale.CHINA, "%s元", bean.getCharge()));
        tvBudgetSurplusNum.setText(String.format(Locale.CHINA, "%d次", bean.getLimitSurplus()));
        tvPosition.setText(bean.getPositionName());
        tvRegion.setText(String.format(Locale.CHINA, "%s（%s）", bean.getPoiName(), bean.getAddress()));
        // An empty radius hides the range row and its divider. Otherwise the value is treated as
        // metres and shown in km with two decimals, e.g. "1500" → "1.50km".
        if (TextUtils.isEmpty(bean.getRadius())) {
            boundaryRange.setVisibility(View.GONE);
            llRange.setVisibility(View.GONE);
        } else {
            boundaryRange.setVisibility(View.VISIBLE);
            llRange.setVisibility(View.VISIBLE);
            tvRange.setText(String.format(Locale.CHINA, "%.2fkm", Double.valueOf(bean.getRadius()) / 1000));
        }
        // A missing accumulated fee is shown as "0.00元".
        tvIncome.setText(String.format(Locale.CHINA, "%s元", TextUtils.isEmpty(bean.getAccumulatedReturnFee()) ? "0.00" : bean.getAccumulatedReturnFee()));

        // 预算剩余次数为0显示已结束
        if (bean.getLimitSurplus() != 0) {
            // Any non-zero remaining count, negative values included, shows the QR area and
            // requests a new code.
            tvEnd.setVisibility(View.GONE);
            llQrCode.setVisibility(View.VISIBLE);
            // loading
            ToolUtils.showLoadingCanCancel(this);
            // 获取小程序二维码
            presenter.getWxMiniProgramCode(bean.getCategoryId(), bean.getPositionId(), bean.getRecvId());
        } else {
            tvEnd.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean bean) {
        // A null buffer keeps whatever bitmap is already shown.
        if (bean.getBufferInBase64() != null) {
            // The previous bitmap is recycled before it is replaced, under the lock, so an ongoing
            // save never reads a recycled bitmap.
            synchronized (this) {
                if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
                    mQrCodeBitmap.recycle();
                }
                byte[] decode = Base64.decode(bean.getBufferInBase64(), Base64.DEFAULT);
                // decodeByteArray returns null for undecodable data. The image is then cleared,
                // and a later save reports failure.
                mQrCodeBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                ivQrCode.setImageBitmap(mQrCodeBitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Recycles under the lock. A save that runs afterwards sees isRecycled() and reports
        // failure instead of writing.
        synchronized (this) {
            if (mQrCodeBitmap != null && !mQrCodeBitmap.isRecycled()) {
                mQrCodeBitmap.recycle();
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adpromotiontaskdetail;
    }
}
