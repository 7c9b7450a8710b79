/*
 * Shows a just-saved recording or screenshot, named by the "type" and "path" intent extras, and
 * shares it through the social share SDK. For a recording it adds a VideoView, starts playback at
 * once, and runs a Handler loop that writes elapsed/total time every second. For a screenshot it
 * hides the player and shows the image with the share panel. A finished or cancelled share, the
 * cancel button, or a resume while a share is pending all close the screen. Recordings close
 * through shareDone with RECORD_SHARE_RESULT_CODE, and screenshots close with a plain finish.
 * onDestroy stops the loop and suspends the video.
 */
package com.nordelin.tjmy.ui.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.GlideUtils;
import com.nordelin.tjmy.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.io.File;
import java.util.Locale;

/**
 * @Describe：录像分享界面 分享截图、视频的界面
 */
public class RecordShareActivity extends BaseActivity {
    @Override
    public int gerResId() {
        return R.layout.activity_recordshare;
    }

    public static final int TYPE_RECORD = 0;//类型 录像
    public static final int TYPE_SCREENSHOT = 1;//类型 截屏

    /**
     * Result code that shareDone sets when a recording's screen closes.
     */
    public static final int RECORD_SHARE_RESULT_CODE = 456;

    @BindView(R.id.rl_container)
    FrameLayout rlContainer;
    @BindView(R.id.tv_play_status)
    TextView tvPlayStatus;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;

    @BindView(R.id.rl_control_panel)
    FrameLayout rlControlPanel;
    @BindView(R.id.iv_screenshot)
    ImageView ivScreenshot;
    @BindView(R.id.ll_share_panel)
    LinearLayout llSharePanel;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Message code for the handler's once-a-second loop that refreshes the time label.
     */
    private static final int GET_VIDEO_PLAY_TIME_MSG = 1;
    private VideoView mVideoView;
    /**
     * The total length in whole seconds, set in onPrepared. It stays 0 until the video is
     * prepared.
     */
    private int mVideoDuration;//视频总时长
    private Handler mHandler;
    private String mFilePath;/*视频/图片文件路径*/
    private int mType;

    /**
     * True from the share's onStart until a result, error or cancel callback arrives. onResume
     * reads it.
     */
    private boolean mSharing;

