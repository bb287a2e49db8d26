/*
 * Shows the words of one homework unit as swipeable pages, one WordFragment per word, and offers a
 * title button that starts or reviews a quiz on those words. onCreate injects views, registers
 * with EventBus, wires clicks, then builds the pager, reads the homework from the intent and sends
 * the load request. onSuccess replaces wordList, which the inner adapter reads directly, and
 * refreshes the pager. The title button first fetches question info and then launches the next
 * screen with JSON parameters built from the homework and the current English book.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.volley.CachePolicy;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkItemCommonEntity;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;
import com.pelbelor.xxxx.aphone.english.fragment.study.WordFragment;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.OrderActivityLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import events.ActivityCloseEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.LogUtil;
import zhl.common.utils.NetworkUtils2;

/**
 * 单元词列表
 */
public class UnitWordsActivity extends BaseStatisticsActivity implements RequestCallback
{
	/**
	 * Intent extra key: start writes the Serializable homework under it and loadHomework reads it
	 * back.
	 */
	public static final String HOMEWORK_ENTITY = "homework";

	@ViewInject(R.id.tv_back)
	TextView backButton;

	@ViewInject(R.id.tv_title_right)
	TextView titleRightButton;

	@ViewInject(R.id.rl_title)
	RelativeLayout titleLayout;

	@ViewInject(R.id.rl_loading)
	RequestLoadingView loadingView;

	@ViewInject(R.id.vp_words)
	HackyViewPager viewPager;

	@ViewInject(R.id.cp_words)
	CirclePageIndicator pageIndicator;

	// 练习记录
	private HomeworkItemCommonEntity homework;

	// 单词列表，包括描述内容
	private List<ReciteWordEntity> wordList = new ArrayList<>();

	/**
	 * Reads the outer wordList directly, so every replacement of wordList must be followed by
	 * notifyDataSetChanged.
	 */
	private WordPagerAdapter pagerAdapter;

	/**
	 * Passed with every execution of the load request, retries included; the last argument is 60 *
	 * 60 = 3600.
	 */
	private CachePolicy cachePolicy = new CachePolicy(CachePolicy.InTimePolicy.DEFAULT, CachePolicy.OverTimePolicy.CACHE, 60 * 60);

	/**
	 * Kept so the retry listener can resend the same request.
	 */
	private Request2 loadRequest;

	/**
	 * 更新右上角的文字
	 */
	private void updateActionText()
	{
		// A score of 0 or more shows the result label, and -1 or lower shows the quiz label.
		if (homework.score > -1)
		{
			titleRightButton.setText("查看结果");
		}
		else
		{
			titleRightButton.setText("考一考");
		}
	}

	/**
	 * The homework travels as a Serializable extra, so it must survive serialization.
	 */
	public static void start(Context context, HomeworkItemCommonEntity homework)
	{
		Intent intent = new Intent(context, UnitWordsActivity.class);
		intent.putExtra(HOMEWORK_ENTITY, homework);
		context.startActivity(intent);
	}

	/**
	 * 批量下载单词音频
	 */
	private void downloadWordAudio(List<ReciteWordEntity> list)
	{
		// Returns quietly with no network or an empty list, so nothing is queued.
		if (!NetworkUtils2.isNetworkAvailable(OauthApplicationLike.getOauthApplicationContext()))
		{
			return;
		}

		if (list == null || list.size() == 0)
		{
			return;
		}

		// Every word's id is collected, even for words without audio, so the download id depends
		// on the whole list.
		List<Integer> ids = new ArrayList<>();
		ArrayList<ResourceFileEn> resourceFileList = new ArrayList<>();
		for (ReciteWordEntity entity : list)
		{
			if (!TextUtils.isEmpty(entity.audio_url))
			{
				ResourceFileEn resourceFile = new ResourceFileEn();
				resourceFile.type = 2;
				resourceFile.id = 0;
				resourceFile.url = entity.audio_url;
				resourceFileList.add(resourceFile);
			}

			if (entity.sentence_audio_url != null && entity.sentence_audio_url.size() != 0)
			{
				for (int i=0; i<entity.sentence_audio_url.size(); i++)
				{
					if (!TextUtils.isEmpty(entity.sentence_audio_url.get(i)))
					{
						ResourceFileEn resourceFile = new ResourceFileEn();
						resourceFile.type = 2;
						resourceFile.id = 0;
						resourceFile.url = entity.sentence_audio_url.get(i);
						resourceFileList.add(resourceFile);
					}
				}
			}

			ids.add(entity.id);
		}

		// Skips the download when no word has any non-empty audio url.
		if (resourceFileList.size() != 0)
		{
			// 下载id由排序后的单词id列表生成
			Collections.sort(ids);
			int listId = Arrays.toString(ids.toArray()).hashCode();

			LogUtil.debug("下载","单词列表生成的下载id = "+listId);

            DownloadManager2.getManager(listId)
                    .withTaskCleanup()
                    .download(resourceFileList,null);
		}
	}

