/*
 * Shows the user's projects with a fixed featured-project slot at adapter position 0 and one row
 * per ProjectShowBean after it. A statement row is added at the end when the flag is set and the
 * list is not empty. Data index i sits at adapter position i + 1, which is why the notify helpers
 * and the item click callbacks shift by one. The featured slot reports position 0 through its own
 * views, and the first project also reports 0, so the host tells them apart by the clicked view. A
 * Handler on the constructing thread redraws the whole list every TIMER_PERIOD so that
 * under-review rows show the minutes since mTimerStart; it starts in the constructor and repeats
 * until cancleTimer removes it.
 */
package com.nordelin.tjmy.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 我的作品列表。第0行是推荐作品（主推），其后是作品；*Cus 方法按作品下标通知，内部加上这一行。
 * 列表尾部可显示声明行。审核中的作品显示提交至今的计时，由 timer 每分钟刷新。
 */
public class MyProjectListV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MAIN = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_STATEMENT = 2;
    /**
     * One minute in milliseconds; it is both the refresh interval and the divisor that turns
     * elapsed time into minutes.
     */
    private static final long TIMER_PERIOD = 60 * 1000;

    private List<ProjectShowBean> mList;
    private ProjectShowBean mMainProject;
    private boolean mIsShowStatement;
    private OnItemClickListener mOnItemClickListener;
    /**
     * One reference point shared by every under-review row; it is not taken from each project.
     */
    private long mTimerStart = System.currentTimeMillis();
    /**
     * Bound to the Looper of the thread that constructs the adapter; the no-argument Handler
     * constructor throws if that thread has no Looper.
     */
    private final android.os.Handler mTimerHandler = new android.os.Handler();
    private final Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            // Rebinds every row so stateText recomputes the minutes, then posts itself again, so
            // the refresh keeps repeating until its callbacks are removed.
            notifyDataSetChanged();
            mTimerHandler.postDelayed(this, TIMER_PERIOD);
        }
    };

    public MyProjectListV2Adapter(List<ProjectShowBean> list) {
        mList = list;
        // The timer starts at construction, and the posted task keeps a reference to this adapter
        // until cancleTimer removes it.
        mTimerHandler.postDelayed(mTimerTask, TIMER_PERIOD);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setMainProject(ProjectShowBean mainProject) {
        // Only stores the value; the featured slot is redrawn at the next notify call or timer
        // tick.
        mMainProject = mainProject;
    }

    public void setIsShowStatement(boolean show) {
        // This changes getItemCount, so RecyclerView must be notified afterwards to stay
        // consistent with the new row count.
        mIsShowStatement = show;
    }

    public void resetTimerData() {
        // Restarts the review counter from zero for every under-review row at once.
        mTimerStart = System.currentTimeMillis();
    }

    public void cancleTimer() {
        // Removes the repeating task and any other pending message on this handler; nothing here
        // starts it again.
        mTimerHandler.removeCallbacksAndMessages(null);
    }

    public void notifyItemRangeInsertedCus(int positionStart, int itemCount) {
        // Data index 0 is adapter position 1 because of the featured slot; the other two helpers
        // apply the same shift.
        notifyItemRangeInserted(positionStart + 1, itemCount);
    }

    public void notifyItemChangedCus(int position) {
        notifyItemChanged(position + 1);
    }

    public void notifyItemRemovedCus(int position) {
        notifyItemRemoved(position + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_MAIN;
        // Position size + 1, past the last project, is the statement row; position 0 is always the
        // featured slot.
        if (position > mList.size()) return TYPE_STATEMENT;
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // Example: 3 projects with the statement on gives 1 + 3 + 1 = 5 rows; with no projects
        // there is only the featured slot, whatever the flag says.
        return 1 + mList.size() + (mIsShowStatement && mList.size() > 0 ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MAIN)
            return new MainHolder(inflater.inflate(R.layout.item_my_main_project, parent, false));
        if (viewType == TYPE_STATEMENT)
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_my_project_statement, parent, false)) {
            };
        return new ItemHolder(inflater.inflate(R.layout.item_my_project_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MainHolder) {
            MainHolder h = (MainHolder) holder;
            h.llAdd.setVisibility(mMainProject == null ? View.VISIBLE : View.GONE);
            h.llContent.setVisibility(mMainProject == null ? View.GONE : View.VISIBLE);
            if (mMainProject != null) {
                h.tvName.setText(mMainProject.getModelName());
                GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mMainProject.getCoverUrl(), h.ivCover);
            }
            // Both featured views report position 0; the host tells adding apart from opening by
            // the view passed in.
            h.llAdd.setOnClickListener(v -> click(v, 0));
            h.llContent.setOnClickListener(v -> click(v, 0));
        } else if (holder instanceof ItemHolder) {
            ItemHolder h = (ItemHolder) holder;
            // Subtracts one for the featured slot to get the data index.
            ProjectShowBean bean = mList.get(position - 1);
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getCoverUrl(), h.ivCover);
            h.tvName.setText(bean.getModelName());
            h.tvAddress.setText(bean.getPoiName() == null ? "" : bean.getPoiName());
            h.tvProfile.setText(bean.getBriefDesc() == null ? "" : bean.getBriefDesc());
            // Shows either elapsed review minutes or the open/closed state; the text is refreshed
            // on every timer tick by the full redraw.
            h.tvState.setText(stateText(bean));
            // The store icon appears only when the project has a wx store value, and the price
            // strip only when the bound product list is non-null and not empty.
            h.ivMiniStore.setVisibility(bean.getWxStore() == null ? View.GONE : View.VISIBLE);
            h.llPrice.setVisibility(bean.getBindingProducts() == null || bean.getBindingProducts().isEmpty() ? View.GONE : View.VISIBLE);
            // Seven views share this listener, which turns the current adapter position into a
            // data index; the host tells the actions apart by view. A row with no position gives
            // -1 - 1 = -2, and that value is passed on as is.
            View.OnClickListener l = v -> click(v, h.getAdapterPosition() - 1);
            h.itemView.setOnClickListener(l);
            h.ivMiniStore.setOnClickListener(l);
            h.ivOperation.setOnClickListener(l);
            h.tvProfile.setOnClickListener(l);
            h.llPrice.setOnClickListener(l);
            h.llBottomBar.setOnClickListener(l);
            h.ivToPromote.setOnClickListener(l);
        }
    }

    private String stateText(ProjectShowBean bean) {
        if ("UNDER_REVIEW".equals(bean.getStatus())) {
            // Integer division rounds down: 59 seconds shows 0 minutes and 61 seconds shows 1.
            long minutes = (System.currentTimeMillis() - mTimerStart) / TIMER_PERIOD;
            return String.format(Locale.CHINA, "审核中 %d分钟", minutes);
        }
        return bean.isOnLined() ? "已开启" : "已关闭";
    }

    private void click(View v, int position) {
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
    }

    static class MainHolder extends RecyclerView.ViewHolder {
        LinearLayout llAdd;
        LinearLayout llContent;
        ImageView ivCover;
        TextView tvName;

        MainHolder(View view) {
            super(view);
            llAdd = view.findViewById(R.id.ll_main_project_add);
            llContent = view.findViewById(R.id.ll_main_project_content);
            ivCover = view.findViewById(R.id.iv_main_cover);
            tvName = view.findViewById(R.id.tv_main_name);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvName;
        TextView tvAddress;
        TextView tvProfile;
        TextView tvState;
        ImageView ivMiniStore;
        ImageView ivOperation;
        ImageView ivToPromote;
        LinearLayout llPrice;
        LinearLayout llBottomBar;

        ItemHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvName = view.findViewById(R.id.tv_project_name);
            tvAddress = view.findViewById(R.id.tv_address);
            tvProfile = view.findViewById(R.id.tv_profile);
            tvState = view.findViewById(R.id.tv_state);
            ivMiniStore = view.findViewById(R.id.iv_mini_store);
            ivOperation = view.findViewById(R.id.iv_project_operation);
            ivToPromote = view.findViewById(R.id.iv_to_promote);
            llPrice = view.findViewById(R.id.ll_price);
            llBottomBar = view.findViewById(R.id.ll_bottom_bar);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
