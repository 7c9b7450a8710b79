/*
 * One page of background music: the items, a total count and a flag that says whether this is the
 * last page.
 */
package com.nordelin.tjmy.bean.callback;

import com.nordelin.tjmy.mvp.model.entity.BackgroundMusicEntity;
import java.util.List;

/**
 * 背景音乐分页
 */
public class GetBgmsBean {
    private List<BackgroundMusicEntity> list;
    private long total;
    /**
     * The accessors drop the "is" prefix: isLastPage() reads this flag and setLastPage(boolean)
     * writes it.
     */
    private boolean isLastPage;

    public List<BackgroundMusicEntity> getList() {
        return list;
    }

    public void setList(List<BackgroundMusicEntity> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }
}
