/*
 * Shows a keyboard-style dialog in which typed text becomes AMap input tips, limited to the city
 * passed in, and the chosen tip is handed back to the caller's SearchResultListener before the
 * dialog closes. The text watcher and the IME search action both call searchTip, whose
 * asynchronous answer arrives in onGetInputtips and replaces the result list. A tapped tip that
 * already has a point is returned as is. A tip without a point is first resolved by a one-result
 * POI search that fills in its position and address. Separately, the presenter loads hot tags into
 * a horizontal strip whose items open other activities.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseAdapter;
import com.nordelin.tjmy.base.BaseAdapterV2;
import com.nordelin.tjmy.base.BaseDialogFragment;
import com.nordelin.tjmy.mvp.contract.HomeContract;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.mvp.presenter.HomePresenter;
import com.nordelin.tjmy.ui.activity.FindHouseActivity;
import com.nordelin.tjmy.ui.activity.LookAround2Activity;
import com.nordelin.tjmy.ui.adapter.PanoramaEarthCategoriesAdapter;
import com.nordelin.tjmy.ui.adapter.PanoramaEarthMapSearchRetAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.EmptyRecyclerView;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Serves as the HomePresenter's view, the receiver of AMap input-tip callbacks, and the click
 * listener of the result adapter.
 */
