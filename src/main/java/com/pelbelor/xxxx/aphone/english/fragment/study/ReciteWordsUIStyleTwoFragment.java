/*
 * Shows the English textbook's units as a vertical list with per-unit progress, and opens a unit
 * for reciting when one is tapped. onCreateView inflates the data-binding layout, then initView
 * builds the adapter over the shared units list and initData reads the selected book and the
 * cached course id. Each onResume with a selected book reloads the unit catalog through request
 * type 790; onSuccess refills units in place and notifies the adapter, so the adapter and the
 * fragment must keep sharing one list instance.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.databinding.ReciteWordsFragmentUiStyleTwoBinding;
import com.pelbelor.xxxx.aphone.english.activity.study.ReciteUnitActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordsBookActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.words.ReciteUnitEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.HawkCache;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * Description: 背单词UI样式二画面
 */
public class ReciteWordsUIStyleTwoFragment extends BaseFragment implements RequestCallback {

    private ReciteWordsFragmentUiStyleTwoBinding binding;

    private View rootView;

    private NewUserBookInfoEntity bookInfo; // 当前用户选择的同步教材信息
    /**
     * Starts from the cached course id and is replaced by the loaded course's book_id; used both
     * for reloading and when opening a unit.
     */
    private int bookId; // 当前用户选择的同步教材ID
    private int period; // 当前用户对应的期别

    private CourseEntity course; // 章节列表
    /**
     * Handed to the adapter as its data, so it is only cleared and refilled, never reassigned.
     */
    private List<ReciteUnitEntity> units = new ArrayList<>();
    private RvUnitAdapter adapter;

    private int pageSize = 10;

    /**
     * The loading dialog shown here is hidden by onSuccess or onFailure, whichever this fragment
     * receives as the request's callback.
     */
    private void loadCourse(int book_id) {
        showLoadingDialog();
        // 790: 查询同步课程章节
        Request2 request = RequestFactory.create(790, book_id);
        execute(request, this);
    }

    public static ReciteWordsUIStyleTwoFragment newInstance() {

        return new ReciteWordsUIStyleTwoFragment();
    }

    /**
     * Both textbook views open the selection page; when the user returns, onResume reloads the
     * catalog with the current bookId.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;

            case R.id.ll_words_book:
            case R.id.tv_words_book:
                // 跳转选教材页面
                WordsBookActivity.start(getActivity());
                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.recite_words_fragment_ui_style_two, container, false);
        rootView = binding.getRoot();

        // initView runs first so the adapter exists before any load result arrives; initData runs
        // here so bookInfo is set before onResume checks it.
        initView();
        initData();

        return rootView;
    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        hideLoadingDialog();
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When no book was found the activity is already finishing, so no request is sent.
        if (bookInfo != null) {
            // 加载章节数据
            loadCourse(bookId);
        }
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        hideLoadingDialog();

        // On a failed result only the server message is shown and the list keeps its previous
        // contents.
        if (result.getR()) {
            if (request2.getType() == 790) {
                // 查询同步课程章节
                units.clear();

                course = (CourseEntity) result.getT();
                // A null or empty catalog leaves units cleared, so the list shows empty and bookId
                // stays unchanged.
                if (course.catalogs != null && course.catalogs.size() > 0) {
                    bookId = course.book_id;
                    units.addAll(course.catalogs);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            showToast(result.getMsg());
        }
    }

    public void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.llWordsBook.setOnClickListener(this);
        binding.tvWordsBook.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.rvUnit.setLayoutManager(layoutManager);
        adapter = new RvUnitAdapter(units);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReciteUnitEntity unit = (ReciteUnitEntity)adapter.getItem(position);
                ReciteUnitActivity.start(getActivity(), unit, bookId);
            }
        });
        binding.rvUnit.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // 获取当前用户选择的同步教材信息
        bookInfo = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());

        // 获取当前选择的教材ID
        Integer courseId = HawkCache.getOrDefault(
            "getSubjectCourseIdCacheKey" + OwnApplicationLike.getUserInfo().user_id + "," + SubjectEnum.ENGLISH.getSubjectId(),
            0);
        if (courseId != null) {
            bookId = courseId.intValue();
        } else {
            bookId = 0;
        }

        period = OwnApplicationLike.getUserInfo().period;

        // Without a selected book the screen closes; onResume then skips loading because bookInfo
        // stays null.
        if (bookInfo == null) {
            getActivity().finish();
        }
    }

    /**
     * Binds each unit to one row: name, finished or studying tag, progress bar and count text.
     */
    public class RvUnitAdapter extends BaseQuickAdapter<ReciteUnitEntity, BaseViewHolder> {
        public RvUnitAdapter(@Nullable List<ReciteUnitEntity> data) {
            super(R.layout.rv_unit_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReciteUnitEntity item) {
            helper.setText(R.id.tv_unit_name, item.catalog_en_text);

            // 完成标志: word_learning_count == word_total_count
            // 学习标志: word_learning_count != word_total_count && if_last_learning == 1
            // 其它情况: 无标志

            boolean isFinish = false;
            boolean isStudying = false;

            // Equal counts mean finished, e.g. 20/20; the studying tag appears only on an
            // unfinished unit flagged 1, so the two tags never show together.
            if (item.word_learning_count == item.word_total_count) {
                isFinish = true;
            } else {
                if (item.if_last_learning == 1) {
                    isStudying = true;
                }
            }

            helper.setVisible(R.id.iv_tag_finish, isFinish);
            helper.setVisible(R.id.iv_tag_stydying, isStudying);

            ProgressBar progressBar = helper.getView(R.id.pb_study);

            // The float cast avoids integer division: 7/20 gives 0.35, times 100 rounds to 35,
            // where int division would give 0; 0/0 gives NaN, which Math.round turns into 0.
            int progress = Math
                .round((float)item.word_learning_count / item.word_total_count * 100);
            progressBar.setProgress(progress);

            // Shows the raw counts, e.g. "7/20", next to the bar.
            helper.setText(R.id.tv_progress, item.word_learning_count + "/" + item.word_total_count);
        }
    }


}
