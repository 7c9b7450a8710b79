/*
 * Screen where the user views a join agreement and signs it; on success the signed page is
 * uploaded. On start the presenter fetches the retained-parameter list and any existing agreement.
 * A null agreement shows a blank template with a sign button, and an existing one shows its saved
 * picture with a re-sign button. The signature comes back from SignatureActivity through its
 * static mSignatureBitmap, which onActivityResult reads and onDestroy recycles. On commit,
 * PictureGenerateLayout is rendered to a bitmap, scaled to 1080 px wide and saved as a PNG on an
 * IO thread. The file is then handed to presenter.saveJoinAgreement, and saveJoinAgreementRet
 * closes the screen.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjmy.R;
import com.nordelin.tjmy.SealsApplication;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.bean.callback.JoinAgreementBean;
import com.nordelin.tjmy.bean.callback.RetainedParamBean;
import com.nordelin.tjmy.dialog.NordelinDialogs;
import com.nordelin.tjmy.mvp.contract.JoinAgreementContract;
import com.nordelin.tjmy.mvp.presenter.JoinAgreementPresenter;
import com.nordelin.tjmy.ui.adapter.RetainedParamsAdapter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.nordelin.tjmy.view.PictureGenerateLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JoinAgreementActivity extends BaseActivity<JoinAgreementContract.Presenter> implements JoinAgreementContract.View {

    @Override
    public int gerResId() {
        return R.layout.activity_joinagreement;
    }

    public interface BizType {
        String COMMON = "common";
        String PHOTOGRAPHER = "camerist";
        String COLLABORATOR = "collaborator";
        String AGENT = "agent";
    }

    /**
     * Screen width in pixels that the signature view's layout sizes are drawn for; initFragment
     * scales them by the real width divided by this.
     */
    private static final float SIGNATURE_BASE_RESOLUTION_WIDTH = 1191;
    /**
     * Request code for the SignatureActivity launch, matched again in onActivityResult.
     */
    private static final int COOPERATION_AGREEMENT_REQUEST_CODE = 0x293;

    @BindView(R.id.picture_generate_layout)
    PictureGenerateLayout mPictureGenerateLayout;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_signature_again)
    TextView tvSignatureAgain;
    @BindView(R.id.rv_retained_params)
    RecyclerView rvRetainedParams;

    /**
     * Set only when a signature bitmap comes back; tv_commit refuses to submit while it is false.
     */
    private boolean mIsSigned;
    /**
     * Holds the pending save-and-upload chain so onDestroy can unsubscribe it.
     */
    private Subscription mSubscription;
    /**
     * Same list instance the adapter reads, so it is refilled in place rather than replaced.
     */
    private List<RetainedParamBean> mList = new ArrayList<>();
    private RetainedParamsAdapter mAdapter;
    /**
     * Null means the user has no saved agreement yet, which selects the blank-template view.
     */
    private JoinAgreementBean mJoinAgreementBean;
    private OSSAsyncTask mOSSAsyncTask;

    @Override
    public void initFragment() {
        initRecyclerView();


        // Without a network neither request is made, so the list stays empty and no agreement
        // image is loaded.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getRetainedParamList();
            presenter.getJoinAgreement();
        }

        //适配分辨率
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Example: on a 1080 px wide screen scale = 1080 / 1191 ≈ 0.907, so a width of 300 becomes
        // 272, because the compound assignment casts the float product back to int and truncates.
        float scale = metrics.widthPixels / SIGNATURE_BASE_RESOLUTION_WIDTH;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivSignature.getLayoutParams();
        layoutParams.width *= scale;
        layoutParams.height *= scale;
        layoutParams.bottomMargin *= scale;
        // The end margin is set through its setter with an explicit cast, since there is no field
        // to multiply in place.
        layoutParams.setMarginEnd((int) (layoutParams.getMarginEnd() * scale));
        ivSignature.setLayoutParams(layoutParams);
    }

    @Override
    public JoinAgreementContract.Presenter setPresenter() {
        return new JoinAgreementPresenter(this);
    }

    private void initRecyclerView() {
        mAdapter = new RetainedParamsAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRetainedParams.setLayoutManager(layoutManager);
        rvRetainedParams.setAdapter(mAdapter);
    }

    /**
     * The blank template skips both the disk and memory cache so a fresh copy is always fetched;
     * the loading dialog is closed only in onResourceReady. The false branch shows the stored
     * agreement picture and swaps the sign button for the re-sign button.
     */
    private void loadData(boolean isBlank) {
        if (isBlank) {
            ToolUtils.showLoadingCanCancel(this);
            Glide.with(this).load("https://cdn.company.example/panoramaWX/protocol/agency.png")
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    ivContent.setImageBitmap(resource);
                    ToolUtils.cancelDialog2();
                }
            });
            tvSignature.setVisibility(View.VISIBLE);
            tvSignatureAgain.setVisibility(View.GONE);
            rvRetainedParams.setVisibility(View.VISIBLE);
        } else {
            // Reached only from getJoinAgreementRet with a non-null bean, so mJoinAgreementBean is
            // set here.
            GlideUtils.loadImageView(this, mJoinAgreementBean.getPicUrl(), ivContent);
            tvSignature.setVisibility(View.GONE);
            tvSignatureAgain.setVisibility(View.VISIBLE);
            rvRetainedParams.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_commit, R.id.tv_signature, R.id.tv_signature_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                if (!mIsSigned) {
                    showMsg("请先签名");
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                // The layout holding the agreement and the signature is drawn into one bitmap on
                // the main thread, before the work moves to the IO thread.
                final Bitmap bitmap = mPictureGenerateLayout.createBitmap();

                mSubscription = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                    //图片压缩成1080p
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    // Scales to a width of 1080 while keeping the aspect ratio. Example: a 1440 x
                    // 2560 capture gives scale 0.75 and a 1080 x 1920 result.
                    float scale = 1080f / (float) w;
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale);
                    Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                    bitmap.recycle();

                    // saveImage returns null on failure; that null is passed on as a normal value
                    // and handled in the success callback.
                    String path = saveImage(bm);
                    bm.recycle();
                    subscriber.onNext(path);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // A path means the PNG was written and the upload can start; null
                            // means compression or file writing failed.
                            if (o != null) {
                                uploadAgreement(o);
                            } else {
                                ToolUtils.cancelDialog2();
                                showMsg("保存图片失败");
                            }
                        }, e -> {
                            ToolUtils.cancelDialog2();
                            Log.e("JoinAgreement", String.valueOf(e.getMessage()));
                            showMsg(e.getMessage());
                        });
                break;
            case R.id.tv_signature:
                startActivityForResult(new Intent(this, SignatureActivity.class), COOPERATION_AGREEMENT_REQUEST_CODE);
                break;
            case R.id.tv_signature_again:
                // Confirming switches the screen back to the blank template and its sign button so
                // the user can sign again.
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "请确认是否重新签约", null, new NordelinDialogs.ConfirmCallback() {
                    @Override
                    public void onConfirmClick() {
                        loadData(true);
                    }
                });
                break;
        }
    }

    private void uploadAgreement(String path) {
        ToolUtils.showLoadingCanCancel(this);
        presenter.saveJoinAgreement(new File(path));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COOPERATION_AGREEMENT_REQUEST_CODE
                && resultCode == SignatureActivity.SIGNATURE_RESULT_CODE) {
            // The signature is passed through SignatureActivity's static field rather than the
            // result intent, so a null field leaves the user unsigned.
            if (SignatureActivity.mSignatureBitmap != null) {
                ivSignature.setImageBitmap(SignatureActivity.mSignatureBitmap);
                mIsSigned = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops the save chain from delivering results to a destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        // The shared signature bitmap is recycled and cleared here, so the next visit starts
        // without a leftover signature.
        if (SignatureActivity.mSignatureBitmap != null) {
            SignatureActivity.mSignatureBitmap.recycle();
            SignatureActivity.mSignatureBitmap = null;
        }

        // A running upload is cancelled; one that has already completed or been cancelled is left
        // as is.
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted() && !mOSSAsyncTask.isCanceled()) {
            mOSSAsyncTask.cancel();
        }
        mOSSAsyncTask = null;
        super.onDestroy();
    }

    private String saveImage(Bitmap bitmap) {
        // Files go to AppFactory/Temp under the external storage root, and the folder is created
        // if absent.
        File directory = new File(Environment.getExternalStorageDirectory()
                + File.separator + "AppFactory" + File.separator + "Temp" + File.separator);
        if (!directory.exists())
            directory.mkdirs();
        // Names take the form join_agreement_<current millis>.png, so each commit writes a new
        // file.
        String fileName = String.format(Locale.CHINA, "join_agreement_%d.png", System.currentTimeMillis());
        File f = new File(directory, fileName);
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // The quality argument has no effect for lossless PNG output; result is false if
            // encoding failed.
            boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // close sits in finally so the stream is released even if flush throws.
            try {
                fos.flush();
            } finally {
                fos.close();
            }
            if (result) {
                // A media-scanner broadcast makes the new file visible to gallery apps.
                Uri uri = Uri.fromFile(f);
                SealsApplication.getInstance()
                        .sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return f.getPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when compression reported failure or an IOException was caught.
        return null;
    }

    @Override
    public void getRetainedParamListRet(List<RetainedParamBean> beanList) {
        // Clearing first means each result replaces the previous list, and null or empty input
        // leaves it empty.
        mList.clear();
        if (beanList != null && beanList.size() > 0) {
            for (RetainedParamBean bean : beanList) {
                try {
                    // Only values that parse to a number above zero are kept. "2.5" is kept, while
                    // "0", "abc" and null are dropped, the last two by the empty catch.
                    if (Double.valueOf(bean.getValue()) > 0)
                        mList.add(bean);
                } catch (Exception e) {
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getJoinAgreementRet(JoinAgreementBean bean) {
        mJoinAgreementBean = bean;
        // A null bean selects the blank-template branch.
        loadData(mJoinAgreementBean == null);
    }

    @Override
    public void saveJoinAgreementRet() {
        // A successful save reports success and closes the screen.
        showMsg("提交成功");
        finish();
    }
}
