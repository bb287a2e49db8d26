/*
 * Runs a quiz over a book's questions, with one pager page and one numbered chip per entry in
 * book.quiz. Answers arrive as QuizAnswerEvent on EventBus and are copied into book.quiz. The
 * pager then jumps to the first unanswered question, or, once every question has an answer, a
 * result is built and submitted as request 303 or 305, and the result screen opens on success.
 * Selecting a page refreshes the stem text and the chip highlight and plays the question audio
 * after 500 ms. Time is tracked both by a HomeworkTimerController and by a pause/resume clock that
 * AbcOssUtil reports.
 */
package com.pelbelor.xxxx.aphone.english.activity.zhltime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.english.adapter.HorizontalTransparentItemDecoration;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookZipFileEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.english.fragment.zhltime.ZHLTimeQuizFragment;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import event.HomeworkListRefreshEvent;
import events.QuizAnswerEvent;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.DensityUtils;

/**
 * 答题页
 */

public class ZHLTimeQuizActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ZHLMediaPlayer.CompletionCallback2, RequestCallback {

    /**
     * Intent extra keys written by start and read back in initComponentValue. The book is read
     * with getSerializableExtra, so it travels as a Serializable.
     */
    public static final String KEY_BOOK = "BOOK";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    @ViewInject(R.id.tv_quiz_stem)
    TextView tvQuizStem;
    @ViewInject(R.id.iv_quiz_player)
    ImageView ivQuizPlayer;
    @ViewInject(R.id.vp_option)
    ViewPager vpOption;
    @ViewInject(R.id.iv_left)
    ImageView ivLeft;
    @ViewInject(R.id.iv_right)
    ImageView ivRight;
    @ViewInject(R.id.rv_page)
    RecyclerView rvPage;

    private ABCTimeBookEntity book;

    private AbcSimpleDialog exitDialog;

    private QuizPagerAdapter pagerAdapter;
    private PageNumberAdapter pageNumberAdapter;

    private MediaPlayerController audioPlayer=MediaPlayerController.getInstance();
    private ABCTimeQuizResultEntity quizResult;
    private ABCTimeBookZipFileEntity bookZipFile;
    /**
     * Index into book.quiz of the page on screen. The stem text, the audio lookup and the chip
     * highlight all read it.
     */
    private int currentPosition=0;

    /**
     * Sum of every span between an onResume and the following onPause. resumeTime marks the start
     * of the current span.
     */
    private long durationMillis;
    private long resumeTime;
    private HomeworkTimerController homeworkTimer=new HomeworkTimerController();

    private int bookType=1;
    /**
     * Filled by buildResult and read right after by submitQuiz for the correct-ratio event.
     */
    private int correctCount;

