/*
 * Shows the posters of one category in a two-column grid and turns a tapped poster into a poster
 * carrying a code, ready to share. initDate reads the category, installs an anonymous adapter over
 * mList and requests up to 30 posters, and the result replaces the list. A tap runs
 * generatePoster, which reads the host intent's extras to choose one of three presenter requests.
 * Each request's Ret callback closes the loading dialog and opens PosterShareActivity with a "url"
 * or "bytes" extra.
 */
package com.nordelin.tjmy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.PosterBean;
import com.nordelin.tjmy.bean.callback.PosterCategoryBean;
import com.nordelin.tjmy.mvp.contract.PostersContract;
import com.nordelin.tjmy.mvp.presenter.PostersPresenter;
import com.nordelin.tjmy.ui.activity.PosterShareActivity;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个分类下的海报。点一张海报，按进入海报页时的方式（小程序码 / H5二维码 / 当前页二维码）生成带码海报，再去分享。
 */
public class PostersFragment extends BaseFragment<PostersContract.Presenter> implements PostersContract.View {
    /**
     * Only page 1 is requested with this size, so a category shows at most 30 posters.
     */
    private static final int PAGE_SIZE = 30;
    private RecyclerView mRecyclerView;
    private final List<PosterBean> mList = new ArrayList<>();
    private long mCategoryId;

    public static PostersFragment newInstance(long categoryId) {
        PostersFragment fragment = new PostersFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PostersContract.Presenter setPresenter() {
        return new PostersPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posters;
    }

    @Override
    public void initDate() {
        // When there are no arguments, the category id is 0.
        mCategoryId = getArguments() == null ? 0 : getArguments().getLong("categoryId");
        mRecyclerView = getView().findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                PosterBean poster = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(poster.getName());
                // When the thumbnail URL is null, the full image URL is loaded instead.
                GlideUtils.loadImageView(holder.itemView.getContext(), poster.getThumbUrl() == null ? poster.getUrl() : poster.getThumbUrl(),
                        (ImageView) holder.itemView.findViewById(R.id.iv_image));
                // The listener is set again on each bind, so a recycled row always acts on the
                // poster it now shows.
                holder.itemView.setOnClickListener(v -> generatePoster(poster));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        // Page 1 is requested with null as the second argument.
        presenter.getPostersByCategory(mCategoryId, null, 1, PAGE_SIZE);
    }

    private void generatePoster(PosterBean poster) {
        // Does nothing when isInvalidClick() returns true or the fragment is detached from its
        // activity.
        if (ToolUtils.isInvalidClick() || getActivity() == null) return;
        Intent intent = getActivity().getIntent();
        String path = intent.getStringExtra("path");
        // The cancelable loading dialog opened here is closed by ToolUtils.cancelDialog2() in each
        // Ret callback.
        ToolUtils.showLoadingCanCancel(getContext());
        // Without an "isH5" extra, the current-page poster is built from path; "isH5" true
        // requests the H5 poster and false the mini poster. A missing "uid" is sent as 0.
        if (!intent.hasExtra("isH5")) {
            presenter.getCurH5Poster(path, poster.getId());
        } else if (intent.getBooleanExtra("isH5", false)) {
            presenter.getH5Poster(intent.getLongExtra("uid", 0), intent.getStringExtra("type"), path, poster.getId());
        } else {
            presenter.getMiniPoster(intent.getLongExtra("uid", 0), intent.getStringExtra("type"), null, path, poster.getId());
        }
    }

    @Override
    public void getPosterCategoriesRet(List<PosterCategoryBean> categories) {
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable error) {
    }

    @Override
    public void getPostersByCategoryRet(List<PosterBean> posters, boolean end) {
        // Replaces the list, so an empty or null result empties the grid.
        mList.clear();
        if (posters != null) mList.addAll(posters);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getMiniPosterRet(String url) {
        ToolUtils.cancelDialog2();
        startActivity(new Intent(getContext(), PosterShareActivity.class).putExtra("url", url));
    }

    @Override
    public void getH5PosterRet(String url) {
        ToolUtils.cancelDialog2();
        startActivity(new Intent(getContext(), PosterShareActivity.class).putExtra("url", url));
    }

    @Override
    public void getCurH5PosterRet(byte[] qrCode) {
        ToolUtils.cancelDialog2();
        // This request returns raw bytes, so they are passed as "bytes" rather than "url".
        startActivity(new Intent(getContext(), PosterShareActivity.class).putExtra("bytes", qrCode));
    }
}
