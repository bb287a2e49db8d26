/*
 * Shows the test papers for one subject (read from the launching intent or saved state) that match
 * the grade and volume of the user's current book, and opens a paper when its row is tapped.
 * onCreate restores the subject, builds the views, then posts a refresh; loadPapers sends request
 * 459, and onFinish fills the adapter with the first course's catalog list or shows an empty view.
 * A tap either launches the paper and starts a timing action, or opens an unlock dialog when the
 * row is locked and the user lacks access. The token from that timing action is ended in onResume,
 * when the user comes back to the list. Results posted as ExamScoreEvent update the matching row's
 * score and play count in place.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.adapter.TestPaperAdapter;
import com.pelbelor.xxxx.aphone.common.activity.AppActivity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.data.PaperType;
import com.pelbelor.xxxx.aphone.dialog.UnlockDialog;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.event.ExamScoreEvent;
import com.pelbelor.xxxx.aphone.util.ActionHelper;
import com.pelbelor.xxxx.aphone.util.paper.PaperLauncher;

import de.greenrobot.event.EventBus;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;

/**
 * Implements RequestCallback so that execute(..., this) in loadPapers delivers its outcome to
 * onFinish or onFailure.
 */
public class ChineseTestPaperActivity extends AppActivity implements RequestCallback {


    public static final int PAGE_SIZE = 20;
    /**
     * Number of papers requested for every subject except CHINESE, which uses CHINESE_COUNT
     * instead.
     */
    public static final int DEFAULT_COUNT = 20;
    public static final int CHINESE_COUNT = 52;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Holds the header view plus the CourseCatalogEntity rows; the click listener reads rows back
     * from it, and the score event edits them.
     */
    private TestPaperAdapter adapter;

    /**
     * Built in updateHeader and only attached by onFinish when the server returns no catalog rows.
     */
    private View emptyView;

    private SubjectEnum subject;

    /**
     * Lives inside the adapter header, so it is only non-null after setupAdapter has run.
     */
    private TextView gradeText;
    private TextView titleText;

    /**
     * 计时token
     */
    private ActionHelper.ActionToken timingToken;



