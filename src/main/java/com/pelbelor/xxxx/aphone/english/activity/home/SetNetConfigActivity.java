/*
 * Lets AppConfig.hostType be chosen with three radio buttons and saved to preferences, and lets a
 * typed URL be saved and opened in a web view screen. When its preference check passes, registe
 * applies the saved host type and shows a trigger view. It also schedules an action to run after a
 * short delay unless the view is tapped first. A tap opens this screen instead, and the action
 * then runs from onDestroy. The static fields carry the pending action and the tap flag between
 * registe, the delayed callback, the click listener and onDestroy.
 */
package com.pelbelor.xxxx.aphone.english.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.AppConfig;
import zhl.common.utils.PreferenceUtil;

public class SetNetConfigActivity extends BaseActivity {
  /**
   * Preference keys for the saved host type and the last URL typed on this screen.
   */
  private static final String HOST_KEY="SET_NET_CONFIG_KEY_HOST";
  private static final String WEB_URL_KEY="SET_NET_CONFIG_KEY_WEB_URL";
  @BindView(R.id.rb_online)
  RadioButton rbOnline;
  @BindView(R.id.rb_110)
  RadioButton rb110;
  @BindView(R.id.rb_debug)
  RadioButton rbDebug;
  @BindView(R.id.et_url)
  TextView etUrl;

  @BindView(R.id.btn_go_web)
  Button btnGoWeb;
  @BindView(R.id.btn_config)
  Button btnConfig;
  @BindView(R.id.rg)
  RadioGroup rg;

  /**
   * Static, so these values are shared by registe and every instance of this screen; clickCount
   * sets the length of clickTimes.
   */
  private static int clickCount=1;
  private static long dT=1000;
  private static long[] clickTimes=new long[1];
  /**
   * Action waiting to run; it is cleared after the delayed callback runs it, or run and cleared by
   * onDestroy if still set.
   */
  private static Runnable nextAction;
  /**
   * Set by a tap on the trigger view so the delayed callback skips the action.
   */
  private static boolean clicked=false;
  /**
   * Acts only when NEED_UPDATE is empty or equals the stored KEY_IS_FIRST_IN value; otherwise it
   * neither shows the view nor schedules the action.
   */
  public static void registe(View v,Handler handler,Runnable action){
    if (TextUtils.isEmpty(OwnApplicationLike.NEED_UPDATE)||
            OwnApplicationLike.NEED_UPDATE.equals(PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), "KEY_IS_FIRST_IN"))) {
      // The default -1, or any negative stored value, leaves the current hostType in place.
      int host = PreferenceUtil.getInt(OauthApplicationLike.getOauthApplicationContext(), HOST_KEY, -1);
      if (host >= 0) {
        AppConfig.hostType = host;
      }
      v.setVisibility(View.VISIBLE);
      clickTimes=new long[clickCount];
      // Removes every callback and message queued on this handler, not only the ones posted here,
      // so an action from an earlier call cannot also fire.
      handler.removeCallbacks(nextAction);
      handler.removeCallbacksAndMessages(null);
      nextAction=action;
      clicked=false;
      // runs the pending action after the delay unless the view was clicked first
      handler.postDelayed(()->{
        // The delay is dT plus 50, i.e. 1050 ms; locking on the class keeps the clicked check and
        // the action run from interleaving with the click listener.
        synchronized (SetNetConfigActivity.class) {
          if (!clicked) {
            nextAction.run();
            nextAction=null;
          }
        }
      }, dT+50L);
      // A tap marks the action as not yet due and opens this screen; the action then runs from
      // onDestroy when the screen closes.
      v.setOnClickListener(clickedView->{
        synchronized (SetNetConfigActivity.class) {
          clicked=true;
          SetNetConfigActivity.start(clickedView.getContext());
        }
      });
    }
  }

  public static void start(Context context){
    Intent intent=new Intent(context,SetNetConfigActivity.class);
    // With FLAG_ACTIVITY_SINGLE_TOP an instance already on top of the task is reused instead of a
    // second one being stacked.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP );
    context.startActivity(intent);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_net_config);
    ButterKnife.bind(this);
    initView();
  }

  @Override
  protected void onDestroy() {
    // Runs the action deferred by a tap once this screen goes away, then clears it so it cannot
    // run twice.
    if (nextAction!=null){
      nextAction.run();
    }
    nextAction=null;
    super.onDestroy();

  }

  @OnClick({R.id.btn_go_web,R.id.btn_config})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_go_web:
          // Empty text does nothing; otherwise the URL is saved for initView to restore next time
          // and opened.
          String s= etUrl.getText().toString();
          if (TextUtils.isEmpty(s)){
            return;
          }
          PreferenceUtil.putString(OauthApplicationLike.getOauthApplicationContext(),WEB_URL_KEY,s);
          CommonWebViewActivity.start(this,s,true);
        break;
      case R.id.btn_config:
        // Saves whatever hostType the last radio change set; registe applies this saved value on
        // later runs.
        PreferenceUtil.putInt(OauthApplicationLike.getOauthApplicationContext(),HOST_KEY, AppConfig.hostType);
        finish();
        break;
    }
  }

  /**
   * Checks the button for the saved host type; -1 or any other value leaves none checked. The
   * listener is attached after this setChecked call, so restoring the saved choice does not run
   * it.
   */
  public void initView(){
    int host = PreferenceUtil.getInt(OauthApplicationLike.getOauthApplicationContext(), HOST_KEY, -1);
    String webUrl = PreferenceUtil.getString(OauthApplicationLike.getOauthApplicationContext(), WEB_URL_KEY);
    switch (host){
      case 3:
        rbDebug.setChecked(true);
        break;
      case 2:
        rb110.setChecked(true);
        break;
      case 5:
        rbOnline.setChecked(true);
        break;
    }
    etUrl.setText(webUrl);
    rg.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId){
        case R.id.rb_debug:
          AppConfig.hostType = 3;
          break;
        case R.id.rb_110:
          AppConfig.hostType = 2;
          break;
        case R.id.rb_online:
          AppConfig.hostType = 5;
          break;
      }
    });
  }
}
