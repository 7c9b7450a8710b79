/*
 * Backs a grid of categories on the classification screen. Each cell shows a type's index picture
 * and name. getView reuses cells through the convertView and tag pattern, creating a ViewHolder
 * only when a cell is newly inflated and reading it back from the tag otherwise. UpData replaces
 * the whole list and asks the grid to redraw.
 */
package com.nordelin.tjmy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.bean.callback.GetTypeBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;

/**
 * describe: ——封装推荐的条目数据的适配器（分类界面）
 */
public class SealsTypeGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<GetTypeBean.TypeListBean> list;
    /**
     * Holder of the cell that getView is currently filling. It is reassigned on every call, so it
     * has meaning only within that call.
     */
    private ViewHolder holder;

    public SealsTypeGridViewAdapter(Context context, List<GetTypeBean.TypeListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the new list by reference, then notifyDataSetChanged makes the grid call getCount and
     * getView again.
     */
    public void UpData(List<GetTypeBean.TypeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { //指定界面item数量
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after UpData the same id can refer to a different item.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);
        if (convertView ==null) {

            holder = new ViewHolder();
            // Inflated with a null root, so layout params on the cell's root element are not
            // resolved against the grid.
            convertView = inflater.inflate(R.layout.item_sealstypegv, null);
            holder.ivSealstypeItem = convertView.findViewById(R.id.iv_sealstype_item);
            holder.tvSealstypeItem = convertView.findViewById(R.id.tv_sealstype_item);
            // Keeping the holder on the view lets a recycled cell skip the findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        //进行变量赋值
           //图片
        GlideUtils.loadImageViewLoding(context, list.get(position).getIndexPic(),
                                      holder.ivSealstypeItem, R.mipmap.small_picture, R.mipmap.small_picture);
           //文字
         holder.tvSealstypeItem.setText(list.get(position).getTypeName());

        return convertView;
    }

    //条目控件缓存
    static class ViewHolder {
        private ImageView ivSealstypeItem;
        private TextView tvSealstypeItem;
    }


}
