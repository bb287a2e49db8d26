/*
 * Shows a member's dubbing result. The result entity and subtitle list come in through the
 * arguments Bundle and are read back in onCreate. onCreateView then builds a list whose header
 * shows the scores, while its rows list the subtitles through TranscriptAdapter. Building the
 * header starts the score animation and loads a sound that plays once loading completes; the sound
 * pool is released when the view is destroyed.
 */
package com.pelbelor.xxxx.aphone.english.fragment.dubbing;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.BaseListAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.TranscriptAdapter;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import java.io.Serializable;
import java.util.List;

import zhl.common.base.BaseFragment;

/**
 * 类描述:会员配音完成
 */
public class MembersDubCompletedFragment extends BaseFragment{

	@ViewInject(R.id.list_view)
	ListView listView;
	/**
	 * Header row holding the score views; inflated in onCreateView before initComponents runs.
	 */
	private View headView;

	private UserDubResultEntity resultEntity;
	private List<DubEntity> subtitles;

	private ScoreViewHolder scoreHolder;
	private SoundPool soundPool;
	private int soundId;
	/**
	 * Set once the animation has been started; the load listener plays the sound only while this
	 * is true.
	 */
	private boolean playOnLoad;

	/**
	 * Needs headView and resultEntity in place; called from initComponents.
	 */
	private void showResult(){

		initSoundPool();
		// Views are injected from the header row, not the fragment layout, which is why a separate
		// holder is used.
		scoreHolder = new ScoreViewHolder(headView);
		// The three sub-scores are filled in 300 ms later through the handler.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				scoreHolder.accuracyView.setText(String.valueOf(resultEntity.pronunciation));
				scoreHolder.fluencyView.setText(String.valueOf(resultEntity.fluency));
				scoreHolder.integrityView.setText(String.valueOf(resultEntity.integrity));
			}
		}, 300);

		// 动画
		try {
			int score = resultEntity.score;
			// The shown percentage comes from mapScore, while the badge and animation use the raw
			// score; for example, 85 shows 92% with the 80–89 badge.
			scoreHolder.percentView.setText(DubScoreUtils.mapScore(score) + "%");
			DubScoreUtils.playScoreAnimation(context, scoreHolder.animationView, score);
			// If reading resultEntity throws, this line is skipped, so the sound is loaded but
			// never played.
			playOnLoad = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initSoundPool() {
		//第一个参数:可以支持多少个声音 第二个参数:声音类型 第三个参数:声音的品质
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int sampleId, int status) {
				// Status 0 means the sample loaded; comparing against soundId ignores any other
				// sample.
				if (status == 0 && sampleId == soundId && playOnLoad) {
					// Left volume 0.5, right 0.7, priority 3, no loop, normal rate.
					pool.play(sampleId, 0.5f, 0.7f, 3, 0, 1);
				}
			}
		});
		//第一个参数 context 第二个参数:声音资源ID 第三个参数:优先级 值越大 优先级越高
		soundId = soundPool.load(context, R.raw.gethighscore, 1);
	}


	private static final String resultEntityKey = "key_result_entity";
	private static final String subtitleInfoKey = "key_subtitle_info";

	/**
	 * list must hold DubEntity items, since onCreate casts it to List<DubEntity>.
	 */
	public static MembersDubCompletedFragment newInstance(UserDubResultEntity resultEntity, Serializable list) {
		MembersDubCompletedFragment fragment = new MembersDubCompletedFragment();
		Bundle args = new Bundle();
		args.putSerializable(resultEntityKey, resultEntity);
		args.putSerializable(subtitleInfoKey, list);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, both fields stay null.
		if (getArguments() != null) {
			resultEntity = (UserDubResultEntity) getArguments().getSerializable(resultEntityKey);
			subtitles = (List<DubEntity>) getArguments().getSerializable(subtitleInfoKey);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_members_dub_completed, container, false);
		ViewUtils.inject(this, view);
		// Inflated without a parent so it can be added to the ListView as a header.
		headView = inflater.inflate(R.layout.dub_completed_head_item, null);
		initComponents();
		initListeners();
		return view;
	}

	@Override
	public void onDestroyView() {
		// Released with the view because showResult creates a new pool each time the view is
		// built; setting it to null keeps a second pass from releasing it again.
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		super.onDestroyView();
	}

	@Override
	public void initListeners() {
		super.initListeners();
	}

	@Override
	public void initComponents() {
		super.initComponents();
		showResult();
		// Added before setAdapter, which older ListView versions require for header views.
		listView.addHeaderView(headView);
		BaseListAdapter listAdapter = new TranscriptAdapter(getContext());
		listView.setAdapter(listAdapter);
		listAdapter.setItems(subtitles);
	}

	static class ScoreViewHolder {

		@ViewInject(R.id.tv_Accuracy)
		TextView accuracyView;
		@ViewInject(R.id.tv_fluency)
		TextView fluencyView;
		@ViewInject(R.id.tv_integrity)
		TextView integrityView;
		@ViewInject(R.id.tv_dub_score_percent)
		TextView percentView;
		@ViewInject(R.id.animation_view)
		LottieAnimationView animationView;

		public ScoreViewHolder(View view) {
			ViewUtils.inject(this, view);
		}
	}
}