	/**
	 * 加载
	 */
	private void loadHomework()
	{
		// May be null when the extra is missing; initComponentValue checks this.
		homework = (HomeworkItemCommonEntity) getIntent().getSerializableExtra(HOMEWORK_ENTITY);
	}

	/**
	 * 初始化Viewpager
	 */
	private void initViewPager()
	{
		// The adapter is built before any words arrive, so getCount is 0 until onSuccess fills
		// wordList.
		pageIndicator.setVisibility(View.VISIBLE);
		pagerAdapter = new WordPagerAdapter(getSupportFragmentManager());
		// Keeps one page on each side alive; pages further away go through destroyItem, which
		// records their reveal flag.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
	}

	/**
	 * 加载单元单词
	 */
	private void loadWordQuestions()
	{
		List<Integer> list = new ArrayList<>();
		for (int i=0; i<homework.questionGuIds.length; i++)
		{
			list.add((Integer) homework.questionGuIds[i]);
		}

		List<Integer> catalogIds = new ArrayList<>();
		if ((homework.catalogIds != null) && (homework.catalogIds.length != 0))
		{
			Collections.addAll(catalogIds, homework.catalogIds);
		}

		// Without catalog ids, request type 110 carries only the guid array; otherwise type 195
		// carries guids, catalog ids and false, and onSuccess treats both types alike.
		if (catalogIds.size() == 0)
		{
			loadRequest = RequestFactory.create(110, new Object[]{ homework.questionGuIds });
		}
		else
		{
			loadRequest = RequestFactory.create(195, list, catalogIds, false);
		}

		loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
		// Retry shows loading again and resends the same request with the same cache policy.
		loadingView.initViews(new RequestLoadingView.RetryListener()
		{
			@Override
			public void retry()
			{
				loadingView.showLoading();
				execute(loadRequest, UnitWordsActivity.this, cachePolicy);
			}
		});
		loadingView.showLoading();
		execute(loadRequest, this, cachePolicy);
	}

