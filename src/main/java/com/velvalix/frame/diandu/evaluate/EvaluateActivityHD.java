/*
 * Runs a reading-evaluation session for the first sentence group passed in the launching intent.
 * onCreate restores saved scores from BookStore, optionally appends a footer sentence, then builds
 * the result popup, the bottom pointer list and the card scroller, in that order. Scores arrive as
 * EvaluateTestEvent on the EventBus and are written into the shared sentence list.
 * updateTotalScore then averages them into the last list entry and refreshes every view that reads
 * the list. onDestroy saves non-empty scores back to BookStore and posts an upload event, and
 * share actions go either to ShareActivity or to a system share built from a QR image.
 */
package com.velvalix.frame.diandu.evaluate;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.activity.BaseDianduActivity;
import com.velvalix.frame.diandu.bean.DbSaveScore;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.EvaluateScoreResult;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.bean.SharePermissionBean;
import com.velvalix.frame.diandu.evaluate.adapter.EvaluateHDAdapter;
import com.velvalix.frame.diandu.evaluate.adapter.EvlaPointerAdapter;
import com.velvalix.frame.diandu.event.EvaluateTestEvent;
import com.velvalix.frame.diandu.event.SdkEvent;
import com.velvalix.frame.diandu.event.SystemShareEvent;
import com.velvalix.frame.diandu.event.UploadEvaluateDataEvent;
import com.velvalix.frame.diandu.request.UrlBuilder;
import com.velvalix.frame.diandu.thread.EvaluateManager;
import com.velvalix.frame.diandu.utils.DisplayUtils;
import com.velvalix.frame.diandu.utils.EvaluateUtil;
import com.velvalix.frame.diandu.utils.AudioPlayer2;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.utils.QrCodeUtils;
import com.velvalix.frame.diandu.view.CardSpacesDecoration;
import com.velvalix.frame.diandu.view.EvaluateResultPopup;
import com.velvalix.frame.diandu.view.SaveScoreMaxDialog;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.velvalix.frame.diandu.view.discretescrollview.DiscreteScrollView;
import com.velvalix.frame.diandu.view.discretescrollview.Orientation;
import com.velvalix.frame.diandu.view.discretescrollview.transform.ScaleTransformer;

