/*
 * Lets the user choose a textbook for each school subject and submits the choices for the selected
 * grade and term. onCreate reads the launch mode, then loadBookRecords fetches the user's existing
 * book records, and only after they arrive does initView build the pages. In single-subject modes
 * one page is built from the passed entity; in multi-subject modes the subject menu observed from
 * MenuViewModel builds one BookSelectFragment per subject. The grade dialog refetches records for
 * another grade and term before rebuilding or refreshing pages. Saving validates every page, posts
 * all chosen books, caches them per subject and closes the activity.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ReqPostStudyLogEntity;
import com.pelbelor.xxxx.aphone.common.util.BookRecommendHelper;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.databinding.ActivityBookSelectBinding;
import com.pelbelor.xxxx.aphone.english.adapter.CommonFragmentPagerAdapter;
import com.pelbelor.xxxx.aphone.entity.BookRecordEntity;
import com.pelbelor.xxxx.aphone.entity.BookRecordReqEntity;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsBooksEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsBooksItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsInfoItemEntity;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.GradeSwitchDialog;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.VolumeEntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.MenuViewModel;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Acts as the fragments' data-change listener; onDataChange forwards the pager's current position
 * to onPageChanged.
 */
public class BookSelectActivity extends BaseActivity implements BookSelectFragment.OnDataChangeListener {
    /**
     * Bundle key for the serialized RecommendBookEntity; initView reads it only when the mode is
     * FROM_SYNC_1 or FROM_SINGLE_FUN_3.
     */
    public static final String KEY_RECOMMEND = "KEY_RECOMMEND";
    public static final String KEY_FROM_FLAG = "KEY_FROM_FLAG";
    //推荐课程同步选书
    public static final int FROM_SYNC_1 = 1;
    /**
     * Like FROM_SWITCH_GRADE_4, this mode loads the subject list from the menu request and shows
     * one tab per subject.
     */
    public static final int FROM_GLOBAL_SET_2 = 2;
    //点击科目go选书
    public static final int FROM_SINGLE_FUN_3 = 3;
    //切换年级选书
    public static final int FROM_SWITCH_GRADE_4 = 4;
    /**
     * Bundle key for the subject whose tab opens first; readFromFlag falls back to -1, which
     * matches no subject.
     */
    public static final String KEY_DEFAULT_SUBJECT = "KEY_DEFAULT_SUBJECT";

    /**
     * Holds one entity per page, kept in the same order as titles and fragments; both build paths
     * clear it before refilling.
     */
    public List<RecommendBookEntity> recommendInfoEntityList = new ArrayList<>();
    /**
     * Records from request 783 for the current grade and term; applyBookId copies a preset book_id
     * from the record with the same subject.
     */
    public List<BookRecordEntity> bookRecordEntityList;

    private ActivityBookSelectBinding binding;
    /**
     * Keeps this default only when the intent has no "bundle" extra; otherwise readFromFlag
     * overwrites it.
     */
    public int fromFlag = FROM_SYNC_1;
    private List<Integer> subjectIds = new ArrayList<>();
    private int defaultSubjectId = -1;
    /**
     * Page index of defaultSubjectId in the menu; setupViewPager only moves the pager when this is
     * above 0, so -1 and 0 both open on the first page.
     */
    private int selectedIndex = -1;
    public Bundle bundle;
    private List<RecommendBookEntity> selectedBooks;
    MenuViewModel menuViewModel;
    private VolumeEntity selectedVolume;
    private GradeSwitchDialog gradeSwitchDialog;

