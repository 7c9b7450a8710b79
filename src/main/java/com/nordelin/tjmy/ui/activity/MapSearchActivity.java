/*
 * Shows search results for a category or tag as clustered markers on an AMap map and lets the user
 * narrow them by keyword, place and tags. The intent supplies an optional category, which triggers
 * a tag lookup through the presenter, or else a fixed tag, plus a starting location. Once the map
 * reports loaded, the activity measures it, builds the cluster overlay and runs the first search.
 * Keyword, tag and category go to the presenter, and its callback refills the list behind the
 * overlay. The filter popup, the keyword picker and the place picker all end in doSearch or a
 * camera move, so they share the keyword and tag fields.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.MapSearchBean;
import com.nordelin.tjmy.mvp.contract.MapSearchContract;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.mvp.model.entity.TagEntity;
import com.nordelin.tjmy.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterClickListener;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterItem;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterOverlay;
import com.nordelin.tjmy.mvp.model.entity.cluster.ClusterRender;
import com.nordelin.tjmy.mvp.presenter.MapSearchPresenter;
import com.nordelin.tjmy.ui.adapter.PopupTagsSelectorAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.FlowLayoutManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图搜索
 *
 */
public class MapSearchActivity extends BaseActivity<MapSearchContract.Presenter> implements MapSearchContract.View,
        AMap.OnMapLoadedListener{

    /**
     * The one request code for both the keyword picker and the place picker; onActivityResult
     * tells their results apart by result code.
     */
    private static final int MAP_SEARCH_REQUEST_CODE = 343;
    /**
     * The map width is divided by this to get the cluster range. For example, a 1080-pixel-wide
     * map gives a range of 216.
     */
    private static final int SCREEN_CLUSTER_COUNT = 5;
    /**
     * Comma-joined names of the tags currently sent to the search, or the original tag when none
     * are selected.
     */
    private String mCurrentTag;//标签
    /**
     * Null when a category was passed in; otherwise the tag from the intent. A cleared selection
     * falls back to this value.
     */
    private String mOriginTag;//初始标签
    private Integer mCategoryId;
    /**
     * Null until the first search; onMapLoaded passes it through unchanged.
     */
    private String mSearchKeyword;
    private List<TagEntity> mTagList = new ArrayList<>();
    /**
     * Kept separate from the isChecked flags so that Reset in the popup changes nothing until
     * Confirm is pressed.
     */
    private List<TagEntity> mSelectedTagList = new ArrayList<>();//筛选列表选中的标签
    /**
     * This list is handed to the cluster overlay at construction, and mapSearchRet refills it
     * rather than replacing it.
     */
    private List<MapSearchBean> mList = new ArrayList<>();
    private CategoryEntity mCategoryEntity;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_search_delete)
    ImageView btnSearchDelete;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.boundary_filter)
    View boundaryFilter;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private AMap mAMap;
    private AMapLocation mLocation;
    /**
     * Set on the first finished camera change so the one-time zoom in initMapListener is not
     * repeated.
     */
    private boolean mIsMapPositionInited;
    private PopupWindow mTagsSelector;
    private ClusterOverlay mClusterOverlay;//聚合图对象
    /**
     * Measured in onMapLoaded; before that they are 0, which is why the overlay is built only
     * after the map loads.
     */
    private int mMapWidth, mMapHeight;//地图宽高
    private SparseArray<Drawable> mDrawableCache = new SparseArray<>();//缓存Drawable对象

    @Override
    public int gerResId() {
        return R.layout.activity_mapsearch;
    }

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // With a category, tags are fetched for the filter and no fixed tag is used. Without one,
        // the intent's tag becomes both the original and the current tag.
        mCategoryEntity = intent.getParcelableExtra("category");
        if (null != mCategoryEntity) {
            mOriginTag = null;
            mCategoryId = mCategoryEntity.getId();
            presenter.getTagsByCategory(String.valueOf(mCategoryId));
        } else {
            mOriginTag = intent.getStringExtra("tag");
        }
        mCurrentTag = mOriginTag;
        mLocation = intent.getParcelableExtra("location");
        // A missing location only changes the label; later place picks update mLocation only when
        // it is non-null.
        tvAddress.setText(mLocation != null? mLocation.getPoiName() : "定位失败");
        initSearch();
    }


    @Override
    public MapSearchContract.Presenter setPresenter() {
        return new MapSearchPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_search, R.id.tv_filter, R.id.ll_location_switch})
    public void onClick(View v) {
        // Every tap is dropped when ToolUtils.isInvalidClick reports true.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                startActivityForResult(new Intent(this, SearchSuggestActivity.class), MAP_SEARCH_REQUEST_CODE);
                break;
            case R.id.tv_filter:
                // The popup is built on the first tap from mTagList and reused afterwards, so its
                // adapter is tied to that list.
                if (mTagsSelector == null) {
                    mTagsSelector = newTagsSelector(mTagList);
                }
                tvFilter.setSelected(true);
                ToolUtils.showAsDropDown(mTagsSelector, boundaryFilter, 0, 0);
                break;
            case R.id.ll_location_switch:
                // The place picker shares the request code with the keyword picker; its result
                // moves the camera but starts no search.
                startActivityForResult(new Intent(this, PlaceChooseActivity.class).putExtra("title", "想逛哪"), MAP_SEARCH_REQUEST_CODE);
                break;
        }
    }

    /**
     * 筛选项目标签
     */
    private PopupWindow newTagsSelector(List<TagEntity> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_tags_selector, null);
        PopupWindow popup = new PopupWindow(view);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-focusable popup that closes on outside touches. The dimmed mark view also closes
        // it on tap.
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        view.findViewById(R.id.view_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup, whether confirm, mark tap or outside touch,
                // passes through here and clears the filter's selected look.
                tvFilter.setSelected(false);
            }
        });
        PopupTagsSelectorAdapter adapter = new PopupTagsSelectorAdapter(list);
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(adapter);
        // Reset only unchecks the entities and redraws. mSelectedTagList and the search stay
        // unchanged until Confirm.
        tvReset.setOnClickListener(v -> {
            for (TagEntity entity : list) {
                if (entity.isChecked) {
                    entity.isChecked = false;
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Confirm syncs the selection list with the checkboxes: checked tags are added if absent,
        // unchecked ones removed. It then rebuilds the tag string and reruns the search with the
        // current keyword.
        tvConfirm.setOnClickListener(v -> {
            popup.dismiss();
            for (TagEntity entity : list) {
                if (entity.isChecked) {
                    if (!mSelectedTagList.contains(entity)) {
                        mSelectedTagList.add(entity);
                    }
                } else {
                    mSelectedTagList.remove(entity);
                }
            }
            updateTagsParam();
            doSearch(mSearchKeyword);
        });
        return popup;
    }

    /**
     * 更新搜索标签
     */
    private void updateTagsParam() {
        // Joins names with commas and no trailing separator. For A, B, C: at i=0 and i=1, size−i
        // is 3 and 2, so a comma follows; at i=2 it is 1, giving "A,B,C". An empty selection
        // restores the original tag.
        if (mSelectedTagList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSelectedTagList.size(); i++) {
                builder.append(mSelectedTagList.get(i).name);
                if (mSelectedTagList.size() - i > 1) {
                    builder.append(",");
                }
            }
            mCurrentTag = builder.toString();
        } else {
            mCurrentTag = mOriginTag;
        }
    }

    private void initSearch() {
        // Clearing runs a search with an empty keyword, not null, and hides the delete button
        // right away.
        btnSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Whitespace-only text counts as empty, so the delete button appears only for real
                // characters.
                if (tvSearch.getText().toString().trim().length() > 0) {
                    btnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    btnSearchDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    private void doSearch(String keyWord) {
        mSearchKeyword = keyWord;
        // Writing the keyword into tvSearch fires the text watcher above, which keeps the delete
        // button's visibility in step with the keyword.
        tvSearch.setText(mSearchKeyword);
        // With no network, the keyword is still stored and shown, but no request is made and no
        // loading indicator appears.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLodaing(this);
            presenter.mapSearch(mSearchKeyword, mCategoryId, mCurrentTag);
        }
    }

    @Override
    public void mapSearchRet(List<MapSearchBean> list) {
        // Clears and refills in place, then asks the overlay to regroup. mClusterOverlay exists
        // only after onMapLoaded has run.
        mList.clear();
        mList.addAll(list);
        mClusterOverlay.updateClusters();
    }

    @Override
    public void getTagsByCategoryRet(String response, List<String> list) {
        // Tags are appended to the list the filter popup reads. A null list still makes the filter
        // button visible, just with no tags.
        if (null != list) {
            for(String name : list) {
                mTagList.add(new TagEntity(name, false));
            }
        }
        tvFilter.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MAP_SEARCH_REQUEST_CODE:
                switch (resultCode) {
                    // Both address results carry a PoiItem. Its coordinates and title overwrite
                    // the stored location, and the camera recentres without a new search.
                    case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE:
                    case PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE:
                        PoiItem item = data.getParcelableExtra("poiItem");
                        if (null != item) {
                            if (mLocation != null) {
                                mLocation.setLatitude(item.getLatLonPoint().getLatitude());
                                mLocation.setLongitude(item.getLatLonPoint().getLongitude());
                                mLocation.setPoiName(item.getTitle());
                            }
                            tvAddress.setText(item.getTitle());
                            LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                            mAMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                        break;
                    // A keyword from the suggestion screen runs a search straight away. Any other
                    // result code is ignored.
                    case SearchSuggestActivity.RESULT_CODE_KEYWORD:
                        String keyword = data.getStringExtra("keyword");
                        doSearch(keyword);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs this lifecycle call with the saved state before its map can be used. The
        // load listener then defers setup until the map is drawn.
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.setOnMapLoadedListener(this);
        }
    }

    @Override
    public void onMapLoaded() {
        // The size is read here because the view has been laid out by now; the cluster range below
        // depends on the width.
        mMapWidth = mMapView.getMeasuredWidth();
        mMapHeight = mMapView.getMeasuredHeight();
        initMapListener();
        initLocationPoint();
        initClusterOverlay();
        // The first search waits for this point because its result goes through the cluster
        // overlay created just above.
        doSearch(mSearchKeyword);//加载完成后执行搜索
    }

    /**
     * 地图监听
     */
    private void initMapListener() {
        mAMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only the first finished camera move triggers this zoom to level 17; later moves
                // leave the zoom alone.
                if (!mIsMapPositionInited) {
                    mIsMapPositionInited = true;
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                }
            }
        });
    }

    /**
     * 定位
     */
    private void initLocationPoint() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // The style is applied before location display is turned on.
        mAMap.setMyLocationStyle(myLocationStyle);
        //设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setMyLocationEnabled(true);
    }

    /**
     * 初始化聚合图
     */
    private void initClusterOverlay() {
        //构建聚合对象图层，参数：aMap地图对象，clusterItems聚合元素集合，clusterSize区间范围,pcontext上下文
        mClusterOverlay = new ClusterOverlay(mAMap, mList, (int) (mMapWidth/SCREEN_CLUSTER_COUNT), getApplicationContext());
        //设置聚合渲染类
        mClusterOverlay.setClusterRenderer(new ClusterRender() {
            /**
             * 对marker进行绘制
             */
            @Override
            public View getRenderedView(Context context, Cluster cluster) {
                // Groups of more than one item draw a 35dp white count label on the cluster icon.
                // A single item inflates a card with its title and cover. A count of 0 returns
                // null.
                int count = cluster.getClusterCount();
                if (count > 1) {
                    TextView textView = new TextView(context);
                    textView.setText(String.valueOf(count));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.mipmap.icon_cluster2);
                    int size = ToolUtils.dp2px(MapSearchActivity.this, 35);
                    textView.setWidth(size);
                    textView.setHeight(size);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    return textView;
                } else if (count == 1) {
                    View view = getLayoutInflater().inflate(R.layout.layout_map_search_cluster_single, null, false);
                    TextView textView = view.findViewById(R.id.tv_title);
                    textView.setText(((ClusterItem) cluster.getClusterItems().get(0)).getClusterTitle());
                    ImageView ivCover = view.findViewById(R.id.iv_cover);
                    // The cover is fetched synchronously with Glide's get() at its original size,
                    // using the URL with a fixed processing query appended. Any failure is printed
                    // and leaves the card without a cover.
                    String coverUrl = ((MapSearchBean)(cluster.getClusterItems().get(0))).getCoverUrl();
                    if (null != coverUrl) {
                        try {
                            Bitmap bitmap = Glide.with(SealsApplication.getInstance()).load(coverUrl + "?x-oss-process=image/resize,w_105/quality,q_80").asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                            ivCover.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return view;
                }
                return null;
            }
        });
        mClusterOverlay.setOnClusterClickListener(new ClusterClickListener() {
            @Override
            public void onClick(Marker marker, List<ClusterItem> clusterItems) {
                // A single item opens its project detail by uid. Larger groups zoom the camera to
                // the bounds of all their positions, with no padding.
                if (clusterItems.size() == 1) {
                    MapSearchBean item = (MapSearchBean) clusterItems.get(0);
                    ProjectDetailActivity.start(MapSearchActivity.this, null, null, item.getUid(), null);
                } else {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (ClusterItem clusterItem : clusterItems) {
                        builder.include(clusterItem.getClusterPosition());
                    }
                    LatLngBounds latLngBounds = builder.build();
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 0));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Each lifecycle callback is forwarded to the MapView, which the AMap map view requires to
        // manage its rendering and state.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mMapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
