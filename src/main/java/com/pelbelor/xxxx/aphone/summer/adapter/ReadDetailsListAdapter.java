/*
 * Shows reading-result rows (avatar, a styled sentence, like count, audio clip) and drives one
 * MediaPlayerController shared across the process. A tap on a row's audio area calls playAudio,
 * which installs a new playback listener. The listener's callbacks set the row's isPlaying,
 * isVisible and current fields and call notifyItemChanged, and convert redraws the row from those
 * fields. While a row plays, a PlaybackProgressTask re-posts itself on the tapped view to copy the
 * player's duration and position into the entity. playingPosition ties these parts together.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.mclass.StudentInfoFragmentActivity;
import com.pelbelor.xxxx.aphone.summer.entity.ReadingBookResultEntity;
import com.pelbelor.xxxx.aphone.summer.utils.SpanUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

public class ReadDetailsListAdapter extends BaseQuickAdapter<ReadingBookResultEntity, BaseViewHolder> {
    private Context context;
    /**
     * Taken from getInstance(), so stopPlayback, pausePlayback and releasePlayer all act on this
     * same controller.
     */
    private MediaPlayerController player;
    /**
     * Holds the most recently posted progress task, so stopProgressUpdates can remove it from the
     * view's queue.
     */
    private PlaybackProgressTask progressTask;
    private ZHLMediaPlayer.PlaybackListener playerListener;

    /**
     * Adapter position of the row whose clip is playing or paused, or -1 when none. It is set in
     * the listener's start and cleared in stop and finish.
     */
    private int playingPosition = -1;


    public ReadDetailsListAdapter(Context context) {
        super(R.layout.item_read_details_audio);
        this.context = context;
        player = MediaPlayerController.getInstance();
    }

    /**
     * A tap on the active row toggles between pause and resume, and a tap on any other row starts
     * playUrl from offset 0.
     */
    private void playAudio(int position, String audioPath, View view) {
        // When switching rows while audio plays, the old clip is stopped and its row reset first,
        // so the old row's icon hides.
        if (playingPosition != position && player.isPlaying()) {
            player.stop();
            if (playingPosition != -1) {
                getItem(playingPosition).isPlaying = false;
                getItem(playingPosition).isVisible = false;
                notifyItemChanged(playingPosition);
            }
        }
        // A new listener is built on each tap and captures this call's position and view, which
        // its callbacks use for row updates and for the progress task.
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                // start clears the previously active row, if any, before marking this one, and
                // only then records position as playingPosition.
                if (playingPosition != -1) {
                    getItem(playingPosition).isPlaying = false;
                    getItem(playingPosition).isVisible = false;
                    getItem(playingPosition).current = 0;
                    stopProgressUpdates(view);
                    notifyItemChanged(playingPosition);
                }
                getItem(position).isPlaying = true;
                getItem(position).isVisible = true;
                startProgressUpdates(position, view);
                notifyItemChanged(position);
                playingPosition = position;
            }

            @Override
            public void pause() {
                getItem(position).isPlaying = false;
                getItem(position).isVisible = true;
                stopProgressUpdates(view);
                notifyItemChanged(position);
            }

            @Override
            public void stop() {
                getItem(position).isPlaying = false;
                getItem(position).isVisible = false;
                getItem(position).current = 0;
                stopProgressUpdates(view);
                notifyItemChanged(position);
                playingPosition = -1;
            }

            @Override
            public void finish() {
                getItem(position).isPlaying = false;
                getItem(position).isVisible = false;
                getItem(position).current = 0;
                stopProgressUpdates(view);
                notifyItemChanged(position);
                playingPosition = -1;
            }
        };

        player.setListener(playerListener);
        // Example: a tap on row 3 while row 3 plays pauses it. A tap on row 3 after a pause
        // (playingPosition still 3, player idle) resumes it. A tap on row 5 in either state
        // reaches playUrl, because the earlier block has already stopped the player.
        if (player.isPlaying()) {
            if (playingPosition == position)
                player.pause();
        } else {
            if (playingPosition == position)
                player.resume();
            else
                player.playUrl(audioPath, null, 0);
        }
    }

    /**
     * These controls only call the player. Row fields change only through the listener callbacks.
     */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Each run reads the duration and current position into the entity at position, redraws that
     * row, and schedules a fresh task. The cycle repeats until stopProgressUpdates removes the
     * latest one.
     */
    public class PlaybackProgressTask implements Runnable {
        public int position;
        public View view;

        public PlaybackProgressTask(int position, View view) {
            this.position = position;
            this.view = view;
        }

        @Override
        public void run() {
            getItem(position).duration = player.getDuration();
            getItem(position).current = player.getCurrentPosition();
            notifyItemChanged(position);
            startProgressUpdates(position, view);
        }
    }

    private void startProgressUpdates(int position, View view) {
        progressTask = new PlaybackProgressTask(position, view);
        // Each call replaces progressTask with the new task, so a later removeCallbacks targets
        // only the most recent post, which is the only one still pending.
        view.postDelayed(progressTask, 10);
    }

    private void stopProgressUpdates(View view) {
        // With no task posted yet, or no view, there is nothing to cancel.
        if (progressTask != null && view != null)
            view.removeCallbacks(progressTask);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingBookResultEntity item) {
        // Position is read at bind time and captured by the click listeners below, which later use
        // it for getItem and notifyItemChanged.
        int position = helper.getAdapterPosition();
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.drawable.icon_user_head);
        ImageView ivHead = helper.getView(R.id.iv_head);
        Glide.with(context).asBitmap()
                .load(item.avatar_url)
                .apply(requestOptions)
                .into(ivHead);

        SpannableString spUserName = new SpannableString(item.username);
        // score is divided by 100 with integer division, so 8550 becomes 85 before the 分 suffix.
        String score = item.score/100+"分";
        SpannableString spScore = new SpannableString(score);

        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append(SpanUtils.makeBold(spUserName,0, spUserName.length()));
        spBuilder.append("朗读了《"+item.course_name+"》,获得");
        // The range runs from spScore.length()-score.length(), which is 0, to the end, so the
        // whole score text is coloured.
        spBuilder.append(SpanUtils.applyColor(spScore, context.getResources().getColor(R.color.color_FA7601),spScore.length()-score.length(),spScore.length()));

        helper.setText(R.id.tv_content,spBuilder);
        if (item.praised == 1) {//已赞
            helper.setImageResource(R.id.iv_heart,R.drawable.my_space_item_heart);
        } else {
            helper.setImageResource(R.id.iv_heart,R.drawable.my_space_item_no_heart);
        }
        helper.setText(R.id.tv_good,item.praise_count+"");
        helper.setText(R.id.tv_time,item.audio_span_time+"”");
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // Max and progress come from duration and current, which PlaybackProgressTask refreshes on
        // each tick, so each redraw moves the bar.
        progressBar.setMax(item.duration);
        // Even positions get the green drawable and odd positions the blue one.
        if (position % 2 == 0) {
            progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_green_bg));
        } else {
            progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_blue_bg));
        }
        progressBar.setProgress(item.current);
        // The play-status icon shows only while isVisible is true, which the listener sets for the
        // playing or paused row.
        helper.setGone(R.id.iv_play_status, item.isVisible);
        if (item.isPlaying) {
            helper.setImageResource(R.id.iv_play_status,R.drawable.cn_rank_pause);
        } else {
            helper.setImageResource(R.id.iv_play_status,R.drawable.cn_rank_play);
        }
        helper.setOnClickListener(R.id.iv_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到学生首页
                StudentInfoFragmentActivity.start(context,item.uid);
            }
        });
        // PraiseClickListener changes this item's like state and redraws this position only after
        // its request succeeds.
        helper.setOnClickListener(R.id.iv_heart, new PraiseClickListener(this, item, position));
        helper.setOnClickListener(R.id.cl_audio, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on rows without an audio_url are ignored.
                if (!TextUtils.isEmpty(item.audio_url)) {
                    playAudio(position, item.audio_url, view);
                }
            }
        });
    }


}
