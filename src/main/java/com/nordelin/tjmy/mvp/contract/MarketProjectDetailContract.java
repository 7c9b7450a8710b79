/*
 * The Presenter works on a TextView passed in together with an HTML string, which ties it to the
 * Android widget; the View adds nothing to BaseView.
 */
package com.nordelin.tjmy.mvp.contract;

import android.widget.TextView;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;

/**
 * 市场作品详情
 */
public interface MarketProjectDetailContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        /**
         * 作品描述是富文本（HTML）
         */
        void setRichText(TextView textView, String html);
    }
}
