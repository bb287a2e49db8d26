/*
 * Runs a word-preview drill for one picture book: each word from the book's unpacked lrc file is
 * shown as a horizontal card, its prompt audio plays when the card binds, and the user records it
 * for a pronunciation score. initComponentValue builds previewList by merging the book's words
 * with progress saved per user and book, and currentIndex plus each entry's customType track the
 * selected card. Recorder callbacks store the score in the current entry, then submitResult
 * advances to the next card and, once every entry has a result, posts the totals to the server.
 * Progress is saved on exit through the back dialog and deleted after a successful submit.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.WordPreviewResultDialog;
import com.pelbelor.xxxx.aphone.dialog.WordsPreviewExitDialog;
import com.pelbelor.xxxx.aphone.english.adapter.zhltime.PreviewAdapter;
import com.pelbelor.xxxx.aphone.english.dao.PreviewDao;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.PreviewEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.WordPreviewResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.WordPreviewRsponseEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLLrcEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLWordListEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.TextFileReader;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import events.WordPreviewDoneEvent;
import zhl.common.base.ActivityStack;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;

public class ZHLWordPreviewActivity extends BaseStatisticsActivity implements RequestCallback {


    @BindView(R.id.preview_recycleView)
    RecyclerView previewRecycleView;
    @BindView(R.id.micro_phone_big)
    RecorderVisulizerView microPhoneBig;
    /**
     * Entries in card order; positions match bookEntity.words and the adapter rows.
     */
    private List<PreviewEntity> previewList = new ArrayList<>();
    private PreviewAdapter adapter;
    /**
     * Entry last bound by the adapter; recording start and the recorded span use it, while scores
     * are written to previewList at currentIndex.
     */
    private PreviewEntity currentEntity;
    public static final String KEY_BOOK_ENTITY = "BOOK_ENTITY";
    private ZHLTimeBookEntity bookEntity;
    private ZHLTimeBookZipFileEntity zipFileEntity;
    /**
     * Holder of the last bound card; the voice icon methods draw into it, so they need
     * onPreviewBound to have run.
     */
    private BaseViewHolder holder;
    /**
     * Index of the selected card; selectItem changes it only for in-range positions.
     */
    private int currentIndex = 0;
    private int voiceIconRes = R.drawable.book_voice;
    private int voiceIconPlayingRes = R.drawable.book_voice_ing;
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    private ZHLMediaPlayer.PlaybackListener playerListener;
    private OralRecordController recorder;
    /**
     * Maximum evaluation length handed to the recorder, 30 * 1000 = 30000.
     */
    private int evalDuration = 30 * 1000;

    /**
     * True when no entry has a null or empty result_json; an empty list gives true, and an entry
     * cleared by onEvalError counts as not done.
     */
    private boolean isAllEvaluated() {
        boolean state = false;
        int tempCount = 0;
        for (int i = 0; i < previewList.size(); i++) {
            if (TextUtils.isEmpty(previewList.get(i).result_json)) {
                tempCount++;
            }
        }
        if (tempCount <= 0) {
            state = true;
        }
        return state;
    }

    /**
     * Clears the current entry's result so isAllEvaluated treats it as pending, sets
     * progress_score to -1, redraws the cards and shows a zero score.
     */
    private void onEvalError(Object object) {
        LogUtil.debug("===============evalError=================");
        previewList.get(currentIndex).result_json = "";
        previewList.get(currentIndex).record_audio_url = "";
        previewList.get(currentIndex).progress_score = -1;
        adapter.notifyDataSetChanged();
        recorder.showScoreResult(0);
    }

    /**
     * Runs after the score popup closes: selects the next card, or reselects the last card to
     * refresh it, then submits only when every card has a result.
     */
    private void submitResult() {
        if (currentIndex < previewList.size() - 1) {
            selectItem(currentIndex + 1);
        } else if (currentIndex == previewList.size() - 1) {
            selectItem(currentIndex);
        }
        if (isAllEvaluated()) {
            WordPreviewResultEntity entity = new WordPreviewResultEntity();
            entity.book_id = bookEntity.id;
            entity.picture_book_type = 2;
            entity.subject_id = SubjectEnum.ENGLISH.getSubjectId();
            List<WordPreviewResultEntity.WordResultBean> resultBeanList = new ArrayList<>();
            int sumScore = 0;
            int sumTimeSpan = 0;
            for (int i = 0; i < previewList.size(); i++) {
                sumScore += previewList.get(i).progress_score;
                sumTimeSpan += previewList.get(i).last_audio_span_time;

                WordPreviewResultEntity.WordResultBean resultBean = new WordPreviewResultEntity.WordResultBean();
                resultBean.audio_url = previewList.get(i).record_audio_url;
                resultBean.result_json = previewList.get(i).result_json;
                resultBean.score = previewList.get(i).progress_score;
                resultBeanList.add(resultBean);
            }
            entity.word_result = resultBeanList;
            // Average of the stored progress scores by integer division, e.g. 8500, 9000 and 7600
            // over 3 entries give 25100 / 3 = 8366.
            entity.score = sumScore / previewList.size();
            // Sum of recorded spans divided by 1000 with integer division, e.g. 1500 + 2000 + 2600
            // = 6100 gives 6.
            entity.spend_time = sumTimeSpan / 1000;

            // The loading dialog is hidden in onSuccess or onFailure, which receive the response
            // because this activity is passed as the callback.
            showLoadingDialog();
            execute(RequestFactory.create(479, entity), this);
        }
    }

    private void onEvalSuccess(String resultJson, String recordAudioUrl, Object object) {
        PCResult pcResult = new PCResult();
        try {
            // If parsing throws, pcResult keeps the empty instance built above.
            pcResult = AbsResult.getGsonConverter().fromJson(resultJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int progress_score = 0;
        if (pcResult.lines != null) {
            int total = 0;
            for (int i = 0; i < pcResult.lines.size(); i++) {
                // Each line score is multiplied by 100 and, through the compound assignment,
                // truncated to int on every addition; e.g. line scores 80 and 90 give total 17000
                // and progress_score 8500.
                total += pcResult.lines.get(i).score * 100.0;
            }
            progress_score = total / pcResult.lines.size();
        }

        previewList.get(currentIndex).result_json = resultJson;
        previewList.get(currentIndex).record_audio_url = recordAudioUrl;
        previewList.get(currentIndex).progress_score = progress_score;
        adapter.notifyDataSetChanged();
        // Divides back by 100 for display, so the 8500 above shows as 85.
        int score = previewList.get(currentIndex).progress_score / 100;
        recorder.showScoreResult(score);
        AnalyticsEvents.trackWordRecordScore(bookEntity.id + "", bookEntity.book_name, bookEntity.cat_name, previewList.get(currentIndex).english_text, score + "", "单词");
    }

    /**
     * Linear search of the unpacked mp3 entries for an exact name match; returns the first match's
     * path, or null when the list is null, empty or has no match. Needs zipFileEntity to be
     * non-null.
     */
    private String findMp3Path(String fileName) {
        String resultPath = null;
        if (zipFileEntity.mp3 != null && zipFileEntity.mp3.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity entity : zipFileEntity.mp3) {
                if (entity.name.equals(fileName)) {
                    resultPath = entity.path;
                    break;
                }

            }
        }
        return resultPath;
    }

    /**
     * When the lrc JSON parses, replaces bookEntity.words with its words, swapping each word's
     * image and audio names for local file paths. If the zip entity, the lrc entry or the lrc file
     * is missing, words keep whatever came with the intent.
     */
    private void loadBookResources() {
        TimeBookZipManager manager = new TimeBookZipManager(bookEntity);
        zipFileEntity = manager.getZipFileEntity();
        if (zipFileEntity != null && zipFileEntity.lrc != null && (new File(zipFileEntity.lrc.path)).exists()) {
            String lrcStr = TextFileReader.readFile(zipFileEntity.lrc.path);
            ZHLLrcEntity lrcEntity = JsonHp.getGson().fromJson(lrcStr, ZHLLrcEntity.class);
            if (lrcEntity != null) {
                // A parsed lrc with no words leaves an empty list, so no cards are shown.
                bookEntity.words = new ArrayList<>();
                if ((lrcEntity.getWords()!=null)&&(lrcEntity.getWords().size() > 0)) {
                    for (ZHLWordListEntity entity : lrcEntity.getWords()) {
                        entity.image_url = findPicPath(entity.image_url);
                        entity.audio_url = findMp3Path(entity.audio_url);
                        bookEntity.words.add(entity);
                    }
                }
            }
        }
    }

    /**
     * Same lookup as findMp3Path, over the picture entries.
     */
    private String findPicPath(String fileName) {
        String resultPath = null;
        if (zipFileEntity.pic != null && zipFileEntity.pic.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity entity : zipFileEntity.pic) {
                if (entity.name.equals(fileName)) {
                    resultPath = entity.path;
                    break;
                }

            }
        }
        return resultPath;
    }

    /**
     * Builds a recorder on the big microphone view and routes its events into this activity; it
     * runs on every card bind, so the latest recorder replaces the previous one.
     */
    private void setupRecorder() {
        recorder = new OralRecordController(this, microPhoneBig, true);
        recorder.setNormalBackground(R.drawable.record_audio_normal);
        recorder.setPressedBackground(R.drawable.record_audio_press);
        recorder.setListener(new RecordEventListener() {
            @Override
            public void onEvalInfoErrorEvent(Object o) {
                onEvalError(o);
            }

            @Override
            public void onEvalSuccessEvent(String resultJson, String recordAudioUrl, Object object) {
                onEvalSuccess(resultJson, recordAudioUrl, object);
            }

            @Override
            public void onSuccessDismissEvent() {
                submitResult();
            }

            @Override
            public void onCancelRecordEvent(int dstAudioDiffTime) {

            }

            @Override
            public void onStartInvokeEvent() {
                startRecording();
            }

            @Override
            public void onStopRecordEvent(int dstAudioDiffTime) {
                // Stores the recorded span on the bound entry; submitResult later sums these into
                // spend_time.
                currentEntity.last_audio_span_time = dstAudioDiffTime;
            }

            @Override
            public void onSDKEvalErrorEvent(int evalError) {
                // These two codes open the record permission dialog; any other SDK error only
                // resets the recorder so the user can try again.
                if (evalError == -1001 || evalError == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(ZHLWordPreviewActivity.this, true);
                } else {
                    recorder.resetRecordingState();
                }
            }

            @Override
            public void onTouchEvent() {
                // Touching the record control stops any prompt audio that is still playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }

            @Override
            public void onStartCallbackEvent() {

            }
        });
    }

    /**
     * Maps playback start to the playing icon and pause, stop and finish to the idle icon on the
     * current holder.
     */
    private void setupPlayerListener() {
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                showPlayingIcon();
            }

            @Override
            public void pause() {
                showStopIcon();
            }

            @Override
            public void stop() {
                showStopIcon();
            }

            @Override
            public void finish() {
                showStopIcon();
            }
        };

        mediaPlayer.setListener(playerListener);
    }

    private void playAudio(final String path) {
        // Registers the listener again before each play, since onDestroy clears it and each bind
        // builds a new one.
        mediaPlayer.setListener(playerListener);

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            // play again shortly after stopping the previous audio
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.playFile(path, null);
                }
            }, 50);
        } else {
            mediaPlayer.playFile(path, null);
        }
    }

    /**
     * Gives only the entry at position customType 1 and every other entry 2, then redraws. An
     * out-of-range position highlights the first entry but leaves currentIndex unchanged, so
     * scoring still targets the old entry.
     */
    private void selectItem(int position) {
        for (int i = 0; i < previewList.size(); i++) {
            previewList.get(i).customType = 2;
        }
        if (previewList.size() > position) {
            previewList.get(position).customType = 1;
            currentIndex = position;
        } else {
            previewList.get(0).customType = 1;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets currentIndex to the last entry whose customType is 1; it stays unchanged if there is
     * none.
     */
    private void restoreCurrentIndex(List<PreviewEntity> previewEntityList) {
        for (int i = 0; i < previewEntityList.size(); i++) {
            if (1 == previewEntityList.get(i).customType) {
                currentIndex = i;
            }
        }
    }

    private void showPlayingIcon() {
        ((ImageView) holder.getView(R.id.iv_voice_big)).setImageDrawable(getResources().getDrawable(voiceIconPlayingRes));
    }

    private void showStopIcon() {
        ((ImageView) holder.getView(R.id.iv_voice_big)).setImageDrawable(getResources().getDrawable(voiceIconRes));
    }

    private void startRecording() {
        // currentEntity is null until the adapter binds a card; the user then gets a retry toast
        // and the recorder is reset.
        if (currentEntity == null) {
            toast(getResources().getString(R.string.record_fail_check_retry));
            recorder.resetRecordingState();
        } else {
            // oral_ratio is scaled to a fraction, e.g. 80 becomes 0.8f; currentIndex goes along
            // with the word text.
            recorder.startEvaluation(currentIndex, currentEntity.english_text, bookEntity.oral_ratio / 100.0f, evalDuration, "en.word.score");
        }

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            AnalyticsEvents.trackWordPreviewBackClick();
            WordsPreviewExitDialog dialog = WordsPreviewExitDialog.newInstance("您还没有完成单词预习是否退出？");
            dialog.setListener(new WordsPreviewExitDialog.ExitListener() {
                @Override
                public void onDialogClick(int position) {
                    if (position == 0) {
                        PreviewDao.getInstance().saveOrUpdateAll(previewList);
                        finish();
                    }
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onDestroy() {
        if (bookEntity != null) {
            AnalyticsEvents.trackBookPageClose(bookEntity.id + "", bookEntity.book_name, bookEntity.cat_name);
        }
        // The listener is cleared before stopping so the stop does not redraw icons on a screen
        // being torn down.
        mediaPlayer.setListener(null);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and keep the screen on while the user listens and records.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_book_preview);
        AnalyticsEvents.trackWordPreviewShow();
        // Binding must come before initComponentValue, which uses previewRecycleView.
        ButterKnife.bind(this);
        AnalyticsEvents.trackBookPageShow();
        initComponentValue();
    }

    @Override
    public void initComponentValue() {
        // The book comes from start(); words must be non-null here, either from the intent or from
        // loadBookResources.
        bookEntity = (ZHLTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK_ENTITY);
        loadBookResources();
        // Saved progress for this book and the current user, merged below by id.
        List<PreviewEntity> previewEntityList = PreviewDao.getInstance().findPreviews(this.bookEntity.id, OauthApplicationLike.getCurrentUserId());

        for (int i = 0; i < bookEntity.words.size(); i++) {
            PreviewEntity entity = new PreviewEntity();
            // Composite key joined without separators, e.g. english_text cat, chinese_text mao,
            // book id 12, user id 5 and edition id 3 give catmao1253; it must equal a saved row's
            // id for progress to carry over.
            entity.id = bookEntity.words.get(i).english_text + bookEntity.words.get(i).chinese_text + bookEntity.id + OauthApplicationLike.getCurrentUserId() + OwnApplicationLike.getEditionId();
            if (previewEntityList != null && previewEntityList.size() > 0) {
                for (PreviewEntity previewEntity : previewEntityList) {
                    // If several saved rows share the id, the last one wins; texts and media paths
                    // always come from the book, not from the saved row.
                    if (entity.id.equals(previewEntity.id)) {
                        entity.last_audio_span_time = previewEntity.last_audio_span_time;
                        entity.progress_score = previewEntity.progress_score;
                        entity.result_json = previewEntity.result_json;
                        entity.record_audio_url = previewEntity.record_audio_url;
                    }
                }
            }
            entity.english_text = bookEntity.words.get(i).english_text;
            entity.chinese_text = bookEntity.words.get(i).chinese_text;
            entity.image_url = bookEntity.words.get(i).image_url;
            entity.audio_url = bookEntity.words.get(i).audio_url;
            entity.book_id = bookEntity.id;
            entity.user_id = OauthApplicationLike.getCurrentUserId();
            // The first card starts selected, matching currentIndex's initial 0.
            if (i == 0) {
                entity.customType = 1;
            }
            previewList.add(entity);
        }
        adapter = new PreviewAdapter(previewList);
        previewRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectItem(position);
            }
        });
        adapter.setListener(new PreviewAdapter.PreviewClickListener() {
            @Override
            public void onPreviewBound(BaseViewHolder baseViewHolder, PreviewEntity entity) {
                // Each bind swaps in the card's holder and entity, rebuilds the listener and
                // recorder, and plays its prompt audio when a path exists.
                holder = baseViewHolder;
                currentEntity = entity;
                setupPlayerListener();
                setupRecorder();
                if (!TextUtils.isEmpty(entity.audio_url)) {
                    playAudio(entity.audio_url);
                }
            }

            @Override
            public void previewClickListener() {

            }
        });
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            if (request2.getType() == 479) {
                WordPreviewRsponseEntity entity = (WordPreviewRsponseEntity) result.getT();
                if (entity != null) {
                    // After a successful submit the saved progress is deleted, so a later visit
                    // starts fresh, and other screens are told through WordPreviewDoneEvent.
                    PreviewDao.getInstance().deleteAll(previewList);
                    EventBus.getDefault().post(new WordPreviewDoneEvent());
                    WordPreviewResultDialog dialog = WordPreviewResultDialog.newInstance(entity.gold);
                    // Shown on the top activity of the stack, not necessarily this one.
                    dialog.show(ActivityStack.getInstance().getTopActivity().getSupportFragmentManager());
                    AnalyticsEvents.trackWordPreviewResultShow();
                    dialog.setListener(new WordPreviewResultDialog.ResultListener2() {
                        @Override
                        public void onReadClick() {
                            AnalyticsEvents.trackWordPreviewReadClick();
                            // Opens the reading screen with mode 2 when the book is present; both
                            // branches close this screen.
                            if (bookEntity != null) {
                                AnalyticsEvents.trackBookButtonClick(bookEntity.id + "", bookEntity.book_name, bookEntity.cat_name, "单词预习", "去阅读");
                                ZHLBookReadActivity.start(ZHLWordPreviewActivity.this, bookEntity, 2);
                            } else {
                                toast("请先下载绘本");
                            }
                            finish();
                        }

                        @Override
                        public void onBackClick() {
                            AnalyticsEvents.trackWordPreviewResultBackClick();
                            AnalyticsEvents.trackBookButtonClick(bookEntity.id + "", bookEntity.book_name, bookEntity.cat_name, "单词预习", "返回");
                            finish();
                        }
                    });
                }
            }
        } else {
            // A response with getR false shows the server message, and saved progress is kept.
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request2, String s) {
        // On failure only the message is shown; previewList is left as it was.
        hideLoadingDialog();
        toast(s);
    }

    /**
     * Puts the book into the intent under KEY_BOOK_ENTITY, where initComponentValue reads it back.
     */
    public static void start(Context context, ZHLTimeBookEntity bookEntity) {
        Intent intent = new Intent(context, ZHLWordPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BOOK_ENTITY, bookEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards permission results to the recorder once it exists, so a grant from its prompt
        // reaches it.
        if (this.recorder != null) {
            this.recorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
