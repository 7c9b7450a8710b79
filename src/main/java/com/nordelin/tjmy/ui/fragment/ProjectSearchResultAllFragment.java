/*
 * Project search result page that takes its keyword and remote location from the latest
 * ProjectSearchEvent on EventBus and runs ProjectPageFragment's paged search with them.
 */
package com.nordelin.tjmy.ui.fragment;

import com.nordelin.tjmy.event.ProjectSearchEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 搜索结果：全部作品
 */
public class ProjectSearchResultAllFragment extends ProjectPageFragment {
    /**
     * Last event received; until the first one arrives it is null, and putParams then adds no
     * filter.
     */
    protected ProjectSearchEvent mEvent;

    @Override
    protected void startSearching() {
        // No search is started here directly; doSearch runs only from onSearchEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        if (mEvent != null) {
            putIfNotEmpty(params, "keyword", mEvent.getKeyword());
            putIfNotEmpty(params, "remoteLngLat", mEvent.getRemoteLngLat());
        }
    }

    /**
     * 搜索条件由宿主以粘滞事件发出，注册时即收到最近一次
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSearchEvent(ProjectSearchEvent event) {
        mEvent = event;
        doSearch();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in startSearching; without it, events could still reach
        // this fragment after its views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
