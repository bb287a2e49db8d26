/*
 * Requests one page of English word entries and publishes it to enwordList; a transport failure or
 * a response with getR() false goes to resultLiveData instead.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.qiaokao.entity.EnwordEntity;
import com.pelbelor.xxxx.aphone.qiaokao.poc.EnwordListRequest;

import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

public class GetEnwordListViewModel extends BaseViewModel {


    private MutableLiveData<List<EnwordEntity>> enwordList = new MutableLiveData<>();


    private void requestEnwords(int pageNo) {
        executeRequest(new EnwordListRequest().buildRequest(pageNo), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                resultLiveData.postValue(Resource.error(msg, null));
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()){
                    List<EnwordEntity> enwords = (List<EnwordEntity>) result.getT();
                    enwordList.postValue(enwords);
                }else{
                    resultLiveData.postValue(Resource.error(result.getMsg(), null));
                }
            }
        });
    }


    /**
     * Each call sends a new request for pageNo and returns the same LiveData, so a later page
     * replaces the earlier list rather than extending it; callers that need several pages must
     * gather them.
     */
    public MutableLiveData<List<EnwordEntity>> getEnwordList(int pageNo) {
        requestEnwords(pageNo);
        return enwordList;
    }
}
