/*
 * Edits product specs under one shared attribute name: mKeys holds that name, and mList holds the
 * per-value rows shown by WxGoodsSkuAdapter. initFragment takes the rows from the "skus" extra,
 * makes sure at least one exists and reads the name from the first row. save copies the name onto
 * every row and validates them, then either lists the errors in the warning bar or returns the
 * rows under "skus". The adapter reports row add and delete through onItemClick.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.model.entity.EditableSku;
import com.nordelin.tjmy.ui.adapter.WxGoodsSkuAdapter;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 规格编辑（按属性名）：上方是属性名，下方是各属性值的价格与库存。保存结果与 WxAddGoodsSkuActivity 相同。
 */
public class WxAddGoodsSkuV2Activity extends BaseActivity implements WxGoodsSkuAdapter.OnItemClickListener {
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.rv_keys)
    RecyclerView rvKeys;
    @BindView(R.id.rv_key_value)
    RecyclerView rvKeyValue;

    /**
     * Shared with mAdapter, so each change here must be followed by a notify call.
     */
    private ArrayList<EditableSku> mList;
    /**
     * Holds zero or one entry, because initFragment adds at most one and the dialog clears the
     * list before adding.
     */
    private ArrayList<String> mKeys = new ArrayList<>();
    private WxGoodsSkuAdapter mAdapter;
    private KeysAdapter mKeysAdapter = new KeysAdapter();

    @Override
    public int gerResId() {
        return R.layout.activity_wxaddgoodsskuv2;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        mList = getIntent().getParcelableArrayListExtra("skus");
        if (mList == null) mList = new ArrayList<>();
        // A missing or empty extra still gives one blank row to fill in.
        if (mList.isEmpty()) mList.add(new EditableSku(0));
        if (!TextUtils.isEmpty(mList.get(0).attrKey)) mKeys.add(mList.get(0).attrKey);
        rvKeys.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvKeys.setAdapter(mKeysAdapter);
        // The commission rate from the intent goes to the adapter, 0 when absent.
        mAdapter = new WxGoodsSkuAdapter(mList, getIntent().getDoubleExtra("spuCommissionRate", 0));
        mAdapter.setOnItemClickListener(this);
        rvKeyValue.setLayoutManager(new LinearLayoutManager(this));
        rvKeyValue.setAdapter(mAdapter);
    }

    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_edit_keys:
                // The dialog starts from the current name. A blank or whitespace-only input clears
                // it; otherwise the trimmed text becomes the only name.
                NordelinDialogs.showTextInputDialog(this, "属性名", mKeys.isEmpty() ? "" : mKeys.get(0), "如：颜色", text -> {
                    mKeys.clear();
                    if (!TextUtils.isEmpty(text.trim())) mKeys.add(text.trim());
                    mKeysAdapter.notifyDataSetChanged();
                });
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        StringBuilder msg = new StringBuilder();
        if (mKeys.isEmpty()) msg.append("· 属性名不能为空");
        for (int i = 0; i < mList.size(); i++) {
            EditableSku sku = mList.get(i);
            // The name is written onto every row before validation, so rows carry it even when
            // saving fails.
            sku.attrKey = mKeys.isEmpty() ? null : mKeys.get(0);
            // A row fails when its value is empty or when WxEditGoodsActivity.toSku rejects its
            // prices and inventory by returning null.
            if (TextUtils.isEmpty(sku.attrValue) || WxEditGoodsActivity.toSku(sku.salePrice, sku.marketPrice, sku.inventory) == null) {
                if (msg.length() > 0) msg.append("\n");
                // Messages number rows from 1. For example, a missing name and a bad second row
                // give "· 属性名不能为空", then "· 商品规格2填写有误" on the next line.
                msg.append(String.format(Locale.CHINA, "· 商品规格%d填写有误", i + 1));
            }
        }
        // Any message blocks saving and keeps the screen open.
        if (msg.length() > 0) {
            tvWarning.setText(msg.toString());
            llWarning.setVisibility(View.VISIBLE);
            return;
        }
        llWarning.setVisibility(View.GONE);
        setResult(WxAddGoodsSkuActivity.WX_ADD_GOODS_SKU_RESULT_CODE, new Intent().putExtra("skus", mList));
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions come from rows that have left the adapter and are ignored.
        if (position < 0) return;
        switch (view.getId()) {
            case R.id.item_add:
                mList.add(new EditableSku(position));
                mAdapter.notifyItemInserted(position);
                break;
            case R.id.tv_delete:
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows each entry of mKeys as one item in the horizontal list; as an inner class it reads
     * mKeys directly.
     */
    class KeysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_category_sub, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mKeys.get(position));
        }

        @Override
        public int getItemCount() {
            return mKeys.size();
        }
    }
}
