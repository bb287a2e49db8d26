/*
 * Binds note rows in a BaseQuickAdapter list: title, formatted update time, HTML-stripped text, an
 * optional course or book label and an optional rounded thumbnail. Each bind sets optional views
 * in both branches because row views are recycled. A long press reveals a per-row edit overlay.
 * The editLayout field remembers the last overlay shown, so hideEditLayout can close it before
 * another opens or when the owner calls it.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter.note

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.chinese.entity.note.NoteListItemEntity
import com.pelbelor.xxxx.aphone.chinese.util.LabelFormatter
import com.pelbelor.xxxx.aphone.util.CommonUtil
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil
import editor.richeditor.EditorUtils

class NoteListAdapter(layoutResId: Int) : BaseQuickAdapter<NoteListItemEntity, BaseViewHolder>(layoutResId) {

  /**
   * Holds the last edit overlay made visible by a long press. It is null until the first long
   * press and still points at the view after that view is hidden.
   */
  private var editLayout: FrameLayout? = null


  override fun convert(helper: BaseViewHolder, item: NoteListItemEntity) {
    helper.setText(R.id.tv_title, item.title)
    val updateTime = TimeUtil.getNoteTime(item.update_time)
    helper.setText(R.id.tv_time, updateTime)
    // Content is stored as HTML, so tags are stripped for the summary. An empty result clears the
    // text instead of leaving a recycled row's summary.
    val decodeContent = EditorUtils.stripHtml(item.content)

    if (!TextUtils.isEmpty(decodeContent)) {
      helper.setText(R.id.tv_disc, decodeContent)
    } else {
      helper.setText(R.id.tv_disc, "")
    }

    val spaceView = helper.getView<View>(R.id.v_content_space)
    val tipContainer = helper.getView<LinearLayout>(R.id.ll_tip_course)
    val courseTipView = helper.getView<AppCompatTextView>(R.id.tv_tip_course)
    if (item.course_id > 0 || item.book_id > 0) {
      // 挂靠
      spaceView.visibility = View.GONE
      tipContainer.visibility = View.VISIBLE
      courseTipView.text = LabelFormatter.buildLabel(
        item.subject_id,
        item.course_name,
        item.module_name,
        item.add_source_type,
        item.catalog_names
      )
    } else {
      // Reset branch: a recycled row must not keep the spacing or label of a previously attached
      // note.
      spaceView.visibility = View.VISIBLE
      tipContainer.visibility = View.GONE
      courseTipView.text = ""
    }
    // 小图片
    val smallPic = helper.getView<ImageView>(R.id.iv_small_pic)
    val textContent = helper.getView<LinearLayout>(R.id.ll_text_content)
    if (!TextUtils.isEmpty(item.img_url)) {
      smallPic.visibility = View.VISIBLE
      // A 4dp corner radius is converted to pixels for this device, and the placeholder shows
      // until Glide finishes loading.
      val option = RequestOptions.bitmapTransform(RoundedCorners(CommonUtil.dip2px(mContext, 4f)))
          .placeholder(R.drawable.default_img_cover)

      Glide.with(mContext)
          .load(item.img_url)
          .apply(option)
          .into(smallPic)
    } else {
      smallPic.visibility = View.GONE
    }

    // These child views report clicks through the adapter's item-child click listener rather than
    // handling them here.
    helper.addOnClickListener(R.id.tv_tip_course)
        .addOnClickListener(R.id.iv_delete)
        .addOnClickListener(R.id.iv_share)

    val editControl = helper.getView<FrameLayout>(R.id.fl_edit)
    // Each bind starts with the overlay hidden, so a recycled row never shows another note's
    // overlay. Tapping the overlay hides it again.
    editControl.visibility = View.GONE
    editControl.setOnClickListener { view ->
      editControl.visibility = View.GONE
    }

    // Hides the previously opened overlay first so that at most one row shows it, then records
    // this one; returning true consumes the long press.
    helper.itemView.setOnLongClickListener { view ->
      hideEditLayout()
      editControl.visibility = View.VISIBLE
      editLayout = editControl
      true
    }


  }

  fun removeItem(position: Int) {
    // The position must be a valid index into mData or removeAt throws. The full refresh after
    // notifyItemRemoved rebinds every row.
    mData.removeAt(position)
    notifyItemRemoved(position)
    notifyDataSetChanged()
  }

  /**
   * 隐藏编辑layout
   */
  fun hideEditLayout() {
    // Does nothing before the first long press; otherwise it hides only the tracked overlay.
    if (editLayout != null) {
      editLayout!!.visibility = View.GONE
    }
  }

}
