/*
 * Lets the user search for exercise books by name and keeps a per-user history of recent terms in
 * preferences as one comma-joined string. A keyboard search moves the term to the front of the
 * history, saves it and sends a request of type 773. onSuccess and onFailure receive the reply and
 * fill the result list, with each book's modules put in a fixed order first. setPanelState
 * switches between the history panel and the results panel. onCreate must bind views, then build
 * adapters in initView, then load history in initData, because each step uses what the previous
 * one set up.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingAssistantDetailActivity;
import com.pelbelor.xxxx.aphone.common.activity.teach.TeachingDigitalAssistantActivity;
import com.pelbelor.xxxx.aphone.common.adapter.SearchRecordAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.BookTeachAssAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;

/**
 * Implementing RequestCallback lets execute(request, this) in searchBook route replies to
 * onSuccess or onFailure.
 */
public class SearchExerciseBookActivity extends BaseActivity implements RequestCallback {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder butterKnifeUnbinder;

    /**
     * The bound view fields are filled when onCreate calls ButterKnife.bind and are nulled again
     * by unbind in onDestroy.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search_input)
    EditText etSearchInput;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_clear_record)
    TextView tvClearRecord;
    @BindView(R.id.rl_loading)
    RequestLoadingView requestLoadingView;

    @BindView(R.id.rv_search_record)
    RecyclerView rvSearchRecord;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.ll_search_record)
    View llSearchRecord;
    @BindView(R.id.ll_search_result)
    View llSearchResult;

    private SearchRecordAdapter recordAdapter;
    private BookTeachAssAdapter resultAdapter;


    /**
     * Newest term sits at index 0; recordAdapter is built on this same list, so edits here show
     * once the adapter is notified or given the list again.
     */
    private List<String> searchRecords = new ArrayList<>();
    /**
     * Cleared by the clear button; showSearchResults hands the server's list to the adapter
     * directly, not this one.
     */
    private List<QKBookInfo> resultList = new ArrayList<>();

    //最多保存10条搜索记录
    private final static int SAVE_MAX = 10;

    /**
     * Including the user id gives each user a separate history; the key is built when the activity
     * object is constructed, before onCreate.
     */
    private String recordKey = "SEARCH_RECORD" + OwnApplicationLike.getUserInfo().user_id;
    /**
     * States for setPanelState: hidden shows neither panel, record shows the history, result shows
     * the search results.
     */
    private final static int STATE_HIDDEN = 0;
    private final static int STATE_RECORD = 1;
    private final static int STATE_RESULT = 2;

    private String loadRecordText() {
        // Returns the stored joined string, which splitRecords turns back into a list.
        return PreferenceUtil.getString(this, recordKey);
    }

    /**
     * 保存搜索记录
     */
    private void saveRecords() {
        // An empty list stores an empty string, which loadRecords later reads back as null.
        String recordContent = joinRecords(searchRecords);
        PreferenceUtil.putString(this, recordKey, recordContent);
    }

