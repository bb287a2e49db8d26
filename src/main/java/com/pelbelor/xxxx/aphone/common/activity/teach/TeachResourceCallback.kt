/*
 * Callback for the teaching-resource request that, on success with a non-empty result, appends one
 * scan-list entry holding all returned resources. On success or failure it hands the list to the
 * activity's showSmList, so the scan list is shown even when this request fails.
 */
package com.pelbelor.xxxx.aphone.common.activity.teach

import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity
import zhl.common.request.AbsResult
import zhl.common.request.Request2
import zhl.common.request.RequestCallback

class TeachResourceCallback : RequestCallback{
    private val smInfos : MutableList<SMMultipleEntity>
    private val activity : TeachingDigitalAssistantActivity
    constructor(smInfos : MutableList<SMMultipleEntity>, activity:TeachingDigitalAssistantActivity) {
        this.smInfos = smInfos
        this.activity = activity
    }
    override fun onFailure(request: Request2<*>, msg: String) {
        activity.showSmList(smInfos)
    }
    override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
        val teachDownList = result.t as List<TeachDownLoadEntity>
        if (teachDownList.isNotEmpty()) {
            val moduleInfo = SMMultipleEntity.ModuleInfo(33).apply {
                // Weight 1 puts this entry ahead of entries with weight 0 or no moduleInfo once
                // sortSmInfos orders the list by descending weight.
                weight = 1
                teach_resource_list = mutableListOf<TeachDownLoadEntity>().apply { addAll(teachDownList) }
            }
            val saomiaoInfo = SMMultipleEntity(moduleInfo)
            smInfos.add(saomiaoInfo)
        }
        activity.showSmList(smInfos)
    }
}
