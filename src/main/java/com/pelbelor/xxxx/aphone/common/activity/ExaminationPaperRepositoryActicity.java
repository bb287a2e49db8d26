/*
 * Shows a paged list of exam papers for one subject, filtered by grade, volume, version and area,
 * and opens a paper or a membership prompt when an item is tapped. initMetadata takes the subject
 * from the launching intent and seeds grade, volume and edition from the user's matching book.
 * initView builds the header and the list, and onResume starts the first request. A filter change,
 * pull to refresh or retry resets pageIndex to 0 and calls requestPaperList, which tags each
 * request with a generation number so that answers for a replaced list are dropped. onSuccess and
 * onFailure read the shared pageIndex to choose between replacing and appending rows, and they
 * step it back when a later page fails.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.ExaminationPaperAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.SelectAreaDialog;
import com.pelbelor.xxxx.aphone.common.dialog.SelectGradeDialog;
import com.pelbelor.xxxx.aphone.common.dialog.SelectVersionDialog;
import com.pelbelor.xxxx.aphone.common.dialog.SelectVolumeDialog;
import com.pelbelor.xxxx.aphone.common.entity.ExaminationPaperEntity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.refresh.OnRefreshActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class ExaminationPaperRepositoryActicity extends BaseActivity implements RequestCallback {

    /**
     * Intent extra that holds the subject id; initMetadata reads it with -1 as the fallback.
     */
    public static final String KEY_SUBJECT_ID = "KEY_SUBJECT_ID";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_class)
    TextView tvClass;

    @BindView(R.id.tv_volume)
    TextView tvVolume;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_exam_paper_list)
    RecyclerView examPaperListRv;

    @BindView(R.id.rl_loading)
    RequestLoadingView requestLoadingView;

    /**
     * Number of rows requested each time, sent along with the zero-based pageIndex.
     */
    private static final int PAGE_SIZE = 20;
    private Unbinder unbinder;
    private int subjectId;
    private int paperType;

    /**
     * -1 means no grade is known, and initView then disables the grade label.
     */
    private int gradeId = -1;
    private String gradeName = "";
    /**
     * -1 is the starting volume and has its own label in getVolumeName.
     */
    private int volume = -1;
    private int stageCode = 0;
    private int versionId = 0;
    private String versionName = "";
    /**
     * The area code is a string; "0" is sent until the area picker returns a code.
     */
    private String provinceCode = "0";
    private String areaCode = "0";
    private ExaminationPaperAdapter paperAdapter;

    private List<ExaminationPaperEntity> paperList = new ArrayList<>();
    /**
     * Zero-based page of the latest request. The load listeners, the pickers and the result
     * handlers all share it, and the handlers compare it with 0 to decide between replacing and
     * appending rows.
     */
    private int pageIndex = 0;
    /**
     * Goes up each time a page-0 request starts; a callback whose captured value no longer matches
     * belongs to a list that has been replaced, so it is ignored.
     */
    private int paperListGeneration = 0;
    /**
     * Taken from the matching book in initMetadata and sent as edition_id when a paper is opened;
     * it stays 0 if no book matches.
     */
    private int editionId;

    /**
     * Opens this screen for the given subject; the id chooses the title in initView and is sent
     * with every list request.
     */
    public static void start(Context context, int subjectId) {
        Intent intent = new Intent(context, ExaminationPaperRepositoryActicity.class);
        intent.putExtra(KEY_SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_examination_paper_repository);
        // Binding must come after setContentView, and initMetadata must run before initView, which
        // reads subjectId, gradeId, gradeName and volume.
        unbinder = ButterKnife.bind(this);
        initMetadata();
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 0 with the current filters. onResume, which follows, starts another page-0
        // request, and its generation bump makes this request's answer be ignored.
        pageIndex = 0;
        requestPaperList(subjectId, gradeId, volume, versionId, areaCode, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, since onResume follows onCreate. The page is reset to
        // 0 first, so a resume reloads the list from the start.
        pageIndex = 0;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            // The null check covers an onDestroy that comes before binding has happened in
            // onCreate.
            unbinder.unbind();
        }
    }

    @Override
    public void onFailure(Request2 request, String errMsg) {
        // Runs either as the activity's own callback or when requestPaperList's wrapper passes on
        // a failure whose generation is still current.
        hideLoadingDialog();
        toast(errMsg);
        // Only a failed first page clears the list and shows the failed view; a failed later page
        // keeps what is loaded. pageIndex is rolled back after a failed load-more.
        if (pageIndex == 0) {
            requestLoadingView.showLoadFailed();
            paperAdapter.setNewData(null);
        } else {
            pageIndex--;
        }
    }

    /**
     * 获取试卷列表
     */
    private void requestPaperList(int subjectId, int gradeId, int volume, int areaVersionId, String areaCode, int pageIndex) {
        // Example: a page-0 request with generation 3 is pending and the user picks a volume, so
        // generation becomes 4 and the generation-3 answer is dropped. Load-more requests keep the
        // current generation, so they are also dropped if a new page-0 request starts before they
        // return.
        if (pageIndex == 0) {
            paperListGeneration++;
        }
        final int generation = paperListGeneration;
        // 761 is the request type that onSuccess switches on; the remaining arguments are this
        // method's parameters followed by PAGE_SIZE.
        execute(RequestFactory.create(
                761,
                subjectId,
                gradeId,
                volume,
                areaVersionId,
                areaCode,
                pageIndex,
                PAGE_SIZE
        ), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // Passes the answer to the activity's handlers only when no newer page-0 request
                // has started since this one.
                if (generation == paperListGeneration) {
                    ExaminationPaperRepositoryActicity.this.onSuccess(request, result);
                }
            }

            @Override
            public void onFailure(Request2 request, String errMsg) {
                if (generation == paperListGeneration) {
                    ExaminationPaperRepositoryActicity.this.onFailure(request, errMsg);
                }
            }
        });
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false getR is handled like onFailure, and on page 0 it also hides the list.
        if (result.getR()) {
            // Only type 761 is handled; a good result of any other type does nothing, and the
            // loading dialog stays up.
            switch (request.getType()) {
                case 761:
                    hideLoadingDialog();
                    // Unchecked cast: the result body is taken to be a list of paper entities.
                    List<ExaminationPaperEntity> dataList = (List<ExaminationPaperEntity>) result.getT();
                    // An empty or null later page changes nothing and leaves pageIndex advanced,
                    // while an empty first page shows the empty-state view.
                    if (null != dataList && dataList.size() > 0) {
                        // Reads the field, not the page carried by the request, so it relies on
                        // pageIndex still matching the request that answered.
                        if (pageIndex == 0) {
                            requestLoadingView.hideAll();
                            paperAdapter.setNewData(dataList);
                        } else {
                            paperAdapter.addData(dataList);
                        }
                        examPaperListRv.setVisibility(View.VISIBLE);
                    } else {
                        if (pageIndex == 0) {
                            requestLoadingView.showEmptyListWithIcon(dataList, "暂无数据", R.drawable.icon_empty_training);
                            examPaperListRv.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
            if (pageIndex == 0) {
                requestLoadingView.showLoadFailed();
                examPaperListRv.setVisibility(View.GONE);
                paperAdapter.setNewData(null);
            } else {
                pageIndex--;
            }
        }
    }

    /**
     * Each id listed here must exist in the layout, or the binding throws when it looks the view
     * up.
     */
    @OnClick({
            R.id.tv_back,
            R.id.ll_class,
            R.id.ll_volume,
            R.id.ll_version,
            R.id.ll_area
    })
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_class:
                // Each picker gets the current selection. When the user picks, the callback stores
                // the new value, updates the label, shows the loading view and reloads from page
                // 0.
                SelectGradeDialog gradeDialog = SelectGradeDialog.newInstance(subjectId, paperType, gradeId);
                gradeDialog.setResultListener(new SelectGradeDialog.OnGradeSelectedListener() {
                    @Override
                    public void onGradeSelected(int gradeId, String gradeName) {
                        ExaminationPaperRepositoryActicity.this.gradeId = gradeId;
                        ExaminationPaperRepositoryActicity.this.gradeName = gradeName;
                        tvClass.setText(gradeName);
                        requestLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                        pageIndex = 0;
                        requestPaperList(subjectId, ExaminationPaperRepositoryActicity.this.gradeId, volume, versionId, areaCode, pageIndex);
                    }
                });
                gradeDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.ll_volume:
                SelectVolumeDialog volumeDialog = SelectVolumeDialog.newInstance(volume);
                volumeDialog.setListener(new SelectVolumeDialog.VolumeSelectListener() {
                    @Override
                    public void onVolumeSelected(int volume) {
                        ExaminationPaperRepositoryActicity.this.volume = volume;
                        tvVolume.setText(getVolumeName(volume));
                        requestLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                        pageIndex = 0;
                        requestPaperList(subjectId, gradeId, ExaminationPaperRepositoryActicity.this.volume, versionId, areaCode, pageIndex);
                    }
                });
                volumeDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.ll_version:
                // Passes the current grade and version along with the subject and paper type.
                SelectVersionDialog versionDialog = SelectVersionDialog.newInstance(subjectId, paperType, gradeId, versionId);
                versionDialog.setListener(new SelectVersionDialog.VersionSelectListener() {
                    @Override
                    public void onVersionSelected(int versionId, String versionName) {
                        ExaminationPaperRepositoryActicity.this.versionId = versionId;
                        ExaminationPaperRepositoryActicity.this.versionName = versionName;
                        tvVersion.setText(ExaminationPaperRepositoryActicity.this.versionName);
                        requestLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                        pageIndex = 0;
                        requestPaperList(subjectId, gradeId, volume, ExaminationPaperRepositoryActicity.this.versionId, areaCode, pageIndex);
                    }
                });
                versionDialog.showDialog(getSupportFragmentManager());
                break;
            case R.id.ll_area:
                SelectAreaDialog areaDialog = SelectAreaDialog.newInstance(subjectId, paperType, gradeId, areaCode);
                areaDialog.setResultListener(new SelectAreaDialog.OnAreaSelectedListener() {
                    @Override
                    public void onSelected(String newAreaCode, String newAreaName) {
                        // areaCode is updated before the request, so the plain areaCode on the
                        // request line already holds the new value.
                        ExaminationPaperRepositoryActicity.this.areaCode = newAreaCode;
                        tvArea.setText(newAreaName);
                        requestLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                        pageIndex = 0;
                        requestPaperList(subjectId, gradeId, volume, versionId, areaCode, pageIndex);
                    }
                });
                areaDialog.showDialog(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Maps the volume codes 2, 1, 0 and -1 to their labels; any other value gives an empty label.
     */
    private String getVolumeName(int volume) {
        switch (volume) {
            case 2:
                return "下册";
            case 1:
                return "上册";
            case 0:
                return "全一册";
            case -1:
                return "全部";
            default:
                return "";
        }
    }

    /**
     * Builds a jump entity whose op_type depends on whether score is -1 and whose remark is the
     * extras map as JSON, then passes it to the launcher. Example: a score of -1 gives op_type 141
     * and a score of 85 gives 142.
     */
    private void openPaper(ExaminationPaperEntity item) {
        JumpOpEntity opEntity = new JumpOpEntity();
        if ((item.score == -1)) {
            opEntity.op_type = 141;
        } else {
            opEntity.op_type = 142;
        }
        Map<String, Object> extras = new HashMap<>();
        extras.put("subject_id", subjectId);
        extras.put("sub_model_name", item.name);
        extras.put("catalog_id", item.id);
        // Copies guid_list into an array, which Gson writes as a JSON array; guid_list must not be
        // null.
        String[] questionGuids = new String[item.guid_list.size()];
        for (int i = 0; i < item.guid_list.size(); i++) {
            questionGuids[i] = item.guid_list.get(i);
        }
        extras.put("question_guid_list", questionGuids);
        extras.put("edition_id", editionId);
        extras.put("app_question_type", 5);
        extras.put("model_name", "考试");
        opEntity.remark = new Gson().toJson(extras);
        OrderActivityLauncher.jumpByOpType(context, opEntity, false);
    }

    private void initData() {
        // initMetadata always sets paperType to 5, so only a missing subject id (-1) skips the
        // load.
        if (paperType != -1 && subjectId != -1) {
            showLoadingDialog();
            requestPaperList(subjectId, gradeId, volume, versionId, areaCode, pageIndex);
        }
    }

    private void initMetadata() {
        subjectId = getIntent().getIntExtra(KEY_SUBJECT_ID, -1);
        List<NewUserBookInfoEntity> books = OwnApplicationLike.getUserInfo().books;
        if (books != null) {
            // Each book with the same subject overwrites the one before, so the last match wins;
            // with no match, gradeId and volume stay -1.
            for (NewUserBookInfoEntity book : books) {
                if (subjectId == book.subject_id) {
                    gradeId = book.grade_id;
                    gradeName = book.getGradeNameWithoutVolume();
                    volume = book.volume;
                    editionId = book.edition_id;
                }
            }
        }
        paperType = 5;

    }

    private void initView() {
        //标题
        String title = "";
        // A subject id not listed here leaves the title empty.
        switch (subjectId) {
            case 1:
                title = "数学试卷库";
                break;
            case 2:
                title = "英语试卷库";
                break;
            case 3:
                title = "语文试卷库";
                break;
            case 4:
                title = "物理试卷库";
                break;
            case 5:
                title = "化学试卷库";
                break;
            case 6:
                title = "生物试卷库";
                break;
            case 7:
                title = "政治试卷库";
                break;
            case 8:
                title = "地理试卷库";
                break;
            case 9:
                title = "历史试卷库";
                break;
            case 15:
                title = "科学试卷库";
                break;
            case 17:
                title = "思想品德试卷库";
                break;
        }
        tvTitle.setText(title);

        // The grade label is enabled only when a grade id and a grade name were both found in the
        // user's books.
        if (gradeId != -1 && !TextUtils.isEmpty(gradeName)) {
            tvClass.setText(gradeName);
            tvClass.setEnabled(true);
        } else {
            tvClass.setEnabled(false);
        }
        tvVolume.setText(getVolumeName(volume));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        examPaperListRv.setLayoutManager(manager);
        paperAdapter = new ExaminationPaperAdapter(paperList);
        paperAdapter.setSubjectId(subjectId);
        paperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExaminationPaperEntity item = (ExaminationPaperEntity) adapter.getItem(position);
                // An item with permission 1 needs membership for its period; without it, a
                // membership dialog opens instead of the paper.
                if (item.permission == 1 && !MembershipUtil.hasVipForType(item.period)) {
                    MembershipDialogs.showEnglishMemberDialog(ExaminationPaperRepositoryActicity.this,
                            false, "试卷库", item.period);
                    return;
                }
                openPaper(item);
            }
        });
        examPaperListRv.setAdapter(paperAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshActionListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request so that onSuccess appends and onFailure can
                // step back. finishLoadMore runs at once, not when the page arrives.
                pageIndex++;
                requestPaperList(subjectId, gradeId, volume, versionId, areaCode, pageIndex);
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh starts a new generation at page 0, which drops any load-more
                // that is still pending.
                pageIndex = 0;
                requestPaperList(subjectId, gradeId, volume, versionId, areaCode, pageIndex);
                smartRefreshLayout.finishRefresh();
            }
        });
        requestLoadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                // Retry shows the loading view and reloads page 0 with the current filters.
                requestLoadingView.showLoadingWithText("正在加载数据，请稍候...");
                pageIndex = 0;
                requestPaperList(subjectId, gradeId, volume, versionId, areaCode, pageIndex);
            }
        });
    }

}
