/*
 * Shows a bottom-sheet picker for joining a class in the school given by initialEntity: the user
 * picks a grade, then a class in that grade, and then fills in a join form. A RadioGroup of tabs
 * mirrors selectedEntities with one tab per level, and the last tab reads "请选择" until a choice is
 * made. Checking a tab calls selectLevel, which shows that level's cached list or requests it from
 * the server. Item taps in setupAdapter update selectedEntities and the tabs, and they trim deeper
 * levels when an earlier level changes. Server replies reach onSuccess, which fills gradeList or
 * classList, or, after a join request, reloads the user and closes both dialogs.
 */
package com.pelbelor.xxxx.aphone.personal.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.ClassSelectAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.JoinClassDialog;
import com.pelbelor.xxxx.aphone.entity.ClassInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.personal.entity.SchoolGradeEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

import events.EventMessage;

import zhl.common.base.BaseActivity;
import zhl.common.base.ProgressDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.request.RequestSender;

/**
 * Implements RequestCallback so the requests this dialog sends report back to its onSuccess or
 * onFailure.
 */
public class ChooseClassDialog extends BaseBottomDialogFragment implements RequestCallback {
    public static final int TYPE_GRADE = 0;//年级
    public static final int TYPE_CLASS = 1;//班级

    /**
     * selectedEntities holds at most this many entries once an item tap has been handled: the
     * grade, then the class.
     */
    private static final int LEVEL_COUNT = 2;//层数
    private RadioGroup radioGroup;
    private TextView schoolNameView;
    private HorizontalScrollView scrollView;
    private RecyclerView recyclerView;
    private ClassSelectAdapter adapter;
    private FrameLayout topLayout;
    private View blueStripe;
    private JoinClassDialog joinDialog;

    /**
     * paddingPx is 10dp in pixels and sets the blue stripe's inset under a tab; it is set in
     * bindViewHolder.
     */
    private int paddingPx, quarterWidth;

    /**
     * Index 0 holds the chosen grade and index 1 the chosen class.
     */
    private List<ChooseClassEntity> selectedEntities = new ArrayList<>();
    /**
     * Supplies the school: its id and name go into both list requests, and its name into the
     * header; newInstance replaces it.
     */
    private ChooseClassEntity initialEntity = new ChooseClassEntity();

    List<ChooseClassEntity> gradeList;  //年级
    List<ChooseClassEntity> classList;  //班级

    private LinearLayoutManager layoutManager;
    
    private int subjectId;

    public ChooseClassDialog() {
        gradeList = new ArrayList<>();
        classList = new ArrayList<>();
    }

    /**
     * Raw class records from the last class-list reply; joinClass looks up the chosen class here
     * by class_id to get its name, teacher flag and subject.
     */
    private List<ClassInfoEntity> classInfos = new ArrayList<>();
    /**
     * The list behind the adapter, which refreshList refills from gradeList or classList.
     */
    private List<ChooseClassEntity> currentItems = new ArrayList<>();
    /**
     * Cleared after the first non-empty grade list is shown, so the user's own grade is selected
     * automatically only once.
     */
    private boolean firstLoad = true;

    /**
     * 出现覆盖原来层的数据
     */
    private void clearLevel(int deleLevel){
        // Only a change at level 0 clears anything: the class list and class records belong to the
        // old grade, and emptying them makes selectLevel(1) fetch the new grade's classes.
        switch (deleLevel){
            case 0:
                classList.clear();
                classInfos.clear();
        }
    }

    private int selectedCount() {
        return selectedEntities.size();
    }

    public static ChooseClassDialog newInstance(boolean outCanel,ChooseClassEntity initialEntity) {
        ChooseClassDialog dialog = new ChooseClassDialog();
        dialog.setCancelable(outCanel);
        dialog.initialEntity = initialEntity;
        return dialog;
    }

    /**
     * Converts dp to pixels with the display density; for example, 10dp at density 3 gives 30px.
     */
    protected int dpToPx(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }
    //测量宽度
    private int measureWidth(View view) {
        return measureWidthCached(view, false);
    }
    
