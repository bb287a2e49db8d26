/*
 * Loads subject lists from one of three requests and publishes them on a single shared subjects
 * LiveData, which both public getters trigger and return. Each getter starts an asynchronous
 * request and returns at once, so the returned LiveData keeps its previous value, if any, until a
 * response arrives. When several requests are in flight, whichever answers last sets the value.
 * Failures and responses whose getR is false go to the inherited resultLiveData as an error
 * Resource with null data, and subjects is left unchanged.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperSubjectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SubjectEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.BookSelectDataRequest;
import com.pelbelor.xxxx.aphone.qiaokao.poc.PaperSubjectRequest;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class SubjectSwitchViewModel extends BaseViewModel {

    /**
     * Shared by all three loaders, so every getter returns this same object.
     */
    private MutableLiveData<List<SubjectEntity>> subjects = new MutableLiveData<>();


    private void loadSubjectsByType(int type) {
        executeRequest(new BookSelectDataRequest().queryBySource(type), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String s) {
                resultLiveData.postValue(Resource.error(s, null));
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult ret) {
                if (ret.getR()) {
                    // getT is cast unchecked to the subject list and posted as is, without
                    // conversion.
                    subjects.postValue((List<SubjectEntity>) ret.getT());
                } else {
                    resultLiveData.postValue(Resource.error(ret.getMsg(), null));
                }
            }
        });
    }

    /**
     * Queries by a source and material pair rather than by a single source type.
     */
    private void loadSubjectsByPair(int source, int material) {
        executeRequest(new BookSelectDataRequest().queryBySourceAndMaterial(source, material), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String s) {
                resultLiveData.postValue(Resource.error(s, null));
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult ret) {
                if (ret.getR()) {
                    subjects.postValue((List<SubjectEntity>) ret.getT());
                } else {
                    resultLiveData.postValue(Resource.error(ret.getMsg(), null));
                }
            }
        });
    }

    private void loadPaperSubjects() {
        executeRequest(new PaperSubjectRequest().request(), new RequestCallback() {
            @Override
            public void onFailure(Request2 request2, String s) {
                resultLiveData.postValue(Resource.error(s, null));
            }

            @Override
            public void onSuccess(Request2 request2, AbsResult ret) {
                if (ret.getR()) {
                    // Paper subjects arrive in a different shape, so each is copied into a new
                    // SubjectEntity with id as subject and name as subject_name. For example, id 7
                    // becomes subject 7; other SubjectEntity fields keep their defaults.
                    List<PaperSubjectEntity> paperSubjectEntities = (List<PaperSubjectEntity>) ret.getT();
                    List<SubjectEntity> subjectEntities = new ArrayList<>();
                    for (int i = 0; i < paperSubjectEntities.size(); i++) {
                        SubjectEntity paperSubjectEntity = new SubjectEntity();
                        paperSubjectEntity.subject = paperSubjectEntities.get(i).id;
                        paperSubjectEntity.subject_name = paperSubjectEntities.get(i).name;
                        subjectEntities.add(paperSubjectEntity);
                    }
                    subjects.postValue(subjectEntities);
                } else {
                    resultLiveData.postValue(Resource.error(ret.getMsg(), null));
                }
            }
        });
    }

    /**
     * resourceId is passed as the source and gradeId as the material of the pair query.
     */
    public MutableLiveData<List<SubjectEntity>> getSubjectsByPair(int resourceId, int gradeId) {
        this.loadSubjectsByPair(resourceId, gradeId);
        return subjects;

    }

    /**
     * Type 3 loads the paper subjects; any other type is queried by its source.
     */
    public MutableLiveData<List<SubjectEntity>> getSubjectsByType(int type) {
        if (type == 3) {
            this.loadPaperSubjects();
        } else {
            this.loadSubjectsByType(type);
        }
        return subjects;

    }
}
