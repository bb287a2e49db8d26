/*
 * Shares a downloaded file through the system share sheet. buildShareFileUrl derives the local
 * path from the resource URL and the file name. shareDownloadedFile uses that path and checks that
 * the file exists. It then wraps the file in a URI suited to the Android version and starts a
 * chooser, or shows a toast when the file is missing.
 */
package com.pelbelor.xxxx.aphone.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import com.pelbelor.xxxx.aphone.common.entity.TeachDownLoadEntity
import java.io.File
import kotlin.jvm.JvmStatic
import zhl.common.utils.CryptoUtils
import zhl.common.utils.DensityUtils

/**
 * 分享已下载到本地的文件的工具函数。
 */
object ShareFileUtil {

    /** 拼出 ShareFile 目录下的实际文件路径 */
    @JvmStatic
    fun buildShareFileUrl(resourceUrl: String, fileName: String): String {
        val shareFolder = DensityUtils.getRootPath() + "/zhlcsyy/file/ShareFile"
        // The middle folder is CryptoUtils.hash of resourceUrl, so files are grouped per URL; for
        // example, the name a.pdf ends up at the root path plus /zhlcsyy/file/ShareFile/, the
        // hash, and /a.pdf.
        return shareFolder + "/" + CryptoUtils.hash(resourceUrl) + "/" + fileName
    }

    /** 启动系统分享面板，分享当前 ShareFile 路径下的已下载文件 */
    @JvmStatic
    fun shareDownloadedFile(context: Context, data: TeachDownLoadEntity) {
        val filePath = buildShareFileUrl(data.resource_url, data.name)
        val file = File(filePath)
        if (file.exists()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        context,
                        "com.pelbelor.csyy.aphone.fileprovider",
                        file
                    )
                )
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }
            shareIntent.type = "application/*"
            // Assigning flags replaces the read grant added above, so the next line adds it back,
            // and NEW_TASK lets a non-Activity context start the chooser.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(shareIntent, "分享文件"))
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show()
        }
    }
}
