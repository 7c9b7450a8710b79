/*
 * Puts a model on the market at a price the user enters. initFragment takes the model bean from
 * the intent, shows its name and wires the buttons. onConfirm needs that bean, a parseable price
 * above zero and a network check before it shows a cancelable loading dialog. It then calls
 * onShelfMarket with the bean's uid and the price, on the io scheduler with callbacks on the main
 * thread. Both callbacks dismiss the dialog; only response code 0 sets SEND_TO_MARKET_RESULT_CODE
 * and finishes.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.utils.ToolUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作品上架市场：填写价格，成功返回 112
 */
public class ProjectSendToMarketActivity extends BaseActivity {
    /**
     * Result code set only after a successful listing, letting the caller tell that apart from a
     * cancel.
     */
    public static final int SEND_TO_MARKET_RESULT_CODE = 112;
    private EditText etPrice;
    private ProjectShowBean mProjectShowBean;

    @Override
    public int gerResId() {
        return R.layout.activity_projectsendtomarket;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // May be null when the caller sent no "ProjectShowBean" extra; the name label then stays
        // unset and onConfirm returns at once.
        mProjectShowBean = getIntent().getParcelableExtra("ProjectShowBean");
        etPrice = findViewById(R.id.et_price);
        if (mProjectShowBean != null)
            ((TextView) findViewById(R.id.tv_project_name)).setText(mProjectShowBean.getModelName());
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirm);
    }

    private void onConfirm(View v) {
        // The null check keeps getUid() below from failing when no bean was passed.
        if (ToolUtils.isInvalidClick() || mProjectShowBean == null) return;
        double price;
        try {
            price = Double.parseDouble(etPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            showMsg("请输入正确的价格");
            return;
        }
        // Parsing accepts "0" and "-3"; this second check turns both away with the same message as
        // unparseable text.
        if (price <= 0) {
            showMsg("请输入正确的价格");
            return;
        }
        if (!ToolUtils.checkNetwork(this)) return;
        ToolUtils.showLoadingCanCancel(this);
        BaseClient.getNordelinApi().onShelfMarket(mProjectShowBean.getUid(), price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        ToolUtils.cancelDialog2();
                        // Any non-zero code leaves the screen open with the dialog already
                        // dismissed.
                        if (response.code != 0) return;
                        showMsg("上架市场成功");
                        setResult(SEND_TO_MARKET_RESULT_CODE);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                    }
                }, this));
    }
}
