/*
 * Shows the per-sentence results of a spoken lesson attempt and lets the learner replay and share
 * them. onCreate injects the views and calls initComponentValue, which loads the lesson and its
 * sentences, grants the lesson reward and copies each sentence's recording and scoring JSON out of
 * the passed result. Only then does initComponentEvent build the list header, adapter, playback
 * listener and share callback, all of which read lessonResult. Each row parses its JSON to colour
 * words and show an average score. Tapping a row plays the user's recording while a polling thread
 * moves that row's progress bar, and the share button requests share content and then opens the
 * share board.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.english.dao.LessonDao;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEmSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.ShareContentUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class SpokenEmResultActicity extends BaseStatisticsActivity implements RequestCallback {

    @ViewInject(R.id.tv_header_score)
    private TextView headerScore;
    @ViewInject(R.id.tv_back)
    private TextView backButton;
    @ViewInject(R.id.tv_share)
    private TextView shareButton;
    @ViewInject(R.id.lv_results)
    private ListView resultList;
    @ViewInject(R.id.rb_speaking_stars)
    private RatingBar starRating;

    /**
     * Read from the intent in initComponentValue and used by the header, the share callback and
     * share, so it must be loaded before initComponentEvent runs.
     */
    private LessonResultEntity lessonResult;
    private LessonEntity lesson;
    private String lessonName;
    // 正在播放自己录音的句子位置，-1 表示未播放
    private int playingPosition = -1;

    /**
     * Replaced by the DAO list in initComponentValue, after which each entry carries the recording
     * fields merged from lessonResult; list positions after the header index into it.
     */
    private ArrayList<LessonSentenceEntity> sentences = new ArrayList<>();
    /**
     * Obtained from a static getInstance; playback is stopped in onPause and the player is
     * released in onDestroy.
     */
    private MediaPlayerController audioPlayer;
    private ZHLMediaPlayer.PlaybackListener playbackListener;
    /**
     * Points at the progress bar of the row being played. It is reassigned on each click and
     * whenever the playing row is rebound, and the polling thread reads it.
     */
    private ProgressBar progressBar = null;
    /**
     * Polls the playback position while audio plays; the listener's finish and stop callbacks
     * interrupt it.
     */
    private Thread playbackThread;
    private NewUserBookInfoEntity userBook;
    private ShareCallback shareListener;

    @Override
    public void initComponentEvent() {
        // The header is added before setAdapter, which older ListView versions require. It also
        // makes list position 0 the header, so the click handler shifts row positions by one.
        setupHeader();
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        resultList.setAdapter(new ResultAdapter());
        resultList.setOnItemClickListener(new ItemClickListener());
        audioPlayer = MediaPlayerController.getInstance();
        // Both finish and stop interrupt the poller, reset and hide the bar, and clear
        // playingPosition, so a rebound row no longer claims the bar.
        playbackListener = new ZHLMediaPlayer.PlaybackListener() {

            @Override
            public void finish() {
                if (playbackThread != null) {
                    playbackThread.interrupt();
                }
                progressBar.setProgress(0);
                progressBar.setVisibility(View.INVISIBLE);
                playingPosition = -1; // 恢复原始data
            }

            @Override
            public void start() {
                // The bar's range is the clip duration in the player's own units, so
                // getCurrentPosition maps directly onto it.
                progressBar.setMax(audioPlayer.getDuration());
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                // Updates the bar every 50 ms while the player reports playing. An interrupt
                // during the sleep resets the bar and ends the thread.
                playbackThread = new Thread() {
                    public void run() {
                        while (audioPlayer.isPlaying() && progressBar != null) {
                            progressBar.setProgress(audioPlayer.getCurrentPosition());
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                if (progressBar != null) {
                                    progressBar.setProgress(0);
                                }
                                return;
                            }
                        }
                    }
                };
                playbackThread.start();
            }

            @Override
            public void stop() {
                progressBar.setVisibility(View.INVISIBLE);
                if (playbackThread != null) {
                    playbackThread.interrupt();
                }
                progressBar.setProgress(0);
                playingPosition = -1; // 恢复原始data
            }

            @Override
            public void pause() {
            }

        };

        // The share is tagged with the lesson id, and a completed share also grants the
        // result-share reward.
        shareListener = new ShareCallback(String.valueOf(lessonResult.lesson_id), "闯关结果页") {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.RESULT_SHARE, 0, 0);
            }
        };
    }

    @Override
    public void initComponentValue() {
        lessonResult = (LessonResultEntity) getIntent().getSerializableExtra("result");
        lessonName = getIntent().getStringExtra("lessonName");
        // lesson is null when the DAO has no match; the share click checks for that.
        lesson = LessonDao.getInstance().findLessonById(lessonResult.lesson_id);
        // The reward level uses whole points: last_score is in hundredths and divided with integer
        // division, so 8650 becomes 86 before the level lookup.
        GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.SPOKEN_LESSON, lessonResult.lesson_id, ScoreAdjustUtil.getLevelByType(lessonResult.last_score /100, ScoreAdjustUtil.EvaluationType.Emigrated));
        // Returning early leaves the list empty, but onCreate still calls initComponentEvent
        // afterwards.
        sentences = (ArrayList<LessonSentenceEntity>) LessonSentenceDao.getInstance().findByLesson(lessonResult.lesson_id);
        if (sentences == null || sentences.size() == 0) {
            return;
        }

        // Merges results into sentences by sentence_id, scanning every result for each sentence
        // and taking the first match. A matched sentence gets the result's span time, scoring JSON
        // and audio URL, and its local path is blanked so playback uses the URL. An unmatched
        // sentence has all four fields blanked and later shows in red with no score.
        if (lessonResult != null && lessonResult.em_sentence_results != null) {
            for (int i = 0; i < sentences.size(); i++) {
                LessonSentenceEntity sentence = sentences.get(i);
                boolean find = false;

                for (int j = 0; j < lessonResult.em_sentence_results.size(); j++) {
                    if (lessonResult.em_sentence_results.get(j).sentence_id == sentence.sentence_id) {
                        LessonEmSentenceEntity sentenceEntity = lessonResult.em_sentence_results.get(j);
                        sentence.last_audio_span_time = sentenceEntity.last_audio_span_time;
                        sentence.last_yun_json = sentenceEntity.last_score_json;
                        sentence.last_audio_url = sentenceEntity.last_score_url;
                        sentence.last_audio_path = "";
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    sentence.last_audio_path = "";
                    sentence.last_audio_span_time = 0;
                    sentence.last_yun_json = "";
                    sentence.last_audio_url = "";
                }
            }
        }
    }

    /**
     * Launches the screen with the attempt's result and the lesson name for analytics;
     * initComponentValue dereferences the result straight away.
     */
    public static void start(Context context, LessonResultEntity lessonResult, boolean isShowLast, String lessonName) {
        Intent newIntent = new Intent(context, SpokenEmResultActicity.class);
        newIntent.putExtra("result", lessonResult);
        newIntent.putExtra("isShowLast", isShowLast);
        newIntent.putExtra("lessonName", lessonName);
        context.startActivity(newIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_em_result_acticity);
        AnalyticsEvents.logOralEntryResultsPage();
        ViewUtils.inject(this);
        // Values are read before events are wired, because initComponentEvent reads lessonResult.
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        audioPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback is stopped whenever the screen leaves the foreground.
        audioPlayer.stop();
        super.onPause();
    }

    private void setupHeader() {
        // Injecting this activity against the header view fills the fields whose ids are in the
        // header layout; the activity layout was already injected in onCreate.
        View headerView = View.inflate(this, R.layout.spoken_em_result_header, null);
        ViewUtils.inject(this, headerView);
        // Stars use float division, so 8650 becomes 86.5 before the level lookup, while the header
        // text below truncates to 86. The share button shows only at one star or more.
        starRating.setRating(ScoreAdjustUtil.getLevelByType(lessonResult.last_score / 100.f, ScoreAdjustUtil.EvaluationType.Emigrated));
        if (starRating.getRating() >= 1) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }

        // The result-page analytics event is logged only when the user has an English book set.
        userBook = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        if (userBook != null) {
            AnalyticsEvents.logPassResultPage(String.valueOf(userBook.edition_id), userBook.edition_name, lessonResult.last_score, String.valueOf(lessonResult.lesson_id), lessonName);
        }

        int last_score = lessonResult.last_score;
        int score = last_score / 100;
        headerScore.setText(String.valueOf(score));

        resultList.addHeaderView(headerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                // 分享闯关结果
                AnalyticsEvents.logPassResultShareClick();
                // Sharing needs the lesson's remark, so nothing is requested when the lesson
                // lookup failed; the reply arrives in onSuccess or onFailure.
                if (lesson != null) {
                    executeLoadingCanStop(RequestFactory.create(27, 34), this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can complete shares that other apps
        // handle.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Only the share request type is handled. The first returned share entity is used, and a
        // null or empty list ends without sharing.
        if (request.getRequestType() == 27) {
            hideLoadingDialog();
            // 分享闯关结果
            List<SocializeShareEntity> shareData = (List<SocializeShareEntity>) result.getT();
            if (shareData == null || shareData.isEmpty()) {
                return;
            }
            share(shareData.get(0));
        }
    }

    private void share(SocializeShareEntity shareEntity) {
        // The share content is filled with the result's share_id and the lesson remark; lesson is
        // not null here because the request is sent only when it exists.
        ShareHelper.openBoard(ShareContentUtil.fillGradeVolumeShare(shareEntity, lessonResult.share_id, lesson.remark), this, shareListener);
    }

    @Override
    public void onFailure(Request2 AbsResult, String result) {

        hideLoadingDialog();

    }

    private class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Handles a null list from the DAO by showing no rows.
            if (sentences != null) {
                return sentences.size();
            } else {
                return 0;
            }
        }

        @Override
        public LessonSentenceEntity getItem(int position) {
            return sentences.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles row views through the holder stored in the view tag, so bindItem must reset
         * every field it touches or a recycled row keeps its old state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResultViewHolder holder;

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.spoken_em_result_item, parent, false);
                holder = new ResultViewHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ResultViewHolder) convertView.getTag();
            }

            bindItem(position, holder);

            return convertView;

        }

        private void bindItem(int position, ResultViewHolder holder) {
            holder.chineseText.setText(getItem(position).chinese_text.trim());
            holder.englishText.setText(getItem(position).english_text.trim());
            // 每条测评数据是否有json，有的话就评分，没有就标红
            if (getItem(position).last_yun_json == null || getItem(position).last_yun_json.isEmpty()) {
                // Missing or empty JSON, which includes sentences with no matching result, shows
                // the sentence in red with the neutral face and no score. JSON that fails to parse
                // falls back to the same display.
                holder.englishText.setTextColor(OralEvalUtil.OralColor.RED.color);
                holder.resultScore.setText("");
                holder.resultScore.setBackgroundResource(R.drawable.practice_side_face);
            } else {
                holder.englishText.setTextColor(OralEvalUtil.OralColor.BLACK.color);
                PCResult yunResult = new PCResult();
                try {
                    yunResult = AbsResult.getGsonConverter().fromJson(sentences.get(position).last_yun_json,
                            PCResult.class);
                    holder.resultScore.setVisibility(View.VISIBLE);
                    // highlightWords replaces the plain text set above with a coloured version.
                    highlightWords(position, yunResult, holder);
                    showScore(yunResult, holder);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.englishText.setTextColor(OralEvalUtil.OralColor.RED.color);
                    holder.resultScore.setText("");
                    holder.resultScore.setBackgroundResource(R.drawable.practice_side_face);
                }

            }
            // The playing row reclaims progressBar on every bind, so progress follows its sentence
            // when views are recycled during scrolling; every other row resets and hides its bar.
            holder.playProgress.setProgress(0);
            if (position == playingPosition) {
                progressBar = holder.playProgress;
                holder.playProgress.setVisibility(View.VISIBLE);
            } else {
                holder.playProgress.setProgress(0);
                holder.playProgress.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * 显示分数
         */
        private void showScore(PCResult yunResult, ResultViewHolder resultViewHolder) {
            // The score is the mean of all line scores, truncated for display: lines of 80 and 91
            // give 85.5, shown as 85. The number appears only when that mean's level is above 0;
            // otherwise the neutral face is shown.
            if (yunResult == null || yunResult.lines == null || yunResult.lines.size() == 0) {
                resultViewHolder.resultScore.setText("");
                resultViewHolder.resultScore.setBackgroundResource(R.drawable.practice_side_face);
            } else {
                int score;
                float scoreValue = 0f;
                for (int i = 0; i < yunResult.lines.size(); i++) {
                    scoreValue += yunResult.lines.get(i).score;
                }

                scoreValue = scoreValue / yunResult.lines.size();
                score = (int) scoreValue;// 显示分数
                int iconType = ScoreAdjustUtil.getLevelByType(scoreValue, ScoreAdjustUtil.EvaluationType.PracticeSentence);
                if (iconType > 0) {
                    resultViewHolder.resultScore.setText(String.valueOf(score));
                    resultViewHolder.resultScore.setBackgroundResource(R.drawable.practice_score_icon);
                } else {
                    resultViewHolder.resultScore.setText("");
                    resultViewHolder.resultScore.setBackgroundResource(R.drawable.practice_side_face);
                }
            }
        }

        /**
         * 将单词打上颜色
         */
        private void highlightWords(int position, PCResult yunResult, ResultViewHolder resultViewHolder) {
            String sentence = sentences.get(position).english_text;
            StringBuilder stringBuilder = new StringBuilder(sentence);
            SpannableString s = new SpannableString(stringBuilder.toString());
            // When the first line has no word data, the whole sentence is shown in red.
            if (yunResult == null || yunResult.lines == null || yunResult.lines.isEmpty() || yunResult.lines.get(0).words == null) {
                resultViewHolder.englishText.setText(Html.fromHtml("<font color='#E60013'>" + sentence + "</font>"));
            } else {
                // Words from all lines are flattened into one list and matched against the
                // sentence in order.
                List<PCWord> words = new ArrayList<>();
                for (int i = 0; i < yunResult.lines.size(); i++) {
                    if (yunResult.lines.get(i).words != null) {
                        words.addAll(yunResult.lines.get(i).words);
                    }
                }

                // findIndex only moves forward, so a repeated word matches its next occurrence
                // rather than an earlier one.
                int findIndex = 0;
                for (int i = 0; i < words.size(); i++) {
                    PCWord word = words.get(i);
                    // Entries with the text sil and entries of type 3 are skipped and do not move
                    // findIndex.
                    if (word.text.equals("sil") || word.type == 3) {
                        continue;
                    } else {
                        int start = stringBuilder.indexOf(word.text, findIndex);
                        if (start != -1) {
                            findIndex = start + word.text.length();
                            if (findIndex + 1 <= stringBuilder.length()) {
                                findIndex++;
                            }
                            // Word level 2 is coloured green, level 0 red, and any other level
                            // black.
                            if (ScoreAdjustUtil.getWordLevelByType((float) word.score,ScoreAdjustUtil.EvaluationType.PracticeWord)==2) {
                                s.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color), start, findIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (ScoreAdjustUtil.getWordLevelByType((float) word.score,ScoreAdjustUtil.EvaluationType.PracticeWord)==0) {
                                s.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), start, findIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                s.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.BLACK.color), start, findIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                resultViewHolder.englishText.setText(s);
            }
        }
    }

    public class ResultViewHolder {
        @ViewInject(R.id.tv_english)
        TextView englishText;
        @ViewInject(R.id.tv_chinese)
        TextView chineseText;
        @ViewInject(R.id.tv_result)
        TextView resultScore;
        // 听自己的发音播放进度条
        @ViewInject(R.id.pb_play)
        ProgressBar playProgress;
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, final int position,
                                long id) {
            // 防止点击headerview
            if (position == 0) {
                return;
            }
            // Any clip already playing is stopped before the new row's bar takes over.
            audioPlayer.stop();
            // Rows start at list position 1 because of the header, so the sentence index is
            // position - 1.
            final int sentenceIndex = position - 1;

            ResultViewHolder holder = (ResultViewHolder) view.getTag();
            progressBar = holder.playProgress;
            progressBar.setProgress(0);
            audioPlayer.setListener(playbackListener);
            // playingPosition is set only when the delayed play runs, 100 ms after the click. The
            // clip is then played from the merged audio URL with its recorded span time.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    playingPosition = sentenceIndex;
                    audioPlayer.playUrl(sentences.get(playingPosition).last_audio_url, null, sentences.get(playingPosition).last_audio_span_time);
                }
            }, 100);

        }
    }
}
