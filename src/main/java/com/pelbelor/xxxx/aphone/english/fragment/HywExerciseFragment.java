/*
 * Shows a vertical list of exercises for one grade and volume, and preselects the exercise whose
 * type matches the user's last book. onCreateView inflates the layout and looks up the
 * RecyclerView. showExercises then builds a new adapter on each call, so it needs recyclerView to
 * be set already. findExercisePosition supplies the selected index, and the layout manager scrolls
 * that index to the top.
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
import com.pelbelor.xxxx.aphone.english.adapter.HywExerciseAdapter;
import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;

import java.util.List;

import zhl.common.base.BaseFragment;

public class HywExerciseFragment extends BaseFragment {

    private static final String HYW_EDITION_KEY = "hyw_edition";
    private RecyclerView recyclerView;
    private HywExerciseAdapter adapter;

    /**
     * Returns the index of the first exercise whose exercise_type equals lastBook's. It returns -1
     * for a null or empty list, a null lastBook, or no match. For example, types [1, 3, 3] with a
     * last type of 3 give 1.
     */
    private int findExercisePosition(List<HywBookExerciseEntity.ExerciseInfo> exercise_list, NewUserBookInfoEntity lastBook) {
        int selectedItem = -1;
        if (exercise_list == null || exercise_list.isEmpty()) {
            return selectedItem;
        }
        for (int i = 0; i < exercise_list.size(); i++) {
            HywBookExerciseEntity.ExerciseInfo exerciseInfo = exercise_list.get(i);
            if (lastBook != null && exerciseInfo.exercise_type == lastBook.exercise_type) {
                selectedItem = i;
                break;
            }
        }
        return selectedItem;
    }

    public static HywExerciseFragment newInstance() {
        return new HywExerciseFragment();
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
    }

    /**
     * book_exercise_list must be non-null because its exercise_list is read directly. Each call
     * replaces the previous adapter and layout manager.
     */
    public void showExercises(HywGradeVolumeEntity gradeVolumeEntity, HywBookExerciseEntity book_exercise_list, NewUserBookInfoEntity lastBook) {
        adapter = new HywExerciseAdapter(gradeVolumeEntity, book_exercise_list);
        adapter.setSelectedPosition(findExercisePosition(book_exercise_list.exercise_list, lastBook));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The index is read back from the adapter so the scroll uses the same position the adapter
        // highlights. Offset 0 puts that item at the top edge.
        manager.scrollToPositionWithOffset(adapter.getSelectedPosition(), 0);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_book_list_fragment, container, false);
        initView(rootView);
        return rootView;
    }
}
