/*
 * Shows the unit test papers for the user's current English book and opens a chosen paper. On
 * create, the fields are injected and EventBus registration starts. Next, the list click handler
 * is wired. Finally, request type 193 is sent, and its result replaces the shared catalogs list
 * that the inner adapter reads from. A tap either launches the paper or shows an unlock dialog,
 * depending on the item's lock value and the user's membership. ExamScoreEvent posts later update
 * the matching item's score and completion count in that same list.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.data.GradeEnum;
import com.pelbelor.xxxx.aphone.data.PaperType;
import com.pelbelor.xxxx.aphone.common.activity.AppActivity;
import com.pelbelor.xxxx.aphone.event.ExamScoreEvent;
import com.pelbelor.xxxx.aphone.dialog.UnlockDialog;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.english.entity.question.PaperEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.paper.PaperLauncher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.ActivityMarker;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request;
import zhl.common.request.Response;

/*************************************************************************
 * 试卷列表
 *************************************************************************/
public class PaperTestActicity extends AppActivity implements RequestCallback {
    @ViewInject(R.id.tv_back)
    private TextView backView;
    @ViewInject(R.id.tv_test_title)
    private TextView titleView;
    @ViewInject(R.id.lv_paper_test)
    private ListView paperListView;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    /**
     * Created in initComponentEvent, which runs before the first request, so the result handler
     * always has an adapter to notify.
     */
    private PaperAdapter adapter;
    /**
     * Starts empty so getCount works before data arrives. The result handler replaces it and never
     * leaves it null, so both the adapter and the event loop can iterate it safely.
     */
    private List<CourseCatalogEntity> catalogs = new ArrayList<>();

