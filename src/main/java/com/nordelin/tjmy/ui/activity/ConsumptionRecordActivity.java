/*
 * Lists the logged-in user's CDN or OSS consumption records for one calendar month, sixteen per
 * page, with load-more paging and no pull-to-refresh. Every filter change goes through doSearch:
 * the type popup, the month picker, the retry link and the startup call all use it. doSearch
 * stores the month range and type in fields and, when online, resets to page 1 and asks mPresenter
 * for records. Load-more reuses those stored fields with the next page number. The presenter
 * replies through setConsumptionRecords, which uses currPage to decide whether to replace or
 * append to the list shared with the adapter.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.dialog.timedialog.TimePopWindow3;
import com.nordelin.tjmy.mvp.contract.ConsumptionRecordContract;
import com.nordelin.tjmy.mvp.model.entity.ConsumptionRecordBean;
import com.nordelin.tjmy.mvp.presenter.ConsumptionRecordPresenter;
import com.nordelin.tjmy.ui.adapter.ConsumptionRecordsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ConsumptionRecordActivity extends BaseActivity<ConsumptionRecordContract.Presenter>
                        implements ConsumptionRecordContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_emptynotice)
    TextView tvEmptynotice;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.view_boundary)
    View vBoundary;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;

    /**
     * Shared with the adapter: results are added and cleared in place and then notified, so the
     * field is never reassigned.
     */
    private List<ConsumptionRecordBean> mList = new ArrayList<>();
    private ConsumptionRecordsAdapter mAdapter;

    private TimePopWindow3 mTimeSelector;
    private PopupWindow mTypeSelector;
    /**
     * Page size sent with every request; pages are numbered from 1.
     */
    private static final int PAGE_SIZE = 16;
    /**
     * Page last requested. doSearch resets it to 1, load-more increments it before requesting, and
     * setConsumptionRecords reads it to tell a first page from a later one.
     */
    private int currPage = 1;
    /**
     * Formats the month bounds sent to the presenter; seconds are the finest unit, so leftover
     * milliseconds from Calendar.getInstance() never show up.
     */
    private final SimpleDateFormat format =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Current query range and type; doSearch stores them, and load-more, retry and the type popup
     * reuse them.
     */
    private String initialRecord;
    private String endRecord;
    private boolean isOss;
    private ConsumptionRecordPresenter mPresenter;

    @Override
    public void initFragment() {
        // mPresenter is the instance this class queries; it must exist before initTimeRange
        // triggers the first search.
        mPresenter = new ConsumptionRecordPresenter(this);
        mPresenter.getContext(this);
        // Order matters: refreshLayout and mTimeSelector must be set up before initTimeRange,
        // since doSearch calls setNoMoreData and initTimeRange calls mTimeSelector.setDate.
        initRefreshLayout();
        initRecyclerview();
        initTypeSelector();
        initTimeSelector();
        // The first search uses the current month and the OSS type.
        initTimeRange(true);
    }

    @Override
    public ConsumptionRecordContract.Presenter setPresenter() {
        // Returns an instance separate from mPresenter; the record queries in this class all go
        // through mPresenter.
        return new ConsumptionRecordPresenter(this);
    }

    private void initTypeSelector(){
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popup_type_selector, null, false);
        mTypeSelector = new PopupWindow(popupWindow_view);
        mTypeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTypeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With focus and outside touches off, this class dismisses the popup only through the
        // view_mark click, a type choice, or onDestroy.
        mTypeSelector.setFocusable(false);
        mTypeSelector.setOutsideTouchable(false);

        RadioGroup rg_type = popupWindow_view.findViewById(R.id.rg_type);
        popupWindow_view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTypeSelector.dismiss();
            }
        });
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup fires only when the checked id changes, so tapping the current type
                // does nothing and the popup stays open. doSearch stores the type even when
                // offline.
                switch (checkedId){
                    case R.id.rb_cdn:
                        tvType.setText("CDN");
                        doSearch(false,initialRecord,endRecord);
                        break;
                    case R.id.rb_oss:
                        tvType.setText("OSS");
                        doSearch(true,initialRecord,endRecord);
                        break;
                }
                mTypeSelector.dismiss();
            }
        });
        // Clears the highlight that onClick puts on the type header when the popup opens.
        mTypeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvType.setSelected(false);
                ivType.setSelected(false);
            }
        });
    }

    private void initTimeSelector() {
        mTimeSelector = new TimePopWindow3(this);
        mTimeSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mTimeSelector.setBackgroundDrawable(new ColorDrawable(0));//得先setBackgroundDrawable，给一个背景值
        mTimeSelector.setFocusable(false);
        mTimeSelector.setOutsideTouchable(false);
        mTimeSelector.setBirthdayListener(new TimePopWindow3.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                // Month strings are parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException; the month is 1-based here and Calendar's is 0-based.
                calendar.set(Integer.valueOf(year),Integer.valueOf(month)-1,1,0,0,0);
                initialRecord = format.format(calendar.getTime());
                // Day 1 is rolled back by one day; roll wraps within the month without changing
                // month or year, so it lands on the last day. For month "4" the range is the 1st
                // at 00:00:00 to the 30th at 23:59:59; for month "2" it ends on the 28th or 29th.
                calendar.set(Integer.valueOf(year),Integer.valueOf(month)-1,1,23,59,59);
                calendar.roll(Calendar.DATE,-1);
                endRecord = format.format(calendar.getTime());
                // Searches with the type already in effect.
                doSearch(isOss,initialRecord,endRecord);
                tvTime.setText(String.format(Locale.CHINA,"%s年%s月",year,month));
            }

            @Override
            public void onCancel() {
                mTimeSelector.dismiss();
            }
        });
        // Clears the time header highlight set when the picker opens.
        mTimeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTime.setSelected(false);
                ivTime.setSelected(false);
            }
        });

    }

    private void initRefreshLayout(){
        // Only load-more paging is enabled; a fresh first page comes from doSearch.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more cannot start until the list fills the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(ToolUtils.isOpenNetwork(ConsumptionRecordActivity.this)){
                    // currPage is incremented only when online; the matching finishLoadMore(true)
                    // comes in setConsumptionRecords once the page arrives.
                    getRecordsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                }else {
                    // Ends the load-more spinner as failed, leaving currPage unchanged.
                    refreshLayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ToolUtils.isOpenNetwork(ConsumptionRecordActivity.this)){
                    //无网络时搜索失败，一片空白可点击重试，从第一页重新查询
                    doSearch(isOss,initialRecord,endRecord);
                    llWifi.setVisibility(View.GONE);
                    // The records list is made visible again; apart from this, only a non-empty
                    // first page in setConsumptionRecords shows it.
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    /**
     * Chooses the OSS or CDN query from isOss, always using the stored month range;
     * getPersonalInfo() must not return null here, or the call throws before reaching the
     * presenter.
     */
    private void getRecordsByPage(int page){
        if(isOss){
            mPresenter.getOssConsumptionRecords(NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                    initialRecord, endRecord, page, PAGE_SIZE);
        }else {
            mPresenter.getCdnConsumptionRecords(NordelinLoginManager.getInstance().getPersonalInfo().getUid(),
                    initialRecord, endRecord, page, PAGE_SIZE);
        }
    }

    private void initRecyclerview(){
        // The adapter is created once and bound to mList.
        if (mAdapter==null){
            mAdapter = new ConsumptionRecordsAdapter(mList);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The parameter shadows the field. The field changes only inside doSearch. Uses the same
     * month-range computation as the picker callback.
     */
    private void initTimeRange(boolean isOss){
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so the month is shifted to 1-based for display and the
        // picker, then shifted back for set.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        calendar.set(currentYear, currentMonth - 1, 1, 0, 0, 0);
        String initialTime = format.format(calendar.getTime());
        calendar.set(currentYear, currentMonth - 1, 1, 23, 59, 59);
        calendar.roll(Calendar.DATE, -1);
        String endTime = format.format(calendar.getTime());
        // Passes the current year and 1-based month to the picker before the first search.
        mTimeSelector.setDate(currentYear,currentMonth);
        tvTime.setText(String.format(Locale.CHINA,"%s年%s月",currentYear,currentMonth));
        doSearch(isOss,initialTime,endTime);
    }

    /**
     * The filters are always stored. When offline, the page and no-more-data flag keep their old
     * values, and only the network panel is shown.
     */
    private void doSearch(boolean isOss, String initialTime, String endTime){
        initialRecord = initialTime;
        endRecord = endTime;
        this.isOss = isOss;
        if(ToolUtils.isOpenNetwork(this)){
            // Cleared so that a new filter can page again after an earlier query reached its last
            // page.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getRecordsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        }else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setConsumptionRecords(List<ConsumptionRecordBean> dataList, boolean isLastPage) {
        // The flag is only raised here; doSearch lowers it.
        if(isLastPage){
            refreshLayout.setNoMoreData(true);
        }
        // The branch follows currPage at the time of the reply, not the page the request asked
        // for.
        if(currPage > 1){
            refreshLayout.finishLoadMore(true);
            // An empty later page keeps the list and only shows a toast.
            if (dataList == null||dataList.size()==0){
                ToastUtils.showShort("没有数据啦");
            }else {
                int oldSize = mList.size();
                mList.addAll(dataList);
                // Only the new rows are announced: with 16 rows shown and 16 arriving, rows 16 to
                // 31 are inserted.
                mAdapter.notifyItemRangeInserted(oldSize,dataList.size());
            }
        }else {
            mList.clear();
            // A first page replaces the list and scrolls back to the top.
            mRecyclerView.scrollToPosition(0);
            if (dataList!=null){
                mList.addAll(dataList);
            }
            // A null or empty first page shows the empty view; refreshLayout's visibility is left
            // as it was.
            if (dataList!=null&&dataList.size()>0){
                rlEmpty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_instruction, R.id.tv_type, R.id.tv_time})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_instruction:
                // Builds a new instruction dialog on each tap; tv_known closes it, and the window
                // background is made transparent so only the inflated layout shows.
                View instruction_view = LayoutInflater.from(this).inflate(R.layout.dialog_consumptioninstruction,
                        null, false);
                final AlertDialog dialog = new AlertDialog.Builder(this).setView(instruction_view).create();
                instruction_view.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
                dialog.show();
                break;
            case R.id.tv_type:
                // Opens the popup below vBoundary and highlights the header; the popup's dismiss
                // listener clears the highlight.
                ToolUtils.showAsDropDown(mTypeSelector,vBoundary,0,0);
                tvType.setSelected(true);
                ivType.setSelected(true);
                break;
            case R.id.tv_time:
                ToolUtils.showAsDropDown(mTimeSelector,vBoundary,0,0);
                tvTime.setSelected(true);
                ivTime.setSelected(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both popups are dismissed if showing and released before super.onDestroy(), so their
        // windows do not outlive the activity.
        if(mTypeSelector!=null){
            if(mTypeSelector.isShowing()){
                mTypeSelector.dismiss();
            }
            mTypeSelector = null;
        }
        if(mTimeSelector!=null){
            if(mTimeSelector.isShowing()){
                mTimeSelector.dismiss();
            }
            mTimeSelector = null;
        }
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_consumptionrecord;
    }
}
