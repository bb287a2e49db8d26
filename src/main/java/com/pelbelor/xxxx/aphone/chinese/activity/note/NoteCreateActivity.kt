/*
 * Shows one note in a rich-text editor screen and saves it to the server. A new note starts in
 * edit mode; an existing one starts in preview. onCreate reads the intent extras into noteEntity
 * and editorType, fills the title, course label, HTML body and image, then wires the toolbar and
 * editor callbacks. Saving is a round trip: back, the top back button and the finish button call
 * exportHtml, the editor answers in onExport, and submitNote sends a create or update request
 * whose callbacks finish the page. The finishAfterSave flag, set before each export, decides
 * whether a successful save reopens the note and whether a failure keeps the page open. Toolbar
 * icons mirror the editor's formatting through isSelected, synced from the editor's config at page
 * init and from getFormat on each focus change.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.note

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.tencent.smtt.sdk.ValueCallback
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteConfigEntity
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteResultEntity
import com.pelbelor.xxxx.aphone.chinese.util.Editor
import com.pelbelor.xxxx.aphone.chinese.util.LabelFormatter
import com.pelbelor.xxxx.aphone.chinese.util.SoftInputUtils
import com.pelbelor.xxxx.aphone.chinese.util.SoftKeyboardWatcher
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity
import com.pelbelor.xxxx.aphone.common.dialog.CommomTipDialog
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher
import com.pelbelor.xxxx.aphone.databinding.NoteCreateActivityBinding
import com.pelbelor.xxxx.aphone.ui.seekbar.SignSeekBar
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents
import com.pelbelor.xxxx.aphone.util.CoursewareLauncher
import com.pelbelor.xxxx.aphone.util.Logger2
import de.greenrobot.event.EventBus
import event.NoteSavedEvent
import zhl.common.base.BaseActivity
import zhl.common.request.AbsResult
import zhl.common.request.Request2
import zhl.common.request.RequestCallback
import zhl.common.request.RequestFactory
import editor.richeditor.Format
import editor.richeditor.EditorUtils
import editor.richeditor.FormatValues

/**
 * 笔记编辑页面
 */
class NoteCreateActivity : BaseStatisticsActivity() {
    /**
     * Assigned in onCreate before readIntentExtras and the listener setup, so every later method
     * reaches the views through it.
     */
    private lateinit var binding: NoteCreateActivityBinding

    /**
     * 是否处于编辑状态
     */
    private var editing = false

    /**
     * 标题是否处于编辑状态
     */
    private var titleFocused = false

    /**
     * 标识编辑器是否有内容
     */
    private var hasContent = false

    /**
     * 是否由完成按钮触发保存（保存成功后重新打开页面）
     */
    private var finishAfterSave = false

    /**
     * 编辑笔记类型
     */
    private var editorType: EditorType = EditorType.FROM_ADD

    /**
     * 传值实体
     */
    private var noteEntity = NoteListItemEntity()


