/*
 * Shows the result screen of a word practice session: a list of the words practised, each of which
 * can be added to or removed from a collection, plus buttons to go back, restart, or take a photo
 * for checking. start packs the unit list, word list, subject id and settings into one bundle.
 * onCreate binds the views, then initComponentValue reads that bundle and picks the homework or
 * normal button row, and initComponentEvent builds the adapter from those values, so the two must
 * run in that order. Collect actions run requests with their own callbacks and keep wordList and
 * the per-unit word copies in step by material_id.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeworkTakePictureActivity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;
import com.pelbelor.xxxx.aphone.english.adapter.LWResultAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.entity.LWAddCollectParamsEntity;
import com.pelbelor.xxxx.aphone.entity.LWDataSingleton;
import com.pelbelor.xxxx.aphone.entity.LWSettingEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import events.ActivityDestroyedEvent;
import events.EventLogger;
import event.HomeworkResetEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request;

public class LWResultActivity extends BaseStatisticsActivity implements RequestCallback {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.top_white)
    View topWhite;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_re_start)
    TextView tvReStart;

    @BindView(R.id.tv_photo_check)
    TextView tvPhotoCheck;

    @BindView(R.id.tv_homework_re_start)
    TextView tvHomeworkReStart;
    @BindView(R.id.tv_homework_photo)
    TextView tvHomeworkPhoto;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_normal_bts)
    LinearLayout llNormalBts;
    @BindView(R.id.ll_homework_bts)
    LinearLayout llHomeworkBts;

    /**
     * Stays -1 until initComponentValue reads the bundle; it is sent with every collect request,
     * passed to the adapter and compared against the subject enums.
     */
    private int subjectId = -1;
    /**
     * Units whose word_list entries are separate copies of words in wordList; updateCollectState
     * and resetCollectState keep their if_collect in step. Null or empty also makes restart reopen
     * the start screen from wordList.
     */
    private List<CourseCatalogEntity> unitList;
    private LWSettingEntity settings;
    private LWResultAdapter adapter;

    /**
     * Adapter positions index straight into this list, both when a row is tapped and again inside
     * the request callbacks.
     */
    private List<ReciteWordEntity> wordList;
    /**
     * Starts false, so the first remove-all tap always sends a request.
     */
    private boolean allCancelled;

    /**
     * Created in initComponentValue, then released and nulled in onDestroy; the load listener
     * checks for null, so nothing plays after release.
     */
    private SoundPool soundPool;

    /**
     * Posts the reset event only outside homework mode, that is when the homework id is zero or
     * less; both the back key and the back button call it.
     */
    private void postExitEvent() {
        if (HomeworkPicSingleton.getInstance().homeworkId > 0) return;
        EventBus.getDefault().post(new HomeworkResetEvent());
    }

    /**
     * Shows a toast when no back camera is found; otherwise it goes on to the permission check in
     * startTakePictureActivity.
     */
    private void checkCameraAndTakePicture() {
        if (!AiCameraUtil.hasBackCamera()) {
            toast("没有检查到后置摄像头");
        } else {
            startTakePictureActivity();
        }
    }

    /**
     * Clears the collect flag on every word, both in each unit's word_list and in wordList, then
     * redraws the whole list because any number of rows may change. Null or empty lists are
     * skipped.
     */
    private void resetCollectState() {
        if (unitList != null && !unitList.isEmpty()) {
            for (CourseCatalogEntity entity : unitList) {
                List<ReciteWordEntity> list = entity.word_list;
                if (list != null && !list.isEmpty()) {
                    for (ReciteWordEntity wordEntity : list) {
                        wordEntity.if_collect = 0;
                    }
                }
            }
        }
        if (wordList != null && !wordList.isEmpty()) {
            for (ReciteWordEntity entity : wordList) {
                entity.if_collect = 0;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Membership level checked before the photo check; taken from the first unit's period and left
     * at 0 when no units were passed.
     */
    private int period = 0;

    /**
     * Copies the new flag onto every unit word with the same material_id; the wordList row is set
     * by position in the caller. Example: if material_id 42 appears in two units, both copies
     * become 1 after an add. The adapter is not refreshed here.
     */
    private void updateCollectState(int material_id, int if_collect) {
        if (unitList != null && !unitList.isEmpty()) {
            for (CourseCatalogEntity entity : unitList) {
                List<ReciteWordEntity> list = entity.word_list;
                if (list != null && !list.isEmpty()) {
                    for (ReciteWordEntity wordEntity : list) {
                        if (wordEntity.material_id == material_id) {
                            wordEntity.if_collect = if_collect;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the loading dialog and sends request 662 for the word at position. Grade and volume
     * come from LWDataSingleton unless the word came from a collection, in which case its own
     * grade and volume are used. On success the row, the unit copies and allCancelled are updated;
     * a failure or a false result only shows a toast.
     */
    private void addCollect(int position) {
        showLoadingDialog();
        ReciteWordEntity wordEntity = wordList.get(position);
        int grade = LWDataSingleton.getInstance().grade;
        int volume = LWDataSingleton.getInstance().volume;
        if (wordEntity.isFromCollect) {
            grade = wordEntity.grade;
            volume = wordEntity.volume;
        }
        execute(RequestFactory.create(662, new LWAddCollectParamsEntity(grade, volume, subjectId, wordEntity.catalog_id, wordEntity.material_id, wordEntity.english_text, wordEntity.audio_url)), new RequestCallback() {
            @Override
            public void onFailure(Request request, String errorMsg) {
                hideLoadingDialog();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(Request request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    CommonUtil.showCustomToast(LWResultActivity.this, R.layout.lw_add_collect_success_layout);
                    wordList.get(position).if_collect = 1;
                    allCancelled = false;
                    adapter.notifyItemChanged(position);
                    updateCollectState(wordEntity.material_id, 1);

                } else {
                    toast(result.getMsg());
                }
            }
        });
    }

    /**
     * Sends request 663 with the material_id of every word in wordList; when that list is null or
     * empty, an empty id list is sent. On success all flags are cleared through resetCollectState.
     */
    private void cancelAllCollects() {
        showLoadingDialog();
        List<Integer> list = new ArrayList<>();
        if (wordList != null && !wordList.isEmpty()) {
            for (ReciteWordEntity entity : wordList) {
                list.add(entity.material_id);
            }
        }
        execute(RequestFactory.create(663, subjectId, list), new RequestCallback() {
            @Override
            public void onFailure(Request request, String errorMsg) {
                hideLoadingDialog();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(Request request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    // Once set, later taps on remove-all only show the toast and send no request.
                    // A successful add clears the flag.
                    allCancelled = true;
                    CommonUtil.showCustomToast(LWResultActivity.this, R.layout.lw_cancel_success_layout);
                    resetCollectState();
                } else {
                    toast(result.getMsg());
                }
            }
        });
    }


    /**
     * Sends request 663 with only this word's material_id and, on success, clears its flag in
     * wordList and in the unit copies; allCancelled is left unchanged.
     */
    private void removeCollect(int position) {
        ReciteWordEntity wordEntity = wordList.get(position);
        showLoadingDialog();
        List<Integer> list = new ArrayList<>();
        list.add(wordEntity.material_id);
        execute(RequestFactory.create(663, subjectId, list), new RequestCallback() {
            @Override
            public void onFailure(Request request, String errorMsg) {
                hideLoadingDialog();
                toast(errorMsg);
            }

            @Override
            public void onSuccess(Request request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    CommonUtil.showCustomToast(LWResultActivity.this, R.layout.lw_cancel_success_layout);
                    wordList.get(position).if_collect = 0;
                    adapter.notifyItemChanged(position);
                    updateCollectState(wordEntity.material_id, 0);
                } else {
                    toast(result.getMsg());
                }
            }
        });
    }

    /**
     * Both lists must be Serializable implementations, or the casts throw ClassCastException. The
     * new-task flag is added for any context that is not a BaseActivity, since Android needs it
     * when the starting context is not an activity.
     */
    public static void start(Context context, List<CourseCatalogEntity> unitList, List<ReciteWordEntity> wordList, int subjectId, LWSettingEntity settings) {
        Intent intent = new Intent(context, LWResultActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("SUBJECT_ID_KEY", subjectId);
        bundle.putSerializable("UNIT_LIST_KEY", (Serializable) unitList);
        bundle.putSerializable("WORD_LIST_KEY", (Serializable) wordList);
        bundle.putSerializable("LW_SETTING_ENTITY_KEY", settings);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Logs an event only for the Chinese or English subject. The child-click listener is attached
     * only when wordList has items, so with an empty word list taps on row children do nothing.
     */
    @Override
    public void initComponentEvent() {
        if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            EventLogger.log(6, 2);
        } else if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            EventLogger.log(1, 2);
        }

        adapter = new LWResultAdapter(R.layout.lw_result_item_layout, subjectId, settings, unitList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(adapter);
        if (wordList != null && !wordList.isEmpty()) {
            adapter.setNewData(wordList);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The add or remove button toggles on the current flag: zero or less means not
                    // collected, so the word is logged and added; any other value removes it.
                    if (view.getId() == R.id.tv_add_collect) {
                        ReciteWordEntity wordEntity = wordList.get(position);
                        if (wordEntity.if_collect <= 0) {
                            AnalyticsEvents.logAddCollectWord(wordEntity.english_text);
                            addCollect(position);
                        } else {
                            removeCollect(position);
                        }
                    } else if (view.getId() == R.id.tv_remove_all) {
                        if (allCancelled) {
                            CommonUtil.showCustomToast(LWResultActivity.this, R.layout.lw_cancel_success_layout);
                        } else {
                            cancelAllCollects();
                        }
                    }
                }
            });
        }
    }

    /**
     * Opens the loading dialog, which stays up until the sound finishes loading. The bundle
     * decides the button row (homework row when a homework id is set), and the Chinese subject
     * hides the photo check button; this needs the views already bound.
     */
    @Override
    public void initComponentValue() {
        showLoadingDialog();
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            unitList = (List<CourseCatalogEntity>) bundle.getSerializable("UNIT_LIST_KEY");
            subjectId = bundle.getInt("SUBJECT_ID_KEY");
            wordList = (List<ReciteWordEntity>) bundle.getSerializable("WORD_LIST_KEY");
            if (unitList != null && unitList.size() > 0) {
                period = unitList.get(0).period;
            }
            settings = (LWSettingEntity) bundle.getSerializable("LW_SETTING_ENTITY_KEY");
            if (HomeworkPicSingleton.getInstance().homeworkId > 0) {
                llNormalBts.setVisibility(View.GONE);
                llHomeworkBts.setVisibility(View.VISIBLE);
            } else {
                llNormalBts.setVisibility(View.VISIBLE);
                llHomeworkBts.setVisibility(View.GONE);
            }
            if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                tvPhotoCheck.setVisibility(View.GONE);
            }
        }

        // Allows up to 10 streams on the music stream; the done sound is loaded once and its id
        // kept for playback.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        doneSoundId = soundPool.load(this, R.raw.wlw_done, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                hideLoadingDialog();
                if (LWResultActivity.this.soundPool != null && doneSoundId != -1) {
                    // Plays the done sound once at full left and right volume, priority 0, no
                    // loop, normal rate.
                    LWResultActivity.this.soundPool.play(doneSoundId, 1, 1, 0, 0, 1);
                }
            }
        });

    }

    /**
     * -1 until soundPool.load returns an id; the load listener does not play while it is -1.
     */
    private int doneSoundId = -1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        postExitEvent();
    }

    /**
     * ButterKnife.bind must follow setContentView so the ids exist in the inflated layout, and
     * precede the init methods, which use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_result_layout);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);

        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        // Releasing and nulling the pool stops a late load callback from playing; the destroyed
        // event is posted after that.
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        EventBus.getDefault().post(new ActivityDestroyedEvent());
    }

    /**
     * Failure handler for requests run with the activity itself as callback: shows the message and
     * closes the loading dialog. The collect requests use their own callbacks instead.
     */
    @Override
    public void onFailure(Request request, String errorMsg) {
        toast(errorMsg);
        hideLoadingDialog();
    }

    /**
     * Continues the photo flow after the permission prompt: when the grants pass AiCameraUtil's
     * check and the code is the camera request code, opens the AI picture screen with the same
     * parameters as startTakePictureActivity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AiCameraUtil.checkPermissionsGranted(this, requestCode, grantResults)) {
            if (requestCode == AiCameraUtil.REQUEST_CODE_CAMERA) {
                AiTakePictureActivity.start(this, new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId(), wordList));
            }
        }
    }

    /**
     * For a true result, only request 662 closes the loading dialog; a false result always closes
     * it and shows the returned message.
     */
    @Override
    public void onSuccess(Request request, AbsResult result) {
        if (result.getR()) {
            if (request.getRequestId() == 662) {
                hideLoadingDialog();

            }
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_re_start, R.id.tv_homework_re_start, R.id.tv_homework_photo, R.id.tv_photo_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                postExitEvent();
                finish();
                break;
            case R.id.tv_re_start:
            case R.id.tv_homework_re_start:
                // Unlike the back button, restart posts the reset event even in homework mode. It
                // reopens the start screen with wordList when no units were passed, otherwise with
                // the units.
                EventBus.getDefault().post(new HomeworkResetEvent());
                if (unitList == null || unitList.isEmpty()) {
                    LWStartActivity.start(this, subjectId, wordList);
                } else {
                    LWStartActivity.start(this, unitList, subjectId);
                }
                finish();

                break;
            case R.id.tv_homework_photo:
                HomeworkTakePictureActivity.start(this);
                break;
            case R.id.tv_photo_check:
                // Without membership for period, the membership dialog is shown instead of the
                // camera flow.
                if (MembershipUtil.hasVipForType(period)) {
                    checkCameraAndTakePicture();
                } else {
                    MembershipDialogs.showEnglishMemberDialog(this, false, "单词课程", period);
                }
                break;
        }
    }

    /**
     * Collects only the permissions not yet granted. With none missing, it opens the AI picture
     * screen with the English subject, the ENGLISH_WORD_HAND function id and wordList. Otherwise
     * it shows the rationale with the camera request code, and the answer returns in
     * onRequestPermissionsResult.
     */
    public void startTakePictureActivity() {
        final int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        final int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> needPermission = new ArrayList<>();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            needPermission.add(Manifest.permission.CAMERA);
        }
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            needPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (needPermission.isEmpty()) {
            AiTakePictureActivity.start(this, new AiParaEntity(SubjectEnum.ENGLISH.getSubjectId(), AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId(), wordList));
        } else {
            AiCameraUtil.showPermissionRationale(this, AiCameraUtil.REQUEST_CODE_CAMERA, needPermission.toArray(new String[needPermission.size()]));
        }
    }
}
