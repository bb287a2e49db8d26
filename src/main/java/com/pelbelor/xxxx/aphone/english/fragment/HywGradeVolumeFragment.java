/*
 * Lists the grade and volume entries passed in as arguments and highlights the one that matches
 * the user's last book. newInstance stores both values in a Bundle as Serializable. onCreateView
 * inflates the layout, then initView reads the values back, builds the adapter and scrolls to the
 * match. Finding a match also posts a GradeVolumeSelectedEvent on the default EventBus.
 * Subscribers therefore learn the initial selection whenever the view is created.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.HywGradeVolumeAdapter;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

import events.GradeVolumeSelectedEvent;

import zhl.common.base.BaseFragment;

public class HywGradeVolumeFragment extends BaseFragment {

    /**
     * These keys link what newInstance writes to what initView reads, so both must stay identical.
     */
    private static final String GRADE_VOLUME_KEY = "grade_volume";
    private static final String LAST_BOOK_KEY = "last_book";
    private RecyclerView recyclerView;
    private HywGradeVolumeAdapter adapter;
    private List<HywGradeVolumeEntity> gradeVolumes;
    private NewUserBookInfoEntity lastBook;

    /**
     * An entry matches only if both grade_id and volume equal lastBook's. The loop breaks at the
     * first match, so each call posts at most one event. It returns -1 and posts nothing when the
     * list is null or empty, lastBook is null, or nothing matches. For example, entries (3,1) and
     * (3,2) with a last book of grade 3, volume 2 give 1.
     */
    private int findCurrentPosition() {
        int selectedItem = -1;
        if (gradeVolumes == null || gradeVolumes.isEmpty()) {
            return selectedItem;
        }
        for (int i = 0; i < gradeVolumes.size(); i++) {
            HywGradeVolumeEntity gradeVolumeEntity = gradeVolumes.get(i);
            if (lastBook != null && gradeVolumeEntity.grade_id == lastBook.grade_id && gradeVolumeEntity.volume == lastBook.volume) {
                selectedItem = i;
                EventBus.getDefault().post(new GradeVolumeSelectedEvent(selectedItem));
                break;
            }
        }
        return selectedItem;
    }

    public static HywGradeVolumeFragment newInstance(List<HywGradeVolumeEntity> gradeVolumes, NewUserBookInfoEntity lastBook) {
        HywGradeVolumeFragment hywGradeVolumeFragment = new HywGradeVolumeFragment();
        Bundle bundle = new Bundle();
        // The cast needs the list passed in to be Serializable, such as an ArrayList. Any other
        // list type throws ClassCastException here.
        bundle.putSerializable(GRADE_VOLUME_KEY, (Serializable) gradeVolumes);
        bundle.putSerializable(LAST_BOOK_KEY, lastBook);
        hywGradeVolumeFragment.setArguments(bundle);
        return hywGradeVolumeFragment;
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        // If the arguments are missing, the fields stay null. The adapter then gets a null list
        // and findCurrentPosition returns -1.
        if (getArguments() != null && getArguments().getSerializable(GRADE_VOLUME_KEY) != null) {
            gradeVolumes = (List<HywGradeVolumeEntity>) getArguments().getSerializable(GRADE_VOLUME_KEY);
        }
        if (getArguments() != null && getArguments().getSerializable(LAST_BOOK_KEY) != null) {
            lastBook = (NewUserBookInfoEntity) getArguments().getSerializable(LAST_BOOK_KEY);
        }
        adapter = new HywGradeVolumeAdapter(gradeVolumes);
        // This runs after both arguments are read, because findCurrentPosition depends on
        // gradeVolumes and lastBook.
        adapter.setSelectedPosition(findCurrentPosition());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.scrollToPositionWithOffset(adapter.getSelectedPosition(), 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_book_list_fragment, container, false);
        initView(rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }
}
