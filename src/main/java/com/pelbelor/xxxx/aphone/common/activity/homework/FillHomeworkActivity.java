/*
 * Lists a subject's homework that is still to be completed. initComponentEvent reads the subject
 * id, attaches the adapter and sends request 452, and onSuccess fills the adapter with the
 * returned homework_list. Each row shows the gold, up to three item tags plus a count, the teacher
 * message and comment counts, and the deadline. Tapping a row opens HomeworkActivity for that
 * homework with the same subject.
 */
package com.pelbelor.xxxx.aphone.common.activity.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.HomeworkActivity;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkEntity;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkWithCountEntity;
import com.pelbelor.xxxx.aphone.ui.FlowLayout;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;
import com.pelbelor.xxxx.aphone.util.EmptyViewFactory;

import java.util.Locale;

import zhl.common.base.BaseActivity;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;
import zhl.common.utils.DateTimeUtils;

/**
 * des:待完成作业
 */
public class FillHomeworkActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, RequestCallback {


    public static final String EXTRA_SUBJECT_ID = "KEY_SUBJECT_ID";
    @BindView(R.id.sl_fill_homework_list)
    ShadowListLayout slFillHomeworkList;
    /**
     * Set to -1 when the extra is absent; the value is sent in the request without a check.
     */
    private int subjectId;

    /**
     * Created with null data, so rows appear only after onSuccess calls setNewData.
     */
    private BaseQuickAdapter<SimpleHomeworkEntity, BaseViewHolder> homeworkAdapter = new BaseQuickAdapter<SimpleHomeworkEntity, BaseViewHolder>(R.layout.item_frame_homework_fragment, null) {

        /**
         * 设置条目内容-给代理提供的接口，用于将新的数据设置到item的布局中
         *  @param helper 帮助类
         * @param item 当前条目对象
         */
        @Override
        protected void convert(BaseViewHolder helper, SimpleHomeworkEntity item) {
            // Integer division drops the remainder: a gold of 250 is shown as "x2".
            helper.setText(R.id.tv_homework_gold, String.format(Locale.CHINA, "x%d", item.gold / 100));
            helper.setText(R.id.tv_homework_summary, item.bouns_gold);

            FlowLayout tagLayout = (FlowLayout) helper.getView(R.id.fl_tag);
            // Rows are recycled, so the tags from the previous item are removed before this item's
            // tags are added.
            tagLayout.removeAllViews();
            if (item.simple_items != null) {
                for (int i = 0; i < item.simple_items.size(); i++) {
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(FillHomeworkActivity.this).inflate(R.layout.homework_recycle_flow_item, tagLayout, false);
                    TextView mTextView = (TextView) itemView.findViewById(R.id.tv_item);
                    SimpleHomeworkEntity.SimpleItem itemData = item.simple_items.get(i);

                    // With 5 items, indices 0, 1 and 2 show their names. At i = 3 the tag shows
                    // 共5项 without a background and i jumps to 5, ending the loop with four tags in
                    // all. With exactly 3 items, no count tag appears.
                    if (i > 2) {
                        mTextView.setText("共" + item.simple_items.size() + "项");
                        mTextView.setBackground(null);
                        i = item.simple_items.size(); // 标签个数大于三，设置显示计数， 退出循环
                    } else {
                        mTextView.setText(itemData.item_type_name);
                    }
                    tagLayout.addView(itemView);
                }
            }

            TextView tvMsgNum = (TextView) helper.getView(R.id.tv_message_num);
            TextView tvCommentNum = (TextView) helper.getView(R.id.tv_comment_num);

            // teacher_tips is a single string, so the message count shown is only ever 0 or 1.
            if (TextUtils.isEmpty(item.teacher_tips)) {
                tvMsgNum.setText("0");
            } else {
                tvMsgNum.setText("1");
            }
            // Each "new" marker shows only when its status field is 0, for the message here and
            // for comments below.
            helper.setVisible(R.id.iv_message_new, item.tips_status == 0);

            tvCommentNum.setText(String.valueOf(item.teacher_comment_count));
            helper.setVisible(R.id.iv_comment_new, item.teacher_comment_status == 0);

            // The 1000L factor makes the product a long, so large end_time values cannot overflow
            // int before formatting.
            long time = item.end_time * 1000L;
            helper.setText(R.id.tv_homework_die_time, String.format(Locale.CHINA, "作业截止日期: 星期%s %s", DateTimeUtils.getWeekday(time), DateTimeUtils.format(time, "yyyy-MM-dd HH:mm")));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_homework);
        ButterKnife.bind(this);
        // Here initComponentEvent runs before initComponentValue, so the list, its adapter and the
        // request are already set up when the base value setup runs.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();
        setTitle("待完成作业");

        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, -1);

        slFillHomeworkList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        slFillHomeworkList.getRecyclerView().setAdapter(homeworkAdapter);
        homeworkAdapter.setOnItemClickListener(this);

        executeLoadingCanStop(RequestBuilder.build(452, 0, 2, 0, subjectId), this);
    }

    public static void startFillHomework(Context activity, int subjectId) {
        Intent intent = new Intent(activity, FillHomeworkActivity.class);
        intent.putExtra(EXTRA_SUBJECT_ID, subjectId);

        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleHomeworkEntity item = (SimpleHomeworkEntity) adapter.getData().get(position);

        HomeworkActivity.startHomeworkWithSubject(this, item.homework_id, subjectId);
    }


    @Override
    public void onSuccess(Request request, Response response) {
        hideLoadingDialog();

        if (response.isSuccess()) {
            SimpleHomeworkWithCountEntity homeworkWithCountEntity = (SimpleHomeworkWithCountEntity) response.getData();

            if (homeworkWithCountEntity != null) {
                // The empty view is attached only once data has arrived, so an empty homework_list
                // shows the no-homework message rather than a bare list during loading.
                homeworkAdapter.setEmptyView(EmptyViewFactory.create(this, "没有待补做作业", false));
                homeworkAdapter.setNewData(homeworkWithCountEntity.homework_list);
            } else {
                toast("数据异常");
            }
        } else {
            toast(response.getMessage());
        }

    }

    @Override
    public void onFailure(Request request, String errorMsg) {
        hideLoadingDialog();
        // On failure, an empty view with blank text and a last argument of true is attached
        // instead of the success-case one.
        homeworkAdapter.setEmptyView(EmptyViewFactory.create(this, "", true));
        toast(errorMsg);
    }
}
