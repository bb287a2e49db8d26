/*
 * Shows one word on a study page: its text, its British and American phonetics with playable
 * audio, and its meanings, which stay hidden until the user taps check or a three-second countdown
 * runs out. Each resume plays the British audio, and every finish schedules a replay while the
 * play count is below the limit from the activity-scoped settings view model. The know, unsure and
 * unknown buttons report status 1, 2 or 3 through the activity's interaction callback. Know moves
 * to the next word, while the other two open the word introduction screen for a result.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.databinding.FragmentStudyWordBinding;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.activity.study.StudyWordActivity;
import com.pelbelor.xxxx.aphone.english.activity.study.WordIntroduceActivity;
import com.pelbelor.xxxx.aphone.english.entity.recite.WordMeaningEntity;
import com.pelbelor.xxxx.aphone.english.fragment.study.viewmodel.WordSettingViewModel;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zhl.common.oauth.OauthApplicationLike;

public class StudyWordFragment extends BaseVpFragment {

	/**
	 * Wait between one playback finishing and the replay starting.
	 */
	private static final long RETRY_DELAY_MS = 100;

	private ReciteWordEntity word;
	private FragmentStudyWordBinding binding;

	/**
	 * Passed on to the introduction screen so it knows whether this is the final word.
	 */
	private boolean isLast;
	private int callData;
	/**
	 * First set by newInstance, then replaced by each value the shared settings view model emits.
	 */
	private int playLimit;
	private WordSettingViewModel viewModel;

	/**
	 * Bound to the main looper so ticks posted from the Timer's background thread can touch views.
	 */
	private Handler mainHandler = new Handler(OauthApplicationLike.getOauthApplicationContext().getMainLooper());

	/**
	 * 自动展示的倒计时时间秒值
	 */
	private int initialCountdown = 3;
	private int countdown = initialCountdown;
	/**
	 * Runs once a second on the Timer thread and posts the tick to the main thread. Starting from
	 * 3, the first tick shows "2s", the second "1s", and the third reaches 0, which cancels the
	 * timer and reveals the meanings.
	 */
	private TimerTask countdownTask = new TimerTask() {
		@Override
		public void run() {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					countdown--;
					if (countdown == 0) {
						timer.cancel();
						binding.llCheck.setVisibility(View.INVISIBLE);
						binding.tvParaphrase.setVisibility(View.VISIBLE);
					} else {
						binding.tvTimeToast.setText(countdown + "s后自动展示");
					}

				}
			});
		}
	};

	/**
	 * A TimerTask can be scheduled only once, and a cancelled Timer cannot be reused, so the
	 * timerStarted flag guards the single scheduleAtFixedRate call.
	 */
	private Timer timer = new Timer();
	private boolean timerStarted = false; // 计时器是否已启动

	/**
	 * 当前正在播放音频的view
	 */
	private View playingView;

	/**
	 * 音频播放动画
	 */
	private AnimationDrawable animationDrawable;

	private List<String> audioUrls = new ArrayList<>();
	/**
	 * A shared singleton whose listener is replaced on every playAudio call, so the callbacks
	 * always drive this page's current icon.
	 */
	private MediaPlayerController audioPlayer = MediaPlayerController.getInstance();

	private StudyWordActivity.Interaction interaction;

	private int studyCount;
	private String itemLabel = "单词";

	/**
	 * Returns true when the tap stopped the icon that was playing, so the caller does not start it
	 * again.
	 */
	private boolean stopPreviousAudio(View view) {
		View currentAudioPlayView = playingView;
		// findViewById also matches the tapped view itself, so this is true only when the playing
		// icon sits inside the tapped row and audio is still playing.
		if (currentAudioPlayView != null && currentAudioPlayView == view.findViewById(currentAudioPlayView.getId()) && audioPlayer.isPlaying()) {
			audioPlayer.stop();
			playingView = null;
			return true;
		} else {
			// Tapping a different row resets the old icon's animation and background before the
			// new one takes over.
			if (animationDrawable != null && animationDrawable.isRunning()) {
				animationDrawable.stop();
				animationDrawable = null;
			}
			if (playingView != null) {
				playingView.setBackgroundResource(R.drawable.icon_audio_play_green);
				playingView = null;
			}
		}
		return false;
	}

	// 创建一个Handler实例
	private Handler delayHandler = new Handler();

	/**
	 * Counts every playAudio call, including manual taps and calls with an empty URL, and nothing
	 * here resets it.
	 */
	private int playCount = 0;

	private void scheduleReplay(final String url, final int id) {
		// With a limit of 3, the resume play makes the count 1, the first finish replays (2), the
		// second replays (3), and the third finish stops because 3 is not below 3.
		if (playCount < playLimit) {
			delayHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					playAudio(url, id); // 重新播放
				}
			}, RETRY_DELAY_MS);
		}
	}

	private void observePlayLimit(){
		// Scoped to the activity, so every word page observes the same setting; the observer lives
		// as long as this fragment.
		viewModel = ViewModelProviders.of(getActivity()).get(WordSettingViewModel.class);
		viewModel.getNumber().observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer integer) {
				playLimit = integer;
			}
		});
	}

	/**
	 * State is assigned to fields, so it lives only as long as this instance; the word is also
	 * kept in the arguments, so a fragment the system makes anew still has it.
	 */
	public static StudyWordFragment newInstance(ReciteWordEntity word, int playLimit, StudyWordActivity.Interaction interaction, int studyCount, boolean isLast) {
		StudyWordFragment fragment = new StudyWordFragment();
		fragment.word = word;
		Bundle args = new Bundle();
		// The same key is read back in onCreate.
		args.putSerializable("argument_0", word);
		fragment.setArguments(args);
		fragment.studyCount = studyCount;
		fragment.isLast = isLast;
		fragment.playLimit = playLimit;
		fragment.interaction = interaction;

		return fragment;
	}

	private void playAudio(final String url, final int id) {
		// Swaps the icon background to the animation while playing and restores the static green
		// icon on stop or finish.
		audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {

			@Override
			public void start() {
				if (playingView != null) {
					playingView.setBackgroundResource(R.drawable.audio_play_animation);
					animationDrawable = (AnimationDrawable) playingView.getBackground();
					animationDrawable.start();
				}
			}

			@Override
			public void pause() {

			}

			@Override
			public void stop() {
				if (animationDrawable != null) {
					animationDrawable.stop();
				}
				if (playingView != null) {
					playingView.setBackgroundResource(R.drawable.icon_audio_play_green);
				}
			}

			@Override
			public void finish() {
				if (animationDrawable != null) {
					animationDrawable.stop();
				}
				if (playingView != null) {
					playingView.setBackgroundResource(R.drawable.icon_audio_play_green);
				}

			}
		});
		// Incremented before the URL check, so an empty URL still uses up one play.
		playCount++; // 每次开始播放时增加播放次数
		if (!TextUtils.isEmpty(url)) {
			// Stops any earlier sound on the shared player before starting this one.
			audioPlayer.stop();
			// A downloaded local copy is preferred; the URL is streamed only when that file is
			// absent.
			String path = DownloadManager2.buildFilePath(2, id, url);
			if (FileUtils2.fileExists(path)) {
				audioPlayer.playFileFrom(path, audioPlayer.getDuration(), new ZHLMediaPlayer.FinishCallback() {
					@Override
					public void finishCallback() {
						scheduleReplay(url, id);
					}
				});
			} else {
				audioPlayer.playUrl(url, new ZHLMediaPlayer.FinishCallback() {
					@Override
					public void finishCallback() {
						scheduleReplay(url, id);
					}
				}, audioPlayer.getDuration());
			}
		} else {
			showToast("该" + itemLabel + "暂无音频资源");
		}
	}

	private void stopPlay() {
		if (audioPlayer != null) {
			audioPlayer.stop();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_study_word;
	}

	@Override
	public void bindViews() {
		// All of these clicks are routed to onClick.
		binding.llEnAudio.setOnClickListener(this);
		binding.llAmAudio.setOnClickListener(this);
		binding.tvCheck.setOnClickListener(this);
		binding.tvKnow.setOnClickListener(this);
		binding.tvIndetermination.setOnClickListener(this);
		binding.tvUnkonwn.setOnClickListener(this);
		// 填充数据
		binding.tvWord.setText(word.english_text);
		if (!TextUtils.isEmpty(word.phonetic_en)) {
			binding.llEnAudio.setVisibility(View.VISIBLE);
			binding.tvEnPronunciation.setText("/" + word.phonetic_en + "/");
			if (!TextUtils.isEmpty(word.phonetic_en_url)) {
				binding.ivEnAudioPlay.setVisibility(View.VISIBLE);
			} else {
				binding.ivEnAudioPlay.setVisibility(View.GONE);
			}
			// Only the British URL is recorded here; onClick replaces the list contents on each
			// audio tap.
			audioUrls.add(word.phonetic_en_url);
		}
		if (!TextUtils.isEmpty(word.phonetic_am)) {
			binding.llAmAudio.setVisibility(View.VISIBLE);
			binding.tvAmPronunciation.setText("/" + word.phonetic_am + "/");
			if (!TextUtils.isEmpty(word.phonetic_am_url)) {
				binding.ivAmAudioPlay.setVisibility(View.VISIBLE);
			} else {
				binding.ivAmAudioPlay.setVisibility(View.GONE);
			}
		}
		// Each meaning is its part of speech followed directly by its text, with a newline between
		// entries, so ("n.", "apple") and ("v.", "run") become "n.apple" and "v.run" on two lines.
		if (word.en_word_meaning_en_list != null && word.en_word_meaning_en_list.size() > 0) {
			StringBuilder initParaphrase = new StringBuilder();
			for (int i = 0; i < word.en_word_meaning_en_list.size(); i++) {
				WordMeaningEntity dataBean = word.en_word_meaning_en_list.get(i);
				initParaphrase.append(dataBean.pos).append(dataBean.meaning);
				if (i != word.en_word_meaning_en_list.size() - 1) {
					initParaphrase.append("\n");
				}

			}
			binding.tvParaphrase.setText(initParaphrase.toString());
		}
		// Default target for the automatic playback in onResume, so the British icon animates
		// without a tap.
		playingView = binding.ivEnAudioPlay;
	}

	@Override
	public void initData() {
	}

	public void switchToNextWord(int callData) {
		// Does nothing when there is no interaction callback.
		if (interaction != null) {
			interaction.switchToNext(word, callData);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_en_audio:
				if (this.stopPreviousAudio(v)) {
					break;
				}
				playingView = v.findViewById(R.id.iv_en_audio_play);
				audioUrls.clear();
				audioUrls.add(word.phonetic_en_url);
				playAudio(word.phonetic_en_url, word.id);
				break;
			case R.id.ll_am_audio:
				if (this.stopPreviousAudio(v)) {
					break;
				}
				playingView = v.findViewById(R.id.iv_am_audio_play);
				audioUrls.clear();
				audioUrls.add(word.phonetic_am_url);
				playAudio(word.phonetic_am_url, word.id);
				break;
			// Reveals the meanings at once; the countdown keeps running and sets the same
			// visibility when it reaches zero.
			case R.id.tv_check:
				binding.llCheck.setVisibility(View.INVISIBLE);
				binding.tvParaphrase.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_know:
				if (interaction != null) {
					interaction.submitWordLearningStatus(word, 1);
					// The status is submitted before the switch to the next word.
					interaction.switchToNext(word, 1);
				}

				break;
			case R.id.tv_indetermination:
				if (interaction != null) {
					interaction.submitWordLearningStatus(word, 2);
					List<ReciteWordEntity> indeterminationList = new ArrayList<>();
					indeterminationList.add(word);
					// The word list is handed over through a static setter before the launch
					// rather than through the intent.
					WordIntroduceActivity.setWordEntityList(indeterminationList);
					Intent wordIntroduceIntent = new Intent(context, WordIntroduceActivity.class);
					Bundle indeterminationBundle = new Bundle();
					indeterminationBundle.putInt("KEY_CATALOG_ID", 0);
					indeterminationBundle.putInt("KEY_STUDY_TIMES", 0);
					indeterminationBundle.putBoolean("KEY_WORD_STATUS_IS_LAST", isLast);
					indeterminationBundle.putInt("KEY_BUSINESS_TYPE", WordIntroduceActivity.BUSINESS_TYPE_STUDY);
					wordIntroduceIntent.putExtras(indeterminationBundle);
					// The result comes back under this request code, which is how it is told apart
					// from the unknown case.
					context.startActivityForResult(wordIntroduceIntent, StudyWordActivity.REQUEST_CODE_STUDY_WORD_INFO_CAUSE_BLURRY);
				}

				break;
			case R.id.tv_unkonwn:
				if (interaction != null) {
					// Same flow as unsure, but with status 3 and its own request code.
					interaction.submitWordLearningStatus(word, 3);
					List<ReciteWordEntity> unknownList = new ArrayList<>();
					unknownList.add(word);
					WordIntroduceActivity.setWordEntityList(unknownList);
					Intent wordIntroduceIntent = new Intent(context, WordIntroduceActivity.class);
					Bundle unknownBundle = new Bundle();
					unknownBundle.putInt("KEY_CATALOG_ID", 0);
					unknownBundle.putInt("KEY_STUDY_TIMES", 0);
					unknownBundle.putBoolean("KEY_WORD_STATUS_IS_LAST", isLast);
					unknownBundle.putInt("KEY_BUSINESS_TYPE", WordIntroduceActivity.BUSINESS_TYPE_STUDY);
					wordIntroduceIntent.putExtras(unknownBundle);
					context.startActivityForResult(wordIntroduceIntent, StudyWordActivity.REQUEST_CODE_STUDY_WORD_INFO_CAUSE_UNKNOWN);
				}
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the word is restored from arguments; interaction, isLast, studyCount and playLimit
		// keep their defaults in an instance the system recreates, so the status buttons do
		// nothing when interaction is null.
		word = (ReciteWordEntity) getArguments().getSerializable("argument_0");
		observePlayLimit();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is cached, so bindViews runs once per view and the audio URL is not
		// added twice.
		if (rootView == null) {
			binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
			rootView = binding.getRoot();
			bindViews();

		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A cached view may still be attached to its old container, and returning it while
		// attached would make adding it fail.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops sound when the page leaves the foreground; a replay already posted to delayHandler
		// can still start afterwards.
		this.stopPlay();
	}

	@Override
	public void onDestroy() {
		// Cancelling the timer and clearing the posted ticks keeps a late tick from touching the
		// binding after destroy.
		timer.cancel();
		mainHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the page plays the British audio again and adds to
		// playCount.
		this.playAudio(word.phonetic_en_url, word.id);
		if (!timerStarted) {
			// The first tick comes after one second, then one per second after that.
			timer.scheduleAtFixedRate(countdownTask, 1000, 1000); // 延迟1秒开始
			timerStarted = true; // 设置标志位，表示已经启动了
		}

	}
}
