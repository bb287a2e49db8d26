/*
 * Turns scanned QR text into navigation. QRViewModel delivers the scanned entity, and handleQrCode
 * parses its text into a QuesQrHttpEntity. routeQrEntity then either starts an activity at once or
 * asks QRViewModel to load book data, and that data comes back through the LiveData observers set
 * up in onActivityCreated. The fields pendingEntity, digitalBook and bookDetail carry state
 * between those asynchronous callbacks. A digital book is published to MediatorViewModel either
 * straight from its own observer or, once the exercise book detail has been stored, from the
 * detail observer.
 */
package com.pelbelor.xxxx.aphone.qiaokao

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelbelor.xxxx.aphone.common.activity.teach.DigitalTeachingActivity
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity
import com.pelbelor.xxxx.aphone.common.base.QKBaseFragment
import com.pelbelor.xxxx.aphone.common.entity.CoachingBookDetailEntity
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity
import com.pelbelor.xxxx.aphone.common.entity.teach.QuesQrHttpEntity
import com.pelbelor.xxxx.aphone.common.entity.teach.QuestionQrEntity
import com.pelbelor.xxxx.aphone.common.entity.teach.SkipMediatorEntity
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher
import com.pelbelor.xxxx.aphone.common.viewmodel.MediatorViewModel
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookCampaignActivity
import com.pelbelor.xxxx.aphone.qiaokao.entity.RspDigitalBook
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.QRViewModel
import java.net.MalformedURLException
import java.net.URL

/**
 * Created by addTo, or restored by the fragment manager after a recreation. It is added by tag
 * with no container, so it has no view. It works only through activity-scoped view models.
 */
class QRFragment : QKBaseFragment() {

    /**
     * Both view models are set only in observeViewModels, so any use before onActivityCreated
     * throws because they are lateinit.
     */
    private lateinit var qrViewModel: QRViewModel
    private lateinit var mediatorViewModel: MediatorViewModel
    /**
     * The last parsed QR entity, kept after routing so the later observers can read its book_id
     * and fid; it is null when parsing failed.
     */
    private var pendingEntity: QuesQrHttpEntity? = null
    /**
     * The most recent digital book from QRViewModel; the detail observer launches it if it has
     * already arrived.
     */
    private var digitalBook: RspDigitalBook? = null
    /**
     * The stored exercise book detail, which gives launchDigitalBook its grade and volume; while
     * it is null those two are not set.
     */
    private var bookDetail: ExerciseBookDetailInfoEntity? = null

    /**
     * Builds a SkipMediatorEntity for the model whose model_id matches the book's own model_id and
     * publishes it through MediatorViewModel.
     */
    private fun launchDigitalBook(rspDigitalBook: RspDigitalBook) {
        // Closes the loading dialog that the fid 3 and fid 4 routes open before loading.
        dismissLoadingDialog()
        val model = rspDigitalBook.model_list?.firstOrNull { model ->
            model.model_id == rspDigitalBook.model_id
        }
        // When no model matches, including when model_list is null, a toast is shown and nothing
        // is published.
        if (null == model) {
            showToast("数据有误")
            return
        }
        val learnMenuEntity = LearnMenuEntity()
        learnMenuEntity.type = rspDigitalBook.type
        learnMenuEntity.resource_name = rspDigitalBook.title
        learnMenuEntity.resource_id = rspDigitalBook.resource_id
        learnMenuEntity.model_list = rspDigitalBook.model_list
        val skipMediatorEntity = SkipMediatorEntity()
        skipMediatorEntity
                .setModel(model)
                .setLearnMenuEntity(learnMenuEntity)
                .setSubjectId(rspDigitalBook.subject_id.toString())
        skipMediatorEntity
                .setBookId(rspDigitalBook.book_id)
                .setMenuFunction(false)
                .setNeedFinishActivity(true)
        skipMediatorEntity
                .setBookName(rspDigitalBook.book_name)
                .setSource(4)
        // Grade and volume are copied only from a detail stored earlier by the detail observer.
        bookDetail?.book_info?.let { bookInfoEntity ->
            skipMediatorEntity.grade = bookInfoEntity.grade_id
            skipMediatorEntity.volume = bookInfoEntity.volume
        }

        mediatorViewModel.setEntity(skipMediatorEntity)
    }

