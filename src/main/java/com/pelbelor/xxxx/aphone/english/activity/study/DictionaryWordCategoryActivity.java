/*
 * Lists English dictionary category tags in a ListView and, for the checked tag, that tag's words
 * in a two-column grid that loads PAGE_SIZE words at a time. On start it requests the tag list
 * (type 626). When the list arrives, updateSelection checks the tag whose id equals the optional
 * categoryId extra, or the first tag, and reloadWords fetches that tag's word pages (type 627)
 * through the adapter's load-more callback. All responses come back through onSuccess or
 * onFailure, which switch on request type. Tapping a word requests its details (type 624) and
 * opens the search result screen with them.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.EnglishCategoryEntity;
import com.pelbelor.xxxx.aphone.common.entity.EnglishCategoryWordsEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.english.adapter.DictionaryCategoryListAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.DictionaryCategoryUnderWordAdapter;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * @Description: 英语字典分类页
 */
public class DictionaryWordCategoryActivity extends BaseActivity implements RequestCallback, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Number of words asked for per page; paging stops when the loaded count reaches the server's
     * tag_details_num, not when a page comes back short.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Intent extra key for the category id to preselect; initComponentValue reads it back.
     */
    private static final String KEY_CATEGORY_ID = "CATEGORY_ID_KEY";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_category)
    ListView lvCategory;
    @BindView(R.id.rv_category_words)
    RecyclerView rvCategoryWords;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;

    /**
     * Tag whose words are shown; onLoadMoreRequested reads its en_tag, so it must be set before
     * any page request.
     */
    private EnglishCategoryEntity.TagsBean selectedTag;
    private DictionaryCategoryListAdapter categoryListAdapter;
    private DictionaryCategoryUnderWordAdapter categoryWordAdapter;
    /**
     * Next page to request for selectedTag. It advances only after a successful page response and
     * resets to 0 in reloadWords, so a failed page is requested again with the same index.
     */
    private int pageIndex = 0;
    /**
     * Optional tag id from the start intent; it stays null without the extra, which leaves the
     * first tag selected.
     */
    private String categoryId;
    /**
     * Cleared and refilled in place rather than replaced, since categoryListAdapter was built over
     * this list.
     */
    private List<EnglishCategoryEntity.TagsBean> tags;
    /**
     * Word rows of the current tag; item clicks read the word from it by position.
     */
    private List<EnglishCategoryWordsEntity.TagDetailsBean> tagDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_word_category);
        // Binding must come before initComponentValue, which uses lvCategory and rvCategoryWords.
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // The success flag is read through ReaderResult, so the cast assumes every result here is
        // one.
        if (((ReaderResult) result).getR()) {
            switch (request.getType()) {
                case 626:
                    EnglishCategoryEntity data = (EnglishCategoryEntity) result.getT();
                    if (data != null && data.tags != null) {
                        tags.clear();
                        tags.addAll(data.tags);
                        // Selection and the first word page start only once tags exist.
                        updateSelection();
                    }
                    break;
                case 624:
                    WordInfoEnglishEntity wordInfoEnglishEntity = (WordInfoEnglishEntity) result.getT();
                    if (wordInfoEnglishEntity != null && wordInfoEnglishEntity.word_info != null) {
                        DictionarySearchEnglishResultActivity.start(this, wordInfoEnglishEntity);
                    }
                    break;
                case 627:
                    EnglishCategoryWordsEntity wordsEntity = (EnglishCategoryWordsEntity) result.getT();
                    if (wordsEntity != null && wordsEntity.tag_details != null) {
                        categoryWordAdapter.addData(wordsEntity.tag_details);
                        // Compares the loaded count with the server total. For example, with
                        // tag_details_num 45, pages of 20 give 20 and then 40, which allow more
                        // loading, and then 45, which calls loadMoreEnd.
                        if (categoryWordAdapter.getData().size() < wordsEntity.tag_details_num) {
                            categoryWordAdapter.loadMoreComplete();
                        } else {
                            categoryWordAdapter.loadMoreEnd();
                        }
                    } else {
                        // A response without tag_details ends paging for this tag.
                        categoryWordAdapter.loadMoreEnd();
                    }

                    // The full-screen loading state shown by reloadWords is hidden only after the
                    // first page.
                    if (pageIndex == 0) {
                        mRlLoadingView.hideAll();
                    }
                    pageIndex++;
                    break;
                default:
                    break;
            }
        } else {
            // Rejected replies: the tag list shows the message, and a word page marks load-more
            // failed and, on the first page, shows the failure view instead of the grid.
            switch (request.getType()) {
                case 626:
                    toast(result.getMsg());
                    hideLoadingDialog();
                    break;
                case 627:
                    categoryWordAdapter.loadMoreFail();
                    if (pageIndex == 0) {
                        mRlLoadingView.showLoadFailed();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String message) {
        // Network-level failure: every request type gets the toast, and only word paging changes
        // the views.
        hideLoadingDialog();
        toast(message);
        switch (request.getType()) {
            case 627:
                if (pageIndex == 0) {
                    mRlLoadingView.showLoadFailed();
                }
                categoryWordAdapter.loadMoreFail();
                break;
            default:
                break;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DictionaryWordCategoryActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
        // outside an activity; here the flag is added for any context that is not a BaseActivity.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start(Context), but it passes the tag id to preselect.
     */
    public static void start(Context context, String categoryId) {
        Intent intent = new Intent(context, DictionaryWordCategoryActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    public void initComponentValue() {
        if (getIntent() != null && getIntent().hasExtra(KEY_CATEGORY_ID)) {
            categoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        }
        tags = new ArrayList<>();
        categoryListAdapter = new DictionaryCategoryListAdapter(tags, DictionaryWordCategoryActivity.this);
        lvCategory.setAdapter(categoryListAdapter);

        tagDetails = new ArrayList<>();
        categoryWordAdapter = new DictionaryCategoryUnderWordAdapter(R.layout.dictionary_word_category_word_item, tagDetails);
        // Two words per grid row.
        rvCategoryWords.setLayoutManager(new GridLayoutManager(this, 2));
        rvCategoryWords.setAdapter(categoryWordAdapter);
        // The adapter calls onLoadMoreRequested when the grid scrolls near its end.
        categoryWordAdapter.setOnLoadMoreListener(this, rvCategoryWords);

        categoryWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Requests details for the word taken from tagDetails at the tapped position; the
                // 624 response opens the result screen.
                executeLoadingCanStop(RequestFactory.create(624, tagDetails.get(position).word), DictionaryWordCategoryActivity.this);
            }
        });
    }

    @Override
    public void initComponentEvent() {
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Refreshes the rows, then reads the ListView's checked position rather than the
                // tapped index i; INVALID_POSITION means nothing is checked, so nothing reloads.
                categoryListAdapter.notifyDataSetChanged();
                int checkedItemPosition = lvCategory.getCheckedItemPosition();
                if (checkedItemPosition != ListView.INVALID_POSITION) {
                    selectedTag = tags.get(checkedItemPosition);
                    reloadWords();
                    // Logs the click with the tag's id and cn_tag after its words start loading.
                    AnalyticsEvents.logDictionaryCategoryClick("英文", selectedTag.id, selectedTag.cn_tag, "分类页");
                }
            }
        });
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
            }
        });

        // The tag list request starts the whole flow; its success leads to updateSelection.
        showLoadingDialog();
        execute(RequestFactory.create(626), this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page pageIndex of PAGE_SIZE words for selectedTag's en_tag; reloadWords also
        // calls this directly for page 0.
        execute(RequestFactory.create(627, selectedTag.en_tag, pageIndex, PAGE_SIZE), DictionaryWordCategoryActivity.this);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    // 选中与传入分类 id 相同的分类（默认第一个），并加载其单词
    private void updateSelection() {
        if (tags != null && tags.size() > 0) {
            int selectedPosition = 0;
            // Scans every tag, so if several share categoryId the last match wins. With ids [a, b,
            // c] and categoryId b the position is 1; with no match or an empty categoryId it stays
            // 0.
            for (int i = 0; i < tags.size(); i++) {
                EnglishCategoryEntity.TagsBean tagsBean = tags.get(i);
                if (!TextUtils.isEmpty(categoryId) && tagsBean != null && !TextUtils.isEmpty(tagsBean.id) && categoryId.equals(tagsBean.id)) {
                    selectedPosition = i;
                }
            }

            lvCategory.setItemChecked(selectedPosition, true);
            categoryListAdapter.notifyDataSetChanged();
            selectedTag = tags.get(selectedPosition);
            reloadWords();
        }
    }

    private void reloadWords() {
        // Shows the full-screen loading state and empties the grid before asking for page 0, so
        // the previous tag's words never mix with the new tag's.
        mRlLoadingView.showLoading();
        tagDetails.clear();
        categoryWordAdapter.setNewData(tagDetails);
        pageIndex = 0;
        onLoadMoreRequested();
    }
}
