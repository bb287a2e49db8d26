/*
 * Shows one page of emotions as a grid and reports the tapped entry to a listener. newInstance
 * stores the list in the arguments under "emotion". onCreateView inflates the layout and finds the
 * RecyclerView, and then onActivityCreated builds the adapter from that list. A tap looks up the
 * entry by its position and passes it to the EmotionCallback set through setListener.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.EmotionAdater;
import com.pelbelor.xxxx.aphone.entity.EmotionEntity;
import com.pelbelor.xxxx.aphone.ui.EmotionCallback;

import java.util.ArrayList;

public class EmotionFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Not kept in the saved state; while it is null, taps are ignored.
     */
    private EmotionCallback listener;

    private void initRecycleView() {
        // Seven columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Needs arguments holding the list under "emotion", as newInstance puts them; the key here
        // must match the one used there.
        ArrayList<EmotionEntity> emotionList = getArguments().getParcelableArrayList("emotion");
        EmotionAdater emotionAdater = new EmotionAdater(R.layout.emotion_fragment_item, emotionList);
        emotionAdater.setOnItemClickListener((adapter, view, position) -> {onItemClick(adapter, view, position);});
        recyclerView.setAdapter(emotionAdater);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // Casts the adapter to EmotionAdater to get the typed entry at the tapped position.
            EmotionEntity emotionCode = ((EmotionAdater) adapter).getItem(position);
            listener.onEmotionSelected(emotionCode);
        }
    }

    /**
     * 静态工厂方法，传入列表
     *
     * @param emotionList 含有emotionEntity的ArrayList
     * @return 新的EmotionFragment对象
     */
    public static EmotionFragment newInstance(ArrayList<EmotionEntity> emotionList) {
        EmotionFragment emotionFragment = new EmotionFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("emotion", emotionList);
        emotionFragment.setArguments(args);
        return emotionFragment;
    }

    /**
     * 设置表情选中监听器
     *
     * @param listener 表情点击回调
     */
    public EmotionFragment setListener(EmotionCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so recyclerView is already found when the adapter is set.
        initRecycleView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.emotion_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recycleView);
        return rootView;
    }



}
