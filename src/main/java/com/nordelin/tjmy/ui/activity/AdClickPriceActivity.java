/*
 * Shows and saves the per-click price for the model whose id arrives in the modelUid extra.
 * initFragment loads the current price through the presenter, and getWorkClickPriceRet writes it
 * into the input. The confirm button parses the text and sends it back; a successful save returns
 * AD_CLICK_PRICE_RESULT_CODE to the caller and closes the screen. Delete and confirm do nothing
 * until the current price has loaded.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ClickPriceBean;
import com.nordelin.tjmy.mvp.contract.AdClickPriceContract;
import com.nordelin.tjmy.mvp.presenter.AdClickPricePresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class AdClickPriceActivity extends BaseActivity<AdClickPriceContract.Presenter> implements AdClickPriceContract.View {

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Result code set after a successful save so the launching screen can react.
     */
    public final static int AD_CLICK_PRICE_RESULT_CODE = 4454;

    /**
     * Model id from the intent, or -1 when the extra is missing; it is sent with both the load and
     * the save.
     */
    private long mModelUid;
    /**
     * Null until the load reply arrives; delete and confirm check it so they act only after
     * loading.
     */
    private ClickPriceBean mClickPriceBean;



    @Override
    public int gerResId() {
        return R.layout.activity_adclickprice;
    }

    @Override
    public void initFragment() {
        // The watcher is attached before the load, so the text set by getWorkClickPriceRet also
        // updates the delete icon.
        initEditText();
        mModelUid = getIntent().getLongExtra("modelUid", -1);
        if(ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWorkClickPrice(mModelUid);
        } else
            showMsg("网络连接超时");

    }

    @Override
    public AdClickPriceContract.Presenter setPresenter() {
        return new AdClickPricePresenter(this);
    }

    //删除按钮的显示和隐藏
    private void initEditText() {

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = etPrice.getText().toString().trim();
                // The icon is hidden for empty text and for exactly "0", the value the delete
                // button writes; "0.0" still shows it.
                if (s.length() > 0 && !s.equals("0"))
                    ivDelete.setVisibility(View.VISIBLE);
                else
                    ivDelete.setVisibility(View.GONE);
            }
        });

    }

    @OnClick({R.id.btn_back, R.id.iv_delete, R.id.tv_confirm})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_delete:
                if (mClickPriceBean != null)
                    etPrice.setText("0");
                break;
            case R.id.tv_confirm:
                if(mClickPriceBean != null) {
                    String priceStr = etPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(priceStr))
                        showMsg("价格不能为空");
                    else {
                        double price;
                        try {
                            // Double.valueOf accepts forms such as "12.5"; text it cannot parse,
                            // e.g. "abc", shows a message and returns without saving.
                            price = Double.valueOf(priceStr);
                        } catch (Exception e) {
                            showMsg("无效的价格，请检查后重试");
                            return;
                        }
                        KeyboardUtils.hideSoftInput(this);
                        presenter.saveWorkClickPrice(mModelUid, price);
                    }
                }
            break;
        }
    }


    @Override
    public void getWorkClickPriceRet(ClickPriceBean clickPriceBean) {
        mClickPriceBean = clickPriceBean;
        etPrice.setText(String.valueOf(mClickPriceBean.getClickPrice()));
    }

    @Override
    public void saveWorkClickPriceRet() {
        // The result is set before finish so the caller receives it; no data intent is attached.
        setResult(AD_CLICK_PRICE_RESULT_CODE);
        showMsg("保存成功");
        finish();
    }


}
