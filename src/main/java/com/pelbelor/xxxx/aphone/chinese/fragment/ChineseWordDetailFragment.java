/*
 * Shows one dictionary entry for a Chinese character or word: it reads a serialized word bean and
 * a page index from the fragment arguments and picks one element of its details list to display.
 * initData flattens that entry into a list of DetailChineseEntity rows for
 * DictionaryChineseDetailAdapter, then builds a header with the characters laid out in grid cells,
 * the pinyin, and print, collect, stroke-order and audio controls. The `collected` flag drives the
 * collect button; it is loaded from the server when the header is built and reloaded on every
 * CollectChangedEvent, which arrives over EventBus between onAttach and onDetach. Audio goes
 * through the instance returned by MediaPlayerController.getInstance(), which is paused and
 * resumed with the fragment and released in onDestroy.
 */
package com.pelbelor.xxxx.aphone.chinese.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.StrokeOrderActivity;
import com.pelbelor.xxxx.aphone.chinese.adapter.DictionaryChineseDetailAdapter;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseSingleWord;
import com.pelbelor.xxxx.aphone.chinese.entity.DetailChineseEntity;
import com.pelbelor.xxxx.aphone.common.entity.CollectStatusEntity;
import com.pelbelor.xxxx.aphone.common.entity.PrintInfo;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ChineseWordRecycleView;
import com.pelbelor.xxxx.aphone.ui.chinese.ChineseFontTextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import event.CollectChangedEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestTask;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 语文词典详情展示(单个)
 */
public class ChineseWordDetailFragment extends BaseVpFragment {
    /**
     * Argument key for the serialized word bean; the details index travels beside it under the
     * literal key "page".
     */
    private static final String BEAN_ARG_KEY = "DETAIL_BEAN_KEY";

    /**
     * The whole entry, while detailsInfo is the element of wordInfo.details picked by the page
     * argument. Both stay null until initData, which stops before building any views if either is
     * missing.
     */
    private WordInfoChineseEntity.WordInfoBean wordInfo;
    private WordInfoChineseEntity.WordInfoBean.DetailsBean detailsInfo;
    /**
     * Rows for the main list, cleared and refilled by buildDetailEntries and handed to the adapter
     * as this same list object.
     */
    private List<DetailChineseEntity> details = new ArrayList<>();
    /**
     * One entry per character of wordInfo.character, each with the pos value that chooses its cell
     * background; its size also picks the header layout.
     */
    private List<ChineseSingleWord> singleWords = new ArrayList<>();
    private DictionaryChineseDetailAdapter detailAdapter;
    @BindView(R.id.search_recyclerView)
    RecyclerView searchRecyclerView;
    private View headerView;
    private SmallWordAdapter smallAdapter;
    private MediumWordAdapter mediumAdapter;
    private ImageView collectIcon;
    private ImageView printIcon;
    /**
     * Chooses which request the collect button sends (636 to remove, 635 to add) and changes only
     * after a successful server reply.
     */
    private Boolean collected = false;
    private MediaPlayerController mediaPlayer = MediaPlayerController.getInstance();
    private LinearLayout oneWordLayout;
    private LinearLayout moreWordsLayout;
    /**
     * Used when the word has five or more characters (five per row), while mediumRecyclerView
     * holds two to four (four per row).
     */
    ChineseWordRecycleView smallRecyclerView;
    RecyclerView mediumRecyclerView;

