/*
 * Moves an order placed without membership into the current account. find trims and checks the
 * order number and phone, hides the keyboard, checks the network and sends both values to the
 * presenter. setFindNoMemberOrder shows the reply both as inline text and as a message. Views are
 * looked up by id in initDate rather than bound by annotation, so initDate needs getView() to be
 * non-null.
 */
package com.nordelin.tjmy.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.CommonBean;
import com.nordelin.tjmy.mvp.contract.FindOrderContract;
import com.nordelin.tjmy.mvp.presenter.FindOrderPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.HashMap;

/**
 * 找回订单：输入非会员时下单的订单号和下单手机号，找回到当前账号
 */
public class FindOrderFragment extends BaseFragment<FindOrderContract.Presenter> implements FindOrderContract.View {
    private EditText etOrderNo;
    private EditText etPhone;
    private TextView tvResult;

    public static FindOrderFragment newInstance() {
        return new FindOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findorder;
    }

    @Override
    public FindOrderContract.Presenter setPresenter() {
        return new FindOrderPresenter(this);
    }

    @Override
    public void initDate() {
        View root = getView();
        etOrderNo = root.findViewById(R.id.et_order_no);
        etPhone = root.findViewById(R.id.et_phone_num);
        tvResult = root.findViewById(R.id.tv_result);
        root.findViewById(R.id.btn_back).setOnClickListener(v -> requireActivity().onBackPressed());
        root.findViewById(R.id.tv_find).setOnClickListener(v -> find());
    }

    private void find() {
        String orderNo = etOrderNo.getText().toString().trim();
        // The checks run in order, so with both fields empty only the order-number prompt appears.
        if (TextUtils.isEmpty(orderNo)) {
            showMsg("请输入订单号");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入下单手机号");
            return;
        }
        KeyboardUtils.hideSoftInput(etOrderNo);
        // When checkNetwork returns false, no request is sent and the result text keeps its
        // previous content.
        if (ToolUtils.checkNetwork(requireContext())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("orderNo", orderNo);
            params.put("phone", phone);
            presenter.getFindNoMemberOrder(params);
        }
    }

    @Override
    public void setFindNoMemberOrder(CommonBean commonBean) {
        // Code 0 is success; for any other code the server's message appears both in the result
        // text and in the message.
        tvResult.setText(commonBean.getCode() == 0 ? "订单已找回到当前账号" : commonBean.getMsg());
        showMsg(commonBean.getCode() == 0 ? "找回成功" : commonBean.getMsg());
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    /**
     * A failed request leaves the result text unchanged and shows nothing.
     */
    @Override
    public void getError(Throwable error) {
    }
}
