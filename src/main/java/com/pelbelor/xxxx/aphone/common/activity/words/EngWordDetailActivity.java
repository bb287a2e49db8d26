/*
 * Shows the detail page for one English word. onCreate reads a ReqWordSearch from saved state or
 * the launching intent, and init sets up the previous/next bar according to the request type.
 * loadWord then asks EngWordDetailViewModel for the word, and onWordLoaded rebuilds the phonetics
 * and section views from the reply. The collect button goes through CollectionViewModel, and the
 * result callbacks update wordDetail and post an EventBus event chosen by the request's from
 * field. Audio plays through QKBaseAudioActivity's playSound, while voiceIcon and voicePlaying
 * decide which icon animates.
 */
package com.pelbelor.xxxx.aphone.common.activity.words;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ReqWordSearch;
import com.pelbelor.xxxx.aphone.common.entity.words.EngWordInfo;
import com.pelbelor.xxxx.aphone.common.entity.words.ReqCancelCollection;
import com.pelbelor.xxxx.aphone.common.entity.words.ReqCollection;
import com.pelbelor.xxxx.aphone.common.entity.words.RspCollection;
import com.pelbelor.xxxx.aphone.common.entity.words.RspEngWordInfo;
import com.pelbelor.xxxx.aphone.common.ui.words.EngLabelView;
import com.pelbelor.xxxx.aphone.common.ui.words.EtymaView;
import com.pelbelor.xxxx.aphone.common.ui.words.MeaningView;
import com.pelbelor.xxxx.aphone.common.ui.words.PhraseView;
import com.pelbelor.xxxx.aphone.common.ui.words.SentenceView;
import com.pelbelor.xxxx.aphone.common.ui.words.WordFormationView;
import com.pelbelor.xxxx.aphone.common.util.ImageLoader;
import com.pelbelor.xxxx.aphone.common.viewmodel.CollectionViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.EngWordDetailViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.MyNotebookViewModel;
import com.pelbelor.xxxx.aphone.common.viewmodel.Resource;

import java.util.List;

import params.CollectionParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.CollectionPositionEvent;
import event.LabelChangeEvent;
import event.WordCollectionEvent;
import event.WordDeletedEvent;

import zhl.common.base.BaseActivity;

/**
 * Description: 英语单词详情界面
 */
public class EngWordDetailActivity extends QKBaseAudioActivity {

	@BindView(R.id.tv_word)
	TextView tvWord;
	@BindView(R.id.flex_box_layout)
	FlexboxLayout flexBoxLayout;
	@BindView(R.id.view_container)
	LinearLayout viewContainer;
	@BindView(R.id.nestedScrollView)
	NestedScrollView nestedScrollView;
	@BindView(R.id.tv_word_pre)
	TextView tvWordPre;
	@BindView(R.id.tv_word_next)
	TextView tvWordNext;
	@BindView(R.id.view_bottom)
	LinearLayout viewBottom;
	@BindView(R.id.imgView)
	ImageView imgView;

	// 单词列表中的当前位置
	private int wordIndex;
	/**
	 * The three view models stay null until init reaches initViewModels, and init returns before
	 * that when no request was passed.
	 */
	private EngWordDetailViewModel wordViewModel;
	private MyNotebookViewModel notebookViewModel;
	private CollectionViewModel collectionViewModel;
	// 第一次请求的参数
	private ReqWordSearch searchRequest;
	/**
	 * This flag is set only when a phonetic icon is clicked and cleared when a sentence is played,
	 * so startVoiceAnimation animates voiceIcon only for phonetic audio.
	 */
	private boolean voicePlaying;
	// 语音控件
	private ImageView voiceIcon;
	// 单词标签
	private EngLabelView labelView;
	// 单词信息
	private RspEngWordInfo wordDetail;

	/**
	 * 取消收藏
	 * 
	 * @param collectId
	 */
	private void cancelCollection(int collectId) {
		// The loading dialog stays up until onCancelCollectResult hides it.
		showLoadingDialog();
		ReqCancelCollection rc = new ReqCancelCollection();
		rc.addCollectionId(collectId);
		collectionViewModel.cancelCollection(rc);
	}

