/*
 * Runs the dictation home screen for either English or Chinese, chosen by the subject id passed
 * through start(). It reads the user's current book, requests that book's catalog list, and
 * flattens the reply into the shared catalogs list that backs the RecyclerView. Tapping a row
 * starts dictation for that one unit, while multi-choose mode lets the user tick up to three rows
 * and play them together. Starting a lesson opens LWStartActivity and queues downloads for word
 * audio not yet on disk. Changing grade or volume in the dialog reissues the request, and
 * onSuccess rebuilds catalogs from the reply.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.ChineseCourseEntityChange;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle1Item;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.chinese.entity.RspFamousReading;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.LWGradeVolumeDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.adapter.LwHomeListAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.UnitListEntity;
import com.pelbelor.xxxx.aphone.entity.HomeworkPicSingleton;
import com.pelbelor.xxxx.aphone.entity.LWDataSingleton;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.DownloadTask;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.PreferenceUtil;

/**
 * 听写训练主页
 */

public class LWHomeActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Intent extra key that carries the subject id from start() to initComponentValue(); when it
     * is missing the id falls back to -1.
     */
    public static final String SUBJECT_ID_KEY = "SUBJECT_ID_KEY";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_multi_choose)
    TextView tvMultiChoose;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_grade_volume)
    TextView tvGradeVolume;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_loading)
    RequestLoadingView mRlLoading;

    /**
     * Row width handed to LwHomeListAdapter; it is only computed for Chinese and stays 0 for
     * English.
     */
    private int itemWidth;
    private int gradeId;
    private int volume;
    private int editionId;
    private int bookType;
    private List<ReciteWordEntity> reciteWords = new ArrayList<>();
    private LwHomeListAdapter listAdapter;
    /**
     * Rows shown in the list; click positions from the adapter are used directly as indexes into
     * it, and onSuccess clears and refills it on each reply.
     */
    private ArrayList<CourseCatalogEntity> catalogs = new ArrayList<>();
    private UnitListEntity unitListEntity;
    /**
     * Last request sent; the retry listeners build a fresh copy into it before executing again.
     */
    private Request2 currentRequest;
    private LinearLayoutManager layoutManager;
    private NewUserBookInfoEntity bookInfo = new NewUserBookInfoEntity();
    /**
     * True while rows are ticked rather than played; it decides what a row click does and is
     * passed to the adapter's edit mode.
     */
    private boolean multiChooseMode;
    /**
     * Only the English request (191) reads this; the Chinese branch sets it to 1, but its request
     * passes a literal 1 instead.
     */
    private int pageSize = 10;
    /**
     * Subject chosen by the intent, or -1 when none was given, in which case initComponentValue
     * stops early.
     */
    private int subjectId = -1;
    /**
     * Number of ticked rows in multi-choose mode, capped at 3 by the click handler; it is reset to
     * 0 each time the mode is entered.
     */
    private int selectedCount = 0;

    /**
     * Leaves multi-choose mode: unticks every row, hides the play bar and removes the bottom
     * padding that kept the last rows clear of it, then redraws every row in normal mode.
     * selectedCount is not touched here; entering the mode again resets it.
     */
    private void exitMultiChoose() {
        tvMultiChoose.setText(getString(R.string.lw_multi_choose_yes));
        multiChooseMode = false;
        clearChecked();
        rlPlay.setVisibility(View.GONE);
        rvList.setPadding(0, 0, 0, 0);
        listAdapter.setEditMode(multiChooseMode);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Gathers every ticked row in list order; an empty or null catalogs list simply yields no
     * selection.
     */
    private void playSelected() {
        List<CourseCatalogEntity> singleCatalogList = new ArrayList<>();
        if (catalogs != null && !catalogs.isEmpty()) {
            for (CourseCatalogEntity catalog : catalogs) {
                if (catalog.isChecked) {
                    singleCatalogList.add(catalog);
                }
            }
        }
        // With nothing ticked the user gets a toast and no lesson starts.
        if (singleCatalogList.size() <= 0) {
            toast("至少需要选择一个单元");
        } else {
            startLesson(singleCatalogList);
        }
    }

    /**
     * Plays one row by wrapping it in a single-item list, so single and multi playback both go
     * through startLesson.
     */
    private void playCatalog(int position) {
        if (catalogs == null || catalogs.isEmpty() || catalogs.get(position) == null) {
            return;
        }
        List<CourseCatalogEntity> singleCatalogList = new ArrayList<>();
        singleCatalogList.add(catalogs.get(position));
        startLesson(singleCatalogList);
    }

    /**
     * Requests the Chinese catalog (request id 433) for the current grade, volume, edition and
     * book type, with the Chinese subject id and a fixed 1.
     */
    private void loadChineseCatalogs() {
        this.currentRequest = RequestFactory.create(
                433,
                gradeId,
                volume,
                editionId,
                SubjectEnum.CHINESE.getSubjectId(),
                1,
                bookType
        );
        mRlLoading.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        // The retry listener rebuilds the request when it fires, so it uses the gradeId and volume
        // in effect at that moment, including any chosen in the dialog.
        mRlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoading.showLoadingWithText("");
                currentRequest = RequestFactory.create(
                        433,
                        gradeId,
                        volume,
                        editionId,
                        SubjectEnum.CHINESE.getSubjectId(),
                        1,
                        bookType
                );
                execute(currentRequest, LWHomeActivity.this);
            }
        });
        mRlLoading.showLoadingWithText("");
        execute(this.currentRequest, this);
    }

    /**
     * Requests the English catalog (request id 191) with pageSize and Boolean.FALSE, using the
     * same loading view and retry pattern as the Chinese path.
     */
    private void loadEnglishCatalogs() {
        currentRequest = RequestFactory.create(191, gradeId, volume, pageSize, editionId, bookType, Boolean.FALSE);
        mRlLoading.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        mRlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                mRlLoading.showLoadingWithText("");
                currentRequest = RequestFactory.create(191, gradeId, volume, pageSize, editionId, bookType, Boolean.FALSE);
                execute(currentRequest, LWHomeActivity.this);
            }
        });
        mRlLoading.showLoadingWithText("");
        execute(this.currentRequest, this);
    }

    /**
     * Opens the dictation screen first, then logs an analytics event for the subject with the
     * number of units, then pre-fetches audio. For example, two units with 5 and 7 words where 3
     * audio files already exist queue 9 downloads.
     */
    private void startLesson(List<CourseCatalogEntity> courseCatalogs) {
        LWStartActivity.start(this, courseCatalogs, subjectId);
        if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            AnalyticsEvents.logChnDictationPage(String.valueOf(gradeId), String.valueOf(volume), courseCatalogs.size());
        } else if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            AnalyticsEvents.logEnDictationPage(String.valueOf(gradeId), String.valueOf(volume), courseCatalogs.size());
        }
        // resourceFiles is a field reused across lessons, so it is emptied before the new lesson's
        // missing files are collected.
        resourceFiles.clear();
        if (courseCatalogs != null && !courseCatalogs.isEmpty()) {
            for (CourseCatalogEntity catalogEntity : courseCatalogs) {
                List<ReciteWordEntity> wordList = catalogEntity.word_list;
                if (wordList != null && !wordList.isEmpty()) {
                    for (ReciteWordEntity wordEntity : wordList) {
                        // Only words whose audio URL is non-empty and whose file is not found at
                        // the path DownloadManager2 builds for type 2 and id 0 are queued, with
                        // the same type and id.
                        if (!TextUtils.isEmpty(wordEntity.audio_url) && !FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0L, wordEntity.audio_url))) {
                            ResourceFileEn file = new ResourceFileEn();
                            file.id = 0L;
                            file.type = 2;
                            file.url = wordEntity.audio_url;
                            resourceFiles.add(file);
                        }
                    }
                }
            }
            if (resourceFiles.isEmpty()) {
                return;
            }
            // The download runs with a listener whose callbacks are all empty, so this screen
            // shows no progress or result for it.
            DownloadTask downloadTask = new DownloadTask(1, this, resourceFiles, new DownloadTask.DownloadListener() {
                @Override
                public void onDownLoadStart() {

                }

                @Override
                public void onDownLoadProgressChanged(int progress) {

                }

                @Override
                public void onDownLoadSuccess() {

                }

                @Override
                public void onDownLoadFail() {

                }

                @Override
                public void onDownLoadCancel() {

                }
            });
            downloadTask.start();
        }
    }

    /**
     * Audio files still to fetch for the lesson being started; filled and read only by
     * startLesson.
     */
    private List<ResourceFileEn> resourceFiles = new ArrayList<>();

    /**
     * A row counts as unlocked whenever catalog_lock is anything other than 1.
     */
    private boolean isUnlocked(CourseCatalogEntity catalogEntity) {
        return catalogEntity.catalog_lock != 1;
    }

    /**
     * True when the English reply has no first course entry or that entry has no catalogs; only
     * course_info[0] is ever read.
     */
    private boolean isCourseListEmpty() {
        return unitListEntity == null || unitListEntity.course_info == null || unitListEntity.course_info.size() <= 0 ||
                unitListEntity.course_info.get(0).course_catalog_list == null || unitListEntity.course_info.get(0).course_catalog_list.size() <= 0;
    }

    /**
     * Clears every row's tick flag in place.
     */
    private void clearChecked() {
        if (catalogs != null && !catalogs.isEmpty()) {
            for (CourseCatalogEntity entity : catalogs) {
                entity.isChecked = false;
            }
        }
    }

    private void refreshAdapter() {
        listAdapter.setNewData(catalogs);
    }

    /**
     * Launches this screen for a subject id; a caller that is not a BaseActivity gets
     * FLAG_ACTIVITY_NEW_TASK added, as Android requires that flag when starting an activity from a
     * context that is not an Activity.
     */
    public static void start(Context context, int subjectId) {
        Intent intent = new Intent(context, LWHomeActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(SUBJECT_ID_KEY, subjectId);
        context.startActivity(intent);
    }

    @Override
    public void initComponentValue() {
        // Resets the homework picture singleton before anything else on this screen runs.
        HomeworkPicSingleton.destroySingleton();
        if (getIntent() != null) {
            subjectId = getIntent().getIntExtra(SUBJECT_ID_KEY, -1);
        }
        // Without a subject id the method returns before the adapter, layout manager or listeners
        // are set up.
        if (subjectId == -1) {
            return;
        }
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            AnalyticsEvents.logWordDictationPage("");
            // English hides the sticky unit-name header and starts loading at once from the book
            // stored for English.
            pageSize = 10;
            tvTitle.setText(getString(R.string.lw_title_en));
            rlGroupName.setVisibility(View.INVISIBLE);
            bookInfo = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
            gradeId = bookInfo.grade_id;
            volume = bookInfo.volume;
            editionId = bookInfo.edition_id;
            bookType = bookInfo.book_type;
            loadEnglishCatalogs();
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            AnalyticsEvents.logWordDictationPage("");
            // Chinese shows the sticky unit-name header and sizes rows from screen width before it
            // starts loading.
            pageSize = 1;
            tvTitle.setText(getString(R.string.lw_title_cn));
            rlGroupName.setVisibility(View.VISIBLE);
            bookInfo = OwnApplicationLike.getBook(SubjectEnum.CHINESE.getSubjectId());
            gradeId = bookInfo.grade_id;
            volume = bookInfo.volume;
            editionId = bookInfo.edition_id;
            bookType = bookInfo.book_type;
            // Row width is the screen width minus 40dp on each side and five 43dp gaps, split four
            // ways. If dip2px gives 120 for 80dp and 129 for 43dp, a 1080px screen gives (1080 -
            // 240 - 645) / 4 = 48 (integer division).
            int padding = AbcGuideUtils.dip2px(this, 40.0F) + AbcGuideUtils.dip2px(this, 40.0F);
            itemWidth = (AbcGuideUtils.getScreenWidth(this) - padding - (AbcGuideUtils.dip2px(this, 43.0F)) * 5) / 4;
            loadChineseCatalogs();
        }
        // For a subject that is neither English nor Chinese no request is sent, and this label
        // uses the default bookInfo.
        tvGradeVolume.setText(Constants.getGradeVolumeName(bookInfo.grade_id, bookInfo.volume));
        listAdapter = new LwHomeListAdapter(subjectId, multiChooseMode, itemWidth, R.layout.lw_list_item_layout);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In multi-choose mode a tap toggles the row's tick; outside it a tap plays the
                // row.
                CourseCatalogEntity catalogEntity = catalogs.get(position);
                if (multiChooseMode) {
                    if (catalogEntity.isChecked) {
                        selectedCount--;
                        catalogEntity.isChecked = false;
                    } else {
                        // A row whose catalog_lock is not 1 must pass MembershipUtil's access
                        // check first, which may show a dialog and return false. A row with
                        // catalog_lock 1 skips that check. Both paths then respect the three-row
                        // cap.
                        if (isUnlocked(catalogs.get(position))) {
                            boolean check = MembershipUtil.checkAccessOrShowDialog(mContext, catalogEntity.lock, catalogEntity.period, subjectId, "");
                            if (check) {
                                // With three rows already ticked a fourth is refused with a toast,
                                // and the count is left unchanged.
                                if (selectedCount >= 3) {
                                    toast("最多可以选择三个单元");
                                } else {
                                    selectedCount++;
                                    catalogs.get(position).isChecked = true;
                                }
                            }
                        } else {
                            if (selectedCount >= 3) {
                                toast("最多可以选择三个单元");
                            } else {
                                selectedCount++;
                                catalogs.get(position).isChecked = true;
                            }
                        }
                    }
                    // Only this row is redrawn so its tick state matches the entity.
                    listAdapter.notifyItemChanged(position);
                } else {
                    // Playback uses the same access rule as ticking: the membership check applies
                    // to rows whose catalog_lock is not 1, and rows with catalog_lock 1 play
                    // directly.
                    if (isUnlocked(catalogEntity)) {
                        boolean check = MembershipUtil.checkAccessOrShowDialog(mContext, catalogEntity.lock, catalogEntity.period, subjectId, "");
                        if (check) {
                            playCatalog(position);
                        }
                    } else {
                        playCatalog(position);
                    }
                }
            }
        });
        // The sticky header and button styling follow scrolling only on the Chinese screen, where
        // the header is visible.
        if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (catalogs != null && catalogs.size() > 0) {
                        // findFirstVisibleItemPosition returns -1 when no row is laid out, so any
                        // non-positive value is clamped to 0 before indexing catalogs.
                        int currentPosition = layoutManager.findFirstVisibleItemPosition() > 0 ? layoutManager.findFirstVisibleItemPosition() : 0;
                        tvGroupName.setText(catalogs.get(currentPosition).unit_name);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // When idle the header and button use transparent and normal backgrounds;
                    // while moving they use white and the scroll variant so the overlay stays
                    // readable over rows.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止
                        rlGroupName.setBackgroundColor(ContextCompat.getColor(LWHomeActivity.this, R.color.transparent));
                        tvMultiChoose.setBackground(ContextCompat.getDrawable(LWHomeActivity.this, R.drawable.lw_more_choose_bt_bg));
                    } else { //滑动
                        rlGroupName.setBackgroundColor(ContextCompat.getColor(LWHomeActivity.this, R.color.white));
                        tvMultiChoose.setBackground(ContextCompat.getDrawable(LWHomeActivity.this, R.drawable.lw_more_choose_bt_scroll_bg));

                    }
                }
            });
        }
    }

    @Override
    public void initComponentEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_write_home_layout);
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        // For a card VIP the stored KEY_CARD_VIP_TAG preference is set back to 0 when the screen
        // is destroyed.
        if (MembershipUtil.isCardVip(this)) {
            PreferenceUtil.putInt(this, "KEY_CARD_VIP_TAG", 0);
        }
        super.onDestroy();
    }

    /**
     * Request failures show the message in the loading view, which offers the retry set up by the
     * load methods.
     */
    @Override
    public void onFailure(Request2 req, String message) {
        hideLoadingDialog();
        mRlLoading.showError(message);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returning to this screen through a new intent drops multi-choose mode; any exception is
        // printed rather than thrown.
        try {
            if (multiChooseMode) {
                exitMultiChoose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Publishes the current grade and volume to LWDataSingleton on every pause, including
        // values changed through the dialog.
        LWDataSingleton.getInstance().grade = gradeId;
        LWDataSingleton.getInstance().volume = volume;
    }

    @Override
    public void onSuccess(Request2 req, AbsResult result) {
        // A null result or one whose getR() is false shows a fixed error text in the loading view
        // instead of a list.
        if (result == null || !result.getR()) {
            hideLoadingDialog();
            mRlLoading.showError("内容正在开发中,敬请期待");
            return;
        }
        int reqId = req.getRequestId();
        switch (reqId) {
            case 191:
                // The English reply is used as is; only the first course's catalog list becomes
                // rows.
                unitListEntity = (UnitListEntity) result.getT();
                if (!isCourseListEmpty()) {
                    catalogs.clear();
                    catalogs.addAll(unitListEntity.course_info.get(0).course_catalog_list);
                    refreshAdapter();
                    mRlLoading.showEmptyList(catalogs, "当前所选教材目录暂无听写内容，可切换后重试");
                } else {
                    catalogs.clear();
                    listAdapter.setNewData(null);
                    mRlLoading.showError("当前所选教材目录暂无听写内容，可切换后重试");
                }
                break;
            case 433:
                // The Chinese reply is converted to RspFamousReading and flattened: each section
                // of each unit becomes one row. For example, two units with 3 and 4 sections give
                // 7 rows.
                RspFamousReading reading = ChineseCourseEntityChange.getRspFamousReading((List) result.getT());
                catalogs.clear();
                if (reading != null && reading.unit_list != null && !reading.unit_list.isEmpty()) {
                    for (FamousReadingLevle1Item level1Item : reading.unit_list) {
                        List<FamousReadingLevle2Item> lv2list = level1Item.section_list;
                        if (lv2list != null && !lv2list.isEmpty()) {
                            for (FamousReadingLevle2Item level2Item : lv2list) {
                                // Unit fields are copied onto every section row so the sticky
                                // header can show the unit name for whichever row is first on
                                // screen.
                                CourseCatalogEntity catalogEntity = new CourseCatalogEntity();
                                catalogEntity.unit_id = level1Item.unit_id;
                                catalogEntity.unit_mid = level1Item.unit_mid;
                                catalogEntity.unit_name = level1Item.unit_name;
                                catalogEntity.unit_num = level1Item.unit_num;
                                catalogEntity.catalog_id = level2Item.se_id;
                                catalogEntity.catalog_en_text = level2Item.se_name;
                                catalogEntity.word_count = level2Item.count;
                                catalogEntity.catalog_lock = level2Item.catalog_lock;
                                // Chinese write entries are mapped onto ReciteWordEntity fields; a
                                // section with no entries keeps a null word_list, which
                                // startLesson skips.
                                List<ReciteWordEntity> tempWord = new ArrayList<>();
                                List<FamousReadingLevle2Item.WriteListBean> wlist = level2Item.write_list;
                                if (wlist != null && !wlist.isEmpty()) {
                                    for (FamousReadingLevle2Item.WriteListBean wb : wlist) {
                                        ReciteWordEntity word = new ReciteWordEntity();
                                        word.english_text = wb.word;
                                        word.chinese_text = wb.pronun;
                                        word.audio_url = wb.exvoice;
                                        word.material_id = wb.id;
                                        word.if_collect = wb.if_collect;
                                        tempWord.add(word);
                                    }
                                    catalogEntity.word_list = tempWord;
                                }
                                catalogs.add(catalogEntity);
                            }
                        }
                    }
                }
                // A non-empty result fills the list and seeds the header with the first row's unit
                // name; an empty one clears the adapter and shows the same no-content message as
                // English.
                if (catalogs != null && !catalogs.isEmpty()) {
                    refreshAdapter();
                    tvGroupName.setText(catalogs.get(0).unit_name);
                    mRlLoading.showEmptyList(catalogs, "当前所选教材目录暂无听写内容，可切换后重试");
                } else {
                    listAdapter.setNewData(null);
                    mRlLoading.showError("当前所选教材目录暂无听写内容，可切换后重试");
                }
                break;

        }
    }

    @OnClick({R.id.tv_back, R.id.tv_grade_volume, R.id.tv_multi_choose, R.id.tv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_grade_volume:
                // Opens the grade/volume picker; confirming stores the new grade and volume,
                // updates the label and reloads the catalog for the current subject.
                LWGradeVolumeDialog.newInstance(subjectId, gradeId, volume, new LWGradeVolumeDialog.GradeVolumeConfirmListener() {
                    @Override
                    public void onConfirm(int grade, int volume) {
                        gradeId = grade;
                        LWHomeActivity.this.volume = volume;
                        tvGradeVolume.setText(Constants.getGradeVolumeName(grade, volume));
                        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                            loadEnglishCatalogs();
                        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
                            loadChineseCatalogs();
                        }
                    }
                }).showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_multi_choose:
                // The same button toggles the mode. Entering it resets the count, shows the play
                // bar and pads the list's bottom by 80dp so the last rows stay above the bar.
                if (multiChooseMode) {
                    exitMultiChoose();
                } else {
                    tvMultiChoose.setText(getString(R.string.lw_multi_choose_no));
                    selectedCount = 0;
                    rlPlay.setVisibility(View.VISIBLE);
                    multiChooseMode = true;
                    rvList.setPadding(0, 0, 0, AbcGuideUtils.dip2px(this, 80.0F));
                    listAdapter.setEditMode(multiChooseMode);
                    listAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_play:
                playSelected();
                break;
        }
    }
}
