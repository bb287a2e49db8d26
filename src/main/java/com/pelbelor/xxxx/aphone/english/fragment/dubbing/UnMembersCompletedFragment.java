/*
 * Shows a non-member's dubbing result: the mapped percentage, the score animation and a sound,
 * plus a VIP banner that logs analytics events and opens the member purchase page in a web view.
 * The sound pool is created in onCreate, before the view exists, so the sound may finish loading
 * before or after initComponents asks to play it. soundLoaded and playPending let whichever of the
 * two happens second start playback, and the pool is released in onDestroy.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import zhl.common.base.BaseFragment;

/**
 * 类描述:非会员配音完成
 */
public class UnMembersCompletedFragment extends BaseFragment {
	@ViewInject(R.id.tv_Accuracy)
	TextView accuracyView;

	@ViewInject(R.id.tv_fluency)
	TextView fluencyView;

	@ViewInject(R.id.tv_integrity)
	TextView integrityView;

	@ViewInject(R.id.ll_vip)
	LinearLayout vipLayout;

	@ViewInject(R.id.tv_dub_score_percent)
	TextView percentView;
	@ViewInject(R.id.animation_view)
	LottieAnimationView animationView;
	private SoundPool soundPool;
	private int soundId;
	/**
	 * Set by the load listener once the sample is ready.
	 */
	private boolean soundLoaded;
	/**
	 * Set when playback was asked for before loading finished; the load listener clears it as it
	 * plays.
	 */
	private boolean playPending;

	private UserDubResultEntity resultEntity;
	private static final String resultEntityKey = "key_result_entity";
	/**
	 * Label passed to analytics on the VIP click; kept only in this field, not in the arguments
	 * Bundle.
	 */
	private String source;
	private void initSoundPool() {
		//第一个参数:可以支持多少个声音 第二个参数:声音类型 第三个参数:声音的品质
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				// Status 0 marks a successful load of this sample.
				if (sampleId == soundId && status == 0) {
					soundLoaded = true;
					if (playPending) {
						// Cleared before playing so the sound starts only once.
						playPending = false;
						pool.play(soundId, 0.5f, 0.7f, 3, 0, 1);
					}
				}
			}
		});
		//第一个参数 context 第二个参数:声音资源ID 第三个参数:优先级 值越大 优先级越高
		soundId = soundPool.load(context, R.raw.gethighscore, 1);
	}


	/**
	 * Only resultEntity goes into the arguments; source is set directly on the instance.
	 */
	public static UnMembersCompletedFragment newInstance(UserDubResultEntity resultEntity,String source) {
		UnMembersCompletedFragment fragment = new UnMembersCompletedFragment();
		Bundle args = new Bundle();
		args.putSerializable(resultEntityKey, resultEntity);
		fragment.setArguments(args);
		fragment.source=source;
		return fragment;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			//点击会员购买
			case R.id.ll_vip:
				// The source-specific event is logged only when a source was given; the VIP event
				// is logged on every click.
				if (!TextUtils.isEmpty(source)) {
					AnalyticsEvents.logInterestingDubbingMemberClick(source);
				}
				AnalyticsEvents.logPreviewDubbingVipClick();
				// The member page URL gets the English subject id and this feature's label added
				// before it is opened.
				String url = UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL, SubjectEnum.ENGLISH.getSubjectId(), "乐配音");
				CommonWebViewActivity.start(getActivity(), url, true);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			resultEntity = (UserDubResultEntity) getArguments().getSerializable(resultEntityKey);
		}
		// Started before onCreateView so the sample can load while the view is being built.
		initSoundPool();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_un_members_completed, container, false);
		// Injection fills the annotated fields that initComponents and initListeners use.
		ViewUtils.inject(this, view);
		initComponents();
		initListeners();
		return view;
	}

	@Override
	public void initListeners() {
		super.initListeners();

		// Clicks on the banner go to onClick.
		vipLayout.setOnClickListener(this);
	}

	@Override
	public void initComponents() {
		super.initComponents();

		// 动画
		try {
			// If resultEntity is missing, this throws and is caught below, so neither the
			// animation nor the sound starts.
			int score = resultEntity.score;
			percentView.setText(DubScoreUtils.mapScore(score) + "%");
			DubScoreUtils.playScoreAnimation(context, animationView, score);
			// Plays now if the sample is ready, otherwise leaves playback to the load listener.
			if (soundLoaded) {
				soundPool.play(soundId, 0.5f, 0.7f, 3, 0, 1);
			} else {
				playPending = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