    public static void start(Context context, ABCTimeBookEntity book, int pictureBookType) {
        Intent intent=new Intent(context,ZHLTimeQuizActivity.class);
        intent.putExtra(KEY_BOOK,book);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE,pictureBookType);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        ivQuizPlayer.setOnClickListener(this);
        vpOption.addOnPageChangeListener(this);
        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        book= (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK);
        // Defaults to 1 when the extra is absent. It is passed to both submit requests and to the
        // result screen.
        bookType=getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE,1);

        bookZipFile=new AbcTimeZipManager(book).buildAbcEntity();

        initTitleBar();
        initExitDialog();
        showQuizTitle();
        initPager();

        initRecycler();

        // The timer keeps running across the whole session: onPause stops it, onResume resumes it,
        // and buildResult stops it and reads the elapsed time.
        homeworkTimer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_left:
                // Moves back only when not already on the first page.
                if(vpOption.getCurrentItem()>0){
                    vpOption.setCurrentItem(vpOption.getCurrentItem()-1);
                }
                break;
            case R.id.iv_right:
                if(vpOption.getCurrentItem()<vpOption.getAdapter().getCount()){
                    vpOption.setCurrentItem(vpOption.getCurrentItem()+1);
                }
                break;

            case R.id.iv_quiz_player: {
                // The button toggles playback. A tap while audio is playing only stops it.
                // Otherwise any earlier clip is stopped and the current question's audio_path is
                // played, and an empty or missing path plays nothing.
                if(audioPlayer.isPlaying()){
                    audioPlayer.stop();
                }else{
                    audioPlayer.stop();

                    String quizUrl="";
                    if(book.quiz!=null&&book.quiz.size()>currentPosition){
                        quizUrl=book.quiz.get(currentPosition).audio_path;
                    }
                    if(!TextUtils.isEmpty(quizUrl)){
                        audioPlayer.playUrl(quizUrl,null,0);
                    }
                }
            }
            break;
        }
    }

    private void initPager(){
        pagerAdapter=new QuizPagerAdapter(getSupportFragmentManager());
        vpOption.setAdapter(pagerAdapter);

        // Autoplay for the first question is scheduled as soon as the pager has its adapter.
        playAudio();
    }

    private void playAudio(){
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // performClick goes through onClick, so autoplay follows the same toggle rule.
                // Because onPageSelected calls stopAudio first, this click starts playback instead
                // of stopping it.
                ivQuizPlayer.performClick();
            }
        },500);
    }

    private void initExitDialog(){
        exitDialog=new AbcSimpleDialog.Builder()
                .setContent("啊哦，退出后需要重新答题呦~")
                .setLeftLabel("取消")
                .setRightLabel("确认")
                .setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                    @Override
                    public void onDialogClick(int actionType) {
                        // Only action type 1 leaves the quiz. Any other action just lets the
                        // dialog close.
                        if(actionType==1){
                            finish();
                        }
                    }
                })
                .build();
    }

    private void showQuizTitle(){
        // Requires book.quiz to be non-null and currentPosition to be in range. With an empty list
        // this already fails during initComponentValue.
        ABCTimeQuizEntity quiz=book.quiz.get(currentPosition);
        tvQuizStem.setText(quiz.title);
    }


    private void initTitleBar(){
        titleBar.setBook(book);

        titleBar.setOnBackClickListener(new ABCTimeTitleBar.BackClickListener() {
            @Override
            public void onBackClick(View v) {
                exitDialog.show(ZHLTimeQuizActivity.this);
            }
        });

        updateAudioButton();
    }

    private void updateAudioButton(){
        // INVISIBLE keeps the button's space in the layout. When the list does not cover
        // currentPosition, the button's visibility is left unchanged.
        if(book.quiz!=null&&book.quiz.size()>currentPosition){
            String quizAudio=book.quiz.get(currentPosition).audio_path;
            if(TextUtils.isEmpty(quizAudio)){
                ivQuizPlayer.setVisibility(View.INVISIBLE);
            }else{
                ivQuizPlayer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void stopAudio(){
        // Removes every pending runnable on uiHandler, including a queued autoplay and the 1000 ms
        // jump from advanceToUnanswered.
        uiHandler.removeCallbacksAndMessages(null);

        if(audioPlayer.isPlaying()){
            audioPlayer.stop();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition must be updated before the title, the chips and the audio lookup, since
        // all of them read it.
        currentPosition=position;
        showQuizTitle();
        pageNumberAdapter.notifyDataSetChanged();

        // Stopping first cancels the previous page's pending posts and playback, so the new
        // autoplay is the only one queued.
        stopAudio();
        playAudio();
        updateAudioButton();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abctime_quiz);
        ViewUtils.inject(this);
        // Registered before initComponentValue and unregistered in onDestroy. EventBus calls
        // onEventMainThread on the main thread because of its method name.
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        titleBar.reset();
        homeworkTimer.release();

        audioPlayer.release();
        uiHandler.removeCallbacksAndMessages(null);
        // Nulled only after all of its callbacks have been removed.
        uiHandler=null;
    }


    private void initRecycler(){
        pageNumberAdapter=new PageNumberAdapter(book.quiz);
        rvPage.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // Leaves an 18 dp gap between page-number chips.
        rvPage.addItemDecoration(new HorizontalTransparentItemDecoration(context, DensityUtils.dp2px(context,18.0F)));
        rvPage.setAdapter(pageNumberAdapter);
    }

    private void updateQuizAnswer(ABCTimeQuizEntity quiz){
        // Matches the answered quiz by id and stops at the first match. If no id matches,
        // book.quiz is unchanged but the chips are still refreshed.
        for(ABCTimeQuizEntity quizEntity:book.quiz){
            if(quizEntity.id!=quiz.id){
                continue;
            }
            quizEntity.result_arrow_id=quiz.result_arrow_id;
            // A fresh answer entity is created even when no arrow id matches. That entity keeps
            // its default values but still counts as answered in advanceToUnanswered.
            quizEntity.user_answer=new ABCTimeQuizAnswerEntity();

            for(ABCTimeQuizEntity.ArrowEntity arrowEntity:quizEntity.arrows){
                if(arrowEntity.id==quizEntity.result_arrow_id){
                    quizEntity.user_answer.is_right=arrowEntity.is_answer;
                    quizEntity.user_answer.quiz_id=quiz.id;
                    quizEntity.user_answer.user_answer=quizEntity.result_arrow_id;
                    quizEntity.user_answer.use_time= quiz.use_time;
                }
            }
            break;
        }

        pageNumberAdapter.setNewData(book.quiz);
    }

    public void onEventMainThread(QuizAnswerEvent event){
        // Null events or events without a quiz are ignored.
        if(event==null||event.quiz==null){
            return;
        }

        updateQuizAnswer(event.quiz);

        advanceToUnanswered();
    }

    private void advanceToUnanswered(){
        // Scans from index 0, so it finds the first gap, not the next page. With five quizzes
        // where 0, 1 and 3 are answered, nextIndex is 2.
        int nextIndex = 0;
        boolean isAllQuestionAnswer=true;//是否已经全部答题了
        for (int i = 0; i < book.quiz.size(); i++) {
            ABCTimeQuizEntity quiz=book.quiz.get(i);
            if (quiz.user_answer == null) {
                nextIndex = i;
                isAllQuestionAnswer = false;
                break;
            }
        }

        if (!isAllQuestionAnswer) { // 未答完，跳到还未作答的位置
            final int position = nextIndex;
            // The jump is posted 1000 ms later on uiHandler.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vpOption.setCurrentItem(position);
                }
            }, 1000);
        } else { // 全部答完，去提交答案
            // Reached only when every quiz has a user_answer, which buildResult relies on.
            submitQuiz();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time since the last onResume. For example, a resume at 10 000 ms and a pause at
        // 40 000 ms add 30 000.
        durationMillis+=System.currentTimeMillis()-resumeTime;

        homeworkTimer.stop();
        audioPlayer.stop();

        //作答时长
        OssEventEntity eventEntity=new OssEventEntity(OssEvent.QUIZ_DURATION,
                book.homework_id>0?"0":"1",String.valueOf(book.id),book.book_name,
                String.valueOf(durationMillis),null,String.valueOf(book.cid),book.cat_name,book.scene);
        AbcOssUtil.recordEvent(eventEntity);
    }


    @Override
    protected void onResume() {
        super.onResume();
        resumeTime=System.currentTimeMillis();
        homeworkTimer.resume();
    }

    private ABCTimeQuizResultEntity buildResult(){
        // Reset so that each call counts correct answers from zero.
        correctCount=0;
        ABCTimeQuizResultEntity resultEntity=new ABCTimeQuizResultEntity();
        resultEntity.book_id=book.id;
        resultEntity.homework_id=book.homework_id;
        resultEntity.homework_item_type=book.homework_item_type;

        homeworkTimer.stop();
        resultEntity.spend_time=homeworkTimer.getElapsed();
        resultEntity.user_answer=new ArrayList<>();
        int totalScore=0;

        for(ABCTimeQuizEntity quiz:book.quiz){
            ABCTimeQuizAnswerEntity answer=quiz.user_answer;
            // Each correct answer adds 100 to totalScore.
            if(answer.is_right==1){
                totalScore+=100;
                correctCount++;
            }
            resultEntity.user_answer.add(answer);
        }

        // With 4 quizzes of which 3 are right, totalScore is 300 and score is 300*100/4 = 7500.
        resultEntity.score=totalScore*100/book.quiz.size();

        return resultEntity;
    }

    private void submitQuiz(){
        quizResult=buildResult();

        OssEventEntity eventEntity=new OssEventEntity(OssEvent.QUIZ_SUBMIT,
                book.homework_id>0?"0":"1",String.valueOf(book.id),book.book_name,
                String.valueOf((float) correctCount/book.quiz.size()),
                null
                ,String.valueOf(book.cid),book.cat_name,book.scene);

        AbcOssUtil.recordEvent(eventEntity);

        // Request 303 is used when homework_id is 0 and 305 otherwise. Both carry quizResult and
        // bookType, and onSuccess or onFailure hides the loading dialog.
        if(book.homework_id==0){
            Request2 request2= RequestFactory.create(303,quizResult,bookType);
            executeLoadingCanStop(request2,this);
        } else {
            Request2 request2= RequestFactory.create(305,quizResult,bookType);
            executeLoadingCanStop(request2,this);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        // When the server reports failure, its message is shown as a toast and the user stays on
        // the quiz.
        if(result.getR()){
            switch (request.getType()){
                case 303:
                case 305:
                    // Both request types lead to the same result screen. A refresh event is posted
                    // before this activity finishes.
                    ZHLTimeQuizResultActivity.start(this,book,quizResult,bookType);
                    EventBus.getDefault().post(new HomeworkListRefreshEvent());
                    finish();
                    break;
            }
        }else{
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String message) {
        hideLoadingDialog();
        toast(message);
    }

    @Override
    public void finishCallback() {

    }

    /**
     * Creates one ZHLTimeQuizFragment per quiz entry. The fragment receives both the quiz and the
     * whole book.
     */
    private class QuizPagerAdapter extends FragmentPagerAdapter{

        public  QuizPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public int getCount() {
            return book.quiz.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ZHLTimeQuizFragment.newInstance(book.quiz.get(position),book);
        }
    }

    private class PageNumberAdapter extends BaseQuickAdapter<ABCTimeQuizEntity,BaseViewHolder>{

        public PageNumberAdapter(@Nullable List<ABCTimeQuizEntity> data) {
            super(R.layout.item_quiz_page_number, data);
        }

        /**
         * A result_arrow_id of 0 means the quiz is unanswered and gets the normal background.
         * Otherwise the chosen arrow's is_answer selects wrong (0) or correct (any other value).
         */
        private int resolveBackground(ABCTimeQuizEntity quiz){
            if(quiz.result_arrow_id==0){
                return R.drawable.selector_quiz_page_number_normal;
            }

            int backgoundId=R.drawable.selector_quiz_page_number_normal;
            for(ABCTimeQuizEntity.ArrowEntity arrowEntity:quiz.arrows){
                if(arrowEntity.id==quiz.result_arrow_id){
                   backgoundId= arrowEntity.is_answer==0?R.drawable.selector_quiz_page_number_wrong:R.drawable.selector_quiz_page_number_correct;
                }
            }

            return backgoundId;
        }

        @Override
        protected void convert(final BaseViewHolder helper, ABCTimeQuizEntity item) {
            // Chip labels are 1-based, so position 0 shows "1". The chip at currentPosition is
            // marked selected.
            helper.setText(R.id.tv_page_num,String.valueOf(helper.getLayoutPosition()+1))
                    .getView(R.id.tv_page_num).setBackgroundResource(resolveBackground(item));
            helper.getView(R.id.tv_page_num).setSelected(helper.getLayoutPosition()==currentPosition);
            helper.getView(R.id.tv_page_num).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip moves the pager, which then runs onPageSelected like any
                    // other page change.
                    vpOption.setCurrentItem(helper.getLayoutPosition());
                }
            });
        }
    }
}
