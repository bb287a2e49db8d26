/*
 * A bottom-sheet dialog that lists the courses of one subject in a vertical RecyclerView. Group
 * rows open and close, and leaf rows pass the chosen course to a CourseSelectListener.
 * createWithCourses stores the list and subject id before the dialog is shown. bindViewHolder then
 * finds the views, builds the adapter in initViews, loads the list through setCourses and scrolls
 * near the course marked isStudying. A header shows the grade name and the textbook edition.
 * Tapping the edition either forwards to SwitchTextbookListener in switch mode or opens a book
 * chooser that edits the shared book entity in place.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.adapter.NewGradeCourseAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.dialog.SummerChooseBookDialog;
import com.pelbelor.xxxx.aphone.ui.ToastUtil;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.List;

public class NewGradeCourseDialog extends BaseBottomDialogFragment implements View.OnClickListener {

    private FrameLayout topLayout;
    private View emptySpace;
    private TextView currentCourseText;
    TextView editionNameText;
    private RecyclerView courseRecyclerView;
    private NewGradeCourseAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<CourseItemEntity> courseList;
    /**
     * Index of the last course with isStudying set, found while binding, or the last position
     * handed to the listener by selectCourse; it stays 0 when neither applies.
     */
    private int selectedPosition = 0;
    /**
     * Defaults to English unless createWithCourses supplies another id; it is written into every
     * course's subject_id and selects the book and grade shown in the header.
     */
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();
    /**
     * Read while the views are built, in initViews and updateGradeText, so it has to be set before
     * the dialog binds; the edition click also reads it later.
     */
    public boolean isTextbookSwitch;
    SwitchTextbookListener switchTextbookListener;

    CourseSelectListener courseSelectListener;

    /**
     * The list is kept by reference, so binding and setCourses write subject_id into the caller's
     * own entities.
     */
    public static NewGradeCourseDialog createWithCourses(List<CourseItemEntity> courseList, int subjectId){
        NewGradeCourseDialog newGradeCourseDialog = new NewGradeCourseDialog();
        newGradeCourseDialog.courseList = courseList;
        newGradeCourseDialog.subjectId = subjectId;
        return newGradeCourseDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.grade_course_sync_layout;
    }

    @Override
    public void bindViewHolder(CommonViewHolder commonViewHolder, BaseBottomDialogFragment baseBottomDialogFragment) {
        courseRecyclerView = (RecyclerView) commonViewHolder.findView(R.id.course_recyclerView);
        topLayout = (FrameLayout) commonViewHolder.findView(R.id.fl_top);
        topLayout.setOnClickListener(this);
        emptySpace = commonViewHolder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);
        currentCourseText = (TextView) commonViewHolder.findView(R.id.tv_current_course);
        editionNameText = (TextView) commonViewHolder.findView(R.id.tv_current_course2);
        // initViews must run first, because setCourses only loads data once the adapter exists.
        initViews();
        setCourses(courseList);
        if(courseList != null && courseList.size() > 0){
            // When several courses have isStudying set, the last one wins.
            for (int i = 0; i < courseList.size(); i ++){
                courseList.get(i).subject_id = subjectId;
                if(courseList.get(i).isStudying){
                    selectedPosition = i;
                }
            }
            // 大于第五个，就滑动到前一个位置
            if(selectedPosition > 5){
                // For example, with selectedPosition 8, row 7 is placed at the top edge with
                // offset 0, so the studying course shows one row below it.
                layoutManager.scrollToPositionWithOffset(selectedPosition > 1 ? selectedPosition - 1 : selectedPosition, 0);
            }
        }
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        courseRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts without data; setCourses fills it or shows the empty view.
        adapter = new NewGradeCourseAdapter(getActivity(), null, 1, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when CommonUtil.isFastClick reports a repeat tap for this
                // position, called with 500 ms.
                if(CommonUtil.isFastClick(position, 500L)) return;
                CourseItemEntity courseItemEntity = NewGradeCourseDialog.this.adapter.getItem(position);
                // getItem takes a data position, while expand and collapse take an adapter
                // position that counts header rows, so the header count is added. With one header,
                // data row 3 is toggled at index 4.
                int index = position + NewGradeCourseDialog.this.adapter.getHeaderLayoutCount();
                if (courseItemEntity != null) {
                    // Types 1 and 2 behave alike: with children they toggle open or closed, and
                    // without children they are selected. Type 3 is always selected, and any other
                    // type ignores the tap.
                    switch (courseItemEntity.getItemType()) {
                        case 1:
                            if (courseItemEntity.hasSubItem()) {
                                if (courseItemEntity.isExpanded()) {
                                    NewGradeCourseDialog.this.adapter.collapse(index);
                                } else {
                                    NewGradeCourseDialog.this.adapter.expand(index);
                                }
                            } else {
                                selectCourse(position, courseItemEntity);
                            }
                            break;
                        case 2:
                            if (courseItemEntity.hasSubItem()) {
                                if (courseItemEntity.isExpanded()) {
                                    NewGradeCourseDialog.this.adapter.collapse(index);
                                } else {
                                    NewGradeCourseDialog.this.adapter.expand(index);
                                }
                            } else {
                                selectCourse(position, courseItemEntity);
                            }
                            break;
                        case 3:
                            selectCourse(position, courseItemEntity);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseItemEntity entity = NewGradeCourseDialog.this.adapter.getItem(position);
                if(entity != null){
                    switch (view.getId()){
                        // The three study buttons inside a row select that row's course, just as a
                        // row tap on a leaf does.
                        case R.id.tv_first_study:
                        case R.id.tv_second_study:
                        case R.id.tv_third_study:
                            selectCourse(position, entity);
                            break;
                    }
                }
            }
        });
        courseRecyclerView.setAdapter(adapter);
        // The entity from OwnApplicationLike.getBook is the one the chooser callback below
        // changes, so the new edition is written into that object rather than into a copy.
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(subjectId);
        if(book != null){
            editionNameText.setText(book.getEdition_name());
        }
        // In switch mode the label reads "switch textbook" in place of the edition name.
        if(isTextbookSwitch){
            editionNameText.setText("切换课本");
        }
        editionNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isTextbookSwitch){
                    if(switchTextbookListener != null){
                        switchTextbookListener.onSwitch();
                    }
                    return;
                }
                if(book != null){
                    // The chooser opens on the book's current subject, edition and type. A choice
                    // writes all three new values back into the book and refreshes the label.
                    SummerChooseBookDialog chooseBookDialog = SummerChooseBookDialog.newInstance(book.subject_id, book.edition_id, book.book_type, true);
                    chooseBookDialog.showDialog(getChildFragmentManager());
                    chooseBookDialog.setOnBookChosenListener(new SummerChooseBookDialog.OnBookChosenListener() {
                        @Override
                        public void onBookChosen(int newEditionId, String newEditionName, int newBookType) {
                            book.book_type = newBookType;
                            book.edition_id = newEditionId;
                            book.edition_name = newEditionName;
                            editionNameText.setText(book.edition_name);
                        }
                    });
                }
            }
        });
    }

    /**
     * Only courses with if_has_resource equal to 1 are passed on, and only when a listener is set;
     * the dialog stays open either way. Other courses show a toast saying the resource is still
     * being made.
     */
    private void selectCourse(int position, CourseItemEntity entity){
        if(entity.if_has_resource == 1){
            if (courseSelectListener != null){
                selectedPosition = position;
                courseSelectListener.onSelect(entity);
            }
        }else {
            ToastUtil.showToast(getContext(), "资源正在制作中");
        }
    }

    @Override
    public void onClick(View view) {
        // Taps on the top strip or the empty space close the dialog; dismissAllowingStateLoss does
        // not throw if the state has already been saved.
        switch (view.getId()){
            case R.id.empty_space:
            case R.id.fl_top:
                dismissAllowingStateLoss();
                break;

        }
    }

    @Override
    public void onStart() {
        setShowAtBottom(true);
        super.onStart();
    }

    /**
     * Refreshes the grade text, then replaces the adapter's data; the list is applied only once
     * initViews has created the adapter.
     */
    public void setCourses(List<CourseItemEntity> courses){
        updateGradeText();
        if(adapter != null){
            if (courses != null && courses.size() > 0){
                // Ends true if any course has an item_type other than 1, and this turns on the
                // normal title font. When every course is type 1 it stays false.
                boolean isFirst = false;
                for (int i = 0; i < courses.size(); i ++){
                    courses.get(i).subject_id = subjectId;
                    if(!isFirst){
                        if(courses.get(i).item_type != 1){
                            isFirst = true;
                        }
                    }
                }
                adapter.useNormalTitleFont = isFirst;
                adapter.setNewData(courses);
            }else {
                // A null or empty list clears the rows and shows an empty view that says no
                // courses are available yet.
                adapter.setNewData(null);
                View view = LayoutInflater.from(getContext ()).inflate(R.layout.layout_empty, null, false);
                TextView tv_empty = (TextView) view.findViewById (R.id.tv_empty);
                tv_empty.setText ("暂无课程~请稍后再试试吧~");
                adapter.setEmptyView (view);
            }
        }
    }

    public interface CourseSelectListener{
        void onSelect(CourseItemEntity entity);
    }

    public void setSwitchTextbookListener(SwitchTextbookListener switchTextbookListener) {
        this.switchTextbookListener = switchTextbookListener;
    }

    public void setCourseSelectListener(CourseSelectListener courseSelectListener) {
        this.courseSelectListener = courseSelectListener;
    }

    /**
     * Takes the grade name from the user's books that match subjectId, and the last match wins.
     * The text is set only when a book exists for the subject, so the name can be null if no list
     * entry matched. Switch mode replaces it with a prompt to choose a chapter.
     */
    public void updateGradeText(){
        List<NewUserBookInfoEntity> infoEntities = OwnApplicationLike.getUserInfo().books;
        String name = null;
        if(infoEntities != null){
            for (NewUserBookInfoEntity entity : infoEntities){
                if(subjectId == entity.subject_id){
                    name = entity.getGradeName();
                }
            }
        }
        if(OwnApplicationLike.getBook(subjectId) != null){
            currentCourseText.setText(name);
        }
        if(isTextbookSwitch){
            currentCourseText.setText("请选择学习的章节");
        }
    }

    public interface SwitchTextbookListener{
        void onSwitch();
    }
}
