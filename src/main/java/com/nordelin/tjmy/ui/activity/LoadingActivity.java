/*
 * Startup screen that gates first use behind two agreement dialogs, then preloads data for
 * MainActivity. On first run a privacy-policy dialog is shown, and agreeing to it opens a
 * user-agreement dialog. Agreeing to both saves a flag and calls init(true), which also starts the
 * third-party SDKs; refusing either exits the process. Later runs call init(false) directly. init
 * goes straight to MainActivity when offline. Otherwise it takes a location, stores it in
 * SealsApplication and asks the presenter to preload the first page. preLoadRet stores the result
 * and opens MainActivity. requestPermissions asks for storage access and calls init whether or not
 * it was granted.
 */
package com.nordelin.tjmy.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.nordelin.tjmy.MainActivity;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;
import com.nordelin.tjmy.dialog.AgreementDialog;
import com.nordelin.tjmy.mvp.contract.LoadingContract;
import com.nordelin.tjmy.mvp.presenter.LoadingPresenter;
import com.nordelin.tjmy.utils.LocationHelperV2;
import com.nordelin.tjmy.utils.ToolUtils;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import rx.Subscriber;

/**
 * 炫酷开屏页
 */
public class LoadingActivity extends BaseActivity<LoadingContract.Presenter>
        implements LoadingContract.View {

    /**
     * Set once when the class is loaded, so every preload request in the process sends the same
     * seed value.
     */
    public static long  gRandSeed = System.currentTimeMillis();

    private SharedPreferences sp;

    @Override
    public int gerResId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initFragment() {
        // The flag lives in the private "agreement" preferences file and is written only after
        // both dialogs are accepted.
        sp = getSharedPreferences("agreement", Context.MODE_PRIVATE);
        if (sp.getBoolean("user_agreement", false)) {
            // Returning users skip the postInitThirdPartySDKs call made on the first-run path.
            init(false);
        } else {
            AgreementDialog.Builder builder = new AgreementDialog.Builder(this)
                    .setTitle("隐私政策")
                    .setUrl("https://cdn.company.example/privacy/haohuo.html")
                    .setUserClickListener(new AgreementDialog.OnUserClickListener() {
                        @Override
                        public void onAgree() {
                            // The user-agreement dialog opens only from the privacy dialog's agree
                            // callback, so the two are accepted in order.
                            new AgreementDialog.Builder(LoadingActivity.this)
                                    .setTitle("用户协议")
                                    .setUrl("https://cdn.company.example/privacy/haohuo_protocol.html")
                                    .setUserClickListener(new AgreementDialog.OnUserClickListener() {
                                        @Override
                                        public void onAgree() {
                                            // apply writes the flag asynchronously; init runs
                                            // right away without waiting for the write.
                                            sp.edit()
                                                    .putBoolean("user_agreement", true)
                                                    .apply();
                                            init(true);
                                        }

                                        @Override
                                        public void onRefuse() {
                                            // Refusal ends the whole process, not just this
                                            // activity, so no screen is reached without agreement.
                                            System.exit(0);
                                        }
                                    })
                                    .build().show();
                        }

                        @Override
                        public void onRefuse() {
                            System.exit(0);
                        }
                    });
            builder.build().show();
        }
    }

    @Override
    public LoadingContract.Presenter setPresenter() {
        return new LoadingPresenter(this);
    }

    /**
     * requestEach emits one Permission per requested name and then completes. init runs on
     * completion and on error alike, so a denial never blocks startup.
     */
    private void requestPermissions(final boolean isInitThirdSDK) {
        new RxPermissions(this)
                .requestEach(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Subscriber<Permission>() {
                    @Override
                    public void onCompleted() {
                        init(isInitThirdSDK);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                        init(isInitThirdSDK);
                    }

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            Log.i(LoadingActivity.this.getClass().getSimpleName(),
                                    "允许了权限申请:" + permission.name);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.i(LoadingActivity.this.getClass().getSimpleName(),
                                    "取消了权限申请:" + permission.name);
                        } else {
                            Log.i(LoadingActivity.this.getClass().getSimpleName(),
                                    "拒绝了权限申请:" + permission.name);
                        }
                    }
                });
    }

    private void init(boolean isInitThirdSDK) {
        if (isInitThirdSDK) {
            SealsApplication.getInstance().postInitThirdPartySDKs();
        }

        // 网络不可用
        if (!ToolUtils.isOpenNetwork(this)) {
            showMsg("网络不可用");
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        LocationHelperV2.getInstance().getLocation(true, true, true,
                location -> {
                    SealsApplication.preloadedLocation = location;

                    // Coordinates are sent as "longitude,latitude"; for example longitude 116.4
                    // and latitude 39.9 give "116.4,39.9".
                    String m = location.getLongitude() + "," +location.getLatitude();
                    presenter.preLoadFirstPageProjects(m, gRandSeed);
                });
    }

    @Override
    public void preLoadRet(List<ProjectShowBean> projectBeans) {
        // MainActivity picks the preloaded projects up from this static field on SealsApplication.
        SealsApplication.preloadedFirstPageData = projectBeans;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        //定位结束
        LocationHelperV2.getInstance().stopLocation();
        super.onDestroy();
    }
}
