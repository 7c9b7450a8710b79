/*
 * Reuses the factory list contract's View and Presenter unchanged and adds no methods of its own.
 */
package com.nordelin.tjmy.mvp.contract;

/**
 * 我的作品：与源头工厂列表同样的作品操作
 */
public interface MineWorksContract {
    interface View extends FactoryListContract.View {
    }

    interface Presenter extends FactoryListContract.Presenter {
    }
}
