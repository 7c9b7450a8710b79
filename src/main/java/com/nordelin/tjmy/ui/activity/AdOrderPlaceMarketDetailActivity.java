/*
 * Lets the user choose ad positions, audience tags, a start date and a period for one promotion
 * work in one ad category, shows a running price, and submits an order. The work and category
 * arrive as Parcelable intent extras. initFragment copies the category's positions and tags into
 * adapter-backed lists and pre-checks the tags the work already has. Checkbox listeners keep
 * mSelectedLocationList and mSelectedTagList in step with the adapters, and any change to the
 * positions or the period recomputes the total in updateTips. On pay, commitOrder validates the
 * input, then asks the presenter to create the order and, if the tag selection changed, to save
 * the tags; done opens the success screen only after each pending reply has arrived.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.PromotionWorkBean;
import com.nordelin.tjmy.mvp.contract.AdOrderPlaceMarketDetailContract;
import com.nordelin.tjmy.mvp.model.entity.AdCategoryBean;
import com.nordelin.tjmy.mvp.model.entity.AdPositionBean;
import com.nordelin.tjmy.mvp.model.entity.TagEntity;
import com.nordelin.tjmy.mvp.presenter.AdOrderPlaceMarketDetailPresenter;
import com.nordelin.tjmy.ui.adapter.AdPositionsAdapter;
import com.nordelin.tjmy.ui.adapter.ProjectEditTagsAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.FlowLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * description: 投放行业下具体产品选择界面及保存
 */
