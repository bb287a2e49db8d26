/*
 * Runs a role-play speaking drill for one lesson, keeping the current sentence as the top visible
 * row of a list padded by blank rows. The drill plays the partner's lines and has the user record
 * their own lines for scoring. A Handler keyed by list index decides each step from the row's side
 * and the recordingTurn flag. Finished audio, a dismissed score, or "continue" in the retry dialog
 * each call scrollToNextSentence, whose idle scroll posts the next index back to that Handler.
 * With two or more speakers the lesson runs twice, with roles swapped at the trailing blank row;
 * the scores are then combined, stored and submitted as request 108 before the result screen
 * opens. A countdown starts each run, and a pause dialog lets the user leave, resume the current
 * row or restart.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.SentenceBatchType;
import com.pelbelor.xxxx.aphone.dialog.CountDownDialog2;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.dao.LessonDao;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEmSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.StarChangeEvent;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisualizer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import de.greenrobot.event.EventBus;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;

/**
 * Receives request 108's outcome through onSuccess and onFailure; onClick serves the pause button
 * and the three pause-dialog buttons.
 */
public class SpokenEmigratedActivity extends BaseStatisticsActivity implements RequestCallback{

	@ViewInject(R.id.lv_talk_item_container) private ListView talkList;
	@ViewInject(R.id.rv_talk_recorder) private RecorderVisualizer recorderVisualizer;
	@ViewInject(R.id.ib_pause) private ImageButton pauseButton;
	@ViewInject(R.id.tv_change_role) private TextView changeRoleView;
	private Dialog pauseDialog; // 暂停时弹出的对话框
	private CountDownDialog2 countDownDialog; // 提示开始倒计时对话框
	private OralRecordController recorder;
	private MediaPlayerController mediaPlayer;
	private ObjectAnimator animator;
	private SpokenEmigratedAdapter adapter;
	private LessonResultEntity lessonResult;
	private boolean recordingTurn = true; // 当前轮次：true 左侧播放、右侧录音；false 相反
	private int position = 0; // 记录当前位置（跟着选中项走）
	private int failCount = 0; // 记录当前评测错误次数
	/**
	 * The outgoing row fades over the same time, and the incoming rows' fades are shortened by
	 * however long it took to find them.
	 */
	private int scrollDuration = 1500; // ms, 滚动到下一页动画时长
	private Boolean shareRequested = false;
	private double totalScore = 0;
	private String lessonName;
	/**
	 * Cleared before leaving on purpose (back key, back button, result screen), so that onPause
	 * does not open the pause dialog while the activity is finishing.
	 */
	private boolean resumable = true;
	/**
	 * Once showBottomGuide returns true, the guide is not offered again in this activity.
	 */
	private boolean guideShown;
	private ZHLMediaPlayer.FinishCallback playerCallback;
	private NewUserBookInfoEntity bookInfo;
	
