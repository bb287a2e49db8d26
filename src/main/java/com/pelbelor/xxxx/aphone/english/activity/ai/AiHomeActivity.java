/*
 * Home screen of the photo question feature: it routes taps to the camera, the album picker,
 * history, a supported-types web page, an example screen and customer service, and plays a video
 * fetched by a request. onCreate inflates the layout and injects the views. initComponentEvent
 * then reads the AiParaEntity from the "bundle" extra, wires the click listeners and installs the
 * video listeners; that entity is passed on to every screen opened from here. A video starts when
 * request type 430 succeeds, and once its first frame renders a CountDownTimer the length of the
 * video drives the close label; completion, error, pause, back or a tap on the label each stop
 * playback, cancel the timer and restore the non-playing layout. Camera and album actions check
 * runtime permissions first, and a granted request resumes the same action in
 * onRequestPermissionsResult.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiVideoEntity;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.CustomerServiceHelper;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.UriPathResolver;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

/**
 * Description : AI首页
 */
public class AiHomeActivity extends BaseActivity implements RequestCallback {

    /**
     * Request code of the album picker; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_PICK = 20;
    /**
     * start writes the entity under this key inside the nested "bundle" extra, and
     * initComponentEvent reads it back from the same place.
     */
    public static final String AI_PARA_KEY_AI_HOME = "AI_PARA_KEY_AI_HOME";     // 本页面按钮事件需要传递的参数

    /**功能列表*/
    @ViewInject(R.id.tv_back)                   TextView   tvBack;          // 返回键
    @ViewInject(R.id.text_feedback)             TextView   tvFeedback;      // 反馈建议
    @ViewInject(R.id.image_take_picture)        FrameLayout flTakePicture;    // 拍照
    @ViewInject(R.id.text_pick)                 TextView   tvPick;          // 从相册选择
    @ViewInject(R.id.text_history)              TextView   tvHistory;       // 历史记录
    @ViewInject(R.id.text_question_types)       TextView   tvQuestionTypes; // 支持题型
    @ViewInject(R.id.text_example)              TextView   tvExample;       // 查看示例

    /**视频播放*/
    @ViewInject(R.id.videoView)                 VideoView videoView;
    /**
     * flVideoView and llVideoOther are switched as a pair: every path that ends playback hides
     * flVideoView and shows llVideoOther again.
     */
    @ViewInject(R.id.ll_video_other)            LinearLayout llVideoOther;      // 非播放界面
    @ViewInject(R.id.tv_countDown)              TextView tvCountDown;           // 视频播放时候倒计时
    @ViewInject(R.id.fl_videoview)              FrameLayout flVideoView;        // 视频播放view
    @ViewInject(R.id.fl_gif)                    FrameLayout flGif;              // gif加载
    @ViewInject(R.id.gif_loading)               SimpleDraweeView gifLoading;

    private String videoUrl;                    // 视频地址
    /**
     * Milliseconds from MediaPlayer.getDuration, read when the first frame renders and used as the
     * countdown length.
     */
    private int videoDuration;                  // 视频时长
    /**
     * A new timer is created each time rendering starts; cancelCountDown stops the old one first
     * so only one timer writes to the label.
     */
    private VideoCountDownTimer countDownTimer; // 视频播放倒计时
    private MediaPlayer mediaPlayer;
    /**
     * Stays null when the intent has no "bundle" extra; it is passed unchanged to every screen
     * opened from here.
     */
    private AiParaEntity aiPara;

