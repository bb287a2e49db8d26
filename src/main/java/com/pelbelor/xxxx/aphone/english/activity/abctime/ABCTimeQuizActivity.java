/*
 * Runs a multiple-choice quiz over the questions of a book passed in through the launch intent,
 * showing one question per ViewPager page with a numbered page strip beneath. Each page change
 * updates the stem text and page strip and replays that question's audio after a short delay.
 * Answers arrive as QuizAnswerEvent posts on the EventBus; each answer is stored on the matching
 * question, then the screen jumps to the first unanswered question or, once every question has an
 * answer, builds a result entity, logs an analytics event and submits it. A successful submit
 * opens the result screen and closes this one. A timer and a wall-clock total track time spent and
 * are paused and reported on each pause.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.english.adapter.HorizontalTransparentItemDecoration;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.fragment.abctime.ABCTimeQuizFragment;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import event.HomeworkListRefreshEvent;
import events.QuizAnswerEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * Acts as its own page-change listener, audio finish callback and request callback, so all three
 * flows report back into this class.
 */
public class ABCTimeQuizActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ZHLMediaPlayer.FinishCallback, RequestCallback
{
	/**
	 * Intent extra key for the serialized book; start() writes it and initComponentValue() reads
	 * it.
	 */
	public static final String KEY_BOOK = "BOOK";

	/**
	 * Intent extra key for the book type, which defaults to 1 when absent and is forwarded to the
	 * submit request and the result screen.
	 */
	public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";

	@ViewInject(R.id.title_bar) ABCTimeTitleBar titleBar;
	@ViewInject(R.id.tv_quiz_stem) TextView quizStem;
	@ViewInject(R.id.iv_quiz_player) ImageView playerButton;
	@ViewInject(R.id.vp_option) ViewPager viewPager;
	@ViewInject(R.id.iv_left) ImageView leftButton;
	@ViewInject(R.id.iv_right) ImageView rightButton;
	@ViewInject(R.id.rv_page) RecyclerView pageList;

	private AbcSimpleDialog exitDialog;
	private QuizPagerAdapter pagerAdapter;
	private PageNumberAdapter pageNumberAdapter;
	private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();
	/**
	 * Index of the page currently shown; drives the stem text, the audio file name and which page
	 * number is drawn selected.
	 */
	private int currentIndex = 0;
	/**
	 * Filled only by buildResultEntity() and read right after it in submitQuiz() to form the
	 * correct ratio, e.g. 3 correct of 4 questions gives "0.75".
	 */
	private int correctCount;
	private ABCTimeBookEntity book;
	/**
	 * Kept after submitting so onSuccess() can hand the same result to the result screen.
	 */
	private ABCTimeQuizResultEntity result;
	private ABCTimeBookZipFileEntity zipFile;

	// 统计页面
	private long startTime;
	/**
	 * startTime is set on each resume and totalDuration adds each resume-to-pause span, so every
	 * pause reports the running total, not just the last span.
	 */
	private long totalDuration;

