/*
 * Shows a three-tab list of items for one category or one tag, and lets the user narrow it by
 * keyword, sub-tags, distance and location. initFragment reads the entry extras, asks the
 * presenters for ads and filter tags, starts a location fix, and builds the three
 * LookAroundFragment pages. Search state lives in this activity's fields and is handed to the
 * pages only through doSearch, which posts a sticky ProjectSearchEvent. The location callback, the
 * distance dialog, the tag popup and the results from the search and place screens all update
 * those fields and then call doSearch. The location fix must arrive, or a place must be chosen,
 * before any search is posted on entry.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.nordelin.tjmy.mvp.presenter.ProjectEditTagsPresenter;
import com.nordelin.tjmy.mvp.presenter.TagDetailPresenter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjmy.ui.fragment.LookAroundFragment;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义的搜索activity
 */

public class LookAround2Activity extends BaseActivity<TagDetailContract.Presenter>
        implements TagDetailContract.View, ProjectEditTagsContract.View {

    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.iv_ads)
    ImageView ivAds;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.boundary_filter2)
    View boundaryFilter2;

    /**
     * Holds the three pages in tab order; index 2 is the "normal" page, which onActivityResult
     * selects after a place is chosen.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles line up by index with the sort types hottest, newest and normal given to the pages in
     * initFragment.
     */
    private String[] mTitles = {"最热", "最新", "附近"};
    private String mSearchKeyword = "";
    /**
     * Sent as the tag in every search: either mOriginTag or the comma-joined selected filter tags
     * built by updateTagsParam.
     */
    private String mCurrentTag;         // 当前的分类标签
    /**
     * Stays null when the screen is opened with a tag instead of a category; the title and the
     * search event rely on that.
     */
    private Integer mCategoryId;
    private String mCategoryName;       // 分类的名称（界面显示用）
    private HomeVpAdapter mHomeVpAdapter;
    private String mOriginTag;          // 传入的标签，用于按标签搜索的情况
    private CategoryEntity mCategoryEntity; // 传入的分类，用于按分类搜索的情况

    /**
     * Set from the device fix, or derived from it and mChosenPoi; iv_map_search refuses to open
     * until it is non-null.
     */
    private AMapLocation mLocation;
    /**
     * 搜索标签列表
     */
    private List<TagEntity> mTagList = new ArrayList<>();
    /**
     * 可复用的TagsSelector
     */
    private PopupWindow mTagsSelector;
    private ProjectEditTagsPresenter mProjectEditTagsPresenter;
    private List<TagEntity> mSelectedTagList = new ArrayList<>();
    private boolean mSharing;

    /**
     * Null means no limit; otherwise a value from DISTANCE_VALUE_ARRAY.
     */
    private Double mDistance;       // 搜索距离，米
    private static final String[] DISTANCE_ARRAY = new String[]{"不限", "1km", "2km", "3km", "5km", "10km"};
    /**
     * Parallel to DISTANCE_ARRAY by index; index 0 maps to null, so a search with no distance
     * limit sends null.
     */
    private static final Double[] DISTANCE_VALUE_ARRAY = new Double[]{null, 1000d, 2000d, 3000d, 5000d, 10000d};
    private BottomSheetDialog mDistanceSelectDialog;
    /**
     * Picker index waiting for confirmation; it changes only when the picker moves, so confirming
     * an untouched picker applies index 0.
     */
    private int mTempDistancePosition = 0;
    private GetAdsBean mGetAdsBean;
    /**
     * Longitude first, then latitude, comma-joined, as the search event expects.
     */
    private String mRemoteLngLat;
    private boolean mDaihuo;
    /**
     * Defaults to -1 when the intent has no such extra, and is passed unchanged to each page and
     * to the detail screen.
     */
    private long mSubordinateUid;
    private PoiItem mChosenPoi;     // 用户在选点页选择的地点
    /**
     * Both entry paths load filter tags, but in different ways. With a category, its sub-tags load
     * directly. With a tag, the categories load first, and getCategoriesRet picks the category
     * whose name matches the tag. mCurrentTag is seeded only after the branch, so it is null on
     * the category path. No search is posted here: the first doSearch comes from the location
     * callback. Because that event is sticky, pages created here still receive it later.
     * initDistanceSelector must run before any tv_distance click, since that click shows the
     * dialog it builds.
     */
    @Override
    public void initFragment() {
        mProjectEditTagsPresenter = new ProjectEditTagsPresenter(this);
        mProjectEditTagsPresenter.getContext(this);
        Intent intent = getIntent();
        mDaihuo = intent.getBooleanExtra("daihuo", false);
        mSubordinateUid = intent.getLongExtra("subordinateUid",-1);
        mCategoryEntity = intent.getParcelableExtra("category");
        if (mCategoryEntity != null) {
            mOriginTag = null;
            mCategoryId = mCategoryEntity.getId();
            mCategoryName = mCategoryEntity.getName();

            presenter.getCategoryAds(mCategoryId);

            mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(mCategoryEntity.getId()));
        } else {
            mOriginTag = getIntent().getStringExtra("tag");
            presenter.getTagAds(mOriginTag);
            mProjectEditTagsPresenter.getCategories(); // 同名分类的标签作为过滤器
        }
        mCurrentTag = mOriginTag;
        tvTitle.setText(mCategoryId == null ? mOriginTag : mCategoryName);
        getLocation();

        fragmentList.clear();
        fragmentList.add(newLookAroundFragment("hottest"));
        fragmentList.add(newLookAroundFragment("newest"));
        fragmentList.add(newLookAroundFragment("normal"));
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // Opens on the middle tab, the newest-first page.
        viewPager.setCurrentItem(1);

        initDistanceSelector();
        initSearch();
    }

    @Override
    public TagDetailContract.Presenter setPresenter() {
        return new TagDetailPresenter(this);
    }

    /**
     * Every page gets the same pageType (1 when the daihuo extra is true, else 0) and the same
     * subordinate uid; only the sort type differs.
     */
    private LookAroundFragment newLookAroundFragment(String sortType) {
        LookAroundFragment fragment = new LookAroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sortType", sortType);
        bundle.putInt("pageType",mDaihuo?1:0);
        bundle.putLong("subordinateUid",mSubordinateUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The callback is dropped if the activity is finishing. Once a place has been chosen, a fix
     * only seeds mLocation when it is still null, and posts no search. onActivityResult has
     * already set the coordinates and searched, so a late fix must not override the user's choice.
     */
    private void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, true, true, aMapLocation -> {
            if (isFinishing())
                return;
            if (mChosenPoi != null) {
                // A chosen place takes precedence over the device position.
                if (mLocation == null)
                    mLocation = LocationHelperV2.moveTo(aMapLocation, mChosenPoi);
                return;
            }
            mLocation = aMapLocation;
            // Written as "lng,lat", for example 121.47,31.23, matching the format built in
            // onActivityResult.
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            setLocationDisp(mLocation.getPoiName());
            doSearch(mSearchKeyword);
        });
    }

    /**
     * Prints the stack trace and shows the throwable's message as a short toast.
     */
    @Override
    public void getError(Throwable throwable) {
        throwable.printStackTrace();
        ToastUtils.showShort(throwable.getMessage());
    }

    @OnClick({R.id.btn_back, R.id.iv_map_search, R.id.ll_location_switch, R.id.tv_title,
            R.id.btn_share, R.id.tv_filter, R.id.tv_filter2, R.id.tv_distance, R.id.iv_ads})
    public void onClick(View v) {
        // Returns early when ToolUtils.isInvalidClick reports that the click should be ignored,
        // before any branch runs.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_share:
                // Sharing works only for category entry, since the link is built from the category
                // id.
                if (mCategoryEntity == null) return;
                String url = null;
                // Uses the first ad's picture as the share image; with no ads, url stays null.
                if (mGetAdsBean != null && mGetAdsBean.getAds() != null && mGetAdsBean.getAds().size() > 0) {
                    url = mGetAdsBean.getAds().get(0).getAdPicUrl();
                }
                String shareUrl = String.format(Locale.CHINA, "https://www.nordelin.com/mobile/category/%d?code=%s",
                        mCategoryEntity.getId(), NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode());
                ShareDialog.of(this).shareInfo(shareUrl, url,
                        mCategoryEntity.getName(), "")
                        .qrCodeInfo(url, "", mCategoryEntity.getName())
                        .showRecordButton(false)
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA shareMedia) {
                                ToolUtils.showLoadingCanCancel(LookAround2Activity.this);
                                // mSharing keeps the loading dialog tied to the share; onResume
                                // clears both if no callback has done so.
                                mSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA shareMedia) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }

                            @Override
                            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                                if (throwable != null)
                                    ToastUtils.showShort(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA shareMedia) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }
                        }).show();
                break;
            case R.id.iv_ads:
                // Opens the first ad's link only when a link exists; the web page gets an empty
                // title.
                if (mGetAdsBean != null && mGetAdsBean.getAds() != null && mGetAdsBean.getAds().size() > 0 && !TextUtils.isEmpty(mGetAdsBean.getAds().get(0).getAdLinkUrl())) {
                    startActivity(new Intent(this, PingduoduoH5Activity.class)
                            .putExtra("url", mGetAdsBean.getAds().get(0).getAdLinkUrl())
                            .putExtra("title", ""));
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_filter:
            case R.id.tv_filter2:
                // The popup is built once, lazily, from mTagList and reused on later clicks;
                // onDestroy releases it.
                if (mTagsSelector == null)
                    mTagsSelector = newTagsSelector(mTagList);
                tvFilter.setSelected(true);
                // Anchors the popup below the boundary view that belongs to whichever filter
                // button was clicked.
                ToolUtils.showAsDropDown(mTagsSelector, v.getId() == R.id.tv_filter ? boundaryFilter : boundaryFilter2, 0, 0);
                break;
            case R.id.tv_distance:
                tvDistance.setSelected(true);
                mDistanceSelectDialog.show();
                break;
            case R.id.tv_title:
                // Passes on the same entry data this screen received, category or tag, plus both
                // flags. This activity then finishes, so it does not stay under the detail screen.
                Intent intent = new Intent(this, TagDetailActivity.class);
                if (mCategoryEntity != null) { // 从分类进入，向详情页传递分类Entity
                    intent.putExtra("category", mCategoryEntity);
                } else {                        // 从标签进入，向详情页传递标签名称
                    intent.putExtra("tag", mOriginTag);
                }
                intent.putExtra("daihuo", mDaihuo);
                intent.putExtra("subordinateUid", mSubordinateUid);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_map_search:
                if (mLocation == null) {
                    showMsg("请先获取定位");
                    return;
                }
                startActivity(new Intent(this, MapSearchActivity.class)
                        .putExtra("location", mLocation)
                        .putExtra("category", mCategoryEntity)
                        .putExtra("tag", mOriginTag));
                break;
            case R.id.ll_location_switch:
                // Uses request code 298, like the search box; onActivityResult tells the two
                // results apart by result code.
                startActivityForResult(new Intent(this, PlaceChooseActivity.class)
                        .putExtra("title", "想逛哪"), 298);
                break;
            default:
        }
    }

    /**
     * The keyword is stored and shown even when offline, so later searches reuse it; only the
     * event is skipped. The event bundles keyword, current tag, category id, "lng,lat" and
     * distance, so one call applies every filter at once. The old sticky event is removed before
     * posting the new one.
     */
    private void doSearch(String keyword) {
        mSearchKeyword = keyword;
        tvSearch.setText(mSearchKeyword);
        if (ToolUtils.isOpenNetwork(this)) {
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(new ProjectSearchEvent(mSearchKeyword, mCurrentTag, mCategoryId, mRemoteLngLat, mDistance));
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    /**
     * 顶部tab的初始化操作
     */
    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, 1);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    /**
     * Clearing the search box also runs an empty-keyword search. The delete button is shown only
     * while the trimmed text is non-empty. Tapping the box opens the suggestion screen instead of
     * editing in place.
     */
    private void initSearch() {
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
                if (tvSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
        tvSearch.setOnClickListener(v -> {
            startActivityForResult(new Intent(LookAround2Activity.this, SearchSuggestActivity.class), 298);
        });
    }

    /**
     * On confirm, the pending picker index is applied. For example, index 3 gives mDistance 3000.0
     * and the label "附近3km", and a search runs with the current keyword. Cancel closes the dialog
     * and changes nothing. Any dismissal clears the selected state that the tv_distance click set.
     */
    private void initDistanceSelector() {
        mDistanceSelectDialog = new BottomSheetDialog(this);
        final View dialog_distance_select_view = LayoutInflater.from(this).inflate(R.layout.dialog_distance_select, null);
        TextView tvCancel = dialog_distance_select_view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog_distance_select_view.findViewById(R.id.tv_confirm);
        final NordelinNumberPicker npDistance = dialog_distance_select_view.findViewById(R.id.np_distance);
        initNumberPicker(npDistance);
        mDistanceSelectDialog.setContentView(dialog_distance_select_view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDistanceSelectDialog.dismiss();
                mDistance = DISTANCE_VALUE_ARRAY[mTempDistancePosition];
                tvDistance.setText(String.format(Locale.CHINA, "附近%s", DISTANCE_ARRAY[mTempDistancePosition]));
                doSearch(mSearchKeyword);
            }
        });
        mDistanceSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvDistance.setSelected(false);
            }
        });
    }

    /**
     * Sets the picker range to 0..5, as indexes into DISTANCE_ARRAY. FOCUS_BLOCK_DESCENDANTS keeps
     * the picker's inner text field from taking focus, so values are only scrolled.
     */
    private void initNumberPicker(NordelinNumberPicker npDistance) {
        npDistance.setWrapSelectorWheel(false);
        npDistance.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npDistance.setDisplayedValues(DISTANCE_ARRAY);
        npDistance.setMinValue(0);
        npDistance.setMaxValue(DISTANCE_ARRAY.length - 1);

        // Presets the picker to the index of the current mDistance. When called from initFragment,
        // mDistance is still null, so the picker starts at 0.
        int selectedIndex = 0;
        if (mDistance != null) {
            for (int i = 0; i < DISTANCE_VALUE_ARRAY.length; i++) {
                if (mDistance.equals(DISTANCE_VALUE_ARRAY[i])) {
                    tvDistance.setText(DISTANCE_ARRAY[i]);
                    selectedIndex = i;
                    break;
                }
            }
        }
        npDistance.setValue(selectedIndex);

        npDistance.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                mTempDistancePosition = i1;
            }
        });

        npDistance.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        npDistance.setDividerWidth(ToolUtils.dp2px(this, 1));
    }

    /**
     * The popup fills the screen, is not focusable and closes on outside touch or a tap on the
     * mask view. Dismissal clears tvFilter's selected state. Check marks live on the shared
     * TagEntity objects, so they persist between openings.
     */
    private PopupWindow newTagsSelector(List<TagEntity> tags) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
        PopupWindow popupWindow = new PopupWindow(popView);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        RecyclerView rvTags = popView.findViewById(R.id.recyclerview);
        TextView tvReset = popView.findViewById(R.id.tv_reset);
        TextView tvConfirm = popView.findViewById(R.id.tv_confirm);
        View viewMark = popView.findViewById(R.id.view_mark);
        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setSelected(false);
            }
        });

        PopupTagsSelectorAdapter adapter = new PopupTagsSelectorAdapter(tags);
        FlowLayoutManager flm = new FlowLayoutManager();
        rvTags.setLayoutManager(flm);
        rvTags.setAdapter(adapter);

        // Reset only clears the check marks; the search stays the same until confirm.
        tvReset.setOnClickListener(v -> {
            for (TagEntity tagEntity : tags) {
                if (tagEntity.isChecked) {
                    tagEntity.isChecked = false;
                }
            }
            adapter.notifyDataSetChanged();
        });

        // On confirm, mSelectedTagList is synced with the check marks: checked tags are added once
        // (contains guards duplicates) and unchecked tags are removed. The tag parameter is then
        // rebuilt and a search runs.
        tvConfirm.setOnClickListener(v -> {
            popupWindow.dismiss();
            for (TagEntity tagEntity : tags) {
                if (tagEntity.isChecked) {
                    if (!mSelectedTagList.contains(tagEntity)) mSelectedTagList.add(tagEntity);
                } else {
                    mSelectedTagList.remove(tagEntity);
                }
            }
            updateTagsParam();
            doSearch(mSearchKeyword);
        });

        return popupWindow;
    }

    /**
     * Joins tag names with commas and no trailing comma. For [a, b, c]: at i=0, 3-0>1 adds a
     * comma; at i=1, 3-1>1 adds one; at i=2, 3-2=1 adds none, giving "a,b,c". With nothing
     * selected it falls back to mOriginTag, which is null on the category path.
     */
    private void updateTagsParam() {
        if (mSelectedTagList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mSelectedTagList.size(); i++) {
                sb.append(mSelectedTagList.get(i).name);
                if (mSelectedTagList.size() - i > 1) sb.append(",");
            }
            mCurrentTag = sb.toString();
        } else {
            mCurrentTag = mOriginTag;
        }
    }

    /**
     * Used on the tag path: only the first category whose name equals the original tag has its
     * sub-tags requested. With no match, no request is made and the filter button is never
     * revealed.
     */
    @Override
    public void getCategoriesRet(List<CategoryEntity> categoryEntities) {
        for (CategoryEntity categoryEntity : categoryEntities) {
            if (mOriginTag.equals(categoryEntity.getName())) {
                mProjectEditTagsPresenter.getTagsByCategory(String.valueOf(categoryEntity.getId()));
                break;
            }
        }

    }

    /**
     * Appends each sub-tag, unchecked, to the list the popup is built from. The filter button
     * becomes visible here even when subTags is null.
     */
    @Override
    public void getTagsByCategoryRet(String category, List<String> subTags) {
        if (subTags != null) {
            for (String tag : subTags) {
                mTagList.add(new TagEntity(tag, false));
            }
        }
        tvFilter.setVisibility(View.VISIBLE);
    }

    /**
     * 加载广告图片
     *
     * @param getAdsBean
     */
    @Override
    public void setAds(GetAdsBean getAdsBean) {
        // The bean is stored even when it holds no ads, so the share and ad-click branches
        // re-check the list themselves; only the first ad's image is loaded.
        mGetAdsBean = getAdsBean;
        if (getAdsBean.getAds() == null || getAdsBean.getAds().size() <= 0)
            return;
        String url = getAdsBean.getAds().get(0).getAdPicUrl();
        GlideUtils.loadImageViewNoCache(getApplicationContext(), url, ivAds);

    }

    private void setLocationDisp(String currentLocation) {
        tvAddress.setText(currentLocation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the place chooser and the search suggestion screen return on request code 298; the
        // result code decides which branch runs.
        if (requestCode == 298) {
            switch (resultCode) {
                case PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE:
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem == null) return;
                    // Remembering the place makes later location fixes leave mLocation alone; see
                    // getLocation.
                    mChosenPoi = poiItem;
                    // Updates an existing mLocation in place, so the map search screen opens at
                    // the chosen place.
                    if (mLocation != null) {
                        mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                        mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                        mLocation.setPoiName(poiItem.getTitle());
                    }
                    mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                    setLocationDisp(poiItem.getTitle());
                    doSearch(mSearchKeyword);
                    // Switches to the third tab, the "normal" sort page, after the location
                    // changes.
                    viewPager.setCurrentItem(2);
                    break;
                case SearchSuggestActivity.RESULT_CODE_KEYWORD:
                    String keyword = data.getStringExtra("keyword");
                    doSearch(keyword);
                    break;
                default:
            }
        }
    }

    @Override
    public void onResume() {
        // Closes the loading dialog if the user comes back while a share is still flagged as
        // running.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
        }
        super.onResume();
    }

    /**
     * The sticky search event is removed so it does not carry over to a later screen. The open
     * popup and dialog are dismissed before their references are dropped.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
        if (mTagsSelector != null && mTagsSelector.isShowing()) {
            mTagsSelector.dismiss();
        }
        mTagsSelector = null;

        if (mDistanceSelectDialog != null && mDistanceSelectDialog.isShowing()) {
            mDistanceSelectDialog.dismiss();
        }
        mDistanceSelectDialog = null;
        super.onDestroy();
    }

    /**
     * Supplies the layout that BaseActivity inflates for this screen.
     */
    @Override
    public int gerResId() {
        return R.layout.activity_tagdetail;
    }
}
