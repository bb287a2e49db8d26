/*
 * Loads the lists a grade switcher offers. English grade-volume maps come through an Rx
 * observeResult chain, and grade periods plus paper terms come through two callback requests.
 * Results land in three LiveData fields through setValue, so every success path must run on the
 * main thread; failures go to postError or resultLiveData.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.GradePeriodEntity;
import com.pelbelor.xxxx.aphone.common.poc.PaperGradeListRequest;
import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.qiaokao.entity.PaperVolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.PaperTermRequest;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.summer.poc.GradeVolumeMapListRequest;

import java.util.List;

import io.reactivex.functions.Consumer;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

public class GradeSwitchViewModel extends BaseViewModel {
    /**
     * Package-private and filled only by loadGradeVolumes; outside callers reach it through
     * getGradeVolumes.
     */
    MutableLiveData<List<GradeVolumeEntity>> gradeVolumes = new MutableLiveData<>();
    public MutableLiveData<List<GradePeriodEntity>> gradePeriods = new MutableLiveData<>();
    public MutableLiveData<List<PaperVolumeEntity>> paperVolumes = new MutableLiveData<>();

    private void loadGradeVolumes() {
        // An error raised by the chain goes to postError with the throwable's message, and the
        // success path sets the list as received.
        observeResult(new GradeVolumeMapListRequest().buildRequest(SubjectEnum.ENGLISH.getSubjectId()))
                .subscribe(new Consumer<AbsResult>() {
                    @Override
                    public void accept(AbsResult result) throws Exception {
                        gradeVolumes.setValue((List<GradeVolumeEntity>) result.getT());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postError(throwable.getMessage());
                    }
                });
    }

    /**
     * Every call issues a new request and returns the same LiveData, so repeated calls refresh one
     * list rather than creating new ones.
     */
    public MutableLiveData<List<GradeVolumeEntity>> getGradeVolumes() {
        loadGradeVolumes();
        return gradeVolumes;
    }




    /**
     * Sends the two requests back to back without waiting, so either list may arrive first, and
     * one can fail while the other still updates its field. Both failures post to resultLiveData,
     * where a later error replaces an earlier one.
     */
    public void loadGradePeriodsAndVolumes() {
        executeRequest(new PaperGradeListRequest().buildRequest(5, 2, 0), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                resultLiveData.postValue(Resource.error(msg, null));
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    List<GradePeriodEntity> periods = (List<GradePeriodEntity>) result.getT();
                    gradePeriods.setValue(periods);
                } else {
                    resultLiveData.postValue(Resource.error(result.getMsg(), null));
                }
            }
        });

        executeRequest(new PaperTermRequest().buildPaperTermRequest(), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                resultLiveData.postValue(Resource.error(msg, null));
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    List<PaperVolumeEntity> volumes = (List<PaperVolumeEntity>) result.getT();
                    paperVolumes.setValue(volumes);
                } else {
                    resultLiveData.postValue(Resource.error(result.getMsg(), null));
                }
            }
        });
    }





}
