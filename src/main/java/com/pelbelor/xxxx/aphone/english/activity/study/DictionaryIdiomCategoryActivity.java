/*
 * Shows idiom categories and the idioms in the selected category. Request 632 loads the big
 * categories into the left list. One of them is chosen, either by the id passed in the intent or
 * the first entry, and its sub-tags become chips in the flow layout after an "all" chip. Idioms
 * are paged in by request 643 into a two-column grid, and tapping an idiom sends request 623,
 * whose result opens the search result screen. The shared fields selectedBigCategory,
 * selectedSmallCategory and pageIndex describe the current filter and page, and a chip's checked
 * state lives in its view tag (1 checked, 0 not).
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ChineseCategoryEntity;
import com.pelbelor.xxxx.aphone.common.entity.ChineseCategoryUnderWordEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.english.adapter.DictionarIdiomBigCategoryAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.DictionaryCategoryUnderIdiomAdapter;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.ExpandFlowLayout;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import com.pelbelor.xxxx.aphone.util.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestTask;
import zhl.common.utils.DisplayUtil;

/**
 * 成语字典分类搜索
 */
public class DictionaryIdiomCategoryActivity extends BaseActivity implements RequestListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Intent extra key holding the big-category id that selectBigCategory matches against each
     * TagsBean.id.
     */
    public static final String BIG_CATEGORY_ID = "BIG_CATEGORY_ID";
    /**
     * Page size sent with each 643 request; the end of paging is decided by the server's total
     * count, not by a short page.
     */
    public static final int PAGE_SIZE = 80;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Besides holding the chips, its isExpand, shownChildCount, lineCount and *InLastLine fields
     * are set or read by onBigCategorySelected, onViewClicked and refresh.
     */
    @BindView(R.id.fl)
    ExpandFlowLayout flowLayout;
    /**
     * Clicking this sets flowLayout.isExpand to true; refresh decides when it is visible.
     */
    @BindView(R.id.tv_zhan)
    TextView tvZhankai;
    /**
     * Clicking this sets flowLayout.isExpand to false; refresh decides when it is visible.
     */
    @BindView(R.id.tv_shou)
    TextView tvShouqi;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.lv_category)
    ListView lvCategory;
    @BindView(R.id.rv_category_words)
    RecyclerView rvCategoryWords;

    /**
     * Null until the first selection; its tag is the first argument of every 643 request, so
     * onLoadMoreRequested needs it set.
     */
    private ChineseCategoryEntity.TagsBean selectedBigCategory;
    /**
     * Sub-tags of the selected big category; refresh calls size() on it, so it must be non-null
     * whenever refresh runs.
     */
    private List<ChineseCategoryEntity.TagsBean.SubTagsBean> selectedSubTags;
    /**
     * Stays null when the activity is started without the extra, in which case position 0 is
     * selected.
     */
    private String bigCategoryId;
    /**
     * Either a sub-tag text or the "all" string resource; the value is sent as-is as the second
     * 643 argument.
     */
    private String selectedSmallCategory;
    private List<ChineseCategoryEntity.TagsBean> bigCategories;
    private DictionarIdiomBigCategoryAdapter bigCategoryAdapter;
    private List<ChineseCategoryUnderWordEntity.TagDetailsBean> categoryWords;
    private DictionaryCategoryUnderIdiomAdapter categoryWordAdapter;
    /**
     * Zero-based page number for the next 643 request; it only advances on a successful 643
     * response and is reset to 0 whenever the filter changes, and 0 also marks the first page for
     * the full-area loading and failure views.
     */
    private int pageIndex = 0;

    /**
     * Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, hence the
     * flag when the context isn't a BaseActivity; with no id extra the first big category is
     * selected.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, DictionaryIdiomCategoryActivity.class);
        if(!(context instanceof BaseActivity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start(Context) but preselects the big category whose id equals bigCategoryId.
     */
    public static void start(Context context, String bigCategoryId){
        Intent intent = new Intent(context, DictionaryIdiomCategoryActivity.class);
        if(!(context instanceof BaseActivity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(BIG_CATEGORY_ID, bigCategoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_idiom_category);
        // Views must be bound before initComponentValue, which sets adapters on them;
        // initComponentEvent then fires the first request.
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    public void initComponentValue() {
        // Reads the optional preselected category id.
        if(getIntent() != null && getIntent().hasExtra(BIG_CATEGORY_ID)){
            bigCategoryId = getIntent().getStringExtra(BIG_CATEGORY_ID);
        }
        selectedSmallCategory = getString(R.string.idiom_small_category_all);
        bigCategories = new ArrayList<>();
        bigCategoryAdapter = new DictionarIdiomBigCategoryAdapter(bigCategories, this);
        lvCategory.setAdapter(bigCategoryAdapter);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The pos argument is discarded and replaced by the list's checked position, which
                // is -1 when nothing is checked, and then nothing happens.
                bigCategoryAdapter.notifyDataSetChanged();
                pos=lvCategory.getCheckedItemPosition();
                if(pos == -1) return;
                // Tapping the already selected category does not reload the idioms, but the click
                // is still logged below.
                if(selectedBigCategory == null || !selectedBigCategory.id.equals(bigCategories.get(pos).id)){
                    selectedBigCategory = bigCategories.get(pos);
                    onBigCategorySelected();
                }
                //点击大分类统计
                StatisticsUtil.logDictionaryCategoryClick("中文",selectedBigCategory.id,selectedBigCategory.tag,"分类页");
            }
        });

        categoryWords = new ArrayList<>();
        categoryWordAdapter = new DictionaryCategoryUnderIdiomAdapter(R.layout.dictionary_idiom_category_idiom_item, categoryWords);
        // Two columns of idioms per row.
        rvCategoryWords.setLayoutManager(new GridLayoutManager(this,2));
        rvCategoryWords.setAdapter(categoryWordAdapter);
        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end, which
        // requests the page held in pageIndex.
        categoryWordAdapter.setOnLoadMoreListener(this, rvCategoryWords);
        categoryWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped idiom's details with request 623; the result is handled in
                // onSuccess, which opens the result screen.
                executeLoadingCanStop(RequestFactory.create(623, categoryWords.get(position).idiom), DictionaryIdiomCategoryActivity.this);
            }
        });
    }

    @Override
    public void initComponentEvent() {
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {

            }
        });
        showLoadingDialog();
        // The loading dialog shown here is hidden in onSuccess or onFailure.
        execute(RequestFactory.create(632), this);
    }

    @Override
    public void onSuccess(RequestTask request, AbsResult result) {
        hideLoadingDialog();
        // getR() on the cast ReaderResult decides whether the response counts as a success; the
        // request type then picks the handler.
        ReaderResult r = (ReaderResult) result;
        if (r.getR()) {
            switch (request.getRequestType()) {
                case 632:
                    ChineseCategoryEntity entity = (ChineseCategoryEntity) result.getT();
                    if (entity != null){
                        if(entity.tags != null){
                            // Replaces the list contents, then selectBigCategory chains into
                            // loading chips and the first idiom page; if tags is null nothing is
                            // selected and no idioms load.
                            bigCategories.clear();
                            bigCategories.addAll(entity.tags);
                            selectBigCategory();
                        }
                    }
                    break;
                case 643:
                    ChineseCategoryUnderWordEntity entity1 = (ChineseCategoryUnderWordEntity) result.getT();
                    if (entity1 != null && entity1.tag_details != null){
                        categoryWordAdapter.addData(entity1.tag_details);
                        // Example: tag_details_num 200 with pages of 80 gives 80 and 160
                        // (loadMoreComplete, more allowed), then 200, which reaches the total and
                        // calls loadMoreEnd.
                        if(categoryWordAdapter.getData().size() >= entity1.tag_details_num){
                            categoryWordAdapter.loadMoreEnd();
                        }else {
                            categoryWordAdapter.loadMoreComplete();
                        }
                    }else {
                        categoryWordAdapter.loadMoreEnd();
                    }
                    // Only the first page swaps out the full-area loading view; later pages use
                    // the adapter's load-more footer.
                    if(pageIndex == 0){
                        mRlLoadingView.hideAll();
                    }
                    // Advances even when the page came back empty, so the next request asks for
                    // the following page.
                    pageIndex ++;
                    break;
                case 623:
                    WordInfoChineseEntity entity2 = (WordInfoChineseEntity) result.getT();
                    // A null entity opens nothing.
                    if(entity2 == null) return;
                    DictionarySearchChineseResultActivity.start(this, entity2);
                    break;
                default:
                    break;
            }
        } else {
            // Server-side failure: 632 shows the message, 643 marks the load-more as failed and,
            // on the first page, shows the failed view.
            switch (request.getRequestType()){
                case 632:
                    toast(result.getMsg());
                    hideLoadingDialog();
                    break;
                case 643:
                    categoryWordAdapter.loadMoreFail();
                    if(pageIndex == 0)
                        mRlLoadingView.showLoadFailed();
                    break;
            }
        }
    }

    @Override
    public void onFailure(RequestTask request, String message) {
        // Transport-level failure; every request type gets a toast, and only 643 also updates the
        // list views.
        hideLoadingDialog();
        toast(message);
        switch (request.getRequestType()){
            case 643:
                if(pageIndex == 0)
                mRlLoadingView.showLoadFailed();
                categoryWordAdapter.loadMoreFail();
                break;
        }
    }

    /**
     * Rebuilds the chip row: an "all" chip first, then one chip per sub-tag, all sharing one
     * 31dp-high layout-params object with 12dp left and bottom margins. "All" is then marked
     * checked, and refresh is scheduled to place the expand and collapse buttons once the new
     * chips are laid out.
     */
    private void fillSubCategories(List<ChineseCategoryEntity.TagsBean.SubTagsBean> subTags){
        flowLayout.removeAllViews();
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(this, 31.0f));
        marginLayoutParams.leftMargin = DisplayUtil.dp2px(this, 12.0f);
        marginLayoutParams.bottomMargin = DisplayUtil.dp2px(this, 12.0f);

        TextView tvAll = (TextView) getLayoutInflater().inflate(R.layout.idiom_small_category_all, null);
        tvAll.setLayoutParams(marginLayoutParams);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the chip that is already checked does nothing; otherwise it becomes the
                // filter, paging restarts at 0 and the first page is requested.
                if(!isSmallCategoryChecked(getString(R.string.idiom_small_category_all))){
                    checkSmallCategory(getString(R.string.idiom_small_category_all));
                    selectedSmallCategory = getString(R.string.idiom_small_category_all);
                    mRlLoadingView.showLoading();
                    categoryWords.clear();
                    pageIndex = 0;
                    categoryWordAdapter.notifyDataSetChanged();
                    onLoadMoreRequested();
                }
            }
        });
        flowLayout.addView(tvAll);
        for(final ChineseCategoryEntity.TagsBean.SubTagsBean subTagsBean: subTags){
            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.idiom_small_category_item, null);
            tv.setLayoutParams(marginLayoutParams);
            tv.setText(subTagsBean.sub_tag);
            // Final copy so the click listener can capture this chip's sub-tag.
            final String subTag = subTagsBean.sub_tag;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isSmallCategoryChecked(subTag)){
                        checkSmallCategory(subTag);
                        selectedSmallCategory = subTag;
                        mRlLoadingView.showLoading();
                        categoryWords.clear();
                        pageIndex = 0;
                        categoryWordAdapter.notifyDataSetChanged();
                        onLoadMoreRequested();
                    }
                }
            });
            flowLayout.addView(tv);
        }
        checkSmallCategory(getString(R.string.idiom_small_category_all));
        refresh();
    }

    /**
     * Marks every chip whose text exactly equals targetStr as checked (tag 1, checked background
     * and colour) and every other chip as unchecked (tag 0). If two chips share the same text,
     * both get checked.
     */
    private void checkSmallCategory(String targetStr){
        int count =  flowLayout.getChildCount();
        if(count > 0){
            for (int i = 0; i < count; i++) {
                TextView smallCategory = (TextView) flowLayout.getChildAt(i);
                // Skips children with no view or no text, leaving their tag and style as they
                // were.
                if(smallCategory == null || smallCategory.getText() == null) continue;
                if(targetStr.equals(smallCategory.getText().toString())){
                    smallCategory.setTag(1);
                    smallCategory.setBackgroundResource(R.drawable.idiom_small_category_check_bg);
                    smallCategory.setTextColor(ContextCompat.getColor(DictionaryIdiomCategoryActivity.this, R.color.color_5EA900));
                }else {
                    smallCategory.setTag(0);
                    smallCategory.setBackgroundResource(R.drawable.idiom_small_category_uncheck_bg);
                    smallCategory.setTextColor(ContextCompat.getColor(DictionaryIdiomCategoryActivity.this, R.color.chinese_class_learn_gray_color));
                }
            }
        }
    }

    /**
     * Re-applies chip styles from the stored view tags alone; a missing tag counts as unchecked.
     */
    private void updateCategoryStyles(){
        int count =  flowLayout.getChildCount();
        if(count > 0){
            for (int i = 0; i < count; i++) {
                TextView smallCategory = (TextView) flowLayout.getChildAt(i);
                Integer isChecked = (Integer) smallCategory.getTag();
                if(isChecked == null || isChecked.equals(0)){
                    smallCategory.setBackgroundResource(R.drawable.idiom_small_category_uncheck_bg);
                    smallCategory.setTextColor(ContextCompat.getColor(this, R.color.chinese_class_learn_gray_color));
                }else {
                    smallCategory.setBackgroundResource(R.drawable.idiom_small_category_check_bg);
                    smallCategory.setTextColor(ContextCompat.getColor(this, R.color.color_5EA900));
                }
            }
        }
    }

    /**
     * Selects the big category whose id equals bigCategoryId, defaulting to position 0. If several
     * ids match, the last one wins. Example: ids [a, b, c] with bigCategoryId "b" gives position
     * 1, and "z" or a null id gives 0. An empty list selects nothing.
     */
    private void selectBigCategory() {
        int selectedPos = 0;
        if(bigCategories != null && bigCategories.size() > 0){
            for (int i = 0; i < bigCategories.size(); i++) {
                ChineseCategoryEntity.TagsBean tagsBean = bigCategories.get(i);
                if(!TextUtils.isEmpty(bigCategoryId)){
                    if(!TextUtils.isEmpty(tagsBean.id) && tagsBean.id.equals(bigCategoryId)){
                        selectedPos = i;
                    }
                }
            }
            // Checking the row keeps the list highlight and getCheckedItemPosition in step with
            // selectedBigCategory, which the item-click handler compares against.
            lvCategory.setItemChecked(selectedPos, true);
            bigCategoryAdapter.notifyDataSetChanged();
            selectedBigCategory = bigCategories.get(selectedPos);
            onBigCategorySelected();
        }
    }

    /**
     * True only when a chip with tag 1 has a trimmed text equal to subTag. Unlike
     * checkSmallCategory, this method trims the chip text.
     */
    private boolean isSmallCategoryChecked(String subTag){
        int count =  flowLayout.getChildCount();
        if(count > 0){
            for (int i = 0; i < count; i++) {
                TextView smallCategory = (TextView) flowLayout.getChildAt(i);
                Integer isChecked = (Integer) smallCategory.getTag();
                if(isChecked == null) continue;
                if(isChecked.equals(1) && smallCategory.getText().toString().trim().equals(subTag)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resets the filter to "all" and the chip row to collapsed. It shows chips when there are
     * sub-tags and otherwise hides the row and both buttons. It then clears the grid and requests
     * page 0.
     */
    private void onBigCategorySelected() {
        if(selectedBigCategory == null) return;
        // Set before fillSubCategories so the new chips are measured in the collapsed state.
        flowLayout.isExpand = false;
        selectedSubTags = selectedBigCategory.sub_tags;
        selectedSmallCategory = getString(R.string.idiom_small_category_all);
        if(selectedSubTags != null && selectedSubTags.size() > 0){
            flowLayout.setVisibility(View.VISIBLE);
            fillSubCategories(selectedSubTags);
        }else {
            flowLayout.setVisibility(View.GONE);
            tvZhankai.setVisibility(View.GONE);
            tvShouqi.setVisibility(View.GONE);
        }
        mRlLoadingView.showLoading();
        categoryWords.clear();
        pageIndex = 0;
        // Clears the grid at once, so old idioms don't stay visible while the first page loads.
        categoryWordAdapter.notifyDataSetChanged();
        onLoadMoreRequested();
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the current big-category tag, small category, page number and page size;
        // selectedBigCategory must already be set.
        execute(RequestFactory.create(643, selectedBigCategory.tag, selectedSmallCategory, pageIndex, PAGE_SIZE), DictionaryIdiomCategoryActivity.this);
    }

    @OnClick({R.id.tv_back, R.id.tv_shou, R.id.tv_zhan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_zhan:
                // Both buttons are hidden until refresh has re-measured the row in the new mode
                // and decides which one to show.
                tvZhankai.setVisibility(View.GONE);
                tvShouqi.setVisibility(View.GONE);
                flowLayout.isExpand = true;
                flowLayout.requestLayout();
                refresh();
                break;
            case R.id.tv_shou:
                tvZhankai.setVisibility(View.GONE);
                tvShouqi.setVisibility(View.GONE);
                flowLayout.isExpand = false;
                flowLayout.requestLayout();
                refresh();
                break;
        }
    }

    /** 布局完成后根据显示的标签数和行数决定展开/收起按钮的显示与位置 */
    private void refresh(){
        // One-shot listener, removed on its first call, so the row's counts are read only after
        // the next layout pass has set them.
        flowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fewer chips shown than exist (sub-tags plus "all") means some are hidden, so the
                // expand button appears. Example: 10 sub-tags make 11 chips, and with 7 shown, 7 <
                // 11 shows it.
                if (flowLayout.shownChildCount < (selectedSubTags.size() + 1)) {
                    tvZhankai.setVisibility(View.VISIBLE);
                    tvShouqi.setVisibility(View.GONE);
                    if (flowLayout.expandButtonInLastLine) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvZhankai.getLayoutParams();
                        // A negative top margin of the button's height plus 12dp pulls it up to
                        // sit on the row's last line instead of below it. Example: a height of
                        // 90px and 12dp equal to 36px give a margin of -126px.
                        layoutParams.topMargin = -(layoutParams.height + DisplayUtil.dp2px(DictionaryIdiomCategoryActivity.this, 12.0f));
                        tvZhankai.setLayoutParams(layoutParams);

                    } else {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvZhankai.getLayoutParams();
                        layoutParams.topMargin = 0;
                        tvZhankai.setLayoutParams(layoutParams);
                    }
                } else {
                    // Every chip is shown; beyond two lines the collapse button appears, and at
                    // two lines or fewer neither button is needed.
                    if (flowLayout.lineCount > 2) {
                        tvZhankai.setVisibility(View.GONE);
                        tvShouqi.setVisibility(View.VISIBLE);
                        if (flowLayout.collapseButtonInLastLine) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvShouqi.getLayoutParams();
                            // Same upward shift as the expand button, applied to the collapse
                            // button when it belongs on the last line.
                            layoutParams.topMargin = -(layoutParams.height + DisplayUtil.dp2px(DictionaryIdiomCategoryActivity.this, 12.0f));
                            tvShouqi.setLayoutParams(layoutParams);

                        } else {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvShouqi.getLayoutParams();
                            layoutParams.topMargin = 0;
                            tvShouqi.setLayoutParams(layoutParams);
                        }
                    } else {
                        tvZhankai.setVisibility(View.GONE);
                        tvShouqi.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

}