	private int lessonId; // 该页面的lessonId
	private ArrayList<LessonSentenceEntity> sentences = new ArrayList<LessonSentenceEntity>();
	private Set<LessonSentenceEntity> completedSentences = Collections.synchronizedSet(new HashSet<LessonSentenceEntity>());;  // 所有已经评测过的句子
	/**
	 * Each message's what is a list index, so 0 and getCount() - 1 are the blank rows and i is
	 * sentence i - 1; it is sent by the idle scroll listener and by resumeAfterPause.
	 */
	private Handler handler = new Handler() {
	    public void handleMessage(Message message) {
	    	int action = message.what;
	    	
	    	// The current row is always child 0 because scrollToNextSentence scrolls the previous
	    	// row fully off the top.
	    	if(adapter.getItemViewType(action) == 0) {
	    		
	    		// 设置当前语句文本为选中状态
            	SpokenEmigratedAdapter.ViewHolder holder = (SpokenEmigratedAdapter.ViewHolder)talkList.getChildAt(0).getTag(); 
            	if(holder != null && holder.talkText != null) {
            		holder.talkText.setTextColor(getResources().getColor(R.color.common_txt_orange));
            	} 
            	
            	if(recordingTurn) { // 播放对方语句
            		 playSentenceAudio(action);
            	} 
            	else { // 用户录音
            		if (!guideShown) {
           			 guideShown = GuideViews.showBottomGuide(SpokenEmigratedActivity.this, (ViewGroup)getWindow().getDecorView(), "SPOKEN_EMIGRATE_GUIDE", Gravity.CENTER);
           		 }
           		// A recording row starts with no failures; onCancelRecordEvent counts them and
           		// handleEvalSuccess logs the count.
           		failCount = 0;
           		recorderVisualizer.setVisibility(View.VISIBLE);
            	}
	    	} 
	    	else if(adapter.getItemViewType(action) == 1) {
	    		// 设置当前语句文本为选中状态
	    		SpokenEmigratedAdapter.ViewHolder holder = (SpokenEmigratedAdapter.ViewHolder)talkList.getChildAt(0).getTag(); 
	    		// Right rows carry the same view holder as left rows; only blank rows have no tag.
	    		holder.talkText.setTextColor(getResources().getColor(R.color.common_txt_orange));
	    		
	    		if(recordingTurn) { // 用户录音
	    			if (!guideShown) {
	        			guideShown = GuideViews.showBottomGuide(SpokenEmigratedActivity.this, (ViewGroup) getWindow().getDecorView(), "SPOKEN_EMIGRATE_GUIDE", Gravity.CENTER);}
	    			failCount = 0;
	    			recorderVisualizer.setVisibility(View.VISIBLE);
	    		} else { // 播放对方语句
	    			playSentenceAudio(action);
	    		}
	    	} 
	    	else if(adapter.getItemViewType(action) == 2) {
	    		if(recordingTurn) { // 交换角色
	    			// Only the trailing blank row shows the swap tip; the leading one (index 0)
	    			// takes the same path without it.
	    			if(action == adapter.getCount() - 1) {
	    				showRoleTip();
	    			}
	    			// Returns to the top so the same sentences run again, with each side's part
	    			// switched once recordingTurn becomes false.
	    			position = 0;
	    			talkList.setSelection(0);
	    			// The runnable is posted on this handler, so every
	    			// removeCallbacksAndMessages(null) call in the activity also cancels a pending
	    			// role swap.
	    			postDelayed(new Runnable() {
	    				@Override public void run() {
	    					hideRoleTip();
	    					scrollToNextSentence();
	    			        recordingTurn = false;
	    				}
	    			}, 2000);
	    		} else { // 整体评测
	    			// Reached at the end of the only pass for one speaker (recordingTurn starts
	    			// false) or after the swapped pass for several speakers.
	    			submitScore();
	    		}
	    	}
	    }
	};
	
	
	/**
	 * Reads the activity's sentences list directly, so rows follow whatever that list holds when
	 * the list is laid out.
	 */
	public class SpokenEmigratedAdapter extends BaseAdapter {
		
		private final int typeSpacer = 2; // 首尾的独立空白项
		private final int typeLeft = 0; // 左
		private final int typeRight = 1; // 右
		private int currentType = 0; // 当前view type
		
		// 记录上一条发言者avatar_url
		private String lastAvatarUrl;

		@Override
		public int getCount() {
			if(sentences == null) {
				return 0;
			}
			
			// One blank row before and after the sentences: 5 sentences give 7 rows, where rows 0
			// and 6 are blank and rows 1 to 5 map to sentences 0 to 4.
			return sentences.size() + 2;
		}

		@Override
		public LessonSentenceEntity getItem(int position) {
			// Valid only for sentence rows; the list index is shifted by the leading blank row.
			return sentences.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		// 0，1，2 分别对应左，右，独立空白项
		@Override
        public int getViewTypeCount() {
            return 3;
        }
		
		/**
		 * The first sentence is always on the left, and the side flips each time avatar_url
		 * differs from the previous sentence's. For avatars A, A, B, A at positions 1 to 4 the
		 * types are 0, 0, 1, 0. With one speaker every row is type 0. Each call rescans from the
		 * start, and a missing avatar_url is compared like any other value.
		 */
		@Override
		public int getItemViewType(int position) {
			if(position == 0 || position == getCount() - 1) {
				return typeSpacer;
			} else if(position == 1) {
				return typeLeft;
			} else {
				lastAvatarUrl = sentences.get(0).avatar_url;
				currentType = typeLeft;
				for (int i = 2; i <= position; i++) {
					if (!TextUtils.equals(sentences.get(i - 1).avatar_url, lastAvatarUrl)) { // 发言者切换
						lastAvatarUrl = sentences.get(i - 1).avatar_url; // 更新前发言者avatar_url
						currentType = (currentType + 1) % 2; // 设定当前发言者在左还是在右
					}
				}
				
				return currentType;
			}
		}
		
		public class ViewHolder {
			ProgressArc progressArc;
			TextView talkText;
			SimpleDraweeView userIcon;
			
			public ViewHolder(View convertView) {
				super();
				progressArc = (ProgressArc)convertView.findViewById(R.id.pa_icon);
				talkText = (TextView)convertView.findViewById(R.id.tv_talk);
				userIcon = (SimpleDraweeView)convertView.findViewById(R.id.sv_user_icon);
			}
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			int viewType = getItemViewType(position);
			if(viewType == typeSpacer) {
				if(convertView == null) {
					convertView = new View(SpokenEmigratedActivity.this);
					// A blank row is as tall as the list, so the first sentence starts below the
					// visible area and the last one can scroll fully off the top.
					convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight()));
				}
				// Every row's id is its list index.
				convertView.setId(position);
			}
			else if(viewType == typeLeft) {
				if(convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.spoken_emigrated_left_item, parent, false);
					convertView.setTag(new ViewHolder(convertView));
				}
				ViewHolder holder = (ViewHolder)convertView.getTag();
				// Recycled rows may still carry the orange highlight set by the handler, so each
				// bind resets text colour and arc style.
				holder.talkText.setTextColor(getResources().getColor(R.color.common_txt_black));
				holder.progressArc.setProgressColor(getResources().getColor(R.color.common_txt_orange));
				holder.progressArc.setLineWidthDP(2);
				holder.talkText.setText(sentences.get(position - 1).english_text);
				
