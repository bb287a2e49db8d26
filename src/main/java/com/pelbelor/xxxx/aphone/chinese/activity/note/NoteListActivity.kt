/*
 * Shows the user's study notes in a paged list filtered by a search box, and lets each row be
 * opened, shared, deleted or sent to its courseware. Every load goes through loadNotes, which
 * sends the current searchText and pageIndex. Page 0 replaces the adapter data, and later pages,
 * asked for by the adapter's load-more callback, are appended. Search, retry, the first load and a
 * NoteSavedEvent all set pageIndex back to 0 before loading. Replies that arrive after the search
 * text or page has changed are dropped, so only the latest query fills the list.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelbelor.xxxx.aphone.OwnApplicationLike
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.chinese.adapter.note.NoteListAdapter
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity
import com.pelbelor.xxxx.aphone.chinese.util.LabelFormatter
import com.pelbelor.xxxx.aphone.chinese.util.SoftInputUtils
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.common.dialog.CommomTipDialog
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity
import com.pelbelor.xxxx.aphone.common.share.ShareCallback
import com.pelbelor.xxxx.aphone.common.share.ShareHelper
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher
import com.pelbelor.xxxx.aphone.databinding.NoteListActivityBinding
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents
import com.pelbelor.xxxx.aphone.util.JumpHelper
import com.pelbelor.xxxx.aphone.util.ShareUrlParams
import de.greenrobot.event.EventBus
import text.HtmlUtil
import event.NoteSavedEvent
import zhl.common.base.BaseActivity
import zhl.common.request.AbsResult
import zhl.common.request.RequestCallback
import zhl.common.request.Request2
import zhl.common.request.RequestFactory
import editor.richeditor.EditorUtils

class NoteListActivity : BaseStatisticsActivity() {
    private lateinit var binding: NoteListActivityBinding

    private lateinit var noteAdapter: NoteListAdapter
    /**
     * Zero-based page of the current query. Every new search or refresh sets it to 0, and each
     * load-more raises it by one.
     */
    private var pageIndex = 0
    /**
     * Current filter text, held in the form loadNotes has stripped; an empty value sends an empty
     * filter. It starts from the INPUT_TYPE extra when that extra is present.
     */
    private var searchText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.note_list_activity, null, false)
        setContentView(binding.root)

        // Paired with unregister in onDestroy; while registered, onEventMainThread can refresh the
        // list after a note is saved.
        EventBus.getDefault().register(this)

        if (intent != null && intent.getStringExtra(INPUT_TYPE) != null) {
            searchText = intent.getStringExtra(INPUT_TYPE)!!
        }
        binding.tvTitle.text = "学习笔记"



        // bindListeners, called below, sets a new click listener on tvBack, so the handler that
        // takes effect is onCloseClick, which also hides the soft input.
        binding.tvBack.setOnClickListener { view -> onBackClick(view) }

        noteAdapter = NoteListAdapter(R.layout.note_list_item)
        binding.detailRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.detailRecyclerView.adapter = noteAdapter
        binding.layoutIncludeLoading.rlLoading.setRetryListener { onRetryClick() }
        // initData runs before the listeners are bound, so this first page-0 request does not pass
        // through the text watcher.
        initData()
        bindListeners()

        // The text is set after bindListeners, so this fires afterTextChanged, which requests page
        // 0 for the same text once more.
        if (!TextUtils.isEmpty(searchText)) {
            binding.searchEdit.setText(searchText)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRetryClick() {
        initData()
    }

    private fun bindListeners() {
        binding.tvBack.setOnClickListener { view -> onCloseClick(view) }

        noteAdapter.setOnItemClickListener { adapter, view, position -> onNoteItemClick(adapter, view, position) }

        noteAdapter.setOnItemChildClickListener { adapter, view, position -> onNoteItemChildClick(adapter, view, position) }

        noteAdapter.setOnLoadMoreListener { onLoadMore() }

        binding.searchEdit.setOnEditorActionListener { view, actionId, event -> onSearchAction(view, actionId, event) }
        // Every edit, clearing the field included, goes back to page 0 and reloads with the box's
        // current text.
        binding.searchEdit.setTextChangedListener(object : ClearEditText.TextChangeListener {
            override fun onTextChanged(count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                noteAdapter.hideEditLayout()
                searchText = "${binding.searchEdit.text}"
                pageIndex = 0
                loadNotes()

            }

        })
        binding.ivNoteAdd.setOnClickListener { view -> onAddClick(view) }
    }

    private fun onCloseClick(view: View) {
        closeInput()
        finish()
    }

    /**
     * findFocus is non-null only when the search box or a view inside it has focus, so the soft
     * input is hidden only in that case.
     */
    fun closeInput() {
        if (binding.searchEdit.findFocus() != null) {
            SoftInputUtils.hideSoftInput(this)
        }
    }

    /**
     * Used for the first load and by the retry button. It shows the loading view before the
     * request so the layout has a state to replace.
     */
    fun initData() {
        binding.layoutIncludeLoading.rlLoading.showLoading("正在加载数据，请稍候...")
        pageIndex = 0
        loadNotes()
    }

    /**
     * Hides the soft input, then finishes without calling super.
     */
    override fun onBackPressed() {
        closeInput()
        finish()
    }

    /**
     * Opens the editor with this note's id and false; onAddClick uses the same launcher with id 0
     * and true.
     */
    private fun onNoteItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        noteAdapter.hideEditLayout()

        val noteEntity = noteAdapter.getItem(position) as NoteListItemEntity
        WebPageLauncher.openNoteEditor(this, noteEntity.id, false)
        AnalyticsEvents.logLearningNotesNoteClick()
    }


    private fun onNoteItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The entity is read once, before the when, so each child action, including the delayed
        // delete confirmation, uses the row that was clicked.
        val noteEntity = adapter.getData()[position] as NoteListItemEntity
        when (view.id) {
            R.id.iv_share -> {
                noteAdapter.hideEditLayout()
                // Fetches the share content for notes
                executeLoadingCanStop(RequestFactory.create(27, 69), object : RequestCallback {
                    override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
                        hideLoadingDialog()
                        val shareUrlList = result.t as List<SocializeShareEntity>
                        // Only the first entry is used; an empty list shows a toast instead of the
                        // share board.
                        if (shareUrlList.size > 0) {
                            var shareEntity = shareUrlList[0]
                            val userInfo = OwnApplicationLike.getUserInfo()
                            // The title placeholder is filled with real_name, or with nick_name
                            // when real_name is empty.
                            var string = userInfo.real_name
                            if (TextUtils.isEmpty(string)) {
                                string = userInfo.nick_name
                            }
                            val shareStr = shareEntity.title
                            shareEntity.title = HtmlUtil.replacePlaceholder(shareStr, string, 1)
                            val str = EditorUtils.stripHtml(noteEntity.content)
                            // The note's HTML is stripped to form the share body. An empty result
                            // becomes a single space, so content is never empty.
                            shareEntity.content = if (TextUtils.isEmpty(str)) " " else str
                            ShareUrlParams.appendShareParams(shareEntity)
                            // The note id is appended after appendShareParams has processed the
                            // entity.
                            shareEntity.share_url = shareEntity.share_url+"&notes_id="+noteEntity.id
                            // shareUrlList[0] is the same object as shareEntity, so the board gets
                            // the edited title, content and URL.
                            ShareHelper.openBoard(shareUrlList[0], this@NoteListActivity, ShareCallback("note_id_" + noteEntity.id, "学习笔记"))
                        } else {
                            toast("分享内容获取失败，请重试！")
                        }
                    }

                    override fun onFailure(request: Request2<*>, errMsg: String) {
                        // A failure only dismisses the loading dialog and shows no message.
                        hideLoadingDialog()
                    }
                })
                AnalyticsEvents.logLearningNotesButtonClick("分享")
            }
            R.id.iv_delete -> {
                // Deletion runs only from onConfirm; onExit does nothing, so cancelling leaves the
                // list untouched.
                val tipDialog = CommomTipDialog.newInstance("确认删除？", "删除后无法恢复", "取消", "确认")
                tipDialog.setListener(object : CommomTipDialog.TipDialogListener {
                    override fun onExit() {

                    }

                    override fun onConfirm() {
                        noteAdapter.hideEditLayout()
                        deleteNote(noteEntity.id, position)
                    }

                })
                tipDialog.showDialog(supportFragmentManager)
                AnalyticsEvents.logLearningNotesButtonClick("删除")
            }
            R.id.tv_tip_course -> {
                noteAdapter.hideEditLayout()
                JumpHelper.openCoursewareFromNote(this, noteEntity)
                AnalyticsEvents.logLearningNotesCoursewareClick()
            }
        }
    }

    private fun onLoadMore() {
        // pageIndex is raised before the request, so loadNotes sends the next page and its stale
        // check compares against the raised value.
        pageIndex++
        loadNotes()
    }

    /**
     * Returns true in every case, so the editor action is always consumed. A search starts only
     * for IME_ACTION_SEARCH with non-empty text. The local searchText shadows the field, which is
     * set through this.
     */
    private fun onSearchAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val searchText = textView.text.toString()
        if (!TextUtils.isEmpty(searchText)) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                noteAdapter.hideEditLayout()
                this.searchText = searchText
                pageIndex = 0
                loadNotes()
            }
            return true
        }
        return true
    }

    private fun onAddClick(view: View) {
        noteAdapter.hideEditLayout()
        WebPageLauncher.openNoteEditor(this, 0, true)
        AnalyticsEvents.logLearningNotesButtonClick("新增")
    }

    fun deleteNote(id: Int, position: Int) {
        execute(RequestFactory.create(803, id), object : RequestCallback {
            override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
                // The row is looked up by note id when the response arrives, and removed only on
                // success. On failure the list stays as it is.
                val index = noteAdapter.getData().indexOfFirst { (it as? NoteListItemEntity)?.id == id }
                if (index >= 0) {
                    noteAdapter.removeItem(index)
                }
            }

            override fun onFailure(request: Request2<*>, errMsg: String) {

            }
        })
    }

    private fun loadNotes() {
        // The stripped text is written back to the field, so the stale check below compares
        // against the same value that was sent.
        searchText = LabelFormatter.stripSupplementaryChars(searchText)
        // requestText and requestPage capture the query this request belongs to.
        val requestText = searchText
        val requestPage = pageIndex

        execute(RequestFactory.create(802, pageIndex, searchText), object : RequestCallback {
            override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
                // For example, typing a and then ab sends two page-0 requests. When the reply for
                // a arrives, searchText is already ab, so that reply is dropped.
                if (requestText != searchText || requestPage != pageIndex) {
                    return
                }
                val noteList = result.t as List<NoteListItemEntity>
                val size = noteList.size
                if (size > 0) {
                    binding.layoutIncludeLoading.rlLoading.hideLoading()
                    // Page 0 replaces the adapter data; any later page is appended to it.
                    if (pageIndex == 0) {
                        noteAdapter.setNewData(noteList)

                    } else {
                        noteAdapter.addData(noteList)
                    }
                    // A full page of 20 means more notes may follow
                    if (noteList.size == 20) {
                        noteAdapter.loadMoreComplete()
                    } else {
                        noteAdapter.loadMoreEnd(true)
                    }
                } else {
                    // An empty first page shows the empty view and clears the adapter. An empty
                    // later page only hides the loading view. In both cases load-more is ended.
                    if (pageIndex == 0) {
                        binding.layoutIncludeLoading.rlLoading.showEmpty(noteList, "暂无数据", R.drawable.icon_empty_training)
                        noteAdapter.setNewData(null)
                    } else {
                        binding.layoutIncludeLoading.rlLoading.hideLoading()
                    }
                    noteAdapter.loadMoreEnd(true)
                }
            }

            override fun onFailure(request: Request2<*>, errMsg: String) {
                if (requestText != searchText || requestPage != pageIndex) {
                    return
                }
                // The error shows on the loading layout for any page. Its retry calls initData,
                // which starts again at page 0.
                binding.layoutIncludeLoading.rlLoading.showError(errMsg)

            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * greenrobot EventBus delivers events to methods named onEventMainThread on the main thread. A
     * non-null NoteSavedEvent reloads page 0 with the current search text.
     */
    fun onEventMainThread(noteSavedEvent: NoteSavedEvent?) {
        if (noteSavedEvent != null) {
            pageIndex = 0
            loadNotes()
        }
    }


    companion object {
        /**
         * Extra key for the search text that onCreate reads and puts in the search box.
         */
        private const val INPUT_TYPE = "INPUT_TYPE"

        @JvmStatic
        fun start(context: Context) {

            val intent = Intent(context, NoteListActivity::class.java)
            // An activity started from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK. Here the flag is added for any context that is not a
            // BaseActivity.
            if (context !is BaseActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, search: String) {

            val intent = Intent(context, NoteListActivity::class.java)
            if (context !is BaseActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // onCreate reads this text through INPUT_TYPE, and it becomes the first query.
            intent.putExtra(INPUT_TYPE, search)
            context.startActivity(intent)

        }
    }


}
