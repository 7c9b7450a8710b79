/*
 * Shows the About page: a title bar with a back button, the app's version name, and a title and
 * text fetched from the server. initDate fills in the static parts and asks the presenter for
 * details with the version and platform, and the answer arrives in setAboutDetail. The presenter
 * comes from outside through setPresenter(Presenter), so it must be set before initDate runs.
 */
package com.nordelin.tjmy.ui.fragment;

import android.widget.TextView;

import com.nordelin.tjmy.BuildConfig;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseFragment;
import com.nordelin.tjmy.bean.callback.AboutBean;
import com.nordelin.tjmy.mvp.contract.AboutContract;

import java.util.HashMap;
import java.util.Locale;

/**
 * 关于：当前版本与服务端的介绍
 */
public class AboutFragmnet extends BaseFragment<AboutContract.Presenter> implements AboutContract.View {

    public static AboutFragmnet newInstance() {
        return new AboutFragmnet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void setPresenter(AboutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Presenter 由 AboutActivity 创建并通过 setPresenter(Presenter) 交给本页
     */
    @Override
    public AboutContract.Presenter setPresenter() {
        return presenter;
    }

    @Override
    public void initDate() {
        ((TextView) getView().findViewById(R.id.tv_title_include)).setText(R.string.start_setting_about);
        // Back closes the whole host activity.
        getView().findViewById(R.id.iv_back_include).setOnClickListener(v -> requireActivity().finish());
        ((TextView) getView().findViewById(R.id.tv_version_name)).setText(String.format(Locale.CHINA, "版本 v%s", BuildConfig.VERSION_NAME));
        // The request sends "version" set to the version name and "type" set to "android".
        HashMap<String, String> params = new HashMap<>();
        params.put("version", BuildConfig.VERSION_NAME);
        params.put("type", "android");
        presenter.getAboutDetail(params);
    }

    @Override
    public void setAboutDetail(AboutBean bean) {
        // Skips a null result, and also a response that arrives after the view is gone.
        if (bean == null || getView() == null) return;
        ((TextView) getView().findViewById(R.id.tv_about_title)).setText(bean.getTitle());
        ((TextView) getView().findViewById(R.id.tv_about_content)).setText(bean.getContent());
    }

    /**
     * Left empty, like hidingProgressDialog and getError: this page shows no progress dialog or
     * error message.
     */
    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void getError(Throwable e) {
    }
}