    /**
     * Both start overloads write their extras under literal strings equal to inputTypeKey and
     * inputEntityKey, which readIntentExtras reads back through the constants, so renaming a key
     * means changing both places.
     */
    companion object {

        /**
         * 传值key
         */
        private const val inputTypeKey = "INPUT_TYPE"
        // Holds the NoteListItemEntity parcelable; the new-note overload leaves it out, and the
        // activity then keeps its default empty entity.
        private const val inputEntityKey = "INPUT_ENTITY"

        //region 1、新建笔记

        @JvmStatic
        fun start(context: Context, type: EditorType) {
            // No entity is passed here, so readIntentExtras leaves noteEntity empty and only the
            // type decides between edit mode and preview.
            val mIntent = Intent(context, NoteCreateActivity::class.java)
            if (context !is BaseActivity) {
                //非activity的context启动activity需要添加Intent.FLAG_ACTIVITY_NEW_TASK标签
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Must equal inputTypeKey, because readIntentExtras looks the type up through that
            // constant.
            mIntent.putExtra("INPUT_TYPE", type)
            context.startActivity(mIntent)
        }
        //endregion

        //region 2、修改笔记

        @JvmStatic
        fun start(context: Context, type: EditorType, value: NoteListItemEntity) {
            // Passes an existing note as a Parcelable extra; bindNoteToViews fills the title,
            // body, image and course label from it, and onSubmitSuccess uses this overload to
            // reopen the note after a save.
            val mIntent = Intent(context, NoteCreateActivity::class.java)
            if (context !is BaseActivity) {
                //非activity的context启动activity需要添加Intent.FLAG_ACTIVITY_NEW_TASK标签
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            mIntent.putExtra("INPUT_TYPE", type)
            mIntent.putExtra("INPUT_ENTITY", value)
            context.startActivity(mIntent)
        }
        //endregion
    }

    /**
     * While editing, back does not close at once: exportHtml makes the editor call onExport, which
     * saves the note and only then finishes. finishAfterSave is cleared so that a successful save
     * closes without reopening, and a failed one closes instead of staying.
     */
    override fun onBackPressed() {
        //编辑中则先导出内容再保存
        if (editing) {
            finishAfterSave = false
            binding?.richEditor?.exportHtml()
        } else {
            finish()
        }
    }

    //region init

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent and then set as the content view, so
        // binding.root becomes the activity's whole view tree.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.note_create_activity, null, false)
        setContentView(binding.root)

        // Order matters: the extras must be read before bindNoteToViews, which branches on
        // editorType and noteEntity. The listeners are added after the views are filled, so the
        // title TextWatcher is not yet attached when setText writes the stored title.
        readIntentExtras()
        bindNoteToViews()
        bindListeners()
    }

    /**
     * 读取传值
     */
    private fun readIntentExtras() {
        // With no extras at all, editorType stays FROM_ADD and noteEntity stays empty, which
        // bindNoteToViews treats as preview mode.
        intent.extras?.let {
            editorType = it.getSerializable(inputTypeKey) as EditorType
            (it.getParcelable(inputEntityKey) as NoteListItemEntity?)?.let {
                // Replaces the default entity only when the extra is present, so the new-note path
                // keeps an empty entity that the title watcher and onExport fill in.
                noteEntity = it
            }

            if (editorType == null) {
                toast("数据错误，请重试")
                finish()
            }
        }
    }


    /**
     * 将数据展示到UI上
     *
     */
    private fun bindNoteToViews() {

        //region 科目课程模块

        //科目课程标签
        if (noteEntity.course_id > 0 || noteEntity.book_id > 0) {
            // A course or book id above zero shows the clickable preview label and hides the plain
            // one. The same text goes into both labels, so onKeyboardOpened can swap them without
            // rebuilding the label.
            setCoursePreviewVisible(true)
            val catalogLabel =
                noteEntity.run {
                    LabelFormatter.buildLabel(
                        subject_id,
                        course_name,
                        module_name,
                        add_source_type,
                        catalog_names
                    )
                }
            binding?.tvContentCourse?.text = catalogLabel
            binding?.tvContentCoursePreview?.text = catalogLabel
        } else {
            // With neither id set, both labels stay hidden for the whole session, because
            // setCoursePreviewVisible is only called when the course id is above zero.
            binding?.tvContentCourse?.visibility = View.GONE
            binding?.tvContentCoursePreview?.visibility = View.GONE
        }

        //endregion 科目课程模块

        //region 标题

        if (!TextUtils.isEmpty(noteEntity.title)) {
            // For a new note the cursor goes to the end of the title, capped at 50; for example, a
            // 12-character title puts it at 12 and a 60-character title at 50.
            binding?.etTitle?.setText(noteEntity.title)
            if (editorType == EditorType.NEW) {
                //将光标移动到标题末尾
                binding?.etTitle?.setSelection(if (noteEntity.title.length < 50) noteEntity.title.length else 50)
            }
        }

        //endregion

        //region 编辑器类型（新建,修改，预览）

        if (editorType == EditorType.NEW) {
            // A NEW note starts straight in edit mode. The edit bar replaces the preview bar,
            // editing is set so that back triggers a save, and the keyboard is forced open on the
            // title field.
            AnalyticsEvents.trackEditMode()
            setTopPreviewVisible(false)
            setTopEditStateVisible(true)

            editing = true

            //统一颜色及字号
            binding?.etTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            binding?.etTitle?.setTextColor(Color.BLACK)

            //弹出键盘
            binding?.etTitle?.requestFocus()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        } else {
            //修改标题和内容
            AnalyticsEvents.trackPreviewMode()
            setTopPreviewVisible(true)
            setTopEditStateVisible(false)
            //设置为不可编辑
            editing = false
            binding?.richEditor?.setPlaceholder("")
        }
        //endregion

        //region 正文

        if (!TextUtils.isEmpty(noteEntity.content)) {
            Logger2.debug("yy-----设置 content:" + noteEntity.content)
            // Every single quote in the stored HTML, in markup or text, becomes a double quote,
            // and the result is written back into noteEntity.content before setHtml; for example,
            // <p class='a'> turns into <p class="a">.
            noteEntity.content = noteEntity.content.replace(Regex("'"), "\"")//将单引号替换为双引号
            Logger2.debug("yy-----设置 content after:" + noteEntity.content)
            binding?.richEditor?.setHtml(noteEntity.content)
            // hasContent raises the undo threshold in updateUndoRedo, so a note that opened with a
            // body needs two undo steps before the undo button is enabled.
            hasContent = true
        }

        //endregion

        //region 图片

        if (!TextUtils.isEmpty(noteEntity.img_url)) {
            // The image URL is inserted only when there is no stored body. When a body exists,
            // nothing is inserted here and the image appears only if the HTML itself contains it.
            if (TextUtils.isEmpty(noteEntity.content)) {//内容为空，插入图片
                Logger2.debug("yy-----插入图片:" + noteEntity.img_url)
                binding?.richEditor?.insertImage(noteEntity.img_url)
                hasContent = true
            }

            // The divider is hidden whenever the note has an image URL, whether or not the image
            // was inserted above.
            binding?.vLine?.visibility = View.INVISIBLE
        } else {
            binding?.vLine?.visibility = View.VISIBLE
        }
        //endregion

        //region 将焦点应用到编辑器上

        binding?.richEditor?.focusEditor()
        //endregion
    }

    /**
     * 按照编辑器的初始化配置，更新图标的选中状态
     *
     */
    private fun applyInitConfig(initJson: String) {
        // Starts from a default NoteConfigEntity, so JSON that fails to parse leaves default
        // values and the icon states below are still set.
        var noteConfig: NoteConfigEntity = NoteConfigEntity()
        try {
            // Any parse exception is swallowed and the default remains. The seekbar progress is
            // then set to twice fontSize (16 gives 32), which matches onProgressFinally halving it
            // back.
            noteConfig = JSON.parseObject(initJson, NoteConfigEntity::class.java)
        } catch (e: Exception) {
        }

        //字号,进度为字号的2倍
        binding?.sizeSeekBar?.setProgress((noteConfig.fontSize * 2).toFloat())

        //对齐方式
        clearAlignSelection()
        // Alignment falls back to left and line height to 1.5 for any value not listed, so each
        // call leaves exactly one icon selected in each group.
        when (noteConfig.textAlign) {
            "left" -> binding?.ivAlignLeft?.isSelected = true
            "center" -> binding?.ivAlignCenter?.isSelected = true
            "right" -> binding?.ivAlignRight?.isSelected = true
            else -> binding?.ivAlignLeft?.isSelected = true
        }

        //行间距
        clearLineSpaceSelection()
        // Float matching is exact, so a lineHeight such as 1.75 matches no branch and selects the
        // 1.5 icon.
        when (noteConfig.lineHeight) {
            1f -> binding?.tvRowSpace10?.isSelected = true
            1.5f -> binding?.tvRowSpace15?.isSelected = true
            2f -> binding?.tvRowSpace20?.isSelected = true
            2.5f -> binding?.tvRowSpace25?.isSelected = true
            3f -> binding?.tvRowSpace30?.isSelected = true
            3.5f -> binding?.tvRowSpace35?.isSelected = true
            4f -> binding?.tvRowSpace40?.isSelected = true
            4.5f -> binding?.tvRowSpace45?.isSelected = true
            5f -> binding?.tvRowSpace50?.isSelected = true
            5.5f -> binding?.tvRowSpace55?.isSelected = true
            6f -> binding?.tvRowSpace60?.isSelected = true
            else -> binding?.tvRowSpace15?.isSelected = true
        }
    }

    /**
     * 清除对齐选择
     */
    private fun clearAlignSelection() {
        // Called before one alignment icon is marked, so the three icons behave as a single
        // choice.
        binding?.ivAlignLeft?.isSelected = false
        binding?.ivAlignCenter?.isSelected = false
        binding?.ivAlignRight?.isSelected = false
    }

    private fun clearPending() {

    }

    /**
     * Unselects all eleven line-height icons. Each line-height handler and applyInitConfig call it
     * before selecting one, which keeps a single choice.
     */
    private fun clearLineSpaceSelection() {
        binding?.tvRowSpace10?.isSelected = false
        binding?.tvRowSpace15?.isSelected = false
        binding?.tvRowSpace20?.isSelected = false
        binding?.tvRowSpace25?.isSelected = false
        binding?.tvRowSpace30?.isSelected = false
        binding?.tvRowSpace35?.isSelected = false
        binding?.tvRowSpace40?.isSelected = false
        binding?.tvRowSpace45?.isSelected = false
        binding?.tvRowSpace50?.isSelected = false
        binding?.tvRowSpace55?.isSelected = false
        binding?.tvRowSpace60?.isSelected = false
    }

    /**
     * 确认退出
     *
     */
    private fun confirmExit() {
        //内容不为空，弹出保存dialog
        val content = EditorUtils.stripHtml(noteEntity.content)
        // The body counts as empty when stripHtml leaves no text; the page closes without a dialog
        // only when both that and the title are empty.
        if (TextUtils.isEmpty(noteEntity.title) && TextUtils.isEmpty(content)) {
            finish()
        } else {
            // Either answer in the dialog calls finish.
            CommomTipDialog.newInstance("", "是否保存编辑状态？", "否", "是").run {
                setListener(object : CommomTipDialog.TipDialogListener {
                    override fun onExit() {
                        finish()
                    }

                    override fun onConfirm() {
                        finish()
                    }
                })
                show(supportFragmentManager)
            }
        }
    }

    /**
     * 顶部预览布局显示切换
     *
     * @param isOpen
     */
    private fun setTopPreviewVisible(isOpen: Boolean) {
        if (isOpen) {
            binding?.llTopStatePreview?.visibility = View.VISIBLE
        } else {
            binding?.llTopStatePreview?.visibility = View.GONE
        }
    }

    /**
     * 切换顶部状态（正常/编辑）
     *
     * @param isOpen
     */
    private fun toggleTopPreview(isOpen: Boolean) {
        if (isOpen) {
            binding?.llTopStatePreview?.visibility = View.VISIBLE
        } else {
            binding?.llTopStatePreview?.visibility = View.GONE
        }
    }

    /**
     * 切换输入状态（编辑中/非编辑状态）
     *
     * @param isOpen
     */
    private fun setTopEditStateVisible(isOpen: Boolean) {
        if (isOpen) {
            binding?.llTopStateEdit?.visibility = View.VISIBLE
        } else {
            binding?.llTopStateEdit?.visibility = View.GONE
        }
    }

    /**
     * 输入布局显示切换
     *
     * @param isOpen
     */
    private fun setEditLayoutVisible(isOpen: Boolean) {
        //输入布局
        if (isOpen) {
            // Called with false while the title has focus, and with true when the title loses
            // focus or when edit mode starts with the title unfocused.
            binding?.flEditLayout?.visibility = View.VISIBLE
        } else {
            binding?.flEditLayout?.visibility = View.GONE
        }
    }

    /**
     * 设置关闭按钮的显示状态
     *
     * @param isVisible
     */
    private fun setCloseButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.ivExpClose?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the close button's space, so the surrounding views
            // keep their positions as panels open and close.
            binding?.ivExpClose?.visibility = View.INVISIBLE
        }
    }

    /**
     * 隐藏各命令面板（字号，对齐）
     *
     */
    private fun hidePanels() {
        // Closes only the panels that are open, through their setters, so the matching toolbar
        // icon is unselected too. The close button is hidden even when no panel was open.
        if (binding?.llSizeLayout?.visibility == View.VISIBLE) {
            setSizePanelOpen(false)
        }
        if (binding?.llAlignLayout?.visibility == View.VISIBLE) {
            setAlignPanelOpen(false)
        }

        setCloseButtonVisible(false)
    }

    /**
     * 切换字号模块
     *
     * @param isOpen
     */
    private fun setSizePanelOpen(isOpen: Boolean) {
        // The size icon's selected state doubles as the panel's open flag, which the ivSize click
        // handler reads to toggle the panel.
        binding?.ivSize?.isSelected = isOpen
        if (isOpen) {
            // 键盘打开时先收起键盘，再显示字号布局
            if (SoftInputUtils.isKeyboardOpen(this)) {
                SoftInputUtils.toggleSoftInput(this)
            }

            // Opening the panel also shows the close button, whose click runs hidePanels.
            binding?.llSizeLayout?.visibility = View.VISIBLE
            setCloseButtonVisible(true)
        } else {
            binding?.llSizeLayout?.visibility = View.GONE
            setCloseButtonVisible(false)
        }
    }

    /**
     * 设置对齐模块
     *
     * @param isOpen
     */
    private fun setAlignPanelOpen(isOpen: Boolean) {
        // As with the size panel, ivAlign's selected state is the open flag that the ivAlign click
        // handler toggles.
        binding?.ivAlign?.isSelected = isOpen
        if (isOpen) {
            //键盘打开时先收起键盘，再显示对齐布局
            if (SoftInputUtils.isKeyboardOpen(this)) {
                SoftInputUtils.toggleSoftInput(this)
            }
            binding?.llAlignLayout?.visibility = View.VISIBLE
            setCloseButtonVisible(true)
        } else {
            binding?.llAlignLayout?.visibility = View.GONE
            setCloseButtonVisible(false)
        }
    }

    /**
     * 更新undo, redo的状态
     */
    private fun updateUndoRedo(undo: Int, redo: Int) {
        // When the page opened with content, undo needs more than one step to be enabled. With
        // hasContent true, an undo count of 1 leaves the button dimmed and 2 enables it; for an
        // empty note, 1 is enough. Disabled buttons drop to half alpha and stop being clickable.
        val undoFlag: Int = if (hasContent) 1 else 0
        if (undo > undoFlag) {
            binding?.ivUndo?.isClickable = true
            binding?.ivUndo?.alpha = 1f
        } else {
            binding?.ivUndo?.isClickable = false
            binding?.ivUndo?.alpha = 0.5f
        }

        if (redo > 0) {
            binding?.ivRedo?.isClickable = true
            binding?.ivRedo?.alpha = 1f
        } else {
            binding?.ivRedo?.isClickable = false
            binding?.ivRedo?.alpha = 0.5f
        }
    }
    //endregion

    //region bindListeners

    /**
     * 监听事件
     *
     */
    private fun bindListeners() {

        //region 行间距

        bindLineSpaceListeners()
        //endregion

        //region 标题

        binding?.etTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The trimmed title is copied into noteEntity on every change, so submitNote and
            // confirmExit read the current title without querying the view.
            override fun afterTextChanged(s: Editable) {
                noteEntity.title = s.toString().trim()
            }

        })
        //endregion

        //region 输入

        /**编辑器的监听*/
        binding?.richEditor?.setEditorChangeListener(object : Editor.EditorChangeListener {
            /**
             * @param content 来自html的导出
             */
            override fun onExport(content: String?) {
                // The editor reports its HTML here after exportHtml. A non-null body replaces
                // noteEntity.content and starts the save, while null closes the page without a
                // request.
                if (content != null) {
                    noteEntity.content = content
                    Logger2.debug("yy-----export" + content)

                    submitNote()
                } else {
                    finish()
                }
            }

            // When the editor page loads, both history buttons are disabled and the toolbar icons
            // are synced to the initial config JSON, if the editor sends one.
            override fun onPageInit(conf: String?) {
                Logger2.debug("yy-----page_init" + conf)
                updateUndoRedo(0, 0)

                conf?.let { applyInitConfig(it) }
            }

            override fun onImageClick() {
                Logger2.debug("yy-----image_click")

                // Opens the note's stored img_url rather than anything taken from the clicked
                // element, so a note without img_url only shows a toast.
                if (!TextUtils.isEmpty(noteEntity.img_url)) {
                    Logger2.debug("yy-----img_url:" + noteEntity.img_url)
                    NoteImageViewActivity.start(
                        this@NoteCreateActivity,
                        noteEntity.img_url
                    )
                } else {
                    toast("图片地址为空")
                }

            }

            // On each focus change, the formatting at the cursor is re-read asynchronously and the
            // undo and redo buttons are updated from the counts the editor passes.
            override fun onFocusChanged(undoCount: Int, redoCount: Int, changed: Boolean) {
                Logger2.debug("yy-----onFocusChange")
                //格式状态获取
                refreshFormatState()

                //处理undo/redo的状态
                updateUndoRedo(undoCount, redoCount)
            }
        })

        //endregion

        //region back

        binding?.tvBack?.setOnClickListener {
            // Same save path as onBackPressed: export first while editing, otherwise close
            // immediately.
            if (editing) {
                finishAfterSave = false
                binding?.richEditor?.exportHtml()
                AnalyticsEvents.trackTopBarClick("返回")
            } else {
                finish()
            }
        }
        //endregion

        //region undo

        binding?.ivUndo?.setOnClickListener {
            Logger2.debug("yy-----ivUndo")
            binding?.richEditor?.undo()
            AnalyticsEvents.trackTopBarClick("前撤退")
        }
        //endregion

        //region redo

        binding?.ivRedo?.setOnClickListener {
            Logger2.debug("yy-----ivRedo")
            binding?.richEditor?.redo()
            AnalyticsEvents.trackTopBarClick("后撤退")
        }
        //endregion

        //region 退出编辑面板

        binding?.ivExpClose?.setOnClickListener {
            hidePanels()
        }
        //endregion

        //region 文字样式

        //region bold
        binding?.ivBold?.setOnClickListener {
            // The icon is flipped first and its new state is sent to the editor, so the editor
            // gets the new on or off value. refreshFormatState may later overwrite the icon from
            // the cursor position; italic, underline and strike follow the same steps.
            binding.ivBold.isSelected = !binding.ivBold.isSelected
            binding.richEditor.setBold(binding.ivBold.isSelected)
            AnalyticsEvents.trackToolbarClick("加粗")
        }
        //endregion

        //region italic
        binding?.ivItalics?.setOnClickListener {
            binding.ivItalics.isSelected = !binding.ivItalics.isSelected
            binding.richEditor.setItalic(binding.ivItalics.isSelected)
            AnalyticsEvents.trackToolbarClick("斜体")
        }
        //endregion

        //region underline
        binding?.ivUnderline?.setOnClickListener {
            binding.ivUnderline.isSelected = !binding.ivUnderline.isSelected
            binding.richEditor.setUnderline(binding.ivUnderline.isSelected)
            AnalyticsEvents.trackToolbarClick("下划线")
        }
        //endregion

        //region strike
        binding?.ivDeleteline?.setOnClickListener {
            binding.ivDeleteline.isSelected = !binding.ivDeleteline.isSelected
            binding.richEditor.setStrike(binding.ivDeleteline.isSelected)
            AnalyticsEvents.trackToolbarClick("删除线")
        }
        //endregion

        //endregion

        //region 字号

        binding?.ivSize?.setOnClickListener {
            // The size and align panels exclude each other. The align panel is closed first, then
            // the size panel toggles based on ivSize's selected state.
            if (binding?.llAlignLayout?.visibility == View.VISIBLE) {
                setAlignPanelOpen(false)
            }

            setSizePanelOpen(!(binding?.ivSize?.isSelected ?: false))
            AnalyticsEvents.trackToolbarClick("字体")
        }
        //endregion

        //region align

        binding?.ivAlign?.setOnClickListener {
            if (binding?.llSizeLayout?.visibility == View.VISIBLE) {
                setSizePanelOpen(false)
            }

            setAlignPanelOpen(!(binding?.ivAlign?.isSelected ?: false))
            AnalyticsEvents.trackToolbarClick("段落调整")
        }

        //region 居左

        binding?.ivAlignLeft?.setOnClickListener {
            // The editor applies the alignment at once; on the Android side, only the
            // single-choice icon selection is kept.
            clearAlignSelection()
            binding?.ivAlignLeft?.isSelected = true
            binding?.richEditor?.alignLeft()
        }
        //endregion

        //region 居中

        binding?.ivAlignCenter?.setOnClickListener {
            clearAlignSelection()
            binding?.ivAlignCenter?.isSelected = true
            binding?.richEditor?.alignCenter()
        }
        //endregion

        //region 居右

        binding?.ivAlignRight?.setOnClickListener {
            clearAlignSelection()
            binding?.ivAlignRight?.isSelected = true
            binding?.richEditor?.alignRight()
        }
        //endregion

        //endregion align

        //region 缩进

        binding?.ivIndentLeft?.setOnClickListener {
            binding?.richEditor?.decreaseIndent()
        }

        //region 缩进(右)

        binding?.ivIndentRight?.setOnClickListener {
            binding?.richEditor?.increaseIndent()
        }
        //endregion

        //endregion

        //region 标题焦点处理

        binding?.etTitle?.setOnFocusChangeListener { v, hasFocus ->
            titleFocused = hasFocus

            // While the title has focus, the toolbar layout and any open panel are hidden, and the
            // layout returns when focus leaves. titleFocused, set just above, lets
            // onKeyboardOpened keep the layout hidden when the keyboard opens for the title.
            if (hasFocus) {
                setEditLayoutVisible(false)
                hidePanels()
            } else {
                setEditLayoutVisible(true)
            }
        }
        //endregion

        //region seekbar监听

        binding?.sizeSeekBar?.setOnProgressChangedListener(object : SignSeekBar.SeekBarListener {
            override fun onProgressActionUp(seekBar: SignSeekBar, progress: Int, progressFloat: Float) {
            }

            override fun onProgressChanged(
                seekBar: SignSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }

            // Only the final value is applied. Progress is halved with integer division, so 33
            // gives size 16 and 32 also gives 16.
            override fun onProgressFinally(
                seekBar: SignSeekBar,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                /**进度为字号的2倍*/
                binding?.richEditor?.setFontSize(progress / 2, null)
            }
        })
        //endregion

        //region 完成编辑

        binding?.tvFinish?.setOnClickListener {
            // Unlike back, the finish button marks the save so that success reopens the note in
            // preview and failure keeps this page open with the error message.
            finishAfterSave = true

            binding?.richEditor?.exportHtml()
        }
        //endregion

        //region 打印

        binding?.ivPrint?.setOnClickListener {


            // The print request carries only the fixed sourceType and this note's id.
            PrintInfo().run {
                sourceType = 8
                notes_id = noteEntity.id

                WebPageLauncher.openPrintInfo(context, this)

                AnalyticsEvents.trackPreviewBarClick("打印")
            }
        }

        //endregion

        //region 键盘弹出输入状态

        //键盘弹出时进入编辑状态
        SoftKeyboardWatcher(this).setKeyboardHeightListener(object : SoftKeyboardWatcher.KeyboardHeightListener {
            override fun onKeyboardClosed(keyboardHeight: Int) {
            }

            // Any keyboard opening closes the format panels. Only the first one while in preview
            // switches the page into edit mode; from then on, back and the top back button save
            // through exportHtml.
            override fun onKeyboardOpened(keyboardHeight: Int) {
                hidePanels()

                // 仅首次进入编辑状态时更新
                if (!editing) {

                    editing = true

                    setTopPreviewVisible(false)

                    setTopEditStateVisible(true)

                    binding?.richEditor?.setPlaceholder("开始书写笔记内容")

                    AnalyticsEvents.trackEditMode()

                    // When the keyboard opened for the title, the toolbar layout stays hidden,
                    // matching the title focus listener.
                    if (!titleFocused) {
                        setEditLayoutVisible(true)
                    }

                    // Swaps the clickable course label for the plain one in edit mode; a note with
                    // only a book id keeps the clickable label.
                    if (noteEntity.course_id > 0) {
                        setCoursePreviewVisible(false)
                    }
                }
            }
        })
        //endregion

        //region 课程，(首次展示)

        binding?.tvContentCoursePreview?.setOnClickListener {
            CoursewareLauncher.openCoursewareFromNote(this, noteEntity)
            AnalyticsEvents.trackCourseClick()
        }
        //endregion
    }

    /**
     * true shows the clickable preview label and hides the plain one; false does the reverse.
     */
    private fun setCoursePreviewVisible(can: Boolean) {
        if (can) {
            binding?.tvContentCourse?.visibility = View.GONE
            binding?.tvContentCoursePreview?.visibility = View.VISIBLE
        } else {
            binding?.tvContentCourse?.visibility = View.VISIBLE
            binding?.tvContentCoursePreview?.visibility = View.GONE
        }
    }

    /**
     * 绑定行间距的监听
     */
    private fun bindLineSpaceListeners() {

        //region 1.0

        binding?.tvRowSpace10?.setOnClickListener {
            // Every line-height button follows the same steps: clear the group, select itself, and
            // apply its height to the whole document through setLineHeightWhole.
            clearLineSpaceSelection()

            binding?.tvRowSpace10?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(1f)
        }
        //endregion

        //region 1.5

        binding?.tvRowSpace15?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace15?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(1.5f)
        }
        //endregion

        //region 2.0

        binding?.tvRowSpace20?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace20?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(2f)
        }
        //endregion

        //region 2.5

        binding?.tvRowSpace25?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace25?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(2.5f)
        }
        //endregion

        //region 3.0

        binding?.tvRowSpace30?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace30?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(3f)
        }
        //endregion

        //region 3.5

        binding?.tvRowSpace35?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace35?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(3.5f)
        }
        //endregion

        //region 4.0

        binding?.tvRowSpace40?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace40?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(4f)
        }
        //endregion

        //region 4.5

        binding?.tvRowSpace45?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace45?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(4.5f)
        }
        //endregion

        //region 5.0

        binding?.tvRowSpace50?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace50?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(5f)
        }
        //endregion

        //region 5.5

        binding?.tvRowSpace55?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace55?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(5.5f)
        }
        //endregion

        //region 6.0

        binding?.tvRowSpace60?.setOnClickListener {
            clearLineSpaceSelection()

            binding?.tvRowSpace60?.isSelected = true
            //执行命令
            binding?.richEditor?.setLineHeightWhole(6f)
        }
        //endregion
    }
    //endregion


    /**
     * 提交笔记内容
     *
     */
    private fun submitNote() {
        //删除非BMP字符
        noteEntity.title = LabelFormatter.stripSupplementaryChars(noteEntity.title)
        noteEntity.content = LabelFormatter.stripSupplementaryChars(noteEntity.content)
        Logger2.debug("yy----------提交笔记结果" + "title:" + noteEntity.title + "\ncontent:" + noteEntity.content)
        // Emptiness is judged on the text left after stripping HTML, so a body made only of empty
        // tags counts as empty.
        val content: String = EditorUtils.stripHtml(noteEntity.content)
        //为空PASS
        if (TextUtils.isEmpty(noteEntity.title) && TextUtils.isEmpty(content)) {
            // With nothing to save, the page closes without a request, even after the finish
            // button, so nothing reopens.
            finish()
            return
        }

        //保存
        showLoadingDialog("提交中")
        // Only a NEW note is created. Every other type, including a note created by an earlier
        // save on this page, is sent as an update.
        if (editorType == EditorType.NEW) {
            submitNewNote()
        } else {
            updateNote()
        }
    }

    /**
     * 更新笔记
     *
     */
    private fun updateNote() {
        //如果图片正文不包含图片链接，那在提交的时候，说明用户删除了图片，需要清除传递的图片链接。
        if (!TextUtils.isEmpty(noteEntity.img_url) && !noteEntity.content.contains(noteEntity.img_url)) {
            // If the exported HTML no longer contains the image URL, img_url is cleared before the
            // update; for example, a body from which the image was removed sends an empty img_url.
            noteEntity.img_url = ""
        }
        val request = RequestFactory.create(805, noteEntity)
        execute(request, object : RequestCallback {
            override fun onFailure(request: Request2<*>, msg: String) {
                onSubmitFailed(msg)
            }

            override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
                onSubmitSuccess()
            }
        })
    }

    /**
     * 新建笔记
     *
     */
    private fun submitNewNote() {
        val request = RequestFactory.create(804, noteEntity)
        execute(request, object : RequestCallback {
            override fun onFailure(request: Request2<*>, msg: String) {
                onSubmitFailed(msg)
            }

            override fun onSuccess(request: Request2<*>, result: AbsResult<*>) {
                // The reply is cast to NoteResultEntity and its notes_id is stored. The type
                // becomes FROM_ADD, so a reopened page shows preview and later saves go through
                // updateNote.
                val entity = result.t as NoteResultEntity
                editorType = EditorType.FROM_ADD
                noteEntity.id = entity.notes_id
                onSubmitSuccess()
            }
        })
    }


    private fun onSubmitSuccess() {
        hideLoadingDialog()
        // A new copy of the screen is started before finish, so the finish button leaves the user
        // on the saved note in preview, while a back-triggered save just closes. Either way,
        // NoteSavedEvent is posted on the default EventBus.
        if (finishAfterSave) {
            start(this, editorType, noteEntity)
        }
        //通过EventBus通知笔记已保存
        EventBus.getDefault().post(NoteSavedEvent())

        finish()
    }

    private fun onSubmitFailed(msg: String) {
        hideLoadingDialog()
        // After the finish button, the page stays open and shows the server message; after a
        // back-triggered save, the page closes.
        if (finishAfterSave) {
            toast(msg)
        } else {
            finish()
        }
    }

    /**
     * 刷新选中的格式
     */
    private fun refreshFormatState() {
        // The editor answers asynchronously through the callback; a null value or a null format
        // list leaves the icons unchanged.
        binding?.richEditor?.getFormat(object :
                ValueCallback<FormatValues> {
                override fun onReceiveValue(value: FormatValues?) {
                    //收到当前选中的格式
                    if (value == null || value.formats == null) {
                        //不更新界面
                    } else {
                        // All four flags start false, so any style missing from the returned list
                        // is unselected. Formats are compared by name, and names other than these
                        // four are ignored.
                        var selectedBold = false
                        var selectedItalic = false
                        var selectedUnderline = false
                        var selectedStroke = false

                        for (f in value.formats) {
                            Logger2.debug("\tyy------getFormat:" + f.getName())

                            if (f.getName() == Format.BOLD.getName()) {
                                selectedBold = true
                            } else if (f.getName() == Format.ITALIC.getName()) {
                                selectedItalic = true
                            } else if (f.getName() == Format.UNDERLINE.getName()) {
                                selectedUnderline = true
                            } else if (f.getName() == Format.STRIKE.getName()) {
                                selectedStroke = true
                            }
                        }

                        binding?.ivBold?.isSelected = selectedBold
                        binding?.ivItalics?.isSelected = selectedItalic
                        binding?.ivUnderline?.isSelected = selectedUnderline
                        binding?.ivDeleteline?.isSelected = selectedStroke
                    }
                }
            })
    }
}
