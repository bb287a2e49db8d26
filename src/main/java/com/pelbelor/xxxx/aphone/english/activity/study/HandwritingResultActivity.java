/*
 * Shows the result of a word-writing exercise. It reads a score entity, an optional next unit and
 * a submit flag from the Intent extras. It then counts the score up on a round progress bar, plays
 * a pass or fail sound, and lists each written word with a correct or wrong mark. The homework id
 * picks one of two button groups: practice results (id 0) offer retry and next unit, and homework
 * results offer do-again and submit. Each exit button posts a CourseSelectedEvent on the default
 * EventBus and finishes. Submitting sends request 233, and the reply is handled in onSuccess or
 * onFailure.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.entity.HandwritingResultEntity;
import com.pelbelor.xxxx.aphone.entity.HandwritingScoreEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import events.ActivityCloseEvent;
import event.CourseSelectedEvent;
import events.EventLogger;
import events.SessionExpiredEvent;

import de.greenrobot.event.EventBus;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 写出单词--结果页
 */
public class HandwritingResultActivity extends BaseActivity implements RequestCallback {
	/**
	 * Extra keys written by start and read back in initComponentValue; both sides must use these
	 * same constants.
	 */
	public static final String KEY_SCORE_ENTITY = "KEY_SCORE_ENTITY";
	public static final String KEY_CAN_SUBMIT = "KEY_CAN_SUBMIT";
	public static final String KEY_NEXT_UNIT = "KEY_NEXT_UNIT";

	@ViewInject(R.id.iv_back) private ImageView ivBack;
	@ViewInject(R.id.rpb_score) private RoundProgressBar scoreProgressBar;
	@ViewInject(R.id.tv_score_num) private TextView scoreNumText;
	@ViewInject(R.id.tv_result) private TextView resultText;
	@ViewInject(R.id.btn_dictate_again) private Button dictateAgainButton;
	@ViewInject(R.id.btn_next_unit) private Button nextUnitButton;
	@ViewInject(R.id.ll_next) private LinearLayout nextLayout;
	@ViewInject(R.id.btn_submit) private Button submitButton;
	@ViewInject(R.id.ll_submit) private LinearLayout submitLayout;
	@ViewInject(R.id.btn_do_again) private Button doAgainButton;
	@ViewInject(R.id.lv_words) private ListView wordsListView;

	private Context context;
	private HandwritingScoreEntity scoreEntity;
	private CourseCatalogEntity nextUnitEntity;
	/**
	 * Value the count-up animation currently shows; it starts at 0 and rises by one with each
	 * handler message.
	 */
	private int displayedScore;
	private boolean canSubmit;
	private SoundPool soundPool;
	private int successSoundId;
	private int failSoundId;

