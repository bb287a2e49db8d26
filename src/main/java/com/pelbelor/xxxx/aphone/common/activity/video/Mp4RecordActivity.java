/*
 * Records an MP4 through VideoRecorder onto a SurfaceView, stops it at a time or file-size limit,
 * then shows a cover frame and hands the video Uri back to the caller. A caller opens it with
 * start, giving limits in seconds and KB. onCreate builds the views and restores saved state, and
 * only after storage permission is granted does initData set up the recorder and a 200 ms timer.
 * The start/stop button drives the flow: the timer and onPause press it to stop, stopping extracts
 * a cover frame in the background and shows the preview, and confirm returns the Uri. Flags,
 * times, limits and cover data survive through onSaveInstanceState, and onDestroy discards the
 * temp video unless it was returned or kept for a restored instance.
 */
package com.pelbelor.xxxx.aphone.common.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.video.VideoRecorder;
import com.pelbelor.xxxx.aphone.util.video.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import zhl.common.utils.DensityUtils;

/**
 * Description :    自定义录制mp4
 */
public class Mp4RecordActivity extends BaseStatisticsActivity implements View.OnClickListener {

    /**
     * Period of the timer tick that refreshes the elapsed time and checks the limits, so a limit
     * is noticed up to about 200 ms late.
     */
    private static final int TIMER_INTERVAL_MS = 200;
    /**
     * Used both as the Intent extra key set in start and as the saved-state key, so both sources
     * share one name.
     */
    private static final String MAX_DURATION_KEY = "KEY_MAX_DURATION";
    private static final String MAX_SIZE_KEY = "KEY_MAX_SIZE";

    /**
     * Masking with 0xffff keeps only the low 16 bits, so the result code is always in 0..65535 and
     * never negative; callers must compare against this value rather than RESULT_OK.
     */
    public static final int RESULT_CODE = Mp4RecordActivity.class.hashCode() & 0x0000ffff;

    private PermissionRequester permissionRequester;

    //=======================以下成员变量需要在onSaveInstanceState中保存=========================

    private boolean stateSaved;     // onSaveInstanceState 是否被调用
    private boolean resultSet;      // 是否已经setResult

    private boolean recording;      // 是否正在录制
    private boolean paused;         // 是否停止录制
    private long passedTime;        // 录制了多久视频,单位:ms
    private long startElapsedTime;  // 开始录制的时间 SystemClock.elapsedRealtime()
    private long maxDuration;       // 最多录制多长时间的视频
    private long maxSize;           // 录制的视频最大尺寸

    private int coverWidth;         // 封面图片的宽
    private int coverHeight;        // 封面图片的高
    private String coverImagePath;  // 封面图片的路径，本地文件
    private Uri videoUri;           // 录制的视频的路径

    //===========================================================================================

    //=============================UI控件=====================================================

    //显示录制画面的SurfaceView
    private SurfaceView surfaceView;
    //返回按钮
    private TextView backButton;
    //开始和结束视频录制的按钮
    private TextView startStopButton;
    //重新录制按钮
    private TextView reRecordButton;
    //确定保存按钮
    private TextView confirmButton;
    //显示录制了多少时间的视频
    private TextView timeView;
    //视频或封面图片的预览
    private SimpleDraweeView coverImageView;
    //播放按钮
    private ImageView playButton;

    //==========================================================================================

    //=================================辅助成员变量================================================

    //用来控制视频录制与保存
    private VideoRecorder videoRecorder;
    /**
     * Opened lazily by getFileSize on the current output file and reused across timer ticks until
     * stopTimer or onDestroy closes it.
     */
    private FileChannel outputChannel;

    /**
     * Set up in initData, so it stays null until storage permission has been granted.
     */
    private Handler handler;
    /**
     * Reposts itself every TIMER_INTERVAL_MS until a limit is hit or stopTimer removes it.
     */
    private Runnable timerTask;

    //用来格式化录制时间
    private SimpleDateFormat timeFormat;
    /**
     * Created together with timeFormat on first use in formatTime; used only for values of one
     * hour or more.
     */
    private SimpleDateFormat hourFormat;

    //==========================================================================================