	private HomeworkTimerController timer = new HomeworkTimerController(); // 答题计时器
	private int bookType = 1;     // 图书类型

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_abctime_quiz);

		ViewUtils.inject(this);
		EventBus.getDefault().register(this);
		initComponentEvent();
		// Must run after injection because it reads the intent and fills the injected views.
		initComponentValue();
	}

	@Override
	public void initComponentEvent() {
		playerButton.setOnClickListener(this);
		viewPager.addOnPageChangeListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	public void initComponentValue() {
		book = (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
		bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);

		// The book must be read first because the zip entity, title bar, stem and both adapters
		// all depend on it.
		zipFile = new AbcTimeZipManager(book).buildAbcEntity();
		initTitleBar();
		// Only builds the dialog; it must exist before the title bar back button can show it.
		showExitDialog();
		showQuizTitle();
		initViewPager();
		initPageNumberList();
		// Reset here and resumed in onResume(), which runs after onCreate(), so timing starts when
		// the screen becomes visible.
		timer.reset();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_quiz_player:
				audioPlayer.playFile(getQuizAudioPath(), this);
				break;
			case R.id.iv_left:
				// Guards against moving before the first page.
				if (viewPager.getCurrentItem() > 0) {
					viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
				}
				break;
			case R.id.iv_right:
				if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount()) {
					viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		titleBar.setBook(book);
		titleBar.setOnBackClickListener(new ABCTimeTitleBar.BackClickListener()
		{
			@Override
			public void onBackClick(View v) {
				exitDialog.show(ABCTimeQuizActivity.this);
			}
		});
	}

	/**
	 * 初始化答案选项
	 */
	private void initViewPager() {
		pagerAdapter = new QuizPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		playAudio();
	}

	/**
	 * 在500毫秒后自动播放音频
	 */
	private void playAudio() {
		// The delayed click goes through onClick() with the player button id, so it plays the same
		// file a manual tap would.
		uiHandler.postDelayed(new Runnable()
		{
			@Override
			public void run() {
				playerButton.performClick();
			}
		}, 500);
	}

	private void showQuizTitle() {
		ABCTimeQuizEntity quiz = book.quiz.get(currentIndex);
		quizStem.setText(quiz.title);
	}

	/**
	 * 获取问题音频路径
	 *
	 * @return 问题音频地址
	 */
	private String getQuizAudioPath() {
		// An empty path is returned whenever no quiz audio list exists or no file matches.
		if (zipFile == null || zipFile.quiz == null) {
			return "";
		}
		for (ABCTimeBookZipFileEntity.FileEntity audioFile : zipFile.quiz) {
			// Audio files are matched by zero-based index, e.g. currentIndex 2 looks for "q2.mp3".
			if (audioFile.name.equals("q" + currentIndex + ".mp3")) {
				return audioFile.path;
			}
		}
		return "";
	}

	/**
	 * 初始化页码
	 */
	private void initPageNumberList() {
		pageNumberAdapter = new PageNumberAdapter(book.quiz);
		pageList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
		pageList.addItemDecoration(new HorizontalTransparentItemDecoration(this.context, DensityUtils.dip2px(context, 18)));
		pageList.setAdapter(pageNumberAdapter);
	}

	/**
	 * Builds one ABCTimeQuizFragment per question, giving it the question and the whole book.
	 */
	private class QuizPagerAdapter extends FragmentPagerAdapter
	{
		public QuizPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return book.quiz.size();
		}

		@Override
		public Fragment getItem(int position) {
			return ABCTimeQuizFragment.newInstance(book.quiz.get(position), book);
		}
	}

	/**
	 * 创建退出弹窗
	 */
	private void showExitDialog() {
		// Choosing button type 1 closes the screen; any other button only dismisses the dialog,
		// leaving the quiz state unchanged.
		exitDialog = new AbcSimpleDialog.Builder().setContent("啊哦，退出后需要重新答题呦~").setLeftLabel("取消").setRightLabel("确认").setListener(new AbcSimpleDialog.OnSimpleDialogClickListener()
		{
			@Override
			public void onDialogClick(int btnType) {
				if (btnType == 1) {
					finish();
				}
			}
		}).build();
	}

	private class PageNumberAdapter extends BaseQuickAdapter<ABCTimeQuizEntity, BaseViewHolder>
	{
		public PageNumberAdapter(@Nullable List<ABCTimeQuizEntity> data) {
			super(R.layout.item_quiz_page_number, data);
		}

		@Override
		protected void convert(final BaseViewHolder holder, final ABCTimeQuizEntity item) {
			// Page numbers are shown one-based, so position 0 reads "1".
			holder.setText(R.id.tv_page_num, String.valueOf(holder.getLayoutPosition() + 1));
			holder.getView(R.id.tv_page_num).setBackgroundResource(backgroundFor(item));
			// Selection comes from currentIndex, so onPageSelected() must refresh the adapter for
			// the highlight to move.
			holder.getView(R.id.tv_page_num).setSelected(holder.getLayoutPosition() == currentIndex);
			holder.getView(R.id.tv_page_num).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					// The position is read at click time from the holder, so it stays right after
					// items are rebound.
					viewPager.setCurrentItem(holder.getLayoutPosition());
				}
			});
		}

		/**
		 * 根据答题结果获取页码背景
		 */
		private int backgroundFor(ABCTimeQuizEntity item) {
			// A result_arrow_id of 0 means no answer has been chosen yet.
			if (item.result_arrow_id == 0) {
				return R.drawable.selector_quiz_page_number_normal;
			}
			int resource = R.drawable.selector_quiz_page_number_normal;
			// The chosen option is looked up by id; is_answer 0 marks it wrong, any other value
			// correct, and with no matching option the normal background stays.
			for (ABCTimeQuizEntity.ArrowEntity arrowEntity : item.arrows) {
				if (arrowEntity.id == item.result_arrow_id) {
					resource = arrowEntity.is_answer == 0 ? R.drawable.selector_quiz_page_number_wrong :
							R.drawable.selector_quiz_page_number_correct;
				}
			}
			return resource;
		}
	}

	@Override
	public void finishCallback() {

	}

	@Override
	public void onPageSelected(int position) {
		// Updated before showQuizTitle() and the refresh because both read currentIndex.
		currentIndex = position;
		showQuizTitle();
		pageNumberAdapter.notifyDataSetChanged();
		// Stopping first clears any pending delayed play or jump and the current sound, so only
		// the new page's audio starts.
		stopAudio();
		playAudio();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * 停止音频播放
	 */
	private void stopAudio() {
		// Clearing with null removes every pending callback on the handler, including the delayed
		// auto-play.
		uiHandler.removeCallbacksAndMessages(null);
		if (audioPlayer.isPlaying()) {
			audioPlayer.stop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering prevents answer events from reaching a destroyed screen.
		EventBus.getDefault().unregister(this);
		titleBar.release();
		timer.release();
		audioPlayer.release();
		uiHandler.removeCallbacksAndMessages(null);
		uiHandler = null;
	}

	public void onEventMainThread(QuizAnswerEvent event) {
		if (event != null && event.quiz != null) {
			recordAnswer(event.quiz);
			goToFirstUnanswered();
		}
	}

	/**
	 * 记录答案并刷新页码
	 *
	 * @param quiz 当前答题
	 */
	private void recordAnswer(ABCTimeQuizEntity quiz) {
		for (ABCTimeQuizEntity entity : book.quiz) {
			if (entity.id == quiz.id) {
				entity.result_arrow_id = quiz.result_arrow_id;
				// user_answer is created even when no option matches, so the question still counts
				// as answered in goToFirstUnanswered().
				entity.user_answer = new ABCTimeQuizAnswerEntity();
				for (ABCTimeQuizEntity.ArrowEntity arrowEntity : entity.arrows) {
					if (arrowEntity.id == entity.result_arrow_id) {
						entity.user_answer.is_right = arrowEntity.is_answer;
						entity.user_answer.quiz_id = quiz.id;
						entity.user_answer.user_answer = entity.result_arrow_id;
						entity.user_answer.use_time = quiz.use_time;
					}
				}
				break;
			}
		}
		// Rebinds the page strip so the new correct or wrong background shows.
		pageNumberAdapter.setNewData(book.quiz);
	}

	/**
	 * 切换到第一道未完成的题目，全部完成则提交
	 */
	private void goToFirstUnanswered() {
		// Scans in order and stops at the first question without user_answer, e.g. answers on
		// pages 0 and 2 of 3 make page 1 the target.
		boolean isAllDone = true;
		int page = 0;
		for (int i = 0; i < book.quiz.size(); i++) {
			ABCTimeQuizEntity quiz = book.quiz.get(i);
			if (quiz.user_answer == null) {
				isAllDone = false;
				page = i;
				break;
			}
		}
		if (!isAllDone) {
			final int target = page;
			// The one-second delay keeps the answered page visible before switching.
			uiHandler.postDelayed(new Runnable()
			{
				@Override
				public void run() {
					viewPager.setCurrentItem(target);
				}
			}, 1000);
		} else {
			submitQuiz();
		}
	}

	private void submitQuiz() {
		// 计算结果
		result = buildResultEntity();

		// oss记录
		OssEventEntity eventEntity;
		// homework_id above 0 sends flag "0" in the event, otherwise "1".
		if (book.homework_id > 0) {
			//已完成答题
			eventEntity = new OssEventEntity(OssEvent.QUIZ_SUBMIT, "0", String.valueOf(book.id), book.book_name,
					String.valueOf((float) correctCount / book.quiz.size()), null,
					String.valueOf(book.cid), book.cat_name, book.scene);
		} else {
			//已完成答题
			eventEntity = new OssEventEntity(OssEvent.QUIZ_SUBMIT, "1", String.valueOf(book.id), book.book_name,
					String.valueOf((float) correctCount / book.quiz.size()), null,
					String.valueOf(book.cid), book.cat_name, book.scene);
		}
		AbcOssUtil.recordEvent(eventEntity);

		// 提交结果
		if (book.homework_id == 0) {
			executeLoadingCanStop(RequestFactory.create(303, result, bookType), this);
		} else {
			executeLoadingCanStop(RequestFactory.create(305, result, bookType), this);
		}
	}

	/**
	 * 生成提交entity
	 *
	 * @return 答题详情
	 */
	private ABCTimeQuizResultEntity buildResultEntity() {
		// Reset before counting so a repeated build does not add to an earlier count.
		correctCount = 0;
		ABCTimeQuizResultEntity result = new ABCTimeQuizResultEntity();
		result.book_id = book.id;
		result.homework_id = book.homework_id;
		result.homework_item_type = book.homework_item_type;
		// Stopping before reading the elapsed time fixes the spent time at the moment of
		// submission.
		timer.stop();
		result.spend_time = timer.getElapsed();
		result.user_answer = new ArrayList<>();
		int score = 0;
		for (ABCTimeQuizEntity quiz : book.quiz) {
			ABCTimeQuizAnswerEntity entity = quiz.user_answer;
			// Relies on every question having user_answer, which goToFirstUnanswered() checks
			// before calling submitQuiz().
			if (entity.is_right == 1) {
				score += 100;
				correctCount++;
			}
			result.user_answer.add(entity);
		}
		result.score = score * 100 / book.quiz.size();
		return result;
	}

	@Override
	public void onFailure(Request2 headers, String error) {
		hideLoadingDialog();
		toast(error);
	}

	@Override
	public void onSuccess(Request2 headers, AbsResult result) {
		hideLoadingDialog();
		// getR() false means the server rejected the submit, and its message is shown instead.
		if (result.getR()) {
			int r = headers.getType();
			if (r == 303 || r == 305) {
				ABCTimeQuizResultActivity.start(this, book, this.result, bookType);
				// Tells any listening homework list to refresh before this screen closes.
				EventBus.getDefault().post(new HomeworkListRefreshEvent());
				finish();
			}
		} else {
			toast(result.getMsg());
		}
	}

	/**
	 * Entry point that packs the book and its type into the intent keys read by
	 * initComponentValue().
	 */
	public static void start(Context context, ABCTimeBookEntity book, int type) {
		Intent intent = new Intent(context, ABCTimeQuizActivity.class);
		intent.putExtra(KEY_BOOK, book);
		intent.putExtra(KEY_PICTURE_BOOK_TYPE, type);
		context.startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		startTime = System.currentTimeMillis();
		// Resumes the answer timer started by the reset in initComponentValue().
		timer.resume();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Adds only the span since the last resume, keeping the total across several pause and
		// resume cycles.
		totalDuration += System.currentTimeMillis() - startTime;

		//停止计时
		timer.stop();
		// Stopping audio here keeps the question sound from playing while the screen is hidden.
		audioPlayer.stop();

		OssEventEntity eventEntity;
		// Same homework flag rule as in submitQuiz(), but the event carries the accumulated
		// duration in milliseconds.
		if (book.homework_id > 0) {
			eventEntity = new OssEventEntity(OssEvent.QUIZ_DURATION, "0", String.valueOf(book.id), book.book_name,
					String.valueOf(totalDuration), null,
					String.valueOf(book.cid), book.cat_name, book.scene);
		} else {
			eventEntity = new OssEventEntity(OssEvent.QUIZ_DURATION, "1", String.valueOf(book.id), book.book_name,
					String.valueOf(totalDuration), null,
					String.valueOf(book.cid), book.cat_name, book.scene);
		}
		AbcOssUtil.recordEvent(eventEntity);
	}


}
