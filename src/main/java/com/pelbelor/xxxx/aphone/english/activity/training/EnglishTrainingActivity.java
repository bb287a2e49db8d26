/*
 * Shows one of four English training types as a horizontal list of catalog groups, each holding
 * modules, and lets the learner open modules in order. On creation it reads the training type and
 * the grade and volume from intent extras, then book info, then choices saved per type, and
 * requests the list. The success callback finds the first module whose status is not 2 and gives
 * the flattened groups to the adapter with that position selected. Tapping a module checks lock
 * and membership, allows only positions up to that point and requests its detail, which
 * CourseController then starts. Module events, a grade/volume choice or a new intent reload the
 * list.
 */
package com.pelbelor.xxxx.aphone.english.activity.training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.GradeVolumeDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.adapter.training.TrainingForThreeAadapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.training.TrainingEntitiy;
import com.pelbelor.xxxx.aphone.english.entity.training.TrainingListEntity;
import com.pelbelor.xxxx.aphone.english.entity.training.TrainingModuleEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CourseController;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.ArrayList;
import java.util.List;

import events.ModuleEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.PreferenceUtil;

import de.greenrobot.event.EventBus;

public class EnglishTrainingActivity extends BaseActivity implements RequestCallback {
    /**
     * Training type codes carried in BUNDLE_TYPE. initTypeView, getSavedGrade, getSavedVolume and
     * saveGradeVolume switch on them, so any other value leaves the title and background as the
     * layout has them and reads or stores no saved choice.
     */
    public static final int TYPE_LISTEN = 76; //听力训练
    public static final int TYPE_READ = 77; //阅读训练
    public static final int TYPE_SPOKEN = 78; //口语训练
    public static final int TYPE_GRAMMER = 79; //语法训练
    /**
     * KEY_FLAG and KEY_RESOURCE are written by reStart and read back in onNewIntent; BUNDLE_TYPE,
     * grade_id and volume_id are written by show.
     */
    public static final String KEY_FLAG = "FLAG";
    public static final String KEY_RESOURCE = "RESOURCE";
    public static final String BUNDLE_TYPE = "TYPE";

    @BindView(R.id.img_training_back)
    ImageView img_back;
    @BindView(R.id.tv_training_title)
    TextView tv_title;
    @BindView(R.id.tv_training_grade)
    TextView tv_grade;
    @BindView(R.id.ll_training)
    LinearLayout ll_training;
    @BindView(R.id.recyclerview_training)
    RecyclerView recyclerView;

    CourseController presenter;
    TrainingForThreeAadapter adapter;
    /**
     * Groups from every TrainingEntitiy in the last list response, in order. The adapter is
     * created with this list, which is cleared and refilled in place and followed by
     * notifyDataSetChanged.
     */
    ArrayList<TrainingListEntity> catalogList = new ArrayList<>();


    private String functionName = "";
    private int trainingType;
    private int subjectId;//学科ID
    private int editionId;//教材ID
    private int gradeId;
    private int volumeId;
    /**
     * Set to 5 in initBookInfo and sent with every list request.
     */
    private int tabCount;
    /**
     * Furthest position the learner may open: a group index and a module index within that group.
     * locateFirstIncomplete sets them, a tap may pull them back, and updateCatalogList passes them
     * to adapter.setSelection.
     */
    private int unlockedGroup;
    private int unlockedItem;
    /**
     * Position of the module last opened by a tap. Both stay -1 until a tap, and handleModuleEvent
     * ignores events while either is -1.
     */
    private int selectedGroup = -1;
    private int selectedItem = -1;
    /**
     * When set, onRequestPermissionsResult forwards permission results to it.
     */
    public PermissionRequester permissionUtil;
    private CourseResourceEntity resource;
    /**
     * Last list response, kept so that handleModuleEvent can recompute the unlocked position
     * without a new request.
     */
    private List<TrainingEntitiy> trainingEntities;
    private int bookType;

