/*
 * Fetches a digital book catalog for a model id and publishes it to digitalBook, after optionally
 * rewriting the question mode of each listed model. Server-side and thrown errors both go to
 * postError, leaving digitalBook unchanged.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.entity.RspDigitalBook;
import com.pelbelor.xxxx.aphone.qiaokao.poc.ScanCodeCatalogRequest;

import io.reactivex.functions.Consumer;

import zhl.common.request.AbsResult;

public class QuestionInfoViewModel extends BaseViewModel {
    public MutableLiveData<RspDigitalBook> digitalBook = new MutableLiveData<>();

    public void loadDigitalBook(int modelId, int questionMode) {
        subscribeIoMain(new ScanCodeCatalogRequest().buildRequest(modelId))
                .subscribe(new Consumer<AbsResult>() {
                    @Override
                    public void accept(AbsResult result) throws Exception {
                        if (result.getR()) {
                            RspDigitalBook data = (RspDigitalBook) result.getT();
                            // question mode 4 switches every model to mode 5
                            if (questionMode == 4 && data != null && data.model_list != null) {
                                // The response object is changed in place before it is published,
                                // so for questionMode 4 observers never see the server's modes. A
                                // null data or model_list skips the loop, and the data, possibly
                                // null, is still published.
                                for (LearnMenuEntity.Model item : data.model_list) {
                                    item.question_mode = 5;
                                }
                            }
                            digitalBook.setValue(data);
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