    /**
     * Caches a view's measured width in its tag. measure(0, 0) uses unspecified constraints, so
     * the width is the content's natural width. Pass true after a text change so the stale cached
     * width is replaced; moveBlueStripe and scrollToButton read the same tag.
     */
    private int measureWidthCached(View view, boolean isFirstChenck) {
        Object tag = view.getTag();
        if (tag == null || isFirstChenck) {
            view.measure(0, 0);
            int measuredWidth = view.getMeasuredWidth();
            view.setTag(measuredWidth);
            return measuredWidth;
        }
        return (int) tag;
    }

    private void selectLevel(int level) {
        // Clamps a level the user cannot reach yet: with nothing selected, any level maps to 0,
        // and with one selection, level 1 is allowed. TYPE_CLASS therefore runs only when index 0
        // of selectedEntities holds a grade.
        if (level > selectedCount()) {
            level = Math.min(selectedCount(), 1);
        }
        refreshList(level);
        switch (level) {
            case TYPE_GRADE:
                if (gradeList.isEmpty())
                    executeWithStoppableLoading(RequestFactory.create(744, initialEntity.id));
                break;
            case TYPE_CLASS:
                // The class request carries the school id and name plus the id of the grade chosen
                // at index 0.
                if (classList.isEmpty()) {
                    //用户选择的：学校信息
                    executeWithStoppableLoading(RequestFactory.create(440
                            , initialEntity.id, initialEntity.name, selectedEntities.get(0).id));
                }
                break;
        }
    }

