/*
 * Lists a work's bound products followed by one trailing "more" row. Positions below the list size
 * are product rows, and the position equal to the size is the more row. Owner name and avatar come
 * from setCommonData and are the same on every product row, so it should be called before rows
 * bind. Both row kinds report clicks through one listener with the adapter position. The host can
 * tell the more row apart because its position equals the list size.
 */
package com.nordelin.tjmy.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.BindingProductBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 作品绑定的商品：每行一件商品（id item），末尾一行“查看更多”（id tv_more）；行内显示店主头像和名称
 */
public class ProjectDetailGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for product rows, chosen when the position is below the list size.
     */
    private static final int TYPE_GOODS = 0;
    /**
     * View type for the single row that follows the last product.
     */
    private static final int TYPE_MORE = 1;
    private final List<BindingProductBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared by every product row and set only through setCommonData. A row bound before that call
     * shows null text.
     */
    private String mOwner;
    private String mAvatarUrl;
    /**
     * 刷新商品行的定时器，界面销毁时由 cancelTimer 停止
     */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ProjectDetailGoodsAdapter(List<BindingProductBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 所有商品行共用的店主信息
     */
    public void setCommonData(String owner, String avatarUrl) {
        mOwner = owner;
        mAvatarUrl = avatarUrl;
    }

    public void cancelTimer() {
        // A null token removes every pending callback and message on this handler, whatever posted
        // them.
        mTimerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 products: positions 0 to 2 give TYPE_GOODS and position 3 gives
        // TYPE_MORE.
        return position < mList.size() ? TYPE_GOODS : TYPE_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves the more row,
        // which holds no fields.
        if (viewType == TYPE_MORE)
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_project_detail_goods_more, parent, false)) {
            };
        return new GoodsHolder(inflater.inflate(R.layout.item_project_detail_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View clickView;
        if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Safe to index directly because only positions below the list size become
            // GoodsHolder.
            BindingProductBean bean = mList.get(position);
            goodsHolder.tvTitle.setText(bean.getTitle());
            goodsHolder.tvOwner.setText(mOwner);
            GlideUtils.loadImageView(holder.itemView.getContext(), mAvatarUrl, goodsHolder.ivAvatar);
            clickView = holder.itemView;
        } else {
            // In the more row only the tv_more text is clickable, not the whole row.
            clickView = holder.itemView.findViewById(R.id.tv_more);
        }
        clickView.setOnClickListener(v -> {
            // The listener is read at tap time, so it can be set after rows are already bound.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // With 3 products this returns 4. An empty list gives 0 rather than 1, so a lone more row
        // never appears.
        return mList.size() > 0 ? mList.size() + 1 : 0;
    }

    /**
     * Holds the title, owner name and avatar views of a product row.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvOwner;
        ImageView ivAvatar;

        GoodsHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOwner = itemView.findViewById(R.id.tv_username);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
