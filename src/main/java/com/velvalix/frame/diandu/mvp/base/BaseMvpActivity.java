/*
 * Adds a presenter to BaseActivity: createPresenter builds it, it is attached to this activity as
 * both view and activity before the base setup runs, and it is detached after the base teardown.
 */
package com.velvalix.frame.diandu.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import presenter.BasePresenter;

public abstract class BaseMvpActivity<M, V, P extends BasePresenter<M, V>> extends BaseActivity {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, because
        // BaseActivity.onCreate calls initViewsContent, initListeners and loadData, which may use
        // it.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachActivity(this);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    public abstract P createPresenter();
}
