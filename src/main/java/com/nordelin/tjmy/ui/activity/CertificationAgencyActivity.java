/*
 * Collects an application made of a business-card photo, a city, a real name, a company and a
 * store, then submits it in two network steps. The card image comes back from GetPhotoActivity
 * through onActivityResult, which stores its path in mImgPath; the city is prefilled from a
 * location fix or chosen in the city picker. On commit the form is checked field by field, the
 * text values are saved into fields, and the card file is uploaded. uploadFileRet then builds a
 * JSON object from the returned URL and those saved values and calls applyIdentity.
 * applyIdentityRet reports success, sets CERTIFICATION_AGENCY_RESULT_CODE and closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.amap.api.location.AMapLocation;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CertificationAgencyActivity extends BaseActivity<CertificationApplyContract.Presenter>
        implements CertificationApplyContract.View {

    /**
     * Sent back with setResult after a successful submit, so a caller can tell that the
     * application went through.
     */
    public static final int CERTIFICATION_AGENCY_RESULT_CODE = 9725;
    /**
     * Request code for the photo screen; onActivityResult ignores results with any other code.
     */
    private static final int CERTIFICATION_AGENCY_REQUEST_CODE = 9724;

    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_img_add)
    TextView tvImgAdd;
    @BindView(R.id.tv_img_change)
    TextView tvImgChange;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_cooperation)
    EditText etCooperation;
    @BindView(R.id.tv_shop)//实际是个EditText
    EditText etShop;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    /**
     * Set only after a cropped image file was found to exist; while empty, submitting stops with a
     * prompt to pick a card.
     */
    private String mImgPath;
    private String mCity;
    /**
     * Null until a location fix arrives, and passed to the picker as it is.
     */
    private LocatedCity mLocatedCity;
    private List<HotCity> mHotCities = new ArrayList<>();
    /**
     * Text values saved on commit and read again in uploadFileRet, so they describe the form as it
     * was when the upload started.
     */
    private String mName;
    private String mCooperation;
    private String mShop;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        initCityPicker();
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_certificationagency;
    }

    private void initCityPicker() {
        // Fixed hot cities shown in the picker; initFragment is the only caller, so the list is
        // filled once.
        mHotCities.add(new HotCity("北京", "北京", "101010100"));
        mHotCities.add(new HotCity("上海", "上海", "101020100"));
        mHotCities.add(new HotCity("广州", "广东", "101280101"));
        mHotCities.add(new HotCity("深圳", "广东", "101280601"));
        getLocation();
    }

    @OnClick({R.id.btn_back, R.id.rl_card, R.id.ll_city, R.id.ll_agreement, R.id.tv_commit})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.rl_card:
                showCardUploadDialog();
                break;
            case R.id.ll_city:
                showCityPicker();
                break;
            case R.id.ll_agreement:
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tv_commit:
                // Checks run in this order: agreement, card, city, name, company, store; the first
                // that fails shows its message and nothing is sent.
                if (!cbAgreement.isChecked()) {
                    showMsg("请先勾选同意协议");
                    return;
                }
                if (TextUtils.isEmpty(mImgPath)) {
                    showMsg("请先选择您的名片");
                    return;
                }
                // The city is whatever the label shows, either the located province and city or a
                // picked one.
                mCity = tvCity.getText().toString().trim();
                if (mCity.isEmpty()) {
                    showMsg("请选择您所在的城市");
                    return;
                }
                mName = etName.getText().toString().trim();
                if (mName.isEmpty()) {
                    showMsg("请输入您的真实姓名");
                    return;
                }
                mCooperation = etCooperation.getText().toString().trim();
                if (mCooperation.isEmpty()) {
                    showMsg("请输入您所在的公司");
                    return;
                }
                mShop = etShop.getText().toString().trim();
                if (mShop.isEmpty()) {
                    showMsg("请输入您所在的门店");
                    return;
                }
                File file;
                try {
                    file = new File(mImgPath);
                    if (!file.exists()) {
                        showMsg("名片文件不存在");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg(e.getMessage());
                    return;
                }
                ToolUtils.showLodaing(this);
                // Only the card is uploaded now; the form itself is submitted from uploadFileRet
                // once the file URL is known.
                presenter.uploadBusinessCard(file);
                break;
        }
    }

    private void showCityPicker() {
        CityPicker picker = CityPicker.from(this)
                .enableAnimation(true)
                .setHotCities(mHotCities)
                .setLocatedCity(mLocatedCity);
        picker.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // The province and city names are joined with the province and city suffix
                // characters added.
                tvCity.setText(String.format(Locale.CHINA, "%s省%s市", data.getProvince(), data.getName()));
            }

            @Override
            public void onLocate() {
                // The picker's locate request is answered at once with no city and the constant
                // 321, so no new fix is taken here.
                picker.locateComplete(null, 321);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    private void getLocation() {
        LocationHelperV2.getInstance().getLocationWithFullResult(true, true, false, new LocationHelperV2.FullLocationListener() {
            @Override
            public void onFailure(String message) {
                showMsg(message);
            }

            @Override
            public void onLocation(AMapLocation location) {
                // The last character of the city and province names is dropped for the picker, so
                // a city name such as 上海市 becomes 上海, the form the hot-city entries use; both
                // names are expected to be non-empty.
                mLocatedCity = new LocatedCity(location.getCity().substring(0, location.getCity().length() - 1), location.getProvince().substring(0, location.getProvince().length() - 1), location.getCityCode());
                // The label keeps the full names, and this text is what commit later saves as the
                // city.
                tvCity.setText(String.format(Locale.CHINA, "%s%s", location.getProvince(), location.getCity()));
            }
        });
    }

    private void showCardUploadDialog() {
        NordelinDialogs.showItemBottomSheet(this, "请选择", null, new NordelinDialogs.ItemClickCallback() {
            @Override
            public void onItemClick(int position) {
                // Positions follow the label order, so 0 is the album choice and 1 the camera
                // choice, each passing its position as the second argument.
                switch (position) {
                    case 0:
                        GetPhotoActivity.startForResult(CertificationAgencyActivity.this, 0, 1, CERTIFICATION_AGENCY_REQUEST_CODE);
                        break;
                    case 1:
                        GetPhotoActivity.startForResult(CertificationAgencyActivity.this, 1, 1, CERTIFICATION_AGENCY_REQUEST_CODE);
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        }, "从相册选择", "拍一张");
    }

    @Override
    public void uploadFileRet(UploadFileBean bean) {
        //上传图片成功，提交申请
        JSONObject jsonObject = new JSONObject();
        try {
            // The keys are the literal field labels sent in the JSON string; the card value is the
            // uploaded file's URL and the rest come from the fields saved on commit.
            jsonObject.put("名片", bean.getUrl());
            jsonObject.put("所在城市", mCity);
            jsonObject.put("真实姓名", mName);
            jsonObject.put("所属公司", mCooperation);
            jsonObject.put("所在门店", mShop);
        } catch (Exception e) {
            e.printStackTrace();
            showMsg(e.getMessage());
            return;
        }
        ToolUtils.showLodaing(this);
        // The second request carries the fixed first argument 5 and the JSON text; its success
        // arrives in applyIdentityRet.
        presenter.applyIdentity(5L, jsonObject.toString());
    }

    @Override
    public void applyIdentityRet() {
        showMsg("提交成功");
        // The result is set before finish so it reaches the screen that started this one.
        setResult(CERTIFICATION_AGENCY_RESULT_CODE);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cropped-photo result for this screen's request with data attached is taken.
        if (requestCode == CERTIFICATION_AGENCY_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String mImgPathOrigin = data.getStringExtra("cropPath");
            File file = new File(mImgPathOrigin);
            // On success the add label is hidden, the change label shown and the preview loaded; a
            // missing file keeps the previous card, if any.
            if (file.exists()) {
                mImgPath = mImgPathOrigin;
                tvImgAdd.setVisibility(View.GONE);
                tvImgChange.setVisibility(View.VISIBLE);
                GlideUtils.loadImageViewNoCache(this, mImgPath, ivCard);
            } else {
                showMsg("图片文件不存在");
            }
        }
    }
}
