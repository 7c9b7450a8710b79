/*
 * Screen for publishing a promotion task for one ad position. Text watchers copy the trimmed name,
 * click price, click count and range into fields, recompute the total budget as price times count,
 * and re-check whether the release button may be enabled. The end time comes from a bottom date
 * picker dialog and the region from a PlaceChooseActivity result, and both also feed that enable
 * check. Pressing release parses the numbers, builds an address from the chosen PoiItem and hands
 * everything to the presenter. The presenter's reply then opens the task list and closes this
 * screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.mvp.contract.AdReleaseTaskContract;
import com.nordelin.tjmy.mvp.presenter.AdReleaseTaskPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.picker.DatePickerView;
import com.amap.api.services.core.PoiItem;

import java.util.Calendar;
import java.util.Locale;

/**
 * @desc 发布推广任务Activity
 */
public class AdReleaseTaskActivity extends BaseActivity<AdReleaseTaskContract.Presenter> implements AdReleaseTaskContract.View {

    /**
     * Request code for the region picker; onActivityResult accepts a result only when it carries
     * this code.
     */
    private static final int AD_RELEASE_TASK_REQUEST_CODE = 3224;
    //任务名称
    @BindView(R.id.et_name)
    EditText etName;
    //点击单价
    @BindView(R.id.et_click_price)
    EditText etClickPrice;
    //点击次数
    @BindView(R.id.et_click_num)
    EditText etClickNum;
    //任务截止时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    //推广区域
    @BindView(R.id.tv_region)
    TextView tvRegion;
    //区域范围
    @BindView(R.id.et_range)
    EditText etRange;
    //区域范围边界
    @BindView(R.id.boundary_range)
    View bRange;
    //区域范围LinearLayout
    @BindView(R.id.ll_range)
    LinearLayout llRange;
    //总预算
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    //发布按钮
    @BindView(R.id.tv_release)
    TextView tvRelease;

    /**
     * Trimmed copies of the inputs, kept current by the text watchers and the picker callbacks.
     * updateConfirmState reads them, and each stays null until its source first changes.
     */
    private String name;
    private String clickPrice;
    private String clickNum;
    private String region;
    private String range;
    private String endTime;
    /**
     * Ad position the task is for, read from the positionId extra; it is -1 when the extra is
     * absent.
     */
    private long mPositionId;
    /**
     * Place picked in PlaceChooseActivity; release reads its name parts, title and coordinates
     * from it.
     */
    private PoiItem mPoiItem;

    @Override
    public void initFragment() {
        mPositionId = getIntent().getLongExtra("positionId", -1);
        initEditText();
    }

    @Override
    public AdReleaseTaskContract.Presenter setPresenter() {
        return new AdReleaseTaskPresenter(this);
    }