    /**
     * Puts " ; " between items and nothing after the last, so ["a", "b", "c"] gives "a ; b ; c",
     * one item gives just that item, and an empty list gives an empty string.
     */
    private String joinWithSemicolon(List<String> words) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < words.size(); i++) {
            if (i == words.size() - 1) {
                stringBuffer.append(words.get(i));
            } else {
                stringBuffer.append(words.get(i) + " ; ");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 切割字符串
     */
    private List<String> splitChars(String word) {
        // Splits per UTF-16 char, so "你好" becomes ["你", "好"]; an empty string gives an empty list.
        List<String> chars = new ArrayList<>();
        for (int i = 0; i < word.length(); i++) {
            chars.add(word.substring(i, i + 1));
        }
        return chars;
    }

    /**
     * 格式化拼音
     */
    private String formatPinyin(List<String> list) {
        // Wraps the readings in brackets with single spaces: ["hao"] gives "[ hao ]", ["ni",
        // "hao"] gives "[ ni hao ]", and ["a", "b", "c"] gives "[ a b c ]". The one-item case
        // closes the bracket in the first branch, because that item is also the last. An empty
        // list gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                stringBuffer.append(("[ ") + list.get(i) + (list.size() == 1 ? " ]" : " "));
            } else if (i == list.size() - 1) {
                stringBuffer.append(list.get(i) + " ]");
            } else {
                stringBuffer.append(list.get(i) + " ");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Cell for the five-column grid. pos maps to a background as 0 middle, 1 left end, 2 right end
     * and 3 a lone cell. Any other value sets no background, so a reused view keeps the one it
     * had.
     */
    class SmallWordAdapter extends BaseQuickAdapter<ChineseSingleWord, BaseViewHolder> {
        public SmallWordAdapter(int layoutResId, @Nullable List<ChineseSingleWord> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChineseSingleWord item) {
            switch (item.pos) {
                case 0:
                    helper.getView(R.id.iv_content).setBackground(getResources().getDrawable(R.drawable.chinese_word_center));
                    break;
                case 1:
                    helper.getView(R.id.iv_content).setBackground(getResources().getDrawable(R.drawable.chinese_word_left));
                    break;
                case 2:
                    helper.getView(R.id.iv_content).setBackground(getResources().getDrawable(R.drawable.chinese_word_right));
                    break;
                case 3:
                    helper.getView(R.id.iv_content).setBackground(getResources().getDrawable(R.drawable.chinese_word_one));
                    break;
            }
            helper.setText(R.id.tv_content, item.word);
        }
    }

    /**
     * Cell for the four-column grid of two to four characters. It handles only pos 0 to 2, because
     * buildSingleWords gives pos 3 only to a last character at index 5, 10 and so on, which never
     * occurs at these lengths.
     */
    class MediumWordAdapter extends BaseQuickAdapter<ChineseSingleWord, BaseViewHolder> {

        public MediumWordAdapter(int layoutResId, @Nullable List<ChineseSingleWord> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChineseSingleWord item) {
            switch (item.pos) {
                case 0:
                    helper.getView(R.id.iv_content).setBackground(getResources().getDrawable(R.drawable.chinese_word_center));
                    break;
                case 1:
                    helper.getView(R.id.iv_content).setBackground(getResources().getDrawable(R.drawable.chinese_word_left));
                    break;
                case 2:
                    helper.getView(R.id.iv_content).setBackground(getResources().getDrawable(R.drawable.chinese_word_right));
                    break;
            }
            helper.setText(R.id.tv_content, item.word);
        }
    }

    /**
     * 构建头部视图
     */
    private void buildHeaderView() {
        // Inflated without a parent because initData attaches it as the adapter's header. It reads
        // singleWords, wordInfo and detailsInfo, so buildSingleWords must already have run.
        headerView = LayoutInflater.from(context).inflate(R.layout.chinese_word_header, null, false);
        printIcon = (ImageView) headerView.findViewById(R.id.iv_print);
        collectIcon = (ImageView) headerView.findViewById(R.id.iv_collect);
        oneWordLayout = (LinearLayout) headerView.findViewById(R.id.layout_word_one);
        moreWordsLayout = (LinearLayout) headerView.findViewById(R.id.layout_word_more);
        mediumRecyclerView = (RecyclerView) headerView.findViewById(R.id.recycleView_medium);
        smallRecyclerView = (ChineseWordRecycleView) headerView.findViewById(R.id.recycleView_small);

        ChineseFontTextView characterTextView = (ChineseFontTextView) headerView.findViewById(R.id.tv_word_one);
        TextView pinyinTextView = (TextView) headerView.findViewById(R.id.tv_phonetic);
        TextView strokeTextView = (TextView) headerView.findViewById(R.id.tv_strokes);
        TextView shoubuTextView = (TextView) headerView.findViewById(R.id.tv_radicals);
        TextView jiegouTextView = (TextView) headerView.findViewById(R.id.tv_structure);
        TextView huaxiTextView = (TextView) headerView.findViewById(R.id.tv_stroke_order);
        TextView headerPinyinTextView = (TextView) headerView.findViewById(R.id.tv_small_phonetic);
        ImageView headerIVPlay = (ImageView) headerView.findViewById(R.id.iv_small_phonetic);

        // One character gets the large single layout with its details. Two to four characters use
        // the four-column grid. Every other size, including five or more and an empty list, falls
        // to the five-column grid.
        if (singleWords.size() == 1) {
            oneWordLayout.setVisibility(View.VISIBLE);
            moreWordsLayout.setVisibility(View.GONE);
            characterTextView.setText(wordInfo.character);
            // Reads pinyin.get(0), so the pinyin list must hold at least one entry here. An empty
            // first reading leaves the view's layout text in place.
            if (!TextUtils.isEmpty(detailsInfo.pinyin.get(0))) {
                pinyinTextView.setText("[ " + detailsInfo.pinyin.get(0) + " ]");
            }

            // Appending "" turns the count into text. An int passed straight to setText would be
            // read as a string resource id.
            strokeTextView.setText(wordInfo.stroke_count + "");
            shoubuTextView.setText(wordInfo.radical);
            jiegouTextView.setText(wordInfo.structure);
        } else if (singleWords.size() > 1 && singleWords.size() <= 4) {
            oneWordLayout.setVisibility(View.GONE);
            moreWordsLayout.setVisibility(View.VISIBLE);
            mediumRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            mediumAdapter = new MediumWordAdapter(R.layout.chinese_word_item_medium, singleWords);
            mediumRecyclerView.setAdapter(mediumAdapter);
        } else {
            oneWordLayout.setVisibility(View.GONE);
            moreWordsLayout.setVisibility(View.VISIBLE);
            smallRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
            smallAdapter = new SmallWordAdapter(R.layout.chinese_word_item_small, singleWords);
            smallRecyclerView.setAdapter(smallAdapter);
        }

        // Set in every branch, so the small pinyin line shows all readings, for example "[ ni hao
        // ]", whichever layout is visible.
        headerPinyinTextView.setText(formatPinyin(detailsInfo.pinyin));
        // Print query is all characters joined with no separator, for example "你" + "好" gives
        // "你好". With sourceType 3 and an empty singleWords, the query is left unset.
        printIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logChineseDictionaryPrintClick();
                PrintInfo printInfo = new PrintInfo();
                printInfo.sourceType = 3;
                if (singleWords != null && singleWords.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (ChineseSingleWord singleWord : singleWords) {
                        builder.append(singleWord.word);
                    }
                    printInfo.query = builder.toString();
                }
                WebPageLauncher.openPrintInfo(getActivity(), printInfo);
            }
        });
        // Sends remove (636) or add (635) with the word id and the Chinese subject id, based on
        // the current flag. Icon, flag and event change only when result.getR() is true. A failure
        // only shows the message, so the state stays as it was.
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collected) {
                    sendRequest(RequestFactory.create(636, wordInfo.id, SubjectEnum.CHINESE.getSubjectId()), new RequestCallback() {
                        @Override
                        public void onSuccess(RequestTask request, AbsResult result) {
                            if (result.getR()) {
                                showToast(getResources().getString(R.string.collect_exit));
                                collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_word_uncollect));
                                collected = false;
                                // This fragment is registered too, so the event also brings it
                                // back into refreshCollectStatus and re-reads the server state,
                                // along with any other subscriber.
                                EventBus.getDefault().post(new CollectChangedEvent());
                            }
                        }

                        @Override
                        public void onFailure(RequestTask request, String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    sendRequest(RequestFactory.create(635, wordInfo.id, SubjectEnum.CHINESE.getSubjectId()), new RequestCallback() {
                        @Override
                        public void onSuccess(RequestTask request, AbsResult result) {
                            if (result.getR()) {
                                showToast(getResources().getString(R.string.collect_success));
                                collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_word_collected));
                                collected = true;
                                if(wordInfo!=null){
                                    AnalyticsEvents.logDictionaryCollectClick("中文", wordInfo.id, wordInfo.character);
                                }
                                EventBus.getDefault().post(new CollectChangedEvent());
                            }
                        }

                        @Override
                        public void onFailure(RequestTask request, String msg) {
                            showToast(msg);
                        }
                    });
                }
            }
        });

        // Opens stroke order for the whole character string and does nothing when the fragment has
        // no context.
        huaxiTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() != null) {
                    StrokeOrderActivity.start(getContext(), wordInfo.character);
                }
            }
        });

        // Loads the current state from the server. The collect icon is set visible only when that
        // reply succeeds with a non-null entity.
        refreshCollectStatus();

        // The large pinyin, the small pinyin line and the play icon all play the same
        // detailsInfo.voice through playVoice.
        pinyinTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(detailsInfo.voice);
            }
        });

        headerPinyinTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVoice(detailsInfo.voice);
            }
        });

        headerIVPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVoice(detailsInfo.voice);
            }
        });
    }

    /**
     * 拆分单个汉字
     * pos 决定格子背景：0 中间，1 左端，2 右端，3 单独一格
     */
    private void buildSingleWords() {
        // Gives pos 1 to the first character, pos 2 to the last, and pos 0 to those between. With
        // more than four characters it also closes a row at each fifth cell and opens the next
        // one. Seven characters give 1,0,0,0,2 then 1,2. Six give 1,0,0,0,2 then 3, a lone cell.
        // Three give 1,0,2. One character takes the i == 0 branch and gets pos 1.
        int length = wordInfo.character.length();
        for (int i = 0; i < length; i++) {
            ChineseSingleWord singleWord = new ChineseSingleWord();
            if (i == 0) {
                singleWord.pos = 1;
            } else if (i == length - 1) {
                if ((i + 1) % 5 == 1) {
                    singleWord.pos = 3;
                } else {
                    singleWord.pos = 2;
                }
            } else {
                if (length > 4) {
                    switch ((i + 1) % 5) {
                        case 0:
                            singleWord.pos = 2;
                            break;
                        case 1:
                            singleWord.pos = 1;
                            break;
                        default:
                            singleWord.pos = 0;
                            break;
                    }
                } else {
                    singleWord.pos = 0;
                }
            }
            // Splits the whole string again on every pass and takes the i-th piece, which matches
            // index i of the string.
            singleWord.word = splitChars(wordInfo.character).get(i);
            singleWords.add(singleWord);
        }
    }

    /**
     * 构建list数据
     */
    private void buildDetailEntries() {
        // Cleared first so that a rebuild does not append duplicate rows. Row kinds are customType
        // 1 for a section title, 2 for a text row with title and content, and 3 for a row of words
        // in floatList.
        details.clear();

        List<WordInfoChineseEntity.WordInfoBean.DetailsBean.MeaningsBean> meanings = detailsInfo.meanings;
        if (meanings != null && meanings.size() > 0) {

            int meaningCount;
            // Each section shows at most ten items. Fourteen meanings give ten rows numbered 1 to
            // 10. A single meaning gets position 0, which the adapter receives as the no-number
            // case.
            if (detailsInfo.meanings.size() > 10) {
                meaningCount = 10;
            } else {
                meaningCount = detailsInfo.meanings.size();
            }

            DetailChineseEntity titleEntity = new DetailChineseEntity();
            titleEntity.title = "释义";
            titleEntity.customType = 1;
            details.add(titleEntity);


            for (int i = 0; i < meaningCount; i++) {
                DetailChineseEntity entity = new DetailChineseEntity();
                entity.title = detailsInfo.meanings.get(i).value;
                // A meaning's example phrases become one line, for example ["a", "b"] gives "a ;
                // b".
                entity.content = joinWithSemicolon(detailsInfo.meanings.get(i).example);
                entity.customType = 2;
                if (meaningCount == 1) {
                    entity.position = 0;
                } else {
                    entity.position = i + 1;
                }
                entity.word = wordInfo.character;
                details.add(entity);
            }
        }

        // The source always forms one unnumbered row (position 0) under its own title.
        if (!TextUtils.isEmpty(detailsInfo.source)) {
            DetailChineseEntity titleEntity = new DetailChineseEntity();
            titleEntity.title = "出处";
            titleEntity.customType = 1;
            details.add(titleEntity);

            DetailChineseEntity entity = new DetailChineseEntity();
            entity.title = detailsInfo.source;
            entity.customType = 2;
            entity.position = 0;
            entity.word = wordInfo.character;
            details.add(entity);
        }

        // Reads synonyms and antonyms without null checks, so both lists must be non-null here.
        // The title row is added when either one has items.
        if (detailsInfo.synonyms.size() > 0 || detailsInfo.antonyms.size() > 0) {
            DetailChineseEntity titleEntity = new DetailChineseEntity();
            titleEntity.title = "近反义词";
            titleEntity.customType = 1;
            details.add(titleEntity);
            // Numbers only the subsections present: synonyms take 1 and antonyms 2, or antonyms
            // alone take 1, because the last subsection uses position without incrementing it.
            int position = 1;
            if (detailsInfo.synonyms.size() > 0) {

                int synonymsCount;
                if (detailsInfo.synonyms.size() > 10) {
                    synonymsCount = 10;
                } else {
                    synonymsCount = detailsInfo.synonyms.size();
                }

                DetailChineseEntity entity = new DetailChineseEntity();
                entity.title = "近义词";
                entity.customType = 3;
                for (int i = 0; i < synonymsCount; i++) {
                    entity.floatList.add(detailsInfo.synonyms.get(i));
                }
                entity.position = position++;
                entity.word = wordInfo.character;
                details.add(entity);
            }
            if (detailsInfo.antonyms.size() > 0) {

                int antonymsCount;
                if (detailsInfo.antonyms.size() > 10) {
                    antonymsCount = 10;
                } else {
                    antonymsCount = detailsInfo.antonyms.size();
                }

                DetailChineseEntity entity = new DetailChineseEntity();
                entity.title = "反义词";
                entity.customType = 3;
                for (int i = 0; i < antonymsCount; i++) {
                    entity.floatList.add(detailsInfo.antonyms.get(i));
                }
                entity.position = position;
                entity.word = wordInfo.character;
                details.add(entity);
            }
        }

        // related_words may be null, but when present its start, end and idioms lists are all
        // sized, so each must be non-null. Numbering again counts only the subsections present,
        // from 1 upward.
        if (detailsInfo.related_words != null && (detailsInfo.related_words.start.size() > 0 || detailsInfo.related_words.end.size() > 0 || detailsInfo.related_words.idioms.size() > 0)) {
            DetailChineseEntity titleEntity = new DetailChineseEntity();
            titleEntity.title = "组词";
            titleEntity.customType = 1;
            details.add(titleEntity);
            int position = 1;
            if (detailsInfo.related_words.start.size() > 0) {

                int startCount;
                if (detailsInfo.related_words.start.size() > 10) {
                    startCount = 10;
                } else {
                    startCount = detailsInfo.related_words.start.size();
                }


                DetailChineseEntity entity = new DetailChineseEntity();
                // Titles quote the entry text itself, for example 以 “好” 开头的词.
                entity.title = "以 “" + wordInfo.character + "” 开头的词";
                for (int i = 0; i < startCount; i++) {
                    entity.floatList.add(detailsInfo.related_words.start.get(i));
                }
                entity.customType = 3;
                entity.word = wordInfo.character;
                entity.position = position++;
                details.add(entity);
            }
            if (detailsInfo.related_words.end.size() > 0) {

                int endCount;
                if (detailsInfo.related_words.end.size() > 10) {
                    endCount = 10;
                } else {
                    endCount = detailsInfo.related_words.end.size();
                }

                DetailChineseEntity entity = new DetailChineseEntity();
                entity.title = "以 “" + wordInfo.character + "” 结尾的词";
                for (int i = 0; i < endCount; i++) {
                    entity.floatList.add(detailsInfo.related_words.end.get(i));
                }
                entity.customType = 3;
                entity.word = wordInfo.character;
                entity.position = position++;
                details.add(entity);
            }
            if (detailsInfo.related_words.idioms.size() > 0) {

                int idiomsCount;
                if (detailsInfo.related_words.idioms.size() > 10) {
                    idiomsCount = 10;
                } else {
                    idiomsCount = detailsInfo.related_words.idioms.size();
                }

                DetailChineseEntity entity = new DetailChineseEntity();
                entity.title = "带 “" + wordInfo.character + "” 的成语";
                for (int i = 0; i < idiomsCount; i++) {
                    entity.floatList.add(detailsInfo.related_words.idioms.get(i));
                }
                entity.customType = 3;
                entity.word = wordInfo.character;
                entity.position = position;
                details.add(entity);
            }
        }

        // One row per error-prone group, titled with its pinyin. Each group keeps at most ten
        // words, but the number of groups is not capped. A lone group gets position 0, and
        // otherwise groups are numbered from 1.
        List<WordInfoChineseEntity.WordInfoBean.DetailsBean.ErrorProneWordBean> errorProneWord = detailsInfo.error_prone_word;
        if (errorProneWord != null && errorProneWord.size() > 0) {
            DetailChineseEntity titleEntity = new DetailChineseEntity();
            titleEntity.title = "易错词";
            titleEntity.customType = 1;

            details.add(titleEntity);
            for (int i = 0; i < detailsInfo.error_prone_word.size(); i++) {
                DetailChineseEntity entity = new DetailChineseEntity();
                entity.title = detailsInfo.error_prone_word.get(i).pinyin;
                entity.customType = 3;

                int errorProneCount;
                if (detailsInfo.error_prone_word.get(i).words.size() > 10) {
                    errorProneCount = 10;
                } else {
                    errorProneCount = detailsInfo.error_prone_word.get(i).words.size();
                }

                for (int j = 0; j < errorProneCount; j++) {
                    entity.floatList.add(detailsInfo.error_prone_word.get(i).words.get(j));
                }
                entity.word = wordInfo.character;
                if (detailsInfo.error_prone_word.size() == 1) {
                    entity.position = 0;
                } else {
                    entity.position = i + 1;
                }
                details.add(entity);
            }
        }

        // Textbook sentences are capped at ten rows, each a type-2 row with the sentence as title
        // and its source as content. A lone sentence is unnumbered.
        List<WordInfoChineseEntity.WordInfoBean.DetailsBean.SentencesBeanX> sentences = detailsInfo.sentences;
        if (sentences != null && sentences.size() > 0) {

            int sentencesCount;
            if (detailsInfo.sentences.size() > 10) {
                sentencesCount = 10;
            } else {
                sentencesCount = detailsInfo.sentences.size();
            }

            DetailChineseEntity titleEntity = new DetailChineseEntity();
            titleEntity.title = "教材例句";
            titleEntity.customType = 1;
            details.add(titleEntity);

            for (int i = 0; i < sentencesCount; i++) {
                DetailChineseEntity entity = new DetailChineseEntity();
                entity.title = detailsInfo.sentences.get(i).sentence;
                entity.content = detailsInfo.sentences.get(i).source;
                entity.customType = 2;
                entity.word = wordInfo.character;
                if (sentencesCount == 1) {
                    entity.position = 0;
                } else {
                    entity.position = i + 1;
                }
                details.add(entity);
            }
        }
    }

    /**
     * page is the index into wordBean.details that initData reads back with a default of 0, so it
     * must be within that list's range.
     */
    public static ChineseWordDetailFragment newInstance(WordInfoChineseEntity.WordInfoBean wordBean, int page) {
        ChineseWordDetailFragment fragment = new ChineseWordDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(BEAN_ARG_KEY, wordBean);
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 播放音频
     *
     * @param path 音频地址
     */
    private void playVoice(String path) {
        // Stops any clip still playing, so repeated taps do not overlap. An empty path just stops
        // playback. The finish callback does nothing.
        mediaPlayer.stop();
        if (!TextUtils.isEmpty(path)) {
            mediaPlayer.playUrl(path, new ZHLMediaPlayer.FinishCallback() {
                @Override
                public void finishCallback() {

                }
            }, 0);
        }
    }

    /**
     * 刷新收藏状态
     */
    private void refreshCollectStatus() {
        // Returns early when initData found no word, for example when a CollectChangedEvent
        // arrives after initData stopped early.
        if (wordInfo == null) {
            return;
        }
        sendRequest(RequestFactory.create(639, wordInfo.id, SubjectEnum.CHINESE.getSubjectId()), new RequestCallback() {
            @Override
            public void onSuccess(RequestTask request, AbsResult result) {
                if (result.getR()) {
                    // A non-zero id in the returned status means the word is collected and zero
                    // means it is not. A null entity changes nothing and leaves the icon's
                    // visibility as it was.
                    CollectStatusEntity entity = (CollectStatusEntity) result.getT();
                    if (entity != null) {
                        collectIcon.setVisibility(View.VISIBLE);
                        if (entity.getId() != 0) {
                            collected = true;
                            collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_word_collected));
                        } else {
                            collected = false;
                            collectIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_word_uncollect));
                        }
                    }

                }
            }

            @Override
            public void onFailure(RequestTask request, String msg) {
                // A failed status check only shows the message, and collected keeps its last
                // value.
                showToast(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.chinese_word_detail_fragment;
    }

    @Override
    public void bindViews() {
        // Binds searchRecyclerView through ButterKnife and keeps the returned unbinder in the base
        // class's field.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {
        // Logs the page view before any checks, so it is recorded even when there is no data to
        // show.
        AnalyticsEvents.logDictionaryContentPageView();
        if (getArguments() != null) {
            wordInfo = (WordInfoChineseEntity.WordInfoBean) getArguments().getSerializable(BEAN_ARG_KEY);
            int page = getArguments().getInt("page", 0);
            if (wordInfo != null) {
                // details.get(page) throws if the page is out of range, and a null element lands
                // in the no-data branch below.
                detailsInfo = wordInfo.details.get(page);
            }
        }
        if (wordInfo == null || detailsInfo == null) {
            showToast("没有数据");
            return;
        }
        // Rows are built and the list adapter created first. buildSingleWords must precede
        // buildHeaderView, which sizes its layout from singleWords.
        buildDetailEntries();
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        detailAdapter = new DictionaryChineseDetailAdapter(details);
        buildSingleWords();
        buildHeaderView();
        // The header is added before setAdapter, so it appears above the rows on the first layout.
        detailAdapter.addHeaderView(headerView);
        searchRecyclerView.setAdapter(detailAdapter);
    }

    @Override
    public void onAttach(Context context) {
        // Registering in onAttach pairs with the unregister in onDetach, so events reach this
        // fragment only while it is attached.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs the content page for this word on destroy, but only when a word was loaded.
        if (wordInfo != null) {
            AnalyticsEvents.logDictionaryContentPage("中文", wordInfo.id, wordInfo.character);
        }
        // Releases the player obtained from MediaPlayerController.getInstance() when this fragment
        // is destroyed.
        mediaPlayer.release();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * greenrobot EventBus delivers to methods named onEventMainThread on the main thread, which
     * makes it safe to touch views in refreshCollectStatus. It fires for collect changes made here
     * and elsewhere.
     */
    public void onEventMainThread(CollectChangedEvent event) {
        refreshCollectStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on onPause and resuming on onResume keeps audio from playing while the fragment
        // is not in the foreground.
        mediaPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaPlayer.resume();
    }
}
