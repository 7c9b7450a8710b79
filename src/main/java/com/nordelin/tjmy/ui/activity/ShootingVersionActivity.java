/*
 * Lets the user pick a shooting version from a list fetched once when the screen opens. The
 * presenter's reply replaces the list that the adapter reads. Tapping a row hands that bean back
 * to the caller under the result code and closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ShootingVersionBean;
import com.nordelin.tjmy.mvp.contract.ShootingVersionContract;
import com.nordelin.tjmy.mvp.presenter.ShootingVersionPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择拍摄版本：点击版本后以 SHOOTING_VERSION_RESULT_CODE 带回 "version"
 */
public class ShootingVersionActivity extends BaseActivity<ShootingVersionContract.Presenter> implements ShootingVersionContract.View {
    /**
     * 下单页按这个结果码识别拍摄版本
     */
    public static final int SHOOTING_VERSION_RESULT_CODE = 5664;
    /**
     * Filled only by getShootingVersionsRet. If the network check fails at start no request is
     * sent, so the list stays empty.
     */
    private final List<ShootingVersionBean> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    public int gerResId() {
        return R.layout.activity_shootingversion;
    }

    @Override
    public ShootingVersionContract.Presenter setPresenter() {
        return new ShootingVersionPresenter(this);
    }

    @Override
    public void initFragment() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shooting_version, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ShootingVersionBean bean = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getVersionName());
                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText(String.format(Locale.CHINA,
                        "版本站点单价 %s元/站，%s %s元/站", bean.getVersionUnitPrice(), bean.getSynthetiseName(), bean.getSynthetiseUnitPrice()));
                ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(bean.getVersionDesc());
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the row is tapped; a negative value means the row
                    // has left the adapter, so nothing is returned.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0) return;
                    // putExtra accepts the bean only because it is Serializable or Parcelable; the
                    // caller reads it under the key version.
                    setResult(SHOOTING_VERSION_RESULT_CODE, new Intent().putExtra("version", mList.get(pos)));
                    finish();
                });
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The cancelable loading dialog appears only when a request is actually sent.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getShootingVersions(null);
        }
    }

    @Override
    public void getShootingVersionsRet(List<ShootingVersionBean> versions) {
        // The reply replaces the list instead of appending to it, so a repeated reply never
        // duplicates rows.
        mList.clear();
        mList.addAll(versions);
        mAdapter.notifyDataSetChanged();
    }
}
