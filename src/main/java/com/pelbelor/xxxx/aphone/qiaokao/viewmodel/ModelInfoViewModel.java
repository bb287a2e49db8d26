/*
 * Fetches one model's details by id and publishes them to modelInfo. A response with getR() true
 * becomes the new value. A getR() false response posts the server message through postError, and a
 * thrown error posts its own message, leaving modelInfo unchanged in both cases. Because of
 * setValue, the success consumer must run on the main thread.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.ModelInfoRequest;

import io.reactivex.functions.Consumer;

import zhl.common.request.AbsResult;

public class ModelInfoViewModel extends BaseViewModel {
    public MutableLiveData<ModelInfoEntity> modelInfo = new MutableLiveData<>();

    public void loadModelInfo(int modelId) {
        subscribeIoMain(new ModelInfoRequest().buildRequest(modelId))
                .subscribe(new Consumer<AbsResult>() {
                    @Override
                    public void accept(AbsResult result) throws Exception {
                        if (result.getR()) {
                            ModelInfoEntity info = (ModelInfoEntity) result.getT();
                            modelInfo.setValue(info);
                        } else {
                            postError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        postError(throwable.getMessage());
                    }
                });
    }

}
