/*
 * Base activity that the app's screens extend: it binds views, attaches a presenter and keeps a
 * shared activity stack and login flag. It also reads the clipboard on resume, or takes text and
 * URLs from subclasses and web pages, and sorts each value into ignore, search dialog or a server
 * product lookup through H5RequestPresenter. The presenter answers through the
 * H5RequestContract.View callbacks below, which show product dialogs or open the matching shopping
 * client, an in-app web page or the system browser. Product id, coupon price and the last checked
 * link are passed between steps through static fields on SealsApplication, so a step that reads
 * them depends on an earlier callback having set them.
 */
package com.nordelin.tjmy.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.bean.TbCouponBean;
import com.nordelin.tjmy.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjmy.bean.callback.ProductDetailBean;
import com.nordelin.tjmy.bean.callback.ProductDetailTbBean;
import com.nordelin.tjmy.bean.callback.ProductShareBean;
import com.nordelin.tjmy.bean.callback.SealsBannerBean;
import com.nordelin.tjmy.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjmy.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjmy.bean.callback.UserInfoBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.mvp.contract.H5RequestContract;
import com.nordelin.tjmy.mvp.presenter.H5RequestPresenter;
import com.nordelin.tjmy.ui.activity.LoadingActivity;
import com.nordelin.tjmy.ui.activity.PingduoduoH5Activity;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjmy.ui.activity.TaobaoH5Activity;
import com.nordelin.tjmy.ui.activity.TbAuthH5Act;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.activity.UserRegisterActivity;
import com.nordelin.tjmy.utils.ActivityStack;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.SPUtil;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * T is the subclass's own presenter, while h5Presenter handles the clipboard and link lookups that
 * every screen shares; both report back to this activity as the contract's View.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements H5RequestContract.View {
    public T presenter;
    Unbinder unbinder;
    /**
     * Built in the field initializer, so it holds this activity before onCreate runs; each lookup
     * in this class goes through it and comes back to one of the set* callbacks.
     */
    H5RequestPresenter h5Presenter = new H5RequestPresenter(this);
    private String copyTxt = "";
    private String localTxt;
    /**
     * Value compared by checkLoop on another instance of the same screen; null counts as a match
     * only against a null transValue.
     */
    public String primaryParam;
    private AlibcLogin alibcLogin;
    private String productId;
    private SPUtil spUtil;
    private UserInfoBean infoBean;
    /**
     * Created with the activity, so it posts to the thread that constructs the activity;
     * openJDHomeWeb uses it to move SDK status callbacks onto that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * 判断此Activity在Activity栈顶是否存在（最多两次）.
     *
     * @param activityClassName 要判断的 activity 路径
     * @param transValue        要判断的 passValue 值, 可为null
     */
    public boolean checkLoop(@NonNull String activityClassName, String transValue) {
        // Only the entry just before the last one in ActivityUtils' list is checked. With three
        // activities the one at index 1 is compared; with one or none the method returns false. On
        // a match this activity finishes itself and returns true, so callers should stop their own
        // setup.
        List<Activity> activityList = ActivityUtils.getActivityList();
        if (activityList.size() > 1) {//至少两层
            Activity activity = activityList.get(activityList.size() - 2);
            if (activity instanceof BaseActivity && activityClassName.equals(activity.getClass().getName())) {
                String passValue = ((BaseActivity) activity).primaryParam;
                // Both values null counts as the same screen; a null primaryParam with a non-null
                // transValue, or the reverse, never matches.
                if (passValue == null) {
                    if (transValue == null) {
                        finish();
                        return true;
                    }
                } else if (passValue.equals(transValue)) {
                    finish();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Clearing the saved support-fragment state before super.onCreate stops the support
        // library from recreating old fragments; subclasses build theirs again in initFragment.
        if (savedInstanceState != null)
            savedInstanceState.putParcelable("android:support:fragments", null);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it;
        // presenter and fragment setup then run on bound views.
        setContentView(gerResId());
        getWindow().getDecorView().requestFocus();
        unbinder = ButterKnife.bind(this);
        presenter = setPresenter();
        // setPresenter may return null, and every later presenter call in this class checks for
        // that.
        if (presenter != null)
            presenter.getContext(this);
        initFragment();
        ActivityStack.getInstance().addActivity(this);
        ToolUtils.initFontScale(this);
        /**
         * 初始化登录状态
         */
        UserLoginBean bean = (UserLoginBean) new SPUtil(this, "Login").getObject("UserLoginBean", "UserLoginBean");
        // The login flag counts as set only when a saved UserLoginBean exists and its token passes
        // ToolUtils.isNotNull; a missing bean or an empty token clears it, so each new screen
        // re-reads it from storage.
        if (bean == null || !ToolUtils.isNotNull(bean.getToken()))
            SealsApplication.isLogin = false;
        else
            SealsApplication.isLogin = true;
    }

    public abstract int gerResId();

    public abstract T setPresenter();

    public abstract void initFragment();

    @Override
    protected void onDestroy() {
        // Removes this screen from the shared stack, then stops the presenter's work and releases
        // the ButterKnife bindings made in onCreate.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if (presenter != null)
            presenter.unsubScribe();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Stores the current static login flag in the saved state under "isLogin".
        outState.putBoolean("isLogin", SealsApplication.isLogin);
    }

    @Override
    public void startProgressDialog(String content) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {

    }

    @Override
    public void showMsg(String msg) {
        // Failures and progress callbacks are left empty here; only messages reach the user, as a
        // short toast.
        ToastUtils.showShort(msg);
    }

    /**
     * 判断网络是否连接
     */
    private boolean getOnIntent() {
        return NetworkUtils.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hands the presenter this activity again on each resume, as onCreate does.
        if (presenter != null)
            presenter.getContext(this);
        MobclickAgent.onResume(this);//友盟统计
            // From Android 10 only the app with input focus may read the clipboard, so the read is
            // posted to the decor view and runs after onResume returns instead of inside it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)//Q 及以上延后到视图 post 中读取剪贴板
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        // Login, loading and register screens never run the check, and an empty
                        // clipboard stops it early; the Runnable uses BaseActivity.this because
                        // plain this is the Runnable.
                        if (BaseActivity.this instanceof UserLoginActivity ||
                                BaseActivity.this instanceof LoadingActivity ||
                                BaseActivity.this instanceof UserRegisterActivity ||
                                ToolUtils.isNull(ToolUtils.getCopy(BaseActivity.this))) {
                            return;
                        }
                        doCopyText(true);
                    }
                });
            else {
                // Same filter as the posted branch, run at once on older versions where the
                // clipboard can be read during onResume.
                if (this instanceof UserLoginActivity ||
                        this instanceof LoadingActivity ||
                        this instanceof UserRegisterActivity ||
                        ToolUtils.isNull(ToolUtils.getCopy(this))) {
                    return;
                }
                doCopyText(true);
            }

    }

    /**
     * 检查appresume时复制文本的dialog弹出时机
     */
    public synchronized void checkClipBoardText() {
        // Unlike the resume path this passes false, so clipboard text that was already handled is
        // checked again instead of being skipped.
        doCopyText(false);
    }


    private void doCopyText(boolean isResume) {
        // Compares the current clipboard text with the text saved under "copyTxt" by the last
        // call; empty clipboard text ends the check and leaves the saved value as it was.
        copyTxt = ToolUtils.getCopy(this);
        localTxt = SPUtils.getInstance().getString("copyTxt");
        System.out.println(">>>>copyTxt>>>>>>>" + copyTxt);
        System.out.println(">>>>localTxt>>>>>>>" + localTxt);
        if (!ToolUtils.isNotNull(copyTxt))
            return;
        // The new text is saved before the duplicate test, so after one resume has handled it, the
        // next resume with the same clipboard finds a match and stops.
        SPUtils.getInstance().put("copyTxt", copyTxt);
        // Only the resume path skips a repeat; checkClipBoardText and a first-seen value go on to
        // the classification below.
        if (isResume && ToolUtils.isNotNull(localTxt) && localTxt.equals(copyTxt)) { //再次显示不需要重复检查
            System.out.println(">>>>剪切板数据一致>>>>>>>");
            return;
        }
        // Pure digits are ignored, and so is text with at least two "&&" separators on one line,
        // since matches needs the whole string: "a&&b&&c" matches, "a&&b" does not.
        if (ToolUtils.isNumeric(copyTxt) || copyTxt.matches("(.)*?&&(.)*?&&(.)*?")) {
            System.out.println(">>>>纯数字 或 包含途景号>>>>>>>");
            return;
        } else if (copyTxt.contains("http://") || copyTxt.contains("https://")) {
            System.out.println(">>>> 包含 http https >>>>>>>");
            // Any text containing an http or https address is sent whole as "linkURL"; the
            // server's verdict arrives in setJudgeIsProductActivityByUrl.
            HashMap<String, String> map = new HashMap<>();
            map.put("linkURL", copyTxt);
            h5Presenter.judgeIsProductActivityByUrl(map);
        } else {
            // Text that is neither ignored nor a link opens the search dialog only if it has
            // Chinese characters; other text, such as plain Latin words, is dropped.
            if (ToolUtils.isContainChinese(copyTxt)) {
                copyTxt = ToolUtils.getCopy(this);
                localTxt = SPUtils.getInstance().getString("copyTxt");
                ToolUtils.showSearchDialog(this, copyTxt);
            }
        }
    }

    /**
     * 拉起Dialog
     */
    public void doCopyTextFromJs(String ty) {
        // Applies the same ignore, lookup and search rules as doCopyText to text passed in
        // directly, without reading the clipboard, saving the value or skipping repeats.
        System.out.println(">>>>url>>>>>>>" + ty);
        if (!ToolUtils.isNotNull(ty))
            return;

        // Same two-"&&" and all-digits filter as the clipboard path.
        if (ToolUtils.isNumeric(ty) || ty.matches("(.)*?&&(.)*?&&(.)*?")) {
            System.out.println(">>>>纯数字 或 包含途景号>>>>>>>");
            return;
        } else if (ty.contains("http://") || ty.contains("https://")) {
            System.out.println(">>>> 包含 http https >>>>>>>");
            HashMap<String, String> map = new HashMap<>();
            map.put("linkURL", ty);
            h5Presenter.judgeIsProductActivityByUrl(map);
        } else {
            if (ToolUtils.isContainChinese(ty)) {
                ToolUtils.showSearchDialog(this, ty);
            }
        }
    }

    public synchronized void checkUrl(String url) {
        // Anything without http or https is ignored; a URL goes to the second lookup, whose
        // callback opens a purchase page directly instead of showing a dialog.
        if (url.contains("http://") || url.contains("https://")) {
            System.out.println(">>>> 包含 http https >>>>>>>");
            HashMap<String, String> map = new HashMap<>();
            map.put("linkURL", url);
            // Saved globally because setJudgeIsProductActivityByUrlTwo falls back to this exact
            // URL when the server doesn't treat it as a promoted product.
            SealsApplication.linkUrl = url;
            Log.e("test", url);
            h5Presenter.judgeIsProductActivityByUrlTwo(map);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//友盟统计
    }

    @Override
    public void setProduct(ProductDetailBean bean) {

    }

    @Override
    public void setProduct(ProductDetailTbBean productDetailBean) {

    }

    @Override
    public void setJudgeIsProductActivityByUrl(CopyTxtDetailBean bean) {
        // "1" marks a promoted product; type 1, 2 and 3 pick which product dialog opens, any other
        // type does nothing, and a non-promoted link shows the no-discount dialog.
        if ("1".equals(bean.getIsProductActivity())) {
            if (bean.getType() == 1) {//淘宝商品
                // The product id and coupon price are stored globally first, because the later buy
                // step, setTaoBaoSidAndRidApi, reads them from SealsApplication instead of from
                // this bean.
                SealsApplication.productId = bean.getProductId() + "";
                SealsApplication.couponPrice = bean.getCouponPrice();
                showTbProductDialog(this, bean, new ToolUtils());
            } else if (bean.getType() == 2) {//拼多多商品
                SealsApplication.productId = bean.getProductId();
                SealsApplication.couponPrice = bean.getCouponPrice();
                showPddProductDialog(this, bean, new ToolUtils());
            } else if (bean.getType() == 3) {//京东商品
                SealsApplication.productId = bean.getProductId() + "";
                SealsApplication.couponPrice = bean.getCouponPrice();
                showJDProductDialog(this, bean, new ToolUtils());
            } else {
                System.out.println("非 有价值链接, 无操作");
            }
        } else {
            System.out.println("非 推广商品, 无操作");
            // The dialog uses the dialog_no_discounts layout with a transparent window background,
            // so only the layout's own shapes show.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(R.layout.dialog_no_discounts)
                    .create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            dialog.show();
        }
    }

    @Override
    public void setJudgeIsProductActivityByUrlTwo(CopyTxtDetailBean bean) {
        // Same product test as the first lookup, but it starts the purchase at once: type 1 checks
        // login and then asks for the sid/rid state, type 2 and 3 request share content, and other
        // types open the saved link in the browser.
        if ("1".equals(bean.getIsProductActivity())) {
            if (bean.getType() == 1) {//淘宝商品
                SealsApplication.productId = bean.getProductId() + "";
                SealsApplication.couponPrice = bean.getCouponPrice();
                // When logged out the login screen opens with request code 6003 and the product id
                // stays stored, so a later buy attempt can reuse it.
                if (SealsApplication.getLoginStatus()) {
                    HashMap<String, String> prarmsMap = new HashMap<>();
                    h5Presenter.findTaoBaoSidAndRidApi(prarmsMap);
                } else {
                    startActivityForResult(new Intent(SealsApplication.getActivity(), UserLoginActivity.class), 6003);
                }
            } else if (bean.getType() == 2) {//拼多多商品
                SealsApplication.productId = bean.getProductId();
                SealsApplication.couponPrice = bean.getCouponPrice();
                // getPddCoupon checks login and network itself before it sends the request.
                getPddCoupon(bean.getProductId());
            } else if (bean.getType() == 3) {//京东商品
                SealsApplication.productId = bean.getProductId() + "";
                SealsApplication.couponPrice = bean.getCouponPrice();
                // A false result means getJDCoupon either opened the login screen or showed a
                // network toast, so nothing more is done here.
                if (!getJDCoupon(bean.getProductId() + "")) {
                    System.out.println("getJDCoupon fail");
                }
            } else {
                // An empty saved link ends the flow quietly; otherwise the link opens in the
                // system browser.
                String url = SealsApplication.linkUrl;
                if (TextUtils.isEmpty(url)) return;
                System.out.println("非有价值链接, 无操作");
                ToolUtils.loadUrlBySysWebBrowser(this, url);
            }
        } else {
            System.out.println("非 推广商品, 跳转");
            // Not promoted: the saved link opens in the platform's own client when it is
            // installed, and in the system browser otherwise, with no coupon request.
            String url = SealsApplication.linkUrl;
            if (TextUtils.isEmpty(url)) return;
            if (bean.getType() == 1) {//淘宝商品
                if (ToolUtils.isAppInstalled(this, "com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Every "https:" in the link is swapped for the client's scheme so the client
                    // app handles it; a link that starts with "http:" keeps its scheme.
                    intent.setData(Uri.parse(url.replace("https:", "taobao:")));
                    startActivity(intent);
                } else {
                    ToolUtils.loadUrlBySysWebBrowser(this, url);
                }
            } else if (bean.getType() == 2) {//拼多多商品
                if (ToolUtils.isPDDClientAvailable(SealsApplication.getActivity())) {
                    //例: https://mobile.yangkeduo.com/duo_coupon_landing.html?sign=...&goods_sign=...
                    String url_ = url.substring(url.indexOf("/duo_coupon_landing.html?"));
                    // The app scheme prefix is joined with the part of the link that starts at the
                    // landing-page path, as in the example above, so the query string is kept.
                    String paramedUrl = "pinduoduo://com.xunmeng.pinduoduo" + url_;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paramedUrl)));
                } else {
                    ToolUtils.loadUrlBySysWebBrowser(this, url);
                }
            } else if (bean.getType() == 3) {//京东商品
                if (ToolUtils.isAppInstalled(this, "com.jingdong.app.mall")) {
                    // With the client installed the link goes through openJDHomeWeb, which uses
                    // the Kepler SDK instead of a plain VIEW intent.
                    openJDHomeWeb(url);
                } else {
                    ToolUtils.loadUrlBySysWebBrowser(this, url);
                }
            } else {
                System.out.println("非有价值链接, 无操作");
                ToolUtils.loadUrlBySysWebBrowser(this, url);
            }
        }
    }

    public void showTbProductDialog(Activity activity, CopyTxtDetailBean tbBean, ToolUtils utils) {
        // Fills the shared product dialog layout from the lookup bean; the close button dismisses
        // it, the detail button opens ProductDetailActivityTb with the price fields as string
        // extras, and buy-now starts the coupon flow.
        final LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_tbproduct, null);
        TextView tv_title = layout.findViewById(R.id.tv_updata_title);
        TextView tv_price = layout.findViewById(R.id.tv_price);
        TextView tv_originalprice = layout.findViewById(R.id.tv_originalprice);
        TextView tv_coupon = layout.findViewById(R.id.tv_coupon);
        TextView tv_earn = layout.findViewById(R.id.tv_productdetail_earn);
        ImageView iv_checkdetail = layout.findViewById(R.id.iv_checkdetail);
        ImageView iv_buynow = layout.findViewById(R.id.iv_buynow);
        ImageView iv_product = layout.findViewById(R.id.iv_product);
        ImageView iv_close = layout.findViewById(R.id.iv_close);
        if (tbBean != null) {
            tv_title.setText(tbBean.getTitle());
            tv_price.setText(tbBean.getDiscountPrice());
            tv_originalprice.setText(tbBean.getOriginalPrice());
            // The coupon label is hidden when the coupon price is exactly "0", but its text is
            // still set either way.
            if ("0".equals(tbBean.getCouponPrice())) {
                tv_coupon.setVisibility(View.GONE);
            } else {
                tv_coupon.setVisibility(View.VISIBLE);
            }
            tv_coupon.setText("券¥" + tbBean.getCouponPrice());
            tv_earn.setText("约返¥" + tbBean.getShareMoney());
            // The original price is drawn struck through, and hidden when it equals the discount
            // price, so no crossed-out duplicate price shows.
            tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (tbBean.getDiscountPrice().equals(tbBean.getOriginalPrice())) {
                tv_originalprice.setVisibility(View.GONE);
            }
        }
        GlideUtils.loadImageViewLoding(activity, tbBean.getPicUrl(), iv_product, R.mipmap.classify_picture, R.mipmap.classify_picture);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        // Not cancelable, so back and outside taps do nothing and the dialog closes only through
        // the close, detail or buy-now handlers.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        iv_checkdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println(">>>productId>>>>" + productId);
                // Each extra is built with "" + value, so a null field arrives as the text "null"
                // rather than as a missing extra.
                Intent intent = new Intent(activity, ProductDetailActivityTb.class);
                intent.putExtra("productId", "" + tbBean.getProductId());
                intent.putExtra("couponPrice", "" + tbBean.getCouponPrice());
                intent.putExtra("discountPrice", "" + tbBean.getDiscountPrice());
                intent.putExtra("originalPrice", "" + tbBean.getOriginalPrice());
                intent.putExtra("standardMoney", "" + tbBean.getStandardMoney());
                intent.putExtra("shareMoney", "" + tbBean.getShareMoney());
                intent.putExtra("couponTime", "" + tbBean.getCouponTime());
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });

        iv_buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged in, the request goes out and the dialog closes; when logged out the
                // dialog stays open behind the login screen so the user can tap buy-now again.
                if (SealsApplication.getLoginStatus()) {
                    HashMap<String, String> prarmsMap = new HashMap<>();
                    h5Presenter.findTaoBaoSidAndRidApi(prarmsMap);
                    dialog.dismiss();
                } else {
                    startActivityForResult(new Intent(SealsApplication.getActivity(), UserLoginActivity.class), 6003);
                }
            }
        });
    }


    public void showPddProductDialog(Activity activity, CopyTxtDetailBean pddBean, ToolUtils utils) {
        // Same layout and price rules as the Tb dialog; the detail button passes only the product
        // id to ProductDetailActivityPdd.
        final LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_tbproduct, null);
        TextView tv_title = layout.findViewById(R.id.tv_updata_title);
        TextView tv_price = layout.findViewById(R.id.tv_price);
        TextView tv_originalprice = layout.findViewById(R.id.tv_originalprice);
        TextView tv_coupon = layout.findViewById(R.id.tv_coupon);
        TextView tv_earn = layout.findViewById(R.id.tv_productdetail_earn);
        ImageView iv_checkdetail = layout.findViewById(R.id.iv_checkdetail);
        ImageView iv_buynow = layout.findViewById(R.id.iv_buynow);
        ImageView iv_product = layout.findViewById(R.id.iv_product);
        ImageView iv_close = layout.findViewById(R.id.iv_close);
        if (pddBean != null) {
            tv_title.setText(pddBean.getTitle());
            tv_price.setText(pddBean.getDiscountPrice());
            tv_originalprice.setText(pddBean.getOriginalPrice());
            if ("0".equals(pddBean.getCouponPrice())) {
                tv_coupon.setVisibility(View.GONE);
            } else {
                tv_coupon.setVisibility(View.VISIBLE);
            }
            tv_coupon.setText("券¥" + pddBean.getCouponPrice());
            tv_earn.setText("约返¥" + pddBean.getShareMoney());
            tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (pddBean.getDiscountPrice().equals(pddBean.getOriginalPrice())) {
                tv_originalprice.setVisibility(View.GONE);
            }

        }
        GlideUtils.loadImageViewLoding(activity, pddBean.getPicUrl(), iv_product, R.mipmap.classify_picture, R.mipmap.classify_picture);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        iv_checkdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductDetailActivityPdd.class);
                intent.putExtra("productId", pddBean.getProductId() + "");
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });

        iv_buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even when getPddCoupon only opened the login screen or showed
                // the network toast.
                getPddCoupon(pddBean.getProductId());
                dialog.dismiss();
            }
        });
    }


    public void showJDProductDialog(Activity activity, CopyTxtDetailBean jdBean, ToolUtils utils) {
        // Same layout and price rules again; the detail button opens ProductDetailActivityJD with
        // only the product id.
        final LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.dialog_tbproduct, null);
        TextView tv_title = layout.findViewById(R.id.tv_updata_title);
        TextView tv_price = layout.findViewById(R.id.tv_price);
        TextView tv_originalprice = layout.findViewById(R.id.tv_originalprice);
        TextView tv_coupon = layout.findViewById(R.id.tv_coupon);
        TextView tv_earn = layout.findViewById(R.id.tv_productdetail_earn);
        ImageView iv_checkdetail = layout.findViewById(R.id.iv_checkdetail);
        ImageView iv_buynow = layout.findViewById(R.id.iv_buynow);
        ImageView iv_product = layout.findViewById(R.id.iv_product);
        ImageView iv_close = layout.findViewById(R.id.iv_close);
        if (jdBean != null) {
            tv_title.setText(jdBean.getTitle());
            tv_price.setText(jdBean.getDiscountPrice());
            tv_originalprice.setText(jdBean.getOriginalPrice());
            if ("0".equals(jdBean.getCouponPrice())) {
                tv_coupon.setVisibility(View.GONE);
            } else {
                tv_coupon.setVisibility(View.VISIBLE);
            }
            tv_coupon.setText("券¥" + jdBean.getCouponPrice());
            tv_earn.setText("约返¥" + jdBean.getShareMoney());
            tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (jdBean.getDiscountPrice().equals(jdBean.getOriginalPrice())) {
                tv_originalprice.setVisibility(View.GONE);
            }
        }
        GlideUtils.loadImageViewLoding(activity, jdBean.getPicUrl(), iv_product, R.mipmap.classify_picture, R.mipmap.classify_picture);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        iv_checkdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductDetailActivityJD.class);
                intent.putExtra("productId", jdBean.getProductId() + "");
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });

        iv_buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when getJDCoupon actually sent the request; after a login
                // prompt or network toast it stays open.
                if (getJDCoupon(jdBean.getProductId() + "")) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean bean) {
        // The saved user info is loaded before the branch because the authorization URL comes from
        // it when authorization is still needed.
        spUtil = new SPUtil(SealsApplication.getActivity(), "Login");
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        // A non-zero special id means the account is already authorized, so the coupon detail is
        // requested using the product id and coupon price saved earlier, and a cancelable loading
        // dialog shows until setTbCouponDetail closes it.
        if (!ToolUtils.isZero(bean.getSpecial_id())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("productId", SealsApplication.productId + "");
            map.put("couponPrice", SealsApplication.couponPrice);
            h5Presenter.getTbCouponDetail(map);
            ToolUtils.showLoadingCanCancel(this);
        } else {
            // With a zero special id, the authorization dialog opens first; when it completes,
            // onActivityResult asks for the sid/rid state again and this method runs once more.
            showAuthDialog(infoBean.getTaoBaoAuthH5ByS_id());
        }
    }

    @Override
    public void setTbCouponDetail(TbCouponBean bean) {
        // Closes the loading dialog from setTaoBaoSidAndRidApi, then opens the scheme URL in the
        // installed client.
        ToolUtils.cancelDialog2();
        if (ToolUtils.isAppInstalled(this, "com.taobao.taobao")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(bean.getSchemeURL()));
            startActivity(intent);
        } else {
            // Without the client the coupon URL is used; "0" or empty means the product is no
            // longer listed and only a toast shows.
            if ("0".equals(bean.getCouponUrl()) || !ToolUtils.isNotNull(bean.getCouponUrl())) {
                ToastUtils.showShort("此商品已经下架");
            } else {
                startActivity(new Intent(this, TaobaoH5Activity.class).putExtra("url", bean.getCouponUrl()).putExtra("title", "领券购买"));

            }

        }
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {

    }

    public void showAuthDialog(String url) {
        // The auth button first runs the SDK login; only on success does it open TbAuthH5Act with
        // the given URL for result 6101, while failure shows a toast. Both outcomes close the
        // dialog, and the close icon closes it without logging in.
        alibcLogin = AlibcLogin.getInstance();
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_tbauth, null);
        TextView btn_cancle = layout.findViewById(R.id.tv_tbauth_auth);
        ImageView iv_close = layout.findViewById(R.id.iv_close);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult, String openId, String userNick) {
                        Intent intent = new Intent(BaseActivity.this, TbAuthH5Act.class);
                        intent.putExtra("title", "应用授权");
                        intent.putExtra("url", url);
                        // Request code 6101 is the only code onActivityResult handles; a RESULT_OK
                        // there re-runs the sid/rid request.
                        startActivityForResult(intent, 6101);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showShort("授权失败");
                        dialog.dismiss();
                    }
                });
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getPddCoupon(String pid) {
        // Logged-out users get the login screen with code 6003; logged-in users without a network
        // get a toast; otherwise share content is requested and the answer comes back in
        // setPddShareContent.
        if (SealsApplication.getLoginStatus()) {
            if (ToolUtils.isOpenNetwork(SealsApplication.getActivity())) {
                HashMap<String, String> params = new HashMap<>();
                params.put("platformProductId", pid);
                // The product id is sent as "platformProductId" with type "2".
                params.put("type", "2");
                h5Presenter.getPddShareContent(params);
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else {
            startActivityForResult(new Intent(SealsApplication.getActivity(), UserLoginActivity.class), 6003);
        }
    }

    @Override
    public void setPddShareContent(ProductShareBean bean) {
        // Prefers the client's own scheme URL; without the client, a link URL of "0" means the
        // product is gone, and any other value opens in PingduoduoH5Activity.
        if (ToolUtils.isPDDClientAvailable(SealsApplication.getActivity())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getSchemeURL())));
        } else {
            if (!"0".equals(bean.getPingduoduoUrl())) {
                startActivity(new Intent(SealsApplication.getActivity(), PingduoduoH5Activity.class).putExtra("url", bean.getPingduoduoUrl()).putExtra("title", "领券购买"));
            } else {
                ToastUtils.showShort("此商品已经下架");
            }
        }
    }

    private boolean getJDCoupon(String pid) {
        // Returns true only when the share request was sent; both the login redirect and the
        // offline toast return false so the caller can keep its dialog open.
        if (SealsApplication.getLoginStatus()) {
            if (ToolUtils.isOpenNetwork(SealsApplication.getActivity())) {
                HashMap<String, String> prames = new HashMap<>();
                prames.put("productId", pid);
                prames.put("type", "2");
                h5Presenter.getJDShareContent(prames);
                return true;
            } else {
                ToastUtils.showShort("网络连接超时");
            }
        } else {
            startActivityForResult(new Intent(SealsApplication.getActivity(), UserLoginActivity.class), 6003);
        }
        return false;
    }

    @Override
    public void setJDShareContent(ProductShareBean bean) {
        ToolUtils.cancelDialog2();
        // Closes any loading dialog, then opens the share link through the Kepler SDK if the
        // client is installed, else in the in-app web activity with an empty title.
        if (ToolUtils.isAppInstalled(this, "com.jingdong.app.mall")) {
            openJDHomeWeb(bean.getJingdongUrl());
        } else {
            Intent intent = new Intent(SealsApplication.getActivity(), TaobaoH5Activity.class);
            intent.putExtra("url", bean.getJingdongUrl());
            intent.putExtra("title", "");
            startActivity(intent);
        }
    }

    @Override
    public void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean bean) {
    }

    @Override
    public void setBanners(SealsBannerBean bean) {
        // The match lists for the three platforms are stored globally, then the clipboard is
        // checked again with repeat skipping on, so only text not yet saved under "copyTxt" is
        // acted on.
        SealsApplication.tbH5MatchUrlList = bean.getTaobaoUrlList();
        SealsApplication.jdH5MatchUrlList = bean.getJdUrlList();
        SealsApplication.pddH5MatchUrlList = bean.getPddUrlList();
        doCopyText(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6101:
                // Only request code 6101 with RESULT_OK restarts the sid/rid check; a cancelled
                // authorization or any other request code does nothing here.
                if (resultCode == Activity.RESULT_OK) { //授权完成
                    HashMap<String, String> params = new HashMap<>();
                    h5Presenter.findTaoBaoSidAndRidApi(params);
                }
                break;

        }
    }

    /**
     * 用京东 SDK 打开链接页面
     */
    @JavascriptInterface
    public void openJDHomeWeb(String jdPath) {
        //根据拉起状态显示或关闭加载框
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status) {
                // The SDK reports status through this callback, so each update is posted through
                // mHandler before dialogs are shown or closed; status 1 shows a cancelable loading
                // dialog and any other value closes it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 1) {
                            ToolUtils.showLoadingCanCancel(SealsApplication.getActivity());
                        } else {
                            ToolUtils.cancelDialog2();
                        }
                    }
                });
            }
        };
        try {
            // Exceptions from the SDK are caught and logged so a failed launch doesn't crash the
            // activity or a web page that calls this through the JavaScript bridge.
            KeplerApiManager.getWebViewService().openJDUrlPage(jdPath, new KeplerAttachParameter(), SealsApplication.getActivity(), openAppAction, 15);
        } catch (Exception e) {
            Log.e("lck", "报错了吧:" + e.getMessage());
        }
    }

}
