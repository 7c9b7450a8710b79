/*
 * Lets the user choose background music. A tab pager holds a recommended-music fragment and an
 * import fragment, and a second pager pages through music tags under a row of indicator dots.
 * initFragment asks the presenter for tags; getBgmTagsRet fills the tag list and then asks for top
 * tracks, and getTopBgmsRet matches the returned map against those tags. A choice leaves through
 * setResult with MUSIC_EDIT_RESULT_CODE and the extras musicName and url, plus musicUid for online
 * tracks. That happens from useTopBgm or useLocalBgm, or by passing on the result when the search
 * or tag-detail screen returns that code. The shared audio player is released when the screen is
 * destroyed.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.BgmTagBean;
import com.nordelin.tjmy.bean.callback.TopBgmBean;
import com.nordelin.tjmy.mvp.contract.MusicLibraryContract;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;
import com.nordelin.tjmy.mvp.model.entity.LocalMusicEntity;
import com.nordelin.tjmy.mvp.presenter.MusicLibraryPresenter;
import com.nordelin.tjmy.ui.adapter.BgmTagsAdapter;
import com.nordelin.tjmy.ui.adapter.HomeVpAdapter;
import com.nordelin.tjmy.ui.fragment.MusicLibraryImportFragment;
import com.nordelin.tjmy.ui.fragment.MusicLibraryTopFragment;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.AudioPlayer;
import com.nordelin.tjmy.view.AutoHeightViewPager;
import com.nordelin.tjmy.view.PagerSlidingTabStrip;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicLibraryActivity extends BaseEditActivity<MusicLibraryContract.Presenter> implements MusicLibraryContract.View, BgmTagsAdapter.OnItemClickListener {
    @BindView(R.id.vp_bgms)
    ViewPager vpBgms;
    @BindView(R.id.ll_navigator)
    LinearLayout llNavigator;
    @BindView(R.id.slider_tab_top)
    PagerSlidingTabStrip sliderTabTop;
    @BindView(R.id.vp_fragment)
    AutoHeightViewPager viewPager;

    private BgmTagsAdapter mAdapter;
    private List<BgmTagBean> mList = new ArrayList<>();
    /**
     * Order matters: index 0 is the recommended fragment and index 1 the import fragment, matching
     * mTitles by position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeVpAdapter mHomeVpAdapter;
    /**
     * Tab titles, parallel to fragmentList.
     */
    private String[] mTitles = new String[]{"推荐音乐", "导入音乐"};

    private MusicLibraryTopFragment mMusicLibraryTopFragment;
    private MusicLibraryImportFragment mMusicLibraryImportFragment;
    public static final int MUSIC_LIBRARY_REQUEST_CODE = 4759;
    public static final int MUSIC_EDIT_RESULT_CODE = 103;

    @Override
    public int gerResId() {
        return R.layout.activity_musiclibrary;
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);

        fragmentList.clear();
        mMusicLibraryTopFragment = new MusicLibraryTopFragment();
        mMusicLibraryImportFragment = new MusicLibraryImportFragment();
        fragmentList.add(mMusicLibraryTopFragment);
        fragmentList.add(mMusicLibraryImportFragment);

        mHomeVpAdapter = new HomeVpAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        viewPager.setAdapter(mHomeVpAdapter);
        viewPager.setAutoHeightEnable(false);
        viewPager.setScrollable(false);

        initPagerSlidingTab();
        sliderTabTop.setViewPager(viewPager);

        initAdapter();
        initNavigator();

        presenter.getBgmTags();
    }

    @Override
    public MusicLibraryContract.Presenter setPresenter() {
        return new MusicLibraryPresenter(this);
    }

    private void initPagerSlidingTab() {
        sliderTabTop.setTextColorSelected(Color.parseColor("#FF333333"));
        sliderTabTop.setTextColor(Color.parseColor("#9D9D9D"));
        sliderTabTop.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        //Tab文字大小设置
        sliderTabTop.setTextSize(ConvertUtils.sp2px(14f));
        sliderTabTop.setTextSizeSelected(ConvertUtils.sp2px(14f));
        //设置Tab两边距离
        sliderTabTop.setTabPaddingLeftRight(ConvertUtils.dp2px(35f));
        sliderTabTop.setBottomLineResource(R.mipmap.icon_tab_underline);
    }

    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new BgmTagsAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }

        vpBgms.setAdapter(mAdapter);
    }

    private void initNavigator() {
        // Each dot is 5 dp across, with half the diameter as margin on each side, so neighbouring
        // dots sit 5 dp apart.
        int indicatorDiameter = ToolUtils.dp2px(this, 5);

        // The indicator is rebuilt on every adapter notification, so the number of dots always
        // follows the adapter's current page count.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                llNavigator.removeAllViews();
                int count = mAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(llNavigator.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorDiameter, indicatorDiameter);
                    params.setMarginStart(indicatorDiameter / 2);
                    params.setMarginEnd(indicatorDiameter / 2);
                    imageView.setLayoutParams(params);
                    imageView.setImageResource(R.drawable.selector_circle_red_grey);
                    llNavigator.addView(imageView);

                    // At rebuild time only the dot for the pager's current page is marked
                    // selected.
                    imageView.setSelected(vpBgms.getCurrentItem() == i);
                }
            }
        });

        vpBgms.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the selection to the dot at the newly selected index; this relies on the
                // dot order matching page order.
                for (int i = 0; i < llNavigator.getChildCount(); ++i) {
                    View childAt = llNavigator.getChildAt(i);
                    childAt.setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_search:
                // Uses the same request code as tag detail, so onActivityResult handles a pick
                // from either screen in one place.
                startActivityForResult(new Intent(this, MusicSearchActivity.class), MUSIC_LIBRARY_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void getBgmTagsRet(List<BgmTagBean> list) {
        mList.clear();
        mList.addAll(list);

        // Top tracks are requested only after the tags are in mList, because getTopBgmsRet looks
        // up the map by each tag's name.
        presenter.getTopBgms("3");
        // This notification fires the DataSetObserver above and rebuilds the indicator dots.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTopBgmsRet(Map<String, List<TopBgmBean>> map) {       // map  key tagName    value 每个tag下的背景音乐
        List<BgmTagBean> tags = new ArrayList<>();
        List<List<TopBgmBean>> lists = new ArrayList<>();
        // Walks the tags in mList order and keeps only those whose name has a non-empty list in
        // the map, giving parallel lists of tags and their tracks.
        for (BgmTagBean tagBean : mList) {
            List<TopBgmBean> topBgmBeans = map.get(tagBean.getBgmTagName());
            if (topBgmBeans == null || topBgmBeans.size() <= 0) {
                continue;
            }
            tags.add(tagBean);
            lists.add(topBgmBeans);
        }
    }

    @Override
    public void onTagsItemClick(int position) {
        // The tag name is passed under the extra key "tag".
        startActivityForResult(new Intent(this, MusicTagDetailActivity.class).putExtra("tag", mList.get(position).getBgmTagName()), MUSIC_LIBRARY_REQUEST_CODE);
    }

    /**
     * Online tracks also carry musicUid; useLocalBgm below sends only a name and a file path.
     */
    public void useTopBgm(BackgroundMusicEntity bgm) {
        Intent intent = new Intent();
        intent.putExtra("musicUid", bgm.getUid());
        intent.putExtra("musicName", bgm.getBgmSongName());
        intent.putExtra("url", bgm.getBgmResourceUrl());
        this.setResult(MUSIC_EDIT_RESULT_CODE, intent);
        finish();
    }


    public void useLocalBgm(LocalMusicEntity localMusic) {
        Intent intent = new Intent();
        intent.putExtra("musicName", localMusic.getName());
        intent.putExtra("url", localMusic.getPath());
        this.setResult(MUSIC_EDIT_RESULT_CODE, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a pick from a child screen back unchanged to this activity's caller; any other
        // result code leaves this screen open.
        if (MUSIC_LIBRARY_REQUEST_CODE == requestCode && resultCode == MUSIC_EDIT_RESULT_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the shared player before the base teardown so that any preview playback stops
        // with this screen.
        AudioPlayer.getInstance().release();
        super.onDestroy();
    }
}
