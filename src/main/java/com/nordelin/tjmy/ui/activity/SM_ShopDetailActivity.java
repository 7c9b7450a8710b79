/*
 * Shows one store's detail page in a web view, keyed by the "uid" intent extra, and lets the
 * page's script call back into the app through two JavaScript methods. Tapping share needs project
 * details first: on the first tap the presenter fetches them, and its reply to setProjectDetail
 * caches the bean and opens the share dialog, so later taps share at once. The share listener sets
 * a sharing flag that onResume uses to close a loading dialog still showing when the user comes
 * back. The web view is paused and resumed with the activity and torn down in onDestroy before the
 * superclass runs.
 */
package com.nordelin.tjmy.ui.activity;

import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ProjectDetailBean;
import com.nordelin.tjmy.dialog.ShareDialog;
import com.nordelin.tjmy.mvp.contract.SM_ShopDetailContract;
import com.nordelin.tjmy.mvp.presenter.SM_ShopDetailPresenter;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PanoramaWebView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

public class SM_ShopDetailActivity extends BaseActivity<SM_ShopDetailContract.Presenter> implements
        SM_ShopDetailContract.View {
    @BindView(R.id.web_view)
    PanoramaWebView webView;
    /**
     * True from the share listener's onStart until onResult, onError or onCancel runs, or until
     * onResume clears it.
     */
    private boolean mIsSharing;

    /**
     * Is -1 when the intent carries no "uid" extra, and that value then goes into both the page
     * link and the presenter request.
     */
    private long modelUid;

    /**
     * Stays null until the presenter delivers details; onClick uses it to choose between fetching
     * and sharing.
     */
    private ProjectDetailBean mProjectDetailBean;

    /**
     * Built once in initFragment and passed to the share dialog, so the shared link is the page
     * shown here.
     */
    private String link;

    @Override
    public void initFragment() {
        modelUid = getIntent().getLongExtra("uid", -1);
        String webUA = webView.getSettings().getUserAgentString();
        // The marker is only removed when the agent ends with it, and replace then strips every
        // occurrence, so the page sees " appStoreDetail" and not both markers; for example "...
        // tjhxapp" becomes "... appStoreDetail".
        if (webUA.endsWith(" tjhxapp")) webUA = webUA.replace(" tjhxapp", "");
        webUA += " appStoreDetail"; //覆盖原有webView ua
        webView.getSettings().setUserAgentString(webUA);
        // Lets the page's script call the @JavascriptInterface methods below under the name
        // "LocalJsInterface"; onDestroy removes it again.
        webView.addJavascriptInterface(this, "LocalJsInterface");
        // A fixed locale keeps the %d digits the same whatever the device locale is; a missing uid
        // gives "uid=-1".
        link = String.format(Locale.CHINA, "https://www.shop.example/mobile/#/physicalStore?uid=%d", modelUid);
        webView.loadUrl(link);
    }

    @Override
    public SM_ShopDetailContract.Presenter setPresenter() {
        return new SM_ShopDetailPresenter(this);
    }

    /**
     * The page's script calls this on the WebView's JavaScript thread, not the UI thread, to open
     * a product detail screen for the given uid.
     */
    @JavascriptInterface
    public void onOpenUnionProductDetail(long uid, boolean isUpdate) {
        UnionProductDetailActivity.start(this, uid, isUpdate);
    }

    /**
     * The page's script calls this to open the navigation screen with the store's coordinates and
     * both address forms.
     */
    @JavascriptInterface
    public void onNavigate(double lat, double lng, String addr, String fullAddr) {
        NavigationActivity.gotoActivity(this, lat, lng, addr, fullAddr);
    }

    @OnClick(R.id.iv_share)
    public void onClick(View v) {
        // ToolUtils.isInvalidClick filters out rapid repeat taps before any fetch or dialog
        // starts.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.iv_share:
                // With no cached details, a cancelable loading dialog is shown and the details are
                // requested only when the network check passes; setProjectDetail then finishes the
                // share.
                if (mProjectDetailBean == null) {
                    if (ToolUtils.checkNetwork(this)) {
                        ToolUtils.showLoadingCanCancel(this);
                        presenter.getProjectDetail(modelUid);
                    }
                } else doShare();
                break;
        }
    }


    /**
     * Needs mProjectDetailBean to be non-null. It fills the dialog with the page link and the
     * bean's cover, name and description, and adds a QR code with the signed-in user's name and a
     * poster keyed by the bean uid and type "model".
     */
    private void doShare() {
        ShareDialog
                .of(this)
                .shareInfo(link, mProjectDetailBean.getCoverUrl(), mProjectDetailBean.getModelName(), mProjectDetailBean.getDesc())
                .qrCodeInfo(mProjectDetailBean.getCoverUrl(), NordelinLoginManager.getInstance().getPersonalInfo().getName(), mProjectDetailBean.getModelName())
                .showRecordButton(true)
                .enableBusinessCard()
                .enableGeneratePoster(mProjectDetailBean.getUid(), "model")
                .sharelistener(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // Shows a loading dialog and sets the flag, so onResume can close the
                        // dialog if no later callback does.
                        ToolUtils.showLodaing(SM_ShopDetailActivity.this);
                        mIsSharing = true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        mIsSharing = false;
                        ToolUtils.cancelDialog2();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        mIsSharing = false;
                        ToolUtils.cancelDialog2();
                        // A toast appears only when a throwable is supplied; the dialog is closed
                        // either way.
                        if (throwable != null)
                            ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        mIsSharing = false;
                        ToolUtils.cancelDialog2();
                    }
                })
                .show();
    }


    @Override
    public void setProjectDetail(ProjectDetailBean bean) {
        // Caches the bean so the next share tap skips the fetch.
        this.mProjectDetailBean = bean;
        doShare();
    }


    @Override
    public void onResume() {
        // Returning with the flag still set means a share began without finishing here, so the
        // loading dialog from onStart is closed.
        if (mIsSharing) {
            ToolUtils.cancelDialog2();
            mIsSharing = false;
        }
        super.onResume();
        // Resumes the web view's own timers and rendering after the activity resumes; onPause
        // pauses them again.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops loading, swaps in a blank page, removes the script bridge and the child views, and
        // then destroys the web view before super.onDestroy. Nulling the field makes a second pass
        // skip this block.
        if (webView != null) {
            webView.stopLoading();
            webView.loadUrl("about:blank");
            webView.removeJavascriptInterface("LocalJsInterface");
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    @Override
    public int gerResId() {
        // Supplies the layout that holds the web_view and iv_share ids bound here.
        return R.layout.activity_factorydetail;
    }
}
