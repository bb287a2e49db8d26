/*
 * Shows a paged, pull-to-refresh list of one user's dubbing records, keyed by a user id read from
 * the fragment arguments. Request type 212 is sent with the current page on first display and on
 * retry. It is also sent after a pull-down resets the page to 0 and after a scroll to the bottom
 * advances it. Each successful page is merged into the shared records list that the inner adapter
 * renders. Failures either keep the old list, show an error view or roll the page back. Each row
 * holder keeps its record, so a tap opens that dubbing's detail screen.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.refresh.autoload.PullToRefreshLayout;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubRecordEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class UserDubListFragment extends BaseFragment implements RequestCallback,
        PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener
{
    /**
     * Built in initViews after the first request has been sent, and then read by both result
     * callbacks.
     */
    private DubRecordAdapter adapter;
    @ViewInject(R.id.pullable_list_view)
    private PullableListView listView;
    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;
    @ViewInject(R.id.rl_refresh_view)
    private PullToRefreshLayout refreshLayout;

    /**
     * The adapter reads this live list directly, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<UserDubRecordEntity> records = new ArrayList<UserDubRecordEntity>();
    /**
     * Zero-based index of the page most recently requested; onRefresh sets it to 0, onLoad raises
     * it before sending, and a failed later page lowers it again.
     */
    private int page = 0;

    private static final String KEY_UID = "UID";
    private long userId;

    /**
     * The uid travels in the argument bundle so it is still there when the fragment is recreated;
     * onCreate reads it back.
     */
    public static UserDubListFragment newInstance(long uid)
    {
        Bundle args = new Bundle();
        UserDubListFragment fragment = new UserDubListFragment();
        args.putLong(KEY_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Default to the signed-in user; onCreate overwrites this with the argument value.
     */
    public UserDubListFragment()
    {
        userId = OauthApplicationLike.getUserId();
    }

    @Override public void onClick(View v)
    {
        v.getId();
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Bundle.getLong returns 0 when the key is absent.
        userId = getArguments().getLong(KEY_UID);
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.user_dub_list_ft, null);
        // Injection must come before initListeners and initViews, which use the injected views.
        ViewUtils.inject(this, view);
        initListeners();
        initViews();
        return view;
    }

    @Override public void onFailure(Request2 request, String errorMsg)
    {
        // Only request 212 gets list-specific handling; any other type just shows a toast.
        switch (request.getType())
        {
        case 212:
            // A refresh failed while records are already shown: keep the old list and close the
            // header with result code 1.
            if (page == 0 && records != null && records.size() > 0)
            {
                refreshLayout.finishRefresh(1);
                return;
            }

            // The first page failed with nothing on screen: show the error view, whose retry
            // re-sends page 0, and block pull-down until a success.
            if (page == 0)
            {
                loadingView.showError(errorMsg);
                refreshLayout.setPullEnabled(false);
            }
            else if (page > 0)
            {
                // Undo the increment from onLoad so the next scroll asks for the same page again,
                // e.g. page 2 fails, page becomes 1, the next onLoad requests 2.
                page--;
                listView.finishLoading(1);
                adapter.notifyDataSetChanged();
                return;
            }
            else
            {
                toast(errorMsg);
            }
            return;

        default:
            toast(errorMsg);
            return;
        }
    }

    @Override public void onLoad(PullableListView pullableListView)
    {
        // Incremented before the request, so the callbacks see the page number that was asked for.
        page++;
        execute(RequestFactory.createRequest(212, userId, page), this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
    {
        page = 0;
        execute(RequestFactory.createRequest(212, userId, page), this);
    }

    @Override public void onSuccess(Request2 request,
            AbsResult resultJson)
    {
        switch (request.getType())
        {

        case 212:
            // Request 212 is expected to carry a list of dubbing records as its payload.
            AbsResult<List<UserDubRecordEntity>> result = (AbsResult<List<UserDubRecordEntity>>) resultJson;
            if (result.getR())
            {
                // Load-more stays off unless this response holds exactly 20 records; a response of
                // 13 means the end was reached.
                listView.setCanLoad(false);
                refreshLayout.setPullEnabled(true);
                // a full page means more records may follow
                if (result.getT() != null && result.getT().size() == 20)
                {
                    listView.setCanLoad(true);
                }
                // Page 0 replaces the list (first load or refresh), while later pages append.
                if (page == 0)
                {
                    records.clear();
                }
                if (result != null && result.getT() != null)
                {
                    records.addAll(result.getT());
                }

                // With no records, pull-down is disabled and showEmptyList is left to display the
                // empty-state message.
                if (records == null || records.size() == 0)
                    refreshLayout.setPullEnabled(false);

                loadingView.showEmptyList(records, "还没有配音记录，赶快去配音吧！");
                adapter.notifyDataSetChanged();
                // Both the footer and the header are finished with code 0, because either a load
                // or a refresh may have started this request.
                listView.finishLoading(0);
                refreshLayout.finishRefresh(0);
            }
            else
            {
                // A response whose flag is false goes through onFailure with a fixed message, so
                // the same page rollback and error view apply.
                onFailure(request, "获取配音信息失败");
            }
            break;
        }
    }

    @Override public void initListeners()
    {
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent,
                    View view, int position, long id)
            {
                // Relies on getView having stored a DubItemViewHolder as each row's tag, with
                // record set to that row's entity.
                DubRecordAdapter.DubItemViewHolder holder = (DubRecordAdapter.DubItemViewHolder) view
                        .getTag();
                UserDubRecordEntity entity = holder.record;
                UserDubActivity.start(getActivity(), entity.dub_id);
            }
        });
    }

    @Override public void initViews()
    {
        listView.getFooterView().setBackgroundColor(getResources()
                .getColor(R.color.question_gray_bg));
        refreshLayout.findViewById(R.id.head_view)
                .setBackgroundColor(getResources()
                        .getColor(R.color.question_gray_bg));
        loadingView.setBackgroundColor(getResources()
                .getColor(R.color.question_gray_bg));
        // Retry re-sends the current page, which is 0 after a failed first load.
        loadingView.initViews(new RequestLoadingView.RetryListener()
        {
            @Override public void retry()
            {
                refreshLayout.setPullEnabled(false);
                loadingView.showLoadingWithText("正在获取配音信息");
                execute(RequestFactory.createRequest(212, userId, page),
                        UserDubListFragment.this);
            }
        });
        // Initial load starts at page 0 with the loading view shown; the adapter is attached
        // afterwards over the still-empty list.
        page = 0;
        loadingView.showLoadingWithText("正在获取配音信息");
        execute(RequestFactory.createRequest(212, userId, page), this);
        adapter = new DubRecordAdapter();
        listView.setAdapter(adapter);

    }

    private class DubRecordAdapter extends BaseAdapter
    {
        /**
         * Star i, counted from 0, gets its own filled drawable; there are four entries.
         */
        private final int[] starDrawables = {R.drawable.star_1,
                R.drawable.star_2,
                R.drawable.star_3,
                R.drawable.star_4};

        @Override public UserDubRecordEntity getItem(int position)
        {
            return records.get(position);
        }

        @Override public int getCount()
        {
            return records.size();
        }

        @Override public long getItemId(int position)
        {
            return position;
        }

        @Override public View getView(int position,
                View convertView, ViewGroup parent)
        {
            DubItemViewHolder holder = null;
            if (convertView == null)
            {
                // The holder is created once per inflated row and kept in its tag, so recycled
                // rows skip the view lookups.
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.my_dubbing_item, null);
                holder = new DubItemViewHolder(convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (DubItemViewHolder) convertView.getTag();
            }
            UserDubRecordEntity entity = getItem(position);
            // The click listener reads this field, so it must be refreshed on every bind and not
            // only at inflation.
            holder.record = entity;
            holder.titleView.setText(entity.title);
            holder.dubbingImage.setImageURI(FrescoHelper
                    .parseUriOrEmpty(entity.image_url));
            holder.addTimeView.setText(entity.add_time_str);
            holder.commentCountView.setText(NumberFormatUtil
                    .formatCount(entity.comment_count));
            holder.playCountView.setText(NumberFormatUtil
                    .formatCount(entity.play_count));
            holder.praiseCountView.setText(NumberFormatUtil
                    .formatCount(entity.praise_count));

            // Rows are recycled, so every star is first reset to the outline image; otherwise
            // filled stars from the previous record would remain.
            for (int i = 0; i < holder.starsLayout.getChildCount(); i++)
            {
                ImageView star = (ImageView) holder.starsLayout
                        .getChildAt(i);
                star.setImageResource(R.drawable.white_border_star);
            }
            // Fills the first entity.star children, capped at the child count, e.g. star 3 with
            // four children fills slots 0 to 2 and leaves slot 3 as an outline; a value of 0 or
            // less fills none.
            for (int i = 0; i < Math.min(entity.star, holder.starsLayout
                    .getChildCount()); i++)
            {
                ImageView star = (ImageView) holder.starsLayout
                        .getChildAt(i);
                star.setImageResource(starDrawables[i]);
            }
            return convertView;
        }

        /**
         * Holds the injected child views of one row plus the record currently bound to it.
         */
        public class DubItemViewHolder
        {
            @ViewInject(R.id.tv_title) TextView titleView;
            @ViewInject(R.id.sdv_dubbing_img) SimpleDraweeView dubbingImage;
            @ViewInject(R.id.tv_time) TextView addTimeView;
            @ViewInject(R.id.iv_star1) ImageView star1View;
            @ViewInject(R.id.iv_star2) ImageView star2View;
            @ViewInject(R.id.iv_star3) ImageView star3View;
            @ViewInject(R.id.iv_star4) ImageView star4View;
            @ViewInject(R.id.ll_stars) LinearLayout starsLayout;
            @ViewInject(R.id.tv_comment_count) TextView commentCountView;
            @ViewInject(R.id.tv_prise_count) TextView praiseCountView;
            @ViewInject(R.id.tv_play_count) TextView playCountView;
            public UserDubRecordEntity record;

            DubItemViewHolder(View rootView)
            {
                // Injects the annotated fields from this row's root view, so each field is found
                // by its resource id.
                ViewUtils.inject(this, rootView);
            }
        }
    }
}
