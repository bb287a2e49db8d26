/*
 * Shows a paged history of AI-checked records for one subject and function as a four-column grid,
 * with year and day header entries, swipe-to-refresh, load-more, a multi-select delete flow, and
 * screens that open a result. initData registers on EventBus, setupViews picks the list and delete
 * API names from aiPara, and loadData requests page 0 as type 423. onSuccess stores server rows in
 * records, onDataLoaded fills their dates, and buildItems flattens them with headers into items,
 * the list instance the adapter shows. Selection flags live on the record objects themselves, so
 * records and items see the same isSelect values. DeleteModeEvent is posted only while this
 * fragment is the visible tab of its AIHistoryActivity.
 */
package com.pelbelor.xxxx.aphone.english.fragment.ai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.dialog.AISimpleDialog;
import com.pelbelor.xxxx.aphone.english.activity.ai.AIHistoryActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiResultActivity;
import com.pelbelor.xxxx.aphone.english.adapter.ai.AiListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.DeleteModeEvent;
import events.RefreshEvent;
import events.RetryEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class AiHistoryFragment extends BaseVpFragment implements RequestCallback {
    public static final String KEY_HISTORY = "AI_PARA_KEY_HISTORY";
    public static final String KEY_HISTORY_INDEX = "AI_PARA_KEY_HISTORY_INDEX";
    public static final String KEY_HISTORY_VP = "AI_PARA_KEY_HISTORY_VP";
    /**
     * Next page to request; advanced only after a page with at least one record arrives, and reset
     * to 0 by refresh and first load.
     */
    private int pageIndex = 0;
    public AiParaEntity aiPara;

    private RequestLoadingView loadingView;
    private RecyclerView recyclerView;
    private LinearLayout bottomLayout;
    private TextView cancelText;
    private TextView deleteText;
    private AiListAdapter listAdapter;
    /**
     * Flattened adapter data: header entries plus the same record objects held in records. It is
     * cleared and refilled in place because the adapter was built on this instance.
     */
    private List<AiInfoEntity> items = new ArrayList<>();
    private boolean inDeleteMode;
    /**
     * Ids sent with the delete request, collected from records whose isSelect is 1 when the delete
     * text is clicked.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private int deleteType = -1;//0 表示单个删除   1 表示删除所有
    /**
     * Raw server rows across all loaded pages; null until the first list response, and later code
     * that calls size() on it needs it set.
     */
    private List<AiInfoEntity> records;
    private String listApi = "";
    private String deleteApi = "";
    private String emptyText = "你还没有检查过练习呢~";
    private SwipeRefreshLayout refreshLayout;
    private TextView retryText;
    /**
     * This fragment's page position in the host activity, read from the arguments and compared
     * with the activity's current item.
     */
    private int historyIndex = -1;

    /**
     * Both values go into the arguments Bundle, so they are read back in bindViews rather than
     * kept in fields here.
     */
    public static AiHistoryFragment newInstance(AiParaEntity aiPara,  int historyIndex) {
        AiHistoryFragment fragment = new AiHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_HISTORY, aiPara);
        args.putInt(KEY_HISTORY_INDEX, historyIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_history_fragment_layout;
    }

    @Override
    public void bindViews() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list_history);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom_delete);
        cancelText = (TextView) rootView.findViewById(R.id.iv_delete_cancel);
        deleteText = (TextView) rootView.findViewById(R.id.iv_delete);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
        // aiPara is read here, so bindViews must run before setupViews and loadData, which
        // dereference it.
        if (getArguments() != null) {
            Bundle args = getArguments();
            aiPara = (AiParaEntity) args.getSerializable(KEY_HISTORY);
            historyIndex = args.getInt(KEY_HISTORY_INDEX,-1);
        }
    }
    /**
     * The cast requires the host to be an AIHistoryActivity; once detached, getActivity returns
     * null and -1 is returned.
     */
    private int currentTabIndex() {
        AIHistoryActivity activity = (AIHistoryActivity) getActivity();
        if (activity != null) {
            return activity.getCurrentItem();
        }
        return -1;
    }

    private boolean isCurrentTab() {
        return historyIndex == currentTabIndex();
    }
    /**
     * Rebuilds items from records, which must be non-null and already date-filled. With an empty
     * records list it leaves items empty and refreshes the adapter.
     */
    public void buildItems() {
        items.clear();
        int countInDay = 0;
        for (int i = 0; i < records.size(); i++) {
            AiInfoEntity record = records.get(i);
            // Flags are reset on every pass because the same record objects are rebuilt after each
            // page load and each delete.
            record.isDayFirst = 0;
            record.isLastDay = false;

            // On the first record, or when the year differs from the last entry's, two header
            // entries built from the record's year and day are inserted. countInDay restarts so
            // the new group's layout begins fresh.
            if (i == 0 || items.get(items.size() - 1).year != record.year) {
                AiInfoEntity emptyLeftItem = new AiInfoEntity( record.year, record.day, 1, 4);
                items.add(emptyLeftItem);
                AiInfoEntity dayItem = new AiInfoEntity( record.year, record.day, 4, 4);
                dayItem.month = record.month;
                items.add(dayItem);
                countInDay = 0;
            }
            // The last item is now either a header just added for this record or the previous
            // record. So a new day header appears only when the day or month differs from the
            // previous record's. Records must arrive grouped by date, with fillDate already run on
            // them.
            if (items.get(items.size() - 1).day != record.day || items.get(items.size() - 1).month != record.month) {
                AiInfoEntity dayItem = new AiInfoEntity( record.year, record.day, 4, 4);
                items.add(dayItem);
                countInDay = 0;
            }

            // every third record of a day takes two columns
            if (countInDay % 3 == 0) {
                if (countInDay == 0) {
                    record.isDayFirst = 1;
                }
                // With a four-column grid, a day of five records gets spans 2,1,1,2,1, so rows
                // hold 2+1+1 and then 2+1; only the first record of the day has isDayFirst set.
                record.itemType = 3;
                // isLastDay is set only on two-column records whose date equals that of the final
                // record.
                if (record.day == records.get(records.size() - 1).day && record.month == records.get(records.size() - 1).month
                        && record.year == records.get(records.size() - 1).year) {
                    record.isLastDay = true;
                }
                record.spanSize = 2;
            } else {
                record.itemType = 2;
                record.spanSize = 1;
            }
            items.add(record);
            countInDay++;
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Flips delete mode. Leaving it clears every isSelect flag and the selection, and sets the
     * delete text back without recounting. Entering it only shows the bottom bar.
     */
    public void toggleDeleteMode() {
        // Refuses with a toast when there is nothing to delete; records must already be loaded, or
        // size() throws.
        if (records.size() == 0) {
            showToast("没有可以删除的记录");
            return;
        }

        if (inDeleteMode) {
            bottomLayout.setVisibility(View.GONE);
            if(isCurrentTab()){
                EventBus.getDefault().post(new DeleteModeEvent(View.VISIBLE, "删除"));
            }
            deleteText.setText("删除");
            inDeleteMode = false;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelect = 0;
            }
            selectedIds = new ArrayList<>();
        } else {
            inDeleteMode = true;
            bottomLayout.setVisibility(View.VISIBLE);
            if(isCurrentTab()){
                EventBus.getDefault().post(new DeleteModeEvent(View.GONE, "取消"));
            }

        }
        listAdapter.setSelectMode(this.inDeleteMode);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setupViews();
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Leaves delete mode the same way toggleDeleteMode does, then recounts, which yields
            // the plain label since every flag was just cleared.
            case R.id.iv_delete_cancel:
                bottomLayout.setVisibility(View.GONE);
                if(isCurrentTab()){
                    EventBus.getDefault().post(new DeleteModeEvent(View.VISIBLE, "删除"));
                }

                inDeleteMode = false;
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).isSelect = 0;
                }
                selectedIds = new ArrayList<>();

                listAdapter.setSelectMode(inDeleteMode);
                listAdapter.notifyDataSetChanged();
                refreshDeleteButton();
                break;
            case R.id.iv_delete:
                // Recounts from records rather than items, so header entries can never be picked
                // up as ids.
                selectedIds.clear();
                for (int i = 0; i < records.size(); i++) {
                    if (records.get(i).isSelect == 1) {
                        selectedIds.add(records.get(i).id);
                    }
                }
                if (selectedIds.size() == 0) {
                    showToast("没有可以删除的记录");
                    return;
                }
                AISimpleDialog.Builder builder = new AISimpleDialog.Builder();
                builder.setSingle(false);
                builder.setLeftText("取消").setRightText("确认").setListener(new AISimpleDialog.DialogClickListener() {
                            @Override
                            public void onDialogClick(int flag) {
                                // Only a dialog result of 1 sends the delete; deleteType 0 tells
                                // onSuccess to remove just the selected rows locally.
                                if (flag == 1) {
                                    deleteType = 0;
                                    showLoadingDialog();
                                    executeRequest(RequestFactory.create(424, 0
                                            , selectedIds, deleteApi,aiPara.subjectId), AiHistoryFragment.this);

                                }
                            }
                        }).build().setMarginDp(45).setFullContent("删除" + selectedIds.size() + "张批改记录\n删除后不可恢复")
                        .show(getActivity());
                break;
            case R.id.tv_retry:
                // The retry text's listener is installed only for the branch in setupViews that
                // shows it.
                EventBus.getDefault().post(new RetryEvent(aiPara));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initData; without it the bus would keep a reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEventMainThread(LoginEvent event) {

    }

    @Override
    public void onFailure(Request2 r, String error) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        this.hideLoadingDialog();
        this.showToast(error);
        // For list requests the adapter is told the load-more failed so its footer can offer
        // another attempt.
        if (r.getType() == 423) {
            listAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess(Request2 r, AbsResult re) {
        ReaderResult result = (ReaderResult) re;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (result.getR()) {
            switch (r.getType()) {
                case 423:
                    this.hideLoadingDialog();
                    // Page 0 replaces records wholesale, as after a refresh. Later pages append
                    // and rebuild everything from the combined list.
                    if (pageIndex == 0) {
                        records = (List<AiInfoEntity>) result.getT();
                        if (records != null) {
                            if (records.size() > 0) {
                                onDataLoaded();
                                pageIndex++;
                            }else {
                                // An empty first page still rebuilds, which empties items so stale
                                // rows disappear.
                                buildItems();
                                if(isCurrentTab()){
                                    EventBus.getDefault().post(new DeleteModeEvent(View.GONE, null));
                                }
                            }
                            listAdapter.setEmptyView(loadingView);
                        } else {
                            if(isCurrentTab()){
                                EventBus.getDefault().post(new DeleteModeEvent(View.GONE, null));
                            }
                            this.showToast("数据请求失败!");
                        }
                    } else {
                        List<AiInfoEntity> moreRecords = (List<AiInfoEntity>) result.getT();
                        if (moreRecords != null) {
                            if (moreRecords.size() > 0) {
                                records.addAll(moreRecords);
                                onDataLoaded();
                                pageIndex++;
                            } else {
                                // An empty later page ends paging; pageIndex stays put.
                                listAdapter.loadMoreEnd();
                            }
                        }
                    }
                    break;
                case 424:
                    this.hideLoadingDialog();
                    if (deleteType == 1) {
                        if(isCurrentTab()){
                            EventBus.getDefault().post(new DeleteModeEvent(View.GONE, null));
                        }
                        listAdapter.setNewData(null);
                        records.clear();
                    } else if (deleteType == 0) {
                        // Walks backwards so removing an element does not shift the indices still
                        // to be visited.
                        for (int mm = records.size() - 1; mm >= 0; mm--) {
                            if (records.get(mm).isSelect == 1) {
                                records.remove(records.get(mm));
                            }
                        }
                        buildItems();
                        listAdapter.notifyDataSetChanged();
                    }
                    selectedIds = new ArrayList<>();
                    showToast("删除成功");
                    // Runs for both delete kinds and exits delete mode once nothing is left.
                    handleEmptyList();
                    break;
                case 428:
                    hideLoadingDialog();
                    AiInfoEntity infoEntity = (AiInfoEntity) result.getT();
                    if (infoEntity != null) {
                        // The entity is parsed before it is handed to the result screen.
                        infoEntity.parse();
                        AiResultActivity.start(getContext(), infoEntity,aiPara);
                    }
                    break;
            }
        } else {
            this.showToast(result.getMsg());
        }
        // Runs on every path, including a response whose getR() is false.
        this.hideLoadingDialog();
    }

    @Override
    public void setupViews() {
        // English book or math share one pair of endpoints, handwritten word dictation another;
        // any other combination leaves both names unchanged.
        if (aiPara.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()||aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
            listApi = "zxf.aicorrect.getaihistorylist";
            deleteApi = "zxf.aicorrect.deleteairecord";
        } else if (aiPara.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            listApi = "zxf.checkworddictation.getaihistorylist";
            deleteApi = "zxf.checkworddictation.deleteairecord";
        }
        // Must run before the retryText lines below, because retryText is assigned inside
        // initAdapter from the inflated loading view.
        initAdapter();
        cancelText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        if (aiPara.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()||aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
            retryText.setVisibility(View.VISIBLE);
            retryText.setOnClickListener(this);
            emptyText = "你还没有检查过练习呢~";
        } else if (aiPara.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            retryText.setVisibility(View.GONE);
            emptyText = "你还没有做过练习哟~";
        }
    }

    /**
     * 适配器的初始化
     */
    private void initAdapter() {
        listAdapter = new AiListAdapter(getContext(), items, aiPara);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes items, which includes headers; only record entries, itemType 2
                // or 3, react.
                AiInfoEntity infoEntity = items.get(position);
                if (infoEntity.itemType == 3 || infoEntity.itemType == 2) {
                    // A match_status of 0 blocks opening and shows a toast instead.
                    if (infoEntity.match_status == 0) {
                        showToast("正在批改中");
                        return;
                    }
                    openResultOfDay(infoEntity);
                }
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is the same object held in records, so toggling it here is
                // what countSelected and the delete click later read.
                AiInfoEntity item = (AiInfoEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_select:
                        if (item.isSelect == 0) {
                            item.isSelect = 1;
                        } else {
                            item.isSelect = 0;
                        }
                        // Only the one row is rebound; change animations are turned off below, so
                        // it redraws without a fade.
                        adapter.notifyItemChanged(position);
                        refreshDeleteButton();
                        break;

                }
            }
        });
        // Four columns; each entry's spanSize decides how many it takes, with record widths set in
        // buildItems.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);
        listAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return items.get(position).spanSize;
            }
        });
        recyclerView.setAdapter(listAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Inflated against recyclerView only for layout parameters and not attached; the adapter
        // shows it as the empty view.
        loadingView = (RequestLoadingView) LayoutInflater.from(getContext()).inflate(R.layout.include_loading, recyclerView, false);
        loadingView.initViews(null);
        loadingView.showRetry(emptyText,"马上试试");
        retryText = loadingView.getmTvRetry();
        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the response take the replace branch of onSuccess instead
                // of appending.
                pageIndex = 0;
                listAdapter.setEmptyView(loadingView);
                executeRequest(RequestFactory.create(423, pageIndex, listApi,aiPara.subjectId), AiHistoryFragment.this);
            }
        });
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current pageIndex, which onSuccess advanced after the last non-empty
                // page.
                executeRequest(RequestFactory.create(423, pageIndex, listApi,aiPara.subjectId), AiHistoryFragment.this);
            }
        }, recyclerView);
    }

    private void loadFirstPage() {
        pageIndex = 0;
        executeRequest(RequestFactory.create(423, 0, listApi,aiPara.subjectId), this);
    }

    @Override
    public void loadData() {
        pageIndex = 0;
        loadFirstPage();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if(isCurrentTab()){
            if(records==null||records.isEmpty()){
                EventBus.getDefault().post(new DeleteModeEvent(View.GONE, null));
            }else {
                EventBus.getDefault().post(new DeleteModeEvent(View.VISIBLE, null));
            }
        }

    }

    /**
     * Counts over records, not items, so header entries never add to the total.
     */
    private int countSelected() {
        int selectCount = 0;
        for (int j = 0; j < this.records.size(); j++) {
            if (this.records.get(j).isSelect == 1) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * Example: a day holding ids 7 (match_status 0), 9 and 12, with 12 clicked, gives ids [9, 12]
     * and start index 1.
     */
    private void openResultOfDay(AiInfoEntity dayItem) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (AiInfoEntity info : records) {
            // Matching on day, month and year collects that day's records with match_status other
            // than 0, in list order. The clicked record's position among them becomes the start
            // index, or 0 if it is not among them.
            if (dayItem.day == info.day && dayItem.month == info.month && dayItem.year == info.year &&  info.match_status != 0 && (info.itemType == 3 || info.itemType == 2)) {
                ids.add(info.id);
            }
        }
        int currentIndex = 0;
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == dayItem.id) {
                currentIndex = i;
                break;
            }
        }
        AiResultActivity.start(getContext(), ids, currentIndex, aiPara);
    }

    /**
     * 数据加载完成
     */
    private void onDataLoaded() {
        // Calls size() on records below, so the null check here only governs which event is
        // posted.
        if(records==null||records.size()==0){
            if(isCurrentTab()){
                EventBus.getDefault().post(new DeleteModeEvent(View.GONE, null));
            }
        }else {
            if(isCurrentTab()){
                EventBus.getDefault().post(new DeleteModeEvent(View.VISIBLE, null));
            }
        }
        // One Calendar is reused for every record; all records, old pages included, are recomputed
        // before buildItems groups by those fields.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < records.size(); i++) {
            fillDate(calendar, records.get(i));
        }
        buildItems();
        listAdapter.loadMoreComplete();
    }

    private void refreshDeleteButton() {
        // Example: three records flagged gives the label 删除(3个); none gives the plain label.
        int selectCount = countSelected();
        if (selectCount > 0) {
            deleteText.setText("删除(" + selectCount + "个)");
        } else {
            deleteText.setText("删除");
        }
    }

    private static void fillDate(Calendar calendar, AiInfoEntity infoEntity) {
        // add_time is in seconds; the 1000L factor makes the product a long before it is scaled to
        // milliseconds. Fields come from the device's default time zone, so grouping can differ
        // between zones.
        calendar.setTimeInMillis(infoEntity.add_time * 1000L);
        infoEntity.day = calendar.get(Calendar.DATE);
        // Calendar months start at 0, so January is stored as 1 and months run 1 to 12.
        infoEntity.month = calendar.get(Calendar.MONTH) + 1;
        infoEntity.year = calendar.get(Calendar.YEAR);
    }

    private void handleEmptyList() {
        refreshDeleteButton();
        // When the last record is gone, delete mode ends and the adapter leaves select mode, so
        // the bottom bar cannot linger over an empty list.
        if (records.size() == 0) {
            inDeleteMode = false;
            bottomLayout.setVisibility(View.GONE);
            if(isCurrentTab()){
                EventBus.getDefault().post(new DeleteModeEvent(View.GONE, "删除"));

            }

            listAdapter.setSelectMode(inDeleteMode);
        }
    }

    /**
     * Re-requests page 0 through the replace branch; the empty view is not reset here as the swipe
     * refresh does.
     */
    public void onEventMainThread(RefreshEvent event){
        loadFirstPage();
    }
}