	@Override
	public void initComponentEvent()
	{
		titleRightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void initComponentValue()
	{
		// The pager is set up before the homework check, so it exists even when the activity then
		// finishes.
		initViewPager();
		loadHomework();

		// A missing homework or an empty guid list ends the activity; the return keeps the later
		// steps from reading the homework.
		if (homework == null || homework.questionGuIds == null || homework.questionGuIds.length <= 0)
		{
			finish();
			return;
		}

		updateActionText();
		loadWordQuestions();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_back :
				finish();
				break;
			case R.id.tv_title_right :

				// A null catalogIds gives an empty source_ids array.
				String[] sourceIds = new String[homework.catalogIds == null ? 0 : homework.catalogIds.length];
				for (int i = 0; i < sourceIds.length; i++)
				{
					sourceIds[i] = String.valueOf(homework.catalogIds[i]);
				}

				final String[] materialIds = new String[homework.questionGuIds.length];
				for (int i = 0; i < homework.questionGuIds.length; i++)
				{
					materialIds[i] = String.valueOf(homework.questionGuIds[i]);
				}

				// The English book supplies grade_id and edition_id for the parameters.
				final NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());

				final JumpOpEntity jumpOp = new JumpOpEntity();
				if(homework.score == -1){
					jumpOp.op_type = 141;
				}else {
					jumpOp.op_type = 142;
				}

				// Built now and completed in the callback with the question guids, and my_work
				// when the score is -1, then serialized with Gson into jumpOp.remark.
				final Map<String, Object> params = new HashMap<>();
				params.put("source_ids", sourceIds);
				params.put("model_name", "背单词考一考");
				params.put("grade_id", book.grade_id);
				params.put("source_type", 1);
				params.put("homework_item_type", homework.itemTypeId);
				params.put("app_question_type", 3);
				params.put("type", 2);
				params.put("edition_id", book.edition_id);
				params.put("homework_id", homework.homeworkId);
				params.put("material_ids", materialIds);
				params.put("sub_model_name", homework.itemTypeName);

				// On success, the returned question list provides the guids sent to the next
				// screen.
				execute(RequestFactory.create(745, materialIds, sourceIds), new RequestCallback()
				{
					@Override
					public void onFailure(Request2 request2, String s)
					{
						toast(s);
					}

					@Override
					public void onSuccess(Request2 request1, AbsResult result)
					{
						if (result.getR())
						{
							// Guids keep the order of the returned list.
							List<QInfoEntity> list = (List<QInfoEntity>) result.getT();
							String[] guids = new String[list.size()];
							for (int i = 0; i < list.size(); i++)
							{
								guids[i] = list.get(i).question_resp_en.guid;
							}

							params.put("question_guid_list", guids);

							if (homework.score == -1)
							{
								params.put("my_work", "1");
							}

							jumpOp.remark = (new Gson().toJson(params));

							OrderActivityLauncher.jumpByOpType(activityContext, jumpOp, false);
						}
						else
						{
							toast(result.getMsg());
						}
					}
				});

				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.unit_words_activity);
		// Must run before initComponentEvent, because the listeners are set on the injected
		// fields.
		ViewUtils.inject(this); // 注入view和事件
		// Lets an ActivityCloseEvent finish this screen; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		initComponentEvent();
		initComponentValue();
	}

	@Override
	protected void onDestroy()
	{
		// Releases the shared player and clears WordFragment's static animation reference so
		// neither outlives this screen.
		MediaPlayerController.getInstance().release();
		WordFragment.playingAnimation = null;
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * EventBus delivers this on the main thread; any non-null event closes the screen.
	 */
	public void onEventMainThread(ActivityCloseEvent event)
	{
		if (event != null)
		{
			finish();
		}
	}

	@Override
	public void onFailure(Request2 request2, String s)
	{
		// A failed load shows the error in the loading view, whose retry listener can resend it.
		hideLoadingDialog();
		loadingView.showError(s);
		toast(s);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onSuccess(Request2 request2, AbsResult result)
	{
		hideLoadingDialog();
		if (result.getR())
		{
			// Only request types 110 and 195 are handled; other successful types are ignored.
			int key = request2.getType();
			switch (key)
			{
				case 110 :
				case 195 :
					// A null result becomes an empty list, so getCount and showEmptyList always
					// get a list.
					wordList = (List<ReciteWordEntity>) result.getT();
					if (wordList == null)
					{
						wordList = new ArrayList<>();
					}

					if (wordList != null && wordList.size() > 0)
					{
						pagerAdapter.notifyDataSetChanged();
						viewPager.setCurrentItem(0);
					}

					// After 500 ms the loading view is given the final wordList, and an empty list
					// shows the no-words message.
					uiHandler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							loadingView.showEmptyList(wordList, "暂时没有单词信息哦");
						}
					}, 500);
					break;
			}
		}
		else
		{
			toast(result.getMsg());
			hideLoadingDialog();
			loadingView.showError(result.getMsg());
		}
	}


	/**
	 * Remembers, per position, whether a word was revealed when its fragment was destroyed, and
	 * clears a recreated fragment at a position flagged true.
	 */
	private class WordPagerAdapter extends FragmentStatePagerAdapter
	{
		/**
		 * Keyed by page position; append replaces an existing entry for the same position.
		 */
		SparseArray<Boolean> fragmentFlags = new SparseArray<>();

		WordPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			if (object instanceof WordFragment)
			{
				WordFragment fragment = (WordFragment) object;
				// Reads the reveal state before the superclass removes the fragment.
				fragmentFlags.append(position, fragment.isRevealed());
			}
			super.destroyItem(container, position, object);
		}

		@Override
		public int getCount()
		{
			return wordList.size();
		}

		@Override
		public Fragment getItem(int position)
		{
			// Builds a new fragment for the word at this position, passing true as the second
			// argument.
			return WordFragment.newInstance(wordList.get(position), true);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position)
		{
			final WordFragment fragment = (WordFragment) super.instantiateItem(container, position);
			// Only an entry that is present and true triggers the clear; a missing or false entry
			// leaves the fragment as it is.
			if ((fragmentFlags.get(position) != null) && (fragmentFlags.get(position) != false))
			{
				// Posted so that clear runs on a later main-thread pass, after instantiateItem has
				// returned.
				uiHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						fragment.clear();
					}
				});
			}

			return fragment;
		}

		/**
		 * The empty override skips the superclass's restore of saved fragment states, so pages are
		 * rebuilt through getItem.
		 */
		@Override
		public void restoreState(Parcelable state, ClassLoader loader)
		{
		}
	}

}