    @Override
    public void initFragment() {
        // If the "type" extra is missing, the file is treated as a recording.
        mType = getIntent().getIntExtra("type", TYPE_RECORD);
        mFilePath = getIntent().getStringExtra("path");
        // With no path, neither branch runs. No VideoView or Handler is created, which is why the
        // play toggle and onDestroy check for null.
        if (TextUtils.isEmpty(mFilePath))return;
        if(mType == TYPE_RECORD){
            showMsg("视频已保存到本地，快去系统相册分享吧");

            mVideoView = new VideoView(this);
            // The handler must exist before the prepared and completion callbacks can post to it
            // or clear it.
            initHandler();
            // The video wraps its width, fills the container's height, and is centered.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            rlContainer.addView(mVideoView, params);
            mVideoView.setVideoPath(mFilePath);
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完成，停止计时并显示总时长
                    mHandler.removeCallbacksAndMessages(null);
                    // Time is printed as minutes and seconds, e.g. 42 s reads
                    // 00:42/00:42.
                    tvPlayStatus.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", mVideoDuration / 60, mVideoDuration % 60, mVideoDuration / 60, mVideoDuration % 60));
                    ivPlayState.setSelected(false);
                }
            });
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // getDuration is in milliseconds. For example, 95500 ms becomes 95 s, which
                    // later prints as "01:35".
                    mVideoDuration = mVideoView.getDuration() / 1000;
                    // The time loop starts only once the video is prepared, when the duration is
                    // known.
                    mHandler.sendEmptyMessage(GET_VIDEO_PLAY_TIME_MSG);
                    tvPlayStatus.setVisibility(View.VISIBLE);
                }
            });
            // The selected state of the toggle marks the video as playing.
            ivPlayState.setSelected(true);
            mVideoView.start();
        }else {
            // Screenshot mode: the player and its controls are hidden, and the image and share
            // panel are shown instead.
            rlContainer.setVisibility(View.GONE);
            rlControlPanel.setVisibility(View.GONE);

            tvFinish.setVisibility(View.GONE);
            ivScreenshot.setVisibility(View.VISIBLE);
            llSharePanel.setVisibility(View.VISIBLE);
            tvTitle.setText("拍照分享");
            GlideUtils.loadImageViewNoCache(this, mFilePath, ivScreenshot);
        }

    }

    @Override
    public BasePresenter setPresenter() {
        // The activity uses no presenter.
        return null;
    }

    private void initHandler(){
        // A Handler built without arguments uses the looper of the thread that calls initHandler.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch(msg.what){
                    case GET_VIDEO_PLAY_TIME_MSG:
                        //获取当前播放时间
                        if(mVideoView != null){
                            // For example, a position of 61234 ms gives 61 s, shown as "01:01"
                            // before the total.
                            int currentSeconds = mVideoView.getCurrentPosition() / 1000;
                            tvPlayStatus.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", currentSeconds / 60, currentSeconds % 60, mVideoDuration / 60, mVideoDuration % 60));
                        }
                        // The loop reposts itself every second whether or not the video is
                        // playing. Only removeCallbacksAndMessages in onCompletion or onDestroy
                        // stops it.
                        mHandler.sendEmptyMessageDelayed(GET_VIDEO_PLAY_TIME_MSG, 1000);
                        break;

                }
            }
        };
    }

    @OnClick({R.id.btn_back, R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_weibo, R.id.tv_cancel, R.id.tv_finish, R.id.iv_play_state})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_cancel:
                // For a recording, cancel still closes with the result code; for a screenshot it
                // just closes.
                if(mType == TYPE_RECORD){
                    shareDone();
                }else{
                    finish();
                }
                break;
            case R.id.tv_finish:
                shareDone();
                break;
            case R.id.iv_play_state:
                if (mVideoView == null) {
                    return;
                }
                // Pausing is allowed only when the player reports it can pause; otherwise a
                // message is shown.
                if (mVideoView.isPlaying()) {
                    if (mVideoView.canPause()) {
                        mVideoView.pause();
                        ivPlayState.setSelected(false);
                    } else {
                        showMsg("无法暂停");
                    }
                } else {
                    ivPlayState.setSelected(true);
                    mVideoView.start();
                    // Restarts the time loop, which onCompletion removes when playback ends.
                    mHandler.sendEmptyMessage(GET_VIDEO_PLAY_TIME_MSG);
                }
                break;
        }
    }

    private void share(SHARE_MEDIA shareMedia) {
        // A null platform shares nothing.
        if(shareMedia != null){
            ShareAction shareAction = new ShareAction(this).setPlatform(shareMedia)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            // Sets a cancellable loading dialog and the pending flag, so onResume
                            // can close the screen if the user comes back before a result callback
                            // arrives.
                            ToolUtils.showLoadingCanCancel(RecordShareActivity.this);
                            mSharing = true;
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            if(mType == TYPE_RECORD){
                                shareDone();
                            }else{
                                finish();
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            // After an error the screen stays open so the user can try another
                            // platform.
                            if(throwable != null)
                             ToastUtils.showShort(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToolUtils.cancelDialog2();
                            mSharing = false;
                            if(mType == TYPE_RECORD){
                                shareDone();
                            }else{
                                finish();
                            }
                        }
                    });
            // A recording is shared as a video from its path, and a screenshot as an image built
            // from the file.
            if(mType == TYPE_RECORD){
                shareAction.withMedia(new UMVideo(mFilePath)).share();
            }else{
                shareAction.withMedia(new UMImage(this, new File(mFilePath))).share();
            }
        }
    }

    private void shareDone(){
        setResult(RECORD_SHARE_RESULT_CODE);
        finish();
    }



    @Override
    public void onResume() {
        // Coming back to this activity while a share is still pending is handled like a finished
        // share: the dialog is dismissed and the screen closes the same way as in onResult.
        if(mSharing){
            ToolUtils.cancelDialog2();
            mSharing = false;
            if(mType == TYPE_RECORD){
                shareDone();
            }else{
                finish();
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing queued messages keeps the loop from touching views after the activity is gone.
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(mVideoView != null){
            // Suspends the video player and drops the reference.
            mVideoView.suspend();
            mVideoView = null;
        }
    }
}
