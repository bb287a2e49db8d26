/*
 * Base for the SM list fragments. A subclass inflates its own layout into rootView and then calls
 * super.onCreateView, which runs initLifecycle, bindAdViews, bindViews, prepare and initData in
 * that order and returns rootView. SMLifeCycle receives the menu id, root view, adapter and this
 * fragment as its local-item provider.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.fragment.BaseSynchronizeFragment;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SMAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.qiaokao.lifecycle.LocalSMProvider;
import com.pelbelor.xxxx.aphone.qiaokao.lifecycle.SMLifeCycle;
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;

import java.util.List;

public abstract class SMBaseFragment extends BaseSynchronizeFragment implements LocalSMProvider {
    protected int menuId;
    protected SMAdapter adapter;
    private SMLifeCycle smLifeCycle;

    /**
     * Finds the ad banner views by id inside rootView, so the subclass layout must contain them.
     * Any id that is missing leaves the matching inherited field null.
     */
    private void bindAdViews() {
        adContainer = (RelativeLayout) rootView.findViewById(R.id.rl_ad);
        viewPager = (ScaleViewPager) rootView.findViewById(R.id.vp_ad);
        dotsContainer = (LinearLayout) rootView.findViewById(R.id.ll_points);
        touchOutsideView = (TouchOutsideLinearView) rootView.findViewById(R.id.linearWithViewPage);
    }

    @Override
    public int getLayoutId() {
        // No layout id is supplied here. Subclasses inflate their own layout in onCreateView
        // before calling super.
        return 0;
    }

    @Override
    public abstract void bindViews();

    @Override
    public abstract void initData();

    public void prepare() {
    }

    /**
     * menuId must already be set because the request is built from it. A fresh adapter is made
     * here before bindViews, so subclasses can configure it there.
     */
    protected void initLifecycle() {
        adapter = new SMAdapter();
        if (smLifeCycle != null) {
            // A removed observer gets no ON_DESTROY, so the old one is ended here: its EventBus
            // registration, its adapter's timer and its list observer.
            this.getLifecycle().removeObserver(smLifeCycle);
            smLifeCycle.onDestroy();
            smLifeCycle.viewModel.smItems.removeObservers(this);
        }
        smLifeCycle = new SMLifeCycle(this, rootView, new SMReq(menuId, 0), adapter, this);
        this.getLifecycle().addObserver(smLifeCycle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lifecycle runs first so the adapter exists for bindViews. The ad views are bound
        // before initData, which in the subclasses loads the ads.
        initLifecycle();
        bindAdViews();

        bindViews();

        prepare();

        initData();

        return rootView;
    }

    @Override
    public List<SMMultipleEntity> addLocalSM(List<SMMultipleEntity> data) {
        return data;
    }
}
