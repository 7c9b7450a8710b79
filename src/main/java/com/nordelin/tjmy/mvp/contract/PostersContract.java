/*
 * Drives the poster page: categories, paged posters per category, and posters with a mini-program
 * code or an H5 QR code. The mini and H5 requests come back as a URL string. getCurH5Poster comes
 * back as raw QR code bytes.
 */
package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.PosterBean;
import com.nordelin.tjmy.bean.callback.PosterCategoryBean;

import java.util.List;

/**
 * 海报：分类、分类下的海报、带小程序码或H5二维码的海报
 */
public interface PostersContract {
    interface View extends BaseView {
        void getPosterCategoriesRet(List<PosterCategoryBean> categories);
        /**
         * end true marks the last page of posters.
         */
        void getPostersByCategoryRet(List<PosterBean> posters, boolean end);
        void getMiniPosterRet(String url);
        void getH5PosterRet(String url);
        void getCurH5PosterRet(byte[] qrCode);
    }

    interface Presenter extends BasePresenter {
        void getPosterCategories();
        void getPostersByCategory(long categoryId, String q, int pageNum, int pageSize);
        /**
         * Only the mini-program variant takes appId; the H5 variants drop it.
         */
        void getMiniPoster(long uid, String type, String appId, String path, long posterId);
        void getH5Poster(long uid, String type, String path, long posterId);
        void getCurH5Poster(String path, long posterId);
    }
}
