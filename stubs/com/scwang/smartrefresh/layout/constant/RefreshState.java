/*
 * Part of the SmartRefreshLayout 1.x stand-in (com.scwang.smartrefresh, not served): the state that
 * SmartRefreshLayout.getState() reports, in the order of the layout's own states.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, Refreshing, Loading
}