import app.database.BookStore;
import config.AppConfig;
import api.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EvaluateActivityHD extends BaseDianduActivity {
    /**
     * Same list object as currentGroup's sentences, so the footer appended in onCreate and every
     * score update are visible through currentGroup as well. The last entry carries the total
     * score.
     */
    private List<EvaluateSentence> sentences;
    /**
     * Only the first group is read; the rest are ignored.
     */
    private ArrayList<EvaluateGroup> groups;
    private EvaluateGroup currentGroup;

    private ImageView titleIcon;
    private RelativeLayout backLayout;
    private RecyclerView pointerList;
    private TextView unitText, gradeText;
    private View dividerLine;

    private EvaluateResultPopup tipController;
    private SaveScoreMaxDialog saveScoreDialog;
    private EvlaPointerAdapter pointerAdapter;
    private String bookInfo;
    private String logTag = "Evaluate_TAG";
    /**
     * Page number shown in the header after onCreate shifts it by the configured offset and base.
     */
    private int page;


    private DiscreteScrollView cardScroller;
    private EvaluateHDAdapter evaluateAdapter;
    private ImageView shareIcon;
    private CardSpacesDecoration cardDecoration;
    /**
     * Loaded from the isSaveMaxScore preference (default true). When true, a lower new score does
     * not silently replace an earlier one.
     */
    private boolean saveMaxScore;
    /**
     * Loaded from the tipSaveMaxScore preference (default false). When true, the keep-highest
     * dialog is skipped and the older, higher score stays.
     */
    private boolean tipSaveMaxScore;
    /**
     * Starts at 0, so the first item-changed callback for card 0 neither resets the card nor
     * refreshes the pointers.
     */
    private int currentPosition = 0;
    /**
     * Set asynchronously by checkSharePermission. It is read only when the current card changes,
     * so the icon does not update until the next change.
     */
    private boolean shareVisible;

    public void setShareVisible(boolean visibility) {
        shareVisible = visibility;
    }
    /**
     * Initialized true and only read here, where it lets a popup item tap close the popup and
     * scroll to that card.
     */
    private boolean autoScrollEnabled = true;

    /**
     * 底部指示器列表
     */
    private void setupPointerList() {
        // Shares the sentence list with the card adapter; updateSentences later tells it which
        // position is current.
        pointerAdapter = new EvlaPointerAdapter(this, sentences);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        pointerList.setLayoutManager(layoutManager);
        pointerList.setAdapter(pointerAdapter);
    }

    /**
     * 测评结果弹窗，显示各句及总分结果
     */
    private void setupTipController() {

        tipController.setListener(new EvaluateResultPopup.EvaluateResultListener() {
            @Override
            public void onDismissed() {
                // The title icon opens the popup, so it is disabled while the popup is showing to
                // prevent a second show call.
                titleIcon.setEnabled(true);
            }

            @Override
            public void onShown() {
                titleIcon.setEnabled(false);
            }

            @Override
            public void onItemSelected(int pos) {

                if (autoScrollEnabled) {//隐藏提示窗口
                    tipController.dismissIfShowing();
                    cardScroller.smoothScrollToPosition(pos);
                }

            }
        });
    }

    /**
     * 更新总分（实际上是更新最后一条数据）
     */
    private void updateTotalScore() {
        try {
            int score = 0;

            boolean allHasFinish = true;
            // The last entry is excluded because it holds the total. A negative score skips the
            // finish check as well, so it cannot clear allHasFinish.
            for (int i = 0; i < sentences.size() - 1; i++) {

                if (!StringUtils.isEmpty(sentences.get(i).getScore())) {
                    if (sentences.get(i).getIntScore() >= 0) {
                        score += sentences.get(i).getIntScore();
                    } else {
                        //分数为负时跳过该句
                        continue;
                    }
                }

                // Once any counted sentence is unfinished, allHasFinish stays false for the rest
                // of the loop.
                if (allHasFinish && sentences.get(i).isHasFinish()) {
                    allHasFinish = true;
                } else {
                    allHasFinish = false;
                }
            }

            // Averages over every entry but the last, so empty and negative scores still count in
            // the divisor. Example: four entries with scores 80, 91 and empty plus the footer give
            // 171 / 3 = 57.0, plus 0.5 truncates to 57. With a one-entry list, 0.0 / 0 is NaN and
            // the cast yields 0.
            sentences.get(sentences.size() - 1).setTotalScore((int) (score * 1.0 / (sentences.size() - 1) + 0.5));
            sentences.get(sentences.size() - 1).setTotalFinished(allHasFinish);

            // All three views read the same list, so each must be refreshed after the total
            // changes.
            evaluateAdapter.notifyDataSetChanged();
            pointerAdapter.notifyDataSetChanged();
            tipController.updateResults(sentences);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据数据库恢复上次的测评记录
     */
    private void restoreSavedScores() {
        try {
            // Saved scores are keyed by user id and group id, and are stored as a JSON array of
            // DbSaveScore.
            String data = BookStore.getInstance().getEvaluateScore(AppConfig.userId, currentGroup.getG_id());
            List<DbSaveScore> dbScores = new Gson().fromJson(data, new TypeToken<List<DbSaveScore>>() {
            }.getType());

            // Gson yields null for missing data, so both the null and empty cases mean nothing to
            // restore.
            if (dbScores == null || dbScores.size() == 0) {
                return;
            }
            //当全都测评完再次进入时，清除所有录音
            if (clearSavedRecords(dbScores)) return;

            for (int i = 0; i < dbScores.size(); i++) {
                for (int j = 0; j < sentences.size(); j++) {
                    //句子与该条记录不对应，跳过
                    if (!sentences.get(j).getS_id().equals(dbScores.get(i).getID())) {
                        continue;
                    }
                    //如果存在数据库里，把相关分数找回来
                    DbSaveScore score = dbScores.get(i);
                    List<DbSaveScore.LowWord> lowWords = score.getLowWords();
                    if (lowWords != null && lowWords.size() != 0) {
                        // Only the low-scoring word positions and text are persisted, so restored
                        // results carry a score of 0.0 instead of the original value.
                        List<EvaluateScoreResult> listResults = new ArrayList<>();
                        for (int l = 0; l < lowWords.size(); l++) {
                            EvaluateScoreResult scoreResult = new EvaluateScoreResult();
                            scoreResult.setStartIndex(lowWords.get(l).getStartIndex());
                            scoreResult.setWord(lowWords.get(l).getText());
                            scoreResult.setScore(0.0);
                            listResults.add(scoreResult);
                        }

                        sentences.get(j).setScoreResults(listResults);
                    }
                    sentences.get(j).setScore(score.getScore());
                    sentences.get(j).setHasFinish(true);
                    // Each saved record fills at most one sentence, the first with a matching id.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(logTag, "分数获取失败");
        }
    }

    /**
     * 当测评全完成并存在录音后，发送当前组并关闭页面
     */
    private void finishWhenRecorded() {

        // Runs only in the full version, where no footer entry is appended, so every list entry
        // must be finished and have a recording.
        if (AppConfig.fullVersion) {

            Log.i(logTag, sentences.toString());
            // Stays false for an empty list, so an empty session never finishes.
            boolean all_finished = false;
            for (int i = 0; i < sentences.size(); i++) {

                //判断是否都完成了测试
                if (sentences.get(i).isHasFinish()) {
                    all_finished = true;
                } else {
                    all_finished = false;
                    break;
                }
                File path_name = new File(RecordPathUtils.getRecordPath(getBaseContext(), AppConfig.getAccountKey()
                        , sentences.get(i).getS_id()));
                //判断是否都存在录音文件
                if (!path_name.exists()) {
                    all_finished = false;
                    break;
                }
                // The record path is set on each sentence as it is checked, even if a later
                // sentence stops the loop.
                sentences.get(i).setRecord_path(path_name.getAbsolutePath());
            }
            if (all_finished) {
                // The whole group, with its record paths filled in, is handed to EventBus
                // subscribers before this screen closes.
                EventBus.getDefault().post(currentGroup);
                finish();
            }
        }
    }

    /**
     * 退出时 保存测试分数数据
     */
    private void saveScores() {
        try {
            List<DbSaveScore> scores = new ArrayList<>();
            for (int i = 0; i < sentences.size(); i++) {
                EvaluateSentence sentence = sentences.get(i);
                // Sentences without a score, including an unscored footer, are not saved.
                if (!StringUtils.isEmpty(sentence.getScore())) {
                    DbSaveScore score = new DbSaveScore();
                    score.setID(sentence.getS_id());
                    score.setScore(sentence.getScore());
                    List<EvaluateScoreResult> scoreResults = sentence.getScoreResults();
                    if (scoreResults != null && scoreResults.size() != 0) {
                        List<DbSaveScore.LowWord> lowWords = new ArrayList<>();
                        for (int l = 0; l < scoreResults.size(); l++) {
                            DbSaveScore.LowWord lowWord = new DbSaveScore.LowWord();
                            lowWord.setStartIndex(scoreResults.get(l).getStartIndex());
                            lowWord.setText(scoreResults.get(l).getWord());
                            lowWords.add(lowWord);
                        }
                        score.setLowWords(lowWords);
                    }
                    scores.add(score);
                }
            }
            // When nothing is scored, no write happens and whatever was saved earlier is kept.
            if (scores.size() == 0) return;
            String s = new Gson().toJson(scores);
            BookStore.getInstance().saveEvaluateScore(AppConfig.userId, currentGroup.getG_id(), s);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(logTag, "分数保存失败");
        }
    }

    /**
     * 当所有句子都有保存的分数时，清除录音和已保存的分数
     */
    private boolean clearSavedRecords(List<DbSaveScore> dbScores) {
        // Called from restoreSavedScores before the footer is appended, so the counts compare
        // saved records with real sentences only.
        if (!AppConfig.fullVersion || dbScores.size() != sentences.size()){
            return false;
        }

        for (int i = 0; i < sentences.size(); i++) {
            File path_name = new File(RecordPathUtils.getRecordPath(getBaseContext(), AppConfig.getAccountKey()
                    , sentences.get(i).getS_id()));
            if (path_name.exists()) {
                // The result of delete is not checked; a file that cannot be deleted is left in
                // place.
                path_name.delete();
            }
        }
        // Overwrites the group's saved scores with an empty value, so the next restore finds
        // nothing.
        BookStore.getInstance().saveEvaluateScore(AppConfig.userId, currentGroup.getG_id(), "");
        return true;
    }

    /**
     * 查看结果时点击分享按钮
     */
    private void shareResult() {
        if (TextUtils.isEmpty(AppConfig.userId)) {
            ToastUtil.makeToastWithDuration(EvaluateActivityHD.this, "登入后才能分享", Toast.LENGTH_SHORT).show();
        } else {
            // With no network the tap does nothing and shows no message.
            if (!DisplayUtils.isNetworkAvailable(EvaluateActivityHD.this)) return;
            if (!EvaluateUtil.allSentencesScored(sentences)) {
                ToastUtil.makeToast(EvaluateActivityHD.this, "请评测完再分享").show();
                UmsAgent.logEventWithParams("dd010040", "", "", "g_id:" + currentGroup.getG_id());
                return;
            }
            try {

                UmsAgent.logEventWithParams("dd010041", "", "", currentGroup.getG_id());
                currentGroup.setSentences(sentences);
                // The total lives in the last list entry, as written by updateTotalScore.
                int totalScore = sentences.get(sentences.size() - 1).getTotalScore();
                String str = bookInfo + currentGroup.getName() + " 得分" + totalScore + "分";
                //传递分享参数
                String sen = new Gson().toJson(currentGroup);
                String tracks = EvaluateUtil.toTracksJson(currentGroup);
                Intent intent = new Intent(EvaluateActivityHD.this, ShareActivity.class);
                intent.putExtra("sentence", sen);
                intent.putExtra("playInfo", tracks);
                intent.putExtra("str", str);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setupCardScroller() {
        try {
            evaluateAdapter = new EvaluateHDAdapter(sentences, this);

            cardScroller.setOrientation(Orientation.HORIZONTAL);
            cardScroller.setAdapter(evaluateAdapter);

            cardDecoration = new CardSpacesDecoration(DisplayUtils.getScreenWidth(this));
            cardScroller.addItemDecoration(cardDecoration);

            // Fling does not jump cards; the threshold and 100 ms transition below apply to card
            // changes.
            cardScroller.setSlideOnFling(false);
            cardScroller.setNestedScrollingEnabled(false);

            // Cards away from the center are scaled down to 90 percent.
            ScaleTransformer transformer = new ScaleTransformer.Builder()
                    .minScale(0.90f)
                    .build();
            cardScroller.setItemTransformer(transformer);
            cardScroller.setSlideOnFlingThreshold(100);
            cardScroller.setItemTransitionTimeMillis(100);

            // Turning off change animations stops notifyDataSetChanged calls from cross-fading the
            // cards. A non-SimpleItemAnimator would fail the cast and fall into the catch.
            SimpleItemAnimator animator = (SimpleItemAnimator) cardScroller.getItemAnimator();
            animator.setSupportsChangeAnimations(false);

            evaluateAdapter.setOnEvaluateListener(new EvaluateHDAdapter.OnEvaluateListener() {
                @Override
                public void onEvaluated(String sentenceId, int score, List<EvaluateScoreResult> scoreResult) {

                }

                @Override
                public void onRecordingChanged(boolean isRecording) {
                    // The recording flag is passed straight to setCanScroll.
                    cardScroller.setCanScroll(isRecording);
                }
            });

            cardScroller.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
                @Override
                public void onCurrentItemChanged(@NonNull RecyclerView.ViewHolder viewHolder, final int adapterPosition) {
                    try {

                        // A different card became current, so the card being shown is reset to its
                        // initial state.
                        if (currentPosition != adapterPosition) {
                            //位置变化时重置该卡片
                            EvaluateHDAdapter.ViewHolder vh = (EvaluateHDAdapter.ViewHolder) viewHolder;
                            vh.cardView.reset();
                        }
                        if (sentences != null && sentences.size() != 0) {
                            // The share icon appears only on the last card, the one holding the
                            // total, and only when the share permission check has allowed it.
                            if (adapterPosition == sentences.size() - 1) {
                                Log.i(logTag, "share");
                                shareIcon.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
                                shareIcon.setImageResource(R.drawable.share_white);
                            } else {
                                Log.i(logTag, "share_black");
                                shareIcon.setVisibility(View.GONE);
                            }
                        }

                        if (currentPosition != adapterPosition) {
                            currentPosition = adapterPosition;
                            // The pointers are refreshed only on a real position change, keeping
                            // the highlighted dot in step with the current card.
                            pointerAdapter.updateSentences(sentences, adapterPosition);
                            pointerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCurrentItemDeselected(@NonNull RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                }

                @Override
                public void onScroll(float scrollPosition, int currentIndex, int newIndex, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
                }
            });

            // Card 0 is reset after 100 ms, once the scroller has had a chance to lay it out. If
            // its holder is not there yet, the exception is caught and logged.
            cardScroller.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        EvaluateHDAdapter.ViewHolder vh = (EvaluateHDAdapter.ViewHolder) cardScroller.getViewHolder(0);
                        vh.cardView.reset();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The popup is closed on rotation or resize, and the cards are rebound for the new
        // configuration.
        tipController.dismissIfShowing();
        evaluateAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Orientation is applied before super.onCreate, ahead of any layout inflation.
            updateOrientation();
            super.onCreate(savedInstanceState);
            // Registered here and unregistered first in onDestroy, so score and share events reach
            // only a live screen.
            EventBus.getDefault().register(this);
            setContentView(R.layout.activity_evaluate_hd);

            page = getIntent().getIntExtra("page", 0);

            // Example: an extra of 5 with pageOffset 2 and pageBase 1 shows page 6.
            page = page + AppConfig.pageOffset - AppConfig.pageBase;

            bookInfo = getIntent().getStringExtra("book_info");
            groups = getIntent().getParcelableArrayListExtra("groups");

            //测评数据异常时提示并关闭页面
            if (groups == null || groups.size() == 0
                    || groups.get(0).getSentences() == null
                    || groups.get(0).getSentences().size() == 0) {
                ToastUtil.makeToast(this, "测评信息异常！").show();
                finish();
                return;
            }
            // The evaluation manager is set up only after the group data is known to be valid;
            // onDestroy releases it.
            EvaluateManager.getInstance().init(this);
            UmsAgent.logEvent("dd010035", groups.get(0).getG_id());


            tipSaveMaxScore = PreferenceHelper.getBooleanPref(this, "tipSaveMaxScore", false);
            saveMaxScore = PreferenceHelper.getBooleanPref(this, "isSaveMaxScore", true);
            currentGroup = groups.get(0);
            sentences = currentGroup.getSentences();
            // Must run before the footer is appended, so restore and clear compare saved records
            // against real sentences only.
            restoreSavedScores();

            // The popup gets the same list reference, and updateTotalScore later pushes refreshed
            // results into it.
            tipController = new EvaluateResultPopup(this, sentences);

            titleIcon = (ImageView) findViewById(R.id.iv_title_icon);
            backLayout = (RelativeLayout) findViewById(R.id.rl_back);
            pointerList = (RecyclerView) findViewById(R.id.rclv_pointer);
            cardScroller = (DiscreteScrollView) findViewById(R.id.dcv_main_item);
            shareIcon = (ImageView) findViewById(R.id.iv_share);
            dividerLine = findViewById(R.id.v_line);
            unitText = (TextView) findViewById(R.id.tv_unit);
            gradeText = (TextView) findViewById(R.id.tv_grade);


            titleIcon.setVisibility(View.VISIBLE);

            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            titleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipController.show(dividerLine);
                }
            });

            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareResult();
                }
            });


            if (!StringUtils.isEmpty(currentGroup.getName()) && !StringUtils.isEmpty(bookInfo)) {
                unitText.setText(currentGroup.getName());
                gradeText.setText(bookInfo + "·" + "第" + page + "页");
            } else {
                unitText.setText("");
                gradeText.setText("");
            }

            if (!AppConfig.fullVersion) {
                // Only the non-full version gets this extra entry, which becomes the holder of the
                // total score and the share card.
                EvaluateSentence footer = new EvaluateSentence(true);
                sentences.add(footer);
            }

            //最高分数丢弃提示对话框
            saveScoreDialog = new SaveScoreMaxDialog();
            saveScoreDialog.setListener(new SaveScoreMaxDialog.SaveScoreListener() {
                @Override
                public void onCancelSave(int sentencePos, int score, List<EvaluateScoreResult> results, boolean checkSave, boolean checkTip) {
                    // The dialog's checkbox states replace both preference-backed flags for the
                    // rest of this session.
                    tipSaveMaxScore = checkTip;
                    saveMaxScore = checkSave;
                    // This branch writes the new, lower score over the previous one and recomputes
                    // the total.
                    sentences.get(sentencePos).setHasFinish(true);
                    sentences.get(sentencePos).setScore(score + "");
                    sentences.get(sentencePos).setScoreResults(results);
                    updateTotalScore();
                }

                @Override
                public void onConfirmSave(int sentencePos, int score, List<EvaluateScoreResult> results, boolean checkSave, boolean checkTip) {
                    // This branch records only the checkbox states, so the earlier higher score
                    // stays on the sentence.
                    tipSaveMaxScore = checkTip;
                    saveMaxScore = checkSave;

                }
            });

            // The order matters: the card scroller's item listener uses pointerAdapter, and
            // updateTotalScore refreshes the card adapter, pointer adapter and popup, so all of
            // them must exist first.
            setupTipController();
            setupPointerList();
            setupCardScroller();

            // The result arrives later on the callback and only sets shareVisible.
            checkSharePermission();
            updateTotalScore();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求分享权限，判定是否显示分享按钮
     */
    public void checkSharePermission() {
        // A new Retrofit client is built on every call, using the base URL from UrlBuilder and a
        // Gson converter.
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(UrlBuilder.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        Call<JsonObject> call;
        if (AppConfig.useAltEndpoint) {
            call = apiService.getSharePermissionAlt(AppConfig.sharePermissionParam);
        } else {
            call = apiService.getSharePermission(AppConfig.sharePermissionParam);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response != null && response.body() != null) {
                    try {
                        String str = response.body().toString();
                        SharePermissionBean sharePermissionBean = new Gson().fromJson(str, SharePermissionBean.class);
                        // Sharing is enabled only when the error code equals "110" and the invalid
                        // flag is set. Any other body, a parse error, a null body or a network
                        // failure hides sharing.
                        if ("110".equals(sharePermissionBean.getErrcode())
                                && sharePermissionBean.isInvalid()) {
                            setShareVisible(true);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                setShareVisible(false);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                setShareVisible(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before anything else stops events from arriving while state is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        try {
            // currentGroup is null if onCreate stopped early. The resulting exception is caught
            // below, which also skips saving and release.
            UmsAgent.logEvent("dd010036", currentGroup.getG_id());
            // Scores are saved before the audio player and evaluation manager are released.
            saveScores();
            AudioPlayer2.getInstance(EvaluateActivityHD.this).destroy();
            //退出时调用
            EvaluateManager.getInstance().release();

            // Evaluation data is uploaded only for a logged-in user. The group is serialized with
            // its current sentences and handed to another subscriber through
            // UploadEvaluateDataEvent.
            if (!TextUtils.isEmpty(AppConfig.userId)) {
                currentGroup.setSentences(sentences);
                String evaluateData = EvaluateUtil.toTracksJson(currentGroup);
                UploadEvaluateDataEvent event = new UploadEvaluateDataEvent();
                event.setEvaluateData(evaluateData);
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //使用了动态权限管理
        if (requestCode == 10001) {
            try {
                // An empty grantResults array, which happens when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(logTag, "获取录音权限成功");
                } else {
                    Log.i(logTag, "获取录音权限失败");
                    //判断是否勾选禁止后不再询问(false表示勾选，true表示不勾选)
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(EvaluateActivityHD.this, Manifest.permission.RECORD_AUDIO);
                    // The settings dialog appears only when the system will no longer prompt.
                    // Cancelling or dismissing it closes this screen, because recording cannot
                    // work without the permission.
                    if (!b) {
                        new AlertDialog.Builder(EvaluateActivityHD.this)
                                .setMessage("获取录音权限失败,将导致部分功能无法正常使用，需要到设置页面手动授权")
                                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        finish();
                                    }
                                })
                                .show();
                    }
                    // The toast appears on every denial, whether or not the dialog was shown.
                    ToastUtil.makeToastWithDuration(getApplicationContext(), "请打开录音权限", Toast.LENGTH_SHORT).show();
                }
                // Request 10001 is fully handled here and skips super, unless an exception is
                // thrown first.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //------------------------------- 测评用来分享的LOGIC------------start
    @Subscribe
    public void share(SystemShareEvent event) {
        // Default thread mode, so this runs on whatever thread posted the SystemShareEvent.
        String shareUrl = UrlBuilder.getEvaluationUrl(currentGroup.getG_id());
        if (AppConfig.sdkShareEnabled) {
            // Type 9 SdkEvent carries the URL, title and content to whichever subscriber performs
            // the share.
            SdkEvent sdkEvent_9 = new SdkEvent<>(9);
            sdkEvent_9.share_url = shareUrl;
            sdkEvent_9.share_title = "我在星河学堂做朗读测评，你来挑战吗？";
            // The score in the message is the total stored in the last list entry.
            sdkEvent_9.share_content = "我朗读了" + bookInfo + "“" + currentGroup.getName() + "”得分" + sentences.get(sentences.size() - 1).getTotalScore() + "分！";
            EventBus.getDefault().post(sdkEvent_9);
        } else {
            Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.share_back);
            // Integer math makes the QR size a multiple of 98. Example: a width of 846 gives 846 /
            // 423 = 2, times 98 = 196 pixels.
            int qrSize = bg.getWidth() / 423 * 98;
            Bitmap bitmapApp = QrCodeUtils.createQrCode(shareUrl, qrSize);
            bg = QrCodeUtils.addWatermark(bg, bitmapApp);

            // The watermarked image is inserted into the shared media store to obtain a content
            // Uri for the send intent.
            Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bg, null, null));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addCategory("android.intent.category.DEFAULT");
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Wrapping the intent in a chooser makes the system always ask which app to share
            // with.
            shareIntent = Intent.createChooser(shareIntent, "分享");
            this.startActivity(shareIntent);
        }
    }

    /**
     * 评测完成后收到的测评结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testCallback(EvaluateTestEvent msg) {
        try {

            // Only type 1 events carry a score; others are ignored.
            if (msg.getType() == 1) {

                int score = msg.getWordScore();
                List<EvaluateScoreResult> scoreResults = msg.getScoreResults();
                Log.i(logTag, "显示测评结果：" + toString() + "--" + msg.toString());
                Log.i(logTag, "显示测评结果：" + msg.getWordId() + "-" + msg.getWordScore() + "分");
                for (int i = 0; i < sentences.size(); i++) {

                    EvaluateSentence sentence = sentences.get(i);

                    // Every sentence whose id matches is updated, since the loop does not stop at
                    // the first hit.
                    if (msg.getWordId().equals(sentence.getS_id())) {

                        //只保存最高分
                        if (saveMaxScore) {

                            //已测评过且本次分数低于历史分数
                            if (sentence.isHasFinish() && score < sentence.getIntScore()) {

                                if (!tipSaveMaxScore) {
                                    saveScoreDialog.setData(i, score, scoreResults);
                                    saveScoreDialog.show(getFragmentManager(), "saveScore");
                                }

                            } else {
                                // Reached for a first attempt or for a score at least equal to the
                                // previous one, so the new result replaces it.
                                sentences.get(i).setHasFinish(true);
                                sentences.get(i).setScore(score + "");
                                sentences.get(i).setScoreResults(scoreResults);
                                Log.i(logTag, "显示最高分数本次就是最高分数 直接更新数据");

                            }
                        } else {
                            sentences.get(i).setHasFinish(true);
                            sentences.get(i).setScore(score + "");
                            sentences.get(i).setScoreResults(scoreResults);
                            Log.i(logTag, "显示最新分数直接更新数据");
                        }
                    }
                }

                // The total is recomputed even when the dialog is still open and nothing has
                // changed yet. finishWhenRecorded may then close the screen if every sentence is
                // done.
                updateTotalScore();
                finishWhenRecorded();


            }
        } catch (Exception e) {
            Log.i(logTag, "测评结果解析失败" + e.toString());
            e.printStackTrace();
        }
    }

}
