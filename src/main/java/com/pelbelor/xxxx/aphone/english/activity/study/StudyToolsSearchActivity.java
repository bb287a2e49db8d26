/*
 * Word search page: typing schedules a type 223 search 800 ms after the last change, and the
 * results fill a SearchWordAdapter shown through RequestLoadingView. Each text change cancels the
 * pending search message, so only the latest text is sent, and empty text clears the list at once.
 * Tapping a result scales its row and takes its speaker icon's AnimationDrawable. It then plays
 * the word's audio through the shared MediaPlayerController, whose listener starts and rewinds
 * that animation.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.adapter.RecyclerBaseAdapter;
import com.pelbelor.xxxx.aphone.english.adapter.SearchWordAdapter;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * 词汇查询页面
 */
public class StudyToolsSearchActivity extends BaseActivity implements RecyclerBaseAdapter.OnItemClickListener<RecyclerView.ViewHolder>,
        TextWatcher, RequestCallback {
    /**
     * Key under which a chosen SearchWordEntity is read from a result intent in
     * StudyToolsActivity.onActivityResult.
     */
    public static final String KEY_ENTITY = "key_entity";

    /**
     * Code of the delayed search message; removeMessages uses it to drop a pending search when the
     * text changes again.
     */
    private static final int SEARCH_WHAT = 100;

    @ViewInject(R.id.et_search)    EditText searchEdit;
    @ViewInject(R.id.tv_back)      TextView backView;
    @ViewInject(R.id.tv_cancel)    TextView cancelView;
    @ViewInject(R.id.recyclerView) RecyclerView resultRecyclerView;
    @ViewInject(R.id.rl_loading)   RequestLoadingView loadingView;

    private InputMethodManager inputMethodManager;
    private SearchWordAdapter searchAdapter;
    private LinearLayoutManager layoutManager;
    private MediaPlayerController audioPlayer;
    private Animation scaleAnimation;
    private AnimationDrawable playingAnimation;

    // 延时查询
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEARCH_WHAT) {
                // 执行查询
                String searchText = (String) msg.obj;
                // onSuccess and onFailure both call hideLoadingDialog after this request.
                executeLoadingCanStop(RequestFactory.create(223, searchText), StudyToolsSearchActivity.this);
            }
        }
    };

    /**
     * Unlike the listener in StudyToolsActivity, pause also rewinds the animation; stopAnimation
     * checks isRunning, so repeated callbacks do nothing.
     */
    private ZHLMediaPlayer.PlaybackListener playerListener = new ZHLMediaPlayer.PlaybackListener() {
        @Override
        public void start() {
            if (playingAnimation != null) {
                playingAnimation.start();
            }
        }

        @Override
        public void pause() {
            stopAnimation();
        }

        @Override
        public void stop() {
            stopAnimation();
        }

        @Override
        public void finish() {
            stopAnimation();
        }
    };

    private void showResults(List<SearchWordEntity> list) {
        // Receives the search list with the empty message; showNotFound passes null in place of a
        // list.
        loadingView.showEmptyList(list, "抱歉，没有找到");
    }

    private void showNotFound(){
        loadingView.showEmptyList(null, "抱歉，没有找到");
    }

    /**
     * 跳转当前页面，requestCode = 100
     * @param act
     */
    public static void reStar(Activity act){
        // Launches for a result with request code 100 and slides in from the left; finish plays
        // the matching right-slide exit.
        Intent starter = new Intent(act, StudyToolsSearchActivity.class);
        act.startActivityForResult(starter, 100);
        act.overridePendingTransition(R.anim.move_left_in, R.anim.move_left_out);
    }

    private void stopAnimation() {
        // Keeps the reference and only stops and rewinds to frame 0 while the animation is
        // running.
        if (playingAnimation != null && playingAnimation.isRunning()) {
            playingAnimation.stop();
            playingAnimation.selectDrawable(0);
        }
    }

    public static void star(Activity act){
        // Same transition as reStar, but started without a request code.
        Intent starter = new Intent(act, StudyToolsSearchActivity.class);
        act.startActivity(starter);
        act.overridePendingTransition(R.anim.move_left_in, R.anim.move_left_out);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Debounce example: typing c, a, t 300 ms apart leaves only the last message, which sends
        // "cat" 800 ms after the t. Empty text clears the list without sending any request.
        searchHandler.removeMessages(SEARCH_WHAT);
        if (!TextUtils.isEmpty(s)) {
            // 有数据，发送延时查询,搜索词之间间断小于800ms会前词会抛弃
            Message msg = Message.obtain();
            msg.obj = s.toString();
            msg.what = SEARCH_WHAT;
            searchHandler.sendMessageDelayed(msg, 800);
        } else {
            // 查询为空的话.直接清空
            searchAdapter.addItems(null, true);
        }
    }

    @Override
    public void finish() {
        // Every close, including back and cancel, goes through here and plays the slide-right
        // exit.
        super.finish();
        // 关闭，过度动画
        overridePendingTransition(R.anim.move_right_in,R.anim.move_right_out);
    }

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        backView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // Consumes the keyboard search key without acting, since searches run from text
                // changes; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(this);
    }

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
            public void retry() {

            }
        });
        loadingView.setBackgroundColor(ContextCompat.getColor(this,R.color.question_gray_bg));

        layoutManager = new LinearLayoutManager(this);
        resultRecyclerView.setLayoutManager(layoutManager);
        searchAdapter = new SearchWordAdapter(this);
        resultRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);

        // The adapter starts with an empty list before any search has run.
        List<SearchWordEntity> initData = new ArrayList<>();
        searchAdapter.setList(initData);

        audioPlayer = MediaPlayerController.getInstance();
        // The player is shared, so playSound sets this listener again before each play.
        audioPlayer.setListener(playerListener);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Hides the keyboard and clears the text, which through afterTextChanged cancels any
            // pending search and empties the list, then closes.
            case R.id.tv_cancel: // 清空
                // 关闭软键盘
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // 编辑框置为空
                searchEdit.setText("");
                // 关闭页面
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_tools_search);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 删除掉所有未处理消息和回调
        searchHandler.removeCallbacksAndMessages(null);
        audioPlayer.stop();
        audioPlayer.setListener(null);
    }

    /**
     * 请求失败
     * @param request
     * @param error
     */
    @Override
    public void onFailure(Request2 request, String error) {
        // A failed request shows the not-found state, and the retry listener does nothing here.
        showNotFound();
        hideLoadingDialog();
    }

    /**
     * 播放词语音,加动画
     * @param position  当前适配器下标
     * @param holder    当前子项封装对象
     */
    @Override
    public void onItemClick(int position, RecyclerView.ViewHolder holder) {
        // 停止当前播放动画
        stopAnimation();
        // 子项缩放动画
        SearchWordAdapter.SearchViewHolder viewHolder= (SearchWordAdapter.SearchViewHolder) holder;
        // Stops the previous row's animation before taking this row's, since playingAnimation
        // holds only one. The holder is cast to SearchViewHolder, and its soundIcon drawable must
        // be an AnimationDrawable.
        viewHolder.itemView.startAnimation(scaleAnimation);
        // 获取当前语音的动画，并播放
        playingAnimation = (AnimationDrawable) viewHolder.soundIcon.getDrawable();
        final SearchWordEntity entity = searchAdapter.getItem(position);
        playSound(entity.audio_url);
    }

    /**
     * 请求成功
     * @param request
     * @param result
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Found words go to the adapter and the loading view. Null, empty or unsuccessful results
        // show not-found, and the loading dialog is hidden in every case.
        if (result.getR()) {
            // 单词查询结果
            if (request.getType() == 223) {
                List<SearchWordEntity> searchs = (List<SearchWordEntity>) result.getT();
                if (searchs == null || searchs.size() == 0) {
                    showNotFound();
                } else { // 查找到
                    searchAdapter.addItems(searchs, true);
                    showResults(searchs);
                }
            }
        } else {
            showNotFound();
        }
        hideLoadingDialog();
    }

    /**
     * 播放点击的词语音
     * @param url
     */
    public void playSound(String url) {
        // Stops the current sound first so taps do not overlap; a null URL only stops. The
        // listener is set again before playing.
        audioPlayer.stop();

        if (url != null) {
            audioPlayer.setListener(playerListener);
            audioPlayer.playUrl(url, null, 0);
        }
    }

}
