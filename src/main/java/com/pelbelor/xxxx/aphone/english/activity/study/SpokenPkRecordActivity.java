/*
 * Shows the signed-in user's spoken-lesson PK records as a paged list, with a header row that sums
 * up total matches and wins. onCreate injects the views, wires the listeners and sends request 141
 * for the first page. onSuccess then either replaces the shared recordEntity (code 141) or appends
 * to it (code 142, sent from onLoad with pageIndex), and the inner adapter draws from that same
 * recordEntity. A PK-type StarChangeEvent only sets pkChanged, and the next onResume reloads the
 * first page. Row buttons open the lesson or the PK result screen, and the result button also
 * fills LessonDao when it holds no lessons for that book.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.refresh.autoload.PullToRefreshLayout;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.dao.LessonDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPkRecordEntity;
import com.pelbelor.xxxx.aphone.eventbus.StarChangeEvent;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;

/**
 * The activity is the callback for every request it sends, so onSuccess and onFailure tell pages
 * apart by request code alone: 141 for the first page and 142 for each later page.
 */
public class SpokenPkRecordActivity extends BaseStatisticsActivity implements RequestCallback,
        PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener {

    @ViewInject(R.id.ib_back)
    private TextView backButton;
    @ViewInject(R.id.rl_refresh_view)
    private PullToRefreshLayout refreshLayout;
    @ViewInject(R.id.pullable_list_view)
    private PullableListView listView;
    private PkRecordAdapter adapter;
    @ViewInject(R.id.rl_loading)
    private RequestLoadingView loadingView;

    /**
     * Holds the header totals and the history_list that the adapter reads directly. A 141 response
     * replaces the whole object and a 142 response appends to its list, so history_list must stay
     * non-null while the list is shown.
     */
    private LessonPkRecordEntity recordEntity = new LessonPkRecordEntity();

    /**
     * Index sent with each 142 request. A first-page success sets it to 1 and every 142 success
     * adds one, so the first load-more asks for 1 and the next for 2.
     */
    private int pageIndex = 0;

    // EventBus通知PK记录有变化，返回页面时需要重新加载
    private boolean pkChanged = false;

    /**
     * When the context is not a BaseActivity, FLAG_ACTIVITY_NEW_TASK is added so startActivity
     * also works from a non-activity context such as the application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpokenPkRecordActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uses fields filled by ViewUtils.inject, so it must run after injection in onCreate.
     */
    @Override
    public void initComponentEvent() {
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
    }

    @Override
    public void initComponentValue() {
        listView.getFooterView().setBackgroundColor(getResources().getColor(R.color.white_xx));
        loadingView.setBackgroundColor(getResources().getColor(R.color.white_xx));
        // The retry path sends the same first-page request, 141 with index 0, as the initial load.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载数据，请稍候...");
                execute(RequestFactory.create(141, 0), SpokenPkRecordActivity.this);
            }
        });
        loadingView.showLoadingWithText("正在加载数据，请稍候...");
        execute(RequestFactory.create(141, 0), this);
        // Starts with an empty list so getCount returns 1 (the header alone) until the first page
        // arrives.
        recordEntity = new LessonPkRecordEntity();
        recordEntity.history_list = new ArrayList<>();

        adapter = new PkRecordAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_pk_record_activity);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate so EventBus stops delivering to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus calls this on the main thread. Only PK changes raise the flag, and the reload waits
     * until onResume so it does not run while another screen is in front.
     */
    public void onEventMainThread(StarChangeEvent event) {
        if (event.type.equals(StarChangeEvent.ChangeType.PK)) {
            pkChanged = true;
        }
    }

    /**
     * First-page failures go to the loading view, which shows the error with its retry. Load-more
     * failures show a toast, and finishLoad(1) ends the footer's loading state.
     */
    @Override
    public void onFailure(Request2 request, String msg) {
        if (request.getCode() == 141) {
            loadingView.showError(msg);
        } else if (request.getCode() == 142) {
            toast(msg);
            listView.finishLoad(1);
        } else {
            toast(msg);
        }
        hideLoadingDialog();
    }

    @Override
    public void onLoad(PullableListView pullableListView) {
        // Asks for the page at the current pageIndex; onSuccess advances the index.
        execute(RequestFactory.create(142, pageIndex), this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-to-refresh finishes at once with result 0 and sends no request.
        refreshLayout.finishRefresh(0);
    }

    @Override
    protected void onResume() {
        if (pkChanged) {
            // The flag is cleared before the request, so later resumes do not fetch again unless a
            // new PK event arrives.
            pkChanged = false;
            loadingView.showLoadingWithText("正在加载数据，请稍候...");
            execute(RequestFactory.create(141, 0), this);
        }
        super.onResume();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            int code = request.getCode();
            switch (code) {
                case 141:
                    // The next load-more will ask for index 1.
                    pageIndex = 1;
                    LessonPkRecordEntity firstEntity = (LessonPkRecordEntity) result.getT();
                    if (firstEntity != null && firstEntity.history_list != null) {
                        // Items with type 2 get pk_type 2, which getView draws as "opponent
                        // challenged you". A type-2 item that arrived with pk_type 1 is therefore
                        // shown with the opponent as challenger.
                        for (int i = 0; i < firstEntity.history_list.size(); i++) {
                            if (firstEntity.history_list.get(i).type == 2) {
                                firstEntity.history_list.get(i).pk_type = 2;
                            }
                        }
                        // When the response has no entity or no list, the previous recordEntity is
                        // kept and only hasMore and the empty state update.
                        recordEntity = firstEntity;
                        adapter.notifyDataSetChanged();
                    }
                    // A full first page counts as a sign of more pages: 20 items turns load-more
                    // on, and 19 turns it off.
                    if (firstEntity != null && firstEntity.history_list != null && firstEntity.history_list.size() >= 20) {
                        listView.setHasMore(true);
                    } else {
                        listView.setHasMore(false);
                    }
                    // Shows the "no PK records" text when the current list is empty; otherwise the
                    // loading view steps aside for the list.
                    loadingView.showEmptyList(recordEntity.history_list, "暂无PK记录");
                    break;
                case 142:
                    // pageIndex rises even when the page comes back empty.
                    pageIndex++;
                    LessonPkRecordEntity moreEntity = (LessonPkRecordEntity) result.getT();
                    // Any non-empty later page keeps load-more on, unlike the 20-item rule for the
                    // first page. Only an empty or null page turns it off.
                    if (moreEntity != null && moreEntity.history_list != null && moreEntity.history_list.size() != 0) {
                        listView.setHasMore(true);
                        for (int i = 0; i < moreEntity.history_list.size(); i++) {
                            if (moreEntity.history_list.get(i).type == 2) {
                                moreEntity.history_list.get(i).pk_type = 2;
                            }
                        }
                        recordEntity.history_list.addAll(moreEntity.history_list);
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.setHasMore(false);
                    }
                    // Result 0 marks a successful load; the failure paths pass 1.
                    listView.finishLoad(0);
                    break;
                default:
                    break;
            }
        } else {
            if (request.getCode() == 141) {
                loadingView.showError(result.getMsg());
            } else if (request.getCode() == 142) {
                toast(result.getMsg());
                listView.finishLoad(1);
            } else {
                toast(result.getMsg());
            }
        }
        // Runs after every response, whether it succeeded or failed.
        hideLoadingDialog();
    }

    /**
     * Position 0 is the summary header, and positions 1..n map to history_list index position - 1.
     * With 3 records getCount returns 4, and position 3 shows the record at index 2.
     */
    private class PkRecordAdapter extends BaseAdapter implements View.OnClickListener {

        /**
         * Inflated once and reused. Its text is rebuilt on every call so it follows the latest
         * totals.
         */
        private View headerView = null;

        private View buildHeaderView(ViewGroup parent) {
            if (headerView == null) {
                headerView = LayoutInflater.from(SpokenPkRecordActivity.this).inflate(R.layout
                        .spoken_pk_record_item2, parent, false);
            }
            TextView recordView = (TextView) headerView.findViewById(R.id.tv_record_count);
            // Below 10000 matches the header uses bold text with spaces. For example 9999 takes
            // this branch, while 10000 takes the smaller text with no spaces.
            if (recordEntity.total_pk_count < 10000) {
                recordView.setText(Html.fromHtml("<b>" + recordEntity.total_pk_count + " 战<font color='#FF6C00'>"
                        + " " + recordEntity.total_win + "</font> 胜</b>"));
            } else {
                recordView.setText(Html.fromHtml("<small><b>" + recordEntity.total_pk_count + "战" + "<font " +
                        "color='#FF6C00'>" + recordEntity.total_win + "</font>" + "胜</small>"));
            }
            return headerView;
        }

        @Override
        public int getCount() {
            return recordEntity.history_list.size() + 1;
        }

        @Override
        public LessonPkRecordEntity.PkRecordItem getItem(int position) {
            // Valid only for positions of 1 and above; getView answers position 0 before calling
            // this.
            return recordEntity.history_list.get(position - 1); // 记录不包含headerView
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) { // headerView
                return buildHeaderView(parent);
            }

            ViewHolder holder;
            // The header view never gets a tag, so a recycled header is not reused as a record row
            // and a fresh row is inflated instead.
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(SpokenPkRecordActivity.this).inflate(R.layout
                        .spoken_pk_record_item1, parent, false);
                holder = new ViewHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LessonPkRecordEntity.PkRecordItem item = getItem(position);
            holder.pkTimeView.setText(item.pk_time_str);

            String SpokenInfo = "<font color='#9FA0A0'>" + item.lesson_name + "</font>"
                    + "<font color='#9FA0A0'><small>（" + item.unit_name + "）</small></font>";
            holder.spokenNameView.setText(Html.fromHtml(SpokenInfo));

            Spanned pkPersonInfo;
            // pk_type 1 reads "you challenged <name>"; any other value reads "<name> challenged
            // you".
            if (item.pk_type == 1) {
                pkPersonInfo = Html.fromHtml("你挑战了" + "<font color='#77D300'>" + item.pk_name + "</font>");
            } else {
                pkPersonInfo = Html.fromHtml("<font color='#77D300'>" + item.pk_name + "</font>" + "挑战了你");
            }
            holder.pkPersonView.setText(pkPersonInfo);

            // Visibility is reset because a recycled row may still be invisible from an earlier
            // draw result.
            holder.coinView.setVisibility(View.VISIBLE);
            // if_win 1 is a win and 0 a loss; any other value is a draw and hides the coins. The
            // coin figure uses integer division, so a get_gold of 250 shows "+2".
            if (item.if_win == 1) {
                holder.resultImage.setImageResource(R.drawable.pk_record_victory);
                holder.coinView.setText("+" + item.get_gold / 100);
            } else if (item.if_win == 0) {
                holder.resultImage.setImageResource(R.drawable.pk_record_faild);
                holder.coinView.setText("-" + item.get_gold / 100);
            } else {
                holder.resultImage.setImageResource(R.drawable.pk_record_equal);
                holder.coinView.setVisibility(View.INVISIBLE);
            }
            holder.enterButton.setOnClickListener(this);
            holder.pkResultButton.setOnClickListener(this);
            // Both action buttons show only when MembershipUtil.hasVipForType accepts the item's
            // period.
            if (!MembershipUtil.hasVipForType(item.period)) {
                holder.enterButton.setVisibility(View.GONE);
                holder.pkResultButton.setVisibility(View.GONE);
            } else {
                holder.enterButton.setVisibility(View.VISIBLE);
                holder.pkResultButton.setVisibility(View.VISIBLE);
            }
            // The item travels in the button tag, so a single listener can serve every row.
            holder.enterButton.setTag(item);
            holder.pkResultButton.setTag(item);
            return convertView;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_enter:
                    LessonPkRecordEntity.PkRecordItem item1 = (LessonPkRecordEntity.PkRecordItem) view.getTag();
                    int grade1 = item1.grade_id;
                    int volume1 = item1.volum_id;
                    int book_type1 = item1.book_type;
                    int lesson_id = item1.lesson_id;
                    // Opens the lesson screen with the record's grade, volume, book type and
                    // lesson id.
                    SpokenMainActivity.start(context, grade1, volume1, book_type1, lesson_id);
                    break;
                case R.id.tv_pk_result:
                    LessonPkRecordEntity.PkRecordItem item2 = (LessonPkRecordEntity.PkRecordItem) view.getTag();
                    SpokenPkResultActivity.start(context, item2.pk_id, item2.pk_uid, false, item2.lesson_id, item2.lesson_name, 0L);
                    // Starts the local lesson fill for the record's book after the result screen
                    // has been launched.
                    preloadRecords(item2.grade_id, item2.volum_id, item2.book_type);
                    break;
            }
        }

        /**
         * 本地没有课文数据时，从服务器加载并保存到本地
         */
        public void preloadRecords(final int grade_id, final int volum_id, final int book_type) {
            LessonDao lessonDao = LessonDao.getInstance();
            // A server request is sent only when the local count is zero. A response that fails,
            // has R set to false, or carries no lessons leaves the DAO unchanged.
            if (lessonDao.countLessons(grade_id, volum_id, book_type, 5) == 0L) {
                RequestSender.send(RequestFactory.create(105, grade_id, volum_id, book_type), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 mRequest, AbsResult mResult) {
                        if (!mResult.getR()) {
                            return;
                        }
                        List lessonDetailEntities = (List) mResult.getT();
                        if (lessonDetailEntities == null || lessonDetailEntities.size() == 0) {
                            return;
                        }
                        // Saves under the same grade, volume, book type and type value that the
                        // count check used.
                        LessonDao.getInstance().replaceLessons(lessonDetailEntities, grade_id, volum_id, book_type, 5);
                    }

                    @Override
                    public void onFailure(Request2 mRequest, String msg) {
                    }
                });
            }
        }

        /**
         * Its fields are bound by ViewUtils.inject(holder, convertView) when a row is inflated.
         */
        private class ViewHolder {
            @ViewInject(R.id.tv_pk_time)
            private TextView pkTimeView;

            @ViewInject(R.id.tv_coin_number)
            private TextView coinView;

            @ViewInject(R.id.iv_pk_result)
            private ImageView resultImage;

            @ViewInject(R.id.tv_spoken_name)
            private TextView spokenNameView;

            @ViewInject(R.id.tv_pk_person)
            private TextView pkPersonView;

            @ViewInject(R.id.tv_pk_result)
            private TextView pkResultButton;

            @ViewInject(R.id.tv_enter)
            private TextView enterButton;
        }

    }

}
