/*
 * Shows a dialog that cannot be cancelled by touch or back key and that starts, pauses, resumes
 * and reports the download of one book's resources, chosen by grade, volume, unit, book type and
 * source type. newInstance packs the arguments and onCreate unpacks them. initComponentValue then
 * derives the task id, looks up any DownloadTask under it and draws the matching state. Clicks
 * drive DownloadManager2 according to the task's current event type. DownEvent posts make
 * onEventMainThread re-read the task and redraw. Reaching success posts BookDownloadedEvent and
 * closes the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dao.BookDownloadInfoDao;
import com.pelbelor.xxxx.aphone.dao.ResourceFileDao;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.data.VolumeEnum;
import com.pelbelor.xxxx.aphone.download.DownloadListener;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent.EventType;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.ResourcePathUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import events.BookDownloadedEvent;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.LogUtil;

public class BookDownLoadFmDialog extends BaseDialogFragment {

  @ViewInject(R.id.tv_download) private TextView downloadButton;
  @ViewInject(R.id.tv_download_info) private TextView infoView;
  @ViewInject(R.id.pb) private ProgressBar progressBar;
  @ViewInject(R.id.iv_close) private ImageView closeView;
  @ViewInject(R.id.tv_title) private TextView titleView;
  @ViewInject(R.id.tv_book_text) private TextView bookNameView;

  /**
   * Assigned in initComponentValue, which runs before any click can reach onClick.
   */
  private DownloadManager2 downloader;
  private DownloadTask downloadTask;
  /**
   * Cached so onCreateDialog builds and injects the views only once; unregisterBus clears it to
   * force a rebuild.
   */
  private Dialog dialog;

  /**
   * Key shared by the DownloadTask lookups and the DownloadManager2 lookup, derived in
   * initComponentValue from grade, volume and typeId.
   */
  private long downloadId;
  private int gradeId;
  private int volumeId;
  private int unitId;
  /**
   * Holds unitId when bookType is 0 and holds bookType otherwise; it is set in initComponentValue.
   */
  private int typeId;
  private boolean isUpdate;
  private int bookType;
  private int sourceType;

  /**
   * 获取下载进度文本
   */
  private String getProgressText() {
    // Sizes are bytes divided by 1048576 (2^20), shown to two decimals: 5242880 of 10485760 gives
    // "5.00MB/10.00MB". A zero total yields "", so after trim() the status line shows only the
    // state word.
    NumberFormat nf = new DecimalFormat("0.00");
    return downloadTask.getTotalSize() == 0
        ? ""
        : nf.format((float) downloadTask.getDownloadedSize() / 1048576F) +
            "MB/" +
            nf.format((float) downloadTask.getTotalSize() / 1048576F) +
            "MB";
  }

  /**
   * 获取资源类型名称
   */
  private String getBookTypeName() {
    // Several codes share one name, for example 9 and 2. Unlisted codes such as 1 and 3 fall back
    // to "练习册".
    switch (bookType) {
      case 0:
        return "课本";
      case 7:
        return "基本功训练";
      case 6:
        return "课堂精炼";
      case 9:
      case 2:
        return "活动手册";
      case 10:
      case 8:
        return "同步练习册";
      case 4:
      case 5:
        return "伴你成长";
      case 11:
      case 12:
      case 13:
        return "基础训练";
      default:
        return "练习册";
    }
  }

  public static BookDownLoadFmDialog newInstance(int gradeId, int volumeId, int unitId, int bookType, boolean isUpdate, int sourceType) {
    BookDownLoadFmDialog dialog = new BookDownLoadFmDialog();
    Bundle bundle = new Bundle();
    // Keys must match those read in onCreate. argument_3 holds isUpdate and argument_4 holds
    // bookType, which is not the parameter order.
    bundle.putInt("argument_0", gradeId);
    bundle.putInt("argument_1", volumeId);
    bundle.putInt("argument_2", unitId);
    bundle.putBoolean("argument_3", isUpdate);
    bundle.putInt("argument_4", bookType);
    bundle.putInt("argument_5", sourceType);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments() is null unless the dialog came from newInstance, so any other construction
    // path fails here.
    gradeId = getArguments().getInt("argument_0");
    volumeId = getArguments().getInt("argument_1");
    unitId = getArguments().getInt("argument_2");
    isUpdate = getArguments().getBoolean("argument_3");
    bookType = getArguments().getInt("argument_4");
    sourceType = getArguments().getInt("argument_5");
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (dialog == null) {
      dialog = new Dialog(getActivity(), R.style.TalkPauseDialog);
      dialog.setContentView(R.layout.dialog_book_download);

      dialog.getWindow().setGravity(Gravity.CENTER);
      // Neither an outside touch nor the back key closes it; within this class only the close icon
      // and the success state dismiss it.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      // The injected fields stay null until this call, so it must run before initComponentEvent
      // and initComponentValue, which dereference them.
      ViewUtils.inject(this, dialog.getWindow().getDecorView());
      initComponentEvent();
      initComponentValue();
    }
    // Registers on every onCreateDialog call, paired with the unregister in onDestroyView.
    EventBus.getDefault().register(this);
    return dialog;
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  public void unregisterBus() {
    try {
      EventBus.getDefault().unregister(this);
      // Dropping the cached dialog makes the next onCreateDialog rebuild and re-inject the views.
      // Exceptions from unregister are swallowed.
      dialog = null;
    } catch (Exception e) {
    }
  }

  @Override
  public void initComponentEvent() {
    closeView.setOnClickListener(this);
    downloadButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
      case R.id.tv_download:
        // With no task yet, this queues the book's resource files and then fetches the task
        // created under downloadId, so later clicks see its state.
        if (downloadTask == null) {
          downloader.download(ResourceFileDao.getInstance().findBookResources(gradeId, volumeId, unitId, bookType, 5, sourceType), getActivity());
          // downloadTask is still null here, so this call only switches the button text and shows
          // the bars without binding progress.
          showDownloadingState();
          downloadTask = DownloadTask.findTask(downloadId);
        } else if (downloadTask.getEventType().equals(EventType.LOADING)) {
          downloader.pause();
          showPausedState();
        } else if (downloadTask.getEventType().equals(EventType.FAILURE)) {
          downloader.resume();
          showDownloadingState();
        } else if (downloadTask.getEventType().equals(EventType.PAUSE)) {
          downloader.continueDownload();
          showDownloadingState();
        }
    }
  }

  public long getTaskId() {
    // Uses the same formula as downloadId. Before initComponentValue runs, typeId is still 0.
    return ResourcePathUtil.resourceId(gradeId, volumeId, typeId);
  }

  /**
   * 显示下载中状态
   */
  private void showDownloadingState() {
    downloadButton.setText("暂停");
    infoView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    // 绑定进度
    if (downloadTask != null) {
      progressBar.setProgress(downloadTask.getProgress());
      // The secondary bar is cleared while running; the paused, failed and finished states set it
      // equal to the primary progress.
      progressBar.setSecondaryProgress(0);
      StringBuilder sb = new StringBuilder();
      sb.append(getProgressText()).append("   下载中");
      infoView.setText(sb.toString().trim());
    }
  }

  /**
   * 显示下载失败状态
   */
  private void showFailedState() {
    downloadButton.setText("重试");
    infoView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(downloadTask.getProgress());
    progressBar.setSecondaryProgress(downloadTask.getProgress());
    StringBuilder sb = new StringBuilder();
    sb.append(getProgressText()).append("   下载失败");
    infoView.setText(sb.toString().trim());
  }

  /**
   * 显示下载暂停状态
   */
  private void showPausedState() {
    downloadButton.setText("继续下载");
    infoView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(downloadTask.getProgress());
    progressBar.setSecondaryProgress(downloadTask.getProgress());
    StringBuilder sb = new StringBuilder();
    sb.append(getProgressText()).append("   暂停中");
    infoView.setText(sb.toString().trim());
  }

  /**
   * 显示下载完成状态
   */
  private void showSuccessState() {
    downloadButton.setText("下载完成");
    infoView.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(downloadTask.getProgress());
    progressBar.setSecondaryProgress(downloadTask.getProgress());
    StringBuilder sb = new StringBuilder();
    sb.append(getProgressText()).append("   下载完成");
    infoView.setText(sb.toString().trim());
    // Listeners learn the book is ready before the dialog closes itself. This also happens when
    // initComponentValue finds a task that has already finished.
    EventBus.getDefault().post(new BookDownloadedEvent(gradeId, volumeId, unitId, bookType));
    dismiss();
  }

  public void onEventMainThread(DownEvent event) {
    // Events that arrive while the dialog is unbuilt or hidden are dropped. The event's own type
    // is ignored, and the state is read from the task under downloadId.
    if (dialog == null || !dialog.isShowing()) {
      return;
    }
    downloadTask = DownloadTask.findTask(downloadId);
    if (downloadTask == null) {
      return;
    }
    if (downloadTask.getEventType().equals(EventType.LOADING)) {
      showDownloadingState();
    } else if (downloadTask.getEventType().equals(EventType.FAILURE)) {
      showFailedState();
    } else if (downloadTask.getEventType().equals(EventType.PAUSE)) {
      showPausedState();
    } else if (downloadTask.getEventType().equals(EventType.SUCCESS)) {
      showSuccessState();
    }
  }

  @Override
  public void initComponentValue() {
    // For example, bookType 0 with unitId 3 gives typeId 3, while bookType 7 gives typeId 7
    // whatever the unit.
    typeId = bookType == 0 ? unitId : bookType;
    // For example, bookType 7 with isUpdate false gives the title "基本功训练下载".
    String typeText = getBookTypeName() + (isUpdate ? "更新" : "下载");
    titleView.setText(typeText);

    GradeEnum grade = GradeEnum.findGradeById(gradeId);
    VolumeEnum volumeEnum = VolumeEnum.findVolumeById(volumeId);
    StringBuilder str = new StringBuilder();
    str.append(grade.getText()).append(volumeEnum.getText()).append(getBookTypeName());
    bookNameView.setText(str.toString());

    downloadId = ResourcePathUtil.resourceId(gradeId, volumeId, typeId);
    downloadTask = DownloadTask.findTask(downloadId);
    // The manager is looked up by the id narrowed to int and is given Volley's LOW request
    // priority.
    downloader = DownloadManager2.getManager((int) downloadId).setPriority(Request.Priority.LOW);
    downloader.setListener(new DownloadListener() {
      @Override
      public void onFailure() {

      }

      @Override
      public void onSuccess() {
        LogUtil.d("update", "update");
        // On success the book is recorded as downloaded, and its task is dropped under the same id
        // formula as downloadId.
        BookDownloadInfoDao.getInstance()
            .markDownloaded(gradeId, volumeId, unitId, bookType, 5, sourceType);
        DownloadTask.removeTask(ResourcePathUtil.resourceId(gradeId, volumeId, typeId));
      }
    });
    // 校验是否已经包含下载任务
    if (downloadTask == null) {
      // With no task, the dialog offers a fresh start and hides the progress bar and info line.
      downloadButton.setText("开始下载");
      infoView.setVisibility(View.GONE);
      progressBar.setVisibility(View.GONE);
    } else if (downloadTask.getEventType().equals(EventType.LOADING)) {
      showDownloadingState();
    } else if (downloadTask.getEventType().equals(EventType.FAILURE)) {
      showFailedState();
    } else if (downloadTask.getEventType().equals(EventType.PAUSE)) {
      showPausedState();
    } else if (downloadTask.getEventType().equals(EventType.SUCCESS)) {
      showSuccessState();
    }

  }

  @Override
  public void show(FragmentActivity activity) {
    super.show(activity);
    // 显示时立即刷新下载状态
    onEventMainThread(new DownEvent(EventType.LOADING));
  }

}