	/**
	 * Drives the count-up. Each message adds one to displayedScore; while it has not passed the
	 * final score, the handler shows it and queues the next message 10 ms later. For a score of
	 * 75, text and bar reach 75 after 75 messages; the 76th raises the counter to 76, fails the
	 * check, and the chain stops.
	 */
	Handler scoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			displayedScore++;
			if (displayedScore <= scoreEntity.score) {
				scoreNumText.setText(String.valueOf(displayedScore));
				scoreProgressBar.setProgress(displayedScore);
				this.sendEmptyMessageDelayed(0, 10);
			}
		}
	};

	/**
	 * Both entities travel as Serializable extras; nextUnitEntity may be null, which keeps the
	 * next-unit button hidden.
	 */
	public static void start(BaseActivity activity, HandwritingScoreEntity scoreEntity, boolean canSubmit, CourseCatalogEntity nextUnitEntity) {
		Intent intent = new Intent(activity, HandwritingResultActivity.class);
		intent.putExtra(KEY_SCORE_ENTITY, scoreEntity);
		intent.putExtra(KEY_CAN_SUBMIT, canSubmit);
		intent.putExtra(KEY_NEXT_UNIT, nextUnitEntity);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handwriting_result);
		ViewUtils.inject(this);
		initComponentValue();
		initComponentEvent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending count-up message so the handler stops touching views after
		// destruction; soundPool stays null when no score entity arrived, because initSounds then
		// never runs.
		scoreHandler.removeCallbacksAndMessages(null);
		if (soundPool != null) {
			soundPool.release();
		}
	}

	@Override
	public void initComponentEvent() {
		EventLogger.logEvent(1, 2);
		dictateAgainButton.setOnClickListener(this);
		nextUnitButton.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		doAgainButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void initComponentValue() {
		context = this;
		scoreEntity = (HandwritingScoreEntity) getIntent().getSerializableExtra(KEY_SCORE_ENTITY);
		nextUnitEntity = (CourseCatalogEntity) getIntent().getSerializableExtra(KEY_NEXT_UNIT);
		canSubmit = getIntent().getBooleanExtra(KEY_CAN_SUBMIT, false);
		if (scoreEntity != null) {
			initView();
		} else {
			// Without a score entity no view is filled, no sound pool is created and no animation
			// starts.
			toast("分数还没计算出来，请再试一次");
		}
	}

	@Override
	public void onBackPressed() {
		// Routes the system back key through the back icon's click path, so both post the same
		// event before finishing.
		ivBack.performClick();
	}

	private void initView() {
		// Right and wrong counts are shown in a highlight colour between black labels, e.g. counts
		// 8 and 2 appear as two coloured numbers.
		resultText.setText(Html.fromHtml("<font color=\"#000000\">正确 </font>" +
				                                 "<font color=\"#F35C3D\">" + String.valueOf(scoreEntity.right_count) +
				                                 "</font><font color=\"#000000\"> 个，错误 </font>" +
				                                 "<font color=\"#F35C3D\">" + String.valueOf(scoreEntity.wrong_count) +
				                                 "</font><font color=\"#000000\"> 个</font>"));
		updateButtons();
		initSounds();
		startScoreAnimation();
		initWordsList();
	}

	private void updateButtons() {
		// A homework id of 0 marks a practice run. Next unit appears only when the score is at
		// least 80 and a next unit was passed in. Otherwise submit and do-again are shown, but
		// both stay disabled unless the caller allowed submitting.
		if (scoreEntity.homework_id == 0) {
			submitLayout.setVisibility(View.GONE);
			nextLayout.setVisibility(View.VISIBLE);
			nextUnitButton.setVisibility(scoreEntity.score < 80 || nextUnitEntity == null ? View.GONE : View.VISIBLE);
		} else {
			submitLayout.setVisibility(View.VISIBLE);
			nextLayout.setVisibility(View.GONE);
			submitButton.setEnabled(canSubmit);
			doAgainButton.setEnabled(canSubmit);
		}
	}

	private void initWordsList() {
		wordsListView.setAdapter(new HandwritingResultAdapter());
	}

	private void initSounds() {
		// Allows up to 10 streams on the system audio stream; load works asynchronously, so the
		// play calls are delayed.
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		successSoundId = soundPool.load(this, R.raw.ow_result_success, 1);
		failSoundId = soundPool.load(this, R.raw.ow_result_fail, 1);
	}

	/**
	 * Plays after 500 ms through the inherited uiHandler, which gives the loads started in
	 * initSounds time to complete before play is called.
	 */
	private void playSoundDelayed(final int soundId) {
		uiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				soundPool.play(soundId, 1, 1, 0, 0, 1);
			}
		}, 500);
	}

	private void startScoreAnimation() {
		// A score of 0 or less skips the animation and shows 0 directly. Sounds play only for
		// practice runs: below 60 the fail sound, 60 and above the success sound, so 75 plays
		// success.
		if (scoreEntity.score <= 0) {
			scoreNumText.setText("0");
			scoreProgressBar.setProgress(0);
			if (scoreEntity.homework_id == 0) {
				playSoundDelayed(failSoundId);
			}
		} else {
			if (scoreEntity.homework_id == 0) {
				if (scoreEntity.score < 60) {
					playSoundDelayed(failSoundId);
				} else {
					playSoundDelayed(successSoundId);
				}
			}
			// The bar range is 0–100, so the score is shown as a percentage; the first tick comes
			// after 400 ms.
			scoreProgressBar.setMax(100);
			scoreHandler.sendEmptyMessageDelayed(0, 400);
		}
	}

	@Override
	public void onClick(View v) {
		// Each exit posts a CourseSelectedEvent whose code tells the listener which action was
		// chosen, then finishes.
		switch (v.getId()) {
			case R.id.iv_back:
				EventBus.getDefault().post(new CourseSelectedEvent(2));
				finish();
				break;
			case R.id.btn_dictate_again:
			case R.id.btn_do_again: {
				// 重新听写
				EventBus.getDefault().post(new CourseSelectedEvent(1));
				finish();
				break;
			}
			case R.id.btn_next_unit:
				// The button is visible only when nextUnitEntity is non-null, so it can be
				// dereferenced here. The unit opens when lock is 1 or the membership check for its
				// period passes; otherwise a membership dialog appears and the screen stays open.
				if (nextUnitEntity.lock == 1 || MembershipUtil.hasVipForType(nextUnitEntity.period)) {
					// 下一单元
					EventBus.getDefault().post(new CourseSelectedEvent(
							0, nextUnitEntity.catalog_id, nextUnitEntity.catalog_en_text));
					finish();
				} else {
					MembershipDialogs.showEnglishMemberDialog(this, false, "单词听写", nextUnitEntity.period);
				}
				break;
			case R.id.btn_submit:
				// 提交作业
				showLoadingDialog();
				// The score entity is the request payload; this activity receives the reply as the
				// callback.
				execute(RequestFactory.createRequest(233, scoreEntity), this);
				break;
			default:
				break;
		}
	}

	@Override
	public void onFailure(Request2 request, String errorMsg) {
		hideLoadingDialog();
		toast(errorMsg);
	}

	@Override
	public void onSuccess(Request2 request, AbsResult result) {
		hideLoadingDialog();
		// getR carries the server verdict; on failure, code 2 also posts SessionExpiredEvent
		// before the message is shown.
		if (result.getR()) {
			// The id check keeps replies to other requests from opening the success dialog.
			if (request.getId() == 233) {
				EventBus.getDefault().post(new CourseSelectedEvent(4));
				showSuccessDialog();
			}
		} else {
			if (result.getCode() == 2) {
				EventBus.getDefault().post(new SessionExpiredEvent());
			}
			toast(result.getMsg());
		}
	}

	/**
	 * Not cancelable, so the user must press the button, which posts ActivityCloseEvent, dismisses
	 * the dialog and finishes this screen.
	 */
	private void showSuccessDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setMessage("恭喜你，听写单词作业已提交成功！");
		dialog.setCancelable(false);
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new ActivityCloseEvent());
				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
	}

	/**
	 * Reads scoreEntity.resultList directly; a null list shows as an empty list.
	 */
	private class HandwritingResultAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return scoreEntity.resultList == null ? 0 : scoreEntity.resultList.size();
		}

		@Override
		public HandwritingResultEntity getItem(int position) {
			return scoreEntity.resultList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HandwritingResultEntity resultEntity = getItem(position);
			WordViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.word_handwriting_result_lv_item, parent, false);
				viewHolder = new WordViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (WordViewHolder) convertView.getTag();
			}
			if (resultEntity != null) {
				// The font is created from assets on every bind.
				viewHolder.wordText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ENGLISHLING-REGULAR.ttf"));
				viewHolder.wordText.setText(resultEntity.result);
				// Both branches set the answer row's visibility, so a recycled row never keeps the
				// previous word's state; INVISIBLE keeps the row's space, unlike GONE.
				if (resultEntity.isCorrect) {
					viewHolder.markImage.setImageResource(R.drawable.handwriting_mark_correct);
					viewHolder.answerText.setVisibility(View.INVISIBLE);
				} else {
					viewHolder.markImage.setImageResource(R.drawable.handwriting_mark_wrong);
					showAnswer(viewHolder.answerText, resultEntity.answer);
				}
			}
			return convertView;
		}

		/**
		 * An empty or null answer hides the row, so a wrong word without an answer shows only the
		 * wrong mark.
		 */
		private void showAnswer(TextView answerText, String answer) {
			if (!TextUtils.isEmpty(answer)) {
				answerText.setText(getResources().getText(R.string.answer_is) + answer);
				answerText.setVisibility(View.VISIBLE);
			} else {
				answerText.setVisibility(View.INVISIBLE);
			}
		}

		/**
		 * Holds the three row views, found once by injection and reused through the row's tag.
		 */
		private class WordViewHolder {
			@ViewInject(R.id.iv_mark) private ImageView markImage;
			@ViewInject(R.id.tv_word) private TextView wordText;
			@ViewInject(R.id.tv_answer) private TextView answerText;

			public WordViewHolder(View root) {
				ViewUtils.inject(this, root);
			}
		}
	}
}
