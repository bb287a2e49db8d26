/*
 * Lists the user's unfinished dubbing courses, read from the local CourseResDao store when the
 * view is built, with a text empty view when there are none. Tapping a row sends request 192 for
 * that row's catalog id and opens DubbingActivity with the first resource returned. Each row shows
 * the difficulty label, the time left in a seven-day window since the last dub, and the done/total
 * count.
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
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dao.CourseResDao;
import com.pelbelor.xxxx.aphone.english.activity.dubbing.DubbingActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.CourseResDbEntity;
import com.pelbelor.xxxx.aphone.ui.CustomRoundAngleImageView;

import java.util.List;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 类描述:我的配音-未完成
 */
public class MineIncompleteFragment extends BaseFragment implements RequestCallback {
	RecyclerView recyclerView;
	MyAdapter adapter;
	/**
	 * Row last tapped; set before its request is sent.
	 */
	CourseResDbEntity selectedEntity;
	private View emptyView;

	/**
	 * Passes its own callback, so replies come here and not to the fragment's onSuccess and
	 * onFailure.
	 */
	private void requestCourseResource(int catalog_id){
		Request request = RequestFactory.create(192, catalog_id, 9, 0, false);
		execute(request, new RequestCallback() {
			@Override
			public void onSuccess(Request request, AbsResult data) {
				hideLoadingDialog();
				if(data.getR()) {
					List<CourseResourceEntity> resourceEntities = (List<CourseResourceEntity>) data.getT();
					// A null or empty list, or a reply whose getR is false, opens nothing and
					// shows no message.
					if(resourceEntities != null && resourceEntities.size() > 0) {
						CourseResourceEntity resourceEntity = resourceEntities.get(0);
						DubbingActivity.start(context, resourceEntity);
					}
				}
			}

			@Override
			public void onFailure(Request request, String errorMsg) {
				hideLoadingDialog();
				toast(errorMsg);
			}
		});
	}

	/**
	 * Degrees 1 to 4 map to the four labels; any other value gets the unknown-difficulty label.
	 */
	public static String difficultyLabel(int degree) {
		switch (degree) {
			case 1:
				return "容易";
			case 2:
				return "一般";
			case 3:
				return "困难";
			case 4:
				return "挑战";
			default:
				return "未知难度";
		}
	}

	/**
	 * Counts down a seven-day window starting at lastDubTime, in epoch milliseconds. With a day or
	 * more left it returns whole days, rounded down: 5 days 3 hours after the dub leaves 1 day 21
	 * hours, which gives 还剩1天. With less than a day left it returns hours:minutes without padding,
	 * so 3 hours 7 minutes gives 3:7.
	 */
	public static String remainingTime(long lastDubTime){
		final long MILLI_PER_SECOND = 1000;
		final long MILLI_PER_MINUTE = 60 * MILLI_PER_SECOND;
		final long MILLI_PER_HOUR = 60 * MILLI_PER_MINUTE;
		final long MILLI_PER_DAY = 24 * MILLI_PER_HOUR;

		final long TIME_PER_WEEK = 7 * MILLI_PER_DAY;

		long timeDiff = System.currentTimeMillis() - lastDubTime;
		long leftTime = TIME_PER_WEEK - timeDiff;
		if(leftTime < MILLI_PER_DAY) {
			int hours = (int) (leftTime / MILLI_PER_HOUR);
			int minutes = (int) (leftTime % MILLI_PER_HOUR / MILLI_PER_MINUTE);
			return hours+":"+minutes;
		}else {
			long days = leftTime / MILLI_PER_DAY;
			return "还剩" + days + "天";
		}
	}

	public static MineIncompleteFragment newInstance() {
		return new MineIncompleteFragment();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dub_page, container, false);
		recyclerView = view.findViewById(R.id.rv_dub);
		// Runs after recyclerView is found, since initComponents uses it.
		initComponents();
		return view;
	}

	@Override
	public void initComponents() {
		adapter = new MyAdapter();
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));

		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the adapter field, typed MyAdapter, so getItem returns a
				// CourseResDbEntity; the parameter with the same name has the raw type.
				selectedEntity = MineIncompleteFragment.this.adapter.getItem(position);
				requestCourseResource(selectedEntity.catalog_id);
			}
		});

		emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null, false);
		TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
		emptyTv.setText("暂无未完成配音");

		// Read once each time the view is built; this class does not reload it afterwards.
		List<CourseResDbEntity> items = CourseResDao.getInstance().findAll();
		adapter.setNewData(items);
		if (items == null || items.size() == 0) {
			// A view can have only one parent, so it is detached before being handed to the
			// adapter.
			if (emptyView.getParent() != null) {
				((ViewGroup) (emptyView.getParent())).removeView(emptyView);
			}
			adapter.setEmptyView(emptyView);
		}
	}

	@Override
	public void onSuccess(Request request, AbsResult data) {

	}

	@Override
	public void onFailure(Request request, String errorMsg) {

	}

	public class MyAdapter extends BaseQuickAdapter<CourseResDbEntity, BaseViewHolder> {

		public MyAdapter() {
			super(R.layout.item_dub_mine_incomplete);
		}

		@Override
		protected void convert(BaseViewHolder helper, CourseResDbEntity item) {
			// Progress reads as done/total, e.g. 已完成2/5.
			helper.setText(R.id.tv_title, item.title)
					.setText(R.id.tv_degree, difficultyLabel(item.degree))
					.setText(R.id.tv_time, remainingTime(item.last_dub_time))
					.setText(R.id.tv_todo, "已完成" + item.done_num + "/" + item.total_num);
			ImageView imageView = helper.getView(R.id.iv_cover);
			// The layout's iv_cover must be a CustomRoundAngleImageView, or this cast throws
			// ClassCastException.
			Glide.with(mContext).load(item.image_url).into((CustomRoundAngleImageView) imageView);
		}
	}
}
