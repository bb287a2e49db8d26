/*
 * Shows the user's collected words as a paged list, where each row can play its word's audio,
 * tapping a row opens word details, and buttons start a shuffled review of all words or only the
 * important ones. onResume clears the lists and requests page 0. Each page that comes back is
 * appended to words and importantWords, handed to the adapter, and then refreshView switches
 * between the list and the empty placeholder. Pulling up requests further pages until a page
 * shorter than pageSize arrives. The nested adapter shares one player and remembers which row icon
 * is animating, and onPause stops that player.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.databinding.ActivityWordsBookBinding;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import app.refresh.OnRefreshActionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class WordsBookActivity extends BaseStatisticsActivity {

    /**
     * Assigned in onCreate before initComponentEvent and initComponentValue run, and both of those
     * dereference it, so that order must be kept.
     */
    private ActivityWordsBookBinding binding;

    /**
     * Grows by one page per successful load and is the list the adapter displays, so appending to
     * it or clearing it changes the rows on screen.
     */
    private List<ReciteWordEntity> words = new ArrayList<>();        // 全部收录的单词列表
    /**
     * Holds the fetched entries whose if_importance is 1, filled in the same pass as words and
     * cleared with it in onResume.
     */
    private List<ReciteWordEntity> importantWords = new ArrayList<>();   // 重点单词

    private boolean haveImportant = false;  // 是否有重点单词

    /**
     * Zero-based page index sent with each request; incremented on pull-up and reset to 0 in
     * onResume.
     */
    private int page = 0;
    private final int pageSize = 20;
    /**
     * Becomes true when a returned page holds fewer than pageSize entries; an empty or null page
     * leaves it unchanged.
     */
    private boolean reachedEnd = false;

    private RvWordsAdapter adapter;

    /**
     * 获取单词
     */
    private void loadWords(int page, int pageSize) {
        // The dialog is hidden again in both the failure and the success callback.
        showLoadingDialog();
        execute(RequestFactory.create(0x318, page, pageSize), new RequestCallback() {

            @Override
            public void onFailure(Request2 request, String failMessgae) {
                hideLoadingDialog();
                toast(failMessgae);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();

                // On an unsuccessful result only the server message is shown, and the lists and
                // page stay as they were.
                if (result.getR()) {
                    if (request.getId() == 0x318) {
                        List<ReciteWordEntity> wordEntities = (List<ReciteWordEntity>) result.getT();
                        if (wordEntities != null && wordEntities.size() > 0) {
                            for (ReciteWordEntity entity : wordEntities) {
                                // Every fetched entry is marked as in the glossary before it can
                                // reach the detail or review screens.
                                entity.if_in_glossary = 1; // 单词本收录的单词一定都在生词本
                                if (entity.if_importance == 1) {
                                    importantWords.add(entity);
                                }
                            }
                            // A full page means more may follow; for example, 20 of 20 keeps
                            // loading enabled, while 7 of 20 sets reachedEnd.
                            if (wordEntities.size() == pageSize) {
                                reachedEnd = false;
                            } else {
                                reachedEnd = true;
                            }
                            words.addAll(wordEntities);
                        }
                        // Runs even when the page is empty, so refreshView still decides between
                        // the list and the empty placeholder.
                        adapter.setNewData(words);
                        refreshView();
                    }
                } else {
                    toast(result.getMsg());
                }
            }
        });
    }

    /**
     * With words present it shows the list and review bar, choosing either the important and all
     * buttons or the single review button by scanning words for an important entry; with no words
     * it shows the empty placeholder.
     */
    private void refreshView() {
        if (words.size() > 0) {      // 有单词收录时的数据及界面
            binding.srlWords.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            binding.rlReview.setVisibility(View.VISIBLE);
            if (words != null && words.size() > 0) {
                haveImportant = isHaveImportant(words);
                if (haveImportant) {        // 有重点单词
                    binding.tvReviewImportant.setVisibility(View.VISIBLE);
                    binding.tvReviewAll.setVisibility(View.VISIBLE);
                    binding.tvReview.setVisibility(View.INVISIBLE);
                } else {      // 没有重点单词
                    binding.tvReviewImportant.setVisibility(View.INVISIBLE);
                    binding.tvReviewAll.setVisibility(View.INVISIBLE);
                    binding.tvReview.setVisibility(View.VISIBLE);
                }
            } else {                   // 保底
                binding.tvReviewImportant.setVisibility(View.INVISIBLE);
                binding.tvReviewAll.setVisibility(View.INVISIBLE);
                binding.tvReview.setVisibility(View.INVISIBLE);
            }
        } else {                    // 当前无单词收录界面
            binding.srlWords.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.tvTip.setText("暂无单词");
        }
    }

    /**
     * Passes no extras, because the activity fetches its own data in onResume.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WordsBookActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initComponentEvent() {
        binding.ivBack.setOnClickListener(this);
        binding.tvReview.setOnClickListener(this);
        binding.tvReviewAll.setOnClickListener(this);
        binding.tvReviewImportant.setOnClickListener(this);

        // The initializer is set through a static method of the library, so it applies to every
        // SmartRefreshLayout created afterwards; its body is empty.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {

            }
        });
        binding.srlWords.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pulling down only ends the refresh animation, since reloading from page 0
                // happens in onResume.
                binding.srlWords.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pulling up fetches the next page, and only until a short page has been seen.
                if (!reachedEnd) {
                    page++;
                    loadWords(page, pageSize);
                }
                // Called right after the request is sent, so the footer closes before the page
                // arrives and the loading dialog covers the wait.
                binding.srlWords.finishLoadMore();
            }
        });
    }

    @Override
    public void initComponentValue() {
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvWords.setLayoutManager(manager);
        adapter = new RvWordsAdapter(words);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped word and every word after it; for example, tapping position 3
                // of 10 rows sends rows 3 to 9 (7 words), and tapping the last row sends just that
                // word. The words are copied into a new list, so later changes to words do not
                // alter it.
                List<ReciteWordEntity> data = new ArrayList<>();
                if (position == adapter.getItemCount() - 1) {
                    ReciteWordEntity entity = (ReciteWordEntity) adapter.getItem(position);
                    data.add(entity);
                } else {
                    data.addAll(adapter.getData().subList(position, adapter.getItemCount()));
                }
                // The list goes through a static setter before the screen starts, so setting it
                // must come first.
                WordIntroduceActivity.setWordEntityList(data);
                WordIntroduceActivity.start(context, 0, 0, 1);
            }
        });
        binding.rvWords.setAdapter(adapter);
    }

    /**
     * 判断是否有重点单词
     */
    public boolean isHaveImportant(List<ReciteWordEntity> words) {
        if (words != null && words.size() > 0) {
            for (ReciteWordEntity word : words) {
                if (word.if_importance == 1) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_review:
            case R.id.tv_review_all:
                // Copies words before shuffling so that the adapter's list keeps its displayed
                // order; tvReview and tvReviewAll both lead here.
                List<ReciteWordEntity> reviewWords = new ArrayList<>();
                reviewWords.addAll(words);
                Collections.shuffle(reviewWords);
                // Set statically before start, as the review screen takes its list from there.
                ReviewWordActivity.setReviewList(reviewWords);
                ReviewWordActivity.start(context, 0, 0, true);
                break;
            case R.id.tv_review_important:
                // Reviews only the important words gathered across the loaded pages, shuffled in a
                // copy.
                List<ReciteWordEntity> importantReview = new ArrayList<>();
                importantReview.addAll(importantWords);
                Collections.shuffle(importantReview);
                ReviewWordActivity.setReviewList(importantReview);
                ReviewWordActivity.start(context, 0, 0, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, and its root view becomes the whole content view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_words_book, null,
                false);
        View w = binding.getRoot();
        setContentView(w);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any word audio when the screen leaves the foreground.
        adapter.releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing both lists and restarting at page 0 keeps the words from being appended twice
        // when returning from the detail or review screens. reachedEnd is not reset here; the
        // first non-empty page sets it again.
        if (words != null && words.size() > 0) {
            words.clear();
            importantWords.clear();
            page = 0;
        }
        loadWords(page, pageSize);
    }

    public class RvWordsAdapter extends BaseQuickAdapter<ReciteWordEntity, BaseViewHolder> {

        /**
         * Used only in the toast shown when a word has no audio.
         */
        private String wordText = "单词";
        private AnimationDrawable animation;
        /**
         * Shared singleton player; audioIcon points to the icon of the row currently playing, and
         * animation is the frame animation running on it.
         */
        private MediaPlayerController player = MediaPlayerController.getInstance();
        private ImageView audioIcon;


        public RvWordsAdapter(@Nullable List<ReciteWordEntity> data) {
            super(R.layout.rv_words_item_layout, data);
        }

        private void playAudio(String url, int wordId) {
            // The callbacks read audioIcon and animation when they fire, not when the listener is
            // set, so they act on whichever icon is current at that moment.
            player.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {
                    if (audioIcon != null) {
                        audioIcon.setBackgroundResource(R.drawable.audio_play_animation);
                        animation = (AnimationDrawable) audioIcon.getBackground();
                        animation.start();
                    }
                }

                @Override
                public void pause() {
                }

                @Override
                public void stop() {
                    if (animation != null) {
                        animation.stop();
                    }
                    if (audioIcon != null) {
                        audioIcon.setBackgroundResource(R.drawable.icon_audio_play_gray);
                    }
                }

                @Override
                public void finish() {
                    if (animation != null) {
                        animation.stop();
                    }
                    if (audioIcon != null) {
                        audioIcon.setBackgroundResource(R.drawable.icon_audio_play_gray);
                    }
                }
            });
            // A null or empty url plays nothing and only shows the toast.
            if (!TextUtils.isEmpty(url)) {
                // Any current playback is stopped before the new audio starts.
                player.stop();
                // 优先播放已下载的本地音频
                String filePath = DownloadManager2.buildFilePath(2, wordId, url);
                if (FileUtils2.fileExists(filePath)) {
                    player.playFileFrom(filePath, player.getDuration(), new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                        }
                    });
                } else {
                    player.playUrl(url, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                        }
                    }, player.getDuration());
                }
            } else {
                toast("该" + wordText + "暂无音频资源");
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ReciteWordEntity item) {
            helper.setText(R.id.tv_words_name, item.english_text);
            List<WordMeaningEntity> explanation = item.en_word_meaning_en_list;
            if (explanation != null && explanation.size() > 0) {
                for (int i = 0; i < explanation.size(); i++) {
                    StringBuffer strBuf = new StringBuffer();
                    // Joins all meanings into one text: the part of speech, a tab when that is
                    // non-empty, the meaning, and a newline between entries. For example,
                    // ("n.","apple") and ("v.","eat") give "n.\tapple\nv.\teat".
                    for (int j = 0; j < explanation.size(); j++) {
                        WordMeaningEntity entity = explanation.get(j);
                        strBuf.append(entity.pos);
                        if (!TextUtils.isEmpty(entity.pos)) {
                            strBuf.append("\t");
                        }
                        strBuf.append(entity.meaning);
                        if (j != (explanation.size() - 1)) {
                            strBuf.append("\n");
                        }
                    }
                    helper.setText(R.id.tv_words_description, strBuf.toString());
                }
            }
            // The important tag is shown for any nonzero if_importance.
            helper.setVisible(R.id.iv_tag_important, item.if_importance != 0);
            helper.getView(R.id.iv_tag_audio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the icon that is already playing acts as a toggle: it stops the
                    // player and forgets the icon.
                    if (audioIcon != null && audioIcon == helper.getView(R.id.iv_tag_audio) && player.isPlaying()) {
                        player.stop();
                        audioIcon = null;
                        return;
                    }
                    // Any other row's animation and icon are reset first, so that only one row
                    // shows playback at a time.
                    if (animation != null && animation.isRunning()) {
                        animation.stop();
                        animation = null;
                    }
                    if (audioIcon != null) {
                        audioIcon.setBackgroundResource(R.drawable.icon_audio_play_gray);
                        audioIcon = null;
                    }
                    // Must be assigned before playAudio, because the start callback animates this
                    // icon.
                    audioIcon = helper.getView(R.id.iv_tag_audio);
                    playAudio(item.audio_url, item.id);
                }
            });
        }

        /**
         * Stops the shared player; the activity calls this from onPause.
         */
        public void releasePlayer() {
            if (player != null) {
                player.stop();
            }
        }
    }

}
