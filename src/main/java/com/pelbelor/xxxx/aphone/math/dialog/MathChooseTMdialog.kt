/*
 * Shows a non-cancelable dialog for picking 10, 20 or 30 and then printing or downloading with
 * that number. convert binds every view and wires the clicks. Each option click recolors the three
 * labels, slides the indicator to that slot and updates selectedChoice. Print and download pass
 * selectedChoice to the listener and then dismiss. convert must run before any other member
 * touches the lateinit views.
 */
package com.pelbelor.xxxx.aphone.math.dialog

import android.animation.ObjectAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment
import com.pelbelor.xxxx.aphone.util.DensityUtil

class MathChooseTMdialog : BaseNoTitileDialogFragment() {
    lateinit var tvPrint: TextView
    lateinit var tvDownLoad: TextView
    lateinit var tvNum10: TextView
    lateinit var tvNum20: TextView
    lateinit var tvNum30: TextView
    lateinit var ivCheckLeft: ImageView
    lateinit var ivCheckCenter: ImageView
    lateinit var ivCheckRight: ImageView
    lateinit var ivMoveIndicator: ImageView
    lateinit var ivExit: ImageView
    /**
     * Starts at choice10, which matches the untranslated indicator position (0f) used by the left
     * option.
     */
    var selectedChoice: Int = choice10
    /**
     * Clears the highlight from all three labels so that only the newly chosen one is recolored
     * afterwards.
     */
    private fun resetTextColors() {
        tvNum10.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        tvNum20.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        tvNum30.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
    }

    /**
     * Optional; if it is never set, print and download just dismiss without reporting the choice.
     */
    var listener: TmChooseListener?=null
    interface  TmChooseListener{
           fun onDownload(choice: Int)
           fun onPrint(choice: Int)
    }

    fun setChooseListener(listener: TmChooseListener) {
        this.listener = listener
    }

    private fun animateIndicator(moveToX: Float) {
        // translationX is animated from its current value to an absolute target, so callers pass
        // the slot offset rather than a step.
        val animator = ObjectAnimator.ofFloat(ivMoveIndicator, "translationX", moveToX)
        animator.duration = 500
        animator.start()
    }
    /**
     * Assigns every lateinit view field; clicks and helpers rely on these, so using them earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun convert(holder: CommonViewHolder, dialog: BaseNoTitileDialogFragment) {

        tvPrint = holder.getView(R.id.tv_print)
        tvDownLoad = holder.getView(R.id.tv_download)
        tvNum10 = holder.getView(R.id.tv_num_10)
        tvNum20 = holder.getView(R.id.tv_num_20)
        tvNum30 = holder.getView(R.id.tv_num_30)
        ivCheckLeft = holder.getView(R.id.iv_check_left)
        ivCheckCenter = holder.getView(R.id.iv_check_center)
        ivCheckRight = holder.getView(R.id.iv_check_right)
        ivMoveIndicator = holder.getView(R.id.iv_move_indicator)
        ivExit = holder.getView(R.id.iv_exit)
        tvPrint=holder.getView(R.id.tv_print)

        tvPrint.setOnClickListener {
            // Reports the current selection before closing; dismissAllowingStateLoss avoids an
            // exception if the state has already been saved.
            listener?.onPrint(selectedChoice)
            dismissAllowingStateLoss()
        }
        tvDownLoad.setOnClickListener {
            listener?.onDownload(selectedChoice)
            dismissAllowingStateLoss()
        }
        ivCheckLeft.setOnClickListener {
            // Skips recoloring and re-animating when this option is already selected.
            if (selectedChoice != choice10)
            {
                resetTextColors()
                tvNum10.setTextColor(ContextCompat.getColor(mContext, R.color.color_6CCD50))
                animateIndicator(0f)
                selectedChoice = choice10
            }
        }

        ivCheckCenter.setOnClickListener {
            if (selectedChoice!= choice20)
            {
                resetTextColors()
                tvNum20.setTextColor(ContextCompat.getColor(mContext, R.color.color_6CCD50))
                // The middle slot sits one moveStep (113) from the left, converted through
                // DensityUtil.dp2px.
                animateIndicator(DensityUtil.dp2px(mContext, moveStep).toFloat())
                selectedChoice= choice20
            }
        }

        ivCheckRight.setOnClickListener {
            if (selectedChoice!= choice30)
            {
                resetTextColors()
                tvNum30.setTextColor(ContextCompat.getColor(mContext, R.color.color_6CCD50))
                // The right slot is two steps away, so 226 is converted before the slide.
                animateIndicator(DensityUtil.dp2px(mContext, (moveStep*2)).toFloat())
                selectedChoice= choice30
            }

        }

        ivExit.setOnClickListener {

            dismissAllowingStateLoss()
        }

    }

    /**
     * These are mutable companion vars, shared by every dialog instance; the choice values are the
     * numbers sent to the listener.
     */
    companion object {
        var choice10=10
        var choice20=20
        var choice30=30
        var moveStep=113f


        @JvmStatic
        fun newInstance(): MathChooseTMdialog {
            return MathChooseTMdialog().apply {
                // Turning off both cancel paths leaves the exit, print and download buttons as the
                // only ways to close the dialog.
                isCancelable = false
                setOutCancel(false)
            }
        }
    }

    override fun intLayoutId(): Int = R.layout.math_check_tm_dialog

}
