/*
 * Loads music library data through MusicModel: the tag list, the top tracks grouped by key, and
 * paged track lists for recommended or tag-filtered browsing. Each request runs on the IO
 * scheduler, is delivered on the Android main thread, and is kept in mSubscription. The view is
 * held only as BaseView and is cast when a reply arrives. A caller of getBgmTags or getTopBgms
 * must therefore pass a MusicLibraryContract.View, and a caller of the paged methods must pass a
 * MusicLibraryContract.ListView, or the cast throws. Both paged methods share the listener that
 * pageListener builds.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.callback.BgmTagBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.bean.callback.TopBgmBean;
import com.nordelin.tjmy.mvp.contract.MusicLibraryContract;
import com.nordelin.tjmy.mvp.model.MusicModel;
import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 曲库：标签、各标签热门音乐；列表页（推荐、标签、搜索）的 View 为 MusicLibraryContract.ListView
 */
public class MusicLibraryPresenter extends BasePrensenterImpl<BaseView> implements MusicLibraryContract.Presenter {
    /**
     * One MusicModel is created with the presenter and used by all four requests.
     */
    private MusicModel model = new MusicModel();

    public MusicLibraryPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void getBgmTags() {
        // Returns at once; the result arrives later through a view callback on the main thread.
        mSubscription.add(model.getBgmTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<List<BgmTagBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<List<BgmTagBean>> response) {
                        // Success means code 0 with non-null data. Any other reply becomes a
                        // Throwable carrying the server message and goes to getError, the same
                        // path a transport error takes through onError.
                        if (response.code == 0 && response.data != null) {
                            ((MusicLibraryContract.View) mView).getBgmTagsRet(response.data);
                        } else {
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getTopBgms(String topN) {
        // topN is forwarded unchanged as a string. The reply map, with its keys as the server
        // sends them, is handed to getTopBgmsRet whole.
        mSubscription.add(model.getTopBgms(topN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Map<String, List<TopBgmBean>>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Map<String, List<TopBgmBean>>> response) {
                        if (response.code == 0 && response.data != null) {
                            ((MusicLibraryContract.View) mView).getTopBgmsRet(response.data);
                        } else {
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void getRecommendedBgms(long rand, int pageNum, int pageSize) {
        // rand is forwarded with the page number and size. The reply goes through pageListener
        // exactly like getBgmsByTag, so both end in the same ListView callback.
        mSubscription.add(model.getRecommendedBgms(rand, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(pageListener(), mContext)));
    }

    @Override
    public void getBgmsByTag(String tag, int pageNum, int pageSize) {
        mSubscription.add(model.getBgmsByTag(tag, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(pageListener(), mContext)));
    }

    /**
     * Builds a fresh listener for each call. On code 0 with data, the view receives only two
     * fields of the Pagelist: its list and its isLastPage flag. A page reply whose isLastPage is
     * true reaches getBgmsRet as (list, true). Otherwise the server message, or the transport
     * error, goes to getError.
     */
    private NordelinNetListener<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>> pageListener() {
        return new NordelinNetListener<BaseNordelinResponse<Pagelist<BackgroundMusicEntity>>>() {
            @Override
            public void onNext(BaseNordelinResponse<Pagelist<BackgroundMusicEntity>> response) {
                if (response.code == 0 && response.data != null) {
                    ((MusicLibraryContract.ListView) mView).getBgmsRet(response.data.list, response.data.isLastPage);
                } else {
                    mView.getError(new Throwable(response.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.getError(e);
            }
        };
    }
}
