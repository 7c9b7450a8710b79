/*
 * Collects an on-site shooting request and submits it through the presenter. The request holds
 * contact name and phone, an address, a shooting version, an optional coupon and photographer, and
 * either a floor area or a site count. The address starts from a one-shot location lookup and can
 * be replaced by a picker; version, coupon and photographer also come back from picker screens
 * through onActivityResult. Each pricing input change calls updateTips, which recomputes the price
 * line and copies the area, site count and discount into the mParm fields that the commit step
 * sends. Presenter callbacks show success and close the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.ShootingVersionBean;
import com.nordelin.tjmy.mvp.contract.VisitingShootingContract;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.presenter.VisitingShootingPresenter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Locale;

/**
 * 描述：入户拍摄
 */
public class VisitingShootingActivity extends BaseEditActivity<VisitingShootingContract.Presenter> implements VisitingShootingContract.View{

    /**
     * Request code shared by the version, address and coupon pickers; onActivityResult tells their
     * replies apart by result code instead.
     */
    private final int VISITING_SHOOTING_REQUEST_CODE = 3434;
    /**
     * Request code for the photographer picker, whose reply is read only when it comes back with
     * RESULT_OK.
     */
    private final int REQUEST_ASSIGN_TAKER = 1;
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
    @BindView(R.id.tv_cameraman)
    TextView tvCameraman;

    private String mPoiName;
    private String mAdCode;
    /**
     * Stays null until a photographer is picked; a pick whose reply has no uid extra stores -1.
     */
    private Long mTakerUid;//指定拍摄师id
    private String mAddress;
    /**
     * Longitude and latitude are boxed, so they stay null until a location fix or an address pick
     * supplies them.
     */
    private Double mLongitude;
    private Double mLatitude;
    private ShootingVersionBean mSelectedVersion;
    private DiscountCouponBean mDiscountCouponBean;
    /**
     * Trimmed text of the area and site fields, refreshed on every edit by the text watchers.
     */
    private String mArea;
    private String mSiteNum;
    /**
     * Coupon rate times ten as text, for example a rate of 0.8 gives "8.0"; null when no coupon is
     * chosen.
     */
    private String mDiscounts;
    /**
     * Values behind the last price that was shown. After a recompute only one of area and site
     * count is non-null, and commit sends these only while the price line is visible.
     */
    private String mParmArea;
    private String mParmSiteNum;
    private String mParmDiscounts;
    /**
     * Reads the preselected version from the launching intent first, so its name and price line
     * appear at once. The location lookup starts last.
     */
    @Override
    public void initFragment() {
        mSelectedVersion = getIntent().getParcelableExtra("version");
        if (mSelectedVersion != null){
            tvShootingVersion.setText(mSelectedVersion.getVersionName());
            updateTips();
        }
        initView();
        getLocation();
    }

    @Override
    public VisitingShootingContract.Presenter setPresenter() {
        return new VisitingShootingPresenter(this);
    }

