package com.nordelin.tjmy.mvp.contract;

import com.nordelin.tjmy.base.BasePresenter;
import com.nordelin.tjmy.base.BaseView;
import com.nordelin.tjmy.bean.callback.ProjectShowBean;

import java.util.List;

/**
 * 使用某首音乐的作品
 */
public interface MusicProjectsContract {
    interface View extends BaseView {
        void setProjects(List<ProjectShowBean> data, boolean isEnd);
    }

    interface Presenter extends BasePresenter {
        void getProjects(long bgmUid, int pageNum, int pageSize);
    }
}
