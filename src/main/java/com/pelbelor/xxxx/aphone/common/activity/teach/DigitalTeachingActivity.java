/*
 * Shows a book's learning catalogue as an expandable list, loads it through CoachingBookViewModel
 * and restores the reader's place in it. Launch extras (or saved state) fix the book, module and
 * mode; onCreate checks them, wires observers, builds the views and requests data. Each response
 * goes through handleTeaching, which fills the header, rebuilds or reuses the adapter, then runs
 * syncStudyRecord to pick and expand a model from the last study record or a scanned QR entity.
 * Clicks on models, and ReqStudyRecord events from EventBus, both end in saveStudyRecord on the
 * view model. skipStudyMatch is shared state that must be set before findModelInList runs.
 */
package com.pelbelor.xxxx.aphone.common.activity.teach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.teach.LearnMenuAdapter;
import com.pelbelor.xxxx.aphone.common.base.QKBaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.teach.BookInfo;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.MemberCenterEnum;
import com.pelbelor.xxxx.aphone.common.entity.teach.QuesQrHttpEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.ReqStudyRecord;
import com.pelbelor.xxxx.aphone.common.entity.teach.RspDigitalTeaching;
import com.pelbelor.xxxx.aphone.common.entity.teach.SkipMemberCenterEntity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.CoachingBookViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.MediatorViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.databinding.ActivityDigitalTeachingBinding;
import com.pelbelor.xxxx.aphone.qiaokao.MediatorFragment;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MyCustomTabEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import de.greenrobot.event.EventBus;

import event.StudyStateEvent;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends QKBaseActivity; loadData overrides a base hook, and toast comes from the base class.
 */
public class DigitalTeachingActivity extends QKBaseActivity {
    /**
     * Extra keys. The same keys are reused in onSaveInstanceState, so readArguments can read
     * either bundle.
     */
    private static String bookIdKey = "KEY_BOOK_ID";
    private static String moduleIdKey = "KEY_MODULE_ID";
    private static String qrEntityKey = "KEY_QR_ENTITY";
    private static String pageSourceKey = "KEY_PAGE_SOURCE";
    private static String subjectIdKey = "KEY_SUBJECT_ID";
    private static String isFromCollectKey = "KEY_IS_FROM_COLLECT";
    private static String titleKey = "KEY_TITLE";

    /**
     * Book ids chosen by startTheorem and the theorem tabs: the ALT ids for period 3 or the second
     * tab, the others otherwise; subject 4 and 5 have their own ids and any other subject gets the
     * plain default.
     */
    private static final long DEFAULT_BOOK_ID = 1774974;
    private static final long DEFAULT_BOOK_ID_ALT = 1775001;
    private static final long BOOK_ID_TYPE_4 = 1774999;
    private static final long BOOK_ID_ALT_TYPE_4 = 1775002;
    private static final long BOOK_ID_TYPE_5 = 1775000;
    private static final long BOOK_ID_ALT_TYPE_5 = 1775003;

    private long bookId;
    private int moduleId;
    private String title;
    private int pageSource;
    private int subjectId;
    private boolean isFromCollect = false;
    private View emptyView2;
    private QuesQrHttpEntity qrEntity;

    private ActivityDigitalTeachingBinding binding;
    private LinearSmoothScroller smoothScroller;
    private LinearLayoutManager layoutManager;
    private LearnMenuAdapter learnMenuAdapter;

    private CoachingBookViewModel coachingBookViewModel;

    private MediatorViewModel mediatorViewModel;

    /**
     * When true, findModelInList accepts the first model it meets instead of matching study_id;
     * each caller sets it just before searching.
     */
    private boolean skipStudyMatch;

    /**
     * Plain launch by book and module; pageSource later becomes the adapter's mode.
     */
    public static void start(Context context, long bookId, int moduleId, int pageSource) {
        Intent intent = new Intent(context, DigitalTeachingActivity.class);
        intent.putExtra(bookIdKey, bookId);
        intent.putExtra(moduleIdKey, moduleId);
        intent.putExtra(pageSourceKey, pageSource);
        context.startActivity(intent);
    }