    /**
     * Starting an activity from a context that is not an ActivityMarker adds
     * FLAG_ACTIVITY_NEW_TASK. Android requires a new task when starting from a non-activity
     * context.
     */
    public static void start(final Context context) {
        Intent i = new Intent(context, PaperTestActicity.class);
        if (!(context instanceof ActivityMarker)) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paper_test_acticity);
        // Must run before initComponentEvent and initComponentValue, because both use the
        // @ViewInject fields it fills.
        ViewUtils.inject(this);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both calls together if either moves.
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void initComponentEvent() {
        backView.setOnClickListener(this);
        adapter = new PaperAdapter();
        paperListView.setAdapter(adapter);
        paperListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getEntity reads catalogs directly, so the item always matches what the list
                // currently shows.
                CourseCatalogEntity entity = adapter.getEntity(position);
                if (null != entity) {
                    // A lock value of exactly 1 opens the paper directly. Any other value needs
                    // the "ZHL_EXAMINATION" purview for the current period. For example, lock 2
                    // with no membership falls through to the unlock dialog.
                    if (entity.lock == 1 || MembershipUtil.hasPurview(UserPeriodHelper.getPeriod(), "ZHL_EXAMINATION")) { // 解锁
                        PaperEntity paperEntity = new PaperEntity(PaperType.Unit_Paper, entity.catalog_id, entity.score);
                        // Set to 3600 (60 * 60) on every launched unit paper.
                        paperEntity.expire_time = 60 * 60;
                        PaperLauncher.start(PaperTestActicity.this, paperEntity, null, null);
                    } else {
                        UnlockDialog.show(activity, false, "ZHL_EXAMINATION");
                    }
                }
            }
        });
    }

    @Override
    public void initComponentValue() {
        // The title is the grade name plus the term. Volume 1 gives "上学期", and any other volume
        // gives "下学期".
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        String gradeName = GradeEnum.findGradeById(book.grade_id).getText();
        String title = gradeName + (book.volume == 1 ? "上学期" : "下学期");
        titleView.setText(title);

        // Reload shows the spinner again and sends the same type 193 request as the first load, so
        // the result goes through the same handler.
        loadingView.setOnReloadListener(new RequestLoadingView.OnLoadListener() {
            @Override
            public void onReload() {
                loadingView.showLoading("正在加载试卷信息，请稍候...");
                execute(RequestBuilder.create(193, 20), PaperTestActicity.this);
            }
        });
        loadingView.showLoading("正在加载试卷信息，请稍候...");
        execute(RequestBuilder.create(193, 20), this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestResult(Request request, Response response) {
        // A failed response shows the server message in the loading view. Only type 193 is handled
        // on success.
        if (response.isSuccess()) {
            switch (request.getType()) {
                case 193: {
                    // Only the first CourseEntity's catalog list is used. A null or empty response
                    // list keeps the previous catalogs, and the null check below turns a null
                    // catalog list into an empty one.
                    List<CourseEntity> list = (List<CourseEntity>) response.getData();
                    if (null != list && list.size() > 0) {
                        catalogs = list.get(0).course_catalog_list;
                    }
                    if (null == catalogs) {
                        catalogs = new ArrayList<>();
                    }
                    adapter.notifyDataSetChanged();
                    // The result is handed to the loading view 500 ms after the adapter refresh.
                    // The Handler posts on the looper of the thread running this callback. The
                    // loading view gets the list and the text to show when it is empty.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.showResult(catalogs, "暂无考试信息\n 敬请期待");
                        }
                    }, 500);
                }
                break;

                default:
                    break;
            }
        } else {
            loadingView.showError(response.getMessage());
        }
    }

    @Override
    public void onRequestError(Request request, String msg) {
        // Transport errors take the same error display as a failed response.
        loadingView.showError(msg);
    }

    /**
     * 接收EventBus
     */
    public void onEventMainThread(ExamScoreEvent event) {
        // Only the first catalog whose id equals the event's business_id gets the new score and
        // one more completion. For example, play_count 12 becomes 12 + 1 = 13 and shows "13人已完成".
        // The list is refreshed even when no id matches.
        for (CourseCatalogEntity entity : catalogs) {
            if (entity.catalog_id == event.data.business_id) {
                entity.score = event.data.score;
                entity.play_count += 1;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the outer catalogs field on every call rather than keeping its own copy. Replacing
     * that field and calling notifyDataSetChanged is therefore enough to show new data.
     */
    private class PaperAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return catalogs.size();
        }

        @Override
        public Object getItem(int position) {
            return getEntity(position);
        }

        public CourseCatalogEntity getEntity(int position) {
            return catalogs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the holder stored in the view's tag. Only new rows are inflated
            // and injected.
            ViewHolder holder = null;
            if (null == convertView) {
                convertView = getLayoutInflater().inflate(R.layout.paper_test_item, parent, false);
                holder = new ViewHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(getEntity(position).catalog_zh_text);
            int score = getEntity(position).score;
            int play_count = getEntity(position).play_count;
            holder.typeView.setText(play_count + "人已完成");
            // The lock icon appears only for lock values above 1.
            holder.lockView.setVisibility(getEntity(position).lock > 1 ? View.VISIBLE : View.GONE);
            // A score of -1 means the paper is not done and shows "未做" in orange. Any other score
            // is divided by 100 using integer division, so 8550 shows "85".
            if (-1 == score) {
                holder.scoreView.setText("未做");
                holder.scoreView.setBackgroundResource(R.drawable.paper_test_score);
                holder.scoreView.setTextColor(getResources().getColor(R.color.common_txt_orange));
            } else {
                holder.scoreView.setText(String.valueOf(score / 100));
                holder.scoreView.setBackgroundResource(R.drawable.paper_test_score_s);
                holder.scoreView.setTextColor(getResources().getColor(R.color.common_txt_yellow));
            }
            return convertView;
        }

        /**
         * Filled by ViewUtils.inject(holder, convertView) from the ids in the paper_test_item
         * layout.
         */
        private class ViewHolder {
            @ViewInject(R.id.tv_test_name)
            private TextView nameView;
            @ViewInject(R.id.tv_test_type)
            private TextView typeView;
            @ViewInject(R.id.tv_test_score)
            private TextView scoreView;
            @ViewInject(R.id.iv_lock)
            private ImageView lockView;
        }
    }

}
