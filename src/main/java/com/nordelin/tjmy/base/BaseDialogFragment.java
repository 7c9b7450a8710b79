/*
 * Dialog base following BaseFragment's lifecycle. The subclass layout is inflated and bound in
 * onCreateView. In onViewCreated the presenter is created or reused and given the activity before
 * initDate runs. Bindings are released in onDestroyView and requests are cancelled in onDestroy.
 * Unlike BaseFragment, the activity is not handed to the presenter again on resume.
 */
package com.nordelin.tjmy.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 对话框 Fragment 基类：与 BaseFragment 相同，子类给出布局、Presenter，并在 initDate 中加载数据（此时视图已创建并绑定）。
 */
public abstract class BaseDialogFragment<T extends BasePresenter> extends DialogFragment {
    public T presenter;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract T setPresenter();

    public abstract void initDate();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can unbind fields still pointing at the destroyed view.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 视图重建（如 ViewPager 中的页）时沿用已有的 Presenter
        if (presenter == null)
            presenter = setPresenter();
        if (presenter != null)
            presenter.getContext(getActivity());
        initDate();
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
        // Cancelled only when the fragment is destroyed, so a rebuilt view keeps the same
        // presenter and its requests.
        if (presenter != null)
            presenter.unsubScribe();
    }
}
