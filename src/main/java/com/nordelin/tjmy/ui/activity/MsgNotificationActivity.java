/*
 * Shows a paged list of push notification messages, unread ones first and then the read history,
 * and opens a screen that depends on each message's business type. Each request goes to the
 * presenter with the read flag, the page counter currPage and PAGE_SIZE. The presenter answers
 * through setNotificationMsgs or getError, and the activity then appends to or replaces the list
 * the adapter was built with. When the unread list reaches its last page, the activity calls
 * registerReadedStatus once. After that call returns, or straight away if the list is empty, it
 * sets MSG_NOTIFICATION_READED as the activity result. A network check comes before every request
 * and shows the offline panel when it fails.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.MsgNotificationContract;
import com.nordelin.tjmy.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjmy.mvp.model.entity.PushBean;
import com.nordelin.tjmy.mvp.model.entity.ReceivingProjectBean;
import com.nordelin.tjmy.mvp.presenter.MsgNotificationPresenter;
import com.nordelin.tjmy.ui.adapter.NotificationMsgListAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MsgNotificationActivity extends BaseActivity<MsgNotificationContract.Presenter> implements MsgNotificationContract.View, NotificationMsgListAdapter.OnItemClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;


    private NotificationMsgListAdapter mAdapter;
    /**
     * Passed to the adapter at construction; every change made here is followed by a notify call
     * on the adapter.
     */
    private List<PushBean<ExtrasNotification>> mList = new ArrayList<>();
    public static final int PAGE_SIZE = 16;
    /**
     * Page numbers start at 1. The counter is advanced before a load-more request and stepped back
     * in getError.
     */
    private int currPage = 1;
    /**
     * False means unread messages and true means read history. Only ever set to true, either by
     * the more-history button or when the first unread page comes back empty.
     */
    private boolean mGetReadedMsgs = false;
    /**
     * Set once the read status has been registered, or found not needed, so that later last pages
     * skip registerReadedStatus.
     */
    private boolean mHasRegisterReaded = false;
    /**
     * Result code handed to setResult so the caller can tell that notifications were viewed.
     */
    public static final int MSG_NOTIFICATION_READED = 14;
    public static final int MSG_NOTIFICATION_REQUEST_CODE = 3100;

    @Override
    public int gerResId() {
        return R.layout.activity_msgnotification;
    }

    @Override
    public void initFragment() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initRecyclerview();
        initRefreshLayout();

        // Offline at start means nothing is requested until the user taps tvWifi.
        if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
            getNotificationMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MsgNotificationContract.Presenter setPresenter() {
        return new MsgNotificationPresenter(this);
    }

    private void initRecyclerview() {
        if (mAdapter == null) {
            mAdapter = new NotificationMsgListAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is turned off; only the footer load-more pages forward, and it does not
        // trigger while the items do not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
                    // Pre-increment: with page 1 shown, this requests page 2. If that request
                    // fails, getError returns currPage to 1.
                    getNotificationMsgsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // Ends the footer animation as a failure while leaving currPage unchanged, so
                    // the next pull asks for the same page again.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });

        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
                    // Retries the current page without advancing it, and shows the list container
                    // again.
                    getNotificationMsgsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void getNotificationMsgsByPage(int page) {
        // The read flag alone chooses between unread messages and history; the second argument is
        // always null here.
        presenter.getNotificationMsgs(mGetReadedMsgs, null, page, PAGE_SIZE);
    }

    @Override
    public void onItemClick(int position) {
        // Drops rapid repeated taps before any navigation.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        // Routing goes by the bizType string; any type not listed falls to default and does
        // nothing.
        String bizType = mList.get(position).getExtras().getBizType();
        switch (bizType) {
            case "union_promoter_order_product_paid_succeed":
                startActivity(new Intent(MsgNotificationActivity.this, IncomesActivity.class));
                break;
            case "goods_to_recv": // 待收货
                // Turns the message's string extras into a typed ReceivingProjectBean; id, fromUid
                // and sellingPrice must be numeric strings, or Long.valueOf and Double.valueOf
                // throw NumberFormatException.
                Intent intent = new Intent(this, ReceivingDetailActivity.class);
                ExtrasNotification extras = mList.get(position).getExtras();
                ReceivingProjectBean bean = new ReceivingProjectBean();
                bean.setId(Long.valueOf(extras.getId()));
                bean.setFromUid(Long.valueOf(extras.getFromUid()));
                bean.setFromName(extras.getFromName());
                bean.setGoodsName(extras.getGoodsName());
                bean.setGoodsDesc(extras.getDesc());
                bean.setSellingPrice(Double.valueOf(extras.getSellingPrice()));
                bean.setSendTime(extras.getSendTime());
                bean.setExpireTime(extras.getExpireTime());
                bean.setAvatarUrl(extras.getFromAvatarUrl());
                bean.setCoverUrl(extras.getCoverUrl());
                bean.setLink(extras.getLink());
                // Tags arrive as one comma-separated string: "a,b" becomes [a, b], "a" becomes
                // [a], and null or empty leaves the bean's tags unset.
                if (!TextUtils.isEmpty(extras.getTags())) {
                    List<String> tags = new ArrayList<>();
                    if (extras.getTags().contains(",")) {
                        tags.addAll(Arrays.asList(extras.getTags().split(",")));
                    } else {
                        tags.add(extras.getTags());
                    }
                    bean.setTags(tags);
                }
                // The cover size is optional: a null width or height stays null, and otherwise the
                // string is parsed to an Integer.
                bean.setCoverWidth(extras.getCoverWidth() != null ? Integer.valueOf(extras.getCoverWidth()) : null);
                bean.setCoverHeight(extras.getCoverHeight() != null ? Integer.valueOf(extras.getCoverHeight()) : null);

                // The bean travels as an Intent extra, so ReceivingProjectBean has to be
                // Serializable or Parcelable.
                intent.putExtra("ReceivingProjectBean", bean);
                startActivityForResult(intent, MSG_NOTIFICATION_REQUEST_CODE);
                break;
            case "my_shop_works_accessed": // 访客记录
                Intent visitLogIntent = new Intent(MsgNotificationActivity.this, SM_VisitorsLogActivity.class);
                startActivity(visitLogIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMoreHistoryClick() {
        // Switching to history restarts at page 1, so the response takes the replace branch and
        // hides the more-history button.
        mGetReadedMsgs = true;
        currPage = 1;
        if (ToolUtils.isOpenNetwork(MsgNotificationActivity.this)) {
            getNotificationMsgsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNotificationMsgs(List<PushBean<ExtrasNotification>> list, boolean isLastPage) {
        // An empty, final first page of unread messages goes straight on to page 1 of the history
        // without touching the UI. For example, with no unread messages, one request for unread
        // and one for read are made in a row.
        if (1 == currPage && !mGetReadedMsgs && isLastPage && list.size() == 0) {
            mGetReadedMsgs = true;
            getNotificationMsgsByPage(currPage);
            return;
        }

        // Later pages are appended. With 16 items shown and 5 new ones, the range inserted starts
        // at index 16 with a count of 5.
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                int index = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(index, list.size());
            }
        } else {
            if (mGetReadedMsgs) {
                mAdapter.showMoreHistoryButton(false);
            }
            refreshLayout.finishRefresh();
            // Page 1 replaces the list entirely and scrolls back to the top so the new first item
            // is visible.
            mList.clear();
            mRecyclerView.scrollToPosition(0);
            mList.addAll(list);

            // The empty view is only switched in history mode; an empty unread first page that is
            // also the last has already been redirected above.
            if (mGetReadedMsgs) {
                if (null != list && list.size() > 0) {
                    rlEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    rlEmpty.setVisibility(View.VISIBLE);
                }
            }

            mAdapter.notifyDataSetChanged();
        }
        // The last page stops further load-more. In unread mode it also shows the more-history
        // button and, once only, registers the read status; an empty list skips the server call
        // but still marks the status done and sets the result.
        if (isLastPage) {
            refreshLayout.setNoMoreData(true);
            if (!mGetReadedMsgs) {
                mAdapter.showMoreHistoryButton(true);
                if (!mHasRegisterReaded) {
                    if (mList.size() > 0) {
                        presenter.registerReadedStatus();
                    } else {
                        setHasRegisterReaded();
                    }
                }
            }
        }
    }

    @Override
    public void getError(Throwable error) {
        // Steps back over the page that failed so the next load-more asks for it again; page 1 is
        // never stepped below.
        if (currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void registerReadedStatusRet(boolean success) {
        // The success flag is not looked at: the status counts as handled and the result is set
        // either way.
        setHasRegisterReaded();
    }

    private void setHasRegisterReaded() {
        mHasRegisterReaded = true;
        // Sets only a result code with no data Intent; the caller must check for this value.
        setResult(MSG_NOTIFICATION_READED);
    }
}
