/*
 * Shows a ranking of the user's classmates, one of two boards picked by the type argument: type 0
 * loads request 444 and any other value loads 445. Loading starts only when the user belongs to a
 * class; each reply replaces the shared rankList and the adapter's data, then fills the header
 * with the user's own place. Thumbs-up taps change the row at once and queue a change in
 * pendingPraises, keyed by classmate uid. The queue is sent as one 446 request on pull-to-refresh,
 * which reloads the board after a successful send, or when the fragment becomes invisible. Any
 * EventBus event checks the class again and reloads.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.image.util.ImageUriHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.FrameHomeworkFragment;
import com.pelbelor.xxxx.aphone.personal.entity.ClassmateRankEntity;
import com.pelbelor.xxxx.aphone.personal.entity.SumbitPraiseEntity;
import com.pelbelor.xxxx.aphone.ui.ShadowListLayout;
import com.pelbelor.xxxx.aphone.util.EmptyViewFactory;
import com.pelbelor.xxxx.aphone.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseFragment;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestCallback;
import zhl.common.request.Response;

public class InnerClassmateCircleFragment extends BaseFragment implements RequestCallback {

    Unbinder unbinder;
    @BindView(R.id.sl_circle_list)
    ShadowListLayout slCircleList;
    private static final String TYPE_KEY = "type";
    // 0学时榜 1金币榜
    private int type;
    private List<ClassmateRankEntity> rankList = new ArrayList<>();
    private BaseQuickAdapter<ClassmateRankEntity, BaseViewHolder> adapter;
    private TextView emptySummary;
    /**
     * Holds praise changes not yet sent, one per target uid; tapping the same classmate twice
     * before a send removes the entry, so those two taps send nothing.
     */
    private HashMap<Integer, SumbitPraiseEntity> pendingPraises = new HashMap<>();

    /**
     * The type goes into the arguments Bundle, which Android keeps when it recreates the fragment;
     * onCreate reads it back from there.
     */
    public static InnerClassmateCircleFragment newInstance(int type) {
        InnerClassmateCircleFragment classmateCircleFragment = new InnerClassmateCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        classmateCircleFragment.setArguments(bundle);
        return classmateCircleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0 and the first board is used.
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inner_classmate_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (OwnApplicationLike.getUserInfo().class_info.class_id > 0) {
            // 如果有班级，请求数据
            if (type == 0) {
                // 学时榜
                execute(RequestBuilder.build(444), this);
            } else {
                // 金币榜
                execute(RequestBuilder.build(445), this);
            }
        }

        setupList();
        // Registering here and unregistering in onDestroyView means events arrive only while the
        // view and its list exist.
        EventBus.getDefault().register(this);
    }

    private void setupList() {
        View headerView = View.inflate(getContext(), R.layout.header_inner_classmate_circle, null);
        emptySummary = (TextView) headerView.findViewById(R.id.tv_empty_summary);
        // A zero change duration lets the notifyItemChanged after each thumbs-up redraw the row at
        // once, without the default cross-fade.
        slCircleList.getRecyclerView().getItemAnimator().setChangeDuration(0);
        // The adapter starts with the same list object as rankList; the click handler edits
        // rankList, so onRequestSuccess must keep both pointing to one list.
        adapter = new ClassmateRankAdapter(R.layout.item_inner_classmate_circle_fragment, rankList);
        slCircleList.getRecyclerView().setAdapter(adapter);
        slCircleList.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_thumbs_up:
                        // 点赞
                        if (rankList.get(position).if_has_praise == 0) {
                            rankList.get(position).if_has_praise = 1;
                            rankList.get(position).praise_count++;
                        } else {
                            rankList.get(position).if_has_praise = 0;
                            rankList.get(position).praise_count--;
                        }
                        // Adapter positions count the header first: with one header, rankList
                        // index 0 is adapter position 1.
                        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);

                        // 准备上报
                        SumbitPraiseEntity sumbitPraiseEntity = new SumbitPraiseEntity();
                        sumbitPraiseEntity.target_uid = rankList.get(position).uid;
                        // The request type follows the state after the toggle: 1 for a new praise,
                        // 2 for a withdrawn one.
                        sumbitPraiseEntity.type = rankList.get(position).if_has_praise == 0 ? 2 : 1;
                        // A pending entry for this uid means the tap undoes a change not yet sent.
                        // Removing it leaves the server state as it was; for example, praising
                        // then withdrawing before a refresh sends nothing.
                        if (pendingPraises.containsKey(rankList.get(position).uid)) {
                            pendingPraises.remove(rankList.get(position).uid);
                        } else {
                            pendingPraises.put(rankList.get(position).uid, sumbitPraiseEntity);
                        }


                        break;
                }
            }
        });

        slCircleList.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 统一上报点赞信息
                if (pendingPraises.size() > 0) {
                    // The pending values are copied into an array first, so exactly what was sent
                    // can be matched and removed when the reply comes.
                    final SumbitPraiseEntity[] praiseEntities = pendingPraises.values().toArray(new SumbitPraiseEntity[pendingPraises.size()]);
                    // Maps the board type to the rank_type argument of request 446: 0 becomes 1,
                    // and anything else becomes 2.
                    int rank_type = type == 0 ? 1 : 2;
                    execute(RequestBuilder.build(446, rank_type, praiseEntities), new RequestCallback() {
                        @Override
                        public void onRequestSuccess(Request request, Response response) {
                            if (!response.isSuccess()) {
                                // A reply the server rejects goes to the fragment's failure
                                // handler, which stops the spinner and shows the empty view;
                                // pendingPraises keeps its entries, so the next refresh sends them
                                // again.
                                InnerClassmateCircleFragment.this.onRequestFailed(request, response.getMessage());
                                return;
                            }
                            // Removing through the values view deletes the matching map entries,
                            // so entries whose values were not in the sent array stay queued, such
                            // as taps made while the request was running.
                            pendingPraises.values().removeAll(Arrays.asList(praiseEntities));
                            // 重新请求
                            if (type == 0) {
                                execute(RequestBuilder.build(444), InnerClassmateCircleFragment.this);
                            } else {
                                execute(RequestBuilder.build(445), InnerClassmateCircleFragment.this);
                            }
                        }

                        @Override
                        public void onRequestFailed(Request request, String message) {
                            InnerClassmateCircleFragment.this.onRequestFailed(request, message);
                        }
                    });
                } else {
                    // 直接请求
                    if (type == 0) {
                        execute(RequestBuilder.build(444), InnerClassmateCircleFragment.this);
                    } else {
                        execute(RequestBuilder.build(445), InnerClassmateCircleFragment.this);
                    }
                }
            }
        });

        if (OwnApplicationLike.getUserInfo().class_info.class_id > 0) {
            // 如果有班级，允许下拉刷新
            slCircleList.getSwipeRefreshLayout().setEnabled(true);
        } else {
            // Without a class, the list shows a state view and pull-to-refresh is turned off, so
            // this path never asks for a board.
            adapter.setEmptyView(FrameHomeworkFragment.createStateView(1, getActivity()));
            slCircleList.getSwipeRefreshLayout().setEnabled(false);
        }
        // The header is added after the adapter is attached; from then on getHeaderLayoutCount
        // shifts every data row by one.
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The Object parameter makes the greenrobot EventBus deliver every posted event here on the
     * main thread; each event checks class membership again and reloads when there is a class.
     */
    public void onEventMainThread(Object event) {
        if (OwnApplicationLike.getUserInfo().class_info.class_id > 0) {
            slCircleList.getSwipeRefreshLayout().setEnabled(true);
            // 刷新列表
            if (type == 0) {
                execute(RequestBuilder.build(444), this);
            } else {
                execute(RequestBuilder.build(445), this);
            }
        } else {
            slCircleList.getSwipeRefreshLayout().setEnabled(false);
        }
    }

    public class ClassmateRankAdapter extends BaseQuickAdapter<ClassmateRankEntity, BaseViewHolder> {

        public ClassmateRankAdapter(@LayoutRes int layoutResId, @Nullable List<ClassmateRankEntity> data) {
            super(layoutResId, data);
        }

        @Override
        public long getItemId(int position) {


            return super.getItemId(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassmateRankEntity item) {
            // Both numbers use integer division: a duration of 150 shows 2 minutes, and a
            // gold_value of 250 shows 2.
            if (type == 0) {
                helper.setText(R.id.tv_empty_summary, "累计学习" + (item.duration / 60) + "分钟");
            } else {
                helper.setText(R.id.tv_empty_summary, (item.gold_value / 100) + "个");
            }

            helper.setText(R.id.tv_nickname, "" + item.user_name);
            // A layout position counts header rows, and the background and rank-number logic below
            // work from that position.
            int pos = helper.getLayoutPosition();

            helper.setBackgroundRes(R.id.ll_list_bg, pos == 0 ? R.drawable.bg_white_top_radius15 : R.drawable.bg_white);

            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.iv_head);
            // 防止重用
            boolean update = (simpleDraweeView.getTag(R.id.iv_head) == null) || (!simpleDraweeView.getTag(R.id.iv_head).toString().equals(item.image_url));
            if (update) {
                simpleDraweeView.setImageURI(ImageUriHelper.parseUri(item.image_url));
                simpleDraweeView.setTag(R.id.iv_head, item.image_url);
            }

            TextView tvNumber = (TextView) helper.getView(R.id.tv_number);
            ImageView ivNumber = (ImageView) helper.getView(R.id.iv_number);
            // Medal images go to the first three data rows and the others show their position:
            // with one header, data index 3 sits at position 4 and reads "NO.4", which matches
            // rank 4.
            if (pos < getHeaderLayoutCount() + 3) {
                tvNumber.setVisibility(View.INVISIBLE);
                ivNumber.setVisibility(View.VISIBLE);
                if (pos == getHeaderLayoutCount() + 0) {
                    ivNumber.setImageResource(R.drawable.ic_cycle_1);
                } else if (pos == getHeaderLayoutCount() + 1) {
                    ivNumber.setImageResource(R.drawable.ic_cycle_2);
                } else if (pos == getHeaderLayoutCount() + 2) {
                    ivNumber.setImageResource(R.drawable.ic_cycle_3);
                }
            } else {
                tvNumber.setVisibility(View.VISIBLE);
                ivNumber.setVisibility(View.INVISIBLE);
                tvNumber.setText("NO." + pos);
            }

            TextView tvPraise = (TextView) helper.getView(R.id.tv_thumbs_up);
            if (item.if_has_praise == 1) {
                // 点过赞
                tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs_light, 0, 0, 0);
            } else {
                // 没有点过赞
                tvPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_thumbs, 0, 0, 0);
            }
            tvPraise.setText("" + item.praise_count);


            // Registers the thumbs-up view as a child click target, so taps reach the
            // OnItemChildClickListener set in setupList.
            helper.addOnClickListener(R.id.tv_thumbs_up);
        }
    }


    @Override
    public void onRequestSuccess(Request request, Response response) {
        // Both boards share this path; the spinner is stopped whichever request finished.
        hideLoadingDialog();
        if (slCircleList.getSwipeRefreshLayout().isRefreshing()) {
            slCircleList.getSwipeRefreshLayout().setRefreshing(false);
        }

        if (response.isSuccess()) {
            switch (request.getRequestCode()) {
                case 444:
                    // 学时榜
                    rankList = (List<ClassmateRankEntity>) response.getData();
                    adapter.setNewData(rankList);
                    if (rankList != null && rankList.size() > 0) {
                        showMyRank();
                    }
                    break;
                case 445:
                    // 金币榜
                    rankList = (List<ClassmateRankEntity>) response.getData();
                    adapter.setNewData(rankList);
                    if (rankList != null && rankList.size() > 0) {
                        showMyRank();
                    }
                    break;
            }
        } else {
            toast(response.getMessage());
        }
    }

    /**
     * Finds the current user by uid, and the rank is the list index plus one, so index 0 shows
     * place 1. If the user is not on the board, the header keeps whatever it showed before.
     */
    private void showMyRank() {
        for (int i = 0; i < rankList.size(); i++) {
            if (OwnApplicationLike.getUserInfo().user_id == rankList.get(i).uid) {
                emptySummary.setVisibility(View.VISIBLE);
                if (type == 0) {
                    emptySummary.setText(Html.fromHtml("本周学习时长<font color='#2f97ff'><big>" + (rankList.get(i).duration / 60) + "</big></font>" + "分钟，排名第<font color='#2f97ff'><big>" + (i + 1) + "</big></font>" + "，再接再厉呦～"));
                } else {
                    emptySummary.setText(Html.fromHtml("获得智慧币<font color='#2f97ff'><big>" + (rankList.get(i).gold_value / 100) + "</big></font>" + "个，排名第<font color='#2f97ff'><big>" + (i + 1) + "</big></font>" + "，再接再厉呦～"));
                }
            }
        }
    }

    /**
     * Also reached from the praise-sending path, so a failed send or reload replaces the list's
     * empty view with the generic one and shows the message.
     */
    @Override
    public void onRequestFailed(Request request, String message) {
        if (slCircleList.getSwipeRefreshLayout().isRefreshing()) {
            slCircleList.getSwipeRefreshLayout().setRefreshing(false);
        }
        hideLoadingDialog();
        adapter.setEmptyView(EmptyViewFactory.createEmptyView(getActivity(), "列表空荡荡的~", true));
        toast(message);
    }

    /**
     * Sends queued praises when the page is hidden, without reloading the board; on failure the
     * entries stay queued for the next refresh or hide.
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // 统一上报点赞信息
        if (pendingPraises.size() > 0) {
            final SumbitPraiseEntity[] praiseEntities = pendingPraises.values().toArray(new SumbitPraiseEntity[pendingPraises.size()]);
            int rank_type = type == 0 ? 1 : 2;
            execute(RequestBuilder.build(446, rank_type, praiseEntities), new RequestCallback() {
                @Override
                public void onRequestSuccess(Request request, Response response) {
                    if (response.isSuccess()) {
                        pendingPraises.values().removeAll(Arrays.asList(praiseEntities));
                    }
                }

                @Override
                public void onRequestFailed(Request request, String message) {

                }
            });
        }
    }

}
