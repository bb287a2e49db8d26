/*
 * A full-screen dialog in which the user marks up a slide image with coloured strokes and adds a
 * text note, then submits it or keeps it as a draft. newInstance fills the state fields.
 * onCreateDialog then builds the window, binds the views, routes their clicks to onClick, selects
 * red, and loads either a cached draft or the given image. Closing shows a prompt: one choice
 * caches the image, text and toolBoxes under a key built from the courseware id, page index and
 * guid, and the other deletes that cache. Saving deletes the cache, renders the drawing view to
 * base64 and passes a PPTFeedbackEntity to the listener.
 */
package com.pelbelor.courseware.feedback

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.pelbelor.courseware.R
import com.pelbelor.courseware.entity.NoteCacheEntity
import com.pelbelor.courseware.entity.PPTFeedbackEntity
import com.pelbelor.courseware.util.PPTUtils
import kotlin.properties.Delegates

class PPTNoteDialog : DialogFragment(), View.OnClickListener {
    /**
     * Nullable and part of the cache key; a null guid is concatenated as the text "null".
     */
    private var guid: String? = ""
    /**
     * Delegates.notNull throws IllegalStateException if read before assignment, so the dialog must
     * be created through newInstance before it is shown.
     */
    private var courseware_id: Long by Delegates.notNull()
    private var cur_index: Int by Delegates.notNull()
    /**
     * A blank value skips all image loading in onCreateDialog, cached draft included.
     */
    private lateinit var base64Img: String
    /**
     * Viewport size in pixels; the dialog window is set to this width minus 60dp and this height
     * minus 50dp.
     */
    private var vpWidth: Int by Delegates.notNull()
    private var vpHeight: Int by Delegates.notNull()
    /**
     * Kept so that onCreateDialog builds and wires the dialog only once per fragment instance.
     */
    private var mDialog: Dialog? = null
    private lateinit var listener: ISaveNoteListener

    private lateinit var ivRed: ImageView
    private lateinit var ivOrange: ImageView
    private lateinit var ivYellow: ImageView
    private lateinit var ivGreen: ImageView
    private lateinit var ivBlue: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var tvBack: TextView
    private lateinit var ivClose: ImageView
    private lateinit var ivContent: DrawImageView
    private lateinit var etContent: EditText
    private lateinit var tvSave: TextView
    private lateinit var tvNoRetain: TextView
    private lateinit var tvRetain: TextView
    private lateinit var flLeaveHint: FrameLayout


    companion object {
        /**
         * Sets the fields directly on the new fragment, not through an arguments Bundle.
         */
        fun newInstance(courseware_id: Long,guid: String?, cur_index: Int, base64Img: String, vpWidth: Int, vpHeight: Int,listener:ISaveNoteListener): PPTNoteDialog {
            val dialog = PPTNoteDialog()
            dialog.courseware_id = courseware_id
            dialog.guid = guid
            dialog.cur_index = cur_index
            dialog.base64Img = base64Img
            dialog.vpWidth = vpWidth
            dialog.vpHeight = vpHeight
            dialog.listener = listener
            return dialog
        }
    }

    /**
     * The last undo state reported by the draw listener, so the back icon and text are restyled
     * only when that state flips.
     */
    private var lastIsCanBack = false

    /**
     * Dispatches on view id; the back icon and its label both trigger the same undo.
     */
    override fun onClick(v: View?) {
        v?.apply {
            when (v.id) {
                R.id.iv_red -> {
                    switchToRed()
                }
                R.id.iv_orange -> {
                    switchToOrange()
                }
                R.id.iv_yellow -> {
                    switchToYellow()
                }
                R.id.iv_green -> {
                    switchToGreen()
                }
                R.id.iv_blue -> {
                    switchToBlue()
                }
                R.id.iv_back,R.id.tv_back -> {
                    rollBack()
                }
                R.id.iv_close -> {
                    doClose()
                }
                R.id.tv_save -> {
                    doSave()
                }
                R.id.tv_no_retain -> {
                    doNoRetain()
                }
                R.id.tv_retain -> {
                    doRetain()
                }
            }
        }
    }

    private fun doClose() {
        // Does not dismiss; it only reveals the leave prompt, whose two buttons decide whether the
        // draft is kept.
        flLeaveHint.visibility = View.VISIBLE
    }

    private fun doNoRetain() {
        // Discards any draft cached for this page, so the next open starts from the plain image.
        PPTUtils.delete(getCacheKey())
        dismissAllowingStateLoss()
    }