public class PanoramaEarthMapSearchFragment extends BaseDialogFragment<HomeContract.Presenter>
        implements HomeContract.View, Inputtips.InputtipsListener, BaseAdapter.OnItemClickListener{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.rv_categories)
    EmptyRecyclerView rvCategories;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerView;

    private PanoramaEarthCategoriesAdapter categoriesAdapter;
    private PanoramaEarthMapSearchRetAdapter adapter;
    /**
     * The listener is set only by newInstance and is never put in the arguments, so a fragment
     * created any other way has a null wrListener. Both read sites check for null, and also for a
     * listener that has been collected.
     */
    private WeakReference<SearchResultListener> wrListener;
    /**
     * Read from the arguments and passed to every tip query together with setCityLimit(true). It
     * stays null when there are no arguments.
     */
    String city;

    /**
     * The query prefills the search box. Because it goes through setText in initDate, it triggers
     * a tip search as soon as the dialog opens.
     */
    public static PanoramaEarthMapSearchFragment newInstance(String city, String query, SearchResultListener listener) {
        PanoramaEarthMapSearchFragment fragment = new PanoramaEarthMapSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("q", query);
        fragment.setArguments(bundle);
        fragment.wrListener = new WeakReference<>(listener);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog with the KeyboardDialog style instead of the base class's default
        // dialog.
        return new Dialog(requireContext(), R.style.KeyboardDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panoramaearthmapsearch;
    }

    @Override
    public HomeContract.Presenter setPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initDate() {
        // init must run before the arguments are applied. setText below fires the text watcher
        // registered there, and that watcher touches ivSearchDelete and adapter.
        init();
        Bundle args = getArguments();
        if (args != null) {
            // city is assigned before setText so that the tip request triggered by the prefilled
            // text is already limited to this city.
            city = args.getString("city");
            String q = args.getString("q");
            etSearch.setText(q);
            // Places the cursor after the prefilled text, for example at 4 for "park". A null
            // query clears the box and uses 0.
            etSearch.setSelection(q == null ? 0 : q.length());
        }
        // Hot tags are requested only when the network check passes. Otherwise the category strip
        // stays empty.
        if(ToolUtils.checkNetwork(requireContext())){
            presenter.getHotTopTags();
        }
    }

    private void init() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Visibility follows the raw length, but the search uses the trimmed text. For "
                // " the icon shows while searchTip receives "" and clears the results.
                if (editable.length() > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.GONE);
                }
                // Each edit starts its own asynchronous tip request without any debounce, so
                // answers are applied in the order they arrive.
                searchTip(editable.toString().trim());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(etSearch);
                    searchTip(keyword);
                    return true;
                }
                return false;}
        });
        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting null text also runs afterTextChanged, which calls searchTip("") and so
                // empties the result list.
                etSearch.setText(null);
                ivSearchDelete.setVisibility(View.GONE);
            }
        });
        categoriesAdapter = new PanoramaEarthCategoriesAdapter();
        categoriesAdapter.setOnItemClickListener(new BaseAdapterV2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks rejected by ToolUtils.isInvalidClick and negative positions are ignored
                // before getItem is called.
                if (ToolUtils.isInvalidClick() || position < 0) {
                    return;
                }
                Intent intent = new Intent(getContext(),LookAround2Activity.class);
                // A category item with id 15 goes to FindHouseActivity. Any other category is
                // passed whole as the "category" extra to LookAround2Activity. A non-category item
                // passes only its name as "tag".
                if(categoriesAdapter.getItem(position).isCategory()){
                    if(categoriesAdapter.getItem(position).getId() == 15){
                        intent = new Intent(getContext(), FindHouseActivity.class);
                        intent.putExtra("category",categoriesAdapter.getItem(position));
                        startActivity(intent);
                        return;
                    }else {
                        intent.putExtra("category", categoriesAdapter.getItem(position));
                    }
                }else {
                    intent.putExtra("tag", categoriesAdapter.getItem(position).getName());
                }
                startActivity(intent);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategories.setLayoutManager(manager);
        rvCategories.setAdapter(categoriesAdapter);

        adapter = new PanoramaEarthMapSearchRetAdapter();
        adapter.setOnItemClickListener(this);
        // A new LayoutManager is needed because a RecyclerView will not accept one that is already
        // attached to another RecyclerView.
        manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        etSearch.requestFocus();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    private void searchTip(String keyword) {
        // An empty keyword clears the list locally instead of sending a query.
        if (TextUtils.isEmpty(keyword)) {
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
        } else {
            InputtipsQuery query = new InputtipsQuery(keyword, city);
            query.setCityLimit(true);
            // A fresh Inputtips is built per request, with this fragment receiving the answer in
            // onGetInputtips.
            Inputtips inputTips = new Inputtips(getContext(), query);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    private void searchPoi(Tip tip) {
        // This non-cancelable loading dialog is closed on the first line of onPoiSearched,
        // whatever the result.
        ToolUtils.showLoadingNotAutoCancel(getContext(), false);
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一便可
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称
        PoiSearch.Query query = new PoiSearch.Query(tip.getName(), tip.getTypeCode(), tip.getAdcode());
        // With a page size of 1 on page 1, the loop below sees at most one POI.
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            /**POI信息查询回调方法*/
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                ToolUtils.cancelLoadingNotAuto();
                // Only result code 1000 counts as success. Other codes, an empty list, or no POI
                // with a LatLonPoint all fall through to the failure toast.
                if (rCode == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        List<PoiItem> poiItems = poiResult.getPois();
                        for (PoiItem item : poiItems) {
                            if (item.getLatLonPoint() != null) {
                                // The position and snippet are written into the same Tip the user
                                // tapped, and that Tip is then returned.
                                tip.setPostion(item.getLatLonPoint());
                                tip.setAddress(item.getSnippet());
                                SearchResultListener listener = wrListener == null ? null : wrListener.get();
                                if (listener != null) {
                                    listener.onResult(tip);
                                }
                                // The dialog closes even when the listener is gone. The return
                                // skips the failure toast.
                                dismiss();
                                return;
                            }
                        }
                    }
                }
                ToastUtils.showShort("获取POI信息失败");
            }

            /**POI详情查询回调方法*/
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {}

        });
        //异步搜索
        poiSearch.searchPOIAsyn();
    }

    /**
     * Presenter errors and progress requests produce no UI here, so these three callbacks do
     * nothing.
     */
    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // A code other than 1000 leaves the previous list in place. A successful answer replaces
        // it completely.
        if (i == 1000) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the R.id.item view are handled. Clicks on other child views are ignored.
        switch (view.getId()){
            case R.id.item:
                Tip tip = adapter.getItem(position);
                // A tip without a point cannot be placed directly, so searchPoi looks it up first
                // and returns it from its own callback.
                if(tip.getPoint() == null){
                    searchPoi(tip);
                }else{
                    SearchResultListener listener = wrListener == null ? null : wrListener.get();
                    if (listener != null) {
                        listener.onResult(adapter.getItem(position));
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives the chosen tip, whose point comes either from the input tip itself or from the POI
     * lookup.
     */
    public interface SearchResultListener{
        void onResult(Tip tip);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the fragment is already added, it is removed in its own transaction before super.show
        // adds it again.
        if (isAdded()) {
            manager.beginTransaction().remove(this).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void setHotTopTags(List<CategoryEntity> tags) {
        // Replaces the strip's items with the presenter's tags.
        categoriesAdapter.setItems(tags);
        categoriesAdapter.notifyDataSetChanged();
    }
}
