/*
 * Shows a read-only report of a finished picture-book practice: an arc progress bar with the
 * overall score and a list with one row per book page, each pairing the page text with its
 * recorded audio and sentence score. start() packs the book and the result into the Intent.
 * onCreate injects the views, and initComponentValue then reads the extras back, fills the
 * entities list and binds it to the adapter. Tapping a row plays its audio through the
 * MediaPlayerController singleton, which this screen pauses, resumes and releases along with the
 * activity lifecycle.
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
import com.pelbelor.xxxx.aphone.english.adapter.abctime.PracticeResultListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.ui.abctime.ColorArcProgressBar;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;

public class AbcPracticeReportActivity extends BaseActivity {

    /**
     * These extra keys are shared by start() and initComponentValue(); if the two sides use
     * different strings, getSerializableExtra returns null.
     */
    private static final String BOOK_ENTITY_EXTRA = "ABCTimeBookEntity";
    private static final String RESULT_ENTITY_EXTRA = "abc_practice_result_entity";

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    @ViewInject(R.id.rv_result_list)
    RecyclerView resultList;
    @ViewInject(R.id.progress_bar_pracitce)
    ColorArcProgressBar progressBar;


    private PracticeResultListAdapter adapter;
    private ABCTimeBookEntity bookEntity;
    /**
     * Row models handed to the adapter by reference: initEntities fills the list before initList
     * creates the adapter, and the click handler changes their is_play flags in place.
     */
    private List<AbcListEntity> entities = new ArrayList<>();
    private AbcHomeworkResultEntity homeworkResult;

    @Override
    public void initComponentEvent() {

    }

    @Override
    public void initComponentValue() {
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(BOOK_ENTITY_EXTRA);
        homeworkResult = (AbcHomeworkResultEntity) getIntent().getSerializableExtra(RESULT_ENTITY_EXTRA);
        if (bookEntity != null) {
            bindTitleBar();
        }
        // initEntities must run before initList, because the adapter is built over this list and
        // nothing here notifies it of later additions.
        initEntities();
        initList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abc_practice_report);
        // Fields marked @ViewInject stay null until this call, so it has to come before the init
        // methods that use them.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player controller is a singleton, so releasing it here stops audio that was started
        // from this list once the screen closes.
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
                // Rebinding every row clears any icon an earlier tap left selected before the new
                // row is selected.
                adapter.notifyDataSetChanged();
                entities.get(position).is_play = 1;
                // The tapped row's state icon is selected directly on its bound view rather than
                // through a rebind.
                adapter.getViewByPosition(resultList, position, R.id.iv_state).setSelected(true);
                MediaPlayerController.getInstance().playUrl(entities.get(position).audio_url, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                        entities.get(position).is_play = 0;
                        // By the time playback ends the row may have no bound view, for example
                        // after scrolling, so the icon is deselected only when a view is returned.
                        if (adapter.getViewByPosition(resultList, position, R.id.iv_state)!=null){
                            adapter.getViewByPosition(resultList, position, R.id.iv_state).setSelected(false);
                        }
                    }
                }, 0);
            }
        });
    }

    private void initEntities() {
        if (homeworkResult != null) {
            // Scores are divided by 100 for the 0–100 bar; for example, a score of 8500 is shown
            // as 85.
            progressBar.setMaxValues(100);
            progressBar.setCurrentValues(homeworkResult.score / 100);
            ArrayList<SentenceResultEntity> sentence_result = homeworkResult.sentence_result;
            // Rows are built only when sentence results exist. Page i is paired with sentence
            // result i, so the result list needs at least one entry per book page.
            if (sentence_result != null && sentence_result.size() > 0) {
                for (int i = 0; i < bookEntity.book_pages.size(); i++) {
                    AbcListEntity entity = new AbcListEntity();
                    entity.comment = bookEntity.book_pages.get(i).page_content;
                    entity.audio_url = homeworkResult.sentence_result.get(i).audio_url;
                    entity.score = homeworkResult.sentence_result.get(i).score / 100;
                    entities.add(entity);
                }
            }

        }
    }

    private void bindTitleBar() {
        titleBar.setBook(bookEntity);
    }

    /**
     * Both entities travel as Intent extras and are cast back from getSerializableExtra, so they
     * must be Serializable.
     */
    public static void start(Context context, ABCTimeBookEntity book, AbcHomeworkResultEntity resultEntity) {
        Intent intent = new Intent(context, AbcPracticeReportActivity.class);
        intent.putExtra(BOOK_ENTITY_EXTRA, book);
        intent.putExtra(RESULT_ENTITY_EXTRA, resultEntity);
        context.startActivity(intent);
    }
}
