/*
 * Loads a list of review papers and deletes papers by id, both through subscribeIoMain. A loaded
 * list is set on paperListLiveData, and load failures go to postError. Deletions report on
 * updateLiveData as a Resource whose data is true only when getR() is true. A builder for random
 * sample data sits alongside them.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.ReqPaperList;
import com.pelbelor.xxxx.aphone.common.entity.ReviewPaperItem;
import com.pelbelor.xxxx.aphone.common.poc.DeleteNotebookPaperRequest;
import com.pelbelor.xxxx.aphone.common.poc.NotebookPaperListRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import zhl.common.request.AbsResult;

public class ReviewPaperListViewModel extends BaseViewModel {
    public MutableLiveData<List<ReviewPaperItem>> paperListLiveData = new MutableLiveData();
    public MutableLiveData<Resource<Boolean>> updateLiveData = new MutableLiveData();

    private void onPaperListResult(AbsResult result) throws Exception {
        if (result.getR()) {
            // The raw cast assumes NotebookPaperListRequest yields a list of ReviewPaperItem.
            paperListLiveData.setValue((List) result.getT());
        } else {
            postError(result.getMsg());
        }
    }

    private void onPaperListError(Throwable e) throws Exception {
        postError(e.getMessage());
    }

    /**
     * Builds the list locally, with no request.
     */
    private List<ReviewPaperItem> createSamplePapers() {
        List<ReviewPaperItem> list = new ArrayList();
        // nextInt(10) returns 0 to 9. Even values produce ten default items: a 4 gives ten items,
        // while a 7 gives an empty list.
        if (new Random().nextInt(10) % 2 == 0) {
            for (int i = 0; i < 10; i++) {
                list.add(new ReviewPaperItem());
            }
        }
        return list;
    }

    private void onUpdateResult(AbsResult result) throws Exception {
        if (result.getR()) {
            // Only this path carries true; both failure paths carry false with their message.
            updateLiveData.setValue(Resource.success(Boolean.valueOf(true)));
        } else {
            updateLiveData.setValue(Resource.error(result.getMsg(), Boolean.valueOf(false)));
        }
    }

    private void onUpdateError(Throwable e) throws Exception {
        updateLiveData.setValue(Resource.error(e.getMessage(), Boolean.valueOf(false)));
    }

    public void loadPaperList(ReqPaperList paperList) {
        subscribeIoMain(new NotebookPaperListRequest().build(paperList)).subscribe(
                ReviewPaperListViewModel.this::onPaperListResult,
                ReviewPaperListViewModel.this::onPaperListError);
    }

    /**
     * Sends a DeleteNotebookPaperRequest with the given ids; the outcome arrives on
     * updateLiveData.
     */
    public void updatePapers(List<Integer> paperIdList) {
        subscribeIoMain(new DeleteNotebookPaperRequest().build(paperIdList)).subscribe(
                ReviewPaperListViewModel.this::onUpdateResult
                , ReviewPaperListViewModel.this::onUpdateError);
    }
}
