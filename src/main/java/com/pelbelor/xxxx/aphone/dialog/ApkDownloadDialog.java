/*
 * Downloads the app update APK with Volley into a temporary file and shows progress in a dialog
 * with pause, resume, retry and cancel buttons. On success it renames the file to its final name,
 * posts a completion event and starts installation. A static instance field keeps a single dialog
 * alive until the download finishes or is cancelled, and getInstance returns it meanwhile.
 * onCreate reads the arguments, then onCreateDialog injects views and runs initData, which builds
 * the queue and starts the request, followed by initListeners. The active flag turns false on
 * dismiss and destroy, and the callbacks check it before touching the views.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.FileDownloadRequest;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import de.greenrobot.event.EventBus;

import java.io.File;

import events.ApkDownloadCompleteEvent;
import zhl.common.base.BaseDialogFragment;
import zhl.common.oauth.OauthApplicationLike;
import com.android.volley.toolbox.HurlStack;
import zhl.common.request.RequestSender;

/**
 * 应用升级下载更新
 */
public class ApkDownloadDialog extends BaseDialogFragment implements
        View.OnClickListener {

    /**
     * Appended to the APK path while downloading and stripped on success, so a partial file never
     * has the final name.
     */
    private static final String tempFileSuffix = "_zhldl3344_temp";
    private Dialog dialog;
    @ViewInject(R.id.tv_title_value)
    private AppCompatTextView titleView;
    @ViewInject(R.id.pb)
    private ProgressBar progressBar;
    @ViewInject(R.id.tv_tip)
    private AppCompatTextView tipView;
    @ViewInject(R.id.tv_pause)
    private AppCompatTextView pauseButton;
    @ViewInject(R.id.tv_cancel)
    private AppCompatTextView cancelButton;
    private ApkVersionInfoEntity versionInfo;
    /**
     * Set by getInstance and cleared by completion, cancel, a missing URL or resetInstance. While
     * it is set, getInstance returns this dialog, and onDestroy leaves its queue running.
     */
    private static ApkDownloadDialog instance;
    private RequestQueue requestQueue;
    private FileDownloadRequest downloadRequest;

    /**
     * Time of the last accepted attachToActivity call. It is used to ignore repeated show requests
     * within one second.
     */
    long lastShowTime = 0;

    /**
     * Must build the same path as startDownload so that it removes that method's partial file.
     */
    public static void deleteTempFile() {
        File file =  new File(CommonUtil.getStoragePath() + "/zhlcsyy/apk/zhlcsyy.apk" + tempFileSuffix);
        if (file.exists()) {
            file.delete();
        }
    }

    private void onDownloadFinished() {
        // Clearing the instance first means a later getInstance builds a new dialog, and it also
        // lets onDestroy stop this dialog's queue. The install call casts the host activity to
        // BaseStatisticsActivity.
        instance = null;
        EventBus.getDefault().post(new ApkDownloadCompleteEvent());
        ApkUpdateService.installApk((BaseStatisticsActivity) getActivity());
        if (active || dialog.isShowing()) {
            progressBar.setProgress(100);
            dismiss();
        }
    }

    private void cancelAndDismiss() {
        clearInstance();
        dismiss();
    }

    /**
     * Arguments are stored only when the instance is created. Later calls return the existing
     * dialog and ignore the new versionInfo and hideCancel.
     */
    public static ApkDownloadDialog getInstance(ApkVersionInfoEntity versionInfo, boolean hideCancel) {
        if (instance == null) {
            instance = new ApkDownloadDialog();
            Bundle args = new Bundle();
            args.putSerializable("argument_0", versionInfo);
            args.putBoolean("argument_1", hideCancel);
            instance.setArguments(args);
            return instance;
        } else {
            return instance;
        }
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    private void clearInstance() {
        instance = null;
    }

    private void startDownload() {
        String apkPath = CommonUtil.getStoragePath() + "/zhlcsyy/apk/zhlcsyy.apk" + tempFileSuffix;
        // Method 0 is Volley's GET. Each call builds a new request writing to the same temporary
        // path, which is how resume and retry restart the download.
        downloadRequest = new FileDownloadRequest(0,
                versionInfo.app_url, apkPath, true,
                new Response.Listener<File>() {
                    @Override
                    public void onResponse(File response) {
                        // For example, ".../zhlcsyy.apk_zhldl3344_temp" becomes ".../zhlcsyy.apk".
                        // Any older file at that path is deleted before the rename.
                        File temp = new File(response.getAbsolutePath().replace(tempFileSuffix,""));
                        if (temp.isFile() && temp.exists()){
                            temp.delete();
                        }
                        response.renameTo(temp);
                        onDownloadFinished();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The pause button now shows the retry label, so the next press falls to onClick's
                // last branch and starts a new request.
                if (active || dialog.isShowing()) {
                    pauseButton.setText(getActivity().getResources().getString(R.string.me_apk_download_retry));
                    tipView.setText("下载失败，请重试");
                    tipView.setTextColor(getResources().getColor(R.color.color_F7565A));
                }
            }
        });
        downloadRequest.setLoadingListener(new FileDownloadRequest.LoadingListener() {
            @Override
            public void onLoading(boolean isDownload, long total, long step) {
                if (!active) return;
                if (dialog.isShowing()) {
                    // The total is fixed from the first report and kept across resumes. For
                    // example, a step of 5242880 bytes out of 20971520 gives 25.0, so the bar
                    // shows 25 and the text reads "已下载(5.00/20.00MB)". The bar only moves forward.
                    if (totalSize == 0) totalSize = total;
                    float percent = step * 100f / totalSize;
                    if (percent > progressBar.getProgress()) {
                        progressBar.setProgress((int) percent);
                        progressText = String.format(progressFormat, step / (1024 * 1024f), totalSize / (1024 * 1024f));
                        tipView.setText(progressText);
                        tipView.setTextColor(getResources().getColor(R.color.color_333333));
                        pauseButton.setText(getActivity().getResources().getString(R.string.me_apk_download_stop));
                    }
                }
            }
        });
        // The tag lets pause and cancel remove this request with cancelAll.
        downloadRequest.setTag(requestTag);
        requestQueue.add(downloadRequest);
    }

    public static void resetInstance() {
        if (instance != null)
            instance.clearInstance();
    }

    public static boolean isShowing() {
        return instance != null ? instance.dialog.isShowing() : false;
    }

    private long totalSize = 0;
    /**
     * progressText keeps the last progress line, so onClick can restore the tip after a pause or
     * an error message.
     */
    private String progressFormat = "已下载(%.2f/%.2fMB)", progressText = "";
    private boolean active = true, hideCancel = false;
    private String requestTag = "apk_download";

    @Override
    public void dismiss() {
        // Cleared before dismissing so late download callbacks leave the views alone.
        // dismissAllowingStateLoss also works after the activity's state has been saved.
        active = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            // The request is cancelled by tag, then cancelAndDismiss clears the static instance
            // and calls dismiss a second time.
            requestQueue.cancelAll(requestTag);
            cancelAndDismiss();
        } else if (id == R.id.tv_pause) {
            // The button's current label chooses the action. The stop label pauses by cancelling
            // the request, and the resume label starts a new request. Any other label, such as
            // retry after an error, also restarts.
            String text = "" + ((AppCompatTextView) v).getText();
            if (text.equals(getActivity().getResources().getString(
                    R.string.me_apk_download_stop))) {
                requestQueue.cancelAll(requestTag);
                pauseButton.setText(getActivity().getResources().getString(
                        R.string.download_resume));
            } else if (text.equals(getActivity().getResources().getString(
                    R.string.download_resume))) {
                pauseButton.setText(getActivity().getResources().getString(
                        R.string.me_apk_download_stop));
                this.startDownload();
            } else {
                this.startDownload();
                pauseButton.setText(getActivity().getResources().getString(
                        R.string.me_apk_download_stop));
            }
            tipView.setText(progressText);
            tipView.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from getInstance. Creating the dialog any other way leaves
        // getArguments null here.
        versionInfo = (ApkVersionInfoEntity) getArguments().getSerializable("argument_0");
        hideCancel = getArguments().getBoolean("argument_1");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built once, with views injected before initData and initListeners use them.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_apk_download);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            ViewUtils.inject(this,dialog.getWindow().getDecorView());
            initData();
            initListeners();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        active = false;
        // The queue is stopped only once this dialog is no longer the static instance. A dialog
        // that is still current keeps its queue running.
        if (instance != this && requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        pauseButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // consumes every key event except the back key's down event
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Only the back key's down event passes through. Its up event falls through to
                // default and is consumed, so back never reaches the dialog's own handling.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            return false;
                        }
                    default:
                        return true;
                }
            }
        });
    }

    @Override
    public void initData() {
        // A new queue is built on each call, using the application context and a HurlStack created
        // with RequestSender::toStandIn.
        requestQueue = Volley.newRequestQueue(OauthApplicationLike.getOauthApplicationContext(), new HurlStack(RequestSender::toStandIn));
        if (hideCancel) {
            cancelButton.setVisibility(View.GONE);
        } else
            cancelButton.setVisibility(View.VISIBLE);
        // Without a URL no request is queued. The instance is cleared so the next getInstance
        // starts fresh.
        if (versionInfo == null || CommonUtil.isEmpty(versionInfo.app_url)) {
            showToast("启动下载失败，下载列表为空");
            clearInstance();
            dismiss();
        } else {
            titleView.setText("APP正在下载，请您耐心等待");
            startDownload();
        }
    }

    @Override
    public void attachToActivity(FragmentActivity context) {
        // For example, calls at 0 ms and 600 ms let only the first through, and a call at 1200 ms
        // proceeds. A call is also ignored while the dialog is already showing, and only accepted
        // calls update lastShowTime.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastShowTime < 1000)
            return;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        lastShowTime = currentTimeMillis;
        if (context != null)
            super.attachToActivity(context);
    }
}
