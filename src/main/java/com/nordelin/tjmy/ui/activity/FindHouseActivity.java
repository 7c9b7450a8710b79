/*
 * Shows a house-finding screen with three list pages, a keyword search box, a current-place label
 * and buttons that open the renting, second-hand and landlord listing screens. initFragment reads
 * the optional category, starts location updates, builds the pager and wires the search box. Each
 * location fix, place pick or search action stores its part in shared fields (mLocation,
 * mRemoteLngLat, mSearchKeyword, mChosenPoi). doSearch then posts all of them together as one
 * sticky ProjectSearchEvent. Picking a place through ProjectEditAddressActivity overrides the
 * device position from then on.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.event.ProjectSearchEvent;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.TagDetailCompFragment;
import com.nordelin.tjmy.ui.fragment.TagDetailNearbyFragment;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FindHouseActivity extends BaseActivity {
    /**
     * Passed to startActivityForResult for the place picker; onActivityResult acts only when the
     * request code matches this value.
     */
    public static final int FIND_HOUSE_REQUEST_CODE = 9031;
    /**
     * Pages in pager order, matched to mTitles by index: 0 is a comp fragment with sort flag true,
     * 1 one with sort flag false, 2 the nearby fragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    private String[] mTitles = {"最热", "最新", "附近"};

    /**
     * The last keyword submitted, kept so that a new location fix or a picked place reruns the
     * search with the same text.
     */
    private String mSearchKeyword = "";
    /**
     * Stays -1 when the intent carries no "category" extra; it goes into every search event and
     * every listing screen launched from here.
     */
    private int mCategoryId = -1;
    private String mCurrentTag;
    /**
     * Longitude first, then latitude, joined by a comma: a point at longitude 116.4, latitude 39.9
     * gives "116.4,39.9". Null until the first fix or pick.
     */
    private String mRemoteLngLat;

    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_projects_fragment)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.tv_current_location)
    TextView tvCurrentLocation;
    /**
     * Null until the first fix arrives; the three listing buttons refuse to open while it is null.
     */
    private AMapLocation mLocation;
    private PoiItem mChosenPoi;     // 用户在选点页选择的地点

    @Override
    public int gerResId() {
        return R.layout.activity_findhouse;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // A missing extra yields null here, so mCategoryId keeps its -1 default.
        CategoryEntity category = getIntent().getParcelableExtra("category");
        if (category != null) {
            mCategoryId = category.getId();
        }
        findViewById(R.id.ll_preferential_renting).setOnClickListener(v -> startActivity(new Intent(this, PreferentialRentHouseActivity.class)));

        // Location is requested before the pages exist. This works because doSearch posts a sticky
        // event, which EventBus also delivers to subscribers that register afterwards.
        getLocation();

        // Emptied first so that running this method again does not add a second set of pages to
        // the adapter.
        fragmentList.clear();
        TagDetailCompFragment tagFragment = new TagDetailCompFragment();
        tagFragment.setSortord(true);
        fragmentList.add(tagFragment);
        tagFragment = new TagDetailCompFragment();
        tagFragment.setSortord(false);
        fragmentList.add(tagFragment);
        fragmentList.add(new TagDetailNearbyFragment());
        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);
        // Opens on the middle page, the one with sort flag false, rather than the first.
        viewPager.setCurrentItem(1);
        initSearch();
    }

    private void getLocation() {
        LocationHelperV2 locationHelperV2 = LocationHelperV2.getInstance();
        // Each fix replaces mLocation and mRemoteLngLat and repeats the search with the last
        // keyword, unless a place was picked.
        locationHelperV2.getLocation(true, true, true, location -> {
            if (mChosenPoi != null) {
                // A chosen place takes precedence over the device position.
                if (mLocation == null)
                    mLocation = LocationHelperV2.moveTo(location, mChosenPoi);
                // Leaves mRemoteLngLat, the label and the search untouched; onActivityResult
                // already set them from the picked place.
                return;
            }
            mLocation = location;
            // Built from the fix itself, so each new fix moves the search centre to the device's
            // latest position.
            mRemoteLngLat = mLocation.getLongitude() + "," + mLocation.getLatitude();
            setLocationDisp(mLocation.getPoiName());
            doSearch(mSearchKeyword);
        });
    }


    @OnClick({R.id.btn_back, R.id.ll_house_renting, R.id.ll_house_second_hand, R.id.ll_landlords_renting, R.id.tv_switch})
    public void onClick(View view) {
        if(ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_house_renting:
                // All three listing screens receive the location as an extra. Until a fix exists,
                // a wait-for-location message is shown instead.
                if (mLocation != null) {
                    startActivity(new Intent(
                            FindHouseActivity.this, HSRentingActivity.class)
                            .putExtra("location", mLocation)
                            .putExtra("categoryId", mCategoryId));
                } else {
                    showMsg("定位中，请等待定位完成");
                }
                break;
            case R.id.ll_house_second_hand:
                if (mLocation != null) {
                    startActivity(new Intent(
                            FindHouseActivity.this, HSSecondHandActivity.class)
                            .putExtra("location", mLocation)
                            .putExtra("categoryId", mCategoryId));
                } else {
                    showMsg("定位中，请等待定位完成");
                }
                break;
            // Opens the same screen as house renting; the extra "landloards" set to true is the
            // only difference.
            case R.id.ll_landlords_renting:
                if (mLocation != null) {
                    startActivity(new Intent(
                            FindHouseActivity.this, HSRentingActivity.class)
                            .putExtra("location", mLocation)
                            .putExtra("landloards", true)
                            .putExtra("categoryId", mCategoryId));
                } else {
                    showMsg("定位中，请等待定位完成");
                }
                break;
            case R.id.tv_switch: {
                Intent locationIntent = new Intent(this, ProjectEditAddressActivity.class);
                // The picked place comes back through onActivityResult under
                // FIND_HOUSE_REQUEST_CODE.
                locationIntent.putExtra("mode", 1);
                startActivityForResult(locationIntent, FIND_HOUSE_REQUEST_CODE);
                break;
            }
        }
    }


    private void doSearch(String searchKeyword) {
        // Stored before the network check, so an offline attempt still makes the next fix or pick
        // retry with this keyword.
        mSearchKeyword = searchKeyword;
        if (!ToolUtils.isOpenNetwork(this)) {
            ToastUtils.showShort("网络连接超时");
        } else {
            // Removes any earlier stored search event, so a page that registers later receives
            // only the newest query.
            EventBus.getDefault().removeStickyEvent(ProjectSearchEvent.class);
            EventBus.getDefault().postSticky(
                    new ProjectSearchEvent(mSearchKeyword, mCurrentTag, mCategoryId, mRemoteLngLat));
        }
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#333333"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        sliderTabTop.setTextColor(Color.parseColor("#9d9d9d"));
        sliderTabTop.setTextSize(ConvertUtils.sp2px(16f));
        // Selected and unselected tabs share the same 16sp size and differ by colour.
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(16f));
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(17f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initSearch() {
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text does not rerun the search; the lists keep the previous keyword
                // until the next search action.
                etSearch.setText("");
                btnSearchDelete.setVisibility(View.GONE);
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action submits. Returning true consumes it; other actions
            // return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so "  flat " is sent as "flat" and a blank box sends an empty keyword.
                String searchKeyword = etSearch.getText().toString().trim();
                KeyboardUtils.hideSoftInput(FindHouseActivity.this);
                doSearch(searchKeyword);
                etSearch.clearFocus();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty and hides the delete button.
                if (etSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }


    private void setLocationDisp(String poiName) {
        // A null poiName is formatted as the text "null".
        tvCurrentLocation.setText(String.format(Locale.CHINA, "当前定位：%s", poiName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 106 is the result code returned by ProjectEditAddressActivity after picking a place
        if (requestCode == FIND_HOUSE_REQUEST_CODE && resultCode == ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE) {
            // Nothing changes when the result carries no "poiItem" extra.
            PoiItem poiItem = data.getParcelableExtra("poiItem");
            if (poiItem != null) {
                mChosenPoi = poiItem;
                // If a fix already exists, it is changed in place so the listing buttons pass the
                // picked place. If not, the location callback later builds mLocation from the pick
                // via moveTo, because mChosenPoi is now set.
                if (mLocation != null) {
                    mLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    mLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    mLocation.setPoiName(poiItem.getTitle());
                }
                // Set from the pick whether or not mLocation exists, so the search uses the picked
                // point at once.
                mRemoteLngLat = poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude();
                setLocationDisp(poiItem.getTitle());
                doSearch(mSearchKeyword);
                // Moves to the nearby page, index 2, after a place is picked.
                viewPager.setCurrentItem(2);
            }

        }
    }
}
