/*
 * Loads and shows a list of books for the sourceId and subjectId passed in the intent. It sends
 * request type 487 and lays the results out in a three-column grid. RequestLoadingView covers the
 * grid while loading, when the list is empty and when there is an error, and its retry hook calls
 * loadBooks again. A tap on a book opens it by book_id through TeachingAssistantNavigator. The
 * title shows how many books were found.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.CodeScanAdapter;
import com.pelbelor.xxxx.aphone.common.entity.QRCodeScanBookEntity;
import com.pelbelor.xxxx.aphone.common.util.TeachingAssistantNavigator;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

//扫码生成的教辅书本列表
public class CodeScanResultBookActivity extends BaseStatisticsActivity implements RequestCallback {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.book_recyclerView)
    RecyclerView bookRecyclerView;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoading;

    /**
     * start writes these keys and initView reads them, so both sides have to use the same string.
     */
    private static final String sourceIdKey = "SOURCE_ID";
    private static final String subjectIdKey = "SUBJECT_ID";
    private List<QRCodeScanBookEntity> books = new ArrayList<>();
    private CodeScanAdapter adapter;
    /**
     * When the intent has no subject extra, English is used as the subject.
     */
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();
    private int sourceId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_books_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The retry hook and the first request are set up only when an intent exists; the grid and
        // adapter are set up either way.
        if (getIntent() != null) {
            sourceId = getIntent().getIntExtra(sourceIdKey, 0);
            subjectId = getIntent().getIntExtra(subjectIdKey, SubjectEnum.ENGLISH.getSubjectId());
            mRlLoading.initViews(new RequestLoadingView.RetryListener() {
                @Override
                public void retry() {
                    loadBooks();
                }
            });
            loadBooks();
        }
        // Three columns, so a list of 7 books fills three rows: 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        bookRecyclerView.setLayoutManager(manager);
        // The adapter is given the same books list object. onSuccess updates that list in place
        // and then calls notifyDataSetChanged. Assigning a new list to the field would leave the
        // adapter showing the old data.
        adapter = new CodeScanAdapter(R.layout.scan_book_result_item, books);
        bookRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position that is not inside the current list is ignored rather than causing an
                // exception.
                if (books.size() > position) {
                    QRCodeScanBookEntity entity = books.get(position);
                    TeachingAssistantNavigator.instance.openBookById(CodeScanResultBookActivity.this,entity.book_id);
                }
            }
        });
    }

    private void loadBooks() {
        mRlLoading.showLoadingWithText("正在加载信息，请稍候...");
        // The request is built from sourceId and subjectId, which initView reads from the intent
        // before calling this method.
        Request2 request2 = RequestFactory.create(487, sourceId, subjectId);
        execute(request2, this);
    }

    public static void start(Context context, int sourceId, int subjectId) {
        Intent intent = new Intent(context, CodeScanResultBookActivity.class);
        intent.putExtra(sourceIdKey, sourceId);
        intent.putExtra(subjectIdKey, subjectId);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            if (request.getType() == 487) {
                // This local variable hides the field of the same name; the rest of the method
                // uses this.books explicitly to refer to the adapter's list.
                List<QRCodeScanBookEntity> books = (List<QRCodeScanBookEntity>) result.getT();
                // A null or empty list goes to the empty view. For 5 books, the grid is filled and
                // the title reads "共找到5本书" ("5 books found").
                if (books != null && books.size() > 0) {
                    mRlLoading.hideAll();
                    // Clearing and refilling keeps the list shared with the adapter, so a retry
                    // replaces the previous results rather than adding to them.
                    this.books.clear();
                    this.books.addAll(books);
                    adapter.notifyDataSetChanged();
                    tvTitle.setText("共找到" + this.books.size() + "本书");
                } else {
                    mRlLoading.showEmptyList(books, "暂无教辅书本");
                }

            }
        } else {
            // A rejected result and a network failure (onFailure) both show the error view. From
            // there, the retry hook sends the request again.
            mRlLoading.showError(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        mRlLoading.showError(msg);
    }
}
