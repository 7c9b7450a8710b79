/*
 * Robolectric tests cover finding houses and showing houses and works on the map as clustered
 * markers, reading lists and markers built from BackendStub's records around the located place.
 * Tests log in as uid 1001 with login, open a screen with open, and move on by clicking a view,
 * taking the intent started for a given class with started and opening that class with it. pause
 * comes before each such click, and waitFor polls row counts, label texts and cluster sizes as
 * answers arrive. TeamSupport supplies the current clusters of a map screen and taps on a
 * cluster's marker.
 */
package com.nordelin.tjmy.team;

import static com.nordelin.tjmy.TestSupport.toasted;
import static com.nordelin.tjmy.team.TeamSupport.clusters;
import static com.nordelin.tjmy.TestSupport.count;
import static com.nordelin.tjmy.TestSupport.row;
import static com.nordelin.tjmy.team.TeamSupport.tap;
import static com.nordelin.tjmy.TestSupport.login;
import static com.nordelin.tjmy.TestSupport.open;
import static com.nordelin.tjmy.TestSupport.pause;
import static com.nordelin.tjmy.TestSupport.started;
import static com.nordelin.tjmy.TestSupport.text;
import static com.nordelin.tjmy.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.TestSupport;
import com.nordelin.tjmy.mvp.model.entity.CategoryEntity;
import com.nordelin.tjmy.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjmy.ui.activity.FindHouseActivity;
import com.nordelin.tjmy.ui.activity.HSRentingActivity;
import com.nordelin.tjmy.ui.activity.HSSecondHandActivity;
import com.nordelin.tjmy.ui.activity.HouseSearchRetActivity;
import com.nordelin.tjmy.ui.activity.MapFindHouseActivity;
import com.nordelin.tjmy.ui.activity.PreferentialRentHouseActivity;
import com.nordelin.tjmy.ui.activity.MapSearchActivity;
import com.nordelin.tjmy.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjmy.ui.activity.ProjectDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Finding a house (renting, landlords, second-hand, the filters), houses and works on the map with
 * clustered markers, and the panorama earth's place search and goods, against the backend stand-in and the AMap
 * stand-in (this machine stands at 人民公园, 广州).
 */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {
    @Rule
    public final TestRule screens = TestSupport.screens();

    private static String name(RecyclerView rows, int position) {
        // The title of the row at that position is read from its tv_title view.
        return ((TextView) row(rows, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The entry view is clicked and the started activity of the given type is opened. Passing
     * HSSecondHandActivity lets the same helper serve the second-hand entry.
     */
    private static HSRentingActivity renting(FindHouseActivity find, int entry, Class<? extends HSRentingActivity> type) {
        pause();
        find.findViewById(entry).performClick();
        return open(type, started(find, type));
    }

    private static FindHouseActivity findHouse() {
        login(1001);
        FindHouseActivity find = open(FindHouseActivity.class);
        // Lists are measured from the current location, so callers get the screen only after its
        // label names the located place.
        waitFor("located", () -> "当前定位：人民公园".equals(text(find, R.id.tv_current_location)));
        return find;
    }

    @Test
    public void nearbyRentingLandlordAndSecondHandHousesNearestFirst() {
        FindHouseActivity find = findHouse();
        HSRentingActivity rent = renting(find, R.id.ll_house_renting, HSRentingActivity.class);
        RecyclerView rows = rent.findViewById(R.id.recyclerview);
        // within 5 km, nearest first; 天河 and 番禺 lie farther
        waitFor("houses", () -> count(rows) == 3);
        assertEquals("中山六路精装一室", name(rows, 0));
        assertEquals("人民公园旁三房", name(rows, 1));
        assertEquals("江景两房样板间", name(rows, 2));
        // The count label agrees with the three rows shown.
        assertEquals("附近共3套房源", text(rent, R.id.tv_house_count));
        pause();
        // The third row, the farthest of the three, is opened.
        row(rows, 2).performClick();
        // the listing's work lies at the listing's place
        ProjectDetailActivity work = open(ProjectDetailActivity.class, started(rent, ProjectDetailActivity.class));
        waitFor("place", () -> "越秀江景花园".equals(text(work, R.id.tv_location)));

        HSRentingActivity landlords = renting(find, R.id.ll_landlords_renting, HSRentingActivity.class);
        RecyclerView landlordRows = landlords.findViewById(R.id.recyclerview);
        // The landlord list holds 2 rows, and its title label differs from the plain renting list.
        waitFor("landlords", () -> count(landlordRows) == 2);
        assertEquals("房东直租", text(landlords, R.id.tv_title));
        assertEquals("人民公园旁三房", name(landlordRows, 0));

        HSRentingActivity secondHand = renting(find, R.id.ll_house_second_hand, HSSecondHandActivity.class);
        RecyclerView secondRows = secondHand.findViewById(R.id.recyclerview);
        // The second-hand list has its own 2 houses, in distance order.
        waitFor("second hand", () -> count(secondRows) == 2);
        assertEquals("西门口两房", name(secondRows, 0));
        assertEquals("北京路三房", name(secondRows, 1));

        pause();
        find.findViewById(R.id.ll_preferential_renting).performClick();
        // The preferential entry only has to open its screen.
        open(PreferentialRentHouseActivity.class, started(find, PreferentialRentHouseActivity.class));
    }

    @Test
    public void filtersNarrowAndWidenTheHouses() {
        FindHouseActivity find = findHouse();
        HSRentingActivity rent = renting(find, R.id.ll_house_renting, HSRentingActivity.class);
        rent.findViewById(R.id.tv_search).performClick();
        HouseSearchRetActivity filter = open(HouseSearchRetActivity.class, started(rent, HouseSearchRetActivity.class));
        RecyclerView rows = filter.findViewById(R.id.recyclerview);
        waitFor("houses", () -> count(rows) == 3);
        // The filter screen starts at the 5 km range with the same 3 houses.
        assertEquals("5公里", text(filter, R.id.tv_distance));

        pause();
        // Each tap on tv_price moves to the next price band. The counts run 3 → 1 at the
        // under-1500 band → 0 with the empty view → 2 → 3 back at no price limit.
        filter.findViewById(R.id.tv_price).performClick();
        assertEquals("1500元以下", text(filter, R.id.tv_price));
        waitFor("cheap", () -> count(rows) == 1);
        assertEquals("中山六路精装一室", name(rows, 0));

        pause();
        filter.findViewById(R.id.tv_price).performClick();
        waitFor("none", () -> count(rows) == 0);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.rl_empty).getVisibility());

        pause();
        filter.findViewById(R.id.tv_price).performClick();
        waitFor("dear", () -> count(rows) == 2);
        pause();
        filter.findViewById(R.id.tv_price).performClick();
        assertEquals("价格不限", text(filter, R.id.tv_price));
        waitFor("any price", () -> count(rows) == 3);
        pause();
        // Lifting the distance limit widens the list from 3 to 5 houses, adding the farther ones.
        filter.findViewById(R.id.tv_distance).performClick();
        assertEquals("距离不限", text(filter, R.id.tv_distance));
        waitFor("all", () -> count(rows) == 5);
        assertEquals("共5套房源", text(filter, R.id.tv_house_count));

        pause();
        filter.findViewById(R.id.tv_is_vr).performClick();
        // The VR filter keeps 2 of the 5 houses. Adding the one-room type leaves none.
        waitFor("vr", () -> count(rows) == 2);
        pause();
        filter.findViewById(R.id.tv_house_type).performClick();
        assertEquals("一室", text(filter, R.id.tv_house_type));
        waitFor("none", () -> count(rows) == 0);
        pause();
        filter.findViewById(R.id.tv_individual).performClick();
        // The individual filter only has to show as selected.
        assertTrue(filter.findViewById(R.id.tv_individual).isSelected());
    }

    @Test
    public void housesClusterOnTheMapAndSplitWhenTheClusterIsTapped() {
        FindHouseActivity find = findHouse();
        HSRentingActivity rent = renting(find, R.id.ll_house_renting, HSRentingActivity.class);
        rent.findViewById(R.id.tv_map).performClick();
        MapFindHouseActivity map = open(MapFindHouseActivity.class, started(rent, MapFindHouseActivity.class));
        MapView mapView = map.findViewById(R.id.map_view);
        // the three near houses lie within one cluster's reach at this zoom
        waitFor("clusters", () -> clusters(map).size() == 1);
        Cluster all = clusters(map).get(0);
        // The single cluster holds all three nearby houses.
        assertEquals(3, all.getClusterCount());

        // Tapping a cluster marker makes the map split it into more than one cluster.
        tap(mapView, all);
        waitFor("split", () -> clusters(map).size() > 1);
        Cluster single = null;
        // The last single-house cluster found is kept, and tapping it must open that house's work.
        for (Cluster c : clusters(map)) {
            if (c.getClusterCount() == 1) single = c;
        }
        assertTrue(single != null);
        tap(mapView, single);
        started(map, ProjectDetailActivity.class);

        pause();
        map.findViewById(R.id.tv_price).performClick();
        assertEquals("1500元以下", text(map, R.id.tv_price));
        // The price filter also applies on the map, leaving one cluster that holds only the
        // cheapest house.
        waitFor("cheap", () -> clusters(map).size() == 1 && clusters(map).get(0).getClusterCount() == 1);
        assertEquals("中山六路精装一室", clusters(map).get(0).getClusterItems().get(0).getClusterTitle());
    }

    @Test
    public void mapSearchShowsTheCategorysWorksAndAKeywordNarrowsThem() {
        login(1001);
        // The category is built from JSON with id 1 and handed to the screen as the "category"
        // extra.
        CategoryEntity scenery = new com.google.gson.Gson().fromJson("{\"id\":1,\"name\":\"风景\",\"category\":true}", CategoryEntity.class);
        MapSearchActivity search = open(MapSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("category", scenery));
        waitFor("tags", () -> search.findViewById(R.id.tv_filter).getVisibility() == View.VISIBLE);
        // total counts items rather than markers, so the check holds however the 3 works are
        // grouped.
        waitFor("works", () -> total(clusters(search)) == 3);

        pause();
        search.findViewById(R.id.tv_search).performClick();
        Intent toSuggest = started(search, com.nordelin.tjmy.ui.activity.SearchSuggestActivity.class);
        // receiveResult returns from the suggest screen with RESULT_CODE_KEYWORD and the keyword
        // extra, as that screen would.
        shadowOf(search).receiveResult(toSuggest, com.nordelin.tjmy.ui.activity.SearchSuggestActivity.RESULT_CODE_KEYWORD, new Intent().putExtra("keyword", "越秀"));
        assertEquals("越秀", text(search, R.id.tv_search));
        // The keyword narrows the category's works to 1.
        waitFor("keyword", () -> total(clusters(search)) == 1);
        assertEquals("越秀公园全景", clusters(search).get(0).getClusterItems().get(0).getClusterTitle());
    }

    /**
     * Adding up getClusterCount over all clusters gives the number of items whatever the grouping;
     * an empty list gives 0.
     */
    private static int total(List<Cluster> clusters) {
        int n = 0;
        for (Cluster c : clusters) n += c.getClusterCount();
        return n;
    }

    @Test
    public void panoramaEarthFindsAPlaceAndAWorksGoodsOpenTheirLinks() {
        login(1001);
        PanoramaEarthActivity earth = open(PanoramaEarthActivity.class);
        // Two works are on the earth map before any search.
        waitFor("works on the map", () -> total(clusters(earth)) == 2);

        pause();
        earth.findViewById(R.id.tv_search).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The search dialog is found by its fragment tag "search".
        DialogFragment searchDialog = (DialogFragment) earth.getSupportFragmentManager().findFragmentByTag("search");
        EditText keyword = searchDialog.getView().findViewById(R.id.et_search);
        RecyclerView tips = searchDialog.getView().findViewById(R.id.recyclerview);
        keyword.setText("公园");
        // Typing the keyword fills the tips list through a search, so the test waits for at least
        // one row.
        waitFor("tips", () -> count(tips) > 0);
        String tip = ((TextView) row(tips, 0).findViewById(R.id.tv_name)).getText().toString();
        row(tips, 0).performClick();
        // Choosing the first tip moves the map there and puts its text into the search label.
        waitFor("chosen", () -> tip.equals(text(earth, R.id.tv_search)));

        // a work alone on the map opens its goods
        Cluster park = null;
        // After the move the two works may share a marker or stand apart, so one or two clusters
        // are accepted.
        waitFor("two markers", () -> clusters(earth).size() == 2 || clusters(earth).size() == 1);
        MapView mapView = earth.findViewById(R.id.map_view);
        for (Cluster c : clusters(earth)) {
            if (c.getClusterCount() == 1 && "越秀公园全景".equals(c.getClusterItems().get(0).getClusterTitle())) park = c;
        }
        // If the park work is not alone in a cluster, the first cluster is tapped to split it into
        // two, and the park is found among those.
        if (park == null) {
            tap(mapView, clusters(earth).get(0));
            waitFor("split", () -> clusters(earth).size() == 2);
            for (Cluster c : clusters(earth)) {
                if ("越秀公园全景".equals(c.getClusterItems().get(0).getClusterTitle())) park = c;
            }
        }
        tap(mapView, park);
        // Tapping a lone work adds the goods panel under the fragment tag "shopping".
        Fragment shopping = earth.getSupportFragmentManager().findFragmentByTag("shopping");
        assertTrue(shopping != null);
        assertEquals("逛公园，带点好物", ((TextView) shopping.getView().findViewById(R.id.tv_title)).getText().toString());
        RecyclerView goods = shopping.getView().findViewById(R.id.rv_goods);
        // Three goods are listed. The first and third rows name two different shopping platforms.
        waitFor("goods", () -> count(goods) == 3);
        assertEquals("淘宝", ((TextView) row(goods, 0).findViewById(R.id.tv_platform)).getText().toString());
        assertEquals("拼多多", ((TextView) row(goods, 2).findViewById(R.id.tv_platform)).getText().toString());
        pause();
        // With the first platform's app absent from the device, the click shows a toast asking to
        // install it and opens no link.
        row(goods, 0).performClick();
        toasted("未找到【淘宝】APP，请安装【淘宝】APP后使用");
    }
}
