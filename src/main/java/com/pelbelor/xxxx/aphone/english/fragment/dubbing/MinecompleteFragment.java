/*
 * Pages through the user's completed dubbing records with request 212, sending the user id and the
 * current page index. The first page loads when the view is built, and again on pull-to-refresh
 * after pageIndex is reset to 0. Load-more moves pageIndex forward unless the previous page
 * request failed, in which case it repeats that page. A successful page 0 replaces the list and
 * shows the empty view if nothing came back, while later pages are appended. Tapping a record
 * opens UserDubActivity for its dub id, and a reply to request 221 opens DubActivity for the
 * returned catalog.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.google.android.exoplayer2.util.Log;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubActivity;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.UserDubActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubRecordEntity;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 类描述:我的配音-已完成
 */
public class MinecompleteFragment extends BaseFragment implements RequestCallback {
	/**
	 * The layout's root view, cast in onCreateView.
	 */
	private SmartRefreshLayout refreshLayout;
	private RequestLoadingView loadingView;
	MyAdapter adapter;

	UserDubRecordEntity selectedRecord;
	/**
	 * Starts at 0, the page loadData sends; only the refresh and load-more listeners change it.
	 */
	int pageIndex;
	/** True when the last list request for pageIndex failed, so that page is requested again. */
	private boolean pageLoadFailed;
	private RecyclerView recyclerView;
	private View emptyView;


	/**
	 * Reads pageIndex at call time, so callers set it first; replies arrive in this fragment's
	 * onSuccess or onFailure.
	 */
	private void loadData() {
		Request request = RequestFactory.create(212, OwnApplicationLike.getUserInfo().user_id, pageIndex);
		execute(request, this);
	}
	public static MinecompleteFragment newInstance() {
		return new MinecompleteFragment();
	}

	/**
	 * Treats duration as seconds from the epoch and formats minutes and seconds in UTC so the
	 * device time zone does not shift them; 125 gives 02:05. Hours are dropped, so 3725 also gives
	 * 02:05.
	 */
	public String formatDuration(int duration) {
		long ts;
		ts = duration * 1000;
		Date dat = new Date(ts);
		SimpleDateFormat fmtMin = new SimpleDateFormat("mm:ss");
		fmtMin.setTimeZone(TimeZone.getTimeZone("UTC"));
		return fmtMin.format(dat);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_refresh_recyclerview, container, false);
		// The inflated root must be the SmartRefreshLayout.
		refreshLayout = (SmartRefreshLayout)view;
		recyclerView = view.findViewById(R.id.recycler);
		loadingView = (RequestLoadingView) refreshLayout.findViewById(R.id.rl_loading);
		initComponents();
		return view;
	}

	/**
	 * Both finish calls are made because either a refresh or a load-more may be running; only a
	 * failed 212 marks the page for another try.
	 */
	@Override
	public void onFailure(Request request, String errorMsg) {
		hideLoadingDialog();
		if (request.getActionId() == 212) {
			pageLoadFailed = true;
		}
		refreshLayout.finishLoadMore();
		refreshLayout.finishRefresh();
		loadingView.showError(errorMsg);
	}

	@Override
	public void onSuccess(Request request, AbsResult data) {
		hideLoadingDialog();
		// A 212 reply whose getR is false is handled as a failure; other actions with getR false
		// are ignored.
		if (data.getR()) {
			switch (request.getActionId()) {
				case 212:
					pageLoadFailed = false;
					loadingView.hideAll();
					refreshLayout.finishLoadMore();
					refreshLayout.finishRefresh();

					// pageIndex 0 means a first load or a refresh, so the page replaces whatever
					// was shown.
					if (pageIndex == 0) {
						adapter.setNewData((List<UserDubRecordEntity>) data.getT());
						// The empty view is set only when the first page is empty, after it is
						// detached from any earlier parent.
						if (adapter.getData() != null && adapter.getData().size() == 0) {
							if (emptyView.getParent() != null) {
								((ViewGroup) (emptyView.getParent())).removeView(emptyView);
							}
							adapter.setEmptyView(emptyView);
						}
					} else {
						// Later pages are appended, and loadMoreComplete ends the adapter's
						// load-more state.
						adapter.addData((List<UserDubRecordEntity>) data.getT());
						adapter.loadMoreComplete();
					}
					break;
				case 221:
					CourseCatalogEntity catalogEntity = (CourseCatalogEntity)data.getT();
					// A null catalog shows a toast instead of opening anything.
					if(catalogEntity != null) {
						DubActivity.start(context, catalogEntity);
					}else {
						toast("没有配音数据");
					}
					break;
			}
		} else if (request.getActionId() == 212) {
			onFailure(request, "加载失败");
		}
	}

	@Override
	public void initComponents() {
		adapter = new MyAdapter();
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Uses the typed adapter field so getItem returns a UserDubRecordEntity.
				selectedRecord = MinecompleteFragment.this.adapter.getItem(position);
				UserDubActivity.start(context, selectedRecord.dub_id);
			}
		});

		emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false);
		TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
		emptyTv.setText("暂无已完成配音");

		loadingView.initViews(new RequestLoadingView.RetryListener() {
			@Override
			public void retry() {
				// Retry resends the current pageIndex, which a failed load-more has left
				// unchanged.
				loadingView.showLoading();
				loadData();
			}
		});
		// The first page is requested right away, with the loading view showing.
		loadingView.showLoading();
		loadData();

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Resetting to 0 sends the reply down the replace branch in onSuccess.
				pageIndex = 0;
				loadData();
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				Log.d("dime", "onLoadMoreRequested ......");
				// Incremented before the request so onSuccess takes the append branch; a page
				// whose request failed is requested again instead.
				if (!pageLoadFailed) {
					pageIndex++;
				}
				loadData();
			}
		});
	}

	public class MyAdapter extends BaseQuickAdapter<UserDubRecordEntity, BaseViewHolder> {

		public MyAdapter() {
			super(R.layout.item_dub_mine_complete);
		}

		@Override
		protected void convert(BaseViewHolder helper, UserDubRecordEntity item) {
			ImageView imageView = helper.getView(R.id.iv_cover);
			Glide.with(mContext).load(item.image_url).into((CustomRoundAngleImageView) imageView);
			helper.setText(R.id.tv_title, item.title)
					.setText(R.id.tv_complete_time, item.add_time_str)
					.setText(R.id.tv_play_count, String.valueOf(item.play_count))
					.setText(R.id.tv_favour_num, String.valueOf(item.praise_count))
					.setText(R.id.tv_video_duration, formatDuration(item.video_duration));
		}
	}
}
