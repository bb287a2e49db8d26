/*
 * Draws the controls layer of a live class over the video: teacher info, action buttons, a chat
 * list, a countdown, a status banner and a container for pop-up overlays, and passes taps on to a
 * LiveActionListener. One Handler runs three one-second tick chains that share this view's
 * counters. The wait timer raises the share and follow tips, the visible countdown reports its end
 * through CountDownListener, and the tip timer clears the overlay container. Each overlay replaces
 * whatever aiContainer holds, but while a timed-answer view is showing, showOverlayView drops
 * every other request. Call setImageLoader before passing teacher or student data, because avatars
 * are only built when a loader is set.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import model.StudentItem;
import model.TeacherInfo;

import loader.AvatarLoader;

import com.pelbelor.live.ui.adapter.ImAdapter;

import display.DisplayUtils;

import java.util.Collections;
import java.util.List;

public class LiveController extends FrameLayout implements View.OnClickListener {
    /**
     * Value stored by setMode; setDefaultMode passes this one.
     */
    public static final int MODE_NORMAL = 1;
    public static final int MODE_INTERACTIVE = 2;
    /**
     * Counts of wait-timer ticks, one per second, at which tickWaitTime asks for a tip overlay;
     * 180 ticks is three minutes and 300 is five.
     */
    private static final int FOLLOW_TIP_DELAY_SECONDS = 180;
    private static final int SHARE_TIP_DELAY_SECONDS = 300;
    private static final int TICK_INTERVAL_MS = 1000;
    /**
     * Message codes for the Handler; each one keeps its own chain of delayed messages, so
     * removeMessages with one code stops only that timer.
     */
    private static final int MSG_WAIT_TICK = 1;
    private static final int MSG_COUNT_DOWN_TICK = 2;
    private static final int MSG_TIP_TICK = 3;
    /**
     * Receives every button tap and the timed-answer submit; when null, those taps do nothing.
     */
    private LiveActionListener listener;
    private Context context;
    private LinearLayout teacherHeaderLayout;
    private LinearLayout fansLayout;
    private TextView teacherNameView;
    private TextView teacherFansView;
    private TextView followTeacherView;
    private TextView liveNumberView;
    private TextView onlineNumbersView;
    private LinearLayout onlineStudentsLayout;
    private ImageView headerImageView;
    private TextView leaveMessageView;
    private ImageView mirrorFlipView;
    private ImageView shareView;
    private ImageView starView;
    private ImageView limitAnswerView;
    private ImageView toolsView;
    private ImageView voiceView;
    private ImageView cameraView;
    private ImageView changeCameraView;
    private ImageView forbiddenWordView;
    private LinearLayout countDownLayout;
    private MessageListView messageListView;
    private TextView countDownTextView;
    private View busContentView;
    /**
     * Holds at most one overlay at a time, because every show method empties it first; child 0 is
     * checked to tell whether a timed-answer view is up.
     */
    private RelativeLayout aiContainer;
    private ImAdapter imAdapter;
    private ImageView statusIconView;
    private TextView statusTextView;
    private LinearLayout statusLayout;
    private AvatarLoader imageLoader;
    /**
     * Written by setMode.
     */
    private int mode = MODE_NORMAL;
    /**
     * Cached pixel size for chat text; 0 means it has not been read yet.
     */
    private int imItemTextSize;
    /**
     * Seconds left on the visible countdown, already one less than the number the caller passed to
     * startCountDown.
     */
    private int countDownSeconds;
    /**
     * Seconds counted up since startWaitTimer; it is never reset, so a second start carries on
     * from where it stopped.
     */
    private int waitSeconds;
    private CountDownListener countDownListener;
    /**
     * Seconds left before the tip timer clears aiContainer.
     */
    private int tipSeconds;
    /**
     * Created with no Looper argument, so it is bound to the looper of the thread that builds this
     * view, and every tick runs there. Each tick method posts the next tick itself, which makes
     * each timer a chain that ends when a tick chooses not to post again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_WAIT_TICK) {
                tickWaitTime();
            }else if(msg.what == MSG_COUNT_DOWN_TICK){
                tickCountDown();
            }else if(msg.what == MSG_TIP_TICK){
                tickTipCountDown();
            }
        }
    };

    /**
     * Counts down one second and empties aiContainer when the count reaches 0, whichever overlay
     * is showing at the time. Example: startTipCountDown(3) sets 2; the tick at 1 s makes it 1 and
     * posts again; the tick at 2 s makes it 0 and clears.
     */
    private void tickTipCountDown() {
        tipSeconds --;
        if(tipSeconds <= 0){
            aiContainer.removeAllViews();
        }else{
            handler.sendEmptyMessageDelayed(MSG_TIP_TICK, TICK_INTERVAL_MS);
        }

    }

    /**
     * One countdown step. At 0 or below it hides the countdown row and calls the listener;
     * otherwise it shows the new value and posts the next step. Example: startCountDown(3) shows
     * 2, then 1 after one second, then hides after two seconds.
     */
    private void tickCountDown() {
        countDownSeconds --;
        if(countDownSeconds <= 0){
            countDownLayout.setVisibility(GONE);
            if(countDownListener != null) {
                countDownListener.onCountDownFinish();
            }
        }else{
            countDownTextView.setText(DisplayUtils.formatTime(countDownSeconds));
            handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN_TICK, TICK_INTERVAL_MS);
        }
    }

    /**
     * Counts up once per second and asks for one tip at each of the two thresholds. The chain
     * stops at 180 if the follow button is hidden then, because the later follow tip would be
     * refused by showTopFollowView anyway. Otherwise it stops at 300, after the second request.
     */
    private void tickWaitTime() {
        waitSeconds ++;
        // overlay type 2 is the share tip, type 3 the follow tip
        if(waitSeconds == FOLLOW_TIP_DELAY_SECONDS){
            LiveOverlayData data = new LiveOverlayData();
            data.type = 2;
            showOverlayView(data);
        }else if(waitSeconds == SHARE_TIP_DELAY_SECONDS){
            LiveOverlayData data = new LiveOverlayData();
            data.type = 3;
            showOverlayView(data);
        }
        // Once past 180, a hidden follow button ends the chain on this tick, and the request at
        // 300 is never made.
        if(waitSeconds >= FOLLOW_TIP_DELAY_SECONDS && followTeacherView.getVisibility() != VISIBLE ){
            return;
        }
        // Nothing is left to show after the second threshold, so the chain ends here.
        if(waitSeconds >= SHARE_TIP_DELAY_SECONDS){
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_WAIT_TICK, TICK_INTERVAL_MS);

    }

    public LiveController(Context context) {
        this(context,null);
    }

    public LiveController(Context context,AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All three constructors end here; the layout is inflated at once, so every view field is set
     * before any public method can be called.
     */
    public LiveController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Inflates into this view itself (attach is true) and looks up every child. The id lookups
     * need the layout to contain each id, or the casts and setOnClickListener calls would fail.
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.live_layout_controller,this,true);
        busContentView = findViewById(R.id.rl_content_live_bus);
        aiContainer = (RelativeLayout)findViewById(R.id.rl_content_live_ai);
        teacherHeaderLayout = (LinearLayout)findViewById(R.id.ll_live_teacher_header);
        fansLayout = (LinearLayout)findViewById(R.id.ll_fans);
        teacherNameView = (TextView)findViewById(R.id.tv_live_teacher_name);
        followTeacherView = (TextView)findViewById(R.id.tv_live_teacher_follow);
        teacherFansView = (TextView)findViewById(R.id.tv_live_teacher_fans);
        liveNumberView = (TextView)findViewById(R.id.tv_live_number);
        onlineStudentsLayout = (LinearLayout)findViewById(R.id.ll_content_online_students);
        onlineNumbersView = (TextView)findViewById(R.id.tv_live_online_numbers);
        mirrorFlipView = (ImageView)findViewById(R.id.img_live_teacher_mirror_flip);
        forbiddenWordView = (ImageView)findViewById(R.id.img_live_teacher_forbidden_word);
        voiceView = (ImageView)findViewById(R.id.img_live_teacher_voice);
        cameraView = (ImageView)findViewById(R.id.img_live_teacher_camera);
        changeCameraView = (ImageView)findViewById(R.id.img_live_teacher_change_camera);
        leaveMessageView = (TextView)findViewById(R.id.tv_live_leave_message);
        limitAnswerView = (ImageView)findViewById(R.id.img_live_teacher_limit_answer);
        toolsView = (ImageView)findViewById(R.id.img_live_teacher_tools);
        shareView = (ImageView)findViewById(R.id.img_live_share);
        starView = (ImageView)findViewById(R.id.img_live_star);
        countDownLayout = (LinearLayout)findViewById(R.id.ll_content_count_down);
        countDownTextView = (TextView)findViewById(R.id.tv_live_count_down_time);
        messageListView = (MessageListView)findViewById(R.id.rv_im);
        // The adapter is created here and fed only through setImMessage.
        imAdapter = new ImAdapter();
        messageListView.setAdapter(imAdapter);
        statusLayout = (LinearLayout)findViewById(R.id.ll_status_layout);
        statusIconView = (ImageView)findViewById(R.id.iv_status);
        statusTextView = (TextView)findViewById(R.id.tv_status);
        teacherHeaderLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        teacherNameView.setOnClickListener(this);
        teacherFansView.setOnClickListener(this);
        followTeacherView.setOnClickListener(this);
        leaveMessageView.setOnClickListener(this);
        limitAnswerView.setOnClickListener(this);
        toolsView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        starView.setOnClickListener(this);
        voiceView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        changeCameraView.setOnClickListener(this);
        forbiddenWordView.setOnClickListener(this);
        mirrorFlipView.setOnClickListener(this);
        onlineNumbersView.setOnClickListener(this);
        findViewById(R.id.img_live_close).setOnClickListener(this);
        // The root itself also gets this listener, so taps on an empty area fall through to the
        // final branch of onClick and toggle busContentView.
        setOnClickListener(this);
    }

    /**
     * Sizes the chat list from this view's size. Wider than tall gives 2/5 of the width and 1/2 of
     * the height, so 1920x1080 gives 768x540. Otherwise it gives 2/3 and 1/3, so 1080x1920 gives
     * 720x640, and a square takes this second branch. The cast needs the list's parent in the
     * layout to be a RelativeLayout.
     */
    private void resizeImList(int width,int height){
        RelativeLayout.LayoutParams layoutParams  = (RelativeLayout.LayoutParams) messageListView.getLayoutParams();
        int listWidth,listHeight;
        if(width > height){
            listWidth = width * 2 / 5;
            listHeight = height / 2;
        }else{
            listWidth = width * 2 / 3;
            listHeight = height / 3;
        }
        layoutParams.width = listWidth;
        layoutParams.height = listHeight;
        messageListView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeImList(w, h);
    }

    /**
     * Full width, content height, centred vertically in aiContainer; shared by the prompt and
     * timed-answer overlays.
     */
    private RelativeLayout.LayoutParams getCenterLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        return layoutParams;
    }

    /**
     * Shows the share tip only while the main controls and the share button are both visible;
     * otherwise aiContainer is left as it was. The pointer's left margin is the on-screen x of the
     * share button's centre, read after the tip is added.
     */
    private void showShareView(LiveOverlayData data) {
        if(busContentView.getVisibility() != VISIBLE){
            return;
        }
        if(shareView.getVisibility() != VISIBLE){
            return;
        }
        RealBottomShareView bottomShareView = new RealBottomShareView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = DisplayUtils.dp2px(context, 50);
        bottomShareView.setLayoutParams(layoutParams);
        aiContainer.removeAllViews();
        aiContainer.addView(bottomShareView);
        int[] followPoints = new int[2];
        shareView.getLocationOnScreen(followPoints);
        bottomShareView.setAnimatorLeftMargin(followPoints[0] + shareView.getWidth() / 2);
        bottomShareView.show();
    }

    /**
     * Full-screen ranking overlay whose close button empties aiContainer. The loader is passed as
     * it is, so the avatars depend on setImageLoader having been called.
     */
    private void showRankingView(LiveOverlayData data) {
        RealCenterRankingView rankingView = new RealCenterRankingView(context);
        rankingView.setCloseClickListener(new RealCenterRankingView.OnCloseListener() {
            @Override
            public void onClose() {
                aiContainer.removeAllViews();
            }
        });
        rankingView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rankingView.setText(data.text);
        rankingView.bindRanking(data.rankings, imageLoader);
        aiContainer.removeAllViews();
        aiContainer.addView(rankingView);
        rankingView.show();
    }

    /**
     * Shows the timed-answer card. On submit the container is cleared first, then the chosen
     * result goes to the listener. While this card is child 0, showOverlayView refuses every other
     * overlay.
     */
    private void showLimitAnswerView(final LiveOverlayData data) {
        RealCenterLimitAnswerView answerView = new RealCenterLimitAnswerView(context);
        answerView.getOptionRadioView().setMySubmitClickListener(new OptionRadioView.OnSubmitListener() {
            @Override
            public void onSubmit(String result) {
                aiContainer.removeAllViews();
                if(listener != null) {
                    listener.onLimitAnswerSubmit(result);
                }
            }
        });
        answerView.getOptionRadioView().setOptionNumbers(data.optionNumbers);
        answerView.setLayoutParams(getCenterLayoutParams());
        answerView.setText(data.text);
        aiContainer.removeAllViews();
        aiContainer.addView(answerView);
        answerView.show();
    }

    /**
     * The styled text takes priority when present; otherwise the plain text is used.
     */
    private void showDefaultAiView(LiveOverlayData data) {
        RealCenterDefaultAiView defaultAiView = new RealCenterDefaultAiView(context);
        defaultAiView.setLayoutParams(getCenterLayoutParams());
        if(data.spannableText != null) {
            defaultAiView.setText(data.spannableText);
        }else{
            defaultAiView.setText(data.text);
        }
        aiContainer.removeAllViews();
        aiContainer.addView(defaultAiView);
        defaultAiView.show();
    }

    /**
     * Cancels any pending tip tick first, so the tip timer does not clear this result view. A tap
     * on the view removes it. Unlike showOverlayView, it replaces a timed-answer card too.
     */
    public void showAnswerError(String rightAnswer){
        if(handler != null){
            handler.removeMessages(MSG_TIP_TICK);
        }
        RealAnswerErrorView answerErrorView = new RealAnswerErrorView(context);
        answerErrorView.setErrorTips(rightAnswer);
        answerErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aiContainer.removeAllViews();
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        answerErrorView.setLayoutParams(layoutParams);
        aiContainer.removeAllViews();
        aiContainer.addView(answerErrorView);
        answerErrorView.show();
    }

    /**
     * Same flow as showAnswerError, without the answer text; a tap clears it.
     */
    public void showAnswerRight() {
        if(handler != null){
            handler.removeMessages(MSG_TIP_TICK);
        }
        RealAnswerRightView answerErrorView = new RealAnswerRightView(context);
        answerErrorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                aiContainer.removeAllViews();
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        answerErrorView.setLayoutParams(layoutParams);
        aiContainer.removeAllViews();
        aiContainer.addView(answerErrorView);
        answerErrorView.show();
    }

    /**
     * Same guards as the share tip, but anchored at the top with a 30 dp margin. The pointer is
     * centred under the follow button, so it needs the button to be laid out when this runs.
     */
    private void showTopFollowView(LiveOverlayData data){
        if(busContentView.getVisibility() != VISIBLE){
            return;
        }
        if(followTeacherView.getVisibility() != VISIBLE){
            return;
        }
        RealTopFollowView topFollowView = new RealTopFollowView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = DisplayUtils.dp2px(context, 30);
        topFollowView.setLayoutParams(layoutParams);
        aiContainer.removeAllViews();
        aiContainer.addView(topFollowView);
        int[] followPoints = new int[2];
        followTeacherView.getLocationOnScreen(followPoints);
        topFollowView.setAnimatorLeftMargin(followPoints[0] + followTeacherView.getWidth() / 2);
        topFollowView.show();
    }

    /**
     * Updates only the fan count label, using the same formatting and suffix as setTeacherInfo.
     */
    public void setFansCount(int fansCount){
        teacherFansView.setText(DisplayUtils.formatCount(fansCount) + "粉丝");
    }

    /**
     * Name and fans are always set. The avatar area changes only when a loader is set: a loaded
     * image when the URL is non-empty, the default head image when it is empty. With no loader,
     * the header keeps whatever it showed before. A null teacherInfo throws.
     */
    public void setTeacherInfo(TeacherInfo teacherInfo){
        teacherNameView.setText(teacherInfo.name);
        teacherFansView.setText(DisplayUtils.formatCount(teacherInfo.fansCount) + "粉丝");
        if(imageLoader != null){
            if(!TextUtils.isEmpty(teacherInfo.avatarUrl)) {
                View avatarView = imageLoader.createView(context);
                avatarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                teacherHeaderLayout.removeAllViews();
                teacherHeaderLayout.addView(avatarView);
                imageLoader.loadImage(context, teacherInfo.avatarUrl, avatarView);
            }else{
                ImageView teacherIconView = new ImageView(context);
                teacherIconView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                teacherIconView.setImageResource(R.drawable.live_user_head);
                teacherHeaderLayout.removeAllViews();
                teacherHeaderLayout.addView(teacherIconView);
            }
        }
    }

    public void setImageLoader(AvatarLoader imageLoader){
        this.imageLoader = imageLoader;
    }

    /**
     * Only shows views, apart from hiding follow, so buttons shown by an earlier mode stay
     * visible.
     */
    public void setInteractiveMode(){
        followTeacherView.setVisibility(GONE);
        voiceView.setVisibility(VISIBLE);
        forbiddenWordView.setVisibility(VISIBLE);
        shareView.setVisibility(VISIBLE);
        toolsView.setVisibility(VISIBLE);
        leaveMessageView.setText("跟学生说点什么...");
    }

    /**
     * Shows more controls than setInteractiveMode (camera, camera switch, mirror), and like it
     * hides only the follow button.
     */
    public void setTeacherControlMode(){
        followTeacherView.setVisibility(GONE);
        shareView.setVisibility(VISIBLE);
        voiceView.setVisibility(VISIBLE);
        changeCameraView.setVisibility(VISIBLE);
        cameraView.setVisibility(VISIBLE);
        forbiddenWordView.setVisibility(VISIBLE);
        mirrorFlipView.setVisibility(VISIBLE);
        leaveMessageView.setText("跟学生说点什么...");
    }

    public void setDefaultMode(){
        setMode(MODE_NORMAL);
    }

    /**
     * Stores the mode, shows star and share and resets the prompt text; it does not hide controls
     * shown by the teacher modes.
     */
    public void setMode(int mode){
        this.mode = mode;
        starView.setVisibility(VISIBLE);
        shareView.setVisibility(VISIBLE);
        leaveMessageView.setText("说点什么...");
    }

    public void setLeaveMessage(String tip){
        leaveMessageView.setText(tip);
    }

    public void setForbiddenWordEnabled(boolean enabled){
        if(enabled) {
            forbiddenWordView.setImageResource(R.drawable.ic_live_teacher_forbidden_words);
        }else{
            forbiddenWordView.setImageResource(R.drawable.ic_live_teacher_forbidden_words_disable);
        }
    }

    public void setCameraEnabled(boolean enabled){
        if(enabled){
            cameraView.setImageResource(R.drawable.ic_live_teacher_camera);
        }else{
            cameraView.setImageResource(R.drawable.ic_live_teacher_camera_disable);
        }
    }

    public void setMirrorFlipEnabled(boolean enabled){
        if(enabled){
            mirrorFlipView.setImageResource(R.drawable.ic_live_teacher_mirror_enable);
        }else{
            mirrorFlipView.setImageResource(R.drawable.ic_live_teacher_mirror_disable);
        }
    }

    public void setVoiceEnabled(boolean enabled){
        if(enabled){
            voiceView.setImageResource(R.drawable.ic_live_teacher_voice);
        }else{
            voiceView.setImageResource(R.drawable.ic_live_teacher_voice_disable);
        }
    }

    /**
     * Appends one styled chat line through the adapter.
     */
    public void setImMessage(SpannableStringBuilder result){
        if(imAdapter != null) {
            imAdapter.addMessage(result);
        }
    }

    public void setOnItemClickListener(LiveActionListener listener){
        this.listener = listener;
    }

    /**
     * Builds one 32 dp ring with a 28 dp avatar centred in it, leaving a 2 dp border. The -10 dp
     * left margin makes neighbours in the row overlap. A non-empty URL needs a non-null loader,
     * which setOnlineStudents checks for.
     */
    private View createStudentAvatarView(AvatarLoader imageLoader, StudentItem studentItem,boolean isLast,int i) {
        int size = DisplayUtils.dp2px(context, 32);
        RelativeLayout contentLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(size, size);
        linearLayout.leftMargin = DisplayUtils.dp2px(context, -10);
        contentLayout.setBackgroundResource(R.drawable.live_oval_student_bg_1);
        contentLayout.setLayoutParams(linearLayout);
        if(!TextUtils.isEmpty(studentItem.avatarUrl)) {
            View avatarView = imageLoader.createView(context);
            int smallSize = DisplayUtils.dp2px(context, 28);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(smallSize, smallSize);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            avatarView.setLayoutParams(layoutParams);
            contentLayout.addView(avatarView);
            imageLoader.loadImage(context, studentItem.avatarUrl, avatarView);
        }else{
            ImageView headerView = new ImageView(context);
            int smallSize = DisplayUtils.dp2px(context, 28);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(smallSize, smallSize);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            headerView.setLayoutParams(layoutParams);
            headerView.setImageResource(R.drawable.live_user_head);
            contentLayout.addView(headerView);
        }
        return contentLayout;
    }

    /**
     * A 35 dp box with the badge image pinned top-right over a 30 dp avatar centred vertically on
     * the left. It loads the URL with no empty check, so callers must pass a loader and an item
     * with a URL.
     */
    private View createBadgeView(AvatarLoader imageLoader, StudentItem studentItem, int badgeRes) {
        int size = DisplayUtils.dp2px(context, 35);
        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        ImageView badgeView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        badgeView.setLayoutParams(params);
        badgeView.setImageResource(badgeRes);
        contentLayout.addView(badgeView);
        View avatarView = imageLoader.createView(context);
        int smallSize = DisplayUtils.dp2px(context, 30);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(smallSize, smallSize);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        avatarView.setLayoutParams(layoutParams);
        contentLayout.addView(avatarView);
        imageLoader.loadImage(context, studentItem.avatarUrl, avatarView);
        return contentLayout;
    }

    /**
     * Rebuilds the avatar row. A null list or a missing loader leaves the old row unchanged. The
     * list is reversed in place, so the caller's list ends up in the opposite order; passing the
     * same list twice alternates its order.
     */
    public void setOnlineStudents(List<StudentItem> studentItems){
        if(studentItems == null || imageLoader == null){
            return;
        }
        this.onlineStudentsLayout.removeAllViews();
        int size = studentItems.size();
        int lastIndex = size - 1;
        // The row is drawn in reverse order, so the last item of the caller's list appears first.
        Collections.reverse(studentItems);
        for(int i=0;i<studentItems.size();i++) {
            View studentAvatarView = createStudentAvatarView(imageLoader, studentItems.get(i),i == lastIndex,i);
            onlineStudentsLayout.addView(studentAvatarView);
        }
    }

    public void setOnLineStudentNum(int num){
        onlineNumbersView.setText(DisplayUtils.formatCount(num));
    }

    /**
     * Clears the container only when the timed-answer card is on top, so other overlays stay.
     */
    public void dismissLimitAnswer(){
        View childAt = aiContainer.getChildAt(0);
        if(childAt != null && childAt instanceof RealCenterLimitAnswerView){
            aiContainer.removeAllViews();
        }
    }

    /**
     * The four status methods share one icon and one text view; each overwrites the last one, and
     * only hideStatus hides the banner.
     */
    public void showCameraClosed() {
        statusLayout.setVisibility(VISIBLE);
        statusIconView.setImageResource(R.drawable.ic_live_camera_close);
        statusTextView.setText("摄像头已关闭");
    }

    public void showLoading(){
        statusLayout.setVisibility(VISIBLE);
        statusIconView.setImageResource(R.drawable.ic_live_loading);
        statusTextView.setText("加载中…");
    }

    public void showLiveEnded(){
        statusLayout.setVisibility(VISIBLE);
        statusIconView.setImageResource(R.drawable.ic_live_camera_wait);
        statusTextView.setText("直播已结束");
    }

    public void showWaitingTeacher(){
        statusLayout.setVisibility(VISIBLE);
        statusIconView.setImageResource(R.drawable.ic_live_camera_wait);
        statusTextView.setText("等待老师进入");
    }

    /**
     * Restarts the tip timer so that aiContainer is cleared after time - 1 seconds; time 1 or less
     * clears it at the first tick after one second. Any pending tip tick is dropped first, so only
     * one chain runs.
     */
    public void startTipCountDown(int time){
        tipSeconds = time - 1;
        handler.removeMessages(MSG_TIP_TICK);
        handler.sendEmptyMessageDelayed(MSG_TIP_TICK, 1000);
    }

    /**
     * Counts above 3600 (one hour) are ignored, with no change to the display. The first value
     * shown is one less than the argument, right away. A running countdown is replaced, not
     * doubled. A value of 0 or less shows the negative number once and ends at the first tick.
     */
    public void startCountDown(int countDownSeconds){
        if(countDownSeconds > 3600){
            return;
        }

        if(countDownLayout.getVisibility() != VISIBLE){
            countDownLayout.setVisibility(VISIBLE);
        }
        this.countDownSeconds = countDownSeconds - 1;
        countDownTextView.setText(DisplayUtils.formatTime(this.countDownSeconds));
        handler.removeMessages(MSG_COUNT_DOWN_TICK);
        handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN_TICK, 1000);
    }

    /**
     * Pending wait ticks are not removed here, so every call starts another chain on the shared
     * counter; two calls advance it by two per second. Call it once per session.
     */
    public void startWaitTimer(){
        handler.sendEmptyMessageDelayed(MSG_WAIT_TICK, TICK_INTERVAL_MS);
    }

    /**
     * Stops and hides the countdown and still calls onCountDownFinish, so the listener cannot tell
     * a manual stop from a natural end.
     */
    public void stopCountDown(){
        handler.removeMessages(MSG_COUNT_DOWN_TICK);
        if(countDownLayout.getVisibility() != GONE){
            countDownLayout.setVisibility(GONE);
        }
        countDownSeconds = 0;
        if(countDownListener != null) {
            countDownListener.onCountDownFinish();
        }
    }

    /**
     * Turns off taps on the message field, share and star; showSpeakPrompt re-enables only the
     * message field.
     */
    public void disableActions(){
        leaveMessageView.setEnabled(false);
        shareView.setEnabled(false);
        starView.setEnabled(false);
    }

    /**
     * Centres the closing text and blocks taps on the message field until showSpeakPrompt runs.
     */
    public void showQuestionClosing(){
        leaveMessageView.setText("提问关闭中");
        leaveMessageView.setGravity(Gravity.CENTER);
        leaveMessageView.setEnabled(false);
    }

    public void showSpeakPrompt(){
        leaveMessageView.setText("说点什么...");
        leaveMessageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        leaveMessageView.setEnabled(true);
    }

    public void hideStatus(){
        statusLayout.setVisibility(GONE);
    }

    /**
     * The room label starts hidden in the layout, going by the check, and is revealed on the first
     * call.
     */
    public void setLiveNumberInfo(String roomInfo) {
        if(liveNumberView.getVisibility() != VISIBLE){
            liveNumberView.setVisibility(VISIBLE);
        }
        liveNumberView.setText(roomInfo);
    }

    /**
     * Picks the overlay from data.type; types other than 0 to 4 do nothing. While a timed-answer
     * card is showing, every request is dropped, and that includes the wait timer's tips. A null
     * data throws.
     */
    public void showOverlayView(LiveOverlayData data) {
        View childAt = aiContainer.getChildAt(0);
        if(childAt != null && childAt instanceof RealCenterLimitAnswerView){
            return;
        }
        switch (data.type){
            case 0:
                showDefaultAiView(data);
                break;
            case 1:
                showLimitAnswerView(data);
                break;
            case 2:
                showShareView(data);
                break;
            case 3:
                showTopFollowView(data);
                break;
            case 4:
                showRankingView(data);
                break;
        }
    }

    /**
     * Only swaps the icon; a star tap still goes through the listener.
     */
    public void setStarred(boolean isStarred){
        if(isStarred){
            starView.setImageResource(R.drawable.ic_live_stared);
        }else{
            starView.setImageResource(R.drawable.ic_live_star);
        }
    }

    /**
     * Hides the main controls; hidden controls also block the share and follow tips.
     */
    public void hideBusContent(){
        if(busContentView.getVisibility() == VISIBLE){
            busContentView.setVisibility(GONE);
        }
    }

    /**
     * Does exactly what hideBusContent does.
     */
    public void dismissBusContent(){
        if(busContentView.getVisibility() == VISIBLE){
            busContentView.setVisibility(GONE);
        }
    }

    /**
     * Returns the star button itself, for callers that need its position or view.
     */
    public View getStarView(){
        return starView;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_live_teacher_header || v.getId() == R.id.tv_live_teacher_name || v.getId() == R.id.tv_live_teacher_fans){
            if(listener != null) {
                listener.onTeacherHeaderClick();
            }
        }else if(v.getId() == R.id.tv_live_teacher_follow){
            if(listener != null) {
                listener.onFollowClick();
            }
        }else if(v.getId() == R.id.tv_live_leave_message) {
            if(listener != null) {
                listener.onLeaveMessageClick();
            }
        }else if(v.getId() == R.id.img_live_teacher_limit_answer){
            if(listener != null) {
                listener.onLimitAnswerClick();
            }
        }else if(v.getId() == R.id.img_live_teacher_tools){
            if(listener != null) {
                listener.onToolsClick();
            }
        }else if(v.getId() == R.id.img_live_share){
            if(listener != null) {
                listener.onShareClick();
            }
        }else if(v.getId() == R.id.img_live_star){
            if(listener != null) {
                listener.onStarClick();
            }
        }else if(v.getId() == R.id.img_live_close){
            if(listener != null) {
                listener.onCloseClick();
            }
        }else if(v.getId() == R.id.img_live_teacher_voice){
            if(listener != null) {
                listener.onVoiceClick();
            }
        }else if(v.getId() == R.id.img_live_teacher_camera){
            if(listener != null) {
                listener.onCameraClick();
            }
        }else if(v.getId() == R.id.img_live_teacher_change_camera){
            if(listener != null) {
                listener.onChangeCameraClick();
            }
        }else if(v.getId() == R.id.ll_fans){
            if(listener != null) {
                listener.onFansClick();
            }
        }else if(v.getId() == R.id.img_live_teacher_forbidden_word){
            if(listener != null) {
                listener.onForbiddenWordClick();
            }
        }else if(v.getId() == R.id.tv_live_online_numbers){
            if(listener != null) {
                listener.onOnlineNumbersClick();
            }
        }else if(v.getId() == R.id.img_live_teacher_mirror_flip){
            if(listener != null) {
                listener.onMirrorFlipClick();
            }
        }else {
            if (busContentView.getVisibility() == VISIBLE) {
                busContentView.setVisibility(GONE);
            } else if (busContentView.getVisibility() == GONE) {
                busContentView.setVisibility(VISIBLE);
            }
        }
    }

    public View getFollowTeacherView(){
        return followTeacherView;
    }

    /**
     * Changes visibility only when it differs. Hiding the button also stops the wait timer past
     * 180 seconds and blocks the follow tip.
     */
    public void setFollowTeacherVisible(boolean visible){
        if(visible){
            if(followTeacherView.getVisibility() != VISIBLE){
                followTeacherView.setVisibility(VISIBLE);
            }
        }else{
            if(followTeacherView.getVisibility() != GONE){
                followTeacherView.setVisibility(GONE);
            }
        }
    }

    public void setLiveCountDownCallback(CountDownListener countDownListener){
        this.countDownListener = countDownListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(MSG_WAIT_TICK);
        handler.removeMessages(MSG_COUNT_DOWN_TICK);
        handler.removeMessages(MSG_TIP_TICK);
        super.onDetachedFromWindow();
    }

    /**
     * Reads the dimension once and caches it; if the resource resolves to 0, it is read again on
     * every call.
     */
    public int getImItemTextSize(){
        if(imItemTextSize == 0){
            imItemTextSize = context.getResources().getDimensionPixelSize(R.dimen.live_im_text_size);
        }
        return imItemTextSize;
    }

    /**
     * Callbacks for each tappable control, plus the timed-answer result; all run on the thread the
     * Handler and views use.
     */
    public interface LiveActionListener{
        void onTeacherHeaderClick();
        void onFollowClick();
        void onLeaveMessageClick();
        void onLimitAnswerClick();
        void onToolsClick();
        void onShareClick();
        void onStarClick();
        void onCloseClick();
        void onVoiceClick();
        void onCameraClick();
        void onChangeCameraClick();
        void onFansClick();
        void onForbiddenWordClick();
        void onOnlineNumbersClick();
        void onMirrorFlipClick();
        void onLimitAnswerSubmit(String answer);
    }

    /**
     * A do-nothing implementation, so a caller can subclass it and override only the callbacks it
     * needs.
     */
    public static class EmptyLiveListener implements LiveActionListener{

        @Override
        public void onTeacherHeaderClick() {

        }

        @Override
        public void onFollowClick() {

        }

        @Override
        public void onLeaveMessageClick() {

        }

        @Override
        public void onLimitAnswerClick() {

        }

        @Override
        public void onToolsClick() {

        }

        @Override
        public void onShareClick() {

        }

        @Override
        public void onStarClick() {

        }

        @Override
        public void onCloseClick() {

        }

        @Override
        public void onVoiceClick() {

        }

        @Override
        public void onCameraClick() {

        }

        @Override
        public void onChangeCameraClick() {

        }

        @Override
        public void onFansClick() {

        }

        @Override
        public void onForbiddenWordClick() {

        }

        @Override
        public void onOnlineNumbersClick() {

        }

        @Override
        public void onMirrorFlipClick() {

        }

        @Override
        public void onLimitAnswerSubmit(String answer) {

        }
    }

    /**
     * Called both when the countdown reaches 0 and when stopCountDown runs.
     */
    public interface CountDownListener{
        void onCountDownFinish();
    }
}
