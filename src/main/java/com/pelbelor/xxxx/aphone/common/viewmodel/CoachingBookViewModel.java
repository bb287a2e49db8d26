/*
 * Loads digital teaching books through callback requests and publishes them on teachingLiveData
 * or, for a list, on teachingListLiveData. The request type is picked from a numeric source code.
 * Every successful book gets the same catalog processing: a copy of catalog_list is kept in
 * catalog_list_back with parent links, and catalog_list is replaced by the flattened menu.
 * Failures of the load methods go to postError. saveStudyRecord edits the book currently held in
 * teachingLiveData, so it has an effect only after a book has been loaded.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.ReqStudyRecord;
import com.pelbelor.xxxx.aphone.common.entity.teach.RspDigitalTeaching;
import com.pelbelor.xxxx.aphone.common.poc.teach.DigitalBookInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.teach.ListenSpeakInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.teach.SubmitStudyRecordRequest;
import com.pelbelor.xxxx.aphone.common.poc.teach.TheoremDigitalBookRequest;
import com.pelbelor.xxxx.aphone.common.util.LearnMenuUtils;
import com.pelbelor.xxxx.aphone.qiaokao.poc.BookLayoutRequest;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class CoachingBookViewModel extends BaseViewModel {
    /**
     * Holds the single book from loadTeachingByType; saveStudyRecord mutates this object and posts
     * it again.
     */
    public MutableLiveData<RspDigitalTeaching> teachingLiveData = new MutableLiveData();
    public MutableLiveData<List<RspDigitalTeaching>> teachingListLiveData = new MutableLiveData();

    /**
     * Used for source codes 100 and 11.
     */
    private void loadCatalogTeaching(long resourceId) {
        executeRequest(new DigitalBookInfoRequest().build(resourceId), new RequestCallback() {
            public void onFailure(Request2 request, String str) {
                CoachingBookViewModel.this.postError(str);
            }

            public void onSuccess(Request2 request, AbsResult result) {
                // When getR() is false, the server message goes to postError and nothing is posted
                // on teachingLiveData.
                if (result.getR()) {
                    RspDigitalTeaching teaching = (RspDigitalTeaching) result.getT();
                    if (teaching.catalog_list != null) {
                        // new ArrayList makes a shallow copy, so both lists share the same
                        // entries. The copy must be taken before catalog_list is replaced below;
                        // otherwise catalog_list_back would hold the flattened list.
                        teaching.catalog_list_back = new ArrayList(teaching.catalog_list);
                        // Null is passed as the parent of the top-level entries.
                        LearnMenuUtils.linkParents(teaching.catalog_list_back, null);
                        teaching.catalog_list = LearnMenuUtils.flattenMenu(teaching.catalog_list);
                    }
                    // postValue is used because the callback thread is not fixed here.
                    CoachingBookViewModel.this.teachingLiveData.postValue(teaching);
                    return;
                }
                CoachingBookViewModel.this.postError(result.getMsg());
            }
        });
    }

    /**
     * Used for source code 9. The response is processed exactly as in loadCatalogTeaching.
     */
    private void loadQiaokaoTeaching(long resourceId) {
        executeRequest(new BookLayoutRequest().build(resourceId), new RequestCallback() {
            public void onFailure(Request2 request, String str) {
                CoachingBookViewModel.this.postError(str);
            }

            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    RspDigitalTeaching teaching = (RspDigitalTeaching) result.getT();
                    if (teaching.catalog_list != null) {
                        teaching.catalog_list_back = new ArrayList(teaching.catalog_list);
                        LearnMenuUtils.linkParents(teaching.catalog_list_back, null);
                        teaching.catalog_list = LearnMenuUtils.flattenMenu(teaching.catalog_list);
                    }
                    CoachingBookViewModel.this.teachingLiveData.postValue(teaching);
                    return;
                }
                CoachingBookViewModel.this.postError(result.getMsg());
            }
        });
    }

    /**
     * Used for source code 12. The response is processed exactly as in loadCatalogTeaching.
     */
    private void loadOtherTeaching(long resourceId) {
        executeRequest(new ListenSpeakInfoRequest().build(resourceId), new RequestCallback() {
            public void onFailure(Request2 request, String str) {
                CoachingBookViewModel.this.postError(str);
            }

            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    RspDigitalTeaching teaching = (RspDigitalTeaching) result.getT();
                    if (teaching.catalog_list != null) {
                        teaching.catalog_list_back = new ArrayList(teaching.catalog_list);
                        LearnMenuUtils.linkParents(teaching.catalog_list_back, null);
                        teaching.catalog_list = LearnMenuUtils.flattenMenu(teaching.catalog_list);
                    }
                    CoachingBookViewModel.this.teachingLiveData.postValue(teaching);
                    return;
                }
                CoachingBookViewModel.this.postError(result.getMsg());
            }
        });
    }

    public void loadTeachingList(int resourceType) {
        executeRequest(new TheoremDigitalBookRequest().build(resourceType), new RequestCallback() {
            public void onFailure(Request2 request, String str) {
                CoachingBookViewModel.this.postError(str);
            }

            public void onSuccess(Request2 request, AbsResult absResult) {
                if (absResult.getR()) {
                    List<RspDigitalTeaching> list = (List) absResult.getT();
                    // Each book in the list gets the same catalog copy, parent linking and
                    // flattening as a single load.
                    for (RspDigitalTeaching teaching : list) {
                        if (teaching.catalog_list != null) {
                            teaching.catalog_list_back = new ArrayList(teaching.catalog_list);
                            LearnMenuUtils.linkParents(teaching.catalog_list_back, null);
                            teaching.catalog_list = LearnMenuUtils.flattenMenu(teaching.catalog_list);
                        }
                    }
                    CoachingBookViewModel.this.teachingListLiveData.postValue(list);
                    return;
                }
                CoachingBookViewModel.this.postError(absResult.getMsg());
            }
        });
    }

    /**
     * Source 9 goes to loadQiaokaoTeaching, 100 or 11 to loadCatalogTeaching, and 12 to
     * loadOtherTeaching. Any other value sends no request and posts nothing. Example: for source
     * 11 the first test (11 != 9) passes, and the second matches 11.
     */
    public void loadTeachingByType(int source, long resourceId) {
        if (source != 9) {
            if (source == 100 || source == 11) {
                loadCatalogTeaching(resourceId);
            } else if (source == 12) {
                loadOtherTeaching(resourceId);
            }
        } else {
            loadQiaokaoTeaching(resourceId);
        }
    }

    public void saveStudyRecord(ReqStudyRecord record, LearnMenuEntity.Model model) {
        executeRequest(new SubmitStudyRecordRequest().build(record), new RequestCallback() {
            public void onSuccess(Request2 request, AbsResult result) {
                // Nothing changes unless the server reports success and a book is already held in
                // teachingLiveData.
                if (result.getR()) {
                    // getValue returns the last value dispatched; a value posted but not yet
                    // delivered is not seen here.
                    RspDigitalTeaching value = CoachingBookViewModel.this.teachingLiveData.getValue();
                    if (value != null) {
                        RspDigitalTeaching.StudyRecord studyRecord = value.study_record;
                        // A book without a study record gets a new one attached before its fields
                        // are filled from the request.
                        if (studyRecord == null) {
                            studyRecord = new RspDigitalTeaching.StudyRecord();
                            value.study_record = studyRecord;
                        }
                        studyRecord.study_id = record.studyId;
                        studyRecord.resource_id = record.resourceId;
                        studyRecord.study_type = record.studyType;
                        studyRecord.type = record.type;
                        // model is changed in place; the repost below is what lets observers
                        // redraw with the new flag.
                        model.if_study = 1;
                        // The same object is posted again so observers are notified of the
                        // in-place changes.
                        CoachingBookViewModel.this.teachingLiveData.postValue(value);
                    }
                }
            }

            // Failures post nothing, unlike the load methods.
            public void onFailure(Request2 request, String str) {
            }
        });
    }
}
