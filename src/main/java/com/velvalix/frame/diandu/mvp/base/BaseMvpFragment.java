/*
 * Adds a presenter to BaseFragment: it is created after the base onCreate, attached to this
 * fragment and to its host activity, and detached before the base teardown runs.
 */
package com.velvalix.frame.diandu.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import presenter.BasePresenter;

public abstract class BaseMvpFragment<M, V, P extends BasePresenter<M, V>> extends BaseFragment {
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the activity passed to attachActivity is assigned
        // there.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachActivity(activity);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    public abstract P createPresenter();
}
