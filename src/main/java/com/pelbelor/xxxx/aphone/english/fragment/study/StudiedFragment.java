/*
 * Shows the words of one unit split into three tabs by learning status and launches study, review
 * or word-detail screens from them. setWords clears every list, classifyByStatus sorts the words
 * by learning_status, updateDisplayList copies the current tab into displayWords and collects the
 * important words, and updateTabTexts builds the counted labels. updateTabViews then picks the
 * button row for the mode, and updateTabColors highlights the tab and pushes displayWords into the
 * adapter. The chosen tab is stored per user in preferences: it is read in initData and written in
 * onPause. The nested adapter draws each word row and plays its pronunciation through a shared
 * player, animating one speaker icon at a time.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.databinding.FragmentStudiedLayoutBinding;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteUnitActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReviewWordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyWordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordIntroduceActivity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

/**
 * description ：单元学习tab界面
 */
public class StudiedFragment extends BaseVpFragment {

    /**
     * Suffix of the preference key; the current user id is put in front of it, so each user keeps
     * their own last tab.
     */
    private static final String TAB_PREF_KEY = "unit_word_page_show_tab";
    /**
     * Mode decides which button row is shown: the study row while unstudied words remain, the
     * review row once none do.
     */
    private static final int STATE_STUDY = 1;
    private static final int STATE_REVIEW = 2;
    /**
     * Tab ids double as the values saved in preferences, so changing them changes how a stored tab
     * is read back.
     */
    private static final int TAB_GRASP = 1;
    private static final int TAB_BLURRY = 2;
    private static final int TAB_UNKNOWN = 3;
    private FragmentStudiedLayoutBinding binding;
    private RvUnitWordAdapter adapter;

    private String graspText;
    private String blurryText;
    private String unknownText;

    /**
     * allWords keeps every word passed to setWords, including those whose status matches none of
     * the lists below.
     */
    private List<ReciteWordEntity> allWords = new ArrayList<>();
    private List<ReciteWordEntity> graspWords = new ArrayList<>();
    private List<ReciteWordEntity> blurryWords = new ArrayList<>();
    private List<ReciteWordEntity> unknownWords = new ArrayList<>();
    /**
     * Important words are taken from unstudiedWords while any exist, otherwise from the current
     * tab (see updateDisplayList).
     */
    private List<ReciteWordEntity> importantWords = new ArrayList<>();
    /**
     * The adapter is built on this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<ReciteWordEntity> displayWords = new ArrayList<>();
    private List<ReciteWordEntity> unstudiedWords = new ArrayList<>();

    /**
     * Set only by newInstance and forwarded to the study, review and word-detail activities as
     * extras.
     */
    private int catalogId;
    private int bookId;
    private int mode = STATE_STUDY;
    private int tabIndex = TAB_GRASP;

    /**
     * Told about glossary tag taps in the list; may stay null, and each use checks for that.
     */
    private ReciteUnitActivity.WordActionListener glossaryListener;

    /**
     * Example: tab TAB_BLURRY, unstudied [a (important), b], blurry [c (important)] gives
     * displayWords [c] and importantWords [a], because unstudied words take precedence for the
     * important list.
     */
    private void updateDisplayList() {
        displayWords.clear();
        switch (tabIndex) {
        case TAB_GRASP:  displayWords.addAll(graspWords);  break;
        case TAB_BLURRY: displayWords.addAll(blurryWords); break;
        case TAB_UNKNOWN: displayWords.addAll(unknownWords); break;
        }
        // importantWords is rebuilt from scratch on every call, so switching tabs never leaves
        // important words from the previous tab behind.
        importantWords.clear();
        if (unstudiedWords != null && unstudiedWords.size() > 0) {
            for (ReciteWordEntity w : unstudiedWords) {
                if (w.if_importance == 1) importantWords.add(w);
            }
        } else {
            for (ReciteWordEntity w : displayWords) {
                if (w.if_importance == 1) importantWords.add(w);
            }
        }
    }

