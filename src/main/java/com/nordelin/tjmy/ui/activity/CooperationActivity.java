/*
 * Shows a menu of cooperation entries and opens the matching application screen when one is
 * tapped. Most entries start CertificationCommonActivity or CertificationWithPicActivity with an
 * int "id" extra chosen per entry. The merchant-settle entry instead starts
 * CertificationMerchantActivity with a title and a button label. The screen has no presenter and
 * nothing to set up.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class CooperationActivity extends BaseActivity{


    /**
     * Left empty: the screen keeps no state and loads nothing.
     */
    @Override
    public void initFragment() {

    }

    @Override
    public int gerResId() {
        return R.layout.activity_cooperation;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    /**
     * An id must appear both in this list and in the switch below; a listed id with no case is
     * consumed silently.
     */
    @OnClick({R.id.btn_back, R.id.ll_promotion_recruit, R.id.ll_agency, R.id.ll_cameraman,
            R.id.ll_designer, R.id.ll_clerk, R.id.ll_agency_merchant, R.id.ll_weimei_clerk, R.id.ll_agent_joining,
            R.id.ll_decoration_league, R.id.ll_decoration_merchant, R.id.ll_ad_promotion, R.id.ll_ad_agency,
            R.id.ll_decoration_user, R.id.ll_merchant_settle})
    public void onClick(View view) {
        // Taps for which ToolUtils.isInvalidClick() returns true are dropped before any screen
        // starts, including the back button.
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_promotion_recruit:  //推广招募
                // Each entry differs only in target class and id value; adding one means a new
                // view id, a listing above, and a case here.
                startActivity(new Intent(this, CertificationCommonActivity.class).putExtra("id", 10));
                break;
            case R.id.ll_agency:
                startActivity(new Intent(this, CertificationWithPicActivity.class).putExtra("id", 5));
                break;
            case R.id.ll_agency_merchant:
                startActivity(new Intent(this, CertificationWithPicActivity.class).putExtra("id", 45));
                break;
            case R.id.ll_agent_joining:
                startActivity(new Intent(this, CertificationCommonActivity.class).putExtra("id", 4));
                break;
            case R.id.ll_cameraman:
                startActivity(new Intent(this, CertificationWithPicActivity.class).putExtra("id", 6));
                break;
            case R.id.ll_clerk:
                startActivity(new Intent(this, CertificationWithPicActivity.class).putExtra("id", 54));
                break;
            case R.id.ll_decoration_league:
                startActivity(new Intent(this, CertificationWithPicActivity.class).putExtra("id", 50));
                break;
            case R.id.ll_decoration_merchant:
                startActivity(new Intent(this, CertificationWithPicActivity.class).putExtra("id", 47));
                break;
            case R.id.ll_decoration_user:
                startActivity(new Intent(this, CertificationCommonActivity.class).putExtra("id", 49));
                break;
            case R.id.ll_designer:
                startActivity(new Intent(this, CertificationWithPicActivity.class).putExtra("id", 48));
                break;
            case R.id.ll_weimei_clerk:
                startActivity(new Intent(this, CertificationCommonActivity.class).putExtra("id", 51));
                break;
            case R.id.ll_ad_promotion:
                startActivity(new Intent(this, CertificationCommonActivity.class).putExtra("id", 57));
                break;
            case R.id.ll_ad_agency:
                startActivity(new Intent(this, CertificationCommonActivity.class).putExtra("id", 58));
                break;
            case R.id.ll_merchant_settle:
                // The only entry without an id extra: the started screen receives its title and
                // submit-button text as strings.
                startActivity(new Intent(this, CertificationMerchantActivity.class)
                        .putExtra("title","商家入驻").putExtra("commit", "提交"));
                break;
        }
    }
}
