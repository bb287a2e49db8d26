/*
 * Drives a RecyclerView of modules from SMViewModel as a lifecycle observer. On create it attaches
 * the adapter, observes the view model's smItems, asks for modules with the SMReq, and subscribes
 * to EventBus. On destroy it unsubscribes and calls the adapter's cancelTimer. Each delivered list
 * passes through the optional LocalSMProvider, is sorted by weight from high to low and replaces
 * the adapter data. An ActionEvent, or a pending refresh flag seen on resume, triggers a reload,
 * while live events update rows in place.
 */
package com.pelbelor.xxxx.aphone.qiaokao.lifecycle;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SMAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.SMViewModel;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import events.ActionEvent;

import events.LiveRefreshEvent;
import events.LiveTimeEvent;

/**
 * 巧考首页方案LifeCycle
 * */

public final class SMLifeCycle  implements LifecycleObserver {
    /**
     * Obtained through ViewModelProviders, so it is the same instance anything else gets when
     * asking this activity or fragment for SMViewModel.
     */
    public SMViewModel viewModel;
    private SMAdapter adapter;
    private SMReq request;
    private RecyclerView recyclerView;
    /**
     * The activity or fragment whose lifecycle scopes the smItems observer.
     */
    private LifecycleOwner owner;
    private Context context;

    /**
     * May be null, in which case the remote list is shown as delivered.
     */
    private LocalSMProvider localProvider;

    /**
     * Activity variant: builds its own SMAdapter and finds rv_sm in the activity layout. The
     * annotated lifecycle methods run only after this object is added as an observer to a
     * Lifecycle, which neither constructor does.
     */
    public SMLifeCycle(FragmentActivity activity, SMReq request, LocalSMProvider provider) {
        context = activity;
        this.localProvider = provider;
        recyclerView = activity.findViewById(R.id.rv_sm);
        adapter = new SMAdapter();
        adapter.setRequest(request);
        viewModel = ViewModelProviders.of(activity).get(SMViewModel.class);
        this.request = request;
        owner = activity;
    }

    /**
     * Fragment variant: uses the adapter the caller supplies and finds rv_sm inside the given view
     * rather than in an activity.
     */
    public SMLifeCycle(Fragment fragment, View v, SMReq req, SMAdapter adapter, LocalSMProvider provider) {
        localProvider = provider;
        viewModel = ViewModelProviders.of(fragment).get(SMViewModel.class);
        this.adapter = adapter;
        this.adapter.setRequest(req);
        recyclerView = v.findViewById(R.id.rv_sm);
        context = fragment.getContext();
        request = req;
        owner = fragment;
    }


    private void loadData(){
        viewModel.loadModules(request);
    }

    /**
     * Replaces the adapter contents each time smItems emits while the owner is active.
     */
    private void observeData(){
        viewModel.smItems.observe(owner, new Observer<List<SMMultipleEntity>>() {
            @Override
            public void onChanged(List<SMMultipleEntity> smMultipleEntities) {
                if(localProvider != null){
                    // The provider's return value replaces the remote list, so it can add, drop or
                    // reorder entries before sorting.
                    smMultipleEntities = localProvider.addLocalSM(smMultipleEntities);
                }
                // An empty result clears the shown rows and sets the empty layout without calling
                // setNewData.
                if(smMultipleEntities.size() != 0){
                    adapter.setNewData(sortByWeight(smMultipleEntities));
                }else {
                    adapter.getData().clear();
                    adapter.setEmptyView(R.layout.empty_layout,recyclerView);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 排序
     * */
    private List<SMMultipleEntity> sortByWeight(List<SMMultipleEntity> list) {
        // Null and one-element lists come back unchanged; the observer never passes an empty list
        // here.
        if (list == null || list.size() < 2) {
            return list;
        }
        //由大到小排序
        Collections.sort(list, new Comparator<SMMultipleEntity>() {
            @Override
            public int compare(SMMultipleEntity o1, SMMultipleEntity o2) {
                // Descending weight: weights 3, 10, 7 sort to 10, 7, 3. Collections.sort is
                // stable, so equal weights keep their incoming order. The list is sorted in place
                // and the same instance is returned.
                return o2.moduleInfo.weight - o1.moduleInfo.weight;
            }
        });
        return list;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate (){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The observer is attached before the first load request. EventBus registration comes
        // last, so no event handler can run before the adapter and observer are set up.
        observeData();
        loadData();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        // Pairs with the registration in onCreate so this object stops receiving events once the
        // owner is destroyed.
        EventBus.getDefault().unregister(this);
        if(adapter != null){
            adapter.cancelTimer();
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread; any ActionEvent
     * reloads the modules with the current request.
     */
    public void onEventMainThread(ActionEvent event){
        loadData();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        // The flag is cleared before loading, so one refresh request yields exactly one reload on
        // the next resume.
        if(request.refresh){
            request.refresh = false;
            loadData();
        }
    }

    public void onEventMainThread(LiveRefreshEvent liveRefreshEvent){
        if(liveRefreshEvent != null && adapter != null){
            // Clears any pending refresh so the next resume does not reload, and hands the live id
            // to the adapter's increaseWatchCount instead.
            request.refresh = false;
            adapter.increaseWatchCount(liveRefreshEvent.liveId);
        }
    }

    public void onEventMainThread(LiveTimeEvent liveTimeEvent){
        if(liveTimeEvent != null){
            // Rebinds only rows whose moduleInfo.dynamic_type is 11, with one notifyItemChanged
            // per match; null items or null moduleInfo are skipped.
            List<SMMultipleEntity> list = adapter.getData();
            for (int i = 0 ; i < list.size() ; i ++){
                SMMultipleEntity item = list.get(i);
                if(item != null && item.moduleInfo != null && item.moduleInfo.dynamic_type == 11){
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }



}