    /**
     * Dispatches on source_id, then type, then fid. Only assistant-source codes with type 1 or 2
     * do anything, and any other source, type or fid falls through with no feedback. Routes that
     * start an activity call finishIfRequested at once. Routes that load data finish later in the
     * observers.
     */
    private fun routeQrEntity(entity: QuesQrHttpEntity?, needFinishActivity: Boolean) {
        if (entity == null) {
            showToast("不能识别该二维码")
            return
        }
        // Every route below uses the book id, so a zero or negative one is rejected before
        // dispatch.
        if (entity.book_id <= 0) {
            showToast("不能识别该二维码")
            return
        }
        if (entity.source_id == QuestionQrEntity.QR_SOURCE_ASSISTANT) {
            if (entity.type == 1) {
                TeachingAssistantDetailActivity.start(requireActivity(), entity.book_id, "")
                finishIfRequested()
            } else if (entity.type == 2) {
                when (entity.fid) {
                    1 -> {
                        WebPageLauncher.openEBookType1(requireActivity(), entity.book_id, "电子书")
                        finishIfRequested()
                    }
                    2 -> {
                        TeachingAssistantDetailActivity.start(requireActivity(), entity.book_id, "")
                        finishIfRequested()
                    }
                    3 -> {
                        // The exercise book detail observer completes this route by opening
                        // ReadBookCampaignActivity.
                        showLoadingDialog()
                        loadBook(entity.book_id)
                    }
                    4 -> {
                        // With a model id, the model is loaded and launched later. Without one,
                        // the whole entity is handed to DigitalTeachingActivity.
                        if (entity.model_id > 0) {
                            showLoadingDialog()
                            loadBookModel(entity.model_id, 4)
                        } else {
                            DigitalTeachingActivity.start(requireActivity(), entity)
                            finishIfRequested()
                        }
                    }
                    5 -> {
                        // The explanation video needs a question id. Without one, this route falls
                        // back to DigitalTeachingActivity as fid 4 does.
                        if (!TextUtils.isEmpty(entity.qid)) {
                            AssignmentExplainVideoActivity.start(mContext, entity.qid, entity.sid)
                            finishIfRequested()
                        } else {
                            DigitalTeachingActivity.start(requireActivity(), entity)
                            finishIfRequested()
                        }
                    }
                    // parseQuery also produces this fid when the query has type=3. Unlike fid 4,
                    // no loading dialog is shown before the load.
                    6 -> {
                        val model_id = entity.model_id
                        if (model_id > 0) {
                            loadBookModel(model_id, 6)
                        } else {
                            DigitalTeachingActivity.start(requireActivity(), entity)
                            finishIfRequested()
                        }
                    }
                }
            }
        }
    }

    /**
     * Parse failures from toInt or URL become null, which routeQrEntity reports with a toast.
     * pendingEntity is overwritten even then, so a stale entity from an earlier scan is not
     * reused.
     */
    private fun handleQrCode(qr: String) {
        pendingEntity = try {
            parseQrUrl(qr)
        } catch (e: NumberFormatException) {
            null
        } catch (e: MalformedURLException) {
            null
        }
        routeQrEntity(pendingEntity, true)
    }

    /**
     * Both view models are scoped to the activity, so their data is shared with the rest of that
     * activity, while the observers follow the fragment's lifecycle.
     */
    private fun observeViewModels() {
        mediatorViewModel = ViewModelProviders.of(requireActivity()).get(MediatorViewModel::class.java)
        qrViewModel = ViewModelProviders.of(requireActivity()).get(QRViewModel::class.java)
        // Each new QR entity runs the whole parse-and-route path again.
        qrViewModel.qrEntity.observe(this, Observer { entity ->
            handleQrCode(entity.qrData)
        })
        // When a QR entity with a book id is pending, a newly arrived digital book triggers the
        // exercise book detail load, and the detail observer then launches it. Without a pending
        // entity, the book is only stored.
        qrViewModel.digitalBook.observe(this, Observer { book ->
            digitalBook = book
            pendingEntity?.let {
                if (it.book_id > 0) {
                    loadBook(pendingEntity!!.book_id)
                } else {
                    launchDigitalBook(book!!)
                }
            }
        })

        // Load failures from QRViewModel are passed to onLoadError.
        qrViewModel.resultLiveData.observe(this, Observer { onLoadError(it) })

        // For fid 3 the detail opens the reading activity. For every other fid it stores the
        // detail and launches the digital book if that has already arrived.
        qrViewModel.exerciseBookDetail.observe(this, Observer {
            dismissLoadingDialog()
            // A detail without book_info is dropped with no feedback.
            it.book_info?.let { bookInfoEntity ->
                if (pendingEntity?.fid == 3) {
                    val coachBook = CoachingBookDetailEntity()
                    coachBook.grade_id = bookInfoEntity.grade_id
                    coachBook.volume = bookInfoEntity.volume
                    coachBook.id = pendingEntity?.book_id ?: 0
                    // subject_id may hold several ids separated by commas. For example, "2,5"
                    // gives 2, while a single value such as "3" is parsed whole.
                    val subjectList = bookInfoEntity.subject_id?.split(",")
                    if (null != subjectList && subjectList.size > 1) {
                        coachBook.subject_id = subjectList[0].toInt()
                    } else {
                        coachBook.subject_id = bookInfoEntity.subject_id.toInt()
                    }
                    coachBook.if_listen_speak_exercise = 0
                    ReadBookCampaignActivity.start(requireContext(), coachBook)
                    finishIfRequested()
                } else {
                    // The detail is stored first, so a digital book that arrives later can still
                    // use its grade and volume.
                    bookDetail = it
                    digitalBook?.let { book ->
                        launchDigitalBook(book)
                    }
                }

            }
        })
    }

