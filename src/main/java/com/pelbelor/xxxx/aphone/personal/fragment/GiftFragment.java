/*
 * Shows the received gifts of the user whose uid arrives through the fragment arguments, laid out
 * as a three-column grid. newInstance stores the uid in a Bundle and onCreate reads it back.
 * onCreateView injects the views and then calls initComponentValue, which builds the grid, the
 * adapter and the retry handler before it sends request 166 with that uid. onSuccess rebuilds the
 * gifts list that the adapter was given, with one cell for each unit of each gift. Failures and
 * empty results are handed to the loading view instead.
 */
package com.pelbelor.xxxx.aphone.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.GiftGirdAdapter;
import com.pelbelor.xxxx.aphone.english.entity.mclass.MyGiftEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestTask;
import zhl.common.utils.DensityUtils;

/**
 * 礼品列表
 */
public class GiftFragment extends BaseFragment implements RequestCallback {

    /**
     * Bundle key shared by newInstance, which writes the uid, and onCreate, which reads it.
     */
    private final static String UID_KEY = "UID";

    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent with request 166.
     */
    private long uid;
    /**
     * Created in initComponentValue and passed to the adapter; onSuccess clears and refills this
     * same instance rather than assigning a new list.
     */
    private List<MyGiftEntity> gifts;
    private GiftGirdAdapter adapter;
    /**
     * Saved in onAttach and used later for the layout manager, the dp-to-pixel conversion and the
     * adapter.
     */
    private Context context;

    @ViewInject(R.id.recyclerView)
    RecyclerView recyclerView;

    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;


    public static GiftFragment newInstance(long uid) {
        GiftFragment mainFragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putLong(UID_KEY, uid);
        mainFragment.setArguments(args);
        return mainFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            uid = getArguments().getLong(UID_KEY);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift, container, false);
        // Injection must come before initComponentValue, which uses recyclerView and loadingView.
        ViewUtils.inject(this, view);
        initComponentEvent();
        initComponentValue();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFailure(RequestTask request, String message) {
        loadingView.showError(message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(RequestTask r, AbsResult result) {
        // Unchecked cast: the result of request 166 is taken to be a list of gift entities.
        List<MyGiftEntity> resultData = (List<MyGiftEntity>) result.getT();
        if (resultData != null && resultData.size() > 0) {
            loadingView.hideAll();
            // Clearing first means a second success, for example after a retry, replaces the cells
            // instead of adding duplicates.
            gifts.clear();
            // one grid cell per received gift
            for (int i = 0; i < resultData.size(); i++) {
                MyGiftEntity entity = resultData.get(i);
                // An entity with number 3 is added three times as the same object, giving three
                // cells; a number of 0 or less adds none.
                for (int j = 0; j < entity.number; j++) {
                    gifts.add(entity);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Reached when the result is null or has no entries.
            loadingView.showEmptyList(resultData, "还没有收到礼物");
        }
    }


    @Override
    public void initComponentValue() {
        super.initComponentValue();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // A 1 dp gap is converted to pixels, and the 3 matches the grid's span count.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(context, 1.0F), 3));
        // onSuccess depends on this list and the adapter existing, so they are set up before the
        // first request is sent below.
        gifts = new ArrayList<>();
        adapter = new GiftGirdAdapter(context, gifts);
        recyclerView.setAdapter(adapter);


        // On retry the loading text is shown again and the same request is repeated with the same
        // uid.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载，请稍候...");
                execute(RequestFactory.getRequest(166, uid), GiftFragment.this);
            }
        });
        loadingView.showLoadingWithText("正在加载，请稍候...");
        execute(RequestFactory.getRequest(166, uid), this);
    }
}
