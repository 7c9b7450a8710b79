/*
 * Lets the user pick a category path of two or three levels from a list loaded through the
 * presenter, and returns it to the caller as a "cats" list of Cat objects tagged with levels 1 to
 * 3, plus a "desc" string that joins their names with "/". The first-level adapter shows
 * mFirstList, and tapping one of its items loads that item's subcategories into the second
 * adapter, whose item clicks build the result. A search screen opened with REQUEST_CODE_SEARCH can
 * also supply a path. A path with three or more entries is passed straight back. A shorter one is
 * located in mFirstList on an io thread, and both lists are then checked and scrolled to it on the
 * main thread.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxCategoryGetListBean;
import com.nordelin.tjmy.bean.request.WxCategoryGetListReqData;
import com.nordelin.tjmy.mvp.contract.WxCategoriesSelectorContract;
import com.nordelin.tjmy.mvp.model.entity.wxstore.Cat;
import com.nordelin.tjmy.mvp.presenter.WxCategoriesSelectorPresenter;
import com.nordelin.tjmy.ui.adapter.WxCategoriesFirstAdapter;
import com.nordelin.tjmy.ui.adapter.WxCategoriesOthersAdapter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxCategoriesSelectorActivity extends BaseActivity<WxCategoriesSelectorContract.Presenter>
        implements WxCategoriesSelectorContract.View,
        WxCategoriesFirstAdapter.OnItemClickListener,
        WxCategoriesOthersAdapter.OnItemClickListener{

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.rv_first)
    RecyclerView rvFirst;

    @BindView(R.id.rv_others)
    RecyclerView rvOthers;

    /**
     * The same list object is handed to mFirstAdapter and later refilled in place with
     * clear/addAll. The click callbacks look up rows in it by position.
     */
    private ArrayList<WxCategoryGetListBean> mFirstList = new ArrayList<>();
    private WxCategoriesFirstAdapter mFirstAdapter;
    private WxCategoriesOthersAdapter mOthersAdapter;

    /**
     * Tags the search screen's result so that onActivityResult only handles data coming back from
     * that screen.
     */
    private static final int REQUEST_CODE_SEARCH = 30;

    @Override
    public int gerResId() {
        return R.layout.activity_wxcategoriesselector;
    }

    @Override
    public WxCategoriesSelectorContract.Presenter setPresenter() {
        return new WxCategoriesSelectorPresenter(this);
    }

    /**
     * The adapters must exist before the request is sent, because getWxCategoriesRet writes to
     * both of them. With no network no request is made, and both lists stay empty.
     */
    @Override
    public void initFragment() {
        btnBack.setOnClickListener(view -> onBackPressed());
        initRecyclerView();

        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWxCategories(new WxCategoryGetListReqData());
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_search})
    public void onClick(View v) {

        // Drops the click, doing nothing, when ToolUtils reports it as invalid.
        if (ToolUtils.isInvalidClick()) {
            return;
        }

        switch (v.getId()){

            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.ll_search:
                startActivityForResult(new Intent(this, WxCategoriesSearchActivity.class), REQUEST_CODE_SEARCH);
                break;

        }

    }

    /**
     * Both lists are vertical, and this activity receives the item clicks of both adapters.
     */
    private void initRecyclerView() {

        mFirstAdapter = new WxCategoriesFirstAdapter(mFirstList);
        mFirstAdapter.setOnItemClickListener(this);
        LinearLayoutManager firstManager = new LinearLayoutManager(this);
        firstManager.setOrientation(RecyclerView.VERTICAL);
        rvFirst.setLayoutManager(firstManager);
        rvFirst.setAdapter(mFirstAdapter);

        mOthersAdapter = new WxCategoriesOthersAdapter();
        mOthersAdapter.setOnItemClickListener(this);
        LinearLayoutManager othersManager = new LinearLayoutManager(this);
        othersManager.setOrientation(RecyclerView.VERTICAL);
        rvOthers.setLayoutManager(othersManager);
        rvOthers.setAdapter(mOthersAdapter);

    }

    /**
     * Replaces the first-level data and preloads the second list with the first item's
     * subcategories. When the result is empty, the second list keeps whatever it showed before.
     */
    @Override
    public void getWxCategoriesRet(List<WxCategoryGetListBean> categoryList) {

        mFirstList.clear();
        mFirstList.addAll(categoryList);
        mFirstAdapter.notifyDataSetChanged();

        if (mFirstList.size() > 0) {

            mOthersAdapter.setData(mFirstList.get(0).getSubCategories());
            mOthersAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Only swaps the second list's data. onOthersLvItemClick later takes the first level from
     * mFirstAdapter.getCheckedPosition(), not from this position.
     */
    @Override
    public void onFirstLvItemClick(int position) {

        mOthersAdapter.setData(mFirstList.get(position).getSubCategories());
        mOthersAdapter.notifyDataSetChanged();

    }

    /**
     * position indexes mOthersAdapter's data, which is the second level. subPosition indexes that
     * item's subcategories, and a negative value means a two-level path. Example: first level "A"
     * is checked, position points at "B", and subPosition 2 points at "C". This gives cats
     * [(A,1),(B,2),(C,3)] and desc "A/B/C". With subPosition -1 it gives [(A,1),(B,2)] and "A/B".
     */
    @Override
    public void onOthersLvItemClick(int position, int subPosition) {

        if (ToolUtils.isInvalidClick()) {
            return;
        }

        if(position < 0) {
            return;
        }

        ArrayList<Cat> cats = new ArrayList<>();
        StringBuilder desc = new StringBuilder();

        // 第一等级类目
        cats.add(new Cat(mFirstList.get(mFirstAdapter.getCheckedPosition()).getCat_id(), 1));
        desc.append(mFirstList.get(mFirstAdapter.getCheckedPosition()).getName());

        // 第二等级类目
        desc.append("/");
        cats.add(new Cat(mOthersAdapter.getData().get(position).getCat_id(), 2));
        desc.append(mOthersAdapter.getData().get(position).getName());

        // 第三等级类目
        if (subPosition >= 0) {
            desc.append("/");
            cats.add(new Cat(mOthersAdapter.getData().get(position).getSubCategories().get(subPosition).getCat_id(), 3));
            desc.append(mOthersAdapter.getData().get(position).getSubCategories().get(subPosition).getName());
        }

        // "cats" and "desc" are the same keys that onActivityResult reads back from the search
        // screen, so both paths hand the caller the same shape of result.
        setResult(Activity.RESULT_OK, new Intent().putExtra("cats", cats).putExtra("desc", desc.toString()));

        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                final ArrayList<Cat> cats = data.getParcelableArrayListExtra("cats");
                final String desc = data.getStringExtra("desc");
                // If either extra is missing, the search result is ignored and this screen stays
                // open.
                if (cats == null || desc == null) {
                    return;
                }

                // A path with three or more entries is forwarded unchanged, and the selector
                // closes without updating its own lists.
                if (cats.size() >= 3) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("cats", cats).putExtra("desc", desc));
                    finish();
                    return;
                }

                // Slot 0 takes the level-1 Cat and slot 1 the level-2 Cat. Cats of other levels
                // are skipped, and if a level repeats, the last one in the list wins.
                final Cat[] cat_ids = new Cat[2];
                for (Cat c : cats) {
                    switch (c.getLevel()) {
                        case 1:
                            cat_ids[0] = c;
                            break;
                        case 2:
                            cat_ids[1] = c;
                            break;
                    }
                }

                // Without a level-1 Cat, or with no first level loaded, there is nothing to move
                // to, so the result is dropped.
                if (cat_ids[0] == null || mFirstList.isEmpty()) {
                    return;
                }

                // The loading dialog stays up until the subscriber below calls cancelDialog2.
                ToolUtils.showLoadingCanCancel(this);
                // 获取类目索引
                Observable.create((Observable.OnSubscribe<int[]>) subscriber -> {

                    // Both indexes start at 0, so with no level-2 Cat the second list is scrolled
                    // to its top.
                    int p1 = 0, p2 = 0;

                    // getIndexInList returns 0 when the id is not found. mFirstList was checked to
                    // be non-empty, so mFirstList.get(p1) below always has a valid index.
                    p1 = getIndexInList(cat_ids[0].getCat_id(), mFirstList);
                    if (cat_ids[1] != null) {
                        p2 = getIndexInList(cat_ids[1].getCat_id(), mFirstList.get(p1).getSubCategories());
                    }

                    // Emits a single pair [first-level index, second-level index] to the
                    // main-thread subscriber.
                    subscriber.onNext(new int[]{p1, p2});

                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ret -> {
                            ToolUtils.cancelDialog2();

                            final int[] pos = (int[]) ret;
                            // The observer has to be registered before notifyDataSetChanged,
                            // because that call is what fires onChanged. It removes itself on its
                            // first callback, so later refreshes don't scroll the list again. It
                            // then scrolls the row to the top with offset 0.
                            mFirstAdapter.setCheckedPosition(pos[0]);
                            mFirstAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                                @Override
                                public void onChanged() {
                                    super.onChanged();
                                    mFirstAdapter.unregisterAdapterDataObserver(this);

                                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvFirst.getLayoutManager();
                                    if (layoutManager != null) {
                                        layoutManager.scrollToPositionWithOffset(pos[0], 0);
                                    }
                                }
                            });
                            mFirstAdapter.notifyDataSetChanged();

                            // Loads the subcategories of the matched first-level item, and scrolls
                            // to pos[1] using the same one-shot observer pattern.
                            mOthersAdapter.setData(mFirstList.get(pos[0]).getSubCategories());
                            mOthersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                                @Override
                                public void onChanged() {
                                    super.onChanged();

                                    mOthersAdapter.unregisterAdapterDataObserver(this);

                                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvOthers.getLayoutManager();
                                    if (layoutManager != null) {
                                        layoutManager.scrollToPositionWithOffset(pos[1], 0);
                                    }

                                }
                            });
                            mOthersAdapter.notifyDataSetChanged();

                        });

            }

        }

    }

    /**
     * Linear search by cat id that returns the first match. It returns 0 both when nothing matches
     * and when the list is empty. Example: with ids [7, 12, 30], catId 12 gives 1 and catId 99
     * gives 0.
     */
    private int getIndexInList(long catId, List<WxCategoryGetListBean> list) {

        for (int i=0; i<list.size(); ++i) {
            if (list.get(i).getCat_id() == catId) {
                return i;
            }
        }

        return 0;

    }

}
