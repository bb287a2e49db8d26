/*
 * Runs a dictionary lookup screen for English or Chinese words. Each edit in the search box sends
 * a suggestion request, and the response fills englishResults or chineseResults. Picking a
 * suggestion, or pressing the keyboard search action (which takes the first one), saves that entry
 * to SearchHistoryDao and sends a lookup request that opens a result screen. An empty box shows
 * this type's saved history, or the hot words fetched at start when there is no history.
 * searchType picks the request codes, lists and history entries used everywhere, and isSearching
 * decides what refreshView shows; every response comes back through onSuccess or onFailure, keyed
 * by request type.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.SearchHistoryAdapter;
import com.pelbelor.xxxx.aphone.common.adapter.SearchRecommendAdapter;
import com.pelbelor.xxxx.aphone.common.adapter.SearchResultAdapter;
import com.pelbelor.xxxx.aphone.common.entity.SearchResultChineseEntity;
import com.pelbelor.xxxx.aphone.common.entity.SearchResultEnglishEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.dao.SearchHistoryDao;
import com.pelbelor.xxxx.aphone.dialog.ClearHistoryDialog;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchChineseResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.entity.SearchHistoryEntity;
import com.pelbelor.xxxx.aphone.entity.SearchRecommendEntity;
import com.pelbelor.xxxx.aphone.entity.SearchResultEntity;
import com.pelbelor.xxxx.aphone.ui.normal.ClearEditText;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 词典搜索
 *
 */
