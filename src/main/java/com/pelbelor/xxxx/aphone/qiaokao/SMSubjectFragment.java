/*
 * Drives one subject's synchronized-study page. It fetches a study record (request type 776) for
 * the current book and catalog, shows that record's module menu in a RecyclerView, and fetches the
 * book's catalog tree (request type 517), which feeds the previous/next arrows and the catalog
 * picker dialog. The shared fields studyRecord, courseItems, firstItem, lastItem and loadMode
 * carry state between these asynchronous requests, and loadMode decides what happens when the
 * catalog tree arrives. Tapping a module stores it in currentMenuDetail and routes on module_type
 * and apply_mode, either to a direct launcher or to a model-info load whose LiveData result opens
 * the matching screen. Learn-state changes (request 780) follow launches and EventBus events and
 * are then patched into the visible list in place.
 */
package com.pelbelor.xxxx.aphone.qiaokao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.chinese.util.ResourceLauncher;
import com.pelbelor.xxxx.aphone.common.activity.video.CommonVideoPlayActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.CourseCatalogListEntity;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.common.entity.ReqGetCourseListEntity;
import com.pelbelor.xxxx.aphone.common.entity.ReqPostStudyLogEntity;
import com.pelbelor.xxxx.aphone.common.entity.ReqStudyRecordEntity;
import com.pelbelor.xxxx.aphone.common.entity.SubmitSyncModelStudyRecordEntity;
import com.pelbelor.xxxx.aphone.common.entity.teach.LearnMenuEntity;
import com.pelbelor.xxxx.aphone.common.util.BookRecommendHelper;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.databinding.FragmentSmSubjectBinding;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.NewGradeCourseDialog;
import com.pelbelor.xxxx.aphone.english.activity.course.AssignmentExplainVideoActivity;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.LastLoadSyncRecordCacheEntity;
import com.pelbelor.xxxx.aphone.entity.NewSyncModelSingleton;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.RecommendBookEntity;
import com.pelbelor.xxxx.aphone.entity.StudyRecordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsBooksEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsBooksItemEntity;
import com.pelbelor.xxxx.aphone.entity.SubmitSubjectsInfoItemEntity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SubjectSyncAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.dialog.RecommendBookDialog;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.EnwordEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.MenuInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipAnswerQuestionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipModelFuntionEntity;
import com.pelbelor.xxxx.aphone.qiaokao.util.GsonUtils;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.GetEnwordListViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.ModelInfoViewModel;
import com.pelbelor.xxxx.aphone.util.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import de.greenrobot.event.EventBus;

import events.ModuleEvent;
import events.EventLogger;
import events.BookSelectEvent;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * 学科子页面，展示同步学习列表
 */
public class SMSubjectFragment extends SMBaseFragment implements RequestCallback {

    /** 点击课本封面时加载课程列表 */
    private static final int MODE_BOOK_COVER = 100;
    /** 切换教材后刷新 */
    private static final int MODE_REFRESH = 200;
    /** 默认加载 */
    private static final int MODE_DEFAULT = 300;

    /** 学科id */
    public int subjectId;

    /** MenuInfo里的二级菜单数据*/
    private MenuInfo.SecondMenuListBean menuBean;
    /**
     * Raw catalog tree from the latest successful request 517. onCourseListLoaded flattens it into
     * courseItems; it is not cleared between loads.
     */
    List<CourseCatalogListEntity> catalogList ;


    /**
     * Shows studyRecord.menu_detail_list. Row positions equal indices in that list because
     * renderPage hands the list to setNewData, and updateLearnStatus relies on this when it calls
     * notifyItemChanged.
     */
    private SubjectSyncAdapter syncAdapter;
    private FragmentSmSubjectBinding binding;

    /**
     * Latest study record from request 776. Most requests read the book, catalog and
     * recommend_info from it, so it is null until the first response, and initData resets it to
     * null before every reload.
     */
    private StudyRecordEntity studyRecord;
    /**
     * First and last entries of courseItems whose if_has_resource is 1; updateNavArrows dims an
     * arrow when the current catalog equals one of them. findFirstLastItems only overwrites them
     * when it finds such an entry, so an empty reload keeps the previous values.
     */
    private CourseItemEntity firstItem;
    private CourseItemEntity lastItem;
    /**
     * Catalog tree flattened depth-first: each level-1 entry, then each of its level-2 children
     * followed by that child's level-3 children. The previous/next navigation and the picker
     * dialog both walk this order.
     */
    private List<CourseItemEntity> courseItems = new ArrayList<>();

    /**
     * Book stored in the application for this subject. It is the only source of book_type, and it
     * is the fallback for edition, grade and volume until a record with recommend_info arrives.
     */
    private NewUserBookInfoEntity userBookInfo;
    /**
     * Kept across loads so that a later course-list response refreshes a dialog that is already
     * visible instead of opening a second one.
     */
    private NewGradeCourseDialog gradeDialog;
    /**
     * True between onPageShown and onPageHidden. renderPage only shows the book recommendation
     * while it is true; otherwise onPageShown shows it later.
     */
    private boolean isResumed = false;

    /**
     * Which action started the latest course-list load. loadCourseList sets it before its null
     * guard, so the mode changes even when no request is sent.
     */
    private int loadMode = MODE_DEFAULT;

    /**
     * Menu row last tapped. Model-info handling, learn-state submission, updateLearnStatus and the
     * refresh in onResume all act on this row.
     */
    private StudyRecordEntity.MenuDetailListEntity currentMenuDetail;
    /**
     * Arguments of the latest loadStudyRecord call. The retry button and onResume replay them
     * exactly.
     */
    private LastLoadSyncRecordCacheEntity lastLoadCache;

    /**
     * Scoped to this fragment through ViewModelProviders. The modelInfo observers are registered
     * in initViewModel.
     */
    private ModelInfoViewModel modelInfoViewModel;
    private GetEnwordListViewModel enwordViewModel;

    /**
     * Creates the page for one second-level menu. The menu is also stored as a Serializable
     * argument because fields set directly on the instance are lost when the system recreates the
     * fragment; onCreate restores menuId and subjectId from that argument.
     */
    public static SMSubjectFragment newInstance(MenuInfo.SecondMenuListBean menu) {
        SMSubjectFragment  fragment = new SMSubjectFragment();
        fragment.setMenuId(menu.id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("secondMenu", menu);
        fragment.setArguments(bundle);
        // Converts the menu's page_id to a subject id through Constants.toSubjectId; the same
        // conversion is repeated in onCreate.
        fragment.subjectId = Constants.toSubjectId(menu.page_id);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present when the fragment comes from newInstance, and also when the system
        // recreates it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The menu, its id and the subject id are restored from the arguments.
            MenuInfo.SecondMenuListBean secondMenu = (MenuInfo.SecondMenuListBean) bundle.getSerializable("secondMenu");
            menuBean = secondMenu;
            menuId = menuBean.id;
            subjectId = Constants.toSubjectId(menuBean.page_id);
        }
        // Observers are attached here with the fragment as lifecycle owner, so model-info results
        // only reach the fragment while it is active.
        initViewModel();
    }

    @Override
    protected void initLifecycle() {
        super.initLifecycle();
        // The word-list view model that loadEnwordList reads from.
        enwordViewModel = ViewModelProviders.of(this).get(GetEnwordListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a base-class field. It is filled with the binding root before
        // super.onCreateView runs, and the value super returns becomes the fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sm_subject, container, false);
        rootView = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindViews() {
        // Sets the flag on the base class's adapter, which is a different adapter from syncAdapter
        // created below.
        adapter.isSyncEnabled = true ;
        // The guard prevents a second registration when bindViews runs again for the same
        // instance; EventBus rejects registering a subscriber twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every clickable view reports to this fragment's onClick, which dispatches on the view
        // id.
        binding.tvOtherGrade.setOnClickListener(this);
        binding.tvUnit.setOnClickListener(this);
        binding.tvPart.setOnClickListener(this);
        binding.ivLast.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.tvErrorLoad.setOnClickListener(this);
        binding.ivBookImg.setOnClickListener(this);

        binding.rvSync.setLayoutManager(new LinearLayoutManager(activity));
        syncAdapter = new SubjectSyncAdapter();
        binding.rvSync.setAdapter(syncAdapter);
        syncAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing until a record with recommend_info exists, because the
                // membership check below needs recommend_info.period.
                if (studyRecord == null || studyRecord.recommend_info == null) {
                    return;
                }
                StudyRecordEntity.MenuDetailListEntity item = (StudyRecordEntity.MenuDetailListEntity) adapter.getItem(position);
                if (item != null) {
                    // Items with lock equal to 1 open without a membership check. Any other lock
                    // value requires membership for the record's period; without it, a membership
                    // dialog is shown and the item is not opened.
                    if (item.lock == 1) {
                        onMenuItemClick(item);
                        return;
                    }
                    if (!MembershipUtil.hasVipForType(studyRecord.recommend_info.period)) {
                        MembershipDialogs.showEnglishMemberDialog(activity, false, "同步学", studyRecord.recommend_info.period);
                        return;
                    }
                    onMenuItemClick(item);
                }
            }
        });