    private void initEditText() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Name affects only the enable state, not the budget.
                name = s.toString().trim();
                updateConfirmState();
            }
        });
        etClickPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price and count both feed the budget, so their watchers refresh it before
                // running the enable check.
                clickPrice = s.toString().trim();
                updateTotalBudget();
                updateConfirmState();
            }
        });
        etClickNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clickNum = s.toString().trim();
                updateTotalBudget();
                updateConfirmState();
            }
        });

        etRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Range is optional, so its watcher only stores the text; the enable check ignores
                // range.
                range = s.toString().trim();
            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_adreleasetask;
    }

    @OnClick({R.id.ll_end_time, R.id.ll_region, R.id.tv_release, R.id.btn_back})
    public void onClick(View view) {
        // Returns without acting whenever ToolUtils.isInvalidClick() reports true.
        if (ToolUtils.isInvalidClick())
            return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_end_time:
                showEndDatePicker();
                break;
            case R.id.ll_region:
                // The chosen place comes back in onActivityResult under
                // AD_RELEASE_TASK_REQUEST_CODE.
                startActivityForResult(new Intent(this, PlaceChooseActivity.class).putExtra("title", "请选择推广区域"), AD_RELEASE_TASK_REQUEST_CODE);
                break;
            case R.id.tv_release:
                double dClickPrice;
                int nClickNum;
                Double dRange = null;
                // Any parse failure, such as a count of 1.5 that Integer.valueOf rejects, shows
                // the exception message and returns before the loading indicator or the presenter
                // call.
                try {
                    dClickPrice = Double.valueOf(clickPrice);
                    nClickNum = Integer.valueOf(clickNum);
                    // An empty range stays null and is sent as no range; otherwise the entered
                    // value is multiplied by 1000, so 2.5 becomes 2500.0.
                    if (!TextUtils.isEmpty(range))
                        dRange = Double.valueOf(range) * 1000D;
                } catch (Exception e) {
                    showMsg(e.getMessage());
                    e.printStackTrace();
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                // Address joins city, ad name and snippet with no separator and treats each null
                // part as empty; parts "X", null and "Y" give "XY".
                String address = (mPoiItem.getCityName() == null ? "" : mPoiItem.getCityName()) +
                        (mPoiItem.getAdName() == null ? "" : mPoiItem.getAdName()) +
                        (mPoiItem.getSnippet() == null ? "" : mPoiItem.getSnippet());
                // Longitude is passed before latitude, and the presenter's reply arrives in
                // commitAdPositionPromotionTaskRet.
                presenter.commitAdPositionPromotionTask(mPositionId, name, dClickPrice, nClickNum, address,
                        mPoiItem.getTitle(), mPoiItem.getLatLonPoint().getLongitude(),
                        mPoiItem.getLatLonPoint().getLatitude(), dRange, endTime);
                break;
        }
    }

    /**
     * @desc 显示截止时间选择对话框
     */
    private void showEndDatePicker() {
        // A new dialog is built on every call; cancelling it or tapping outside dismisses it
        // without changing endTime.
        final Dialog dialog = new Dialog(this, R.style.DateTimePickerDialog);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ad_task_end_date_picker);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        DatePickerView datePickerView = dialog.findViewById(R.id.date_picker_view);

        // Picker opens preset to the current moment.
        datePickerView.setSelectedTime(Calendar.getInstance().getTime());
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_confirm:
                    String end_time = datePickerView.getSelectedFormatTime();
                    // An empty formatted time keeps the dialog open and shows a prompt instead.
                    if (TextUtils.isEmpty(end_time)) {
                        showMsg("请选择截止时间");
                        return;
                    }
                    endTime = end_time;
                    tvEndTime.setText(endTime);
                    dialog.dismiss();
                    // Enable check runs after endTime is stored, because end time is one of the
                    // required fields.
                    updateConfirmState();
                    break;
                case R.id.btn_close:
                    dialog.dismiss();
                    break;
            }
        };
        btnClose.setOnClickListener(onClickListener);
        tvConfirm.setOnClickListener(onClickListener);

        Window window = dialog.getWindow();
        // Dialog is pinned to the bottom and stretched to the full screen width in pixels.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * @desc 更新总预算
     */
    private void updateTotalBudget() {
        // If either input is empty, 0.00 is shown without parsing.
        if (TextUtils.isEmpty(clickPrice) || TextUtils.isEmpty(clickNum)) {
            tvBudget.setText("0.00");
            return;
        }

        double totalBudget;
        try {
            // Both values are parsed as doubles, so a count such as 1.5 still gives a budget here,
            // though release needs an integer count. For example, price 0.5 and count 200 show
            // 100.00. Unparsable input falls back to 0.00.
            totalBudget = Double.valueOf(clickPrice) * Double.valueOf(clickNum);
            tvBudget.setText(String.format(Locale.CHINA, "%.2f", totalBudget));
        } catch (Exception e) {
            tvBudget.setText("0.00");
        }
    }

    /**
     * @desc 更新发布按钮点击状态
     */
    private void updateConfirmState() {
        // Release is enabled only when name, price, count, region and end time are all non-empty,
        // and llBudget's selected state follows the same rule. Range and position id are not
        // checked.
        if (TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(clickPrice) ||
                TextUtils.isEmpty(clickNum) ||
                TextUtils.isEmpty(region) ||
                TextUtils.isEmpty(endTime)) {
            llBudget.setSelected(false);
            tvRelease.setEnabled(false);
        } else {
            llBudget.setSelected(true);
            tvRelease.setEnabled(true);
        }
    }

    @Override
    public void commitAdPositionPromotionTaskRet() {
        // Shows a success message, opens AdPromotionTasksActivity and finishes this screen, so
        // pressing back does not return to the filled form.
        showMsg("发布成功");
        startActivity(new Intent(this, AdPromotionTasksActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6465: 推广区域选择成功的返回码
        if (requestCode == AD_RELEASE_TASK_REQUEST_CODE && resultCode == PlaceChooseActivity.PLACE_CHOOSE_RESULT_CODE) {
            // The PoiItem comes from the poiItem parcelable extra. A null item leaves region, the
            // enable state and the hidden range fields unchanged.
            mPoiItem = data.getParcelableExtra("poiItem");
            if (mPoiItem != null) {
                region = mPoiItem.getTitle();
                tvRegion.setText(region);
                updateConfirmState();
                // Range input appears only once a region exists.
                bRange.setVisibility(View.VISIBLE);
                llRange.setVisibility(View.VISIBLE);
            }
        }
    }
}
