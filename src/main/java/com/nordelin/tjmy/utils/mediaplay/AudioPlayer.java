/*
 * Keeps one looping media player for the whole app and switches it between URLs. play resets the
 * shared ManagedMediaPlayer and feeds it either the cached local path from HttpProxyCacheUtil or
 * the remote URL. It then prepares asynchronously, and the prepared listener starts playback
 * unless pause arrived first. pause, resume and stop pick their action from the player's tracked
 * Status. During preparation Status stays INITIALIZED, so mPrepared and mPauseWhenPrepared carry
 * the state until the prepared callback fires. release drops the player, and the next play builds
 * a new one.
 */
package com.nordelin.tjmy.utils.mediaplay;

import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

/**
 * 全局唯一的背景音乐播放器：play 切换到新地址并循环播放，pause、resume、stop、release 控制当前音乐
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    /**
     * Created eagerly when the class loads; every caller shares this one player.
     */
    private static final AudioPlayer sInstance = new AudioPlayer();
    private ManagedMediaPlayer mPlayer;
    private String mUrl;
    /**
     * 准备期间被暂停时，准备好后不自动开始
     */
    private boolean mPauseWhenPrepared;
    /**
     * 当前地址是否已准备完成
     */
    private boolean mPrepared;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void play(String url) {
        play(url, true);
    }

    /**
     * @param useCache true 时优先播放本地缓存的文件
     */
    public void play(String url, boolean useCache) {
        // An empty or null URL stops whatever is playing instead of reaching setDataSource.
        if (TextUtils.isEmpty(url)) {
            stop();
            return;
        }
        // The player and its listeners are built once and reused across URLs; after release they
        // are rebuilt here.
        if (mPlayer == null) {
            mPlayer = new ManagedMediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setLooping(true);
            mPlayer.setOnPreparedListener(mp -> {
                mPrepared = true;
                if (!mPauseWhenPrepared && mPlayer != null)
                    mPlayer.start();
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "play error " + what + "," + extra + ": " + mUrl);
                if (mPlayer != null)
                    mPlayer.setError();
                return true;
            });
        }
        mUrl = url;
        mPauseWhenPrepared = false;
        mPrepared = false;
        try {
            // reset returns the player to IDLE from any state so setDataSource is allowed next;
            // looping is set again afterwards.
            mPlayer.reset();
            mPlayer.setLooping(true);
            mPlayer.setDataSource(useCache ? HttpProxyCacheUtil.getProxyUrl(url) : url);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play " + url, e);
            mPlayer.setError();
        }
    }

    public void pause() {
        if (mPlayer == null) return;
        if (mPlayer.getStatus() == ManagedMediaPlayer.Status.STARTED) {
            mPlayer.pause();
        } else if (mPlayer.getStatus() == ManagedMediaPlayer.Status.INITIALIZED) {
            mPauseWhenPrepared = true;
        }
    }

    public void resume() {
        if (mPlayer == null) return;
        if (mPlayer.getStatus() == ManagedMediaPlayer.Status.PAUSED) {
            mPlayer.start();
        } else if (mPlayer.getStatus() == ManagedMediaPlayer.Status.INITIALIZED) {
            mPauseWhenPrepared = false;
            if (mPrepared)
                mPlayer.start();
        }
    }

    public void stop() {
        if (mPlayer == null) return;
        ManagedMediaPlayer.Status status = mPlayer.getStatus();
        if (status == ManagedMediaPlayer.Status.STARTED || status == ManagedMediaPlayer.Status.PAUSED
                || status == ManagedMediaPlayer.Status.COMPLETED) {
            mPlayer.stop();
        } else {
            mPlayer.reset();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mUrl = null;
    }

    /**
     * 没有播放器时为 IDLE
     */
    public ManagedMediaPlayer.Status getStatus() {
        return mPlayer == null ? ManagedMediaPlayer.Status.IDLE : mPlayer.getStatus();
    }

    public String getUrl() {
        return mUrl;
    }
}