    /**
     * QR launch. fid 5, 4 and 6 map to modules 9, 12 and 11; any other fid stores no module,
     * readArguments then yields -1 and onCreate closes the screen. The entity itself is kept so
     * syncStudyRecord can jump to the scanned position.
     */
    public static void start(Context context, QuesQrHttpEntity qrEntity) {
        Intent intent = new Intent(context, DigitalTeachingActivity.class);

        intent.putExtra(bookIdKey, (long) qrEntity.book_id);

        if (qrEntity.fid == 5) {
            intent.putExtra(moduleIdKey, 9);
        } else if (qrEntity.fid == 4) {
            intent.putExtra(moduleIdKey, 12);
        } else if (qrEntity.fid == 6) {
            intent.putExtra(moduleIdKey, 11);
        }

        intent.putExtra(qrEntityKey, qrEntity);

        context.startActivity(intent);
    }

    /**
     * The title extra replaces the module's default heading in initView.
     */
    public static void start(Context context, long bookId, int moduleId, String title) {
        Intent intent = new Intent(context, DigitalTeachingActivity.class);
        intent.putExtra(bookIdKey, bookId);
        intent.putExtra(moduleIdKey, moduleId);
        intent.putExtra(titleKey, title);
        context.startActivity(intent);
    }

    /**
     * Theorem launch: module 100, with the book picked from subject and user period. When
     * isFromCollect is true, loadData asks for a list by subject and ignores bookId.
     */
    public static void startTheorem(Context context, int subjectId, boolean isFromCollect) {
        Intent intent = new Intent(context, DigitalTeachingActivity.class);
        long bookId = bookIdForType(subjectId);
        intent.putExtra(bookIdKey, bookId);
        intent.putExtra(moduleIdKey, 100);
        intent.putExtra(subjectIdKey, subjectId);
        intent.putExtra(isFromCollectKey, isFromCollect);
        context.startActivity(intent);
    }

    /**
     * Period 3 selects the ALT id set. For example subject 4 gives BOOK_ID_ALT_TYPE_4 in period 3
     * and BOOK_ID_TYPE_4 otherwise.
     */
    private static long bookIdForType(int subjectId) {
        int period = UserPeriodHelper.getPeriod();
        if (period == 3) {
            return bookIdAltForType(subjectId);
        } else {
            return bookIdDefaultForType(subjectId);
        }
    }

    private static long bookIdDefaultForType(int subjectId) {
        if (subjectId == 4) {
            return BOOK_ID_TYPE_4;
        } else if (subjectId == 5) {
            return BOOK_ID_TYPE_5;
        } else {
            return DEFAULT_BOOK_ID;
        }
    }

    private static long bookIdAltForType(int subjectId) {
        if (subjectId == 4) {
            return BOOK_ID_ALT_TYPE_4;
        } else if (subjectId == 5) {
            return BOOK_ID_ALT_TYPE_5;
        } else {
            return DEFAULT_BOOK_ID_ALT;
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        // A saved bundle wins over the intent, so after recreation the values written in
        // onSaveInstanceState are used, including a bookId changed by a tab switch. Missing values
        // fall back to -1 for book, module and page source, 0 for subject, and false.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (arguments != null) {
            bookId = arguments.getLong(bookIdKey, -1);
            moduleId = arguments.getInt(moduleIdKey, -1);
            qrEntity = arguments.getParcelable(qrEntityKey);
            pageSource = arguments.getInt(pageSourceKey, -1);
            subjectId = arguments.getInt(subjectIdKey, 0);
            isFromCollect = arguments.getBoolean(isFromCollectKey, false);
            title = arguments.getString(titleKey);
        }
    }

