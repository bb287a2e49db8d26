/*
 * Fetches the list of exam paper versions and exposes it as LiveData. fetchVersions starts a
 * request through executeRequest and returns the LiveData at once, and the list arrives later
 * through the callback. When r is true the list is posted. A false flag or a failure instead posts
 * an error Resource to resultLiveData and leaves the list unchanged.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewmodel

import androidx.lifecycle.MutableLiveData

import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity
import com.pelbelor.xxxx.aphone.common.poc.PaperEditionRequest
import com.pelbelor.xxxx.aphone.common.viewmodel.BaseViewModel
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource

import zhl.common.request.AbsResult
import zhl.common.request.Request2
import zhl.common.request.RequestCallback

class TeachingMaterialViewModel : BaseViewModel() {
    private val examPaperVersions =
        MutableLiveData<List<ExamPaperVersionEntity>>()

    private fun requestVersions() {
        executeRequest(
            PaperEditionRequest().getPaperEdition(),
            object : RequestCallback  {
                override fun onFailure(request: Request2<*>, msg: String) {
                    resultLiveData.postValue(Resource.error(msg, null))
                }

                override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
                    result.run {
                        if (r) {
                            val reqs = t as List<ExamPaperVersionEntity>
                            // postValue accepts calls from any thread and delivers the value on
                            // the main thread.
                            examPaperVersions.postValue(reqs)
                        } else {
                            resultLiveData.postValue(Resource.error(msg, null))
                        }
                    }
                }
            }
        )
    }

    /**  获取版本列表
     */
    fun fetchVersions(): MutableLiveData<List<ExamPaperVersionEntity>>{
        requestVersions()
        // Each call starts a new request but returns the same LiveData instance, so repeated
        // fetches reach existing observers.
        return examPaperVersions
    }
}