    /**
     * Without an activity context, Android needs FLAG_ACTIVITY_NEW_TASK to start an activity. The
     * subject goes under the "subject" key that restoreSubject reads back.
     */
    public static void start(Context context, SubjectEnum subjectEnum) {
        Intent intent = new Intent(context, ChineseTestPaperActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("subject", subjectEnum);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_test_pager);
        // Registration lets onEventMainThread receive ExamScoreEvent; onDestroy unregisters so the
        // bus stops holding this activity.
        EventBus.getDefault().register(this);
        restoreSubject(savedInstanceState);
        initialize();
        // Must follow initialize, because the posted load uses refreshLayout and fills the
        // adapter.
        startRefreshing();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning here from a launched paper closes the timing started on click; clearing the
        // token keeps a later resume from ending the same action twice.
        ActionHelper.endAction(timingToken);
        timingToken = null;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Saved state wins over the intent extras. If neither exists, subject stays null, and
     * updateHeader and loadPapers then skip their subject-dependent work.
     */
    private void restoreSubject(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            subject = (SubjectEnum) savedInstanceState.getSerializable("subject");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("subject", subject);
    }

    /**
     * Order matters: findViews supplies recyclerView to setupAdapter, and setupAdapter creates
     * gradeText, which updateHeader writes.
     */
    private void initialize() {
        findViews();
        setupAdapter();
        setupRefresh();
        updateHeader();
    }

    /**
     * Writes a header label such as "— <grade text>上册 —" for volume 1; any other volume value
     * gives 下册. The title is set per subject.
     */
    private void updateHeader() {

        if (subject != null) {
            NewUserBookInfoEntity book = OwnApplicationLike.getBook(subject.getSubjectId());
            String gradeDesc = GradeEnum.findGradeById(book.grade_id).getText();
            String text = "— " + gradeDesc +
                    (book.volume == 1 ? "上册" : "下册") + " —";
            gradeText.setText(text);
            switch (subject){
                case CHINESE:
                    titleText.setText("语文试卷库");
                    break;
                case ENGLISH:
                    titleText.setText("英语试卷库");
                    break;
                case MATH:
                    titleText.setText("数学试卷库");
                    break;
            }
        }

        // Inflated against the list's parent only for layout params (attach is false); it stays
        // detached until setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_text);
        textView.setText("暂无考试信息,敬请期待");
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        titleText = (TextView) findViewById(R.id.tv_title);
    }

    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TestPaperAdapter(R.layout.activity_chinese_test_pager_item);
        //添加头部
        View header = getLayoutInflater().inflate(R.layout.activity_chinese_test_pager_item_header, (ViewGroup) recyclerView.getParent(), false);
        gradeText = (TextView) header.findViewById(R.id.tv_paper_grade);
        adapter.addHeaderView(header);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseCatalogEntity courseCatalogEntity = ChineseTestPaperActivity.this.adapter.getItem(position);
                if (courseCatalogEntity != null) {
                    // A row with lock equal to 1 opens for anyone; any other lock value needs the
                    // subject's membership check in hasAccess.
                    if (courseCatalogEntity.lock == 1 || hasAccess()) {
                        //开启考试
                        if (subject != SubjectEnum.MATH) {
                            PaperEntity paperEntity = new PaperEntity(PaperType.Unit_Paper, courseCatalogEntity.catalog_id, courseCatalogEntity.score);
                            paperEntity.subject_id = subject.getSubjectId();
                            paperEntity.expire_time = (int) courseCatalogEntity.expire_time;
                            PaperLauncher.launch(ChineseTestPaperActivity.this, paperEntity,null,null,subject.getSubjectId());
                        }
                        // A positive score means the paper was already taken, so the time is
                        // recorded under the view-results label instead of the answering label.
                        if(courseCatalogEntity.score>0){
                            timingToken = ActionHelper.startAction(courseCatalogEntity.catalog_id, 4, subject, "试卷-查看做题结果时长");
                        }else{
                            timingToken = ActionHelper.startAction(courseCatalogEntity.catalog_id, 4, subject, "试卷-做题时长");
                        }
                    } else {
                        showBuyDialog();
                    }

                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Keeps the header shown together with the empty view when there are no rows.
        adapter.setHeaderAndEmpty(true);
    }

    /**
     * Picks the unlock dialog for the current subject. All three pass the same "ZHL_EXAMINATION"
     * tag and false.
     */
    private void showBuyDialog() {
        switch (subject){
            case CHINESE:
                UnlockDialog.showChinese(context,false,"ZHL_EXAMINATION");
                break;
            case ENGLISH:
                UnlockDialog.showEnglish(context,false,"ZHL_EXAMINATION");
                break;
            case MATH:
                UnlockDialog.showMath(context,false,"ZHL_EXAMINATION");
                break;
        }

    }


    /**
     * Each subject checks its own purview key against the user's current period. A subject outside
     * the three cases returns false, which sends the user to showBuyDialog.
     */
    private boolean hasAccess() {
        boolean flag = false;
        switch (subject){
            case CHINESE:
                flag = MembershipUtil.hasPurview(UserPeriodHelper.getPeriod(), "ZHL_CN_EXAMINATION");
                break;
            case ENGLISH:
                flag = MembershipUtil.hasPurview(UserPeriodHelper.getPeriod(), "ZHL_EXAMINATION");
                break;
            case MATH:
                flag = MembershipUtil.hasPurview(UserPeriodHelper.getPeriod(), "ZHL_MATH_EXAMINATION");
                break;
        }
        return flag;
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPapers();
            }
        });
    }


    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Posting defers the spinner and the load until refreshLayout has been laid out. The
     * pull-to-refresh listener calls loadPapers directly.
     */
    private void startRefreshing() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                loadPapers();
            }
        });
    }

    /**
     * Reads grade and volume from the stored book for the subject. For example, CHINESE asks for
     * 52 papers, while ENGLISH and MATH keep 20 (the MATH branch changes nothing). Nothing is sent
     * when subject is null.
     */
    private void loadPapers() {
        if (subject != null) {
            int grade_id = OwnApplicationLike.getBook(subject.getSubjectId()).grade_id;
            int volume = OwnApplicationLike.getBook(subject.getSubjectId()).volume;
            int number = DEFAULT_COUNT;
            if(subject == SubjectEnum.CHINESE){
                number = CHINESE_COUNT;
            }else if(subject == SubjectEnum.MATH){
            }
            execute(RequestBuilder.build(459,number,grade_id,volume,subject.getSubjectId()),this);
        }

    }
    @Override
    public void onClick(View v) {
        // The back view finishes the screen; the base onClick is still invoked afterwards.
        if(v.getId() == R.id.tv_back){
            finish();
        }
        super.onClick(v);
    }
    @Override
    public void onFinish(Request request_base, Response response) {
        // The spinner is stopped first, whatever the outcome.
        stopRefreshing();
        // The proto id check keeps other requests on this shared callback out. Only the first
        // CourseEntity's catalog list is shown; a null or empty list at either level shows the
        // empty view instead.
        if (response.isSuccess() && request_base.getProtoId() == 459) {
            List<CourseEntity> list = (List<CourseEntity>) response.getData();
            if (list != null && list.size() > 0) {
                List<CourseCatalogEntity> entities = list.get(0).course_catalog_list;
                if (entities != null && entities.size() != 0) {
                    adapter.setNewData(entities);
                } else {
                    adapter.setEmptyView(emptyView);
                }
            } else {
                adapter.setEmptyView(emptyView);
            }
        } else {
            toast(response.getMessage());
        }
    }


    @Override
    public void onFailure(Request request_base, String errorMsg) {
        stopRefreshing();
        toast(errorMsg);
    }

    /**
     * Delivered on the main thread. The row whose catalog_id equals the result's business_id gets
     * the new score and one more play, and the search stops at the first match. The adapter
     * redraws even when no row matched.
     */
    public void onEventMainThread(ExamScoreEvent event) {
        List<CourseCatalogEntity> entities = adapter.getData();
        for (CourseCatalogEntity courseCatalogEntity :
                entities) {
            if (courseCatalogEntity.catalog_id == event.result.business_id) {
                courseCatalogEntity.score = event.result.score;
                courseCatalogEntity.play_count++;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
