/*
 * Shows a picture book one page at a time in a ViewPager and keeps the page and the highlighted
 * line in step with one full-book audio track played by a bound AudioPlayService. An optional
 * follow-read mode records and scores the reader on each page. The book comes from the launching
 * intent or from AudioPlayService.currentBook. When it has no pages, they are built from the lrc
 * JSON in the book's unpacked zip. computePageTimes then turns each page's own audio length into a
 * cumulative page_time, so an audio position maps to a page. Once the service connects, its
 * PlaybackControl.setPosition callbacks drive syncPageToTime and updateHighlight. The pendingSeek
 * flag marks page changes caused by the audio rather than by a swipe, so onPageSelected does not
 * seek the audio back. Follow-read results collect in sentenceResults until all pages are scored;
 * the submit request then leads to a result dialog and an optional share image.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer.IMediaPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayer;
import com.pelbelor.xxxx.aphone.common.service.PlaybackControl;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.dialog.BookFollowReadResultDialog;
import com.pelbelor.xxxx.aphone.dialog.BookReadResultDialog;
import com.pelbelor.xxxx.aphone.dialog.WordsPreviewExitDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.adapter.zhltime.BookReadFollowAdapter;
import com.pelbelor.xxxx.aphone.english.dao.SentenceResultDao;
import com.pelbelor.xxxx.aphone.english.dialog.AudioExitDialog;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ReadSubmitResponseEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLLrcEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.zhltime.ZHLTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.fragment.zhltime.BookReadFragment;
import com.pelbelor.xxxx.aphone.entity.AudioBallEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager;
import com.pelbelor.xxxx.aphone.util.BitmapUtils;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.DensityUtil;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.TextFileReader;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordAudioPresenter;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;
import com.pelbelor.xxxx.aphone.util.recordaudio.RippleView;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeBookZipManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import bookshelf.BookReadStatusEvent;

import org.json.JSONException;

import event.ReadModeEvent;
import events.RetryEvent;

import playerevent.ServiceStateEvent;

import layout.LayoutValueEvent;

import analytics.Analytics;

import text.HtmlUtil;

import de.greenrobot.event.EventBus;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;
import com.android.volley.toolbox.HurlStack;

/**
 * Serves as its own request callback (types 27, 302 and 484), pager listener, speed SeekBar
 * listener and recorder listener, so most of its behaviour arrives through the overridden
 * callbacks further down.
 */
public class ZHLBookReadActivity extends BaseStatisticsActivity implements RequestCallback, ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener, RecordEventListener {

    /**
     * Intent extra keys. KEY_PICTURE_BOOK_TYPE defaults to 2, KEY_FOLLOW to false and KEY_PAGE to
     * 0 when they are absent.
     */
    public static final String KEY_BOOK = "BOOK";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";
    public static final String KEY_PAGE = "BOOK_PAGE";
    public static final String KEY_FOLLOW = "BOOK_FOLLOW";