    private fun loadBook(bookId: Int) {
        qrViewModel.loadExerciseBookDetail(bookId)
    }

    /**
     * Both callers pass the QR entity's model_id as the first argument.
     */
    private fun loadBookModel(bookId: Int, type: Int) {
        qrViewModel.loadDigitalBookModel(bookId, type)
    }

    /**
     * The flag is read from QRViewModel's current QR entity; when there is no entity, nothing is
     * finished.
     */
    private fun finishIfRequested() {
        qrViewModel.qrEntity.value?.also {
            if (it.needFinishActivity) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Splits the text on "&" and then each pair on "=", keeping only the first two pieces. So
     * "a=b=c" gives the value b, and a pair without "=" is skipped. Unknown keys are ignored.
     * Later keys overwrite earlier ones, so for "id=3&book_id=7" book_id ends up as 7. A
     * non-numeric value for an integer key throws NumberFormatException to handleQrCode. Empty
     * input gives null.
     */
    private fun parseQuery(params: String): QuesQrHttpEntity? {
        if (params.length > 0) {
            val paramStrings = params.split("&")
            if (paramStrings.isNotEmpty()) {
                val entity = QuesQrHttpEntity()
                for (paramString in paramStrings) {
                    val paramValues = paramString.split("=")
                    if (paramValues.size > 1) {
                        val key = paramValues[0]
                        val value = paramValues[1]
                        when (key) {
                            "source_id" -> {
                                entity.source_id = value.toInt()
                            }
                            "book_id" -> {
                                entity.book_id = value.toInt()
                            }
                            "sid" -> {
                                entity.sid = value.toInt()
                            }
                            "type" -> {
                                entity.type = value.toInt()
                                // type 3 is rewritten as type 2 with fid 6, but an fid parameter
                                // later in the query overrides that fid.
                                if (entity.type == 3) {
                                    entity.type = 2
                                    entity.fid = 6
                                }
                            }
                            "fid" -> {
                                entity.fid = value.toInt()
                            }
                            "qid" -> {
                                entity.qid = value
                            }
                            "id" -> {
                                entity.book_id = value.toInt()
                            }
                            "page_id" -> {
                                entity.page_id = value.toInt()
                            }
                            "catalog_id" -> {
                                entity.catalog_id = value.toInt()
                            }
                            "part_id" -> {
                                entity.part_id = value.toInt()
                            }
                            "model_id" -> {
                                entity.model_id = value.toInt()
                            }
                            else -> {
                            }
                        }
                    }
                }
                return entity
            }
        }
        return null
    }

    private fun parseQrUrl(url: String): QuesQrHttpEntity? {
        // Text starting with "http" is parsed as a URL and only its query is used, and a URL
        // without a query gives null. Any other text is read as a bare query such as
        // "book_id=12&fid=3".
        if (url.startsWith("http")) {
            return parseQuery(URL(url).query ?: return null)
        }
        return parseQuery(url)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the observers and sets both view models; nothing is routed until this has run.
        observeViewModels()
    }

    companion object {

        private const val FUNCTION_TAG = "QK_FRAGMENT_FUNCTION"

        /**
         * The fragment is looked up by tag first, so repeated calls or a fragment restored after
         * recreation never add a second instance. executePendingTransactions makes the add take
         * effect before addTo returns.
         */
        fun addTo(activity: FragmentActivity) {
            val manager = activity.supportFragmentManager
            var fragment = manager.findFragmentByTag(FUNCTION_TAG)
            if (null == fragment) {
                fragment = QRFragment()
                manager.beginTransaction().add(fragment, FUNCTION_TAG).commit()
                manager.executePendingTransactions()
            }
        }

    }

}
