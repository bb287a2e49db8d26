/*
 * Loads the wrong-book home data with one request and sets it on wrongBookLiveData, sending server
 * failures and thrown errors to postError. A builder that assembles fixed sample data locally sits
 * alongside.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.RspWrongBookEntity;
import com.pelbelor.xxxx.aphone.common.poc.WrongBookHomeRequest;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;

public class WrongBookViewModel extends BaseViewModel {
    public MutableLiveData<RspWrongBookEntity> wrongBookLiveData = new MutableLiveData();

    /**
     * Builds the data locally, with no request: five error notes for subject 1, each with count
     * 10, and three review papers.
     */
    private RspWrongBookEntity createSampleWrongBook() {
        int i;
        RspWrongBookEntity rspWrongBookEntity = new RspWrongBookEntity();
        List arrayList = new ArrayList();
        for (i = 0; i < 5; i++) {
            RspWrongBookEntity.MyErrorNote myErrorNote = new RspWrongBookEntity.MyErrorNote();
            myErrorNote.subject_id = 1;
            myErrorNote.subject_name = "数学";
            myErrorNote.count = 10;
            arrayList.add(myErrorNote);
        }
        rspWrongBookEntity.my_error_note = arrayList;
        arrayList = new ArrayList();
        // The condition 3 > i runs for i = 0, 1 and 2.
        for (i = 0; 3 > i; i++) {
            RspWrongBookEntity.ReviewPaper reviewPaper = new RspWrongBookEntity.ReviewPaper();
            reviewPaper.subject_id = 1;
            reviewPaper.subject_name = "数学";
            // Only i = 1 is odd, so only the middle paper gets its three counts set to 10; the
            // first and last keep their field defaults.
            if (i % 2 != 0) {
                reviewPaper.total_count = 10;
                reviewPaper.study_count = 10;
                reviewPaper.no_study_count = 10;
            }
            arrayList.add(reviewPaper);
        }
        rspWrongBookEntity.review_paper = arrayList;
        return rspWrongBookEntity;
    }

    private void onLoadResult(AbsResult result) throws Exception {
        if (result.getR()) {
            wrongBookLiveData.setValue((RspWrongBookEntity) result.getT());
        } else {
            postError(result.getMsg());
        }
    }

    private void onLoadError(Throwable e) throws Exception {
        postError(e.getMessage());
    }

    public void loadWrongBook() {
        // The request is built with no arguments.
        subscribeIoMain(new WrongBookHomeRequest().build()).subscribe(
                WrongBookViewModel.this::onLoadResult
                ,WrongBookViewModel.this::onLoadError);
    }
}
