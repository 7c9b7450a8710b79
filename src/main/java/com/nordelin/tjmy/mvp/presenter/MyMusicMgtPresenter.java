/*
 * Drives the user's own music list: paged keyword search, uploading a local file, renaming or
 * retagging a track, and deleting one. Every request goes through one MusicModel on the IO
 * scheduler and reports on the main thread. A non-zero code becomes a Throwable with the server
 * message, passed to getError. The edit and delete calls carry a list position alongside the
 * server uid, and only the uid goes to the server.
 */
package com.nordelin.tjmy.mvp.presenter;

import com.nordelin.tjmy.base.BaseNordelinResponse;
import com.nordelin.tjmy.base.BasePrensenterImpl;
import com.nordelin.tjmy.base.NordelinNetListener;
import com.nordelin.tjmy.base.NordelinSubscriber;
import com.nordelin.tjmy.bean.MusicBean;
import com.nordelin.tjmy.bean.callback.Pagelist;
import com.nordelin.tjmy.mvp.contract.MyMusicMgtContract;
import com.nordelin.tjmy.mvp.model.MusicModel;
import com.nordelin.tjmy.utils.ToolUtils;
import java.io.File;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的音乐：列表、上传、改名与删除
 */
public class MyMusicMgtPresenter extends BasePrensenterImpl<MyMusicMgtContract.View> implements MyMusicMgtContract.Presenter {
    /**
     * Shared by all four requests.
     */
    private MusicModel model = new MusicModel();

    public MyMusicMgtPresenter(MyMusicMgtContract.View view) {
        super(view);
    }

    @Override
    public void getMyMusics(String keyword, int pageNum, int pageSize) {
        // keyword is forwarded as given to filter the list, along with the page number and size.
        mSubscription.add(model.getMyMusics(keyword, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<Pagelist<MusicBean>>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<Pagelist<MusicBean>> response) {
                        // A code 0 reply with null data produces no callback at all, neither a
                        // result nor an error.
                        if (response.code == 0) {
                            if (response.data != null)
                                mView.getMyMusicsRet(response.data.list, response.data.isLastPage);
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
    public void uploadMyMusic(File file) {
        // The second model argument is passed as null here.
        mSubscription.add(model.uploadMyMusic(file, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse<MusicBean>>() {
                    @Override
                    public void onNext(BaseNordelinResponse<MusicBean> response) {
                        // cancelDialog2 runs on success, on server failure and on transport error
                        // alike, before the view is told the outcome.
                        ToolUtils.cancelDialog2();
                        if (response.code == 0) {
                            mView.uploadMyMusicRet();
                        } else {
                            mView.getError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolUtils.cancelDialog2();
                        mView.getError(e);
                    }
                }, mContext)));
    }

    @Override
    public void updateMusicInfo(int position, long uid, String newName, String tags) {
        // position is never sent. The listener captures it and returns it with newName on code 0;
        // renaming the row at position 2 yields updateMusicInfoRet(2, newName). tags is sent but
        // not echoed back.
        mSubscription.add(model.updateMusicInfo(uid, newName, tags)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            mView.updateMusicInfoRet(position, newName);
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
    public void deleteMyMusic(int position, long uid) {
        // Only uid goes to the server; the captured position comes back in deleteMyMusicRet on
        // code 0.
        mSubscription.add(model.deleteMyMusic(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NordelinSubscriber<>(new NordelinNetListener<BaseNordelinResponse>() {
                    @Override
                    public void onNext(BaseNordelinResponse response) {
                        if (response.code == 0) {
                            mView.deleteMyMusicRet(position);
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

}
