/*
 * Lists sentences with their English text, Chinese text and a score parsed from each one's stored
 * JSON. Tapping a row plays that sentence's last_audio_url. The list arrives as a Serializable
 * intent extra, is scored once by parseScores and is then read directly by the adapter. Playback
 * goes through the shared MediaPlayerController, whose listener drives the speaker icon's frame
 * animation. playAnimation holds the animation of the row now playing and is reset to its first
 * frame and cleared when playback stops or finishes.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.base.BaseActivity;

/**
 * 句子详情页面
 */
public class SentenceDetailActivity extends BaseActivity {

    private static String KEY_ENTITY = "key_entity";
    private static String KEY_TITLE = "key_title";

    @ViewInject(R.id.rv_content)
    RecyclerView recyclerView;
    @ViewInject(R.id.tv_title)
    TextView titleView;
    @ViewInject(R.id.tv_back)
    TextView backView;


    private String title;
    private List<ArticleSentenceEntity> sentences;//句子
    private SentenceAdapter adapter;
    private MediaPlayerController player;
    private AnimationDrawable playAnimation;
    /**
     * finish and stop both reset the icon, start runs its animation and pause leaves it as it is.
     * Each checks playAnimation first because no row may be playing.
     */
    private ZHLMediaPlayer.PlaybackListener playerListener = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void finish() {
            if (playAnimation != null) {
                stopAnimation();
            }
        }

        @Override
        public void start() {
            if (playAnimation != null) {
                playAnimation.start();
            }
        }

        @Override
        public void stop() {
            if (playAnimation != null) {
                stopAnimation();
            }
        }

        @Override
        public void pause() {

        }
    };


    /**
     * Binds sentences by position; the score shown is the parseScore value filled in before this
     * adapter was created.
     */
    class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.SentenceViewHolder> {

        class SentenceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView englishText;
            private TextView chineseText;
            private TextView scoreText;
            private ImageView audioIcon;

            public SentenceViewHolder(View itemView) {
                super(itemView);
                englishText = (TextView) itemView.findViewById(R.id.tv_english);
                chineseText = (TextView) itemView.findViewById(R.id.tv_chinese);
                scoreText = (TextView) itemView.findViewById(R.id.tv_score);
                audioIcon = (ImageView) itemView.findViewById(R.id.iv_play_audio);
                itemView.setOnClickListener(this);
            }

            /**
             * A tap anywhere on the row plays its audio. Current playback and its animation are
             * stopped first so only one row animates, and then this row's icon becomes the new
             * animation.
             */
            @Override
            public void onClick(View v) {
                ImageView view = (ImageView) v.findViewById(R.id.iv_play_audio);
                ArticleSentenceEntity entity = sentences.get(getAdapterPosition());
                if (entity != null) {
                    if (player.isPlaying()) {
                        player.stop();
                    }
                    if (playAnimation != null) {
                        stopAnimation();
                    }
                    playAudio(view, entity.last_audio_url);
                }
            }
        }

        @Override
        public int getItemCount() {
            return sentences == null ? 0 : sentences.size();
        }

        @Override
        public void onBindViewHolder(SentenceViewHolder holder, int position) {
            holder.englishText.setText(sentences.get(position).english_text);
            holder.chineseText.setText(sentences.get(position).chinese_text);
            holder.scoreText.setText(String.valueOf(sentences.get(position).parseScore));
        }

        @Override
        public SentenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SentenceViewHolder(LayoutInflater.from(SentenceDetailActivity.this).inflate(R.layout.item_practice_oral_score, parent, false));
        }
    }

    /**
     * An empty URL is ignored and nothing plays. The icon's drawable is cast to AnimationDrawable,
     * so the row layout's play icon must use one. The listener is set again before each play
     * because the controller is a shared instance.
     */
    private void playAudio(ImageView view, String audioUrl) {
        if (!TextUtils.isEmpty(audioUrl)) {
            playAnimation = (AnimationDrawable) view.getDrawable();
            player.setListener(playerListener);
            player.playUrl(audioUrl, null, 0);
        }
    }

    /**
     * The list is cast to ArrayList to be stored as a Serializable extra, so callers must pass an
     * ArrayList. No new-task flag is added, so the context should be an activity.
     */
    public static void start(Context context, String title, List<ArticleSentenceEntity> sentences) {
        Intent intent = new Intent(context, SentenceDetailActivity.class);
        intent.putExtra(KEY_ENTITY, (ArrayList) sentences);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Takes the score of the first entry in the JSON's "lines" array. Rows with empty JSON keep
     * their existing parseScore, and so do rows whose JSON fails to parse or has an empty "lines"
     * array, since both throw JSONException, which is caught and printed. Must run after sentences
     * has been read from the intent.
     */
    private void parseScores() {
        if (sentences != null) {
            for (int i = 0; i < sentences.size(); i++) {
                String scoreJson = sentences.get(i).last_yun_json;
                if (!TextUtils.isEmpty(scoreJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(scoreJson);
                        JSONArray jsonArray = jsonObject.getJSONArray("lines");
                        if (jsonArray != null) {
                            int score = jsonArray.getJSONObject(0).getInt("score");
                            sentences.get(i).parseScore = score;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Goes back to frame 0 so the icon shows its idle frame, and clears the field so later
     * listener callbacks do nothing; callers must check playAnimation for null first.
     */
    private void stopAnimation() {
        playAnimation.stop();
        playAnimation.selectDrawable(0);
        playAnimation = null;
    }

    @Override
    public void initComponentEvent() {
        parseScores();
        adapter = new SentenceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        player = MediaPlayerController.getInstance();
        player.setListener(playerListener);
        backView.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        title = getIntent().getStringExtra(KEY_TITLE);
        sentences = (List<ArticleSentenceEntity>) getIntent().getSerializableExtra(KEY_ENTITY);
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentence_detail);
        ViewUtils.inject(this);
        // initComponentValue must run first, because initComponentEvent parses scores and builds
        // the adapter from the sentences it reads.
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player.isPlaying()) {
            player.stop();
        }
        // Detaches this screen's listener from the shared controller so its callbacks no longer
        // reach a destroyed screen.
        player.setListener(null);
    }

    /**
     * Stops any playback when the screen goes into the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (player.isPlaying()) {
            player.stop();
        }
    }
}
