/*
 * Shows projects for one tag or one category in three tabs (hottest, newest, nearby), with a
 * keyword, tag filters, a distance and a location to narrow them. Filter state lives in fields,
 * and every change ends in doSearch, which replaces a sticky ProjectSearchEvent on EventBus for
 * any subscriber to read. TagDetailPresenter supplies the ad banner. ProjectEditTagsPresenter
 * supplies the filter tags, in tag mode through the chain getCategoriesRet, getTagsByCategory,
 * getTagsByCategoryRet. The device position arrives asynchronously from LocationHelperV2, and a
 * place picked in PlaceChooseActivity overrides it for the rest of the screen's life.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.GetAdsBean;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.event.ProjectSearchEvent;
import com.nordelin.tjmy.mvp.contract.ProjectEditTagsContract;
import com.nordelin.tjmy.mvp.contract.TagDetailContract;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.mvp.model.entity.TagEntity;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.ProjectEditTagsPresenter;
import com.nordelin.tjmy.mvp.presenter.TagDetailPresenter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjmy.ui.fragment.TagDetailCompFragment;
import com.nordelin.tjmy.ui.fragment.TagDetailNearbyFragment;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.NordelinNumberPicker;
import com.nordelin.tjmy.view.FlowLayoutManager;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both View contracts so that its own presenter and the separately created tags
 * presenter can each call back into this screen.
 */
