/*
 * Loads the word list for a course catalog through two chained requests and shows it in a
 * ReciteWordAdapter behind a loading view. Request type 192 fetches the catalog's resources. From
 * the first resource it builds material ids and sends request type 195, whose words are added to
 * the adapter. Tapping a row animates it and posts a PlaySoundEvent carrying the row's sound icon.
 * A word id can be set as pending: it is highlighted and scrolled to when the words arrive
 * (scrollToWord) or when the fragment is shown again after loading (selectPendingWord). Either
 * path clears pendingPosition once the id is found.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.CachePolicy;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.ReciteWordAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.PlaySoundEvent;

import zhl.common.base.BaseFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class StudyToolsListFragment extends BaseFragment implements AdapterView.OnItemClickListener, RequestCallback
{

	private static final String KEY_TYPE = "keyType";
	private Context context;
	private CourseCatalogEntity catalogEntity;
	private ReciteWordAdapter adapter;
	private List<ReciteWordEntity> words;
	private List<CourseResourceEntity> resources;
	private Animation animation;
	/**
	 * Set only after a non-empty 195 response; onHiddenChanged checks it before applying a pending
	 * word.
	 */
	private boolean wordsLoaded;
	/**
	 * Despite its name this holds a word id, which is matched against ReciteWordEntity.id, not a
	 * list index; -1 means nothing is pending.
	 */
	private int pendingPosition = -1;

	/**
	 * A linear scan of words that returns the first index whose id equals materialId, or -1. For
	 * example, ids [7, 12, 30] with materialId 12 give 1.
	 */
	private int findPosition(int materialId)
	{
		for (int i = 0; i < words.size(); i++)
		{
			ReciteWordEntity entity = words.get(i);
			if (entity.id == materialId)
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Differs from scrollToWord only in using setSelection, an immediate jump, instead of a smooth
	 * scroll. If the id is not found it toasts and returns early, so pendingPosition stays set.
	 */
	private void selectPendingWord()
	{
		int position = findPosition(pendingPosition);
		if (position == -1)
		{
			toast("没有查到该单词");
			return;
		}
		// Marking playingPosition and enabling animation before notifyDataSetChanged lets the
		// adapter redraw the chosen row as the active one.
		adapter.playingPosition = position;
		adapter.setAnimationEnabled(true);
		adapter.notifyDataSetChanged();
		listView.setSelection(position);
		pendingPosition = -1;
	}

	@ViewInject(R.id.list_view) ListView listView;
	@ViewInject(R.id.rl_loading) RequestLoadingView loadingView;

	public static StudyToolsListFragment newInstance(CourseCatalogEntity type)
	{
		StudyToolsListFragment f = new StudyToolsListFragment();
		Bundle b = new Bundle();
		b.putSerializable(KEY_TYPE, type);
		f.setArguments(b);
		return f;
	}

	public void scrollToWord(int id)
	{
		int position = findPosition(id);
		if (position == -1)
		{
			toast("没有查到该单词");
			return;
		}
		adapter.playingPosition = position;
		adapter.setAnimationEnabled(true);
		adapter.notifyDataSetChanged();
		listView.smoothScrollToPosition(position);
		pendingPosition = -1;
	}

	/**
	 * Only stores the id; it takes effect on the next 195 success or on the next time the fragment
	 * is shown after loading.
	 */
	public void setPendingPosition(int position)
	{
		pendingPosition = position;
	}

	@Override public void onAttach(Context context)
	{
		super.onAttach(context);
		this.context = context;
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			catalogEntity = (CourseCatalogEntity) getArguments().getSerializable(KEY_TYPE);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_study_tools_list, container, false);
		ViewUtils.inject(this, view);
		initEvents();
		initData();
		return view;
	}

	@Override public void initEvents()
	{
		super.initEvents();
		listView.setOnItemClickListener(this);
	}

	@Override public void initData()
	{
		super.initData();
		adapter = new ReciteWordAdapter(context);
		listView.setAdapter(adapter);
		words = new ArrayList<>();
		loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
		// One policy object is shared by the first load and by retry, so both go through the same
		// cache rules.
		final CachePolicy jCachePolicy = new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE, 3600);
		loadingView.initViews(new RequestLoadingView.RetryListener()
		{
			@Override public void retry()
			{
				loadingView.showLoadingWithText("正在加载，请稍候");
				// Retry reissues the identical 192 request with this fragment as the callback, so
				// the whole two-step chain runs again.
				executeWithCache(RequestFactory.create(192, catalogEntity.catalog_id, catalogEntity.course_type, 0, true), StudyToolsListFragment.this, jCachePolicy);
			}
		});
		loadingView.showLoadingWithText("正在加载，请稍候");
		//获取配套
		executeWithCache(RequestFactory.create(192, catalogEntity.catalog_id, catalogEntity.course_type, 0, true), StudyToolsListFragment.this, jCachePolicy);
		// The adapter gets the words list right after the request is queued, before any response.
		adapter.setItems(words);
		animation = AnimationUtils.loadAnimation(context, R.anim.scale_anim);
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		view.startAnimation(animation);
		// The row's tag may be absent; in that case the animation still plays but no sound event
		// is posted.
		ReciteWordAdapter.ReciteWordViewHolder holder = (ReciteWordAdapter.ReciteWordViewHolder) view.getTag();
		if (holder != null)
			EventBus.getDefault().post(new PlaySoundEvent(holder.soundIcon));
	}
	@Override public void onSuccess(Request2 request, AbsResult result)
	{
		// Only request types 192 and 195 are handled. A result whose flag is false shows its
		// message on the loading view's error state.
		if (result.getR())
		{
			switch (request.getRequestType())
			{
				case 192:
					resources = (List<CourseResourceEntity>) result.getT();
					if (resources == null || resources.size() == 0)
					{
						toast("内容制作中，敬请期待");
						loadingView.showEmptyList(resources, "内容制作中，敬请期待");
					}else{
						// Only the first resource is used. Its content entries give the material
						// ids in order, and its catalog id is sent as a one-element list.
						CourseResourceEntity resourceEntity = resources.get(0);
						List<Integer> materialIds = new ArrayList<Integer>();
						for (int i = 0;i<resourceEntity.content.size();i++){
							materialIds.add(resourceEntity.content.get(i).material_id);
						}
						List<Integer> cata = new ArrayList<Integer>();
						cata.add(resourceEntity.catalog_id);
						// Unlike the 192 request, this follow-up goes through execute without the
						// cache policy.
						execute(RequestFactory.create(195,materialIds,cata,false),this);
					}
					break;
				case 195:
					List<ReciteWordEntity> entities = (List<ReciteWordEntity>) result.getT();
					// showEmptyList receives the entities even when they are null or empty; items
					// are added and wordsLoaded is set only when the list is non-empty.
					loadingView.showEmptyList(entities, "暂时没有资源哦");
					if (entities != null && entities.size() > 0)
					{
						adapter.addItems(entities, true);
						// A word id set before loading finished is applied here, right after the
						// items are added.
						if (pendingPosition != -1)
						{
							scrollToWord(pendingPosition);
						}
						wordsLoaded = true;
					}
					break;
			}
		}else{
			loadingView.showError(result.getMsg());
		}
	}

	@Override
	public void onFailure(Request2 request, String errorMsg) {
		loadingView.showError(errorMsg);
	}

	@Override public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if (!hidden)
		{
			// All three checks are required: an id is pending, the 195 response has arrived, and
			// words is non-empty.
			if (pendingPosition != -1 && wordsLoaded && words.size() > 0)
			{
				selectPendingWord();
			}
		}
	}

	@Override protected void refresh()
	{
		super.refresh();
	}
}
