/*
 * Shows one panorama space in a PanoramaX5WebView, using the Parcelable TujingxiuBean passed under
 * the intent key "bean" for the title, the id placed into the page URL, and the sharing image and
 * texts. Page scripts call back into the app through a JavaScript bridge registered as
 * LocalJsInterface, to copy text, dial a number or hand on a link. The share button opens a
 * ShareDialog whose listener shows and closes a loading dialog and tracks progress in mSharing,
 * which onResume also checks. onPause, onResume and onDestroy keep the web view in step with the
 * activity and tear it down at the end.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebStorage;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.LocalJsInterface;
import com.nordelin.tjmy.bean.ProfileBean;
import com.nordelin.tjmy.bean.callback.TujingxiuBean;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PanoramaX5WebView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

public class TujingxiuViewerActivity extends BaseActivity {
    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private TujingxiuBean mTujingxiuBean;
    private String mUrl;
    /**
     * True from the share listener's onStart until its result, error or cancel callback, or until
     * onResume resets it.
     */
    private boolean mSharing;

    @Override
    public void initFragment() {
        // The bridge is registered before loadUrl, so it is there for the page's first scripts.
        initWebView();
        mTujingxiuBean = getIntent().getParcelableExtra("bean");
        tvTitle.setText(mTujingxiuBean.getShareTitle());
        // Locale.CHINA fixes how %d is formatted whatever the device locale; an id of 42 ends the
        // URL in id=42.
        mUrl = String.format(Locale.CHINA, "https://www.panorama-space.example/space/template?id=%d", mTujingxiuBean.getId());
        // Without a network only a message is shown, but mUrl is already set, so sharing still
        // uses this page's address.
        if (ToolUtils.isOpenNetwork(this)) {
            mWebView.loadUrl(mUrl);
        } else {
            showMsg("网络连接错误");
        }
    }

    private void initWebView() {
        // The second argument is the object name page scripts use to reach these callbacks, and
        // onDestroy removes the bridge by that same name.
        mWebView.addJavascriptInterface(new LocalJsInterface(new LocalJsInterface.JsCallback() {
            @Override
            public void onPanoramaLoadFinished() {
            }

            @Override
            public void monitorPasteboard(String content) {
                // Text the page asks to copy is handed to doCopyTextFromJs.
                doCopyTextFromJs(content);
            }

            @Override
            public void callPhone(String phoneNum) {
                // A null number from the page is ignored rather than passed on to dial.
                if (phoneNum != null) {
                    ToolUtils.callPhone(getApplicationContext(), phoneNum);
                }
            }

            @Override
            public void callTaobao(String url) {
                // Links from the page go to checkUrl rather than being opened here.
                checkUrl(url);
            }
        }), "LocalJsInterface");
    }

    @OnClick({R.id.btn_back, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                //分享
                ProfileBean personalInfo = NordelinLoginManager.getInstance().getPersonalInfo();
                // The shared link is mUrl, the same page shown here, while the QR code card
                // combines the logged-in user's avatar and name with the space title; the record
                // button is hidden.
                ShareDialog.of(this)
                        .shareInfo(mUrl, mTujingxiuBean.getShareImg(), mTujingxiuBean.getShareTitle(), mTujingxiuBean.getShareDesc())
                        .qrCodeInfo(personalInfo.getAvatarUrl(), personalInfo.getName(), mTujingxiuBean.getShareTitle())
                        .showRecordButton(false)
                        .sharelistener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The loading dialog can be cancelled, and each of the listener's
                                // closing callbacks closes it through cancelDialog2 and clears
                                // mSharing.
                                ToolUtils.showLoadingCanCancel(TujingxiuViewerActivity.this);
                                mSharing = true;
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                                // A toast with the error message shows only when the share service
                                // passes a throwable.
                                if (throwable != null) {
                                    ToastUtils.showShort(throwable.getMessage());
                                }

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToolUtils.cancelDialog2();
                                mSharing = false;
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onPause() {
        // The web view is paused together with the activity and resumed again in onResume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // If no listener callback has ended the share by the time the activity is visible again,
        // the loading dialog is closed here so it does not stay over the page.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
        }
        mWebView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The web view is detached from its parent before being destroyed, because a WebView
            // should not be destroyed while it is still attached to the window.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            // Turning off JavaScript, removing the bridge and loading about:blank stop page
            // scripts from calling back into this activity while it is torn down.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeJavascriptInterface("LocalJsInterface");
            mWebView.clearHistory();
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Removes the web storage kept by the android.webkit WebStorage store, for all origins,
        // when the screen is left.
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_tujingxiuviewer;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
