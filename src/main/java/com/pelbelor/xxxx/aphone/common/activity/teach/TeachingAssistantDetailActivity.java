/*
 * Shows the detail page for one book whose id arrives in the launching Intent, and lets the user
 * shelve it, open its AI courseware and launch its function modules. Creation starts two loads in
 * parallel: request 771 fetches the book detail, and SMViewModel fetches the resource modules,
 * which are topped up by request 801 before they are shown. Results of requests 771, 772 and 775
 * all arrive in the shared onSuccess/onFailure callbacks and are dispatched on request type, while
 * requests 750 and 801 use their own inline callbacks. The fetched detailInfo is state shared by
 * the click handlers, bindBookInfo and handleModuleAction, which dereference it without waiting
 * for the load. EventBus handlers, registered in onCreate and removed in onDestroy, reload the
 * detail, close the page or stamp save events with the current book id.
 */
package com.pelbelor.xxxx.aphone.common.activity.teach;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.activity.CoursewarePortraitActivity;
import com.pelbelor.xxxx.aphone.common.adapter.ExerciseBookModuleAdapter;
import com.pelbelor.xxxx.aphone.common.entity.AIBookResourceEntity;
import com.pelbelor.xxxx.aphone.common.entity.AnswerEntity;
import com.pelbelor.xxxx.aphone.common.entity.BookBasicInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBookDetailEntity;
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.TeachingAssFunctionModuleEntity;
import com.pelbelor.xxxx.aphone.common.util.ExerciseBookCache;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.databinding.ActivityTeachingAssistantDetailBinding;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookCampaignActivity;
import com.pelbelor.xxxx.aphone.qiaokao.adapter.SMAdapter;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SMMultipleEntity;
import com.pelbelor.xxxx.aphone.qiaokao.lifecycle.LocalSMProvider;
import com.pelbelor.xxxx.aphone.qiaokao.req.SMReq;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.BookShelfViewModel;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.SMViewModel;
import com.pelbelor.xxxx.aphone.summer.dialog.DialogParentBind;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.CoursewareLauncher;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.ActionEvent;
import events.BookCollectChangedEvent;
import events.BookSaveEvent;
import events.FinishEvent;

import zhl.common.base.ActivityStack;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.AppConfig;

public class TeachingAssistantDetailActivity extends BaseStatisticsActivity implements RequestCallback, LocalSMProvider {
    /**
     * Inflated in onCreate; every view on the page is reached through it.
     */
    private ActivityTeachingAssistantDetailBinding binding;

    /**
     * Intent extra keys written by both start overloads and read back in initMetadata.
     */
    private static final String BOOK_ID_KEY = "KEY_BOOK_ID";
    private static final String BOOK_NAME_KEY = "KEY_BOOK_NAME";

    /**
     * Result of request 771; null until that request succeeds. The 772 success branch flips its
     * if_collect in place instead of refetching.
     */
    private ExerciseBookDetailInfoEntity detailInfo;

    /**
     * Rebuilt with a fresh list on every successful detail load.
     */
    private ExerciseBookModuleAdapter moduleAdapter;

    /**
     * Holds the requester from the most recent storage prompt, so onRequestPermissionsResult can
     * forward the grant result to it; each confirmed dialog replaces it.
     */
    public PermissionRequester permissionUtil;
    private SMViewModel smViewModel;
    private SMAdapter smAdapter;

    /**
     * Copied from book_info on each successful detail load; stays 0 when the detail or its
     * book_info is missing.
     */
    private int period = 0;

    /**
     * Starts as the Intent extra, which is null when the one-argument start was used, and is
     * overwritten with book_info.name by bindBookInfo.
     */
    private String bookName;
    /**
     * 加入或移出书架
     */
    private void toggleCollect(int bookId, int ifCollect) {
        // The loading dialog is hidden in onSuccess or onFailure. The 772 success branch toggles
        // the local flag instead of reading a server value, so the flag sent here must be the
        // current shelf state.
        showLoadingDialog();
        execute(RequestFactory.create(772, bookId, ifCollect), this);
    }

    /**
     * Read from the Intent in initMetadata; -1 when the extra is absent.
     */
    int bookId;


