/*
 * Shows one course resource's words one per page, then records that the learner finished. start
 * passes the resource and a homework flag, initComponentValue reads them, loadWords requests the
 * word list, and onSuccess fills the list that the pager adapter reads and starts the study timer.
 * The next button moves through the pages. On the last page it submits a homework score, marks an
 * already scored homework done, claims gold, or moves to the next step, and openNextStep picks the
 * follow-up screen by the homework flag. The timer follows the activity lifecycle, and its elapsed
 * time goes with the homework submission.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.sentences.BaseSentencesActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.CatalogHomeworkActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.fragment.study.WordFragment;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.HackyViewPager;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CourseResourceCallback;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import statistics.ProgressStats;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.CourseResourceUpdateEvent;
import events.SessionExpiredEvent;
import events.WordEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class WordsActivity extends BaseSentencesActivity implements RequestCallback {

	@ViewInject(R.id.tv_back)
	TextView backView;

	@ViewInject(R.id.bt_next)
	Button nextButton;

	@ViewInject(R.id.vp_words)
	HackyViewPager wordPager;

	@ViewInject(R.id.rl_loading)
	RequestLoadingView loadingView;

	@ViewInject(R.id.tv_title)
	TextView titleView;

	@ViewInject(R.id.sdv_guide)
	SimpleDraweeView guideView;

	private CourseResourceEntity resource;
	/**
	 * Replaced wholesale by the word-load result; the adapter reads this field on each call, so
	 * reassigning it and notifying the adapter is enough to show new words.
	 */
	List<ReciteWordEntity> words = new ArrayList<>();
	private CourseResourceCallback homeworkHelper;
	/**
	 * Only compared with -1 in onSuccess to decide whether to announce the first word.
	 */
	private int currentPosition = -1;
	private WordPagerAdapter pagerAdapter;
	/**
	 * Counts study time: started once words arrive, stopped in onPause, resumed in onResume,
	 * stopped before a homework submission, released in onDestroy.
	 */
	private HomeworkTimerController studyTimer = new HomeworkTimerController();
	/**
	 * Reported as-is in the onDestroy analytics event.
	 */
	public int guakaiCount = 0;
	private boolean isHomework;

	/**
	 * A value of -1 leaves resource.get_gold unchanged, so callers that have no new gold amount
	 * can still open the next screen.
	 */
	private void openNextStep(int get_gold) {
		if(get_gold != -1){
			resource.get_gold = get_gold;
		}

		// Uses the intent's homework flag, not resource.homework_id, to choose between the
		// homework catalog and the study guide.
		if (isHomework) {
			CatalogHomeworkActivity.reStart(this, resource, false);
		} else {
			StudyGuideActivity.reStart(this, resource, false);
		}
	}

	/**
	 * The extra keys "RESOURCE" and "isHomeWork" must match the ones read back in
	 * initComponentValue.
	 */
	public static void start(Activity context, CourseResourceEntity courseResourceEntity, boolean isHomeWork) {
		Intent it = new Intent(context, WordsActivity.class);
		it.putExtra("RESOURCE", courseResourceEntity);
		it.putExtra("isHomeWork", isHomeWork);
		context.startActivity(it);
	}

	private void initPager() {
		// Swiping and scroll paging are both off, so the next button is the only way to change
		// pages.
		wordPager.setPagingEnabled(false);
		wordPager.setPagingScroll(false);
		pagerAdapter = new WordPagerAdapter(getSupportFragmentManager());
		wordPager.setAdapter(pagerAdapter);
		wordPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Stops any audio from the previous word before announcing the newly shown word's
				// id.
				MediaPlayerController.getInstance().stop();
				EventBus.getDefault().post(new WordEvent(1, words.get(position).id));
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

    /**
     * Sends every content entry's material_id with a one-element catalog list, and a flag that is
     * true when the resource belongs to homework (homework_id != 0).
     */
    private void loadWords() {
        final List<Integer> materialIds = new ArrayList<>();
        for (int i = 0; i < resource.content.size(); i++) {
            materialIds.add(resource.content.get(i).material_id);
        }
        List<Integer> catalogIds = new ArrayList<>();
        catalogIds.add(resource.catalog_id);

        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));

        // The retry handler captures the same id lists, so a retry repeats exactly the first
        // request.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {
                loadingView.showLoadingWithText("正在加载单词信息，请稍候");
                execute(RequestFactory.create(195, materialIds, catalogIds, resource.homework_id != 0), WordsActivity.this);
            }
        });
        loadingView.showLoadingWithText("正在加载单词信息，请稍候");
        execute(RequestFactory.create(195, materialIds, catalogIds, resource.homework_id != 0), this);
    }

	private void showGuide() {
		FrescoHelper.loadImageWithAspectRatio(guideView, FrescoHelper.resUri(R.drawable.scratch_guide));
		// Hides the guide image after 2000 ms unless it is tapped first; onDestroy drops this
		// callback if the activity closes sooner.
		uiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				guideView.setVisibility(View.GONE);
			}
		}, 2000);
	}

	@Override
	public void initComponentEvent() {
		backView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		guideView.setOnClickListener(this);
	}

	@Override
	public void initComponentValue() {
		resource = (CourseResourceEntity) getIntent().getSerializableExtra("RESOURCE");
		isHomework = getIntent().getBooleanExtra("isHomeWork", false);
		// finish() does not stop this method, so the return keeps the rest from running on a
		// missing or empty resource.
		if (resource == null || resource.content.size() == 0) {
			finish();
			return;
		}
		homeworkHelper = new CourseResourceCallback(this, resource, true);
		// Both the title and the next button use this asset font when it loads; otherwise they
		// keep their default typeface.
		Typeface fontFace = Typeface.createFromAsset(getAssets(),
				"fonts/" + "AndikaBasic.ttf");
		if (fontFace != null) {
			titleView.setTypeface(fontFace);
			nextButton.setTypeface(fontFace);
		}
		titleView.setText(resource.title);
		// Starts the word request before the pager exists; onSuccess relies on pagerAdapter being
		// set by the time it runs.
		loadWords();
		initPager();
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
				finish();
                break;
            case R.id.bt_next:
                // With 5 words, pressing next on page 3 moves to page 4; on page 4 (== size - 1)
                // it goes to the completion branch. With an empty list, 0 < -1 is false, so it
                // also goes straight to completion.
                if (wordPager.getCurrentItem() < words.size() - 1) {
					wordPager.setCurrentItem(wordPager.getCurrentItem() + 1);
                } else {
					playUploadSound();
					// A non-zero homework_id treats the resource as homework: score -1 means not
					// yet submitted, so the time is recorded and the score is sent; any other
					// score is overwritten locally with 10000 and broadcast without a request.
					if (resource.homework_id != 0) {
                        if (resource.score == -1) {
							studyTimer.stop();
							resource.spend_time = studyTimer.getElapsed();
                            showLoadingDialog();
                            execute(RequestFactory.create(239,
									resource), this);
                        } else {
							resource.score = 10000;
                            EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
                            finish();
                        }
                    } else {
                        // Gold is claimed only when get_gold differs from gold; otherwise the next
                        // screen opens at once with the current amount.
                        if (resource.get_gold == resource.gold) {
                            openNextStep(resource.get_gold);
                        } else {
                            executeLoadingCanStop(RequestFactory.create(198, resource.module_id, 10000, 4, resource.index), this);
                        }
                    }
                }
                break;
            case R.id.sdv_guide:
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a WordFragment for each position from the outer words list, so the page count always
     * equals words.size().
     */
    private class WordPagerAdapter extends FragmentStatePagerAdapter {

        WordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public Fragment getItem(int position) {
            return WordFragment.newInstance(words.get(position), true);
        }

        /**
         * Left empty, so saved pager state is ignored and pages are rebuilt from words through
         * getItem.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * Views are injected before initComponentEvent and initComponentValue touch the annotated
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words_activity);
        ViewUtils.inject(this);
		AnalyticsEvents.logWordsLearningInProcessView();
        initComponentEvent();
        initComponentValue();

    }

	@Override
	protected void onDestroy() {
		// resource is null when initComponentValue finished early, and words can be null after a
		// word-load result with no data, so both are checked before logging.
		if (words != null && resource != null) {
			ProgressStats stats = ProgressStats.getInstance();
			AnalyticsEvents.logWordsLearningInProcess(stats.courseId, stats.courseName, stats.catalogId, stats.catalogName,
					String.valueOf(resource.module_id), resource.title, words.size(), guakaiCount);
		}
		uiHandler.removeCallbacksAndMessages(null);
		studyTimer.release();
        MediaPlayerController.getInstance().release();
        // Clears a shared static on WordFragment so it does not outlive this screen.
        WordFragment.playingAnimation = null;
        super.onDestroy();
    }

    // 195 loads the words, 198 claims the gold, 239 submits the homework score
    @Override
    public void onFailure(Request2 request, String msg) {
        // The loading dialog is hidden first for every failure, because the submission and gold
        // requests show one.
        hideLoadingDialog();
        switch (request.getCode()) {
            case 195:
				loadingView.showError(msg);
                toast("加载单词信息失败，请重试");
                break;
            case 239:
			case 198:
                toast("提交结果失败，请重试");
                break;
            default:
                break;
        }
    }

	@Override
	public void onPause() {
		studyTimer.stop();
		super.onPause();
	}

	@Override
	protected void onResume() {
		studyTimer.resume();
		super.onResume();
	}

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        switch (request.getCode()) {
            case 195:
                // showEmptyList gets the list even when it is null or empty; the pager is
                // refreshed and the timer started only when there is at least one word.
                if (result.getR()) {
					words = (List<ReciteWordEntity>) result.getT();
					loadingView.showEmptyList(words, "暂时没有单词信息哦");
					if (words != null && words.size() > 0) {
						pagerAdapter.notifyDataSetChanged();
						studyTimer.start();
                        showGuide();
						// onPageSelected does not fire for the page shown first, so the first
						// word's event is posted here instead.
						if (currentPosition == -1) {
							EventBus.getDefault().post(new WordEvent(1, words.get(0).id));
						}
                    } else {
						// An empty word list in homework offers a skip dialog; outside homework
						// only the empty view is shown.
						if (resource.homework_id != 0)
							homeworkHelper.showSkipDialog();
                    }
                } else {
					loadingView.showError(result.getMsg());
                }
                break;
            case 239:
                if (result.getR()) {
					resource.score = 10000;
                    EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
                    finish();
                    return;
                }
                // Result code 2 also broadcasts a session-expired event; the message is shown in
                // every failed case.
                if (result.getCode() == 2) {
                    EventBus.getDefault().post(new SessionExpiredEvent());
                }
                toast(result.getMsg());
                break;
            case 198:
                if(result.getR()){
                    // The gold in the response becomes resource.get_gold through openNextStep; a
                    // null entity opens nothing.
                    CourseGoldEntity goldEntity = (CourseGoldEntity) result.getT();
                    if(goldEntity != null){
                        openNextStep(goldEntity.gold);
                    }
                }
            default:
                break;
        }
    }

}
