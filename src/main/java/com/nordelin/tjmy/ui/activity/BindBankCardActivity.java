package com.nordelin.tjmy.ui.activity;

/**
 * 绑定提现银行卡：与编辑银行卡信息同一表单，"type" 为 "1" 时由“我的”页的提现入口打开
 */
public class BindBankCardActivity extends EditBankCardInfoActivity {
}