public class TagDetailActivity extends BaseActivity<TagDetailContract.Presenter>
        implements TagDetailContract.View, ProjectEditTagsContract.View {

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.boundary_filter2)
    View boundaryFilter2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)   /* 区域显示 */
    TextView tvAddress;
    @BindView(R.id.tv_distance)   /* 公里数显示 */
    TextView tvDistance;
    @BindView(R.id.iv_ads)
    ImageView ivAds;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.btn_back)
    ImageButton btnBack;   /* 返回按钮 */
    /**
     * The order is fixed by initFragment: index 0 is hottest, 1 is newest and 2 is nearby,
     * matching mTitles and the setCurrentItem calls that use 1 and 2.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    private PopupWindow mFilterSelector;
    private BottomSheetDialog mDistanceSelectDialog;
    private GetAdsBean mGetAdsBean;
    /**
     * Parallel to DISTANCE_VALUE_ARRAY: a picker position indexes both, so position 3 shows "3km"
     * and sends 3000.0 metres.
     */
    private static final String[] DISTANCE_ARRAY = {"不限","1km","2km","3km","5km", "10km"};
    /**
     * Index 0 is null, meaning no distance limit is sent with the search.
     */
    private static final Double[] DISTANCE_VALUE_ARRAY = {null, 1000.0,2000.0,3000.0,5000.0, 10000.0};
    private String[] mTitles = {"最热", "最新", "附近"};
    /**
     * Null in category mode, so mCurrentTag is also null there until filter tags are confirmed.
     */
    private String mOriginTag;
    private CategoryEntity mCategoryEntity;
    private String mCategoryName;
    /**
     * Stays null in tag mode; the title choice relies on that to tell the two modes apart.
     */
    private Integer mCategoryId;
    private boolean mDaihuo;
    private long mSubordinateUid;
    /**
     * The tag value sent with each search: either mOriginTag or the confirmed filter tags joined
     * by commas.
     */
    private String mCurrentTag;
    private String mSearchKeyword = ""; // 当前的搜索关键词
    private Double mDistance; // 距离过滤器提供的参数值
    /**
     * Longitude first, then latitude, separated by a comma.
     */
    private String mRemoteLngLat; // 当前的经纬度
    private AMapLocation mLocation;
    /**
     * Once set, later device fixes no longer replace the displayed place or coordinates.
     */
    private PoiItem mChosenPoi;     // 用户在选点页选择的地点
    /**
     * Backs the filter popup; each entry's isChecked flag holds the popup's unconfirmed state.
     */
    private List<TagEntity> mTagList = new ArrayList<>(); // 标签过滤器列表
    /**
     * Holds only tags applied through the popup's confirm button, in the order they were first
     * confirmed.
     */
    private List<TagEntity> mSelectedTagList = new ArrayList<>(); // 已选标签过滤器列表
    private ProjectEditTagsPresenter mProjectEditTagsPresenter;
    /**
     * Pending picker position, applied only on confirm; cancelling leaves it as last scrolled.
     */
    private int mTempDistancePosition = 0;
    /**
     * Shared by the place chooser and the search suggestions; onActivityResult tells them apart by
     * result code.
     */
    private static final int TAG_DETAIL_REQUEST_CODE = 298;
    /**
     * True while a share is in progress, so onResume can close a loading dialog that the share
     * callbacks never closed.
     */
    private boolean mSharing;

    @Override
    public int gerResId() {
        return R.layout.activity_tagdetail;
    }

    /**
     * Reads the launch extras, starts the ad and tag requests for the chosen mode, then builds the
     * tabs. The distance dialog must exist before the distance button can be tapped, because
     * onClick calls show on it without a null check.
     */
    @Override
    public void initFragment() {
        /* 用于获取 tag 列表*/
        mProjectEditTagsPresenter = new ProjectEditTagsPresenter(this);
        mProjectEditTagsPresenter.getContext(this);
        /* 获取参数 */
        Intent intent = getIntent();
        mDaihuo = intent.getBooleanExtra("daihuo", false);
        // Defaults to -1 when the extra is absent; it is only passed on to LookAround2Activity.
        mSubordinateUid = intent.getLongExtra("subordinateUid", -1);
        mCategoryEntity = intent.getParcelableExtra("category");
        /* 初始化 tag 与 Category */
        if (mCategoryEntity != null) {
            // Category mode: ads and tags are fetched directly by the category id.
            mOriginTag = null;
            mCategoryId = mCategoryEntity.getId();
            mCategoryName = mCategoryEntity.getName();
            // 获取广告
            presenter.getCategoryAds(mCategoryId);
            // 根据 分类ID 获取标签数据
            mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(mCategoryEntity.getId()));
        } else {
            // Tag mode: ads are fetched by tag, and the category list is requested so
            // getCategoriesRet can find a category with the same name.
            mOriginTag = getIntent().getStringExtra("tag");
            presenter.getTagAds(mOriginTag);
            mProjectEditTagsPresenter.getCategories(); // 同名分类的标签作为过滤器
        }

        mCurrentTag = mOriginTag;
        // Category mode shows the category name, tag mode the tag itself.
        tvTitle.setText(mCategoryId == null ? mOriginTag : mCategoryName);
        /* 获取地理位置 */
        getLocation();
        /* 构造 fragment */
        fragmentList.clear();
        // The hottest and newest tabs share one fragment class and differ only by the flag given
        // to setSortord.
        TagDetailCompFragment tagDetailCompFragmentHot = new TagDetailCompFragment();
        tagDetailCompFragmentHot.setSortord(true);
        fragmentList.add(tagDetailCompFragmentHot);
        TagDetailCompFragment tagDetailCompFragmentNew = new TagDetailCompFragment();
        tagDetailCompFragmentNew.setSortord(false);
        fragmentList.add(tagDetailCompFragmentNew);
        TagDetailNearbyFragment tagDetailNearbyFragment = new TagDetailNearbyFragment();
        fragmentList.add(tagDetailNearbyFragment);
        /* vp 绑定 fragment */
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        /* 初始化 top 标签 */
        initPagerSlidingTab();
        // Bound after styling so the tabs are drawn with the configured colours and sizes.
        sliderTabTop.setViewPager(viewPager);
        // Opens on the newest tab at index 1.
        viewPager.setCurrentItem(1); // 默认选中 最新
        /* 初始化距离设置器*/
        initDistanceSelector();
        /* 初始化搜索框 */
        initSearch();
    }

    @Override
    public TagDetailContract.Presenter setPresenter() {
        return new TagDetailPresenter(this);
    }

    /**
     * 获取地理位置
     */
    private void getLocation() {
        // The callback holds only a weak reference, so a late location fix neither keeps a closed
        // activity alive nor updates a finishing one.
        WeakReference<TagDetailActivity> ref = new WeakReference<>(this);
        LocationHelperV2.getInstance().getLocation(true, true,
                true, mLocation -> {
            TagDetailActivity activity = ref.get();
            if (activity == null || activity.isFinishing())
                return;
            // The lambda parameter shadows the field and is the fresh fix. With a chosen place,
            // the fix only seeds mLocation, moved to that place, when none exists yet; no search
            // runs because onActivityResult already ran one.
            if (activity.mChosenPoi != null) {
                // A chosen place takes precedence over the device position.
                if (activity.mLocation == null)
                    activity.mLocation = LocationHelperV2.moveTo(mLocation, activity.mChosenPoi);
                return;
            }
            activity.mLocation = mLocation;
            // Example: a fix at longitude 10.5 and latitude 20.25 gives "10.5,20.25".
            activity.mRemoteLngLat = activity.mLocation.getLongitude() + "," + activity.mLocation.getLatitude();
            activity.setLocationDisp(activity.mLocation.getPoiName());
            // Reissues the search with the current keyword now that coordinates are known.
            activity.doSearch(activity.mSearchKeyword);
        });
    }

    @Override
    public void getError(Throwable t) {
        t.printStackTrace();
        // Shows the error message in a short toast.
        ToastUtils.showShort(t.getMessage());
    }
    @OnClick({R.id.btn_back, R.id.tv_look_around, R.id.tv_filter, R.id.iv_ads, R.id.tv_distance, R.id.ll_location_switch, R.id.tv_filter2, R.id.btn_share})
        public void onClick(View view) {
        // Drops the tap when ToolUtils.isInvalidClick reports it as invalid.
        if (ToolUtils.isInvalidClick())
            return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // 周边热销
            case R.id.tv_look_around:
                // Forwards the same mode, category or tag, and the launch extras, then finishes
                // this screen so it is replaced rather than stacked.
                Intent intent = new Intent(this, LookAround2Activity.class);

                if (mCategoryEntity != null)
                    intent.putExtra("category", mCategoryEntity);
                else
                    intent.putExtra("tag", mOriginTag);

                intent.putExtra("daihuo", mDaihuo);
                intent.putExtra("subordinateUid", mSubordinateUid);
                startActivity(intent);
                finish();
                break;

            // 展开过滤器
            case R.id.tv_filter:
            case R.id.tv_filter2: {
                // Built only on first open, from the contents of mTagList at that time.
                if (mFilterSelector == null)
                    mFilterSelector = newTagsSelector(mTagList);
                tvFilter.setSelected(true);
                // Anchored below the boundary view that belongs to whichever filter button was
                // tapped.
                ToolUtils.showAsDropDown(mFilterSelector, view.getId() == R.id.tv_filter ? boundaryFilter : boundaryFilter2, 0, 0);
            }
            break;

            // 分享
            case R.id.btn_share: {
                // Sharing works only in category mode; in tag mode the tap does nothing.
                if (mCategoryEntity == null)
                    return;
                // The first ad's picture becomes the share and QR image; it stays null when there
                // are no ads.
                String ads = null;
                if (mGetAdsBean != null && mGetAdsBean.getAds() != null && mGetAdsBean.getAds().size() > 0)
                    ads = mGetAdsBean.getAds().get(0).getAdPicUrl();
                // Example: category id 42 gives a URL ending in "/category/42".
                String url = String.format(Locale.CHINA, "https://www.app.example/mobile/category/%d", mCategoryEntity.getId());
                // The invite code query is appended only when the user's menus contain this share
                // permission.
                if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_TAG_DETAIL))
                    url += String.format(Locale.CHINA, "?code=%s", NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                ShareDialog
                        .of(this)
                        .shareInfo(url, ads, mCategoryEntity.getName(), "")
                        .qrCodeInfo(ads, "", mCategoryEntity.getName())
                        .showRecordButton(false)
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The loading dialog can be cancelled, so mSharing is set to let
                                // onResume clean up if no end callback arrives.
                                ToolUtils.showLoadingCanCancel(TagDetailActivity.this); // 分享可取消
                                mSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;

                                if (throwable != null)
                                    ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }
                        })
                        .show();
            }
            break;

            // 广告
            case R.id.iv_ads: {
                // Opens the ad only when the first ad has a non-empty link URL.
                if (mGetAdsBean != null && mGetAdsBean.getAds() != null &&
                        mGetAdsBean.getAds().size() > 0 &&
                        !TextUtils.isEmpty(mGetAdsBean.getAds().get(0).getAdLinkUrl()))
                    startActivity(new Intent(this, PingduoduoH5Activity.class)
                            .putExtra("url", mGetAdsBean.getAds().get(0).getAdLinkUrl())
                            .putExtra("title", ""));
            }
            break;

            // 位置
            case R.id.ll_location_switch:
                // The chosen place comes back through onActivityResult under
                // PLACE_CHOOSE_RESULT_CODE.
                startActivityForResult(new Intent(this, PlaceChooseActivity.class)
                        .putExtra("title", "想逛哪"), TAG_DETAIL_REQUEST_CODE);
                break;

            // 距离
            case R.id.tv_distance:
                // Marks the button selected while the dialog is open; the dialog's dismiss
                // listener clears it.
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
        }
    }

    /**
     * Fields are read at post time, so callers must update mDistance, mCurrentTag or mRemoteLngLat
     * before calling. Offline, the keyword is still stored and shown but no event is posted.
     */
    private void doSearch(String keyword) {
        mSearchKeyword = keyword;
        tvSearch.setText(mSearchKeyword);
        if (ToolUtils.isOpenNetwork(this)){
            // Removing the old sticky event first leaves only the latest parameters for any
            // subscriber.
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);// 移除上次的消息
            EventBus.getDefault().postSticky(new ProjectSearchEvent(mSearchKeyword, mCurrentTag, mCategoryId, mRemoteLngLat, mDistance));
        }else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * 初始化上面导航
     */
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        // Text sizes are converted from sp to pixels, and the padding from dp.
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    /**
     * 搜索相关
     */
    private void initSearch() {

        // Clearing also reruns the search with an empty keyword, not just the text.
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
                doSearch("");
            }
        });

        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims first, so text made only of spaces still hides the delete button.
                if (tvSearch.getText().toString().trim().length() > 0) {
                    //搜索框中有内容了，显示删除按钮
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    //搜索框中没有内容，隐藏删除按钮
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });

        // The keyword comes back through onActivityResult under RESULT_CODE_KEYWORD.
        tvSearch.setOnClickListener(v -> startActivityForResult(new Intent(this, SearchSuggestActivity.class), TAG_DETAIL_REQUEST_CODE));


    }

    /**
     * 初始化距离设置
     */
    private void initDistanceSelector(){

        // Built once per activity and released in onDestroy.
        mDistanceSelectDialog = new BottomSheetDialog(this);
    
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select,null);
        TextView mTvCancel = view.findViewById(R.id.tv_cancel);
        TextView mTvConfirm = view.findViewById(R.id.tv_confirm);
        NordelinNumberPicker numberPicker = view.findViewById(R.id.np_distance);
    
        initNumberPicker(numberPicker);
        mDistanceSelectDialog.setContentView(view);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
                // Example: position 4 gives mDistance 5000.0 and the label "附近5km"; position 0
                // gives null, meaning no limit.
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(mSearchKeyword);
            }
        });

        // Runs on cancel, confirm or an outside tap alike, so the distance button always loses its
        // selected state.
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }
    
    /**
     * 初始化距离设置选取器控件
     */
    private void initNumberPicker(NordelinNumberPicker numberPicker){
        // Stops the wheel at the first and last entries instead of looping.
        numberPicker.setWrapSelectorWheel(false);
        /*设置焦点问题，防止点击软键盘弹出，盖住对话框问题*/
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Six labels for the range 0 to 5 set just below, one label per position.
        numberPicker.setDisplayedValues(DISTANCE_ARRAY);
        // 设置有效数据边界
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(DISTANCE_ARRAY.length - 1);
        // 如果有默认数据，则设置默认数据
        int defaultVal = 0;
        // Looks for the position whose metre value equals mDistance. At creation mDistance is
        // still null, so the picker starts at 0, which matches mTempDistancePosition's initial
        // value.
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    defaultVal = i;
                    break;
                }
            }
        }

        numberPicker.setValue(defaultVal);
        /* 记录选中的位置，确认时再生效 */
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only records the position; the search is unchanged until confirm.
                mTempDistancePosition = newVal;
            }
        });
        numberPicker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        numberPicker.setDividerWidth(ToolUtils.dp2px(this, 1)); // 1 dp
    }

    /**
     * 生成 过滤窗口
     */
    private PopupWindow newTagsSelector(List<TagEntity> list) {
        // A full-screen popup whose dimmed area, view_mark, dismisses it on tap.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerview);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // However the popup closes, the filter button loses its selected state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
            }
        });

        // The adapter shows the same list that the reset and confirm handlers walk.
        PopupTagsSelectorAdapter adapter = new PopupTagsSelectorAdapter(list);
        //流布局驱动
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        mRecyclerView.setAdapter(adapter);

        // Reset only clears the check marks on screen; searches are unaffected until confirm is
        // tapped.
        tvReset.setOnClickListener(v -> {
            for (TagEntity tagEntity : list)
                if (tagEntity.isChecked)
                    tagEntity.isChecked = false;
            adapter.notifyDataSetChanged();
        });

        // Confirm syncs mSelectedTagList with the check marks: newly checked tags are appended
        // once, unchecked ones are removed, and then the tag parameter is rebuilt and the search
        // rerun.
        tvConfirm.setOnClickListener(v -> {
            popupWindow.dismiss();

            for (TagEntity tagEntity : list)
                if (tagEntity.isChecked) {
                    if (!mSelectedTagList.contains(tagEntity))
                        mSelectedTagList.add(tagEntity);
                } else
                    mSelectedTagList.remove(tagEntity);
            // 更新 请求参数
            updateTagsParam();
            // 执行搜索
            doSearch(mSearchKeyword);
        });

        return popupWindow;
    }

    /**
     * 更新 标签请求参数
     */
    private void updateTagsParam() {
        // 更新当前使用的 tag
        if (mSelectedTagList.size() > 0) {
            StringBuilder tagBuilder = new StringBuilder();
            for (int i = 0; i < mSelectedTagList.size(); i++) {
                tagBuilder.append(mSelectedTagList.get(i).name);
                if (mSelectedTagList.size() - i > 1)
                    tagBuilder.append(",");
            }
            mCurrentTag = tagBuilder.toString();
        } else
            mCurrentTag = mOriginTag; // 取搜索标签
    }

    @Override
    public void getCategoriesRet(List<CategoryEntity> categoryEntityList) {
        // Only the first category whose name equals the tag is used. With no match, no tags are
        // requested and the filter button stays hidden.
        for (CategoryEntity category : categoryEntityList)
            if (mOriginTag.equals(category.getName())) {
                mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(category.getId()));
                break;
            }
    }

    @Override
    public void getTagsByCategoryRet(String categoryName, List<String> tagList) {
        // Appends every tag unchecked; a null list adds nothing, but the filter button is shown
        // either way.
        if (tagList != null) {
            for (String tag : tagList)
                mTagList.add(new TagEntity(tag, false));
        }

        tvFilter.setVisibility(View.VISIBLE);
    }


    @Override
    public void setAds(GetAdsBean getAdsBean) {
        // Stored so the share and ad-click handlers can read the first ad later.
        mGetAdsBean = getAdsBean;

        if (getAdsBean.getAds() != null && getAdsBean.getAds().size() > 0)
            GlideUtils.loadImageViewNoCache(getApplicationContext(), getAdsBean.getAds().get(0).getAdPicUrl(), ivAds);
    }

    /**
     * 设置当前地理位置
     */
    private void setLocationDisp(String address) {
        tvAddress.setText(address);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both address-edit and place-choose results are handled the same way: the place is
        // stored, the live location is moved to it, and the nearby search runs.
        if (requestCode == TAG_DETAIL_REQUEST_CODE) { // 搜索后更新 位置 或者 直接搜索
            switch (resultCode) {
                // 更新位置
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                case PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE:
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem != null) {
                        mChosenPoi = poiItem;
                        // If no fix has arrived yet, the later location callback builds mLocation
                        // from mChosenPoi instead.
                        if (mLocation != null) {
                            mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                            mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                            mLocation.setPoiName(poiItem.getTitle());
                        }
                        mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                        setLocationDisp(poiItem.getTitle());
                        doSearch(mSearchKeyword);
                        // Switches to the nearby tab at index 2, the one that depends on the new
                        // coordinates.
                        viewPager.setCurrentItem(2); // 切换到附近列表
                    }
                    break;
                case SearchSuggestActivity.RESULT_CODE_KEYWORD: // 直接搜索
                    // The returned keyword replaces the current one and is searched at once.
                    doSearch(data.getStringExtra("keyword"));
                    break;
            }
        }
    }

    @Override   /* 分享返回后关闭加载框 */
    public void onResume() {
        // Returning from a share app may skip the share callbacks, so the loading dialog is closed
        // here.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Removes the sticky search event so a later subscriber does not receive this screen's
        // filters.
        EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class); // 移除搜索
        // Open popups and dialogs are dismissed before destruction to avoid leaking their windows.
        if (mFilterSelector != null && mFilterSelector.isShowing()) // 退出界面 移除窗口
            mFilterSelector.dismiss();
        mFilterSelector = null;
        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing())
            mDistanceSelectDialog.dismiss();
        mDistanceSelectDialog = null;
        super.onDestroy();
    }

}
