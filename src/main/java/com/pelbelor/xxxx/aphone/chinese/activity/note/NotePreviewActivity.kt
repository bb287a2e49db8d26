/*
 * Shows a read-only preview of one note passed in through the intent, with print, edit and back
 * actions. start() packs an EditorType and a parcelable NoteListItemEntity into extras. onCreate
 * inflates the layout and registers with the EventBus, then readIntentExtras fills the two fields
 * before fillContent and setupClickListeners read them, so that order must be kept. The activity
 * finishes itself when a NoteSavedEvent arrives, and it unregisters from the bus in onDestroy.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity
import com.pelbelor.xxxx.aphone.chinese.util.LabelFormatter
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher
import com.pelbelor.xxxx.aphone.databinding.NotePreviewActivityBinding
import com.pelbelor.xxxx.aphone.util.Logger2
import de.greenrobot.event.EventBus
import event.NoteSavedEvent
import zhl.common.base.BaseActivity

class NotePreviewActivity : BaseStatisticsActivity() {

  companion object {

    /**
     * Extra keys shared by start() and readIntentExtras(); the writer and the reader must use the
     * same strings.
     */
    private const val PARAM_EDITOR_TYPE = "INPUT_TYPE"
    private const val PARAM_NOTE_ENTITY = "INPUT_ENTITY"

    @JvmStatic
    fun start(context: Context, type: EditorType, entity: NoteListItemEntity) {
      val intent = Intent(context, NotePreviewActivity::class.java)
      // A context that is not a BaseActivity, such as an application context, gets
      // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside an
      // activity.
      if (context !is BaseActivity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      intent.putExtra(PARAM_EDITOR_TYPE, type)
      intent.putExtra(PARAM_NOTE_ENTITY, entity)
      context.startActivity(intent)
    }

  }

  private lateinit var previewBinding: NotePreviewActivityBinding

  /**
   * These defaults stay in place when the intent has no extras: an add-type preview of an empty
   * entity.
   */
  private var editorType: EditorType = EditorType.FROM_ADD
  private var noteEntity: NoteListItemEntity = NoteListItemEntity()

  private fun setupClickListeners() {
    previewBinding.ivPrint.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        // The print request carries only a source type and this note's id, and the page is opened
        // with the base activity's mContext.
        var info = PrintInfo()
        info.sourceType = 8;
        info.notes_id = noteEntity.id
        WebPageLauncher.openPrintInfo(mContext, info);

      }
    })
    previewBinding.ivEdit.setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        // Opens the editor with the same type and entity, including content that fillContent has
        // already rewritten.
        NoteCreateActivity.start(this@NotePreviewActivity, editorType, noteEntity)
      }
    })
    // Back only finishes this activity, which returns to whatever started it.
    previewBinding.tvBack.setOnClickListener { view -> onBackClicked(this, view) }
  }

  private fun onBackClicked(activity: NotePreviewActivity, view: View) {
    activity.finish()
  }

  private fun readIntentExtras() {
    val bundle = intent.extras
    if (bundle != null) {
      // The type is read as a Serializable and the entity as a Parcelable, matching how start()
      // put them in; a missing entity leaves the empty default in place.
      editorType = bundle.getSerializable(PARAM_EDITOR_TYPE) as EditorType
      val bundleEntity = bundle.getParcelable<NoteListItemEntity>(PARAM_NOTE_ENTITY)
      if (null != bundleEntity) {
        noteEntity = bundleEntity
      }
      if (null == editorType) {
        toast("数据错误，请重试")
        finish()
      }
    }
  }

  private fun fillContent() {
    // Adding hides the course label entirely, while other types show it.
    if (editorType == EditorType.FROM_ADD) {
      previewBinding.tvContentCourse.visibility = View.GONE
    } else {
      previewBinding.tvContentCourse.visibility = View.VISIBLE
      // The label is only built when the note is attached to a course or a book; otherwise the
      // view stays visible with its existing text.
      if (noteEntity.course_id > 0 || noteEntity.book_id > 0) {
        previewBinding.tvContentCourse.text = LabelFormatter.buildLabel(
          noteEntity.subject_id,
          noteEntity.course_name,
          noteEntity.module_name,
          noteEntity.add_source_type,
          noteEntity.catalog_names
        )
      }
    }
    if (!TextUtils.isEmpty(noteEntity.title)) {
      previewBinding.tvTitle.text = noteEntity.title
    }
    if (!TextUtils.isEmpty(noteEntity.content)) {
      Logger2.d("yy-----预览 content:" + noteEntity.content)
      // The quote replacement is written back into noteEntity, so the edit button later passes the
      // converted content on.
      noteEntity.content = noteEntity.content!!.replace("\'".toRegex(), "\"")
      previewBinding.richEditor.setHtml(noteEntity.content)
    }
    // The image is inserted only when there is no HTML content, so a note with both shows only its
    // HTML.
    if (!TextUtils.isEmpty(noteEntity.img_url) && TextUtils.isEmpty(noteEntity.content)) {
      Logger2.d("yy-----预览插入图片:" + noteEntity.img_url)
      previewBinding.richEditor.insertImage(noteEntity.img_url)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding is inflated with no parent and then set as the content view, so previewBinding
    // exists before any method below uses it.
    previewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.note_preview_activity, null, false)
    setContentView(previewBinding.root)

    // Registration here is paired with unregister in onDestroy; without that, the bus would keep a
    // reference to the finished activity.
    EventBus.getDefault().register(this)
    readIntentExtras()
    fillContent()
    setupClickListeners()
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  /**
   * Called by EventBus on the main thread for a posted NoteSavedEvent. Any non-null event closes
   * the preview.
   */
  fun onEventMainThread(event: NoteSavedEvent?) {
    if (null == event) {
      return
    }
    finish()
  }

}
