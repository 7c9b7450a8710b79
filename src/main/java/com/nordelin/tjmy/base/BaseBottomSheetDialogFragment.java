/*
 * Bottom-sheet dialog base with the same lifecycle as BaseFragment. onCreateView inflates the
 * subclass layout and binds its views. onActivityCreated creates or reuses the presenter, gives it
 * the activity and calls initDate. onDestroyView releases the bindings, and onDestroy cancels the
 * presenter's requests.
 */
package com.nordelin.tjmy.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 底部弹出的对话框 Fragment 基类：与 BaseFragment 相同，子类给出布局、Presenter，并在 initDate 中加载数据（此时视图已创建、绑定并装入对话框）。
 */
public abstract class BaseBottomSheetDialogFragment<T extends BasePresenter> extends BottomSheetDialogFragment {
    public T presenter;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract T setPresenter();

    public abstract void initDate();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear bound fields that would otherwise hold
        // the old view.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 对话框在 super.onActivityCreated 中装入视图，此后视图才有布局参数，子类的 initDate 可以调整它
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 视图重建（如 ViewPager 中的页）时沿用已有的 Presenter
        if (presenter == null)
            presenter = setPresenter();
        // setPresenter may return null for sheets without requests; initDate still runs in that
        // case.
        if (presenter != null)
            presenter.getContext(getActivity());
        initDate();
    }

    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done in onDestroy rather than onDestroyView, so requests survive a view rebuild and end
        // only when the fragment itself goes.
        if (presenter != null)
            presenter.unsubScribe();
    }
}
