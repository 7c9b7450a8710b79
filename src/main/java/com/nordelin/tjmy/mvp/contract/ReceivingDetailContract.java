/*
 * Rejects a pending item by its string id and gets only an acknowledgement back. The Presenter
 * also renders the item's rich-text description into a TextView.
 */
package com.nordelin.tjmy.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 待领取项目详情：拒收；领取走支付页面
 */
public interface ReceivingDetailContract {
    interface View extends BaseView {
        void rejectReceivingRet();
    }

    interface Presenter extends BasePresenter {
        void rejectReceiving(String id);

        /**
         * 把富文本（html）描述显示到 textView
         */
        void setRichText(TextView textView, String richText);
    }
}
