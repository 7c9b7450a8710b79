/*
 * Static helpers shared by screens. Two loading dialogs, each tracked in its own static field, are
 * shown and dismissed independently, and clearDialog closes both. Other helpers build confirm,
 * two-button, search and date dialogs; filter double clicks by time; check connectivity; read and
 * write the clipboard; check for and open other apps, a dialer or a browser; convert sizes and
 * colors; adjust the status bar and font scale; and classify strings as null-like, numeric, zero
 * or a valid price.
 */
package com.nordelin.tjmy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.SealsManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Pattern;

/**
 * 通用工具：加载框、确认框、防重复点击、网络、剪贴板、打开其他应用、尺寸与颜色换算、字符串判断。
 */
public class ToolUtils {
    /**
     * 两次有效点击的最小间隔
     */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime; 0 means no click yet, so
     * the first call is always accepted.
     */
    private static long sLastClickTime;

    // 普通加载框（cancelDialog2 关闭）与不自动关闭的加载框（cancelLoadingNotAuto 关闭）
    private static Dialog sLoadingDialog;
    /**
     * Because each show cancels its own previous dialog first, at most one dialog of each kind is
     * tracked at a time.
     */
    private static Dialog sLoadingNotAutoDialog;

    public interface DialogConfirmListener {
        void onConfirmClicked();
    }

    public interface OnDatePickerListener {
        /**
         * month 从 1 开始
         */
        void onConfirm(int year, int month, int day);

        void onCancel();
    }

    /*------------------------------ 加载框 ------------------------------*/

