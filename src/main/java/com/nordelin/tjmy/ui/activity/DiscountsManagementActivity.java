/*
 * Edits a shop's discount description. On start, the presenter loads the current text into the
 * input. tv_finish sends the trimmed text to be saved, and when saving succeeds the screen shows a
 * message and closes.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.DiscountDetailBean;
import com.nordelin.tjmy.mvp.contract.DiscountsManagementContract;
import com.nordelin.tjmy.mvp.presenter.DiscountsManagementPresenter;
import com.nordelin.tjmy.utils.ToolUtils;

public class DiscountsManagementActivity extends BaseActivity<DiscountsManagementContract.Presenter> implements DiscountsManagementContract.View {

    @BindView(R.id.et_discount_desc)
    EditText etDiscountDesc;

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        // The field is filled only when getDiscountDetailRet comes back; until then it keeps the
        // layout's content.
        presenter.getDiscountDetail();
    }

    @Override
    public DiscountsManagementContract.Presenter setPresenter() {
        return new DiscountsManagementPresenter(this);
    }

    @Override
    public void getDiscountDetailRet(DiscountDetailBean bean) {
        // A null description is shown as an empty field rather than passed to setText.
        etDiscountDesc.setText(bean.getDiscountDesc() == null ? "" : bean.getDiscountDesc());
    }

    @Override
    public void saveDiscountDetailRet() {
        showMsg("修改成功");
        finish();
    }

    @OnClick({R.id.btn_back, R.id.tv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_finish:
                // The trimmed text is sent even when empty, which would save an empty description.
                String text = etDiscountDesc.getText().toString().trim();
                presenter.saveDiscountDetail(text);
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_discountsmanagement;
    }

}
