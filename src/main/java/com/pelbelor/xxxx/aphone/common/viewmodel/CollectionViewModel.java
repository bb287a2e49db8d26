/*
 * Submits and cancels word collections through subscribeIoMain. Each outcome goes to its own
 * Resource LiveData: collectionResultLiveData for submits and cancelResultLiveData for cancels.
 * The handlers run on the main thread, which is why they can use setValue.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.words.ReqCancelCollection;
import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;
import com.pelbelor.xxxx.aphone.common.entity.words.RspCollection;
import com.pelbelor.xxxx.aphone.common.poc.words.CancelCollectionRequest;
import com.pelbelor.xxxx.aphone.common.poc.words.SubmitCollectionRequest;

import zhl.common.request.AbsResult;

public class CollectionViewModel extends BaseViewModel {
    /**
     * Observers must read status here: success and both failure paths all carry false as data.
     */
    public MutableLiveData<Resource<Boolean>> cancelResultLiveData = new MutableLiveData();
    public MutableLiveData<Resource<RspCollection>> collectionResultLiveData = new MutableLiveData();

    private void onCollectionResult(AbsResult result) throws Exception {
        if (result.getR()) {
            // The cast assumes SubmitCollectionRequest yields an RspCollection.
            collectionResultLiveData.setValue(Resource.success((RspCollection) result.getT()));
        } else {
            collectionResultLiveData.setValue(Resource.error(result.getMsg(), null));
        }
    }

    private void onCollectionError(Throwable e) throws Exception {
        // Throwable.getMessage may be null, giving an ERROR resource with no message.
        collectionResultLiveData.setValue(Resource.error(e.getMessage(), null));
    }

    private void onCancelResult(AbsResult result) throws Exception {
        if (result.getR()) {
            cancelResultLiveData.setValue(Resource.success(Boolean.valueOf(false)));
        } else {
            cancelResultLiveData.setValue(Resource.error(result.getMsg(), Boolean.valueOf(false)));
        }
    }

    private void onCancelError(Throwable e) throws Exception {
        // A thrown error is reported the same way as a server failure, with false as data.
        cancelResultLiveData.setValue(Resource.error(e.getMessage(), Boolean.valueOf(false)));
    }

    public void cancelCollection(ReqCancelCollection reqCancelCollection) {
        subscribeIoMain(new CancelCollectionRequest().build(reqCancelCollection)).subscribe(
                CollectionViewModel.this::onCancelResult
                , CollectionViewModel.this::onCancelError);
    }

    public void collect(ReqCollection reqCollection) {
        subscribeIoMain(new SubmitCollectionRequest().build(reqCollection)).subscribe(
                CollectionViewModel.this::onCollectionResult
                , CollectionViewModel.this::onCollectionError);
    }
}
