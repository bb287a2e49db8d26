/*
 * Bottom sheet that lists the courses of one book and opens the chosen one for reading aloud.
 * bindViewHolder finds the views and builds the list with setupList, and only then calls
 * loadCourses, whose callback needs the layout manager and the adapter. Request 715 with bookId
 * returns the courses, which become CourseItemEntity rows. Tapping a row tells the
 * OnCourseSelectedListener and sends request 716 for that course's detail, which is reshaped and
 * handed to ReciteArticleHomeActivity. Taps on the top bar or on the empty space dismiss the
 * sheet.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.recite_article_lib.entity.CnContentResourceBean;
import com.pelbelor.recite_article_lib.entity.ParagraphEntity;
import com.pelbelor.recite_article_lib.entity.SentenceEntity;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.recite.ReciteArticleHomeActivity;
import com.pelbelor.xxxx.aphone.common.adapter.GradeCourseAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.entity.ReadingBookCourseDetailEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.entity.ReadingBookCourseEntity;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class ReadChooseArticleDialog extends BaseBottomDialogFragment implements View.OnClickListener {
    private RecyclerView recyclerView;

    /**
     * The row the list scrolls near after loading. It is set from the last row marked isStudying
     * and, when a listener exists, from a tapped course row.
     */
    private int selectedIndex = 0;
    private LinearLayoutManager layoutManager;
    private FrameLayout topLayout;
    private View emptySpace;
    private GradeCourseAdapter adapter;
    private List<CourseItemEntity> courses;

    /**
     * Defaults used when the dialog is built without newInstance; newInstance overwrites both.
     */
    private int subjectId = SubjectEnum.ENGLISH.getSubjectId();
    private int bookId = 0;

    /**
     * Package-private and may be null. Course taps then skip the callback but still send the
     * detail request.
     */
    OnCourseSelectedListener listener;

    public static ReadChooseArticleDialog newInstance(int bookId, int subjectId) {
        ReadChooseArticleDialog dialog = new ReadChooseArticleDialog();
        dialog.bookId = bookId;
        dialog.subjectId = subjectId;
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.read_choose_article_layout;
    }

    @Override
    public void bindViewHolder(CommonViewHolder viewHolder, BaseBottomDialogFragment baseBottomDialogFragment) {
        recyclerView = (RecyclerView) viewHolder.findView(R.id.course_recyclerView);
        topLayout = (FrameLayout) viewHolder.findView(R.id.fl_top);
        topLayout.setOnClickListener(this);
        emptySpace = viewHolder.findView(R.id.empty_space);
        emptySpace.setOnClickListener(this);
        setupList();
        loadCourses();
    }

    private void loadCourses() {
        executeRequestWithListener(RequestFactory.create(715, bookId), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request2, AbsResult absResult) {
                List<ReadingBookCourseEntity> courseEntities = (List<ReadingBookCourseEntity>) absResult.getT();
                // A fresh list is built even for a null or empty response, so setCourseData gets
                // an empty list and shows the empty view.
                courses = new ArrayList<>();
                if (courseEntities != null && courseEntities.size() > 0) {
                    for (ReadingBookCourseEntity readingBookCourseEntity : courseEntities) {
                        CourseItemEntity courseItemEntity = new CourseItemEntity();
                        courseItemEntity.catalog_zh_text = readingBookCourseEntity.title;
                        courseItemEntity.catalog_id = readingBookCourseEntity.id;
                        courseItemEntity.lock = 1;
                        // item_type 2 sends taps on these rows to case 2 of the click handler.
                        courseItemEntity.item_type = 2;
                        courses.add(courseItemEntity);
                    }
                }
                setCourseData(courses);
                if (courses != null && courses.size() > 0) {
                    int size = courses.size();
                    for (int i = 0; i < size; i++) {
                        courses.get(i).subject_id = subjectId;
                        // If several rows are marked as studying, the last one wins. If none is,
                        // selectedIndex keeps its previous value.
                        if (courses.get(i).isStudying) {
                            selectedIndex = i;
                        }
                    }
                    // Scrolls so that one row above the selected one stays visible. For example,
                    // selectedIndex 5 puts row 4 at the top, while 0 or 1 is used as it is.
                    layoutManager.scrollToPositionWithOffset(
                            selectedIndex > 1 ? selectedIndex - 1 : selectedIndex, 0);
                }
            }

            @Override
            public void onFailure(Request2 request2, String s) {
                // A failed load shows the same empty view as an empty result.
                setCourseData(null);
            }
        });
    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GradeCourseAdapter(getActivity(), null, "去朗读");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap for which AbcGuideUtils.isFastClick(position, 500L) returns true is
                // ignored entirely, including the detail request.
                if (!AbcGuideUtils.isFastClick(position, 500L)) {
                    final CourseItemEntity courseItemEntity = ReadChooseArticleDialog.this.adapter.getItem(position);
                    if (courseItemEntity != null) {
                        switch (courseItemEntity.getItemType()) {
                            case 1: {
                                // BaseQuickAdapter's expand and collapse take a position that
                                // counts header views, so the header count is added to the list
                                // position.
                                int i = position + ReadChooseArticleDialog.this.adapter.getHeaderLayoutCount();
                                if (courseItemEntity.isExpanded()) {
                                    ReadChooseArticleDialog.this.adapter.collapse(i);
                                } else {
                                    ReadChooseArticleDialog.this.adapter.expand(i);
                                }
                                break;
                            }
                            case 2: {
                                if (listener != null) {
                                    selectedIndex = position;
                                    listener.onCourseSelected(courseItemEntity);
                                    break;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }

                    // Runs after the switch for the tapped row, whatever its item type, using its
                    // catalog_id. A failure is ignored and nothing opens.
                    executeRequestWithListener(RequestFactory.create(716, courseItemEntity.catalog_id), new RequestCallback() {
                        @Override
                        public void onFailure(Request2 request2, String s) {

                        }

                        @Override
                        public void onSuccess(Request2 request2, AbsResult absResult) {
                            ReadingBookCourseDetailEntity response = (ReadingBookCourseDetailEntity) absResult.getT();
                            // Without a detail or a paragraph list, nothing is opened.
                            if (response == null || response.paragraph_list == null) {
                                return;
                            }
                            CnContentResourceBean resourceBean = new CnContentResourceBean();
                            resourceBean.paragraph_list = response.paragraph_list;
                            resourceBean.author = response.author;
                            resourceBean.title = response.title;
                            resourceBean.bookId = bookId;
                            resourceBean.cnCourseId = courseItemEntity.catalog_id;

                            List<ParagraphEntity> paragraphList = resourceBean.paragraph_list;

                            /*******************
                             * 考虑到后台存在无sentence_list数据,而重新组装数据
                             ********************************/
                            int size = paragraphList.size();
                            for (int i = 0; i < size; i++) {
                                ParagraphEntity paragraphEntity = paragraphList.get(i);
                                // A paragraph whose sentence_list is null or empty gets a list
                                // with one element. That sentence copies the paragraph's content,
                                // audio_url, type and sort, so every paragraph passed on has at
                                // least one sentence. Paragraphs that already have sentences are
                                // left as they are.
                                if (paragraphEntity.sentence_list == null || paragraphEntity.sentence_list.size() == 0) {
                                    paragraphEntity.sentence_list = new ArrayList<>();
                                    SentenceEntity sentenceEntity = new SentenceEntity();
                                    sentenceEntity.content = paragraphEntity.content;
                                    sentenceEntity.audio_url = paragraphEntity.audio_url;
                                    sentenceEntity.type = paragraphEntity.type;
                                    sentenceEntity.sort = paragraphEntity.sort;
                                    paragraphEntity.sentence_list.add(sentenceEntity);
                                }
                            }
                            // The paragraph entities were changed in place, so the bean's
                            // paragraph_list already holds the rebuilt sentences.
                            ReciteArticleHomeActivity.start(getContext(), 3, resourceBean);
                        }
                    });
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setCourseData(List<CourseItemEntity> courseChapters) {
        // Does nothing until setupList has created the adapter.
        if (adapter != null) {
            if (courseChapters != null && courseChapters.size() > 0) {
                for (int i = 0; i < courseChapters.size(); i++) {
                    // Every row gets this dialog's subjectId before the adapter receives it.
                    courseChapters.get(i).subject_id = subjectId;
                }
                adapter.setNewData(courseChapters);
            } else {
                adapter.setNewData(null);
                // The empty view is inflated without a parent and handed to the adapter, which
                // shows it while there is no data.
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null, false);
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText("暂无课程~请稍后再试试吧~");
                adapter.setEmptyView(emptyView);
            }
        }
    }

    public void setOnCourseSelectedListener(OnCourseSelectedListener courseSelectedListener) {
        listener = courseSelectedListener;
    }

    @Override
    public void onClick(View v) {
        // The top bar and the empty space both act as an outside tap and close the sheet.
        switch (v.getId()) {
            case R.id.empty_space:
            case R.id.fl_top:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onStart() {
        // The bottom flag is set before super.onStart(), so it is already in place when the base
        // class's onStart runs.
        setShowAtBottom(true);
        super.onStart();
    }

    public interface OnCourseSelectedListener {
        void onCourseSelected(CourseItemEntity course);
    }
}
