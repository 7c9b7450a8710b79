/*
 * Handles an activity opened from a URI: onCreate reads the intent's data and prints its scheme,
 * host, path forms, query and id parameter to standard output. The bound views come from the
 * agreement layout, initFragment does no setup, and setPresenter returns null, so no presenter is
 * created.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.view.X5WebView;

/**
 * des：通过scheme协议打开应用的页面
 */
public class SchemaDetailActivity  extends BaseActivity {

    @BindView(R.id.tv_title_include)
    TextView tvTitleInclude;
    @BindView(R.id.wv_agreeservice)
    X5WebView wvAgreeservice;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    private String TAG = "SchemaDetailActivity";

    private String url;

    @BindView(R.id.iv_back_include)
    ImageView ivBackInclude;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass runs first, so the layout and bindings it sets up are in place before the
        // intent is read.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Intent.getScheme gives the data URI's scheme, or null when there is no data; it is
        // printed either way.
        String scheme = intent.getScheme();
        String dataString = intent.getDataString();
        Uri data = intent.getData();
        System.out.println("scheme:" + scheme);
        // When launched without a data URI, only the scheme line is printed.
        if (data != null) {
            String scheme1 = data.toString();
            //协议
            String scheme2 = data.getScheme();
            //主机
            String host = data.getHost();
            //端口
            int port = data.getPort();
            //解码后的路径
            String path = data.getPath();
            // 编码后的path路径
            String path1 = data.getEncodedPath();
            //路径的参数
            String queryString = data.getQuery();
            //键值对参数
            String system = data.getQueryParameter("system");
            // getQueryParameter returns the decoded first value for the key, or null when the key
            // is absent.
            String id = data.getQueryParameter("id");

            System.out.println("host:" + host);
            System.out.println("dataString:" + dataString);
            System.out.println("id:" + id);
            System.out.println("path:" + path);
            System.out.println("path1:" + path1);
            System.out.println("queryString:" + queryString);
        }

    }

    @Override
    public int gerResId() {
        // Reuses the agreement layout, which must contain every id the view binding requires.
        return R.layout.activity_agreeservice;
    }

    @Override
    public void initFragment() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public BasePresenter setPresenter() {
        // Returns no presenter for this screen.
        return null;
    }

}
