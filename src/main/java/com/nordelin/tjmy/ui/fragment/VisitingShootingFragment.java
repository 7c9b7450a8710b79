/*
 * Collects an on-site shooting request and submits it through the presenter. The request holds a
 * contact name and phone, an address found by location or picked on a map screen, and a shooting
 * version. It also holds an optional coupon, an optional cameraman, and a size given either as an
 * area or as a site count. initDate starts the version fetch and the location lookup. Their
 * callbacks, the text watchers, the radio group and onActivityResult all write shared fields and
 * call updateTips, which rebuilds the price preview and records the size and discount values that
 * the commit branch sends while that preview is showing.
 */
package com.nordelin.tjmy.ui.fragment;

import android.app.Activity;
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
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.ShootingVersionBean;
import com.nordelin.tjmy.mvp.contract.ShootingVersionContract;
import com.nordelin.tjmy.mvp.contract.VisitingShootingContract;
import com.nordelin.tjmy.mvp.model.entity.DiscountCouponBean;
import com.nordelin.tjmy.mvp.presenter.ShootingVersionPresenter;
import com.nordelin.tjmy.mvp.presenter.VisitingShootingPresenter;
import com.nordelin.tjmy.ui.activity.AssignOrderTakerActivity;
import com.nordelin.tjmy.ui.activity.DataPlanDiscountCouponActivity;
import com.nordelin.tjmy.ui.activity.ProjectEditAddressActivity;
import com.nordelin.tjmy.ui.activity.ShootingRequirementsActivity;
import com.nordelin.tjmy.ui.activity.ShootingVersionActivity;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;
import java.util.Locale;

/**
 * @描述:  上门拍摄
 */
public class VisitingShootingFragment extends BaseFragment<VisitingShootingContract.Presenter> implements VisitingShootingContract.View, ShootingVersionContract.View {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;//电话号码
    @BindView(R.id.tv_address)
    TextView tvAddress;//详细地址
    @BindView(R.id.et_description)
    EditText etDescription;//情况描述
    @BindView(R.id.et_name)
    EditText etName;//姓名
    @BindView(R.id.tv_shooting_version)
    TextView tvShootingVersion;//拍摄版本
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