    /**
     * 获取答案
     */
    private void checkBookAnswer(ExerciseBookDetailInfoEntity detailInfo) {
        // Uses its own callback, so the result never reaches the shared onSuccess. The result
        // payload is cast to int: 0 shows DialogParentBind, any other value opens the answer page.
        // When getR() is false nothing is shown.
        execute(RequestFactory.create(750), new RequestCallback() {

            @Override
            public void onFailure(Request2 request, String message) {
                toast(message);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {

                if (result.getR()) {
                    int has_kid = (int) result.getT();
                    if (has_kid == 0) {
                        // The current time is used as the fragment tag, so repeated shows get
                        // distinct tags.
                        DialogParentBind.newInstance().show(getSupportFragmentManager(), String.valueOf(System.currentTimeMillis()));
                    } else {
                        // Built from the bookId field, not from the detailInfo argument.
                        String localUrl = AppConfig.getBaseUrl() + "/app/views/answers/bookAnswer.html?book_id=" + bookId;
                        CommonWebViewActivity.start(TeachingAssistantDetailActivity.this, localUrl, true);
                    }

                }
            }
        });
    }

    /**
     * The result is handled by case 775 in the shared onSuccess, which also hides this loading
     * dialog.
     */
    private void requestBookAnswer() {
        showLoadingDialog();
        execute(RequestFactory.create(775, bookId), this);
    }

    /**
     * Builds the BigDecimal from a string so the value stays exact, then divides by 100 to two
     * places, rounding half up; e.g. 1990 gives 19.90 and 5 gives 0.05.
     */
    private BigDecimal fenToYuan(int price) {
        return new BigDecimal(String.valueOf(price)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Maps season codes 1 to 4 to a label and anything else to the placeholder "暂无"; onSuccess
     * compares against that placeholder to decide whether to append the type label.
     */
    private String seasonName(int season) {
        String season_name = "暂无";
        switch (season) {
            case 1:
                season_name = "春季";
                break;
            case 2:
                season_name = "秋季";
                break;
            case 3:
                season_name = "寒假";
                break;
            case 4:
                season_name = "暑假";
                break;
        }
        return season_name;
    }

    /**
     * Maps type codes 1 to 3 to a label and anything else to the same placeholder used by
     * seasonName.
     */
    private String typeName(int type) {
        String type_name = "暂无";
        switch (type) {
            case 1:
                type_name = "教材";
                break;
            case 2:
                type_name = "教辅";
                break;
            case 3:
                type_name = "套卷";
                break;
        }
        return type_name;
    }



    /**
     * Closes any open CoursewarePortraitActivity before launching, so only the new one remains in
     * the stack. It also stores the detail in ExerciseBookCache and copies the four courseware
     * fields from ai_book_resource. Any exception, including a null detailInfo or
     * ai_book_resource, is caught and printed, so the courseware simply does not open.
     */
    private void openCourseware() {
        try {
            ActivityStack.getInstance().finishActivity(CoursewarePortraitActivity.class);
            ExerciseBookCache.INSTANCE.setBookDetail(detailInfo);
            AnalyticsEvents.onOpenCourseware();
            CourseWareTemp courseWareTemp = new CourseWareTemp();
            AIBookResourceEntity ai = detailInfo.ai_book_resource;
            courseWareTemp.courseware_id = ai.courseware_id;
            courseWareTemp.courseware_data_url = ai.courseware_data_url;
            courseWareTemp.courseware_resource_url = ai.courseware_resource_url;
            courseWareTemp.guid = ai.guid;
            CoursewareLauncher.start(this, courseWareTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ensureCoursewareReady() {
        // Opens right away when the shelf cache is already loaded or the book is accessible;
        // otherwise it loads the shelf first.
        if (ExerciseBookCache.INSTANCE.getLoaded() || ExerciseBookHelper.isAccessible(detailInfo)) {
            openCourseware();
            return;
        }
        // 先加载书架数据，成功或失败后都打开课件
        BookShelfViewModel viewModel = ViewModelProviders.of(this).get(BookShelfViewModel.class);
        // The ViewModel is scoped to this activity, so repeated clicks get the same instance. This
        // guard registers the two observers only once; without it each click would add observers
        // and open the courseware several times per result.
        if (!viewModel.getResultLiveData().hasObservers()) {
            // On success the cache is marked loaded and a non-empty list is stored. A null or
            // empty list still opens the courseware.
            viewModel.getBookListLiveData(1).observe(this, list -> {
                ExerciseBookCache.INSTANCE.setLoaded(true);
                if (list != null && !list.isEmpty()) {
                    ExerciseBookCache.INSTANCE.setQkBookList(list);
                }
                openCourseware();
            });
            // The result LiveData is the second path named in the comment above; it opens the
            // courseware whatever data it carries.
            viewModel.getResultLiveData().observe(this, data -> openCourseware());
        }
        // Runs on every call, even when the observers already exist, so each click starts a fresh
        // load that ends in openCourseware through one of the observers.
        viewModel.loadBookList(viewModel.buildBookListRequest());
    }

    /**
     * Receives the module list from loadTeachResources. A non-empty list is sorted by weight into
     * the adapter and replaces the publisher-info block; an empty list shows that block instead.
     * The binding guard covers callbacks that arrive after the view is gone.
     */
    private void showTeachResources(List<SMMultipleEntity> multipleEntities) {
        if (binding == null) {
            return;
        }

        if(multipleEntities.size() > 0) {
            binding.rvSm.setVisibility(View.VISIBLE);
            binding.clPublish.setVisibility(View.GONE);
            if (smAdapter != null) {
                smAdapter.setNewData(sortByWeight(multipleEntities));
            }
            // get(0) is reached only inside the size > 0 branch.
            Logger2.log("yy---multipleEntities:" + multipleEntities.get(0).moduleInfo.teach_resource_list);
        } else {
            binding.rvSm.setVisibility(View.GONE);
            binding.clPublish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request 801 uses its own callback. On failure the modules are shown unchanged. On success a
     * non-empty result is appended as one extra module of weight 1, which mutates the caller's
     * list. After the descending sort, that module lands below every module with a higher weight.
     */
    private void loadTeachResources(List<SMMultipleEntity> multipleEntities) {
        execute(RequestFactory.create(801, 2, bookId), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String message) {
                showTeachResources(multipleEntities);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                List teachResourceIdList = (List) result.getT();
                if (teachResourceIdList != null && teachResourceIdList.size() > 0) {
                    SMMultipleEntity.ModuleInfo moduleInfo = new SMMultipleEntity.ModuleInfo(33);
                    moduleInfo.weight = 1;
                    moduleInfo.teach_resource_list = new ArrayList<>();
                    // The raw result list is copied into a new list owned by the module.
                    moduleInfo.teach_resource_list.addAll(teachResourceIdList);
                    SMMultipleEntity multipleEntity = new SMMultipleEntity(moduleInfo);
                    multipleEntities.add(multipleEntity);
                }

                showTeachResources(multipleEntities);

            }
        });
    }

    /**
     * Called again on each retry through initMetadata, so the adapter is recreated each time.
     * showTeachResources reads the field, so data always reaches the newest adapter. Every module
     * emission goes through loadTeachResources before it is displayed.
     */
    private void initResourceList() {

        SMReq smReq = new SMReq(0, bookId);

        smAdapter = new SMAdapter();

        binding.rvSm.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSm.setAdapter(smAdapter);

        smViewModel = ViewModelProviders.of(this).get(SMViewModel.class);
        // Retry calls this method again; without this guard a second observer would run
        // loadTeachResources twice per emission.
        if (!smViewModel.smItems.hasObservers()) {
            smViewModel.smItems.observe(this, (data) -> {
                        loadTeachResources(data);
            });
        }

        smViewModel.loadModules(smReq);

    }

    /**
     * Below API 33, when storage read is not granted, explains the need in a dialog that names the
     * tapped module, then requests read and write. The module action is passed as the runnable to
     * PermissionRequester. Cancel does nothing. On API 33 and up, or once read access is granted,
     * the action runs at once.
     */
    private void onModuleClick(BaseQuickAdapter adapter, int i) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用" + ((TeachingAssFunctionModuleEntity) adapter.getItem(i)).module_name + "功能，需开启存储权限,用于缓存数据", new PermissionPurposeDialog.PermissionChoiceListener() {
                @Override
                public void onConfirm() {
                    permissionUtil = PermissionRequester.requestPermissions(TeachingAssistantDetailActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "储存权限", "缓存数据", new Runnable() {
                        @Override
                        public void run() {
                            TeachingAssFunctionModuleEntity entity = (TeachingAssFunctionModuleEntity) adapter.getItem(i);
                            handleModuleAction(i, entity.module_id, bookId, entity.module_name);
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.showDialog(getSupportFragmentManager());
        } else {
            TeachingAssFunctionModuleEntity entity = (TeachingAssFunctionModuleEntity) adapter.getItem(i);
            handleModuleAction(i, entity.module_id, bookId, entity.module_name);

        }
    }

    /**
     * Dispatches on module id; ids not listed do nothing. The last parameter receives module_name
     * from onModuleClick and is used as the page title. Cases 6, 8 and 10 read detailInfo, so they
     * need the detail to have loaded.
     */
    void handleModuleAction(int position, int moduleId, int bookId, String bookName) {

        switch (moduleId) {
            case 5:
                WebPageLauncher.openEBookType2(this, bookId, bookName);
                break;
            case 6:
                // Tutoring starts only for period 1, 2 or 3; any other period ignores the tap.
                switch (detailInfo.book_info.period) {
                    case 1:
                    case 2:
                    case 3:
                        CoachingBookDetailEntity data = new CoachingBookDetailEntity();
                        data.grade_id = detailInfo.book_info.grade_id;
                        data.volume = detailInfo.book_info.volume;
                        data.id = bookId;
                        // This flag is the only field that differs from case 10, which sets it to
                        // 1.
                        data.if_listen_speak_exercise = 0;
                        //启动辅导
                        ReadBookCampaignActivity.start(this, data);
                        break;
                    default:
                        break;
                }
                break;
            case 10:
                CoachingBookDetailEntity data = new CoachingBookDetailEntity();
                data.grade_id = detailInfo.book_info.grade_id;
                data.volume = detailInfo.book_info.volume;
                data.id = bookId;
                data.if_listen_speak_exercise = 1;
                //启动辅导
                ReadBookCampaignActivity.start(this, data);
                break;
            case 8:
                // Returns early when CommonUtil.isFastClick, given the position and a 1000 window,
                // reports a repeat tap.
                if (CommonUtil.isFastClick(position, 1000)) {
                    return;
                }
                // When only_parent is 1, request 750 decides between the bind dialog and the
                // answer page; otherwise the answer page opens directly with book id and title.
                if (detailInfo.only_parent == 1) {
                    checkBookAnswer(detailInfo);
                } else {
                    String url = AppConfig.getBaseUrl() + "/app/views/answers/bookAnswer.html?book_id=" + bookId + "&title=" + bookName;
                    CommonWebViewActivity.start(this, url, true, true);
                }
                break;
            case 9:
            case 11:
            case 12:
            case 100:
                // These four ids share one screen, which receives moduleId to tell them apart.
                DigitalTeachingActivity.start(this, bookId, moduleId, bookName);
                break;
            case 13:
                AudioCommonActivity.startFromBookType(this, bookId, -1, -1);
                break;
        }
    }

    /**
     * A no-op until the detail and its book_info exist. It runs after the detail loads and again
     * after each shelf toggle to refresh the shelf button. It sets the title, the cover with 10dp
     * rounded corners, grade plus term, the shelf button, and the AI courseware section.
     */
    private void bindBookInfo() {

        if(detailInfo != null && detailInfo.book_info != null) {

            bookName = detailInfo.book_info.name;

            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dp2px(context, 10f)));

            Glide.with(context).asBitmap()
                    .load(detailInfo.book_info.cover_img_url)
                    .apply(options)
                    .into(binding.ivPic);

            binding.tvName.setText(detailInfo.book_info.name);
            binding.tvGrade.setText(detailInfo.book_info.grade_name + detailInfo.book_info.term_name);

            // Only 0 and 1 are handled; any other value leaves the button's previous text and
            // icon.
            switch (detailInfo.if_collect) {
                case 0:
                    binding.tvAddOrRemove.setText("加入书架");
                    binding.ivAddOrRemove.setImageResource(R.drawable.ic_assistant_add);
                    break;
                case 1:
                    binding.tvAddOrRemove.setText("移出书架");
                    binding.ivAddOrRemove.setImageResource(R.drawable.ic_assistant_remove);
                    break;
            }

            if (detailInfo != null) {
                // The AI section appears only when the resource has a data URL. If the book is
                // accessible, the open button shows. Otherwise permission_type 1 shows the
                // VIP-free label, 2 shows the price, and any other value shows the open button.
                if (detailInfo.ai_book_resource != null && !TextUtils.isEmpty(detailInfo.ai_book_resource.courseware_data_url)) {
                    AIBookResourceEntity aiBookResourceEntity = detailInfo.ai_book_resource;
                    if (ExerciseBookHelper.isAccessible(detailInfo)) {
                        binding.tvAiAssistant.setVisibility(View.VISIBLE);
                        binding.llVip.setVisibility(View.GONE);
                    } else {
                        switch (aiBookResourceEntity.permission_type) {
                            case 1:
                                binding.tvAiAssistant.setVisibility(View.GONE);
                                binding.llVip.setVisibility(View.VISIBLE);
                                binding.llOraginPrice.setVisibility(View.GONE);
                                binding.tvVipFree.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                binding.tvAiAssistant.setVisibility(View.GONE);
                                binding.llVip.setVisibility(View.VISIBLE);
                                binding.llOraginPrice.setVisibility(View.VISIBLE);
                                binding.tvVipFree.setVisibility(View.GONE);
                                // Prefixes the ¥ sign to the two-decimal price; e.g. a price of
                                // 2990 shows as ¥29.90.
                                binding.tvPrice.setText("\u00A5" + fenToYuan(aiBookResourceEntity.price));
                                break;
                            default:
                                binding.tvAiAssistant.setVisibility(View.VISIBLE);
                                binding.llVip.setVisibility(View.GONE);
                                break;
                        }
                    }
                    binding.tvAssistantSummary.setVisibility(View.VISIBLE);
                    // When the remark is empty, the summary stays visible with whatever text it
                    // already had.
                    if (!TextUtils.isEmpty(detailInfo.ai_book_resource.remark)) {
                        binding.tvAssistantSummary.setText(detailInfo.ai_book_resource.remark);
                    }
                } else {
                    binding.tvAiAssistant.setVisibility(View.GONE);
                    binding.tvAssistantSummary.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 模块选项按权重排序
     */
    private List<SMMultipleEntity> sortByWeight(List<SMMultipleEntity> multipleEntities) {
        // Sorts in place by descending weight and returns the same list; e.g. weights 1, 5, 3
        // become 5, 3, 1. Collections.sort is stable, so equal weights keep their order. Null or
        // single-item lists are returned untouched.
        if (multipleEntities != null && multipleEntities.size() >= 2) {
            Collections.sort(multipleEntities, new Comparator<SMMultipleEntity>() {
                @Override
                public int compare(SMMultipleEntity mp1, SMMultipleEntity mp2) {

                    return mp2.moduleInfo.weight - mp1.moduleInfo.weight;
                }
            });
        }
        return multipleEntities;
    }

    /**
     * The result goes to case 771 of onSuccess; ActionEvent also calls this to reload.
     */
    private void initData() {
        execute(RequestFactory.create(771, bookId), this);
    }

    /**
     * Runs from onCreate and from the loading view's retry, so a retry repeats both loads and both
     * analytics calls.
     */
    private void initMetadata() {
        binding.loadingView.rlLoading.showLoading();
        bookId = getIntent().getIntExtra(BOOK_ID_KEY, -1);
        bookName = getIntent().getStringExtra(BOOK_NAME_KEY);
        initData();
        initResourceList();
        AnalyticsEvents.onBookDetailOpen(bookId);
        AnalyticsEvents.onBookDetailShow();
    }

    /**
     * Listeners are set once in onCreate; the shelf handlers read detailInfo when tapped.
     */
    private void initView() {
        binding.ivBackBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeachingAssistantDetailActivity.this.finish();
            }
        });

        binding.tvAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current if_collect; the 772 success branch then flips it locally.
                toggleCollect(bookId, detailInfo.if_collect);
                AnalyticsEvents.onCollectClick();
            }
        });
        binding.ivAddOrRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect(bookId, detailInfo.if_collect);
                AnalyticsEvents.onCollectClick();
            }
        });

        binding.tvAiAssistant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same storage gating as onModuleClick, but with generic text; the grant path and
                // the direct path both end in ensureCoursewareReady.
                if (ContextCompat.checkSelfPermission(TeachingAssistantDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    PermissionPurposeDialog dialog = PermissionPurposeDialog.createWithTexts("开启存储权限", "如需正常使用" + "该功能，需开启存储权限,用于缓存数据", new PermissionPurposeDialog.PermissionChoiceListener() {
                        @Override
                        public void onConfirm() {
                            permissionUtil = PermissionRequester.requestPermissions(TeachingAssistantDetailActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "储存权限", "缓存数据", new Runnable() {
                                @Override
                                public void run() {
                                    ensureCoursewareReady();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.showDialog(getSupportFragmentManager());
                } else {
                    ensureCoursewareReady();
                }
            }
        });

        // Opens the courseware without the storage check used by tvAiAssistant.
        binding.tvFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureCoursewareReady();
            }
        });
        binding.llOraginPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price row shown when permission_type is 2 starts a purchase for this detail.
                ExerciseBookHelper.startPurchase(TeachingAssistantDetailActivity.this, detailInfo);
            }
        });

