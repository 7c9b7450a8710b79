/*
 * Handles two actions for a pending-receipt detail screen: rejecting a receipt by id over the
 * network, and rendering an HTML string into a TextView. The network call runs on the IO
 * scheduler, is observed on the main thread and is added to mSubscription.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.mvp.contract.ReceivingDetailContract;
import com.nordelin.tjmy.utils.ToolUtils;
import android.text.Html;
import android.widget.TextView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 待领取项目详情
 */
public class ReceivingDetailPresenter extends BasePrensenterImpl<ReceivingDetailContract.View> implements ReceivingDetailContract.Presenter {

    public ReceivingDetailPresenter(ReceivingDetailContract.View view) {
        super(view);
    }

    @Override
    public void rejectReceiving(String id) {
        mSubscription.add(BaseClient.getNordelinApi().rejectReceiving(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        // ToolUtils.cancelDialog2 runs before the code check, so it is called for
                        // every response, whether or not it succeeded.
                        ToolUtils.cancelDialog2();
                        // Only code 0 reaches rejectReceivingRet. Other codes get no view callback
                        // at all, while transport failures go to getError.
                        if (response.code == 0) mView.rejectReceivingRet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void setRichText(TextView textView, String richText) {
        // Parses richText as HTML and replaces the TextView's content with the styled result,
        // synchronously on the calling thread, so this must run on the main thread like any other
        // TextView update.
        textView.setText(Html.fromHtml(richText));
    }
}
