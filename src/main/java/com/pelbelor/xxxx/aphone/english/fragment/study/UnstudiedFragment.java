/*
 * Shows a unit's words that have not been studied yet, and lets the user play a word's audio, add
 * or remove it from the glossary, open word details, or start a study session. Word data comes in
 * through setWords, which refills three lists (all, unstudied and important) and redraws the
 * screen through updateViews. The adapter built in initData wraps the same unstudiedWords list
 * instance. The inner adapter draws each row and shares playback state (current icon and
 * animation) with a singleton player. onPause stops playback and onDestroy detaches the player
 * listener.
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
import com.pelbelor.xxxx.aphone.databinding.FragmentUnstudiedLayoutBinding;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteUnitActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyWordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordIntroduceActivity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;

public class UnstudiedFragment extends BaseVpFragment {
    /**
     * Holds a copy of every word passed to setWords, including words already studied.
     */
    private List<ReciteWordEntity> allWords = new ArrayList<>();
    /**
     * This same list instance is handed to the adapter's constructor and to setNewData, so the
     * list shown is always this one.
     */
    private List<ReciteWordEntity> unstudiedWords = new ArrayList<>();
    private List<ReciteWordEntity> importantWords = new ArrayList<>();
    private RvUnstudiedWordsAdapter adapter;
    private FragmentUnstudiedLayoutBinding binding;
    /**
     * May stay null; each use checks it before reporting glossary changes.
     */
    private ReciteUnitActivity.WordActionListener listener;
    /**
     * bookId and catalogId are plain fields set only by newInstance; the study and detail screens
     * receive them through Intent extras.
     */
    private int bookId;
    private int catalogId;

    /**
     * A word counts as unstudied when learning_status is 0, and as important when it is also
     * unstudied with if_importance equal to 1. Example: statuses [0,1,0] with importance [1,1,0]
     * make the first and third words unstudied and only the first important. Both lists are only
     * appended to, so callers must clear them first.
     */
    private void splitWords(List<ReciteWordEntity> allWords) {//分出未学习的 和重点单词
        for (ReciteWordEntity wordEntity : allWords) {
            if (wordEntity.learning_status != 0) continue;
            unstudiedWords.add(wordEntity);
        }
        if (unstudiedWords != null && unstudiedWords.size() > 0) {
            for (ReciteWordEntity wordEntity : unstudiedWords) {
                if (wordEntity.if_importance != 1) continue;
                importantWords.add(wordEntity);
            }
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UnstudiedFragment.
     */
    public static UnstudiedFragment newInstance(int book_id, int catalog_id) {
        UnstudiedFragment fragment = new UnstudiedFragment();
        // The ids are stored directly on the instance rather than in an arguments Bundle.
        fragment.bookId = book_id;
        fragment.catalogId = catalog_id;
        return fragment;
    }

    /**
     * Uses binding, and uses adapter when there are unstudied words, so it must run after
     * onCreateView has inflated the view and initData has created the adapter.
     */
    private void updateViews() {
        if (unstudiedWords.size() > 0) {
            binding.llEmpty.setVisibility(View.GONE);
            binding.rvWords.setVisibility(View.VISIBLE);
            binding.rlStudy.setVisibility(View.VISIBLE);

            // With no important words, only the single study button shows. Otherwise the "study
            // all" and "study important" pair shows. INVISIBLE keeps the space of the hidden
            // buttons in the layout.
            if (importantWords.size() == 0) {
                binding.tvStudy.setVisibility(View.VISIBLE);
                binding.tvStudyAll.setVisibility(View.INVISIBLE);
                binding.tvStudyImportant.setVisibility(View.INVISIBLE);
            } else {
                binding.tvStudy.setVisibility(View.INVISIBLE);
                binding.tvStudyAll.setVisibility(View.VISIBLE);
                binding.tvStudyImportant.setVisibility(View.VISIBLE);
            }

            adapter.setNewData(unstudiedWords);
        } else {
            binding.rlStudy.setVisibility(View.GONE);
            binding.rvWords.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.tvTip.setText("全部学习完成");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unstudied_layout;
    }

    @Override
    public void bindViews() {
        // Every study button routes to this fragment's onClick.
        binding.tvStudy.setOnClickListener(this);
        binding.tvStudyImportant.setOnClickListener(this);
        binding.tvStudyAll.setOnClickListener(this);
    }

    /**
     * 设置未学习单词数据
     *
     * @param words
     */
    public void setWords(List<ReciteWordEntity> words) {
        // The lists are cleared before refilling because splitWords only appends, and a repeated
        // call would otherwise duplicate rows.
        allWords.clear();
        unstudiedWords.clear();
        importantWords.clear();

        allWords.addAll(words);
        splitWords(words);
        updateViews();
    }

    public void setListener(ReciteUnitActivity.WordActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvWords.setLayoutManager(layoutManager);
        adapter = new RvUnstudiedWordsAdapter(unstudiedWords);
        // Child clicks come from the two glossary icons that convert registers with
        // addOnClickListener. The flag is flipped on the entity and the row is redrawn at once.
        // The listener then gets action 1 after the flag is cleared and 0 after it is set.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            ReciteWordEntity wordEntity = (ReciteWordEntity) baseQuickAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_tag_word_book_joined:
                    wordEntity.if_in_glossary = 0;
                    adapter.notifyItemChanged(position);
                    if (listener != null) {
                        listener.onWordAction(wordEntity.catalog_id, wordEntity.id, 1);
                    }
                    break;
                case R.id.iv_tag_word_book_unjoin:
                    wordEntity.if_in_glossary = 1;
                    adapter.notifyItemChanged(position);
                    if (listener != null) {
                        listener.onWordAction(wordEntity.catalog_id, wordEntity.id, 0);
                    }
                    break;
            }
        });
        // Passes the tapped word and every word after it to the detail screen. Example: with 5
        // rows, tapping position 2 sends rows 2, 3 and 4, and tapping the last row sends only that
        // row.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            List<ReciteWordEntity> wordEntities = new ArrayList<>();
            if (position == baseQuickAdapter.getItemCount() - 1) {
                wordEntities.add((ReciteWordEntity) baseQuickAdapter.getItem(position));
            } else {
                wordEntities.addAll(baseQuickAdapter.getData().subList(position, baseQuickAdapter.getItemCount()));
            }
            // The word list goes through a static setter on the detail activity, not through the
            // Intent. Only the ids and mode travel as extras.
            WordIntroduceActivity.setWordEntityList(wordEntities);
            Intent intent = new Intent(getActivity(), WordIntroduceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_CATALOG_ID", catalogId);
            bundle.putInt("KEY_STUDY_TIMES", 0);
            bundle.putInt("KEY_BUSINESS_TYPE", WordIntroduceActivity.BUSINESS_TYPE_PRACTICE);
            intent.putExtras(bundle);
            // This is called on the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, ReciteUnitActivity.REQUEST_CODE_GOTO_WORD_INTRODUCE);
        });
        binding.rvWords.setAdapter(adapter);
        // Runs again now that the adapter exists, so the list gets its data.
        updateViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both plain "study" and "study all" start the same MODE_STUDY_ALL session.
            case R.id.tv_study:
            case R.id.tv_study_all:
                Intent intent = new Intent(getActivity(), StudyWordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_BOOK_ID", bookId);
                bundle.putInt("KEY_CATALOG_ID", catalogId);
                bundle.putInt("KEY_STUDY_MODE", StudyWordActivity.MODE_STUDY_ALL);
                intent.putExtras(bundle);
                // This is called on the hosting activity, so the result with
                // REQUEST_CODE_STUDY_ALL goes to that activity's onActivityResult and not to this
                // fragment.
                getActivity().startActivityForResult(intent, ReciteUnitActivity.REQUEST_CODE_STUDY_ALL);
                break;
            case R.id.tv_study_important:
                Intent intent1 = new Intent(getActivity(), StudyWordActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("KEY_BOOK_ID", bookId);
                bundle1.putInt("KEY_CATALOG_ID", catalogId);
                bundle1.putInt("KEY_STUDY_MODE", StudyWordActivity.MODE_STUDY_IMPORTANCE);
                intent1.putExtras(bundle1);
                getActivity().startActivityForResult(intent1, ReciteUnitActivity.REQUEST_CODE_STUDY_IMPORTANT);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and reused when the pager asks for the view again,
        // so binding and adapter survive.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = binding.getRoot();
            setWords(allWords);
            bindViews();
            initData();
        }
        // A cached view may still be attached to its old container. Android throws if a view with
        // a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    public class RvUnstudiedWordsAdapter extends BaseQuickAdapter<ReciteWordEntity, BaseViewHolder> {

        /**
         * The audio icon of the row that is playing. The shared playback listener changes its
         * background, and it is cleared when playback is toggled off.
         */
        private View currentAudioView;
        private AnimationDrawable animation;
        /**
         * The player is a shared singleton, so any listener set on it replaces the one set before.
         */
        private MediaPlayerController player = MediaPlayerController.getInstance();
        private String unitLabel = "单词";
        /**
         * Lets the anonymous click listener in convert call playAudio on this adapter.
         */
        private RvUnstudiedWordsAdapter self = this;


        public RvUnstudiedWordsAdapter(@Nullable List<ReciteWordEntity> data) {
            super(R.layout.rv_unstudied_word_item_layout, data);
        }

        private void playAudio(String audio_url, int book_id) {
            // The listener is reinstalled on each play. start swaps the current icon to the
            // animated drawable and runs it, while stop and finish stop the animation and restore
            // the gray icon.
            player.setListener(new ZHLMediaPlayer.PlaybackListener() {
                @Override
                public void pause() {

                }

                @Override
                public void stop() {
                    if (animation != null) animation.stop();
                    if (currentAudioView != null) currentAudioView.setBackgroundResource(R.drawable.icon_audio_play_gray);
                }

                @Override
                public void finish() {
                    if (animation != null) animation.stop();
                    if (currentAudioView != null) currentAudioView.setBackgroundResource(R.drawable.icon_audio_play_gray);
                }

                @Override
                public void start() {
                    if (currentAudioView != null) {
                        currentAudioView.setBackgroundResource(R.drawable.audio_play_animation);
                        animation = (AnimationDrawable) currentAudioView.getBackground();
                        animation.start();
                    }
                }
            });

            if (!TextUtils.isEmpty(audio_url)) {
                // Stops whatever is playing before the new clip starts.
                player.stop();
                // Plays the downloaded copy of the clip if one exists at the path built from the
                // given id and URL. Otherwise it streams the URL.
                String filePath = DownloadManager2.buildFilePath(2, book_id, audio_url);
                if (FileUtils2.fileExists(filePath)) {
                    player.playFileFrom(filePath, player.getDuration(), new ZHLMediaPlayer.FinishCallback() {

                        @Override
                        public void finishCallback() {

                        }
                    });
                } else {
                    player.playUrl(audio_url, new ZHLMediaPlayer.FinishCallback() {

                        @Override
                        public void finishCallback() {

                        }
                    }, player.getDuration());
                }
            } else {
                showToast("该" + unitLabel + "暂无音频资源");
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ReciteWordEntity wordEntity) {
            helper.setText(R.id.tv_words_name, wordEntity.english_text);

            List<WordMeaningEntity> description = wordEntity.en_word_meaning_en_list;

            if (description != null && description.size() > 0) {
                for (int i = 0; i < description.size(); i++) {
                    // Builds one line per meaning as part of speech, tab, meaning, and adds the
                    // tab only when the part of speech is non-empty. Example: (n., apple) and ("",
                    // fruit) give "n.\tapple\nfruit".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int j = 0; j < description.size(); j++) {
                        WordMeaningEntity wordMeaningEntity = description.get(j);
                        stringBuffer.append(wordMeaningEntity.pos);
                        if (!TextUtils.isEmpty(wordMeaningEntity.pos)) stringBuffer.append("\t");
                        stringBuffer.append(wordMeaningEntity.meaning);
                        if (j != description.size() - 1) stringBuffer.append("\n");
                    }
                    helper.setText(R.id.tv_words_description, stringBuffer.toString());
                }
            }
            helper.setVisible(R.id.iv_tag_important, wordEntity.if_importance != 0);
            // The two glossary icons are exclusive, and exactly one is visible for each row.
            helper.setVisible(R.id.iv_tag_word_book_joined, wordEntity.if_in_glossary == 1);
            helper.setVisible(R.id.iv_tag_word_book_unjoin, wordEntity.if_in_glossary != 1);
            // Sends taps on both glossary icons to the item-child listener set in initData.
            helper.addOnClickListener(R.id.iv_tag_word_book_joined, R.id.iv_tag_word_book_unjoin);

            ImageView ivTagAudio = helper.getView(R.id.iv_tag_audio);
            ivTagAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the icon of the row that is already playing acts as a stop toggle
                    // and plays nothing new.
                    if (currentAudioView != null && currentAudioView == helper.getView(R.id.iv_tag_audio) && player.isPlaying()) {
                        player.stop();
                        currentAudioView = null;
                        return;
                    }

                    // Stops the previous row's animation before a new clip starts, so no two icons
                    // animate at once.
                    if (animation != null && animation.isRunning()) {
                        animation.stop();
                        animation = null;
                    }

                    if (currentAudioView != null) {
                        currentAudioView.setBackgroundResource(R.drawable.icon_audio_play_gray);
                        currentAudioView = null;
                    }

                    currentAudioView = helper.getView(R.id.iv_tag_audio);

                    // If a word has no audio_url, it falls back to a phonetic URL. The American
                    // one wins when both exist because it is assigned last. The choice is written
                    // back to the entity, so later taps reuse it.
                    if (TextUtils.isEmpty(wordEntity.audio_url)) {
                        if (!TextUtils.isEmpty(wordEntity.phonetic_en_url)) {
                            wordEntity.audio_url = wordEntity.phonetic_en_url;
                        }

                        if (!TextUtils.isEmpty(wordEntity.phonetic_am_url)) {
                            wordEntity.audio_url = wordEntity.phonetic_am_url;
                        }
                    }

                    self.playAudio(wordEntity.audio_url, wordEntity.id);
                }
            });
        }

        public void releasePlayer() {
            // Stops playback but keeps the listener installed.
            if (player != null) {
                player.stop();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio when the fragment leaves the foreground.
        adapter.releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton player's listener, which would otherwise keep referring to this
        // adapter and its row views.
        if (adapter != null && adapter.player != null) {
            adapter.player.setListener(null);
        }
    }
}
