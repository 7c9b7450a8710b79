/*
 * Renders an HTML string into a TextView for the market project detail screen; it makes no network
 * calls and touches nothing but the given view.
 */
package com.nordelin.tjmy.mvp.presenter;

import android.text.Html;
import android.widget.TextView;

import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.mvp.contract.MarketProjectDetailContract;

public class MarketProjectDetailPresenter extends BasePrensenterImpl<MarketProjectDetailContract.View> implements MarketProjectDetailContract.Presenter {

    public MarketProjectDetailPresenter(MarketProjectDetailContract.View view) {
        super(view);
    }

    @Override
    public void setRichText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }
}
