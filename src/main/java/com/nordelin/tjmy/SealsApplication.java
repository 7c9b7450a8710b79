/*
 * Main application class: it opens the local greenDAO database, tracks which activity is in front,
 * restores saved login tokens and starts the push, share, analytics and shopping SDKs. onCreate
 * runs the steps that need no user consent first. Analytics is only pre-initialized there. The
 * full SDK setup runs only after the user-agreement flag is stored, either directly in onCreate or
 * later through postInitThirdPartySDKs. Static fields hold process-wide session state, such as
 * tokens, the current activity and a list of activities to close together. The static helpers use
 * the application field, which attachBaseContext assigns before onCreate.
 */
package com.nordelin.tjmy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.bean.callback.UrlBean;
import com.nordelin.tjmy.bean.callback.UserLoginBean;
import com.nordelin.tjmy.greendao.MyOpenHelper;
import com.nordelin.tjmy.greendao.gen.DaoMaster;
import com.nordelin.tjmy.greendao.gen.DaoSession;
import com.nordelin.tjmy.utils.SPUtil;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.utils.mediaplay.HttpProxyCacheUtil;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SealsApplication extends Application {

    /**
     * Starts as empty and is replaced by the saved login token in initToken; it stays empty when
     * no login is stored.
     */
    public static String TOKEN = "";
    public static int level;
    public static boolean isLogin = false;
    public static String inviCode = "";
    public static String memberId = "";

    public static String linkUrl;

    public static ArrayList<UrlBean> tbH5MatchUrlList;
    public static ArrayList<UrlBean> jdH5MatchUrlList;
    public static ArrayList<UrlBean> pddH5MatchUrlList;
    public static boolean isShowPopSearch;
    public static String NORDELIN_TOKEN = "";

    public static String applyAccount;
    public static String couponPrice;
    public static String productId;
    public static boolean isUpdata;
    //剪贴板协议文字
    public static String copyTxt = "";
    //本地剪贴板显示的文字
    public static String localTxt;

    //预加载的首页数据
    public static List<ProjectShowBean> preloadedFirstPageData;
    //预加载的位置
    public static AMapLocation preloadedLocation;


    public static SealsApplication getInstance() {
        return application;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static final String SP_FILE_NAME_AGREEMENT = "agreement";
    public static final String SP_KEY_USER_AGREEMENT = "user_agreement";
    /**
     * Holds strong references to every activity passed to addActivity until finishActivity clears
     * the list.
     */
    private static List<Activity> activitiyList = new LinkedList<Activity>();
    /**
     * Weak, so the last started activity can still be garbage-collected after it is gone.
     */
    private static WeakReference<Activity> sActivity;
    public DaoSession mDaoSession;
    public static SealsApplication application;
    public static boolean isDebug;
    /**
     * Built while the Application object is constructed on the main thread, so its posts run on
     * the main looper.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDKs start because initThirdPartySDKs picks the JPush log mode from it.
        isDebug = true;
        Utils.init(this);
        // Runs first and synchronously, so getDaoSession returns a live session to any component
        // created after onCreate.
        initGreenDao();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Replaces the VM policy with one that enables no checks, dropping any VM-level checks
            // the platform had set by default.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        registerLifeCycle();

        disableAPIDialog();

        ClassicsFooter.REFRESH_FOOTER_NOTHING = "更多敬请期待";

        preInit();

        // Reads false when the key was never written, so a fresh install starts no third-party
        // SDKs until the flag is saved and postInitThirdPartySDKs is called.
        boolean isAgreementTrue = getSharedPreferences(SP_FILE_NAME_AGREEMENT, Context.MODE_PRIVATE)
                .getBoolean(SP_KEY_USER_AGREEMENT, false);
        if (isAgreementTrue) {
            initThirdPartySDKs();
        }
        // The static helpers (getLoginStatus, stopJpush, setAlias, deleteAlias) read this field;
        // attachBaseContext has already set it.
        application = this;
        initToken();
    }

    /**
     * 统计的预初始化
     */
    private void preInit() {
        // Only pre-initializes analytics; the full UMConfigure.init waits for the agreement in
        // initThirdPartySDKs.
        UMConfigure.preInit(this, SealsManager.UMEN_KEY, "main");
    }

    public void postInitThirdPartySDKs() {
        // Posts the work to the main looper, so it can be called from any thread and runs after
        // the current message finishes.
        handler.post(this::initThirdPartySDKs);
    }

    private void initThirdPartySDKs() {
        // 友盟SDK初始化
        UMConfigure.init(this, SealsManager.UMEN_KEY, "main", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // The package name is used as the file provider authority for WeChat, QQ and Weibo sharing
        // alike.
        String wxFileProvider = getPackageName();
        PlatformConfig.setWeixin(SealsManager.WX_KEY, SealsManager.WX_SECRET);
        // 微信 appid appsecret
        //FIXME 以下三个需要配置授权目录
        PlatformConfig.setWXFileProvider(wxFileProvider);//分享的时候需要这个参数 微信Android 支持
        PlatformConfig.setQQZone(SealsManager.QQ_KEY, SealsManager.QQ_SECRET);
        PlatformConfig.setQQFileProvider(wxFileProvider);//qq是  androidAndroid 分享跳转 需要的参数
        PlatformConfig.setSinaWeibo(SealsManager.WEIBO_KEY, SealsManager.WEIBO_SECRET, "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider(wxFileProvider);
        Tencent.setIsPermissionGranted(true);
        // isDebug is set true at the start of onCreate, so this branch is taken unless other code
        // resets it first.
        if (isDebug) {
            JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        } else {
            JPushInterface.setDebugMode(false);
        }
        JPushInterface.init(this);            // 初始化 JPush
        JMessageClient.setDebugMode(false); //设置是否启用调试模式,建议发布去掉
        JMessageClient.init(this, true); //初始化sdk

        // Runs last, so the slower SDKs start only after push and messaging are set up.
        initLowerPriorityComponents();
    }

    private void initLowerPriorityComponents() {
        new Thread(() -> {
            // X5 setup runs before the thread priority is lowered; the rest runs at background
            // priority after a 3-second pause. An interrupt only shortens that pause.
            initX5WebView();
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

            try {
                Thread.sleep(3000);
            } catch (Exception ignore) {
            }

            initAliAuth();
            initJDSDK();
            HttpProxyCacheUtil.clearCache();
        }).start();
    }

    private void initGreenDao() {
        // Opens or creates the database named tjhx_gdb; getWritableDatabase may run schema
        // creation or an upgrade on the main thread.
        MyOpenHelper helper = new MyOpenHelper(this, "tjhx_gdb");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    /**
     * Any exception is swallowed. If it comes after TOKEN is set, TOKEN keeps the new value and
     * NORDELIN_TOKEN keeps its old one.
     */
    private void initToken() {
        try {
            SPUtil loginSpUtil = new SPUtil(this, "Login");
            UserLoginBean login = (UserLoginBean) loginSpUtil.getObject("UserLoginBean", "UserLoginBean");
            if (login != null) {
                TOKEN = login.getToken();
            }
            NORDELIN_TOKEN = NordelinLoginManager.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports logged in only when a saved UserLoginBean exists; a read error counts as logged out.
     * It relies on application already being assigned.
     */
    public static boolean getLoginStatus() {
        try {
            SPUtil loginSpUtil = new SPUtil(application, "Login");
            UserLoginBean login = (UserLoginBean) loginSpUtil.getObject("UserLoginBean", "UserLoginBean");
            if (login != null) {
                Log.i("", "登录状态:已登录");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("", "登录状态: 无效");
        return false;
    }

    private void initJDSDK() {
        // Both callbacks are empty, so the result of the async JD init is not acted on.
        KeplerApiManager.asyncInitSdk(this, SealsManager.JD_KEY, SealsManager.JD_SECRET, new AsyncInitListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void registerLifeCycle() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // TOKEN starts as "" rather than null, so this re-read only runs after a saved
                // login returned a null token or other code set it to null.
                if (TOKEN == null) {
                    initToken();
                }
                sActivity = new WeakReference<>(activity);
                // mCount counts activities started and not yet stopped. Example: A starts (1,
                // launch check), B starts (2), A stops (1), B stops (0), A starts again (1, launch
                // check again). So checkLaunchTime runs each time the app comes back to the
                // foreground.
                mCount++;
                if (mCount == 1) {
                    ToolUtils.checkLaunchTime();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mCount--;
                if (mCount == 0) {
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Changed only from the lifecycle callbacks, which run on the main thread.
     */
    private int mCount;

    public static Activity getActivity() {
        // Returns null before any activity has started or after the last started one has been
        // collected.
        return sActivity == null ? null : sActivity.get();
    }

    public static void stopJpush() {

        JPushInterface.stopPush(application);
    }

    public static void restartJpush() {
        JPushInterface.resumePush(application);
    }

    public static void setAlias(String alias) {
        // 8 is the JPush sequence number for this operation; deleteAlias uses the same value.
        JPushInterface.setAlias(application, 8, alias);

    }

    public static void deleteAlias() {
        JPushInterface.deleteAlias(application, 8);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Receivers declared in the manifest (MyJPReceiver) may be built before onCreate and read it.
        application = this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets a non-default font scale before the superclass passes
        // the change on.
        if (newConfig.fontScale != 1)
            getResources();//设置默认的大小
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {//对APP整个使用字体大小
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Example: with the system font set to 1.3, the configuration is reset to defaults, so app
        // text stays at scale 1 whatever the system setting is. The check runs on every call to
        // getResources.
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    private void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide's memory cache is cleared fully; trimMemory then runs for
        // every level, including this one.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    private void initAliAuth() {
        // Neither callback does anything, so an init failure passes silently.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            public void onFailure(int code, String msg) {
            }

            public void onSuccess() {
            }
        });
    }

    private void disableAPIDialog() {
        // Does nothing below Android P. It reflectively marks the hidden-API warning as already
        // shown on the current ActivityThread, and any reflection error is only printed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addActivity(Activity activity) {
        activitiyList.add(activity);    //不断把新启动的页面添加到 activitiyList中
    }

    public static void finishActivity() {
        // Calls finish on each stored activity and then empties the list; an empty list does
        // nothing. Activities never passed to addActivity are not affected.
        for (Activity activity : activitiyList) {
            activity.finish();  //结束掉activiList中的所有页面
        }
        if (activitiyList.size() != 0) {
            activitiyList.clear();      //清空集合
        }
    }
}