    /**
     * Shows the loading view and asks for the first 100 matches; the reply arrives in onSuccess
     * under type 773.
     */
    private void searchBook(String searchText) {
        requestLoadingView.showLoading();
        int startPos = 0;
        int pageCount = 100;
        Request2 request2 = RequestFactory.create(773, startPos, pageCount, 0, searchText);
        execute(request2, this);

    }
    /**
     * Driven by the text watcher, so the clear button is shown only while the input has text.
     */
    private void setClearButtonVisible(boolean visible) {
        ivClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置面板状态
     */
    private void setPanelState(int state) {
        // Any other state value leaves both panels as they are.
        switch (state) {
            case STATE_HIDDEN:
                llSearchRecord.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.GONE);
                break;
            case STATE_RECORD:
                llSearchRecord.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                break;
            case STATE_RESULT:
                llSearchRecord.setVisibility(View.GONE);
                llSearchResult.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Must run after initView, because it calls setNewData on recordAdapter, which initView
     * creates; with no stored history both panels stay hidden.
     */
    private void initData() {
        List<String> localRecords = loadRecords();
        if (localRecords != null && localRecords.size()>0) {
            searchRecords.addAll(localRecords);
            recordAdapter.setNewData(searchRecords);
        }
        //显示历史记录
        if (searchRecords!=null && searchRecords.size()>0){
            setPanelState(STATE_RECORD);
        }else{
            setPanelState(STATE_HIDDEN);
        }

    }

    private void initView() {

        // The retry callback does nothing, so a failed search is repeated only by searching again.
        requestLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resets to the empty-input state: history panel shown, loading view and result list
        // cleared, and the keyboard raised again.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏清除按钮
                setClearButtonVisible(false);
                //清除结果
                requestLoadingView.hideAll();
                //显示历史记录面板
                setPanelState(STATE_RECORD);
                etSearchInput.setText("");
                CommonUtil.showSoftInput(etSearchInput,SearchExerciseBookActivity.this);
                resultList.clear();
                resultAdapter.setNewData(resultList);
            }
        });
        // Saving right away stores an empty string, so the cleared history stays cleared after a
        // restart; the history panel stays visible, now empty.
        tvClearRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchRecords.clear();
                saveRecords();
                recordAdapter.notifyDataSetChanged();
                //清除完回归面板
                setPanelState(STATE_RECORD);
            }
        });
        etSearchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    setClearButtonVisible(false);
                } else {
                    setClearButtonVisible(true);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        // Handles only the keyboard search action; every path returns false, so the event is never
        // reported as consumed.
        etSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isActive()) {
                            //隐藏输入法
                            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                        String searchText = etSearchInput.getText().toString();
                        if (!TextUtils.isEmpty(searchText)) {
                            //保存到最前面、移除最后一个、先搜索一遍从列表删除，再add到最前面
                            for (String item : searchRecords){
                                // The removal inside the for-each is followed at once by break, so
                                // the loop never advances past the changed list.
                                if (item.equals(searchText)){
                                    searchRecords.remove(item);
                                    break;
                                }
                            }
                            // Example: with 10 saved terms and a new one, the last is dropped and
                            // the new term inserted at 0, keeping 10; a repeated term was already
                            // removed above, so [a, b, c] searching b becomes [b, a, c].
                            if (searchRecords.size() >= SAVE_MAX) {
                                searchRecords.remove(searchRecords.size()-1);
                            }

                            searchRecords.add(0, searchText);
                            recordAdapter.setNewData(searchRecords);
                            saveRecords();

                            //执行查询
                            searchBook(searchText);
                        }else{
                            toast("请输入教辅名称");
                        }
                        // Runs for both empty and non-empty input, so an empty search still
                        // switches to the result panel with whatever it held.
                        setPanelState(STATE_RESULT);
                        return false;
                    }
                    return false;
                }

                return false;
            }
        });
        // Focus is requested so the input is ready for typing when the screen opens.
        etSearchInput.setFocusable(true);
        etSearchInput.setFocusableInTouchMode(true);
        etSearchInput.requestFocus();

        // Built on searchRecords itself, so clearing or reordering that list changes what this
        // adapter shows.
        recordAdapter = new SearchRecordAdapter(searchRecords);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //搜索历史点击后搜索对应的指定词
                //这里注意要切换面板！！！
                setPanelState(STATE_RESULT);

                // Picking a history term fills the input, puts the cursor at its end and searches,
                // but does not move the term to the front or save the history.
                etSearchInput.setText(searchRecords.get(position));
                etSearchInput.setSelection(searchRecords.get(position).length());

                searchBook(searchRecords.get(position));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSearchRecord.setLayoutManager(layoutManager);
        rvSearchRecord.setAdapter(recordAdapter);

        //检索结果列表
        resultAdapter = new BookTeachAssAdapter();
        // Books with material_source 1 open the digital assistant screen by id; all others open
        // the detail screen with id and name.
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsEvents.trackBookOpen("搜索");
                QKBookInfo info = (QKBookInfo) adapter.getItem(position);
                if (info.material_source == 1) {
                    TeachingDigitalAssistantActivity.Companion.start(SearchExerciseBookActivity.this, info.id);
                } else {
                    TeachingAssistantDetailActivity.start(SearchExerciseBookActivity.this,  info.id, info.name);
                }
            }
        });
        resultAdapter.setNewData(resultList);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvSearchResult.setLayoutManager(layoutManager1);
        rvSearchResult.setAdapter(resultAdapter);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchExerciseBookActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds moduleListOrder for each book and then hands the list to the adapter; a null list
     * leaves the adapter unchanged.
     */
    private void showSearchResults(List<QKBookInfo> searchResults) {
        if (searchResults==null) return;
        for (int i=0;i<searchResults.size();i++){
            QKBookInfo resultInfo = searchResults.get(i);
            List<Integer> displayModule = new ArrayList<>();
            //按固定优先级 5、8、6、12、9、11、1、13 整理模块顺序
            List<Integer> idsList = resultInfo.module_id_list;
            // Each pass of the loop takes the highest-priority id still present and removes it
            // from module_id_list itself. Example: [1, 8, 5] gives [5, 8, 1]. Ids outside the
            // eight, such as 7, are never taken and stay in module_id_list. Duplicates are kept,
            // since one copy goes per pass: [5, 5] gives [5, 5].
            if (idsList != null && idsList.size() > 0) {
                List<Integer> moduleIds = resultInfo.module_id_list;
                int length = moduleIds.size();
                for (int j = 0; j < length; j++) {
                    if (moduleIds.contains(5)) {
                        displayModule.add(5);
                        // The Integer cast selects remove(Object), deleting the value 5 rather
                        // than the element at index 5.
                        moduleIds.remove((Integer) 5);
                    } else if (moduleIds.contains(8)) {
                        displayModule.add(8);
                        moduleIds.remove((Integer) 8);
                    } else if (moduleIds.contains(6)) {
                        displayModule.add(6);
                        moduleIds.remove((Integer) 6);
                    } else if (moduleIds.contains(12)) {
                        displayModule.add(12);
                        moduleIds.remove((Integer) 12);
                    }
                    else if (moduleIds.contains(9)) {
                        displayModule.add(9);
                        moduleIds.remove((Integer) 9);
                    } else if (moduleIds.contains(11)) {
                        displayModule.add(11);
                        moduleIds.remove((Integer) 11);
                    } else if (moduleIds.contains(1)) {
                        displayModule.add(1);
                        moduleIds.remove((Integer) 1);
                    } else if (moduleIds.contains(13)) {
                        displayModule.add(13);
                        moduleIds.remove((Integer) 13);
                    }
                }
                resultInfo.moduleListOrder = displayModule;
            }
            // Books flagged with an AI book get 1001 appended last; with no module ids the order
            // is just [1001].
            if (resultInfo.if_has_ai_book==1){
                displayModule.add(1001);
                resultInfo.moduleListOrder = displayModule;
            }

        }
        resultAdapter.setNewData(searchResults);
    }

    /**
     * 保存记录的格式为 key1,key2,key3(配置的最大值条)
     */
    private String joinRecords(List<String> list) {
        // Example: [a, b] becomes "a,b,"; trim removes only whitespace, so the trailing comma
        // stays, and splitRecords drops it again.
        if (list != null && list.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // This cap of 10, like the one in splitRecords, is a literal rather than SAVE_MAX, so
            // changing that constant alone does not change how many records are stored.
            int len = list.size() < 10 ? list.size() : 10;
            for (int i = 0; i < len; i++) {
                buffer.append(list.get(i));
                buffer.append(",");
            }
            return buffer.toString().trim();
        } else {
            return "";
        }
    }


    /**
     * 反序列化搜索记录
     */
    private List<String> splitRecords(String text) {
        // Returns null for empty or missing text, which initData treats as no history.
        if (!TextUtils.isEmpty(text)) {
            // String.split drops trailing empty strings, so "a,b," yields [a, b]; the text ","
            // yields an empty array and returns null through the length check.
            String[] records = text.trim().split(",");
            if (records.length >= 1) {
                List<String> result = new ArrayList<>();
                int len = records.length < 10 ? records.length : 10;
                for (int i = 0; i < len; i++) {
                    result.add(records[i]);
                }
                return result;
            }
        }
        return null;
    }


    /**
     * 反序列化文本
     */
    private List<String> loadRecords() {
        String localRecords = loadRecordText();
        return splitRecords(localRecords);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so they are already in place when BaseActivity's onCreate
        // runs.
        immersiveStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_search_exercise_book);
        // Binding must come before initView, which registers listeners on the bound views.
        butterKnifeUnbinder = ButterKnife.bind(this);

        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field; a second unbind would throw.
        butterKnifeUnbinder.unbind();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult data) {
        // A false result shows the server's message and the failed state and empties the result
        // list, the same as onFailure.
        if (data.getR()) {
            switch (request.getType()) {
                case 773:
                    // Type 773 is the search request from searchBook; its payload is cast to a
                    // list of QKBookInfo.
                    List<QKBookInfo> searchList = (List<QKBookInfo>) data.getT();
                    // A null or empty list shows the empty-state icon instead of calling
                    // showSearchResults.
                    if (searchList == null || searchList.size() <= 0) {
                        requestLoadingView.showEmptyListWithIcon(searchList, "暂无搜索结果", R.drawable.icon_empty_training);
                    } else {
                        requestLoadingView.hideAll();
                        showSearchResults(searchList);
                    }                break;
                default:
                    break;
            }

        } else {
            toast(data.getMsg());
            requestLoadingView.showLoadFailed();
            resultAdapter.setNewData(null);
        }

    }

    @Override
    public void onFailure(Request2 request, String msg) {
        toast(msg);
        requestLoadingView.showLoadFailed();
        resultAdapter.setNewData(null);
    }


}