        binding.tvVipFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP-free label shown when permission_type is 1 opens the teach detail
                // through the helper.
                ExerciseBookHelper.openTeachDetail(TeachingAssistantDetailActivity.this, detailInfo);

            }
        });
    }

    /**
     * Passes no name, so bookName stays null until bindBookInfo sets it from the detail.
     */
    public static void start(Context context, int bookId) {
        Intent intent = new Intent(context, TeachingAssistantDetailActivity.class);
        intent.putExtra(BOOK_ID_KEY, bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so both flags already hold false when the base onCreate runs.
        immersiveStatusBar = false;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as content, so the root's own layout params
        // apply.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_teaching_assistant_detail, null, false);
        setContentView(binding.getRoot());
        // Needed for the onEventMainThread handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Retry reruns initMetadata, reloading both the detail and the resource modules.
        binding.loadingView.rlLoading.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                initMetadata();
            }
        });
        // Loads start before the listeners exist, but no listener is needed until the user taps.
        initMetadata();
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 补上当前书本 id 后上报
     */
    public void onEventMainThread(BookSaveEvent event) {
        // Overwrites the event's book_id with this page's id as a string before reporting.
        if (event != null) {
            event.data.book_id = String.valueOf(bookId);
            AnalyticsEvents.onBookSave(event.data);
        }
    }

    /**
     * Every failed request in the shared callback hides the dialog and shows the message; only the
     * detail request 771 turns the loading view into its error state with retry.
     */
    @Override
    public void onFailure(Request2 request, String msg) {
        hideLoadingDialog();
        toast(msg);
        switch (request.getType()) {
            case 771:
                binding.loadingView.rlLoading.showError(msg);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtil != null) {
            // Forwards to the requester from the latest prompt so it can run or skip its runnable.
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // When getR() is false, any request type just hides the dialog and shows the server
        // message.
        if (result.getR()) {
            switch (request.getType()) {
                case 775:
                    hideLoadingDialog();
                    AnswerEntity answerEntity = (AnswerEntity) result.getT();
                    if (answerEntity != null) {
                        // Empty answer content opens the book's answer page through
                        // WebPageLauncher; otherwise a fixed answer URL without a book id is
                        // opened.
                        if (TextUtils.isEmpty(answerEntity.content)) {
                            WebPageLauncher.openAnswerPage(this, bookId, bookName);
                        } else {
                            String url = AppConfig.getBaseUrl() + "/app/views/answers/bookAnswer.html";
                            CommonWebViewActivity.start(this, url, true);
                        }
                    }
                    break;
                case 771:
                    hideLoadingDialog();
                    binding.loadingView.rlLoading.hideLoading();
                    // Cast straight from the payload; a null detail skips the module grid and info
                    // rows below.
                    detailInfo = (ExerciseBookDetailInfoEntity) result.getT();
                    if (detailInfo != null && detailInfo.book_info != null)
                        period = detailInfo.book_info.period;
                    bindBookInfo();
                    if (detailInfo != null) {
                        List<TeachingAssFunctionModuleEntity> list = new ArrayList<>();
                        // Module names come from module_name_list, keyed by the module id as a
                        // string.
                        if (detailInfo.module_id_list != null && detailInfo.module_id_list.size() > 0) {
                            for (int i = 0; i < detailInfo.module_id_list.size(); i++) {
                                TeachingAssFunctionModuleEntity entity = new TeachingAssFunctionModuleEntity();
                                entity.module_id = detailInfo.module_id_list.get(i);
                                entity.module_name = detailInfo.module_name_list.get(String.valueOf(entity.module_id));
                                if (entity.module_id == 14) {
                                    // 已有 AI 课件时不显示该模块
                                    AIBookResourceEntity aiBookResourceEntity = detailInfo.ai_book_resource;
                                    if (aiBookResourceEntity == null || TextUtils.isEmpty(aiBookResourceEntity.courseware_data_url)) {
                                        list.add(entity);
                                    }
                                } else {
                                    list.add(entity);
                                }
                            }
                        }
                        // A new adapter per load; each tap forwards the position to onModuleClick
                        // for the permission check.
                        moduleAdapter = new ExerciseBookModuleAdapter(list);
                        moduleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                onModuleClick(adapter, position);
                            }
                        });
                        binding.rvFunction.setAdapter(moduleAdapter);
                    }
                    if (detailInfo != null && detailInfo.book_info != null) {
                        BookBasicInfoEntity book_info = detailInfo.book_info;
                        // Each info row falls back to "暂无" when its field is empty.
                        binding.tvPublish.setText("出版社：" + (TextUtils.isEmpty(book_info.press_name) ? "暂无":book_info.press_name));
                        binding.tvTime.setText("版    次：" + (TextUtils.isEmpty(book_info.edition_number) ? "暂无":book_info.edition_number));
                        binding.tvIsbn.setText("I S B N：" + (TextUtils.isEmpty(book_info.isbn) ? "暂无":book_info.isbn));
                        String page = String.valueOf(book_info.page_count);
                        // A page count of 0 shows the placeholder; otherwise the unit is appended,
                        // e.g. 128 becomes "128页".
                        if (book_info.page_count == 0)
                            page = "暂无";
                        else
                            page += "页";
                        binding.tvPage.setText("页    码：" + page);
                        // The type label is appended only when the season is known, e.g. season 1
                        // with type 2 gives "春季教辅". An unknown season shows only the placeholder,
                        // even when the type is known.
                        String kind = seasonName(book_info.season_type);
                        if (!kind.equals("暂无"))
                            kind += typeName(book_info.type);
                        binding.tvKind.setText("分    类：" + kind);
                    }
                    break;
                case 772:
                    hideLoadingDialog();
                    // Flips the local flag instead of reading the response, then posts
                    // BookCollectChangedEvent so other screens can refresh, and rebinds the shelf
                    // button.
                    if (detailInfo.if_collect == 0) {
                        detailInfo.if_collect = 1;
                        toast("已加入");
                    } else {
                        detailInfo.if_collect = 0;
                        toast("已移出");
                    }
                    EventBus.getDefault().post(new BookCollectChangedEvent());
                    bindBookInfo();
                    break;
                default:
                    break;
            }
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    /**
     * 关闭当前页面
     */
    public void onEventMainThread(FinishEvent event) {
        // Every registered instance closes when any FinishEvent is posted.
        finish();
    }

    /**
     * The name is shown as the page title in answer pages until bindBookInfo replaces it with the
     * detail's name.
     */
    public static void start(Context context, int bookId, String bookName) {
        Intent intent = new Intent(context, TeachingAssistantDetailActivity.class);
        intent.putExtra(BOOK_ID_KEY, bookId);
        intent.putExtra(BOOK_NAME_KEY, bookName);

        context.startActivity(intent);
    }

    /**
     * 收到事件后重新加载书本详情
     */
    public void onEventMainThread(ActionEvent event) {
        // Reloads only the detail through request 771; the resource modules are not refetched.
        initData();
    }
}