    /**
     * Opens the screen only when the resource's lock field is 1 or the membership covers its
     * period; otherwise it shows the membership dialog and starts nothing. The resource and the
     * fromTaskList flag travel as extras, which onNewIntent reads.
     */
    public static void reStart(Context context, CourseResourceEntity resource, boolean fromTaskList) {
        if (resource.lock == 1 || MembershipUtil.hasVipForType(resource.period)) {
            Intent intent = new Intent(context, EnglishTrainingActivity.class);
            intent.putExtra(EnglishTrainingActivity.KEY_RESOURCE, resource);
            intent.putExtra(EnglishTrainingActivity.KEY_FLAG, fromTaskList);
            context.startActivity(intent);
        } else {
            MembershipDialogs.showEnglishMemberDialog(context, false, Constants.getTrainingName(resource.course_type)
                    , resource.period);
        }
    }

    /**
     * Grade and volume of 0 make initBookInfo fall back to the user's book info.
     */
    public static void show(Context context, int trainingType) {
        show(context, trainingType, 0, 0);
    }

    /**
     * A gradeId or volumeId of 0 or less is replaced by the book info in initBookInfo, and a
     * choice saved for this type overrides both.
     */
    public static void show(Context context, int trainingType, int gradeId, int volumeId) {
        Intent intent = new Intent(context, EnglishTrainingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, trainingType);
        bundle.putInt("grade_id", gradeId);
        bundle.putInt("volume_id", volumeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        // Created here, before any list response or onNewIntent can use it to start a course.
        presenter = new CourseController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. Views must be bound before initTypeView sets the title. initTypeView must
        // set trainingType before initBookInfo reads the saved choice for that type and appends to
        // the title. All fields must be in place before the first list request.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_training_layout);
        ButterKnife.bind(this);
        // Registers for ModuleEvent delivery through onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initComponentValue();
        initComponentEvent();
        initTypeView();
        initRecyclerView();
        initListener();
        initBookInfo();
        requestTrainingList(true);
    }

    /**
     * Resolves grade and volume in three steps. Example: extras grade 0, book grade 3 and saved
     * listening grade 5 give gradeId 5; with nothing saved (0) it stays 3.
     */
    private void initBookInfo() {
        tabCount = 5;
        subjectId = SubjectEnum.ENGLISH.getSubjectId();
        // The book info result is used without a null check, so book info for English must already
        // exist.
        NewUserBookInfoEntity bookInfo = OwnApplicationLike.getBook(subjectId);
        editionId = bookInfo.edition_id;
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                gradeId = extras.getInt("grade_id");
                volumeId = extras.getInt("volume_id");
            }
        }
        if (gradeId <= 0) {
            gradeId = bookInfo.grade_id;
        }
        if (volumeId <= 0) {
            volumeId = bookInfo.volume;
        }
        this.bookType = bookInfo.book_type;

