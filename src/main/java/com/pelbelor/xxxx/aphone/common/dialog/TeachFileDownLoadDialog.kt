/*
 * Downloads a single teaching resource inside a dialog and shows the progress as a percentage. On
 * success it passes the entity to ShareFileUtil and closes. It must be built through newInstance,
 * because downEntity is lateinit and is only set there. convert binds the views and starts the
 * download at once, creating the ResourceDownloader that the exit button later cancels; a failed
 * download just closes the dialog.
 */
package com.pelbelor.xxxx.aphone.common.dialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.pelbelor.xxxx.aphone.R
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment
import com.pelbelor.xxxx.aphone.common.util.ShareFileUtil
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn
import com.pelbelor.xxxx.aphone.util.ResourceDownloader
import zhl.common.utils.PreferenceUtil

class TeachFileDownLoadDialog : BaseNoTitileDialogFragment() {

    companion object {

        /**
         * 兼容java调用
         */
        @JvmStatic
        fun newInstance(entity: TeachDownLoadEntity): TeachFileDownLoadDialog {
            val dialog = TeachFileDownLoadDialog()
            // Back press and outside taps cannot close it, so the exit button, which cancels the
            // download, is the only way out for the user.
            dialog.isCancelable = false
            dialog.setOutCancel(false)
            dialog.downEntity = entity
            return dialog
        }
    }

    lateinit var tvPbNum: TextView
    lateinit var pbFile: ProgressBar
    lateinit var tvExit: TextView

    lateinit var downEntity: TeachDownLoadEntity
    lateinit var downLoadUtil:ResourceDownloader

    override fun intLayoutId(): Int {
        return R.layout.teach_download_dialog
    }

    override fun convert(holder: CommonViewHolder, dialog: BaseNoTitileDialogFragment) {
        tvPbNum = holder.findView(R.id.tv_pb_num) as TextView
        pbFile = holder.findView(R.id.pb_file) as ProgressBar
        tvExit = holder.findView(R.id.tv_exit) as TextView
        tvExit.setOnClickListener { onExitClick(it) }
        startDownload()
    }

    private fun onExitClick(view: View) {
        downLoadUtil.cancel()
        dismissAllowingStateLoss()
    }

    private fun startDownload() {
        // The entity's name is stored under its resource_url_id, used as a string key, before the
        // download begins.
        PreferenceUtil.putString(requireContext(), downEntity.resource_url_id.toString(), downEntity.name)
        var list = ArrayList<ResourceFileEn>()
        val entity = ResourceFileEn()
        entity.id = downEntity.resource_url_id.toLong()
        entity.type = 21
        entity.url = downEntity.resource_url
        list.add(entity)
        // These callbacks write to the progress views bound in convert, which has already run by
        // this point.
        downLoadUtil = ResourceDownloader(downEntity.resource_url_id,this.context, list, object : ResourceDownloader.DownloadListener {
            override fun onDownLoadFail() {
                dismissAllowingStateLoss()
            }

            override fun onDownLoadProgressChanged(progress: Int) {
                tvPbNum.text = progress.toString() + "%"
                pbFile.progress = progress
            }

            override fun onDownLoadStart() {
                tvPbNum.text = "0%"
                pbFile.progress = 0
            }

            override fun onDownLoadSuccess() {
                tvPbNum.text = "下载完成"
                pbFile.progress = 100
                context?.let {
                    // After 200 ms, with "下载完成" and a full bar on screen, the file is shared and
                    // the dialog closes; if the context is already gone, neither happens.
                    pbFile.postDelayed({
                        ShareFileUtil.shareDownloadedFile(it, downEntity)
                        dismissAllowingStateLoss()
                    }, 200)
                }
            }

            override fun onDownLoadCancel() {

            }
        })
        downLoadUtil.startWithFlag(true)
    }
}
