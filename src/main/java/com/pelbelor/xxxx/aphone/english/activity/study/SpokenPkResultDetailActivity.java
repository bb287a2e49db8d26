/*
 * Shows a spoken-lesson result passed in through the launching Intent: a header with a star rating
 * and total score sits above a list with one row per English sentence, showing its translation,
 * sentence score and per-word colouring. Tapping a row plays that sentence's audio through the
 * shared MediaPlayerController, and a playback listener moves that row's ProgressBar from a
 * polling thread. The share button requests share content from the server, opens the share board,
 * and grants a reward once sharing reports a result. onCreate reads the entity before wiring the
 * views, because the header, adapter and share callback all read lessonResult.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.ShareContentUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;

import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class SpokenPkResultDetailActivity extends BaseStatisticsActivity implements RequestCallback {
    private static final String IS_PK_RESULT_KEY = "is_pk_result";
    /**
     * Zero-based index of the sentence whose audio is playing, or -1 when none is; bindRow uses it
     * to reattach playProgressBar to whichever recycled row now shows that sentence.
     */
    private int playingIndex = -1;
    private static final String PK_RESULT_KEY = "pk_result";
    @ViewInject(R.id.tv_back)
    private TextView backView;
    @ViewInject(R.id.tv_title)
    private TextView titleView;
    @ViewInject(R.id.tv_header_score)
    private TextView headerScoreView;
    @ViewInject(R.id.rb_speaking_stars)
    private RatingBar starsBar;
    @ViewInject(R.id.tv_share)
    private TextView shareView;
    @ViewInject(R.id.lv_results)
    private ListView resultList;
    private MediaPlayerController dataUtil;
    private Thread progressThread;
    private ZHLMediaPlayer.PlaybackListener playerCallback;
    /**
     * Bar of the row that is playing. It is swapped on each tap and on rebinding, and read by the
     * listener callbacks and by the polling thread.
     */
    private ProgressBar playProgressBar = null;
    private ShareCallback shareListener;
    private LessonPKResultEntity lessonResult;

    /**
     * Starts the screen with the result entity and a flag saying whether the result came from a PK
     * match. The flag later picks the title, the share request code and the reward type.
     */
    public static void start(Context context, LessonPKResultEntity lessonPKResultEntity, boolean isPkResult) {
        Intent intent = new Intent(context, SpokenPkResultDetailActivity.class);
        intent.putExtra(PK_RESULT_KEY, lessonPKResultEntity);
        intent.putExtra(IS_PK_RESULT_KEY, isPkResult);
        context.startActivity(intent);
    }


    /**
     * Inflates the header and injects its views into this activity's fields, so starsBar,
     * headerScoreView and shareView exist only after this runs. The rating is computed from
     * total_score divided by 100, and the share button is shown only for a rating of at least one
     * star.
     */
    private void bindHeader() {
        View header = View.inflate(this, R.layout.spoken_em_result_header, null);
        ViewUtils.inject(this, header);

        starsBar.setRating(ScoreAdjustUtil.getLevelByType(lessonResult.total_score / 100f, ScoreAdjustUtil.EvaluationType.Emigrated));
        if (starsBar.getRating() >= 1) {
            shareView.setVisibility(View.VISIBLE);
        } else {
            shareView.setVisibility(View.GONE);
        }
        // Shows the score after the same division by 100 that fed the rating.
        headerScoreView.setText(String.valueOf(lessonResult.total_score / 100));

        // As a list header it takes position 0, which is why item clicks subtract one from the
        // position.
        resultList.addHeaderView(header);
    }

    @Override
    public void initComponentEvent() {
        bindHeader();
        shareView.setOnClickListener(this);
        backView.setOnClickListener(this);
        resultList.setAdapter(new ResultAdapter());
        resultList.setOnItemClickListener(new ItemClickListener());
        // A shared instance: onPause stops it and onDestroy releases it.
        dataUtil = MediaPlayerController.getInstance();
        playerCallback = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void pause() {

            }

            @Override
            public void finish() {


                // When playback ends, the polling thread is interrupted and the bar and
                // playingIndex are reset, so no row keeps showing progress after it is recycled.
                if (progressThread != null) {
                    progressThread.interrupt();
                }
                playProgressBar.setProgress(0);
                playProgressBar.setVisibility(View.INVISIBLE);
                playingIndex = -1;

            }

            @Override
            public void start() {
                // The bar's maximum is the clip duration, so setting the current position fills it
                // in proportion; for example, position 1500 of duration 3000 fills half the bar.
                playProgressBar.setMax(dataUtil.getDuration());
                playProgressBar.setProgress(0);
                playProgressBar.setVisibility(View.VISIBLE);
                progressThread = new Thread() {
                    @Override
                    public void run() {
                        // Polls the position every 50 ms while the controller reports playing. An
                        // interrupt from finish or stop resets the bar and leaves the loop.
                        while (dataUtil.isPlaying() && playProgressBar != null) {
                            playProgressBar.setProgress(dataUtil.getCurrentPosition());
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                if (playProgressBar != null) {
                                    playProgressBar.setProgress(0);
                                }
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                };
                progressThread.start();


            }

            @Override
            public void stop() {
                playProgressBar.setVisibility(View.INVISIBLE);
                if (progressThread != null) {
                    progressThread.interrupt();
                }
                playProgressBar.setProgress(0);
                playingIndex = -1;
            }
        };

        // Built with lesson_id, so lessonResult must already be set. On a share result it grants
        // the PK-share reward when the PK flag is set, and the result-share reward otherwise.
        shareListener = new ShareCallback(String.valueOf(lessonResult.lesson_id), "PK成绩单页") {
            @Override
            public void onResult(SHARE_MEDIA media) {
                super.onResult(media);
                if (getIntent().getBooleanExtra(IS_PK_RESULT_KEY, false)) {
                    GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.PK_SHARE, 0, 0);
                } else {
                    GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.RESULT_SHARE, 0, 0);
                }
            }
        };
    }

    @Override
    public void initComponentValue() {
        // Only PK results change the title; otherwise the layout's own title text stays.
        if (getIntent().getBooleanExtra(IS_PK_RESULT_KEY, false)) {
            titleView.setText("PK结果");
        }
        // Must run before initComponentEvent, which reads this entity in bindHeader, the adapter
        // and the share callback.
        lessonResult = (LessonPKResultEntity) getIntent().getSerializableExtra(PK_RESULT_KEY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that share flows returning through an activity
        // result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                // 分享
                AnalyticsEvents.logPkResultShareClick();
                // The request's second argument follows the outcome: if_win 1, if_win 0 and any
                // other value each get their own code, and non-PK results use 34. onSuccess later
                // matches the returned entity's type against these same codes.
                if (getIntent().getBooleanExtra(IS_PK_RESULT_KEY, false)) {
                    int ifWin = lessonResult.if_win;
                    if (ifWin == 1) { // 胜利
                        executeLoadingCanStop(RequestFactory.create(27, 38), this);
                    } else if (ifWin == 0) { // 失败
                        executeLoadingCanStop(RequestFactory.create(27, 39), this);
                    } else { //平局
                        executeLoadingCanStop(RequestFactory.create(27, 40), this);
                    }
                } else {
                    executeLoadingCanStop(RequestFactory.create(27, 34), this);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_em_result_acticity);
        ViewUtils.inject(this);
        // The entity is loaded before events are wired, because the event setup reads it.
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        dataUtil.release();
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
    }

    @Override
    public void onPause() {
        // Stops playback whenever the screen leaves the foreground.
        dataUtil.stop();
        super.onPause();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Only request type 27, the share-content request sent from onClick, is handled, and the
        // loading dialog is hidden only in that branch.
        switch (request.getRequestType()) {
            case 27:
                hideLoadingDialog();
                List<SocializeShareEntity> socializeShareEntities = (List<SocializeShareEntity>) result.getT();
                if (socializeShareEntities != null && !socializeShareEntities.isEmpty()) {
                    // Only the first entry is used. Its type picks the fill method, and a type
                    // other than 34 or 38 to 40 opens no board.
                    SocializeShareEntity shareEntity = socializeShareEntities.get(0);
                    switch (shareEntity.type) {
                        case 38:
                        case 39:
                        case 40:
                            ShareHelper.openBoard(ShareContentUtil.fillEnglishShare(shareEntity, lessonResult.pk_id, lessonResult.lesson_title), this, shareListener);
                            break;
                        case 34:
                            ShareHelper.openBoard(ShareContentUtil.fillGradeVolumeShare(shareEntity, lessonResult.pk_id, lessonResult.lesson_title), this, shareListener);
                            break;
                    }
                } else {
                    // A null or empty list shows a retry toast instead of opening the board.
                    toast("分享内容获取失败，请重试");
                }
                break;
        }
    }

    /**
     * Rows map one to one onto en_text. ch_text, sentence_score, word_score and audio_url are read
     * at the same index, and each is length-checked before use.
     */
    private class ResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null en_text gives an empty list with only the header.
            return lessonResult.en_text != null ? lessonResult.en_text.length : 0;
        }

        @Override
        public String getItem(int position) {
            return lessonResult.en_text[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View itemView = convertView;
            if (itemView == null) {
                itemView = getLayoutInflater().inflate(R.layout.spoken_em_result_item, parent, false);
                viewHolder = new ViewHolder();

                ViewUtils.inject(viewHolder, itemView);
                // The row's original text colours are saved once per inflated view, so a recycled
                // row that was painted red can be restored.
                viewHolder.defaultEnglishColors = viewHolder.englishText.getTextColors();
                itemView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) itemView.getTag();
            }

            bindRow(position, viewHolder);
            return itemView;

        }

        private void bindRow(int position, ViewHolder viewHolder) {
            // A missing translation shows blank, so a recycled row never keeps the text of another
            // sentence.
            if (lessonResult.ch_text.length > position) {
                viewHolder.chineseText.setText(lessonResult.ch_text[position].trim());
            } else {
                viewHolder.chineseText.setText("");
            }
            viewHolder.englishText.setText(lessonResult.en_text[position].trim());
            // A sentence with no score entry, or a score of zero or less, is treated as unscored:
            // red text, and after bindScore the badge is forced blank on the side-face background,
            // whatever level 0 maps to.
            if (lessonResult.sentence_score.length <= position || lessonResult.sentence_score[position] <= 0) {
                viewHolder.englishText.setTextColor(OralEvalUtil.OralColor.RED.color);
                bindScore(0, viewHolder);
                viewHolder.resultText.setText("");
                viewHolder.resultText.setBackgroundResource(R.drawable.practice_side_face);
            } else {
                viewHolder.resultText.setVisibility(View.VISIBLE);
                viewHolder.englishText.setTextColor(viewHolder.defaultEnglishColors);
                // Per-word colouring replaces the plain text set above with HTML, but only when
                // this sentence has a word-score array.
                if (lessonResult.word_score.size() > position) {
                    bindWordColors(position, lessonResult.word_score.get(position), viewHolder);
                }
                bindScore((int) lessonResult.sentence_score[position], viewHolder);
            }
            viewHolder.playProgress.setProgress(0);
            // Rows other than the playing one hide their bar. The playing row hands its bar to
            // playProgressBar, so progress updates land on the visible row after scrolling.
            if (position != playingIndex) {
                viewHolder.playProgress.setProgress(0);
                viewHolder.playProgress.setVisibility(View.INVISIBLE);
            } else {
                playProgressBar = viewHolder.playProgress;
                viewHolder.playProgress.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the numeric score on the score icon only when the sentence level is above zero;
         * otherwise the badge is blank on the side-face background.
         */
        private void bindScore(int score, ViewHolder viewHolder) {
            if (ScoreAdjustUtil.getLevelByType(score, ScoreAdjustUtil.EvaluationType.PracticeSentence) > 0) {
                viewHolder.resultText.setText(String.valueOf(score));
                viewHolder.resultText.setBackgroundResource(R.drawable.practice_score_icon);
            } else {
                viewHolder.resultText.setText("");
                viewHolder.resultText.setBackgroundResource(R.drawable.practice_side_face);
            }
        }

        /**
         * Collapses runs of spaces, splits the sentence into words, and wraps each word in a font
         * tag coloured by its level: level 2 is green, level 0 is red, and any other level is dark
         * grey. Words beyond the end of the score array count as 0. For example, "I  like tea"
         * with scores [90] becomes three words, and the last two are scored 0.
         */
        private void bindWordColors(final int position, float[] scores, ViewHolder viewHolder) {
            String replace = lessonResult.en_text[position].replaceAll("[ ]+", " ");
            String[] split = replace.split(" ");
            StringBuilder htmlBuilder = new StringBuilder();

            for (int i = 0; i < split.length; i++) {
                float score;
                if (scores.length > i) {
                    score = scores[i];
                } else {
                    score = 0;
                }
                ScoreAdjustUtil.EvaluationType type = ScoreAdjustUtil.EvaluationType.PracticeWord;
                if (ScoreAdjustUtil.getWordLevelByType(score, type) == 2) {
                    htmlBuilder.append("<font color='#00C205'>");
                } else if (ScoreAdjustUtil.getWordLevelByType(score, type) == 0) {
                    htmlBuilder.append("<font color='#E60013'>");
                } else {
                    htmlBuilder.append("<font color='#3C3C3C'>");
                }
                htmlBuilder.append(split[i]);
                htmlBuilder.append("</font>");
                htmlBuilder.append(" ");
            }
            // Html.fromHtml turns the tags into coloured spans. Each word is followed by a space.
            viewHolder.englishText.setText(Html.fromHtml(htmlBuilder.toString()));
        }
    }

    /**
     * Per-row view cache kept in the row's tag; its view fields are filled by annotation injection
     * in getView.
     */
    public class ViewHolder {
        @ViewInject(R.id.tv_english)
        TextView englishText;
        @ViewInject(R.id.tv_chinese)
        TextView chineseText;
        @ViewInject(R.id.tv_result)
        TextView resultText;
        @ViewInject(R.id.pb_play)
        ProgressBar playProgress;
        ColorStateList defaultEnglishColors;
    }


    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the list header
            if (position == 0) return;
            dataUtil.stop();
            // Removes the header offset to get the sentence index; for example, list position 3
            // plays sentence 2.
            final int index = position - 1;
            // The tapped row is on screen, so its tag holds the holder, and its bar becomes the
            // one the listener drives.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            playProgressBar = viewHolder.playProgress;
            playProgressBar.setProgress(0);
            // The listener is set before playback begins, so the start callback can size and show
            // this bar.
            dataUtil.setListener(playerCallback);
            // Playback begins 100 ms after the stop, and playingIndex is assigned only when this
            // runnable runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playingIndex = index;
                    // Plays only when this sentence has a non-empty audio URL. The start offset
                    // comes from audio_span_times when an entry exists, and is 0 otherwise.
                    if (lessonResult.audio_url.length > playingIndex && !DensityUtils.isEmpty(lessonResult.audio_url[playingIndex])) {
                        int startTime = 0;
                        if (lessonResult.audio_span_times != null && lessonResult.audio_span_times.length > playingIndex) {
                            startTime = lessonResult.audio_span_times[playingIndex];
                        }
                        dataUtil.playUrl(lessonResult.audio_url[playingIndex], null, startTime);
                    }
                }
            }, 100);

        }
    }
}
