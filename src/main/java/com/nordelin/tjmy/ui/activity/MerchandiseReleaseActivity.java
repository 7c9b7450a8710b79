/*
 * Runs a form that either creates a new merchandise listing or edits an existing one. Every field
 * lives in one shared MerchandiseEditBean, which text watchers, pickers and child-activity results
 * update; updateConfirmState re-checks the bean to enable the confirm button. An "id" extra
 * selects edit mode, which loads the existing listing through the presenter; otherwise the catalog
 * options are requested and an empty bean is created. On confirm the input is validated and
 * parsed, local cover images are uploaded, then local detail images, and only after both succeed
 * is the listing submitted. Presenter replies come back through the callback methods further down.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.MerchandiseCatalogOptionBean;
import com.nordelin.tjmy.bean.callback.MerchandiseEditBean;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.MerchandiseReleaseContract;
import com.nordelin.tjmy.mvp.model.entity.UrlBean;
import com.nordelin.tjmy.mvp.presenter.MerchandiseReleasePresenter;
import com.nordelin.tjmy.ui.adapter.MerchandiseCoverEditAdapter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.picker.DatePickerView;
import com.blankj.utilcode.util.KeyboardUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the MVP view for MerchandiseReleasePresenter and as the listener for delete and add taps
 * in the cover grid.
 */
public class MerchandiseReleaseActivity extends BaseActivity<MerchandiseReleaseContract.Presenter> implements MerchandiseReleaseContract.View, MerchandiseCoverEditAdapter.OnItemClickListener {

