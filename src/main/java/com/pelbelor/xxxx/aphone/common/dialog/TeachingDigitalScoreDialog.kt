/*
 * Presents a bottom sheet that summarises a teaching item's ratings and lets the user submit their
 * own rating through TeachingDigitalAssistantViewModel. Scores travel as tenths of a star: an
 * avg_score of 45 shows as 4.5, and a 4-star choice is submitted as 40. bindViewHolder looks up
 * the views, wires up close and submit, then calls initData to fill them from scoreEntity. Both
 * constructor values are kept only in fields.
 */
package com.pelbelor.xxxx.aphone.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.entity.teach.TeachScoreEntity
import com.pelbelor.xxxx.aphone.common.viewmodel.TeachingDigitalAssistantViewModel
import com.pelbelor.xxxx.aphone.util.ToastUtil
import zhl.common.base.BaseActivity

class TeachingDigitalScoreDialog(
    var scoreEntity: TeachScoreEntity? = null,
    var viewModel: TeachingDigitalAssistantViewModel? = null
) : BaseBottomDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The entity and view model live only in fields, so a sheet the system recreates has no
        // view model and is dismissed.
        if (savedInstanceState != null && viewModel == null) {
            dismissAllowingStateLoss()
        }
    }

    lateinit var fl_top: FrameLayout
    lateinit var tv_score_des: AppCompatTextView
    lateinit var tv_noscore_des: AppCompatTextView
    lateinit var ratingbar_des: AppCompatRatingBar
    lateinit var ll_score: LinearLayout
    lateinit var tv_scoreCount: AppCompatTextView
    lateinit var tv_score_mydes: AppCompatTextView
    lateinit var tv_score_my: AppCompatTextView
    lateinit var ratingbar_my: AppCompatRatingBar

    override fun bindViewHolder(holder: CommonViewHolder?, dialog: BaseBottomDialogFragment?) {
        (holder!!.findView(R.id.fl_top) as FrameLayout).setOnClickListener { onCloseClick(it) }
        tv_score_des = holder.findView(R.id.tv_dialog_teachingdigital_score) as AppCompatTextView
        tv_noscore_des = holder.findView(R.id.tv_dialog_teachingdigital_noscore) as AppCompatTextView
        ratingbar_des = holder.findView(R.id.rat_recommend) as AppCompatRatingBar
        ll_score = holder.findView(R.id.ll_dialog_teachingdigital_score) as LinearLayout
        tv_scoreCount = holder.findView(R.id.tv_score_count) as AppCompatTextView
        tv_score_mydes = holder.findView(R.id.tv_score_my) as AppCompatTextView
        tv_score_my = holder.findView(R.id.tv_score_myscore) as AppCompatTextView
        ratingbar_my = holder.findView(R.id.rat_scoredialog_change) as AppCompatRatingBar
        var btnSubmit = holder.findView(R.id.btn_submit) as AppCompatButton
        btnSubmit.setOnClickListener { onSubmitClick(it) }
        initData()
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_teachingdigital_score
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }

    private fun onSubmitClick(view: View) {
        // The rating is cut down to whole stars, so 3.5 becomes 3. A result of 0 means nothing was
        // chosen, and the method only shows the toast.
        val score = ratingbar_my.rating.toInt()
        if (score == 0) {
            ToastUtil.show("请评分")
            return
        }
        val activity = activity
        // The loading dialog is shown only when the host is a BaseActivity.
        if (activity != null && activity is BaseActivity) {
            activity.showLoadingDialog()
        }
        // A 5-star rating is sent as 50; with a null view model the call is skipped.
        viewModel?.submitScore(score * 10)
    }

    /**
     * Builds one distribution row. The star bar shows level empty stars, and the progress bar
     * fills count out of totalCount, so 5 of 20 ratings fill a quarter of it.
     */
    fun createScoreRow(totalCount: Int, count: Int, level: Int): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_dialog_score_teachdigital, null)
        val ratingBar: RatingBar = view.findViewById(R.id.rat_score_dilaog)
        ratingBar.numStars = level
        ratingBar.rating = 0f
        var progressScore: ProgressBar = view.findViewById(R.id.progress_score)
        progressScore.max = totalCount
        progressScore.progress = count
        return view
    }

    fun initData() {
        // With no entity, the views keep their layout defaults.
        val entity = scoreEntity ?: return
        // The item counts as unrated only when the average and the count are both 0. The average
        // bar below is set in either case.
        if (entity.avg_score == 0 && entity.total_count == 0) {
            tv_score_des.visibility = View.GONE
            tv_noscore_des.visibility = View.VISIBLE
            tv_scoreCount.text = "目前还没人评分"
        } else {
            tv_score_des.visibility = View.VISIBLE
            tv_noscore_des.visibility = View.GONE
            tv_score_des.text = (entity.avg_score.toFloat() / 10).toString()
            tv_scoreCount.text = "${entity.total_count}个评分"
        }
        ratingbar_des.rating = entity.avg_score.toFloat() / 10
        if (entity.curr_user_score == 0) {
            tv_score_mydes.text = "轻点评分"
            tv_score_my.visibility = View.INVISIBLE
        } else {
            tv_score_mydes.text = "我的评分"
            tv_score_my.visibility = View.VISIBLE
            // Integer division drops the half star from the text, so 45 shows "4" while the bar
            // shows 4.5.
            tv_score_my.text = (entity.curr_user_score / 10).toString()
            ratingbar_my.rating = entity.curr_user_score / 10.0f
        }
        // Old rows are cleared first, so filling the sheet again does not stack duplicate rows.
        ll_score.removeAllViews()
        if (entity.score_stat_list.isNullOrEmpty()) {
            return
        }
        entity.score_stat_list?.let {
            // Rows are added from the last list element back to the first. For three entries the
            // indices are 2, 1, 0, and the post-decrement test stops after index 0.
            var size = it.size - 1
            if (size >= 0) {
                do {
                    ll_score.addView(createScoreRow(entity.total_count, it[size].count, it[size].level))
                } while (size-- != 0)
            }
        }
    }
}
