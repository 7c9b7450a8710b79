/*
 * Collects address, name and phone for the six identity types handled in its switch, and submits
 * them as a JSON string. initFragment reads the type from the intent extra "id" and prefills the
 * phone from the logged-in user's profile, plus the name for types that show a name row. For each
 * type it also sets the title, reveals the needed rows and, for some types, loads a promotional
 * image. onClick checks the type's required fields and then the phone, builds the JSON and asks
 * the presenter to apply. The presenter answers through applyIdentityRet, which reports success
 * and closes the screen with RESULT_OK. mCertificationID, set in initFragment, drives both the
 * layout choice and the validation.
 */
package com.nordelin.tjmy.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseEditActivity;
import com.nordelin.tjmy.bean.callback.UploadFileBean;
import com.nordelin.tjmy.mvp.contract.CertificationApplyContract;
import com.nordelin.tjmy.mvp.presenter.CertificationApplyPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.json.JSONObject;

/**
 * 身份认证个人界面：城市合伙人，推广达人，维美店员，装修用户，广告推广入驻，广告代理入驻
 */
public class CertificationCommonActivity extends BaseEditActivity<CertificationApplyContract.Presenter>
        implements CertificationApplyContract.View {
    /**
     * Image shown for the promotion, ad agency and ad promotion types.
     */
    private static final String ADS_URL_PROMOTION = "https://cdn.example/panoramaWX/tuiguangdarenggy.png";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.boundary)
    View boundary;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_ads)
    ImageView ivAds;

    /**
     * Identity type for this screen. It is 4 (VR_COUNSELOR) when the intent carries no "id" extra.
     */
    private int mCertificationID;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        mCertificationID = getIntent().getIntExtra("id", 4);
        etPhone.setText(NordelinLoginManager.getInstance().getPersonalInfo().getPhone());

        // An id outside these cases keeps only the layout's defaults plus the prefilled phone. The
        // commit check then requires just the phone.
        switch (mCertificationID) {
            case CertificationApplyActivity.CertificationID.PROMOTION://10推广达人
                tvTitle.setText("推广达人招募");
                llAddress.setVisibility(View.VISIBLE);
                // The image arrives asynchronously. The null check leaves whatever ivAds already
                // shows if no bitmap comes back.
                Glide.with(this).load(ADS_URL_PROMOTION).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) ivAds.setImageBitmap(bitmap);
                    }
                });
                break;
            case CertificationApplyActivity.CertificationID.VR_COUNSELOR://4城市合伙人
                tvTitle.setText("城市合伙人招募");
                llAddress.setVisibility(View.VISIBLE);
                llName.setVisibility(View.VISIBLE);
                // VR_COUNSELOR is the only type that shows both the address and name rows, and the
                // only one that reveals boundary.
                boundary.setVisibility(View.VISIBLE);
                // Name is prefilled only for types whose name row is visible. For other types the
                // hidden name field stays empty and is left out of the JSON.
                etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
                break;
            case CertificationApplyActivity.CertificationID.WEIMEI_CLERK://51维美店员
                tvTitle.setText("维美店员入驻");
                llName.setVisibility(View.VISIBLE);
                etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
                break;
            case CertificationApplyActivity.CertificationID.AD_AGENCY://58广告代理
                tvTitle.setText("广告代理入驻");
                llAddress.setVisibility(View.VISIBLE);
                Glide.with(this).load(ADS_URL_PROMOTION).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) ivAds.setImageBitmap(bitmap);
                    }
                });
                break;
            case CertificationApplyActivity.CertificationID.AD_PROMOTION://57广告推广达人
                tvTitle.setText("广告推广入驻");
                llAddress.setVisibility(View.VISIBLE);
                Glide.with(this).load(ADS_URL_PROMOTION).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) ivAds.setImageBitmap(bitmap);
                    }
                });
                break;
            case CertificationApplyActivity.CertificationID.DECORATION_USER://49装修用户
                tvTitle.setText("装修用户入驻");
                llName.setVisibility(View.VISIBLE);
                etName.setText(NordelinLoginManager.getInstance().getPersonalInfo().getName());
                break;
        }
    }

    @Override
    public CertificationApplyContract.Presenter setPresenter() {
        return new CertificationApplyPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_commit})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                // Type-specific checks run first and return on the first missing field, so each
                // tap shows one message. For VR_COUNSELOR an empty address is reported before an
                // empty name.
                switch (mCertificationID) {
                    case CertificationApplyActivity.CertificationID.PROMOTION://10推广达人
                    case CertificationApplyActivity.CertificationID.AD_AGENCY://58广告代理
                    case CertificationApplyActivity.CertificationID.AD_PROMOTION://57广告推广达人
                        if (etAddress.getText().toString().trim().length() == 0) {
                            showMsg("请填写您的地址");
                            return;
                        }
                        break;
                    case CertificationApplyActivity.CertificationID.VR_COUNSELOR://4城市合伙人
                        if (etAddress.getText().toString().trim().length() == 0) {
                            showMsg("请填写您的地址");
                            return;
                        } else if (etName.getText().toString().trim().length() == 0) {
                            showMsg("请填写姓名");
                            return;
                        }
                        break;
                    case CertificationApplyActivity.CertificationID.WEIMEI_CLERK://51维美店员
                    case CertificationApplyActivity.CertificationID.DECORATION_USER:
                        if (etName.getText().toString().trim().length() == 0) {
                            showMsg("请填写姓名");
                            return;
                        }
                        break;
                }
                // Phone is required for every type, including ids with no case above.
                if (etPhone.getText().toString().trim().length() == 0) {
                    showMsg("请填写手机号");
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    // Presence is tested on the raw text but the trimmed text is stored, so an
                    // address of only spaces is sent as an empty string. Example: type 58 with
                    // address " Main St " and phone "138" gives the address key with "Main St",
                    // the phone key with "138", and no name key, because etName was never filled.
                    if (etAddress.length() > 0)
                        json.put("地址", etAddress.getText().toString().trim());
                    if (etName.length() > 0) json.put("姓名", etName.getText().toString().trim());
                    json.put("手机号", etPhone.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg(e.getMessage());
                    return;
                }
                // When ToolUtils.checkNetwork returns false nothing is sent and the screen stays
                // as it is. Otherwise the loading indicator appears before the request.
                if (ToolUtils.checkNetwork(this)) {
                    ToolUtils.showLodaing(this);
                    // The type is sent with the form so the presenter applies for the identity
                    // this screen was opened with.
                    presenter.applyIdentity(mCertificationID, json.toString());
                }
                break;
        }
    }

    @Override
    public void uploadFileRet(UploadFileBean data) {

    }

    @Override
    public void applyIdentityRet() {
        // Runs after a successful apply. RESULT_OK lets a caller that started this screen for a
        // result see that the application went through.
        showMsg("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_certificationcommon;
    }

}