        // Applies the subject's backgrounds as soon as the views are bound, before any record is
        // loaded.
        setSubjectBackground();
    }

    @Override
    public void initData() {
        //加载广告
        loadAds(menuBean.ad_type);
        // The stored book supplies book_type and the fallback edition, grade and volume for the
        // first request.
        userBookInfo = OwnApplicationLike.getBook(subjectId);
        // Resets the per-load state so the next record response renders afresh, the recommendation
        // may show again, and MODE_DEFAULT makes the response chain into a course-list fetch.
        studyRecord = null;
        isResumed = false;
        hasShownRecommend = false;
        loadMode = MODE_DEFAULT;
        // Catalog id is 0 and getBookId returns 0 because studyRecord was just cleared. Edition,
        // grade and volume therefore come from userBookInfo, or are 0 if there is none.
        loadStudyRecord(0, getBookId(), getEditionId(), getGradeId(), getVolume());
    }

    /**
     * Flag value 0 shows the book cover and the paging arrows; value 1 shows the switch-book
     * button and hides the arrows. Any other value leaves visibility unchanged. The 776 handler
     * calls this after renderPage, so these flags override the arrow visibility that renderPage
     * set.
     */
    public void updateBookButtons() {
        if (studyRecord != null) {
            if (studyRecord.book_catalog_button_show == 0) {
                binding.llBookCover.setVisibility(View.VISIBLE);
                binding.tvSwitchBook.setVisibility(View.INVISIBLE);
            }
            if (studyRecord.book_catalog_button_show == 1) {
                binding.llBookCover.setVisibility(View.INVISIBLE);
                binding.tvSwitchBook.setVisibility(View.VISIBLE);
            }
            if (studyRecord.book_page_button_show == 0) {
                binding.ivLast.setVisibility(View.VISIBLE);
                binding.ivNext.setVisibility(View.VISIBLE);
            }
            if (studyRecord.book_page_button_show == 1) {
                binding.ivLast.setVisibility(View.INVISIBLE);
                binding.ivNext.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void onMenuItemClick(StudyRecordEntity.MenuDetailListEntity menuDetail) {
        if (menuDetail == null ) {
            return;
        }
        // Stored before routing so the asynchronous model-info result, learn-state submissions and
        // onResume all refer to this row.
        currentMenuDetail = menuDetail;
        // The singleton's subject id marks which subject launched the module. The event handlers
        // and onResume compare it with subjectId, so only this subject's fragment reacts to
        // completion events.
        NewSyncModelSingleton.getInstance().subject_id = subjectId;
        // An empty catalog name is passed to the launchers when no record has loaded.
        String catalogName = (studyRecord != null) ? studyRecord.catalog_name : "";
        // The module_type and apply_mode pairs below return early. For example, module_type 1 with
        // apply_mode 1, 26 or 3 never reaches loadModel, even though module_type 1 appears in the
        // model-info group further down.
        if (menuDetail.module_type == 1 && menuDetail.apply_mode == 1) {
            // The module id is passed as the catalog id of the word-list query.
            loadEnwordList(menuDetail.module_id);
            return;
        }
        if (menuDetail.module_type == 1 && menuDetail.apply_mode == 26) {
            jumpToUnitInfo();
            return;
        }

        if (menuDetail.module_type == 1 && menuDetail.apply_mode == 3) {
            // mapResourceType turns apply_mode into a resource type, and ResourceLauncher opens
            // the resource directly, without a model-info request. The same pattern repeats for
            // module types 16, 14 and 17 with their apply_mode values.
            int res_type = ResourceLauncher.mapResourceType(menuDetail.apply_mode);
            ResourceLauncher.openResourceByModule(getContext(), menuDetail.module_id, res_type, subjectId, catalogName);
            return;
        }
        if (menuDetail.module_type == 16 && (menuDetail.apply_mode == 4 || menuDetail.apply_mode == 5)) {
            int res_type = ResourceLauncher.mapResourceType(menuDetail.apply_mode);
            ResourceLauncher.openResourceByModule(getContext(), menuDetail.module_id, res_type, subjectId, catalogName);
            return;
        }

        if (menuDetail.module_type == 14 && (menuDetail.apply_mode == 6 || menuDetail.apply_mode == 7)) {
            int res_type = ResourceLauncher.mapResourceType(menuDetail.apply_mode);
            ResourceLauncher.openResourceByModule(getContext(), menuDetail.module_id, res_type, subjectId, catalogName);
            return;
        }
        if (menuDetail.module_type == 17 && (menuDetail.apply_mode == 8 || menuDetail.apply_mode == 9 || menuDetail.apply_mode == 10)) {
            int res_type = ResourceLauncher.mapResourceType(menuDetail.apply_mode);
            ResourceLauncher.openResourceByModule(getContext(), menuDetail.module_id, res_type, subjectId, catalogName);
            return;
        }

        // Remaining routing. Types 1–4 and 12 load model info, and type 13 sends request 520,
        // which is handled in onSuccess. Types 15, 22, 19, 20, 25 and 26 also load model info. Any
        // other module_type sets currentMenuDetail but opens nothing.
        if (menuDetail.module_type == 1 || menuDetail.module_type == 2 || menuDetail.module_type == 3 || menuDetail.module_type == 4 ||
                menuDetail.module_type == 12) {
            loadModel(menuDetail.module_id);
        } else if (menuDetail.module_type == 13) {
            showLoading();
            executeRequestWithListener(RequestFactory.create(520, menuDetail.module_id,subjectId,menuDetail.module_type), this);
        } else if (menuDetail.module_type == 15||menuDetail.module_type == 22||menuDetail.module_type == 19 ||menuDetail.module_type == 20
                || menuDetail.module_type == 25||menuDetail.module_type == 26) {
            loadModel(menuDetail.module_id);
        }

    }

    @Override
    public void onSuccess(Request2 request, AbsResult absResult) {
        // Success and failure both end any loading indicator. Request 778 from postStudyLog also
        // lands here; it has no case in the switch, so hiding the indicator is all it does.
        hideLoading();
        // For a failed study-record load the error layout is shown with its retry button; for
        // other requests the server message appears as a toast.
        if (!absResult.getR()) {
            if (request.getType() != 776) {
                showToast(absResult.getMsg());
                hideLoading();
            } else {
                showLoadErrorState();
            }
            return;
        }
        switch (request.getType()) {
            case 520:
                handleResource((CourseResourceEntity) absResult.getT());
                break;
            case 517:
                // The 517 result is a catalog list. It is stored before onCourseListLoaded reads
                // the field.
                catalogList = (List<CourseCatalogListEntity>) absResult.getT();
                onCourseListLoaded();
                break;
            case 776:
                // Once set, loadStudyRecord stops showing the full loading layout for catalog-0
                // loads. initData does not reset this flag.
                hasLoadedRecord = true;
                studyRecord = (StudyRecordEntity) absResult.getT();
                // For English only, the book id and period are cached in HawkCache under keys
                // built from the user id and the subject id.
                if (studyRecord != null && studyRecord.subject == SubjectEnum.ENGLISH.getSubjectId()) {
                    HawkCache.put("getSubjectCourseIdCacheKey" + OwnApplicationLike.getUserInfo().user_id + "," + SubjectEnum.ENGLISH.getSubjectId(), studyRecord.book_id);
                    if (studyRecord.recommend_info != null) {
                        HawkCache.put("getSubjectPeriodCacheKey" + OwnApplicationLike.getUserInfo().user_id + "," + SubjectEnum.ENGLISH.getSubjectId(), studyRecord.recommend_info.period);
                    }
                }

                renderPage();

                // Only in MODE_DEFAULT does a record response start a course-list fetch. The
                // REFRESH flow itself calls loadStudyRecord while loadMode is still MODE_REFRESH,
                // so that response does not start another fetch and the two requests do not loop.
                if (loadMode == MODE_DEFAULT) {
                    loadCourseList(MODE_DEFAULT);
                }
                updateBookButtons();
                break;

        }
    }


    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoading();
        // Mirrors the failure branch of onSuccess: the record request shows the retry layout, and
        // any other request shows a toast.
        if (request.getType() != 776) {
            showToast(msg);
            hideLoading();
        } else {
            showLoadErrorState();
        }
    }

    private void initViewModel() {
        modelInfoViewModel = ViewModelProviders.of(this).get(ModelInfoViewModel.class);
        // Model info arrives asynchronously and is dispatched on currentMenuDetail as it is at
        // arrival time, not when the request was sent.
        modelInfoViewModel.modelInfo.observe(this, modelInfo -> onModelInfoLoaded(modelInfo));
        // The view model's result stream reports its outcome message, which is shown as a toast.
        modelInfoViewModel.getResultLiveData().observe(this, result -> onResourceLoaded(result));
    }

    private void onModelInfoLoaded(ModelInfoEntity modelInfo) {
        hideLoading();
        handleModelInfo(modelInfo);
    }

    private void onResourceLoaded(Resource result) {
        hideLoading();
        showToast(result.message);
    }


    /**
     * Shows the loading indicator; onModelInfoLoaded or onResourceLoaded hides it.
     */
    private void loadModel(int modelId) {
        showLoading();
        modelInfoViewModel.loadModelInfo(modelId);
    }

    /**
     * Requests the catalog tree (517) for the book in recommend_info. The response goes to
     * onCourseListLoaded, which acts according to loadMode.
     */
    private void loadCourseList(int mode) {
        loadMode = mode;
        if (studyRecord == null || studyRecord.recommend_info == null) {
            return;
        }

        // The default mode fetches in the background after the first record, so no loading
        // indicator is shown.
        if (mode != MODE_DEFAULT) {
            showLoading();
        }
        ReqGetCourseListEntity postBody = new ReqGetCourseListEntity();
        postBody.book_type = studyRecord.recommend_info.book_type;
        // course_type is derived from the subject id by Constants.getSubjectCode; the other fields
        // are copied from recommend_info as they are.
        postBody.course_type = Constants.getSubjectCode(studyRecord.recommend_info.subject_id);
        postBody.edition_id = studyRecord.recommend_info.edition_id;
        postBody.grade_id = studyRecord.recommend_info.grade_id;
        postBody.volume =  studyRecord.recommend_info.volume;
        postBody.subject_id = studyRecord.recommend_info.subject_id;
        postBody.book_id = studyRecord.recommend_info.book_id;

        executeRequestWithListener(RequestFactory.create(517, postBody), this);
    }

    /**
     * 查询同步课本学习记录
     */
    private void loadStudyRecord(int catalogId, int bookId, int editionId, int gradeId, int volume) {
        ReqStudyRecordEntity postBody = new ReqStudyRecordEntity();
        // book_type comes only from userBookInfo, or is 0 without it, even when the record carries
        // its own recommend_info.book_type.
        postBody.book_type = getBookType();
        postBody.type = 0;
        postBody.subject_id = subjectId;
        postBody.catalog_id = catalogId;
        postBody.book_id = bookId;
        postBody.edition_id = editionId;
        postBody.grade_id = gradeId;
        postBody.volume = volume;
        // The full-page loading layout appears only for a catalog-0 load before any record has
        // arrived. Navigation and picker loads call showLoading themselves instead.
        if (catalogId == 0 && !hasLoadedRecord) {
            showLoadingLayout();
        }
        // Saved before the request is sent so that the retry button can replay these exact
        // arguments after a failure.
        lastLoadCache = new LastLoadSyncRecordCacheEntity(catalogId, bookId, editionId, gradeId, volume);
        executeRequestWithListener(RequestFactory.create(776, postBody), this);
    }

    /**
     * 根据目录列表构建三级课程条目
     */
    private void buildCourseItems(List<CourseCatalogListEntity> catalogList) {
        // The list is cleared first, so a null or empty catalog list leaves courseItems empty.
        courseItems.clear();
        if (catalogList == null || catalogList.size() <= 0) { //学科当前没有对应的目录列表
            return;
        }
        // Example: catalog A with children B (holding C1 and C2) and D gives courseItems = [A, B,
        // C1, C2, D] with item_type values 1, 2, 3, 3, 2.
        for (int i = 0; i < catalogList.size(); i++) {
            CourseCatalogListEntity catalog = catalogList.get(i);
            CourseItemEntity level1 = convertToCourseItem(catalog);
            level1.item_type = 1;
            level1.subject_id = subjectId;
            courseItems.add(level1);
            if (catalog.detail_list == null || catalog.detail_list.isEmpty()) {
                continue;
            }
            // Links the children so expandStudyingItems and showGradeDialog can walk the tree
            // through getSubItems.
            level1.setSubItems(catalog.detail_list);
            for (int j = 0; j < catalog.detail_list.size(); j++) {
                CourseItemEntity level2 = catalog.detail_list.get(j);
                level2.item_type = 2;
                level2.subject_id = subjectId;
                // Each child records its parent's Chinese catalog name; level-3 entries get the
                // level-2 name.
                level2.parent_catalog_name = level1.catalog_zh_text;
                courseItems.add(level2);
                if (level2.detail_list == null || level2.detail_list.isEmpty()) {
                    continue;
                }
                level2.setSubItems(level2.detail_list);
                for (int m = 0; m < level2.detail_list.size(); m++) {
                    CourseItemEntity level3 = level2.detail_list.get(m);
                    level3.item_type = 3;
                    level3.subject_id = subjectId;
                    level3.parent_catalog_name = level2.catalog_zh_text;
                    courseItems.add(level3);
                }
            }
        }
    }

    private void onCourseListLoaded() {
        // Rebuilds the flat list and the first/last resource items before the arrows are updated,
        // because updateNavArrows compares against those items.
        buildCourseItems(catalogList);
        findFirstLastItems();
        updateNavArrows();

        // In the default background load, the picker is only refreshed when it is already visible.
        // Otherwise the new tree is simply kept for navigation.
        if (loadMode == MODE_DEFAULT) {
            if (gradeDialog != null && gradeDialog.isVisible()) {
                markStudyingItem();
                expandStudyingItems(courseItems);
                showGradeDialog();
            }
            return;
        }

        // The book-cover tap marks the current catalog and then falls through to expand and open
        // the picker at the end of the method.
        if (loadMode == MODE_BOOK_COVER) {
            markStudyingItem();
        }

        // After a book switch, the first entry that has a resource becomes the only studying item,
        // and a record and study log are requested for it. If no entry has a resource, both ids
        // stay 0: the record is loaded with catalog 0 and book 0, and postStudyLog returns early
        // because book_id is not above 0.
        if (loadMode == MODE_REFRESH) {
            boolean hasFound = false;
            int targetCatalogId = 0;
            int targetBookId = 0;

            for (CourseItemEntity item : courseItems) {
                item.isStudying = false;
                if (item.if_has_resource == 1 && !hasFound) {
                    item.isStudying = true;
                    targetCatalogId = item.catalog_id;
                    targetBookId = item.book_id;
                    hasFound = true;
                }
            }
            loadStudyRecord(targetCatalogId, targetBookId, getEditionId(), getGradeId(), getVolume());

            CourseItemEntity postStub = new CourseItemEntity();
            postStub.catalog_id = targetCatalogId;
            postStub.book_id = targetBookId;
            postStudyLog(postStub);
            return;
        }

        expandStudyingItems(courseItems);
        showGradeDialog();
    }

    /**
     * Example: if_has_resource values [0, 1, 0, 1, 0] make index 1 the first item and index 3 the
     * last. A list with no resource entries leaves both fields unchanged.
     */
    private void findFirstLastItems() {
        if (courseItems == null || courseItems.size() == 0) {
            return;
        }

        for (int i = 0; i < courseItems.size(); i++) {
            if (courseItems.get(i).if_has_resource == 1) {
                firstItem = courseItems.get(i);
                break;
            }
        }

        for (int i = courseItems.size() - 1; i >= 0; i--) {
            if (courseItems.get(i).if_has_resource == 1) {
                lastItem = courseItems.get(i);
                break;
            }
        }
    }

    /**
     * Only moves a row from state 0 to state 1, so reopening a row that is in progress or finished
     * sends nothing.
     */
    private void markLearning() {
        if (currentMenuDetail != null && currentMenuDetail.learn_status == 0) {
            submitLearnState(1);
        }
    }

    /**
     * Moves any state other than 2 to 2. For example, state 0 goes straight to 2, and a repeated
     * completion sends no request.
     */
    private void markCompleted() {
        if (currentMenuDetail != null && currentMenuDetail.learn_status != 2) {
            submitLearnState(2);
        }
    }

    /**
     * Sends request 780 with the current record's catalog and book and the tapped row's module id.
     * The local list changes only after the server reports success.
     */
    private void submitLearnState(int state) {
        if (studyRecord == null || studyRecord.recommend_info == null) {
            return;
        }
        if (currentMenuDetail == null) {
            return;
        }

        SubmitSyncModelStudyRecordEntity postBody = new SubmitSyncModelStudyRecordEntity();
        postBody.catalog_id = studyRecord.catalog_id;
        postBody.book_id = studyRecord.book_id;
        postBody.book_type = studyRecord.recommend_info.book_type;
        postBody.learn_state = state;
        postBody.model_id = currentMenuDetail.module_id;
        postBody.subject_id = subjectId;

        // A dedicated callback keeps 780 out of the shared onSuccess. Failures are ignored and the
        // row keeps its old status.
        executeRequestWithListener(RequestFactory.create(780, postBody), new RequestCallback() {
            @Override
            public void onSuccess(Request2 req, AbsResult result) {
                if (result.getR()) {
                    updateLearnStatus(state);
                }
            }

            @Override
            public void onFailure(Request2 req, String errorMsg) { }
        });
    }

    /**
     * Finds the first row whose module_id matches currentMenuDetail and sets its status. The
     * matching index is also the adapter position, so only that row is redrawn; with no match,
     * nothing changes.
     */
    private void updateLearnStatus(int newState) {
        if (studyRecord == null) {
            return;
        }
        if (studyRecord.menu_detail_list == null) {
            return;
        }

        int targetIndex = -1;
        for (int i = 0; i < studyRecord.menu_detail_list.size(); i++) {
            StudyRecordEntity.MenuDetailListEntity item = studyRecord.menu_detail_list.get(i);
            if (item.module_id == currentMenuDetail.module_id) {
                item.learn_status = newState;
                targetIndex = i;
                break;
            }
        }

        if (targetIndex != -1) {
            syncAdapter.notifyItemChanged(targetIndex);
        }
    }

    /**
     * Casts the parent fragment to QiaoXueQiaoKaoFragment and forwards navType to its
     * selectSubjectPage.
     */
    private void notifyParentFragment(int navType) {
        QiaoXueQiaoKaoFragment parent = (QiaoXueQiaoKaoFragment) getParentFragment();
        parent.selectSubjectPage(navType);
    }

    /**
     * Dispatches on the row that was tapped. Most types open a page and mark the row completed.
     * Type 4 opens questions and marks it only as learning; its final status comes back through
     * the refresh in onResume or through events. Type 13 never arrives here because it uses
     * request 520.
     */
    private void handleModelInfo(ModelInfoEntity modelInfo) {
        if (currentMenuDetail == null) {
            return;
        }

        switch (currentMenuDetail.module_type) {
            case 1:
            case 2:
                skipToModelFunction(modelInfo, currentMenuDetail);
                markCompleted();
                break;
            case 3:
                playVideo(modelInfo);
                markCompleted();
                break;
            case 4:
                skipToAnswerQuestion(currentMenuDetail);
                markLearning();
                break;
            case 15:
                openAudioList(modelInfo.model_audio_list);
                markCompleted();
                break;
            case 12:
            case 22:
            case 19:
            case 20:
                skipToModelFunction(modelInfo, currentMenuDetail);
                markCompleted();
                break;
            case 25:
                openArticle(modelInfo.article_list);
                markCompleted();
                break;
            case 26:
                skipToModelFunction(modelInfo, currentMenuDetail);
                markCompleted();
                break;
            default:
                break;
        }
    }

    private void handleResource(CourseResourceEntity resource) {
        // Only module type 13 resources are opened; any other type in the response is ignored.
        if (resource.module_type == 13) {
            openCourseware(resource);
        }
    }

    /**
     * Converts each model audio into an audio-list entry and opens the player at the first entry's
     * id. A null or empty list shows a toast instead.
     */
    private void openAudioList(List<ModelInfoEntity.ModelAudio> audioList) {
        if (audioList != null && audioList.size() > 0) {
            ArrayList<AudioListEntity> list = new ArrayList<>();
            for (int i = 0; i < audioList.size(); i++) {
                ModelInfoEntity.ModelAudio audio = audioList.get(i);
                AudioListEntity item = new AudioListEntity();
                item.full_audio_id = item.topic_id = audio.model_audio_id;
                item.full_audio_url = audio.audio_url;
                item.full_audio_time = audio.audio_time;
                item.cover_image_url = audio.cover_img_url;
                item.cn_name = item.en_name = audio.audio_name;
                item.lock = 1;
                // Positions are 1-based, so the third audio gets position 3. Every entry is marked
                // lock 1 with resource type 8.
                item.position = i + 1;
                item.resource_type = 8;
                list.add(item);
            }
            AudioCommonActivity.startFromBookTypeMedium(activity, list, list.get(0).full_audio_id);
        } else {
            showToast("暂无资源");
        }
    }

    /**
     * Only the first article is opened; a null or empty list shows nothing.
     */
    private void openArticle(List<ModelInfoEntity.ModelArticle> articles) {
        if (articles != null && articles.size() > 0) {
            WebPageLauncher.openAncientPoetryDetail(activity, articles.get(0).article_id);
        }
    }

    /**
     * Exactly one video opens a player directly; zero or several videos open the model's page
     * through skipToModelFunction instead.
     */
    private void playVideo(ModelInfoEntity modelInfo) {
        List<ModelInfoEntity.VedioInfoBean> videos = modelInfo.video_list;

        // 检查是否只有一个视频项
        if (videos.size() == 1) {
            // 处理第一个视频项的逻辑
            BookVideoEntity bookVideo = new BookVideoEntity();
            ModelInfoEntity.VedioInfoBean video = videos.get(0);
            // The target resource ids of the single video are gathered into guid_list; a null or
            // empty list leaves guid_list unset.
            List<ModelInfoEntity.VedioInfoBean.TargetResourceListBean> guidList = video.getTarget_resource_list();
            if (guidList != null && guidList.size() > 0) {
                List<String> guidStrList = new ArrayList<>(guidList.size());
                for (ModelInfoEntity.VedioInfoBean.TargetResourceListBean guidData : guidList) {
                    guidStrList.add(guidData.getTarget_resource_id());
                }
                bookVideo.guid_list = guidStrList;
            }
            bookVideo.resource_id = video.id;
            bookVideo.subject_id = String.valueOf(subjectId);
            // 判定视频类别
            if (video.getType() == 1) {
                bookVideo.type = 1;
                boolean isFullSize = true;
                ModelInfoEntity.VedioInfoBean.VedioDetialBean gkVedioBean = video.video;
                if (gkVedioBean != null) {
                    // 设置视频地址
                    bookVideo.video_url = gkVedioBean.getVideo_url();
                    // 设置视频标题
                    bookVideo.video_title = video.video.getVideo_name();
                    if (video.video.getShow_type() != 0) {
                        isFullSize = false;
                    }
                }
                CommonVideoPlayActivity.start(getContext(), bookVideo, isFullSize);
            } else if (video.getType() == 2) {
                bookVideo.type = 2;
                BookVideoEntity.VideoInfo videoInfo = new BookVideoEntity.VideoInfo();
                ModelInfoEntity.VedioInfoBean.QuestionVideoBean question_video = video.question_video;
                if (question_video != null) {
                    videoInfo.task_video_id = question_video.getTask_video_id();
                    videoInfo.template = video.question_video.getTemplate();
                }
                bookVideo.video_info = videoInfo;
                AssignmentExplainVideoActivity.studyVideoStart(getContext(), bookVideo);
            }
        } else {
            //不是单个视频时跳转对应模块
            skipToModelFunction(modelInfo,currentMenuDetail);
        }
    }


    /**
     * Builds the page arguments from the current record and the tapped row. The model list always
     * holds exactly one entry, serialized to JSON with GsonUtils. Without a record that has
     * recommend_info, nothing opens.
     */
    private void skipToModelFunction(ModelInfoEntity modelInfo, StudyRecordEntity.MenuDetailListEntity menuDetail) {
        if (studyRecord ==null || studyRecord.recommend_info ==null) {
            return;
        }

        SkipModelFuntionEntity skipModelFuntionEntity = new SkipModelFuntionEntity();
        skipModelFuntionEntity.setResourceId(studyRecord.catalog_id);
        skipModelFuntionEntity.setTitle(menuDetail.title);
        skipModelFuntionEntity.setClickModelId(menuDetail.module_id);
        skipModelFuntionEntity.setSubjectId(String.valueOf(subjectId));
        skipModelFuntionEntity.catalog_id = studyRecord.catalog_id ;
        skipModelFuntionEntity.book_id = studyRecord.book_id ;
        skipModelFuntionEntity.book_type = studyRecord.recommend_info.book_type ;
        skipModelFuntionEntity.grade = studyRecord.recommend_info.grade_id ;
        skipModelFuntionEntity.volume = studyRecord.recommend_info.volume ;

        //模块列表
        List<LearnMenuEntity.Model> modelList = new ArrayList<>();
        LearnMenuEntity.Model learnModel = new LearnMenuEntity.Model();
        learnModel.model_id = menuDetail.module_id;
        learnModel.model_name = menuDetail.title;
        // The model type comes from the loaded model info's new_type, while permission and period
        // come from the tapped row.
        learnModel.type = modelInfo.getModel_info().new_type;
        learnModel.permission = menuDetail.lock;
        learnModel.period = menuDetail.period;
        modelList.add(learnModel);
        skipModelFuntionEntity.setModelList(GsonUtils.toJson(modelList));

        WebPageLauncher.openContentsPage(activity, skipModelFuntionEntity);
    }

    private void openCourseware(CourseResourceEntity resource) {
        // Only the first content entry is used. An empty or null content list shows the "resource
        // being prepared" toast.
        if (resource.content == null || resource.content.size() == 0) {
            showToast("资源正在准备中");
            return;
        }

        CourseWareTemp courseResourceEntity = new CourseWareTemp();
        courseResourceEntity.guid = resource.content.get(0).guid;
        courseResourceEntity.courseware_id = resource.content.get(0).courseware_id;
        courseResourceEntity.courseware_data_url = resource.content.get(0).courseware_data_url;
        courseResourceEntity.courseware_resource_url = resource.content.get(0).courseware_resource_url;
        courseResourceEntity.function_name = resource.title;
        courseResourceEntity.module_id = resource.module_id;
        // The book id comes from the current record, or is 0 if none has loaded.
        courseResourceEntity.book_id = getBookId();
        courseResourceEntity.from_subject_id = subjectId;
        // A courseware data URL is required. The row is marked as learning before launch, so the
        // state is submitted even if the launch then fails.
        if (!TextUtils.isEmpty(courseResourceEntity.courseware_data_url)) {
            markLearning();
            try {
                // Launches from the top activity in ActivityStack, cast to BaseActivity. Any
                // exception during the launch shows the same toast as a missing resource.
                CoursewareLauncher.checkPermissionAndOpen((BaseActivity) ActivityStack.getInstance().getTopActivity(), courseResourceEntity);
            } catch (Exception e) {
                showToast("资源正在准备中");
            }
        } else {
            showToast("资源正在准备中");
        }
    }

    private void skipToAnswerQuestion(StudyRecordEntity.MenuDetailListEntity menuDetail) {
        if (studyRecord ==null || studyRecord.recommend_info ==null) {
            return;
        }

        SkipAnswerQuestionEntity entity = new SkipAnswerQuestionEntity();
        entity.knowledgeName = menuDetail.title;
        entity.setQuestionSource(3);
        entity.setSource(3);
        // Model id and period are read from currentMenuDetail, which onMenuItemClick set to this
        // same row before model info was loaded.
        entity.setModelId(currentMenuDetail.module_id);
        entity.phrase = currentMenuDetail.period;
        entity.catalogId = studyRecord.catalog_id;
        entity.book_id = studyRecord.book_id;
        entity.book_type = studyRecord.recommend_info.book_type;
        entity.gradeId = studyRecord.recommend_info.grade_id;
        entity.volume = studyRecord.recommend_info.volume;
        entity.subjectId = String.valueOf(subjectId);
        WebPageLauncher.openSkipAnswerQuestion(activity, entity);
    }


    /**
     * Logs the selected catalog through request 778. Catalog and book come from the given course;
     * grade, volume, edition and book type come from recommend_info. Courses with book_id 0 or
     * below, or a missing record, are skipped.
     */
    private void postStudyLog(CourseItemEntity course) {
        if (course == null || course.book_id <= 0 || studyRecord == null || studyRecord.recommend_info == null) {
            return;
        }

        ReqPostStudyLogEntity postBody = new ReqPostStudyLogEntity();
        postBody.book_type = studyRecord.recommend_info.book_type;
        postBody.catalog_id = course.catalog_id;
        postBody.grade_id = studyRecord.recommend_info.grade_id;
        postBody.volume = studyRecord.recommend_info.volume;
        postBody.subject_id = subjectId;
        postBody.edition_id = studyRecord.recommend_info.edition_id;
        postBody.book_id = course.book_id;
        executeRequestWithListener(RequestFactory.create(778, postBody), this);
    }

    private void loadEnwordList(int catalogId) {
        // Each emitted word list is converted to recitation entries and opens the word-study
        // screen in mode 2. A null or empty list opens nothing.
        enwordViewModel.getEnwordList(catalogId).observe(this, new Observer<List<EnwordEntity>>() {
            @Override
            public void onChanged(List<EnwordEntity> enwordEntities) {
                if (enwordEntities != null && enwordEntities.size() > 0) {
                    List<ReciteWordEntity> enWords = new ArrayList<>();
                    int booCatalogId = 0;
                    String catalogName = "";
                    // The catalog id and name come from the current record, so every word in this
                    // batch is tagged with the record's catalog.
                    if (studyRecord != null) {
                        booCatalogId = studyRecord.catalog_id;
                        catalogName = studyRecord.catalog_name;
                    }
                    for (EnwordEntity item : enwordEntities) {
                        ReciteWordEntity word = new ReciteWordEntity();

                        word.if_collect = item.if_collection;

                        // material_id and id both take the word's id.
                        word.material_id = item.en_word_resp_en.id;
                        word.id = item.en_word_resp_en.id;

                        word.catalog_id = booCatalogId;
                        word.catalog_en_text = catalogName;

                        word.english_text = item.en_word_resp_en.english_text;
                        word.phonetic_en = item.en_word_resp_en.phonetic_en;
                        word.phonetic_en_url = item.en_word_resp_en.phonetic_en_url;
                        word.phonetic_am = item.en_word_resp_en.phonetic_am;
                        word.phonetic_am_url = item.en_word_resp_en.phonetic_am_url;
                        word.image_url = item.en_word_resp_en.image_url;
                        word.thumb_image_url = item.en_word_resp_en.thumb_image_url;
                        word.audio_url = item.en_word_resp_en.audio_url;
                        List<EnwordEntity.EnWordRespEnBean.EnWordMeaningEnListBean> meaningList = item.en_word_resp_en.en_word_meaning_en_list;
                        // The Chinese text is the first meaning only; words without meanings keep
                        // the default value.
                        if (meaningList != null && meaningList.size() > 0) {
                            word.chinese_text = item.en_word_resp_en.en_word_meaning_en_list.get(0).meaning;
                        }
                        enWords.add(word);
                    }
                    LWStartActivity.start(activity, 2, catalogName, enWords);
                }
            }
        });
    }

    /**
     * Opens the unit page through operation type 156 with the book id, catalog id and catalog name
     * of the current record. Without a record, a toast reports the missing unit info.
     */
    private void jumpToUnitInfo() {
        if (studyRecord != null) {
            JumpOpEntity jumpOpEntity = new JumpOpEntity();
            jumpOpEntity.op_type = 156;
            HashMap<String, Object> map = new HashMap<>();
            map.put("book_id", studyRecord.book_id);
            map.put("catalog_id", studyRecord.catalog_id);
            map.put("title", studyRecord.catalog_name);
            jumpOpEntity.parameter = map;
            OrderActivityLauncher.jumpByOpType(activity, jumpOpEntity,false);
        } else {
            showToast("单元信息缺失");
        }
    }

    /**
     * Prints the target and message through Logger2 only when subjectId equals 1.
     */
    private void logDebug(String s, int target) {
        if (subjectId == 1) {
            Logger2.printObject(target + " , " + s);
        }
    }

    /**
     * hasShownRecommend limits the recommendation check to once per initData cycle.
     * hasLoadedRecord is set by the first successful record and controls the full loading layout
     * in loadStudyRecord.
     */
    private boolean hasShownRecommend = false;
    private boolean hasLoadedRecord = false;

    /**
     * hasShownRecommend is set before any branch, so a record with if_first other than 0 also
     * counts as handled and is only bound. The parameter shadows the field, so the dialog listener
     * keeps the record passed in even if the field is later replaced.
     */
    private void showRecommendBook(StudyRecordEntity studyRecord) {
        if (studyRecord == null) {
            return;
        }
        hasShownRecommend = true;
        if (studyRecord.if_first == 0) {
            bindStudyRecord(studyRecord);
            RecommendBookEntity recommend_info = studyRecord.recommend_info;
            if (null != recommend_info) {
                // Copies the record's book description into the recommendation so the dialog can
                // show it.
                recommend_info.book_desc = studyRecord.book_desc;
                RecommendBookDialog.newInstance(recommend_info, new RecommendBookDialog.OnRecommendBookActionListener() {
                    @Override
                    public void onReselect(RecommendBookEntity recommendBookEntity) {
                        openBookSelect(recommendBookEntity);
                    }

                    @Override
                    public void onStartLearning(RecommendBookEntity recommendBookEntity) {
                        // Starting to learn submits the record's book for this subject and marks
                        // the current catalog as studying in courseItems.
                        if (studyRecord != null) {
                            CourseItemEntity course = new CourseItemEntity();
                            course.catalog_id = studyRecord.catalog_id;
                            course.book_id = studyRecord.book_id;
                            submitRecommendBook(course);
                            markStudyingItem();
                        }
                    }
                }).showDialog(getChildFragmentManager());
            }
        } else {
            bindStudyRecord(studyRecord);
        }
    }

    /**
     * A record without recommend_info shows the no-book state. Otherwise unit and part appear only
     * when the menu list is non-empty, followed by the hooks and the subject background. The
     * arrows are re-evaluated in every case.
     */
    private void bindStudyRecord(StudyRecordEntity studyRecord) {
        if (null == studyRecord.recommend_info) {
            showNoBook();
        } else {
            if (null != studyRecord.menu_detail_list && !studyRecord.menu_detail_list.isEmpty()) {
                showUnitAndPart();
            }
            showHooks();
            setSubjectBackground();
        }
        updateNavArrows();
    }

    /**
     * Submits request 782 with one book record and one student-info entry, both with business_id 5
     * and built from recommend_info and the given course's book id. On success the user data is
     * fetched again; failures are ignored.
     */
    private void submitRecommendBook(CourseItemEntity course) {
        if (studyRecord == null || studyRecord.recommend_info == null) {
            return;
        }

        SubmitSubjectsBooksEntity postBody = new SubmitSubjectsBooksEntity();
        List<SubmitSubjectsBooksItemEntity> record = new ArrayList<>();
        List<SubmitSubjectsInfoItemEntity> student_info_req_ens = new ArrayList<>();
        postBody.record = record;
        postBody.student_info_req_ens = student_info_req_ens;

        SubmitSubjectsBooksItemEntity book = new SubmitSubjectsBooksItemEntity();
        book.business_id = 5;
        book.book_id = course.book_id;
        book.book_type = studyRecord.recommend_info.book_type;
        book.subject_id = subjectId;
        book.edition_id = studyRecord.recommend_info.edition_id;
        book.grade_id = studyRecord.recommend_info.grade_id;
        book.volume = studyRecord.recommend_info.volume;
        record.add(book);

        SubmitSubjectsInfoItemEntity student = new SubmitSubjectsInfoItemEntity();
        student.book_type = studyRecord.recommend_info.book_type;
        student.business_id = 5;
        student.edition_id = studyRecord.recommend_info.edition_id;
        student.general_grade = 1;
        student.grade_id = studyRecord.recommend_info.grade_id;
        student.subject_id = subjectId;
        student.volume = studyRecord.recommend_info.volume;
        student_info_req_ens.add(student);

        executeRequestWithListener(RequestFactory.create(782, postBody), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                UserDataLoader.fetchUser();
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) {
            }
        });
    }

    /**
     * book_type is taken from the stored user book only; without one it is 0.
     */
    private int getBookType() {
        if (userBookInfo != null) {
            return userBookInfo.book_type;
        }
        return 0;
    }

    /**
     * The book id comes only from the current record; before the first record, or after initData
     * clears it, it is 0.
     */
    private int getBookId() {
        if (studyRecord != null) {
            return studyRecord.book_id;
        }
        return 0;
    }

    /**
     * Edition, grade and volume share one precedence: recommend_info, then userBookInfo, then 0.
     * For example, a record without recommend_info and a stored book with grade 7 yields 7.
     */
    private int getEditionId() {
        if (studyRecord != null && studyRecord.recommend_info != null) {
            return studyRecord.recommend_info.edition_id;
        } else if (userBookInfo != null) {
            return userBookInfo.edition_id;
        }
        return 0;
    }

    private int getGradeId() {
        if (studyRecord != null && studyRecord.recommend_info != null) {
            return studyRecord.recommend_info.grade_id;
        } else if (userBookInfo != null) {
            return userBookInfo.grade_id;
        }
        return 0;
    }

    private int getVolume() {
        if (studyRecord != null && studyRecord.recommend_info != null) {
            return studyRecord.recommend_info.volume;
        } else if (userBookInfo != null) {
            return userBookInfo.volume;
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // If no record exists, an empty one is created only to hold a recommendation.
        // BookRecommendHelper builds that recommendation for this subject, replacing any existing
        // recommend_info, and it is passed to the book selector.
        if (viewId == R.id.tv_other_grade) {
            if (studyRecord == null) {
                studyRecord = new StudyRecordEntity();
            }
            studyRecord.recommend_info = BookRecommendHelper.buildRecommendBook(subjectId);
            openBookSelect(studyRecord.recommend_info);
        }  else if (viewId == R.id.tv_error_load) {
            // Retry replays the last record request with identical arguments; before any request
            // has been made, the tap does nothing.
            if (lastLoadCache != null) {
                showLoadingLayout();
                loadStudyRecord(lastLoadCache.catalog_id, lastLoadCache.book_id, lastLoadCache.edition_id, lastLoadCache.grade_id, lastLoadCache.volume);
            }
        } else if (viewId == R.id.iv_last) {
            goToPrevItem();
        } else if (viewId == R.id.iv_next) {
            goToNextItem();
        } else if (viewId == R.id.iv_book_img) {
            // Taps on the cover within 500 ms of the previous one are ignored. The cover opens the
            // catalog picker through MODE_BOOK_COVER; the switch button opens the book selector.
            // Flag values 0 and 1 in updateBookButtons make exactly one of these two visible.
            if (!AbcGuideUtils.isFastClick(R.id.iv_book_img, 500L)) {
                if (binding.llBookCover.getVisibility() == View.VISIBLE) {
                    loadCourseList(MODE_BOOK_COVER);
                }
                if (binding.tvSwitchBook.getVisibility() == View.VISIBLE) {
                    if (studyRecord != null && studyRecord.recommend_info != null) {
                        openBookSelect(studyRecord.recommend_info);
                    }
                }
            }
        }
    }

    private void openBookSelect(RecommendBookEntity model) {
        // The selector's result returns through a BookSelectEvent, handled in onEventMainThread.
        BookSelectActivity.start(getContext(), model, 1);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when returning from a type-4 question module launched by this subject, and
        // after at least one record request has been made.
        if (currentMenuDetail == null ||
                lastLoadCache == null ||
                currentMenuDetail.module_type != 4 ||
                NewSyncModelSingleton.getInstance().subject_id != subjectId) {
            return;
        }

        ReqStudyRecordEntity postBody = new ReqStudyRecordEntity();
        postBody.book_type = getBookType();
        postBody.type = 0;
        postBody.subject_id = subjectId;
        postBody.catalog_id = lastLoadCache.catalog_id;
        postBody.book_id = lastLoadCache.book_id;
        postBody.edition_id = lastLoadCache.edition_id;
        postBody.grade_id = lastLoadCache.grade_id;
        postBody.volume = lastLoadCache.volume;

        // Re-queries the record with the last arguments through a dedicated callback. The result
        // only updates the tapped row's learn status; studyRecord itself is not replaced.
        executeRequestWithListener(RequestFactory.create(776, postBody), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                StudyRecordEntity newRecord = (StudyRecordEntity) result.getT();
                if (newRecord != null && newRecord.menu_detail_list != null) {
                    for (StudyRecordEntity.MenuDetailListEntity item : newRecord.menu_detail_list) {
                        if (item.module_id == currentMenuDetail.module_id) {
                            updateLearnStatus(item.learn_status);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) { }
        });
    }

    public void onEventMainThread(BookSelectEvent event) {
        if (event != null) {
            RecommendBookEntity model = event.recommend;
            // Events for other subjects are ignored. Selecting the same book only logs the current
            // catalog; a different book overwrites recommend_info with the chosen book's fields.
            // In both cases the catalog tree is reloaded in REFRESH mode, which then jumps to the
            // first entry with a resource.
            if (model.subject_id == subjectId) {
                if (studyRecord != null) {
                    if (null == studyRecord.recommend_info) {
                        // An empty recommendation is created so the book_id comparison and the
                        // field copies below have an object to work on.
                        studyRecord.recommend_info = new RecommendBookEntity();
                    }
                    if (studyRecord.recommend_info.book_id == model.book_id) {
                        CourseItemEntity book = new CourseItemEntity();
                        book.catalog_id = studyRecord.catalog_id;
                        book.book_id = studyRecord.book_id;
                        postStudyLog(book);
                    } else {
                        studyRecord.recommend_info.book_type = model.book_type;
                        studyRecord.recommend_info.book_id = model.book_id;
                        studyRecord.recommend_info.cover_img_url = model.cover_img_url;
                        studyRecord.recommend_info.book_name = model.book_name;
                        studyRecord.recommend_info.edition_id = model.edition_id;
                        studyRecord.recommend_info.edition_version_name = model.edition_version_name;
                        studyRecord.recommend_info.grade_id = model.grade_id;
                        studyRecord.recommend_info.subject_id = model.subject_id;
                        studyRecord.recommend_info.volume = model.volume;
                    }
                }
                // With no record loaded, loadCourseList returns without a request, but loadMode
                // still becomes MODE_REFRESH.
                loadCourseList(MODE_REFRESH);
            }
        }
    }

    private void renderPage() {
        if (studyRecord != null) {
            binding.ivLeftHook.setVisibility(View.VISIBLE);
            binding.ivRightHook.setVisibility(View.VISIBLE);
            // An empty module list shows the empty state inside the load container; otherwise the
            // list and both arrows are shown.
            if (studyRecord.menu_detail_list == null||studyRecord.menu_detail_list.isEmpty()) {
                showEmptyState();
            } else {
                showSyncList();
                if (studyRecord.menu_detail_list != null && !studyRecord.menu_detail_list.isEmpty()) {
                    syncAdapter.setNewData(studyRecord.menu_detail_list);
                }
                binding.ivLast.setVisibility(View.VISIBLE);
                binding.ivNext.setVisibility(View.VISIBLE);
            }

            // The one-shot layout listener is added before the unit text changes, so it measures
            // the line count after the new text is laid out.
            observeTitleLayout();

            // Without a parent catalog name, the unit line is blanked and the part line is moved
            // up 20 dp to take its place; otherwise the offset is reset to 0.
            if (TextUtils.isEmpty(studyRecord.parent_catalog_name)) {
                binding.tvUnit.setText("");
                binding.tvPart.setTranslationY(-DensityUtil.dip2px(activity, 20));
            } else {
                binding.tvUnit.setText(studyRecord.parent_catalog_name);
                binding.tvPart.setTranslationY(0);
            }
            binding.flBook.setVisibility(View.VISIBLE);
            if (null != studyRecord.recommend_info) {
                binding.flBook.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(studyRecord.recommend_info.cover_img_url)) {
                    String url = studyRecord.recommend_info.cover_img_url;
                    // The cover loads through Glide with 6 dp rounded corners and book_bg as
                    // placeholder. A missing URL falls back to the subject's placeholder drawable.
                    RequestOptions radiusBitmap = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(activity, 6)));
                    RequestOptions requestOptions = radiusBitmap.placeholder(R.drawable.book_bg);
                    Glide.with(activity).load(url).apply(requestOptions).into(binding.ivBookImg);
                } else {
                    binding.ivBookImg.setImageResource(getBookPlaceholderRes());
                }
            } else {
                binding.flBook.setVisibility(View.GONE);
            }
            String editionName = (!TextUtils.isEmpty(studyRecord.edition_version_name) ? studyRecord.edition_version_name : "");
            String bookDesc = (!TextUtils.isEmpty(studyRecord.book_desc) ? studyRecord.book_desc : "");
            // Joins edition and description with a slash; when both are empty the text is just
            // "/".
            String gradeText = editionName + "/" + bookDesc;
            binding.tvGrade.setText(gradeText);
            // The recommendation appears here only when the page is visible and has not been
            // handled yet; otherwise onPageShown shows it later.
            if (isResumed && !hasShownRecommend) {
                showRecommendBook(studyRecord);
            }

            bindStudyRecord(studyRecord);
        } else {
            binding.ivLeftHook.setVisibility(View.GONE);
            binding.ivRightHook.setVisibility(View.GONE);
            showNoBook();
        }
    }

    /**
     * Walks courseItems backwards. found is set after the resource check, so the current entry is
     * skipped and the nearest earlier entry with a resource is chosen. Example: catalogs [10 with
     * resource, 11 without, 12 with resource, 13 current] select 12. Without a record or a match,
     * nothing happens.
     */
    private void goToPrevItem() {
        CourseItemEntity target = null;
        boolean found = false;

        for (int i = courseItems.size() - 1; i >= 0; i--) {
            CourseItemEntity current = courseItems.get(i);
            if (found && current.if_has_resource == 1) {
                target = current;
                break;
            }
            if (studyRecord != null && current.catalog_id == studyRecord.catalog_id) {
                found = true;
            }
        }

        if (target != null) {
            showLoading();
            loadStudyRecord(target.catalog_id, getBookId(), getEditionId(), getGradeId(), getVolume());
            postStudyLog(target);
        }
    }

    /**
     * Same search as goToPrevItem, walking forward to the nearest later entry with a resource,
     * then loading its record and logging it.
     */
    private void goToNextItem() {
        CourseItemEntity target = null;
        boolean found = false;

        for (int i = 0; i < courseItems.size(); i++) {
            CourseItemEntity current = courseItems.get(i);
            if (found && current.if_has_resource == 1) {
                target = current;
                break;
            }
            if (studyRecord != null && current.catalog_id == studyRecord.catalog_id) {
                found = true;
            }
        }

        if (target != null) {
            showLoading();
            loadStudyRecord(target.catalog_id, getBookId(), getEditionId(), getGradeId(), getVolume());
            postStudyLog(target);
        }
    }

    /**
     * A disabled arrow stops firing clicks and is drawn at half opacity; an enabled one returns to
     * full opacity.
     */
    private void setArrowEnabled(ImageView imageView, boolean enabled) {
        if (imageView == null) {
            return;
        }
        imageView.setEnabled(enabled);
        if (enabled) {
            imageView.setAlpha(1f);
        } else {
            imageView.setAlpha(0.5f);
        }
    }

    /**
     * Clears every flag, then marks each entry whose catalog id equals the record's, so duplicate
     * ids would all be marked.
     */
    private void markStudyingItem() {
        for (CourseItemEntity item : courseItems) {
            item.isStudying = false;
            if (studyRecord != null && studyRecord.catalog_id == item.catalog_id) {
                item.isStudying = true;
            }
        }
    }

    private void hideUnitAndPart() {
        binding.tvUnit.setVisibility(View.GONE);
        binding.tvPart.setVisibility(View.GONE);
        binding.ivBg.setVisibility(View.GONE);
    }

    /**
     * Each arrow is updated only when the record and its boundary item both exist; otherwise it
     * keeps its current state.
     */
    private void updateNavArrows() {
        if (studyRecord != null && firstItem != null) {
            if (studyRecord.catalog_id == firstItem.catalog_id) {
                setArrowEnabled(binding.ivLast, false);
            } else {
                setArrowEnabled(binding.ivLast, true);
            }
        }
        if (studyRecord != null && lastItem != null) {
            if (studyRecord.catalog_id == lastItem.catalog_id) {
                setArrowEnabled(binding.ivNext, false);
            } else {
                setArrowEnabled(binding.ivNext, true);
            }
        }
    }

    private void showUnitAndPart() {
        binding.tvUnit.setVisibility(View.VISIBLE);
        binding.tvPart.setVisibility(View.VISIBLE);
        binding.ivBg.setVisibility(View.VISIBLE);
    }

    private void showNoBook() {
        hideUnitAndPart();
        showNoDataLayout();
        // The message names the subject through Constants.getSubjectDisplayName, and the
        // background switches to the empty variant.
        binding.tvNo.setText("暂无适合你年级的" + Constants.getSubjectDisplayName(subjectId) + "教材");
        binding.clSync.setBackgroundResource(R.drawable.bg_sync_english_empty);
    }

    /**
     * The no-data state hides the module list, the hooks and the load container, and shows the
     * message, the no-data image and the other-grade button.
     */
    private void showNoDataLayout() {
        binding.tvNo.setVisibility(View.VISIBLE);
        binding.tvOtherGrade.setVisibility(View.VISIBLE);

        binding.ivNodata.setVisibility(View.VISIBLE);
        binding.ivRightHook.setVisibility(View.GONE);
        binding.ivLeftHook.setVisibility(View.GONE);
        binding.rvSync.setVisibility(View.GONE);
        binding.flLoad.setVisibility(View.GONE);
    }

    private void showBookBgOnly() {
        binding.tvUnit.setVisibility(View.GONE);
        binding.tvPart.setVisibility(View.GONE);
        binding.ivBg.setVisibility(View.VISIBLE);
    }

    private void showHooks() {
        binding.tvNo.setVisibility(View.GONE);
        binding.tvOtherGrade.setVisibility(View.GONE);

        binding.ivNodata.setVisibility(View.GONE);
        binding.ivRightHook.setVisibility(View.VISIBLE);
        binding.ivLeftHook.setVisibility(View.VISIBLE);
    }

    /**
     * flLoad holds the progress bar, the error block and the empty text. Each of the three state
     * methods below shows exactly one of them and hides the module list.
     */
    private void showLoadingLayout() {
        binding.rvSync.setVisibility(View.GONE);
        binding.flLoad.setVisibility(View.VISIBLE);
        binding.llErrorLoad.setVisibility(View.GONE);
        binding.pbLoad.setVisibility(View.VISIBLE);
        binding.tvEmpty.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        binding.rvSync.setVisibility(View.GONE);
        binding.flLoad.setVisibility(View.VISIBLE);
        binding.pbLoad.setVisibility(View.GONE);
        binding.llErrorLoad.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.VISIBLE);
    }

    private void showLoadErrorState() {
        binding.rvSync.setVisibility(View.GONE);
        binding.flLoad.setVisibility(View.VISIBLE);
        binding.pbLoad.setVisibility(View.GONE);
        binding.llErrorLoad.setVisibility(View.VISIBLE);
        binding.tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Shows the module list and hides the whole load container, whatever child was visible inside
     * it.
     */
    private void showSyncList() {
        binding.rvSync.setVisibility(View.VISIBLE);
        binding.flLoad.setVisibility(View.GONE);
    }

    /**
     * For each entry with children, the children from the first studying one onward are expanded,
     * and the parent is expanded when anything was found. Example: children [B1, B2 studying, B3]
     * expand B2 and B3 and the parent, and leave B1 unchanged. Because the list holds every level,
     * level-2 entries with children are visited again as parents, and their flag is then set from
     * their own children.
     */
    private void expandStudyingItems(List<CourseItemEntity> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            CourseItemEntity parent = list.get(i);

            if (null == parent.getSubItems() || parent.getSubItems().isEmpty()) {
                continue;
            }

            boolean parentExpanded = false;
            boolean foundFirst = false;

            for (int j = 0; j < parent.getSubItems().size(); j++) {
                CourseItemEntity child = parent.getSubItems().get(j);
                if (child.isStudying && !foundFirst) {
                    foundFirst = true;
                    parentExpanded = true;
                }

                if (foundFirst) {
                    child.setExpanded(true);
                }

                if (child.getSubItems() == null || child.getSubItems().isEmpty()) {
                    continue;
                }

                boolean subChildFound = false;
                for (int k = 0; k < child.getSubItems().size(); k++) {
                    CourseItemEntity grandChild = child.getSubItems().get(k);
                    // A studying grandchild expands its own level-2 parent and also starts
                    // expansion for the later siblings at that level.
                    if (grandChild.isStudying && !subChildFound) {
                        subChildFound = true;
                        foundFirst = true;
                        parentExpanded = true;
                        child.setExpanded(true);
                    }
                }
            }

            parent.setExpanded(parentExpanded);
        }
    }

    private void showGradeDialog() {
        // Builds the list the picker shows: every level-1 entry, its children when it is expanded,
        // and each child's children when that child is expanded.
        ArrayList allItems = new ArrayList<>();
        if (courseItems != null && courseItems.size() > 0) {
            for (CourseItemEntity topItem : courseItems) {
                if (topItem.getItemType() == 1) {
                    allItems.add(topItem);
                    if (topItem.isExpanded() && topItem.getSubItems() != null && topItem.getSubItems().size() != 0) {
                        for (CourseItemEntity midItem : topItem.getSubItems()) {
                            allItems.add(midItem);
                            if (midItem.getSubItems() != null && midItem.getSubItems().size() != 0 && midItem.isExpanded()) {
                                allItems.addAll(midItem.getSubItems());
                            }
                        }
                    }
                }
            }
        }

        // A new dialog is created only when none is visible; otherwise the visible one receives
        // the rebuilt list through setCourses.
        if (gradeDialog == null || !gradeDialog.isVisible()) {
            gradeDialog = NewGradeCourseDialog.createWithCourses(allItems, subjectId);
            gradeDialog.isTextbookSwitch = true;
            gradeDialog.showDialog(Objects.requireNonNull(getActivity()).getSupportFragmentManager());
            gradeDialog.setCourseSelectListener(new NewGradeCourseDialog.CourseSelectListener() {
                @Override
                public void onSelect(CourseItemEntity course) {
                    // Courses from a different book than the current record are ignored when both
                    // book ids are positive. Otherwise the record for that catalog is loaded, a
                    // study log is posted and the dialog is dismissed.
                    if (studyRecord != null && course.book_id > 0 && studyRecord.book_id > 0 && course.book_id != studyRecord.book_id) {
                        return;
                    }
                    loadStudyRecord(course.catalog_id, course.book_id, getEditionId(), getGradeId(), getVolume());
                    postStudyLog(course);
                    if (gradeDialog != null) {
                        gradeDialog.dismissAllowingStateLoss();
                    }
                }
            });
            gradeDialog.setSwitchTextbookListener(new NewGradeCourseDialog.SwitchTextbookListener() {
                @Override
                public void onSwitch() {
                    // Switching textbooks opens the book selector only when the record has a
                    // recommendation to start from.
                    if (studyRecord != null && studyRecord.recommend_info != null) {
                        openBookSelect(studyRecord.recommend_info);
                    }
                }
            });
        } else {
            gradeDialog.setCourses(allItems);
        }
    }

    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        // Stops renderPage from showing the recommendation while the page is hidden.
        isResumed = false;
    }

    private int getBookPlaceholderRes() {
        // Period type 1 uses small covers: subject 1 math, 3 Chinese, anything else English. Other
        // periods use full covers: 1 math, 3 Chinese, 4 and 5 their own covers, anything else
        // English.
        if (UserPeriodHelper.getPeriodType()==1){
            int resId;
            if (subjectId == 1) {
                resId=R.drawable.sync_book_math_small;
            }else if (subjectId == 3) {
                resId=R.drawable.sync_book_cn_small;
            }else {
                resId=R.drawable.sync_book_en_small;
            }
            return resId;


        }else{
            int resId;
            if (subjectId == 1) {
                resId = R.drawable.sync_book_math;
            } else if (subjectId == 3) {
                resId = R.drawable.sync_book_cn;
            } else if (subjectId == 4) {
                resId = R.drawable.sync_book_wl;
            } else if (subjectId == 5) {
                resId = R.drawable.sync_book_hx;
            } else {
                resId = R.drawable.sync_book_en;
            }
            return resId;
        }

    }

    /**
     * Each subject sets three drawables: page background, unit background and book stand. Subjects
     * not listed fall back to the English set.
     */
    private void setSubjectBackground() {
        if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_english);
            binding.ivBg.setBackgroundResource(R.drawable.icon_english_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_en);
        } else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_chinese);
            binding.ivBg.setBackgroundResource(R.drawable.icon_chinese_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_chinese);
        } else if (subjectId == SubjectEnum.MATH.getSubjectId()) {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_math);
            binding.ivBg.setBackgroundResource(R.drawable.icon_math_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_math);
        } else if (subjectId == SubjectEnum.PHYSICS.getSubjectId()) {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_physics);
            binding.ivBg.setBackgroundResource(R.drawable.icon_physics_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_wl);
        } else if (subjectId == SubjectEnum.CHEMISTRY.getSubjectId()) {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_chemistry);
            binding.ivBg.setBackgroundResource(R.drawable.icon_chemistry_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_hx);
        } else if (subjectId == SubjectEnum.BIOLOGY.getSubjectId()) {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_biology);
            binding.ivBg.setBackgroundResource(R.drawable.icon_biology_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_sw);
        } else if (subjectId == SubjectEnum.GEOGRAPHY.getSubjectId()) {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_geography);
            binding.ivBg.setBackgroundResource(R.drawable.icon_geography_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_dl);
        }  else {
            binding.clSync.setBackgroundResource(R.drawable.bg_sync_english);
            binding.ivBg.setBackgroundResource(R.drawable.icon_english_bg_big2);
            binding.ivBookBg.setBackgroundResource(R.drawable.sync_proj_en);
        }
    }

    private void observeTitleLayout() {
        binding.tvUnit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the check runs once for each renderPage call.
                binding.tvUnit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int linesCount = binding.tvUnit.getLineCount();
                // If the unit name wraps, the part name is forced onto one line; otherwise it may
                // use up to two lines. The part text is set only after this measurement.
                if (linesCount > 1) {
                    binding.tvPart.setSingleLine(true);
                } else {
                    binding.tvPart.setSingleLine(false);
                    binding.tvPart.setMaxLines(2);
                }
                updateCatalogName();
            }
        });
    }

    ///************************************************** 通知Event Handler **************************************************///
    public void onEventMainThread(ModuleEvent event) {
        // Completion events count only for the subject that launched the module, as recorded in
        // the shared singleton by onMenuItemClick.
        if (event.isCompleted() && NewSyncModelSingleton.getInstance().subject_id == subjectId) {
            markCompleted();
        }
    }
    public void onEventMainThread(EventLogger event) {
        if (NewSyncModelSingleton.getInstance().subject_id == subjectId) {
            // State 2 marks the row completed and state 1 marks it learning; other states are
            // ignored.
            if (event.state == 2) {
                markCompleted();
            } else if (event.state == 1) {
                markLearning();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindViews, so the fragment stops receiving events after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        // Shows the recommendation here when the record arrived while the page was hidden and
        // renderPage therefore skipped it.
        isResumed = true;
        if (!hasShownRecommend) {
            if (studyRecord != null) {
                showRecommendBook(studyRecord);
            }
        }
    }
    private void updateCatalogName() {
        if (studyRecord != null) {
            // Long catalog names are cut with an ellipsis at the end; an empty name clears the
            // text.
            binding.tvPart.setEllipsize(TextUtils.TruncateAt.END);
            if (TextUtils.isEmpty(studyRecord.catalog_name)) {
                binding.tvPart.setText("");
            } else {
                binding.tvPart.setText(studyRecord.catalog_name);
            }
        }
    }

}
