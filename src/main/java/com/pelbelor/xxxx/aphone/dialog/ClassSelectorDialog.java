/*
 * Bottom-sheet picker that leads the user through six levels of a school hierarchy. Each chosen
 * level gets a RadioButton across the top, and the current level's options show in a RecyclerView
 * below. Checking a button calls loadLevel, which shows that level's cached list and requests it
 * from the server only when the cache is empty; onSuccess fills the cache and redraws. Clicking an
 * option writes it into selectedEntities at the checked index, trims the deeper buttons, entries
 * and caches, then checks the next button so the next level loads. A pick at the last level either
 * goes to the ClassSelectionListener or starts the join-class flow, which ends by reloading the
 * logged-in user and dismissing.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.ClassSelectAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.dialog.DialogDismissUtil;
import com.pelbelor.xxxx.aphone.entity.ClassInfoEntity;
import com.pelbelor.xxxx.aphone.entity.CommonGradeEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.personal.entity.SchoolGradeEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import events.EventMessage;

import zhl.common.base.BaseActivity;
import zhl.common.base.ProgressDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

public class ClassSelectorDialog extends BaseBottomDialogFragment implements View.OnClickListener, RequestCallback {

    // 选择完成后的回调
    public interface ClassSelectionListener {
        /**
         * Receives the whole chosen path, root entry first. It is called when an option at level
         * five is clicked and the dialog was built with the callback flag set to true.
         */
        void onSelected(List<ChooseClassEntity> selectedEntities);
    }

    public static String titleKey = "KEY_TITLE";
    public static String fromKey = "KEY_FROM";
    /**
     * Levels run from 0 to 5, so indexes into selectedEntities and the RadioGroup stay below this.
     * loadLevel and refreshList clamp to MAX_LEVEL_COUNT - 1.
     */
    private static final int MAX_LEVEL_COUNT = 6;

    public static final int LEVEL_ROOT = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_FIVE = 5;

    private ClassSelectionListener selectionListener;
    /**
     * These are per-level option caches, indexed by the LEVEL_* constants. A non-empty cache stops
     * loadLevel from sending its request, and clearLevelsFrom empties the caches below a changed
     * choice.
     */
    List<ChooseClassEntity> rootItems = new ArrayList<>(); // 初始化的数据
    List<ChooseClassEntity> firstLevelItems = new ArrayList<>();
    List<ChooseClassEntity> secondLevelItems = new ArrayList<>();
    List<ChooseClassEntity> thirdLevelItems = new ArrayList<>();
    List<ChooseClassEntity> fourthLevelItems = new ArrayList<>();
    List<ChooseClassEntity> fifthLevelItems = new ArrayList<>();
    private int subjectId; // 学科id

    /**
     * Entry i is the choice made at level i. The caller's list is stored as given, and item clicks
     * add and remove entries in it directly.
     */
    private List<ChooseClassEntity> selectedEntities; // 传递过来的已选择数据
    /**
     * Holds the full level-three list from the last response. The search filter reads from here,
     * while thirdLevelItems holds the filtered view.
     */
    private List<ChooseClassEntity> allSearchItems;   // 基于第三个层级，搜索所用的全部数据
    private List<ClassInfoEntity> classInfos = new ArrayList<>(); // 保存学校的所有班级信息

    /**
     * Set in bindViewHolder to a quarter of the screen width, for example 270 px on a 1080 px
     * screen. Each arrow click scrolls the button strip by this amount.
     */
    private int scrollStep;
    /**
     * Ten dp in pixels, for example 20 px at density 2. It insets the blue stripe under the
     * checked button.
     */
    private int padding;
    /**
     * Read from fromKey. When false, a level-five click calls joinSelectedClass instead of the
     * listener.
     */
    private boolean fromArgs = false;// 是否通过回调传递选择后的数据
    private List<ChooseClassEntity> displayedItems = new ArrayList<>(); // RecyclerView正在显示的内容

    private RadioGroup radioGroup; // 面板顶端的RadioGroup
    private View leftArrow; // 指示可左滑
    private View rightArrow; // 指示可右滑
    private HorizontalScrollView scrollView; // 承载RadoiGroup的水平scroll view
    private RecyclerView recyclerView;// 展示选项的RecyclerView
    private ClassSelectAdapter adapter; // 选项的装配器
    private EditText searchEdit; // 搜索栏
    private FrameLayout topFrame; // 顶层布局
    private View blueStripe; // RadioButton下方的蓝色横线
    private JoinClassDialog joinDialog; // 加入班级时填写名字的对话框

    /**
     * Puts no fromKey in the bundle, so fromArgs reads false and a level-five pick starts the join
     * flow.
     */
    public static ClassSelectorDialog newInstance(String title, boolean cancelable) {
        ClassSelectorDialog classSelectorDialog = new ClassSelectorDialog();
        classSelectorDialog.setCancelable(cancelable);
        Bundle bundle = new Bundle();
        bundle.putSerializable(titleKey, title);
        classSelectorDialog.setArguments(bundle);
        return classSelectorDialog;
    }

    // flag 是否通过回调传递选择的数据
    public static ClassSelectorDialog newInstance(String title, boolean cancelable, boolean flag) {
        ClassSelectorDialog classSelectorDialog = new ClassSelectorDialog();
        classSelectorDialog.setCancelable(cancelable);
        Bundle bundle = new Bundle();
        bundle.putSerializable(titleKey, title);
        bundle.putBoolean(fromKey, flag);
        classSelectorDialog.setArguments(bundle);
        return classSelectorDialog;
    }

    // 测量一个view的宽度
    private int measureWidth(View view) {
        return measureTagged(view, false);
    }

    // 测量一个View的宽度，如果强制测量，即使存在缓存结果也重新计算
    private int measureTagged(View view, boolean useForceMeasure) {
        Object tag = view.getTag();
        if (tag == null || useForceMeasure) { // 强制刷新
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            view.setTag(width);
            return width;
        } else {
            return (int) tag;
        }
    }

    // 把年级常量添加到第四层级
    private void addGradeItems() {
        for (CommonGradeEntity gradeEntity : Constants.getGradeList()) {
            ChooseClassEntity temp = new ChooseClassEntity();
            temp.id = gradeEntity.grade_id;
            temp.name = gradeEntity.fullName;
            fourthLevelItems.add(temp);
        }
    }

    /**
     * Converts dp to pixels with the current display density, truncating the result: 10 dp at
     * density 2.75 gives 27.
     */
    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment instance) {
        padding = dpToPx(10);
        scrollStep = getResources().getDisplayMetrics().widthPixels / 4; // 每次向左右滑动scrollStep的像素值

        Bundle bundle = instance.getArguments();
        // Both factory methods set a bundle. A missing fromKey reads as false.
        fromArgs = bundle.getBoolean(fromKey, false);
        // bindView
        blueStripe = holder.findView(R.id.blue_stripe);
        radioGroup = (RadioGroup) holder.findView(R.id.radioGroup);
        leftArrow = holder.findView(R.id.iv_to_left);
        rightArrow = holder.findView(R.id.iv_to_right);
        scrollView = (HorizontalScrollView) holder.findView(R.id.horizontal_scroll_view);
        recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchEdit = (EditText) holder.findView(R.id.et_search);
        topFrame = (FrameLayout) holder.findView(R.id.fl_top);

        DialogDismissUtil.bindDismissOnClick(topFrame, this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);

        // 相关初始化
        bindSearch();
        initRadioButtons();
        initAdapter();

        // RadioGroup的单选监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The search bar is hidden for every level; loadLevel shows it again only at level
                // three.
                searchEdit.setVisibility(View.GONE); // 隐藏搜索栏
                final RadioButton checked = group.findViewById(checkedId);
                // Remeasures the checked button and caches its width in the tag, which alignStripe
                // and scrollToButton then read.
                checked.measure(0, 0); // 测量RadioButton的宽度，用于设置下方蓝色横线的长度
                checked.setTag(checked.getMeasuredWidth());

                // 让选择的RadioButton居中显示
                checked.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToButton(checked);
                    }
                });
                // 根据选择的RadioButton，调整下方蓝色横线的位置
                alignStripe(group, checked);
                // 加载所选层级的对应数据
                ClassSelectorDialog.this.loadLevel(radioGroup.indexOfChild(checked));
            }
        });

        // 选中最后一个RadioButton
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(radioGroup.getChildCount() - 1);
        radioButton.setChecked(true);
    }

    // 刚刚创建的时候触发
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initData();
        return view;
    }

    private void initData() {
    }

    /* 从外部调用
     * 先传递已选班级数据：selectedEntities
     * 设置listener：selectionListener
     * */
    public void showWithSelection(FragmentManager fm, List<ChooseClassEntity> selectedEntities, ClassSelectionListener listener) {
        this.selectionListener = listener;
        this.selectedEntities = selectedEntities;
        showDialog(fm);
    }

    @Override
    public void onClick(View v) {
        // Each arrow scrolls the strip by scrollStep. HorizontalScrollView stops the scroll at
        // either end of its content.
        switch (v.getId()) {
            case R.id.iv_to_left:
                scrollView.smoothScrollBy(-scrollStep, 0);
                break;
            case R.id.iv_to_right:
                scrollView.smoothScrollBy(scrollStep, 0);
                break;
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_class_selector;
    }

    // 显示在底部
    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    // 根据所选RadioButton，调整底部蓝色横线的位置
    private void alignStripe(RadioGroup radioGroup, RadioButton checkedButton) {
        int selectedIndex = radioGroup.indexOfChild(checkedButton);
        FrameLayout.LayoutParams stripeParams = (FrameLayout.LayoutParams) blueStripe.getLayoutParams();
        int leftMargin = 0;
        // Sums the widths of every button left of the checked one, measuring and caching any
        // button that has no tag yet.
        for (int i = 0; i < selectedIndex; i++) {
            RadioButton button = (RadioButton) radioGroup.getChildAt(i);
            Object tag = button.getTag();
            if (tag == null) {
                button.measure(0, 0);
                int width = button.getMeasuredWidth();
                button.setTag(width);
                leftMargin += width;
            } else {
                leftMargin += (int) tag;
            }
        }
        // The compound assignment narrows the double back to int, so a padding of 25 adds 37.
        leftMargin += 1.5 * padding; // 再向右偏移1.5个padding
        // 横线宽度为RadioButton的宽度减去3个padding
        stripeParams.width = (int) checkedButton.getTag() - 3 * padding;
        stripeParams.setMargins(leftMargin, 0, 0, 0);
        blueStripe.setLayoutParams(stripeParams);
    }

    // 使所选的RadioButton居中显示
    private void scrollToButton(RadioButton radioButton) {
        int[] location = new int[2];
        radioButton.getLocationOnScreen(location);
        int newLeft = (getResources().getDisplayMetrics().widthPixels / 2) - measureWidth(radioButton) / 2 - location[0];
        scrollView.smoothScrollBy(-newLeft, 0);
    }

    // 在BaseActivity中执行可取消的加载请求，否则直接发送请求
    private void executeWithStoppableLoading(Request2 request2) {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).executeLoadingCanStop(request2, this);
        } else {
            RequestSender.execute(request2, this);
        }
    }

    // 当初始化、和选择了某个选项之后，调用loadLevel用来加载对应层级的数据
    private void loadLevel(int level) {
        if (level > selectedEntities.size()) {
            // 超出已选层级时，取最接近的有效层级
            level = Math.min(selectedEntities.size(), MAX_LEVEL_COUNT - 1);
        }
        refreshList(level); // 无论什么操作后都会刷新列表
        // 对应层级的数据为空时才发起网络请求
        switch (level) {
            case LEVEL_ROOT:
                if (rootItems.isEmpty()) {
                    Request2 request2 = RequestFactory.create(436);
                    executeWithStoppableLoading(request2);
                }
                break;
            case LEVEL_ONE:
                if (firstLevelItems.isEmpty()) {
                    // Level one is keyed by the root choice's code.
                    Request2 request2 = RequestFactory.create(437, selectedEntities.get(LEVEL_ROOT).code);
                    executeWithStoppableLoading(request2);
                }
                break;
            case LEVEL_TWO:
                if (secondLevelItems.isEmpty()) {
                    Request2 request2 = RequestFactory.create(438, selectedEntities.get(LEVEL_ONE).code);
                    executeWithStoppableLoading(request2);
                }
                break;
            case LEVEL_THREE:
                searchEdit.setVisibility(View.VISIBLE);// 显示搜索栏，仅在第三层级
                if (thirdLevelItems.isEmpty()) {
                    // Level three sends the codes from levels one and two plus a constant 1, but
                    // not the root's code.
                    Request2 request2 = RequestFactory.create(439,
                            selectedEntities.get(LEVEL_ONE).code,
                            selectedEntities.get(LEVEL_TWO).code, 1);
                    executeWithStoppableLoading(request2);
                }
                break;
            case LEVEL_FOUR:
                if (fourthLevelItems.isEmpty()) {
                    // From level four on, the level-three entry's id is sent instead of its code.
                    Request2 request2 = RequestFactory.create(744, selectedEntities.get(LEVEL_THREE).id);
                    executeWithStoppableLoading(request2);
                }
                break;
            case LEVEL_FIVE:
                if (fifthLevelItems.isEmpty()) {
                    // The class list needs the level-three id and name plus the id picked at level
                    // four.
                    Request2 request2 = RequestFactory.create(440,
                            selectedEntities.get(LEVEL_THREE).id,
                            selectedEntities.get(LEVEL_THREE).name,
                            selectedEntities.get(LEVEL_FOUR).id);
                    executeWithStoppableLoading(request2);
                }
                break;
        }
    }

    // 刷新RecyclerView列表的内容
    private void refreshList(int level) {
        if (level > selectedEntities.size()) {
            level = Math.min(selectedEntities.size(), MAX_LEVEL_COUNT - 1);
        }
        // displayedItems is the same list handed to the adapter in initAdapter, so it is refilled
        // in place rather than replaced.
        displayedItems.clear();
        switch (level) {
            case LEVEL_ROOT:
                displayedItems.addAll(rootItems);
                break;
            case LEVEL_ONE:
                displayedItems.addAll(firstLevelItems);
                break;
            case LEVEL_TWO:
                displayedItems.addAll(secondLevelItems);
                break;
            case LEVEL_THREE:
                displayedItems.addAll(thirdLevelItems);
                break;
            case LEVEL_FOUR:
                displayedItems.addAll(fourthLevelItems);
                break;
            case LEVEL_FIVE:
                displayedItems.addAll(fifthLevelItems);
                break;
        }
        // 全都设置为未选中状态
        for (int i = 0; i < displayedItems.size(); i++) {
            displayedItems.get(i).ischecked = true;
            displayedItems.get(i).ischecked = false;
        }
        // Nothing is marked when the level has no chosen entry yet, such as a level being opened
        // for the first time.
        if (selectedEntities != null && selectedEntities.size() > level) {
            // 根据id或code查找已选择的item，并刷新选中状态
            ChooseClassEntity selectedEntity = selectedEntities.get(level);
            int matchPosition = -1;
            for (int i = 0; i < displayedItems.size(); i++) {
                if (!TextUtils.isEmpty(selectedEntity.code)) { // 根据code来查找
                    if (displayedItems.get(i).code.equals(selectedEntity.code)) {
                        matchPosition = i;
                        break;
                    }
                } else if (displayedItems.get(i).id == selectedEntity.id) { // 根据id来查找
                    matchPosition = i;
                    break;
                }
            }
            if (matchPosition >= 0) {
                displayedItems.get(matchPosition).ischecked = true;
            }
        }
        // 刷新列表
        adapter.setNewData(displayedItems);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult resultBuilder) {
        ProgressDialogFragment.hideProgress(getActivity());// 隐藏转圈请求框
        if (resultBuilder.getR()) {
            switch (request2.getType()) {
                case 436: {
                    List entities = (List) resultBuilder.getT();
                    rootItems.clear();
                    rootItems.addAll(entities);
                    refreshList(LEVEL_ROOT);
                    break;
                }
                case 437: {
                    List entities = (List) resultBuilder.getT();
                    firstLevelItems.clear();
                    firstLevelItems.addAll(entities);
                    refreshList(LEVEL_ONE);
                    break;
                }
                case 438: {
                    List entities = (List) resultBuilder.getT();
                    secondLevelItems.clear();
                    secondLevelItems.addAll(entities);
                    refreshList(LEVEL_TWO);
                    break;
                }
                case 439: {
                    searchEdit.removeTextChangedListener(searchWatcher); // 临时暂停搜索栏的监听，防止下面setText 造成误触发
                    searchEdit.setText("");
                    searchEdit.addTextChangedListener(searchWatcher);
                    // The unfiltered list is kept for searching, and thirdLevelItems starts out
                    // holding all of it.
                    allSearchItems = (List<ChooseClassEntity>) resultBuilder.getT();
                    thirdLevelItems.clear();
                    thirdLevelItems.addAll(allSearchItems);
                    refreshList(LEVEL_THREE);
                    break;
                }
                case 744: {
                    List<SchoolGradeEntity> gradeEntities = (List<SchoolGradeEntity>) resultBuilder.getT();
                    // A null or empty response leaves the current fourth-level cache and list as
                    // they are.
                    if (gradeEntities == null || gradeEntities.isEmpty()) {
                        break;
                    }
                    List<ChooseClassEntity> chooseClassEntities = new ArrayList<>();
                    for (SchoolGradeEntity entity : gradeEntities) {
                        ChooseClassEntity temp = new ChooseClassEntity();
                        // The grade's code becomes the option id, which the level-five request
                        // later sends as selectedEntities.get(LEVEL_FOUR).id.
                        temp.id = entity.code;
                        temp.name = entity.name;
                        chooseClassEntities.add(temp);
                    }
                    fourthLevelItems.clear();
                    fourthLevelItems.addAll(chooseClassEntities);
                    refreshList(LEVEL_FOUR);
                    break;
                }
                case 440: { // 班级数据
                    // The whole list is kept so joinSelectedClass can find the ClassInfoEntity
                    // behind the chosen option by class_id.
                    classInfos = (List<ClassInfoEntity>) resultBuilder.getT();
                    fifthLevelItems.clear();
                    for (ClassInfoEntity classInfo : classInfos) {
                        ChooseClassEntity temp = new ChooseClassEntity();
                        temp.id = classInfo.class_id;
                        temp.name = classInfo.class_name;
                        temp.code = classInfo.class_no + ""; // 班级编号放到code
                        fifthLevelItems.add(temp);
                    }
                    refreshList(LEVEL_FIVE);
                    break;
                }
                case 441: // 加入班级成功后请求用户数据
                    // Type 441 marks a successful join. The user profile is fetched next, and its
                    // type 2 response finishes the flow.
                    executeRequest(RequestFactory.create(2), this);
                    break;
                case 2: // 用户数据
                    // Stores the fresh user, posts EventMessage(2) on EventBus, then closes the
                    // name dialog and this one.
                    hideLoading();
                    UserEntity userEntity1 = (UserEntity) resultBuilder.getT();
                    if (userEntity1 != null) {
                        showToast("加入班级成功！");
                        OwnApplicationLike.loginUser(userEntity1);
                        EventBus.getDefault().post(new EventMessage(2));
                        if (joinDialog != null) {
                            joinDialog.dismiss();
                        }
                        ClassSelectorDialog.this.dismiss();
                    } else {
                        showToast("数据有误，请重试");
                    }
                    break;
            }
        } else {
            showToast(resultBuilder.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        ProgressDialogFragment.hideProgress(getActivity());// 隐藏转圈请求框
        showToast(msg);
    }

    // 加入已选择的班级
    private void joinSelectedClass() {
        // Requires a real name on the stored user before any dialog opens.
        if (TextUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name)) {
            showToast("你还没有设置真实姓名，不能加入班级哦");
            return;
        }
        // Only reached from a level-five click, after selectedEntities has received its entry at
        // index five.
        ChooseClassEntity foundClass = selectedEntities.get(LEVEL_FIVE);
        if (classInfos != null) {
            ClassInfoEntity foundInfo = null;
            for (ClassInfoEntity classInfo : classInfos) {
                if (classInfo.class_id == foundClass.id) {
                    foundInfo = classInfo;
                    break;
                }
            }
            if (foundInfo != null) {
                final ClassInfoEntity targetClass = foundInfo;
                // The subject defaults to English, unless the class lists a teacher member with
                // its own subject_id.
                subjectId = SubjectEnum.ENGLISH.getSubjectId();
                if (targetClass.simple_teacher_member_entity != null) {
                    subjectId = targetClass.simple_teacher_member_entity.subject_id;
                }
                joinDialog = JoinClassDialog.newInstance(targetClass.class_name, targetClass.has_teacher, subjectId);
                joinDialog.show(getChildFragmentManager(), getContext().getClass().getSimpleName());
                // With auto-dismiss off, the name dialog stays open while its input is checked. It
                // is closed in the type 2 handler.
                joinDialog.setAutoDismiss(false);
                joinDialog.setJoinListener(new JoinClassDialog.JoinClassListener() {
                    @Override
                    public void onJoin(int pos, String teacher, String stu) {
                        // The student name must be 2 to 7 characters, each in the range U+4E00 to
                        // U+9FA5. One character, eight characters, a space or any Latin letter
                        // fails.
                        if (!Pattern.matches("([\u4e00-\u9fa5]{2,7})", stu)) {
                            showToast("请填写你的真实名字");
                            return;
                        } else if ((pos == 0) || !TextUtils.isEmpty(teacher)) {
                            Request2 request2 = RequestFactory.create(441, (long) targetClass.class_id, teacher, stu, subjectId);
                            executeWithStoppableLoading(request2);
                        } else {
                            showToast("请填写老师姓氏");
                        }
                    }

                    @Override
                    public void onClose() {
                    }
                });
            }
        }
    }

    // 为RecyclerView的adapter承载的view绑定数据和监听
    private void initAdapter() {
        // The adapter shares displayedItems, which refreshList refills in place.
        adapter = new ClassSelectAdapter(R.layout.item_class_selector_dialog, displayedItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 1.处理selectedEntities
                RadioButton radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                int selectedIndex = radioGroup.indexOfChild(radioButton);
                int count = radioGroup.getChildCount();
                ChooseClassEntity chooseClassEntity = (ChooseClassEntity) adapter.getItem(position);
                if (selectedEntities == null) { // 为初始化的空数组
                    selectedEntities = new ArrayList<>(MAX_LEVEL_COUNT);
                }
                // When all six buttons exist, the last one is checked and all six entries are
                // filled, the sixth entry is replaced rather than a seventh being added.
                if (count == MAX_LEVEL_COUNT && selectedIndex == count - 1 && selectedEntities.size() == MAX_LEVEL_COUNT) {
                    selectedEntities.remove(MAX_LEVEL_COUNT - 1); // 覆盖最后一个分类
                    selectedEntities.add(chooseClassEntity);
                } else {
                    // Otherwise the option is inserted at the checked level, and any old entry
                    // there shifts down and is trimmed below. For example, entries [A,B,C] with
                    // index 1 clicked as X give [A,X,B,C], later trimmed to [A,X].
                    selectedEntities.add(selectedIndex, chooseClassEntity);
                }
                // 2.处理RadioButton
                radioButton.setText(chooseClassEntity.name);
                measureTagged(radioButton, true); // 测量radioButton，计算完宽度之后要设置tag
                // 如果已添加的RadioButton总量大于当前选中的，则移除选中之后的所有RadioButton
                if (selectedIndex < count - 1) {
                    for (int i = count - 1; i > selectedIndex + 1; --i) {
                        radioGroup.removeViewAt(i);
                    }
                    for (int i = selectedEntities.size() - 1; i > selectedIndex; --i) {
                        selectedEntities.remove(i);
                    }
                    // 3.清空选中之后的数据
                    ClassSelectorDialog.this.clearLevelsFrom(selectedIndex);
                    RadioButton temp = (RadioButton) radioGroup.getChildAt(selectedIndex + 1);
                    temp.setText("请选择");
                    measureTagged(temp, true);
                    // Checking the reset button fires the check listener, which loads level
                    // selectedIndex + 1.
                    temp.setChecked(true);
                } else if (selectedIndex < MAX_LEVEL_COUNT - 1) {
                    for (int i = selectedEntities.size() - 1; i > selectedIndex; --i) {
                        selectedEntities.remove(i);
                    }
                    radioButton = (RadioButton) View.inflate(getContext(),
                            R.layout.radio_button_for_class_selector_dialog, null);
                    radioGroup.addView(radioButton);
                    radioButton.setChecked(true);
                } else if (fromArgs) {
                    if (ClassSelectorDialog.this.selectionListener != null) {
                        ClassSelectorDialog.this.selectionListener.onSelected(selectedEntities);
                    }
                } else {
                    joinSelectedClass(); // 加入班级的逻辑
                }
            }
        });
    }

    // 根据已选择的层级数，初始化对应数量的RadioButton
    private void initRadioButtons() {
        for (int i = 0; i < selectedEntities.size(); i++) {
            RadioButton radioButton = (RadioButton) View.inflate(getContext(),
                    R.layout.radio_button_for_class_selector_dialog, null);
            radioButton.setText(selectedEntities.get(i).name);
            measureWidth(radioButton);
            radioGroup.addView(radioButton);
        }
        // 如果什么都没有选择，则添加一个“请选择”
        if (radioGroup.getChildCount() == 0) {
            RadioButton selectedRadioButton = (RadioButton) View.inflate(getContext(),
                    R.layout.radio_button_for_class_selector_dialog, null);
            selectedRadioButton.setText("请选择");
            measureWidth(selectedRadioButton);
            radioGroup.addView(selectedRadioButton);
        }
    }

    // 搜索框绑定监听
    private void bindSearch() {
        searchEdit.addTextChangedListener(searchWatcher);
    }

    /**
     * Only afterTextChanged acts. It filters allSearchItems by substring of the trimmed text into
     * thirdLevelItems, or restores the whole list when the text is blank. It does nothing until a
     * level-three response has filled allSearchItems.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString().trim();
            List<ChooseClassEntity> searchResultItems = new ArrayList<>();
            if (!TextUtils.isEmpty(str)) {
                if (allSearchItems != null && !allSearchItems.isEmpty()) {
                    for (ChooseClassEntity originEntity : allSearchItems) {
                        if (!TextUtils.isEmpty(originEntity.name) && originEntity.name.contains(str)) {
                            searchResultItems.add(originEntity);
                        }
                    }
                    thirdLevelItems.clear();
                    thirdLevelItems.addAll(searchResultItems);
                    refreshList(LEVEL_THREE);
                }
            } else if (allSearchItems != null && !allSearchItems.isEmpty()) {
                thirdLevelItems.clear();
                thirdLevelItems.addAll(allSearchItems);
                refreshList(LEVEL_THREE);
            }
        }
    };

    /**
     * Empties every cache deeper than beyondLevel, because the cases fall through. Passing 2
     * clears levels three, four and five plus classInfos; passing 4 clears only level five and
     * classInfos. Passing 5 or more returns without clearing anything. rootItems is never cleared
     * here.
     */
    private void clearLevelsFrom(int beyondLevel) {
        switch (beyondLevel) {
            case LEVEL_ROOT:
                firstLevelItems.clear();
            case LEVEL_ONE:
                secondLevelItems.clear();
            case LEVEL_TWO:
                thirdLevelItems.clear();
            case LEVEL_THREE:
                fourthLevelItems.clear();
            case LEVEL_FOUR:
                break;
            default:
                return;
        }
        fifthLevelItems.clear();
        classInfos.clear();
    }
}
