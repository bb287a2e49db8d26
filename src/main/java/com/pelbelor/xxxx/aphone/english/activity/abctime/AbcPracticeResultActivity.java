/*
 * Shows the outcome of a practice run that has just ended and, for homework, lets the learner
 * retry or submit it once. start() passes the book, a SubmitEntity holding the overall score and
 * the per-sentence results, and a book type. initComponentValue reads these, shows or hides the
 * homework buttons, prepares the success dialog and builds a page-by-page list with tap-to-play
 * audio. Confirming a submission copies fields from the SubmitEntity and the book into an
 * AbcHomeworkResultEntity, sends it as request type 414 and records an analytics event. onSuccess
 * then posts two EventBus events and shows the success dialog, whose finish closes the activity.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.dialog.SuccessDialog;
import com.pelbelor.xxxx.aphone.english.adapter.abctime.PracticeResultListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import event.HomeworkListRefreshEvent;
import events.SessionExpiredEvent;

import de.greenrobot.event.EventBus;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;

public class AbcPracticeResultActivity extends BaseActivity implements RequestCallback {

    private static final String BOOK_ENTITY_EXTRA = "ABCTimeBookEntity";
    /**
     * This key is public, defaults to 1 when absent and is handed back to AbcPracticeActivity when
     * the user practises again.
     */
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";
    private static final String SUBMIT_ENTITY_EXTRA = "melist";

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    @ViewInject(R.id.rv_result_list)
    RecyclerView resultList;
    @ViewInject(R.id.progress_bar_pracitce)
    ColorArcProgressBar progressBar;
    @ViewInject(R.id.practice_again)
    ABCTimeTextView practiceAgainView;
    @ViewInject(R.id.submit_practice)
    ABCTimeTextView submitView;


    private PracticeResultListAdapter adapter;
    private ABCTimeBookEntity bookEntity;
    private SubmitEntity submitEntity;
    private List<AbcListEntity> entities = new ArrayList<>();
    private AbcHomeworkResultEntity homeworkResult;
    /**
     * Matches the default passed to getIntExtra.
     */
    private int bookType = 1;
    /**
     * Built on the first submit tap and reused on later taps, so its listener is created only
     * once.
     */
    private AbcSimpleDialog simpleDialog;
    /**
     * Created only for homework in initComponentValue; onSuccess checks it for null before showing
     * it.
     */
    private SuccessDialog successDialog;

    @Override
    public void initComponentEvent() {
        // The activity itself is the click listener; onClick dispatches on the view id.
        practiceAgainView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(BOOK_ENTITY_EXTRA);
        submitEntity = (SubmitEntity) getIntent().getSerializableExtra(SUBMIT_ENTITY_EXTRA);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);
        if (bookEntity != null) {
            bindTitleBar();
        }
        // Practice again and submit are only offered for homework
        if (bookEntity.homework_id > 0) {
            practiceAgainView.setVisibility(View.VISIBLE);
            submitView.setVisibility(View.VISIBLE);
            // The dialog is prepared here but shown only after request 414 succeeds.
            showSuccessDialog();
        } else {
            practiceAgainView.setVisibility(View.GONE);
            submitView.setVisibility(View.GONE);
        }
        // initList reads book pages and sentence results by index, so both extras are needed at
        // this point.
        initList();
        progressBar.setMaxValues(100);
        // The overall score is divided by 100 for the 0–100 bar, so 7600 becomes 76; list rows are
        // scaled the same way.
        progressBar.setCurrentValues(submitEntity.score / 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.practice_again:
                // Restarts practice with the same book and type; finish() takes this result screen
                // off the back stack.
                AbcPracticeActivity.start(this, bookEntity, bookType);
                finish();
                break;
            case R.id.submit_practice:
                // Reuses the dialog built on an earlier tap instead of building a second one.
                if (simpleDialog != null) {
                    simpleDialog.showDialog(this);
                    return;
                }
                simpleDialog = new AbcSimpleDialog.Builder().setContent("作业只能提交一次，提交之后无法进行更改？").setLeftLabel("再想想").setRightLabel("确认提交").setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                    @Override
                    public void onDialogClick(int index) {
                        switch (index) {
                            // Only index 1 starts a submission; any other index does nothing here.
                            case 1:
                                showLoadingDialog();
                                // A fresh entity is built on each confirmation. Homework id, item
                                // type and spend time come from the book, while sentence results,
                                // the unscaled score and the book id come from the SubmitEntity.
                                homeworkResult = new AbcHomeworkResultEntity();
                                homeworkResult.homework_id = bookEntity.homework_id;
                                homeworkResult.homework_item_type = bookEntity.homework_item_type;
                                homeworkResult.sentence_result = submitEntity.sentence_result;
                                homeworkResult.score = submitEntity.score;
                                homeworkResult.book_id = submitEntity.book_id;
                                homeworkResult.spend_time = bookEntity.spend_time;
                                // Every submission from this screen sends type 2.
                                homeworkResult.type = 2;
                                // onSuccess switches on request type 414. The response goes to
                                // this activity's RequestCallback methods, and both of them hide
                                // the loading dialog shown above.
                                execute(RequestFactory.create(414, homeworkResult), AbcPracticeResultActivity.this);
                                // For the analytics event, the second argument is "0" when the
                                // book has a homework id and "1" otherwise, and the book id is
                                // passed twice as a string.
                                OssEventEntity ossEvent = new OssEventEntity(OssEvent.PRACTICE_SUBMIT,
                                        bookEntity.homework_id > 0 ? "0" : "1",
                                        "" + bookEntity.id,
                                        bookEntity.book_name,
                                        "" + homeworkResult.score, null,
                                        "" + bookEntity.id, bookEntity.cat_name,
                                        bookEntity.scene);
                                AbcOssUtil.recordEvent(ossEvent);
                                break;
                        }
                    }
                }).build();
                simpleDialog.showDialog(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_practice_result);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerController.getInstance().release();
        titleBar.release();
    }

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

    private void initList() {
        // Page i is paired with sentence result i, so sentence_result needs at least one entry per
        // book page; each score is divided by 100 to match the overall bar.
        for (int i = 0; i < bookEntity.book_pages.size(); i++) {
            AbcListEntity entity = new AbcListEntity();
            entity.comment = bookEntity.book_pages.get(i).page_content;
            entity.audio_url = submitEntity.sentence_result.get(i).audio_url;
            entity.score = submitEntity.sentence_result.get(i).score / 100;
            entities.add(entity);
        }
        adapter = new PracticeResultListAdapter(this, entities);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the tapped item is marked as playing
                for (int i = 0; i < entities.size(); i++) {
                    entities.get(i).is_play = 0;
                }
                // Redraws all rows so only the row tapped now can appear selected.
                adapter.notifyDataSetChanged();
                entities.get(position).is_play = 1;
                // Marks the tapped row's state icon on its current view without waiting for a
                // rebind.
                adapter.getViewByPosition(resultList, position, R.id.iv_state).setSelected(true);
                MediaPlayerController.getInstance().playUrl(entities.get(position).audio_url, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        entities.get(position).is_play = 0;
                        // The finished row may no longer have a bound view, so its icon is
                        // deselected only when the adapter returns one.
                        if (adapter.getViewByPosition(resultList, position, R.id.iv_state)!=null){
                            adapter.getViewByPosition(resultList, position, R.id.iv_state).setSelected(false);
                        }
                    }
                }, 0);
            }
        });
    }

    /**
     * Configures the dialog without showing it. Because it is not cancelable, the user leaves only
     * through its finish listener, which closes this activity.
     */
    private void showSuccessDialog() {
        successDialog = new SuccessDialog();
        successDialog.setText("提交成功");
        successDialog.setCancelable(false);
        successDialog.setListener(new SuccessDialog.FinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    private void bindTitleBar() {
        titleBar.setBook(bookEntity);
    }

    /**
     * Stores the three values under the keys that initComponentValue reads back.
     */
    public static void start(Context context, SubmitEntity submitEntity, ABCTimeBookEntity book, int book_type) {
        Intent intent = new Intent(context, AbcPracticeResultActivity.class);
        intent.putExtra(BOOK_ENTITY_EXTRA, book);
        intent.putExtra(SUBMIT_ENTITY_EXTRA, submitEntity);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, book_type);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        hideLoadingDialog();
        // A response whose getR() is false is shown as a toast, and the screen stays open so the
        // user can try again.
        if (result.getR()) {
            switch (request.getType()) {
                case 414:
                    // Both events go to the default EventBus for any registered subscribers.
                    EventBus.getDefault().post(new SessionExpiredEvent());
                    EventBus.getDefault().post(new HomeworkListRefreshEvent());
                    // successDialog exists only for homework, and submitting is only offered for
                    // homework, so this is reached after each successful homework submission.
                    if (successDialog != null) {
                        successDialog.showDialog(this);
                    }
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request request, String errorMsg) {
        // After a request failure the loading dialog is hidden and the message toasted; the cached
        // confirmation dialog remains, so the user can submit again.
        hideLoadingDialog();
        toast(errorMsg);
    }
}
