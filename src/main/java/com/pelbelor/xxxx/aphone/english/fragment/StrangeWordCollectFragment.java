/*
 * Shows a paged list of collected words for one subject and lets the user remove words or start a
 * study session with them. initData shows a loading state and calls onLoadMoreRequested. That
 * method's paged request for subjectId comes back to onSuccess or onFailure, and each successful
 * page is appended through the adapter, advances pageIndex and refreshes the start button's count.
 * The list, its entries' check flags, checkedCount and totalCount are shared by the adapter
 * callbacks, the mode toggle and the start flow. The start flow builds study entries, opens
 * LWStartActivity, then downloads audio missing on disk.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.adapter.StrangeWordCollectListAdapter;
import com.pelbelor.xxxx.aphone.entity.LWCollectResourceEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.ActivityDestroyedEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

public class StrangeWordCollectFragment extends BaseVpFragment implements RequestCallback, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page size sent with each list request; a page shorter than this is taken as the last one, so
     * 20 items keeps load-more open and 13 ends it.
     */
    public static final int PAGE_SIZE = 20;
    public static final String SUBJECT_ID_KEY = "SUBJECT_ID_KEY";

    @BindView(R.id.rv_words)
    RecyclerView rvWords;
    @BindView(R.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_tip)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvTip;
    @BindView(R.id.tv_retry)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvRetry;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_loading)
    com.pelbelor.xxxx.aphone.ui.normal.TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoadingView;
    @BindView(R.id.tv_handle_choose)
    TextView tvHandleChoose;
    @BindView(R.id.tv_start)
    TextView tvStart;

    Unbinder unbinder3;

    /**
     * -1 means no subject argument was given; bindViews then returns before creating the list and
     * adapter.
     */
    private int subjectId = -1;
    /**
     * Zero-based index of the next page to request; it advances only after a successful page, and
     * the empty and failed states are shown only while it is still 0.
     */
    private int pageIndex = 0;
    /**
     * Number of entries with isChecked set, kept in step by item clicks, deletions and the mode
     * toggle; the start button shows it while multi-choose is on.
     */
    private int checkedCount;
    /**
     * Number of loaded words, set from the list size after each page and lowered by one on each
     * delete, never below 0.
     */
    private int totalCount;
    private StrangeWordCollectListAdapter adapter;

    private boolean isMultiChoose;
    /**
     * The same list is handed to the adapter in bindViews, so adding, removing or clearing entries
     * here changes what the adapter shows.
     */
    private List<LWCollectResourceEntity> collectList;
    /**
     * Words passed to the next study session, rebuilt on every start tap.
     */
    private List<LWCollectResourceEntity> selectedCollects = new ArrayList<>();
    /**
     * This list and resourceFiles are cleared at the top of startStudy, so each start only carries
     * the words chosen for it.
     */
    private List<ReciteWordEntity> reciteWords = new ArrayList<>();
    private List<ResourceFileEn> resourceFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Registration happens when the layout is requested and is matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_strange_word_collect;
    }

    /**
     * Drops all loaded words and multi-choose mode, then requests page 0 again, so the list is
     * rebuilt from the first page.
     */
    public void onEventMainThread(ActivityDestroyedEvent event) {
        pageIndex = 0;
        collectList.clear();
        isMultiChoose = false;
        tvHandleChoose.setText(getString(R.string.lw_multi_choose_yes));
        onLoadMoreRequested();
    }

    @Override
    protected void lazyLoad() {
        super.loadOnVisible();
    }

    @Override
    protected void loadOnVisible() {
        super.loadOnVisible();
    }

    @Override
    public void initData() {
        // The retry action restarts paging from page 0 with the loading text shown again.
        mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                pageIndex = 0;
                onLoadMoreRequested();
            }
        });

        mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
        onLoadMoreRequested();
    }

    /**
     * Stores subjectId in the arguments bundle, where bindViews reads it back under
     * SUBJECT_ID_KEY.
     */
    public static StrangeWordCollectFragment newInstance(int subjectId) {
        StrangeWordCollectFragment fragment = new StrangeWordCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SUBJECT_ID_KEY, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder3 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings so the fragment's view fields are cleared.
        unbinder3.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void bindViews() {
        unbinder3 = ButterKnife.bind(this, rootView);
        // Without arguments subjectId stays -1 and the early return below leaves adapter and
        // collectList unset.
        if (getArguments()!=null) {
            subjectId = getArguments().getInt(SUBJECT_ID_KEY, -1);
        }
        if (subjectId == -1) {
            return;
        }
        collectList = new ArrayList<>();

        adapter = new StrangeWordCollectListAdapter(R.layout.strange_word_collect_item, collectList, subjectId, isMultiChoose,
                new StrangeWordCollectListAdapter.OnItemActionListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Clicks only toggle selection in multi-choose mode. Checking a third word
                        // moves checkedCount from 2 to 3 and the button shows 3.
                        if (isMultiChoose) {
                            if (collectList.get(position).isChecked) {
                                collectList.get(position).isChecked = false;
                                checkedCount--;
                                updateCountText();
                            } else {
                                collectList.get(position).isChecked = true;
                                checkedCount++;
                                updateCountText();
                            }
                            adapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onDelete(final int a) {
                        // The entity is captured before the request so the callback can still read
                        // its check flag after the adapter removes it.
                        final LWCollectResourceEntity entity = collectList.get(a);
                        showLoadingDialog();
                        List<Integer> collectIds = new ArrayList<>();
                        // Only this entry's word id is sent, together with subjectId, in the
                        // request created with code 663.
                        collectIds.add(entity.word_id);
                        execute(RequestFactory.create(663, subjectId, collectIds), new RequestCallback() {
                            @Override
                            public void onFailure(Request2 paramRequest2, String paramString) {
                                hideLoadingDialog();
                                toast(paramString);
                            }

                            @Override
                            public void onSuccess(Request2 paramRequest2, AbsResult paramAbsResult) {
                                hideLoadingDialog();

                                if (paramAbsResult.getR()) {
                                    AbcGuideUtils.showCustomToast(getContext(),R.layout.lw_cancel_success_layout);
                                    // A removed word that was checked must also leave the checked
                                    // count, or the button would count a word no longer in the
                                    // list.
                                    if (entity.isChecked) {
                                        checkedCount--;
                                    }
                                    // Removes the row at the position captured when delete was
                                    // tapped.
                                    adapter.remove(a);

                                    if (collectList==null || collectList.size()==0){
                                        mRlLoadingView.showEmpty(collectList, "暂无数据", R.drawable.load_sq_no_message);
                                    }
                                    totalCount--;
                                    if (totalCount<0){
                                        totalCount=0;
                                    }
                                    // In multi-choose the button shows the checked count;
                                    // otherwise it shows how many words a start would use, capped
                                    // at 10: with 4 words left it shows 4, with 15 it shows 10.
                                    if (isMultiChoose) {
                                        updateCountText();
                                    } else {
                                        tvStart.setText(String.format(getString(R.string.lw_collect_bt_count), String.valueOf(totalCount < 10 ? totalCount : 10)));
                                    }
                                } else {
                                    toast(paramAbsResult.getMsg());
                                }
                            }
                        });
                    }
                });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWords.setLayoutManager(layoutManager);
        rvWords.setAdapter(adapter);
        // Reaching the end of rvWords calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, rvWords);
    }


    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);

        // Only the paged list request changes the list state on failure; other request types just
        // show the message.
        switch (request.getType()) {
            case 664:
                // A failed first page shows the failure view; a failed later page only marks
                // load-more failed, so loaded words stay visible.
                if (pageIndex == 0) {
                    mRlLoadingView.showLoadFailed();
                }
                adapter.loadMoreFail();
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page at pageIndex with PAGE_SIZE items; the result comes back to onSuccess
        // or onFailure of this fragment.
        execute(RequestFactory.create(664, subjectId, pageIndex, PAGE_SIZE), this);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        ReaderResult rs = (ReaderResult) result;
        if (rs.getR()) {
            switch (request.getType()) {
                case 664:
                    // This local list is only the page just received and shadows the field;
                    // totalCount below reads the field instead.
                    List<LWCollectResourceEntity> collectList = (List<LWCollectResourceEntity>) result.getT();
                    if (collectList != null && collectList.size() > 0) {
                        adapter.addData(collectList);

                        // A full page means more may follow; a shorter or empty page marks the end
                        // so no further page is requested.
                        if (collectList.size() == PAGE_SIZE) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                    // On page 0 an empty result switches to the empty view and any data hides the
                    // loading overlay.
                    if (pageIndex == 0) {
                        if (collectList==null || collectList.size()==0){
                            mRlLoadingView.showEmpty(collectList, "暂无数据", R.drawable.load_sq_no_message);
                        }else {
                            mRlLoadingView.hideAll();
                        }
                    }

                    pageIndex++;

                    // After pages of 20 and 5 the field holds 25 entries, totalCount is 25 and the
                    // button shows 10.
                    totalCount = this.collectList.size();
                    tvStart.setText(String.format(getString(R.string.lw_collect_bt_count), String.valueOf(totalCount < 10 ? totalCount : 10)));
                    // Re-applies the current mode so newly added rows match the rows already
                    // shown.
                    adapter.setEditMode(isMultiChoose);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        } else {
            // A result whose flag is false is handled like a failure for the list request.
            switch (request.getType()) {
                case 664:
                    adapter.loadMoreFail();
                    if (pageIndex == 0) {
                        mRlLoadingView.showLoadFailed();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tv_handle_choose, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_handle_choose:
                // Leaving multi-choose clears every check flag and restores the capped total on
                // the button; entering resets checkedCount to 0 so the button shows 0 until words
                // are checked.
                if (isMultiChoose) {
                    tvHandleChoose.setText(getString(R.string.lw_multi_choose_yes));
                    isMultiChoose = false;
                    uncheckAll();
                    tvStart.setText(String.format(getString(R.string.lw_collect_bt_count), String.valueOf(totalCount < 10 ? totalCount : 10)));
                } else {
                    tvHandleChoose.setText(getString(R.string.lw_multi_choose_no));
                    checkedCount = 0;
                    updateCountText();
                    isMultiChoose = true;
                }
                // The mode affects every row, so the whole list is redrawn.
                adapter.setEditMode(isMultiChoose);
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_start:
                // ignore repeated taps within 500 ms
                if (!AbcGuideUtils.isFastClick(R.id.tv_start,500L)){
                    collectSelectedWords();
                }
                break;

            default:
                break;
        }
    }

    private void clearPending() {

    }

    private void uncheckAll() {
        // Called from the mode toggle, which can run before any page has arrived.
        if (collectList == null || collectList.isEmpty()) {
            return;
        }

        for (LWCollectResourceEntity entity : collectList) {
            entity.isChecked = false;
        }
    }

    private synchronized void collectSelectedWords() {

        // In multi-choose the selection is the checked entries in list order; with none checked,
        // startStudy returns without opening anything.
        if (isMultiChoose) {
            selectedCollects = new ArrayList<>();
            if (collectList != null && !collectList.isEmpty()) {
                for (LWCollectResourceEntity entity : collectList) {
                    if (entity.isChecked) {
                        selectedCollects.add(entity);
                    }
                }
            }

        } else {
            // without a selection, the first ten words are used
            selectedCollects = collectList.subList(0, totalCount < 10 ? totalCount : 10);
        }

        startStudy();

    }

    private void startStudy() {

        // Both lists are cleared first because they are fields reused across taps.
        reciteWords.clear();
        resourceFiles.clear();

        if (selectedCollects == null || selectedCollects.isEmpty()) {
            return;
        }

        // Each chosen word becomes one study entry marked as coming from the collection, with
        // word_count set to the selection size, e.g. 10 for a default start with ten words.
        for (LWCollectResourceEntity item : selectedCollects) {
            ReciteWordEntity wordItem = new ReciteWordEntity();

            wordItem.isFromCollect = true;
            wordItem.chinese_text = item.content;
            wordItem.grade = item.grade;
            wordItem.volume = item.volume;
            wordItem.catalog_id = item.resource_id;
            wordItem.material_id = item.word_id;
            wordItem.english_text = item.word_name;
            wordItem.if_collect = 1;
            wordItem.audio_url = item.audio_url;
            wordItem.word_count = selectedCollects.size();
            wordItem.isNeedCommitStudy = false;
            reciteWords.add(wordItem);
            // queue audio that is not cached locally yet
            if (!TextUtils.isEmpty(wordItem.audio_url) && !FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0L, wordItem.audio_url))) {
                // The entry uses type 2 and id 0L, the same values given to buildFilePath in the
                // check above.
                ResourceFileEn sub = new ResourceFileEn();
                sub.id = 0L;
                sub.type = 2;
                sub.url = wordItem.audio_url;
                resourceFiles.add(sub);
            }
        }

        // The study screen is opened before any download starts, so it does not wait for missing
        // audio; the analytics event records the number of chosen words.
        LWStartActivity.start(getContext(), subjectId, reciteWords);
        AnalyticsEvents.logCollectWordsBeginClick(selectedCollects.size());
        if (resourceFiles.isEmpty()) {
            return;
        }

        // All listener callbacks are empty, so download progress and outcome have no effect on
        // this screen.
        new DownloadTask(1, getContext(), resourceFiles, new DownloadTask.DownloadListener() {

            @Override
            public void onDownLoadStart() {

            }

            @Override
            public void onDownLoadSuccess() {


            }

            @Override
            public void onDownLoadProgressChanged(int progress) {

            }

            @Override
            public void onDownLoadFail() {
            }

            @Override
            public void onDownLoadCancel() {

            }

        }).start();

    }

    /**
     * Shows checkedCount without a cap, unlike the text used outside multi-choose, which is capped
     * at 10.
     */
    private void updateCountText() {
        tvStart.setText(String.format(getString(R.string.lw_collect_bt_count), String.valueOf(checkedCount)));
    }
}
