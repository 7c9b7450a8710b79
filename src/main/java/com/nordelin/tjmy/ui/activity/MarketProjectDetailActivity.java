/*
 * Shows one market project, received as the Parcelable extra "ProjectMarketBean". The screen shows
 * its cover image, a panorama page in a web view, the owner, title, price, rich-text description
 * and a horizontal tag list. A JavaScript bridge on the web view calls back into this activity to
 * copy text, place calls, open links and hide the cover once the panorama has loaded. Buying
 * starts OrderPaymentActivity for a result. When payment succeeds, this screen passes its own
 * result code back to its caller and finishes.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.LocalJsInterface;
import com.nordelin.tjmy.bean.callback.ProjectMarketBean;
import com.nordelin.tjmy.mvp.contract.MarketProjectDetailContract;
import com.nordelin.tjmy.mvp.presenter.MarketProjectDetailPresenter;
import com.nordelin.tjmy.ui.adapter.ProjectDetailTagListAdapter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PanoramaX5WebView;

import java.util.ArrayList;
import java.util.List;

public class MarketProjectDetailActivity extends BaseActivity<MarketProjectDetailContract.Presenter> implements MarketProjectDetailContract.View, LocalJsInterface.JsCallback {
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
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * The adapter is built on this same list, so tags are updated by clearing and refilling it in
     * place rather than by replacing it.
     */
    private List<String> mTagList = new ArrayList<>();
    private ProjectDetailTagListAdapter mTagListAdapter;
    /**
     * Null when the launching Intent lacks the extra; every use below checks for that.
     */
    private ProjectMarketBean mProjectDetailBean;

    /**
     * Request code for the purchase flow started from the buy button; onActivityResult matches on
     * it.
     */
    public static final int MARKET_PROJECT_DETAIL_REQUEST_CODE = 8010;
    /**
     * Returned to this activity's caller only after OrderPaymentActivity reports a successful
     * payment.
     */
    public static final int RESULT_CODE_MARKET_PROJECT_DETAIL = 8011;

    @Override
    public void initFragment() {
        // Order matters: the bridge must be registered before initViews calls loadUrl, and the
        // adapter must exist before initViews calls notifyDataSetChanged.
        initWebView();
        initTagListAdapter();
        Intent intent = getIntent();
        mProjectDetailBean = intent.getParcelableExtra("ProjectMarketBean");
        initViews();
    }

    @Override
    public MarketProjectDetailContract.Presenter setPresenter() {
        return new MarketProjectDetailPresenter(this);
    }

    private void initWebView() {
        // The page's scripts reach the bridge through the global name "LocalJsInterface".
        mWebView.addJavascriptInterface(new LocalJsInterface(this), "LocalJsInterface");
    }

    private void initTagListAdapter() {
        // The adapter and its click listener are created once, but the layout manager and adapter
        // are attached to the RecyclerView on every call.
        if (mTagListAdapter == null) {
            mTagListAdapter = new ProjectDetailTagListAdapter(mTagList);
            mTagListAdapter.setOnItemClickListener(new ProjectDetailTagListAdapter.OnItemClickListener() {
                @Override
                public void onTagsItemClick(int position) {
                    Intent intent = new Intent(MarketProjectDetailActivity.this, TagDetailActivity.class);
                    // position indexes mTagList, which is the list the adapter displays, so the
                    // tapped tag text is passed on as the "tag" extra.
                    intent.putExtra("tag", mTagList.get(position));
                    startActivity(intent);
                }
            });
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagsRecyclerview.setLayoutManager(mLinearLayoutManager);
        tagsRecyclerview.setAdapter(mTagListAdapter);
    }

    private void initViews() {
        if (mProjectDetailBean != null) {
            GlideUtils.loadImageView(this, mProjectDetailBean.getCoverUrl(), ivCover);
            mWebView.loadUrl(mProjectDetailBean.getLink());
            tvUsername.setText(mProjectDetailBean.getOwner());
            tvTitle.setText(mProjectDetailBean.getModelName());
            tvPrice.setText(mProjectDetailBean.getPriceTag());
            // A null or empty description clears the field; otherwise the presenter renders it as
            // rich text into the TextView.
            if (TextUtils.isEmpty(mProjectDetailBean.getDesc())) {
                tvDescription.setText("");
            } else {
                presenter.setRichText(tvDescription, mProjectDetailBean.getDesc());
            }
            // The default user icon is passed twice, as the placeholder and as the error image.
            GlideUtils.loadImageViewASBitmapNoCache(this, mProjectDetailBean.getAvatarUrl(), ivUserIcon, R.mipmap.icon_user, R.mipmap.icon_user);
            // When the bean has no tags, the list keeps its current contents, which are empty on
            // first display.
            if (mProjectDetailBean.getTags() != null) {
                mTagList.clear();
                mTagList.addAll(mProjectDetailBean.getTags());
                mTagListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_marketprojectdetail;
    }

    @OnClick({R.id.btn_back, R.id.tv_username, R.id.iv_user_icon, R.id.tv_buy})
    public void onClick(View view) {
        // Returns early when ToolUtils.isInvalidClick rejects the tap.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_username:
            // Falls through, so tapping either the username or the avatar opens the owner's
            // homepage.
            case R.id.iv_user_icon:
                if (mProjectDetailBean != null) {
                    PersonalHomepageActivity.gotoHomepage(this, mProjectDetailBean.getOwnerUid());
                }
                break;
            case R.id.tv_buy:
                if (mProjectDetailBean != null) {
                    Intent intent = new Intent(this, OrderPaymentActivity.class);
                    intent.putExtra("ProjectMarketBean", mProjectDetailBean);
                    startActivityForResult(intent, MARKET_PROJECT_DETAIL_REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void monitorPasteboard(String content) {
        doCopyTextFromJs(content);
    }

    //全景监听
    @Override
    public void onPanoramaLoadFinished() {
        // The bridge may call back off the UI thread, so hiding the cover is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivCover.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void callPhone(String phoneNum) {
        // A null number from the page is ignored.
        if (phoneNum != null)
            ToolUtils.callPhone(this, phoneNum);
    }

    @Override
    public void callTaobao(String url) {
        checkUrl(url);
    }

    @Override
    public void onDestroy() {
        // Tear-down order: detach the web view from its parent first, then stop it, disable
        // scripts, clear it and destroy it. Nulling the field afterwards keeps later code from
        // using the destroyed view.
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
        // Clears all Web Storage data that android.webkit keeps for the app, not only data from
        // this page.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment screen's success code on this request finishes the screen; any other
        // result, such as backing out of payment, leaves the detail page open.
        if (requestCode == MARKET_PROJECT_DETAIL_REQUEST_CODE && resultCode == OrderPaymentActivity.ORDER_PAYMENT_RESULT_CODE) {
            setResult(RESULT_CODE_MARKET_PROJECT_DETAIL);
            finish();
        }
    }
}
