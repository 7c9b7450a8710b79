/*
 * Most methods forward their arguments unchanged to the Nordelin API and keep no state. The upload
 * wraps an audio file in a multipart part, and getMusicProjects builds its own parameter map for
 * the same my-projects search that ModelDetailModel uses.
 */
package com.nordelin.tjmy.mvp.model;

import com.nordelin.tjmy.base.BaseClient;
import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.bean.callback.BgmTagBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.SearchProjectsBean;
import com.nordelin.tjmy.bean.callback.TopBgmBean;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

/**
 * 背景音乐：曲库、标签、搜索与我的音乐
 */
public class MusicModel {

    public Observable<BaseNordelinResponse<List<BgmTagBean>>> getBgmTags() {
        return BaseClient.getNordelinApi().getBgmTags();
    }

    public Observable<BaseNordelinResponse<Map<String, List<TopBgmBean>>>> getTopBgms(String topN) {
        // topN is passed as a string, and the result maps string keys to lists of top tracks.
        return BaseClient.getNordelinApi().getTopBgms(topN);
    }

    public Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getRecommendedBgms(long rand, int pageNum, int pageSize) {
        // rand is forwarded unchanged for each page; the caller decides whether it stays the same
        // across pages.
        return BaseClient.getNordelinApi().getRecommendedBgms(rand, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> getBgmsByTag(String tag, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getBgmsByTag(tag, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<Pagelist<MusicBean>>> getMyMusics(String q, int pageNum, int pageSize) {
        return BaseClient.getNordelinApi().getMyMusics(q, pageNum, pageSize);
    }

    public Observable<BaseNordelinResponse<MusicBean>> uploadMyMusic(File file, String tags) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("audio/*"), file));
        return BaseClient.getNordelinApi().uploadMyMusic(part, tags);
    }

    public Observable<BaseNordelinResponse> updateMusicInfo(long uid, String name, String tags) {
        return BaseClient.getNordelinApi().updateMusicInfo(uid, name, tags);
    }

    public Observable<BaseNordelinResponse> deleteMyMusic(long uid) {
        return BaseClient.getNordelinApi().deleteMyMusic(uid);
    }

    /**
     * 使用这首音乐的我的作品
     */
    public Observable<BaseNordelinResponse<SearchProjectsBean>> getMusicProjects(long bgmUid, int pageNum, int pageSize) {
        // Builds the query map by hand: for example, bgmUid 42, page 1 and size 20 become the
        // strings 42, 1 and 20 in the map.
        HashMap<String, String> params = new HashMap<>();
        params.put("bgmUid", String.valueOf(bgmUid));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        return BaseClient.getNordelinApi().getMyProjects(params);
    }
}
