/*
 * Base for subject practice fragments. It provides an ad carousel, a top-info request built from
 * the stored book for a subject, a conversion from catalog entries to course items, and loading
 * indicators. loadAds or loadAdsInternal requests ads of type 200 for a source number, and on
 * success refreshAds sets up the pager, dots and auto-advance. The carousel loops by reporting a
 * huge page count and mapping each position onto adList with a modulo, while handler message 1
 * moves one page forward five seconds after the last scroll. Subclasses must assign viewPager,
 * dotsContainer and touchOutsideView before a non-empty ad list arrives; adContainer and emptyView
 * are optional and null-checked.
 */
package com.pelbelor.xxxx.aphone.english.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonSyntaxException;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.CoursewareActivity;
import com.pelbelor.xxxx.aphone.common.entity.CourseCatalogListEntity;
import com.pelbelor.xxxx.aphone.common.entity.CourseItemEntity;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.common.entity.mathsync.MathSyncLevelBaseEntity;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReqAssignTopInfoEntity;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.ui.ScaleViewPager;
import com.pelbelor.xxxx.aphone.ui.TouchOutsideLinearView;
import com.pelbelor.xxxx.aphone.ui.ViewPagerAdTransformer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import java.util.ArrayList;
import java.util.List;

import events.ActionEvent;

import zhl.common.base.ActivityStack;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.JsonHp;
import zhl.common.utils.DensityUtils;

/**
 * Description: 同步练习基类
 */

public abstract class BaseSynchronizeFragment extends BaseVpFragment {
	protected LinearLayout dotsContainer;
	protected ScaleViewPager viewPager;
	protected RelativeLayout adContainer;
	protected IconDetail3Bean iconDetail;
	protected MathSyncLevelBaseEntity syncLevel;
	protected TextView emptyView;
	//来源编号，用于获取广告
	protected int sourceType;
	protected int subType;
	protected TouchOutsideLinearView touchOutsideView;
	/**
	 * Set by loadAdsInternal and applied in refreshAds to show or hide adContainer and emptyView.
	 */
	private boolean adVisible;
	/**
	 * Kept so that refreshAds can remove the old listener before adding a new one, which stops
	 * reloads from stacking dot updates.
	 */
	private ViewPager.OnPageChangeListener adPageListener;

	protected List<CourseAdEntity> adList = new ArrayList<>();
	@SuppressLint("HandlerLeak")
	protected Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					//广告自动轮播
					if (adList.size() > 0) {
						// Moves one page right; with the huge page count this keeps going forward
						// instead of reaching an end.
						viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
					}
					break;