public class AdOrderPlaceMarketDetailActivity extends BaseActivity<AdOrderPlaceMarketDetailContract.Presenter>
        implements AdOrderPlaceMarketDetailContract.View {
    /**
     * Indexed directly by Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7 (Saturday), so
     * slot 0 is never read.
     */
    private static final String[] DAYS_OF_WEEK = {"", "周日", "周一", "周二", "周三", "周四", "周五", "周六"};


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tags_recyclerview)
    RecyclerView mTagsRecyclerView;
    @BindView(R.id.locations_recyclerview)
    RecyclerView mLocationsRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.et_period)
    EditText etPeriod;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;

    /**
     * Handed to ProjectEditTagsAdapter and refilled in place by initModelTags; click positions
     * index into this list, so its order must match the displayed entries.
     */
    private List<TagEntity> mTagList = new ArrayList<>();
    private ProjectEditTagsAdapter mTagsAdapter;
    /**
     * Names of checked tags in check order: seeded with the work's existing tags, appended on
     * check, and the first equal name removed on uncheck. This order feeds both the change test in
     * commitOrder and getTagsString.
     */
    private List<String> mSelectedTagList = new ArrayList<>();
    private List<AdPositionBean> mLocationList = new ArrayList<>();
    /**
     * Positions in the order they were checked; drives the price in updateTips and the id list in
     * getPositionIdsString.
     */
    private List<AdPositionBean> mSelectedLocationList = new ArrayList<>();
    private AdPositionsAdapter mLocationsAdapter;
    private AdCategoryBean mAdCategoryBean;
    private PromotionWorkBean mPromotionWorkBean;
    /**
     * mTagsNeedSave and mPaying mark requests still awaiting a reply; done proceeds only when both
     * are false.
     */
    private boolean mTagsNeedSave;
    private boolean mPaying;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private Date mStartDate;
    /**
     * Tags the work had on entry, used for the order-sensitive comparison in commitOrder; stays
     * null when the work has no tags.
     */
    private List<String> mOriginalTagList;
    /**
     * Set by any tag click, even one later undone; only when it is true does commitOrder compare
     * the tag lists.
     */
    private boolean mIsChanged;

    /**
     * The extras are read back under these same keys in initFragment.
     */
    public static void startActivity(Activity fromActivity, PromotionWorkBean workBean, AdCategoryBean adCategoryBean) {
        fromActivity.startActivity(new Intent(fromActivity, AdOrderPlaceMarketDetailActivity.class)
                .putExtra("workBean", workBean)
                .putExtra("category", adCategoryBean));
    }

    @Override
    public void initFragment() {
        mAdCategoryBean = getIntent().getParcelableExtra("category");
        mPromotionWorkBean = getIntent().getParcelableExtra("workBean");

        if (mAdCategoryBean != null) {
            tvTitle.setText(mAdCategoryBean.getName());
        }

        // Order matters: the position list is filled before its adapter is built, and the tag
        // adapter must exist before initModelTags calls notifyDataSetChanged on it.
        initAdPositions();
        initTagsRecyclerview();
        initLocationsRecyclerview();
        initModelTags();
    }

    @Override
    public AdOrderPlaceMarketDetailContract.Presenter setPresenter() {
        return new AdOrderPlaceMarketDetailPresenter(this);
    }

    private void initAdPositions() {
        if (mAdCategoryBean.getPositions() != null) {
            for (AdPositionBean adPositionBean : mAdCategoryBean.getPositions()) {
                // Every position starts unchecked, so the adapters agree with the empty
                // mSelectedLocationList.
                adPositionBean.setChecked(false);
                mLocationList.add(adPositionBean);
            }
        }

        etPeriod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateTips();
            }
        });
    }

    private void initTagsRecyclerview() {
        // The null guard keeps repeated calls from replacing the adapter and its listener.
        if (mTagsAdapter == null) {
            mTagsAdapter = new ProjectEditTagsAdapter(mTagList);
            mTagsAdapter.setOnItemClickListener((position, isChecked) -> {
                mIsChanged = true;
                if (isChecked) {
                    mSelectedTagList.add(mTagList.get(position).name);
                } else {
                    mSelectedTagList.remove(mTagList.get(position).name);
                }
            });
        }

        FlowLayoutManager layoutManager = new FlowLayoutManager();
        mTagsRecyclerView.setLayoutManager(layoutManager);
        mTagsRecyclerView.setAdapter(mTagsAdapter);
    }

    private void initLocationsRecyclerview() {
        if (mLocationsAdapter == null) {
            mLocationsAdapter = new AdPositionsAdapter(mLocationList);
            mLocationsAdapter.setOnItemClickListener((position, checked) -> {
                // On uncheck, the selected entry is found by matching getId() rather than by
                // identity; the total is refreshed in both cases.
                if (!checked) {
                    AdPositionBean removedBean = null;
                    for (AdPositionBean selectedBean : mSelectedLocationList) {
                        if (selectedBean.getId() == mLocationList.get(position).getId()) {
                            removedBean = selectedBean;
                            break;
                        }
                    }
                    if (removedBean != null) {
                        mSelectedLocationList.remove(removedBean);
                    }
                } else {
                    mSelectedLocationList.add(mLocationList.get(position));
                }
                updateTips();
            });
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mLocationsRecyclerView.setLayoutManager(layoutManager);
        mLocationsRecyclerView.setAdapter(mLocationsAdapter);
    }

    private void initModelTags() {
        // Without tags on the work, mTagList stays empty and nothing is pre-checked.
        if (mPromotionWorkBean != null && mPromotionWorkBean.getTags() != null) {
            mOriginalTagList = mPromotionWorkBean.getTags();
            mSelectedTagList.addAll(mOriginalTagList);
            mTagList.clear();
            if (mAdCategoryBean.getTags() != null) {
                for (String tag : mAdCategoryBean.getTags()) {
                    // Each category tag becomes an entry, checked when the work already carries
                    // it; work tags that the category lacks stay in mSelectedTagList but get no
                    // entry.
                    mTagList.add(new TagEntity(tag, mSelectedTagList.contains(tag)));
                }
                mTagsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the formula and the product of summed charges and period. Tips are hidden and 0.00 is
     * shown when no position is chosen, the period is blank, or it is not a valid int (letters, or
     * beyond int range). Example: charges 100.00 and 50.50 with period 3 give a sum of 151.50 and
     * a total of 454.50.
     */
    private void updateTips() {
        String periodStr = etPeriod.getText().toString().trim();
        int period;
        if (mSelectedLocationList.size() > 0 && !TextUtils.isEmpty(periodStr)) {
            try {
                period = Integer.valueOf(periodStr);
            } catch (NumberFormatException e) {
                tvTips.setVisibility(View.GONE);
                tvTotalCost.setText("0.00");
                return;
            }
            tvTips.setVisibility(View.VISIBLE);
            double placementCost = 0.0;
            for (AdPositionBean adPositionBean : mSelectedLocationList) {
                placementCost += adPositionBean.getCharge();
            }

            tvTips.setText(String.format(Locale.CHINA, "总价=位置价格之和%.2f*周期%d", placementCost, period));
            tvTotalCost.setText(String.format(Locale.CHINA, "%.2f", placementCost * period));
        } else {
            tvTips.setVisibility(View.GONE);
            tvTotalCost.setText("0.00");
        }
    }

    @Override
    public void saveTagsRet() {
        // Clearing this flag and calling done lets whichever reply comes last finish the screen.
        mTagsNeedSave = false;
        done();
    }

    @Override
    public void createAdOrderRet() {
        mPaying = false;
        done();
    }

    private void done() {
        // If either flag is still true, the other request is outstanding and nothing happens yet.
        // Once both are cleared, the loading dialog closes, the success screen opens and this one
        // finishes.
        if (!mTagsNeedSave && !mPaying) {
            ToolUtils.cancelLoadingNotAuto();
            showMsg("下单成功");
            startActivity(new Intent(this, AdOrderPlaceSuccessActivity.class));
            finish();
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adorderplacemarketdetail;
    }

    @OnClick({R.id.btn_back, R.id.ll_time, R.id.tv_pay})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_time:
                // The picker opens on the previously chosen date, or on today when none is set.
                Calendar nowCalendar = Calendar.getInstance(Locale.CHINA);
                if (mStartDate != null) {
                    nowCalendar.setTime(mStartDate);
                }

                DatePickerDialog dialog = new DatePickerDialog(this, (view1, year, month, dayOfMonth) -> {
                    // month is zero-based as in Calendar, hence the +1 for display; the chosen day
                    // is kept in mStartDate for commitOrder.
                    nowCalendar.set(year, month, dayOfMonth);
                    mStartDate = nowCalendar.getTime();

                    tvDate.setText(String.format(Locale.CHINA, "%d月%d日", month + 1, dayOfMonth));
                    int dayOfWeek = nowCalendar.get(Calendar.DAY_OF_WEEK);
                    tvWeek.setText(DAYS_OF_WEEK[dayOfWeek]);
                }, nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DATE));
                dialog.show();
                break;
            case R.id.tv_pay:
                commitOrder();
                break;
        }
    }

    /**
     * Checks, in order: a checked tag, a chosen position, a start date, and a period that parses
     * to a positive int. The first failure shows a message and stops.
     */
    private void commitOrder() {
        boolean isUnchecked = true;
        for (TagEntity tagEntity : mTagList) {
            if (tagEntity.isChecked) {
                isUnchecked = false;
                break;
            }
        }
        if (isUnchecked) {
            showMsg("标签不能为空，请选中一个标签");
            return;
        }

        if (mSelectedLocationList.size() <= 0) {
            showMsg("请选择投放位置");
            return;
        }

        if (mStartDate == null) {
            showMsg("请选择投放起始时间");
            return;
        }

        String periodStr = etPeriod.getText().toString().trim();
        if (TextUtils.isEmpty(periodStr)) {
            showMsg("投放周期不能为空");
            return;
        }

        int period;
        try {
            period = Integer.valueOf(periodStr);
            // Zero and negatives parse without error, so they are rejected here.
            if (period <= 0) {
                showMsg("投放周期不能小于1");
                return;
            }
        } catch (Exception e) {
            Log.e("AdMarketDetail", e.getMessage());
            showMsg("无效的周期");
            return;
        }

        // Tags are saved only when the selection differs from the original in size or at any
        // index. Example: original [a, b]; the user unchecks a and checks it again, giving [b, a].
        // Index 0 differs, so a save is sent although the set is unchanged.
        mTagsNeedSave = false;
        if (mIsChanged) {
            if (mOriginalTagList == null || mOriginalTagList.size() != mSelectedTagList.size()) {
                mTagsNeedSave = true;
            } else {
                for (int i = 0; i < mOriginalTagList.size(); i++) {
                    if (!mOriginalTagList.get(i).equals(mSelectedTagList.get(i))) {
                        mTagsNeedSave = true;
                        break;
                    }
                }
            }
        }

        // Both pending flags are set before either request is issued, so an early reply cannot let
        // done finish while the other request is still outstanding.
        ToolUtils.showLoadingNotAutoCancel(this);
        mPaying = true;
        // The start date is sent as zero-padded year-month-day.
        String timeStr = mFormatter.format(mStartDate);
        presenter.createAdOrder(mPromotionWorkBean.getWorksUid(), getPositionIdsString(), timeStr, period);
        if (mTagsNeedSave) {
            presenter.saveTags(mPromotionWorkBean.getWorksUid(), getTagsString());
        }
    }

    /**
     * Joins the tag names with commas and no spaces; an empty selection yields an empty string.
     */
    private String getTagsString() {
        StringBuilder builder = new StringBuilder();
        for (String tag : mSelectedTagList) {
            if (builder.length() > 0) builder.append(",");
            builder.append(tag);
        }

        return builder.toString();
    }

    /**
     * Ids in selection order, comma separated; for example, positions with ids 3 and then 7 give
     * "3,7".
     */
    private String getPositionIdsString() {
        StringBuilder builder = new StringBuilder();
        for (AdPositionBean adPositionBean : mSelectedLocationList) {
            if (builder.length() > 0) builder.append(",");
            builder.append(adPositionBean.getId());
        }

        return builder.toString();
    }
}