	/**
	 * 添加收藏
	 */
	private void addCollection(int wordId, String wordStr) {
		showLoadingDialog();
		ReqCollection collection = new ReqCollection();
		// The source depends on the request. A word search (type 1) gives 3; otherwise a positive
		// favorSource is used, else 1. For example, type 2 with favorSource 0 gives source 1.
		collection.type = 1;
		if (searchRequest.type == 1) {
			collection.source = 3;
		} else if (searchRequest.favorSource > 0) {
			collection.source = searchRequest.favorSource;
		} else {
			collection.source = 1;
		}
		collection.resource_id = wordId;
		collection.resource_content = wordStr;
		collectionViewModel.collect(collection);
	}

	/**
	 * 解析传进来的参数
	 * 
	 * @param savedInstanceState
	 *            缓存数据
	 */
	private void parseRequest(Bundle savedInstanceState) {
		// Saved state takes priority over the intent extras. If the bundle lacks KEY_FIRST, the
		// intent is read again, and if that fails searchRequest stays null, which makes init stop
		// early.
		if (savedInstanceState == null) {
			savedInstanceState = getIntent().getExtras();
		}
		if (savedInstanceState != null) {
			searchRequest = savedInstanceState.getParcelable("KEY_FIRST");
		}
		if (searchRequest == null) {
			searchRequest = getIntent().getParcelableExtra("KEY_FIRST");
		}
	}

