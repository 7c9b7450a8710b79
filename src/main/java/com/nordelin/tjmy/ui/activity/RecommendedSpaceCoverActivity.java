/*
 * Lets the user pick one cover image from a list that the presenter loads. A two-column grid shows
 * every cover. Tapping one switches to a horizontal, paged preview scrolled to the same item, and
 * confirming returns that cover's id to the caller. Both adapters are given the same mList, so the
 * load callback refills it in place and notifies both. Back first leaves preview mode before
 * closing the screen, and each preview page change updates the "n/total" index label.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.SpaceCoverBean;
import com.nordelin.tjmy.mvp.contract.RecommendedSpaceCoverContract;
import com.nordelin.tjmy.mvp.presenter.RecommendedSpaceCoverPresenter;
import com.nordelin.tjmy.ui.adapter.SpaceCoversAdapter;
import com.nordelin.tjmy.ui.adapter.SpaceCoversPreviewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecommendedSpaceCoverActivity extends BaseActivity<RecommendedSpaceCoverContract.Presenter>
    implements RecommendedSpaceCoverContract.View, SpaceCoversAdapter.OnItemClickListener, SpaceCoversPreviewAdapter.CurrentPositionChangedCallback {

    /**
     * Result code sent with the chosen cover's "id" extra when the user confirms.
     */
    public static final int RECOMMENDED_SPACE_COVER_RESULT_CODE = 0x1502;
    @BindView(R.id.list_recyclerview)
    RecyclerView mListRecyclerView;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pic_index)
    TextView tvPicIndex;

    @BindView(R.id.rl_preview)
    RelativeLayout rlPreview;
    @BindView(R.id.preview_recyclerview)
    RecyclerView mPreviewRecyclerView;

    private SpaceCoversAdapter mAdapter;
    private SpaceCoversPreviewAdapter mPreviewAdapter;
    /**
     * The same list object is handed to both adapters. It is cleared and refilled, never replaced,
     * so both adapters keep working on the reference they were given.
     */
    private ArrayList<SpaceCoverBean> mList = new ArrayList<SpaceCoverBean>();

    @Override
    public void initFragment() {
        // The adapters are set up before loading starts because getRecommendedSpacePicsRet
        // notifies both of them.
        initRecyclerview();
        presenter.getRecommendedSpacePics();
        // The screen opens in grid mode with the preview hidden.
        showPreview(false);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_recommendedspacecover;
    }

    @Override
    public RecommendedSpaceCoverContract.Presenter setPresenter() {
        return new RecommendedSpaceCoverPresenter(this);
    }

    @Override
    public void onItemClick(int position) {
        // The preview is shown first and then jumped to the tapped index. Both lists index the
        // same mList, so grid item 3 maps to preview page 3.
        showPreview(true);
        mPreviewRecyclerView.scrollToPosition(position);
    }

    private void initRecyclerview(){
        if(mAdapter == null){
            mAdapter = new SpaceCoversAdapter(mList);
            mAdapter.setOnItemClickListener(this);
        }
        // Two covers per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mListRecyclerView.setLayoutManager(manager);
        mListRecyclerView.setAdapter(mAdapter);

        if(mPreviewAdapter == null){
            mPreviewAdapter = new SpaceCoversPreviewAdapter(mList);
            mPreviewAdapter.setCurrentPositionChangedCallback(this);
        }
        LinearLayoutManager previewLayoutManager = new LinearLayoutManager(this);
        previewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPreviewRecyclerView.setLayoutManager(previewLayoutManager);
        mPreviewRecyclerView.setAdapter(mPreviewAdapter);
        // The snap helper makes the horizontal list settle on one full cover after each swipe, so
        // it behaves like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mPreviewRecyclerView);
    }

    @Override
    public void getRecommendedSpacePicsRet(List<SpaceCoverBean> list) {
        // The list is cleared before adding, so a repeated load replaces the covers instead of
        // appending duplicates.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        mPreviewAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();
                // The preview adapter's current position is the index into mList. For example,
                // when the label reads "3/10" the position is 2, so mList.get(2) supplies the id.
                intent.putExtra("id", mList.get(mPreviewAdapter.getCurrentPosition()).getId());
                setResult(RECOMMENDED_SPACE_COVER_RESULT_CODE, intent);
                finish();
                break;
        }
    }



    @Override
    public void onBackPressed() {
        // While the preview is open, back returns to the grid instead of closing the activity.
        if(rlPreview.getVisibility() == View.VISIBLE){
            showPreview(false);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Switches between two modes that are always opposite: title plus grid, or index label plus
     * preview container.
     */
    private void showPreview(boolean show){
        tvTitle.setVisibility(show ? View.GONE : View.VISIBLE);
        tvPicIndex.setVisibility(show ? View.VISIBLE : View.GONE);
        mListRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        rlPreview.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPositionChanged(int position) {
        // Shows a 1-based position over the total. Position 0 of 5 covers reads "1/5".
        tvPicIndex.setText(String.format(Locale.CHINA, "%d/%d", position + 1, mList.size()));
    }
}
