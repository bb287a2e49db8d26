/*
 * Lists the words a user has collected for one subject and opens a word's dictionary entry on tap.
 * bindViews reads the subject id and wires a RecyclerView to DictionaryCollectListAdapter, and
 * both initData and the adapter's load-more callback go through onLoadMoreRequested, which asks
 * for page pageIndex of PAGE_SIZE items. onSuccess appends each page, tells the adapter whether
 * more may follow, sets the loading overlay only for the first page and then advances pageIndex. A
 * CollectChangeEvent clears the list and starts again at page 0, and a tapped word triggers a
 * lookup whose result opens the English or Chinese result activity.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.DictionaryCollectEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.common.entity.WordInfoEnglishEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchChineseResultActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.DictionarySearchEnglishResultActivity;
import com.pelbelor.xxxx.aphone.english.adapter.DictionaryCollectListAdapter;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.StatisticsUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.CollectChangeEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestListener;
import zhl.common.request.RequestItem;

public class DictionaryCollectFragment extends BaseVpFragment implements RequestListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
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

    public static final String SUBJECT_ID_KEY = "SUBJECT_ID_KEY";

    /**
     * List given to the adapter constructor; the click handler reads words from it by position and
     * the change event clears it directly.
     */
    private List<DictionaryCollectEntity> wordList;
    private DictionaryCollectListAdapter listAdapter;
    /**
     * -1 means no subject was passed; bindViews then returns early and leaves the list and adapter
     * unset.
     */
    private int subjectId = -1;

    public static final int PAGE_SIZE = 20;
    /**
     * Zero-based page to request next. It only advances after a successful list response, so a
     * failed page is requested again with the same index.
     */
    private int pageIndex = 0;

    /**
     * Reports a page view with the subject's names for English and Chinese; math and any other
     * subject report nothing.
     */
    private void updateSubjectTitle() {
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            StatisticsUtil.reportPage( "英语", "英语词典",0);
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            StatisticsUtil.reportPage("语文", "汉语词典",0);
        } else if (subjectId == SubjectEnum.MATH.getSubjectId()) {

        }
    }

    public static DictionaryCollectFragment newInstance(int subjectId) {
        DictionaryCollectFragment fragment = new DictionaryCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SUBJECT_ID_KEY, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dictionary_collect;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);

        // getInt falls back to -1 when the key is absent, which the early return below checks.
        if (getArguments() != null) {
            subjectId = getArguments().getInt(SUBJECT_ID_KEY, -1);
        }

        if (subjectId == -1) {
            return;
        }

        wordList = new ArrayList<DictionaryCollectEntity>();

        listAdapter = new DictionaryCollectListAdapter(R.layout.dictionary_collect_item, wordList, subjectId);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWords.setLayoutManager(manager);
        rvWords.setAdapter(listAdapter);

        listAdapter.setOnLoadMoreListener(this, rvWords);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes wordList. An empty word is ignored, and subjects other than
                // English and Chinese do nothing on click.
                String word = wordList.get(position).word;
                if (!TextUtils.isEmpty(word)) {
                    //点击单词，跳转到对应的语文，英语词典
                    if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                        // English and Chinese lookups use different request types, 624 and 623;
                        // onSuccess tells them apart by that type to pick which result activity to
                        // start.
                        executeLoadingRequest(RequestBuilder.build(624, word), DictionaryCollectFragment.this);
                    } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                        executeLoadingRequest(RequestBuilder.build(623, word), DictionaryCollectFragment.this);
                    }
                }
            }
        });
        // Pull-to-refresh is off; the list reloads only through retry, the change event or
        // load-more.
        swipeRefreshLayout.setEnabled(false);

    }

    @Override
    public void initData() {

        // Retry resets pageIndex to 0, so the next response is treated as the first page and again
        // decides between list, empty and failed states.
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                pageIndex = 0;
                onLoadMoreRequested();
            }
        });
        mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");

        // Both the overlay and a dialog are shown; onSuccess and onFailure each hide the dialog
        // first.
        showLoadingDialog();

        onLoadMoreRequested();

    }

    @Override
    public void onAttach(Context context) {
        // Paired with EventBus.getDefault().unregister(this) in onDetach; keep both calls on the attach/detach pair
        // so they stay balanced.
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

    /**
     * EventBus calls this on the main thread when the collection changes. Clearing the list and
     * resetting pageIndex before the request makes the reply fill an empty list from page 0.
     */
    public void onEventMainThread(CollectChangeEvent change) {
        wordList.clear();
        listAdapter.notifyDataSetChanged();
        pageIndex = 0;
        onLoadMoreRequested();

    }

    @Override
    public void onFailure(RequestItem req, String error) {

        hideLoadingDialog();

        toast(error);
        // Only list-request failures change the list UI; a failed word lookup just shows the
        // toast. The full-screen failed state appears only while nothing has loaded (pageIndex 0),
        // and later pages only mark load-more as failed.
        if (req.getType() == 634) {

            if (pageIndex == 0) {
                mRlLoadingView.showLoadFailed();
            }

            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Sends subject, page and size: after two full pages pageIndex is 2, which with PAGE_SIZE
        // 20 asks for items 40 to 59.
        executeRequest(RequestBuilder.build(634, subjectId, pageIndex, PAGE_SIZE), this);
    }

    @Override
    public void onSuccess(RequestItem req, AbsResult result) {

        hideLoadingDialog();

        // When getR() is false, only the list request is handled, the same way as in onFailure;
        // lookups simply end.
        if (((ReaderResult) result).getR()) {
            switch (req.getType()) {

                //获取收藏的字词列表
                case 634:

                    List<DictionaryCollectEntity> items = (List<DictionaryCollectEntity>) result.getT();

                    if (items != null && items.size() > 0) {
                        listAdapter.addData(items);
                        // A full page may have more behind it, so load-more stays on. For example,
                        // 20 items call loadMoreComplete, 7 items call loadMoreEnd, and null or 0
                        // items also call loadMoreEnd.
                        if (items.size() == PAGE_SIZE) {
                            listAdapter.loadMoreComplete();
                        } else {
                            listAdapter.loadMoreEnd();
                        }
                    } else {
                        listAdapter.loadMoreEnd();
                    }

                    // Only the first page decides the overlay: hide it when items arrived,
                    // otherwise show the empty message with its icon.
                    if (pageIndex == 0) {
                        if (items != null && items.size() > 0) {
                            mRlLoadingView.hideAll();
                        } else {
                            mRlLoadingView.showEmptyListWithIcon(items, "暂无数据", R.drawable.load_sq_no_message);
                        }
                    }

                    // Advances even when the page came back empty.
                    pageIndex++;
                    break;

                case 624:
                    //获取英语实体结果，跳转到解析页面
                    hideLoadingDialog();
                    WordInfoEnglishEntity englishEntity = (WordInfoEnglishEntity) result.getT();
                    // A missing entity or word_info ends handling without navigation; the dialog
                    // was already hidden above.
                    if (englishEntity == null || englishEntity.word_info == null) {
                        return;
                    }
                    DictionarySearchEnglishResultActivity.start(mContext, englishEntity);
                    break;

                case 623:
                    //获取语文实体结果，跳转到解析页面
                    hideLoadingDialog();
                    WordInfoChineseEntity chineseEntity = (WordInfoChineseEntity) result.getT();
                    if (chineseEntity == null) {
                        return;
                    }
                    DictionarySearchChineseResultActivity.start(mContext, chineseEntity);
                    break;

            }
        } else {
            if (req.getType() == 634) {
                listAdapter.loadMoreFail();

                if (pageIndex == 0) {
                    mRlLoadingView.showLoadFailed();
                }

            }
        }
    }


    @Override
    protected void onResumeWebView() {
        // Each time the base class resumes this page, the subject's page view is reported again.
        super.onResumeWebView();
        updateSubjectTitle();
    }

}
