/*
 * Loads three kinds of data for the presentation editor: template imports, cloud-disk resources
 * and courseware notes. Each kind has its own request and its own lazily created LiveData. A
 * public fetch method starts the private load and returns that LiveData right away, and the
 * response arrives later through postValue. A failure, a null result or a result whose r flag is
 * false all post null, so observers must treat null as no data. Each LiveData is reused across
 * calls, so a later response replaces an earlier one's value.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelbelor.courseware.entity.Presentation
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity
import com.pelbelor.xxxx.aphone.request.api.CloudDiskUrlRequest
import com.pelbelor.xxxx.aphone.request.api.CoursewareNoteList
import com.pelbelor.xxxx.aphone.request.api.TemplateList
import zhl.common.request.AbsResult
import zhl.common.request.RequestCallback
import zhl.common.request.Request2

/**
 * ppt编辑器
 */
class PPTViewModel : BaseViewModel() {

    /**
     * The getter creates the LiveData on first read and again whenever the field has been set to
     * null, so reads never return null even though the type is nullable.
     */
    var templateImportLiveData: MutableLiveData<List<Presentation.Slide.TemplateImportBean>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var cloudResourcesLiveData: MutableLiveData<List<Presentation.TemplateCloudResources>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var notesLiveData: MutableLiveData<List<NoteListItemEntity>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData<List<NoteListItemEntity>>()
            }
            return field
        }

    /**
     * Uses postValue rather than setValue because postValue may be called from any thread,
     * whichever thread the request callback runs on.
     */
    private fun loadNotes(courseware_id: Long, guid: String?) {
        executeRequest(CoursewareNoteList().create(courseware_id, guid), object : RequestCallback {
            override fun onFailure(request: Request2<*>?, message: String?) {
                notesLiveData?.postValue(null)
            }

            override fun onSuccess(request: Request2<*>?, result: AbsResult<*>?) {
                if (result == null || !result.r) {
                    notesLiveData?.postValue(null)
                } else {
                    // When r is true, the payload is taken to be the note list.
                    val notes = result.t as List<NoteListItemEntity>
                    notesLiveData?.postValue(notes)
                }
            }

        })
    }

    /**
     * Fills the same cloudResourcesLiveData that fetchCloudResources hands back, so anyone
     * observing it sees this response.
     */
    private fun loadCloudResources(cloudResource_ids: List<Long>, courseware_id: Long, guid: String?) {
        executeRequest(CloudDiskUrlRequest().execute(cloudResource_ids, courseware_id, guid), object : RequestCallback {
            override fun onFailure(request: Request2<*>?, message: String?) {
                cloudResourcesLiveData?.postValue(null)
            }

            override fun onSuccess(request: Request2<*>?, result: AbsResult<*>?) {
                if (result == null || !result.r) {
                    cloudResourcesLiveData?.postValue(null)
                } else {
                    val importRespTemplates = result.t as List<Presentation.TemplateCloudResources>
                    cloudResourcesLiveData?.postValue(importRespTemplates)
                }
            }

        })
    }

    private fun loadTemplateImports(templateIds: List<Long>, courseware_id: Long, guid: String?) {
        executeRequest(TemplateList().create(templateIds, courseware_id, guid), object : RequestCallback {
            override fun onFailure(request: Request2<*>?, message: String?) {
                templateImportLiveData?.postValue(null)
            }

            override fun onSuccess(request: Request2<*>?, result: AbsResult<*>?) {
                if (result == null || !result.r) {
                    templateImportLiveData?.postValue(null)
                } else {
                    val importRespTemplates = result.t as List<Presentation.Slide.TemplateImportBean>
                    templateImportLiveData?.postValue(importRespTemplates)
                }
            }

        })
    }

    //可以子线程调用
    fun fetchCloudResources(cloudResource_ids: List<Long>, courseware_id: Long, guid: String?): MutableLiveData<List<Presentation.TemplateCloudResources>>? {
        loadCloudResources(cloudResource_ids, courseware_id, guid)
        // Returns before the request finishes. Until the new response is posted, the value is
        // unset or still holds the previous response.
        return cloudResourcesLiveData
    }

    //可以子线程调用
    fun fetchTemplateImports(template_ids: List<Long>,courseware_id: Long,guid:String?): MutableLiveData<List<Presentation.Slide.TemplateImportBean>>? {
        loadTemplateImports(template_ids,courseware_id, guid)
        return templateImportLiveData
    }
    /**
     * Follows the same pattern. Observers of the returned LiveData get the notes, or null, once
     * loadNotes' request completes.
     */
    fun fetchNotes(courseware_id: Long, guid: String?): MutableLiveData<List<NoteListItemEntity>>? {
        loadNotes(courseware_id, guid)
        return notesLiveData
    }

}
