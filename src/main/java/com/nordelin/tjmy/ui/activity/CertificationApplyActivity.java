/*
 * Shows a menu of certification types and opens the matching application screen. initFragment
 * reveals the agency, merchant and other rows only when the logged-in user's menu permission list
 * contains the matching UIPermissions code; a row that is not revealed keeps the visibility set by
 * the layout. Tapping a row starts its screen for a result under one shared request code.
 * onActivityResult closes this screen when that child returns one of its completion result codes.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.utils.ToolUtils;

import java.util.List;

/**
 * 身份认证申请
 */
public class CertificationApplyActivity extends BaseActivity {
    /**
     * Numeric identity types. CertificationCommonActivity switches on these to choose its title
     * and required fields, and passes the chosen value to the presenter as the identity to apply
     * for.
     */
    public interface CertificationID {
        int LANDLORD = 1;
        int MERCHANT = 2;
        int COOPERATION = 3;
        int VR_COUNSELOR = 4;
        int AGENCY = 5;
        int CAMERAMAN = 6;
        int OTHERS = 7;
        int PROMOTION = 10;//推广达人

        int AGENCY_MERCHANT = 45;//代理/商户
        int DECORATION_MERCHANT = 47;
        int DESIGNER = 48;//设计师
        int DECORATION_USER = 49;//装修用户
        int DECORATION_LEAGUE = 50;//装修联盟商户
        int WEIMEI_CLERK = 51;//维美店员
        int CLERK = 54;//店员
        int AD_PROMOTION = 57;//广告推广达人
        int AD_AGENCY = 58;//广告代理
        int SHOP_MANAGER=68;
        int FACTORY_MANAGER=70;
    }

    public static final int CERTIFICATION_APPLY_RESULT_CODE = 3567;
    /**
     * All three child screens share this code, so onActivityResult cannot tell which one replied
     * and relies on the result code alone.
     */
    private static final int CERTIFICATION_APPLY_REQUEST_CODE = 3566;
    @BindView(R.id.ll_agency)
    LinearLayout llAgency;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    @Override
    public void initFragment() {
        // The menu list is read once here, so a permission granted after the screen opens shows
        // only when initFragment runs again.
        List<Integer> list = NordelinLoginManager.getInstance().getPersonalInfo().getMenus();
        if (list.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.CERTIFICATION.AGENCY)) {
            llAgency.setVisibility(View.VISIBLE);
        }
        if (list.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.CERTIFICATION.MERCHANT)) {
            llMerchant.setVisibility(View.VISIBLE);
        }
        if (list.contains(UIPermissions.SPACE_MGT.SPACE_IMAGE_MGT.CERTIFICATION.OTHERS)) {
            llOther.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_agency, R.id.ll_merchant, R.id.ll_other})
    public void onClick(View v) {
        // Drops the tap when ToolUtils.isInvalidClick reports it, before any navigation starts.
        if (ToolUtils.isInvalidClick()) return;

        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_agency:
                startActivityForResult(new Intent(this, CertificationAgencyActivity.class),
                        CERTIFICATION_APPLY_REQUEST_CODE);
                break;
            case R.id.ll_merchant:
                startActivityForResult(new Intent(this, CertificationMerchantActivity.class),
                        CERTIFICATION_APPLY_REQUEST_CODE);
                break;
            case R.id.ll_other:
                startActivityForResult(new Intent(this, CertificationOthersActivity.class),
                        CERTIFICATION_APPLY_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base activity still sees every result, including results for
        // other request codes.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CERTIFICATION_APPLY_REQUEST_CODE) {
            // these result codes from a certification screen close this screen as well
            if (resultCode == CertificationAgencyActivity.CERTIFICATION_AGENCY_RESULT_CODE
                    || resultCode == CertificationOthersActivity.CERTIFICATION_OTHERS_RESULT_CODE
                    || resultCode == CertificationMerchantActivity.CERTIFICATION_MERCHANT_RESULT_CODE) {
                // Any other result, such as the child closing without one of these codes, leaves
                // this screen open so another type can be picked.
                finish();
            }
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_certificationapply;
    }

    @Override
    public BasePresenter setPresenter() {
        // There is no presenter because this screen only navigates and makes no requests of its
        // own.
        return null;
    }
}
