/*
 * Shows a centered modal dialog that downloads the audio and video files of one course and reports
 * the outcome through a callback. The course entity arrives as a serialized argument; creating the
 * dialog injects the views and starts a ResourceDownloader for only those files not yet on disk.
 * The downloader's listener methods update a progress circle and a status text, and success,
 * failure and user cancel (exit button or back key) are passed to DownloadCallback2. Nothing in
 * this class dismisses the dialog itself.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.JsonEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.ui.ProgressCircleView;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseDialogFragment;

public class LectureHallDownloadDialog extends BaseDialogFragment implements
		ResourceDownloader.DownloadListener {

    public static final String ENTITY_KEY = "KEY_ENTITY";

    @ViewInject(R.id.progress_circleView)
    ProgressCircleView progressView;
    @ViewInject(R.id.tv_course_progress)
    TextView progressText;
    @ViewInject(R.id.iv_exit)
    TextView exitButton;


    private Dialog dialog;
	private ResourceDownloader downloader;
	private CourseResourceEntity resourceEntity;



    private DownloadCallback2 callback;


    /**
     * The dialog is not cancelable, so the back key is caught here instead: on key-down it cancels
     * any running download, tells the callback, and returns true so the key is consumed.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    if(downloader != null){
                        downloader.cancel();
                    }
                    if(callback != null){
                        callback.onCancel();
                    }
                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Stays -1 until startDownload finds a first content entry with an audio URL.
     */
    private int audioId = -1;


    /**
     * Collects the missing files into one batch: the first content entry's audio as type 2 and
     * every non-empty course ware video URL as type 3, each with id 0.
     */
    private void startDownload(CourseResourceEntity resourceEntity) {
        if(resourceEntity.content.size() > 0 ){
            // If the first entry is null or has an empty audio URL, nothing is downloaded and no
            // callback or toast follows.
            if(resourceEntity.content.get(0) != null && resourceEntity.content.get(0).audio_url.length() > 0){
                audioId = resourceEntity.content.get(0).audio_id;
                // The local path is built the same way as for the download, so an existing file
                // here means that resource is skipped.
                File defaultBgFile = new File(DownloadManager2.buildFilePath(2,0L,resourceEntity.content.get(0).audio_url));
                ArrayList<ResourceFileEn> downloadingResources = new ArrayList<>();
                if (!defaultBgFile.exists() ) {
                    ResourceFileEn resourceFileEn = new ResourceFileEn();
                    resourceFileEn.type = 2;
                    resourceFileEn.id = 0;
                    resourceFileEn.url = resourceEntity.content.get(0).audio_url;
                    downloadingResources.add(resourceFileEn);
                }
                List<JsonEntity> videoListData = resourceEntity.course_ware_info;

                for(int i = 0; i < videoListData.size(); i++){
                    if(!TextUtils.isEmpty(videoListData.get(i).video_url)){
                        File file = new File(DownloadManager2.buildFilePath(3,0L,videoListData.get(i).video_url));
                        if(!file.exists()){
                            ResourceFileEn resourceFileEn = new ResourceFileEn();
                            resourceFileEn.id = 0;
                            resourceFileEn.url = videoListData.get(i).video_url;
                            resourceFileEn.size = 0;
                            resourceFileEn.type = 3;
                            downloadingResources.add(resourceFileEn);
                        }
                    }
                }

                // Example: with the audio present and two of three videos missing, a downloader
                // starts with two entries.
                if (downloadingResources.size() > 0) {
                    downloader = new ResourceDownloader(audioId,getContext(), downloadingResources, this);
                    downloader.start();
                } else {
                    // If every file already exists, the download is reported as a success at once.
                    onDownLoadSuccess();
                }

            }

        }else {
            // An empty content list only shows a short toast and never reaches the callback.
            Toast.makeText(getContext(),"暂时缺少课程资源",Toast.LENGTH_SHORT).show();
        }
    }

    public static LectureHallDownloadDialog newInstance(CourseResourceEntity entity) {
        LectureHallDownloadDialog dialog = new LectureHallDownloadDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ENTITY_KEY, entity);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(DownloadCallback2 callback){
        this.callback = callback;
    }

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments an empty entity is used, so startDownload still runs against it.
		if (getArguments() != null) {
			resourceEntity = (CourseResourceEntity) getArguments()
					.getSerializable(ENTITY_KEY);
		} else {
			resourceEntity = new CourseResourceEntity();
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is built once and cached; later calls return the same instance, so injection
		// and the download start happen only the first time.
		if (dialog == null) {
			dialog = new Dialog(getActivity(), R.style.dim_dialog);
			dialog.setContentView(R.layout.dialog_audio_download);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			Window window = dialog.getWindow();

			if (window != null) {
				window.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// Field injection must run before initViews, which uses exitButton and may trigger
				// the progress views.
				ViewUtils.inject(this, window.getDecorView());
				initViews();
				initData();
			}
		}
		return dialog;
	}

	@Override
	public void onDestroy() {
		// Leaving the screen stops any download still running.
		if (downloader != null) {
			downloader.cancel();
		}
		super.onDestroy();
	}

	@Override
	public void onDownLoadCancel() {
		progressText.setText("课程加载取消");
	}

	@Override
	public void onDownLoadFail() {
		// A failure is reported to the callback as a cancel.
		progressText.setText("课程加载失败");
        if(callback != null){
            callback.onCancel();
        }
	}

	@Override
	public void onDownLoadProgressChanged(int progress) {
		Logger2.debug("yy----progress:" + progress);
		progressText.setText("课程加载中");
		progressView.setProgress(progress);
	}

	@Override
	public void onDownLoadStart() {
		progressText.setText("课程加载中");
		progressView.setProgress(0.0F);
	}

	@Override
	public void onDownLoadSuccess() {
		// This can run synchronously inside onCreateDialog when every file exists, so setCallback
		// must be called before the dialog is created for onSuccess to be seen.
		progressText.setText("课程加载成功!");
        if(callback != null){
            callback.onSuccess();
        }
	}

	@Override
	public void initData() {

	}

	@Override
	public void initViews() {
        // The download starts before the exit button is wired, so an immediate success is reported
        // first.
        startDownload(resourceEntity);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloader != null){
                    downloader.cancel();
                }
                if(callback != null){
                    callback.onCancel();
                }
            }
        });
        // The key listener only gets events while the button holds focus, hence focusable in touch
        // mode too.
        exitButton.setFocusable(true);
        exitButton.setFocusableInTouchMode(true);
        exitButton.setOnKeyListener(keyListener);
	}

	/**
	 * onSuccess follows a finished or already complete download; onCancel follows a user cancel or
	 * a failed download.
	 */
	public interface DownloadCallback2 {
        public void onSuccess();

        public void onCancel();
    }
}