    private fun doRetain(){
        // Stores the original base64Img, not a rendering, plus the text and the stroke data, so a
        // reopen can replay the strokes over the clean image.
        PPTUtils.putObject(getCacheKey(),
            NoteCacheEntity(base64Img,etContent.text.toString(),ivContent.toolBoxes))
        dismissAllowingStateLoss()
    }

    private fun doSave() {
        // The draft is removed first, so a submitted note is not offered again when the page is
        // reopened.
        PPTUtils.delete(getCacheKey())
        val feedbackEntity = PPTFeedbackEntity()
        // With the drawing cache enabled, drawingCache returns a bitmap of the view as shown,
        // strokes included; it is destroyed right after encoding to release that bitmap.
        ivContent.isDrawingCacheEnabled = true
        val bitmap = ivContent.drawingCache
        val base64 = PPTUtils.bitmapToBase64(bitmap)
        ivContent.destroyDrawingCache()
        feedbackEntity.feedback_base64_img = base64
        feedbackEntity.feedback_content = etContent.text.toString()
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closing.
        dismissAllowingStateLoss()
        listener.onSave(feedbackEntity)
    }


    /**
     * For example, id 12, index 3 and guid "abc" give "ppt_note_dialog12,3,abc"; there is no
     * separator between the prefix and the id.
     */
    private fun getCacheKey(): String =
        "ppt_note_dialog" + courseware_id + "," + cur_index + "," + guid


    private fun rollBack() {
        ivContent.rollBack()
    }

    /**
     * Each switchTo method marks only its own swatch as checked, clears the other four and sets
     * the pen colour as a hex string.
     */
    private fun switchToBlue() {
        ivRed.setImageResource(R.drawable.ppt_paint_red_unchecked)
        ivOrange.setImageResource(R.drawable.ppt_paint_orange_unchecked)
        ivYellow.setImageResource(R.drawable.ppt_paint_yellow_unchecked)
        ivGreen.setImageResource(R.drawable.ppt_paint_green_unchecked)
        ivBlue.setImageResource(R.drawable.ppt_paint_blue_checked)
        ivContent.currentColor = "#4A90E2"
    }

    private fun switchToGreen() {
        ivRed.setImageResource(R.drawable.ppt_paint_red_unchecked)
        ivOrange.setImageResource(R.drawable.ppt_paint_orange_unchecked)
        ivYellow.setImageResource(R.drawable.ppt_paint_yellow_unchecked)
        ivGreen.setImageResource(R.drawable.ppt_paint_green_checked)
        ivBlue.setImageResource(R.drawable.ppt_paint_blue_unchecked)
        ivContent.currentColor = "#7ED321"
    }

    private fun switchToOrange() {
        ivRed.setImageResource(R.drawable.ppt_paint_red_unchecked)
        ivOrange.setImageResource(R.drawable.ppt_paint_orange_checked)
        ivYellow.setImageResource(R.drawable.ppt_paint_yellow_unchecked)
        ivGreen.setImageResource(R.drawable.ppt_paint_green_unchecked)
        ivBlue.setImageResource(R.drawable.ppt_paint_blue_unchecked)
        ivContent.currentColor = "#F5A623"
    }

    /**
     * Red is also the default, applied each time the dialog is built.
     */
    private fun switchToRed() {
        ivRed.setImageResource(R.drawable.ppt_paint_red_checked)
        ivOrange.setImageResource(R.drawable.ppt_paint_orange_unchecked)
        ivYellow.setImageResource(R.drawable.ppt_paint_yellow_unchecked)
        ivGreen.setImageResource(R.drawable.ppt_paint_green_unchecked)
        ivBlue.setImageResource(R.drawable.ppt_paint_blue_unchecked)
        ivContent.currentColor = "#FB602D"
    }

