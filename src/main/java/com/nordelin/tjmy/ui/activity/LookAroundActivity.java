/*
 * Shows a paged list of nearby items fetched through a presenter, filtered by a location, a
 * distance, a category and feature tags. initFragment reads the category and location from the
 * intent, sets up the list and the distance dialog, starts the first search and asks for the
 * category's tags. Each filter change stores its value in a field and calls doSearch, which
 * restarts at page 1, while load-more raises currPage. setHouseProjects either replaces or appends
 * results depending on currPage, and getError steps the page back after a failed load-more. The
 * tag result builds the filter popup, and it only does so once.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.LookAroundBean;
import com.nordelin.tjmy.mvp.contract.LookAroundContract;
import com.nordelin.tjmy.mvp.model.entity.TagEntity;
import com.nordelin.tjmy.mvp.presenter.LookAroundPresenter;
import com.nordelin.tjmy.ui.adapter.LookAroundAdapter;
import com.nordelin.tjmy.ui.adapter.PopupHSTagsSelectorAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.NordelinNumberPicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LookAroundActivity extends BaseActivity<LookAroundContract.Presenter> implements LookAroundContract.View, LookAroundAdapter.OnItemClickListener {
    @BindView(R.id.boundary_filter)
    View boundaryFilter;

    private LookAroundAdapter mAdapter;
    /**
     * The list handed to the adapter; this class changes it in place and then notifies the adapter
     * of each change.
     */
    private ArrayList<LookAroundBean> mList = new ArrayList<>();
    public final static int PAGE_SIZE = 10;
    /**
     * This is a 1-based page index. Page 1 replaces the list in setHouseProjects and any higher
     * page appends to it.
     */
    private int currPage = 1;
    private AMapLocation mLocation;

    /**
     * Holds "longitude,latitude" with longitude first, and stays null when no location was passed
     * in and none has been chosen yet.
     */
    private String mRemoteLngLat;

    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * This array and the one below are parallel, so index i gives both the label and the distance
     * in metres. For example, "3km" sits at index 3 with 3000.0. Index 0 pairs the no-limit label
     * with null.
     */
    private static final String[] DISTANCE_ARRAY = new String[]{"不限", "1km", "2km", "3km", "5km", "10km"};
    private static final Double[] DISTANCE_VALUE_ARRAY = new Double[]{null, 1000d, 2000d, 3000d, 5000d, 10000d};
    /**
     * The picker position while the dialog is open; it is copied into mDistance only when the user
     * confirms.
     */
    private int mTempDistancePosition = 0;
    /**
     * A null value means no distance limit is sent with the search.
     */
    private Double mDistance;
    /**
     * Read from the intent, and it becomes -1 when the extra is absent.
     */
    private Integer mCategoryId;
    private PopupWindow mFilterSelector;
    private List<TagEntity> mFeatureList = new ArrayList<>();
    /**
     * Holds the comma-joined names of the checked tags. It is set only by the popup's confirm, and
     * it is an empty string when nothing was checked.
     */
    private String mFeatures;
    private static final int HOUSE_SEARCH_RENTING_REQUEST_CODE = 23;// 想逛哪requestcode
    private PoiItem mPoiItem;// 选择的地址POI
    /**
     * Set when the first tag result arrives; later results are then ignored.
     */
    private boolean mIsCategoryTagsGot;
    /**
     * Set when the filter is tapped before the tags have arrived, so the popup opens as soon as
     * they do.
     */
    private boolean mIsGetCategoryTagsRetried;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.rl_empty)
    LinearLayout rlEmpty;

    public static void startActivity(Context context, Integer categoryId, AMapLocation mLocation) {
        context.startActivity(new Intent(context, LookAroundActivity.class)
                .putExtra("location", mLocation)
                .putExtra("categoryId", categoryId));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_lookaround;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        initRefreshLayout();
        initRecyclerview();
        // getIntExtra yields -1 when no categoryId extra was put.
        mCategoryId = getIntent().getIntExtra("categoryId",-1);
        mLocation = getIntent().getParcelableExtra("location");
        if (mLocation != null) {
            // For example, longitude 116.4 and latitude 39.9 give "116.4,39.9".
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            tvAddress.setText(mLocation.getPoiName());
        }
        // The dialog must exist before any tap on the distance view, because onClick shows it
        // without a null check.
        initDistanceSelector();
        doSearch();
        // The tags are requested up front so the filter popup usually exists by the first tap;
        // without a category this sends "-1".
        presenter.getTagsByCategory(String.valueOf(mCategoryId));
    }

    @Override
    public LookAroundContract.Presenter setPresenter() {
        return new LookAroundPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.ll_location_switch, R.id.tv_distance, R.id.tv_filter})
    public void onClick(View view) {
        // Every handled click first passes ToolUtils.isInvalidClick, so repeated taps are dropped.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_location_switch:
                startActivityForResult(new Intent(this, PlaceChooseActivity.class).
                        putExtra("title", "想逛哪"), HOUSE_SEARCH_RENTING_REQUEST_CODE);
                break;
            case R.id.tv_distance:
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
            case R.id.tv_filter:
                // mFilterSelector only exists once the tags have arrived, so until then a tap
                // re-requests them and lets getTagsByCategoryRet open the popup.
                if (!mIsCategoryTagsGot) { // 如果tags还没拿到
                    mIsGetCategoryTagsRetried = true;
                    ToolUtils.showLodaing(this);
                    presenter.getTagsByCategory(String.valueOf(mCategoryId));
                } else {
                    // When the tags are present, a tap toggles the popup. Opening it also
                    // highlights the filter label in bold.
                    if (mFilterSelector.isShowing()) {
                        mFilterSelector.dismiss();
                    } else {
                        tvFilter.setSelected(true);
                        tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        ToolUtils.showAsDropDown(mFilterSelector, boundaryFilter, 0, 0);
                    }
                }
                break;
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off and only load-more is used; the list is not paged while its
        // content is shorter than the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (ToolUtils.isOpenNetwork(LookAroundActivity.this)) {
                    // The page is raised before the request is sent; if the request fails,
                    // getError lowers it again.
                    getProjectsByPage(++currPage);
                    llWifi.setVisibility(View.GONE);
                } else {
                    // When offline, the load-more is finished as failed without touching currPage.
                    refreshlayout.finishLoadMore(false);
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolUtils.isOpenNetwork(LookAroundActivity.this)) {
                    // Retries the current page without resetting it, so after a failed first load
                    // this requests page 1 again.
                    getProjectsByPage(currPage);
                    llWifi.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    private void doSearch() {
        if (ToolUtils.isOpenNetwork(this)) {
            // Clears any earlier no-more-data state and goes back to page 1, so the result
            // replaces the list rather than appending to it.
            refreshLayout.setNoMoreData(false);
            currPage = 1;
            getProjectsByPage(currPage);
            llWifi.setVisibility(View.GONE);
        } else {
            // When offline, the retry panel is shown and the current list is left as it is.
            llWifi.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerview() {
        //实例化Adapter
        if (mAdapter == null) {
            mAdapter = new LookAroundAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getProjectsByPage(int page) {
        // Every page is requested with the current filter fields, so load-more continues the same
        // query until a filter changes and doSearch restarts it.
        presenter.searchLookAroundItems(null, mRemoteLngLat,
                mDistance,
                mCategoryId,
                mFeatures,
                null,
                page, PAGE_SIZE);
    }

    @Override
    public void setHouseProjects(long count, List<LookAroundBean> list, boolean noMoreData) {
        // This only ever sets the no-more-data flag; doSearch is what clears it.
        if (noMoreData) refreshLayout.setNoMoreData(true);
        if (currPage > 1) {
            refreshLayout.finishLoadMore(true);
            if (list == null || list.size() == 0) {
                ToastUtils.showShort("没有数据啦");
            } else {
                // Appended rows are announced as a range. For example, 10 new items after 10
                // existing ones are inserted at positions 10 to 19.
                int index = mList.size();
                mList.addAll(list);
                mAdapter.notifyItemRangeInserted(index, list.size());
            }
        } else {
            // On page 1 the list is replaced, the empty view shows when there are no results, and
            // the view scrolls back to the top.
            mList.clear();
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                rlEmpty.setVisibility(View.GONE);
            } else {
                rlEmpty.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
            if (mList.size() > 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        }
    }

    @Override
    public void getError(Throwable error) {
        // The page is stepped back only when a load-more was running. For example, a failed
        // request for page 3 returns currPage to 2, so the next load-more asks for page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && currPage > 1) currPage--;
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getTagsByCategoryRet(String categoryId, List<String> tags) {
        if (mIsCategoryTagsGot) return;// 只拿一次
        mIsCategoryTagsGot = true;
        // Each tag starts unchecked; its checked state is later read back through the isChecked
        // flag of these same entries.
        for (String tag : tags) {
            mFeatureList.add(new TagEntity(tag, false));
        }
        initFilterSelector();
        // The popup opens only when the user had tapped the filter before the tags arrived.
        if (mIsGetCategoryTagsRetried) { // 点击了标签筛选，才显示
            mIsGetCategoryTagsRetried = false;
            tvFilter.setSelected(true);
            tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ToolUtils.showAsDropDown(mFilterSelector, boundaryFilter, 0, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ToolUtils.isInvalidClick()) return;
        // A null view means the whole row was tapped; otherwise the view's id picks the child
        // action. The position always indexes mList.
        if (view == null) {// 点击列表，跳转到详情
            Intent intent = new Intent(LookAroundActivity.this, ProjectDetailActivity.class);
            intent.putExtra("modelUid", mList.get(position).getUid());
            startActivity(intent);
        } else {// view按钮事件
            switch (view.getId()) {
                case R.id.ll_base_info:// 打开个人主页
                    PersonalHomepageActivity.gotoHomepage(this, mList.get(position).getOwnerUid());
                    break;
                case R.id.ll_bottom_bar:// 打开导航
                    NavigationActivity.gotoActivity(this, mList.get(position).getLongitude(),mList.get(position).getLatitude(),
                            mList.get(position).getPoiName(),mList.get(position).getAddress());
                    break;
            }
        }
    }

    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        NordelinNumberPicker mNumberPicker = view.findViewById(R.id.np_distance);
        initNumberPicker(mNumberPicker);
        mDistanceSelectDialog.setContentView(view);
        // Cancel leaves mDistance unchanged. The dismiss listener below resets the label's
        // selected state for cancel, confirm or an outside tap alike.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDistanceSelectDialog.dismiss();
                // For example, position 2 gives mDistance 2000.0 and the label "附近2km", and the
                // search then restarts at page 1.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch();
            }
        });
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                tvDistance.setSelected(false);
            }
        });
    }

    private void initNumberPicker(NordelinNumberPicker picker) {
        // With wrapping off, the wheel stops at both ends of the six labels.
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//载入不获焦
        picker.setDisplayedValues(DISTANCE_ARRAY);
        picker.setMinValue(0);
        picker.setMaxValue(DISTANCE_ARRAY.length - 1);// 0~5
        int selectedIndex = 0;
        // This preselects the entry that matches mDistance. The loop never matches index 0,
        // because equals(null) is false, and that leaves index 0 as the default.
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    selectedIndex = i;
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    break;
                }
            }
        }
        picker.setValue(selectedIndex);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTempDistancePosition = newVal;
            }
        });
        picker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        picker.setDividerWidth(ToolUtils.dp2px(LookAroundActivity.this, 1.0F));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 6465: result code returned by PlaceChooseActivity with the chosen POI
        if (requestCode == HOUSE_SEARCH_RENTING_REQUEST_CODE && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
            // Only the picker's own request and result codes reach this branch. A missing POI
            // leaves the location and the list unchanged.
            mPoiItem = data.getParcelableExtra("poiItem");
            if (mPoiItem != null) {
                // The chosen POI replaces the starting location, with longitude first as before,
                // and the search restarts at page 1.
                mRemoteLngLat = mPoiItem.getLatLonPoint().getLongitude() + "," + mPoiItem.getLatLonPoint().getLatitude();
                tvAddress.setText(mPoiItem.getTitle());
                doSearch();
            }
        }
    }

    private void initFilterSelector() {
        // The popup fills the screen; a tap on the backdrop view view_mark dismisses it.
        View popupWidow = LayoutInflater.from(this).inflate(R.layout.popup_look_around_filter, null);
        final PopupWindow filterSelector = new PopupWindow(popupWidow);
        filterSelector.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        filterSelector.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        filterSelector.setFocusable(true);
        filterSelector.setOutsideTouchable(true);
        RecyclerView rvFeatureTag = popupWidow.findViewById(R.id.rv_feature);
        TextView tvConfirm = popupWidow.findViewById(R.id.tv_confirm);
        TextView tvReset = popupWidow.findViewById(R.id.tv_reset);
        View view = popupWidow.findViewById(R.id.view_mark);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterSelector.dismiss();
            }
        });
        // The filter label stays highlighted after closing only while some tags are applied.
        filterSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(mFeatures)) {
                    tvFilter.setSelected(false);
                    tvFilter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        });
        initTagsRecyclerView(rvFeatureTag, mFeatureList);
        tvConfirm.setOnClickListener(v -> {
            // mFeatures is set before dismiss so the dismiss listener sees the new value when it
            // decides on the label's highlight.
            mFeatures = makeParamFormList(mFeatureList, null);
            filterSelector.dismiss();
            doSearch();
        });
        // Reset only unchecks the tags in the adapter. mFeatures and the search stay the same
        // until confirm is pressed.
        tvReset.setOnClickListener(v -> resetTagsSelector(rvFeatureTag));
        mFilterSelector = filterSelector;

    }

    /**
     * 初始化特色tags列表
     */
    private void initTagsRecyclerView(RecyclerView recyclerView, List<TagEntity> datas) {
        // The tags are shown in a four-column grid, and the adapter works on the same list that
        // makeParamFormList reads.
        PopupHSTagsSelectorAdapter adapter = new PopupHSTagsSelectorAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Joins the checked entries with commas. For example, with A, B and C where A and C are
     * checked, this gives "A,C". With nameArr {"x","y","z"} it gives "x,z", and an index past the
     * end of nameArr is skipped. An empty list, or one with nothing checked, gives "".
     */
    private String makeParamFormList(List<TagEntity> list, String[] nameArr) {
        if (list.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked) {
                    if (stringBuilder.length() > 0)
                        stringBuilder.append(",");
                    if (nameArr == null) {// 没传对应name的数组就，就从list里面get
                        stringBuilder.append(list.get(i).name);
                    } else {
                        if (nameArr.length > i)
                            stringBuilder.append(nameArr[i]);
                    }
                }
            }
            return stringBuilder.toString();
        }
        return "";
    }

    private void resetTagsSelector(RecyclerView recyclerView) {
        PopupHSTagsSelectorAdapter mTFAdapter = (PopupHSTagsSelectorAdapter) recyclerView.getAdapter();
        if (mTFAdapter != null) {
            mTFAdapter.reset();
        }
    }

    @Override
    public void onDestroy() {
        // The popup and the dialog are dismissed before super.onDestroy so that no window stays
        // attached to the destroyed activity.
        if (mFilterSelector != null && mFilterSelector.isShowing()) {
            mFilterSelector.dismiss();
        }
        mFilterSelector = null;
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }
}
