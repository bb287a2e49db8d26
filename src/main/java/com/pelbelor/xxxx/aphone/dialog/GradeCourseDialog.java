/*
 * A bottom-sheet dialog that lists one subject's courses in a vertical list, where group rows
 * expand or collapse in place and course rows report the tap to a CourseSelectListener.
 * newInstance keeps the list and subject id in fields, and bindViewHolder then looks up the views,
 * builds the adapter and the edition label in initViews, loads the data through setCourseList, and
 * scrolls near the course marked as studying. The edition label either hands control to a
 * CloseListener when switchBookMode is set, or opens SummerChooseBookDialog and writes the chosen
 * edition back into the book it looked up. Tapping the top area or the empty space dismisses the
 * dialog.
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
import com.pelbelor.xxxx.aphone.common.adapter.GradeCourseAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.dialog.SummerChooseBookDialog;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.List;

public class GradeCourseDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    @Override
    public int intLayoutId() {
        return R.layout.grade_course_sync_layout;
    }
    private RecyclerView courseRecyclerView;
    private FrameLayout topLayout;
    private View emptySpaceView;
    /**
     * Read in initViews and updateGradeName, so it must be set before bindViewHolder runs to
     * change the labels and what the edition label does on click.
     */
    public boolean switchBookMode ;
    private TextView gradeNameText;
    TextView editionNameText;
    private LinearLayoutManager layoutManager;
    private GradeCourseAdapter courseAdapter;
    private List<CourseItemEntity> courseList;
    /**
     * Holds either the adapter position of the last course tapped or the index of the last course
     * flagged isStudying, and drives the initial scroll.
     */
    private int selectedPosition = 0;
    /**
     * Used to look up the user's book and is stamped onto every course item. It defaults to
     * English when newInstance is not used.
     */
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();

    public static GradeCourseDialog newInstance(List<CourseItemEntity> courseList, int subjectId) {
        GradeCourseDialog dialog = new GradeCourseDialog();
        dialog.courseList = courseList;
        dialog.subjectId = subjectId;
        return dialog;
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        courseRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no data, and setCourseList fills it afterwards.
        courseAdapter = new GradeCourseAdapter(getActivity(), null, 1, null);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 防快速点击
                if (AbcGuideUtils.isFastClick(position, 500L)) {
                    return;
                }

                CourseItemEntity entity = courseAdapter.getItem(position);
                if (entity != null) {
                    // 可展开的分组条目
                    if(entity.getItemType() == 1) {
                        // expand and collapse are given the position plus the header count. With
                        // one header, a group at data position 3 is toggled at adapter position 4.
                        final int finalPosition = position + courseAdapter.getHeaderLayoutCount();
                        if (entity.isExpanded()) {
                            courseAdapter.collapse(finalPosition);
                        } else {
                            courseAdapter.expand(finalPosition);
                        }
                    // 课程条目
                    } else if(entity.getItemType() == 2) {
                        // selectedPosition only changes when a listener is set, so a tap with no
                        // listener changes nothing.
                        if (itemSelectListener != null) {
                            selectedPosition = position;
                            itemSelectListener.onCourseClick(entity);
                        }
                    }
                }
            }
        });
        courseRecyclerView.setAdapter(courseAdapter);
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(subjectId);
        // The label shows the book's edition name when a book exists, but switchBookMode overrides
        // it with the fixed switch-book text.
        if (book != null)editionNameText.setText(book.getEdition_name());
        if (switchBookMode){
            editionNameText.setText("切换课本");
        }
        // In switchBookMode the tap dismisses and calls onClose, but only when a closeListener is
        // set. Otherwise the tap opens the book chooser as a child dialog, and only when a book
        // was found.
        editionNameText.setOnClickListener(v -> {
            if (switchBookMode) {
                if (closeListener != null) {
                    GradeCourseDialog.this.dismissAllowingStateLoss();
                    closeListener.onClose();
                }
            } else 
               { if (book != null){
                   SummerChooseBookDialog dialog = SummerChooseBookDialog.newInstance(book.subject_id, book.edition_id, book.book_type, true);
                   dialog.showDialog(GradeCourseDialog.this.getChildFragmentManager());
                   // The chosen edition id, name and book type are written into the same book
                   // object returned by getBook above, and the label is refreshed to match.
                   dialog.setOnBookChosenListener((edition_id, edition_name, book_type) -> {
                       book.book_type = book_type;
                       book.edition_id = edition_id;
                       book.edition_name = edition_name;
                       editionNameText.setText(edition_name);
                   });
               }
            }
        });
    }

    /**
     * Every item is stamped with this dialog's subjectId before it reaches the adapter. A null or
     * empty list clears the data and shows the "no courses" empty view. Nothing is loaded, nor the
     * grade name updated, while the adapter is null.
     */
    public void setCourseList(List<CourseItemEntity> list) {
        if (courseAdapter != null) {
            updateGradeName();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).subject_id = subjectId;
                }
                courseAdapter.setNewData(list);
            } else {
                // 无数据
                courseAdapter.setNewData(null);
                // A new empty view is inflated with no parent on every empty load and then handed
                // to the adapter.
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null, false);
                TextView textView = emptyView.findViewById(R.id.tv_empty);
                textView.setText("暂无课程~请稍后再试试吧~");
                courseAdapter.setEmptyView(emptyView);
            }
        }
    }

    private CloseListener closeListener;

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {
        void onClose();
    }

    private CourseSelectListener itemSelectListener;

    public void setItemSelectListener(CourseSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface CourseSelectListener {
        void onCourseClick(CourseItemEntity item);
    }

    /**
     * Takes the grade name from the last entry in the user's books whose subject_id matches. The
     * text is set only when getBook finds a book for this subject, and it can be set to null if no
     * entry matched. switchBookMode replaces it with the chapter prompt.
     */
    public void updateGradeName() {
        List<NewUserBookInfoEntity> books = OwnApplicationLike.getUserInfo().books;
        String gradeName = null;
        if (books != null) {
            for (NewUserBookInfoEntity entity : books) {
                if (subjectId == entity.subject_id) {
                    gradeName = entity.getGradeName();
                }
            }
        }
        if (OwnApplicationLike.getBook(subjectId) != null) {
            gradeNameText.setText(gradeName);
        }
        if (switchBookMode){
            gradeNameText.setText("请选择学习的章节");
        }
    }

    @Override
    public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment baseBottomDialogFragment) {
        // The views must be found before initViews and setCourseList run, because those methods
        // use editionNameText, gradeNameText and the adapter.
        courseRecyclerView = (RecyclerView) holder.findView(R.id.course_recyclerView);
        topLayout = (FrameLayout) holder.findView(R.id.fl_top);
        topLayout.setOnClickListener(this);
        emptySpaceView = holder.findView(R.id.empty_space);
        emptySpaceView.setOnClickListener(this);
        gradeNameText = (TextView) holder.findView(R.id.tv_current_course);
        editionNameText = (TextView) holder.findView(R.id.tv_current_course2);
        initViews();
        setCourseList(courseList);

        // Picks the last course flagged isStudying and scrolls so that one row above it sits at
        // the top.
        if (courseList != null && courseList.size() > 0) {
            for (int i = 0; i < courseList.size(); i++) {
                courseList.get(i).subject_id = subjectId;
                if (courseList.get(i).isStudying) {
                    selectedPosition = i;
                }
            }
            // For example, a selectedPosition of 5 scrolls to 4, while 0 or 1 scroll to that row
            // itself.
            layoutManager.scrollToPositionWithOffset(selectedPosition > 1 ? selectedPosition - 1 : selectedPosition, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the top frame and the empty space close the sheet.
        switch (v.getId()) {
            case R.id.empty_space:
            case R.id.fl_top:
                GradeCourseDialog.this.dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onStart() {
        // The bottom placement flag is set before the superclass's onStart runs.
        setShowAtBottom(true);
        super.onStart();
    }
}
