/*
 * Lets the user pick a place from search results and returns it to the caller. On start it asks
 * LocationHelperV2 for a location and, when one arrives, runs an empty-keyword search bounded
 * around it; the keyboard's search action runs keyword searches later. Each search reports
 * asynchronously to onPoiSearched, which replaces mList and refreshes the adapter; tapping a row
 * calls choose with the code from the overridable getChooseResultCode.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点：定位后列出附近地点，也可按关键字在当前城市搜索；选中返回 poiItem、poiName、address
 */
public class ProjectEditAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Default code returned on selection; subclasses substitute theirs through
     * getChooseResultCode.
     */
    public static final int ADDRESS_EDIT_RESULT_CODE = 106;
    /**
     * Radius of the bound set around the current location, used only for empty-keyword searches.
     */
    private static final int NEARBY_RADIUS = 3000;
    /**
     * The adapter's only data; every search result replaces its whole content.
     */
    private final List<PoiItem> mList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView tvEmpty;
    /**
     * Null until the location callback fires; searches before that have no city and no bound.
     */
    private AMapLocation mLocation;

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditaddress;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * 选中地点时的结果码
     */
    protected int getChooseResultCode() {
        return ADDRESS_EDIT_RESULT_CODE;
    }

    @Override
    public void initFragment() {
        String title = getIntent().getStringExtra("title");
        if (title != null) ((TextView) findViewById(R.id.tv_title)).setText(title);
        tvEmpty = findViewById(R.id.tv_empty);
        EditText etSearch = findViewById(R.id.et_search);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PoiItem item = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_address)).setText(item.getSnippet());
                // The position is read at click time, so a click after the list changed still
                // picks the row's current item.
                holder.itemView.setOnClickListener(v -> choose(mList.get(holder.getAdapterPosition())));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        // Only the IME search action is handled; other actions return false and keep their default
        // handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true, false, new LocationHelperV2.FullLocationListener() {
            @Override
            public void onFailure(String message) {
                // On failure no search starts, so the list has nothing until a keyword search.
                showMsg(message);
            }

            @Override
            public void onLocation(AMapLocation location) {
                mLocation = location;
                search("");
            }
        });
    }

    /**
     * 关键字为空时搜附近，否则在当前城市内搜索
     */
    private void search(String keyword) {
        // The city is empty before a location is known, and the empty type adds no category
        // filter.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", mLocation == null ? "" : mLocation.getCity());
        query.setPageSize(30);
        PoiSearch search = new PoiSearch(this, query);
        // Example: an empty keyword with a location searches within NEARBY_RADIUS of its latitude
        // and longitude; a keyword such as a street name searches the whole city instead.
        if (TextUtils.isEmpty(keyword) && mLocation != null)
            search.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude()), NEARBY_RADIUS));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    private void choose(PoiItem item) {
        // poiName is the item's title and address its snippet.
        setResult(getChooseResultCode(), new Intent().putExtra("poiItem", item)
                .putExtra("poiName", item.getTitle()).putExtra("address", item.getSnippet()));
        finish();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Cleared before checking the code, so a failed search leaves an empty list and shows
        // tvEmpty rather than the previous results.
        mList.clear();
        if (rCode == 1000 && result != null && result.getPois() != null) mList.addAll(result.getPois());
        tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }
}