	/**
	 * 创建音标视图
	 * 
	 * @param language
	 * @param content
	 * @param url
	 */
	private View createPhoneticView(String language, String content, String url) {
		// The view is inflated without a parent and added to flexBoxLayout by bindPhonetics. The
		// text is the language label followed by the bracketed phonetic: "英" and "wɜːd" give
		// "英[wɜːd]", and two nulls give empty text with only the icon.
		View view = getLayoutInflater().inflate(R.layout.learn_eng_dictionary_phonetic_symbol_day, null);
		TextView tv = view.findViewById(R.id.tv_content);
		ImageView iv = view.findViewById(R.id.img_voice);
		if (!TextUtils.isEmpty(url)) {
			iv.setOnClickListener(v -> onVoiceClick(iv, url, v));
			iv.setVisibility(View.VISIBLE);
		} else {
			iv.setVisibility(View.GONE);
		}
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(language)) {
			sb.append(language);
		}
		if (!TextUtils.isEmpty(content)) {
			sb.append("[").append(content).append("]");
		}
		tv.setText(sb.toString());
		return view;
	}

	/**
	 * 收藏对象参数
	 */
	private CollectionParams buildCollectionParams() {
		// This snapshot of the current collection state is posted when from == 2. Its source
		// defaults to 4 here, whereas addCollection falls back to 1.
		CollectionParams cp = new CollectionParams();
		cp.collectionId = wordDetail.collection_id;
		cp.ifCollection = wordDetail.if_collection;
		cp.wordId = wordDetail.word_info.word_id;
		cp.type = 1;
		if (searchRequest.favorSource > 0) {
			cp.source = searchRequest.favorSource;
		} else {
			cp.source = 4;
		}
		return cp;
	}

	/**
	 * 切换收藏状态
	 */
	private void toggleCollection() {
		// A collection_id above 0 means the word is already collected, so the click cancels it.
		// Otherwise a type 1 search collects by info.id and the other types collect by word_id,
		// which matches the id that onCollectResult posts for type 1.
		if (wordDetail == null || wordDetail.word_info == null) {
			return;
		}
		EngWordInfo info = wordDetail.word_info;
		if (wordDetail.collection_id > 0) {
			cancelCollection(wordDetail.collection_id);
		} else {
			if (searchRequest.type == 1) {
				addCollection(info.id, info.word);
			} else {
				addCollection(info.word_id, info.word);
			}
		}
	}

	/**
	 * The scroll view's bottom margin exists to make room for the bar, so it is reset to 0 once
	 * the bar is gone.
	 */
	private void hideBottomBar() {
		viewBottom.setVisibility(View.GONE);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView
				.getLayoutParams();
		layoutParams.bottomMargin = 0;
		nestedScrollView.setLayoutParams(layoutParams);
	}

	/**
	 * The observers are tied to this activity's lifecycle, so LiveData delivers their callbacks on
	 * the main thread and only while the activity is active.
	 */
	private void initViewModels() {
		// 初始化view model
		wordViewModel = ViewModelProviders.of(this).get(EngWordDetailViewModel.class);
		wordViewModel.wordInfoLiveData.observe(this, this::onWordLoaded);
		wordViewModel.getResultLiveData().observe(this, this::onWordResource);

		notebookViewModel = ViewModelProviders.of(this).get(MyNotebookViewModel.class);
		notebookViewModel.getSuccessLiveData().observe(this, this::onDeleteResult);
		notebookViewModel.getErrorLiveData().observe(this, this::onNotebookResult);

		collectionViewModel = ViewModelProviders.of(this).get(CollectionViewModel.class);
		collectionViewModel.collectionResultLiveData.observe(this, this::onCollectResult);
		collectionViewModel.cancelResultLiveData.observe(this, this::onCancelCollectResult);
	}

	/**
	 * 点击发音图标
	 *
	 * @param iv
	 * @param url
	 * @param v
	 */
	private void onVoiceClick(ImageView iv, String url, View v) {
		// The animation on the previously used icon is stopped before voiceIcon is switched, so
		// only the clicked icon animates. voicePlaying lets startVoiceAnimation run when the
		// player reports that playback started.
		voicePlaying = true;
		stopVoiceAnimation(voiceIcon);
		voiceIcon = iv;
		playSound(url);
	}

	/**
	 * 单词详情获取成功
	 * 
	 * @param res 返回单词详情
	 */
	private void onWordLoaded(RspEngWordInfo res) {
		// The whole response is kept because collection_id, if_collection and tags are read from
		// it later by bindWordInfo and the collection callbacks.
		wordDetail = res;
		bindWordInfo(wordDetail.word_info);
	}

	/**
	 * 加载状态回调
	 */
	private void onWordResource(Resource res) {
		handleLoadStatus(res);
	}

	/**
	 * 删除单词
	 */
	private void onDeleteResult(Resource res) {
		// This observer handles the success result: it posts WordDeletedEvent for other screens
		// and then closes this page.
		toast("删除成功");
		hideLoadingDialog();

		EventBus.getDefault().post(new WordDeletedEvent());

		finish();
	}

	/**
	 * 笔记本请求结果回调
	 *
	 * @param res
	 */
	private void onNotebookResult(Resource res) {
		hideLoadingDialog();
		toast(res.message);
	}

	/**
	 * 收藏结果回调
	 * 
	 * @param res
	 */
	private void onCollectResult(Resource res) {
		hideLoadingDialog();
		// On success the word is marked collected with the server's collection_id. from == 1 posts
		// the list position, from == 2 posts the CollectionParams snapshot, and otherwise only a
		// type 1 search posts a WordCollectionEvent keyed by word_info.id.
		if (res.status == Resource.Status.SUCCESS) {
			setCollectedIcon(true);
			toast("收藏成功");
			wordDetail.collection_id = ((RspCollection) res.data).collection_id;
			wordDetail.if_collection = 1;
			if (searchRequest.from == 1) {
				EventBus.getDefault().post(new CollectionPositionEvent(wordDetail.if_collection, wordDetail.collection_id, searchRequest.position));
			} else if (searchRequest.from == 2) {
				EventBus.getDefault().post(buildCollectionParams());
			} else {
				if (searchRequest.type == 1) {
					EventBus.getDefault().post(new WordCollectionEvent(wordDetail.word_info.id, wordDetail.if_collection, wordDetail.collection_id));
				}
			}
		} else {
			toast(res.message);
		}
	}

	/**
	 * 取消收藏结果回调
	 * 
	 * @param res
	 */
	private void onCancelCollectResult(Resource res) {
		hideLoadingDialog();
		// This mirrors onCollectResult. Resetting collection_id to 0 makes the next
		// toggleCollection call add the word again.
		if (res.status == Resource.Status.SUCCESS) {
			toast("取消收藏成功");
			setCollectedIcon(false);
			wordDetail.collection_id = 0;
			wordDetail.if_collection = 0;
			if (searchRequest.from == 1) {
				EventBus.getDefault().post(new CollectionPositionEvent(wordDetail.if_collection, wordDetail.collection_id, searchRequest.position));
			} else if (searchRequest.from == 2) {
				EventBus.getDefault().post(buildCollectionParams());
			} else {
				if (searchRequest.type == 1) {
					EventBus.getDefault().post(new WordCollectionEvent(wordDetail.word_info.id, wordDetail.if_collection, wordDetail.collection_id));
				}
			}
		} else {
			toast(res.message);
		}
	}

	/**
	 * 单击收藏回调
	 * 
	 * @param view
	 */
	private void onCollectClick(View view) {
		toggleCollection();
	}

	/**
	 * 点击教材例句发音回调
	 *
	 * @param url
	 */
	private void onSentenceVoiceStart(String url) {
		// voicePlaying is cleared so the phonetic icon does not animate while sentence audio
		// plays.
		voicePlaying = false;
		playSound(url);
	}

	/**
	 * 点击双语例句发音回调
	 *
	 * @param url
	 */
	private void onBilingualVoiceStart(String url) {
		voicePlaying = false;
		playSound(url);
	}

	@Override
	protected void retryFromError() {
		super.retryFromError();
		// The retry repeats the request for the current request and wordIndex.
		loadWord();
	}

	private void loadWord() {
		// A positive record_id takes priority over type. Type 2 loads wordIds[wordIndex], and
		// types other than 1, 2 and 3 (such as 5) send nothing from here unless record_id is set.
		if (searchRequest.record_id > 0) {
			wordViewModel.searchWordSentence(searchRequest);
			return;
		}
		if (searchRequest.type == 1) {
			// 搜索单词
			wordViewModel.searchWord(new ReqWordSearch(searchRequest.query));
		} else if (searchRequest.type == 2) {
			// 搜索列表单词
			wordViewModel.searchWordDetail(new ReqWordSearch().setWordId(searchRequest.wordIds[wordIndex]));
		} else if (searchRequest.type == 3) {
			wordViewModel.searchWordDetail(new ReqWordSearch().setWordId(searchRequest.word_id));
		}
	}

	/**
	 * 绑定音标
	 * 
	 * @param info
	 */
	private void bindPhonetics(EngWordInfo info) {
		// Old phonetic views are cleared because this runs on every word load. Only the first
		// phonetic entry is shown; without any entry, a bare audio icon appears if audio_url is
		// set.
		flexBoxLayout.removeAllViews();
		if (info.phonetics == null || info.phonetics.size() <= 0) {
			if (!TextUtils.isEmpty(info.audio_url)) {
				flexBoxLayout.addView(createPhoneticView(null, null, info.audio_url));
			}
		} else {
			EngWordInfo.Phonetic phonetic = info.phonetics.get(0);
			if (!TextUtils.isEmpty(phonetic.phone)) {
				flexBoxLayout.addView(createPhoneticView("英", phonetic.phone, phonetic.voice));
			}
			if (!TextUtils.isEmpty(phonetic.us_phone)) {
				flexBoxLayout.addView(createPhoneticView("美", phonetic.us_phone, phonetic.us_voice));
			}
		}
	}

	/**
	 * 设置收藏按钮状态
	 * 
	 * @param collect
	 */
	private void setCollectedIcon(boolean collect) {
		if (collect) {
			rightButton.setImageResource(R.drawable.ic_collection_new_checked);
		} else {
			rightButton.setImageResource(R.drawable.ic_collection_new_default);
		}
	}

	/**
	 * 显示收藏按钮
	 */
	private void showCollectButton() {
		// The icon starts unchecked, and bindWordInfo corrects it from collection_id once the word
		// loads.
		rightButton.setVisibility(View.VISIBLE);
		setCollectedIcon(false);
		rightButton.setOnClickListener(this::onCollectClick);
	}

	/**
	 * 单词信息绑定
	 * 
	 * @param info
	 */
	private void bindWordInfo(EngWordInfo info) {
		// Both loaders are hidden whether or not data came back, and a null word shows the no-data
		// view instead of sections.
		hideLoadingView();
		hideLoadingDialog();
		if (info == null) {
			showNoDataView();
			return;
		}
		if (wordDetail.collection_id > 0) {
			setCollectedIcon(true);
		} else {
			setCollectedIcon(false);
		}
		// Previous/next reuse the same views, so the page scrolls back to the top for each newly
		// loaded word.
		nestedScrollView.scrollTo(0, 0);
		tvWord.setText(info.word);
		if (!TextUtils.isEmpty(info.image_url)) {
			imgView.setVisibility(View.VISIBLE);
			ImageLoader.loadGrayImageAlt(this, imgView, info.image_url);
		} else {
			imgView.setVisibility(View.GONE);
		}
		// Sections are rebuilt in a fixed order: meanings, formations, etymas, textbook sentences,
		// bilingual sentences, phrases, tags. Each is added only when its list is non-empty.
		viewContainer.removeAllViews();
		// 绑定音标
		bindPhonetics(info);
		if (info.meanings != null && info.meanings.size() > 0) {
			// 中文释义
			viewContainer.addView(new MeaningView(this).setMeanings(info.meanings));
		}
		// 单词的词组合
		if (info.word_formation != null && info.word_formation.size() > 0) {
			viewContainer.addView(new WordFormationView(this).setFormations(info.word_formation));
		}
		// 词源
		if (info.etymas != null && info.etymas.size() > 0) {
			viewContainer.addView(new EtymaView(this).setEtymas(info.etymas));
		}
		// 教材例句
		if (info.senetenses != null && info.senetenses.size() > 0) {
			SentenceView teachingSentence = new SentenceView(this, "教材例句").setSentences(info.senetenses, info.word);
			teachingSentence.setImageClickCallBack(this::onSentenceVoiceStart);
			viewContainer.addView(teachingSentence);
		}
		// 双语例句
		if (info.bilingual_senetenses != null && info.bilingual_senetenses.size() > 0) {
			SentenceView bilingualSentence = new SentenceView(this, "双语例句").setSentences(info.bilingual_senetenses, info.word);
			bilingualSentence.setImageClickCallBack(this::onBilingualVoiceStart);
			viewContainer.addView(bilingualSentence);
		}
		// 单词词组
		if (info.phrases != null && info.phrases.size() > 0) {
			viewContainer.addView(new PhraseView(this).setPhrases(info.phrases, info.word));
		}
		if (wordDetail != null) {
			if (wordDetail.tags != null && wordDetail.tags.size() > 0) {
				// labelView is kept so that quesLabelChangeEvent can remove this exact view later.
				viewContainer.addView(labelView = new EngLabelView(mContext).setLabels(wordDetail.tags));
			}
		}
	}

	/**
	 * 停止发音Icon动画
	 *
	 * @param imageView
	 */
	private void stopVoiceAnimation(ImageView imageView) {
		if (imageView == null) {
			return;
		}
		try {
			Drawable drawable = imageView.getDrawable();
			// Only an AnimationDrawable is stopped and replaced by the static voice frame; any
			// other drawable is left unchanged.
			if (drawable instanceof AnimationDrawable) {
				AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
				animationDrawable.stop();
				imageView.setImageResource(R.drawable.ic_learn_word_voice_3);
			}
		} catch (Exception ignored) {
		}
	}

	private void init() {
		// The collect button and title are set even when no request was parsed; everything after
		// the null check needs searchRequest.
		showCollectButton();
		setTitleText("单词详情");
		if (searchRequest == null) {
			return;
		}
		// Types 1, 3 and 5 hide the previous/next bar. Type 2 disables buttons at the ends of the
		// list: with 5 ids and position 4, next is disabled, and with a single id both are
		// disabled.
		if (searchRequest.type == 1 || searchRequest.type == 3 || searchRequest.type == 5) {
			hideBottomBar();
		} else if (searchRequest.type == 2) {
			wordIndex = searchRequest.wordPosition;
			if (wordIndex == 0) {
				tvWordPre.setEnabled(false);
			}
			if (searchRequest.wordIds.length == 1) {
				tvWordPre.setEnabled(false);
				tvWordNext.setEnabled(false);
			}
			if (wordIndex == searchRequest.wordIds.length - 1) {
				tvWordNext.setEnabled(false);
			}
		}
		// The loading layout and view models are prepared before loadWord so that its results have
		// views and observers to reach.
		initLoadingLayout();
		showEmptyView();
		initViewModels();
		loadWord();
	}

	public static void start(Context context, ReqWordSearch request) {
		Intent intent = new Intent(context, EngWordDetailActivity.class);
		intent.putExtra("KEY_FIRST", request);
		// Starting an activity from a context that is not a BaseActivity, such as the application
		// context, needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof BaseActivity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onAudioStopped() {
		stopVoiceAnimation(voiceIcon);
	}

	/**
	 * 更新标签
	 * 
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void quesLabelChangeEvent(LabelChangeEvent event) {
		// Only label changes for this page's record_id apply. The old tag view is replaced, or
		// simply removed when the new list is empty, and wordDetail.tags is kept in sync.
		if (event.recordId == searchRequest.record_id) {
			if (labelView != null) {
				viewContainer.removeView(labelView);
			}
			if (event.labels != null && event.labels.size() > 0) {
				viewContainer.addView(labelView = new EngLabelView(mContext).setLabels(event.labels));
			}
			wordDetail.tags = event.labels;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showTitleLine = false;
		setContentView(R.layout.learn_eng_wrod_detail_activity);
		// Views must be bound before init, because init enables and hides them and parseRequest
		// must supply searchRequest first.
		ButterKnife.bind(this);
		parseRequest(savedInstanceState);
		init();
		EventBus.getDefault().register(this); // 在监听前注册观察者
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this); // 注销观察者
	}

	@OnClick({ R.id.tv_word_pre, R.id.tv_word_next })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.tv_word_pre:
			// The index moves before the bounds check. For example, with 3 ids at index 1,
			// pressing next moves to 2 (the last index), disables next, re-enables previous and
			// loads wordIds[2].
			wordIndex--;
			if (wordIndex < 0) {
				return;
			}
			if (wordIndex == 0) {
				tvWordPre.setEnabled(false);
			}
			if (!tvWordNext.isEnabled()) {
				tvWordNext.setEnabled(true);
			}
			showLoadingDialog();
			loadWord();
			break;
		case R.id.tv_word_next:
			wordIndex++;
			if (wordIndex >= searchRequest.wordIds.length) {
				return;
			}
			if (wordIndex == searchRequest.wordIds.length - 1) {
				tvWordNext.setEnabled(false);
			}
			if (!tvWordPre.isEnabled()) {
				tvWordPre.setEnabled(true);
			}
			showLoadingDialog();
			loadWord();
			break;
		default:
			break;
		}
	}

	@Override
	protected void startVoiceAnimation() {
		// The base listener calls this when playback starts; it swaps in the animation drawable
		// and starts it only for phonetic clicks.
		if (voiceIcon == null) {
			return;
		}
		// 只有点击音标发音时才播放动画
		if (!voicePlaying) {
			return;
		}
		voiceIcon.setImageResource(R.drawable.btn_audio_animation);
		AnimationDrawable drawable = (AnimationDrawable) voiceIcon.getDrawable();
		drawable.start();
	}
}
