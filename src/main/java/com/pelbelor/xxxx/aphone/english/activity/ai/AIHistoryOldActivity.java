/*
 * Shows a user's AI correction history in a four-column grid, grouped under year and day headers,
 * with paging, pull-to-refresh, multi-select deletion and a way to open results or start a new
 * photo check. Raw records arrive page by page through request 423 in onSuccess and collect in
 * items. fillDate then stamps each record with its calendar date, and getAiImgEntityData flattens
 * them into displayItems, the list the adapter shows. The delete flow marks records through
 * isSelect, gathers their ids and sends request 424; on success the selected records are removed
 * and the grid is rebuilt. initComponentEvent must run before any request, because it reads aiPara
 * and chooses the function names those requests carry.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.dialog.AISimpleDialog;
import com.pelbelor.xxxx.aphone.english.adapter.ai.AiListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.LoginEvent;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import de.greenrobot.event.EventBus;
import events.RefreshEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * AI历史记录页
 * 按照年，天分组显示
 *
 */
public class AIHistoryOldActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Bundle key under which start stores the AiParaEntity and initComponentEvent reads it back.
     */
    public static final String AI_PARA_KEY_HISTORY = "AI_PARA_KEY_HISTORY";

    @ViewInject(R.id.tv_back)
    private View backView;

    @ViewInject(R.id.tv_right)
    private TextView rightText;

    @ViewInject(R.id.rv_list_history)
    private RecyclerView recyclerView;

    @ViewInject(R.id.ll_bottom_delete)
    private LinearLayout bottomDeleteLayout;

    @ViewInject(R.id.iv_delete_cancel)
    private TextView deleteCancelView;

    @ViewInject(R.id.iv_delete)
    private TextView deleteView;

    @ViewInject(R.id.swiperefreshlayout)
    private SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.btn_eng_ai_do_now)
    private Button doNowButton;

    @ViewInject(R.id.tv_eng_ai_empty)
    private com.pelbelor.xxxx.aphone.ui.normal.TextView emptyText;

    /**
     * Raw records from all pages loaded so far, in server order; it stays null until the first
     * page-0 response arrives, and a page-0 response replaces it.
     */
    private List<AiInfoEntity> items;
    /**
     * Flattened rows the adapter draws: year and header rows, day rows and the record objects
     * themselves, which are the same instances held in items.
     */
    private List<AiInfoEntity> displayItems = new ArrayList<>();
    private AiListAdapter adapter;
    private View emptyView;
    private boolean inDeleteMode;
    /**
     * Record ids gathered on delete confirmation and passed to request 424.
     */
    private List<Integer> ids = new ArrayList<>();
    private int actionMode = -1; //动作标识 0 删除  1清空

    private TimingUtil.Timer2 resourceHandle;
    private AiParaEntity aiPara;
    /**
     * Page number the next 423 request asks for; it is reset to 0 for a reload and goes up by one
     * only after a non-empty page.
     */
    private int pageIndex;

    /**
     * Remote function names, picked in initComponentEvent from funcId and subjectId; if neither
     * branch matches they stay empty strings.
     */
    private String getAiHistoryFuncName = "";
    private String deleteAiFuncName = "";

    /**
     * @desc 选中的个数
     */
    private int getSelectNum() {
        // Counts selections over items, not displayItems, so header rows are never counted.
        int num = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelect == 1) {
                num++;
            }
        }
        return num;
    }

    private void openResultForEntity(AiInfoEntity entity) {
        // Gathers the ids of viewable records on the same day, month and year as the tapped one,
        // leaving out rows with match_status 0, which the click handler reports as still being
        // corrected.
        ArrayList<Integer> selectList = new ArrayList<>();
        for (AiInfoEntity item : items) {
            if (entity.day == item.day && entity.month == item.month && entity.year == item.year &&
                    item.match_status != 0 && (item.itemType == 3 || item.itemType == 2)) {
                selectList.add(item.id);
            }
        }
        // If the tapped id is not found, the result screen opens at page 0; otherwise it opens at
        // that id's index, so for a same-day list of ids 7, 9, 12, tapping 9 opens page 1.
        int currentPage = 0;
        for (int i = 0, current = selectList.size(); i < current; i++) {
            if (selectList.get(i) == entity.id) {
                currentPage = i;
                break;
            }
        }
        AiResultActivity.start(this, selectList, currentPage, aiPara);
    }


    /**
     * @desc 删除/清空后的处理
     */
    private void afterActDelete() {
        //清空删除状态 底部删除false  顶部隐藏
        updateDeleteNum();
        if (items.size() == 0) {
            inDeleteMode = false;
            bottomDeleteLayout.setVisibility(View.GONE);
            rightText.setText("删除");
            rightText.setVisibility(View.GONE);
            adapter.setSelectMode(inDeleteMode);
        }
    }

    private void initAdapter() {
        // The adapter is built on displayItems, so getAiImgEntityData refills that list in place
        // and only notifies the adapter, without passing it a new list.
        adapter = new AiListAdapter(this, displayItems, aiPara);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final AiInfoEntity entity = displayItems.get(position);
                // Only record rows react to taps, since getAiImgEntityData gives every record
                // itemType 3 or 2.
                if (entity.itemType == 3 || entity.itemType == 2) {
                    if (entity.match_status == 0) {
                        toast("正在批改中");
                    } else {
                        openResultForEntity(entity);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling isSelect on the entity at this adapter position also changes the record
                // in items, because both lists hold the same objects; that is why getSelectNum and
                // the delete step, which scan items, see the change.
                AiInfoEntity entity = (AiInfoEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_select:
                        //选择按钮
                        if (entity.isSelect == 0) {
                            entity.isSelect = 1;
                        } else {
                            entity.isSelect = 0;
                        }

                        adapter.notifyItemChanged(position);
                        updateDeleteNum();
                        break;
                    default:
                        break;
                }
            }
        });

        // Each row's spanSize decides how many of the four columns it fills; a record leading a
        // group of three takes 2, and the next two records take 1 each.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return displayItems.get(i).spanSize;
            }
        });
        // Change animations are then turned off, so notifyItemChanged after a selection toggle
        // redraws the row without the default cross-fade.
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations( false);

        // The empty layout is inflated without being attached, and injected into this activity;
        // the annotated fields are looked up inside it, and the button and text set up later in
        // initComponentEvent are handled only after this runs.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_ai_view, recyclerView, false);
        ViewUtils.inject(this,emptyView);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts again from page 0, and onSuccess then replaces items
                // rather than appending to it.
                pageIndex = 0;
                adapter.setEmptyView(emptyView);
                execute(RequestFactory.create(423, pageIndex,getAiHistoryFuncName,aiPara.subjectId), AIHistoryOldActivity.this);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the current pageIndex, which onSuccess has already moved past
                // the last non-empty page.
                execute(RequestFactory.create(423, pageIndex,getAiHistoryFuncName,aiPara.subjectId), AIHistoryOldActivity.this);
            }
        }, recyclerView);
    }

    private void onLoadSuccess() {
        // The right-hand delete action is shown only when there are records to delete.
        if (items == null || items.size() == 0) {
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.VISIBLE);
        }
        // Dates are recomputed for every record, earlier pages included, before the whole display
        // list is rebuilt.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < items.size(); i++) {
            AiInfoEntity info = items.get(i);
            fillDate(calendar, info);
        }
        getAiImgEntityData();
        adapter.loadMoreComplete();

    }

    private void updateDeleteNum() {
        //取消/删除内文字
        int num = getSelectNum();
        if (num > 0) {
            deleteView.setText("删除(" + getSelectNum() + "个)");
        } else {
            deleteView.setText("删除");
        }
    }

    private static void fillDate(Calendar calendar, AiInfoEntity info) {
        // add_time is in seconds, so it is multiplied by 1000 for Calendar; an add_time of 86400
        // becomes 86,400,000 ms, and the date fields follow the device's default time zone.
        calendar.setTimeInMillis(info.add_time * 1000l);
        info.day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so one is added to store months as 1 to 12.
        info.month = calendar.get(Calendar.MONTH) + 1;
        info.year = calendar.get(Calendar.YEAR);
    }

    /**
     * @desc 加载最新数据
     */
    private void loadData() {
        // Reloading resets paging before the request; onSuccess then treats the reply as a fresh
        // first page.
        pageIndex = 0;
        execute(RequestFactory.create(423, pageIndex,getAiHistoryFuncName,aiPara.subjectId), this);
    }


    public static void start(Context activity, AiParaEntity aiParaEntity) {
        Intent intent = new Intent(activity, AIHistoryOldActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // activity, so the flag is added whenever the caller is not a BaseActivity.
        if (!(activity instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        // AiParaEntity goes in as a Serializable inside a nested bundle named "bundle", which is
        // the exact shape initComponentEvent expects.
        bundle.putSerializable(AI_PARA_KEY_HISTORY, aiParaEntity);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    public void getAiImgEntityData() {
        // Rebuilds the list from scratch on each call. For example, with records on day A (four of
        // them) and then day B (one), day A gets a year row and a head row, and its records get
        // spans 2, 1, 1, then 2; day B gets a day row, and its one record takes span 2 and is
        // marked first of its day.
        displayItems.clear();
        AiInfoEntity aiInfoEntity;
        int middleCount = 0;
        for (int i = 0; i < items.size(); i++) {
            aiInfoEntity = items.get(i);
            aiInfoEntity.isDayFirst = 0;
            aiInfoEntity.isLastDay = false;
            // The i == 0 check comes first, so displayItems, which is empty at that point, is
            // never indexed; after that the year is compared with the last row added, which is
            // always the previous record.
            if (i == 0 || displayItems.get(displayItems.size() - 1).year != aiInfoEntity.year) {

                //年
                AiInfoEntity yearEntity = new AiInfoEntity(aiInfoEntity.year, aiInfoEntity.day, 1, 4);
                displayItems.add(yearEntity);

                // The head row is the only header given a month, so the day check below matches it
                // for the first record of a year, and no day row is added there.
                AiInfoEntity headEntity = new AiInfoEntity(aiInfoEntity.year, aiInfoEntity.day, 4, 4);
                headEntity.month = aiInfoEntity.month;
                displayItems.add(headEntity);

                //年插入时中间计数重置
                middleCount = 0;
            }

            //按天区分
            if (displayItems.get(displayItems.size() - 1).day != aiInfoEntity.day
                    || displayItems.get(displayItems.size() - 1).month != aiInfoEntity.month) {
                //天
                AiInfoEntity dayEntity = new AiInfoEntity(aiInfoEntity.year, aiInfoEntity.day, 4, 4);
                // This day row is added only when the day or month differs from the previous row.
                // The head row carries the same day and month, so an item that opens a year gets
                // no second header.
                displayItems.add(dayEntity);

                //天插入时中间计数重置
                middleCount = 0;

            }

            // Counting restarts at each new year or day, so positions 0, 3, 6, … become wide rows
            // (type 3, span 2) and the rest narrow ones (type 2, span 1); only position 0 is
            // flagged as first of its day.
            if (middleCount % 3 == 0) {
                if (middleCount == 0) {
                    aiInfoEntity.isDayFirst = 1;
                }
                aiInfoEntity.itemType = 3;
                // This compares the full date with the final item in items, so it marks only the
                // group of that date.
                if (aiInfoEntity.day == items.get(items.size() - 1).day
                        && aiInfoEntity.month == items.get(items.size() - 1).month
                        && aiInfoEntity.year == items.get(items.size() - 1).year) {
                    aiInfoEntity.isLastDay = true;
                }
                // A wide record plus two narrow ones fills exactly four columns: 2 + 1 + 1.
                aiInfoEntity.spanSize = 2;
            } else {
                aiInfoEntity.itemType = 2;
                aiInfoEntity.spanSize = 1;
            }

            displayItems.add(aiInfoEntity);
            middleCount++;
        }
        // If items is empty, the loop never runs and the adapter is just told that its list is now
        // empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initComponentEvent() {
        // With no "bundle" extra, aiPara stays unset, and the lines below dereference it.
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            aiPara = (AiParaEntity) bundle.getSerializable(AI_PARA_KEY_HISTORY);
        }
        // Book-check or math records use one pair of remote functions, and dictation-by-hand
        // records use another; the same condition is tested again below to set up the empty view.
        if(aiPara.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
            getAiHistoryFuncName = "zxf.aicorrect.getaihistorylist";
            deleteAiFuncName = "zxf.aicorrect.deleteairecord";
        } else if(aiPara.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            getAiHistoryFuncName = "zxf.checkworddictation.getaihistorylist";
            deleteAiFuncName = "zxf.checkworddictation.deleteairecord";
        }

        // The adapter must exist, and the empty-layout fields must be injected, before the
        // listeners and empty-view text below are set.
        initAdapter();
        backView.setOnClickListener(this);
        rightText.setOnClickListener(this);
        deleteCancelView.setOnClickListener(this);
        deleteView.setOnClickListener(this);


        // Only the first branch makes the "do now" button visible and clickable; the dictation
        // branch hides it.
        if(aiPara.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
            doNowButton.setVisibility(View.VISIBLE);
            doNowButton.setOnClickListener(this);
            emptyText.setText("你还没有检查过练习呢~");
        } else if(aiPara.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
            doNowButton.setVisibility(View.GONE);
            emptyText.setText("你还没有做过练习哟~");
        }
    }

    @Override
    public void initComponentValue() {
        // The loading dialog shown here is hidden at the end of onSuccess or in onFailure.
        showLoadingDialog();
        pageIndex = 0;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.btn_eng_ai_do_now:
                // The back camera is checked before permissions are asked, so a device without one
                // never sees a permission prompt.
                if (!AiCameraUtil.hasBackCamera()) {
                    toast("没有检查到后置摄像头");
                    return;
                }
                // Camera and storage permissions are checked separately, and only the missing ones
                // are requested.
                int cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                int strage = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                List<String> permissionList = new ArrayList<>();
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.CAMERA);
                }
                if (strage != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // When nothing is missing, the picture screen opens at once; otherwise it opens
                // only after onRequestPermissionsResult reports a grant for REQUEST_CODE_CAMERA.
                if (permissionList.isEmpty()) {
                    startPictureActivity();
                } else {
                    String[] array = new String[permissionList.size()];
                    AiCameraUtil.showPermissionRationale(this, AiCameraUtil.REQUEST_CODE_CAMERA, permissionList.toArray(array));
                }
                break;
            case R.id.tv_right:
                if (items.size() == 0) {
                    toast("没有可以删除的记录");
                    return;
                }

                // Leaving delete mode clears isSelect on every display row and drops the gathered
                // ids, so no earlier selection carries over.
                if (inDeleteMode) {

                    //取消删除状态 底部删除false  顶部删除
                    bottomDeleteLayout.setVisibility(View.GONE);
                    rightText.setText("删除");
                    deleteView.setText("删除");

                    inDeleteMode = false;
                    //清空选择过的item
                    for (int i = 0; i < displayItems.size(); i++) {
                        displayItems.get(i).isSelect = 0;
                    }
                    ids = new ArrayList<Integer>();


                } else {

                    //删除状态 底部删除true  顶部取消
                    inDeleteMode = true;
                    // Entering delete mode shows the bottom bar and hides the right-hand text, so
                    // the user leaves through the bottom cancel button.
                    bottomDeleteLayout.setVisibility(View.VISIBLE);
                    rightText.setText("取消");
                    // Because the text is hidden here, iv_delete_cancel below has to make it
                    // visible again.
                    rightText.setVisibility(View.GONE);

                }

                adapter.setSelectMode(inDeleteMode);
                adapter.notifyDataSetChanged();

                break;
            case R.id.iv_delete_cancel:
                //取消删除状态 底部删除false  顶部删除
                bottomDeleteLayout.setVisibility(View.GONE);
                rightText.setText("删除");
                // This brings back the right-hand action that entering delete mode hid.
                rightText.setVisibility(View.VISIBLE);

                inDeleteMode = false;
                //清空选择过的item
                for (int i = 0; i < displayItems.size(); i++) {
                    displayItems.get(i).isSelect = 0;
                }
                // A new list is assigned instead of clearing the old one, so a list that was
                // already passed to a delete request is left as it was.
                ids = new ArrayList<Integer>();
                adapter.setSelectMode(inDeleteMode);
                adapter.notifyDataSetChanged();
                updateDeleteNum();


                break;
            case R.id.iv_delete:
                //确认删除
                ids.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect == 1) {
                        ids.add(items.get(i).id);
                    }
                }
                if (ids.size() == 0) {
                    toast("没有可以删除的记录");
                    return;
                }
                new AISimpleDialog.Builder().setSingle(false).setLeftText("取消").setRightText("确认").setListener(new AISimpleDialog.DialogClickListener() {
                    @Override
                    public void onDialogClick(int type) {
                        // Only a dialog result of 1 sends the delete; any other result just closes
                        // the dialog, and the selection stays as it was.
                        if (type == 1) {

                            actionMode = 0;
                            showLoadingDialog();
                            // actionMode is set before the request, because the 424 branch of
                            // onSuccess uses it to choose between removing the selected records
                            // and clearing everything.
                            execute(RequestFactory.create(424, 0, ids,deleteAiFuncName,aiPara.subjectId), AIHistoryOldActivity.this);
                        }
                    }
                }).build().setMarginDp(45).setFullContent("删除" + ids.size() + "张批改记录\n删除后不可恢复").show(this);

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ai_history_old_activity);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
        // The timer made here is stopped in onDestroy through TimingUtil.stop.
        resourceHandle = TimingUtil.createForSubject(SubjectEnum.ENGLISH.getSubjectId(), 9, SubjectEnum.ENGLISH, "拍照批改，此处资源id为科目id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        TimingUtil.stop(resourceHandle);
    }

    public void onEventMainThread(LoginEvent event) {

    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // The refresh spinner and loading dialog are cleared for every failed request, whichever
        // request it was.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        hideLoadingDialog();
        toast(msg);
        // Only a failed 423 request tells the adapter that load-more failed, so the user can try
        // again.
        switch (request.getId()) {
            case 423:
                //加载更多错误回调
                adapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picture screen opens only when the grant check passes and the request code is the
        // camera one.
        if (AiCameraUtil.checkPermissionsGranted(this, requestCode, grantResults)) {
            if (requestCode == AiCameraUtil.REQUEST_CODE_CAMERA) {
                startPictureActivity();
            }
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult obj) {
        ReaderResult response = (ReaderResult) obj;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // When getR() is false, the server message is shown and no list state changes.
        if (response.getR()) {
            switch (request.getId()) {
                case 423:
                    //历史列表
                    if(pageIndex == 0) {
                        items = (List<AiInfoEntity>) obj.getT();
                        if (items != null) {
                            if (items.size() > 0) {
                                onLoadSuccess();
                                // pageIndex moves forward only after a non-empty page, so the next
                                // load-more asks for the page after it.
                                pageIndex ++;
                            } else {
                                rightText.setVisibility(View.GONE);
                                getAiImgEntityData();
                            }
                            adapter.setEmptyView(emptyView);
                        } else {
                            rightText.setVisibility(View.GONE);
                            toast("数据请求失败!");
                        }
                    } else {
                        // A later page is appended to items; an empty one ends load-more, and a
                        // null one leaves the list and paging as they were.
                        List<AiInfoEntity>  tpItems = (List<AiInfoEntity>)obj.getT();
                        if(tpItems != null) {
                            if(tpItems.size() > 0) {
                                items.addAll(tpItems);
                                onLoadSuccess();
                                pageIndex++;
                            } else {
                                //加载更多结束回调
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    break;
                case 424:
                    if (actionMode == 1) {
                        // 清空数据
                        rightText.setVisibility(View.GONE);
                        adapter.setNewData(null);
                        items.clear();
                    } else if (actionMode == 0) {
                        // Records are removed from the end backwards, so taking one out does not
                        // shift the indices still to be checked.
                        for (int i = items.size() - 1; i >= 0; i--) {
                            if (items.get(i).isSelect == 1) {
                                items.remove(items.get(i));
                            }
                        }
                        getAiImgEntityData();
                        adapter.notifyDataSetChanged();
                    }

                    // A new ids list is assigned rather than clearing the one sent with the
                    // request; afterActDelete then closes delete mode if no records are left.
                    ids = new ArrayList<Integer>();
                    toast("删除成功");
                    afterActDelete();
                    break;

                case 428://查看结果
                    // A 428 reply carries a single record, which is parsed before the result
                    // screen opens with it.
                    AiInfoEntity data = (AiInfoEntity) obj.getT();
                    if (data != null) {
                        data.parse();
                        AiResultActivity.start(this, data, aiPara);
                    }
                    break;
            }
        } else {
            toast(obj.getMsg());
        }
        // The loading dialog is hidden last, after any branch of the response has been handled.
        hideLoadingDialog();
    }


    public void startPictureActivity() {
        AiTakePictureActivity.start(this, aiPara);
    }

    //收到刷新事件时重新加载数据
    public void onEventMainThread(RefreshEvent event) {
        // A RefreshEvent reloads from page 0, replacing whatever pages were already loaded.
        loadData();
    }
}
