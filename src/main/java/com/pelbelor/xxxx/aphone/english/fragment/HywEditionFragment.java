/*
 * Lists textbook editions for one grade and volume and marks the user's current book. setData
 * stores the book and sends request 609 only when the grade or volume changes. The response is
 * used only if it belongs to the latest request; it builds HywEditionAdapter, preselects the
 * matching edition and scrolls to it. Finding that match also posts an ExerciseSelectedEvent.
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
import com.pelbelor.xxxx.aphone.english.adapter.HywEditionAdapter;
import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;
import com.pelbelor.xxxx.aphone.entity.HywGradeVolumeEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.ExerciseSelectedEvent;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class HywEditionFragment extends BaseFragment implements RequestCallback {

    private static final String PAGE_TAG = "hyw_edition";
    private RecyclerView recyclerView;
    private HywEditionAdapter editionAdapter;

    private NewUserBookInfoEntity bookInfo;

    // 传入教材列表，找到对应用户教材在列表中的位置
    private int findSelectedPosition(List<HywBookExerciseEntity> bookExerciseList) {
        if (bookExerciseList==null || bookExerciseList.isEmpty()) {
            return -1;
        }

        for (int i=0; i < bookExerciseList.size(); i++) {
            HywBookExerciseEntity bookExerciseEntity = bookExerciseList.get(i);
            if ((bookInfo != null) && bookExerciseEntity.edition_name.equals(bookInfo.getEdition_name()) && (bookExerciseEntity.book_type==bookInfo.book_type)) {
                EventBus.getDefault().post(new ExerciseSelectedEvent(gradeVolume,bookExerciseEntity));
                return i;
            }
        }
        return -1;
    }


    public static HywEditionFragment newInstance() {
        return new HywEditionFragment();
    }

    private void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_list);
    }

    private HywGradeVolumeEntity gradeVolume;

    // The most recent edition list request; responses to earlier ones are ignored.
    private Request2 latestEditionRequest;

    /**
     * bookInfo is always replaced, but the selection is worked out again only when a new request
     * is sent. gradeVolume is assigned after the check, so the comparison uses the previous value.
     * For example, going from grade 3 volume 1 to grade 3 volume 2 sends a request, while the same
     * pair sends none.
     */
    public void setData(HywGradeVolumeEntity gradeVolumeEntity, NewUserBookInfoEntity bookInfo) {

        this.bookInfo = bookInfo;

        if (gradeVolume == null || (gradeVolumeEntity != null && gradeVolume.grade_id != gradeVolumeEntity.grade_id) || gradeVolume.volume != gradeVolumeEntity.volume) {
            latestEditionRequest = RequestFactory.create(609, SubjectEnum.ENGLISH.getSubjectId(), gradeVolumeEntity.grade_id, gradeVolumeEntity.volume);
            sendRequest(latestEditionRequest, this);
        }
        this.gradeVolume = gradeVolumeEntity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_book_list_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onFailure(Request2 request, String data) {
        // Failures are not checked against latestEditionRequest, so any failed request hides
        // loading and shows its message.
        hideLoading();
        showMessage(data);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult resultEntity) {
        if (resultEntity.getR()) {
            switch (request.getRequestId()) {
                case 609:
                    // A response to an older request is dropped here; loading is still hidden
                    // below.
                    if (request != latestEditionRequest) {
                        break;
                    }
                    ArrayList<HywBookExerciseEntity> bookExerciseList=(ArrayList<HywBookExerciseEntity>)resultEntity.getT();
                    // Built with gradeVolume as it is when the response arrives, which matches the
                    // latest request.
                    editionAdapter=new HywEditionAdapter(gradeVolume,bookExerciseList);
                    editionAdapter.setSelectedPosition(findSelectedPosition(bookExerciseList));
                    LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    // Scrolls so the selected edition sits at the top of the list once the manager
                    // is attached below.
                    layoutManager.scrollToPositionWithOffset(editionAdapter.getSelectedPosition(),0);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(editionAdapter);
                    break;
            }
        } else {
            showMessage(resultEntity.getMsg());
        }
        hideLoading();
    }
}
