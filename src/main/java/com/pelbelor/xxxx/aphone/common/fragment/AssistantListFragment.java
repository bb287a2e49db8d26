/*
 * Lists the user's collected dictionary words for one subject in pages of 20 and opens a full
 * dictionary entry when a word is tapped. bindViews builds the adapter over the words list only
 * when a subject id was passed in. initData and the load-more listener then send request 634 with
 * the page index. A tapped word sends request 624 for English or 623 for Chinese, and onSuccess
 * opens the matching result screen. EventBus registration spans onAttach to onDetach, and a
 * CollectChangedEvent empties the list and reloads it from page 0.
 */
package com.pelbelor.xxxx.aphone.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.DictionaryCollectEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchChineseResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.adapter.DictionaryCollectListAdapter;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import event.CollectChangedEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class AssistantListFragment extends BaseVpFragment implements RequestCallback, BaseQuickAdapter.RequestLoadMoreListener {
    public static final String SUBJECT_ID_ARG_KEY = "SUBJECT_ID_KEY";

    @BindView(R.id.rv)
    RecyclerView rvWords;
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
     * -1 means no subject was passed in; bindViews then stops before creating the adapter.
     */
    private int subjectId = -1;
    /**
     * Sent with every list request as the page number; it advances only when request 634 succeeds.
     */
    private int pageIndex = 0;

    /**
     * Handed to the adapter; the click handler reads items from it by position, and
     * CollectChangedEvent clears it.
     */
    private List<DictionaryCollectEntity> words;
    private DictionaryCollectListAdapter adapter;

    public static final int PAGE_SIZE = 20;

    public static AssistantListFragment newInstance(int subjectId) {
        AssistantListFragment fragment = new AssistantListFragment();
        Bundle args = new Bundle();
        args.putInt(SUBJECT_ID_ARG_KEY, subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 上报词典收藏页面统计，由 onVisibleToUser() 触发
     */
    private void reportPageStatistics() {
        // Only English and Chinese are reported; math and other subjects send nothing.
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            AnalyticsEvents.logCollectionPage("英语", "英语词典", 0);
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            AnalyticsEvents.logCollectionPage("语文", "汉语词典", 0);
        } else if (subjectId == SubjectEnum.MATH.getSubjectId()) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_collect;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            subjectId = getArguments().getInt(SUBJECT_ID_ARG_KEY, -1);
        }
        if (subjectId == -1)
            return;

        words = new ArrayList<>();
        adapter = new DictionaryCollectListAdapter(R.layout.dictionary_collect_item, words, subjectId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWords.setLayoutManager(linearLayoutManager);
        rvWords.setAdapter(adapter);
        // Makes the adapter call onLoadMoreRequested when the user scrolls to the end of rvWords.
        adapter.setOnLoadMoreListener(this, rvWords);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String word = words.get(position).word;
                // Rows without a word are ignored, and subjects other than English and Chinese
                // send no request.
                if (TextUtils.isEmpty(word)) return;
                if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                    sendRequestWithLoading(RequestFactory.create(624, word), AssistantListFragment.this);
                } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                    sendRequestWithLoading(RequestFactory.create(623, word), AssistantListFragment.this);
                }
            }
        });
    }

    @Override
    public void initData() {
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                pageIndex = 0;
                onLoadMoreRequested();
            }
        });
        mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
        initTabs();
        onLoadMoreRequested();
    }

    @Override
    public void onAttach(Context context) {
        // Registered on attach and unregistered on detach, so events still arrive while the view
        // is destroyed but the fragment is attached.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoading();
        showToast(msg);

        switch (request.getId()) {
            case 634:
                // Only a first-page failure replaces the screen with the failed state; later pages
                // keep their rows.
                if (pageIndex == 0) {
                    mRlLoadingView.showLoadFailed();

                }
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoading();
        if (((ReaderResult) result).getR()) {
            switch (request.getId()) {
                case 634:
                    List<DictionaryCollectEntity> entities = (List<DictionaryCollectEntity>) result.getT();
                    if (entities != null && entities.size() > 0) {
                        // Rows are always appended, even for page 0; only CollectChangedEvent
                        // empties the list before a reload.
                        adapter.addData(entities);
                        // For example, 20 entries leave paging open, while 12 entries call
                        // loadMoreEnd.
                        if (entities.size() == PAGE_SIZE) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                    // The full-screen state is touched only for the first page: content hides it,
                    // and an empty result shows the no-collection state.
                    if (pageIndex == 0) {
                        if (entities != null && entities.size() > 0) {
                            mRlLoadingView.hideAll();
                        } else {
                            mRlLoadingView.showEmptyListWithIcon(entities, "暂无数据", R.drawable.load_sq_no_collect);
                        }
                    }
                    pageIndex++;
                    break;
                case 623:
                    // A null entry returns without opening a screen.
                    hideLoading();
                    WordInfoChineseEntity chineseEntity = (WordInfoChineseEntity) result.getT();
                    if (chineseEntity == null)
                        return;
                    DictionarySearchChineseResultActivity.start(context, chineseEntity);
                    break;
                case 624:
                    hideLoading();
                    WordInfoEnglishEntity entity = (WordInfoEnglishEntity) result.getT();
                    // English entries without word_info are not opened.
                    if (entity == null || entity.word_info == null)
                        return;
                    DictionarySearchEnglishResultActivity.start(context, entity);
                    break;
            }
        } else {
            // Only a rejected list request updates the view; rejected word lookups are dropped
            // silently.
            if (request.getId() == 634) {
                adapter.loadMoreFail();
                if (pageIndex == 0) {
                    mRlLoadingView.showLoadFailed();
                }

            }
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        reportPageStatistics();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after two successful pages the next call sends pageIndex 2 with size 20.
        sendRequest(RequestFactory.create(634, subjectId, pageIndex, PAGE_SIZE), this);
    }

    public void onEventMainThread(CollectChangedEvent event) {
        // The list is cleared and the view refreshed first, because the reload's addData appends
        // to whatever is left.
        words.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 0;
        onLoadMoreRequested();
    }
}
