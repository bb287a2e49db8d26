/*
 * Downloads a book through ReaderSdkHelper as soon as its dialog is built, and mirrors the SDK
 * callbacks in a progress bar and a title line. The dialog implements both helper callback
 * interfaces and passes itself to downloadBook and login, so their results land in the methods
 * here. newInstance must set the book id before onCreateDialog runs, because initViews starts the
 * download with it. Neither the back key nor an outside touch closes the dialog; in this code it
 * goes away only through dismiss in onSuccess or onError.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.ReaderSdkHelper;

import zhl.common.base.BaseDialogFragment;

public class DownloadWysBookDialog extends BaseDialogFragment implements ReaderSdkHelper.DownloadCallback2, ReaderSdkHelper.LoginCallback {

    private Dialog dialog;

    @ViewInject(R.id.tv_title)
    private TextView titleText;

    @ViewInject(R.id.progress_download)
    ProgressBar progressBar;

    @ViewInject(R.id.tv_pause)
    TextView pauseText;

    /**
     * Sets bookId directly on the instance rather than in the arguments, so the value lives only
     * in this object.
     */
    public static DownloadWysBookDialog newInstance(String bookId) {
        DownloadWysBookDialog downloadWysBookDialog = new DownloadWysBookDialog();
        downloadWysBookDialog.bookId=bookId;
        Logger2.errorTagged("wys log","传递过来的bookid="+bookId);
        return downloadWysBookDialog;
    }

    public String bookId;

    @Override
    public void onSuccess() {
        dismiss();
        Logger2.errorTagged("wys log","OpenSuccess!!!!!!!!!!!!!!!!");
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadPause() {
        // A pause is answered with a login call that uses this dialog as its callback.
        ReaderSdkHelper.login(getContext(), bookId, "POINT", this);
    }

    @Override
    public void onDownloadFinish() {
        //完成
        titleText.setText("下载已完成, 正在准备教材.....");
    }

    @Override
    public void onFail(int errorCode, String errorInfo) {
        Logger2.errorTagged("wys log","OpenError: " + errorCode + "-" + errorInfo);
        // Code 9007 updates the title and starts the same download again, with the arguments
        // initViews uses. Any other code shows errorInfo as a toast and leaves the dialog open.
        if (errorCode==9007)
        {
            titleText.setText("资源出错, 即将重新下载...");
            ReaderSdkHelper.downloadBook(getContext(), bookId, 0, this);
        }
        else {
            ToastUtil.show(getContext(),errorInfo);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_download_wys_book);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.CENTER);
                // Width is 85% of the screen width, truncated to an int: a 1080-pixel screen gives
                // 918.
                window.setLayout((int) (CommonUtil.getScreenWidth(getContext()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
                // Injection runs before initViews, so the fields are set before the download
                // starts reporting into the progress bar and the title.
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                initListeners();
            }

            //屏蔽返回键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Only the BACK down event is consumed; returning true keeps the dialog from
                    // being cancelled, while other keys and the BACK up event pass on.
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    } else {
                        return false;
                    }

                }
            });
        }
        return dialog;
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Called with the SDK's progress value; it relies on the view injection in onCreateDialog
        // having run.
        progressBar.setProgress(progress);
    }

    @Override
    public void onError(int errorCode, String errorInfo) {
        Logger2.errorTagged("wys log","OnError:" + errorCode + "-" + errorInfo);
        dismiss();
        ToastUtil.show(getContext(),errorInfo);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void initListeners() {
        super.initListeners();
    }

    //数据初始化
    @Override
    public void initViews() {
        super.initViews();
        // The download starts here, on the first dialog build; because the dialog is cached, later
        // onCreateDialog calls don't start it again.
        ReaderSdkHelper.downloadBook(getContext(), bookId, 0, this);
    }
}