        //用户选择的年级和分册
        int gradeChoice = getSavedGrade();
        int volumeChoice = getSavedVolume();
        if (gradeChoice != 0) gradeId = gradeChoice;
        if (volumeChoice != 0) volumeId = volumeChoice;
        // Appends "(grade/volume)" to the type title that initTypeView has already set.
        tv_title.setText(tv_title.getText() + "(" + Constants.getGradeName(gradeId) + "/" + Constants.getVolumeName(volumeId) + ")");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        adapter.setEmptyView(R.layout.layout_empty);
        recyclerView.setAdapter(adapter);
        // A group that is locked, with no membership for its period, shows the membership dialog.
        // Otherwise any module in an earlier group opens, and in the unlocked group only indexes
        // up to unlockedItem open. Example: with unlockedGroup 2 and unlockedItem 1, taps at (1,4)
        // and (2,1) open, while (2,2) and (3,0) show the not-complete toast.
        adapter.setItemClickListener(new TrainingForThreeAadapter.OnModuleClickListener() {
            @Override
            public void onModuleClick(int groupPosition, int itemPosition) {
                TrainingListEntity listEntity = adapter.getData().get(groupPosition);
                TrainingModuleEntity moduleEntity = listEntity.getCatalog_module_list().get(itemPosition);

                if (listEntity.getLock() != 1 && !MembershipUtil.hasVipForType(listEntity.period)) {
                    MembershipDialogs.showEnglishMemberDialog(mContext, false,
                            Constants.getTrainingName(trainingType), listEntity.period);
                }else{
                    if (groupPosition < unlockedGroup) {
                        //上层模块全部课时
                        selectedGroup = groupPosition;
                        selectedItem = itemPosition;
                        requestModuleDetail(moduleEntity.getModule_id());
                    } else if (groupPosition == unlockedGroup) {
                        //本模块课时
                        if (itemPosition <= unlockedItem) {
                            // Tapping an unfinished module at or before unlockedItem pulls the
                            // unlocked point back to it. A module at status 2 leaves the point
                            // where it is.
                            if (moduleEntity.getStudy_status() != 2) {
                                unlockedGroup = groupPosition;
                                unlockedItem = itemPosition;
                            }
                            // Remembered so that handleModuleEvent knows which module a returning
                            // course belongs to.
                            selectedGroup = groupPosition;
                            selectedItem = itemPosition;
                            requestModuleDetail(moduleEntity.getModule_id());

                            // Analytics errors are caught and dropped so they cannot stop the
                            // module from opening.
                            try {
                                AnalyticsEvents.logTrainingButtonClick(tv_title.getText().toString(), moduleEntity.getTitle());
                            } catch (Exception ex) {
                            }

                        } else {
                            toast(getResources().getString(R.string.training_nocomplete_content));
                        }
                    } else {
                        toast(getResources().getString(R.string.training_nocomplete_content));
                    }
                }
            }
        });
    }

    /**
     * Binds the adapter to recyclerView before the caller sets its empty view and attaches it.
     */
    private TrainingForThreeAadapter createAdapter() {
        TrainingForThreeAadapter adapter = new TrainingForThreeAadapter(R.layout.item_training_three_layout, catalogList);
        adapter.bindToRecyclerView(recyclerView);
        return adapter;
    }

    /**
     * Reads trainingType from the extras, 0 when absent, then sets the back icon, background,
     * title and functionName for it. An unknown type matches no case and keeps functionName empty.
     */
    private void initTypeView() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                trainingType = bundle.getInt(BUNDLE_TYPE);
            }
        }
        switch (trainingType) {
            case TYPE_LISTEN://听力训练
                img_back.setImageResource(R.drawable.icon_back_listen);
                ll_training.setBackground(getResources().getDrawable(R.drawable.icon_training_listenbg));
                functionName = "听力训练";
                tv_title.setText("听力训练");
                break;
            case TYPE_READ://阅读训练
                img_back.setImageResource(R.drawable.icon_back_read);
                ll_training.setBackground(getResources().getDrawable(R.drawable.icon_training_readbg));
                functionName = "阅读训练";
                tv_title.setText("阅读训练");
                break;
            case TYPE_SPOKEN://口语训练
                img_back.setImageResource(R.drawable.icon_back_spoken);
                ll_training.setBackground(getResources().getDrawable(R.drawable.icon_training_spokenbg));
                functionName = "口语训练";
                tv_title.setText("口语训练");
                break;
            case TYPE_GRAMMER://语法训练
                img_back.setImageResource(R.drawable.icon_back_grammer);
                ll_training.setBackground(getResources().getDrawable(R.drawable.icon_training_grammerbg));
                functionName = "语法训练";
                tv_title.setText("语法训练");
                break;
        }
    }

    /**
     * Sends list request 684 with the current subject, edition, grade, type, tab count, volume and
     * book type; the result arrives in onSuccess. Background refreshes pass false to skip the
     * loading dialog.
     */
    private void requestTrainingList(boolean showProgress) {
        if (showProgress) {
            showLoadingDialog();
        }
        execute(RequestFactory.create(684, subjectId, editionId, gradeId, trainingType, tabCount, volumeId, bookType), this);
    }

    /**
     * Always shows the loading dialog. onSuccess for type 520 then starts the course from the
     * returned resource.
     */
    private void requestModuleDetail(int moduleId) {
        showLoadingDialog();
        execute(RequestFactory.create(520, moduleId, SubjectEnum.ENGLISH.getSubjectId(), 0), this);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult ret) {
        hideLoadingDialog();
        if (ret.getR()) {
            if (request.getType() == 684) {
                trainingEntities = (List<TrainingEntitiy>) ret.getT();
                // A null or empty list clears the groups, while unlockedGroup and unlockedItem
                // keep their old values.
                if (trainingEntities == null || trainingEntities.size() == 0) {
                    catalogList.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // Must run before updateCatalogList, which hands unlockedGroup and
                    // unlockedItem to the adapter.
                    locateFirstIncomplete(trainingEntities);
                    updateCatalogList(trainingEntities);
                }
            } else if (request.getType() == 520) {
                // Kept in resource so that handleModuleEvent can read standard_score later. The
                // two fields mark the course as started from this training screen.
                resource = (CourseResourceEntity) ret.getT();
                resource.from_training_guide = true;
                resource.function_name = functionName;
                presenter.startCourse(resource);
            }
        }
    }


    @Override
    public void onFailure(Request2 request, String str) {
        // Only hides the dialog; the list on screen stays as it was.
        hideLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtil != null) {
            permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Scans only the first entity's catalog list for the first module whose status is not 2,
     * storing its group and module index and skipping groups with a null module list. If every
     * module is at status 2, it picks the last module of the last group; an empty catalog list
     * sets nothing. Example: [[2,2],[2,0,1]] gives group 1, item 1, and [[2],[2,2]] gives group 1,
     * item 1.
     */
    private void locateFirstIncomplete(List<TrainingEntitiy> data) {
        if (data == null) {
            return;
        }
        TrainingEntitiy trainingEntity = data.get(0);
        List<TrainingListEntity> catalogList = trainingEntity.getCourse_catalog_list();
        // Starts true only for a non-empty list; the first unfinished module clears it.
        boolean noIncompleteModule = !catalogList.isEmpty();
        for (int i = 0; i < catalogList.size(); i++) {
            TrainingListEntity catalof = catalogList.get(i);
            if (catalof.getCatalog_module_list() == null) {
                continue;
            }
            List<TrainingModuleEntity> modules = catalof.getCatalog_module_list();
            boolean noIncompleteInCurrentModule = true;
            for (int j = 0; j < modules.size(); j++) {
                TrainingModuleEntity moduleEntity = modules.get(j);
                if (moduleEntity.getStudy_status() != 2) {
                    noIncompleteInCurrentModule = false;
                    unlockedItem = j;
                    unlockedGroup = i;
                    break;
                }
            }
            if (!noIncompleteInCurrentModule) {
                noIncompleteModule = false;
                break;
            }
        }
        if (noIncompleteModule) {
            this.unlockedGroup = catalogList.size() - 1;
            TrainingListEntity unlockedListEntity = catalogList.get(unlockedGroup);
            this.unlockedItem = unlockedListEntity.getCatalog_module_list().size() - 1;
        }
    }

    /**
     * Joins the catalog lists of all entities, in order, into catalogList, skipping null ones. It
     * then marks the unlocked position in the adapter and redraws.
     */
    private void updateCatalogList(List<TrainingEntitiy> data) {
        catalogList.clear();
        for (int i = 0; i < data.size(); i++) {
            TrainingEntitiy trainingEntity = data.get(i);
            if (trainingEntity.getCourse_catalog_list() != null) {
                catalogList.addAll(trainingEntity.getCourse_catalog_list());
            }
        }
        adapter.setSelection(unlockedGroup, unlockedItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the grade that saveGradeVolume stored under this type's key. 0 means nothing was
     * saved, and an unknown type always gives 0.
     */
    private int getSavedGrade() {
        int grade = 0;
        switch (trainingType) {
            case TYPE_LISTEN://听力训练
                grade = PreferenceUtil.getInt(this, "TRAINING_LISTEN_GRADE", 0);
                break;
            case TYPE_READ://阅读训练
                grade = PreferenceUtil.getInt(this, "TRAINING_READ_GRADE", 0);
                break;
            case TYPE_SPOKEN://口语训练
                grade = PreferenceUtil.getInt(this, "TRAINING_SPEAK_GRADE", 0);
                break;
            case TYPE_GRAMMER://语法训练
                grade = PreferenceUtil.getInt(this, "TRAINING_GRAMMER_GRADE", 0);
                break;
        }
        return grade;
    }

    /**
     * Works like getSavedGrade, but for the volume; 0 again means no saved choice.
     */
    private int getSavedVolume() {
        int grade = 0;
        switch (trainingType) {
            case TYPE_LISTEN://听力训练
                grade = PreferenceUtil.getInt(this, "TRAINING_LISTEN_VOLUME", 0);
                break;
            case TYPE_READ://阅读训练
                grade = PreferenceUtil.getInt(this, "TRAINING_READ_VOLUME", 0);
                break;
            case TYPE_SPOKEN://口语训练
                grade = PreferenceUtil.getInt(this, "TRAINING_SPEAK_VOLUME", 0);
                break;
            case TYPE_GRAMMER://语法训练
                grade = PreferenceUtil.getInt(this, "TRAINING_GRAMMER_VOLUME", 0);
                break;
        }
        return grade;
    }

    /**
     * Stores the choice under the current type's keys so that each training type remembers its own
     * grade and volume. An unknown type stores nothing.
     */
    private void saveGradeVolume(int grade, int volume) {
        switch (trainingType) {
            case TYPE_LISTEN://听力训练
                PreferenceUtil.putInt(this, "TRAINING_LISTEN_GRADE", grade);
                PreferenceUtil.putInt(this, "TRAINING_LISTEN_VOLUME", volume);
                break;
            case TYPE_READ://阅读训练
                PreferenceUtil.putInt(this, "TRAINING_READ_GRADE", grade);
                PreferenceUtil.putInt(this, "TRAINING_READ_VOLUME", volume);
                break;
            case TYPE_SPOKEN://口语训练
                PreferenceUtil.putInt(this, "TRAINING_SPEAK_GRADE", grade);
                PreferenceUtil.putInt(this, "TRAINING_SPEAK_VOLUME", volume);
                break;
            case TYPE_GRAMMER://语法训练
                PreferenceUtil.putInt(this, "TRAINING_GRAMMER_GRADE", grade);
                PreferenceUtil.putInt(this, "TRAINING_GRAMMER_VOLUME", volume);
                break;
        }
    }

    /**
     * The back icon closes the screen, and the grade label opens the grade/volume dialog.
     */
    private void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradeDialog();
            }
        });
    }

    /**
     * EventBus calls this on the main thread. Events that do not ask for a refresh are ignored and
     * are not reset.
     */
    public void onEventMainThread(ModuleEvent moduleEvent) {
        if (moduleEvent.needsRefresh()) {
            handleModuleEvent(moduleEvent);
        }
    }

    /**
     * Does nothing until a module has been opened from this screen, and resets the event before
     * branching. A finished module only recomputes the unlocked position from the stored response,
     * without redrawing. For sources 13 or 18 it first sends request 198 and reloads the list only
     * on success; other modules reload at once.
     */
    private void handleModuleEvent(final ModuleEvent event) {
        if (selectedGroup == -1 || selectedItem == -1) {
            return;
        }

        // Indexes catalogList with the tapped positions, so the list must not have shrunk since
        // the tap.
        final TrainingModuleEntity currentModule = catalogList.get(selectedGroup).getCatalog_module_list().get(selectedItem);
        event.reset();

        //已完结
        if (currentModule.getStudy_status() == 2) {
            //重新定位未完成的位置
            locateFirstIncomplete(trainingEntities);
            return;
        } else if (currentModule.getSource() == 13 || currentModule.getSource() == 18) {
            // Sends the module id, the standard_score of the resource from the last detail or new
            // intent, and unlockedItem; on success it reloads the list silently.
            execute(RequestFactory.create(198, currentModule.getModule_id(), resource.standard_score, 0, unlockedItem), new RequestCallback() {
                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                    if (adapter != null) {
                        requestTrainingList(false);
                    }
                }

                @Override
                public void onFailure(Request2 request, String str) {
                    if (adapter != null) {
                    }
                }
            });
        } else {
            requestTrainingList(false);
        }
    }

    /**
     * On selection it stores the grade and volume for this type so later launches start there,
     * shows the grade name and reloads the list with the loading dialog.
     */
    private void showGradeDialog() {
        GradeVolumeDialog gradeDialog = GradeVolumeDialog.create(this, gradeId, volumeId);
        gradeDialog.setListener(new GradeVolumeDialog.OnSelectListener() {
            @Override
            public void onSelected(int grade, int volume) {
                gradeId = grade;
                volumeId = volume;
                saveGradeVolume(grade, volume);
                tv_grade.setText(Constants.getGradeName(gradeId));
                requestTrainingList(true);
            }
        });
        gradeDialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CourseResourceEntity resource = (CourseResourceEntity) intent.getSerializableExtra(KEY_RESOURCE);
        if (intent.getBooleanExtra(KEY_FLAG, false) && presenter != null) {
            this.resource = resource;
            presenter.startCourse(resource);
        }
        requestTrainingList(false);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so no further events reach this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
