/*
 * Edit form for a store's mini program settings: app id, origin id and path. When a network check
 * passes, initFragment requests the saved values, and getWxStoreInfoRet fills the fields and keeps
 * the bean. Saving works only once that bean exists; it sends the trimmed texts to the presenter,
 * whose success callback shows a message and closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.WxStoreBean;
import com.nordelin.tjmy.mvp.contract.CityExpressMiniProgramContract;
import com.nordelin.tjmy.mvp.presenter.CityExpressMiniProgramPresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.regex.Pattern;

/**
 * @class describe 同城快递 配置小程序
 */
public class CityExpressMiniProgramActivity extends BaseActivity<CityExpressMiniProgramContract.Presenter>
        implements CityExpressMiniProgramContract.View {
    private static final String TIPS_URL = "https://cdn.app-assets.example/panoramaWX/wxStore.png";

    @BindView(R.id.et_app_id)
    EditText etAppId;
    @BindView(R.id.et_origin_id)
    EditText etOriginId;
    @BindView(R.id.et_path)
    EditText etPath;
    @BindView(R.id.iv_tips)
    ImageView ivTips;

    /**
     * Set only by getWxStoreInfoRet; while null, save refuses to act.
     */
    private WxStoreBean mWxStoreBean;

    @Override
    public int gerResId() {
        return R.layout.activity_cityexpressminiprogram;
    }

    @Override
    public void initFragment() {
        // The multi-line flag lets a long path wrap in the field; the filter below then stops real
        // newlines from being typed or pasted.
        etPath.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // 禁止输入换行
        etPath.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any inserted chunk containing a newline is rejected whole: returning "" drops
                // it, so pasting "a\nb" inserts nothing, while null keeps the input as typed.
                return Pattern.compile("\n").matcher(source.toString()).find() ? "" : null;
            }
        }});

        // Without a network, neither the data request nor the guide image is started, so
        // mWxStoreBean stays null and save stays blocked.
        if (ToolUtils.isOpenNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getWxStoreInfo();
            //tips图片
            GlideUtils.loadImageView(this, TIPS_URL, ivTips);
        } else {
            showMsg("网络连接超时");
        }
    }

    @Override
    public CityExpressMiniProgramContract.Presenter setPresenter() {
        return new CityExpressMiniProgramPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_finish:
                if (mWxStoreBean == null) {
                    showMsg("未成功获取数据，无法操作");
                    return;
                }
                // The trimmed texts are sent even when empty; the form does no checks of its own.
                KeyboardUtils.hideSoftInput(this);
                ToolUtils.showLoadingCanCancel(this);
                presenter.saveWxStoreInfo(etAppId.getText().toString().trim(),
                        etOriginId.getText().toString().trim(), etPath.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getWxStoreInfoRet(WxStoreBean wxStoreBean) {
        mWxStoreBean = wxStoreBean;
        etAppId.setText(wxStoreBean.getAppId());
        etOriginId.setText(wxStoreBean.getOriginId());
        etPath.setText(wxStoreBean.getPath());
    }

    @Override
    public void saveWxStoreInfoRet() {
        showMsg("保存成功");
        finish();
    }
}
