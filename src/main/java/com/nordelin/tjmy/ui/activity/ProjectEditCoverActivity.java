/*
 * Shows a project's current cover, either an image or a video, and lets the user replace it with a
 * cropped photo or video from the album or camera. Startup reads the extras written by
 * startForResult and loads the image through GlideUtils. When a video URL is present, it gives the
 * URL to the VideoView and extracts a poster frame on an IO thread. Picks come back through
 * onActivityResult, which sorts the returned path by the MIME type guessed from its file name and
 * records it in the single resultIntent, so an image pick and a video pick can both end up in the
 * result. The frame subscription is cancelled in onDestroy.
 */
package com.nordelin.tjmy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.utils.GlideUtils;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 封面替换
 */
public class ProjectEditCoverActivity extends BaseActivity{
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.iv_play_state)
    ImageView ivPlayState;

    /**
     * Request code passed to GetPhotoActivity for both album and camera picks; onActivityResult
     * matches on it to recognise the reply.
     */
    public static final int EDIT_COVER_REQUEST_CODE = 69;
    /**
     * Result code set whenever an image or video path is accepted; the caller receives it together
     * with resultIntent.
     */
    public static final int EDIT_COVER_RESULT_CODE = 52;
    /**
     * Built once in initFragment and reused for every accepted pick, so the imgPath and videoPath
     * extras accumulate instead of replacing each other.
     */
    private Intent resultIntent;
    /**
     * Frame extraction in flight, held so onDestroy can cancel it.
     */
    private Subscription subscription;

    /**
     * Width and height are boxed Integers; a null one is stored as a null extra and read back as
     * -1 by getIntExtra in initFragment, which selects the unsized image load.
     */
    public static void startForResult(Activity context, String coverUrl, Integer width, Integer height, String coverVideoUrl, int requestCode){
        context.startActivityForResult(new Intent(context, ProjectEditCoverActivity.class)
                .putExtra("coverUrl", coverUrl)
                .putExtra("width", width)
                .putExtra("height", height)
                .putExtra("coverVideoUrl", coverVideoUrl)
                , requestCode);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_projecteditcover;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        resultIntent = new Intent();
        Log.e("test", "edit cover");
        Intent intent = getIntent();
        String coverUrl = intent.getStringExtra("coverUrl");
        String coverVideoUrl = intent.getStringExtra("coverVideoUrl");
        int width = intent.getIntExtra("width", -1);
        int height = intent.getIntExtra("height", -1);

        if(coverUrl != null){
            // Both sizes must be zero or more for the sized load: 640 by 360 loads at that size,
            // while a -1 in either one falls back to the plain load.
            if(width >= 0 && height >= 0){
                GlideUtils.loadImageViewSizeNoCache(getApplicationContext(), coverUrl, width, height, ivImage);
            }else {
                GlideUtils.loadImageViewNoCache(getApplicationContext(), coverUrl, ivImage);
            }
        }

        // Clears the selected state of the play icon when playback ends, since selected marks the
        // playing state throughout onClick and onPause.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlayState.setSelected(false);
            }
        });
        if(!TextUtils.isEmpty(coverVideoUrl)){
            // A failure here is only reported; frame extraction below still runs against the same
            // URL.
            try {
                videoView.setVideoURI(Uri.parse(coverVideoUrl));
                // The play icon becomes visible only once a video source has been set.
                ivPlayState.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
                showMsg(e.getMessage());
            }
           // setDataSource and getFrameAtTime block while reading the source, so they run on the
           // IO scheduler, and the bitmap is delivered on the main thread where the ImageView may
           // be touched.
           subscription = Single.create(new Single.OnSubscribe<Bitmap>() {
                @Override
                public void call(SingleSubscriber<? super Bitmap> singleSubscriber) {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    try {
                        // The overload taking a header map accepts remote URLs; the empty map adds
                        // no request headers.
                        mmr.setDataSource(coverVideoUrl, new HashMap<String, String>());
                        // getFrameAtTime with no time argument picks a representative frame; null
                        // means no frame could be decoded.
                        Bitmap bitmap = mmr.getFrameAtTime();
                        if(bitmap != null){
                            singleSubscriber.onSuccess(bitmap);
                        }else {
                            // Turning a null frame into an error routes it to the same handler,
                            // which shows the message fail to the user.
                            singleSubscriber.onError(new Exception("fail"));
                        }
                    } finally {
                        try {
                            mmr.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
       }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                   .subscribe((bitmap) -> ivVideoCover.setImageBitmap(bitmap),
                           (throwable) -> {
                               throwable.printStackTrace();
                               showMsg(throwable.getMessage());
                           });
        }
    }


    @OnClick({R.id.btn_back, R.id.iv_play_state, R.id.tv_album, R.id.tv_camera})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_play_state:
                // videoView is null once the binding's unbind has run, and the click is then
                // ignored.
                if(videoView == null)
                    return;
                // The play icon toggles. While playing, it pauses if the stream allows it.
                // Otherwise it starts playback and hides the poster frame, which reappears only
                // when a new video is picked.
                if(videoView.isPlaying()){
                    if(videoView.canPause()){
                        videoView.pause();
                        ivPlayState.setSelected(false);
                    }else {
                        showMsg("无法暂停");
                    }
                }else {
                    ivPlayState.setSelected(true);
                    ivVideoCover.setVisibility(View.GONE);
                    videoView.start();
                }
                break;
            case R.id.tv_album:
                //相册
                GetPhotoActivity.startForResult(this, 2, 1, EDIT_COVER_REQUEST_CODE);
                break;
            case R.id.tv_camera:
                //相机
                GetPhotoActivity.startForResult(this, 1, 1, EDIT_COVER_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only cropped results that carry data are handled; any other result code, such as a
        // cancelled pick, leaves the views and the pending result untouched.
        if(requestCode == EDIT_COVER_REQUEST_CODE){
            if(resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null){
                String path = data.getStringExtra("cropPath");
                if(!TextUtils.isEmpty(path)){
                    // The MIME type is guessed from the file name alone. A path ending in .jpg
                    // gives image/jpeg and takes the image branch, while a name with no known
                    // extension gives null and the pick is ignored.
                    FileNameMap fileNameMap = URLConnection.getFileNameMap();
                    String type = fileNameMap.getContentTypeFor(path);
                    if(type != null && type.startsWith("image")){
                        GlideUtils.loadImageView(getApplicationContext(), path, ivImage);
                        resultIntent.putExtra("imgPath", path);
                        setResult(EDIT_COVER_RESULT_CODE, resultIntent);
                    }else if(type != null && type.startsWith("video")){
                        // A picked video replaces the current source, resets the icon to the
                        // paused state and shows a poster loaded by Glide from the same local
                        // path.
                        videoView.setVideoPath(path);
                        ivPlayState.setVisibility(View.VISIBLE);
                        ivPlayState.setSelected(false);
                        ivVideoCover.setVisibility(View.VISIBLE);
                        GlideUtils.loadImageViewMemoryCache(getApplicationContext(), path, ivVideoCover);
                        resultIntent.putExtra("videoPath", path);
                        setResult(EDIT_COVER_RESULT_CODE, resultIntent);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Pausing when the screen leaves the foreground and clearing the icon keeps the two in
        // step; playback resumes only when the user taps play again.
        if(videoView.canPause())
            videoView.pause();
        ivPlayState.setSelected(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a late frame from being set on the ImageView of a destroyed screen.
        if(subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroy();
        // Suspending the VideoView releases its media player.
        if(videoView != null){
            videoView.suspend();
        }
    }
}