				// In the first pass left rows belong to the partner and right rows to the user;
				// after the swap the avatars trade sides with the roles.
				if(recordingTurn) {
					bindPeerAvatar(holder, position);
				} else {
					bindUserAvatar(holder);
				}
				
				convertView.setId(position);
			}
			else if (viewType == typeRight) {
				if(convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.spoken_emigrated_right_item, parent, false);
					convertView.setTag(new ViewHolder(convertView));
				}
				ViewHolder holder = (ViewHolder)convertView.getTag();
				holder.talkText.setTextColor(getResources().getColor(R.color.common_txt_black));
				holder.progressArc.setProgressColor(getResources().getColor(R.color.common_txt_orange));
				holder.progressArc.setLineWidthDP(2);
				holder.talkText.setText(sentences.get(position - 1).english_text);
				
				if(recordingTurn) {
					bindUserAvatar(holder);
				} else {
					bindPeerAvatar(holder, position);
				}
				
				convertView.setId(position);
			}
			
			// 加载该项时，透明度置为0
			animator = ObjectAnimator.ofFloat(convertView, "alpha", 0f, 0f);
	    	// A 1 ms animation from 0 to 0 hides each row as it is bound, so only rows that
	    	// scrollToNextSentence fades in become visible; it replaces whatever the shared
	    	// animator field held.
	    	animator.setDuration(1);
	    	animator.start();
			return convertView;
		}
		
		/**
		 * 设定list item 配对角色头像
		 */
		private void bindPeerAvatar(ViewHolder holder, int position) {
			// Resets the arc to empty so playSentenceAudio can fill it from zero.
			holder.progressArc.setStyle(0);
			holder.progressArc.setProgress(0.0F, false);
			if(!DensityUtils.isEmpty(getItem(position).avatar_url)) {
				holder.userIcon.setImageURI(FrescoHelper.parseUriOrEmpty(getItem(position).avatar_url));
			}else {
				// A fixed drawable resource stands in when the sentence has no avatar_url.
				holder.userIcon.setImageURI(Uri.parse("res:///2131231848"));
			}
		}
		
		/**
		 * 设定list item 当前用户头像
		 */
		private void bindUserAvatar(ViewHolder holder) {
			holder.progressArc.setStyle(0);
			holder.progressArc.setProgress(0.0F, false);
			if(!DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
				holder.userIcon.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
			}else {
				holder.userIcon.setImageURI(Uri.parse("res:///2131231848"));
			}
		}
	}
	
	/**
	 * At position 0 nothing has been shown yet, or a role swap was pending, so the drill advances
	 * to the first sentence; otherwise the current row is handled again from the start.
	 */
	private void resumeAfterPause() {
		pauseDialog.dismiss();
		
		if(position == 0) {
			hideRoleTip();
			scrollToNextSentence();
		} else {
			handler.sendEmptyMessage(position);
		}
	}
	
	private void handleEvalError(Object object){
		showRetryDialog(object);
	}
	
	/**
	 * The Integer passed back is the sentence index that reportEvalStart gave the recorder.
	 */
	private void handleEvalSuccess(String jsonResult,String audioPath,Object object){
		recorderVisualizer.setVisibility(View.GONE);
		PCResult tempRusult = new PCResult();
		// If parsing throws, the empty PCResult stays in place and the sentence is stored with
		// score 0.
		try {
			tempRusult = AbsResult.getGsonConverter().fromJson(jsonResult, PCResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		sentences.get((Integer)object).last_yun_json = jsonResult;
		sentences.get((Integer)object).last_audio_url = audioPath;
		sentences.get((Integer)object).last_score = 0;
		
		// The score is the mean of the line scores scaled to 0 to 100: lines scoring 0.8 and 0.6
		// give (80 + 60) / 2 = 70.
		if(tempRusult.lines != null && !tempRusult.lines.isEmpty()) {
			for(int i = 0; i < tempRusult.lines.size(); i++) {
				sentences.get((Integer) object).last_score += tempRusult.lines.get(i).score * 100.0;
			}
			sentences.get((Integer)object).last_score /= tempRusult.lines.size();
		}
		
		if (bookInfo != null) {
			AnalyticsEvents.logSentenceScore(String.valueOf(bookInfo.edition_id), bookInfo.edition_name, String.valueOf(sentences.get((Integer)object).sentence_id), 
					sentences.get((Integer)object).english_text, failCount, "首页练口语闯关", sentences.get((Integer)object).last_score, "闯关", "");
		}
		// A set, so the same sentence scored again after a retry or in the second pass is counted
		// once.
		completedSentences.add(sentences.get((Integer)object));
		// Divided by 100 to go back to the 0 to 1 range; dismissing the result leads to
		// onSuccessDismissEvent and the next sentence.
		recorder.showEvalResult(sentences.get((Integer)object).last_score / 100);
	}
	
	private void goToResult() {
		// Cleared first so the onPause caused by finish() does not show the pause dialog.
		resumable = false;
		SpokenEmResultActicity.start(SpokenEmigratedActivity.this, lessonResult, true, lessonName);
		finish();
	}
	
	private void hideRoleTip() {
		changeRoleView.setVisibility(View.GONE);
		changeRoleView.clearAnimation();
	}
	
    private void initPlayer() {
        mediaPlayer = MediaPlayerController.getInstance();
        // Finishing a partner line is what advances the drill to the next row.
        playerCallback = new ZHLMediaPlayer.FinishCallback() {
			@Override public void finishCallback() {
				// The scroll and animations touch views, so the work is posted to the UI thread.
				runOnUiThread(new Runnable() {
					@Override public void run() {
						scrollToNextSentence();
					}
				});
			}
		};
    }
	
	private void initPauseDialog() {
		LinearLayout dialogLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.spoken_dialog_emigrated_pause, null);
		// All three buttons are handled in onClick by id.
		dialogLayout.findViewById(R.id.tv_dialog_back).setOnClickListener(this);
		dialogLayout.findViewById(R.id.tv_dialog_continue).setOnClickListener(this);
		dialogLayout.findViewById(R.id.tv_dialog_restart).setOnClickListener(this);
		pauseDialog = new Dialog(this, R.style.TalkPauseDialog);
		// Not cancelable, so the dialog closes only through its buttons.
		pauseDialog.setCancelable(false);
		pauseDialog.setContentView(dialogLayout);
	}
	
	private void initRecorder() {
        recorderVisualizer.setBackground(getResources().getDrawable(R.drawable.recorder_orange_normal_small));
        recorderVisualizer.setVisibility(View.GONE);
	}
	
	private void initTalkList() {
		adapter = new SpokenEmigratedAdapter();
		talkList.setAdapter(adapter);
		// The user cannot scroll; every movement comes from scrollToNextSentence or setSelection.
		talkList.setEnabled(false);
		talkList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Each smooth scroll ends in an idle state, which drives the next step.
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if(pauseDialog.isShowing()) {
						// While paused, snap back to the current row instead of starting it.
						talkList.setSelection(position);
					} else {			
						// Guards against an index past the trailing blank row.
						if (position < adapter.getCount()) {
							handler.sendEmptyMessage(position);
						}
					}
				}
			}
			@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
	}
	
	private void initCountDownDialog() {
		countDownDialog = new CountDownDialog2(this, R.style.FullScreenTimeCountDownDialog);
		countDownDialog.setListener(new CountDownDialog2.CountDownListener() {
			@Override public void onFinish() {
				// Each run starts with no recordings, no total and no completed sentences, then
				// scrolls from the leading blank row to the first sentence.
				FileUtils2.deleteDirectory(AppConfig.getRecordAudioDir());
				totalScore = 0;
				completedSentences.clear();
				scrollToNextSentence();
			}
		});
	}
	
	/**
	 * An empty lesson counts as one speaker; otherwise every avatar_url must equal the first one,
	 * with two missing values counted as equal.
	 */
	private boolean isSingleSpeaker() {
		if(sentences.size() == 0) {
			return true;
		}
		
		String id = sentences.get(0).avatar_url;
		for(int i = 0; i < sentences.size(); i++) {
			if(!TextUtils.equals(sentences.get(i).avatar_url, id)) {
				return false;
			}
		}
		return true;
	}
	
    private void scrollToNextSentence() {
    	// Moves the logical position first; the handler acts on it only when the scroll goes idle.
    	++position;
		
        // Scrolls by the top row's full height plus one pixel, so the next row becomes child 0.
        int scrollY = talkList.getChildAt(0).getBottom() + 1;
        
        talkList.smoothScrollBy(scrollY, scrollDuration);
        animator = ObjectAnimator.ofFloat(talkList.getChildAt(0), "alpha", 1f, 0f);
    	animator.setDuration(scrollDuration);
    	animator.start();
		
		// Rows below the top appear only while the scroll runs, so this thread polls every 50 ms
		// for children 1 and 2 and starts their fades on the UI thread, for up to about one
		// second.
		new Thread() {
			private boolean running = true;
			private boolean leftStarted = false;
			private boolean rightStarted = false;
			private int elapsed = 0;
			
    		@Override public void run() {
    			while(running) {
    				if(talkList.getChildAt(1) != null && !leftStarted) {
    					final View view = talkList.getChildAt(1);
    					runOnUiThread(new Runnable() {
    						@Override public void run() {
    							// 下页左项透明度从0.4变为1
    							animator = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1f);
    					    	// Ends the fade together with the scroll: found after 200 ms, it
    					    	// runs 1500 - 200 = 1300 ms.
    					    	animator.setDuration(scrollDuration - elapsed);
    					    	animator.start();
    					    	leftStarted = true;
    						}
    					});
    					leftStarted = true;
    				}
    				if(talkList.getChildAt(2) != null && !rightStarted) {
    					final View view = talkList.getChildAt(2);
    					runOnUiThread(new Runnable() {
    						@Override public void run() {
    							// 下页右项透明度从0变为0.4
    							animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.4f);
    					    	animator.setDuration(scrollDuration - elapsed);
    					    	animator.start();
    					    	leftStarted = true;
    						}
    					});
    					rightStarted = true;
    					// Finding child 2 ends the polling.
    					break;
    				}
    				// After more than 1000 ms of polling the thread gives up, whether or not both
    				// rows were found.
    				if(elapsed > 1000) {
    					elapsed = 0;
    					running = false;
    					break;
    				}
    				SystemClock.sleep(50);
    				elapsed += 50;
    			}
    		}
    	}.start();
    }
    
    private void submitScore(){
    	saveAllResults();
    	// The score is sent only once every sentence has a result, from either pass or from
    	// "continue" in the retry dialog.
    	if(completedSentences.size() == sentences.size()) {
    		showLoadingDialog("正在打分");
    		// The adjust ratio is sent as an integer percentage, so a ratio of 0.85 is sent as 85.
    		execute(RequestFactory.createRequest(108,lessonResult, SentenceBatchType.Emigrated, (int)(ScoreAdjustUtil.getAdjustRatio() * 100)), SpokenEmigratedActivity.this);
    	}
    }
    
    // 播放对方语句并改变发言者气泡进度
    private void playSentenceAudio(int position) {
    	recorderVisualizer.setVisibility(View.GONE);
		// The finish callback set in initPlayer advances to the next row when playback ends.
		mediaPlayer.playFile(AppConfig.getAudioUrl(sentences.get(position - 1).standard_audio_id), playerCallback);
		new Thread() {
    		@Override public void run() {
    			// Fills the top row's arc every 100 ms with played time over total time (1500 of
    			// 3000 ms gives 0.5) until playback stops.
    			SpokenEmigratedAdapter.ViewHolder holder = (SpokenEmigratedAdapter.ViewHolder)talkList.getChildAt(0).getTag();
    			while(mediaPlayer.isPlaying() && holder != null) {
    				holder.progressArc.setProgress(mediaPlayer.getCurrentPosition() * 1.0F / mediaPlayer.getDuration(), true);
    				SystemClock.sleep(100);
    			}
			}
    	}.start();
    }
    
    private void reportEvalStart() {
    	LessonSentenceEntity curSen = sentences.get(position - 1);
    	// The first argument is the sentence index that the success and error callbacks later
    	// receive as their Integer object.
    	recorder.startEvaluationByText(position - 1, curSen.english_text, curSen.remark_text, ScoreAdjustUtil.getAdjustRatio(), 
    			"en.sent.score");
    }
	
	private void restart() {
		// Drops queued steps and any pending role swap before returning to the top.
		handler.removeCallbacksAndMessages(null);
		talkList.setSelection(0);
		mediaPlayer.stop();
		position = 0;
		recorderVisualizer.setVisibility(View.GONE);
		// Restores the starting role, which the swap may have flipped.
		recordingTurn = !isSingleSpeaker();
		
		pauseDialog.dismiss();
		// The countdown's finish clears the recordings and scores and starts again from the first
		// sentence.
		countDownDialog.startCountDown();
	}
	
	/**
	 * Both extras are read back in initComponentValue; a missing lessonId becomes -1.
	 */
	public static void start(Context context, int lessonId, String lesson_name) {
		Intent intent = new Intent(context, SpokenEmigratedActivity.class);
		intent.putExtra("lessonId", lessonId);
		intent.putExtra("lesson_name", lesson_name);
		context.startActivity(intent);
	}
	
	private void saveSentenceResult(LessonSentenceEntity sentenceEntity){
		if(lessonResult.em_sentence_results == null){
			lessonResult.em_sentence_results = new ArrayList<LessonEmSentenceEntity>();
		}
		// A sentence already present in em_sentence_results, matched by sentence_id, is updated in
		// place and nothing is added, so repeated submissions keep one entry per sentence.
		for(int i=0;i < lessonResult.em_sentence_results.size();i++){
			if(lessonResult.em_sentence_results.get(i).sentence_id == sentenceEntity.sentence_id){
				LessonEmSentenceEntity sentenceResult = lessonResult.em_sentence_results.get(i);
				sentenceResult.last_audio_span_time = sentenceEntity.last_audio_span_time;
				sentenceResult.last_score_json = sentenceEntity.last_yun_json;
				sentenceResult.last_score_url = sentenceEntity.last_audio_url;
				sentenceResult._id = 0;
				return;
			}
		}
		LessonEmSentenceEntity newSentenceResult = new LessonEmSentenceEntity();
		newSentenceResult.last_audio_span_time = sentenceEntity.last_audio_span_time;
		newSentenceResult.last_score_json = sentenceEntity.last_yun_json;
		newSentenceResult.last_score_url = sentenceEntity.last_audio_url;
		newSentenceResult.lesson_id = sentenceEntity.lesson_id;
		newSentenceResult.sentence_id = sentenceEntity.sentence_id;
		newSentenceResult.uid = sentenceEntity.uid;
		lessonResult.em_sentence_results.add(newSentenceResult);
	}
	
    private void saveAllResults() {
    	totalScore = 0;
		String yun_json = new String();
        String url = new String();
        String span_time = new String();
        LessonSentenceEntity sentence;
        for(int i = 0; i < sentences.size(); i++) {
        	sentence = sentences.get(i);
        	if(i < sentences.size() -1) {
        		// Fields are joined with "￥" and no trailing separator: three sentences give
        		// "a￥b￥c".
        		yun_json += sentence.last_yun_json + "￥";
            	url += sentence.last_audio_url + "￥";
            	span_time +=sentence.last_audio_span_time + "￥";
        	} else {
        		yun_json += sentence.last_yun_json;
            	url += sentence.last_audio_url;
            	span_time +=sentence.last_audio_span_time;
        	}
        	totalScore += sentence.last_score;
        	saveSentenceResult(sentence);
        }
        
        // The lesson score is the integer mean of the sentence scores: 70, 80 and 90 give 240 / 3
        // = 80.
        lessonResult.last_score = (int) (totalScore / sentences.size());
        lessonResult.last_score_jsons = yun_json;
        lessonResult.last_score_urls = url;
        lessonResult.audio_span_times = span_time;
        // The star level is taken from the score scaled back to 0 to 1.
        lessonResult.star = ScoreAdjustUtil.getLevelByType(lessonResult.last_score / 100f,ScoreAdjustUtil.EvaluationType.Emigrated);
        
        LessonEntity mLesson = LessonDao.getInstance().findLessonById(lessonId);
    	// The stored star only ever rises; a lower result leaves the lesson unchanged.
    	if(mLesson != null && mLesson.star < lessonResult.star) {
    		mLesson.star = lessonResult.star;
    		LessonDao.getInstance().update(mLesson);
    	}
    }
	
	private void showRoleTip() {
		changeRoleView.setVisibility(View.VISIBLE);
		// The tip fades out over 2000 ms, matching the delay before the swap takes effect.
		Animation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(2000);
		changeRoleView.startAnimation(anim);
	}
	
    private void pausePlayback() {
    	
    	mediaPlayer.stop();
    	// Jumping to the current row ends any smooth scroll, so no step starts behind the dialog.
    	talkList.setSelection(position);
    	pauseDialog.show();
    	recorderVisualizer.setVisibility(View.GONE);
    }
	
    private void showRetryDialog(final Object object){
    	final ConfirmDialog retryDialog = new ConfirmDialog(this);
		retryDialog.setMessage("录音失败，是否重试？");
		retryDialog.setDialogCancelable(false);
		// Only closes the dialog; the recorder stays on the same sentence so the user can record
		// again.
		retryDialog.setPositiveButton("重试", new View.OnClickListener() {
			@Override public void onClick(View view) {
				retryDialog.dismissDialog();
			}
		});
		// Skips the sentence with score 0 but still counts it as completed, so the lesson can
		// still be submitted.
		retryDialog.setNegativeButton("继续", new View.OnClickListener() {
			@Override public void onClick(View view) {
				recorderVisualizer.setVisibility(View.GONE);
				sentences.get((Integer)object).last_yun_json = "";
				sentences.get((Integer)object).last_audio_url = "";
				sentences.get((Integer)object).last_score = 0;
				completedSentences.add(sentences.get((Integer)object));
				scrollToNextSentence();
				retryDialog.dismissDialog();
			}
		});
		retryDialog.showDialog();
    }
 
    @Override protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_emigrated_activity);
        // View injection must run before the init methods, which use the injected views.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
        
        sessionTracker = TimingUtil.createForSubject(lessonId, 14, SubjectEnum.ENGLISH, "练口语-闯关，此处资源id为页面的lessonId");
    }
    
    @Override protected void onStart(){
    	super.onStart();
    }
    
    @Override public void onStop(){
    	super.onStop();
    	// Resets the recorder's state whenever the activity is no longer visible.
    	recorder.resetRecordingState();
    }
    
    @Override
    protected void onDestroy() {
    	LogUtil.d("onDestory","onDestory");

    	// Pending steps are dropped first so none runs after the player and dialogs are released.
    	handler.removeCallbacksAndMessages(null);
    	mediaPlayer.release();
    	pauseDialog.dismiss();
    	countDownDialog.dismiss();
    	if (recorder != null) {
    		recorder.release();
    	}
        super.onDestroy();
    }
    
    @Override public void onClick(View view) {
        switch(view.getId()) {
            case R.id.ib_pause: // 暂停
            	AnalyticsEvents.logOralEntrySuspendClick();
                pausePlayback();
                break;
            case R.id.tv_dialog_back: // 返回
            	resumable = false;
                finish();
                break;
            case R.id.tv_dialog_continue: // 继续
            	// Clears any queued step so the current row is not handled twice.
            	handler.removeCallbacksAndMessages(null);
            	resumeAfterPause();
                break;
            case R.id.tv_dialog_restart: // 重来一次
                restart();
                break;
            default:
            	break;
        }
    }
    
    @Override protected void onResume(){
    	// A showing pause dialog means the user paused mid-drill, so the countdown waits for their
    	// choice; otherwise a new run starts.
    	if (!pauseDialog.isShowing()) {
			countDownDialog.startCountDown();
		} else {
			countDownDialog.dismiss();
		}
    	super.onResume();
    }
    
    @Override
    public void onPause() {
    	
    	// Leaving by a user choice skips the pause dialog; any other trip to the background pauses
    	// the drill.
    	if (resumable) {
        	if (countDownDialog.isShowing()) {
    			countDownDialog.dismiss();
    		}
        	pausePlayback();
    	}
    	mediaPlayer.stop();
    	handler.removeCallbacksAndMessages(null);
    	super.onPause();
    }
    
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Marks the exit as intended before the superclass handles the key, so onPause will
    		// not show the pause dialog.
    		resumable = false;
        	recorderVisualizer.setVisibility(View.GONE);
            handler.removeCallbacksAndMessages(null);
    	} 
        
    	return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 初始化视图事件
     */
	@Override
	public void initComponentEvent() {
    	
    	// The recorder's events drive the recording rows: its start event begins scoring, a
    	// success event stores the score, and dismissing the result advances the drill.
    	recorder = new OralRecordController(this, recorderVisualizer, true);
    	recorder.setListener(new RecordEventListener() {
			@Override
			public void onSuccessDismissEvent() {
				scrollToNextSentence();
			}
			
			@Override
			public void onStartInvokeEvent() {
				reportEvalStart();
			}
			
			@Override
			public void onStopRecordEvent(int duration) {
			//录音停止时记录录音时长
				if (position > 0 && position <= sentences.size()) {
					// Only sentence rows (positions 1 to n) get a duration; blank rows are
					// ignored.
					sentences.get(position -1).last_audio_span_time = duration;
				} 
			}
			
			@Override
			public void onStartCallbackEvent() {
				
			}
			
			@Override
			public void onSDKEvalErrorEvent(int errorCode) {
				// Errors -1001 and -1002 open a dialog from MembershipDialogs; any other code
				// resets the recording state.
				if (errorCode == -1001 || errorCode == -1002) {
					MembershipDialogs.createRecordPermissionDialog(SpokenEmigratedActivity.this, true);
				} else {
					recorder.resetRecordingState();
				}
			}
			
			@Override
			public void onEvalSuccessEvent(String jsonResult, String audioPath, Object object) {
				handleEvalSuccess(jsonResult, audioPath, object);
			}
			
			@Override
			public void onEvalInfoErrorEvent(Object object) {
				handleEvalError(object);
			}
			
			@Override
			public void onCancelRecordEvent(int duration) {
				//记录录音时长并累计失败次数
				if (position > 0 && position <= sentences.size()) {
					sentences.get(position -1).last_audio_span_time = duration;
				} 
				// Counts a failure for the current sentence.
				failCount++;
			}
			
			@Override
			public void onTouchEvent() {
				AnalyticsEvents.logOralEntryRecordingClick();
				if(mediaPlayer != null) {
					mediaPlayer.stop();
				}
				// Recording is allowed only while position points at a sentence; otherwise the
				// user is told and recording stops.
				if (sentences == null || sentences.size() <= 0 || position <= 0 || position > sentences.size() || sentences.get(position - 1) == null) {
					toast(getResources().getString(R.string.record_fail_check_retry));
					recorder.requestStop();
				}
			}
    	});
        initRecorder();
        initPauseDialog();
        initCountDownDialog();
        initPlayer();
        initTalkList();
        changeRoleView.setVisibility(View.GONE);
        pauseButton.setOnClickListener(this);
    }

	/**
	 * 初始化View数据
	 */
	@Override
	public void initComponentValue() {
    	
		// Recordings from a previous session are removed before the directory is made again.
		FileUtils2.deleteDirectory(AppConfig.getEmigratedRecordDir());
		File audioDir = new File(AppConfig.getEmigratedRecordDir());
		audioDir.mkdirs();
    	
		// With the -1 default no sentences load, so the list holds only its two blank rows and
		// lessonResult stays null.
		lessonId = getIntent().getIntExtra("lessonId", -1);
		lessonName = getIntent().getStringExtra("lesson_name");

		bookInfo = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
		if (bookInfo != null) {
			AnalyticsEvents.logPassPkPage(String.valueOf(bookInfo.edition_id), bookInfo.edition_name, String.valueOf(lessonId), lessonName, "首页练口语闯关", "闯关");
		}
		if(lessonId != -1) {
			ArrayList<LessonSentenceEntity> list = (ArrayList<LessonSentenceEntity>) LessonSentenceDao.getInstance().findByLesson(lessonId);
			if(list != null && list.size() != 0) {
				sentences.addAll(list);
				// One speaker starts with recordingTurn false, so the user records every row in a
				// single pass.
				recordingTurn = !isSingleSpeaker();
				// Collects the results that saveAllResults fills in and request 108 sends.
				lessonResult = new LessonResultEntity();
				lessonResult.lesson_id = lessonId;
				lessonResult.uid = OauthApplicationLike.getCurrentUserId();
				
				ArrayList<LessonEmSentenceEntity> sentenceResults= new ArrayList<LessonEmSentenceEntity>();
				for (int i = 0; i < list.size(); i++) {
					LessonEmSentenceEntity sentence = new LessonEmSentenceEntity();
					sentence.lesson_id = lessonId;
					sentence.uid = OauthApplicationLike.getCurrentUserId();
					sentence.sentence_id = list.get(i).sentence_id;
				}
				lessonResult.em_sentence_results = sentenceResults;
			}
		}
			
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (recorder != null) {
			// Forwards the result so the recorder can respond to a permission answer.
			recorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	
  @Override
  public void onFailure(Request2 request, String msg) {
      hideLoadingDialog();
      // Only a failed score submission gets a retry dialog.
      if (request.getRequestId() == 108){
      	final ConfirmDialog confirmDialog = new ConfirmDialog(SpokenEmigratedActivity.this);
			confirmDialog.setDialogCancelable(false);
			confirmDialog.setMessage("闯关分数提交失败，是否重试？");
			confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
				@Override public void onClick(View view) {
					showLoadingDialog();
					// Resends the same lessonResult with the adjust ratio read again.
					execute(RequestFactory.createRequest(108,lessonResult,SentenceBatchType.Emigrated, (int)(ScoreAdjustUtil.getAdjustRatio() * 100)), SpokenEmigratedActivity.this);
					confirmDialog.dismissDialog();
				}
			});
			confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
				@Override public void onClick(View view) {
					// Gives up on submitting and opens the result screen with share_id 0.
					lessonResult.share_id = 0;
					goToResult();
					confirmDialog.dismissDialog();
				}
			});
			confirmDialog.showDialog();
      }
  }
  
  @Override
  public void onSuccess(Request2 request, AbsResult response) {
      // A missing or failed response shows the server message, if there is one, and stays on this
      // screen.
      if (response == null || !response.getR()) {
          if (response != null) {
              toast(response.getMsg());
          }
          hideLoadingDialog();
          return;
      }
      
      switch (request.getRequestId()) {
          case 108:
          	// Sent before the result screen opens, since the lesson's star may have changed.
          	EventBus.getDefault().post(new StarChangeEvent(StarChangeEvent.ChangeType.EMIGRATED));
          	Integer shareId = (Integer)response.getT();
    		LogUtil.d("getShareId", shareId+"   "+shareRequested);
    		if (shareRequested) {
    			lessonResult.share_id = shareId;
			}
    		// share_id is set from the response whether or not shareRequested is set.
    		lessonResult.share_id = shareId;
    		hideLoadingDialog();
    		goToResult();
          break;
      }
  }
}
