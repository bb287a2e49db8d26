/*
 * Dictionary home screen that shows category tiles in a three-column grid for either the English
 * dictionary (type 1) or the Chinese one (type 2), switched by a radio group. onCreate binds views
 * with ButterKnife, then initComponentEvent reads the starting type and wires the adapter and
 * listeners. initComponentValue then sets up the loading view and calls refreshForType.
 * refreshForType updates the titles and hints, then either reuses that type's cached categories or
 * calls loadCategories, which sends request 628 for English or 629 for Chinese. onSuccess drops
 * answers for a type no longer shown and fills the matching cache. Taps on tiles, the more icon
 * and the search box open other screens for the current type.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.DictionarySearchActivity;
import com.pelbelor.xxxx.aphone.common.adapter.DictionaryHomeAdapter;
import com.pelbelor.xxxx.aphone.common.entity.DictionaryHomeChineseEntity;
import com.pelbelor.xxxx.aphone.common.entity.DictionaryHomeEnglishEntity;
import com.pelbelor.xxxx.aphone.entity.CategoryMenuEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class DictionaryHomeActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Intent extra key: start writes it, and initComponentEvent reads it with a default of 1.
     */
    public static final String DICTIONARY_CATEGORY = "category_type";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_type_tips)
    TextView tvTypeTips;

    @BindView(R.id.category_english)
    RadioButton categoryEnglish;
    @BindView(R.id.category_chinese)
    RadioButton categoryChinese;
    @BindView(R.id.category_group)
    RadioGroup categoryGroup;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_search_edit)
    TextView tvSearchEdit;
    @BindView(R.id.search_edit_frame)
    LinearLayout searchEditFrame;
    @BindView(R.id.category_recycleView)
    RecyclerView categoryRecycleView;
    @BindView(R.id.iv_type_more)
    ImageView ivTypeMore;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoading;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 1 means English and 2 means Chinese. It picks the titles, the request type, the click
     * targets and the onDestroy analytics label. Any other value leaves refreshForType and the
     * click switches doing nothing.
     */
    private int dictionaryType;
    DictionaryHomeAdapter adapter;
    /**
     * Per-type caches that outlive a switch, so a type is fetched again only while its cache is
     * empty.
     */
    private List<CategoryMenuEntity> englishCategories = new ArrayList<>();
    private List<CategoryMenuEntity> chineseCategories = new ArrayList<>();

    /**
     * onSuccess compares request types rather than this instance, so the field is not used to
     * filter answers.
     */
    private Request2 request;



    @OnClick({R.id.iv_type_more,R.id.search_edit_frame, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_type_more:
                // The more icon opens the full category list for the current type.
                switch (dictionaryType) {
                    case 1:
                        DictionaryWordCategoryActivity.start(this);
                        break;
                    case 2:
                       DictionaryIdiomCategoryActivity.start(this);
                        break;
                }
                break;
            case R.id.search_edit_frame:
                DictionarySearchActivity.start(this, dictionaryType);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    private void setListener() {
        // The listener sets the type before refreshing, because refreshForType and loadCategories
        // both read dictionaryType.
        categoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.category_chinese:
                        dictionaryType = 2;
                        refreshForType();
                        break;
                    case R.id.category_english:
                        dictionaryType = 1;
                        refreshForType();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (dictionaryType) {
                    case 1:
                        // The tile is read from the current type's cache, which is the list handed
                        // to the adapter. The size check keeps a position past its end from
                        // throwing.
                        if (englishCategories.size() > position) {
                            CategoryMenuEntity entity = englishCategories.get(position);
                            DictionaryWordCategoryActivity.start(DictionaryHomeActivity.this, entity.id);

                            // Analytics records the language label, the category id, its Chinese
                            // name and "首页" as the source page.
                            AnalyticsEvents.logDictionaryCategoryClick("英文",entity.id,entity.chinese,"首页");

                        }
                        break;
                    case 2:
                        if (chineseCategories.size() > position) {
                            CategoryMenuEntity entity = chineseCategories.get(position);
                            DictionaryIdiomCategoryActivity.start(DictionaryHomeActivity.this, entity.id);

                            AnalyticsEvents.logDictionaryCategoryClick("中文",entity.id,entity.chinese,"首页");
                        }
                        break;
                }
            }
        });
    }

    public static void start(Context context, int dictionaryType) {
        Intent intent = new Intent(context, DictionaryHomeActivity.class);
        intent.putExtra(DICTIONARY_CATEGORY, dictionaryType);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    private void loadCategories() {
        // Emptying the grid first keeps the other type's tiles from showing under the loading
        // text.
        adapter.clearData();
        mRlLoading.showLoadingWithText("正在加载信息，请稍候...");
        // Any type other than 1 maps to 629. onSuccess uses the same mapping to decide whether an
        // answer is still wanted.
        if (1==dictionaryType) {
            request =  RequestFactory.create(628);
        } else {
            request =  RequestFactory.create(629);
        }
        execute(request, this);
    }

    private void refreshForType() {
        switch (dictionaryType) {
            case 1:
                tvTitle.setText("英语词典");
                tvSearchEdit.setText("请输入英文单词");
                tvTypeTips.setText("单词分类");


                // A cache hit skips the network entirely.
                if (englishCategories.size() > 0) {
                    // The other type's load may still be showing; its answer is ignored.
                    mRlLoading.hideAll();
                    adapter.setNewData(englishCategories);
                } else {
                    loadCategories();
                }
                break;
            case 2:
                tvTitle.setText("汉语词典");
                tvSearchEdit.setText("请输入汉字、词语、成语");
                tvTypeTips.setText("成语分类");

                if (chineseCategories.size() > 0) {
                    // The other type's load may still be showing; its answer is ignored.
                    mRlLoading.hideAll();
                    adapter.setNewData(chineseCategories);
                } else {
                    loadCategories();
                }
                break;
        }
    }

    @Override
    public void initComponentEvent() {
        // The type defaults to 1 (English) when the extra is missing.
        dictionaryType = getIntent().getIntExtra(DICTIONARY_CATEGORY, 1);

        // The adapter starts with no data. It must exist before setListener, which attaches the
        // item click listener to it.
        adapter = new DictionaryHomeAdapter(R.layout.category_gird_item, null);
        categoryRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        categoryRecycleView.setAdapter(adapter);

        // This must come after the adapter is created.
        setListener();
    }

    @Override
    public void initComponentValue() {
        mRlLoading.setBackgroundColor(getResources().getColor(R.color.white));
        mRlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadCategories();
            }
        });

        // The first load runs only after the retry listener is installed, so an initial error can
        // be retried.
        refreshForType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate, so the keyboard starts hidden and the
        // window resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_home);
        // Binding must come before initComponentEvent and initComponentValue, which use the bound
        // views.
        ButterKnife.bind(this);
        AnalyticsEvents.logDictionaryIndexPageView();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The label logged is the type showing at close, which may differ from the one the screen
        // opened with.
        switch (dictionaryType) {
            case 2:

                AnalyticsEvents.logDictionaryIndexPage("中文");
                break;
            case 1:

                AnalyticsEvents.logDictionaryIndexPage("英文");
                break;

        }


    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A response for a type that is no longer shown is ignored.
        if (request.getRequestType() != (1 == dictionaryType ? 628 : 629)) {
            return;
        }
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 628: {
                    DictionaryHomeEnglishEntity englishEntity = (DictionaryHomeEnglishEntity) result.getT();
                    // A null entity or an empty tag list shows "暂无分类" instead of a grid.
                    if (englishEntity != null && englishEntity.getTags().size() > 0) {
                        mRlLoading.hideAll();
                        // Clearing before filling keeps a reload from duplicating tiles.
                        englishCategories.clear();
                        for (int i = 0; i < englishEntity.getTags().size(); i++) {
                            CategoryMenuEntity entity = new CategoryMenuEntity();
                            // English items carry both the English and Chinese tag names, and the
                            // Chinese name is what analytics logs on a tap.
                            entity.type = 1;
                            entity.id = englishEntity.getTags().get(i).getId();
                            entity.english = englishEntity.getTags().get(i).getEn_tag();
                            entity.chinese = englishEntity.getTags().get(i).getCn_tag();
                            entity.pic = englishEntity.getTags().get(i).getImage();
                            englishCategories.add(entity);
                        }
                        adapter.setNewData(englishCategories);
                    } else {
                        mRlLoading.showError("暂无分类");
                    }
                }
                break;
                case 629: {
                    DictionaryHomeChineseEntity chineseEntity = (DictionaryHomeChineseEntity) result.getT();
                    // A null entity or an empty tag list shows "暂无成语".
                    if (chineseEntity != null && chineseEntity.getTags().size() > 0) {
                        mRlLoading.hideAll();
                        chineseCategories.clear();
                        for (int i = 0; i < chineseEntity.getTags().size(); i++) {
                            CategoryMenuEntity entity = new CategoryMenuEntity();
                            // Chinese items set only the chinese name; english stays unset.
                            entity.type = 2;
                            entity.id = chineseEntity.getTags().get(i).getId();
                            entity.chinese = chineseEntity.getTags().get(i).getTag();
                            entity.pic = chineseEntity.getTags().get(i).getImage();
                            chineseCategories.add(entity);
                        }
                        adapter.setNewData(chineseCategories);
                    } else {
                        mRlLoading.showError("暂无成语");
                    }

                }
                break;
            }
        } else {
            // A rejected call shows the server message, and retry reloads the current type.
            mRlLoading.showError(result.getMsg());
        }


    }

    @Override
    public void onFailure(Request2 request, String errorMsg) {

        // Failures skip the type check in onSuccess. The error text is shown with retry, which
        // reloads whichever type is current.
        mRlLoading.showError(errorMsg);
    }
}