				default:
					super.handleMessage(msg);
			}
		}
	};

	/**
	 * 构建一个根据科目获取课程顶部请求
	 *
	 * @param subjectId
	 * @return
	 */
	private ReqAssignTopInfoEntity buildTopInfoRequest(int subjectId) {
		ReqAssignTopInfoEntity topInfoEntity = new ReqAssignTopInfoEntity();
		// Grade, volume, edition, book type and exercise type all come from the book stored for
		// this subject.
		NewUserBookInfoEntity bookInfo = OwnApplicationLike.getBook(subjectId);
		topInfoEntity.subject_id = subjectId;
		topInfoEntity.type = 1;
		topInfoEntity.platform = 1;
		topInfoEntity.grade = bookInfo.grade_id;
		topInfoEntity.volumn = bookInfo.volume;
		topInfoEntity.edition_id = bookInfo.edition_id;
		topInfoEntity.book_type = bookInfo.book_type;
		topInfoEntity.exercise_type = bookInfo.exercise_type;
		return topInfoEntity;
	}

	private class AdPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// With two or more ads the count is Integer.MAX_VALUE, so the pager seems endless; one
			// ad gives a count of 1 and no ads give 0, so neither loops.
			return adList.size() > 1 ? Integer.MAX_VALUE : adList.size();
		}

		@Override
		public boolean isViewFromObject(View sourceView, Object object) {
			return sourceView == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_page, container, false);
			ScaleDraweeView pageImage = (ScaleDraweeView) view.findViewById(R.id.sdv_img);
			// position % size maps the virtual position to an ad; with 3 ads, position 301 shows
			// adList[1].
			pageImage.setImageURI(FrescoHelper.parseUriOrEmpty(adList.get(position % adList.size()).image_url));
			// The ad is stored on the image view, so the click handler reads it from the view
			// instead of working it out from the position.
			pageImage.setTag(adList.get(position % adList.size()));
			pageImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//点击事件
					try {
						CourseAdEntity entity = (CourseAdEntity) v.getTag();
						// Ads with an empty jump_op do nothing when clicked and are not tracked.
						if (entity != null && !TextUtils.isEmpty(entity.jump_op)) {
							// A malformed jump_op throws JsonSyntaxException, which the catch
							// below logs, so both the jump and the tracking are skipped.
							JumpOpEntity jumpOp = JsonHp.getGson().fromJson(entity.jump_op, JumpOpEntity.class);
							if (jumpOp != null) {
								JumpDispatcher.jump(getContext(), jumpOp, false);
							}
							//统计语句
							String _type = "";
							// Maps the source number to a tracking label; numbers not listed send
							// an empty label.
							switch (sourceType) {
								case 25:
									_type = "英语轮播图";
									break;
								case 26:
									_type = "语文轮播图";
									break;
								case 27:
									_type = "数学轮播图";
									break;
									case 31:
										_type = "直播轮播图";
									break;
								case 32:
									_type = "素养轮播图";
									break;
								default:
									break;
							}
							AnalyticsEvents.trackAdClick(String.valueOf(entity.id), entity.title, _type);
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
					}
				}
			});
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object instanceof View) {
				container.removeView((View) object);
			}
		}

	}

	/**
	 * 构建indictator dots
	 */
	private void buildIndicatorDots() {
		//点nums
		dotsContainer.removeAllViews();
		// Adds one gray 6dp dot with 5dp side margins for each ad; the page listener then
		// highlights the current one.
		int size = adList.size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				View point = new View(getContext());
				point.setBackgroundResource(R.drawable.round_gray_point);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 6f), DensityUtils.dp2px(getContext(), 6f));
				lp.leftMargin = DensityUtils.dp2px(getContext(), 5f);
				lp.rightMargin = DensityUtils.dp2px(getContext(), 5f);
				point.setLayoutParams(lp);
				dotsContainer.addView(point);
			}
		}

	}

	private void refreshAds() {
		if (adList != null && adList.size() > 0) {
			// The cast requires the pager's parent to be a LinearLayout; both side margins are set
			// to 0.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
			layoutParams.leftMargin = DensityUtils.dp2px(OauthApplicationLike.getInstance(), 0f);
			layoutParams.rightMargin = DensityUtils.dp2px(OauthApplicationLike.getInstance(), 0f);
			viewPager.setLayoutParams(layoutParams);
			touchOutsideView.setView(viewPager);
			buildIndicatorDots();
			viewPager.setPageTransformer(true, new ViewPagerAdTransformer());
			viewPager.setOffscreenPageLimit(3);
			AdPagerAdapter pagerAdapter = new AdPagerAdapter();
			viewPager.setAdapter(pagerAdapter);
			// Starting at size*100 leaves room to swipe left; with 3 ads the pager starts at
			// position 300, which maps to the first ad.
			viewPager.setCurrentItem(adList.size() * 100);
			// Removes any pending advance before scheduling a new one, so reloading ads does not
			// stack timers.
			handler.removeCallbacksAndMessages(null);
			handler.sendEmptyMessageDelayed(1, 5000);
			if (adPageListener != null) {
				viewPager.removeOnPageChangeListener(adPageListener);
			}
			adPageListener = new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

					//position范围为Integer.Max_VALUE = 2147483647
					for (int i = 0; i < dotsContainer.getChildCount(); i++) {
						// Highlights the dot at position % size; with 3 ads, position 302 lights
						// dot 2.
						if (i == position % adList.size()) {
							dotsContainer.getChildAt(i).setBackgroundResource(R.drawable.round_p);
						} else {
							dotsContainer.getChildAt(i).setBackgroundResource(R.drawable.round_gray_point);
						}
					}
					// Every scroll callback restarts the five-second timer, so auto-advance waits
					// until swiping stops.
					handler.removeCallbacksAndMessages(null);
					handler.sendEmptyMessageDelayed(1, 5000);
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}

				@Override
				public void onPageSelected(int position) {

				}
			};
			viewPager.addOnPageChangeListener(adPageListener);
			if (adVisible) {
				if (adContainer != null) {
					adContainer.setVisibility(View.VISIBLE);
				}
				if (emptyView != null) {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				if (adContainer != null) {
					adContainer.setVisibility(View.GONE);
				}
				if (emptyView != null) {
					emptyView.setVisibility(View.GONE);
				}
			}
		} else {
			//无广告或者广告获取失败
			if (adContainer != null) {
				adContainer.setVisibility(View.GONE);
			}
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Copies the catalog fields one by one and marks the item as expanded.
	 */
	protected CourseItemEntity convertToCourseItem(CourseCatalogListEntity source) {
		CourseItemEntity courseItemEntity = new CourseItemEntity();
		courseItemEntity.catalog_id = source.catalog_id;
		courseItemEntity.catalog_en_text = source.catalog_en_text;
		courseItemEntity.catalog_zh_text = source.catalog_zh_text;
		courseItemEntity.lock = source.lock;
		courseItemEntity.parent_catalog_id = source.parent_catalog_id;
		courseItemEntity.sort = source.sort;
		courseItemEntity.book_id = source.book_id;
		courseItemEntity.if_has_resource = source.if_has_resource;
		courseItemEntity.setExpanded(true);
		return courseItemEntity;
	}

	protected void loadAds(int subType) {
		// Ads loaded this way show the ad area once they arrive.
		loadAdsInternal(subType, true);


	}

	protected void loadAdsInternal(int subType, final boolean visible) {
		adVisible = visible;
		this.sourceType = subType;
		//获取广告
		request(RequestFactory.create(200, subType), new RequestCallback() {
			@Override
			public void onSuccess(Request2 request, AbsResult result) {
				if (result.getR()) {
					// Replaces adList with the response list; refreshAds handles a null or empty
					// list by hiding the ad area.
					adList = (List<CourseAdEntity>) result.getT();
					refreshAds();
				}
			}

			@Override
			public void onFailure(Request2 request, String msg) {
			}
		});

	}

	/**
	 * 获取一个根据科目获取顶部课程信息，然后自定义处理返回
	 *
	 * @param subjectId
	 * @param callback
	 */
	protected void requestTopInfo(int subjectId, final RequestCallback callback) {
		showProgress();
		request(RequestFactory.create(617, buildTopInfoRequest(subjectId)), new RequestCallback() {
			@Override
			public void onSuccess(Request2 request, AbsResult result) {
				// hideProgress runs only together with a non-null callback.
				if (callback != null) {
					hideProgress();
					callback.onSuccess(request, result);
				}
			}

			@Override
			public void onFailure(Request2 request, String msg) {
				if (callback != null) {
					hideProgress();
					callback.onFailure(request, msg);
				}
			}
		});
	}

	public void showLoading() {
		try {
			// Uses the loading dialog of a CoursewareActivity when one is on top, and otherwise
			// the fragment's own progress; any exception is ignored.
			FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
			if (activity instanceof CoursewareActivity){
				((CoursewareActivity) activity).showLoadingDialog();
			}else {
				showProgress();
			}
		}catch (Exception e){
		}
	}

	public void hideLoading() {
		try {
			FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
			if (activity instanceof CoursewareActivity){
				((CoursewareActivity) activity).hideLoadingDialog();
			}else {
				hideProgress();
			}
		}catch (Exception e){
		}
	}

	public void onEventMainThread(ActionEvent event) {
		// Any ActionEvent reloads the subclass's data, whatever the event holds.
		initData();
	}
}
