/*
 * Shows a paged visitor log with pull-to-refresh for page 1, automatic load-more for later pages,
 * and a subscribe line that links to a mini program. Both paths call the presenter's
 * getVisitorsLog with PAGE_SIZE. Results come back through getVisitorsLogRet, which replaces the
 * list for page 1, appends for other pages and records the next page number. getError only clears
 * the loading indicators and leaves nextPage as it was, so the next load-more asks for the same
 * page again.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.VisitorBean;
import com.nordelin.tjmy.mvp.contract.SM_VisitorsLogContract;
import com.nordelin.tjmy.mvp.presenter.SM_VisitorsLogPresenter;
import com.nordelin.tjmy.ui.adapter.SM_VisitorsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;

import java.util.List;

public class SM_VisitorsLogActivity extends BaseActivity<SM_VisitorsLogContract.Presenter> implements SM_VisitorsLogContract.View {
    /**
     * Rows requested per page for both first-page and next-page calls.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    private SM_VisitorsAdapter adapter;
    /**
     * The page that load-more will request next; getVisitorsLogRet sets it to the answered page
     * plus one.
     */
    private int nextPage = 1;

    @Override
    public void initFragment() {
        ((TextView) findViewById(R.id.tv_title)).setText("谁看过我");
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackPressed());

        initRecyclerView();
        initSubscribe();

        // Without a network the full-screen loading view is hidden at once and no request is made.
        if (ToolUtils.checkNetwork(this))
            getFirstPage();
        else rlLoading.setVisibility(View.GONE);
    }

    @Override
    public SM_VisitorsLogContract.Presenter setPresenter() {
        return new SM_VisitorsLogPresenter(this);
    }

    /**
     * Builds "默认订阅通知：" followed by a tappable "去开启" in its own colour. The tap opens the mini
     * program at the visitors register page.
     */
    private void initSubscribe() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("默认订阅通知：");
        SpannableString action = new SpannableString("去开启");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ToolUtils.gotoMiniprogram(
                        SM_VisitorsLogActivity.this,
                        "MINI_PROGRAM_ID",
                        "pages/register/visitors");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The superclass applies the default link styling first, and the colour set next
                // overrides only its colour.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF2767E8"));
            }
        };
        // The span covers the whole action text, 0 to length; the exclusive flags keep text added
        // at either edge out of the span.
        action.setSpan(clickableSpan, 0, action.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(action);
        tvSubscribe.setText(stringBuilder);
        // Without a link movement method the TextView would not pass taps to the ClickableSpan.
        tvSubscribe.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initRecyclerView() {
        adapter = new SM_VisitorsAdapter();

        // Returns true only when a next-page request was actually sent; with no network it returns
        // false and nothing is requested.
        recyclerView.setAutoLoadDataListener(() -> {
            if (ToolUtils.checkNetwork(SM_VisitorsLogActivity.this)) {
                getNextPage();
                return true;
            }
            return false;
        });

        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeColors(Color.parseColor("#FFFA432A"));
        // When offline the spinner is stopped at once, because no reply will come to stop it.
        refreshLayout.setOnRefreshListener(() -> {
            if (ToolUtils.checkNetwork(SM_VisitorsLogActivity.this))
                getFirstPage();
            else refreshLayout.setRefreshing(false);
        });
    }

    private void getNextPage() {
        presenter.getVisitorsLog(null, nextPage, PAGE_SIZE);
    }

    private void getFirstPage() {
        // Blocks load-more while page 1 is loading; getVisitorsLogRet then sets the flag from
        // isEnd.
        recyclerView.setNoMoreData(true);
        presenter.getVisitorsLog(null, 1, PAGE_SIZE);
    }

    @Override
    public void getVisitorsLogRet(int page, List<VisitorBean> items, boolean isEnd) {
        rlLoading.setVisibility(View.GONE);
        recyclerView.finishAutoLoadMore();
        recyclerView.setNoMoreData(isEnd);
        // A reply for page 2 sets nextPage to 3; a refresh reply for page 1 resets it to 2.
        nextPage = (page + 1);

        // Page 1 replaces all items, stops the refresh spinner and scrolls to the top; any other
        // page is appended to the end.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            adapter.scrollToTop();
        } else adapter.append(items);
    }

    @Override
    public void getError(Throwable throwable) {
        // Every indicator is cleared on failure, so neither the loading view nor a spinner stays
        // on screen.
        rlLoading.setVisibility(View.GONE);
        recyclerView.finishAutoLoadMore();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public int gerResId() {
        // This layout must hold the four ids bound by the view binding.
        return R.layout.activity_sm_visitorslog;
    }


}
