/*
 * Shows the result of a sentence-reading PK round. It has two lists of per-page sentence results,
 * one for the user's own reading and one for the opponent's, plus two arc progress bars with
 * overall scores, both avatars, and a win or lose Lottie animation with a sound. All input comes
 * through intent extras packed by start. onCreate injects the views, then initComponentEvent reads
 * the extras and wires the buttons, then initComponentValue builds both lists from those extras.
 * When the book has a homework id, a confirm dialog submits the result as request 413, and a
 * successful reply posts refresh events and shows a dialog that closes the screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.dialog.SuccessDialog;
import com.pelbelor.xxxx.aphone.english.adapter.abctime.PkResultListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import event.HomeworkListRefreshEvent;
import events.SessionExpiredEvent;

import zhl.common.base.BaseActivity;
import zhl.common.basepoc.AbsPocBDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * Implements RequestCallback so the submit request sent from onClick reports back to onSuccess or
 * onFailure on this activity.
 */
public class AbcPkResultActivity extends BaseActivity implements RequestCallback {

    /**
     * Extra key for the book type; initComponentEvent reads it with a default of 1.
     */
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";
    /**
     * Extra keys written by start and read back with getSerializableExtra in initComponentEvent.
     */
    private static final String BOOK_ENTITY_EXTRA = "ABCTimeBookEntity";
    private static final String MELIST_EXTRA = "melist";
    private static final String OTHER_LIST_EXTRA = "OTHER_LIST";
    /**
     * The user's own result: sentence_result fills meList, score drives the "me" progress bar,
     * if_win picks the animation, and pk_record_id and book_id are copied into the homework
     * submission.
     */
    private SubmitEntity submitEntity;
    /**
     * Built fresh on each confirmed submit, so a resubmit after a failure carries the same values
     * again.
     */
    private AbcHomeworkResultEntity homeworkResultEntity;
    /**
     * The opponent's result: sentence_result fills otherList, score drives the "other" progress
     * bar, and be_pk_user_avatar sets the opponent avatar.
     */
    private SubmitPKResultEntity pkResultEntity;
    private ABCTimeBookEntity bookEntity;
    /**
     * Created lazily on the first submit tap and reused on later taps.
     */
    private AbcSimpleDialog submitDialog;
    /**
     * Only built in homework mode (homework_id > 0), so onSuccess checks it for null before
     * showing it.
     */
    private SuccessDialog successDialog;
    private int loseSoundId;

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    @ViewInject(R.id.animation_win)
    LottieAnimationView winAnimation;
    @ViewInject(R.id.animation_lose)
    LottieAnimationView loseAnimation;
    @ViewInject(R.id.rv_result_list_me)
    RecyclerView meResultList;
    @ViewInject(R.id.rv_result_list_other)
    RecyclerView otherResultList;
    @ViewInject(R.id.pk_sentence_again)
    ABCTimeTextView pkAgainButton;
    @ViewInject(R.id.submit_pk_sentence)
    ABCTimeTextView submitButton;
    @ViewInject(R.id.progress_bar_pracitce_me)
    ColorArcProgressBar meProgressBar;
    @ViewInject(R.id.progress_bar_pracitce_other)
    ColorArcProgressBar otherProgressBar;
    @ViewInject(R.id.iv_head_abc_other_ex)
    SimpleDraweeView otherAvatar;
    @ViewInject(R.id.iv_head_abc_me_ex)
    SimpleDraweeView meAvatar;

    private PkResultListAdapter meAdapter;
    private PkResultListAdapter otherAdapter;
    /**
     * Both lists back the adapters and carry each row's is_play flag; either list's click handler
     * resets flags in both lists so only one row ever looks active.
     */
    private List<AbcListEntity> meList = new ArrayList<>();
    private List<AbcListEntity> otherList = new ArrayList<>();
    /**
     * Forwarded to the submit request and to PkPrepareActivity when the user plays again.
     */
    private int bookType = 1;
    /**
     * Only one of the two sound pools is created per screen, depending on if_win; onDestroy
     * releases whichever exists.
     */
    private SoundPool winSoundPool;
    private int winSoundId;
    private SoundPool loseSoundPool;