    /**
     * Shows the loading state and starts one request; its result arrives through the observers set
     * up in initViewModels. Needs binding, so it runs only after initView.
     */
    @Override
    public void loadData() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.showLoading();
        if (isFromCollect) {
            coachingBookViewModel.loadTeachingList(subjectId);
        } else {
            coachingBookViewModel.loadTeachingByType(moduleId, bookId);
        }
    }

    /**
     * Observers deliver only once the activity is started, which is after initView has created
     * binding. Any value from getResultLiveData shows the error state.
     */
    private void initViewModels() {
        coachingBookViewModel = ViewModelProviders.of(this).get(CoachingBookViewModel.class);
        coachingBookViewModel.teachingLiveData.observe(this, this::handleTeaching);
        coachingBookViewModel.teachingListLiveData.observe(this, this::handleTeachingList);
        coachingBookViewModel.getResultLiveData().observe(this, this::showLoadingState);

        mediatorViewModel = ViewModelProviders.of(this).get(MediatorViewModel.class);
    }

    /**
     * A null response shows the empty state. The adapter is rebuilt when there is none yet, it
     * holds no rows, or the response's catalog_list is a different list object; otherwise only the
     * study-record selection is refreshed on the current adapter.
     */
    private void handleTeaching(RspDigitalTeaching rspDigitalTeaching) {
        if (rspDigitalTeaching == null) {
            binding.loadingLayout.showEmpty();
            return;
        }
        bindBook(rspDigitalTeaching);
        // This is a reference comparison, so a fresh response with an equal but new list still
        // rebuilds the adapter.
        if (learnMenuAdapter == null || learnMenuAdapter.getData().isEmpty() || rspDigitalTeaching.catalog_list != learnMenuAdapter.getData()) {
            setupAdapter(rspDigitalTeaching);
        } else {
            syncStudyRecord(rspDigitalTeaching);
        }
    }

    /**
     * Used in collect mode, where the list holds one book per tab. The tab bar shows only when
     * there are at least two books. Tab 1 or later picks the second book if there is one, else the
     * first; for example current tab 1 with a one-item list shows item 0.
     */
    private void handleTeachingList(List<RspDigitalTeaching> rspDigitalTeachings) {
        if (rspDigitalTeachings == null || rspDigitalTeachings.size() == 0) {
            binding.loadingLayout.showEmpty();
        } else {
            if (rspDigitalTeachings.size() <= 1) {
                binding.tabLayout.setVisibility(View.GONE);
            } else {
                binding.tabLayout.setVisibility(View.VISIBLE);
            }
            if (binding.tabLayout.getCurrentTab() > 0) {
                if (rspDigitalTeachings.size() >= 2) {
                    handleTeaching(rspDigitalTeachings.get(1));
                } else {
                    if (rspDigitalTeachings.size() == 1) {
                        handleTeaching(rspDigitalTeachings.get(0));
                    } else {
                        handleTeaching(null);
                    }
                }
            } else {
                if (rspDigitalTeachings.size() >= 1) {
                    handleTeaching(rspDigitalTeachings.get(0));
                } else {
                    handleTeaching(null);
                }
            }
        }
    }

    /**
     * Ignores the resource's contents and always shows the error view; its error click calls
     * retryLoad.
     */
    private void showLoadingState(Resource<String> resource) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.showError();
    }

    /**
     * Builds a new adapter for each catalogue so selection and expansion start fresh. A missing
     * subject_id in book_info is filled from this screen's subjectId before the adapter gets it.
     */
    private void setupAdapter(RspDigitalTeaching body) {
        if (body == null) {
            return;
        }
        if (body.book_info != null && TextUtils.isEmpty(body.book_info.subject_id)) {
            body.book_info.subject_id = String.valueOf(subjectId);
        }
        learnMenuAdapter = new LearnMenuAdapter();
        learnMenuAdapter.setMediatorViewModel(mediatorViewModel);
        learnMenuAdapter.setNewData(body.catalog_list);
        learnMenuAdapter.setBookInfo(body.book_info);
        learnMenuAdapter.setMode(pageSource);
        learnMenuAdapter.setSource(4);
        // Module to study type: 100→4, 9→12, 11→100, 12→11; any other module leaves the adapter's
        // default.
        switch (moduleId) {
            case 100:
                learnMenuAdapter.setStudyType(4);
                break;
            case 9:
                learnMenuAdapter.setStudyType(12);
                break;
            case 11:
                learnMenuAdapter.setStudyType(100);
                break;
            case 12:
                learnMenuAdapter.setStudyType(11);
                break;
        }
        learnMenuAdapter.setUserType(body.permission);

        // emptyView2 is reused across adapter rebuilds, and a View may have only one parent, so it
        // is detached from the old list before being set again.
        if (body.catalog_list == null || body.catalog_list.size() == 0) {
            if (emptyView2.getParent() != null) {
                ((ViewGroup) (emptyView2.getParent())).removeView(emptyView2);
            }
            learnMenuAdapter.setEmptyView(emptyView2);
        }

        // The period's VIP state turns on the adapter's single mode.
        boolean hasVip = MembershipUtil.hasVipForType(body.period);
        learnMenuAdapter.setSingleMode(hasVip);
        binding.rvContent.setAdapter(learnMenuAdapter);
        learnMenuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClick(adapter, view, position));
        learnMenuAdapter.setOnItemChildClickListener((adapter, view, position) -> onMenuChildClick(adapter, view, position));
        learnMenuAdapter.setInterceptor(this::onModelClick);
        // Waits 100 ms so the new rows are laid out before items are expanded and scrolled to.
        binding.rvContent.postDelayed(() -> syncAfterLayout(body), 100);
    }

    /**
     * Only rows with myItemType 2 toggle. The data position is offset by the header count before
     * calling collapse, expandAll and notifyItemChanged; expandAll with false expands every level
     * below the row without animation.
     */
    private static void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        LearnMenuEntity entity = (LearnMenuEntity) adapter.getItem(position);
        if (entity != null && entity.myItemType == 2) {
            if (entity.isExpanded()) {
                adapter.collapse(adapter.getHeaderLayoutCount() + position);
            } else {
                adapter.expandAll(adapter.getHeaderLayoutCount() + position, false);
            }
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    private static void onMenuChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Returns false on both paths; when the type check passes, the clicked model is first saved as
     * the study record.
     */
    private boolean onModelClick(LearnMenuEntity parentMenu, LearnMenuEntity.Model model) {
        // types 21 and 4 record nothing here unless question_mode is 5
        if (model.question_mode != 5 &&
                (model.type == 21 ||
                model.type == 4)) {
            return false;
        }
        submitStudyRecord(model);
        return false;
    }

    private void syncAfterLayout(RspDigitalTeaching body) {
        syncStudyRecord(body);
    }

    /**
     * The layout is inflated through data binding and the binding gets this activity as act, so
     * the layout can call the public skipTo methods.
     */
    private void initView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_digital_teaching, null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        binding.setAct(this);
        binding.loadingLayout.setErrorClickListener(this::retryLoad);

        // Module 100 also hides the book header and builds the two tabs, showing them unless the
        // screen came from the collection.
        switch (moduleId) {
            case 9:
                binding.tvTitle.setText("重难点视频");
                break;
            case 12:
                binding.tvTitle.setText("听说训练");
                break;
            case 11:
                binding.tvTitle.setText("数字教辅");
                break;
            case 100:
                binding.tvTitle.setText("公式定理");
                binding.viewBookHeader.setVisibility(View.GONE);
                if (isFromCollect) {
                    binding.tabLayout.setVisibility(View.GONE);
                } else {
                    binding.tabLayout.setVisibility(View.VISIBLE);
                }
                setupTabs();
                break;
        }

        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        layoutManager = new LinearLayoutManager(this);
        binding.rvContent.setLayoutManager(layoutManager);
        // Inflated with the list as parent only for layout params; it is not attached until
        // setupAdapter calls setEmptyView.
        emptyView2 = getLayoutInflater().inflate(R.layout.layout_empty, binding.rvContent, false);
    }

    /**
     * Tab 0 uses the default book ids and tab 1 the ALT ids, which matches bookIdForType, where
     * period 3 selects ALT and tab 1.
     */
    private void setupTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new MyCustomTabEntity("初中必备"));
        tabs.add(new MyCustomTabEntity("高中必备"));
        binding.tabLayout.setTabData(tabs);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                // Changing tab replaces bookId and reloads after 200 ms; onSaveInstanceState then
                // stores the new id.
                if (i == 0) {
                    bookId = bookIdDefaultForType(subjectId);
                } else if (i == 1) {
                    bookId = bookIdAltForType(subjectId);
                }
                binding.tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 200);
            }
        });

        // The listener is attached first, so the starting tab is set with it already in place.
        int period = UserPeriodHelper.getPeriod();
        if (period != 3) {
            binding.tabLayout.setCurrentTab(0);
        } else {
            binding.tabLayout.setCurrentTab(1);
        }
    }

    private void retryLoad(View view) {
        loadData();
    }

    /**
     * Copies count, permission, payment flag and study record from the response into book_info
     * before binding. A response without book_info leaves the header unbound and the loading
     * layout in place.
     */
    private void bindBook(RspDigitalTeaching teaching) {
        if (teaching == null) {
            return;
        }
        if (teaching.book_info == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.GONE);

        BookInfo bookInfo = teaching.book_info;
        bookInfo.studyCount = teaching.study_count;
        int effectivePermission = teaching.permission;
        bookInfo.permission = effectivePermission;
        bookInfo.ifPay = teaching.if_pay;
        bookInfo.studyRecord = teaching.study_record;
        // With permission 1 and VIP for the period, the header treats the book as paid.
        if (effectivePermission == 1 && MembershipUtil.hasVipForType(teaching.period)) {
            teaching.book_info.ifPay = 1;
        }
        binding.setBook(teaching.book_info);
    }

    /**
     * Order matters: arguments are read first, then an invalid book (id 0 or below) or a missing
     * module (-1) ends the screen before any view or request exists. View models come before
     * loadData, and initView before loadData because loadData uses binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(savedInstanceState);
        if (bookId <= 0 || moduleId < 0) {
            toast("书本信息异常");
            finish();
            return;
        }
        initViewModels();
        initView();
        MediatorFragment.attachTo(this);
        loadData();

        // Registered last and unregistered in onDestroy, so the onEventMainThread handlers below
        // run only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Records for other books are ignored. The model lookup uses the latest response and matches
     * by study_id, and the record is saved even when no model matches, with a null model. Any
     * throwable is caught and printed, so a bad event does not crash the screen.
     */
    public void onEventMainThread(ReqStudyRecord newRecord) {
        try {
            CoachingBookViewModel coachingViewModel = coachingBookViewModel;
            if (coachingViewModel == null) {
                return;
            }
            if (newRecord.bookId != bookId) {
                return;
            }
            RspDigitalTeaching value = coachingViewModel.teachingLiveData.getValue();
            if (value == null) {
                return;
            }
            // The search matches this record's study_id. It walks catalog_list_back, not the
            // adapter's catalog_list.
            skipStudyMatch = false;
            List<LearnMenuEntity> rspMenus = value.catalog_list_back;
            RspDigitalTeaching.StudyRecord studyRecord = new RspDigitalTeaching.StudyRecord();
            studyRecord.study_id = newRecord.studyId;
            studyRecord.resource_id = newRecord.resourceId;
            studyRecord.type = newRecord.type;
            studyRecord.study_type = newRecord.studyType;
            LearnMenuEntity.Model temp = findModelInList(studyRecord, rspMenus);
            coachingBookViewModel.saveStudyRecord(newRecord, temp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only event type 2 on module 9 reaches the adapter's study state.
     */
    public void onEventMainThread(StudyStateEvent event) {
        if (event.eventType == 2 && moduleId == 9) {
            learnMenuAdapter.updateStudyState(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.dispatchPermissionsResult(getSupportFragmentManager(), requestCode, permissions, grantResults);
    }

    /**
     * Only these seven values survive recreation. pageSource and title are stored as well, so a
     * restore keeps them.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(qrEntityKey, qrEntity);
        outState.putInt(pageSourceKey, pageSource);
        outState.putString(titleKey, title);
        outState.putInt(moduleIdKey, moduleId);
        outState.putLong(bookIdKey, bookId);
        outState.putInt(subjectIdKey, subjectId);
        outState.putBoolean(isFromCollectKey, isFromCollect);
        super.onSaveInstanceState(outState);
    }

    public void skipToPay() {
        toast("付款" + bookId);
    }

    /**
     * A null record or a resource_id of 0 sets skipStudyMatch, so the first model in the tree is
     * selected and its path expanded; otherwise the model matching the record is used. Nothing
     * happens if the tree is empty or nothing matches.
     */
    public void skipToStudy(RspDigitalTeaching.StudyRecord studyRecord) {
        RspDigitalTeaching value = coachingBookViewModel.teachingLiveData.getValue();
        if (value == null) {
            return;
        }
        skipStudyMatch = studyRecord == null || studyRecord.resource_id == 0;
        List<LearnMenuEntity> rspMenus = value.catalog_list_back;
        if (rspMenus == null || rspMenus.isEmpty()) {
            return;
        }
        LearnMenuEntity.Model temp = findModelInList(studyRecord, rspMenus);
        if (temp != null) {
            learnMenuAdapter.setSelectedModel(temp);
            expandToModel(temp);
        }
    }

    /**
     * Depth-first search over catalog_list_back. For each menu it checks top_model_list, then
     * model_list, then recurses into children_list, and stops at the first hit. Module 9 compares
     * study_id with model.id; the others compare it with model_id as text, so study_id "42"
     * matches model_id 42. studyRecord may be null only while skipStudyMatch is true, because then
     * it is never read.
     */
    private LearnMenuEntity.Model findModelInList(RspDigitalTeaching.StudyRecord studyRecord, List<LearnMenuEntity> rspMenus) {
        LearnMenuEntity.Model temp = null;
        menuLoop:
        for (LearnMenuEntity menu : rspMenus) {
            if (menu.top_model_list != null) {
                for (LearnMenuEntity.Model model : menu.top_model_list) {
                    boolean match = false;
                    if (skipStudyMatch) {
                        match = true;
                    } else {
                        if (moduleId == 9) {
                            if (!TextUtils.isEmpty(studyRecord.study_id)) {
                                if (studyRecord.study_id.equals(model.id)) {
                                    match = true;
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(studyRecord.study_id)) {
                                if (studyRecord.study_id.equals(String.valueOf(model.model_id))) {
                                    match = true;
                                }
                            }
                        }
                    }
                    if (match) {
                        temp = model;
                        // The labelled break leaves the outer menu loop too, so later menus are
                        // not scanned.
                        break menuLoop;
                    }
                }
            }
            if (menu.model_list != null) {
                for (LearnMenuEntity.Model model : menu.model_list) {
                    boolean match = false;
                    if (skipStudyMatch) {
                        match = true;
                    } else {
                        if (moduleId == 9) {
                            if (!TextUtils.isEmpty(studyRecord.study_id)) {
                                if (studyRecord.study_id.equals(model.id)) {
                                    match = true;
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(studyRecord.study_id)) {
                                if (studyRecord.study_id.equals(String.valueOf(model.model_id))) {
                                    match = true;
                                }
                            }
                        }
                    }
                    if (match) {
                        temp = model;
                        break menuLoop;
                    }
                }
            }
            if (menu.children_list != null) {
                LearnMenuEntity.Model temp2 = findModelInList(studyRecord, menu.children_list);
                if (temp2 != null) {
                    temp = temp2;
                    break;
                }
            }
        }
        return temp;
    }

    /**
     * Opens the member centre page for the current module; modules other than 9, 100, 11 and 12 do
     * nothing.
     */
    public void skipToVip() {
        switch (moduleId) {
            case 9:
                WebPageLauncher.openMemberCenter(this, new SkipMemberCenterEntity(MemberCenterEnum.CENTER_DIFFICULT.sourceId));
                break;
            case 100:
                WebPageLauncher.openMemberCenter(this, new SkipMemberCenterEntity(MemberCenterEnum.CENTER_THEOREM.sourceId));
                break;
            case 11:
                WebPageLauncher.openMemberCenter(this, new SkipMemberCenterEntity(MemberCenterEnum.CENTER_ASSISTANT_BOOK.sourceId));
                break;
            case 12:
                WebPageLauncher.openMemberCenter(this, new SkipMemberCenterEntity(MemberCenterEnum.CENTER_LISTEN_SPEAK.sourceId));
                break;
        }
    }


    /**
     * Decides what to select and expand after a load. A pending QR entity takes priority and uses
     * its own position. Without one, a matched model is selected and revealed; if there is no
     * match or no record, the top levels are opened instead. Returns early when the response has
     * no catalog_list_back.
     */
    private void syncStudyRecord(RspDigitalTeaching body) {
        RspDigitalTeaching.StudyRecord studyRecord = body.study_record;
        List<LearnMenuEntity> rspMenus = body.catalog_list_back;
        if (rspMenus == null) {
            return;
        }

        // Record with resource_id 0 counts as no record, so the first model in the tree is taken;
        // a non-null record then still leads to selection of that model.
        skipStudyMatch = studyRecord == null || studyRecord.resource_id == 0;

        LearnMenuEntity.Model temp = findModelInList(studyRecord, rspMenus);

        if (qrEntity != null) {
            learnMenuAdapter.setSelectedModel(temp);
            applyPendingQr(body);
        } else {
            if (temp == null || studyRecord == null) {
                expandFirstLevels();
            } else {
                learnMenuAdapter.setSelectedModel(temp);
                expandToModel(temp);
            }
        }

    }

    /**
     * Runs once: qrEntity is cleared afterwards, so later reloads fall back to the study record.
     * The key must have a non-negative type and a positive id; when none of part_id, catalog_id or
     * page_id is positive the key is {0, 0} and nothing is expanded.
     */
    private void applyPendingQr(RspDigitalTeaching body) {
        QuesQrHttpEntity qr = qrEntity;
        if (qr == null) {
            return;
        }
        long[] key = toPositionKey(qr);
        if (key[0] >= 0 && key[1] > 0) {
            LearnMenuEntity item = findByPosition(key, body.catalog_list_back);
            expandPathTo(item);
        }
        qrEntity = null;
    }

    /**
     * Returns {type, id} with the most specific id winning: part_id gives type 2, catalog_id type
     * 1, page_id type 0.
     */
    private long[] toPositionKey(QuesQrHttpEntity qr) {
        if (qr.part_id > 0) {
            return new long[]{2, qr.part_id};
        } else if (qr.catalog_id > 0) {
            return new long[]{1, qr.catalog_id};
        } else if (qr.page_id > 0) {
            return new long[]{0, qr.page_id};
        } else {
            return new long[]{0, 0};
        }
    }

    /**
     * Depth-first search for the first node whose type and resource_id both equal the key.
     */
    private LearnMenuEntity findByPosition(long[] key, List<LearnMenuEntity> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }

        for (LearnMenuEntity item : items) {
            if (item.type == key[0] && item.resource_id == key[1]) {
                return item;
            }
            LearnMenuEntity found = findByPosition(key, item.children_list);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void expandToModel(LearnMenuEntity.Model temp) {
        expandPathTo(temp.parent);
    }

    /**
     * Builds the root-first chain of ancestors through parent links, then expands each one in
     * order, since a child only enters the adapter's flat data after its parent is expanded. For a
     * path A→B→C, expanding A at 0 puts B into the data, expanding B puts C in. Nodes not found in
     * the data are skipped. A null item gives an empty path and no scroll.
     */
    private void expandPathTo(LearnMenuEntity item) {
        List<LearnMenuEntity> path = new ArrayList();
        while (item != null) {
            path.add(0, item);
            item = item.parent;
        }

        for (LearnMenuEntity m : path) {
            int targetIndex = learnMenuAdapter.getData().lastIndexOf(m);
            if (targetIndex >= 0) {
                learnMenuAdapter.expand(targetIndex, true);
            }
        }

        // 寻找第一个有位置的祖先
        int targetIndex = -1;
        // Scrolls to the deepest node of the path that is now in the data.
        for (int i = path.size() - 1; i >= 0; i--) {
            targetIndex = learnMenuAdapter.getData().lastIndexOf(path.get(i));
            if (targetIndex >= 0) {
                break;
            }
        }
        if (targetIndex < 0) {
            return;
        }

        smoothScrollTo(targetIndex);
    }

    /**
     * The scroller is created once and reused; each call only changes its target.
     */
    private void smoothScrollTo(int targetIndex) {
        if (smoothScroller == null) {
            smoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START; // 到达目标置顶
                }
            };
        }
        smoothScroller.setTargetPosition(targetIndex);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Repeatedly expands the last row of the flat data while the last root has children, then
     * scrolls to the last row. getData returns the live list, so the index moves to the newest
     * last row after each expand.
     */
    private void expandLastBranch() {
        List<LearnMenuEntity> roots = learnMenuAdapter.getData();

        if (roots.isEmpty()) {
            return;
        }

        LearnMenuEntity lastRoot = roots.get(roots.size() - 1);
        List<LearnMenuEntity> children = lastRoot.children_list;
        while (children != null && !children.isEmpty()) {
            learnMenuAdapter.expand(roots.size() - 1, true);
            children = roots.get(roots.size() - 1).children_list;
        }
        smoothScrollTo(roots.size() - 1);
    }


    // 这里默认，每一层起码有一个
    private void expandFirstLevels() {
        // Expands the first branch down to four levels: row 0 is expanded, which puts its first
        // child at row 1, which in turn may be expanded to put its first child at row 2, and so
        // on. Each level expands only if its sub-items are non-empty.
        if (learnMenuAdapter.getData().size() == 0) {
            return;
        }
        learnMenuAdapter.expand(0);
        List<LearnMenuEntity> list0 = learnMenuAdapter.getItem(0).getSubItems();
        if (list0 == null || list0.isEmpty()) {
            return;
        }
        List<LearnMenuEntity> list1 = learnMenuAdapter.getItem(1).getSubItems();
        if (list1 != null && list1.size() > 0) {
            learnMenuAdapter.expand(1);
            List<LearnMenuEntity> list2 = learnMenuAdapter.getItem(2).getSubItems();
            if (list2 != null && list2.size() > 0) {
                learnMenuAdapter.expand(2);
                List<LearnMenuEntity> list3 = learnMenuAdapter.getItem(3).getSubItems();
                if (list3 != null && list3.size() > 0) {
                    learnMenuAdapter.expand(3);
                }
            }
        }
    }

    /**
     * Builds the record from the module: module 9 uses the model's id as studyId with type 3; 11
     * and 100 use model_id with type 1; 12 uses model_id with type 2. Other modules leave the id
     * and type unset.
     */
    private void submitStudyRecord(LearnMenuEntity.Model temp) {
        ReqStudyRecord record = new ReqStudyRecord();
        record.bookId = bookId;

        switch (moduleId) {
            case 9:
                record.studyId = temp.id;
                record.studyType = 3;
                break;
            case 11:
            case 100:
                record.studyId = String.valueOf(temp.model_id);
                record.studyType = 1;
                break;
            case 12:
                record.studyId = String.valueOf(temp.model_id);
                record.studyType = 2;
                break;
            default:
                break;
        }

        // The parent menu gives the resource id, and the record type is the parent's type plus
        // one; a model without a parent sends neither.
        LearnMenuEntity parent = temp.parent;
        if (parent != null) {
            record.resourceId = parent.resource_id;
            record.type = parent.type + 1;
        }

        coachingBookViewModel.saveStudyRecord(record, temp);
    }
}