    /**
     * Entry point for the single-subject modes: it is the only overload that stores KEY_RECOMMEND,
     * which initView casts and uses for flags 1 and 3. FLAG_ACTIVITY_NEW_TASK is added when the
     * caller is not a BaseActivity, because Android requires it when starting an activity outside
     * an activity task.
     */
    public static void start(Context context, RecommendBookEntity single, int fromFlag) {
        Intent intent = new Intent(context, BookSelectActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_RECOMMEND, single);
        bundle.putInt(KEY_FROM_FLAG, fromFlag);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Entry point for the multi-subject modes: it stores the subject to preselect instead of an
     * entity, so it suits flags 2 and 4, which build their pages from the menu.
     */
    public static void start(Context context, int defaultSubjectId, int fromFlag) {
        Intent intent = new Intent(context, BookSelectActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DEFAULT_SUBJECT, defaultSubjectId);
        bundle.putInt(KEY_FROM_FLAG, fromFlag);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        immersiveStatusBar = true;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_book_select, null, false);
        setContentView(binding.getRoot());

        // The ViewModel is scoped to this activity, so the observer registered in loadSubjectMenus
        // and the later loadMenusForGrade calls share one secondMenuList.
        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel.class);

        // Must run before loadBookRecords, because initView branches on fromFlag as soon as the
        // records arrive.
        readFromFlag();

