/*
 * Edits the specifications of one product: one row per EditableSku with text fields, an image and
 * a computed commission, followed by a final row that adds a spec. Text edits go straight into the
 * bound EditableSku through watchers made once per holder, and the sale price watcher also
 * refreshes the commission line. Image, re-upload, delete and add taps all go to one host listener
 * with the tapped view and position. Upload progress and failure arrive as partial refreshes with
 * payloads, which update only the progress area without rebinding the text fields.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.mvp.model.entity.EditableSku;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 商品规格编辑列表：每行一个规格（属性值、售价、市场价、库存、图片），最后一行是“添加规格”。
 * 输入直接写回 EditableSku；图片的上传进度用 payload "progress"，失败用 "fail" 局部刷新。
 */
public class WxGoodsSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Spec rows use type 0; the single trailing add row uses type 1.
     */
    private static final int TYPE_SKU = 0;
    private static final int TYPE_ADD = 1;
    /**
     * The caller's list: positions 0 to size-1 are specs, and position size is the add row.
     */
    private List<EditableSku> mList;
    /** 商品佣金比例，用于提示每个规格的佣金 */
    private double mSpuCommissionRate;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public WxGoodsSkuAdapter(List<EditableSku> list, double spuCommissionRate) {
        mList = list;
        mSpuCommissionRate = spuCommissionRate;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 specs, positions 0–2 are spec rows and position 3 is the add row.
        return position < mList.size() ? TYPE_SKU : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ADD) {
            View view = inflater.inflate(R.layout.item_wx_goods_sku_add, parent, false);
            // An empty anonymous holder, since the add row has no data to bind.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            // Listeners are attached once when the holder is made. The position is looked up when
            // tapped, so it stays right after rows are inserted or removed; for the add row it
            // equals mList.size().
            view.findViewById(R.id.item_add).setOnClickListener(v -> click(v, holder.getAdapterPosition()));
            return holder;
        }
        SkuHolder holder = new SkuHolder(inflater.inflate(R.layout.item_wx_goods_sku, parent, false));
        // Image, re-upload and delete taps share one callback; the view argument tells the host
        // which one was tapped.
        holder.ivImage.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        holder.ivRepeat.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        holder.tvDelete.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        return holder;
    }

    /**
     * Single dispatch point; does nothing while no listener is set. The position may be -1 during
     * a pending layout.
     */
    private void click(View v, int position) {
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only spec rows with a payload take the partial path; an empty payload list, or the add
        // row, falls through to a full bind.
        if (holder instanceof SkuHolder && !payloads.isEmpty()) {
            SkuHolder h = (SkuHolder) holder;
            EditableSku sku = mList.get(position);
            // "fail" wins when both kinds of payload were merged into one pass. Failure shows the
            // text and the re-upload icon but leaves the progress view's visibility as it was.
            if (payloads.contains("fail")) {
                h.tvProgress.setText("上传失败");
                h.ivRepeat.setVisibility(View.VISIBLE);
            } else {
                // Any other payload is treated as progress and shows sku.progress as a percentage,
                // e.g. 45 shows "45%".
                h.tvProgress.setText(String.format(Locale.CHINA, "%d%%", sku.progress));
                h.tvProgress.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The base method calls the two-argument overload, i.e. a full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row has nothing to bind.
        if (!(holder instanceof SkuHolder)) return;
        SkuHolder h = (SkuHolder) holder;
        EditableSku sku = mList.get(position);
        // Numbering starts at 1: position 0 shows "商品规格1".
        h.tvIndex.setText(String.format(Locale.CHINA, "商品规格%d", position + 1));
        h.bind(sku);
        // Hidden on each full bind; only a "fail" payload shows it again.
        h.ivRepeat.setVisibility(View.GONE);
        // Three states: uploaded (ossPath set, progress hidden), uploading (only the local path
        // set, progress shown), and empty (placeholder image).
        if (sku.ossPath != null) {
            h.tvProgress.setVisibility(View.GONE);
            // the picture just uploaded shows from this device; a saved one from its stored address
            GlideUtils.loadImageView(h.itemView.getContext(), sku.path != null ? sku.path : sku.ossPath, h.ivImage);
        } else if (sku.path != null) {
            h.tvProgress.setVisibility(View.VISIBLE);
            h.tvProgress.setText(String.format(Locale.CHINA, "%d%%", sku.progress));
            GlideUtils.loadImageView(h.itemView.getContext(), sku.path, h.ivImage);
        } else {
            h.tvProgress.setVisibility(View.GONE);
            h.ivImage.setImageResource(R.mipmap.icon_add_pic);
        }
        // Recomputed on every full bind, since the text fields were just reset from the spec.
        updateCommission(h, sku);
    }

    private void updateCommission(SkuHolder h, EditableSku sku) {
        double price;
        // A null, empty or non-numeric price throws here and counts as 0, so the line shows
        // "佣金：￥0.00".
        try {
            price = Double.parseDouble(sku.salePrice);
        } catch (Exception e) {
            price = 0;
        }
        // Price times rate with two decimals: a price of "100" with a rate of 0.1 shows
        // "佣金：￥10.00".
        h.tvCommission.setText(String.format(Locale.CHINA, "佣金：￥%.2f", price * mSpuCommissionRate));
    }

    @Override
    public int getItemCount() {
        // One extra row for the add button, so an empty list still shows one row.
        return mList.size() + 1;
    }

    /**
     * Non-static so the watchers can call the adapter's updateCommission.
     */
    class SkuHolder extends RecyclerView.ViewHolder {
        TextView tvIndex, tvProgress, tvDelete, tvCommission;
        EditText etAttrValue, etSalePrice, etMarketPrice, etInventory;
        ImageView ivImage, ivRepeat;
        /** 当前绑定的规格；输入框的监听器只创建一次，写回它 */
        EditableSku bound;

        SkuHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvCommission = itemView.findViewById(R.id.tv_commission);
            etAttrValue = itemView.findViewById(R.id.et_attr_value);
            etSalePrice = itemView.findViewById(R.id.et_sale_price);
            etMarketPrice = itemView.findViewById(R.id.et_market_price);
            etInventory = itemView.findViewById(R.id.et_inventory);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivRepeat = itemView.findViewById(R.id.iv_repeat);
            // Watchers are added once per holder and write to whichever spec is bound at that
            // moment, so a recycled holder edits its new spec, not the old one.
            etAttrValue.addTextChangedListener(new Watcher() {
                @Override
                void set(String s) {
                    bound.attrValue = s;
                }
            });
            etSalePrice.addTextChangedListener(new Watcher() {
                @Override
                void set(String s) {
                    bound.salePrice = s;
                    // Keeps the commission line in step with typing.
                    updateCommission(SkuHolder.this, bound);
                }
            });
            etMarketPrice.addTextChangedListener(new Watcher() {
                @Override
                void set(String s) {
                    bound.marketPrice = s;
                }
            });
            etInventory.addTextChangedListener(new Watcher() {
                @Override
                void set(String s) {
                    bound.inventory = s;
                }
            });
        }

        void bind(EditableSku sku) {
            // Cleared first because the setText calls below fire the watchers; with bound null
            // they skip, so the new spec's values are not written onto the previous spec.
            bound = null;
            etAttrValue.setText(sku.attrValue);
            etSalePrice.setText(sku.salePrice);
            etMarketPrice.setText(sku.marketPrice);
            etInventory.setText(sku.inventory);
            // From here on, typing writes into this spec.
            bound = sku;
        }

        abstract class Watcher implements TextWatcher {
            /**
             * Stores one field of the bound spec.
             */
            abstract void set(String s);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before it is stored, so "  12 " is saved as "12"; nothing is
                // written while bound is null.
                if (bound != null) set(s.toString().trim());
            }
        }
    }
}