    /**
     * Shared by almost every method. After initComponentEvent it is never null, because an empty
     * entity is used when no book is supplied.
     */
    private ZHLTimeBookEntity book;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_language)
    ImageView ivLanguage;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.layout_english)
    LinearLayout layoutEnglish;
    @BindView(R.id.read_view_pager)
    ViewPager readViewPager;
    @BindView(R.id.tv_page_indicator)
    TextView tvPageIndicator;
    @BindView(R.id.tv_record_tips)
    TextView tvRecordTip;
    @BindView(R.id.wave_recorder)
    RippleView waveRecorder;

    /**
     * Used for the sound played after a successful submit, and paused or stopped in onPause.
     */
    private ZHLMediaPlayer soundPlayer = MediaPlayerController.getInstance();
    /**
     * bookType 2 shows the language toggle and lets the reading result dialog offer follow-read.
     * bookType 3 switches scoring to the Chinese core and the playlist request to tab 4.
     */
    private int currentPage = 0, bookType;
    /**
     * Decides the mode given to newly created fragments: 1 while true, 2 once the language toggle
     * turns it off.
     */
    private boolean showChinese = true;
    /**
     * Besides highlighting, this flag gates automatic page turns in changePage and the replay
     * logic of the voice button. Follow mode forces it to false.
     */
    private boolean highlightEnabled = true;//是否显示高亮
    private float playbackSpeed = 1.f;

    /**
     * Indexed by page, so sentenceResults.get(currentPage) is the result for the visible page; the
     * recorder callbacks rely on that alignment.
     */
    private List<SentenceResultEntity> sentenceResults = new ArrayList<>();//跟读模式下的结果
    private boolean followMode = false;
    /**
     * Measured in onWindowFocusChanged. It is 0 until then, so fragments created earlier receive a
     * height of 0.
     */
    private int recyclerHeight = 0;

    /**
     * True while a page change is being driven from the audio position. onPageSelected clears it
     * and then skips seekAudioToPage, so the audio is not pulled back to the page start.
     */
    private boolean pendingSeek = false;

    /**
     * Only used in computePageTimes to read each page clip's duration; released in onDestroy.
     */
    private MediaPlayer pageAudioPlayer;//音频播放器
    /**
     * Set by the exit dialog. onPause and onDestroy read it to decide whether the service's audio
     * is paused or stopped, or left running.
     */
    private boolean keepAudioPlaying = false;//是否保持播放当前音频

    /**
     * Playlist handed to the service: a single entry from buildAudioList, later replaced by the
     * list from the 484 response.
     */
    private List<AudioListEntity> audioList = new ArrayList<>();

    private int defaultDurationMs = 30 * 1000;
    /**
     * Null until onServiceConnected runs and again after onDestroy, so most callers check it
     * before use.
     */
    private AudioPlayer audioBinder;
    private ServiceConnection audioConnection = new ServiceConnection() {

        // Moves playback past the synopsis only when the position is still before
        // synopsis_audio_time. It also registers a seek-complete listener that starts the player
        // and shows the playing icon once the seek lands.
        private void seekToSynopsis() {
            if (audioBinder != null) {
                if (audioBinder.getMediaPlayer().getCurrentPosition() < book.synopsis_audio_time) {
                    audioBinder.seekTo(book.synopsis_audio_time);
                }
                audioBinder.getMediaPlayer().player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                        iMediaPlayer.start();
                        showPlayingIcon();
                        Logger2.debug("page seekTo result:start time:" + System.currentTimeMillis());
                    }
                });
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder returned by AudioPlayService is cast directly to AudioPlayer; every later
            // audio call goes through this reference.
            audioBinder = (AudioPlayer) service;
            audioBinder.resume();
            // With no full-book URL there is nothing of this book to load, so the service only
            // gets playNext, the same call goBack-free pauseAudioIfPlaying uses on a playing
            // track.
            if (TextUtils.isEmpty(book.full_audio_url)) {
                audioBinder.playNext();
            } else {
                // getCurrentTitle is compared with full_audio_url below, so the service's title
                // holds the URL of the loaded track; an empty title means nothing has been played
                // yet.
                audioBinder.setPlayList(audioList);
                if (TextUtils.isEmpty(audioBinder.getCurrentTitle())) { //第一次播放
                    audioBinder.playUrl(book.full_audio_url, book.id);
                } else {
                    // A different book is loaded in the service: it is moved off that track with
                    // playNext before this book's URL is played.
                    if (!book.full_audio_url.equals(audioBinder.getCurrentTitle())) {
                        audioBinder.playNext();
                        audioBinder.playUrl(book.full_audio_url, book.id);
                    } else {
                        // Same book already loaded. Follow mode closes the floating audio ball and
                        // restarts the track. Reading mode picks up where playback already is.
                        if (followMode) {
                            AudioBallManager.getInstance().close();
                            audioBinder.playNext();
                            audioBinder.playUrl(book.full_audio_url, book.id);
                        } else {
                            int currentPosition = audioBinder.getMediaPlayer().getCurrentPosition();
                            if (currentPosition > book.synopsis_audio_time) {
                                // pendingSeek wraps these two calls so that syncPageToTime only
                                // updates the icon instead of calling prepare, and onPageSelected
                                // does not seek the audio back to the page start.
                                pendingSeek = true;
                                syncPageToTime(currentPosition);
                                updateHighlight(currentPosition);
                                pendingSeek = false;
                            } else {
                                //音频重置到简介音频起始
                                seekToSynopsis();
                            }
                        }
                    }
                }
            }
            // The service reports progress through setPosition, which moves the pager and
            // highlight to follow the audio. The other callbacks only update the play icon, except
            // start, which skips the synopsis again.
            audioBinder.setPlaybackControl(new PlaybackControl() {
                @Override
                public void setPosition(int pos) {
                    // Guards against an index past the page list, for example a book whose page
                    // list came out empty.
                    if (audioBinder != null && currentPage < book.book_pages.size()) {
                        syncPageToTime(pos);
                        updateHighlight(pos);
                    }
                }
                @Override
                public void start() {
                    seekToSynopsis();
                }

                @Override
                public void pause() {
                    showPauseIcon();
                }

                @Override
                public void stop() {
                    showPauseIcon();
                }

                @Override
                public void finish() {
                    showPauseIcon();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    /**
     * Page i covers the half-open range from the previous page's page_time (or synopsis_audio_time
     * for i = 0) up to its own page_time. Example: synopsis 5000 ms and page clips of 4000 and
     * 6000 ms give page_times 9000 and 15000, so time 10000 falls on page 1. Times before the
     * synopsis end or after the last page match nothing, and the method does nothing.
     */
    private void syncPageToTime(int time) {
        for (int i = 0; i < book.book_pages.size(); i++) {
            if (time >= (i > 0 ? book.book_pages.get(i - 1).page_time : book.synopsis_audio_time)
                    && time < book.book_pages.get(i).page_time) {
                // Acts only when the matching page differs from the current one, while the view
                // exists, the activity is not finishing and the service is bound.
                if (readViewPager !=  null && !isFinishing() && audioBinder != null && currentPage != i) {
                    if (audioBinder.getMediaPlayer().isPlaying()) {
                        // During a position jump only the icon changes. In normal playback,
                        // prepare is called first, the same call the voice button makes on playing
                        // audio, and then the page is turned.
                        if (this.pendingSeek) {
                            showPlayingIcon();
                        } else {
                            audioBinder.prepare();
                        }
                        changePage(i);
                    } else if (this.pendingSeek) {
                        showPauseIcon();
                        changePage(i);
                    }
                }
                // Stops at the first page whose range contains the time; ranges do not overlap
                // when page_time increases.
                break;
            }
        }
    }

    private void stopRecorder() {
        if (recorder != null) {
            recorder.cancelIfRecording();
        }
    }

    private void pauseAudioIfPlaying() {
        if (audioBinder != null && audioBinder.getMediaPlayer().isPlaying()) {
            audioBinder.playNext();
        }
    }

    private int lastHighlightIndex = -1;
    private int highlightCount = 0;

    /**
     * True when no entry has an empty result_json; an empty list also counts as all read.
     */
    private boolean isAllRead() {
        int temp = 0;
        for (int i = 0; i < sentenceResults.size(); i++) {
            if (TextUtils.isEmpty(sentenceResults.get(i).result_json)) {
                temp++;
            }
        }
        return temp <= 0;
    }

    //分享数据
    SocializeShareEntity shareEntity;

    /**
     * Three slots filled in order: avatar, book cover and QR code image. A null slot means that
     * image is not loaded yet, which loadShareAssets checks before downloading again.
     */
    private ArrayList<Uri> shareImageUris = new ArrayList<>();

    /**
     * 下载图片
     */
    private void loadShareImage(final String[] imageUrls, final RequestQueue requestQuee, final int index) {
        if (index == imageUrls.length) {
            requestQuee.stop();
            hideLoadingDialog();
            shareResult();
            return;
        }
        final String url = imageUrls[index];
        if (TextUtils.isEmpty(url)) {
            requestQuee.stop();
            hideLoadingDialog();
            toast("分享失败");
            return;
        }
        if ("default_avatar".equals(url)) {
            shareImageUris.set(index, FrescoHelper.resUri(R.drawable.default_head));
            loadShareImage(imageUrls, requestQuee, index + 1);
            return;
        }
        // Requests a bitmap scaled to at most 600 x 600 with centre crop. The decoded bitmap is
        // written to a file named by index, and that file's URI fills the slot.
        requestQuee.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                shareImageUris.set(index, FrescoHelper.fileUri(CommonUtil.saveBitmapToFile(response, index)));
                loadShareImage(imageUrls, requestQuee, index + 1);
            }
        }, 600, 600, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The UI updates and stopping the queue are posted to the main looper. The chain
                // ends here, so no share happens after a failed image.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        toast("图片下载失败");
                        hideLoadingDialog();
                        requestQuee.stop();
                    }
                });
            }
        }));
    }

    /**
     * A failed evaluation empties this page's result_json, which makes isAllRead false and keeps
     * the submit button hidden until the page is read again.
     */
    private void handleEvalError(Object evalEvent) {
        LogUtil.log("===============evalError=================");
        sentenceResults.get(currentPage).result_json = "";
        sentenceResults.get(currentPage).audio_url = "";
        sentenceResults.get(currentPage).score = 0;
        recorder.showResult(0);
    }

    /**
     * Refreshes the star grid first so the page's new score shows. The submit button appears only
     * when every page has a result.
     */
    private void updateSubmitVisibility() {
        followAdapter.notifyDataSetChanged();
        if (isAllRead()) {
            this.ivSubmit.setVisibility(View.VISIBLE);
        } else {
            this.ivSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Each PCResult line score is multiplied by 100, summed and averaged into an int. Example:
     * lines scoring 80 and 60 give 8000 + 6000 = 14000, divided by 2 is 7000. Dividing by 100
     * gives the displayed 70. If the JSON fails to parse, the empty PCResult from the first line
     * is kept and the score is 0.
     */
    private void handleEvalSuccess(String resultJson, String audioPath, Object evalInfo) {
        PCResult pcResult = new PCResult();
        try {
            pcResult = AbsResult.getGsonConverter().fromJson(resultJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int score = 0;
        if (pcResult.lines != null && !pcResult.lines.isEmpty()) {
            for (int j = 0; j < pcResult.lines.size(); j++) {
                score += pcResult.lines.get(j).score * 100.0;
            }
            score /= pcResult.lines.size();
        }
        sentenceResults.get(currentPage).result_json = resultJson;
        sentenceResults.get(currentPage).audio_url = audioPath;
        sentenceResults.get(currentPage).score = score;
        int r = sentenceResults.get(currentPage).score / 100;
        recorder.showResult(r);

        // The page's English lines are joined without separators, the same way evaluateCurrentPage
        // builds the text sent for scoring.
        StringBuffer sentence = new StringBuffer();
        List<ZHLTimeBookPageEntity.TextBean> text = book.book_pages.get(currentPage).text;
        for (int i = 0; i < text.size(); i++) {
            sentence.append(text.get(i).text_en);
        }
        AnalyticsEvents.onSentenceScored(book.id + "", book.book_name, book.cat_name, sentence.toString(), r + "", "句子");
    }

    /**
     * Set by loadBookLrc. findAudioPath and findImagePath read it, so they are only called from
     * buildPagesFromLrc after it is assigned.
     */
    private ZHLTimeBookZipFileEntity zipFile;

    /**
     * Linear search of the zip's mp3 entries by exact name; returns the local path, or null when
     * nothing matches.
     */
    private String findAudioPath(String title) {
        if (zipFile.mp3 != null && zipFile.mp3.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity e:zipFile.mp3) {
                if (e.name.equals(title)) {
                    return e.path;
                }
            }
        }
        return null;
    }

    /**
     * Pages are built only when the zip entity exists and its lrc file is on disk. Otherwise
     * book_pages is left as it was, and initComponentValue replaces a null with an empty list.
     */
    private void loadBookLrc() {
        zipFile = new TimeBookZipManager(book).getZipFileEntity();
        if (zipFile != null && zipFile.lrc != null && new File(zipFile.lrc.path).exists()) {
            String json = TextFileReader.readFile(zipFile.lrc.path);
            ZHLLrcEntity zhlLrcEntity = JsonHp.getGson().fromJson(json, ZHLLrcEntity.class);
            if (zhlLrcEntity != null) {
                buildPagesFromLrc(zhlLrcEntity);
            }
        }
    }

    /**
     * Same exact-name lookup as findAudioPath, over the zip's picture entries.
     */
    private String findImagePath(String imageUrl) {
        if (zipFile.pic != null && zipFile.pic.size() > 0) {
            for (ZHLTimeBookZipFileEntity.FileEntity e : zipFile.pic) {
                if (e.name.equals(imageUrl)) {
                    return e.path;
                }
            }
        }
        return null;
    }

    /**
     * 分享界面布局
     */
    private View buildShareView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.share_view_layout, null, false);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        ImageView ivHead = contentView.findViewById(R.id.iv_head);
        TextView tvFinish = contentView.findViewById(R.id.tv_finish_book);
        ImageView ivBook = contentView.findViewById(R.id.iv_book);
        TextView tvScore = contentView.findViewById(R.id.tv_score);
        TextView tvAppTitle = contentView.findViewById(R.id.tv_app_title);
        TextView tvAppContent = contentView.findViewById(R.id.tv_app_content);
        ImageView ivQRcode = contentView.findViewById(R.id.iv_qr_code);

        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        if (userEntity != null) {
            ivHead.setImageURI(shareImageUris.get(0));
            tvName.setText(userEntity.real_name);
        }

        if (book != null) {
            tvFinish.setText("今天完成了《" + book.book_name + "》的 英文跟读练习！");
            ivBook.setImageURI(shareImageUris.get(1));
            tvScore.setText("最优成绩：" + book.practice_score_max / 100 + "分");
        }

        if (shareEntity != null) {
            String appName = OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
            shareEntity.title = HtmlUtil.formatTitle(shareEntity.title, appName, 1);
            tvAppTitle.setText(shareEntity.title);
            tvAppContent.setText(shareEntity.content);
            ivQRcode.setImageURI(shareImageUris.get(2));
        }
        return contentView;
    }

    private MyFragmentPagerAdapter pagerAdapter;

    @Override
    public void initComponentEvent() {
        if (getIntent() != null) {
            book = (ZHLTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
            if (book == null) {
                if (AudioPlayService.currentBook != null) {
                    book = AudioPlayService.currentBook;
                } else {
                    book = new ZHLTimeBookEntity();
                }
            }
            bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 2);
            followMode = getIntent().getBooleanExtra(KEY_FOLLOW, false);
            currentPage = getIntent().getIntExtra(KEY_PAGE, 0);
        } else {
            book = new ZHLTimeBookEntity();
            bookType = 2;
        }
    }

    /**
     * Shows a 1-based position, e.g. "3/12" for currentPage 2 of 12 pages.
     */
    private void refreshPageIndicator() {
        tvPageIndicator.setText((currentPage + 1) + "/" + book.book_pages.size());
        if (bookType == 2) {
            ivLanguage.setVisibility(View.VISIBLE);
        } else {
            ivLanguage.setVisibility(View.GONE);
        }
    }

    /**
     * Reading mode only hides the microphone area. Follow mode shows it and the star grid and
     * hides the language toggle. It then loads saved results for this book and user, or creates
     * one blank result per page.
     */
    private void setupFollowList() {
        if (!followMode) {
            microPhoneLayout.setVisibility(View.INVISIBLE);
            layoutEnglish.setGravity(Gravity.BOTTOM);
            return;
        }
        microPhoneLayout.setVisibility(View.VISIBLE);
        followRecyclerView.setVisibility(View.VISIBLE);
        layoutEnglish.setGravity(Gravity.TOP);
        ivLanguage.setVisibility(View.INVISIBLE);

        highlightEnabled = false;    //进入跟读模式后 消除 页面与音频同步设置

        // 初始化跟读结果数据，优先从本地数据库加载
        sentenceResults.clear();
        List<SentenceResultEntity> cached = SentenceResultDao.getInstance()
                .findByBookAndUser(book.id, OauthApplicationLike.getCurrentUserId());
        if (cached != null && cached.size() > 0) {
            sentenceResults.addAll(cached);
        } else {
            for (int i = 0; i < book.book_pages.size(); i++) {
                SentenceResultEntity sentenceResultEntity = new SentenceResultEntity();
                // A page without text lines contributes an empty string to the id, which otherwise
                // concatenates first English line, book id, user id and edition id.
                String enName = book.book_pages.get(i).text != null && book.book_pages.get(i).text.size() > 0
                        ? book.book_pages.get(i).text.get(0).text_en : "";
                sentenceResultEntity.id = enName + book.id + OauthApplicationLike.getCurrentUserId() + OwnApplicationLike.getEditionId();
                sentenceResultEntity.book_id = book.id;
                sentenceResultEntity.user_id = OauthApplicationLike.getCurrentUserId();
                sentenceResultEntity.page_no = i + 1;
                sentenceResults.add(sentenceResultEntity);
            }
        }

        followAdapter = new BookReadFollowAdapter(R.layout.follow_star_item, sentenceResults);
        // Eight stars per row, one per page result.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        followRecyclerView.setLayoutManager(gridLayoutManager);
        followRecyclerView.setAdapter(followAdapter);
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sentenceResults.size() > position) {
                    // The same lock rule used in changePage and onPageSelected. Example: with
                    // vip_page_number 3, tapping position 3 (page 4) opens the book dialog unless
                    // lock is 1 or isDataLoaded(bookType) is true.
                    if (position + 1 > book.vip_page_number && book.lock != 1 && !AbcTimeHelper.isDataLoaded(bookType)) {
                        AbcTimeHelper.showBookDialog(ZHLBookReadActivity.this, bookType);
                    } else {
                        currentPage = position;
                        readViewPager.setCurrentItem(currentPage);
                    }
                }
            }
        });
    }

    /**
     * Builds a one-entry playlist from the book so the service has something before the 484
     * response arrives. Books with id 0 or less leave the list empty.
     */
    private void buildAudioList() {
        if (book.id > 0) {
            AudioListEntity audioListEntity = new AudioListEntity();
            audioListEntity.author = book.author;
            audioListEntity.id = book.id;
            audioListEntity.en_name = book.book_name;
            audioListEntity.cn_name = book.book_name_cn;
            audioListEntity.resource_type = bookType;
            audioListEntity.cat_name = book.cat_name;
            audioListEntity.cid = book.cid;
            audioListEntity.cover_image_url = book.pic;
            audioListEntity.enable_repeat_after = book.enable_repeat_after;
            audioListEntity.full_audio_time = book.full_audio_time;
            audioListEntity.full_audio_url = book.full_audio_url;
            audioListEntity.lock = book.lock;
            audioListEntity.synopsis_audio_time = book.synopsis_audio_time;
            audioListEntity.vip_audio_time = book.vip_audio_time;
            audioListEntity.vip_audio_tip = book.vip_audio_tip;
            audioListEntity.position = 1;//初始化
            audioListEntity.isSelect = true;
            audioListEntity.isPlaying = true;
            audioList.clear();
            audioList.add(audioListEntity);
        }
    }

    /**
     * Set by onPause when audio was paused there, so onResume restarts it exactly once.
     */
    private boolean resumeAudioPending = false;//暂停重新播放时的标致
    private int savedPlayPosition = 0;

    //计算每页的播放时间
    private void computePageTimes() {
        pageAudioPlayer = new MediaPlayer();
        for (int i = 0; i < book.book_pages.size(); i++) {
            String audioPath = book.book_pages.get(i).audio_url;
            Logger2.debug("TimeBook audioPath" + i + ":" + audioPath);
            int pageDuration = 0;
            if (!TextUtils.isEmpty(audioPath)) {
                try {
                    pageAudioPlayer.reset();
                    pageAudioPlayer.setDataSource(audioPath);
                    pageAudioPlayer.prepare();// cause IOException
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Logger2.debug("TimeBook pageTime" + i + ":" + pageAudioPlayer.getDuration());
                pageDuration = pageAudioPlayer.getDuration();
            }
            if (i > 0) {
                book.book_pages.get(i).page_time = book.book_pages.get(i - 1).page_time + pageDuration;
            } else {
                book.book_pages.get(i).page_time = book.synopsis_audio_time + pageDuration;
            }
            Logger2.debug("TimeBook pageTime_" + i + "_total:" + book.book_pages.get(i).page_time);
        }
    }

    private RecordAudioPresenter recorder;

    /**
     * Registers this activity as the RecordEventListener, so record start, stop, evaluation and
     * error callbacks arrive in the on...Event methods below.
     */
    private void initRecorder() {
        recorder = new RecordAudioPresenter(this, waveRecorder, tvRecordTip);
        recorder.setStartText("点击跟读");
        recorder.setRecordingText("点击结束");
        recorder.setListener(this);
    }

    @BindView(R.id.follow_star_recyclerView)
    RecyclerView followRecyclerView;
    @BindView(R.id.tv_submit)
    TextView ivSubmit;
    @BindView(R.id.micro_phone_layout)
    LinearLayout microPhoneLayout;
    private BookReadFollowAdapter followAdapter;

    /**
     * The offscreen limit equals the page count, so every page fragment stays alive. The start
     * page is set only when above 0, since the pager already starts on 0.
     */
    private void setupPager() {
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        readViewPager.setAdapter(pagerAdapter);
        readViewPager.addOnPageChangeListener(this);
        readViewPager.setOffscreenPageLimit(book.book_pages.size());
        if (currentPage > 0) {
            readViewPager.setCurrentItem(currentPage);
        }
    }

    /**
     * Sends request type 484, whose response in onSuccess replaces the service playlist. bookType
     * 3 uses tab 4, anything else tab 3.
     */
    private void requestShareInfo() {
        int bookTab = bookType == 3 ? 4 : 3;
        Request2 shareRequest = RequestFactory.create(484, bookType, bookTab, 0);
        RequestSender.send(shareRequest, this);
    }
    /**
     * Reads whether audio was playing before calling play, and posts that state with the track
     * duration to the floating audio ball. bookType 2 shows the Chinese book name where other
     * types show the author.
     */
    private void sendAudioBall() {
        int total = audioBinder.getMediaPlayer().getDuration();
        Logger2.debug("TimeBook total dialog:" + total);
        boolean isPlaying = audioBinder.isPlaying();
        audioBinder.play();
        String author = 2 == bookType ? book.book_name_cn : book.author;
        if (!TextUtils.isEmpty(book.full_audio_url)) {
            AudioBallManager.getInstance().postEvent(new AudioBallEntity(book.book_name, author, book.pic, total, isPlaying));
        }
    }

    /**
     * Seeks to the start of the current page: synopsis_audio_time for page 0, otherwise the
     * previous page's page_time. Example: with page_times 9000 and 15000, page 1 seeks to 9000.
     */
    private void seekAudioToPage() {
        if (audioBinder != null) {
            int seekPos = book.synopsis_audio_time;
            if (currentPage > 0) {
                seekPos  = book.book_pages.get(currentPage - 1).page_time;
            }
            audioBinder.seekTo(seekPos);
            Logger2.debug("page seekTo:" + seekPos + "PageSelected:" + currentPage);
            Logger2.debug("page seekTo result:" + audioBinder.getMediaPlayer().getCurrentPosition());
        }
    }

    /**
     * Downloads only while a slot is still null; otherwise it shares straight away. A missing
     * avatar URL is replaced by the "default_avatar" marker that loadShareImage maps to a bundled
     * image.
     */
    private void loadShareAssets() {
        if (shareImageUris.contains(null)) {
            showLoadingDialog();
            RequestQueue requestQuee = Volley.newRequestQueue(this, new HurlStack(RequestSender::toStandIn));
            String avatar = OwnApplicationLike.getUserInfo().avatar_url;
            avatar = TextUtils.isEmpty(avatar) ? "default_avatar" : avatar;
            loadShareImage(new String[]{avatar, book.pic, shareEntity.image_url}, requestQuee, 0);
        } else {
            shareResult();
        }
    }

    /**
     * Follow mode asks for confirmation; choosing position 0 saves progress to the local database
     * before finishing, and recording is cancelled while the dialog is up. Reading mode asks only
     * while audio plays: position 1 keeps it playing behind the floating ball, position 0 lets
     * onDestroy stop the service.
     */
    private void goBack() {
        if (followMode) {
            WordsPreviewExitDialog dialog = WordsPreviewExitDialog.newInstance("您还没有完成跟读是否退出？");
            dialog.setListener(new WordsPreviewExitDialog.ExitListener() {
                @Override
                public void onDialogClick(int position) {
                    if (position == 0) {
                        SentenceResultDao.getInstance().saveOrUpdateAll(sentenceResults);
                        finish();
                    }
                }
            });
            dialog.showIn(mFragmentManager);
            stopRecorder();
        } else {
            if (audioBinder != null && audioBinder.isPlaying()) {
                AudioExitDialog dialog = AudioExitDialog.newInstance("退出后，要继续播放音频吗？");
                dialog.setListener(new AudioExitDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int position) {
                        if (position == 1) {
                            AnalyticsEvents.onExitKeepPlaying();
                            if (audioList.size() > 0 && audioBinder != null) {
                                sendAudioBall();
                            }
                            keepAudioPlaying = true;
                            finish();
                        } else if (position == 0) {
                            AnalyticsEvents.onExitStopPlaying();
                            keepAudioPlaying = false;
                            finish();
                        }
                    }
                });
                dialog.showIn(mFragmentManager);
            } else {
                keepAudioPlaying = false;
                finish();
            }
        }
    }

    RadioButton switchOpen, switchClose;
    private SeekBar speedSeekBar;

    /**
     * Shows the stored highlight setting on the radio buttons; does nothing before the popup has
     * been built.
     */
    private void syncSettingRadio() {
        if (switchOpen != null && switchClose != null) {
            if (highlightEnabled) {
                switchOpen.setChecked(true);
            } else {
                switchClose.setChecked(true);
            }
        }
    }

    RadioGroup switchGroup;

    /**
     * With sync off or in follow mode the pager is left alone and only the icon changes to paused.
     * Otherwise a locked page opens the book dialog; during an audio-driven jump the pager goes to
     * the page before it instead. The word selection on the current fragment is cleared in every
     * case.
     */
    private void changePage(int item) {
        if (!highlightEnabled || followMode) {
            showPauseIcon();
        } else {
            //按照vip规则进行页面参数的设置
            ZHLTimeBookEntity book = this.book;
            if (item + 1 > book.vip_page_number && book.lock != 1 && !AbcTimeHelper.isDataLoaded(this.bookType)) {
                AbcTimeHelper.showBookDialog(ZHLBookReadActivity.this, bookType);
                if (this.pendingSeek) {
                    currentPage = item - 1;
                    readViewPager.setCurrentItem(currentPage);
                }
            } else {
                currentPage = item;
                readViewPager.setCurrentItem(item);
            }
        }
        if (currentFragment != null) {
            currentFragment.clearWordSelection();
        }
    }

    /**
     * Built once and kept in settingsPopup; later taps on the settings icon toggle the same
     * window. The background drawable together with outside-touchable lets a tap outside dismiss
     * it.
     */
    private void showSettingsPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.read_book_set_dialog, null);
        switchGroup = (RadioGroup) popupView.findViewById(R.id.switch_group);
        switchOpen = (RadioButton) popupView.findViewById(R.id.switch_open);
        switchClose = (RadioButton) popupView.findViewById(R.id.switch_close);
        speedSeekBar = (SeekBar) popupView.findViewById(R.id.seekBar);
        settingsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        settingsPopup.setBackgroundDrawable(new BitmapDrawable());
        settingsPopup.setOutsideTouchable(true);
        settingsPopup.showAsDropDown(ivSet);
        syncSettingRadio();
        speedSeekBar.setOnSeekBarChangeListener(this);
        switchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.switch_open:
                        highlightEnabled = true;
                        break;
                    case R.id.switch_close:
                        highlightEnabled = false;
                        break;
                }
            }
        });
    }

    /**
     * Sends the page's joined English lines for scoring, with oral_ratio as a fraction (80 becomes
     * 0.8). bookType 3 uses the Chinese sentence core, every other type the English one. Playing
     * audio then gets prepare so it does not run during the recording.
     */
    private void evaluateCurrentPage() {
        StringBuffer sentence = new StringBuffer();
        List<ZHLTimeBookPageEntity.TextBean> text = book.book_pages.get(currentPage).text;
        for (int i = 0; i < text.size(); i++) {
            sentence.append(text.get(i).text_en);
        }
        if (bookType != 3) {
            recorder.evaluate(currentPage, sentence.toString(),  book.oral_ratio / 100.f, "en.sent.score");
        } else {
            recorder.evaluate(currentPage, sentence.toString(),  book.oral_ratio / 100.f, "cn.sent.score");
        }
        if (audioBinder !=null) {
            if (audioBinder.isPlaying()) {
                audioBinder.prepare();
            }
        }
    }

    private PopupWindow settingsPopup;

    /**
     * Cancels any recording as well, so the recorder and the book audio do not run together.
     */
    private void showPlayingIcon() {
        if (ivVoice != null) {
            ivVoice.setImageResource(R.drawable.book_info_playing);
        }
        stopRecorder();
    }

    private void showPauseIcon() {
        if (ivVoice != null) {
            ivVoice.setImageResource(R.drawable.book_info_play);
        }
    }

    /**
     * Renders the share layout to a 350 x 760 dp bitmap and sends it as an image share to the one
     * platform set here; a success callback shows a toast.
     */
    private void shareResult() {
        int width = DensityUtil.dip2px(this, 350.0F);
        int height = DensityUtil.dip2px(this, 760.0F);
        BitmapUtils.viewToBitmap(buildShareView(), width, height).recycle();
        Bitmap bitmap = BitmapUtils.viewToBitmap(buildShareView(), width, height);
        UMImage image = new UMImage(this, bitmap);
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(image);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(new ShareCallback(String.valueOf(book.id), "韩国绘本跟读") {
            @Override
            public void onResult(SHARE_MEDIA media) {
                super.onResult(media);
                toast("分享成功");
            }
        });
        shareAction.share();
    }

    private void updateHighlight(int msec) {
        ZHLTimeBookPageEntity currentPageData = book.book_pages.get(currentPage);
        int pageStartTime = currentPage > 0 ? book.book_pages.get(currentPage - 1).page_time : book.synopsis_audio_time;
        int highlightTime = msec - pageStartTime; //绝对时间转换成相对时间
        // Positions at or before the page start, such as during the synopsis, leave the highlight
        // unchanged.
        if (currentPageData == null || highlightTime <= 0) {
            return;
        }
        int lineCount = currentPageData.text.size();
        for (int j = 0; j < lineCount; j++) {
            if (highlightTime >= currentPageData.text.get(j).cue_start_ms && highlightTime < currentPageData.text.get(j).cue_end_ms) {
                if (lastHighlightIndex == j && j != 0) {
                    return;
                }
                if (j == 0) {
                    if (highlightCount < 5) {
                        highlightCount++;
                        setHighLightText(j);
                        lastHighlightIndex = j;
                    }
                    return;
                }
                setHighLightText(j);
                lastHighlightIndex = j;
                return;
            }
            if (highlightTime >= currentPageData.text.get(lineCount - 1).cue_end_ms) {
                clearHighLightText();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_voice, R.id.iv_set, R.id.tv_submit, R.id.iv_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.iv_set:
                // First tap builds the popup, later taps hide it or re-show it after restoring the
                // speed bar and radio state.
                if (settingsPopup == null) {
                    showSettingsPopup();
                } else if (settingsPopup.isShowing()) {
                    settingsPopup.dismiss();
                } else {
                    if (speedSeekBar != null) {
                        speedSeekBar.setProgress(speedProgress);
                    }
                    syncSettingRadio();
                    settingsPopup.showAsDropDown(ivSet);
                }
                break;
            case R.id.iv_voice: //播放暂停功能
                if (audioBinder == null) {
                    Toast.makeText(this, "音乐播放服务连接失败", Toast.LENGTH_LONG).show();
                    return;
                }
                // On playing audio prepare is called and the highlight cleared.
                if (audioBinder.getMediaPlayer().isPlaying()) {
                    audioBinder.prepare();
                    clearHighLightText();
                } else {
                    //如果开启了跟读模式或者关闭了页面与音频同步
                    if (followMode || !highlightEnabled) {
                        // If the audio has already passed the end of this page, it goes back to
                        // the page start and the highlight counters are reset; otherwise playback
                        // resumes where it is.
                        int  pageDataTime = book.book_pages.get(currentPage).page_time;
                        int currentTime = audioBinder.getMediaPlayer().getCurrentPosition();
                        int previousPageTime = currentPage > 0 ? book.book_pages.get(currentPage - 1).page_time : book.synopsis_audio_time;
                        if (currentTime >= pageDataTime) {
                            audioBinder.seekTo(previousPageTime);
                            lastHighlightIndex = -1;
                            highlightCount = 0;
                        } else {
                            audioBinder.playCurrent(); //直接播放当前音频
                        }
                    } else  {
                        audioBinder.playCurrent();
                    }
                }
                break;
            case R.id.iv_language:
                // Posts the new mode for the current page_number and flips showChinese, so
                // fragments built later also use the new mode.
                if (showChinese) {
                    EventBus.getDefault().post(new ReadModeEvent(2, book.book_pages.get(currentPage).page_number));
                    showChinese = false;
                    ivLanguage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.english));
                } else {
                    EventBus.getDefault().post(new ReadModeEvent(1, book.book_pages.get(currentPage).page_number));
                    showChinese = true;
                    ivLanguage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.chinese));
                }
                break;
            // Averages the page scores, with a null entry counted as full marks (10000). Example:
            // 8000, 6000 and null give 24000 / 3 = 8000. The summed recording times go in as
            // seconds, and the result is sent as type 2 in request 302.
            case R.id.tv_submit:
                ZHLTimeBookEntity book = this.book;
                int totalScore = 0;
                int totalTime = 0;
                ABCTimeReadResultEntity finisBookEntity = new ABCTimeReadResultEntity();
                finisBookEntity.book_id = book.id;
                finisBookEntity.type = 2;
                finisBookEntity.sentence_result = new ArrayList<>();
                for (int j = 0; j < sentenceResults.size(); j++) {
                    SentenceResultEntity sentenceResultEntity = sentenceResults.get(j);
                    if (sentenceResultEntity == null) {
                        sentenceResultEntity = new SentenceResultEntity();
                        sentenceResultEntity.score = 10000;// 满分
                        sentenceResultEntity.audio_url = "";
                        sentenceResultEntity.result_json = "";
                    }
                    totalTime += sentenceResultEntity.last_audio_span_time;
                    totalScore += sentenceResultEntity.score;
                    finisBookEntity.sentence_result.add(sentenceResultEntity);
                }
                book.practice_score_max = totalScore / sentenceResults.size();
                finisBookEntity.score = book.practice_score_max;
                finisBookEntity.spend_time = totalTime / 1000;
                executeLoadingCanStop(RequestFactory.create(302, finisBookEntity, bookType), this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the EventBus subscription made before initialisation, since
        // initComponentValue uses the bound views and onEventMainThread must be able to receive
        // events.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_book_read);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initComponentValue() {
        AnalyticsEvents.onBookReadEnter();
        AudioBallManager.getInstance().hide();
        if (!followMode) {
            buildAudioList();
            requestShareInfo();
        }
        if (book.book_pages == null || book.book_pages.size() <= 0) {
            loadBookLrc();
            if (book.book_pages == null) {
                book.book_pages = new ArrayList<>();
            }
        }
        Logger2.debug("TimeBook pageTime_big_total:" + book.full_audio_time);
        computePageTimes();
        refreshPageIndicator();
        setupFollowList();
        setupPager();
        initRecorder();
    }

    @Override
    protected void onDestroy() {
        AudioPlayService.currentBook = this.book;
        EventBus.getDefault().unregister(this);
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        if (recorder != null) {
            recorder.release();
        }
        pageAudioPlayer.release();

        if (book !=  null) {
            AnalyticsEvents.onBookReadExit(book.id + "", book.book_name, book.cat_name, followMode ? "跟读" : "阅读");
        }
        if (audioConnection != null) {
            unbindService(audioConnection);
            audioBinder = null;
        }
        if (!keepAudioPlaying || followMode) {
            stopService(new Intent(this, AudioPlayService.class));
            AudioBallManager.getInstance().close();
        }
        super.onDestroy();
    }

    /**
     * Any failed request only dismisses the loading dialog and shows the message.
     */
    @Override
    public void onFailure(Request2 request, String message) {
        hideLoadingDialog();
        toast(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //音频播放暂停事件
    @Override
    public void onPause() {
        super.onPause();
        // Normal pause: the audio is paused and resumeAudioPending is set so onResume restarts it.
        if (!keepAudioPlaying) {
            resumeAudioPending = true;
            soundPlayer.pause();
            if (audioBinder != null) {
                audioBinder.prepare();
            }
            savedPlayPosition = soundPlayer.getCurrentPosition();
        } else {
            // Here keepAudioPlaying is already true, so this test passes only in follow mode,
            // where the service track is moved off with playNext.
            if (!keepAudioPlaying || followMode) {
                if (audioBinder != null) {
                    audioBinder.playNext();
                }
            }
            soundPlayer.stop();
            recorder.onCancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recorder != null) {
            recorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeAudioPending) {
            if (audioBinder !=  null) {
                audioBinder.playCurrent();
            }
            resumeAudioPending = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().post(new ServiceStateEvent(1));
        Intent intent = new Intent();
        intent.setClass(this, AudioPlayService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        }else {
            startService(intent);
        }
        bindService(intent, audioConnection, Context.BIND_AUTO_CREATE);
    }

    // 在滚动的时候触发的方法
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Tells a drag that turned a page from one that went nowhere. A page turn runs DRAGGING,
     * SETTLING and IDLE, leaving this true at IDLE. Dragging on the last page with nowhere to go
     * runs DRAGGING then IDLE, leaving it false.
     */
    private boolean userScrolling;

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // A drag past the last page in reading mode counts as finishing the book: request
                // 302 with type 1 and full marks is sent, and a read-status event is posted.
                if (!userScrolling && currentPage >= book.book_pages.size() - 1 && !followMode) {
                    ABCTimeReadResultEntity readResultEntity = new ABCTimeReadResultEntity();
                    readResultEntity.book_id = book.id;
                    readResultEntity.type = 1;
                    readResultEntity.score = 10000;
                    executeLoadingCanStop(RequestFactory.create(302, readResultEntity, bookType), this);
                    EventBus.getDefault().post(new BookReadStatusEvent(book.id));
                }
                userScrolling = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                userScrolling = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                userScrolling = true;
                break;
        }
    }

    @Override
    public void onSDKEvalErrorEvent(int sdkErrCode) {
        if (sdkErrCode == -1001 || sdkErrCode == -1002) {
            MembershipDialogs.createRecordPermissionDialog(this, true);
        } else {
            recorder.onSilence();
        }
    }

    /**
     * Set when a swipe is refused at a locked page. The setCurrentItem that moves the pager back
     * fires onPageSelected again, which resets this instead of seeking the audio.
     */
    int vipLockPage = -1;
    @Override
    public void onPageSelected(int position) {
        ZHLTimeBookEntity book = this.book;
        // A locked page sends the pager back to currentPage and clears pendingSeek. A permitted
        // page resets the highlight counters and, unless the change came from the audio, seeks the
        // audio to the new page's start.
        if (position + 1 > book.vip_page_number && book.lock != 1 && !AbcTimeHelper.isDataLoaded(bookType)) {
            vipLockPage = book.vip_page_number;
            AbcTimeHelper.showBookDialog(this, bookType);
            readViewPager.setCurrentItem(currentPage);
            if (this.pendingSeek) {
                this.pendingSeek = false;
            }
        } else {
            currentPage = position;
            lastHighlightIndex = -1;
            highlightCount = 0;
            if (vipLockPage == -1) {
                if (pendingSeek) {
                    this.pendingSeek = false;
                } else {
                    seekAudioToPage();
                    showPlayingIcon();
                }
            } else {
                vipLockPage = -1;
            }
            tvPageIndicator.setText((currentPage + 1) + "/" + book.book_pages.size());
        }
        stopRecorder();// 滑动结束停止跟读
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) { // 成功
            switch (request.getType()) {
                case 27: //分享
                    List<SocializeShareEntity> shareEntities = (List<SocializeShareEntity>) result.getT();
                    if (shareEntities == null || shareEntities.isEmpty()) {
                        toast("分享内容获取失败，请重试");
                        return;
                    }
                    shareEntity = shareEntities.get(0);
                    // Three null slots for the images loadShareAssets must download.
                    shareImageUris.add(null);//头像
                    shareImageUris.add(null);//书
                    shareImageUris.add(null);//二维码
                    if (shareEntity != null) {
                        loadShareAssets();
                    }
                    break;
                case 302:
                    ReadSubmitResponseEntity readSubmitResponseEntity = (ReadSubmitResponseEntity) result.getT();
                    if (readSubmitResponseEntity != null) {
                        if (soundPlayer.isPlaying()) {
                            soundPlayer.stop();
                        }
                        // Plays a fixed sound clip from a remote URL after any successful submit,
                        // stopping one already playing.
                        soundPlayer.play("http://files.example/group1/M01/05/AA/dr5jH11ifXCIc68qAAAAPADrdAEAAIwDwIxWtwAAABU017.mp3", null, 0);
                        if (followMode) {
                            // Submitted follow-read results are removed from the local database,
                            // so the next follow-read session starts from blank entries.
                            SentenceResultDao.getInstance().deleteAll(sentenceResults);
                            BookFollowReadResultDialog dialog = BookFollowReadResultDialog.newInstance(readSubmitResponseEntity.gold);
                            dialog.show(ActivityStack.getInstance().currentActivity().getSupportFragmentManager());
                            AnalyticsEvents.onFollowResultShown();
                            dialog.setListener(new BookFollowReadResultDialog.ResultListener2() {
                                @Override
                                public void onBack() {
                                    AnalyticsEvents.onFollowResultBack();
                                    AnalyticsEvents.onResultDialogClick(book.id + "", book.book_name,
                                            book.cat_name, "跟读", "返回");
                                    finish();
                                }

                                @Override
                                public void onShare() {
                                    AnalyticsEvents.onFollowResultShare();
                                    AnalyticsEvents.onResultDialogClick(book.id + "", book.book_name,
                                            book.cat_name, "跟读", "去分享");
                                    execute(RequestFactory.create(27, 41), ZHLBookReadActivity.this);
                                }
                            });
                        } else {
                            // The reading result dialog offers follow-read only for bookType 2
                            // books with enable_repeat_after 1; onFollow relaunches this activity
                            // in follow mode with type 2.
                            Boolean enableRepeatReading = (bookType == 2 && book.enable_repeat_after == 1) ? true : false;
                            Analytics.getInstance().reportTask("VC_TASK_PICBOOKS");
                            BookReadResultDialog dialog = BookReadResultDialog.newInstance(readSubmitResponseEntity.gold, enableRepeatReading);
                            dialog.show(ActivityStack.getInstance().currentActivity().getSupportFragmentManager());
                            AnalyticsEvents.onReadResultShown();
                            dialog.setListener(new BookReadResultDialog.ResultListener2() {
                                @Override
                                public void onBack() {
                                    AnalyticsEvents.onReadResultBack();
                                    AnalyticsEvents.onResultDialogClick(book.id + "", book.book_name,
                                            book.cat_name, "阅读", "返回");
                                    finish();
                                }
                                @Override
                                public void onFollow() {
                                    AnalyticsEvents.onReadResultFollow();
                                    AnalyticsEvents.onResultDialogClick(book.id + "", book.book_name,
                                            book.cat_name, "阅读", "去跟读");
                                    ZHLBookReadActivity.start(ZHLBookReadActivity.this, book, 2, true);
                                    finish();
                                }
                            });
                        }
                    }
                    break;
                case 484:
                    List<AudioListEntity> list = (List<AudioListEntity>) result.getT();
                    if (list != null && list.size() > 0) {
                        // Marks this book's entry as selected and numbers the list from 1, then
                        // hands it to the service if it is already bound.
                        for (int i = 0; i < list.size(); i++) {
                            if (book.id == list.get(i).id) {
                                list.get(i).isSelect = true;
                            }
                            list.get(i).position = i + 1;//初始化
                            list.get(i).resource_type = bookType;
                        }
                        audioList.clear();
                        audioList.addAll(list);
                        if (audioBinder != null) {
                            audioBinder.setPlayList(audioList);
                        }
                    }
                    break;
            }
        } else {
            toast(result.getMsg());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        recyclerHeight = followRecyclerView.getHeight();
        EventBus.getDefault().post(new LayoutValueEvent("hight", recyclerHeight));
    }

    @Override
    public void onStartInvokeEvent() {//startInvoke
        evaluateCurrentPage();
    }

    @Override
    public void onStartCallbackEvent() {}

    @Override
    public void onEvalSuccessEvent(String resultJson, String audioPath, Object evalInfo) {
        handleEvalSuccess(resultJson, audioPath, evalInfo);
    }

    @Override
    public void onSuccessDismissEvent() {
        updateSubmitVisibility();
    }

    @Override
    public void onTouchEvent() {}

    @Override
    public void onCancelRecordEvent(int lastAudioSpanTime) {}

    @Override
    public void onStopRecordEvent(int lastAudioSpanTime) {
        sentenceResults.get(currentPage).last_audio_span_time = lastAudioSpanTime;
    }
    @Override
    public void onEvalInfoErrorEvent(Object evalEvent) {
        handleEvalError(evalEvent);
    }

    /**
     * A RetryEvent sends the reader back to the first page.
     */
    public void onEventMainThread(RetryEvent event) {
        if (event != null) {
            readViewPager.setCurrentItem(0);
        }
    }

    /**
     * Reading-mode launcher. A context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK,
     * which Android requires when starting an activity from outside an activity.
     */
    public static void start(Context context, ZHLTimeBookEntity book, int type) {
        Intent intent = new Intent(context, ZHLBookReadActivity.class);
        intent.putExtra(KEY_BOOK, book);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, type);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as the reading launcher but also sets the follow-mode flag.
     */
    public static void start(Context context, ZHLTimeBookEntity book, int type, boolean follow) {
        Intent intent = new Intent(context, ZHLBookReadActivity.class);
        intent.putExtra(KEY_BOOK, book);
        intent.putExtra(KEY_FOLLOW, follow);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, type);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    private int speedProgress = 50;
    /**
     * Speed is applied only when the thumb is released: progress / 100 + 0.5, so 0 gives 0.5x, the
     * default 50 gives 1.0x and 100 gives 1.5x. The value is kept so the bar can be restored when
     * the popup is shown again.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        speedProgress = seekBar.getProgress();
        if (audioBinder != null) {
            audioBinder.getMediaPlayer().setSonicSpeed(speedProgress / 100.f + 0.5f);
        }
    }

    /**
     * Creates one BookReadFragment per page. Because all pages stay offscreen, each fragment keeps
     * the language mode and height in effect when it was created.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return book.book_pages == null ? 0 : book.book_pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            int mode = showChinese ? 1 : 2;
            return BookReadFragment.newInstance(book.book_pages.get(position), mode, recyclerHeight);
        }

        /**
         * Records the fragment shown as primary, so the highlight and word-selection calls reach
         * the visible page.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (BookReadFragment) object;
        }
    }

    /**
     * Rebuilds book_pages from the lrc JSON, numbering pages from 1 across all entries. An entry
     * with several audio clips yields one page per clip, taking the images and sections whose
     * page_number matches that clip. An entry with one clip yields one page with image 1 on the
     * left, image 2 on the right and every section. An entry with no audio yields no page. Cue
     * times are taken from each section's first word.
     */
    private void buildPagesFromLrc(ZHLLrcEntity zhlLrcEntity) {
        book.book_pages = new ArrayList<>();
        if (zhlLrcEntity.getPages() != null && zhlLrcEntity.getPages().size() > 0) {
            int index = 1;
            for (ZHLLrcEntity.PagesBean pagesBean : zhlLrcEntity.getPages()) {
                /**
                 * 第一种类型（一页多音频）
                 */
                if (pagesBean.getAudio_list().size() > 1) { // 一个音频一页
                    for (ZHLLrcEntity.PagesBean.AudioListBean audioListBean : pagesBean.getAudio_list()) {
                        ZHLTimeBookPageEntity zhlTimeBookPageEntity = new ZHLTimeBookPageEntity();
                        zhlTimeBookPageEntity.audio_url = findAudioPath(audioListBean.getAudio_url());
                        // 只可能是左
                        for (ZHLLrcEntity.PagesBean.ImageResourceBean imageResourceBean : pagesBean.getImage_resource()) {
                            if (audioListBean.getPage_number() == imageResourceBean.getPage_number()) {
                                zhlTimeBookPageEntity.img_left = findImagePath(imageResourceBean.getImage_url());
                            }
                        }
                        zhlTimeBookPageEntity.text = new ArrayList<>();
                        for (ZHLLrcEntity.PagesBean.SectionsBean sectionsBean : pagesBean.getSections()) {
                            if (sectionsBean.getWords() != null && sectionsBean.getWords().size() > 0) {
                                if (audioListBean.getPage_number() == sectionsBean.getWords().get(0).getPage_number()) {
                                    ZHLTimeBookPageEntity.TextBean text = new ZHLTimeBookPageEntity.TextBean();
                                    text.text_en = sectionsBean.getText();
                                    text.text_cn = sectionsBean.getTranslate();
                                    ZHLLrcEntity.PagesBean.SectionsBean.WordsBean wordsBean = sectionsBean.getWords().get(0);
                                    // Empty cue strings leave the cue at its default value, so
                                    // that line cannot be matched unless the default range
                                    // contains the time.
                                    if (!TextUtils.isEmpty(wordsBean.getCue_start_ms())) {
                                        text.cue_start_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_start_ms());
                                    }
                                    if (!TextUtils.isEmpty(wordsBean.getCue_end_ms())) {
                                        text.cue_end_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_end_ms());
                                    }
                                    zhlTimeBookPageEntity.text.add(text);
                                }
                            }
                        }
                        zhlTimeBookPageEntity.page_number = index;
                        book.book_pages.add(zhlTimeBookPageEntity);
                        index++;
                    }
                } else if (pagesBean.getAudio_list().size() ==  1) {
                    ZHLTimeBookPageEntity zhlTimeBookPageEntity = new ZHLTimeBookPageEntity();
                    // This branch already has exactly one clip, so the check always passes here.
                    if (pagesBean.getAudio_list() != null && pagesBean.getAudio_list().size() > 0) {
                        zhlTimeBookPageEntity.audio_url = findAudioPath(pagesBean.getAudio_list().get(0).getAudio_url());
                    }
                    for (ZHLLrcEntity.PagesBean.ImageResourceBean imageResourceBean : pagesBean.getImage_resource()) {
                        int c_page_number = imageResourceBean.getPage_number();
                        switch (c_page_number) {
                            case 1:
                                zhlTimeBookPageEntity.img_left = findImagePath(imageResourceBean.getImage_url());
                                break;
                            case 2:
                                zhlTimeBookPageEntity.img_right = findImagePath(imageResourceBean.getImage_url());
                                break;
                        }
                    }
                    zhlTimeBookPageEntity.text = new ArrayList<>();

                    for (ZHLLrcEntity.PagesBean.SectionsBean sectionsBean : pagesBean.getSections()) {
                        ZHLTimeBookPageEntity.TextBean text = new ZHLTimeBookPageEntity.TextBean();
                        text.text_en = sectionsBean.getText();
                        text.text_cn = sectionsBean.getTranslate();
                        if (sectionsBean.getWords() != null && sectionsBean.getWords().size() > 0) {
                            ZHLLrcEntity.PagesBean.SectionsBean.WordsBean wordsBean = sectionsBean.getWords().get(0);
                            if (!TextUtils.isEmpty(wordsBean.getCue_start_ms()))  {
                                text.cue_start_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_start_ms());
                            }
                            if (!TextUtils.isEmpty(wordsBean.getCue_end_ms())) {
                                text.cue_end_ms = Integer.parseInt(sectionsBean.getWords().get(0).getCue_end_ms());
                            }
                        }
                        zhlTimeBookPageEntity.text.add(text);
                    }
                    zhlTimeBookPageEntity.page_number = index;
                    book.book_pages.add(zhlTimeBookPageEntity);
                    index++;
                }
            }
        }
        try {
            // Logs the whole book, with its built pages, as JSON for debugging; a serialisation
            // error is only printed.
            Logger2.debug("BOOK PAGE :" + JsonHp.toJson(book));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (currentFragment != null) {
                currentFragment.cancelFoldAnimation(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set by setPrimaryItem, and null until the pager shows its first page, so every use checks
     * it.
     */
    BookReadFragment currentFragment;

    public void clearHighLightText() {
        if (currentFragment != null) {
            currentFragment.clearWordSelection();
        }
    }
    public void setHighLightText(int pos) {
        if (currentFragment != null) {
            currentFragment.highlightLine(pos);
        }
    }
}
