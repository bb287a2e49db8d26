/*
 * Math study tab that lists the knowledge catalog in a RecyclerView below a header holding the
 * homework reminder strip, the textbook line and two collection links. onActivityCreated and the
 * book-change and collection events start a chain: request 463 fetches the last study log, and a
 * non-null log triggers request 600 for the catalog. That result is passed to the adapter together
 * with the log's resource id. Each resume sends only request 456, whose counts rebuild the
 * reminder flipper. Tapping an item of type 0 or 1 expands or collapses it. Tapping a child checks
 * its lock, records it with request 464 and opens either a video or a question page. lastStudyLog
 * and catalogsEntity carry state between these responses and the clicks.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.chinese.event.BookChangeEvent;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseStudyLog;
import com.pelbelor.xxxx.aphone.common.activity.homework.FillHomeworkActivity;
import com.pelbelor.xxxx.aphone.common.activity.homework.HomeWorkEvaluationActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkCount;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.dialog.UnlockDialog;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.adapter.KonwledgeMapWrapperAdapter;
import com.pelbelor.xxxx.aphone.math.activity.QuestionReadyActivity;
import com.pelbelor.xxxx.aphone.math.activity.VideoActivity;
import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.entity.knowledgemap.CatalogsEntity;
import com.pelbelor.xxxx.aphone.math.event.CollectionEvent;

import de.greenrobot.event.EventBus;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.UrlUtils;

public class MathSynchronizeFragment2 extends BaseVpFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RequestCallback {

    public static MathSynchronizeFragment2 newInstance() {
        return new MathSynchronizeFragment2();
    }

    Unbinder unbinder;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * item头部
     **/
    private LinearLayout notifyView;
    /**
     * These header views are assigned in createHeader during bindViews and are read by the notify
     * and book-info methods.
     */
    private ViewFlipper notifyFlipper;
    private TextView bookInfoView;

    /**
     * Wraps the list adapter that is actually attached to the RecyclerView; header, listeners and
     * refreshes all go through getListAdapter.
     */
    private KonwledgeMapWrapperAdapter adapter;
    /**
     * Set by the 600 response and read by child clicks for refreshing and for the course type, so
     * those clicks depend on the catalog having arrived.
     */
    private CatalogsEntity catalogsEntity;
    /**
     * Set by each 463 response, even to null; the 600 handler reads its if_last and resource_id.
     */
    private RspChineseStudyLog lastStudyLog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_math_synchronize2;
    }

    @Override
    public void bindViews() {
        unbinder = ButterKnife.bind(this, rootView);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new KonwledgeMapWrapperAdapter();
        rvContent.setAdapter(adapter.getListAdapter());
        adapter.getListAdapter().setOnItemClickListener(this);
        adapter.getListAdapter().setOnItemChildClickListener(this);
        // The header is created during binding, so notifyView, notifyFlipper and bookInfoView
        // exist before any response that uses them.
        View headerView = createHeader();
        adapter.getListAdapter().addHeaderView(headerView);
        adapter.getListAdapter().openLoadAnimation();
        // Registered here and unregistered in onDestroyView. Each bindViews needs exactly one
        // matching onDestroyView, or this subscriber is registered twice.
        EventBus.getDefault().register(this);
        rvContent.setFocusableInTouchMode(false);
        rvContent.setNestedScrollingEnabled(false);
    }

    private View createHeader() {
        // Inflated with no parent; addHeaderView places it at the top of the list.
        View headerView = View.inflate(MathSynchronizeFragment2.this.getContext(), R.layout.math_synchronize_header, null);
        notifyFlipper = ((ViewFlipper) headerView.findViewById(R.id.viewFlipper));
        notifyView = ((LinearLayout) headerView.findViewById(R.id.view_notify));
        bookInfoView = ((TextView) headerView.findViewById(R.id.tv_book_info));
        // Both header links use this fragment as listener, so their clicks arrive in the onClick
        // override below.
        headerView.findViewById(R.id.text_collect).setOnClickListener(this);
        headerView.findViewById(R.id.text_drop_points).setOnClickListener(this);
        return headerView;
    }


    @Override
    public void onClick(View v) {
        // The base handling runs first, then the two header links are matched; any other id has no
        // effect here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_collect:
                // type=1 opens the collection page and type=2 the drop-points page, both with
                // source=0.
                String url = UrlUtils.getBaseUrl() + "/app/views/math/collection.html?business_id=5&type=1&source=0";
                WebViewActivity.start(getActivity(), url);
                break;
            case R.id.text_drop_points:
                url = UrlUtils.getBaseUrl() + "/app/views/math/collection.html?business_id=5&type=2&source=0";
                WebViewActivity.start(getActivity(), url);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with the register in bindViews.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BookChangeEvent bookChangeEvent) {
        // Only math book changes are handled: the study log and catalog chain is rerun and the
        // textbook line is redrawn at once from the cached book.
        if (bookChangeEvent.getSubject() == SubjectEnum.MATH) {
            requestLastLearn();
            showBookInfo();
        }
    }

    public void onEventMainThread(CollectionEvent collectionEvent) {
        // Any collection event reruns the study log and catalog chain, whatever its content.
        requestLastLearn();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Resume refreshes only the homework counts; the study log and catalog are reloaded only
        // from onActivityCreated and the two events.
        startRequest(RequestBuilder.create(456, SubjectEnum.MATH.getSubjectId()), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private View createNotifyItem(String text, String subject) {

        View view = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.english_notify_item, null);

        TextView textView = (TextView) view.findViewById(R.id.tv_english_notify_tip);
        TextView notify = (TextView) view.findViewById(R.id.tv_english_notify_info);
        notify.setText(text);
        textView.setText(subject);
        return view;
    }

    private void requestLastLearn() {
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        // The request carries the fixed value 7, the subject id, then the cached book's grade,
        // volume and edition, so a cached math book is expected.
        Request request = RequestBuilder.create(463, 7, SubjectEnum.MATH.getSubjectId(),
                bookInfoEntity.grade_id, bookInfoEntity.volume, bookInfoEntity.edition_id);
        startRequest(request, this);
    }

    private void showBookInfo() {
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        // Returns without change if the header has not been created yet or no math book is cached.
        if (bookInfoView == null || bookInfoEntity == null) return;
        // Shows the grade name and the edition name joined by a slash.
        bookInfoView.setText(bookInfoEntity.getGradeName() + "/" + bookInfoEntity.edition_name);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the study log and catalog chain once the activity exists, and shows the textbook
        // line before any reply.
        requestLastLearn();
        showBookInfo();
    }

    private void showHomeworkNotify(HomeworkCount count) {
        // A null result or all counts at zero hides the reminder strip. Otherwise the flipper is
        // stopped, emptied and refilled with one item per positive count, in the order overtime,
        // unfinished, unread.
        if (count == null || (count.overtime_count == 0 && count.unfinished_count == 0 && count.unread_comment_count == 0)) {
            notifyView.setVisibility(View.GONE);
            return;
        }

        notifyView.setVisibility(View.VISIBLE);
        notifyFlipper.stopFlipping();
        notifyFlipper.removeAllViews();
        if (count.overtime_count > 0) {
            View select = createNotifyItem("还有" + count.overtime_count + "份待补做作业", "数学老师作业");
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FillHomeworkActivity.startFillHomework(getContext(), SubjectEnum.MATH.getSubjectId());
                }
            });
            notifyFlipper.addView(select);
        }
        if (count.unfinished_count > 0) {
            View select = createNotifyItem("还有" + count.unfinished_count + "份待完成作业", "数学老师作业");
            // Tapping the unfinished reminder selects tab 1 of the parent, which must be a
            // MathFragment.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MathFragment) getParentFragment()).selectTab(1);
                }
            });
            notifyFlipper.addView(select);
        }
        if (count.unread_comment_count > 0) {
            View select = createNotifyItem("还有" + count.unread_comment_count + "份未读老师评价作业", "数学老师作业");
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeWorkEvaluationActivity.startEvaluation(getContext(), SubjectEnum.MATH.getSubjectId());
                }
            });
            notifyFlipper.addView(select);
        }

        // Auto-flipping starts only with two or more items; a single reminder stays still.
        if (notifyFlipper.getChildCount() > 1) {
            notifyFlipper.startFlipping();
        }
    }

    @Override
    public void onRequestSuccess(Request request, Response response) {
        if (response.isSuccess()) {
            switch (request.getRequestType()) {
                case 456:
                    showHomeworkNotify((HomeworkCount) response.getData());
                    break;
                case 463: {
                    // The catalog is requested only after a non-null log, because the 600 handler
                    // reads this log's if_last and resource_id.
                    lastStudyLog = (RspChineseStudyLog) response.getData();
                    if (lastStudyLog != null) {
                        startRequest(RequestBuilder.create(600, SubjectEnum.MATH.getSubjectId(), 48), this);
                    }
                    showBookInfo();
                }
                break;

                case 600: {
                    catalogsEntity = (CatalogsEntity) response.getData();
                    // A catalog status of 0 is replaced by the log's if_last value; any other
                    // status is kept. The adapter then refreshes at the log's resource id.
                    if (catalogsEntity.getStudy_status() == 0) {
                        catalogsEntity.setStudy_status(lastStudyLog.if_last);
                    }
                    adapter.refreshCatalogsAt(catalogsEntity, lastStudyLog.resource_id);
                    break;
                }
            }
        } else {
            // An unsuccessful response of any type only shows its message.
            showToast(response.getMessage());
        }
    }

    @Override
    public void onRequestFailed(Request request, String failInfo) {
        // Failed homework count requests are ignored; any other failed type shows the failure
        // text.
        switch (request.getRequestType()) {
            case 456:
                break;
            default:
                showToast(failInfo);
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The number of header rows is added to the data position before expanding or collapsing.
        // For example, with one header, data position 3 becomes 4.
        int index = this.adapter.getListAdapter().getHeaderLayoutCount();
        CatalogLevelBaseEntity itemBean = (CatalogLevelBaseEntity) adapter.getData().get(position);
        // Only item types 0 and 1 toggle; items of any other type ignore the tap.
        if (itemBean.getItemType() == 0
                || itemBean.getItemType() == 1) {

            // The adapter position is shifted by the header count before expanding or
            // collapsing.
            int nowIndex = index + position;
            if (itemBean.isExpanded()) {
                adapter.collapse(nowIndex, false);
            } else {
                adapter.expand(nowIndex, false);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CatalogLevelBaseEntity entity = (CatalogLevelBaseEntity) adapter.getData().get(position);
        // A lock value above 1 needs the video membership right for the user's period; without it
        // the unlock dialog is shown and nothing else runs. A lock of 0 or 1 skips the check.
        if (entity.getLock() > 1 && !MembershipUtil.hasPurview(UserPeriodHelper.getPeriod(), "ZHL_VIDEO_INTERPRETATION_OF_KNOWLEDGE_POINTS_IN_CLASS")) {
            UnlockDialog.show(getActivity(), false, "ZHL_VIDEO_INTERPRETATION_OF_KNOWLEDGE_POINTS_IN_CLASS");
            return;
        }
        // The adapter is refreshed at the tapped catalog id using the stored catalog, and the
        // tapped entity takes the catalog's course type before it is passed to the next page.
        this.adapter.refreshCatalogsAt(catalogsEntity, entity.getCatalog_id());
        entity.setCourse_type(catalogsEntity.getCourse_type());
        NewUserBookInfoEntity bookInfoEntity = OwnApplicationLike.getBook(SubjectEnum.MATH.getSubjectId());
        Request request = RequestBuilder.create(464, 7, SubjectEnum.MATH.getSubjectId(), entity.getCatalog_id(), bookInfoEntity.grade_id, bookInfoEntity.volume);
        // This uses sendRequest instead of startRequest with this fragment, and no case in
        // onRequestSuccess handles type 464.
        sendRequest(request);

        // A non-empty video URL opens the video page; otherwise the question page opens with the
        // same entity.
        if (!TextUtils.isEmpty(entity.getVideo_url())) {
            VideoActivity.start(getActivity(), entity);
        } else {
            QuestionReadyActivity.start(getActivity(), entity);
        }
    }
}