    private static Dialog createLoading(Context context, boolean cancelable) {
        // Builds an untitled dialog whose only content is a ProgressBar on a transparent
        // background; touches outside never close it, and the back key does only when cancelable
        // is true.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private static boolean canShow(Context context) {
        // A finishing Activity can no longer show a window, so showing a dialog there would throw;
        // such contexts and null are skipped.
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    private static void showLoading(Context context, boolean cancelable) {
        // Any earlier dialog is dismissed first, so the field never loses track of one that is
        // still showing, even when the new one is skipped.
        cancelDialog2();
        if (!canShow(context))
            return;
        sLoadingDialog = createLoading(context, cancelable);
        sLoadingDialog.show();
    }

    /**
     * 加载框，返回键不能取消
     */
    public static void showLodaing(Context context) {
        showLoading(context, false);
    }

    /**
     * 加载框，返回键可以取消
     */
    public static void showLoadingCanCancel(Context context) {
        showLoading(context, true);
    }

    /**
     * 关闭 showLodaing / showLoadingCanCancel 的加载框
     */
    public static void cancelDialog2() {
        // dismiss is wrapped because the dialog's window may already be gone; the field is cleared
        // either way, so the next show starts fresh.
        if (sLoadingDialog != null) {
            try {
                if (sLoadingDialog.isShowing())
                    sLoadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            sLoadingDialog = null;
        }
    }

    /**
     * 不随 cancelDialog2 关闭的加载框，只由 cancelLoadingNotAuto 关闭
     */
    public static void showLoadingNotAutoCancel(Context context) {
        showLoadingNotAutoCancel(context, true);
    }

    public static void showLoadingNotAutoCancel(Context context, boolean cancelable) {
        // Works the same way as showLoading, but uses the separate field, so cancelDialog2 leaves
        // this dialog open.
        cancelLoadingNotAuto();
        if (!canShow(context))
            return;
        sLoadingNotAutoDialog = createLoading(context, cancelable);
        sLoadingNotAutoDialog.show();
    }

    public static void cancelLoadingNotAuto() {
        if (sLoadingNotAutoDialog != null) {
            try {
                if (sLoadingNotAutoDialog.isShowing())
                    sLoadingNotAutoDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            sLoadingNotAutoDialog = null;
        }
    }

    /**
     * 关闭全部加载框（页面销毁时）
     */
    public static void clearDialog() {
        cancelDialog2();
        cancelLoadingNotAuto();
    }

    /*------------------------------ 对话框 ------------------------------*/

    public static void showConfirmDialog(Context context, String title, DialogConfirmListener listener) {
        // With a null listener the confirm button only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(title)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null)
                        listener.onConfirmClicked();
                })
                .show();
    }

    public static void showSureDialog(Activity activity, String msg) {
        if (!canShow(activity))
            return;
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 两个按钮的对话框，按钮点击后由监听自行关闭对话框
     */
    public static AlertDialog ShowDialogTwoBtn(Activity activity, String msg, String leftText, String rightText,
                                               View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The buttons get null listeners at build time and are replaced after show, because
        // getButton returns null before show and AlertDialog's own handling closes the dialog on
        // any click; after the replacement, the dialog stays open until a listener dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, null)
                .setCancelable(false)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(leftListener);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(rightListener);
        return dialog;
    }

    /**
     * 复制的文字含中文时询问是否搜索
     */
    public static void showSearchDialog(Activity activity, String text) {
        if (!canShow(activity))
            return;
        new AlertDialog.Builder(activity)
                .setTitle("是否搜索")
                .setMessage(text)
                .setNegativeButton("取消", null)
                // 按类名打开搜索结果页，工具类不依赖界面类
                .setPositiveButton("搜索", (dialog, which) -> activity.startActivity(new Intent()
                        .setClassName(activity, "com.nordelin.tjmy.ui.activity.ProjectSearchResultActivity")
                        .putExtra("searchWord", text)))
                .show();
    }

    /**
     * month 为 Calendar 的月份（从 0 开始），回调中的 month 从 1 开始
     */
    public static void showDatePickerDialog(Activity activity, int themeResId, String title, int year, int month, int day,
                                            OnDatePickerListener listener) {
        // DatePickerDialog counts months from 0, so 1 is added: picking March gives m = 2, and
        // onConfirm receives 3.
        DatePickerDialog dialog = new DatePickerDialog(activity, themeResId,
                (view, y, m, d) -> listener.onConfirm(y, m + 1, d), year, month, day);
        dialog.setTitle(title);
        // onCancel runs whenever the dialog is cancelled, for example by the back key, and not
        // when a date is confirmed.
        dialog.setOnCancelListener(d -> listener.onCancel());
        dialog.show();
    }

    /**
     * 在 anchor 下方弹出；7.0 起全屏高度的弹窗会盖住 anchor，改为只占 anchor 以下的区域
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The height is the screen height minus the anchor's bottom edge on screen: a 1920px
            // screen with the anchor ending at 300 gives a 1620px popup.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * 确保 ToastUtils 持有应用（SealsApplication 初始化 Utils 时实例可能尚未赋值）
     */
    public static void InitToast() {
        Utils.init(SealsApplication.getInstance());
    }

    /*------------------------------ 点击与网络 ------------------------------*/

    /**
     * 距上次有效点击不足 500ms 时返回 true（本次点击无效）
     */
    public static boolean isInvalidClick() {
        // elapsedRealtime does not change when the wall clock is set. With clicks at 1000, 1300
        // and 1600 ms, the second is invalid and the third is valid, because a rejected click does
        // not move sLastClickTime.
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < CLICK_INTERVAL)
            return true;
        sLastClickTime = now;
        return false;
    }

    public static boolean isOpenNetwork(Context context) {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 网络不可用时提示
     */
    public static boolean checkNetwork(Context context) {
        if (isOpenNetwork(context))
            return true;
        ToastUtils.showShort("网络不可用，请检查网络设置");
        return false;
    }

    /**
     * 应用回到前台时记录时间
     */
    public static void checkLaunchTime() {
        Context context = SealsApplication.getInstance();
        // Stores milliseconds since the epoch in the "launch" file under launchTime; nothing is
        // written while the application instance is null.
        if (context != null)
            context.getSharedPreferences("launch", Context.MODE_PRIVATE).edit()
                    .putLong("launchTime", System.currentTimeMillis()).apply();
    }

    /*------------------------------ 剪贴板 ------------------------------*/

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null)
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyCode(Context context, String code) {
        copy(context, code);
        ToastUtils.showShort("复制成功");
    }

    /**
     * 剪贴板中的文字，没有时为空串
     */
    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each check covers one empty case, whether no service, no clip or a clip with no items,
        // and all of them give an empty string.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null || cm.getPrimaryClip().getItemCount() == 0)
            return "";
        // Only the first item is read; getText is null for items that hold a URI or an Intent
        // instead of text.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /*------------------------------ 其他应用 ------------------------------*/

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName))
            return false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is absent, and that
            // is the not-installed answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isPDDClientAvailable(Context context) {
        return isAppInstalled(context, "com.xunmeng.pinduoduo");
    }

    /**
     * 打开微信，未安装时提示
     */
    public static void getWechatApi(Context context) {
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        context.startActivity(intent);
    }

    /**
     * 打开微信小程序；userName 为小程序原始 id
     */
    public static void gotoMiniprogram(Context context, String userName, String path) {
        if (!isWeixinAvilible(context)) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        // Each call creates a new IWXAPI with the app id from SealsManager and sends a single
        // request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SealsManager.WX_KEY);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Always targets the release build of the mini program; path can choose a page inside it.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context throws unless FLAG_ACTIVITY_NEW_TASK is
        // set.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void loadUrlBySysWebBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // ActivityNotFoundException, thrown when no app can handle the URL, is caught and
            // shown as a toast.
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("没有可以打开链接的应用");
        }
    }

    /**
     * 打开京东店铺页
     */
    public static void openJDHomeWeb(String url) {
        // Uses the Activity from SealsApplication.getActivity when it is not null, otherwise the
        // application, for which loadUrlBySysWebBrowser adds NEW_TASK.
        Context context = SealsApplication.getActivity();
        loadUrlBySysWebBrowser(context != null ? context : SealsApplication.getInstance(), url);
    }

    /*------------------------------ 界面 ------------------------------*/

    public static int dp2px(Context context, float dp) {
        // The cast truncates: 1.5dp at density 3 gives 4.5, which becomes 4px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * "ffffff" 或 "#ffffff" 形式的颜色
     */
    public static int convertColor(String color) {
        // "ffffff" becomes "#ffffff"; Color.parseColor throws IllegalArgumentException for strings
        // it cannot read.
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    /**
     * 白色状态栏、深色图标
     */
    public static void statusBarColor(Activity activity) {
        Window window = activity.getWindow();
        // The dark-icon flag exists only from API 23, so older versions are left unchanged rather
        // than showing white icons on a white bar.
        if (Build.VERSION.SDK_INT >= 23) {
            window.setStatusBarColor(Color.WHITE);
            // setSystemUiVisibility replaces all earlier flags on the decor view, not only this
            // one.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
        // found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 字体大小不随系统设置
     */
    public static void initFontScale(Activity activity) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        // The configuration is rewritten only when the scale differs from 1.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Returns 0 when the app's own package info cannot be read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /*------------------------------ 字符串 ------------------------------*/

    /**
     * 非 null、非空白、不是 "null"
     */
    public static boolean isNotNull(String s) {
        // Trims before both checks: " null " and "   " give false, and "0" gives true.
        return s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNull(String s) {
        return !isNotNull(s);
    }

    public static boolean isEmpty(String s) {
        // Unlike isNull, this does not trim or treat "null" as empty: "  " and "null" both give
        // false.
        return s == null || s.length() == 0;
    }

    /**
     * 空或数值为 0（"0"、"0.00"）
     */
    public static boolean isZero(String s) {
        // Null-like strings count as zero; "0.00" gives true and "abc" gives false because it
        // cannot be parsed.
        if (isNull(s))
            return true;
        try {
            return Double.parseDouble(s.trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNumeric(String s) {
        // Pattern.matches must match the whole string, and only the digits 0-9 are allowed: "007"
        // gives true, while "-1" and "1.5" give false.
        return s != null && s.length() > 0 && Pattern.matches("[0-9]+", s);
    }

    public static boolean isContainChinese(String s) {
        // The range covers the common CJK unified ideographs, and find succeeds on any single one,
        // so "abc中" gives true.
        return s != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(s).find();
    }

    /**
     * 大于 0、最多两位小数的金额
     */
    public static boolean isValidPrice(String s) {
        // The regex rejects leading zeros and more than two decimals: "0.5" and "12.34" pass,
        // while "012" and "1.234" fail. "0.00" matches but is then refused by the check that the
        // value is above 0.
        if (s == null || !Pattern.matches("(0|[1-9][0-9]*)(\\.[0-9]{1,2})?", s))
            return false;
        return Double.parseDouble(s) > 0;
    }
}