    private String currentTimestamp() {
        // Millisecond timestamp used as a prefix so that each recording gets a distinct temp file
        // name.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 获取一帧图片png缩略图，并保存
     *
     * @param path 视频的路径，支持 URL分享的视频
     * @return 视频缩略图保存的本地路径
     */
    private String extractCoverFrame(String path) {
        // Stays null when no frame could be read or the PNG could not be written.
        String coverPath = null;
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http")) {
                // Remote paths go through the overload that takes a header map; an empty map is
                // passed.
                retriever.setDataSource(path, new HashMap(16));
            } else {
                retriever.setDataSource(path);
            }
            // Takes the frame nearest to time 0, so the cover is the start of the video.
            bitmap = retriever.getFrameAtTime(0L);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the native retriever is freed even when setDataSource
                // throws.
                retriever.release();
            } catch (IOException e) {
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            // Records the frame size as a side effect; the play button later uses width > height
            // to choose landscape playback.
            coverWidth = bitmap.getWidth();
            coverHeight = bitmap.getHeight();
            coverPath = saveCoverBitmap(bitmap);
            // The bitmap is recycled once written to disk, since only the file path is kept.
            bitmap.recycle();
        }
        return coverPath;
    }

    /**
     * Returns to the live camera view and clears every field that describes the last finished
     * video, so a new recording starts with no stale cover or Uri.
     */
    private void resetPreview() {
        surfaceView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        coverImageView.setVisibility(View.GONE);
        videoUri = null;
        coverImagePath = null;
        coverWidth = 0;
        coverHeight = 0;
    }

    private void restoreViewState(Bundle savedInstanceState) {
        // Visibilities are read under each view's id turned into a string, the same keys
        // onSaveInstanceState writes; initView must have run first so these views exist.
        setViewVisibility(surfaceView, savedInstanceState.getInt(String.valueOf(surfaceView.getId())));
        setViewVisibility(startStopButton, savedInstanceState.getInt(String.valueOf(startStopButton.getId())));
        setViewVisibility(reRecordButton, savedInstanceState.getInt(String.valueOf(reRecordButton.getId())));
        setViewVisibility(confirmButton, savedInstanceState.getInt(String.valueOf(confirmButton.getId())));
        setViewVisibility(timeView, savedInstanceState.getInt(String.valueOf(timeView.getId())));
        setViewVisibility(coverImageView, savedInstanceState.getInt(String.valueOf(coverImageView.getId())));
        setViewVisibility(playButton, savedInstanceState.getInt(String.valueOf(playButton.getId())));

        // Each value falls back to the current field value when the key is missing.
        recording = savedInstanceState.getBoolean("KEY_IS_RECORDING", recording);       //录制状态
        paused = savedInstanceState.getBoolean("KEY_IS_PAUSE", paused);                 //暂停状态
        resultSet = savedInstanceState.getBoolean("KEY_IS_SET_RESULT", resultSet);      //返回结果

        passedTime = savedInstanceState.getLong("KEY_PASSED_TIME", passedTime);        //当前录制时间
        startElapsedTime = savedInstanceState.getLong("KEY_START_ELAPSED_TIME", startElapsedTime);  //开始录制时间
        maxDuration = savedInstanceState.getLong(MAX_DURATION_KEY, maxDuration);   //最大录制时间
        maxSize = savedInstanceState.getLong(MAX_SIZE_KEY, maxSize);   //最大录制空间

        coverWidth = savedInstanceState.getInt("KEY_COVER_WIDTH", coverWidth);     //封面宽度
        coverHeight = savedInstanceState.getInt("KEY_COVER_HEIGHT", coverHeight);   //封面高度
        coverImagePath = savedInstanceState.getString("KEY_COVER_IMG_PATH", coverImagePath);  //封面路径

        //恢复显示当前视频录制时间
        if (passedTime > 0) {
            // A zero time keeps the 00:00 text that initView already set.
            timeView.setText(formatTime(passedTime));
        }

        //恢复视频uri
        videoUri = savedInstanceState.getParcelable("KEY_VIDEO_PAHT_URI");
        if (videoUri != null) {
            if (!TextUtils.isEmpty(coverImagePath) && coverHeight > 0 && coverWidth > 0) {
                // A cover saved earlier with known dimensions is shown directly, which avoids
                // extracting the frame again.
                coverImageView.setImageURI(Uri.parse("file://" + coverImagePath));
            } else {
                // Without a usable cover, the frame is extracted again in the background.
                loadVideoPreview(videoUri); //加载视频封面等
            }
        }
    }

    private void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    private String saveCoverBitmap(Bitmap bitmap) {
        // Covers go in a fixed folder under the storage root; the folder is created on demand.
        String coverDir = DensityUtils.getStorageRootPath() + "/zhlcsyy/image/qk/";
        File coverDirFile = new File(coverDir);
        if (!coverDirFile.exists() && !coverDirFile.mkdirs()) {
            // Posted to the view because this method runs on the background thread started by
            // loadVideoPreview, and a toast needs the UI thread.
            coverImageView.post(new Runnable() {
                @Override
                public void run() {
                    toast("无法创建封面目录");
                }
            });
            return null;
        }
        // The millisecond timestamp makes the name unique per call, for example
        // cover-1700000000000.png.
        String coverPath = coverDir + "cover-" + System.currentTimeMillis() + ".png";
        File file = new File(coverPath);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            // On success the absolute path is returned; any IOException yields null, and the
            // stream is closed in finally either way.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 先隐藏所有按钮，再显示指定的按钮。
     *
     * @param visibleViews 需要显示的view
     */
    private void showOnly(View... visibleViews) {
        // Only the three action buttons are reset; the back button and the time view keep their
        // visibility.
        startStopButton.setVisibility(View.GONE);
        reRecordButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);

        for (View view : visibleViews) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a loading dialog, extracts the cover off the UI thread, then swaps the live camera
     * view for the cover image and the play button.
     */
    private void loadVideoPreview(final Uri uri) {
        // The video Uri is shown straight away so the view has content while the frame is being
        // extracted.
        coverImageView.setImageURI(uri);
        showLoadingDialog();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the videoUri field rather than the uri parameter; both are the same in
                // every call shown here.
                coverImagePath = extractCoverFrame(videoUri.getPath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playButton.setVisibility(View.VISIBLE);
                        coverImageView.setVisibility(View.VISIBLE);
                        coverImageView.getHierarchy()
                                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

                        // Of the two images set in a row, the later cover file is the one that
                        // stays shown.
                        coverImageView.setImageURI(uri);
                        surfaceView.setVisibility(View.GONE);
                        coverImageView.setImageURI(Uri.parse("file://" + coverImagePath));
                        // The dialog is hidden only after the cover is set, so it spans the whole
                        // extraction.
                        hideLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * Starts counting from zero and sets the reference point the timer subtracts from; the first
     * tick comes 200 ms later.
     */
    private void startTimer() {
        passedTime = 0;
        startElapsedTime = SystemClock.elapsedRealtime();
        handler.postDelayed(timerTask, TIMER_INTERVAL_MS);
    }

    private void stopTimer() {
        // The null token removes every pending callback on this handler, including the next timer
        // tick.
        handler.removeCallbacksAndMessages(null);
        if (outputChannel != null) {
            try {
                outputChannel.close();
            } catch (IOException e) {
            }
            // The next recording goes to a new file; getFileSize opens a channel on it.
            outputChannel = null;
        }
    }


    /**
     * Synchronized because the two SimpleDateFormat instances are shared and not thread-safe; they
     * are created lazily on the first call.
     */
    private synchronized String formatTime(long millis) {
        if (hourFormat == null || timeFormat == null) {
            timeFormat = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
            hourFormat = new SimpleDateFormat("H:mm:ss", Locale.ENGLISH);
        }
        // 3600000 ms is one hour: 3599000 gives mm:ss, while 3600000 and up switch to H:mm:ss.
        if (millis >= 3600000) {
            // Eight hours (28800000 ms) are subtracted before the value is formatted as a date in
            // the formatter's time zone.
            return hourFormat.format(millis - 60 * 60 * 1000 * 8);
        } else {
            return timeFormat.format(millis - 60 * 60 * 1000 * 8);
        }
    }

    /**
     * 外部界面使用此界面录制
     *
     * @param activity
     * @param maxDurationSec 最多录制多长时间的视频
     * @param maxSizeKB      允许录制的最大size kb
     * @param requestCode    接收录制结果
     */
    public static void start(Activity activity, long maxDurationSec, long maxSizeKB, int requestCode) {
        // Limits of zero or below are treated as no limit by initData.
        Intent intent = new Intent(activity, Mp4RecordActivity.class);
        intent.putExtra(MAX_DURATION_KEY, maxDurationSec);
        intent.putExtra(MAX_SIZE_KEY, maxSizeKB);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * @return 获取当前文件的size，单位kb，获取失败返回-1
     */
    public long getFileSize() {
        FileInputStream is = null;
        // Stays -1 when there is no recorder or output file yet, or when an IOException occurs.
        long l = -1;
        try {
            // The channel is opened once per recording on the recorder's output file and then
            // reused on later calls; stopTimer closes and clears it.
            if (outputChannel == null && videoRecorder != null && videoRecorder.getOutputFile() != null) {
                is = new FileInputStream(videoRecorder.getOutputFile());
                // The stream is not kept; the channel taken from it is closed later by stopTimer
                // or onDestroy.
                outputChannel = is.getChannel();
            }
            if (outputChannel != null) {
                // Bytes are turned into whole KB by dividing and truncating: 2560 bytes gives 2,
                // and anything under 1024 bytes gives 0.
                l = (long) (outputChannel.size() / 1024.0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * Runs only from the permission callback in onCreate, so the recorder, handler and timer are
     * null until storage permission is granted.
     */
    public void initData() {

        //初始化最大录制参数
        maxDuration = getIntent().getLongExtra(MAX_DURATION_KEY, 0);
        maxSize = getIntent().getLongExtra(MAX_SIZE_KEY, 0);
        if (maxSize <= 0) {
            // Integer.MAX_VALUE stands for no limit; even as seconds times 1000 it is about 2.1e12
            // ms, which fits easily in a long.
            maxSize = Integer.MAX_VALUE;
        }
        if (maxDuration <= 0) {
            maxDuration = Integer.MAX_VALUE;
        }

        //初始化视频录制
        videoRecorder = new VideoRecorder(this);
        // Mode 1 puts the recorder into video capture, as its inline note says.
        videoRecorder.setCaptureMode(1);//设置摄像头为视频模式

        try {
            // Temporary recordings are written into this folder, which is created if it is
            // missing.
            File file = new File(DensityUtils.getStorageRootPath() + "/zhlcsyy/videos/Android/data/qk/dynamic/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // 录制的临时视频路径
            if (!file.exists()) {
                // If the folder still does not exist after mkdirs, the user is told and the
                // activity is closed.
                toast("无法访问文件系统");
                finish();
            }
            videoRecorder.setOutputDirectory(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timestamp prefix gives a fresh temp file name, for example
        // 1700000000000qk_dynamic_temp.mp4.
        videoRecorder.setOutputFileName(currentTimestamp() + "qk_dynamic_temp.mp4");
        //VideoRecorder录制的画面，需要关联在SurfaceView上面
        videoRecorder.setSurfaceView(surfaceView);

        //定时器
        handler = new Handler();
        timerTask = new Runnable() {
            @Override
            public void run() {
                // Elapsed time comes from elapsedRealtime, which keeps counting through deep sleep
                // and ignores changes to the wall clock.
                passedTime = SystemClock.elapsedRealtime() - startElapsedTime;
                timeView.setText(formatTime(passedTime));

                // maxDuration is in seconds and maxSize in KB: with 15 s and 500 KB, the tick
                // stops recording once passedTime passes 15000 ms or the file passes 500 KB. A
                // failed size read returns -1, which never trips the size check.
                if (maxDuration * 1000 < passedTime || maxSize < getFileSize()) {
                    // Stops by pressing the start/stop button, so it runs the same stop path as a
                    // user tap.
                    startStopButton.callOnClick();
                    return;
                }
                // The tick reposts itself only while no limit has been reached.
                handler.postDelayed(timerTask, TIMER_INTERVAL_MS);
            }
        };
    }

    public void initView() {

        backButton = (TextView) findViewById(R.id.tv_back);
        backButton.setOnClickListener(this);
        surfaceView = (SurfaceView) findViewById(R.id.main_surface_view);
        timeView = (TextView) findViewById(R.id.tv_time_view);
        // formatTime(0) gives the zero text the timer starts from.
        timeView.setText(formatTime(0));
        startStopButton = (TextView) findViewById(R.id.bt_start_stop);
        startStopButton.setOnClickListener(this);
        reRecordButton = (TextView) findViewById(R.id.bt_re_record);
        reRecordButton.setOnClickListener(this);
        confirmButton = (TextView) findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(this);
        playButton = (ImageView) findViewById(R.id.iv_play_btn);
        playButton.setOnClickListener(this);
        coverImageView = (SimpleDraweeView) findViewById(R.id.sdv_cover_img);

        // Only the start/stop button is shown until the first recording finishes.
        showOnly(startStopButton);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_start_stop:
                // The recording flag is flipped first; the stop branch runs when it lands on false
                // or when paused is set.
                recording = !recording;
                if (!recording || paused) {
                    startStopButton.setText("开始");
                    videoRecorder.stopRecording();
                    stopTimer();
                    // After stopping, a new file name is set so that the next recording does not
                    // write over this one.
                    videoRecorder.setOutputFileName(currentTimestamp() + "qk_dynamic_temp.mp4");
                    showOnly(reRecordButton, confirmButton);
                    recording = false;
                    // The Uri is taken from the recorder's current output file once the new name
                    // has been set.
                    videoUri = Uri.fromFile(videoRecorder.getOutputFile());
                    loadVideoPreview(videoUri);
                } else {
                    startStopButton.setText("停止");
                    videoRecorder.startRecording();
                    startTimer();
                    paused = false;
                    showOnly(startStopButton);
                    // Starting a new recording clears the preview and cover of the one before it.
                    resetPreview();
                }
                break;
            case R.id.bt_re_record:
                // Drops the current recording and returns the screen and flags to their state
                // before recording.
                videoRecorder.discardRecording();
                timeView.setText(formatTime(0));
                startStopButton.setText("开始拍摄");
                recording = false;
                paused = false;
                showOnly(startStopButton);
                resetPreview();
                break;
            case R.id.bt_confirm:
                // 保存录制完成的视频
                Intent data = new Intent();
                if (videoUri != null) {
                    data.setData(videoUri);
                    // A result is sent only when a video exists; resultSet then stops onDestroy
                    // from discarding the file.
                    setResult(RESULT_CODE, data);
                    resultSet = true;
                    finish();

                }
                break;
            case R.id.iv_play_btn:
                // The player is told to play in landscape when the cover is wider than it is tall.
                CommonVideoPlayActivity.start(this, videoUri.getPath(), coverImagePath,
                        "视频预览", coverWidth > coverHeight);
                break;
        }
    }

    // ===============================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qk_activity_mp4_record);

        initView();
        // Views must exist before the saved state is applied to them.
        if (savedInstanceState != null) {
            restoreViewState(savedInstanceState);
        }

        permissionRequester = PermissionRequester.request(this,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, "存储权限", "文件储存"
                , new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Closes a size channel that stopTimer did not reach, for example when the activity is
        // destroyed during recording.
        if (outputChannel != null) {
            try {
                outputChannel.close();
            } catch (IOException e) {
            }
        }
        // The temp video is discarded only if it was neither returned to the caller nor kept for a
        // restored instance; the recorder and its camera are released either way.
        if (videoRecorder != null) {
            if (!resultSet && !stateSaved) {
                videoRecorder.discardRecording();
            }
            videoRecorder.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Keeps going only on the second pass below: stateSaved set in an earlier
        // onSaveInstanceState is cleared once this instance is shown again.
        super.onResume();
        // Back in front, this instance goes on; a state saved earlier is no longer the one to keep.
        stateSaved = false;
    }

    @Override
    public void onPause() {
        // Leaving the screen while recording stops and saves the clip through the normal stop
        // path, so the camera is not left recording in the background.
        if (recording || paused) {
            startStopButton.callOnClick();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequester != null) {
            // Passes the result on so the requester can react to the grant, which leads to
            // initData.
            permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tells onDestroy to keep the temp video, since a recreated instance will refer to it
        // through the saved Uri.
        stateSaved = true;
        // Each view's visibility is stored under its id turned into a string; restoreViewState
        // reads the same keys.
        outState.putInt(String.valueOf(surfaceView.getId()), surfaceView.getVisibility());
        outState.putInt(String.valueOf(startStopButton.getId()), startStopButton.getVisibility());
        outState.putInt(String.valueOf(reRecordButton.getId()), reRecordButton.getVisibility());
        outState.putInt(String.valueOf(confirmButton.getId()), confirmButton.getVisibility());
        outState.putInt(String.valueOf(timeView.getId()), timeView.getVisibility());
        outState.putInt(String.valueOf(coverImageView.getId()), coverImageView.getVisibility());
        outState.putInt(String.valueOf(playButton.getId()), playButton.getVisibility());

        outState.putBoolean("KEY_IS_RECORDING", recording); //视频录制状态
        outState.putBoolean("KEY_IS_PAUSE", paused); //是否停止视频录制
        outState.putBoolean("KEY_IS_SET_RESULT", resultSet);    //是否设置了录制结果

        outState.putLong("KEY_PASSED_TIME", passedTime);    //当前录制视频的时间
        outState.putLong("KEY_START_ELAPSED_TIME", startElapsedTime);   //开始视频的时间
        outState.putLong(MAX_DURATION_KEY, maxDuration);   //最大时间
        outState.putLong(MAX_SIZE_KEY, maxSize);   //最大尺寸
        outState.putInt("KEY_COVER_WIDTH", coverWidth);     //当前视频封面的宽
        outState.putInt("KEY_COVER_HEIGHT", coverHeight);   //当前视频封面的高
        outState.putString("KEY_COVER_IMG_PATH", coverImagePath);    //当前视频封面的本地路径

        // The key spelling must match the one read in restoreViewState exactly, or the Uri is
        // lost.
        outState.putParcelable("KEY_VIDEO_PAHT_URI", videoUri); //当前视频的路径
    }

}
