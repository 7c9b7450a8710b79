/*
 * Lists AdCostRecordBean groups for one model over a chosen day or month, with a date picker popup
 * and an optional ad-position filter popup. initFragment reads the intent extras, turns the date
 * type into start and end time strings, builds the popups and the list, and fetches only when the
 * network is up. Every fetch goes through getRecords, which sends mModelUid, mStartTime, mEndTime
 * and mPositionId to the presenter. The presenter answers through getAdCostWorkRecordRet, which
 * filters off the main thread and then refreshes the expandable list. Both popups change these
 * shared query fields before refetching, and onDestroy cancels result work still pending.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.AdCostRecordBean;
import com.nordelin.tjmy.dialog.timedialog.TimePopWindow3;
import com.nordelin.tjmy.mvp.contract.AdCostRecordsContract;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.AdCostRecordsPresenter;
import com.nordelin.tjmy.ui.adapter.AdCostRecordsAdapter;
import com.nordelin.tjmy.ui.adapter.AdPositionFilterAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 广告位上机列表Activity
 */
public class AdCostRecordsActivity extends BaseActivity<AdCostRecordsContract.Presenter>
        implements AdCostRecordsContract.View {
    public static final int PAGE_SIZE = 16;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    /*******************************************************************************************************************
     * UI
     ******************************************************************************************************************/
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.listView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.view_boundary)
    View vBoundary;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;
    private TimePopWindow3 mTimeSelector;   //时间选择弹窗
    private PopupWindow mPositionSelector;   //广告位选择弹窗
    private AdCostRecordsAdapter mAdapter;       //记录适配器
    private AdPositionFilterAdapter mAdPositionFilterAdapter;   //广告位筛选适配器
    /**
     * True when the picker and the label work in whole days, false when they work in whole months;
     * it is set by initTimeParam and read again in the time picker callback.
     */
    private boolean mIsShowDay;
    private ArrayList<AdCostRecordBean> mList = new ArrayList<>();       //上机数据
    private long mModelUid;
    private String mEndTime;
    /**
     * A null value means no position filter: the header row of the position popup sets it back to
     * null and shows "全部位置".
     */
    private Long mPositionId; //广告位Id
    /**
     * Start and end strings are built with this pattern, so a day query runs from "yyyy-MM-dd
     * 00:00:00" to "yyyy-MM-dd 23:59:59" of the same day; milliseconds never reach the string.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA); //格式化时间
    private String mStartTime;
    private int mInitYear;  //年份选择器显示的默认年份
    private int mInitMonth; //月份选择器显示的默认月份
    private int mInitDay; //日期选择器显示的默认日
    private ArrayList<AdPositionBean> mPositionList = new ArrayList<>();
    /**
     * Holds the background filtering subscription of each result so onDestroy can cancel work that
     * would otherwise touch views after the screen is gone.
     */
    private CompositeSubscription CompositeSubscription = new CompositeSubscription();

    /**
     * 启动{@link AdCostRecordsActivity}
     *
     * @param context  上下文
     * @param modelUid 机型UUID
     * @param dateType 日期类型
     */
    public static void startActivity(Context context, long modelUid, int dateType, ArrayList<AdPositionBean> positions) {
        // A null context makes this do nothing. The three extras are read back in initFragment
        // under the same keys.
        if (context != null)
            context.startActivity(new Intent(context, AdCostRecordsActivity.class)
                    .putExtra("modelUid", modelUid)
                    .putExtra("dateType", dateType)
                    .putExtra("positions", positions));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adcostrecords;
    }

    @Override
    public AdCostRecordsContract.Presenter setPresenter() {
        return new AdCostRecordsPresenter(this);
    }

    @Override
    public void initFragment() {
        // A missing modelUid extra falls back to -1, which is then sent as is to the presenter.
        mModelUid = getIntent().getLongExtra("modelUid", -1);
        mPositionList = getIntent().getParcelableArrayListExtra("positions");
        // This must run before initTimeSelector, because the picker is built from mIsShowDay and
        // the mInitYear/mInitMonth/mInitDay values set here. A missing dateType counts as 0
        // (today).
        initTimeParam(getIntent().getIntExtra("dateType", 0));
        // With no positions, mPositionSelector stays null, and onClick then ignores taps on
        // tv_position.
        if (mPositionList != null && mPositionList.size() > 0) {
            initPositionSelector();
        }
        initView();
        initListView();
        initTimeSelector();
        // When offline, no request is sent and the retry bar is shown; tapping tvWifi retries (see
        // initView).
        if (ToolUtils.isOpenNetwork(this)) {
            getRecords();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化时间参数
     *
     * @param dateType 0-今天；1-昨天；2-本月；3-上月
     */
    private void initTimeParam(int dateType) {
        // Each case sets the start to midnight of the first day of the range and leaves the
        // calendar on the last day of the range; the shared code below then moves that last day to
        // 23:59:59 to make the end. A dateType outside 0..3 matches no case: mStartTime stays
        // null, the init fields stay 0, and the end becomes today 23:59:59.
        Calendar calendar = Calendar.getInstance(); //实例化日历类
        switch (dateType) {
            case 0: //今天
                mIsShowDay = true;
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mInitYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added to get the month number shown to the
                // user and given to the picker.
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                break;
            case 1: //昨天
                mIsShowDay = true;
                // Going back one day through add crosses month and year borders, so the first day
                // of a month gives the last day of the month before.
                calendar.add(Calendar.DATE, -1);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mInitYear = calendar.get(Calendar.YEAR);
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                break;
            case 2: //本月
                mIsShowDay = false;
                calendar.set(Calendar.DAY_OF_MONTH, 1); //设置该月的1号为开始时间
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mInitYear = calendar.get(Calendar.YEAR);
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                // roll changes only the day field and wraps inside the month, so day 1 rolled by
                // -1 becomes the month's last day, for example 30 in a 30-day month, while month
                // and year stay put.
                calendar.roll(Calendar.DAY_OF_MONTH, -1);   //该月最后一天为结束时间
                break;
            case 3: //上月
                mIsShowDay = false;
                // add moves back one month and also changes the year when the current month is the
                // first one.
                calendar.add(Calendar.MONTH, -1);   //上月
                calendar.set(Calendar.DAY_OF_MONTH, 1); //设置该月的1号为开始时间
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                mInitYear = calendar.get(Calendar.YEAR);
                mInitMonth = calendar.get(Calendar.MONTH) + 1;
                mInitDay = calendar.get(Calendar.DAY_OF_MONTH);
                mStartTime = mFormatter.format(calendar.getTime());
                calendar.roll(Calendar.DAY_OF_MONTH, -1);   //该月最后一天为结束时间
                break;
        }
        // Runs for every case and reuses the calendar left on the range's last day, so the end is
        // that day at 23:59:59.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        mEndTime = mFormatter.format(calendar.getTime());
        // A day range shows "年月日"; a month range shows only year and month.
        if (mIsShowDay) {
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月%s日", mInitYear, mInitMonth, mInitDay));
        } else {
            tvTime.setText(String.format(Locale.CHINA, "%s年%s月", mInitYear, mInitMonth));
        }
    }

    private void initView() {
        // The position label and arrow stay visible only when the user's menu list holds the
        // RECORDS_POSITION permission; a null list hides them.
        List<Integer> menus = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        if (menus != null && menus.contains(UIPermissions.SPACE_MGT.AD_WALLET.RECORDS_POSITION)) {
            tvPosition.setVisibility(View.VISIBLE);
            ivPosition.setVisibility(View.VISIBLE);
        } else {
            tvPosition.setVisibility(View.GONE);
            ivPosition.setVisibility(View.GONE);
        }

        // The retry bar sends a request only when the network is back; otherwise it shows a toast
        // and stays visible.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(AdCostRecordsActivity.this)) {
                    getRecords();
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    //region 时间选择
    private void initTimeSelector() {
        // Built in day or month mode from mIsShowDay, and opened on the initial date set in
        // initTimeParam.
        mTimeSelector = new TimePopWindow3(this, mIsShowDay);
        mTimeSelector.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mTimeSelector.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        ColorDrawable backgroundDrawable = new ColorDrawable(0);
        mTimeSelector.setBackgroundDrawable(backgroundDrawable);
        mTimeSelector.setDate(mInitYear, mInitMonth, mInitDay);
        // Not focusable and not closed by outside taps, so the popup closes only through onCancel,
        // a second tap on tv_time, or a programmatic dismiss.
        mTimeSelector.setFocusable(false);
        mTimeSelector.setOutsideTouchable(false);
        // The picker returns year, month and day as strings; Integer.valueOf expects digits and
        // throws on anything else.
        mTimeSelector.setBirthdayListener(new TimePopWindow3.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                Calendar calendar = Calendar.getInstance();
                if (mIsShowDay) {
                    //开始时间
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 0, 0, 0);
                    // Calendar.set takes a month counted from 0, so a picked month "3" is passed
                    // as 2.
                    mStartTime = mFormatter.format(calendar.getTime());
                    //结束时间
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 23, 59, 59);
                    mEndTime = mFormatter.format(calendar.getTime());

                    tvTime.setText(String.format(Locale.CHINA, "%s年%s月%s日", year, month, day));
                } else {
                    //开始时间
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 0, 0, 0);
                    mStartTime = mFormatter.format(calendar.getTime());
                    //结束时间
                    calendar.set(Integer.valueOf(year), Integer.valueOf(month) - 1, 1, 23, 59, 59);
                    // The end is first put on day 1 at 23:59:59 and then rolled back one day,
                    // which wraps to the last day of the same month at 23:59:59.
                    calendar.roll(Calendar.DAY_OF_MONTH, -1);       //该月最后一天为结束时间
                    mEndTime = mFormatter.format(calendar.getTime());

                    tvTime.setText(String.format(Locale.CHINA, "%s年%s月", year, month));
                }
                // doSearch stores the new range again and fetches only when online; offline it
                // shows the retry bar while still keeping the new range in the fields set above.
                doSearch(mStartTime, mEndTime);
            }

            @Override
            public void onCancel() {
                mTimeSelector.dismiss();
            }
        });
        // Clears the selected state that onClick puts on the label and the arrow when the popup
        // opens, whatever way it closes.
        mTimeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTime.setSelected(false);
                ivTime.setSelected(false);
            }
        });
    }
    //endregion

    /**
     * 初始化广告位选择
     **/
    private void initPositionSelector() {
        // Called only when mPositionList has items. The popup is kept in mPositionSelector and
        // shown below vBoundary by onClick.
        View rootView = LayoutInflater.from(this).inflate(R.layout.popup_ad_cost_records_position, null);
        PopupWindow popup = new PopupWindow(rootView);
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Focusable and outside-touchable, so taps outside close this popup instead of reaching
        // the screen below.
        popup.setFocusable(true);     //拦截点击事件
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPosition.setSelected(false);
                ivPosition.setSelected(false);
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.rv_position);

        // view_mark acts as a tap target that closes the popup without changing the filter.
        rootView.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // The filter adapter is built once over mPositionList, so the list positions it reports
        // are indexes into that same list.
        if (mAdPositionFilterAdapter == null) {
            mAdPositionFilterAdapter = new AdPositionFilterAdapter(mPositionList);
            mAdPositionFilterAdapter.setOnItemClickListener(new AdPositionFilterAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Picking a row sets the filter and the label, closes the popup and refetches
                    // with the current time range.
                    mPositionId = mPositionList.get(position).getId();
                    tvPosition.setText(mPositionList.get(position).getName());
                    popup.dismiss();
                    //筛选数据
                    getRecords();
                }

                @Override
                public void onHeaderClick() {
                    mPositionId = null;
                    tvPosition.setText("全部位置");
                    popup.dismiss();
                    //筛选数据
                    getRecords();
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdPositionFilterAdapter);

        // Stored only after setup, so onClick sees null until this method has run.
        mPositionSelector = popup;
    }

    private void doSearch(String startTime, String endTime) {
        if (ToolUtils.isOpenNetwork(this)) {
            this.mStartTime = startTime;
            this.mEndTime = endTime;
            getRecords();
            llWifi.setVisibility(View.GONE);
        } else {
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void getRecords() {
        // A loading dialog that the user can cancel opens before each request.
        ToolUtils.showLoadingCanCancel(this);
        presenter.getAdCostWorkRecord(mModelUid, mStartTime, mEndTime, mPositionId);
    }

    /*******************************************************************************************************************
     * 列表部分
     ******************************************************************************************************************/
    private void initListView() {
        // The adapter is built once on mList; results later change mList in place, not by
        // replacing the list.
        if (mAdapter == null) {
            mAdapter = new AdCostRecordsAdapter(mList);
        }
        mExpandableListView.setAdapter(mAdapter);
    }

    /**
     * 得到广告位上下机记录返回值
     *
     * @param data {@link AdCostRecordBean}
     */
    @Override
    public void getAdCostWorkRecordRet(List<AdCostRecordBean> data) {
        // The filtering runs on an io thread and its result is delivered on the main thread,
        // because the views may only be touched there. Groups whose getList() is null or empty are
        // dropped, so a group with no rows never shows up.
        CompositeSubscription.add(Observable.<List<AdCostRecordBean>>create(subscriber -> {
            List<AdCostRecordBean> filtered = new ArrayList<>();
            for (AdCostRecordBean bean : data) {
                if (bean.getList() != null && bean.getList().size() > 0) {
                    filtered.add(bean);
                }
            }
            subscriber.onNext(filtered);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(filtered -> {
            // The list is cleared and refilled in place so the adapter, built on mList, sees the
            // new rows when notifyDataSetChanged runs.
            mList.clear();
            mList.addAll(filtered);
            // The empty view shows when no group is left after filtering, even if the server
            // returned groups.
            rlEmpty.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
            // Every group is expanded after each refresh, so all rows are visible at once.
            for (int i = 0; i < mList.size(); i++) {
                mExpandableListView.expandGroup(i);
            }
        }));
    }

    @OnClick({R.id.btn_back, R.id.tv_time, R.id.tv_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_time:
                // A tap on tv_time toggles the popup; the selected state is set here on show and
                // cleared by the dismiss listener.
                if (mTimeSelector.isShowing()) {
                    mTimeSelector.dismiss();
                } else {
                    ToolUtils.showAsDropDown(mTimeSelector, vBoundary, 0, 0);
                    tvTime.setSelected(true);
                    ivTime.setSelected(true);
                }
                break;
            case R.id.tv_position:
                // No popup exists when the intent had no positions, so the tap is ignored.
                if (mPositionSelector == null) return;
                if (mPositionSelector.isShowing()) {
                    mPositionSelector.dismiss();
                } else {
                    ToolUtils.showAsDropDown(mPositionSelector, vBoundary, 0, 0);
                    tvPosition.setSelected(true);
                    ivPosition.setSelected(true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // clear cancels pending filtering work so no result reaches views after destroy. The field
        // is then set to null, so nothing can be added to it after this.
        if (CompositeSubscription != null) {
            CompositeSubscription.clear();
            CompositeSubscription = null;
        }
        super.onDestroy();
    }
}