public class DictionarySearchActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Intent extra key for an initial query. The three-argument start writes it, and
     * initComponentEvent reads it to prefill the box and ask for suggestions at once.
     */
    private static final String QUERY_KEY_EXTRA = "QUERY_KEY";
    private static final int NO_CATEGORY = 0;
    /**
     * recycleView的数据源
     */
    private List<SearchHistoryEntity> historyList = new ArrayList<>();
    /**
     * Suggestion rows built from each type 622 response and replaced on every response.
     * refreshView shows them while isSearching is true, and saveHistoryAndSearch reads them by
     * index in English mode.
     */
    private List<SearchResultEntity> englishResults = new ArrayList<>();
    /**
     * Chinese counterpart of englishResults, rebuilt from type 621 responses as single characters,
     * then words, then idioms.
     */
    private List<SearchResultEntity> chineseResults = new ArrayList<>();
    /**
     * Hot words from the type 631 response. They are shown only when not searching and no English
     * history exists, and recommend item clicks index into this list through getCurrentRecommends.
     */
    private List<String> englishRecommends = new ArrayList<>();
    /**
     * Hot words from the type 630 response, used the same way in Chinese mode.
     */
    private List<String> chineseRecommends = new ArrayList<>();
    /**
     * The adapters are created in initComponentEvent, so refreshView and setListener must not run
     * before that method.
     */
    private SearchHistoryAdapter historyAdapter;
    private SearchResultAdapter resultAdapter;
    private SearchRecommendAdapter recommendAdapter;

    /**
     * Inflated once and given to resultAdapter whenever the current result list is empty.
     */
    private View emptyView;
    /**
     * 1=英文搜索 2=中文搜索
     */
    private int searchType = 1;
    /**
     * true=正在搜索状态  false=浏览历史状态
     */
    private boolean isSearching = false;
    /**
     * Last text sent for a lookup or picked from the hot words; it is seeded from the QUERY_KEY
     * extra.
     */
    private String queryText = "";

    /**
     * ButterKnife assigns these views in onCreate, so they are null before ButterKnife.bind runs;
     * they cannot be private because the generated binding code writes them directly.
     */
    @BindView(R.id.clear_history)
    TextView clearHistory;
    @BindView(R.id.history_layout)
    RelativeLayout historyLayout;
    @BindView(R.id.history_recycleView)
    RecyclerView historyRecycleView;
    @BindView(R.id.result_recycleView)
    RecyclerView resultRecycleView;
    @BindView(R.id.search_chinese)
    RadioButton searchChinese;
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.search_english)
    RadioButton searchEnglish;
    @BindView(R.id.search_recommend_layout)
    RelativeLayout searchRecommendLayout;
    @BindView(R.id.search_group)
    RadioGroup searchGroup;
    @BindView(R.id.search_recommend_recycleView)
    RecyclerView searchRecommendRecycleView;


    /**
     * 获取历史数据
     */
    private void loadHistory() {
        // Appends every stored entry, of both types, without clearing first, so callers clear
        // historyList before reloading. The null and size check leaves the list untouched when the
        // table is empty.
        if (SearchHistoryDao.getInstance().findAll() != null && SearchHistoryDao.getInstance().findAll().size() > 0) {
            historyList.addAll(SearchHistoryDao.getInstance().findAll());
        }
    }

    /**
     * Used when the box is empty: this type's history wins if it has any entries; otherwise
     * results and history are hidden and the hot-word area is shown only when this type has hot
     * words.
     */
    private void showHistoryOrRecommend() {
        List<SearchHistoryEntity> currentHistory = getCurrentHistory();
        // With no history and no hot words, the hot-word area keeps whatever visibility it had
        // before this call.
        if (currentHistory.size() == 0) {
            resultRecycleView.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
            // Example: searchType 2, no Chinese history, five Chinese hot words: the hot-word area
            // becomes visible and lists those five.
            switch (searchType) {
                case 1://英文推荐
                    if (englishRecommends.size() > 0) {
                        searchRecommendLayout.setVisibility(View.VISIBLE);
                        recommendAdapter.setNewData(englishRecommends);
                    }
                    break;
                case 2://中文推荐
                    if (chineseRecommends.size() > 0) {
                        searchRecommendLayout.setVisibility(View.VISIBLE);
                        recommendAdapter.setNewData(chineseRecommends);
                    }
                    break;
                default:
                    break;
            }
        } else {
            resultRecycleView.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
            searchRecommendLayout.setVisibility(View.GONE);
            historyAdapter.setNewData(currentHistory);
        }

    }

    /**
     * Deletes only the active type's entries from storage, then reloads so historyList keeps the
     * other type's entries, and redraws. Returns early when nothing is loaded.
     */
    private void clearCurrentHistory() {
        if (historyList.size() <= 0) {
            return;
        }
        // Same filter as getCurrentHistory, collected here so deleteAll gets exactly the rows
        // shown for this type.
        List<SearchHistoryEntity> list = new ArrayList<>();
        for (int a = 0; a < historyList.size(); a++) {
            if (searchType == historyList.get(a).type) {
                list.add(historyList.get(a));
            }
        }
        SearchHistoryDao.getInstance().deleteAll(list);
        // Cleared before reloading because loadHistory appends.
        historyList.clear();
        loadHistory();
        refreshView();
    }

    /**
     * Returns a new list filtered by searchType, in the order the DAO returned. Example: stored
     * types [1, 2, 1] with searchType 1 give entries 0 and 2, and positions in the history adapter
     * map onto this list.
     */
    private List<SearchHistoryEntity> getCurrentHistory() {
        List<SearchHistoryEntity> list = new ArrayList<>();
        for (int a = 0; a < historyList.size(); a++) {
            if (searchType == historyList.get(a).type) {
                list.add(historyList.get(a));
            }
        }
        return list;
    }

    /**
     * Any searchType other than 1 falls through to the Chinese list.
     */
    private List<String> getCurrentRecommends() {
        if (1 == searchType) {
            return englishRecommends;
        } else {
            return chineseRecommends;
        }
    }

    /**
     * 请求推荐
     *
     * @param filter
     */
    private void requestRecommend(String filter) {
        // Sent without a loading dialog; onSuccess rebuilds the matching result list for 621 or
        // 622 and redraws. A searchType other than 1 or 2 sends nothing.
        switch (searchType) {
            case 1://英文词
                execute(RequestFactory.create(622, filter), this);
                break;
            case 2://中文词
                execute(RequestFactory.create(621, filter), this);
                break;
        }
    }

    /**
     * 请求搜索结果
     *
     * @param filter
     */
    private void requestSearch(String filter) {
        // Stored before sending so queryText holds the last term looked up.
        queryText = filter;
        switch (searchType) {
            case 1://英文词
                // Lookups show a stoppable loading dialog, which is why the 623 and 624 branches
                // of onSuccess and onFailure call hideLoadingDialog.
                executeLoadingCanStop(RequestFactory.create(624, filter), DictionarySearchActivity.this);
                break;
            case 2://中文词
                executeLoadingCanStop(RequestFactory.create(623, filter), DictionarySearchActivity.this);
                break;
        }
    }

    /**
     * 刷新界面
     */
    private void refreshView() {
        // In search mode only the result list is visible. When the active list is empty the
        // adapter is cleared and shows emptyView, so stale rows from an earlier query do not
        // remain.
        if (isSearching) {//正在搜索状态，刷新搜索结果
            resultRecycleView.setVisibility(View.VISIBLE);
            historyLayout.setVisibility(View.GONE);
            searchRecommendLayout.setVisibility(View.GONE);
            switch (searchType) {
                case 1://英文搜索结果
                    // Example: typing an English word with no matches gives a 622 response with no
                    // words, englishResults ends empty, and the empty view appears.
                    if (englishResults.size() == 0) {
                        resultAdapter.clearData();
                        resultAdapter.setEmptyView(emptyView);
                    } else {
                        resultAdapter.setNewData(englishResults);
                    }
                    break;
                case 2://中文搜索结果
                    if (chineseResults.size() == 0) {
                        resultAdapter.clearData();
                        resultAdapter.setEmptyView(emptyView);
                    } else {
                        resultAdapter.setNewData(chineseResults);
                    }
                    break;
            }
        } else {//显示推荐或者历史
            showHistoryOrRecommend();
        }
    }

    /**
     * 添加历史并请求单词释义
     *
     * @param list
     * @param idx
     */
    private void saveHistoryAndSearch(List<SearchResultEntity> list, int idx) {
        // The bounds check covers both callers: an item click, and the keyboard search action with
        // index 0, which does nothing if no suggestions have arrived yet.
        if (list.size() > idx) {
            SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
            // The current time and type are stored with the title and content so history can be
            // filtered per type.
            searchHistoryEntity.add_time = System.currentTimeMillis();
            searchHistoryEntity.type = searchType;
            searchHistoryEntity.title = list.get(idx).title;
            searchHistoryEntity.content = list.get(idx).content;
            SearchHistoryDao.getInstance().saveOrUpdate(searchHistoryEntity);

            // Reloaded from storage after saving so historyList includes the new entry when the
            // screen returns to history mode.
            historyList.clear();
            loadHistory();
            // The lookup uses the chosen suggestion's title, not the typed text. Example: typing
            // "app" with suggestions [apple, apply] and pressing search saves and looks up
            // "apple".
            if (!TextUtils.isEmpty(list.get(idx).title)) {
                requestSearch(list.get(idx).title);
            }
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text and actions other than IME_ACTION_SEARCH do nothing. Returning true
                // for every action marks it handled, so the default editor action never runs.
                if (!TextUtils.isEmpty(v.getText().toString())) {
                    // Index 0 is the top suggestion from the latest suggestion response for the
                    // active type.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        switch (searchType) {
                            case 1://英文搜索，把排第一的结果添加到历史
                                saveHistoryAndSearch(englishResults, 0);
                                break;
                            case 2://中文搜索，把排第一的结果添加到历史
                                saveHistoryAndSearch(chineseResults, 0);
                                break;
                        }
                    }
                }
                return true;
            }
        });

        searchEdit.setTextChangedListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(int selectionStart) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text switches to search mode and requests suggestions; the visible
                // list changes only when the response arrives and onSuccess calls refreshView.
                if (editable.toString().length() > 0) {
                    isSearching = true;
                    String filter = searchEdit.getText().toString();
                    requestRecommend(filter);
                } else {
                    // Clearing the box returns to history or hot-word mode immediately, without a
                    // request.
                    isSearching = false;
                    refreshView();
                }
            }
        });
        searchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the field list that refreshView handed to resultAdapter for
                // this type.
                switch (searchType) {
                    case 1:
                        saveHistoryAndSearch(englishResults, position);
                        break;
                    case 2:
                        saveHistoryAndSearch(chineseResults, position);
                        break;
                }
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position beyond the current hot-word list. The click only fills
                // the box and puts the cursor at the end.
                if (getCurrentRecommends().size() > position) {
                    queryText = getCurrentRecommends().get(position);
                    searchEdit.setText(queryText);
                    searchEdit.setSelection(queryText.length());
                }
            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilds the same filtered list showHistoryOrRecommend gave the adapter so the
                // position lines up. The lookup runs directly, without saving to history again.
                List<SearchHistoryEntity> list = getCurrentHistory();
                if (list.size() > position) {
                    if (!TextUtils.isEmpty(list.get(position).title)) {
                        requestSearch(list.get(position).title);
                    }
                }
            }
        });
    }

    /**
     * Passes only the category; initComponentEvent falls back to English (1) when that extra is
     * absent.
     */
    public static void start(Context context, final int type) {
        final Intent intent = new Intent(context, DictionarySearchActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putInt("category", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 键盘隐藏
     */
    protected void hideKeyboard() {
        // peekDecorView returns null if the window has no decor view yet; in that case nothing is
        // hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The type is read first because the hot-word request and every switch depend on it; a missing
     * "category" extra means English (1). setListener runs after the adapters are created because it
     * registers handlers on all three adapters, which must already exist.
     */
    @Override
    public void initComponentEvent() {
        searchType = getIntent().getIntExtra("category", 1);
        // A missing or empty query extra leaves queryText as "" and the box untouched.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(QUERY_KEY_EXTRA))) {
            queryText = getIntent().getStringExtra(QUERY_KEY_EXTRA);
            searchEdit.setText(queryText);
        }
        searchEdit.requestFocus();
        historyAdapter = new SearchHistoryAdapter(R.layout.dictionary_history_item, null);
        historyRecycleView.setLayoutManager(new LinearLayoutManager(DictionarySearchActivity.this));
        historyRecycleView.setAdapter(historyAdapter);

        resultAdapter = new SearchResultAdapter(R.layout.dictionary_result_item, null);
        resultRecycleView.setLayoutManager(new LinearLayoutManager(DictionarySearchActivity.this));
        resultRecycleView.setAdapter(resultAdapter);

        // Inflated against the list's parent for layout params but not attached, because the
        // adapter places it.
        emptyView = getLayoutInflater().inflate(R.layout.search_empty_view, (ViewGroup) resultRecycleView.getParent(), false);

        recommendAdapter = new SearchRecommendAdapter(R.layout.dictionary_recommend_item, null);
        searchRecommendRecycleView.setLayoutManager(new LinearLayoutManager(DictionarySearchActivity.this));
        searchRecommendRecycleView.setAdapter(recommendAdapter);
        setListener();
        // The box was filled before setListener registered the text-change listener, so that
        // listener did not fire; the suggestion request is sent here instead, already in search
        // mode.
        if (!TextUtils.isEmpty(queryText)) {
            isSearching = true;
            requestRecommend(queryText);
        }
    }

    @Override
    public void initComponentValue() {
        // History is loaded before the hot-word request so that when the 630 or 631 response calls
        // refreshView, the history check sees stored entries.
        loadHistory();
        // Only one hot-word request is made per screen, for the type fixed at launch.
        switch (searchType) {
            case 1://英文热词
                execute(RequestFactory.create(631), this);
                break;
            case 2://中文热词
                execute(RequestFactory.create(630), this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind comes before initComponentEvent, which uses the bound views.
        // initComponentEvent comes before initComponentValue, because the response to its request
        // calls refreshView and needs the adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_search);
        ButterKnife.bind(this);
        AnalyticsEvents.logDictionarySearchPageView();//统计
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An unknown searchType logs an empty type label. The null check skips logging of the
        // final box text when the view was never bound.
        String type = "";
        switch (searchType) {
            case 1:
                type = "英文";
                break;
            case 2:
                type = "中文";
                break;
        }
        if(searchEdit!=null &&searchEdit.getText()!=null){
            AnalyticsEvents.logDictionarySearchPage(type, searchEdit.getText().toString());
        }
    }

    @Override
    public void onFailure(Request2 request2, String message) {
        // Only the lookup codes 623 and 624 were sent with the loading dialog, so only they
        // dismiss it; suggestion and hot-word failures just show the message.
        switch (request2.getRequestType()) {
            case 623:
                toast(message);
                hideLoadingDialog();
                break;
            case 624:
                toast(message);
                hideLoadingDialog();
                break;
            default:
                toast(message);
                break;
        }
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        // When getR is false, the message is shown and the dialog dismissed for every request
        // type, including ones that never opened it.
        if (result.getR()) {
            switch (request2.getRequestType()) {
                case 621://中文推荐
                    SearchResultChineseEntity chineseRecommendResult = (SearchResultChineseEntity) result.getT();
                    // A null payload returns before clearing, so the previous suggestions stay and
                    // the view is not redrawn.
                    if (chineseRecommendResult == null) {
                        return;
                    }
                    // Cleared first so each response replaces the list rather than adding to it.
                    chineseResults.clear();
                    // Rows are added as characters, then words, then idioms. Each row's content is
                    // pinyin and meaning joined by one space; character rows get no image.
                    if (chineseRecommendResult.getChars() != null && chineseRecommendResult.getChars().size() > 0) {
                        for (int a = 0; a < chineseRecommendResult.getChars().size(); a++) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.type = 2;
                            resultEntity.title = chineseRecommendResult.getChars().get(a).getCharacter();
                            resultEntity.content = chineseRecommendResult.getChars().get(a).getPinyin() + " " + chineseRecommendResult.getChars().get(a).getMeaning();
                            chineseResults.add(resultEntity);
                        }
                    }
                    if (chineseRecommendResult.getWord() != null && chineseRecommendResult.getWord().size() > 0) {
                        for (int a = 0; a < chineseRecommendResult.getWord().size(); a++) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.type = 2;
                            resultEntity.title = chineseRecommendResult.getWord().get(a).getCharacter();
                            resultEntity.content = chineseRecommendResult.getWord().get(a).getPinyin() + " " + chineseRecommendResult.getWord().get(a).getMeaning();
                            resultEntity.image = chineseRecommendResult.getWord().get(a).getImage();
                            chineseResults.add(resultEntity);
                        }
                    }
                    if (chineseRecommendResult.getIdiom() != null && chineseRecommendResult.getIdiom().size() > 0) {
                        for (int a = 0; a < chineseRecommendResult.getIdiom().size(); a++) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.type = 2;
                            resultEntity.title = chineseRecommendResult.getIdiom().get(a).getCharacter();
                            resultEntity.content = chineseRecommendResult.getIdiom().get(a).getPinyin() + " " + chineseRecommendResult.getIdiom().get(a).getMeaning();
                            resultEntity.image = chineseRecommendResult.getIdiom().get(a).getImage();
                            chineseResults.add(resultEntity);
                        }
                    }
                    refreshView();
                    break;
                case 622://英文推荐
                    SearchResultEnglishEntity englishRecommendResult = (SearchResultEnglishEntity) result.getT();
                    if (englishRecommendResult == null) {
                        return;
                    }
                    // Suggested words come first, then related words, both built the same way.
                    englishResults.clear();
                    if (englishRecommendResult.getSuggest_words() != null && englishRecommendResult.getSuggest_words().size() > 0) {
                        for (int a = 0; a < englishRecommendResult.getSuggest_words().size(); a++) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.type = 1;
                            resultEntity.title = englishRecommendResult.getSuggest_words().get(a).getWord();
                            String pos = "";
                            String meaning = "";
                            // Only the first meaning group is used: its part of speech and its
                            // first meaning. With no groups, both stay "" and content is empty.
                            if (englishRecommendResult.getSuggest_words().get(a).getMeanings() != null && englishRecommendResult.getSuggest_words().get(a).getMeanings().size() > 0) {
                                pos = englishRecommendResult.getSuggest_words().get(a).getMeanings().get(0).getPos();
                                if (englishRecommendResult.getSuggest_words().get(a).getMeanings().get(0).getMeaning() != null && englishRecommendResult.getSuggest_words().get(a).getMeanings().get(0).getMeaning().size() > 0) {
                                    meaning = englishRecommendResult.getSuggest_words().get(a).getMeanings().get(0).getMeaning().get(0);
                                }
                            }

                            // Joined with no separator; for example, pos "n." and meaning "fruit"
                            // give "n.fruit".
                            resultEntity.content = pos + meaning;
                            resultEntity.image = englishRecommendResult.getSuggest_words().get(a).getImage();
                            englishResults.add(resultEntity);
                        }
                    }
                    if (englishRecommendResult.getRelate_word_infos() != null && englishRecommendResult.getRelate_word_infos().size() > 0) {
                        for (int a = 0; a < englishRecommendResult.getRelate_word_infos().size(); a++) {
                            SearchResultEntity resultEntity = new SearchResultEntity();
                            resultEntity.type = 1;
                            resultEntity.title = englishRecommendResult.getRelate_word_infos().get(a).getWord();
                            String pos = "";
                            String meaning = "";
                            if (englishRecommendResult.getRelate_word_infos().get(a).getMeanings() != null && englishRecommendResult.getRelate_word_infos().get(a).getMeanings().size() > 0) {
                                pos = englishRecommendResult.getRelate_word_infos().get(a).getMeanings().get(0).getPos();
                                if (englishRecommendResult.getRelate_word_infos().get(a).getMeanings().get(0).getMeaning() != null && englishRecommendResult.getRelate_word_infos().get(a).getMeanings().get(0).getMeaning().size() > 0) {
                                    meaning = englishRecommendResult.getRelate_word_infos().get(a).getMeanings().get(0).getMeaning().get(0);
                                }
                            }

                            resultEntity.content = pos + meaning;
                            resultEntity.image = englishRecommendResult.getRelate_word_infos().get(a).getImage();
                            englishResults.add(resultEntity);
                        }
                    }
                    refreshView();
                    break;
                case 623://中文搜索
                    // The dialog is dismissed before the payload is checked. A result screen opens
                    // only when word_info holds a non-empty character; otherwise a no-data toast
                    // appears.
                    hideLoadingDialog();
                    WordInfoChineseEntity wordInfoChineseEntity = (WordInfoChineseEntity) result.getT();
                    // The same check applies in the English branch below, which tests
                    // word_info.word instead.
                    if (wordInfoChineseEntity != null && wordInfoChineseEntity.word_info != null && !TextUtils.isEmpty(wordInfoChineseEntity.word_info.character)) {
                        DictionarySearchChineseResultActivity.start(DictionarySearchActivity.this, wordInfoChineseEntity);
                    } else {
                        toast("暂无数据");
                    }
                    break;
                case 624://英文搜索
                    hideLoadingDialog();
                    WordInfoEnglishEntity wordInfoEnglishEntity = (WordInfoEnglishEntity) result.getT();
                    if (wordInfoEnglishEntity != null && wordInfoEnglishEntity.word_info != null && !TextUtils.isEmpty(wordInfoEnglishEntity.word_info.word)) {
                        DictionarySearchEnglishResultActivity.start(DictionarySearchActivity.this, wordInfoEnglishEntity);
                    } else {
                        toast("暂无数据");
                    }
                    break;
                case 630://中文热词
                    SearchRecommendEntity chineseHotResult = (SearchRecommendEntity) result.getT();
                    if (chineseHotResult == null) {
                        return;
                    }
                    // The hot-word list is replaced, then redrawn. In search mode refreshView does
                    // not show hot words, so they appear once the box is cleared.
                    chineseRecommends.clear();
                    chineseRecommends.addAll(chineseHotResult.getSuggest_words());
                    refreshView();
                    break;
                case 631://英文热词
                    SearchRecommendEntity englishHotResult = (SearchRecommendEntity) result.getT();
                    if (englishHotResult == null) {
                        return;
                    }
                    // English hot words are handled the same way as the Chinese branch above.
                    englishRecommends.clear();
                    englishRecommends.addAll(englishHotResult.getSuggest_words());
                    refreshView();
                    break;
                default:
                    break;
            }
        } else {
            // Covers every request type whose result reports failure.
            toast(result.getMsg());
            hideLoadingDialog();
        }
    }

    @OnClick({R.id.clear_history, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history:
                // History is deleted only after the dialog's confirm callback, and then only for
                // the active type.
                ClearHistoryDialog.newInstance(new ClearHistoryDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        clearCurrentHistory();
                    }
                }).showDialog(DictionarySearchActivity.this);
                break;
            case R.id.tv_exit:
                // The keyboard is hidden before finish() while the window is still present.
                hideKeyboard();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @param edittext EditText
     *                 显示键盘
     */
    public void showInput(EditText edittext) {
        // Focus is taken first so SHOW_IMPLICIT has a focused field to open the keyboard for.
        edittext.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Also passes a query; a non-empty one makes initComponentEvent fill the box and request
     * suggestions right away.
     */
    public static void start(Context context, final int type, final String query) {
        final Intent intent = new Intent(context, DictionarySearchActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putInt("category", type);
        bundle.putString(QUERY_KEY_EXTRA, query);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