    /**
     * Callers without an activity context get FLAG_ACTIVITY_NEW_TASK, which Android requires when
     * starting an activity from outside an activity.
     */
    public static void start(Context context, AiParaEntity aiPara) {
        Intent intent = new Intent(context, AiHomeActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(AI_PARA_KEY_AI_HOME, aiPara);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Without the extra no entity is read and aiPara keeps its null value.
        if (getIntent()!=null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            aiPara = (AiParaEntity) bundle.getSerializable(AiHomeActivity.AI_PARA_KEY_AI_HOME);
        }
        tvBack.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        flTakePicture.setOnClickListener(this);
        tvPick.setOnClickListener(this);
        tvHistory.setOnClickListener(this);
        tvQuestionTypes.setOnClickListener(this);
        tvExample.setOnClickListener(this);
        tvCountDown.setOnClickListener(this);

        // 数学从相册选题目,隐藏
        if (aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
            // INVISIBLE keeps the pick button's space in the layout, unlike GONE.
            tvPick.setVisibility(View.INVISIBLE);
        }
        // Listeners are installed here, before any request can start a video, so the first
        // playback already reports rendering, completion and errors.
        setupVideoPlayer();
    }

    /**
     * 初始化VideoView
     */
    private void setupVideoPlayer() {
        videoView.setOnCompletionListener(new VideoCompletionListener());
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The prepared player is kept in a field and gets the info listener and scaling
                // mode set on it.
                mediaPlayer = mp;
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Rendering start marks the first visible frame, so the loading gif stays
                        // up until then and the countdown measures actual playback. Example: a
                        // 15000 ms video gives a 15000 ms timer ticking every 1000 ms.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            flGif.setVisibility(View.GONE);
                            videoDuration = mp.getDuration();
                            // Cancelling first keeps two timers from writing to the label if
                            // rendering starts again.
                            cancelCountDown();
                            countDownTimer = new VideoCountDownTimer(videoDuration, 1000);
                            countDownTimer.start();
                        }
                        // Every info event is reported as handled, not only rendering start.
                        return true;
                    }
                });
                // Scale to fit with cropping fills the view and trims the overflow instead of
                // leaving bars.
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Restores the non-playing layout the same way completion does and tells the user
                // to retry.
                cancelCountDown();
                flVideoView.setVisibility(View.GONE);
                llVideoOther.setVisibility(View.VISIBLE);
                flGif.setVisibility(View.GONE);
                videoView.stopPlayback();
                toast("视频播放有误，请重试");
                return false;
            }
        });
    }

    /**
     * 显示gif加载动画
     */
    private void showLoadingGif() {
        flGif.setVisibility(View.VISIBLE);
        llVideoOther.setVisibility(View.GONE);
        // setAutoPlayAnimations makes Fresco start the animated drawable as soon as it loads,
        // without a separate start call.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(FrescoHelper.resUri(R.drawable.ai_video_loading)).setAutoPlayAnimations(true).build();
        gifLoading.setController(controller);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped, not paused, so coming back to the screen shows the non-playing
        // layout instead of resuming the video.
        if (videoView.isPlaying()) {
            flVideoView.setVisibility(View.GONE);
            llVideoOther.setVisibility(View.VISIBLE);
            videoView.stopPlayback();
            cancelCountDown();
        }
    }

    @Override
    public void onBackPressed() {
        // While a video plays, back only closes it; the next back press leaves the screen.
        if (videoView.isPlaying()) {
            flVideoView.setVisibility(View.GONE);
            llVideoOther.setVisibility(View.VISIBLE);
            videoView.stopPlayback();
            cancelCountDown();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.text_feedback:
                String name = CustomerServiceHelper.getServiceName();
                // Opens the Unicorn customer service screen with the service name and a consult
                // source built by CustomerServiceHelper.
                ConsultSource consultSource = CustomerServiceHelper.createConsultSource(AiHomeActivity.this, 3);
                Unicorn.openServiceActivity(this, name, consultSource);
                break;
            case R.id.image_take_picture:
                // The back camera is checked before any permission prompt, so a device without one
                // only sees a toast.
                if (!AiCameraUtil.hasBackCamera()) {
                    toast("没有检查到后置摄像头");
                    return;
                }
                startTakePictureActivity();
                break;
            case R.id.text_pick:
                final String permission2 = android.Manifest.permission.READ_EXTERNAL_STORAGE;
                // With read access the picker opens at once; otherwise AiCameraUtil asks for it
                // with REQUEST_CODE_ALBUM, and onRequestPermissionsResult opens the picker once it
                // is granted.
                if (ContextCompat.checkSelfPermission(activity, permission2) == PackageManager.PERMISSION_GRANTED) {
                    startPickActivity();
                } else {
                    // 11: 相册读取权限请求
                    AiCameraUtil.showPermissionRationale(this, AiCameraUtil.REQUEST_CODE_ALBUM, new String[]{permission2});
                }
                break;
            case R.id.text_history:
                AIHistoryActivity.start(this, aiPara);
                break;
            case R.id.text_question_types:
                // Math opens the math page, while any other subject or a null aiPara opens the
                // English page; each URL gets the book_type of the current book for that subject
                // appended.
                if (aiPara != null && aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
                    CommonWebViewActivity.start(this, UrlBuilder.addSubjectKeepFragment(AppConfig.MATH_PHOTO_SUPPORT_URL, SubjectEnum.MATH.getSubjectId())
                            + "&book_type="+OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId()).book_type, true);
                } else {
                    CommonWebViewActivity.start(this, UrlBuilder.addSubjectKeepFragment(AppConfig.EN_PHOTO_SUPPORT_URL, SubjectEnum.ENGLISH.getSubjectId())
                            +"&book_type="+OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).book_type, true);
                }
                break;
            case R.id.text_example:
                AiTakePictureExampleActivity.start(AiHomeActivity.this, aiPara);
                break;
            case R.id.tv_countDown:
                // Tapping the countdown label closes the video early with the same reset as
                // completion.
                videoView.stopPlayback();
                flVideoView.setVisibility(View.GONE);
                llVideoOther.setVisibility(View.VISIBLE);
                cancelCountDown();
                break;
            default:
        }
    }

    /**
     * 跳转到系统相册进行选择
     */
    public void startPickActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 检查相机与存储权限，缺少时申请，已全部授予时进入拍照界面
     */
    public void startTakePictureActivity() {
        final String permission1 = android.Manifest.permission.CAMERA;
        final String permission2 = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int permissionCheck1 = ContextCompat.checkSelfPermission(activity, permission1);
        int permissionCheck2 = ContextCompat.checkSelfPermission(activity, permission2);
        // Only permissions still missing are requested. Example: camera granted but write storage
        // not gives a one-item array with WRITE_EXTERNAL_STORAGE; with both granted the list is
        // empty and the camera screen opens directly.
        final List<String> permissionList = new ArrayList<>();
        if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission1);
        }
        if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission2);
        }
        if (permissionList.isEmpty()) {
            launchTakePicture();
        } else {
            // 10: 拍照权限请求
            AiCameraUtil.showPermissionRationale(this, AiCameraUtil.REQUEST_CODE_CAMERA
                    , permissionList.toArray(new String[permissionList.size()]));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AiCameraUtil.checkPermissionsGranted decides whether the grant succeeded; only then is
        // the interrupted action resumed by its request code, and other codes are ignored.
        if (AiCameraUtil.checkPermissionsGranted(this, requestCode, grantResults)) {
            switch (requestCode) {
                case AiCameraUtil.REQUEST_CODE_CAMERA:
                    launchTakePicture();
                    break;
                case AiCameraUtil.REQUEST_CODE_ALBUM:
                    startPickActivity();
                    break;
                default:
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null result intent are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK && data != null) {
            // 处理相册选中的图片后进入上传界面
            AiCameraUtil.compressAndSaveFile(null, UriPathResolver.getPath(this, data.getData()), AiCameraUtil.AI_PICTURE_PATH);
            // AiUploadActivity receives only aiPara, so the picked image reaches it through
            // AI_PICTURE_PATH, the target path given to compressAndSaveFile just before.
            AiUploadActivity.start(this, aiPara);
        }
    }

    /**
     * 进入拍照界面
     */
    private void launchTakePicture() {
        // Shared by the direct camera path and the permission callback.
        AiTakePictureActivity.start(AiHomeActivity.this, aiPara);
    }

    /**
     * 设置倒计时计时器
     */
    class VideoCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public VideoCountDownTimer(long millisInFuture, long countDownInterval) {
            // Showing the label and clearing its text here makes it appear empty until the first
            // tick instead of showing text from an earlier video.
            super(millisInFuture, countDownInterval);
            tvCountDown.setVisibility(View.VISIBLE);
            tvCountDown.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Guards against the view field being null when a tick arrives.
            if (tvCountDown == null) return;
            // Integer division truncates: 5400 ms remaining shows 关闭5秒, and 999 ms shows 关闭0秒.
            tvCountDown.setText("关闭" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            if (tvCountDown == null) return;
            // Only the natural end of the timer hides the label; cancelCountDown clears its text
            // but leaves it visible.
            tvCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * 设置播放完毕监听事件
     */
    class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Resets to the non-playing layout with the same steps as an early close.
            flVideoView.setVisibility(View.GONE);
            flGif.setVisibility(View.GONE);
            videoView.stopPlayback();
            llVideoOther.setVisibility(View.VISIBLE);
            cancelCountDown();
        }
    }

    /**
     * 取消倒计时，并清空计时器文字
     */
    private void cancelCountDown() {
        // Null until the first video renders, in which case nothing happens; the label keeps its
        // visibility and only loses its text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            tvCountDown.setText("");
        }
    }

    @Override
    public void onSuccess(Request2 taskInvoker, AbsResult absResult) {
        // Results whose getR() is false are dropped here, before any request type is handled.
        if (!absResult.getR()) return;
        switch (taskInvoker.getRequestType()) {
            case 430: {
                //播放视频
                AiVideoEntity videoEntity = (AiVideoEntity) absResult.getT();
                // 显示VideoView 跟 Gif
                flVideoView.setVisibility(View.VISIBLE);
                //  设置视频控制器
                MediaController mediaController = new MediaController(this);
                // The controller is attached but hidden, so no playback controls appear over the
                // video.
                mediaController.setVisibility(View.GONE);
                videoView.setMediaController(mediaController);
                // 播放
                Uri uri = Uri.parse(videoEntity.video_url);
                // Once the stream is prepared, the listeners installed in setupVideoPlayer take
                // over.
                videoView.setVideoURI(uri);
                videoView.start();
                break;
            }
            case 144: {
                // The 144 request only needs its loading dialog closed.
                hideLoadingDialog();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Request2 taskInvoker, String errorMsg) {
        // The loading dialog is hidden for every failed request; 430 restores the non-playing
        // layout, 144 fails silently and any other type shows errorMsg.
        hideLoadingDialog();
        switch (taskInvoker.getRequestType()) {
            case 430: {
                llVideoOther.setVisibility(View.VISIBLE);
                flGif.setVisibility(View.GONE);
                break;
            }
            case 144: {
                break;
            }
            default:
                toast(errorMsg);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject, which looks up the annotated views in
        // it; both init methods rely on those fields.
        setContentView(R.layout.activity_ai_home);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }
}