        loadBookRecords();
    }

    private void readFromFlag() {
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            bundle = getIntent().getBundleExtra("bundle");
            fromFlag = bundle.getInt(KEY_FROM_FLAG);
            defaultSubjectId = bundle.getInt(KEY_DEFAULT_SUBJECT, -1);

        }
    }

    /**
     * Starts the menu request and registers the observer that rebuilds every page whenever
     * secondMenuList emits. Each menu entry's page_id maps to a subject id. For example, menus for
     * maths then English with defaultSubjectId set to English's id give selectedIndex 1, so the
     * English tab opens first.
     */
    private void loadSubjectMenus(String gradeId) {
        showLoadingDialog();
        menuViewModel.loadMenus(gradeId);
        menuViewModel.secondMenuList.observe(this, new Observer<List<MenuInfo.SecondMenuListBean>>() {
            @Override
            public void onChanged(List<MenuInfo.SecondMenuListBean> secondMenuListBeans) {
                hideLoadingDialog();
                // Clearing first makes a later emission replace the subject list rather than add
                // to it.
                subjectIds.clear();
                for (MenuInfo.SecondMenuListBean listBean : secondMenuListBeans) {
                    int subject = Constants.getSubjectIdByPageId(listBean.page_id);
                    subjectIds.add(subject);
                }
                binding.tabLayout.setVisibility(View.VISIBLE);

                // All three parallel lists are cleared together so page i, title i and entity i
                // keep referring to the same subject.
                recommendInfoEntityList.clear();
                titles.clear();
                fragments.clear();
                if (subjectIds != null) {
                    for (int i = 0; i < subjectIds.size(); i++) {
                        int sId = subjectIds.get(i);
                        if (sId == defaultSubjectId) {
                            selectedIndex = i;
                        }
                        addRecommendFragment(sId, i);
                    }
                }
                // A new adapter is created on every emission, so a rebuilt subject list fully
                // replaces the old pages.
                setupViewPager();
            }
        });
    }

    /**
     * Only triggers a new request; the observer added earlier by loadSubjectMenus hides the
     * loading dialog and rebuilds the pages, so it depends on loadSubjectMenus having run first.
     */
    private void loadMenusForGrade(String gradeId) {
        showLoadingDialog();
        menuViewModel.loadMenus(gradeId);
    }

    private void initView() {
        showGradeText(UserPeriodHelper.getGradeId(), UserPeriodHelper.getVolume());
        binding.ivBack.setOnClickListener(this);
        binding.tvGrade.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);


        // These lists are created here, before loadSubjectMenus, because its observer clears and
        // fills them.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Single-subject mode hides the tab bar and shows one page built from the passed entity,
        // with the subject name as its title.
        if (fromFlag == FROM_SYNC_1 || fromFlag == FROM_SINGLE_FUN_3) {//只显示当前科目选书
            binding.tabLayout.setVisibility(View.GONE);
            Bundle bundle = getIntent().getBundleExtra("bundle");
            RecommendBookEntity entity = (RecommendBookEntity) bundle.getSerializable(KEY_RECOMMEND);
            // Presets the entity's book_id from the records fetched in loadBookRecords, so the
            // page can open on the book already on record.
            applyBookId(entity);
            titles.add(subjectNameOf(entity.subject_id));//标题用科目名称
            recommendInfoEntityList.clear();
            recommendInfoEntityList.add(entity);
            fragments.add(BookSelectFragment.newInstance(entity, 0));
            setupViewPager();//如果只是单科目选书，不用加载科目菜单
        }

        if (fromFlag == FROM_GLOBAL_SET_2 || fromFlag == FROM_SWITCH_GRADE_4) {//全科目选书从接口中加载菜单，其它从之前的科目列表里显示
            loadSubjectMenus("" + UserPeriodHelper.getGradeId());
        }
        // Page changes, like onDataChange, are routed to onPageChanged.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // On first setup the dialog starts from the user's stored grade and term; a volume of 1 is
        // labelled as the first term and any other value as the second.
        if (selectedGrade == null) {
            selectedGrade = new GradeVolumeEntity(UserPeriodHelper.getGradeId(), UserPeriodHelper.getPeriod());
            selectedVolume = new VolumeEntity(UserPeriodHelper.getVolume(), UserPeriodHelper.getVolume() == 1 ? "上学期" : "下学期");
        }

        // The dialog is built once and reused by the grade label's click handler; only the
        // volume-aware callback acts.
        gradeSwitchDialog = GradeSwitchDialog.newInstanceWithVolume(selectedGrade, true, selectedVolume);
        gradeSwitchDialog.setListener(new GradeSwitchDialog.OnGradeSelectListener() {
            @Override
            public void onGradeSelected(GradeVolumeEntity gradeVolumeEntity) {

            }

            @Override
            public void onGradeVolumeSelected(GradeVolumeEntity gradeVolumeEntity, VolumeEntity volume) {
                switchGradeVolume(gradeVolumeEntity, volume);
            }
        });

        // The switch-grade mode opens the dialog straight away instead of waiting for a click.
        if (fromFlag == FROM_SWITCH_GRADE_4) {
            gradeSwitchDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Changes only after the records request for a new grade succeeds, so a failed switch leaves
     * the shown grade and pages as they were.
     */
    private GradeVolumeEntity selectedGrade;

    /**
     * Fetches book records for the chosen grade and term, then commits the selection.
     * Multi-subject modes reload menus, so the observer rebuilds pages through
     * addRecommendFragment with the new grade and volume. Single-subject modes update the existing
     * entities in place and ask each fragment to reload.
     */
    private void switchGradeVolume(GradeVolumeEntity selectedEntity, VolumeEntity volume) {
        showLoadingDialog();
        BookRecordReqEntity request = new BookRecordReqEntity();
        request.grade_id = selectedEntity.grade_id;
        request.volume = volume.volume;
        execute(RequestFactory.create(783, request), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                // A false result only hides the dialog and keeps the previous grade, term and
                // records.
                if (result.getR()) {
                    bookRecordEntityList = (List<BookRecordEntity>) result.getT();
                    selectedGrade = selectedEntity;
                    selectedVolume = volume;
                    showGradeText(selectedGrade.grade_id, volume.volume);
                    //如果切换了年级，需要调用接口加载科目
                    if (fromFlag == FROM_GLOBAL_SET_2 || fromFlag == FROM_SWITCH_GRADE_4) {
                        loadMenusForGrade(selectedEntity.grade_id + "");
                    } else {
                        //刷新现有列表
                        if (recommendInfoEntityList != null) {
                            // Re-applying book ids after changing grade and volume picks up the
                            // book on record for the new term, if any.
                            for (RecommendBookEntity entity : recommendInfoEntityList) {
                                entity.grade_id = selectedGrade.grade_id;
                                entity.volume = volume.volume;
                                applyBookId(entity);
                            }
                        }
                        if (fragments != null) {
                            for (BaseFragment baseFragment : fragments) {
                                BookSelectFragment bsFragment = (BookSelectFragment) baseFragment;
                                bsFragment.reloadData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String s) {
                hideLoadingDialog();
            }
        });

    }

    /**
     * The offscreen limit of 10 keeps up to ten pages on each side alive, so pages that are not
     * visible keep their selection state for the save checks.
     */
    private void setupViewPager() {
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),
                titles,
                fragments);
        binding.viewPager.setOffscreenPageLimit(10);
        binding.viewPager.setAdapter(adapter);
        if (selectedIndex > 0) {
            binding.viewPager.setCurrentItem(selectedIndex);
        }
        // The tab strip is bound after the adapter is set so it reads the titles from the adapter.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private void onPageChanged(int position) {
    }

    List<BaseFragment> fragments;
    List<String> titles;

    /**
     * Builds page i for subject sId from the helper's default entity. The dialog's grade and term
     * override it only once selectedGrade and selectedVolume are set; before that the helper's
     * values stand.
     */
    private void addRecommendFragment(int sId, int i) {
        RecommendBookEntity entity = BookRecommendHelper.buildRecommendBook(sId);
        if (selectedGrade != null)
            entity.grade_id = selectedGrade.grade_id;
        if (selectedVolume != null) {
            entity.volume = selectedVolume.volume;
        }
        applyBookId(entity);
        recommendInfoEntityList.add(entity);
        titles.add(subjectNameOf(sId));
        fragments.add(BookSelectFragment.newInstance(entity, i));
    }

    /**
     * Uses the first record whose subject matches and ignores later duplicates. A null entity,
     * null or empty records, or no matching subject leave book_id unchanged.
     */
    private void applyBookId(RecommendBookEntity entity) {
        if (entity != null && bookRecordEntityList != null && !bookRecordEntityList.isEmpty()) {
            for (BookRecordEntity recordEntity : bookRecordEntityList) {
                if (recordEntity.subject_id == entity.subject_id) {
                    entity.book_id = recordEntity.book_id;
                    break;
                }
            }
        }
    }

    /**
     * Subjects outside this list get an empty title.
     */
    private String subjectNameOf(int subjectId) {
        String name = "";
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId())
            name = "英语";
        if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            name = "语文";
        }
        if (subjectId == SubjectEnum.MATH.getSubjectId()) {
            name = "数学";
        }
        if (subjectId == SubjectEnum.PHYSICS.getSubjectId()) {
            name = "物理";
        }
        if (subjectId == SubjectEnum.CHEMISTRY.getSubjectId()) {
            name = "化学";
        }
        if (subjectId == SubjectEnum.BIOLOGY.getSubjectId()) {
            name = "生物";
        }
        if (subjectId == SubjectEnum.GEOGRAPHY.getSubjectId()) {
            name = "地理";
        }
        return name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_grade:
                gradeSwitchDialog.showDialog(getSupportFragmentManager());
                break;
            // Saving needs every page to be valid: the current page is checked first, then all
            // pages. The first invalid page ends the click, and nothing is submitted.
            case R.id.tv_save:
                if (fragments != null) {
                    selectedBooks = new ArrayList<>();
                    boolean currentValid = ((BookSelectFragment) fragments.get(binding.viewPager.getCurrentItem())).isValid();
                    if (!currentValid) {
                        return;
                    } else {
                        for (BaseFragment fragment : fragments) {
                            BookSelectFragment bsFragment = (BookSelectFragment) fragment;
                            if (bsFragment.isValid() == false) {
                                return;
                            }
                        }
                        //走到这一步说明所有科目全都设置过了,可以提交
                        for (BaseFragment fragment : fragments) {
                            BookSelectFragment bsFragment = (BookSelectFragment) fragment;
                            RecommendBookEntity bookEntity = bsFragment.getSelectedBook();
                            if (bookEntity != null) {
                                selectedBooks.add(bookEntity);
                            }
                        }
                        // An empty selection only shows a toast; no request is sent.
                        if (selectedBooks == null || selectedBooks.isEmpty()) {
                            toast("您没有选择书本");
                        } else {
                            //提交所有选择的教材
                            SubmitSubjectsBooksEntity request = new SubmitSubjectsBooksEntity();
                            List<SubmitSubjectsBooksItemEntity> record = new ArrayList<>();
                            List<SubmitSubjectsInfoItemEntity> student_info_req_ens = new ArrayList<>();
                            request.record = record;
                            request.student_info_req_ens = student_info_req_ens;
                            for (RecommendBookEntity bookEntity : selectedBooks) {
                                SubmitSubjectsBooksItemEntity __record = new SubmitSubjectsBooksItemEntity();
                                __record.business_id = 5;
                                __record.book_id = bookEntity.book_id;
                                __record.book_type = bookEntity.book_type;
                                __record.subject_id = bookEntity.subject_id;
                                __record.edition_id = bookEntity.edition_id;
                                __record.grade_id = bookEntity.grade_id;
                                __record.volume = bookEntity.volume;
                                record.add(__record);

                                SubmitSubjectsInfoItemEntity info = new SubmitSubjectsInfoItemEntity();
                                info.book_type = bookEntity.book_type;
                                info.business_id = 5;
                                info.edition_id = bookEntity.edition_id;
                                info.general_grade = 1;
                                info.grade_id = bookEntity.grade_id;
                                info.subject_id = bookEntity.subject_id;
                                info.volume = bookEntity.volume;
                                student_info_req_ens.add(info);
                            }
                            showLoadingDialog();
                            // Request 782 submits all choices at once; on failure or a false
                            // result the activity stays open so the user can retry.
                            execute(RequestFactory.create(782, request), new RequestCallback() {
                                @Override
                                public void onSuccess(Request2 request, AbsResult result) {
                                    hideLoadingDialog();
                                    // For each submitted subject, caches a flag saying a book is
                                    // set and the chosen book id. It then refreshes the helper's
                                    // subject caches and the user data before closing.
                                    if (result.getR()) {
                                        for (RecommendBookEntity entity : selectedBooks) {
                                            HawkCache.put(BookRecommendHelper.subjectIsSetBookCacheKey(entity.subject_id), Boolean.TRUE);
                                            HawkCache.put(BookRecommendHelper.subjectCourseIdCacheKey(entity.subject_id), entity.book_id);
                                        }
                                        BookRecommendHelper.preloadSubjectCaches();
                                        UserDataLoader.fetchUser();
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Request2 request, String s) {
                                    hideLoadingDialog();
                                }
                            });
                        }

                    }
                }
                break;
        }
    }

    /**
     * The label comes from Constants for the grade and term pair and shows whichever selection was
     * last committed.
     */
    private void showGradeText(int gradeId, int volume) {
        binding.tvGrade.setText(Constants.getGradeVolumeName(gradeId, volume));
    }

    /**
     * Called by fragments when their data changes; forwards the current page position.
     */
    @Override
    public void onDataChange() {
        onPageChanged(binding.viewPager.getCurrentItem());
    }

    /**
     * Switches pages without animation, for callers such as the fragments.
     */
    public void setCurrentItem(int position) {
        binding.viewPager.setCurrentItem(position, false);
    }

    /**
     * 发送学习记录
     */
    private void postStudyLog(RecommendBookEntity entity) {
        // Copies the book's identity fields into request 778, which is sent with no callback, so
        // its result is not handled.
        ReqPostStudyLogEntity request = new ReqPostStudyLogEntity();
        request.book_type = entity.book_type;
        request.grade_id = entity.grade_id;
        request.volume = entity.volume;
        request.subject_id = entity.subject_id;
        request.edition_id = entity.edition_id;
        request.book_id = entity.book_id;
        execute(RequestFactory.create(778, request), null);
    }

    /**
     * First network step after onCreate: fetches records for the user's stored grade and term.
     * initView runs only on success; a false result or a failure shows a toast and closes the
     * activity, so no pages are built without records.
     */
    private void loadBookRecords() {
        showLoadingDialog();
        BookRecordReqEntity entity = new BookRecordReqEntity();
        entity.grade_id = UserPeriodHelper.getGradeId();
        entity.volume = UserPeriodHelper.getVolume();
        execute(RequestFactory.create(783, entity), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                hideLoadingDialog();
                if (result.getR()) {
                    bookRecordEntityList = (List<BookRecordEntity>) result.getT();
                    initView();
                } else {
                    toast("加载失败，请稍后重试");
                    finish();
                }
            }

            @Override
            public void onFailure(Request2 request, String s) {
                hideLoadingDialog();
                toast("加载失败，请稍后重试");
                finish();
            }
        });
    }
}