    /**
     * Loads the lose sound into a new pool and waits for the load to finish before showing and
     * starting the animation. The sound is started from onAnimationStart, so it begins together
     * with the animation rather than before it.
     */
    private void playLoseAnimation() {
        loseSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        loseSoundId = loseSoundPool.load(this, R.raw.youlosemp3, 1);
        loseSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                loseAnimation.setVisibility(View.VISIBLE);
                loseAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Plays once at left volume 0.5 and right volume 0.7, priority 3, with no
                        // loop (0) and normal rate (1.0).
                        loseSoundPool.play(loseSoundId, 0.5F, 0.7F, 3, 0, 1.0F);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Hides the overlay after it finishes so the result lists below stay
                        // visible.
                        loseAnimation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                loseAnimation.playAnimation();
            }
        });
    }

    /**
     * Pairs sentence result i with book page i for the text. book_pages must therefore have at
     * least as many entries as sentence_result, or get(i) throws.
     */
    private void setupMeList() {

        for (int i = 0; i < submitEntity.sentence_result.size(); i++) {
            AbcListEntity abcListEntity = new AbcListEntity();
            abcListEntity.comment = bookEntity.book_pages.get(i).page_content;
            abcListEntity.audio_url = submitEntity.sentence_result.get(i).audio_url;
            // The score is divided by 100 for display; for example, a stored 8500 shows as 85.
            abcListEntity.score = submitEntity.sentence_result.get(i).score / 100;

            meList.add(abcListEntity);
        }

        // This adapter shares meList itself, so later is_play changes show after
        // notifyDataSetChanged.
        meAdapter = new PkResultListAdapter(this, meList);

        meResultList.setLayoutManager(new LinearLayoutManager(this));
        meResultList.setAdapter(meAdapter);

        // otherAdapter is used inside this listener; setupOtherList runs right after this method
        // in initComponentValue, so it is set before any tap can arrive.
        meAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                for (int i = 0; i < meList.size(); i++) {
                    meList.get(i).is_play = 0;
                }
                for (int i = 0; i < otherList.size(); i++) {
                    otherList.get(i).is_play = 0;
                }
                // Refreshing both adapters clears the playing state of any row in either list
                // before the tapped row is marked.
                meAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
                meList.get(position).is_play = 1;
                // Selects the tapped row's state icon directly instead of waiting for a rebind to
                // reflect is_play.
                adapter.getViewByPosition(meResultList, position, R.id.iv_state).setSelected(true);
                // The finish callback clears the flag. It deselects the icon only if the row still
                // has a bound view, since the row may have scrolled off screen during playback.
                MediaPlayerController.getInstance().playUrl(meList.get(position).audio_url, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        meList.get(position).is_play = 0;
                        if (adapter.getViewByPosition(meResultList, position, R.id.iv_state) != null) {
                            adapter.getViewByPosition(meResultList, position, R.id.iv_state).setSelected(false);
                        }
                    }
                }, 0);
            }
        });
    }

    /**
     * Builds the opponent list and works out a local folder for fallback audio. When the book
     * resource exists, substringBeforeLast with "/" is applied twice to the path of its first mp3.
     * When it does not exist, an empty string goes into the outer call instead.
     */
    private void setupOtherList() {
        AbcTimeZipManager abcTimeZipManager = new AbcTimeZipManager(bookEntity);
        String local_audio_path = AbcGuideUtils.substringBeforeLast(abcTimeZipManager.getBookResource() != null ? AbcGuideUtils.substringBeforeLast(abcTimeZipManager.getBookResource().mp3.get(0).path, "/") : "", "/");

        for (int i = 0; i < pkResultEntity.sentence_result.size(); i++) {
            AbcListEntity abcListEntity = new AbcListEntity();
            abcListEntity.comment = bookEntity.book_pages.get(i).page_content;
            String url = pkResultEntity.sentence_result.get(i).audio_url;
            // The opponent's recorded URL is preferred; if it is empty, the page's own audioPath
            // is used.
            if (!TextUtils.isEmpty(url)) {
                abcListEntity.audio_url = url;
            } else {
                abcListEntity.audio_url = bookEntity.book_pages.get(i).audioPath;
            }
            // Local files are named by one-based page number; for example, row index 0 becomes the
            // folder plus "/p1.mp3". If no folder was found, audio_url_local stays unset.
            if (!TextUtils.isEmpty(local_audio_path)) {
                abcListEntity.audio_url_local = local_audio_path + "/" + "p" + (i + 1) + ".mp3";
            }
            // Same scale as the user's list: the score is divided by 100 before display.
            abcListEntity.score = pkResultEntity.sentence_result.get(i).score / 100;

            otherList.add(abcListEntity);
        }

        otherAdapter = new PkResultListAdapter(this, otherList);

        otherResultList.setLayoutManager(new LinearLayoutManager(this));
        otherResultList.setAdapter(otherAdapter);

        // Same reset-then-mark flow as the user's list, but with a choice of audio source.
        otherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                for (int i = 0; i < meList.size(); i++) {
                    meList.get(i).is_play = 0;
                }
                for (int i = 0; i < otherList.size(); i++) {
                    otherList.get(i).is_play = 0;
                }
                meAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
                otherList.get(position).is_play = 1;
                adapter.getViewByPosition(otherResultList, position, R.id.iv_state).setSelected(true);
                // Streams from audio_url when it is non-empty; otherwise it plays the local file
                // built in the loop above.
                if (!TextUtils.isEmpty(otherList.get(position).audio_url)) {
                    MediaPlayerController.getInstance().playUrl(otherList.get(position).audio_url, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                            otherList.get(position).is_play = 0;
                            if (adapter.getViewByPosition(otherResultList, position, R.id.iv_state) != null) {
                                adapter.getViewByPosition(otherResultList, position, R.id.iv_state).setSelected(false);
                            }
                        }
                    }, 0);
                } else {
                    MediaPlayerController.getInstance().playLocal(otherList.get(position).audio_url_local, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                            otherList.get(position).is_play = 0;
                            if (adapter.getViewByPosition(otherResultList, position, R.id.iv_state) != null) {
                                adapter.getViewByPosition(otherResultList, position, R.id.iv_state).setSelected(false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The three entities are passed as Serializable extras. initComponentEvent dereferences all of
     * them at once, so callers must pass non-null values.
     */
    public static void start(Context context, SubmitEntity meListEntity, SubmitPKResultEntity otherListEntity, ABCTimeBookEntity bookEntity, int bookType) {
        Intent starter = new Intent(context, AbcPkResultActivity.class);
        starter.putExtra(MELIST_EXTRA, meListEntity);
        starter.putExtra(BOOK_ENTITY_EXTRA, bookEntity);
        starter.putExtra(OTHER_LIST_EXTRA, otherListEntity);
        starter.putExtra(KEY_PICTURE_BOOK_TYPE, bookType);
        context.startActivity(starter);

    }

    /**
     * Only builds and configures the dialog; onSuccess shows it after request 413 succeeds.
     * Because it cannot be cancelled, leaving it always goes through onFinish, which closes this
     * screen.
     */
    private void showSuccessDialog() {
        successDialog = new SuccessDialog();
        successDialog.setText("提交成功");
        successDialog.setCancelable(false);
        successDialog.setListener(new SuccessDialog.FinishListener() {
            @Override
            public void onFinish() {
                AbcPkResultActivity.this.finish();
            }
        });
    }

    @Override
    public void initComponentEvent() {
        // These extras are used right away without null checks, both below and in
        // initComponentValue.
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(BOOK_ENTITY_EXTRA);
        submitEntity = (SubmitEntity) getIntent().getSerializableExtra(MELIST_EXTRA);
        pkResultEntity = (SubmitPKResultEntity) getIntent().getSerializableExtra(OTHER_LIST_EXTRA);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);
        // homework_id > 0 switches on homework mode, with the "play again" and "submit" buttons
        // and the success dialog. Otherwise both buttons are hidden and no click listener is
        // attached.
        if (bookEntity.homework_id > 0) {
            pkAgainButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            pkAgainButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            showSuccessDialog();
        } else {
            pkAgainButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
        setupTitleBar();
        otherAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(pkResultEntity.be_pk_user_avatar));
        meAvatar.setImageURI(OwnApplicationLike.getUserInfo().avatar_url);
        // An if_win of 1 or 2 plays the win animation; any other value plays the lose animation.
        if (submitEntity.if_win == 1 || submitEntity.if_win == 2) {
            playWinAnimation();
        } else {
            playLoseAnimation();
        }
    }

    /**
     * Runs after initComponentEvent, since the lists and bars read the entities loaded there.
     */
    @Override
    public void initComponentValue() {
        setupMeList();
        setupOtherList();

        // Both bars use a maximum of 100 and take the raw score divided by 100, the same scale as
        // the list rows.
        meProgressBar.setMaxValues(100);
        meProgressBar.setCurrentValues(submitEntity.score / 100);

        otherProgressBar.setMaxValues(100);
        otherProgressBar.setCurrentValues(pkResultEntity.score / 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.pk_sentence_again:
                // Opens the preparation screen again with mode 2 and closes this result screen so
                // it is not left in the back stack.
                PkPrepareActivity.start(this, bookType, bookEntity, 2);
                finish();
                break;
            case R.id.submit_pk_sentence:
                // A dialog built on an earlier tap is shown again with its original listener.
                if (submitDialog != null) {
                    submitDialog.showDialog(this);
                } else {
                    submitDialog = new AbcSimpleDialog.Builder()
                            .setContent("作业只能提交一次，提交之后无法进行更改？")
                            .setLeftLabel("再想想")
                            .setRightLabel("确认提交")
                            .setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                                @Override
                                public void onDialogClick(int action) {
                                    // 1 = confirm button
                                    if (action == 1) {
                                        // The loading dialog is hidden again in onSuccess or
                                        // onFailure, once request 413 answers.
                                        showLoadingDialog();
                                        homeworkResultEntity = new AbcHomeworkResultEntity();
                                        homeworkResultEntity.homework_id = bookEntity.homework_id;
                                        homeworkResultEntity.homework_item_type = bookEntity.homework_item_type;
                                        // The PK record id from the user's result is sent as
                                        // record_id, together with that result's total score and
                                        // book id; type is fixed at 5.
                                        homeworkResultEntity.record_id = submitEntity.pk_record_id;
                                        homeworkResultEntity.score = submitEntity.score;
                                        homeworkResultEntity.book_id = submitEntity.book_id;
                                        homeworkResultEntity.spend_time = bookEntity.spend_time;
                                        homeworkResultEntity.type = 5;

                                        // Request type 413 is the type that onSuccess checks
                                        // before posting refresh events.
                                        execute(RequestFactory.create(413, homeworkResultEntity, bookType), AbcPkResultActivity.this);
                                        OssEventEntity pkEntity = new OssEventEntity(OssEvent.PK_SENTENCE_SUBMIT,
                                                bookEntity.homework_id > 0 ? "0" : "1",
                                                bookEntity.id + "",
                                                bookEntity.book_name,
                                                submitEntity.if_win + "",
                                                null,
                                                bookEntity.id + "",
                                                bookEntity.cat_name,
                                                bookEntity.scene);
                                        // The analytics event is recorded as soon as the request
                                        // is sent, without waiting for the server reply.
                                        AbcOssUtil.recordEvent(pkEntity);
                                    }
                                }
                            }).build();
                    submitDialog.showDialog(this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_pk_result);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();

    }

    /**
     * Releases the shared player and whichever sound pool was created, so the PK sounds and row
     * audio stop with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerController.getInstance().release();
        if (winSoundPool != null) {
            winSoundPool.release();
        }
        if (loseSoundPool != null) {
            loseSoundPool.release();
        }
        titleBar.reset();
    }

    /**
     * Hides the loading dialog and shows the error text; the submit dialog stays available for
     * another try.
     */
    @Override
    public void onFailure(Request2 request, String error) {
        hideLoadingDialog();
        toast(error);
    }

    /**
     * Pauses row playback while the screen is in the background; onResume continues it.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerController.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerController.getInstance().resume();
    }

    /**
     * A result with getR() true for request 413 posts a SessionExpiredEvent and a
     * HomeworkListRefreshEvent, then shows the success dialog if homework mode built it. Any
     * result with getR() false shows its message as a toast.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            if (request.getType() == 413) {
                EventBus.getDefault().post(new SessionExpiredEvent());
                EventBus.getDefault().post(new HomeworkListRefreshEvent());
                if (successDialog != null)
                    successDialog.showDialog(this);
            }
        } else {
            toast(result.getMsg());
        }

    }

    /**
     * Same flow as playLoseAnimation, but with the win sound, pool and animation view.
     */
    private void playWinAnimation() {
        winSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        winSoundId = winSoundPool.load(this, R.raw.youwinmp3, 1);
        winSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                winAnimation.setVisibility(View.VISIBLE);
                winAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Same playback settings as the lose sound: volumes 0.5 and 0.7, priority
                        // 3, no loop, normal rate.
                        winSoundPool.play(winSoundId, 0.5F, 0.7F, 3, 0, 1.0F);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        winAnimation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                winAnimation.playAnimation();
            }
        });
    }

    /**
     * Passes the book to the title bar; onDestroy calls titleBar.reset to undo this setup.
     */
    private void setupTitleBar() {
        titleBar.setBook(bookEntity);
    }
}