    private void executeWithStoppableLoading(Request2 request) {
        // With a BaseActivity host, the request runs under its stoppable loading indicator;
        // otherwise it is sent with no indicator. In both cases the result returns to this dialog.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).executeLoadingCanStop(request, this);
        } else {
            RequestSender.send(request, this);
        }
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment dialogFragment) {
        // Computed before any tab is checked, because moveBlueStripe uses it.
        paddingPx = dpToPx(10);
        quarterWidth = getResources().getDisplayMetrics().widthPixels / 4;

        blueStripe = holder.findView(R.id.blue_stripe);

        radioGroup = (RadioGroup) holder.findView(R.id.radioGroup);
        schoolNameView = (TextView) holder.findView(R.id.tv_school_name);
        scrollView = (HorizontalScrollView) holder.findView(R.id.horizontal_scroll_view);
        recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        topLayout = (FrameLayout) holder.findView(R.id.fl_top);
        com.pelbelor.xxxx.aphone.common.dialog.DialogDismissUtil.bindDismissOnClick(topLayout, this);
        schoolNameView.setText(initialEntity.name);
        buildRadioButtons();
        // Must run before the default tab check below, because checking a tab calls refreshList,
        // which pushes data into the adapter.
        setupAdapter();
        //RadioButton 点击事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                final RadioButton button = group.findViewById(checkedId);
                // The button is re-measured and its width stored in its tag before moveBlueStripe,
                // which reads that tag to size the stripe.
                button.measure(0, 0);
                button.setTag(button.getMeasuredWidth());
                // Scrolling is posted, so it runs after this callback returns instead of during
                // the check change.
                button.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToButton(button);
                    }
                });
                moveBlueStripe(group, button);
                // The tab index is the level: 0 for grade, 1 for class.
                selectLevel(radioGroup.indexOfChild(button));//层级
            }
        });
        ((RadioButton) radioGroup.getChildAt(radioGroup.getChildCount() - 1)).setChecked(true);//默认
    }

    //setAdapter
    private void setupAdapter(){
        // The adapter shares currentItems, so the rows show whatever refreshList puts in that
        // list.
        adapter = new ClassSelectAdapter(R.layout.item_class_selector_dialog, currentItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The checked tab's index tells which level the tapped item belongs to.
                RadioButton tvRadio = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                int currentLevel = radioGroup.indexOfChild(tvRadio);
                int radioChildCount = radioGroup.getChildCount();

                ChooseClassEntity model = (ChooseClassEntity) adapter.getItem(position);
                if (selectedEntities == null || selectedCount() == 0) {
                    selectedEntities = new ArrayList(LEVEL_COUNT);
                }
                // When both tabs exist, the class tab is checked and two entries are held, the old
                // class is dropped and the new one appended. Otherwise the item is inserted at its
                // level. For example, a new grade picked while [grade, class] is held gives [new
                // grade, old grade, class] for a moment, and the trimming below cuts it back to
                // [new grade].
                if (radioChildCount == LEVEL_COUNT
                        && currentLevel == radioChildCount - 1
                        && selectedCount() == LEVEL_COUNT) {
                    selectedEntities.remove(1);
                    selectedEntities.add(model);
                } else {
                    selectedEntities.add(currentLevel, model);
                }

                tvRadio.setText(model.name);
                // The tab shows the chosen name, and its width is remeasured because the text
                // changed.
                measureWidthCached(tvRadio, true);
                //移除子层级
                if (currentLevel < radioGroup.getChildCount() - 1) {
                    for (int index = radioGroup.getChildCount() - 1; index > currentLevel + 1; index--) {
                        radioGroup.removeViewAt(index);
                    }
                    for (int i = selectedCount() - 1; i > currentLevel; --i) {
                        selectedEntities.remove(i);
                    }
                    clearLevel(currentLevel);
                    RadioButton childAt = (RadioButton) radioGroup.getChildAt(currentLevel + 1);
                    childAt.setText("请选择");
                    measureWidthCached(childAt, true);
                    childAt.setChecked(true);
                    return;
                }
                //新增子级
                if (currentLevel < LEVEL_COUNT - 1) {
                    RadioButton newRadio = (RadioButton) View.inflate(getContext(), R.layout.radio_button_school_dialog, null);
                    radioGroup.addView(newRadio);
                    newRadio.setChecked(true);
                } else {
                    joinClass();
                }
            }
        });
    }

    //buildRadioButton
    private void buildRadioButtons() {
        // Adds one tab per selected entity; when the selection is empty, as on a new dialog, only
        // the placeholder tab below is added.
        for (int level = 0; level < selectedCount(); level++) {
            RadioButton tvRadio = (RadioButton)View.inflate(getContext(), R.layout.radio_button_school_dialog,null);
            tvRadio.setText(selectedEntities.get(level).name);
            measureWidth(tvRadio);//测量宽度
            radioGroup.addView(tvRadio);
        }

        //第一次也把默认选中view加入栈中。保证重新select不会删除前面的View
        if (radioGroup.getChildCount() == 0) {
            RadioButton tvRadio = (RadioButton) View.inflate(getContext(), R.layout.radio_button_school_dialog, null);
            tvRadio.setText("请选择");
            measureWidth(tvRadio);
            radioGroup.addView(tvRadio);
        }
    }

    private void joinClass(){

        // A real name is required before joining; without one, only a toast is shown.
        if (TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name)) {
            showToast("你还没有设置真实姓名，不能加入班级哦");

            return;
        }

        // Index 1 holds the chosen class. If no record matches its id, the method returns without
        // showing the join form.
        final ChooseClassEntity temp = selectedEntities.get(1);
        ClassInfoEntity classInfo = null;
        if (classInfos != null) {
            for (ClassInfoEntity model : classInfos) {
                if (model.class_id == temp.id) {
                    classInfo = model;
                    break;
                }
            }
        }
        if (classInfo == null) {
            return;
        }
        // The subject defaults to English and is taken from the class's teacher record when one
        // exists; it is kept in a field because onJoin sends it later.
        subjectId = SubjectEnum.ENGLISH.getSubjectId();
        if (classInfo.simple_teacher_member_entity != null){
            subjectId = classInfo.simple_teacher_member_entity.subject_id;
        }
        joinDialog = JoinClassDialog.newInstance(classInfo.class_name, classInfo.has_teacher, subjectId);
        joinDialog.show(getChildFragmentManager(), getContext().getClass().getSimpleName());
        // Auto-dismiss is off, so the form stays open while its input fails the checks below;
        // onSuccess closes it once the user reload succeeds.
        joinDialog.setAutoDismiss(false);
        final ClassInfoEntity finalClassInfo = classInfo;
        joinDialog.setJoinListener(new JoinClassDialog.JoinClassListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onJoin(int hasTeacher, String teacherName, String studentName) {
                // The student name must be 2 to 7 characters, all in the CJK ideograph range
                // U+4E00 to U+9FA5, so a two-character Chinese name passes and Latin letters fail.
                // A teacher surname is required only when hasTeacher is non-zero.
                if (!Pattern.matches("([\u4e00-\u9fa5]{2,7})", studentName)) {
                    showToast("请填写你的真实名字");
                    return;
                }
                if (hasTeacher != 0 && TextUtils.isEmpty(teacherName)) {
                    showToast("请填写老师姓氏");
                    return;
                }
                // class_id is widened to long; the request carries class id, teacher name, student
                // name and subject id.
                Request2 request = RequestFactory.create(441, (long)finalClassInfo.class_id,teacherName,studentName,subjectId);
                executeWithStoppableLoading(request);
            }
        });

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void moveBlueStripe(RadioGroup parent, RadioButton radioButton) {
        // The margin is the summed widths of earlier tabs plus 1.5 paddings, and the stripe is
        // this tab's width minus 3 paddings, so it sits centered under the tab. Example: paddingPx
        // 30, earlier tabs 200 wide and this tab 180 give margin 245 and width 90, so the stripe
        // spans 245 to 335 around the tab's midpoint of 290.
        int index = parent.indexOfChild(radioButton);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) blueStripe.getLayoutParams();
        int width = 0;
        for (int i = 0; i < index; i++) {
            RadioButton rb = (RadioButton) parent.getChildAt(i);
            Object tag = rb.getTag();
            // Tabs with no cached width are measured here, and the result is cached.
            if (tag == null) {
                rb.measure(0, 0);
                int w = rb.getMeasuredWidth();
                rb.setTag(w);
                width += w;
            } else {
                width += (int) tag;
            }
        }

        int margin = (int) (width + paddingPx * 1.5);
        // The checked tab's tag must already hold its width; the checked-change listener sets it
        // just before this call.
        lp.width = (int) radioButton.getTag() - paddingPx * 3;
        lp.setMargins(margin, 0, 0, 0);
        blueStripe.setLayoutParams(lp);
    }

    // 将选中的按钮滚动到屏幕中间
    private void scrollToButton(RadioButton button) {
        int[] loc = new int[2];
        button.getLocationOnScreen(loc);
        // offset is how far the tab's center sits left of the screen center, and scrolling by its
        // negative brings the center there. Example: a screen 1080 wide and a tab 200 wide at x
        // 700 give 540 - 100 - 700 = -260, so the view scrolls 260 and the tab lands at 440 to
        // 640.
        int offset = getResources().getDisplayMetrics().widthPixels / 2 - measureWidth(button) / 2 - loc[0];
        scrollView.smoothScrollBy(-offset, 0);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_class;
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // The progress dialog is hidden before the result is checked; a false getR shows the
        // server's message instead.
        ProgressDialogFragment.hide(getActivity());
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 744:
                    // Each SchoolGradeEntity becomes an entity whose id is the grade code; a null
                    // or empty reply leaves gradeList as it was.
                    List list = (List) result.getT();
                    if (list != null && !list.isEmpty()) {
                        List<ChooseClassEntity> tmpList = new ArrayList<>();
                        List<SchoolGradeEntity> gradeEntityList = (List<SchoolGradeEntity>) list;
                        for (SchoolGradeEntity gradeEntity : gradeEntityList) {
                            ChooseClassEntity classEntity = new ChooseClassEntity();
                            classEntity.id = gradeEntity.code;
                            classEntity.name = gradeEntity.name;
                            tmpList.add(classEntity);
                        }
                        gradeList.clear();
                        gradeList.addAll(tmpList);
                        refreshList(TYPE_GRADE);
                    }
                    break;
                case 440://班级列表
                    // A null reply becomes an empty list so joinClass can iterate it. class_no is
                    // stored as text in code, which refreshList uses for matching.
                    this.classInfos = (List<ClassInfoEntity>) result.getT();
                    if (this.classInfos == null) this.classInfos = new ArrayList<>();
                    classList.clear();
                    for (ClassInfoEntity classInfo : classInfos) {
                        ChooseClassEntity classEntity = new ChooseClassEntity();
                        classEntity.id = classInfo.class_id;
                        classEntity.name = classInfo.class_name;
                        classEntity.code = classInfo.class_no + "";
                        classList.add(classEntity);
                    }
                    refreshList(TYPE_CLASS);
                    break;
                case 441://加入班级成功
                    // The join succeeded, so the user record is requested again as type 2, and its
                    // reply is handled in the next case.
                    executeRequest(RequestFactory.create(2), this);
                    break;
                case 2:
                    hideLoading();
                    // A non-null user replaces the logged-in user, an EventMessage(2) is posted on
                    // the default EventBus, and both dialogs close. A null user leaves them open
                    // with a retry toast.
                    UserEntity user = (UserEntity) result.getT();
                    if (user != null) {
                        showToast("加入班级成功！");
                        OwnApplicationLike.loginUser(user);
                        EventBus.getDefault().post(new EventMessage(2));
                        if (joinDialog != null) {
                            joinDialog.dismiss();
                        }
                        dismiss();
                    } else {
                        showToast("数据有误，请重试");
                    }
                    break;
            }


        } else {
            showToast(result.getMsg());
        }
    }

    private void refreshList(int level) {
        // The same clamp as selectLevel, so the list shown never belongs to a level whose parent
        // is unchosen.
        if (level > selectedCount()) {
            level = Math.min(selectedCount(), 1);
        }
        currentItems.clear();
        switch (level) {
            case TYPE_GRADE:
                currentItems.addAll(gradeList);
                break;
            case TYPE_CLASS:
                currentItems.addAll(classList);
                break;
        }
        // Every item is reset to unchecked before the saved choice is marked.
        for (int i = 0; i < currentItems.size(); i++) {
            currentItems.get(i).ischecked = true;
            currentItems.get(i).ischecked = false;
        }

        // The saved choice for this level is matched by code when its code is non-empty, and by id
        // otherwise. Only the first match is checked, and no match leaves every row unchecked.
        if (selectedEntities != null && selectedCount() > level) {
            ChooseClassEntity model = selectedEntities.get(level);
            int position = -1;
            for (int i = 0; i < currentItems.size(); i++) {
                if (!TextUtils.isEmpty(model.code)) {//code
                    if (currentItems.get(i).code.equals(model.code)) {
                        position = i;
                        break;
                    }
                } else if (currentItems.get(i).id == model.id) {//id
                    position = i;
                    break;
                }
            }
            if (position >= 0) {
                currentItems.get(position).ischecked = true;
            }
        }
        adapter.setNewData(currentItems);
        // On the first non-empty grade list, a one-shot layout listener clicks the row whose id
        // equals UserPeriodHelper.getGradeId(), selecting it as a tap would. Rows not yet laid out
        // return null and are skipped, and the listener removes itself after one call.
        if (TYPE_GRADE == level && firstLoad && currentItems.size() > 0) {
            firstLoad = false;
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    for (int i = 0; i < currentItems.size(); i++) {
                        if ((int)currentItems.get(i).id == UserPeriodHelper.getGradeId()) {
                            View view = layoutManager.findViewByPosition(i);
                            if (view != null)view.performClick();
                        }
                    }
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {
        // Failures also hide the progress dialog and show the error text.
        ProgressDialogFragment.hide(getActivity());
        showToast(error);
    }
}
