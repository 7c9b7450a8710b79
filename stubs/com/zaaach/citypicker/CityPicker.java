/*
 * Stand-in for CityPicker (com.zaaach.citypicker, not served): a dialog with a filter box and one
 * list: the located city (tapping it when there is none asks the listener to locate), the hot
 * cities, then the provincial capitals and other big cities. Picking one reports it and closes.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    /**
     * This fixed list holds 36 cities. CityPicker instead reads every city from a database it
     * bundles and indexes them by pinyin.
     */
    private static final String[][] CITIES = {
            {"北京", "北京"}, {"上海", "上海"}, {"天津", "天津"}, {"重庆", "重庆"}, {"广州", "广东"}, {"深圳", "广东"},
            {"杭州", "浙江"}, {"南京", "江苏"}, {"苏州", "江苏"}, {"成都", "四川"}, {"武汉", "湖北"}, {"西安", "陕西"},
            {"长沙", "湖南"}, {"郑州", "河南"}, {"济南", "山东"}, {"青岛", "山东"}, {"福州", "福建"}, {"厦门", "福建"},
            {"合肥", "安徽"}, {"南昌", "江西"}, {"昆明", "云南"}, {"贵阳", "贵州"}, {"南宁", "广西"}, {"海口", "海南"},
            {"沈阳", "辽宁"}, {"大连", "辽宁"}, {"长春", "吉林"}, {"哈尔滨", "黑龙江"}, {"石家庄", "河北"},
            {"太原", "山西"}, {"呼和浩特", "内蒙古"}, {"兰州", "甘肃"}, {"西宁", "青海"}, {"银川", "宁夏"},
            {"乌鲁木齐", "新疆"}, {"拉萨", "西藏"}};

    private final FragmentActivity activity;
    private List<HotCity> hotCities = new ArrayList<>();
    private LocatedCity locatedCity;
    private OnPickListener listener;
    /**
     * This stub keeps the flag but never uses it. CityPicker uses it to animate the dialog in and
     * out.
     */
    private boolean animation;
    private Dialog dialog;
    private String filter = "";
    private final List<City> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        hotCities = data == null ? new ArrayList<>() : data;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        locatedCity = location;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Ends a locate request: a non-null city becomes the located one; state is the picker's own code. */
    public void locateComplete(LocatedCity location, int state) {
        // This stub never reads the state argument, so a failed locate with a null city leaves the
        // located row as it was. CityPicker uses the state to mark the located row as succeeded or
        // failed.
        if (location != null) {
            locatedCity = location;
        }
        refill();
    }

    public void show() {
        // This stub builds a plain Dialog on each call, with no letter index bar. CityPicker shows
        // a DialogFragment that has a side index bar.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(activity);
        search.setHint("输入城市名");
        search.setSingleLine();
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter = s.toString().trim();
                refill();
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            City city = rows.get(position);
            if (city == null) {
                if (listener != null) {
                    listener.onLocate();
                }
                return;
            }
            dialog.setOnCancelListener(null);
            dialog.dismiss();
            if (listener != null) {
                listener.onPick(position, city);
            }
        });
        dialog = new Dialog(activity);
        dialog.setTitle("选择城市");
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        refill();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Rows: the located city (null row when there is none), hot cities, then all, each filtered. */
    private void refill() {
        if (adapter == null) {
            return;
        }
        rows.clear();
        List<String> labels = new ArrayList<>();
        if (filter.isEmpty()) {
            rows.add(locatedCity);
            labels.add(locatedCity == null ? "定位城市：定位失败，点击重新定位" : "定位城市：" + locatedCity.getName());
        }
        for (HotCity c : hotCities) {
            if (c.getName().contains(filter)) {
                rows.add(c);
                labels.add("热门城市：" + c.getName());
            }
        }
        for (String[] c : CITIES) {
            if (c[0].contains(filter) || c[1].contains(filter)) {
                rows.add(new City(c[0], c[1], ""));
                labels.add(c[0] + "（" + c[1] + "）");
            }
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
    }
}
