/*
 * Lists the shop goods returned for STATUS_LISTING and lets the user tick several to send back.
 * mList and mChecked are parallel lists: getWxAvailableGoodsRet refills both with every flag
 * false, the adapter shows and updates flags by position, and the confirm button collects the
 * ticked goods in list order. At least one item must be ticked before the screen returns them
 * under "list".
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.mvp.contract.WxBindableGoodsContract;
import com.nordelin.tjmy.mvp.presenter.WxBindableGoodsPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择要绑定到作品的小店商品（上架中的），确定后以 WX_BINDABLE_GOODS_RESULT_CODE 带回 "list"
 */
public class WxBindableGoodsActivity extends BaseActivity<WxBindableGoodsContract.Presenter> implements WxBindableGoodsContract.View {
    /**
     * Result code sent with the selection on confirm.
     */
    public static final int WX_BINDABLE_GOODS_RESULT_CODE = 555;
    /** 上架销售中 */
    private static final int STATUS_LISTING = 5;
    private List<BindingProductBean> mList = new ArrayList<>();
    /**
     * One flag per entry of mList at the same index; the two lists are only refilled together.
     */
    private List<Boolean> mChecked = new ArrayList<>();
    private double mSpuCommissionRate;
    private GoodsAdapter mAdapter = new GoodsAdapter();
    private View rlEmpty;

    @Override
    public int gerResId() {
        return R.layout.activity_wxbindablegoods;
    }

    @Override
    public WxBindableGoodsContract.Presenter setPresenter() {
        return new WxBindableGoodsPresenter(this);
    }

    @Override
    public void initFragment() {
        mSpuCommissionRate = getIntent().getDoubleExtra("spuCommissionRate", 0);
        // "forBoss" is passed straight to the goods request.
        boolean forBoss = getIntent().getBooleanExtra("forBoss", false);
        rlEmpty = findViewById(R.id.rl_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            ArrayList<BindingProductBean> ret = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                // Keeps the ticked goods in list order.
                if (mChecked.get(i)) ret.add(mList.get(i));
            }
            if (ret.isEmpty()) {
                showMsg("请选择商品");
                return;
            }
            setResult(WX_BINDABLE_GOODS_RESULT_CODE, new Intent().putParcelableArrayListExtra("list", ret));
            finish();
        });
        presenter.getWxAvailableGoods(STATUS_LISTING, forBoss);
    }

    @Override
    public void getWxAvailableGoodsRet(List<BindingProductBean> list) {
        mList.clear();
        mList.addAll(list);
        mChecked.clear();
        // Every item starts unticked after each load.
        for (int i = 0; i < mList.size(); i++) mChecked.add(false);
        rlEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_bindable_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            BindingProductBean bean = mList.get(position);
            holder.tvTitle.setText(bean.getTitle());
            if (bean.getSkus() != null && !bean.getSkus().isEmpty()) {
                // Only the first SKU's sale price is shown, divided by 100 and printed with two
                // decimals; for example, 1990 with a rate of 0.1 shows "￥19.90  佣金￥1.99".
                double price = bean.getSkus().get(0).getSale_price() / 100.0;
                holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f  佣金￥%.2f", price, price * mSpuCommissionRate));
            } else {
                holder.tvPrice.setText("");
            }
            // Removing the old listener first stops a recycled holder's previous callback from
            // writing the restored state into another row's flag.
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setChecked(mChecked.get(position));
            holder.cbCheck.setOnCheckedChangeListener((b, checked) -> mChecked.set(holder.getAdapterPosition(), checked));
            // Tapping anywhere in the row toggles the box, which passes through the listener above
            // and updates mChecked.
            holder.itemView.setOnClickListener(v -> holder.cbCheck.toggle());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvPrice;
            CheckBox cbCheck;

            Holder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvPrice = itemView.findViewById(R.id.tv_price);
                cbCheck = itemView.findViewById(R.id.cb_check);
            }
        }
    }
}
