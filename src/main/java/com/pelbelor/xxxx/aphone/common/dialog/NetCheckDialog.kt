/*
 * Shows a two-choice dialog, exit or download, that reports the choice to an optional
 * OnNetCheckListener and then closes itself. The listener is set through setOnNetCheckListener
 * before the user taps. With no listener set, either button only dismisses the dialog.
 */
package com.pelbelor.xxxx.aphone.common.dialog

import android.view.View
import android.widget.TextView
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment

class NetCheckDialog : BaseNoTitileDialogFragment() {
    lateinit var tvExit: TextView
    lateinit var tvDownLoad: TextView

    var listener: OnNetCheckListener? = null

    fun setOnNetCheckListener(listener: OnNetCheckListener) {
        this.listener = listener
    }

    companion object {

        /**
         * 兼容java调用
         */
        @JvmStatic
        fun newInstance(): NetCheckDialog {
            val dialog = NetCheckDialog()
            // Back press and outside taps also close it, and then neither listener method runs.
            dialog.isCancelable = true
            dialog.setOutCancel(true)
            return dialog
        }
    }

    override fun intLayoutId(): Int {
        return R.layout.net_check_dialog
    }

    override fun convert(holder: CommonViewHolder, dialog: BaseNoTitileDialogFragment) {
        tvExit = holder.findView(R.id.tv_exit) as TextView
        tvDownLoad = holder.findView(R.id.tv_download) as TextView
        // Each handler notifies the listener first and dismisses the dialog afterwards.
        tvExit.setOnClickListener { onExitClick(it) }
        tvDownLoad.setOnClickListener { onDownloadClick(it) }
    }

    private fun onExitClick(view: View) {
        listener?.onExit()
        dismissAllowingStateLoss()
    }

    private fun onDownloadClick(view: View) {
        listener?.onDownload()
        dismissAllowingStateLoss()
    }
    interface OnNetCheckListener {
        fun onExit()
        fun onDownload()
    }
}
