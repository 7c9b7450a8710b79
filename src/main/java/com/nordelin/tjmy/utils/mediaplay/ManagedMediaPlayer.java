/*
 * Subclasses MediaPlayer so that each state-changing call records a Status after the base call
 * returns, letting AudioPlayer query state that MediaPlayer itself does not expose. If the base
 * call throws, the recorded Status is left unchanged. Completion is routed through this class, so
 * COMPLETED is recorded before any caller listener runs.
 */
package com.nordelin.tjmy.utils.mediaplay;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 记录自身状态的 MediaPlayer，调用方按 getStatus 决定暂停、继续或重新播放
 */
public class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    public enum Status {
        /**
         * There is no prepared state: after prepareAsync the Status stays INITIALIZED until start.
         */
        IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR
    }

    private Status mStatus = Status.IDLE;
    private OnCompletionListener mOnCompletionListener;

    public ManagedMediaPlayer() {
        // Registers on the base class directly, because the overridden setOnCompletionListener
        // only stores the caller's listener.
        super.setOnCompletionListener(this);
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * 出错时由 AudioPlayer 标记
     */
    void setError() {
        mStatus = Status.ERROR;
    }

    @Override
    public void reset() {
        super.reset();
        mStatus = Status.IDLE;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        super.setDataSource(path);
        mStatus = Status.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        mStatus = Status.STARTED;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        mStatus = Status.PAUSED;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        mStatus = Status.STOPPED;
    }

    @Override
    public void release() {
        super.release();
        mStatus = Status.IDLE;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mStatus = Status.COMPLETED;
        if (mOnCompletionListener != null)
            mOnCompletionListener.onCompletion(mp);
    }
}
