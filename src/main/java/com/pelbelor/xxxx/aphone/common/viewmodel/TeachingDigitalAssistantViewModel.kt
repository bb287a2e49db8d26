/*
 * Backs an exercise-book screen: it loads the book detail, submits a score and toggles collection,
 * and reports failures through postError. submitScore reads the book id and subject id from
 * infoLiveData, so loadInfo must have succeeded first. Collection changes update
 * collectTeachLiveData and broadcast a BookCollectChangedEvent.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity
import com.pelbelor.xxxx.aphone.common.poc.ExerciseBookDetailRequest
import com.pelbelor.xxxx.aphone.request.api.SubmitBookScoreRequest
import com.pelbelor.xxxx.aphone.qiaokao.poc.SubmitCollectBookRequest
import de.greenrobot.event.EventBus
import events.BookCollectChangedEvent

class TeachingDigitalAssistantViewModel : BaseViewModel() {

    val infoLiveData: MutableLiveData<ExerciseBookDetailInfoEntity> by lazy { MutableLiveData<ExerciseBookDetailInfoEntity>() }

    val collectTeachLiveData: MutableLiveData<CollectState> by lazy { MutableLiveData<CollectState>() }

    fun loadInfo(bookId: Int) {
        observeResult(ExerciseBookDetailRequest().build(bookId))
                .subscribe({ result ->
                    val entity = result?.t as ExerciseBookDetailInfoEntity
                    // setValue must be called on the main thread, so this success callback has to
                    // run there.
                    infoLiveData.value = entity
                }, { e ->
                    postError(e.message)
                })
    }

    fun submitScore(score: Int) {
        observeResult(SubmitBookScoreRequest().submitBookScore(
                score,
                infoLiveData.value?.book_info?.id as Int,
                infoLiveData.value?.book_info?.subject_id as String)).subscribe({
            // Refetches the same book so that infoLiveData shows the detail as updated by the
            // server.
            loadInfo(infoLiveData.value?.book_info?.id as Int)
        }, { e ->
            postError(e.message)
        })
    }

    fun addOrMoveCollectForTeach(bookId: Int, isCollect: Int) {
        observeResult(SubmitCollectBookRequest().build(bookId, isCollect))
                .subscribe({
                    // isCollect 0 gives CollectState(1, true) and any other value gives
                    // CollectState(0, true). The second field is true in both cases, so only the
                    // first one tells the new state.
                    if (isCollect == 0) {
                        //提交的是收藏，返回为已收藏
                        collectTeachLiveData.value = CollectState(1, true)
                    } else {
                        collectTeachLiveData.value = CollectState(0, true)
                    }

                    EventBus.getDefault().post(BookCollectChangedEvent())
                }, { e ->
                    postError(e.message)
                })
    }

    /**
     * The defaults -1 and false mark a state not produced by a request.
     */
    class CollectState(
            var score: Int = -1,
            var collected: Boolean = false
    )

}
