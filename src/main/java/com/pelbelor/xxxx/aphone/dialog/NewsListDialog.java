/*
 * Builds a bottom-sheet panel that shows the user's message list, today's punch-in progress, an
 * eye-shield countdown, a promo banner and a row of shortcut tiles. It can also build a separate
 * rating-reward dialog. intLayoutId registers the fragment with EventBus, and onDestroyView
 * unregisters it. bindViewHolder looks up the views, sets this as their click listener, starts the
 * countdown and sends the message and banner requests, while onStart sends the punch-progress
 * request each time the dialog starts. Requests sent with this as callback all return to one
 * onSuccess, which branches on the request type and writes into shared fields such as
 * punchProgress, messages and pendingUrlKey, and onClick routes taps from both the panel and the
 * reward dialog by view id.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.socialize.utils.ContextUtil;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.audio.AudioCommonInnerActivity;
import com.pelbelor.xxxx.aphone.common.adapter.NewsListAdapter;
import com.pelbelor.xxxx.aphone.common.dialog.BaseBottomDialogFragment;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SquirrelPunchingProgressEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.ReadMessageEvent;
import com.pelbelor.xxxx.aphone.personal.activity.MsgDetailActivity;
import com.pelbelor.xxxx.aphone.personal.entity.HtmlEntity;
import com.pelbelor.xxxx.aphone.summer.entity.NewbieTaskEntranceEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.KeepCountdownView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.SignInHelper;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import display.DisplayUtils;
import events.EyeShieldCloseEvent;
import events.SignInRefreshEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

public class NewsListDialog
  extends BaseBottomDialogFragment
  implements RequestCallback, View.OnClickListener
{
  /**
   * Argument key under which newInstance stores the time value that bindViewHolder reads into
   * keyTime; both spell the literal out instead of using this constant.
   */
  public static final String KEY_TIME = "KEY_TIME";
  /**
   * Config key the customer tile puts in pendingUrlKey before sending request type 144.
   */
  public static final String KEY_CUSTOMER_URL = "en_app_customer_url";
  /**
   * Config key the online-service button of the reward dialog puts in pendingUrlKey before sending
   * the same type-144 request.
   */
  public static final String KEY_GET_REWARD_URL = "en_app_get_reward_url";
  /**
   * Last ad from the banner request, kept so a banner tap can read its jump_op JSON; null until a
   * successful load.
   */
  private CourseAdEntity bannerAd;
  private LinearLayout broadcastLayout;
  private KeepCountdownView eyeProgressView;
  private LinearLayout eyeExercisesLayout;
  private FrameLayout eyeProgressLayout;
  /**
   * Wraps the messages list itself, so case 10 of onSuccess updates the rows by refilling that
   * list in place and calling notifyDataSetChanged.
   */
  NewsListAdapter adapter;
  private ImageView bannerImage;
  private ConstraintLayout bannerLayout;
  private LinearLayout customerLayout;
  private View emptySpace;
  /**
   * Countdown length computed by updateEyeProgress from keyTime; it also scales the ring's sweep.
   */
  private int eyeTimeLeft = 0;
  /**
   * Set just before a type-144 config request and reset to an empty string once a reply other than
   * migu_item_show opens its page.
   */
  private String pendingUrlKey;
  private FrameLayout topLayout;
  /**
   * Starts as the KEY_TIME argument and is replaced by TimeUtil.getElapsedSeconds() when the eye
   * shield closes; updateEyeProgress derives the remaining time from it.
   */
  private int keyTime = 0;
  /**
   * Filled by buildRewardTips and turned into rows by createRewardDialog.
   */
  private List<HtmlEntity> tipList = new ArrayList();
  private int userId = 0;
  private List<MessageEn> messages = new ArrayList();
  /**
   * Rebuilt on each displayRewardDialog call; its close, score and service buttons report to this
   * fragment's onClick.
   */
  private Dialog rewardDialog;
  private TextView goSignButton;
  private ConstraintLayout signLayout;
  private ImageView signImage;
  private TextView signTitle;
  private TextView signContent;
  private View progressLine;
  private TextView progressText;
  private LinearLayout progressLayout;
  private LinearLayout timerLayout;
  private LinearLayout parkLayout;
  private LinearLayout praisedLayout;
  /**
   * Latest type-685 result. While it is null, the sign texts fall back to string resources and a
   * tap on the sign card does nothing.
   */
  private SquirrelPunchingProgressEntity punchProgress;
  private NewbieTaskEntranceEntity newbieTask;
  private RecyclerView recyclerView;
  
  public NewsListDialog() {}
  
  /**
   * bindViewHolder calls getArguments() without a null check, so the dialog must be created here;
   * one made with the bare constructor fails there.
   */
  public static NewsListDialog newInstance(int time)
  {
    NewsListDialog dialog = new NewsListDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("KEY_TIME", time);
    dialog.setArguments(bundle);
    return dialog;
  }
  
  /**
   * Request type 685 with argument 5; the reply lands in the 685 branch of onSuccess, which stores
   * punchProgress and redraws the bar and sign texts. onStart calls this, so each start refreshes
   * it.
   */
  private void loadPunchProgress()
  {
    RequestSender.send(RequestFactory.create(685, 5), this);
  }
  
  /**
   * Uses its own callback, so its reply skips the shared onSuccess. A reply with getR() true keeps
   * the ad, shows the banner and loads its image through Glide; other replies and failures hide
   * the banner.
   */
  private void loadBanner()
  {
    executeRequestWithListener(RequestFactory.create(718), new RequestCallback()
    {
      @Override
      public void onFailure(Request2 request, String message)
      {
        // The banner stays GONE when loading fails.
        if (NewsListDialog.this.bannerLayout != null) {
          NewsListDialog.this.bannerLayout.setVisibility(View.GONE);
        }
      }
      
      @Override
      public void onSuccess(Request2 request, AbsResult result)
      {
        if ((result.getR()) && (NewsListDialog.this.bannerLayout != null))
        {
          NewsListDialog.this.bannerAd = ((CourseAdEntity)result.getT());
          NewsListDialog.this.bannerLayout.setVisibility(View.VISIBLE);
          // 8dp is converted to pixels for the device density before being used as the corner
          // radius.
          RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(NewsListDialog.this.getActivity(), 8.0F)));
          Glide.with(NewsListDialog.this.getActivity()).asBitmap().load(NewsListDialog.this.bannerAd.image_url).apply(options).into(NewsListDialog.this.bannerImage);
        }
        else
        {
          NewsListDialog.this.bannerLayout.setVisibility(View.GONE);
        }
      }
    });
  }
  
  /**
   * Opens the market details page for this app's package. If no app handles the market scheme,
   * startActivity throws, and the catch shows a toast instead of crashing.
   */
  private void openAppStore()
  {
    try
    {
      String marketUri = "market://details?id=" + ContextUtil.getPackageName();
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(marketUri));
      startActivity(intent);
    }
    catch (Exception e)
    {
      showToast("您的手机不支持打开应用商店！");
    }
  }
  
  /**
   * With the eye shield on, the open background is shown and updateEyeProgress starts the
   * countdown; with it off, the closed background is used and the ring is hidden. The countdown
   * listener does nothing on start or finish.
   */
  private void setupEyeProgress()
  {
    if (EyeShieldLifecycleManager.getInstance().isEyeShieldOpen())
    {
      eyeProgressLayout.setBackgroundResource(R.drawable.eye_dialog_time);
      updateEyeProgress();
      eyeProgressView.setVisibility(View.VISIBLE);
    }
    else
    {
      eyeProgressLayout.setBackgroundResource(R.drawable.eye_dialog_time_close);
      eyeProgressView.setVisibility(View.GONE);
    }
    eyeProgressView.setCountdownListener(new KeepCountdownView.CountdownListener()
    {
      @Override
      public void onFinish() {}
      
      @Override
      public void onStart() {}
    });
  }
  
  /**
   * Clears first so repeated calls do not pile up tips. Tip text holds HTML font tags that
   * createRewardDialog renders with Html.fromHtml. When MembershipUtil.isCoinReward accepts the
   * current period, the third tip names the coin reward; otherwise the subject flags pick the
   * membership text.
   */
  private void buildRewardTips()
  {
    tipList.clear();
    HtmlEntity firstTip = new HtmlEntity();
    firstTip.title = "1、";
    firstTip.tip_content = "点击<font color='#FA7601'>去评分</font>，参与评分和评论并截图；";
    tipList.add(firstTip);
    HtmlEntity secondTip = new HtmlEntity();
    secondTip.title = "2、";
    secondTip.tip_content = "返回至本页面，点击<font color='#FA7601'>领取奖励</font> ，提交好评截图；";
    tipList.add(secondTip);
    HtmlEntity thirdTip;
    if (MembershipUtil.isCoinReward(UserPeriodHelper.getPeriod()))
    {
      thirdTip = new HtmlEntity();
      thirdTip.title = "3、";
      thirdTip.tip_content = "通过审核后，<font color='#FA7601'>500智慧币</font>奖励自动到账；";
      tipList.add(thirdTip);
    }
    else
    {
      // Each subject flag defaults to true when missing, so a user with no stored flags counts as
      // having all three and gets the all-subject text.
      boolean hasEnglish = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_ENGLISH", true);
      boolean hasChinese = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_CHINESE", true);
      boolean hasMath = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_MATH", true);
      thirdTip = new HtmlEntity();
      thirdTip.title = "3、";
      // English-only means English on, Chinese and math off, and isHYW false; any other mix falls
      // to the general membership text.
      if ((hasEnglish) && (!hasChinese) && (!hasMath) && (!OwnApplicationLike.isHYW()))
      {
        thirdTip.tip_content = "通过审核后，<font color='#FA7601'>7天英语金牌会员</font>奖励自动到账；";
        tipList.add(thirdTip);
      }
      else
      {
        thirdTip.tip_content = "通过审核后，<font color='#FA7601'>7天全优金牌会员</font>奖励自动到账；";
        tipList.add(thirdTip);
      }
    }
  }
  
  /**
   * Builds a fresh dialog on each call, sized to the screen width. Rows come from tipList as
   * buildRewardTips last left it; if that has not run, the content area stays empty. The header
   * image, title and card follow the same isCoinReward test as the third tip.
   */
  private void createRewardDialog()
  {
    rewardDialog = new Dialog(getContext(), R.style.TalkPauseDialog);
    rewardDialog.setContentView(R.layout.get_vip_comment_dialog_new);
    rewardDialog.getWindow().getAttributes().width = CommonUtil.getScreenWidth(getContext());
    rewardDialog.setCancelable(false);
    ImageView closeView = (ImageView)rewardDialog.findViewById(R.id.iv_close);
    ImageView topImage = (ImageView)rewardDialog.findViewById(R.id.iv_top);
    ImageView vipCardImage = (ImageView)rewardDialog.findViewById(R.id.iv_vip_card);
    TextView scoreTitle = (TextView)rewardDialog.findViewById(R.id.tv_score_title);
    Button scoreButton = (Button)rewardDialog.findViewById(R.id.btn_score);
    Button onlineServiceButton = (Button)rewardDialog.findViewById(R.id.btn_online_service);
    LinearLayout contentLayout = (LinearLayout)rewardDialog.findViewById(R.id.ll_content);
    
    // One inflated row per tip, with the title as plain text and the content parsed as HTML, added
    // in list order.
    for (int i = 0; i < tipList.size(); i++)
    {
      View itemView = LayoutInflater.from(getContext()).inflate(R.layout.html_content_item, null, false);
      TextView titleView = (TextView)itemView.findViewById(R.id.tv_title);
      TextView contentView = (TextView)itemView.findViewById(R.id.tv_content);
      titleView.setText(tipList.get(i).title);
      contentView.setText(Html.fromHtml(tipList.get(i).tip_content));
      contentLayout.addView(itemView);
    }
    if (MembershipUtil.isCoinReward(UserPeriodHelper.getPeriod()))
    {
      topImage.setImageResource(R.drawable.vip_dialog_title_coin);
      vipCardImage.setVisibility(View.GONE);
      scoreTitle.setText("好评送智慧币");
    }
    else
    {
      topImage.setImageResource(R.drawable.vip_dialog_title);
      vipCardImage.setVisibility(View.VISIBLE);
      scoreTitle.setText("好评送会员");
      boolean hasEnglish = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_ENGLISH", true);
      boolean hasChinese = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_CHINESE", true);
      boolean hasMath = PreferenceUtil.getBoolean(getContext(), "KEY_HAS_MATH", true);
      // English-only card when English is the only stored subject flag set; any other mix gets the
      // all-subject card.
      if ((hasEnglish) && (!hasChinese) && (!hasMath))
      {
        vipCardImage.setImageResource(R.drawable.vip_card_7_english);
      }
      else
      {
        vipCardImage.setImageResource(R.drawable.vip_card_7_all);
      }
    }
    // All three buttons share the fragment's onClick, which tells them apart by id.
    closeView.setOnClickListener(this);
    scoreButton.setOnClickListener(this);
    onlineServiceButton.setOnClickListener(this);
    rewardDialog.setCanceledOnTouchOutside(true);
  }
  
  /**
   * Runs on SignInRefreshEvent; it asks SignInHelper to check sign-in and ignores the result.
   */
  private void refreshState()
  {
    SignInHelper.checkSignIn(getContext(), new SignInHelper.SignInCallback()
    {
      @Override
      public void onResult(boolean signedIn) {}
    });
  }
  
  /**
   * Request type 10 with arguments Integer.MAX_VALUE and 1; the reply fills messages in the 10
   * branch of onSuccess.
   */
  private void loadMessages()
  {
    RequestSender.send(RequestFactory.create(10, Integer.MAX_VALUE, 1), this);
  }
  
  /**
   * Sets the image, title, title color and button text for the signed or unsigned state. For the
   * body it prefers the matching tip from punchProgress when that is present and non-empty, else a
   * string resource.
   */
  private void updatePunchState(boolean signed)
  {
    if (signed)
    {
      signImage.setImageResource(R.drawable.read_with_signed);
      signTitle.setText(R.string.new_list_dialog_signed_title);
      signTitle.setTextColor(getResources().getColor(R.color.color_42C3FF));
      if ((punchProgress != null) && (!TextUtils.isEmpty(punchProgress.success_punch_tip))) {
        signContent.setText(punchProgress.success_punch_tip);
      } else {
        signContent.setText(R.string.new_list_dialog_signed_content);
      }
      goSignButton.setText(R.string.new_list_dialog_signed_btn);
    }
    else
    {
      signImage.setImageResource(R.drawable.read_with_nosign);
      signTitle.setText(R.string.new_list_dialog_nosign_title);
      signTitle.setTextColor(getResources().getColor(R.color.color_FF424D));
      if ((punchProgress != null) && (!TextUtils.isEmpty(punchProgress.unsuccessful_punch_tip))) {
        signContent.setText(punchProgress.unsuccessful_punch_tip);
      } else {
        signContent.setText(R.string.new_list_dialog_nosign_content);
      }
      goSignButton.setText(R.string.new_list_dialog_nosign_btn);
    }
  }
  
  /**
   * One segment per needed task, each with width 0 and weight 1 so all share the row equally, 8dp
   * tall with 5dp margins. The first `completed` segments are green and the rest gray. Example:
   * completed 2, total 4 gives green, green, gray, gray; completed 5, total 3 gives three green.
   */
  private void updateProgressBar(int completed, int total)
  {
    // Clearing first keeps segments from earlier replies from stacking up.
    progressLayout.removeAllViews();
    // With no tasks needed, the line, the text and the bar are all GONE, and the bar is left
    // empty.
    if (total <= 0)
    {
      progressLine.setVisibility(View.GONE);
      progressText.setVisibility(View.GONE);
      progressLayout.setVisibility(View.GONE);
    }
    else
    {
      progressLine.setVisibility(View.VISIBLE);
      progressText.setVisibility(View.VISIBLE);
      progressLayout.setVisibility(View.VISIBLE);
      // The format string receives completed first, then total.
      progressText.setText(String.format(getString(R.string.new_list_dialog_signed_progress), new Object[] { Integer.valueOf(completed), Integer.valueOf(total) }));
      for (int i = 0; i < total; i++)
      {
        View segment = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DisplayUtils.dp2px(getContext(), 8.0F), 1.0F);
        params.setMargins(DisplayUtils.dp2px(getContext(), 5.0F), DisplayUtils.dp2px(getContext(), 5.0F), DisplayUtils.dp2px(getContext(), 5.0F), DisplayUtils.dp2px(getContext(), 5.0F));
        segment.setLayoutParams(params);
        if (i < completed) {
          segment.setBackgroundResource(R.drawable.bg_green_raduis4);
        } else {
          segment.setBackgroundResource(R.drawable.bg_gray_raduis4);
        }
        progressLayout.addView(segment);
      }
    }
  }
  
  /**
   * Creates a new dialog before each show, so its tips and images reflect the current period and
   * flags.
   */
  private void displayRewardDialog()
  {
    createRewardDialog();
    if ((rewardDialog != null) && (!rewardDialog.isShowing())) {
      rewardDialog.show();
    }
  }
  
  /**
   * Below 900, keyTime counts down to 900; below 1800, to 1800; otherwise to 0. So 300 leaves 600,
   * 1200 leaves 600, and 2000 leaves 0. A negative keyTime uses 900 minus it, so -100 gives 1000.
   * The sweep scales eyeTimeLeft so that 900 is a full 360 degrees with integer division: 600
   * gives 240, 450 gives 180, 0 gives 0. Each call shows the view and restarts the countdown.
   */
  private void updateEyeProgress()
  {
    eyeProgressView.setVisibility(View.VISIBLE);
    if (keyTime >= 0)
    {
      if (keyTime < 900) {
        eyeTimeLeft = (900 - keyTime);
      } else if (keyTime < 1800) {
        eyeTimeLeft = (1800 - keyTime);
      } else {
        eyeTimeLeft = 0;
      }
    }
    else {
      eyeTimeLeft = (900 - keyTime);
    }
    eyeProgressView.setMaxNum(eyeTimeLeft);
    eyeProgressView.setMaxNumForText(eyeTimeLeft);
    int degree = eyeTimeLeft * 360 / 900;
    eyeProgressView.setTotalDegree(degree);
    eyeProgressView.startCountdown();
  }
  
  /**
   * Besides returning the layout, registers the fragment with EventBus so the onEventMainThread
   * handlers receive SignInRefreshEvent and EyeShieldCloseEvent; onDestroyView undoes this.
   */
  @Override
  public int intLayoutId()
  {
    EventBus.getDefault().register(this);
    return R.layout.news_layout;
  }
  
  /**
   * keyTime is read before setupEyeProgress, which uses it for the first countdown. The adapter is
   * built over messages before loadMessages, so the reply only has to refill that list.
   */
  @Override
  public void bindViewHolder(CommonViewHolder holder, BaseBottomDialogFragment fragment)
  {
    keyTime = getArguments().getInt("KEY_TIME", 0);
    emptySpace = holder.getView(R.id.empty_space);
    topLayout = ((FrameLayout)holder.getView(R.id.fl_top));
    signLayout = ((ConstraintLayout)holder.getView(R.id.cl_sign));
    signImage = ((ImageView)holder.getView(R.id.iv_sign));
    signTitle = ((TextView)holder.getView(R.id.tv_sign_title));
    signContent = ((TextView)holder.getView(R.id.tv_sign_content));
    goSignButton = ((TextView)holder.getView(R.id.tv_go_sign));
    progressLine = holder.getView(R.id.v_line);
    progressText = ((TextView)holder.getView(R.id.tv_progress));
    progressLayout = ((LinearLayout)holder.getView(R.id.ll_progress));
    timerLayout = ((LinearLayout)holder.getView(R.id.ll_timer));
    eyeProgressLayout = ((FrameLayout)holder.getView(R.id.fl_eye_progress));
    eyeProgressView = ((KeepCountdownView)holder.getView(R.id.kcv_eye_progress));
    parkLayout = ((LinearLayout)holder.getView(R.id.ll_park));
    customerLayout = ((LinearLayout)holder.getView(R.id.ll_customer));
    praisedLayout = ((LinearLayout)holder.getView(R.id.ll_praised));
    eyeExercisesLayout = ((LinearLayout)holder.getView(R.id.ll_eye_exercises));
    broadcastLayout = ((LinearLayout)holder.getView(R.id.ll_broadcast_exercises));
    bannerImage = ((ImageView)holder.getView(R.id.iv_banner));
    bannerLayout = ((ConstraintLayout)holder.getView(R.id.cl_banner));
    userId = UserPeriodHelper.getPeriod();
    recyclerView = ((RecyclerView)holder.getView(R.id.recyclerView));
    emptySpace.setOnClickListener(this);
    topLayout.setOnClickListener(this);
    signLayout.setOnClickListener(this);
    goSignButton.setOnClickListener(this);
    timerLayout.setOnClickListener(this);
    parkLayout.setOnClickListener(this);
    customerLayout.setOnClickListener(this);
    praisedLayout.setOnClickListener(this);
    eyeExercisesLayout.setOnClickListener(this);
    broadcastLayout.setOnClickListener(this);
    bannerImage.setOnClickListener(this);
    setupEyeProgress();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    adapter = new NewsListAdapter(messages);
    // Nested scrolling is off so the list moves with its scrolling parent rather than on its own.
    recyclerView.setFocusableInTouchMode(false);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new MyItemClickListener());
    loadMessages();
    loadBanner();
  }
  
  /**
   * The top area and the empty space dismiss the panel, with state loss allowed. The sign card and
   * its button open punchProgress.jump_to_punch only once that has loaded with a link. The park
   * tile opens its page with business_id=5. The close, score and service ids belong to the reward
   * dialog and only arrive after createRewardDialog has set this as their listener.
   */
  @Override
  public void onClick(View view)
  {
    int i = view.getId();
    if ((i != R.id.fl_top) && (i != R.id.empty_space))
    {
      if ((i != R.id.cl_sign) && (i != R.id.tv_go_sign))
      {
        if (i == R.id.ll_timer)
        {
          CommonWebViewActivity.start(getContext(), UrlConstants.TIMER_URL, true);
        }
        else if (i != R.id.ll_park)
        {
          if (i == R.id.ll_customer)
          {
            pendingUrlKey = "en_app_customer_url";
            // Config request type 144 keyed by pendingUrlKey, shown with a progress indicator;
            // onSuccess hides it and opens the returned address.
            executeWithProgress(RequestFactory.create(144, new Object[] { pendingUrlKey }), this);
          }
          else if (i == R.id.ll_praised)
          {
            // The praise page gets the user's phone and the app version as query parameters.
            String praiseUrl = UrlConstants.PRAISE_URL + "?phone=" + OwnApplicationLike.getUserInfo().phone + "&version=" + CommonUtil.getVersionName(getContext());
            CommonWebViewActivity.start(getContext(), praiseUrl, true);
          }
          else if (i == R.id.ll_eye_exercises)
          {
            // Both exercise tiles open the same audio screen, differing only in the second number,
            // and each logs a click event with its own label.
            AudioCommonInnerActivity.start(getContext(), 1, 3, SubjectEnum.ENGLISH.getSubjectId());
            AnalyticsEvents.trackExerciseClick("眼保健操");
          }
          else if (i == R.id.ll_broadcast_exercises)
          {
            AudioCommonInnerActivity.start(getContext(), 1, 4, SubjectEnum.ENGLISH.getSubjectId());
            AnalyticsEvents.trackExerciseClick("广播体操");
          }
          else if (i == R.id.iv_banner)
          {
            Gson gson = new Gson();
            if ((bannerAd != null) && (!TextUtils.isEmpty(bannerAd.jump_op)))
            {
              // jump_op is JSON text; its redirect_url gets business_id=5 appended. The click
              // event below is logged even when no ad is loaded.
              JumpOpEntity jumpOp = gson.fromJson(bannerAd.jump_op, JumpOpEntity.class);
              String bannerUrl = jumpOp.redirect_url + "?business_id=5";
              CommonWebViewActivity.start(getContext(), bannerUrl, false);
            }
            AnalyticsEvents.trackBannerClick("智小辅");
          }
          else if (i == R.id.iv_close)
          {
            rewardDialog.dismiss();
          }
          else if (i == R.id.btn_score)
          {
            // The reward dialog is dismissed after the store opens or the fallback toast is shown.
            openAppStore();
            rewardDialog.dismiss();
          }
          else if (i == R.id.btn_online_service)
          {
            pendingUrlKey = "en_app_get_reward_url";
            // The service button takes the same config path as the customer tile, but with the
            // reward key.
            executeWithProgress(RequestFactory.create(144, new Object[] { pendingUrlKey }), this);
            rewardDialog.dismiss();
          }
        }
        else {
          CommonWebViewActivity.start(getContext(), UrlConstants.PARK_URL + "?business_id=5", false);
        }
      }
      else if ((punchProgress != null) && (!TextUtils.isEmpty(punchProgress.jump_to_punch))) {
        CommonWebViewActivity.start(getContext(), punchProgress.jump_to_punch, false);
      }
    }
    else
    {
      dismissAllowingStateLoss();
    }
  }
  
  @Override
  public void onDestroyView()
  {
    // Unregisters before the views go away, pairing with the register in intLayoutId.
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }
  
  /**
   * EventBus delivers this on the main thread by the method-name convention.
   */
  public void onEventMainThread(SignInRefreshEvent event)
  {
    refreshState();
  }
  
  @Override
  public void onFailure(Request2 request, String message) {}
  
  @Override
  public void onStart()
  {
    // Each start sends the punch request, and the base class is asked to place the dialog at the
    // bottom.
    loadPunchProgress();
    setShowAtBottom(true);
    super.onStart();
  }
  
  @Override
  public void onSuccess(Request2 request, AbsResult result)
  {
    // Replies with getR() false are dropped. For 685 the progress is stored, the bar redrawn and
    // the signed state decided. For 144 the loading indicator is hidden and the config applied.
    // For 10 the message list is refilled.
    if (result.getR()) {
      switch (request.getType())
      {
      default: 
        break;
      case 685: 
        SquirrelPunchingProgressEntity progress = (SquirrelPunchingProgressEntity)result.getT();
        punchProgress = progress;
        int completed = progress.today_completed_task_count;
        int needed = progress.today_need_completed_task_count;
        updateProgressBar(completed, needed);
        boolean signed;
        // The day counts as signed only when the completed count reaches the needed count and at
        // least one task is needed. So 3/3 and 4/3 are signed, while 2/3 and 0/0 are not.
        if ((completed < needed) || (needed <= 0)) {
          signed = false;
        } else {
          signed = true;
        }
        updatePunchState(signed);
        break;
      case 144: 
        hideLoading();
        SpokenConfigEntity config = (SpokenConfigEntity)result.getT();
        // A null config or an empty key_name does nothing beyond hiding the indicator.
        if (config != null && !TextUtils.isEmpty(config.key_name)) {
          if (config.key_name.equals("migu_item_show"))
          {
            // config.value must be an integer string; otherwise Integer.valueOf throws
            // NumberFormatException.
            int show = Integer.valueOf(config.value).intValue();
            PreferenceUtil.putInt(getContext(), "KEY_MI_GU_SHOW", show);
          }
          else
          {
            // the built call-center address is not used
            new StringBuilder().append("https://app-csm.example:4001/callcenter/")
                .append(pendingUrlKey.equals("en_app_customer_url") ? "index" : "reward");
            pendingUrlKey = "";
            // The opened address is config.value with the phone, business id 5 and app version
            // appended as query parameters.
            String url = config.value + "?phone=" + OwnApplicationLike.getUserInfo().phone + "&businessid=5&version=" + CommonUtil.getVersionName(getContext());
            CommonWebViewActivity.start(getContext(), url, true);
          }
        }
        break;
      case 10: 
        ArrayList list = (ArrayList)result.getT();
        // Only a non-empty reply replaces the messages, so an empty one leaves the rows already on
        // screen.
        if ((list != null) && (list.size() > 0))
        {
          messages.clear();
          messages.addAll(list);
          adapter.notifyDataSetChanged();
        }
        break;
      }
    }
  }
  
  public void onEventMainThread(EyeShieldCloseEvent event)
  {
    // The null check covers events that arrive before bindViewHolder has found the view. keyTime
    // is reset to the elapsed seconds and the countdown restarts from there.
    if (eyeProgressView != null)
    {
      keyTime = TimeUtil.getElapsedSeconds();
      updateEyeProgress();
    }
  }
  
  /**
   * Maps a tapped row to its message; the size check drops positions past the end of messages.
   */
  class MyItemClickListener
    implements BaseQuickAdapter.OnItemClickListener
  {
    MyItemClickListener() {}
    
    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position)
    {
      if (messages.size() > position) {
        handleMessageClick(getContext(), messages.get(position));
      }
    }
  }
  
  /**
   * Messages with jump_op send request type 12 carrying the message id in an int array, ignore its
   * reply, and jump through JumpDispatcher; context must then be a BaseActivity or the cast
   * throws. Messages without jump_op post a ReadMessageEvent and open the detail screen. A null
   * message does nothing.
   */
  public void handleMessageClick(Context context, MessageEn message)
  {
    if (message != null) {
      if (!TextUtils.isEmpty(message.jump_op))
      {
        RequestSender.send(RequestFactory.create(12, new Object[] { new int[] { message.id } }), new RequestCallback()
        {
          @Override
          public void onFailure(Request2 request, String failureMessage) {}
          
          @Override
          public void onSuccess(Request2 request, AbsResult result) {}
        });
        JumpDispatcher.jumpFromMessage((BaseActivity)context, message, false);
      }
      else
      {
        EventBus.getDefault().post(new ReadMessageEvent(ReadMessageEvent.EventType.Read_One_System_Msg));
        MsgDetailActivity.start(context, message);
      }
    }
  }
}
