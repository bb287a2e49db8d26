/*
 * Shows one book page image in a vertical scroll view and lays a clickable TextView over each
 * region, placing it by scaling page coordinates with ratio, which is the view width divided by
 * the page width. setBookPage loads the image and calls addRegions, which sorts the regions,
 * merges each group and builds the overlay views. onSizeChanged recomputes ratio and moves every
 * overlay. A click passes a lock check and then goes to the ClickManager singleton, or opens an
 * upgrade dialog. selectRegion animates a shared frame from the current region to a pending one,
 * and the animator listener turns pending into current when the animation ends. Regions that share
 * an edit_sort form a group that highlights together and shares its lesson, audio and text.
 */
package com.pelbelor.xxxx.aphone.ui.book;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.Animator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.AnimationHelper;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;

/**
 * 普通图片的点读view
 */
public class BookImageClickView extends ScrollView {

	/**
	 * Message codes for handler. INIT drives the polling in checkInitialScroll, and FINISHED asks
	 * ClickManager's current state to refresh once the first scroll is done.
	 */
	private static final int FINISHED = 0;
	private static final int INIT = 1;
	/**
	 * Kept sorted by edit_sort, then id, by sortAndMergeRegions; getNextRegion and
	 * getNextRecitationEntity rely on that order.
	 */
	private List<BookPageDataEntity> regions = new ArrayList<BookPageDataEntity>();
	/**
	 * Maps each region to its overlay view; findRegionByView searches it linearly to go from view
	 * back to region.
	 */
	private HashMap<BookPageDataEntity, TextView> regionViewMap = new HashMap<BookPageDataEntity, TextView>();
	private BookPageEntity bookPage;
	/**
	 * Set by selection, scroll and commit paths; it is cleared to null by clearSelection, cancels
	 * and the end of a recitation.
	 */
	private BookPageDataEntity currentEntity;
	/**
	 * Holds the target of a running selectRegion animation until onAnimationEnd copies it into
	 * currentEntity.
	 */
	private BookPageDataEntity pendingEntity;
	private RegionClickListener clickListener;
	private AnimationHelper regionAnimator;
	private Context context;
	private int viewWidth;
	private int viewHeight;
	/**
	 * Example: a view width of 1080 px and a page width of 540 give a ratio of 2, so a region with
	 * left 100 is drawn at 200 px.
	 */
	private float ratio;
	/**
	 * Set by selectRegion and cleared by the listener; it gates cancelAnimation, the commit in
	 * onAnimationEnd and the nudge in relayoutRegions.
	 */
	private boolean animating;
	private LinearLayout translateLayout;
	private ZHLMediaPlayer ml;
	private SimpleDraweeView pageImage;
	private FrameLayout pageContainer;
	private View regionView;
	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates this
	 * view, so messages run on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == FINISHED) {
				// A refresh is only asked for when a region is current, which scrollToRegion has
				// just set.
				if (currentEntity != null) {
					ClickManager.getInstance().getState().onRefresh(BookImageClickView.this);
				}
			}

			if (msg.what == INIT) {
				checkInitialScroll();
			}
		}
	};

	/**
	 * Zero means any region with a nonzero lesson_id counts as part of the exam lesson; see
	 * matchesExamLesson.
	 */
	private int examLesson;

	public BookImageClickView(Context context) {
		super(context);
		// Each constructor ends in init, so the layout is inflated however the view is built.
		init(context);
	}

	public BookImageClickView(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);
	}

	public BookImageClickView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
		init(context);
	}

	/**
	 * The entity must not be null. The frame starts from the current region's rectangle, or from a
	 * zero-size box at the origin when nothing is selected.
	 */
	public void selectRegion(BookPageDataEntity entity) {
		pendingEntity = entity;
		regionView.setSelected(true);
		regionView.setVisibility(VISIBLE);

		// Start animation position
		float sLeft;
		float sTop;
		float sWidth;
		float sHeight;

		// End animation position
		float eLeft;
		float eTop;
		float eWidth;
		float eHeight;

		// Calculate animation
		if (currentEntity == null) {
			sLeft = scale(0);
			sTop = scale(0);
			sWidth = scale(0);
			sHeight = scale(0);
		} else {
			sLeft = scale(currentEntity.left);
			sTop = scale(currentEntity.top);
			sWidth = scale(currentEntity.right - currentEntity.left);
			sHeight = scale(currentEntity.bottom - currentEntity.top);
		}

		eLeft = scale(pendingEntity.left);
		eTop = scale(pendingEntity.top);
		eWidth = scale(pendingEntity.right - pendingEntity.left);
		eHeight = scale(pendingEntity.bottom - pendingEntity.top);

		// A 500 ms animation; the shared listener commits pending to current when it ends.
		regionAnimator.animateLayout(regionView, sLeft, sTop, sWidth, sHeight, eLeft, eTop, eWidth, eHeight, animatorListener, 500);

		// Scrolls only when the target sticks out above or below the visible window, placing its
		// top at mid-height. Example: height 800 and eTop 1500 scroll to 1100.
		if (eTop + eHeight > getScrollY() + getHeight() || eTop < getScrollY()) {
			regionAnimator.animateScroll(BookImageClickView.this, getScrollY(), eTop - getHeight() / 2, 500);
		}

		animating = true;
	}

	// Animator listener
	private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator arg0) {
			// The start rectangle is already computed, so clearing currentEntity here does not
			// change the animation; it only removes the old group's highlight.
			clearSelection();
			hideTranslation();
		}

		@Override
		public void onAnimationRepeat(Animator arg0) {

		}

		@Override
		public void onAnimationEnd(Animator arg0) {
			LogUtil.d("animation", "finish");
			// onAnimationCancel sets animating to false, so an end callback that follows a cancel
			// leaves the state as the cancel left it.
			if (animating) {
				currentEntity = pendingEntity;
				pendingEntity = null;
				animating = false;
				regionView.setVisibility(GONE);
				ClickManager.getInstance().restoreView(BookImageClickView.this);
			}
		}

		@Override
		public void onAnimationCancel(Animator arg0) {
			LogUtil.d("animation", "cancel");
			regionView.setVisibility(GONE);
			currentEntity = null;
			pendingEntity = null;
			animating = false;
		}
	};

	public void playCurrentRegion() {
		if (currentEntity != null) {
			playRegion(currentEntity);
		} else {
			LogUtil.d("warning", "当前没有选中的区域！");
		}
	}

	public void playRegion(BookPageDataEntity entity) {
		// Nothing plays until setMediaPlayerController has supplied a player.
		if (entity != null && ml != null) {
			ZHLMediaPlayer.FinishCallback callback = new ZHLMediaPlayer.FinishCallback() {
				@Override
				public void finishCallback() {
					// When the audio finishes, ClickManager resets this view.
					ClickManager.getInstance().resetView(BookImageClickView.this);
				}
			};
			// After merging, every region in a group has the same audio_id, so clicking any member
			// plays the same clip.
			ml.play(AppConfig.getAudioUrl(entity.audio_id), callback);
			// The page-changed notice goes out as soon as playback starts, not when it finishes.
			onRegionPlayed(entity.id);
		}
	}

	/**
	 * 标记当前区域已经播放 通知页面改变
	 */
	private void onRegionPlayed(int playId) {
		ClickManager.getInstance().notifyPageChanged(playId);
	}

	/**
	 * The remaining regions are sorted and merged again; fields that were overwritten by an
	 * earlier merge stay overwritten.
	 */
	public void removeRegion(BookPageDataEntity entity) {
		regions.remove(entity);
		sortAndMergeRegions();
		removeRegionView(entity);
	}

	public void reset() {
		// Cancelling first makes the listener's cancel path run before the selection and
		// translation are cleared.
		cancelAnimation();
		clearSelection();
		hideTranslation();
		stopPlayback();
	}

	/**
	 * Reuses each overlay's LayoutParams, so every region must already have a view from
	 * addRegions.
	 */
	protected void relayoutRegions() {
		for (BookPageDataEntity entity : regions) {
			int width = Math.round(scale(entity.right - entity.left));
			int height = Math.round(scale(entity.bottom - entity.top));
			int top = Math.round(scale(entity.top));
			int left = Math.round(scale(entity.left));
			TextView view = regionViewMap.get(entity);
			FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) view.getLayoutParams();
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.leftMargin = left;
			params.topMargin = top;
			params.height = height;
			params.width = width;
			view.setLayoutParams(params);
		}

		if (!animating) {
			// When idle, moves the frame to a 1-pixel box at (1,1) over 10 ms with no listener, so
			// currentEntity is not touched.
			regionAnimator.animateLayout(regionView, 0f, 0f, 1f, 1f, 1f, 1f, 1f, 1f, null, 10);
		}
	}

	/**
	 * Picks the first region in sorted order whose lesson matches, highlights its group and
	 * scrolls to it. If none matches, nothing changes.
	 */
	public void selectFirstAvailableRegion() {
		for (BookPageDataEntity entity : regions) {
			if (matchesExamLesson(entity)) {
				highlightRegionGroup(entity);
				scrollToRegion(entity);
				currentEntity = entity;
				break;
			}
		}
	}

	private void scrollToRegion(BookPageDataEntity entity) {
		float eTop = scale(entity.top);
		float eHeight = scale(entity.bottom - entity.top);
		LogUtil.d("getScrollY", getScrollY() + "   " + getScrollX());
		if (eHeight + eTop > getScrollY() + getHeight() || eTop < getScrollY()) {
			// Unlike selectRegion, this centres using the screen height rather than the view
			// height.
			regionAnimator.animateScroll(BookImageClickView.this, getScrollY(), eTop - getResources().getDisplayMetrics().heightPixels / 2, 500);
		}
		currentEntity = entity;
	}

	private void init(Context context) {
		this.context = context;
		setVerticalScrollBarEnabled(false);
		// ScrollView takes a single direct child, so the inflated layout root becomes that child.
		LayoutInflater.from(context).inflate(R.layout.book_image_click_view, this, true);
		pageImage = (SimpleDraweeView) findViewById(R.id.iv_image);
		translateLayout = (LinearLayout) findViewById(R.id.ll_translate);
		pageContainer = (FrameLayout) findViewById(R.id.fl_page_container);
		regionView = findViewById(R.id.rl_region);
		regionAnimator = new AnimationHelper();
		clickListener = new RegionClickListener();
	}

	private void addRegionView(BookPageDataEntity entity) {
		TextView view = new TextView(context);
		int width = Math.round(scale(entity.right - entity.left));
		int height = Math.round(scale(entity.bottom - entity.top));
		int top = Math.round(scale(entity.top));
		int left = Math.round(scale(entity.left));
		view.setGravity(Gravity.CENTER);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.leftMargin = left;
		params.topMargin = top;
		view.setLayoutParams(params);
		// The view goes into the map before it is added to the container; the highlight methods
		// later toggle its selected state.
		regionViewMap.put(entity, view);
		pageContainer.addView(view);
		view.setBackgroundResource(R.drawable.read_common_region_selecter);
		view.setOnClickListener(clickListener);
	}

	private void removeRegionView(BookPageDataEntity entity) {
		TextView view = regionViewMap.remove(entity);
		pageContainer.removeView(view);
	}

	private void moveViewToTop(View v) {
		// In a FrameLayout, later children draw above earlier ones, so re-adding v last puts it on
		// top.
		if (pageContainer.indexOfChild(v) != pageContainer.getChildCount() - 1) {
			pageContainer.removeView(v);
			pageContainer.addView(v);
		}
	}

	private float scale(float value) {
		return value * ratio;
	}

	// true when the region is free or the user may open it
	private boolean isRegionLocked(View view) {
		// lock == 1 marks a gated region, whose result is the VIP check for its period; every
		// other lock value returns true.
		BookPageDataEntity entity = findRegionByView(view);
		if (entity.lock == 1) {
			if (MembershipUtil.hasVipForType(entity.period)) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * One shared instance serves every region view.
	 */
	private class RegionClickListener implements OnClickListener {
		@Override
		public void onClick(View view) {
			if (isRegionLocked(view)) {
				ClickManager.getInstance().onRegionClicked(BookImageClickView.this, view);
			} else {
				showUpgradeDialog();
			}
		}
	}

	public void showUpgradeDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(getContext());
		dialog.setTitleText("提示");
		dialog.setMessageText("当前为体验模式，开通会员后可使用完整版哦，快去开通吧！");
		// Neither the back key nor an outside touch dismisses the dialog; only the two buttons do.
		dialog.setBackCancelable(false);
		dialog.setOutsideCancelable(false);
		dialog.setPositiveButton("前往开通", new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismissDialog();
				// The membership URL gets the English subject id and a source label that depends
				// on isRenJiao.
				String url = UrlBuilder.addSubjectSourceUser(AppConfig.MEMBERSHIP_URL, SubjectEnum.ENGLISH.getSubjectId(), OwnApplicationLike.isRenJiao() ? "人教点读" : "点读");
				CommonWebViewActivity.start(getContext(), url, true);
			}
		});
		dialog.setNegativeButton("取消", new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismissDialog();
			}
		});
		dialog.showDialog();
	}

	// 选中一组区域
	public void highlightRegionGroup(BookPageDataEntity entity) {
		if (regionViewMap.get(entity) != null) {
			regionViewMap.get(entity).setSelected(true);
			List<BookPageDataEntity> list = getGroupRegions(entity);
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					TextView tv = regionViewMap.get(list.get(i));
					if (tv != null) {
						tv.setSelected(true);
					}
				}
			}
		}
	}

	public void showTranslation(BookPageDataEntity entity) {
		if (entity == null) {
			return;
		}
		TextView textView = (TextView) translateLayout.findViewById(R.id.tv_translate);
		// The text counts only when its trimmed form is not empty. Otherwise just the TextView is
		// hidden and the layout's visibility stays as it was.
		if (!TextUtils.isEmpty(entity.chinese_text) && !TextUtils.isEmpty(entity.chinese_text.trim())) {
			textView.setVisibility(VISIBLE);
			textView.setText(entity.chinese_text.trim());
			FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) translateLayout.getLayoutParams();
			params.leftMargin = DensityUtils.dip2px(getContext(), 130);
			params.topMargin = DensityUtils.dip2px(getContext(), 30);
			params.rightMargin = DensityUtils.dip2px(getContext(), 130);
			// Example: a view width of 1080 px at density 2 gives 1080 − 520 = 560 px between the
			// 130 dp side margins.
			params.width = getWidth() - DensityUtils.dip2px(getContext(), 130 * 2);
			translateLayout.setLayoutParams(params);
			translateLayout.setVisibility(VISIBLE);
			((ViewGroup) translateLayout.getParent()).removeView(translateLayout);
			((ViewGroup) getRootView()).addView(translateLayout);
		} else {
			textView.setVisibility(GONE);
		}

	}

	// 按组内edit_sort进行排序
	public void sortAndMergeRegions() {
		// Orders by edit_sort, then id; the comparator returns the difference of the two ints.
		Collections.sort(regions, new Comparator<BookPageDataEntity>() {
			@Override
			public int compare(BookPageDataEntity lhs, BookPageDataEntity rhs) {
				if (lhs.edit_sort - rhs.edit_sort != 0) {
					return lhs.edit_sort - rhs.edit_sort;
				}
				return lhs.id - rhs.id;
			}
		});
		// Groups regions by edit_sort. Each list keeps the sorted order, so earlier regions win
		// when fields are picked.
		HashMap<Integer, List<BookPageDataEntity>> partRegion = new HashMap<Integer, List<BookPageDataEntity>>();
		for (int i = 0; i < regions.size(); i++) {
			BookPageDataEntity entity = regions.get(i);
			if (partRegion.get(entity.edit_sort) == null) {
				List<BookPageDataEntity> entities = new ArrayList<BookPageDataEntity>();
				partRegion.put(entity.edit_sort, entities);
			}
			partRegion.get(entity.edit_sort).add(entity);
		}

		// reset value
		for (Integer key : partRegion.keySet()) {
			String chineseText = null;
			String englishText = null;
			int lessonId = 0;
			long audio_id = 0;
			List<BookPageDataEntity> list = partRegion.get(key);
			// Only groups of two or more change. Each field takes the first nonzero or non-empty
			// value in the group and is written into every member, in place. Example: audio ids 0,
			// 7, 9 all become 7. A field with no value anywhere becomes 0 or null.
			if (list.size() > 1) {
				for (int j = 0; j < list.size(); j++) {
					if (lessonId == 0 && list.get(j).lesson_id != 0) {
						lessonId = list.get(j).lesson_id;
					}

					if (audio_id == 0 && list.get(j).audio_id != 0) {
						audio_id = list.get(j).audio_id;
					}

					if (englishText == null && !TextUtils.isEmpty(list.get(j).english_text)) {
						englishText = list.get(j).english_text;
					}

					if (chineseText == null && !TextUtils.isEmpty(list.get(j).chinese_text)) {
						chineseText = list.get(j).chinese_text;
					}
				}

				for (int j = 0; j < list.size(); j++) {
					list.get(j).lesson_id = lessonId;
					list.get(j).audio_id = audio_id;
					list.get(j).chinese_text = chineseText;
					list.get(j).english_text = englishText;
				}
			}
		}
	}

	public void setBookPage(BookPageEntity entity) {
		// Before the first layout the screen size stands in; onSizeChanged later replaces ratio
		// with the real width.
		if (viewWidth == 0 || viewHeight == 0) {
			viewWidth = DensityUtils.getScreenWidth(context);
			viewHeight = DensityUtils.getScreenHeight(context);
		}
		Log.e("setBookPage", "setBookPage");
		bookPage = entity;
		ratio = viewWidth * 1.0f / bookPage.width;
		pageImage.setAspectRatio(bookPage.width * 1.0f / bookPage.height);
		String uri = "file://" + AppConfig.getImageUrl(entity.image);
		FrescoHelper.loadResizedImage(pageImage, uri, viewWidth, viewHeight, false);
		// Appends to the regions already held; clearRegions empties them.
		addRegions(entity.click_data);
	}

	public void resetSelection() {
		if (currentEntity != null) {
			// Only the current region's own view is deselected, not the rest of its group.
			regionViewMap.get(currentEntity).setSelected(false);
		}
		selectFirstAvailableRegion();
	}

	public void stopPlayback() {
		if (ml != null) {
			ml.stop();
		}
	}

	public BookPageDataEntity getCurrentBoookEntity() {
		return currentEntity;
	}

	public BookPageDataEntity getFristRegion() {
		if (regions == null || regions.size() == 0) {
			return null;
		}
		return regions.get(0);
	}

	public BookPageDataEntity getNextRecitationEntity() {
		// indexOf gives -1 for null or an absent entity, so the search then starts at 0. A match
		// must be in the exam lesson and, when a region is current, have a higher edit_sort.
		// Example: current edit_sort 3, later entries 3, 3, 4 give the 4.
		for (int i = regions.indexOf(currentEntity) + 1; i < regions.size(); i++) {
			if (matchesExamLesson(regions.get(i))) {
				if (currentEntity == null) {
					return regions.get(i);
				} else if (currentEntity.edit_sort < regions.get(i).edit_sort) {
					return regions.get(i);
				}
			}
		}
		return null;
	}

	public BookPageDataEntity getNextRegion() {
		// With no current region, indexOf gives -1 and the first region comes back. Otherwise the
		// result is the next entry in a different group, with no lesson filter.
		for (int i = regions.indexOf(currentEntity); i < regions.size() - 1; i++) {
			if (currentEntity == null) {
				return regions.get(i + 1);
			}
			if (regions.get(i + 1).edit_sort != currentEntity.edit_sort) {
				return regions.get(i + 1);
			}
		}
		return null;
	}

	public float getRatio() {
		return ratio;
	}

	/**
	 * Returns the live map, so changes made by callers affect this view.
	 */
	public HashMap<BookPageDataEntity, TextView> getRegionViewMap() {
		return regionViewMap;
	}

	public List<BookPageDataEntity> getRegions() {
		return regions;
	}

	public BookPageEntity getmBookPageEntity() {
		return bookPage;
	}

	public void addRegions(List<BookPageDataEntity> list) {
		if (list != null) {
			regions.addAll(list);
		}
		sortAndMergeRegions();
		for (BookPageDataEntity entity : regions) {
			addRegionView(entity);
		}
		// Region views are added after inflation, so the frame is moved back above them.
		moveViewToTop(regionView);

	}

	public void cancelAnimation() {
		// Acts only while a selection animation runs, and then needs a player set, because it
		// stops and resets the player.
		if (animating) {
			regionAnimator.cancelAnimations();
			ml.stop();
			ml.reset();
			currentEntity = null;
			pendingEntity = null;
		}
	}

	public void clearRegions() {
		for (BookPageDataEntity entity : regions) {
			// removeRegionView changes only the map, so looping over regions here is fine.
			removeRegionView(entity);
		}
		regions.clear();
		currentEntity = null;
	}

	public BookPageDataEntity findRegionByView(View view) {
		BookPageDataEntity returnData = null;
		// Returns null when the view belongs to no region.
		Iterator<BookPageDataEntity> iterator = regionViewMap.keySet().iterator();
		while (iterator.hasNext()) {
			BookPageDataEntity next = iterator.next();
			if (regionViewMap.get(next).equals(view)) {
				returnData = next;
				break;
			}
		}
		return returnData;
	}

	public List<BookPageDataEntity> getGroupRegions(BookPageDataEntity entity) {
		// The result includes the given entity and follows the sorted order.
		List<BookPageDataEntity> list = new ArrayList<BookPageDataEntity>();
		if (regions != null) {
			for (int i = 0; i < regions.size(); i++) {
				if (regions.get(i).edit_sort == entity.edit_sort) {
					list.add(regions.get(i));
				}
			}
		}
		return list;
	}

	@Override
	protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
		LogUtil.d("onSizeChanged", "onSizeChanged");
		// Only a change in width triggers a relayout; a change in height alone is ignored.
		if (viewWidth != w) {
			viewWidth = w;
			viewHeight = h;
			if (bookPage != null) {
				ratio = viewWidth * 1.0f / bookPage.width;
				relayoutRegions();
			}
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Deselects the whole group of the current region, then drops the current region.
	 */
	public void clearSelection() {
		if (currentEntity != null) {
			regionViewMap.get(currentEntity).setSelected(false);
			List<BookPageDataEntity> list = getGroupRegions(currentEntity);
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					TextView tv = regionViewMap.get(list.get(i));
					if (tv != null) {
						tv.setSelected(false);
					}
				}
			}
			currentEntity = null;
		}
	}

	/** Takes the selected look off every region's view; the current region stays current. */
	public void clearHighlight() {
		for (TextView view : regionViewMap.values()) {
			view.setSelected(false);
		}
	}

	/** Takes the highlight off the regions and hides the frame that moves to a selected region. */
	public void hideRegionViews() {
		clearHighlight();
		regionView.setVisibility(GONE);
	}

	/** Shows every region's view, so each region can be seen and clicked. */
	public void showRegionViews() {
		for (TextView view : regionViewMap.values()) {
			view.setVisibility(VISIBLE);
		}
	}

	public void hideTranslation() {
		translateLayout.setVisibility(View.GONE);
	}

	public void setCurrentBookEntity(BookPageDataEntity entity) {
		currentEntity = entity;
	}

	public void setExamLession(int examLesson) {
		this.examLesson = examLesson;
	}

	public void setMediaPlayerController(ZHLMediaPlayer ml) {
		this.ml = ml;
	}

	public boolean hasRegionInExamLesson() {
		for (BookPageDataEntity entity : regions) {
			// && binds tighter than ||, so the condition is the same as matchesExamLesson.
			if (entity.lesson_id == examLesson && examLesson != 0 || entity.lesson_id != 0 && examLesson == 0) {
				return true;
			}
		}
		return false;
	}

	public boolean isAnimating() {
		return animating;
	}

	public boolean isPlaying() {
		if (ml != null) {
			return ml.isPlaying();
		}
		return false;
	}

	public boolean matchesExamLesson(BookPageDataEntity entity) {
		// With examLesson 5, lesson 5 matches and lesson 3 does not. With examLesson 0, any
		// nonzero lesson matches and lesson 0 does not.
		if (entity.lesson_id == examLesson && examLesson != 0 || entity.lesson_id != 0 && examLesson == 0) {
			return true;
		}
		return false;
	}

	public void checkInitialScroll() {
		// Retries every 500 ms until the view's tag equals "init", then scrolls to the first
		// region.
		if (getTag() != null && getTag().equals("init")) {
			scrollAndScheduleNext(getFristRegion());
		} else {
			handler.sendEmptyMessageDelayed(INIT, 500);
		}
	}

	public void scrollAndScheduleNext(BookPageDataEntity fristRegion) {
		scrollToRegion(fristRegion);
		// The delay matches the 500 ms scroll animation, so the refresh comes after the scroll.
		handler.sendEmptyMessageDelayed(FINISHED, 500);
	}

	public int advanceRecitation() {
		// Returns -1 when no later region in the lesson remains. Otherwise it starts the selection
		// animation and parses the region view's text as an int, so that text must be a decimal
		// number.
		BookPageDataEntity recitationEntity = getNextRecitationEntity();
		if (recitationEntity == null) {
			clearSelection();
			hideTranslation();
			currentEntity = null;
			return -1;
		} else {
			selectRegion(recitationEntity);
			TextView view = regionViewMap.get(recitationEntity);
			String text = (String) view.getText();
			return Integer.valueOf(text);
		}
	}
}
