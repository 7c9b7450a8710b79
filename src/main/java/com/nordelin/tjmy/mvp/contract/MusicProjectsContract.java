/*
 * Inherits everything from the liked-projects contract and adds no methods, so both pages share
 * one View and Presenter shape.
 */
package com.nordelin.tjmy.mvp.contract;

/**
 * 使用某首音乐的作品：与我点赞的作品同样分页取作品
 */
public interface MusicProjectsContract {
    interface View extends MineLikedProjectsContract.View {
    }

    interface Presenter extends MineLikedProjectsContract.Presenter {
    }
}
