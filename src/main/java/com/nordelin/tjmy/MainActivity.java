/*
 * Hosts the app's bottom-tab screen. initFragment builds six fragments in an array whose positions
 * match MainFragmentIndex and the views list. onClick maps a tab view to an index, and
 * showCurrentFragment uses it to hide the previous fragment and show the chosen one, adding it on
 * first use. Deep links that arrive at creation or through onNewIntent are sent by doSchema to a
 * product detail screen, and tabs that need a session open the login screen instead. The activity
 * also registers with the WeChat SDK, the event bus and a broadcast receiver in onCreate, and
 * releases them in onDestroy.
 */
package com.nordelin.tjmy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjmy.base.NordelinLoginManager;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.SealsManager;
import com.nordelin.tjmy.bean.callback.UpdateInfoBean;
import com.nordelin.tjmy.event.MineRefreshEvent;
import com.nordelin.tjmy.mvp.contract.MainContract;
import com.nordelin.tjmy.mvp.model.entity.UIPermissions;
import com.nordelin.tjmy.mvp.presenter.MainPresenter;
import com.nordelin.tjmy.ui.activity.PlusActivity;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityJD;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjmy.ui.activity.ProductDetailActivityTb;
import com.nordelin.tjmy.ui.activity.UserLoginActivity;
import com.nordelin.tjmy.ui.fragment.GoodStaff2Fragment;
import com.nordelin.tjmy.ui.fragment.GoodStaffFragment;
import com.nordelin.tjmy.ui.fragment.HomeFragment;
import com.nordelin.tjmy.ui.fragment.MessageFragment;
import com.nordelin.tjmy.ui.fragment.MineNordelinFragment;
import com.nordelin.tjmy.ui.fragment.MineFragment;
import com.nordelin.tjmy.ui.fragment.SealsTbFragment;
import com.nordelin.tjmy.utils.AppUpdateUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.zachary.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主Activity
 * Fragment和Activity使用EventBus进行通信
 */
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View, View.OnClickListener {

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.btn_main_panorama_plus)
    ImageButton btnMainPanoramaPlus;
    @BindView(R.id.tv_main_panorama_message)
    TextView tvMainPanoramaMessage;
    @BindView(R.id.tv_main_panorama_mall)
    TextView tvMainPanoramaMall;
    @BindView(R.id.tv_main_panorama_mall2)
    TextView tvMainPanoramaMall2;
    @BindView(R.id.tv_main_mine)
    TextView tvMainMine;

    /**
     * Indexed by MainFragmentIndex; views holds the matching tab views at the same positions, so
     * the two must be reordered together.
     */
    private Fragment[] fragments;

    /**
     * Index picked by the last tab click; it stays unchanged when a click is diverted to the login
     * screen.
     */
    private int currentIndex = 0;


    /**
     * Index of the fragment now shown, or -1 after gotoMessageFragment shows the message fragment
     * outside the tab flow; starts at 0 because initFragment shows goodStaff2Fragment first.
     */
    private int oldIndex = 0;               //保存上次显示fragment索引

    private List<TextView> views;

    private HomeFragment homeFragment;//首页

    private GoodStaffFragment goodStaffFragment;//优品

    private GoodStaff2Fragment goodStaff2Fragment;//优品2

    private MessageFragment messageFragment;//消息

    private MineFragment mineFragment;//我的

    private MineNordelinFragment mineNordelinFragment;
    private SealsTbFragment sealsTbFragment;
    /**
     * Time of the previous back press; exit compares it against a 2000 ms window.
     */
    private long mExitTime;
    /**
     * Only a grant returned under this code triggers ImageSelector preloading in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 0x11;//写存储器权限申请码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity is being recreated, so the launching deep link is not
        // replayed and the detail screen does not open a second time.
        if (savedInstanceState == null) {
            doSchema();
        }
        // Paired with unregister in onDestroy; onReceive(MineRefreshEvent) only fires while this
        // registration is active.
        EventBus.getDefault().register(this);
        regToWx();
        initImageSelector();
    }

    private void initImageSelector() {
        // Preloads only when write storage access is already granted; otherwise preloading waits
        // for a grant in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            ImageSelector.preload(this);
        }
    }

    /**
     * Kept as a field so onDestroy can unregister it.
     */
    BroadcastReceiver mWxStartReceiver;

    private void regToWx() {
        // The receiver captures this same API object, so the app key is registered again each time
        // WeChat broadcasts the refresh action below.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY, true);
        msgApi.registerApp(SealsManager.WX_KEY);
        mWxStartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                msgApi.registerApp(SealsManager.WX_KEY);
            }
        };
        registerReceiver(mWxStartReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_REQUEST_CODE: {
                // An empty result array means the request was interrupted, and only the first
                // permission's result is checked.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageSelector.preload(this);
                }
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // doSchema reads getIntent(), so without setIntent it would parse the old launch intent
        // again instead of the new link.
        setIntent(intent);
        doSchema();
    }

    /**
     * 处理外部链接打开商品详情，例如
     * tjmy://goodsDetail/?type=1&goodsId=...
     */
    private void doSchema() {
        Intent intent = getIntent();
        if (intent != null) {
            String scheme = intent.getScheme();
            if (scheme != null) {
                String dataString = intent.getDataString();
                Uri uri = intent.getData();
                System.out.println("scheme:" + scheme);
                if (uri != null) {
                    String path = uri.getHost() + uri.getPath();
                    // startApp links only bring the app to the front and open no screen.
                    if (path.contains("startApp")) {
                        return;
                    }
                    if (path.contains("goodsDetail")) {
                        final String type = uri.getQueryParameter("type");
                        final String productId = uri.getQueryParameter("goodsId");
                        final String sortId = uri.getQueryParameter("sortId");
                        // type picks the detail screen: "1" opens the Tb screen with
                        // needLoadDetail "1"; "2" opens the Pdd screen, passing goodsId as both
                        // productId and platformProductId along with sortId; "3" opens the JD
                        // screen. Any other or missing type opens nothing, and calling equals on
                        // the literal keeps a null parameter from throwing.
                        if ("1".equals(type)) {
                            Intent intent2 = new Intent(this, ProductDetailActivityTb.class);
                            intent2.putExtra("productId", productId);
                            intent2.putExtra("needLoadDetail", "1");
                            startActivity(intent2);
                        } else if ("2".equals(type)) {
                            Intent intent2 = new Intent(this, ProductDetailActivityPdd.class);
                            intent2.putExtra("productId", productId);
                            intent2.putExtra("platformProductId", productId);
                            intent2.putExtra("sortId", sortId);
                            startActivity(intent2);

                        } else if ("3".equals(type)) {
                            Intent intent2 = new Intent(this, ProductDetailActivityJD.class);
                            intent2.putExtra("productId", productId);
                            startActivity(intent2);
                        }
                    }
                }
            }
        }
    }

    /*
   * 主界面fragment的索引
   * */
    public interface MainFragmentIndex {
        /**
         * Values are positions in both fragments and views, so they must follow the array order
         * built in initFragment.
         */
        int INDEX_GOOD_STAFF2 = 0;                      //优品2
        int INDEX_GOOD_STAFF = 1;                    //优品
        int INDEX_PANORAMA_MESSAGE = 2;              //消息
        int INDEX_MINE = 3;               //我
        int INDEX_HOME = 4;               //首页
        int INDEX_SPACE = 5;              //空间
    }

    @Override
    public void initFragment() {
        initJpush();
        //初始化Toast类
        ToolUtils.InitToast();
        // The null checks keep existing instances if initFragment runs again.
        if (goodStaffFragment == null) {
            goodStaffFragment = GoodStaffFragment.newInstance();
        }


        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }

        if (goodStaff2Fragment == null) {
            goodStaff2Fragment = goodStaff2Fragment.newInstance();
        }

        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (mineNordelinFragment == null) {
            mineNordelinFragment = new MineNordelinFragment();
        }
        //将fragment放入数组中
        fragments = new Fragment[]{goodStaff2Fragment, goodStaffFragment, messageFragment, mineFragment, homeFragment, mineNordelinFragment};

        // Only the first tab is added here; the others are added the first time
        // showCurrentFragment selects them.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main, goodStaff2Fragment)
                .show(goodStaff2Fragment).commit();
        tvMainPanoramaMall2.setSelected(true);

        //设置按钮点击事件
        btnMainPanoramaPlus.setOnClickListener(this);
        tvMainPanoramaMessage.setOnClickListener(this);
        tvMainPanoramaMall.setOnClickListener(this);
        tvMainPanoramaMall2.setOnClickListener(this);
        tvMainMine.setOnClickListener(this);
        findViewById(R.id.tv_main_home).setOnClickListener(this);
        findViewById(R.id.tv_main_space).setOnClickListener(this);
        // Same order as fragments, so views.get(i) is the tab for fragments[i]; the home and space
        // tabs have no bound fields and are looked up by id.
        views = new ArrayList<>();
        views.add(tvMainPanoramaMall2);
        views.add(tvMainPanoramaMall);
        views.add(tvMainPanoramaMessage);
        views.add(tvMainMine);
        views.add(findViewById(R.id.tv_main_home));
        views.add(findViewById(R.id.tv_main_space));
        // The plus button stays only if the user's menus include PLUS.ALL; onReceive checks this
        // again on each MineRefreshEvent.
        if(!NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.ALL)){
            btnMainPanoramaPlus.setVisibility(View.GONE);
        }

        // The update check runs only with a network connection, and its result comes back in
        // getUpdateInfoRet.
        if (ToolUtils.isOpenNetwork(this)) {
            presenter.getUpdateInfo();
        }
    }


    public interface ClickHomeTbInterface {
        void onClickHome();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_main;
    }

    @Override
    public MainContract.Presenter setPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getUpdateInfoRet(UpdateInfoBean data) {
        // A dialog appears only with an apk URL and a remote version code strictly greater than
        // the installed one; an equal version shows nothing.
        if (data != null && data.getApkUrl() != null) {
            if (data.getVersionCode() > ToolUtils.getVersionCode(getApplicationContext())) {
                AppUpdateUtils.getInstance().showUpdateDialog(this,
                        data.getVersionName(),
                        data.getUpdateContent(),
                        data.getApkUrl());

            }
        }
    }


    /*
    * 底部按钮监听事件
    * */
    @Override
    public void onClick(View v) {
        // Message and space check the token and mine checks getLoginStatus. Without a session each
        // opens login with request code 1001 and returns before showCurrentFragment, so the
        // selected tab stays unchanged. The plus button never switches tabs; it opens PlusActivity
        // with code 501 or the login screen.
        switch (v.getId()) {
            case R.id.btn_main_panorama_plus:
                if (TextUtils.isEmpty(SealsApplication.NORDELIN_TOKEN)) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    startActivityForResult(new Intent(this, PlusActivity.class), 501);
                }
                return;
            case R.id.tv_main_panorama_message:
                if (TextUtils.isEmpty(SealsApplication.NORDELIN_TOKEN)) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    startActivityForResult(intent, 1001);
                    return;
                } else {
                    currentIndex = MainFragmentIndex.INDEX_PANORAMA_MESSAGE;
                }
                break;
            case R.id.tv_main_panorama_mall:
                currentIndex = MainFragmentIndex.INDEX_GOOD_STAFF;    //优品
                break;
            case R.id.tv_main_panorama_mall2:
                currentIndex = MainFragmentIndex.INDEX_GOOD_STAFF2;    //优品2
                break;
            case R.id.tv_main_home:
                currentIndex = MainFragmentIndex.INDEX_HOME;    //首页
                break;
            case R.id.tv_main_space:
                if (TextUtils.isEmpty(SealsApplication.NORDELIN_TOKEN)) {
                    startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
                    return;
                }
                currentIndex = MainFragmentIndex.INDEX_SPACE;    //空间
                break;
            case R.id.tv_main_mine:
                if (!SealsApplication.getLoginStatus()) {
                    Intent intent = new Intent(this, UserLoginActivity.class);
                    startActivityForResult(intent, 1001);
                    return;
                } else {
                    currentIndex = MainFragmentIndex.INDEX_MINE;
                }
                break;
        }
        // Clicking the tab already shown still reaches here, but showCurrentFragment does nothing
        // when the index equals oldIndex.
        showCurrentFragment(currentIndex);//显示索引fragment
    }

    //显示索引的fragment
    public void showCurrentFragment(int index) {
        if (index != oldIndex) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // oldIndex of 0 or more means a tab fragment is shown; -1 means gotoMessageFragment
            // showed the message fragment, which has no selected tab to clear. Example: after
            // gotoMessageFragment, clicking mall gives index 1, so messageFragment is hidden,
            // views[1] is selected and fragments[1] is shown.
            if (oldIndex >= MainFragmentIndex.INDEX_GOOD_STAFF2) {        //上次为底部某个fragment
                views.get(oldIndex).setSelected(false);               //fragment取消选择
                ft.hide(fragments[oldIndex]);
            } else if (oldIndex == -1) {    //上次为当前消息界面

                ft.hide(messageFragment);
            }

            views.get(index).setSelected(true);
            if (!fragments[index].isAdded()) {              //当前fragment未添加
                // The class name is used as the fragment tag.
                ft.add(R.id.fl_main, fragments[index], fragments[index].getClass().getName());
            }
            ft.show(fragments[index]).commit();
            oldIndex = index;                               //记录当前位置
        }
    }

    /*用于从homefragment和goodstafffragment跳转到messagefragment*/
    public void gotoMessageFragment() {
        // Hides the current tab fragment and shows messageFragment without selecting a tab view;
        // setting oldIndex to -1 tells showCurrentFragment to hide messageFragment on the next
        // switch.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        views.get(oldIndex).setSelected(false);               //fragment取消选择
        ft.hide(fragments[oldIndex]);
        if (!messageFragment.isAdded()) {
            ft.add(R.id.fl_main, messageFragment, messageFragment.getClass().getName());
        }
        ft.show(messageFragment).commit();
        oldIndex = -1;
    }


    //点击退出//展示首页界面
    public void afterLogout() {
        // Returns to the first tab before opening the login screen.
        currentIndex = MainFragmentIndex.INDEX_GOOD_STAFF2;
        //当前位置  currentIndex
        showCurrentFragment(currentIndex);
        Intent intent = new Intent(this, UserLoginActivity.class);
        startActivityForResult(intent, 1001);
        return;
    }

    private void initJpush() {
        // Mode 0 is MODE_PRIVATE. isPush defaults to true when never saved, so push starts on
        // first run, and the value is written back so it is stored explicitly.
        SharedPreferences settings = getSharedPreferences("JPush", 0);
        SharedPreferences.Editor editor = settings.edit();

        if (settings.getBoolean("isPush", true)) {
            editor.putBoolean("isPush", true);
            SealsApplication.restartJpush();
        } else {
            editor.putBoolean("isPush", false);
            SealsApplication.stopJpush();
        }
        editor.commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press counts, not key repeats; returning true consumes it, so the
        // default handling does not finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A press more than 2000 ms after the recorded time shows the toast and records the time,
        // and a press within 2000 ms finishes the activity. Example: presses at 0 and 1500 ms
        // finish; presses at 0 and 2500 ms show the toast again. mExitTime starts at 0, so the
        // first press always shows the toast.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showShort("  再按一次返回键退出   ");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /*监听个人信息刷新事件，根据用户权限判断显示发布按钮*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MineRefreshEvent event) {
        if(NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.ALL)){
            btnMainPanoramaPlus.setVisibility(View.VISIBLE);
        }else {
            btnMainPanoramaPlus.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the update helper and the Umeng share SDK, and each handles its own
        // request codes.
        AppUpdateUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        //友盟回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        ToolUtils.clearDialog();
        // Set to null after unregistering so a second pass does not unregister the same receiver
        // twice.
        if (mWxStartReceiver != null) {
            this.unregisterReceiver(mWxStartReceiver);
            mWxStartReceiver = null;
        }
        super.onDestroy();
    }
}
