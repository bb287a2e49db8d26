/*
 * Non-cancellable modal that reports download progress as a bar percentage and as a
 * downloaded/total size in megabytes. updateProgress refreshes both while the dialog is visible.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class TtfDownloadDialog extends Dialog {

    private TextView titleText;//名字
    private ProgressBar progressBar;

    private TextView tipText;
    private String progressFormat = "已下载(%.2f/%.2fMB)";
    private String progressText = "";
    private long totalBytes = 0;
    public TtfDownloadDialog(@NonNull Context context) {
        super(context, R.style.dim_dialog);
        initView(context);
    }

    private void initView(Context context) {
        this.setContentView(R.layout.dialog_ttf_download);
        this.titleText = findViewById(R.id.tv_title_value);
        this.progressBar = findViewById(R.id.pb);
        this.tipText = findViewById(R.id.tv_tip);
        // Neither back presses nor outside taps close it; the owner must dismiss it when the
        // download ends.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }
    public static TtfDownloadDialog create(Context context) {
        return new TtfDownloadDialog(context);
    }

    /**
     * Calls made before show are dropped. Example: a total of 4,194,304 bytes with 1,048,576
     * downloaded gives 100 × 1048576 / 4194304 = 25 percent and text showing 1.00/4.00MB. The
     * 100.0f factor makes the division floating-point. It sets views directly, so it must run on
     * the main thread.
     */
    public void updateProgress(long totalBytes,long downloadedBytes){
        if(!isShowing()) return ;
        this.totalBytes = totalBytes;
        int progress = (int) (100.0f * downloadedBytes / totalBytes);
        progressBar.setProgress(progress);
        this.progressText = String.format(progressFormat,downloadedBytes/1024.f/1024.f,this.totalBytes/1024.f/1024.f);
        tipText.setText(progressText);
    }
    public TtfDownloadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected TtfDownloadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

}
