/*
 * Uploads a file through subscribeIoMain. A successful response is set on uploadLiveData. A getR()
 * false result and a thrown error both go to postError, so observers of getResultLiveData see
 * them.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.ReqUploadFile;
import com.pelbelor.xxxx.aphone.common.poc.UploadFileRequest;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;

import zhl.common.request.AbsResult;

public class UploadViewModel extends BaseViewModel {
    public MutableLiveData<UploadRespEntity> uploadLiveData = new MutableLiveData();

    private void onUploadResult(AbsResult result) throws Exception {
        if (result.getR()) {
            // The cast assumes UploadFileRequest yields an UploadRespEntity.
            uploadLiveData.setValue((UploadRespEntity) result.getT());
        } else {
            postError(result.getMsg());
        }
    }

    private void onUploadError(Throwable e) throws Exception {
        // getMessage may be null, in which case postError receives null.
        postError(e.getMessage());
    }

    public void uploadFile(ReqUploadFile reqUploadFile) {
        subscribeIoMain(new UploadFileRequest().build(reqUploadFile)).subscribe(
                UploadViewModel.this::onUploadResult,
                UploadViewModel.this::onUploadError);
    }
}