    /**
     * Shared by the version, discount and address pickers; onActivityResult tells their results
     * apart by result code instead.
     */
    private final int VISITING_SHOOTING_REQUEST_CODE = 3434;
    /**
     * Request code for the cameraman picker, whose result is only read when it is RESULT_OK.
     */
    private final int REQUEST_ASSIGN_TAKER = 1;
    /**
     * Size and discount values from the last preview that was shown; these, not the raw inputs, go
     * into the submission.
     */
    private String mParamArea, mParamSiteNum, mParamDiscounts;
    /**
     * Raw inputs and location data; mAddress must be non-empty to submit, and mDiscounts holds the
     * coupon rate times ten.
     */
    private String mAddress, mPoiName, mAdCode, mArea, mSiteNum, mDiscounts;
    private Double mLongitude, mLatitude;
    /**
     * Stays null until a cameraman is picked, and is sent with the request as it is.
     */
    private Long mTakerUid;
    /**
     * Needed by both updateTips and submit; filled by the version list (id 2) or by the version
     * picker.
     */
    private ShootingVersionBean mSelectedVersion;
    /**
     * Second presenter, for the version list, alongside the one from setPresenter; this fragment
     * is its view.
     */
    private ShootingVersionPresenter shootingVersionPresenter;
    private DiscountCouponBean mDiscountCouponBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visitingshooting;
    }

    @Override
    public void initDate() {
        // The presenter is built and given the context before the fetch, so its result can reach
        // getShootingVersionsRet.
        shootingVersionPresenter = new ShootingVersionPresenter(this);
        shootingVersionPresenter.getContext(getContext());
        initView();
        getLocation();
        // Offline, the version list is never requested and mSelectedVersion stays null until one
        // is picked by hand.
        if (ToolUtils.checkNetwork(getContext())) {
            shootingVersionPresenter.getShootingVersions(null);
        }
    }

    private void initView() {
        // Name and phone are prefilled from the logged-in profile and stay editable.
        etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
        etPhoneNum.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());

        // Only visibility is toggled here; updateTips picks its formula from which container is
        // visible, so visibility must change before it is called.
        rgCalculationMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                    default:
                        break;
                }
            }
        });

        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the trimmed text and recomputes the preview.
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
                // Integer.valueOf in updateTips rejects surrounding spaces, so the text is trimmed
                // first.
                mSiteNum = s.toString().trim();
                updateTips();
            }
        });
    }

    /**
     * 更新提示
     */
    private void updateTips() {
        // Without a version there are no unit prices, so the preview is left as it is.
        if (mSelectedVersion == null) return;
        // Any parse failure, such as "1.5" as a site count or a non-numeric price, lands in the
        // catch and hides the preview.
        try {
            if (rlArea.getVisibility() == View.VISIBLE) { //公式1
                // An empty or zero area hides the preview and returns before the mParam fields are
                // set, so they may still hold older values; submit only uses them while the
                // preview is visible.
                if (TextUtils.isEmpty(mArea) || Double.valueOf(mArea) == 0) {
                    tvTipsCalculation.setVisibility(View.GONE);
                    return;
                }
                tvTipsCalculation.setVisibility(View.VISIBLE);
                double area = Double.valueOf(mArea);
                // Area converts to sites at 15 per 100, rounded up: an area of 50 gives 7.5, so 8
                // sites, and an area of 10 gives 1.5, so 2.
                int articleNum = (int) Math.ceil(area * 15 / 100);
                // The add-on price per site is added to the version price. A price of "30" with an
                // add-on of "10" gives 40, so 8 sites give 320.00.
                double unitPrice = Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice());
                double totalPrice = articleNum * unitPrice;
                // mDiscounts is the coupon rate times ten, so the total is scaled by mDiscounts /
                // 10: a rate of 0.8 gives 8, and a total of 320.00 becomes 256.00.
                if (!TextUtils.isEmpty(mDiscounts) && Double.valueOf(mDiscounts) != 0) {
                    double discount = Double.valueOf(mDiscounts);
                    tvTipsCalculation.setText(String.format(Locale.CHINA,
                            "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元",
                            mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(),
                            mSelectedVersion.getSynthetiseUnitPrice(),
                            articleNum,
                            mDiscountCouponBean.getCouponRateDesc(),
                            totalPrice * discount / 10));
                    // The preview and the values to submit are set together; the site count is
                    // cleared because this is the area mode.
                    mParamArea = mArea;
                    mParamSiteNum = null;
                    mParamDiscounts = mDiscounts;
                } else {
                    tvTipsCalculation.setText(String.format(Locale.CHINA,
                            "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元",
                            mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(),
                            mSelectedVersion.getSynthetiseUnitPrice(),
                            articleNum,
                            totalPrice));
                    mParamArea = mArea;
                    mParamSiteNum = null;
                    mParamDiscounts = null;
                }
            } else if (rlSiteNum.getVisibility() == View.VISIBLE) { //公式2
                // The count is parsed as an integer, so a decimal count throws and the catch hides
                // the preview.
                if (TextUtils.isEmpty(mSiteNum) || Integer.valueOf(mSiteNum) == 0) {
                    tvTipsCalculation.setVisibility(View.GONE);
                    return;
                }
                tvTipsCalculation.setVisibility(View.VISIBLE);
                // The site count is used as entered, with no conversion. 5 sites at a version
                // price of "30" and an add-on of "10" give 5 * 40 = 200.00.
                double articleNum = Integer.valueOf(mSiteNum);
                double unitPrice = Double.valueOf(mSelectedVersion.getVersionUnitPrice()) + Double.valueOf(mSelectedVersion.getSynthetiseUnitPrice());
                double totalPrice = unitPrice * articleNum;
                if (!TextUtils.isEmpty(mDiscounts) && Double.valueOf(mDiscounts) != 0) {
                    double discount = Double.valueOf(mDiscounts);
                    tvTipsCalculation.setText(String.format(Locale.CHINA,
                            "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d*%s=%.2f元",
                            mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(),
                            mSelectedVersion.getSynthetiseUnitPrice(),
                            (int) articleNum,
                            mDiscountCouponBean.getCouponRateDesc(),
                            totalPrice * discount / 10));
                    // Mirror of the area branch: only the site count is kept for submission.
                    mParamArea = null;
                    mParamSiteNum = mSiteNum;
                    mParamDiscounts = mDiscounts;
                } else {
                    tvTipsCalculation.setText(String.format(Locale.CHINA,
                            "总价=[版本站点单价（%s元/站）+%s(%s元/站）]*场景站点数量%d=%.2f元",
                            mSelectedVersion.getVersionUnitPrice(),
                            mSelectedVersion.getSynthetiseName(),
                            mSelectedVersion.getSynthetiseUnitPrice(),
                            (int) articleNum,
                            totalPrice));
                    mParamArea = null;
                    mParamSiteNum = mSiteNum;
                    mParamDiscounts = null;
                }
            }
        } catch (Exception e) {
            // Hiding the preview also makes submit send null size and discount.
            tvTipsCalculation.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the address, POI name, area code and coordinates from the current fix and shows the
     * address; on failure these stay as they were and the user is asked to pick an address.
     */
    private void getLocation() {
        LocationHelperV2.getInstance().getLocation(true, false, false, new LocationHelperV2.FullLocationListener() {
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
            public void onFailure(String errMsg) {
                showMsg("定位失败，请手动选择地址");
            }
        });
    }

    @Override
    public VisitingShootingContract.Presenter setPresenter() {
        return new VisitingShootingPresenter(this);
    }

    /**
     * The binding class wires these clicks; the version, discount and address pickers share
     * VISITING_SHOOTING_REQUEST_CODE.
     */
    @OnClick({R.id.btn_close, R.id.tv_commit, R.id.ll_shooting_type, R.id.rl_discount, R.id.ll_cameraman, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                KeyboardUtils.hideSoftInput(requireActivity());
                requireActivity().finish();
                break;
            case R.id.ll_shooting_type:
                startActivityForResult(new Intent(getContext(), ShootingVersionActivity.class), VISITING_SHOOTING_REQUEST_CODE);
                break;
            case R.id.rl_discount:
                // The current coupon, which may be null, and type 1 are passed to the picker.
                startActivityForResult(new Intent(getContext(), DataPlanDiscountCouponActivity.class)
                        .putExtra("coupon", mDiscountCouponBean)
                        .putExtra("type", 1), VISITING_SHOOTING_REQUEST_CODE);
                break;
            case R.id.ll_cameraman:
                startActivityForResult(new Intent(requireContext(), AssignOrderTakerActivity.class), REQUEST_ASSIGN_TAKER);
                break;
            case R.id.tv_address:
                // The address picker opens whether the location permission is granted or refused.
                LocationHelperV2.getInstance().smartRequestPermissions(this, new LocationHelperV2.SmartRequestPermissionsListener() {
                    @Override
                    public void onGranted(boolean anyPermissionDenied) {
                        startActivityForResult(new Intent(getContext(), ProjectEditAddressActivity.class), VISITING_SHOOTING_REQUEST_CODE);
                    }

                    @Override
                    public void onRefused() {
                        startActivityForResult(new Intent(getContext(), ProjectEditAddressActivity.class), VISITING_SHOOTING_REQUEST_CODE);
                    }
                });
                break;
            case R.id.tv_commit:
                // Checks run in the order name, phone, address, version; the first gap shows a
                // message and stops. The description may be empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMsg("姓名不能为空");
                    return;
                }
                String phone = etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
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
                KeyboardUtils.hideSoftInput(requireActivity());

                // Offline, the click ends here without sending anything.
                if (ToolUtils.checkNetwork(requireContext())) {
                    ToolUtils.showLoadingCanCancel(requireContext());
                    // A hidden preview means the size is empty, zero or unparsable, so size and
                    // discount go as null rather than older mParam values.
                    if (tvTipsCalculation.getVisibility() == View.VISIBLE) {
                        presenter.commitShootingDemand(mTakerUid, name, phone, mAddress, description,
                                String.valueOf(mSelectedVersion.getId()), mLongitude, mLatitude, mPoiName, mAdCode, mParamArea, mParamSiteNum, mParamDiscounts);
                    } else {
                        presenter.commitShootingDemand(mTakerUid, name, phone, mAddress, description,
                                String.valueOf(mSelectedVersion.getId()), mLongitude, mLatitude, mPoiName, mAdCode, null, null, null);
                    }

                }
                break;
        }
    }

    @Override
    public void createModelOrderRet() {
        showMsg("提交成功");
        requireActivity().finish();
    }

    @Override
    public void commitShootingDemandRet() {
        Context applicationContext = requireContext().getApplicationContext();
        Toast toast = new Toast(applicationContext);
        TextView view = (TextView) LayoutInflater.from(applicationContext).inflate(R.layout.toast_pading_17_12_alpha_65, null);
        view.setText("提交成功，正在为您分配摄影师");
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        startActivity(new Intent(getContext(), ShootingRequirementsActivity.class));
        requireActivity().finish();
    }

    @Override
    public void getShootingVersionsRet(List<ShootingVersionBean> versions) {
        for (ShootingVersionBean version : versions) {
            if (version.getId() == 2) { //找到上门 value = 2
                mSelectedVersion = version;
                tvShootingVersion.setText(mSelectedVersion.getVersionName());
                updateTips();
            }
        }
    }

    /**
     * Left empty, so the version presenter's progress and error calls have no effect here.
     */
    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Version, address and coupon results all arrive under the same request code and are told
        // apart by result code.
        if (requestCode == VISITING_SHOOTING_REQUEST_CODE && data != null) {
            switch (resultCode) {
                case ShootingVersionActivity.SHOOTING_VERSION_RESULT_CODE: // 拍摄版本
                    // A missing extra sets the version to null, which makes submit ask for a
                    // version again.
                    mSelectedVersion = data.getParcelableExtra("version");
                    if (mSelectedVersion != null) {
                        tvShootingVersion.setText(mSelectedVersion.getVersionName());
                        updateTips();
                    }
                    break;
                case ProjectEditAddressActivity.ADDRESS_EDIT_RESULT_CODE: // 地址
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    // Without a POI item, the whole address result is ignored.
                    if (poiItem != null) {
                        mPoiName = data.getStringExtra("poiName");
                        mPoiName = mPoiName == null ? "" : mPoiName;
                        mAddress = data.getStringExtra("address");
                        mAddress = mAddress == null ? "" : mAddress;
                        // A space is added only when both parts are present: "A Road" and "B
                        // Tower" give "A Road B Tower", while an empty address gives just "B
                        // Tower".
                        mAddress += !TextUtils.isEmpty(mAddress) && !TextUtils.isEmpty(mPoiName) ? " " : "";
                        mAddress += mPoiName;
                        // Area code and coordinates come from the POI item, not from the string
                        // extras.
                        mAdCode = poiItem.getAdCode();
                        mLongitude = poiItem.getLatLonPoint().getLongitude();
                        mLatitude = poiItem.getLatLonPoint().getLatitude();
                        tvAddress.setText(mAddress);
                    }
                    break;
                case DataPlanDiscountCouponActivity.DISCOUNT_COUPON_RESULT_CODE: // 优惠券
                    mDiscountCouponBean = data.getParcelableExtra("bean");
                    // A cleared coupon sets mDiscounts to null, so the preview falls back to the
                    // undiscounted formula.
                    mDiscounts = mDiscountCouponBean == null ? null : String.valueOf(mDiscountCouponBean.getCouponRate() * 10);
                    tvDiscount.setText(mDiscountCouponBean == null ? "" : mDiscountCouponBean.getCouponRateDesc());
                    updateTips();
                default:
                    break;
            }
        } else if (requestCode == REQUEST_ASSIGN_TAKER && resultCode == Activity.RESULT_OK && data != null) {
            // A missing uid extra gives -1.
            mTakerUid = data.getLongExtra("uid", -1);
            tvCameraman.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
