/*
 * Loads one subject's list of RspAssignmentCollectBookEntity items page by page through request
 * type 619 and shows them in a pull-to-load list. The subject id comes from the arguments set by
 * newInstance. bindViews reads it and builds the list and adapter, and initData then sends the
 * first request. Each successful response adds to books, moves page forward and tells the list
 * whether another full page may follow, while onLoad asks for the current page. A RefreshEvent
 * received over EventBus starts again from page 0, and a failure shows a full error screen only
 * when nothing is loaded yet.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.refresh.autoload.PullableListView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.adapter.AssignmentCollectBookAdapter;
import com.pelbelor.xxxx.aphone.entity.RspAssignmentCollectBookEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

import events.RefreshEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

import de.greenrobot.event.EventBus;

public class AssignmentCollectBookFragment extends BaseVpFragment
		implements RequestCallback, PullableListView.OnLoadListener {

	/**
	 * A response with exactly this many items means more pages may exist; any shorter response
	 * ends paging.
	 */
	public static final int PAGE_SIZE = 200;

	@BindView(R.id.plv_books) PullableListView plvBooks;

	/**
	 * The adapter renders this same list, so any change to it must be followed by
	 * notifyDataSetChanged.
	 */
	private List<RspAssignmentCollectBookEntity> books;
	private AssignmentCollectBookAdapter adapter;

	private boolean hasMore;
	/**
	 * Only a successful response moves this forward, so onLoad and the retry listener ask for the
	 * same page again after a failure.
	 */
	private int page = 0;  // 服务器页数为 0 起始

	public static final String SUBJECT_ID_ARG = "SUBJECT_ID_KEY";
	/**
	 * -1 marks a missing argument, and bindViews then shows an error instead of building the list.
	 */
	private int subjectId = -1;

	@BindView(R.id.rl_loading) RequestLoadingView mRlLoadingView;

	@BindView(R.id.lottieAnimationView) LottieAnimationView lottieAnimationView;
	@BindView(R.id.tv_tip) TextView tvTip;
	@BindView(R.id.tv_retry) TextView tvRetry;
	@BindView(R.id.ll_empty) LinearLayout llEmpty;
	@BindView(R.id.tv_loading) TextView tvLoading;
	@BindView(R.id.ll_loading) LinearLayout llLoading;

	@Override
	protected void onFragmentShow() {
		super.onFragmentShow();
		sendSubjectStatistics();
	}

	/**
	 * 发送科目统计
	 */
	private void sendSubjectStatistics() {
		// Only these three subjects are tracked; any other id sends no event.
		if (subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
			AnalyticsEvents.trackSubjectEvent("英语", "题目讲评", 0);
		} else if (subjectId == SubjectEnum.CHINESE.getSubjectId()) {
			AnalyticsEvents.trackSubjectEvent("语文", "题目讲评", 0);

		} else if (subjectId == SubjectEnum.MATH.getSubjectId()) {
			AnalyticsEvents.trackSubjectEvent("数学", "题目讲评", 0);
		}
	}

	public static AssignmentCollectBookFragment newInstance(int subjectId) {
		AssignmentCollectBookFragment fragment = new AssignmentCollectBookFragment();

		Bundle args = new Bundle();
		args.putInt(SUBJECT_ID_ARG, subjectId);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_assignment_collect;
	}

	@Override
	public void bindViews() {
		// Binding must come first, because the listener and loading view used below are bound
		// fields.
		unbinder = ButterKnife.bind(this, rootView);
		plvBooks.setOnLoadListener(this);

		if (getArguments() != null) {
			this.subjectId = getArguments().getInt(SUBJECT_ID_ARG, -1);
		}

		if (subjectId == -1){
			mRlLoadingView.showError("加载失败");
		    return;
		}

		books = new ArrayList<>();
		adapter = new AssignmentCollectBookAdapter(books, OauthApplicationLike.getOauthApplicationContext(), this.subjectId);

		int bgGrey = getResources().getColor(R.color.question_gray_bg);
		plvBooks.getFooterView().setBackgroundColor(bgGrey);
		plvBooks.setAdapter(adapter);
	}

	@Override
	public void initData() {
		// The retry listener reads the current page, so a retry after a failed first load still
		// asks for page 0.
		mRlLoadingView.initViews(new RequestLoadingView.RetryListener() {
			@Override
			public void retry() {
				mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
				request(RequestFactory.create(619, subjectId, 1, page, PAGE_SIZE), AssignmentCollectBookFragment.this);
			}
		});
		mRlLoadingView.showLoadingWithText("正在加载数据，请稍候...");
		request(RequestFactory.create(619, subjectId, 1, page, PAGE_SIZE), this);
	}

	@Override
	public void onAttach(Context context) {
		// Registered here and unregistered in onDetach, so RefreshEvent arrives for the whole time
		// the fragment is attached.
		EventBus.getDefault().register(this);
		super.onAttach(context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	/**
	 * Starts again from page 0. The cleared list is redrawn at once and refilled when the response arrives.
	 */
	public void onEventMainThread(RefreshEvent event) {
		books.clear();
		adapter.notifyDataSetChanged();
		page = 0;
		request(RequestFactory.create(619, subjectId, 1, page, PAGE_SIZE), this);
	}

	@Override
	public void onFailure(Request2 request, String msg) {
		// If items are already shown, only the footer load ends, with code 1, and the list stays;
		// if there are none, the loading view shows msg as an error.
		if (books.size() != 0)
			plvBooks.finishLoad(1);
		else
			mRlLoadingView.showError(msg);
		hideProgress();
	}

	@Override
	public void onLoad(PullableListView view) {
		// Asks for the page that onSuccess last moved to; after pages 0 and 1 succeed, page is 2.
		request(RequestFactory.create(619, subjectId, 1, page, PAGE_SIZE), this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Request2 request, AbsResult result) {
		if (result.getR()) {
			if (request.getType() == 619) {
				// Incremented before the body is checked, so even a null or empty body moves on to
				// the next page.
				page++;
				List<RspAssignmentCollectBookEntity> listTemp = (List<RspAssignmentCollectBookEntity>) result.getT();
				if (listTemp != null) {
					// With PAGE_SIZE 200, a page of 200 items sets hasMore to true and a page of
					// 150 sets it to false.
					hasMore = listTemp.size() != PAGE_SIZE ? false : true;
					plvBooks.finishLoad(0);
					plvBooks.setHasMoreData(hasMore);
				}
				if (listTemp != null && listTemp.size() > 0) {
					books.addAll(listTemp);
					adapter.notifyDataSetChanged();
				}
				// This receives the whole accumulated list rather than just this page's items.
				mRlLoadingView.showEmptyListWithIcon(books, "暂无数据", R.drawable.load_sq_no_message);
			}
		} else {
			if (books.size() != 0)
				plvBooks.finishLoad(1);
			else
				mRlLoadingView.showError(result.getMsg());
		}
	}

}