    private fun switchToYellow() {
        ivRed.setImageResource(R.drawable.ppt_paint_red_unchecked)
        ivOrange.setImageResource(R.drawable.ppt_paint_orange_unchecked)
        ivYellow.setImageResource(R.drawable.ppt_paint_yellow_checked)
        ivGreen.setImageResource(R.drawable.ppt_paint_green_unchecked)
        ivBlue.setImageResource(R.drawable.ppt_paint_blue_unchecked)
        ivContent.currentColor = "#F8E71C"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If activity is null, mDialog stays null and the final return throws a
        // NullPointerException.
        if (mDialog == null && activity != null) {
            mDialog = Dialog(activity!!, R.style.feedback_dialog)
            mDialog!!.setContentView(R.layout.dialog_ppt_note_layout)
            val window = mDialog!!.window
            window?.apply {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                setGravity(Gravity.CENTER)
                // For example, with vpWidth 1920 and a 60dp conversion of 120, the window width is
                // 1800.
                setLayout(
                    vpWidth - PPTUtils.dipToPx(activity, 60f),
                    vpHeight - PPTUtils.dipToPx(activity, 50f)
                )
                // Views are found through the decor view because setContentView was called on the
                // Dialog, not on a fragment view.
                val decor = window.decorView
                ivRed = decor.findViewById(R.id.iv_red)
                ivOrange = decor.findViewById(R.id.iv_orange)
                ivYellow = decor.findViewById(R.id.iv_yellow)
                ivGreen = decor.findViewById(R.id.iv_green)
                ivBlue = decor.findViewById(R.id.iv_blue)

                ivBack = decor.findViewById(R.id.iv_back)
                tvBack = decor.findViewById(R.id.tv_back)
                ivClose = decor.findViewById(R.id.iv_close)

                ivContent = decor.findViewById(R.id.iv_content)
                etContent = decor.findViewById(R.id.et_content)
                tvSave = decor.findViewById(R.id.tv_save)

                tvNoRetain = decor.findViewById(R.id.tv_no_retain)
                tvRetain = decor.findViewById(R.id.tv_retain)
                flLeaveHint = decor.findViewById(R.id.fl_leave_hint)

                ivRed.setOnClickListener(this@PPTNoteDialog)
                ivOrange.setOnClickListener(this@PPTNoteDialog)
                ivYellow.setOnClickListener(this@PPTNoteDialog)
                ivGreen.setOnClickListener(this@PPTNoteDialog)
                ivBlue.setOnClickListener(this@PPTNoteDialog)
                ivBack.setOnClickListener(this@PPTNoteDialog)
                tvBack.setOnClickListener(this@PPTNoteDialog)
                ivClose.setOnClickListener(this@PPTNoteDialog)
                tvSave.setOnClickListener(this@PPTNoteDialog)
                tvNoRetain.setOnClickListener(this@PPTNoteDialog)
                tvRetain.setOnClickListener(this@PPTNoteDialog)
                // DrawImageView reports whether an undo is possible; the back controls turn dark
                // when one is and grey when none is.
                ivContent.drawListener = object :IDrawListener{
                    override fun doDraw(isCanRollBack: Boolean) {
                        if (isCanRollBack){
                            if (!lastIsCanBack){
                                lastIsCanBack = true
                                ivBack.setImageResource(R.drawable.ppt_note_back_can)
                                tvBack.setTextColor(Color.parseColor("#333333"))
                            }
                        }else{
                            if (lastIsCanBack){
                                lastIsCanBack = false
                                ivBack.setImageResource(R.drawable.ppt_note_back)
                                tvBack.setTextColor(Color.parseColor("#B3B3B3"))
                            }
                        }
                    }
                }
                switchToRed()
                // Without a base image, the view stays empty and no draft is looked up.
                if (base64Img.isNotBlank() && context != null) {
                    // restore a previously retained note if one is cached for this page
                    val cacheObj = PPTUtils.getObject(getCacheKey(), null) as NoteCacheEntity?
                    if (cacheObj != null) {
                        // The cached image is decoded here instead of the passed one, and the
                        // saved note text is restored.
                        Glide.with(this@PPTNoteDialog).load(Base64.decode(cacheObj.base64Img, Base64.DEFAULT)).into(ivContent)
                        etContent.setText(cacheObj.content)
                        // Posted so the strokes are replayed after the current layout pass, once
                        // ivContent has been laid out.
                        decor.post {
                            ivContent.useCacheData(cacheObj.toolBoxes)
                        }
                    } else {
                        Glide.with(this@PPTNoteDialog).load(Base64.decode(base64Img, Base64.DEFAULT)).into(ivContent)
                    }
                }
            }
        }
        // Throws if no dialog was built (see the activity guard above).
        return mDialog!!
    }


    /**
     * Receives the finished note; it is called once per save, after the dialog is dismissed.
     */
    interface ISaveNoteListener {
        fun onSave(entity: PPTFeedbackEntity)
    }

    /**
     * Implemented inline in onCreateDialog to keep the back button styling in step with the
     * drawing's undo state.
     */
    interface IDrawListener{
        fun doDraw(isCanRollBack:Boolean)
    }
}
