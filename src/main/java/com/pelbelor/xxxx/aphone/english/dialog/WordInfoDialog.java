/*
 * Shows one word during recitation: its spelling, a joined or not-joined glossary tag, British and
 * American phonetics with tap-to-play audio, its meanings, and buttons to see details, restudy, go
 * on or finish. newInstance packs the word, study count and last-word flag into the arguments.
 * bindViewHolder reads them back, fills the views, picks which buttons show, and registers a
 * playback listener on the shared MediaPlayerController. An audio tap first sets currentAudioIcon,
 * so that listener's start, stop and finish callbacks animate or reset that row's icon. Other taps
 * report a WordActionListener code to the caller, except details, which starts
 * WordIntroduceActivity for a result from the host activity.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.study.ReviewWordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordIntroduceActivity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 单词信息弹窗
 */
public class WordInfoDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    // 播放器
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    /**
     * The play icon of the row tapped last; set in onClick before playAudio so the player
     * callbacks know which icon to swap, and cleared in onDestroyView.
     */
    private ImageView currentAudioIcon;
    /**
     * Taken from the icon in the start callback and stopped in stop and finish; null until audio
     * first starts.
     */
    private AnimationDrawable audioAnimation;// 音频动画

    private Context context;// 上下文
    private int studyTimes;// 学习次数
    private ReciteWordEntity wordEntity;// 单词信息
    private WordActionListener listener;// 点击回调

    private TextView wordNameView; // 单词名
    private ImageView unjoinTagView;// 单词书-未加入
    private ImageView joinedTagView;// 单词书-已加入
    private View enAudioLayout;// 英式音标音频布局
    private TextView enPronunciationView;// 英式音标
    private ImageView enAudioPlayView;// 英式音频播放
    private View amAudioLayout;// 美式音标布局
    private TextView amPronunciationView;// 美式音标
    private ImageView amAudioPlayView;// 美式音频播放
    private TextView descriptionView; // 释义

    private TextView checkView;// 查看详情
    private TextView nextView;// 下一个单词
    private TextView restudyView;// 重听
    private TextView doneView;// 完成背诵


    /**
     * Example: studyTimes 1 is below 2, so restudy shows and next is hidden; studyTimes 2 or more
     * hides restudy and shows next, or done for the last word.
     */
    private int restudyThreshold = 2;// 学习次数 低于这个可以重新背
    private boolean isLastWord;// 是否是最后一个单词
    /**
     * Only used to build the no-audio toast message.
     */
    private String wordLabel = "单词";

    /**
     * 操作监听
     */
    public interface WordActionListener {
        /**
         * Codes passed to onAction from onClick; the two glossary codes are sent after the entity
         * flag and the tags have already been switched.
         */
        int ACTION_RESTUDY = 1;// 重听
        int ACTION_NEXT = 2;// 下一个单词操作
        int ACTION_JOIN_GLOSSARY = 3;// 添加到单词书
        int ACTION_REMOVE_GLOSSARY = 4;// 移除单词书
        int ACTION_DONE = 5;// 完成背诵

        void onAction(int action);
    }

    /**
     * Values go into the arguments Bundle, so a dialog the system recreates gets them back in
     * bindViewHolder. context is taken from the host there, and must be a FragmentActivity,
     * because the details click casts it to start the activity.
     */
    public static WordInfoDialog newInstance(Context context, ReciteWordEntity wordEntity, int studyTimes, boolean isLastWord) {
        WordInfoDialog dialog = new WordInfoDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones bindViewHolder reads back.
        bundle.putInt("studyTimes", studyTimes);
        bundle.putSerializable("data", wordEntity);
        bundle.putBoolean("isLastWord", isLastWord);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 播放音频，本地已下载时播放本地文件，否则播放网络地址
     */
    private void playAudio(String url, int id) {
        // A null or empty url shows a toast and leaves current playback running.
        if (!TextUtils.isEmpty(url)) {
            // Whatever the shared player is doing is stopped before the new clip starts.
            mediaPlayer.stop();
            // The local path is built from the word id and the url; a file already there is played
            // from disk, otherwise the url is streamed.
            String filePath = DownloadManager2.buildFilePath(2, id, url);
            if (FileUtils2.fileExists(filePath)) {
                // The per-call finish callbacks here do nothing; icon changes come from the
                // PlaybackListener registered in bindViewHolder.
                mediaPlayer.playFileFrom(filePath, mediaPlayer.getDuration(), new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                    }
                });
            } else {
                mediaPlayer.playUrl(url, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                    }
                }, mediaPlayer.getDuration());
            }
        } else {
            showToast("该" + wordLabel + "暂无音频资源");
        }
    }

    /**
     * Without a listener every action code from onClick is dropped, though the dialog still
     * switches its tags and plays audio.
     */
    public void setListener(WordActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialog) {
        context = getActivity();
        // Arguments exist only when the dialog came from newInstance; otherwise getArguments()
        // returns null and this line throws.
        studyTimes = getArguments().getInt("studyTimes");
        // wordEntity is used below without a null check, so the "data" argument must hold a word.
        wordEntity = (ReciteWordEntity) getArguments().getSerializable("data");
        isLastWord = getArguments().getBoolean("isLastWord");

        wordNameView = (TextView) holder.findView(R.id.tv_words_name);
        unjoinTagView = (ImageView) holder.findView(R.id.iv_tag_word_book_unjoin);
        joinedTagView = (ImageView) holder.findView(R.id.iv_tag_word_book_joined);
        enAudioLayout = holder.findView(R.id.ll_en_audio);
        enPronunciationView = (TextView) holder.findView(R.id.tv_en_pronunciation);
        enAudioPlayView = (ImageView) holder.findView(R.id.iv_en_audio_play);
        amAudioLayout = holder.findView(R.id.ll_am_audio);
        amPronunciationView = (TextView) holder.findView(R.id.tv_am_pronunciation);
        amAudioPlayView = (ImageView) holder.findView(R.id.iv_am_audio_play);
        descriptionView = (TextView) holder.findView(R.id.tv_words_description);
        checkView = (TextView) holder.findView(R.id.tv_check);
        restudyView = (TextView) holder.findView(R.id.tv_restudy);
        nextView = (TextView) holder.findView(R.id.tv_next);
        doneView = (TextView) holder.findView(R.id.tv_done);

        wordNameView.setText(wordEntity.english_text);
        // Exactly one tag is visible: if_in_glossary == 1 shows the joined tag, any other value
        // shows the unjoined one; INVISIBLE keeps both in the layout so nothing shifts.
        joinedTagView.setVisibility(wordEntity.if_in_glossary == 1 ? View.VISIBLE : View.INVISIBLE);
        unjoinTagView.setVisibility(wordEntity.if_in_glossary == 1 ? View.INVISIBLE : View.VISIBLE);
        joinedTagView.setOnClickListener(this);
        unjoinTagView.setOnClickListener(this);

        // An empty British phonetic leaves the row as the layout declares it and without a click
        // listener, so its audio can't be played; the American row below works the same way.
        if (!TextUtils.isEmpty(wordEntity.phonetic_en)) {
            enAudioLayout.setVisibility(View.VISIBLE);
            enAudioLayout.setOnClickListener(this);
            // For example phonetic_en "wɜːd" is shown as "/wɜːd/".
            enPronunciationView.setText("/" + wordEntity.phonetic_en + "/");
        }

        if (!TextUtils.isEmpty(wordEntity.phonetic_am)) {
            amAudioLayout.setVisibility(View.VISIBLE);
            amAudioLayout.setOnClickListener(this);
            amPronunciationView.setText("/" + wordEntity.phonetic_am + "/");
        }
        // Meanings are joined one per line, part of speech glued directly to the meaning: entries
        // ("n.", "词") and ("v.", "说") give "n.词\nv.说" with no trailing newline. A null or empty
        // list leaves the description text as the layout has it.
        List<WordMeaningEntity> en_word_meaning_en_list = wordEntity.en_word_meaning_en_list;
        if (en_word_meaning_en_list != null && en_word_meaning_en_list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < wordEntity.en_word_meaning_en_list.size(); i++) {
                WordMeaningEntity meaning = wordEntity.en_word_meaning_en_list.get(i);
                builder.append(meaning.pos);
                builder.append(meaning.meaning);
                if (i != (wordEntity.en_word_meaning_en_list.size() - 1)) {
                    builder.append("\n");
                }
            }
            descriptionView.setText(builder.toString());
        }

        checkView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        restudyView.setOnClickListener(this);
        doneView.setOnClickListener(this);

        // At or above the threshold the user can only move on, with done for the last word and
        // next otherwise; the done button keeps its layout visibility in the other branches.
        restudyView.setVisibility(studyTimes >= restudyThreshold ? View.GONE : View.VISIBLE);
        if (studyTimes >= restudyThreshold) {
            if (isLastWord) {
                doneView.setVisibility(View.VISIBLE);
            } else {
                nextView.setVisibility(View.VISIBLE);
            }
        } else {
            nextView.setVisibility(View.GONE);
        }

        // The listener reads this dialog's fields when a callback fires, so it acts on whichever
        // icon currentAudioIcon points to at that moment.
        mediaPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                // Both fields may be null here: before any audio has started, or after
                // onDestroyView cleared them.
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }

                if (currentAudioIcon != null) {
                    currentAudioIcon.setImageResource(R.drawable.icon_audio_play_green);
                }
            }

            @Override
            public void pause() {
            }

            @Override
            public void start() {
                if (currentAudioIcon != null) {
                    currentAudioIcon.setImageResource(R.drawable.audio_play_animation);
                    // The cast only holds while audio_play_animation is an animation-list
                    // drawable.
                    audioAnimation = (AnimationDrawable) currentAudioIcon.getDrawable();
                    audioAnimation.start();
                }
            }

            @Override
            public void stop() {
                if (audioAnimation != null) {
                    audioAnimation.stop();
                }

                if (currentAudioIcon != null) {
                    currentAudioIcon.setImageResource(R.drawable.icon_audio_play_green);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tag_word_book_unjoin://添加单词书
                // The entity is the same object passed to newInstance (a copy once the system has
                // recreated the dialog), so the caller sees the new glossary flag before the
                // listener is told.
                wordEntity.if_in_glossary = 1;
                // The tags switch at once, without waiting for the caller to handle the action.
                unjoinTagView.setVisibility(View.INVISIBLE);
                joinedTagView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onAction(WordActionListener.ACTION_JOIN_GLOSSARY);
                }
                break;
            case R.id.iv_tag_word_book_joined: //移除单词书
                wordEntity.if_in_glossary = 0;
                unjoinTagView.setVisibility(View.VISIBLE);
                joinedTagView.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onAction(WordActionListener.ACTION_REMOVE_GLOSSARY);
                }
                break;
            case R.id.ll_en_audio:// 英式音标发音
                // Set before playAudio so the start callback animates this row's icon rather than
                // the other row's.
                currentAudioIcon = enAudioPlayView;
                playAudio(wordEntity.phonetic_en_url, wordEntity.id);
                break;
            case R.id.ll_am_audio:// 美式音标发音
                currentAudioIcon = amAudioPlayView;
                playAudio(wordEntity.phonetic_am_url, wordEntity.id);
                break;
            case R.id.tv_check: // 查看详情
                // The word reaches WordIntroduceActivity through a static one-element list set
                // before the intent is started, not through the extras.
                List<ReciteWordEntity> data = new ArrayList<>();
                data.add(wordEntity);
                WordIntroduceActivity.setWordEntityList(data);
                Intent intent1 = new Intent(context, WordIntroduceActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("KEY_CATALOG_ID", 0);
                bundle1.putInt("KEY_STUDY_TIMES", studyTimes);
                bundle1.putBoolean("KEY_WORD_STATUS_IS_LAST", isLastWord);
                bundle1.putInt("KEY_BUSINESS_TYPE", WordIntroduceActivity.BUSINESS_TYPE_REVIEW);
                intent1.putExtras(bundle1);
                ((FragmentActivity) context).startActivityForResult(intent1, ReviewWordActivity.REQUEST_CODE_REVIEW_WORD_INFO);
                break;
            case R.id.tv_restudy:// 重听
                // The restudy, next and done buttons only report their code; none of them
                // dismisses the dialog here.
                if (listener != null) {
                    listener.onAction(WordActionListener.ACTION_RESTUDY);
                }
                break;
            case R.id.tv_next:// 点了下一个单词按钮
                if (listener != null) {
                    listener.onAction(WordActionListener.ACTION_NEXT);
                }
                break;
            case R.id.tv_done://完成该项背诵
                if (listener != null) {
                    listener.onAction(WordActionListener.ACTION_DONE);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The listener set on the shared player is not removed in this dialog, so clearing these
        // lets its null checks skip icon work once the views are gone.
        currentAudioIcon = null;
        audioAnimation = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Set before super.onStart() so the base class sees it; this dialog sits at the bottom.
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public int intLayoutId() {
        // The layout must contain every id that bindViewHolder looks up.
        return R.layout.dialog_word_info;
    }

}