    /**
     * The photo picker, notes editor and detail editor all start with this one request code, so
     * onActivityResult tells their replies apart by result code.
     */
    private static final int MERCHANDISE_RELEASE_REQUEST_CODE = 3424;
    /**
     * Set only after a new listing is added; saving an edited listing finishes without setting a
     * result.
     */
    public static final int MERCHANDISE_RELEASE_RESULT_CODE = 3425;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.gv_covers)
    GridView gvCovers;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_original_price)
    EditText etOriginalPrice;
    @BindView(R.id.et_discounted_price)
    EditText etDiscountedPrice;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_purchase_limited_num)
    TextView tvPurchaseLimitedNum;
    @BindView(R.id.et_inventory)
    EditText etInventory;
    @BindView(R.id.tv_purchase_notes)
    TextView tvPuchaseNotes;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * True only when the launching intent carries an "id" other than the Long.MIN_VALUE default.
     */
    private boolean mIsEditMode;
    /**
     * In edit mode this stays null until getMerchandiseEditInfoRet runs, so the null guards in the
     * watchers and click handlers ignore input made before the data arrives.
     */
    private MerchandiseEditBean mMerchandiseEditBean;
    /**
     * Covers shown in the grid, either server URLs or local crop paths; matched by index against
     * the bean's pics to decide what to upload.
     */
    private List<UrlBean> mList = new ArrayList<>();
    private MerchandiseCoverEditAdapter mAdapter;
    private BottomSheetDialog mTypePicker;
    /**
     * Catalog names in the same order as the bean's catalog options, so a picker index also
     * indexes getCatalogOptions in getCatalogId.
     */
    private String[] mTypeOptions;
    /**
     * -1 means no catalog is chosen, which keeps confirm disabled and makes getCatalogId return 0.
     */
    private int mCheckedCatalogOptionIndex = -1;

    /**
     * Index 0 is the "不限" entry, which confirm turns into a limit of 0; every other entry is
     * parsed as an integer.
     */
    private static final String[] PURCHASE_LIMITED_NUMS = new String[]{"不限", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    private BottomSheetDialog mPurchaseLimitPicker;

    //filled after check
    double originalPrice;
    double discountedPrice;
    int stockQuantity;
    int limitedQuantity;

    /**
     * Detail images as currently edited, holding URLs taken from existing HTML or whatever list
     * the detail editor returns.
     */
    private ArrayList<String> mDetailImages = new ArrayList<>();
    /**
     * Holds the uploaded detail URLs that getDetailHtmlString renders: unchanged entries first,
     * then newly uploaded ones in upload order. In edit mode it starts as the very same list
     * object as mDetailImages.
     */
    private ArrayList<String> mOriginalDetailImages = new ArrayList<>();

    @Override
    public int gerResId() {
        return R.layout.activity_merchandiserelease;
    }

    @Override
    public void initFragment() {
        // Long.MIN_VALUE serves as the "no id" sentinel, so any other id, including 0 or a
        // negative value, switches to edit mode.
        long id = getIntent().getLongExtra("id", Long.MIN_VALUE);
        if (id != Long.MIN_VALUE) {
            mIsEditMode = true;
            tvTitle.setText("编辑商品");
            tvConfirm.setText("确定");
        }
        // The grid and watchers are attached before data loads, so filling the fields in
        // getMerchandiseEditInfoRet fires the watchers and copies the values back into the bean.
        initGridView();
        initEditText();
        if (mIsEditMode) {
            presenter.getMerchandiseEditInfo(id);
        } else {
            presenter.getMerchandiseCatalogOptions();
            // The catalog reply is stored in this bean by getMerchandiseCatalogOptionsRet.
            mMerchandiseEditBean = new MerchandiseEditBean();
        }
    }

    @Override
    public MerchandiseReleaseContract.Presenter setPresenter() {
        return new MerchandiseReleasePresenter(this);
    }

    private void initGridView() {
        // The adapter is created once over mList; later changes only call notifyDataSetChanged on
        // it.
        if (mAdapter == null) {
            mAdapter = new MerchandiseCoverEditAdapter(mList);
            mAdapter.setOnItemClickListener(MerchandiseReleaseActivity.this);
        }
        gvCovers.setAdapter(mAdapter);
    }

    private void initEditText() {
        // Each watcher copies the trimmed text into the matching bean field and re-evaluates the
        // confirm button; nothing is recorded while the bean is null.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMerchandiseEditBean != null) {
                    mMerchandiseEditBean.setTitle(etTitle.getText().toString().trim());
                    updateConfirmState();
                }
            }
        });

        etInventory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMerchandiseEditBean != null) {
                    mMerchandiseEditBean.setStockQuantity(etInventory.getText().toString().trim());
                    updateConfirmState();
                }
            }
        });

        etOriginalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMerchandiseEditBean != null) {
                    mMerchandiseEditBean.setOriginalPrice(etOriginalPrice.getText().toString().trim());
                    updateConfirmState();
                }
            }
        });

        etDiscountedPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mMerchandiseEditBean != null) {
                    mMerchandiseEditBean.setDiscountedPrice(etDiscountedPrice.getText().toString().trim());
                    updateConfirmState();
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm, R.id.ll_purchase_notes, R.id.ll_detail,
            R.id.ll_type, R.id.ll_valid_time, R.id.ll_purchase_limited_num})
    public void onClick(View v) {
        // Taps rejected by ToolUtils.isInvalidClick are ignored.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                if (mMerchandiseEditBean != null) {
                    // Validation runs first so that the number parsing below only sees strings
                    // that passed the price and digit checks.
                    if (!checkDataValidity()) {
                        return;
                    }
                    try {
                        // A parse failure shows the exception message and aborts before the
                        // confirm dialog appears, leaving the price and quantity fields unchanged.
                        originalPrice = Double.valueOf(mMerchandiseEditBean.getOriginalPrice());
                        discountedPrice = Double.valueOf(mMerchandiseEditBean.getDiscountedPrice());
                        stockQuantity = Integer.valueOf(mMerchandiseEditBean.getStockQuantity());
                        // For example "不限" gives 0 and "3" gives 3.
                        limitedQuantity = "不限".equals(mMerchandiseEditBean.getLimitedQuantity()) ? 0 : Integer.valueOf(mMerchandiseEditBean.getLimitedQuantity());
                    } catch (Exception e) {
                        showMsg(e.getMessage());
                        return;
                    }
                    // The soft keyboard is hidden before the confirm dialog is shown.
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                    NordelinDialogs.showConfirmDialogSingleton(MerchandiseReleaseActivity.this, "提示",
                            mIsEditMode ? "商品编辑后上架需要重新审核" : "是否发布商品", "确认", () -> {
                                //新上传OR已经上传过，但是作了修改，否则不需要再上传
                                List<String> uploads = getPicsNeedUpload();
                                // Both NeedUpload calls also rewrite the bean's pics and
                                // mOriginalDetailImages down to the unchanged entries, so the
                                // upload callbacks below append new URLs after them.
                                List<String> detailUploads = getDetailPicsNeedUpload();
                                // With nothing local to upload, the listing is submitted straight
                                // away, without a progress dialog.
                                if (uploads.size() <= 0 && detailUploads.size() <= 0) {
                                    saveMerchandise();
                                } else {
                                    // The dialog's maximum is the total file count, for example 2
                                    // new covers plus 3 new detail images gives 5.
                                    int filesCount = uploads.size() + detailUploads.size();
                                    MaterialDialog materialDialog = new MaterialDialog.Builder(MerchandiseReleaseActivity.this)
                                            .title("图片上传中，请稍后")
                                            .progress(false, filesCount, true)
                                            .progressIndeterminateStyle(true)
                                            .cancelable(false)
                                            .show();
                                    // Each finished cover upload appends its server URL to the
                                    // bean's pics, which getPicUrls later joins for submission.
                                    presenter.uploadMerchandisePics(uploads, new MerchandiseReleaseContract.FilesUploadCallback() {
                                        @Override
                                        public void onItemUploadDone(UploadFileBean uploadFileBean) {
                                            mMerchandiseEditBean.getPics().add(new UrlBean(uploadFileBean.getUrl()));
                                            materialDialog.setProgress(filesCount - uploads.size() - detailUploads.size());
                                        }

                                        @Override
                                        public void onSuccess() {
                                            //商品图片上传完毕后上传详情图片
                                            presenter.uploadMerchandiseDetailPics(detailUploads, new MerchandiseReleaseContract.FilesUploadCallback() {
                                                @Override
                                                public void onItemUploadDone(UploadFileBean uploadFileBean) {
                                                    mOriginalDetailImages.add(uploadFileBean.getUrl());
                                                    materialDialog.setProgress(filesCount - uploads.size() - detailUploads.size());
                                                }

                                                @Override
                                                public void onSuccess() {
                                                    // The progress dialog is dismissed before
                                                    // submitting, so the submit call runs without it on
                                                    // screen.
                                                    materialDialog.dismiss();
                                                    //上传完毕后调接口提交数据
                                                    saveMerchandise();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    materialDialog.dismiss();
                                                    showMsg(e.getMessage());
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A cover upload error stops the chain here; detail
                                            // uploads and submission do not run, and the dialog is
                                            // dismissed before the message is shown.
                                            materialDialog.dismiss();
                                            showMsg(e.getMessage());
                                        }
                                    });
                                }
                            });
                }
                break;
            case R.id.ll_purchase_notes:
                if (mMerchandiseEditBean == null) {
                    return;
                }
                // The notes editor answers with PURCHASE_NOTES_RESULT_CODE and a "notes" extra.
                startActivityForResult(new Intent(MerchandiseReleaseActivity.this, PurchaseNotesActivity.class)
                        .putExtra("notes", mMerchandiseEditBean.getNotes()), MERCHANDISE_RELEASE_REQUEST_CODE);
                break;
            case R.id.ll_detail:
                if (mMerchandiseEditBean == null) {
                    return;
                }
                // The current detail images go out as "images"; a returned list replaces
                // mDetailImages in onActivityResult.
                startActivityForResult(new Intent(MerchandiseReleaseActivity.this, MerchandiseDetailEditActivity.class)
                        .putExtra("images", mDetailImages), MERCHANDISE_RELEASE_REQUEST_CODE);
                break;
            case R.id.ll_type:
                if (mMerchandiseEditBean == null) {
                    return;
                }
                // The picker is built on the first tap and re-shown on later taps, so options that
                // arrive after it is built do not reach it.
                if (mTypePicker == null) {
                    // mTypeOptions stays null until a non-empty catalog list has been received.
                    if (mTypeOptions == null) {
                        showMsg("类型信息为空");
                        return;
                    }
                    // Opens on the already checked catalog, or on the first one when none is
                    // checked.
                    mTypePicker = NordelinDialogs.showSinglePicker(this, mCheckedCatalogOptionIndex >= 0 ? mCheckedCatalogOptionIndex : 0, null,
                            new NordelinDialogs.PickerCallback() {
                                @Override
                                public void onConfirm(int checkedIndex) {
                                    mCheckedCatalogOptionIndex = checkedIndex;
                                    // The chosen index also drives getCatalogId, because
                                    // mTypeOptions and the catalog options share order.
                                    tvType.setText(mTypeOptions[checkedIndex]);
                                    updateConfirmState();
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, mTypeOptions);
                } else {
                    mTypePicker.show();
                }
                break;
            case R.id.ll_purchase_limited_num:
                if (mMerchandiseEditBean == null) {
                    return;
                }
                if (mPurchaseLimitPicker == null) {
                    // Always opens on index 0 ("不限") the first time it is built.
                    mPurchaseLimitPicker = NordelinDialogs.showSinglePicker(MerchandiseReleaseActivity.this, 0, null, new NordelinDialogs.PickerCallback() {
                        @Override
                        public void onConfirm(int checkedIndex) {
                            // The display string itself is stored, and confirm parses it back into
                            // a number.
                            mMerchandiseEditBean.setLimitedQuantity(PURCHASE_LIMITED_NUMS[checkedIndex]);
                            tvPurchaseLimitedNum.setText(PURCHASE_LIMITED_NUMS[checkedIndex]);
                            updateConfirmState();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, PURCHASE_LIMITED_NUMS);
                } else {
                    mPurchaseLimitPicker.show();
                }
                break;
            case R.id.ll_valid_time:
                if (mMerchandiseEditBean == null) {
                    return;
                }
                // The date dialog writes start time, end time and effective time into the bean.
                showEffectiveDatePicker();
                break;
            default:
                break;
        }
    }

    private void saveMerchandise() {
        // The detail argument sends the stored HTML unchanged only when mOriginalDetailImages is
        // still the same object as mDetailImages, meaning edit mode and the detail editor never
        // returned a list. In every other case, including every new listing, the HTML is rebuilt
        // from the uploaded URLs. Any exception thrown while building the arguments is shown as a
        // message.
        try {
            if (mIsEditMode) {
                presenter.saveMerchandise(mMerchandiseEditBean.getCommodityId(), getCatalogId(), getPicUrls(),
                        mMerchandiseEditBean.getTitle(), mOriginalDetailImages == mDetailImages ? mMerchandiseEditBean.getDetail() : getDetailHtmlString(), originalPrice, discountedPrice,
                        stockQuantity, limitedQuantity, mMerchandiseEditBean.getStartTime(), mMerchandiseEditBean.getEndTime(), mMerchandiseEditBean.getNotes());
            } else {
                presenter.addMerchandise(getCatalogId(), getPicUrls(), mMerchandiseEditBean.getTitle(),
                        mOriginalDetailImages == mDetailImages ? mMerchandiseEditBean.getDetail() : getDetailHtmlString(), originalPrice, discountedPrice,
                        stockQuantity, limitedQuantity, mMerchandiseEditBean.getStartTime(), mMerchandiseEditBean.getEndTime(), mMerchandiseEditBean.getNotes());
            }
        } catch (Exception e) {
            showMsg(e.getMessage());
        }
    }

    private void updateConfirmState() {
        // With no bean the button stays disabled.
        if (mMerchandiseEditBean == null) {
            tvConfirm.setEnabled(false);
            return;
        }
        // Confirm needs all of these: a title, at least one cover, detail text or detail images,
        // both prices, start and end times, a purchase limit, stock, a chosen catalog and notes.
        tvConfirm.setEnabled(!TextUtils.isEmpty(mMerchandiseEditBean.getTitle()) && mList.size() > 0 &&
                (!TextUtils.isEmpty(mMerchandiseEditBean.getDetail()) || mDetailImages.size() > 0) &&
                !TextUtils.isEmpty(mMerchandiseEditBean.getOriginalPrice()) &&
                !TextUtils.isEmpty(mMerchandiseEditBean.getDiscountedPrice()) &&
                !TextUtils.isEmpty(mMerchandiseEditBean.getStartTime()) &&
                !TextUtils.isEmpty(mMerchandiseEditBean.getEndTime()) &&
                !TextUtils.isEmpty(mMerchandiseEditBean.getLimitedQuantity()) &&
                !TextUtils.isEmpty(mMerchandiseEditBean.getStockQuantity()) &&
                mCheckedCatalogOptionIndex >= 0 && !TextUtils.isEmpty(mMerchandiseEditBean.getNotes()));
    }

    /**
     * Only the prices (via ToolUtils.isValidPrice) and the stock (digits only) are checked here;
     * the purchase limit always comes from the fixed list.
     */
    private boolean checkDataValidity() {
        if (mMerchandiseEditBean == null) {
            return false;
        }
        if (!ToolUtils.isValidPrice(mMerchandiseEditBean.getOriginalPrice())) {
            showMsg("无效的商品原价，请重新输入");
            return false;
        }
        if (!ToolUtils.isValidPrice(mMerchandiseEditBean.getDiscountedPrice())) {
            showMsg("无效的商品折后价，请重新输入");
            return false;
        }
        if (!TextUtils.isDigitsOnly(mMerchandiseEditBean.getStockQuantity())) {
            showMsg("无效的库存，请重新输入");
            return false;
        }
        return true;
    }

    private long getCatalogId() {
        // Returns 0 when no bean exists or no catalog has been picked; otherwise it returns the id
        // of the picked option.
        if (mMerchandiseEditBean == null || mCheckedCatalogOptionIndex < 0) {
            return 0;
        } else {
            return mMerchandiseEditBean.getCatalogOptions().get(mCheckedCatalogOptionIndex).getCatalogId();
        }
    }

    /**
     * 获取新添加或修改过、需要上传的图片，并只保留未改动的已上传图片
     */
    private List<String> getPicsNeedUpload() {
        // Matching is by index. For example, bean pics [A, B] and mList [A, B, p] keep A and B and
        // return p for upload. The bean's pics are then replaced by the kept entries only.
        List<String> files = new ArrayList<>();
        List<UrlBean> tempPics = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            //根据下标对应
            if (i >= mMerchandiseEditBean.getPics().size() || !mList.get(i).getUrl().equals(mMerchandiseEditBean.getPics().get(i).getUrl())) {
                files.add(mList.get(i).getUrl());
            } else {
                tempPics.add(mList.get(i));
            }
        }
        mMerchandiseEditBean.getPics().clear();
        mMerchandiseEditBean.getPics().addAll(tempPics);
        return files;
    }

    /**
     * Joins the cover URLs with commas, for example "u1,u2". It returns an empty string when there
     * are no pics and null only when the bean is null.
     */
    private String getPicUrls() {
        if (mMerchandiseEditBean != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (UrlBean urlBean : mMerchandiseEditBean.getPics()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(urlBean.getUrl());
            }
            return stringBuilder.toString();
        }
        return null;
    }

    /**
     * Uses the same index matching as getPicsNeedUpload, but between mDetailImages and
     * mOriginalDetailImages, and rewrites mOriginalDetailImages in place to the kept entries.
     */
    private List<String> getDetailPicsNeedUpload() {
        List<String> files = new ArrayList<>();
        List<String> tempDetailImages = new ArrayList<>();
        for (int i = 0; i < mDetailImages.size(); i++) {
            //根据下标对应
            if (i >= mOriginalDetailImages.size() || !mDetailImages.get(i).equals(mOriginalDetailImages.get(i))) {
                files.add(mDetailImages.get(i));
            } else {
                tempDetailImages.add(mDetailImages.get(i));
            }
        }
        mOriginalDetailImages.clear();
        mOriginalDetailImages.addAll(tempDetailImages);
        return files;
    }

    /**
     * Parses the HTML with Html.fromHtml and collects each ImageSpan's source in span order; empty
     * or null HTML gives an empty list.
     */
    private ArrayList<String> getHtmlImages(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(html)) {
            Spanned spanned = Html.fromHtml(html);
            ImageSpan[] imageSpans = spanned.getSpans(0, html.length(), ImageSpan.class);
            if (imageSpans != null && imageSpans.length > 0) {
                for (ImageSpan imageSpan : imageSpans) {
                    urls.add(imageSpan.getSource());
                }
            }
        }
        return urls;
    }

    /**
     * Each URL becomes a space plus a newline, with an ImageSpan over the space, so Html.toHtml
     * emits one image per line. For example, two URLs build a 4-character text with spans at 0–1
     * and 2–3.
     */
    private String getDetailHtmlString() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (String url : mOriginalDetailImages) {
            spannableStringBuilder.append(" ").append("\n");
            spannableStringBuilder.setSpan(new ImageSpan(this, Uri.parse(url)), spannableStringBuilder.length() - 2, spannableStringBuilder.length() - 1, 0);
        }
        return Html.toHtml(spannableStringBuilder);
    }

    /*-------------------------【有效日期选择器】----------------------------*/
    private void showEffectiveDatePicker() {
        // A fresh dialog is inflated on every tap, so it always reflects the bean's current times.
        final Dialog dialog = new Dialog(MerchandiseReleaseActivity.this, R.style.DateTimePickerDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_merchandise_effective_date_picker);
        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        TextView btnConfirm = dialog.findViewById(R.id.tv_confirm);
        LinearLayout llStartTime = dialog.findViewById(R.id.ll_start_time);
        LinearLayout llEndTime = dialog.findViewById(R.id.ll_end_time);
        TextView tvStartTime = dialog.findViewById(R.id.tv_start_time);
        TextView tvEndTime = dialog.findViewById(R.id.tv_end_time);
        DatePickerView dpvTime = dialog.findViewById(R.id.date_picker_view);

        // The start tab is selected first, so wheel changes edit the start time until the end tab
        // is tapped.
        llStartTime.setSelected(true);
        // Without a stored start time the wheel starts at the current moment and shows its
        // formatted value.
        if (mMerchandiseEditBean.getStartTime() == null) {
            dpvTime.setSelectedTime(Calendar.getInstance().getTime());
            tvStartTime.setText(dpvTime.getSelectedFormatTime());
        } else {
            tvStartTime.setText(mMerchandiseEditBean.getStartTime());
            dpvTime.setSelectedTime(mMerchandiseEditBean.getStartTime());
        }
        tvEndTime.setText(mMerchandiseEditBean.getEndTime());
        // Wheel changes are written into whichever of the two tabs is currently selected.
        dpvTime.setOnSelectedChangedCallback(formatTime -> {
            if (llStartTime.isSelected())
                tvStartTime.setText(formatTime);
            if (llEndTime.isSelected())
                tvEndTime.setText(formatTime);
        });

        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_close:
                    dialog.dismiss();
                    break;
                case R.id.ll_start_time:
                    llStartTime.setSelected(true);
                    llEndTime.setSelected(false);
                    break;
                case R.id.ll_end_time:
                    llStartTime.setSelected(false);
                    llEndTime.setSelected(true);
                    break;
                case R.id.tv_confirm:
                    String startTime = tvStartTime.getText().toString().trim();
                    String endTime = tvEndTime.getText().toString().trim();
                    if (TextUtils.isEmpty(startTime)) {
                        showMsg("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(endTime)) {
                        showMsg("请选择结束时间");
                        return;
                    }
                    // Both times are parsed with this pattern; text that does not fit it raises
                    // ParseException, whose message is shown. Equal times pass, because only a
                    // start after the end is rejected.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    try {
                        if (format.parse(startTime).after(format.parse(endTime))) {
                            showMsg("结束时间必须在开始时间之后");
                            return;
                        }
                    } catch (ParseException e) {
                        showMsg(e.getMessage());
                        return;
                    }
                    // The bean is updated only after both checks pass, and the effective time is
                    // stored as "start~end".
                    mMerchandiseEditBean.setStartTime(startTime);
                    mMerchandiseEditBean.setEndTime(endTime);
                    mMerchandiseEditBean.setEffectiveTime(String.format(Locale.CHINA, "%s~%s", mMerchandiseEditBean.getStartTime(), mMerchandiseEditBean.getEndTime()));
                    tvValidTime.setText(mMerchandiseEditBean.getEffectiveTime());
                    dialog.dismiss();
                    updateConfirmState();
                    break;
                default:
                    break;
            }
        };
        btnClose.setOnClickListener(onClickListener);
        btnConfirm.setOnClickListener(onClickListener);
        llStartTime.setOnClickListener(onClickListener);
        llEndTime.setOnClickListener(onClickListener);
        Window dialogWindow = dialog.getWindow();
        // Aligns the dialog to the bottom and stretches it to the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getResources().getDisplayMetrics().widthPixels;//宽度为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_add:
                // Opens the photo picker, which returns a cropped file path under
                // GET_CROPPED_PHOTO_RESULT_CODE.
                GetPhotoActivity.startForResult(MerchandiseReleaseActivity.this, 0, 1, MERCHANDISE_RELEASE_REQUEST_CODE);
                break;
            case R.id.iv_delete:
                NordelinDialogs.showConfirmDialogSingleton(MerchandiseReleaseActivity.this, "提示", "是否删除该图片", null, () -> {
                    // Removal happens only after the user confirms, using the grid position that
                    // was tapped.
                    mList.remove(position);
                    mAdapter.notifyDataSetChanged();
                    updateConfirmState();
                });
                break;
        }
    }

    /*-------------------------【回调】----------------------------*/

    @Override
    public void addMerchandiseRet() {
        // Sets the result code so the caller can tell that a listing was added.
        showMsg("发布成功");
        setResult(MERCHANDISE_RELEASE_RESULT_CODE);
        finish();
    }

    @Override
    public void saveMerchandiseRet() {
        // Finishes without setting a result, unlike addMerchandiseRet.
        showMsg("保存成功");
        finish();
    }

    @Override
    public void getMerchandiseEditInfoRet(MerchandiseEditBean merchandiseEditBean) {
        // The loaded bean replaces the current one; null lists are replaced with empty ones so
        // later size and add calls have a list to work on.
        mMerchandiseEditBean = merchandiseEditBean;

        if (mMerchandiseEditBean.getPics() == null) {
            mMerchandiseEditBean.setPics(new ArrayList<>());
        }

        if (mMerchandiseEditBean.getCatalogOptions() == null) {
            mMerchandiseEditBean.setCatalogOptions(new ArrayList<>());
        }

        // Setting the field texts fires the watchers, which write trimmed copies back into the
        // bean.
        etTitle.setText(mMerchandiseEditBean.getTitle());

        tvDetail.setText(TextUtils.isEmpty(mMerchandiseEditBean.getDetail()) ? "" : "已填写");
        mDetailImages = getHtmlImages(mMerchandiseEditBean.getDetail());
        // Sharing one list object here is what saveMerchandise's identity check detects to keep
        // the stored detail HTML.
        mOriginalDetailImages = mDetailImages;

        etOriginalPrice.setText(mMerchandiseEditBean.getOriginalPrice());
        etDiscountedPrice.setText(mMerchandiseEditBean.getDiscountedPrice());
        tvValidTime.setText(mMerchandiseEditBean.getEffectiveTime());
        tvPurchaseLimitedNum.setText(mMerchandiseEditBean.getLimitedQuantity());
        etInventory.setText(mMerchandiseEditBean.getStockQuantity());
        initTypeOptions();

        tvPuchaseNotes.setText(TextUtils.isEmpty(mMerchandiseEditBean.getNotes()) ? "" : "已填写");

        mList.clear();
        // mList is a separate copy of the pics, so grid edits can be compared against the bean's
        // list by index.
        mList.addAll(mMerchandiseEditBean.getPics());
        mAdapter.notifyDataSetChanged();

        updateConfirmState();
    }

    @Override
    public void getMerchandiseCatalogOptionsRet(List<MerchandiseCatalogOptionBean> merchandiseCatalogOptionBeans) {
        // Used in new mode, where the bean was created in initFragment.
        mMerchandiseEditBean.setCatalogOptions(merchandiseCatalogOptionBeans);
        initTypeOptions();
    }

    private void initTypeOptions() {
        // Nothing is built for an empty list, which leaves mTypeOptions null. If several options
        // are marked checked, the last one wins.
        if (mMerchandiseEditBean.getCatalogOptions().size() > 0) {
            mTypeOptions = new String[mMerchandiseEditBean.getCatalogOptions().size()];
            for (int i = 0; i < mMerchandiseEditBean.getCatalogOptions().size(); i++) {
                mTypeOptions[i] = mMerchandiseEditBean.getCatalogOptions().get(i).getCatalogName();
                if (mMerchandiseEditBean.getCatalogOptions().get(i).isChecked()) {
                    mCheckedCatalogOptionIndex = i;
                    tvType.setText(mMerchandiseEditBean.getCatalogOptions().get(i).getCatalogName());
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies are told apart by result code, since all child screens share one request code.
        if (requestCode == MERCHANDISE_RELEASE_REQUEST_CODE) {
            switch (resultCode) {
                case GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE:
                    if (data != null) {
                        String stringExtra = data.getStringExtra("cropPath");
                        File file = new File(stringExtra);
                        // Only crop paths that exist on disk are added; the new local path is
                        // uploaded on confirm.
                        if (file.exists()) {
                            mList.add(new UrlBean(stringExtra));
                            mAdapter.notifyDataSetChanged();
                            updateConfirmState();
                        } else {
                            showMsg("图片文件不存在");
                        }
                    }
                    break;
                case PurchaseNotesActivity.PURCHASE_NOTES_RESULT_CODE:
                    if (data != null) {
                        mMerchandiseEditBean.setNotes(data.getStringExtra("notes"));
                        tvPuchaseNotes.setText(TextUtils.isEmpty(mMerchandiseEditBean.getNotes()) ? "" : "已填写");
                        updateConfirmState();
                    }
                    break;
                case MerchandiseDetailEditActivity.MERCHANDISE_DETAIL_EDIT_RESULT_CODE:
                    if (data != null) {
                        ArrayList<String> images = data.getStringArrayListExtra("images");
                        if (images != null) {
                            // A returned list replaces mDetailImages, so it is no longer the same
                            // object as mOriginalDetailImages and saveMerchandise rebuilds the
                            // detail HTML.
                            mDetailImages = images;
                            tvDetail.setText(mDetailImages.isEmpty() ? "" : "已填写");
                        }
                        updateConfirmState();
                    }
                    break;
            }
        }
    }

}
