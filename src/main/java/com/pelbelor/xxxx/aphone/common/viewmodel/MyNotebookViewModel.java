/*
 * Removes notebook word records by id through subscribeIoMain. Success and failure are reported on
 * two separate LiveData, each created on first access.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.poc.words.DeleteNoteRecordsRequest;

import java.util.List;

import zhl.common.request.AbsResult;

public class MyNotebookViewModel extends BaseViewModel {
    /**
     * Stays null until its getter is first called; the handlers go through the getters, never the
     * field.
     */
    private MutableLiveData<Resource<String>> errorLiveData;
    private MutableLiveData<Resource<String>> successLiveData;

    private void onRemoveResult(AbsResult result) throws Exception {
        if (result.getR()) {
            // The success message is a fixed string, whatever the server returns.
            getSuccessLiveData().setValue(Resource.success("移除成功"));
        } else {
            getErrorLiveData().setValue(Resource.error(result.getMsg(), null));
        }
    }

    private void onRemoveError(Throwable e) throws Exception {
        getErrorLiveData().setValue(Resource.error(e.getMessage(), null));
    }

    public void removeWords(List<String> ids) {
        subscribeIoMain(new DeleteNoteRecordsRequest().build(ids)).subscribe(
                MyNotebookViewModel.this::onRemoveResult
                , MyNotebookViewModel.this::onRemoveError);
    }

    public MutableLiveData<Resource<String>> getErrorLiveData() {
        // Created once and then reused, so observers and handlers share the same instance.
        if (this.errorLiveData == null) {
            this.errorLiveData = new MutableLiveData();
        }
        return this.errorLiveData;
    }

    public MutableLiveData<Resource<String>> getSuccessLiveData() {
        if (this.successLiveData == null) {
            this.successLiveData = new MutableLiveData();
        }
        return this.successLiveData;
    }
}
