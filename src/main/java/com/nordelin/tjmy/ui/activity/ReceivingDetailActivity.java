/*
 * Shows one receivable project that arrives in the launching Intent under "ReceivingProjectBean",
 * and fills the cover, panorama web view, texts, price and a horizontal tag strip from that bean.
 * initFragment registers the JavaScript bridge and builds the tag adapter before it reads the
 * bean, because initViews loads the page and refreshes that adapter. Reject goes through the
 * presenter, whose rejectReceivingRet callback sets RESULT_CODE_RECEIVING_DETAIL and finishes.
 * Receive opens OrderPaymentActivity for a result and passes the same code back up when payment
 * reports it. The JsCallback methods let the page hide the cover, hand text to doCopyTextFromJs,
 * dial a number or pass a URL to checkUrl.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.LocalJsInterface;
import com.nordelin.tjmy.mvp.contract.ReceivingDetailContract;
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjmy.mvp.presenter.ReceivingDetailPresenter;
import com.nordelin.tjmy.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PanoramaX5WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReceivingDetailActivity extends BaseActivity<ReceivingDetailContract.Presenter> implements ReceivingDetailContract.View, LocalJsInterface.JsCallback {
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tags_recyclerview)
    RecyclerView tagsRecyclerview;
    @BindView(R.id.rl_panorama_container)
    FrameLayout rlPanoramaContainer;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_latest_receive_time)
    TextView tvLatestReceiveTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * initViews refills this same list instance and then notifies the adapter that was built on
     * it, so tag clicks index the strings currently shown.
     */
    private List<String> mTagList = new ArrayList<>();
    private ProjectDetailTagListAdapter mTagListAdapter;
    /**
     * Request code for OrderPaymentActivity; onActivityResult acts only when both this code and
     * RESULT_CODE_RECEIVING_DETAIL match.
     */
    public static final int RECEIVING_DETAIL_REQUEST_CODE = 0x32A;
    /**
     * Set after a successful rejection and after a payment success passed up from
     * OrderPaymentActivity; ReceivingProjectsActivity checks for it to drop the item from its
     * list.
     */
    public static final int RESULT_CODE_RECEIVING_DETAIL = 0x32B;

    /**
     * Stays null if the Intent carries no such extra, which is why initViews and the reject and
     * receive clicks check it first.
     */
    private ReceivingProjectBean mProjectDetailBean;

    private List<ReceivingProjectBean> mProjectList;

    @Override
    public int gerResId() {
        return R.layout.activity_receivingdetail;
    }

    @Override
    public void initFragment() {
        // Order matters: initViews calls notifyDataSetChanged on mTagListAdapter, so the adapter
        // must exist before the bean is shown.
        initWebView();
        initTagListAdapter();

        mProjectDetailBean = getIntent().getParcelableExtra("ReceivingProjectBean");
        initViews();
    }

    @Override
    public ReceivingDetailContract.Presenter setPresenter() {
        return new ReceivingDetailPresenter(this);
    }

    private void initWebView() {
        // Registered before initViews calls loadUrl, so scripts on the panorama page can call back
        // into this activity through the JsCallback methods.
        mWebView.addJavascriptInterface(new LocalJsInterface(this), "LocalJsInterface");   // JavaScript interface object
    }

    private void initTagListAdapter() {
        // The null guard reuses the existing adapter and listener on a repeat call; only the
        // layout manager is rebuilt.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    Intent intent = new Intent(ReceivingDetailActivity.this, TagDetailActivity.class);
                    // position indexes mTagList directly, so TagDetailActivity receives the tag
                    // string under the "tag" key.
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);

        tagsRecyclerview.setLayoutManager(manager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    private void initViews() {
        if (mProjectDetailBean != null) {
            GlideUtils.loadImageView(this, mProjectDetailBean.getCoverUrl(), ivCover);

            mWebView.loadUrl(mProjectDetailBean.getLink());

            tvUsername.setText(mProjectDetailBean.getFromName());
            tvTitle.setText(mProjectDetailBean.getGoodsName());
            // Formats the price to two decimals with Locale.CHINA, so the separator is a dot, e.g.
            // 12.5 is shown as "12.50".
            tvPrice.setText(String.format(Locale.CHINA, "%.2f", mProjectDetailBean.getSellingPrice()));
            tvDeliveryTime.setText(String.format(Locale.CHINA, "发货时间：%s", mProjectDetailBean.getSendTime()));
            tvLatestReceiveTime.setText(String.format(Locale.CHINA, "最迟收货时间：%s", mProjectDetailBean.getExpireTime()));


            // A null or empty description clears the view; otherwise the presenter formats the
            // rich text into tvDescription.
            if (TextUtils.isEmpty(mProjectDetailBean.getGoodsDesc())) {
                tvDescription.setText("");
            } else {
                presenter.setRichText(tvDescription, mProjectDetailBean.getGoodsDesc());
            }
            GlideUtils.loadImageViewASBitmapNoCache(this, mProjectDetailBean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);

            // Null tags leave the list unchanged, which is empty on the first load.
            if (mProjectDetailBean.getTags() != null) {
                mTagList.clear();
                mTagList.addAll(mProjectDetailBean.getTags());
                mTagListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void monitorPasteboard(String url) {
        doCopyTextFromJs(url);
    }

    @Override
    public void onPanoramaLoadFinished() {
        // JavaScript bridge calls can arrive off the main thread, so the view change is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivCover.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void callPhone(String phoneNumber) {
        // A null number from the page is ignored.
        if (phoneNumber != null) {
            ToolUtils.callPhone(this, phoneNumber);
        }
    }

    @Override
    public void callTaobao(String url) {
        checkUrl(url);
    }


    @OnClick({R.id.btn_back, R.id.btn_fullscreen, R.id.tv_reject, R.id.tv_receive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_reject:
                // The bean id is sent as a string; success comes back through rejectReceivingRet.
                if (mProjectDetailBean != null)
                    presenter.rejectReceiving(String.valueOf(mProjectDetailBean.getId()));
                break;
            case R.id.tv_receive:
                if (mProjectDetailBean != null) {
                    Intent intent = new Intent(ReceivingDetailActivity.this, OrderPaymentActivity.class);
                    intent.putExtra("receivingProjectBean", mProjectDetailBean);
                    // The payment screen gets the whole bean, and its outcome returns to
                    // onActivityResult under this request code.
                    startActivityForResult(intent, RECEIVING_DETAIL_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The web view is removed from its parent before it is stopped and destroyed, and the
        // field is then nulled so later code sees no web view.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Clears web storage for all origins, so pages from this screen leave no stored data
        // behind.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }

    @Override
    public void rejectReceivingRet() {
        showMsg("拒收成功");
        // Tells the project list that this item was handled and should be removed.
        setResult(RESULT_CODE_RECEIVING_DETAIL);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /*
         * 接收到 OrderPaymentActivity 传递过来的成功支付消息后，关闭自己的界面， 并向父activity传递 RESULT_CODE_RECEIVING_DETAIL
         * */
        if (requestCode == RECEIVING_DETAIL_REQUEST_CODE && resultCode == RESULT_CODE_RECEIVING_DETAIL) {
            // Passes the payment success one level up, so both this screen and the list react to a
            // single payment.
            setResult(RESULT_CODE_RECEIVING_DETAIL);
            finish();
        }
    }
}