    /**
     * Appends without clearing, so the caller must empty the four lists first, as setWords does.
     * Words with a status outside 0 to 3 go into no list and are only in allWords.
     */
    private void classifyByStatus(List<ReciteWordEntity> words) {
        for (ReciteWordEntity w : words) {
            switch (w.learning_status) {
            case 0: unstudiedWords.add(w); break;
            case 1: graspWords.add(w); break;
            case 2: blurryWords.add(w); break;
            case 3: unknownWords.add(w); break;
            }
        }
    }

    /**
     * Labels embed the list sizes, for example five grasped words give "已掌握(5)". Must run after
     * classifyByStatus, or the counts are stale.
     */
    private void updateTabTexts() {
        graspText = "已掌握(" + graspWords.size() + ")";
        blurryText = "模糊(" + blurryWords.size() + ")";
        unknownText = "未掌握(" + unknownWords.size() + ")";
    }

    public static StudiedFragment newInstance(int bookId, int catalogId) {
        StudiedFragment fragment = new StudiedFragment();
        fragment.bookId = bookId;
        fragment.catalogId = catalogId;
        return fragment;
    }

    /**
     * Each button row has three cases: no words in the tab hides all buttons, words but no
     * important ones shows only the single button, and otherwise shows the "all" and "important"
     * pair. INVISIBLE keeps the row's layout space where GONE would collapse it. The parameter
     * hides the field of the same name and is passed on to updateTabColors.
     */
    private void updateTabViews(int tabIndex) {
        binding.tvGrasp.setText(graspText);
        binding.tvBlurry.setText(blurryText);
        binding.tvUnkonwn.setText(unknownText);

        // Uses binding, so callers must run after onCreateView has inflated the layout.
        switch (mode) {
        case STATE_STUDY:
            binding.rlStudy.setVisibility(View.VISIBLE);
            binding.rlReview.setVisibility(View.GONE);
            if (displayWords != null && displayWords.size() > 0) {
                if (importantWords.size() == 0) {
                    binding.tvStudy.setVisibility(View.VISIBLE);
                    binding.tvStudyAll.setVisibility(View.INVISIBLE);
                    binding.tvStudyImportant.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvStudy.setVisibility(View.INVISIBLE);
                    binding.tvStudyAll.setVisibility(View.VISIBLE);
                    binding.tvStudyImportant.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvStudy.setVisibility(View.INVISIBLE);
                binding.tvStudyAll.setVisibility(View.INVISIBLE);
                binding.tvStudyImportant.setVisibility(View.INVISIBLE);
            }
            break;
        case STATE_REVIEW:
            binding.rlStudy.setVisibility(View.GONE);
            binding.rlReview.setVisibility(View.VISIBLE);
            if (displayWords.size() == 0) {
                binding.tvReview.setVisibility(View.INVISIBLE);
                binding.tvReviewAll.setVisibility(View.INVISIBLE);
                binding.tvReviewImportant.setVisibility(View.INVISIBLE);
            } else if (importantWords.size() == 0) {
                binding.tvReview.setVisibility(View.VISIBLE);
                binding.tvReviewAll.setVisibility(View.INVISIBLE);
                binding.tvReviewImportant.setVisibility(View.INVISIBLE);
            } else {
                binding.tvReview.setVisibility(View.INVISIBLE);
                binding.tvReviewAll.setVisibility(View.VISIBLE);
                binding.tvReviewImportant.setVisibility(View.VISIBLE);
            }
            break;
        }
        updateTabColors(tabIndex);
    }

    /**
     * The selected tab gets white text on a green drawable whose rounded corners match its
     * position (left, middle or right); the other two get green text on a transparent background.
     * After the colours it refreshes the list and the empty state.
     */
    private void updateTabColors(int tabIndex) {
        switch (tabIndex) {
        case TAB_GRASP:
            binding.tvGrasp.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            binding.tvGrasp.setBackground(context.getResources().getDrawable(R.drawable.bg_6ccd50_r4_lt_lb));
            binding.tvBlurry.setTextColor(context.getResources().getColor(R.color.color_42AC01));
            binding.tvBlurry.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            binding.tvUnkonwn.setTextColor(context.getResources().getColor(R.color.color_42AC01));
            binding.tvUnkonwn.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            break;
        case TAB_BLURRY:
            binding.tvGrasp.setTextColor(context.getResources().getColor(R.color.color_42AC01));
            binding.tvGrasp.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            binding.tvBlurry.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            binding.tvBlurry.setBackground(context.getResources().getDrawable(R.drawable.bg_6ccd50_r0));
            binding.tvUnkonwn.setTextColor(context.getResources().getColor(R.color.color_42AC01));
            binding.tvUnkonwn.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            break;
        case TAB_UNKNOWN:
            binding.tvGrasp.setTextColor(context.getResources().getColor(R.color.color_42AC01));
            binding.tvGrasp.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            binding.tvBlurry.setTextColor(context.getResources().getColor(R.color.color_42AC01));
            binding.tvBlurry.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            binding.tvUnkonwn.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            binding.tvUnkonwn.setBackground(context.getResources().getDrawable(R.drawable.bg_6ccd50_r4_rt_rb));
            break;
        }

        // adapter is null until initData has built it; the list handed over is the same
        // displayWords the adapter already holds.
        if (displayWords != null && adapter != null) adapter.setNewData(displayWords);

        // An empty tab swaps the list for the empty view and its "暂无单词" tip.
        if (displayWords != null && displayWords.size() == 0) {
            binding.rvWords.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.tvTip.setText("暂无单词");
        } else {
            binding.rvWords.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_studied_layout;
    }

    @Override
    public void bindViews() {
        binding.tvGrasp.setOnClickListener(this);
        binding.tvBlurry.setOnClickListener(this);
        binding.tvUnkonwn.setOnClickListener(this);
        binding.tvStudy.setOnClickListener(this);
        binding.tvStudyImportant.setOnClickListener(this);
        binding.tvStudyAll.setOnClickListener(this);
        binding.tvReview.setOnClickListener(this);
        binding.tvReviewImportant.setOnClickListener(this);
        binding.tvReviewAll.setOnClickListener(this);
    }

    /**
     * Replaces the whole word set and redraws. Example: 10 words with statuses 1,1,2,3 and six 0s
     * give grasp 2, blurry 1, unknown 1 and unstudied 6, so the mode is STATE_STUDY. Needs
     * binding, so it must come after the view is created.
     */
    public void setWords(List<ReciteWordEntity> words) {
        allWords.clear();
        graspWords.clear();
        blurryWords.clear();
        unknownWords.clear();
        importantWords.clear();
        displayWords.clear();
        unstudiedWords.clear();

        allWords.addAll(words);
        classifyByStatus(allWords);
        updateDisplayList();
        updateTabTexts();

        // Review mode is chosen only when no word has status 0.
        mode = unstudiedWords.size() == 0 ? STATE_REVIEW : STATE_STUDY;
        updateTabViews(tabIndex);
    }

    public void setGlossaryListener(ReciteUnitActivity.WordActionListener listener) {
        this.glossaryListener = listener;
    }

    @Override
    public void initData() {
        String key = OauthApplicationLike.getCurrentUserId() + TAB_PREF_KEY;
        tabIndex = PreferenceUtil.getInt(getContext(), key, 1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvWords.setLayoutManager(layoutManager);

        // The adapter shares displayWords, so later in-place refills of that list are what the
        // rows show.
        adapter = new RvUnitWordAdapter(displayWords);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a glossary tag flips the word's if_in_glossary locally and redraws only
                // that row, then reports the word's catalog and id to the listener. Tapping the
                // joined tag sets the flag to 0 and reports 1; tapping the unjoin tag sets it to 1
                // and reports 0.
                ReciteWordEntity item = (ReciteWordEntity) adapter.getItem(position);
                switch (view.getId()) {
                case R.id.iv_tag_word_book_joined:
                    item.if_in_glossary = 0;
                    StudiedFragment.this.adapter.notifyItemChanged(position);
                    if (glossaryListener != null) {
                        glossaryListener.onWordAction(item.catalog_id, item.id, 1);
                    }
                    break;
                case R.id.iv_tag_word_book_unjoin:
                    item.if_in_glossary = 1;
                    StudiedFragment.this.adapter.notifyItemChanged(position);
                    if (glossaryListener != null) {
                        glossaryListener.onWordAction(item.catalog_id, item.id, 0);
                    }
                    break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens word details starting at the tapped word and running to the end of the
                // current tab. Example: five rows, tap position 2, and rows 2, 3 and 4 are passed.
                // For the last row both branches yield that single word.
                List<ReciteWordEntity> wordlist = new ArrayList<ReciteWordEntity>();
                if (position == adapter.getItemCount() - 1) {
                    wordlist.add((ReciteWordEntity) adapter.getItem(position));
                } else {
                    // subList is only a view of the adapter data, so it is copied into a new list
                    // before being handed on.
                    wordlist.addAll(adapter.getData().subList(position, adapter.getItemCount()));
                }
                // The word list reaches the detail activity through a static setter rather than
                // the intent, so it must be set before the activity starts.
                WordIntroduceActivity.setWordEntityList(wordlist);
                Intent intent = new Intent(getActivity(), WordIntroduceActivity.class);
                Bundle data = new Bundle();
                data.putInt("KEY_CATALOG_ID", catalogId);
                data.putInt("KEY_STUDY_TIMES", 0);
                data.putInt("KEY_BUSINESS_TYPE", WordIntroduceActivity.BUSINESS_TYPE_PRACTICE);
                intent.putExtras(data);
                // Started from the fragment, so the result comes back to the fragment's
                // onActivityResult, unlike the study buttons, which start from the host activity.
                startActivityForResult(intent, ReciteUnitActivity.REQUEST_CODE_GOTO_WORD_INTRODUCE);
            }
        });
        binding.rvWords.setAdapter(adapter);

        // On first creation no words are set yet, so this draws zero counts and the empty state
        // until setWords runs.
        updateTabTexts();
        updateTabViews(tabIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The single study button and the "study all" button launch the same MODE_STUDY_ALL
        // session.
        case R.id.tv_study:
        case R.id.tv_study_all: {
            Intent stuIntent = new Intent(getActivity(), StudyWordActivity.class);
            Bundle reciteBundle = new Bundle();
            reciteBundle.putInt("KEY_BOOK_ID", bookId);
            reciteBundle.putInt("KEY_CATALOG_ID", catalogId);
            reciteBundle.putInt("KEY_STUDY_MODE", StudyWordActivity.MODE_STUDY_ALL);
            stuIntent.putExtras(reciteBundle);
            // Started through the host activity, so the result goes to the activity rather than
            // this fragment.
            getActivity().startActivityForResult(stuIntent, ReciteUnitActivity.REQUEST_CODE_STUDY_ALL);
            break;
        }
        case R.id.tv_study_important: {
            Intent stuIntent = new Intent(getActivity(), StudyWordActivity.class);
            Bundle reciteBundle = new Bundle();
            reciteBundle.putInt("KEY_BOOK_ID", bookId);
            reciteBundle.putInt("KEY_CATALOG_ID", catalogId);
            reciteBundle.putInt("KEY_STUDY_MODE", StudyWordActivity.MODE_STUDY_IMPORTANCE);
            stuIntent.putExtras(reciteBundle);
            getActivity().startActivityForResult(stuIntent, ReciteUnitActivity.REQUEST_CODE_STUDY_IMPORTANT);
            break;
        }
        case R.id.tv_review:
        case R.id.tv_review_all: {
            // Reviews a shuffled copy of the current tab, so shuffling never reorders the list the
            // adapter shows.
            List<ReciteWordEntity> recitelist = new ArrayList<ReciteWordEntity>();
            recitelist.addAll(displayWords);
            Collections.shuffle(recitelist);
            ReviewWordActivity.setReviewList(recitelist);
            Intent reIntent = new Intent(context, ReviewWordActivity.class);
            reIntent.putExtra("KEY_BOOK_ID", bookId);
            reIntent.putExtra("KEY_CATALOG_ID", catalogId);
            reIntent.putExtra("KEY_LAST_ROUND", true);
            startActivityForResult(reIntent, ReciteUnitActivity.REQUEST_CODE_REVIEW_WORD);
            break;
        }
        case R.id.tv_review_important: {
            List<ReciteWordEntity> recitelist = new ArrayList<ReciteWordEntity>();
            // The review row only appears with no unstudied words, so here importantWords holds
            // the important words of the current tab.
            recitelist.addAll(importantWords);
            Collections.shuffle(recitelist);
            ReviewWordActivity.setReviewList(recitelist);
            Intent reIntent = new Intent(context, ReviewWordActivity.class);
            reIntent.putExtra("KEY_BOOK_ID", bookId);
            reIntent.putExtra("KEY_CATALOG_ID", catalogId);
            reIntent.putExtra("KEY_LAST_ROUND", true);
            startActivityForResult(reIntent, ReciteUnitActivity.REQUEST_CODE_REVIEW_WORD);
            break;
        }
        // Each tab tap rebuilds displayWords and importantWords before redrawing, because the
        // buttons shown depend on both.
        case R.id.tv_grasp:
            tabIndex = TAB_GRASP;
            updateDisplayList();
            updateTabViews(tabIndex);
            break;
        case R.id.tv_blurry:
            tabIndex = TAB_BLURRY;
            updateDisplayList();
            updateTabViews(tabIndex);
            break;
        case R.id.tv_unkonwn:
            tabIndex = TAB_UNKNOWN;
            updateDisplayList();
            updateTabViews(tabIndex);
            break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives when the view is destroyed and rebuilt, so inflation, bindViews and
        // initData run only once per fragment instance.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = binding.getRoot();
            bindViews();
            initData();
        }
        // A reused root view may still be attached to its old container; it is detached because a
        // view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any word audio when the page leaves the foreground, then stores the current tab
        // under the per-user key read back in initData.
        adapter.stopPlayback();
        String key = OauthApplicationLike.getCurrentUserId() + TAB_PREF_KEY;
        PreferenceUtil.putInt(getContext(), key, tabIndex);
    }

    /**
     * Draws a word row with its meanings, important tag, glossary tags and speaker icon.
     * currentPlayingView and currentAnimation track the one icon that is animating, so starting
     * another word first resets the previous one.
     */
    public class RvUnitWordAdapter extends BaseQuickAdapter<ReciteWordEntity, BaseViewHolder> {

        /**
         * The player is a shared instance, and each playAudio call replaces its listener with one
         * bound to this adapter's current icon.
         */
        private MediaPlayerController player = MediaPlayerController.getInstance();
        private View currentPlayingView;
        private AnimationDrawable currentAnimation;
        private String wordLabel = "单词";
        private RvUnitWordAdapter self = this;

        public RvUnitWordAdapter(@Nullable List<ReciteWordEntity> data) {
            super(R.layout.rv_unit_word_item_layout, data);
        }

        /**
         * The listener animates currentPlayingView when playback starts and restores the grey icon
         * on stop or finish. An empty URL plays nothing and shows a toast instead.
         */
        private void playAudio(String audioUrl, int wordId) {
            player.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void start() {
                    if (currentPlayingView != null) {
                        currentPlayingView.setBackgroundResource(R.drawable.audio_play_animation);
                        currentAnimation = (AnimationDrawable) currentPlayingView.getBackground();
                        currentAnimation.start();
                    }
                }

                @Override
                public void stop() {
                    if (currentAnimation != null) currentAnimation.stop();
                    if (currentPlayingView != null) {
                        currentPlayingView.setBackgroundResource(R.drawable.icon_audio_play_gray);
                    }
                }

                @Override
                public void finish() {
                    if (currentAnimation != null) currentAnimation.stop();
                    if (currentPlayingView != null) {
                        currentPlayingView.setBackgroundResource(R.drawable.icon_audio_play_gray);
                    }
                }

                @Override
                public void pause() {}
            });

            if (!TextUtils.isEmpty(audioUrl)) {
                // Stops any current playback first so only one word sounds at a time and the old
                // icon is reset through the stop callback.
                player.stop();
                // play the downloaded file if present, otherwise stream from the url
                String filePath = DownloadManager2.buildFilePath(2, wordId, audioUrl);
                if (FileUtils2.fileExists(filePath)) {
                    player.playFileFrom(filePath, player.getDuration(), new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                        }
                    });
                } else {
                    player.playUrl(audioUrl, new ZHLMediaPlayer.FinishCallback() {
                        @Override
                        public void finishCallback() {
                        }
                    }, player.getDuration());
                }
            } else {
                StudiedFragment.this.showToast("该" + wordLabel + "暂无音频资源");
            }
        }

        @Override
        protected void convert(final BaseViewHolder holder, final ReciteWordEntity item) {
            // The meaning text puts each meaning on its own line as part of speech, a tab, then
            // the meaning, with no tab when the part of speech is empty. Example: [("n", "book"),
            // ("", "read")] gives "n\tbook\nread".
            holder.setText(R.id.tv_words_name, item.english_text);

            List<WordMeaningEntity> meaningArrayList = item.en_word_meaning_en_list;
            if (meaningArrayList != null && meaningArrayList.size() > 0) {
                for (int j = 0; j < meaningArrayList.size(); j++) {
                    StringBuffer meaStr = new StringBuffer();
                    for (int i = 0; i < meaningArrayList.size(); i++) {
                        WordMeaningEntity meanning = meaningArrayList.get(i);
                        meaStr.append(meanning.pos);
                        if (!TextUtils.isEmpty(meanning.pos)) {
                            meaStr.append("\t");
                        }
                        meaStr.append(meanning.meaning);
                        if (i != meaningArrayList.size() - 1) {
                            meaStr.append("\n");
                        }
                    }
                    holder.setText(R.id.tv_words_description, meaStr.toString());
                }
            } else {
                // Cleared explicitly because rows are recycled and would otherwise show a previous
                // word's meanings.
                holder.setText(R.id.tv_words_description, "");
            }

            // Exactly one of the two glossary tags is visible, chosen by if_in_glossary being 1.
            holder.setVisible(R.id.iv_tag_important, item.if_importance == 0 ? false : true);
            holder.setVisible(R.id.iv_tag_word_book_joined, item.if_in_glossary == 1);
            holder.setVisible(R.id.iv_tag_word_book_unjoin, item.if_in_glossary != 1);
            // Registers the two glossary tags so their taps reach the child-click listener set in
            // initData.
            holder.addOnClickListener(R.id.iv_tag_word_book_joined, R.id.iv_tag_word_book_unjoin);

            ImageView iv_tag_audio = holder.getView(R.id.iv_tag_audio);
            iv_tag_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the icon that is already playing acts as a stop toggle; any other
                    // tap resets the previous icon and plays this word.
                    if (currentPlayingView != null && currentPlayingView == holder.getView(R.id.iv_tag_audio) && player.isPlaying()) {
                        player.stop();
                        currentPlayingView = null;
                    } else {
                        if (currentAnimation != null && currentAnimation.isRunning()) {
                            currentAnimation.stop();
                            currentAnimation = null;
                        }
                        if (currentPlayingView != null) {
                            currentPlayingView.setBackgroundResource(R.drawable.icon_audio_play_gray);
                            currentPlayingView = null;
                        }
                        currentPlayingView = holder.getView(R.id.iv_tag_audio);
                        // With no audio_url, the British URL is used, and the American one
                        // overrides it when present. The choice is written back into the item, so
                        // later taps reuse it.
                        if (TextUtils.isEmpty(item.audio_url)) {
                            if (!TextUtils.isEmpty(item.phonetic_en_url)) {
                                item.audio_url = item.phonetic_en_url;
                            }
                            if (!TextUtils.isEmpty(item.phonetic_am_url)) {
                                item.audio_url = item.phonetic_am_url;
                            }
                        }

                        playAudio(item.audio_url, item.id);
                    }
                }
            });
        }

        /**
         * Lets the fragment stop the shared player from onPause.
         */
        public void stopPlayback() {
            if (player != null) {
                player.stop();
            }
        }
    }
}