    /**
     * Prefills name and phone from the logged-in profile and hooks the mode switch and both number
     * fields to updateTips.
     */
    private void initView(){
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        etPhoneNum.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());
        // Only shows or hides the two input rows. updateTips picks the pricing mode from which row
        // is visible, so the visibility change must come before it.
        rgCalculationMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_site_num:
                        rlSiteNum.setVisibility(View.VISIBLE);
                        rlArea.setVisibility(View.GONE);
                        tvTipsArea.setVisibility(View.GONE);
                        updateTips();
                        break;
                    case R.id.rb_area:
                        rlSiteNum.setVisibility(View.GONE);
                        rlArea.setVisibility(View.VISIBLE);
                        tvTipsArea.setVisibility(View.VISIBLE);
                        updateTips();
                        break;
                }
            }
        });
        // Keeps mArea in step with the field. The site watcher below does the same for mSiteNum in
        // its own mode.
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                mArea = editable.toString().trim();
                updateTips();
            }
        });
        etSiteNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                mSiteNum = editable.toString().trim();
                updateTips();
            }
        });
    }
    /**
     * Recomputes the price line shown under the inputs and does nothing while no version is
     * chosen. The visible row picks the mode, and empty or zero input hides the line. A parse
     * failure in any number also hides it through the catch and leaves the mParm fields unchanged.
     */
    private void updateTips(){
        if (mSelectedVersion == null) return;
        try{
            if (rlArea.getVisibility() == View.VISIBLE){
                if (!TextUtils.isEmpty(mArea) && Double.parseDouble(mArea) != 0){
                    tvTipsCalculation.setVisibility(View.VISIBLE);
                    // Area becomes sites at 15 per 100, rounded up: area 100 gives 15 sites, and
                    // area 10.5 gives 1.575, so 2.
                    int num = (int) Math.ceil(Double.parseDouble(mArea)*15/100);
                    // Each site costs the version unit price plus the add-on price. Price "20", add-on
                    // "10" and 16 sites give 16 * 30 = 480.
                    double original = num * (Double.parseDouble(mSelectedVersion.getVersionUnitPrice()) + Double.parseDouble(mSelectedVersion.getSynthetiseUnitPrice()));
                    // mDiscounts holds the rate times ten, so the total is scaled by mDiscounts /
                    // 10: a 480 total with "8.0" shows 384.00.
                    if (!TextUtils.isEmpty(mDiscounts) && Double.parseDouble(mDiscounts) != 0){
                        tvTipsCalculation.setText(String.format(Locale.CHINA,"总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(),mSelectedVersion.getSynthetiseName(),
                                mSelectedVersion.getSynthetiseUnitPrice(),num,mDiscountCouponBean.getCouponRateDesc(),
                                original*Double.parseDouble(mDiscounts)/10));
                        // Area mode sends the area and no site count.
                        mParmArea = mArea;
                        mParmSiteNum = null;
                        mParmDiscounts = mDiscounts;
                    } else {
                        tvTipsCalculation.setText(String.format(Locale.CHINA,"总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(),mSelectedVersion.getSynthetiseName(),
                                mSelectedVersion.getSynthetiseUnitPrice(),num,original));
                        mParmArea = mArea;
                        mParmSiteNum = null;
                        mParmDiscounts = null;
                    }
                } else {
                    tvTipsCalculation.setVisibility(View.GONE);
                }
            } else if (rlSiteNum.getVisibility() == View.VISIBLE){
                // The site count must parse as a whole number; text such as "3.5" throws and hides
                // the line.
                if (!TextUtils.isEmpty(mSiteNum) && Integer.parseInt(mSiteNum) != 0){
                    tvTipsCalculation.setVisibility(View.VISIBLE);
                    int num = Integer.parseInt(mSiteNum);
                    double original = (Double.parseDouble(mSelectedVersion.getVersionUnitPrice()) + Double.parseDouble(mSelectedVersion.getSynthetiseUnitPrice())) * num;
                    if (!TextUtils.isEmpty(mDiscounts) && Double.parseDouble(mDiscounts) != 0){
                        tvTipsCalculation.setText(String.format(Locale.CHINA,"总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(),mSelectedVersion.getSynthetiseName(),
                                mSelectedVersion.getSynthetiseUnitPrice(),num,mDiscountCouponBean.getCouponRateDesc(),
                                original*Double.parseDouble(mDiscounts)/10));
                        // Site mode sends the count and clears the area.
                        mParmArea = null;
                        mParmSiteNum = mSiteNum;
                        mParmDiscounts = mDiscounts;
                    } else {
                        tvTipsCalculation.setText(String.format(Locale.CHINA,"总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元",
                                mSelectedVersion.getVersionUnitPrice(),mSelectedVersion.getSynthetiseName(),
                                mSelectedVersion.getSynthetiseUnitPrice(),num,original));
                        mParmArea = null;
                        mParmSiteNum = mSiteNum;
                        mParmDiscounts = null;
                    }
                } else {
                    tvTipsCalculation.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            tvTipsCalculation.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the address and coordinates from the device location once. A pick from the address
     * screen in onActivityResult replaces them.
     */
    private void getLocation(){
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true,
                false, new LocationHelperV2.FullLocationListener() {
            @Override
            public void onLocation(AMapLocation aMapLocation) {
                mAddress = aMapLocation.getAddress();
                mPoiName = aMapLocation.getPoiName();
                mAdCode = aMapLocation.getAdCode();
                mLongitude = aMapLocation.getLongitude();
                mLatitude = aMapLocation.getLatitude();
                tvAddress.setText(mAddress);
            }
            @Override
            public void onFailure(String errorInfo) {
            showMsg("定位失败，请手动选择地址");
            }
        });
    }
    /**
     * One handler for every clickable view; the picker screens answer through onActivityResult.
     */
    @OnClick({R.id.btn_back, R.id.tv_commit,R.id.ll_shooting_type,
            R.id.tv_address, R.id.rl_discount,R.id.ll_cameraman})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            // Checks run in the order name, phone, address, version, and each stops at the first
            // missing value with a message.
            case R.id.tv_commit:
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
                if (mSelectedVersion == null){
                    showMsg("请选择拍摄版本");
                    return;
                }
                String description = etDescription.getText().toString().trim();
                KeyboardUtils.hideSoftInput(this);
                // Nothing is sent when checkNetwork fails.
                if (ToolUtils.checkNetwork(this)){
                    ToolUtils.showLoadingCanCancel(this);
                    // A hidden price line means the inputs were empty, zero or invalid. Area, site
                    // count and discount are then sent as null rather than as an older snapshot.
                    if (tvTipsCalculation.getVisibility() == View.VISIBLE){
                        presenter.commitShootingDemand(mTakerUid,name,phoneNum,mAddress,description,
                                String.valueOf(mSelectedVersion.getId()),mLongitude,mLatitude, mPoiName,
                                mAdCode, mParmArea,mParmSiteNum,mParmDiscounts);
                    }
                    else {
                        presenter.commitShootingDemand(mTakerUid,name,phoneNum,mAddress,description,
                                String.valueOf(mSelectedVersion.getId()),mLongitude,mLatitude, mPoiName,
                                mAdCode, null,null,null);
                    }

                }
                break;
            case R.id.ll_shooting_type:
                intent = new Intent(this,ShootingVersionActivity.class);
                startActivityForResult(intent,VISITING_SHOOTING_REQUEST_CODE);
                break;
            case R.id.tv_address:
                intent = new Intent(this, ProjectEditAddressActivity.class);
                startActivityForResult(intent,VISITING_SHOOTING_REQUEST_CODE);
                break;
            // Passes the current coupon, which may be null, to the coupon picker.
            case R.id.rl_discount://优惠券
                intent = new Intent(this, DataPlanDiscountCouponActivity.class).
                        putExtra("coupon",mDiscountCouponBean).
                        putExtra("type",1);
                startActivityForResult(intent,VISITING_SHOOTING_REQUEST_CODE);
                break;
            // Uses its own request code, so the reply is read from its uid and name extras.
            case R.id.ll_cameraman:
                intent = new Intent(this, AssignOrderTakerActivity.class);
                startActivityForResult(intent, REQUEST_ASSIGN_TAKER);
                break;
        }
    }
    /**
     * Shows a short message and closes the screen without setting a result.
     */
    @Override
    public void createModelOrderRet() {//创建订单返回成功
        showMsg("提交成功");
        finish();
    }

    /**
     * Success path for commitShootingDemand: shows a long centered toast, reports RESULT_OK to the
     * caller and opens the requirements screen before closing this one.
     */
    @Override
    public void commitShootingDemandRet() {
        // The toast is built on the application context, not on this activity, which finishes
        // right after showing it.
        Context appContext = getApplicationContext();
        Toast toast = new Toast(appContext);
        TextView toastView = (TextView) LayoutInflater.from(appContext).inflate(R.layout.toast_pading_17_12_alpha_65, null);
        toastView.setText("提交成功，正在为您分配摄影师");
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        setResult(RESULT_OK);
        startActivity(new Intent(this,ShootingRequirementsActivity.class));
        finish();
    }

    /**
     * Three pickers share VISITING_SHOOTING_REQUEST_CODE and are told apart by resultCode; a reply
     * without data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VISITING_SHOOTING_REQUEST_CODE && data != null){
            switch (resultCode){
                case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE://优惠券
                    mDiscountCouponBean = data.getParcelableExtra("bean");
                    // Removing the coupon clears the discount and its label, and the price is
                    // recomputed either way.
                    mDiscounts = mDiscountCouponBean == null ? null : String.valueOf(mDiscountCouponBean.getCouponRate() * 10.0f );
                    tvDiscount.setText(mDiscountCouponBean == null ? "" : mDiscountCouponBean.getCouponRateDesc());
                    updateTips();
                    break;
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE://地址
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem != null){
                        String poiName = data.getStringExtra("poiName");
                        mPoiName = poiName == null ? "" : poiName;
                        String address = data.getStringExtra("address");
                        address = address == null ? "" : address;
                        // Joins address and POI name with a space only when both are present: "X
                        // Road" and "Park" give "X Road Park", while a missing name leaves just
                        // the address.
                        mAddress = address + (TextUtils.isEmpty(address) || TextUtils.isEmpty(poiName) ? "" : " ") + mPoiName;
                        // The picked POI's area code and coordinates replace those from the
                        // location fix.
                        mAdCode = poiItem.getAdCode();
                        mLongitude = poiItem.getLatLonPoint().getLongitude();
                        mLatitude = poiItem.getLatLonPoint().getLatitude();
                        tvAddress.setText(mAddress);
                    }
                    break;
                case ShootingVersionActivity.SHOOTING_VERSION_RESULT_CODE://拍摄版本
                    mSelectedVersion = data.getParcelableExtra("version");
                    // A reply without a version keeps the previous choice and skips the price
                    // update.
                    if (mSelectedVersion == null) return;
                    tvShootingVersion.setText(mSelectedVersion.getVersionName());
                    updateTips();
                    break;
            }
        }
        else if (requestCode == REQUEST_ASSIGN_TAKER && resultCode == RESULT_OK && data != null) {
            mTakerUid = data.getLongExtra("uid", -1);
            tvCameraman.setText(data.getStringExtra("name"));
        }

    }

    @Override
    public int gerResId() {
        return R.layout.activity_visitingshooting;
    }
}
