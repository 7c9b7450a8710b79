/*
 * Collects a shooting order placed on behalf of another user: contact name and phone, an address
 * from the device location or a picked place, a shooting version, an optional coupon, and either
 * an area or a site count. Input fields and picker results are cached in fields. updateTips
 * recomputes a price preview from them after every change and also stores the area, site count and
 * discount that the preview used. On commit, those stored values are sent only while the preview
 * is shown. A successful submission exchanges the chosen coupon, sets a result code and closes the
 * screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.PostSubordinateShootDemandBean;
import com.nordelin.tjmy.bean.callback.ShootingVersionBean;
import com.nordelin.tjmy.mvp.contract.ShootingVersionContract;
import com.nordelin.tjmy.mvp.contract.TeamVrOrderPlaceContract;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.presenter.ShootingVersionPresenter;
import com.nordelin.tjmy.mvp.presenter.TeamVrOrderPlacePresenter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for two presenters: the base presenter submits the order and exchanges the
 * coupon, and a separately created version presenter delivers versions to getShootingVersionsRet.
 */
public class TeamVrOrderPlaceActivity extends BaseActivity<TeamVrOrderPlaceContract.Presenter> implements TeamVrOrderPlaceContract.View, ShootingVersionContract.View {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_shooting_version)
    TextView tvShootingVersion;
    @BindView(R.id.rg_calculation_mode)
    RadioGroup rgCalculationMode;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.rl_site_num)
    RelativeLayout rlSiteNum;
    @BindView(R.id.et_site_num)
    EditText etSiteNum;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_tips_calculation)
    TextView tvTipsCalculation;
    @BindView(R.id.tv_tips_area)
    TextView tvTipsArea;

    /**
     * Set as the activity result after a successful submission, so the caller can tell that this
     * screen ended with an order.
     */
    public static final int TEAM_VR_ORDER_PLACE_RESULT_CODE = 232;
    /**
     * The address, coupon and version pickers all use this one request code, and onActivityResult
     * tells their replies apart by result code.
     */
    private static final int TEAM_VR_ORDER_PLACE_REQUEST_CODE = 3434;

    private long mSubordinateUid;//帮谁下单

    /**
     * Place data is filled first by the location callback and replaced by the address picker;
     * mAddress must be non-empty before commit is allowed.
     */
    private String mAddress;
    private String mPoiName;
    private String mAdCode;
    private Double mLongitude;
    private Double mLatitude;

    /**
     * Set together with mDiscounts in onActivityResult, so mDiscounts is non-empty only while a
     * coupon object exists, which updateTips relies on when it reads the coupon's rate text.
     */
    private DiscountCouponBean mDiscountCouponBean;//优惠卷对象
    /**
     * Coupon rate times ten, kept as text: a rate of 0.8 gives "8.0", and updateTips divides by
     * ten again when it applies the discount.
     */
    private String mDiscounts;
    private ShootingVersionBean mSelectedVersion;

    /**
     * Trimmed text of the area and site-count inputs, updated on every edit.
     */
    private String mArea;
    private String mSiteNum;

    /**
     * Values the visible preview was computed from. After a shown preview, exactly one of area and
     * site count is non-null, and the discount is null unless a nonzero discount was applied.
     */
    private String mParmArea;
    private String mParmSiteNum;
    private String mParmDiscounts;

    private ShootingVersionPresenter shootingVersionPresenter;

    @Override
    public int gerResId() {
        return R.layout.activity_teamvrorderplace;
    }

    @Override
    public TeamVrOrderPlaceContract.Presenter setPresenter() {
        return new TeamVrOrderPlacePresenter(this);
    }

    /**
     * The version presenter is created before versions are requested from it. Without a network
     * connection no default version is loaded, and the user must pick one.
     */
    @Override
    public void initFragment() {
        shootingVersionPresenter = new ShootingVersionPresenter(this);
        shootingVersionPresenter.getContext(this);
        // A missing uid extra yields 0, which is passed unchanged to the submission and coupon
        // calls.
        mSubordinateUid = getIntent().getLongExtra("uid", 0);
        initView();
        getLocation();
        if (ToolUtils.checkNetwork(this)) {
            shootingVersionPresenter.getShootingVersions(null);
        }
    }

    private void initView() {
        // Prefills name and phone from the intent, using empty text when an extra is absent.
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        etName.setText(name == null ? "" : name);
        etPhoneNum.setText(phone == null ? "" : phone);

        //计费方式
        rgCalculationMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching mode shows only the matching input row and then recomputes the
                // preview, because updateTips decides the mode by which row is visible.
                switch (checkedId) {
                    case R.id.rb_area:
                        rlSiteNum.setVisibility(View.GONE);
                        rlArea.setVisibility(View.VISIBLE);
                        tvTipsArea.setVisibility(View.VISIBLE);
                        updateTips();
                        break;
                    case R.id.rb_site_num:
                        rlSiteNum.setVisibility(View.VISIBLE);
                        rlArea.setVisibility(View.GONE);
                        tvTipsArea.setVisibility(View.GONE);
                        updateTips();
                        break;
                }
            }
        });
        // Both watchers copy the trimmed text into a field and recompute the preview after each
        // edit.
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                mArea = s.toString().trim();
                updateTips();
            }
        });
        etSiteNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSiteNum = s.toString().trim();
                updateTips();
            }
        });

    }

    /**
     * Rebuilds the preview text and the values to submit from the selected version, the mode, the
     * input and the discount; the preview is hidden when the input is empty or zero.
     */
    private void updateTips() {
        // Without a version there is no unit price, so the preview and the stored values are left
        // untouched.
        if (mSelectedVersion == null) {
            return;
        }
        // A parse failure of the input or of the version's price strings lands in the catch and
        // hides the preview, so commit then sends no area, site count or discount.
        try {
            if (rlArea.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(mArea)) {
                    tvTipsCalculation.setVisibility(View.GONE);
                    return;
                }
                double area = Double.valueOf(mArea);
                if (area == 0) {
                    tvTipsCalculation.setVisibility(View.GONE);
                    return;
                }
                tvTipsCalculation.setVisibility(View.VISIBLE);
                // Area converts to sites at 15 per 100, rounded up: area 50 gives 7.5 and so 8
                // sites; area 100 gives 15.
                int siteNum = (int) Math.ceil(area * 15 / 100);
                // Each site costs the version unit price plus the add-on price. For example, unit
                // price "20" and add-on "10" with 15 sites give 15 * 30 = 450.
                double origin = siteNum * (Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice()));
                // The discounted total is origin * discounts / 10, which is origin times the
                // coupon rate: 450 with "8.0" gives 360.00. A zero discount falls through to the
                // undiscounted text.
                if (!TextUtils.isEmpty(mDiscounts)) {
                    double discounts = Double.valueOf(mDiscounts);
                    if (discounts != 0) {
                        tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteNum, mDiscountCouponBean.getCouponRateDesc(), origin * discounts / 10));
                        // The values are stored only on paths that show the preview, so the
                        // submitted values match what the user saw.
                        mParmArea = mArea;
                        mParmSiteNum = null;
                        mParmDiscounts = mDiscounts;
                        return;
                    }
                }
                tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteNum, origin));
                mParmArea = mArea;
                mParmSiteNum = null;
                mParmDiscounts = null;
            } else if (rlSiteNum.getVisibility() == View.VISIBLE) {
                // Site-count mode uses the entered count directly: unit price 20, add-on 10 and 4
                // sites give 120. Integer.valueOf rejects a decimal count, which the catch turns
                // into a hidden preview.
                if (!TextUtils.isEmpty(mSiteNum)) {
                    int siteNum1 = Integer.valueOf(mSiteNum);
                    if (siteNum1 == 0) {
                        tvTipsCalculation.setVisibility(View.GONE);
                        return;
                    }
                    tvTipsCalculation.setVisibility(View.VISIBLE);
                    double origin = (Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice())) * siteNum1;

                    if (!TextUtils.isEmpty(mDiscounts)) {
                        double discounts = Double.valueOf(mDiscounts);
                        if (discounts != 0) {
                            tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteNum1, mDiscountCouponBean.getCouponRateDesc(), origin * discounts / 10));
                            mParmArea = null;
                            mParmSiteNum = mSiteNum;
                            mParmDiscounts = mDiscounts;
                            return;
                        }
                    }
                    tvTipsCalculation.setText(String.format(Locale.CHINA, "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元", mSelectedVersion.getVersionUnitPrice(), mSelectedVersion.getSynthetiseName(), mSelectedVersion.getSynthetiseUnitPrice(), siteNum1, origin));
                    mParmArea = null;
                    mParmSiteNum = mSiteNum;
                    mParmDiscounts = null;
                } else {
                    tvTipsCalculation.setVisibility(View.GONE);
                    return;
                }
            }
        } catch (Exception e) {
            tvTipsCalculation.setVisibility(View.GONE);
        }

    }

    /**
     * Requests a location. On success the place fields and the address text are filled; on failure
     * the user is asked to pick an address by hand.
     */
    private void getLocation() {
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true, false, new LocationHelperV2.FullLocationListener() {
            @Override
            public void onLocation(AMapLocation location) {
                mAddress = location.getAddress();
                mPoiName = location.getPoiName();
                mAdCode = location.getAdCode();
                mLongitude = location.getLongitude();
                mLatitude = location.getLatitude();
                tvAddress.setText(mAddress);
            }

            @Override
            public void onFailure(String errReason) {
                showMsg("定位失败，请手动选择地址");
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_address, R.id.tv_commit, R.id.rl_discount, R.id.ll_shooting_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            // Pickers are started with the shared request code, and their answers arrive in
            // onActivityResult.
            case R.id.tv_address:
                startActivityForResult(new Intent(this, ProjectEditAddressActivity.class), TEAM_VR_ORDER_PLACE_REQUEST_CODE);
                break;
            case R.id.tv_commit:
                // Checks name, phone, address and version in that order and stops at the first
                // missing one with a message.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("姓名不能为空");
                    return;
                }
                String phoneNum = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showMsg("电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mAddress)) {
                    showMsg("地址不能为空");
                    return;
                }
                if (mSelectedVersion == null) {
                    showMsg("请选择拍摄版本");
                    return;
                }
                String description = etDescription.getText().toString().trim();
                KeyboardUtils.hideSoftInput(this);
                // The preview's visibility decides whether the stored area, site count and
                // discount are sent; while it is hidden, nulls are sent, so values left over from
                // an earlier preview never reach the server.
                if (tvTipsCalculation.getVisibility() == View.VISIBLE) {
                    presenter.commitSubordinateShootingDemand(mSubordinateUid, name, phoneNum, mAddress, description, String.valueOf(mSelectedVersion.getId()), mLongitude, mLatitude, mPoiName, mAdCode, mParmArea, mParmSiteNum, mParmDiscounts);
                } else {
                    presenter.commitSubordinateShootingDemand(mSubordinateUid, name, phoneNum, mAddress, description, String.valueOf(mSelectedVersion.getId()), mLongitude, mLatitude, mPoiName, mAdCode, null, null, null);
                }
                break;
            case R.id.rl_discount:
                // The current coupon, which may be null, is handed to the picker so it can show
                // the existing choice.
                startActivityForResult(new Intent(TeamVrOrderPlaceActivity.this, DataPlanDiscountCouponActivity.class).putExtra("coupon", mDiscountCouponBean).putExtra("type", 2), TEAM_VR_ORDER_PLACE_REQUEST_CODE);
                break;
            case R.id.ll_shooting_type:
                startActivityForResult(new Intent(TeamVrOrderPlaceActivity.this, ShootingVersionActivity.class), TEAM_VR_ORDER_PLACE_REQUEST_CODE);
                break;
        }
    }

    /**
     * When the server returned a demand and a coupon is chosen, asks the presenter to exchange
     * that coupon for the demand, then reports success and closes without waiting for the exchange
     * reply.
     */
    @Override
    public void commitSubordinateShootingDemandRet(PostSubordinateShootDemandBean bean) {
        if (bean != null && mDiscountCouponBean != null) {
            presenter.exchangeSubordinateDiscountCoupon(mSubordinateUid, bean.getDemandId(), mDiscountCouponBean.getCouponCode());
        }
        showMsg("提交成功");
        setResult(TEAM_VR_ORDER_PLACE_RESULT_CODE);
        finish();
    }

    @Override
    public void exchangeSubordinateDiscountCouponRet() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies without data are ignored, so a picker closed without an intent leaves the
        // previous choice in place.
        if (requestCode == TEAM_VR_ORDER_PLACE_REQUEST_CODE && data != null) {
            switch (resultCode) {
                case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE://优惠券
                    mDiscountCouponBean = data.getParcelableExtra("bean");
                    // A null coupon clears mDiscounts and the label as well, so updateTips falls
                    // back to the undiscounted price.
                    mDiscounts = mDiscountCouponBean == null ? null : String.valueOf(mDiscountCouponBean.getCouponRate() * 10.0F);
                    tvDiscount.setText(mDiscountCouponBean == null ? "" : mDiscountCouponBean.getCouponRateDesc());
                    updateTips();
                    break;
                case ShootingVersionActivity.SHOOTING_VERSION_RESULT_CODE://拍摄类型
                    mSelectedVersion = data.getParcelableExtra("version");
                    // A null version leaves the previous selection and preview unchanged.
                    if (mSelectedVersion != null) {
                        tvShootingVersion.setText(mSelectedVersion.getVersionName());
                        updateTips();
                    }
                    break;
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE://地址
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem != null) {
                        String poiName = data.getStringExtra("poiName");
                        mPoiName = poiName == null ? "" : poiName;
                        String address = data.getStringExtra("address");
                        // Joins address and place name with a space only when both are present:
                        // "A" and "B" give "A B", and a missing address gives just "B". The picked
                        // place's coordinates then replace the located ones.
                        mAddress = (address == null ? "" : address) + (TextUtils.isEmpty(address) || TextUtils.isEmpty(poiName) ? "" : " ") + mPoiName;
                        mAdCode = poiItem.getAdCode();
                        mLongitude = poiItem.getLatLonPoint().getLongitude();
                        mLatitude = poiItem.getLatLonPoint().getLatitude();
                        tvAddress.setText(mAddress);
                    }
                    break;
            }
        }
    }

    @Override
    public void getShootingVersionsRet(List<ShootingVersionBean> list) {
        // Each version with id 2 is applied in turn, so the last one wins; if none matches, the
        // selection stays null until the user picks one.
        for (ShootingVersionBean bean : list) {
            if (bean.getId() == 2) {//默认选中id为2的版本
                mSelectedVersion = bean;
                tvShootingVersion.setText(mSelectedVersion.getVersionName());
                updateTips();
            }
        }
    }


}
