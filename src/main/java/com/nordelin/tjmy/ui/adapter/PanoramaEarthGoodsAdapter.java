/*
 * Presents three product lists as one continuous sequence: all tb entries first, then jd, then
 * pdd. getItem maps a position onto the right list and stamps the bean's type with its platform
 * key. onBindViewHolder turns that key into the platform label. A tap resolves the current
 * position through getItem again, so the bean given to the listener also carries its type.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.PanoramaEarthGoodsBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * 全景地球推荐商品：依次显示淘宝、京东、拼多多三组，绑定时给商品标上所属平台，点击把商品交给宿主
 */
public class PanoramaEarthGoodsAdapter extends RecyclerView.Adapter<PanoramaEarthGoodsAdapter.ViewHolder> {
    private final List<PanoramaEarthGoodsBean.ProductListBean> tbList;
    private final List<PanoramaEarthGoodsBean.ProductListBean> jdList;
    private final List<PanoramaEarthGoodsBean.ProductListBean> pddList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(PanoramaEarthGoodsBean.ProductListBean bean);
    }

    public PanoramaEarthGoodsAdapter(List<PanoramaEarthGoodsBean.ProductListBean> tbList,
                                     List<PanoramaEarthGoodsBean.ProductListBean> jdList,
                                     List<PanoramaEarthGoodsBean.ProductListBean> pddList) {
        this.tbList = tbList;
        this.jdList = jdList;
        this.pddList = pddList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 第 position 个商品，type 标为所在的平台
     */
    public PanoramaEarthGoodsBean.ProductListBean getItem(int position) {
        PanoramaEarthGoodsBean.ProductListBean bean;
        // Example with 4 tb, 2 jd and 3 pdd entries: position 3 is tb[3], 4 and 5 are jd[0] and
        // jd[1], 6 is pdd[0], and 8 is pdd[2].
        if (position < tbList.size()) {
            bean = tbList.get(position);
            // Writes onto the list element itself, so the tag stays on the bean in the caller's
            // list.
            bean.type = "tb";
        } else if (position < tbList.size() + jdList.size()) {
            bean = jdList.get(position - tbList.size());
            bean.type = "jd";
        } else {
            bean = pddList.get(position - tbList.size() - jdList.size());
            bean.type = "pdd";
        }
        return bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panorama_earth_good, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PanoramaEarthGoodsBean.ProductListBean bean = getItem(position);
        GlideUtils.loadImageView(holder.itemView.getContext(), bean.getPicUrl(), holder.ivPic);
        holder.tvTitle.setText(bean.getTitle());
        // Shows the coupon price when there is one, otherwise the list price, after a yuan sign.
        holder.tvPrice.setText(String.format("￥%s", bean.getCouponPrice() != null ? bean.getCouponPrice() : bean.getPrice()));
        // Any type other than tb or jd gets the third platform's label.
        holder.tvPlatform.setText("tb".equals(bean.type) ? "淘宝" : "jd".equals(bean.type) ? "京东" : "拼多多");
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mListener != null && pos >= 0) mListener.onItemClick(getItem(pos));
        });
    }

    @Override
    public int getItemCount() {
        // All three lists must be non-null, but any of them may be empty.
        return tbList.size() + jdList.size() + pddList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvPlatform;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvPlatform = view.findViewById(R.id.tv_platform);
        }
    }
}
