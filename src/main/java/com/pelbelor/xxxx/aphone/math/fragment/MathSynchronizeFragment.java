/*
 * Math study tab that shows the selected math textbook, a flipping strip of homework reminders and
 * the last-learned resource, and opens the linked pages on click. Every resume calls loadData,
 * which fires request type 456 for homework counts and type 463 for the study log, with this
 * fragment as callback. onRequestSuccess dispatches on the request type. A 456 result rebuilds the
 * reminder flipper, and a 463 result updates the last-learned text and stores resourceId, which
 * the study button passes on. Textbook data is read from OwnApplicationLike.getBook for the math
 * subject each time it is needed.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.ChineseTestPaperActivity;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseStudyLog;
import com.pelbelor.xxxx.aphone.common.activity.homework.FillHomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeWorkEvaluationActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkCount;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.activity.KnowledgeMindMapActivity;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.UrlUtils;

public class MathSynchronizeFragment extends BaseVpFragment implements RequestCallback {

    public static MathSynchronizeFragment newInstance() {
        return new MathSynchronizeFragment();
    }

    /**
     * Returned by ButterKnife.bind in bindViews and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_jc)
    TextView tvBookInfo;
    @BindView(R.id.tv_scxd)
    TextView tvLastLearn;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.view_notify)
    LinearLayout viewNotify;

    /**
     * Holds the resource id from the latest non-null 463 response. It stays 0 until one arrives,
     * and is what btn_study passes to KnowledgeMindMapActivity.
     */
    private long resourceId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_math_synchronize;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Request type 456 takes only the subject id; if it fails, onRequestFailed ignores it
        // without a toast.
        startRequest(RequestBuilder.create(456, SubjectEnum.MATH.getSubjectId()), this);
        requestLastLearn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes both the homework counts and the last-learn text when
        // the user comes back from a launched page.
        loadData();
    }

    @OnClick({R.id.text_examination, R.id.text_drop_points, R.id.text_collect, R.id.btn_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_collect:
                // The collection and drop-points pages share one URL that differs only in type, 1
                // for collection and 2 for drop points, both with source=4.
                String url = UrlUtils.getBaseUrl() + "/app/views/math/collection.html?business_id=5&type=1&source=4";
                WebViewActivity.start(getActivity(), url);
                break;
            case R.id.text_drop_points:
                url = UrlUtils.getBaseUrl() + "/app/views/math/collection.html?business_id=5&type=2&source=4";
                WebViewActivity.start(getActivity(), url);
                break;
            case R.id.text_examination:
                // Opens the test paper screen for the math subject.
                ChineseTestPaperActivity.start(getContext(), SubjectEnum.MATH);
                break;
            case R.id.btn_study:
                KnowledgeMindMapActivity.start(getContext(), resourceId);
                break;
        }
    }

    private View createNotifyItem(String text, String subject) {

        // Inflated with the application context and no parent; the caller is responsible for
        // adding it to the flipper.
        View view = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.english_notify_item, null);

        TextView textView = (TextView) view.findViewById(R.id.tv_english_notify_tip);
        TextView notify = (TextView) view.findViewById(R.id.tv_english_notify_info);
        notify.setText(text);
        textView.setText(subject);
        return view;
    }

    private void requestLastLearn() {
        // Expects a cached book for math; its grade, volume and edition go into request type 463
        // after the fixed values 7 and the subject id.
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        Request request = RequestBuilder.create(463, 7, SubjectEnum.MATH.getSubjectId(),
                bookInfoEntity.grade_id, bookInfoEntity.volume, bookInfoEntity.edition_id);
        startRequest(request, this);
    }

    private void showLastLearn(RspChineseStudyLog rspLog) {
        // If if_last is 1, the name is shown with the "上次学到:" prefix; any other value shows the
        // bare name. An empty name leaves the previous text as it was.
        if (rspLog.if_last == 1) {
            if (!TextUtils.isEmpty(rspLog.resource_name)) {
                tvLastLearn.setText("上次学到:" + rspLog.resource_name);
            }
        } else {
            if (!TextUtils.isEmpty(rspLog.resource_name)) {
                tvLastLearn.setText(rspLog.resource_name);
            }
        }

    }

    private void showBookInfo() {
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        // Shows the grade name and the edition name separated by one space.
        tvBookInfo.setText(bookInfoEntity.getGradeName() + " " + bookInfoEntity.edition_name);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the textbook line before any request returns; the 463 handler shows it again
        // later.
        showBookInfo();
    }

    private void showHomeworkNotify(HomeworkCount count) {
        // A null result or all three counts at zero hides the strip. Otherwise the flipper is
        // stopped and emptied, then one item is added for each positive count. For example, counts
        // 2, 0 and 1 give the overtime item and the unread item, in that order.
        if (count == null || (count.overtime_count == 0 && count.unfinished_count == 0 && count.unread_comment_count == 0)) {
            viewNotify.setVisibility(View.GONE);
            return;
        }

        viewNotify.setVisibility(View.VISIBLE);
        viewFlipper.stopFlipping();
        viewFlipper.removeAllViews();
        if (count.overtime_count > 0) {
            View select = createNotifyItem("还有" + count.overtime_count + "份待补做作业", "数学老师作业");
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FillHomeworkActivity.startFillHomework(getContext(), SubjectEnum.MATH.getSubjectId());
                }
            });
            viewFlipper.addView(select);
        }
        if (count.unfinished_count > 0) {
            View select = createNotifyItem("还有" + count.unfinished_count + "份待完成作业", "数学老师作业");
            // A tap on the unfinished item switches the parent to tab 1, so this fragment must sit
            // inside a MathFragment.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MathFragment) getParentFragment()).selectTab(1);
                }
            });
            viewFlipper.addView(select);
        }
        if (count.unread_comment_count > 0) {
            View select = createNotifyItem("还有" + count.unread_comment_count + "份未读老师评价作业", "数学老师作业");
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeWorkEvaluationActivity.startEvaluation(getContext(), SubjectEnum.MATH.getSubjectId());
                }
            });
            viewFlipper.addView(select);
        }

        // With a single item, for example counts 0, 3 and 0, the flipper stays still; it flips
        // only when two or more items were added.
        if (viewFlipper.getChildCount() > 1) {
            viewFlipper.startFlipping();
        }
    }

    @Override
    public void onRequestSuccess(Request request, Response response) {
        if (response.isSuccess()) {
            // Both handled types are routed back into this same callback; any other type is
            // ignored.
            switch (request.getRequestType()) {
                case 456:
                    showHomeworkNotify((HomeworkCount) response.getData());
                    break;
                case 463: {
                    RspChineseStudyLog studyLog = (RspChineseStudyLog) response.getData();
                    if (studyLog != null) {
                        showLastLearn(studyLog);
                        // resourceId changes only on a non-null log, so the study button keeps the
                        // previous id otherwise; the book line is refreshed in either case.
                        resourceId = studyLog.resource_id;
                    }
                    showBookInfo();
                }
                break;
            }
        } else {
            // A response that is not successful, of any type, shows its message and hides loading.
            showToast(response.getMessage());
            hideLoading();
        }
    }

    @Override
    public void onRequestFailed(Request request, String failInfo) {
        // Failures of the homework count request stay silent; every other type shows the failure
        // text and hides loading.
        switch (request.getRequestType()) {
            case 456:
                break;
            default:
                showToast(failInfo);
                hideLoading();
                break;
        }
    }
}
