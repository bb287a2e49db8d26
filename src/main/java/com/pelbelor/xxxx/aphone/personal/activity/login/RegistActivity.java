/*
 * Runs a multi-step phone account flow on one screen whose mode comes from the launch intent.
 * Register and forgot-password modes take a phone number, code mode takes the received code, and
 * reset mode takes a new password, all in the same input field. Each mode's Next button sends a
 * numbered request through RequestFactory. onSuccess then relaunches this activity in the next
 * mode, carrying the UserEntity or the MessageValidateEntity, or hands off to SetPswNewActivity or
 * LoginActivity. The resend countdown lives in a static wait time on OwnApplicationLike, so every
 * instance shares it, and each instance closes on FinishLoginPagesEvent.
 */
package com.pelbelor.xxxx.aphone.personal.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AccountValidator;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import de.greenrobot.event.EventBus;

import events.FinishLoginPagesEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class RegistActivity extends BaseActivity implements RequestCallback{
	/**
	 * Intent keys read in initView; the four int constants below are the page modes stored under
	 * EXTRA_CURRENT_PARAM_TYPE.
	 */
	public static final String EXTRA_CURRENT_PARAM_TYPE = "extra_current_param_type";
	public static final String EXTRA_PARAM_USER = "extra_param_user";
	public static final String EXTRA_PARAM_VALIDATE_MESSAGE = "extra_param_validate_message";
	public static final int EXTRA_PARAM_TYPE_REGISTER = 0;
	public static final int EXTRA_PARAM_TYPE_CODE = 1;
	public static final int EXTRA_PARAM_TYPE_FORGET_PSW = 2;
	public static final int EXTRA_PARAM_TYPE_RESET_PSW = 3;


	private TextView codeAlertText;

	private EditText phoneEdit;

	private TextView loginText;

	private TextView accountAlertText;

	private TextView registerText;

	private Button nextButton;

	private android.widget.Button certificateButton;

	private ImageView showPswIcon;

	/** 当前页的参数类型值 **/
	private int paramType = EXTRA_PARAM_TYPE_REGISTER;

	/**正在计时标识**/
	private boolean countingDown;

	/**显示密码**/
	private boolean pswVisible = false;


	/**
	 * Carries phone, requestType and later code and uid between modes; initView replaces it with
	 * an empty instance when the intent has none, as in reset mode.
	 */
	private UserEntity user;
	/**
	 * Set from the intent in reset mode or from a type-4 response; the type-5 request sends it,
	 * and its success branch acts only when it is non-null.
	 */
	private MessageValidateEntity validateMessage;
	/**
	 * Analytics page name; stays empty in code and reset modes because only register and
	 * forget-password modes set it.
	 */
	private String pageTag = "";

	/**
	 * Outcome of the last type-3 request on this instance, passed together with errorMessage to
	 * trackNextClick.
	 */
	private boolean codeSent = false;
	private String errorMessage = "";

	/**
	 * 启动方法
	 */
	public static void start(Context context, int paramType) {
		// Carries only the mode, so initView creates an empty UserEntity and validateMessage stays
		// null.
		Intent intent = new Intent(context, RegistActivity.class);
		intent.putExtra(EXTRA_CURRENT_PARAM_TYPE, paramType);
		context.startActivity(intent);
	}

	/**
	 * 启动方法
	 */
	public static void start(Context context, int paramType, UserEntity user) {
		// Used by onSuccess to enter code mode, so the phone and requestType entered on the
		// earlier page travel with it.
		Intent intent = new Intent(context, RegistActivity.class);
		intent.putExtra(EXTRA_CURRENT_PARAM_TYPE, paramType);
		intent.putExtra(EXTRA_PARAM_USER, user);
		context.startActivity(intent);
	}

	/**
	 * 启动方法
	 */
	public static void start(Context context, int paramType, MessageValidateEntity messageValidate) {
		// Used by onSuccess to enter reset mode; no user extra is set, so initView builds an empty
		// one.
		Intent intent = new Intent(context, RegistActivity.class);
		intent.putExtra(EXTRA_CURRENT_PARAM_TYPE, paramType);
		intent.putExtra(EXTRA_PARAM_VALIDATE_MESSAGE, messageValidate);
		context.startActivity(intent);
	}

	/**
	 * 初始化参数
	 */
	private void initValue() {

		// Code mode is opened right after a successful code request, so the resend countdown
		// starts at once. This relies on initView having already set paramType and
		// certificateButton.
		if (paramType == EXTRA_PARAM_TYPE_CODE) {
			startCountdown();
			phoneEdit.requestFocus();
		}

	}

	/**
	 * 初始状态的界面设置
	 */
	private void initView() {

		// A missing mode extra falls back to register mode.
		paramType = getIntent().getIntExtra(EXTRA_CURRENT_PARAM_TYPE, EXTRA_PARAM_TYPE_REGISTER);
		user = (UserEntity) getIntent().getSerializableExtra(EXTRA_PARAM_USER);
		if (user == null) {
			user = new UserEntity();
		}
		validateMessage = (MessageValidateEntity) getIntent().getSerializableExtra(EXTRA_PARAM_VALIDATE_MESSAGE);
		codeAlertText = (TextView) findViewById(R.id.tv_code_alert);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		loginText = (TextView) findViewById(R.id.tv_login);
		registerText = (TextView) findViewById(R.id.tv_register);
		nextButton = (Button) findViewById(R.id.btn_next);
		certificateButton = (android.widget.Button) findViewById(R.id.certificate_code);
		showPswIcon = (ImageView) findViewById(R.id.iv_show_psw);
		accountAlertText = (TextView) findViewById(R.id.tv_already_account_alert);
		// All clicks go to onClick, which dispatches first on the view id and then on paramType.
		nextButton.setOnClickListener(this);
		certificateButton.setOnClickListener(this);
		loginText.setOnClickListener(this);
		showPswIcon.setOnClickListener(this);
		switch (paramType) {
			case EXTRA_PARAM_TYPE_REGISTER:
				accountAlertText.setVisibility(View.VISIBLE);
				loginText.setVisibility(View.VISIBLE);
				registerText.setText("注册");
				AnalyticsEvents.trackPageShow("注册");
				pageTag = "注册";
				break;
			case EXTRA_PARAM_TYPE_CODE:
				loginText.setVisibility(View.GONE);
				codeAlertText.setVisibility(View.VISIBLE);
				registerText.setText("请输入验证码");
				phoneEdit.setHint("4位数字验证码");

				// Any non-empty input sets countingDown to true; the countdown thread reads the
				// same flag as its loop condition.
				phoneEdit.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						if (!TextUtils.isEmpty(s.toString())) {
							countingDown = true;
						}
					}
				});

				break;
			case EXTRA_PARAM_TYPE_FORGET_PSW:
				registerText.setText("忘记密码");
				AnalyticsEvents.trackPageShow("忘记密码");
				pageTag = "忘记密码";
				// Prefills the phone number when the passed-in user already has one.
				if (!DensityUtils.isEmpty(user.phone)) {
					phoneEdit.setText(user.phone);
					phoneEdit.requestFocus();
				}
				break;
			case EXTRA_PARAM_TYPE_RESET_PSW:
				registerText.setText("重置密码");
				showPswIcon.setVisibility(View.VISIBLE);
				// In reset mode the phone field becomes a masked password field, which iv_show_psw
				// toggles.
				phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				phoneEdit.setHint("请输入6 - 18位密码");
				break;
		}
	}

	/**
	 * 获得当前页的参数类型
	 * @return 参数类型
	 */
	private int getParamType() {
		return paramType;
	}

	/**
	 * 启动验证码倒计时
	 */
	private void startCountdown() {
		// The button shows the shared wait time and stays disabled. A background thread then ticks
		// once per second, lowering the static wait time and posting text updates back through the
		// Handler.
		countingDown = true;
		certificateButton.setVisibility(View.VISIBLE);
		certificateButton.setEnabled(false);
		certificateButton.setText(OwnApplicationLike.getWaitTime() + "s");
		// Created on the calling thread, so the posted runnables run there; views are only touched
		// in those runnables, never on myThread.
		final Handler handler = new Handler();
		final Thread myThread = new Thread() {
			@Override
			public void run() {
				while (countingDown) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Example: a wait time of 3 shows 3s, then 2s, then 1s. On the third tick it
					// reaches 0, and the else branch enables the button as 重新发送 (resend), resets
					// the value to 60 and clears countingDown so the loop ends.
					OwnApplicationLike.setWaitTime(OwnApplicationLike.getWaitTime() - 1);
					if (OwnApplicationLike.getWaitTime() > 0) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (certificateButton != null) {
									certificateButton.setEnabled(false);
									certificateButton.setText(OwnApplicationLike.getWaitTime() + "s");
								}
							}
						});
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (certificateButton != null) {
									certificateButton.setEnabled(true);
									certificateButton.setText("重新发送");
								}
							}
						});
						// 计时器复原
						OwnApplicationLike.setWaitTime(60);
						countingDown = false;
					}
				}
			}
		};
		myThread.start();
	}

	/**
	 * 退出
	 *
	 * @param view
	 */
	public void back(View view) {
		finish();
	}

	@Override
	public void onClick(View v) {
		// Read for every click; depending on the mode it holds a phone number, a code or a new
		// password.
		String userInputInfo = phoneEdit.getText().toString();
		switch (v.getId()) {
			case R.id.btn_next:
				switch (getParamType()) {
					case EXTRA_PARAM_TYPE_FORGET_PSW:
					case EXTRA_PARAM_TYPE_REGISTER:
						AnalyticsEvents.trackGetCodeClick();
						if (userInputInfo.length() <= 0) {
							DensityUtils.showToast(RegistActivity.this, R.string.phonenum_empty_toast);
						} else if (!DensityUtils.isPhoneNumber(userInputInfo)) {
							DensityUtils.showToast(RegistActivity.this, R.string.phonenum_wrongful_toast);
						} else {
							// A wait time from 1 to 59 means a countdown is running, so sending is
							// refused with the remaining seconds. The value 60, restored when a
							// countdown ends, passes. Example: a wait time of 42 shows the wait
							// toast and returns.
							if (OwnApplicationLike.getWaitTime() > 0 && OwnApplicationLike.getWaitTime() < 60) {
								DensityUtils.showTextToast(RegistActivity.this, "需要等待 " + OwnApplicationLike.getWaitTime() + " 秒才能发送短信");
								return;
							}

							user.phone = userInputInfo;
							// requestType 1 for register mode and 2 for forgot-password mode is
							// kept in user and later picks the branch onSuccess takes after the
							// code check.
							if (paramType == EXTRA_PARAM_TYPE_REGISTER) {
								user.requestType = 1;
							} else if (EXTRA_PARAM_TYPE_FORGET_PSW == paramType) {
								user.requestType = 2;
							}
							executeLoadingCanStop(RequestFactory.createRequest(3, user), this);
						}
						break;
					case EXTRA_PARAM_TYPE_CODE:
						AnalyticsEvents.trackNextClick(pageTag, codeSent, errorMessage);
						if (TextUtils.isEmpty(userInputInfo)) {
							DensityUtils.showToast(this, R.string.identifying_code_empty_toast);
						} else {
							// Sends the stored phone, an empty string, the typed code and
							// requestType; the phone comes from the UserEntity passed in by the
							// previous page.
							executeLoadingCanStop(RequestFactory.createRequest(4, user.phone, "", userInputInfo, user.requestType), this);
						}
						break;
					case EXTRA_PARAM_TYPE_RESET_PSW:
						AnalyticsEvents.trackNextClick(pageTag, codeSent, errorMessage);
						if (userInputInfo.length() <= 0) {
							toast(R.string.input_wanning_passworld);
						} else if (!AccountValidator.isValidPassword(userInputInfo)) {
							toast(AccountValidator.getPasswordRuleMessage());
						} else {
							// Sends the new password with the validation data received through the
							// intent.
							executeLoadingCanStop(RequestFactory.createRequest(5, userInputInfo, validateMessage), this);
						}
						break;
					default:
						break;
				}
				break;
			case R.id.certificate_code:
				// Resend works only in code mode (value 1) and reuses the user already filled by
				// the previous page.
				if (1 == paramType) {
					AnalyticsEvents.trackResendCodeClick();
					executeLoadingCanStop(RequestFactory.createRequest(3, user), this);
				}
				break;
			case R.id.tv_login:
				finish();
				break;
			case R.id.iv_show_psw:
				// Toggles the shared field between the visible and masked password input types.
				pswVisible = !pswVisible;
				if (pswVisible) {
					showPswIcon.setImageResource(R.drawable.ic_psw_on);
					phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				} else {
					showPswIcon.setImageResource(R.drawable.ic_psw_off);
					phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}

				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		// Registration pairs with the unregister in onDestroy. initView must run before initValue
		// because initValue reads paramType and the views.
		EventBus.getDefault().register(this);
		initView();
		initValue();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * SetPswNewActivity posts this after registration, closing every registered page of the chain.
	 */
	public void onEventMainThread(FinishLoginPagesEvent event) {
		finish();
	}

	@Override
	public void onFailure(Request2 request, String result) {
		// Only failures of the type-3 request are recorded for analytics; every failure hides the
		// dialog and shows the message.
		if (request.getType() == 3) {
			codeSent = false;
			errorMessage = result;
		}
		hideLoadingDialog();
		toast(result);
	}

	@Override
	public void onSuccess(Request2 request, AbsResult result) {
		ReaderResult readerResult = (ReaderResult) result;
		// When getR is false the server refused, and its message is shown instead.
		if (readerResult.getR()) {
			switch (request.getType()) {
				case 3:
					codeSent = true;
					toast("验证码请求成功，请注意查收短信");
					// From register or forgot-password mode a new code-mode page is opened with
					// the user. In code mode the request was a resend, so only the countdown
					// restarts.
					if (EXTRA_PARAM_TYPE_CODE != paramType) {
						RegistActivity.start(RegistActivity.this, EXTRA_PARAM_TYPE_CODE, user);
					} else {
						startCountdown();
						phoneEdit.requestFocus();
					}
					break;
				case 4:
					MessageValidateEntity messageValidate = (MessageValidateEntity) readerResult.getT();
					validateMessage = messageValidate;
					// The requestType set in the first step picks the next page. 1 copies code and
					// uid into user and opens SetPswNewActivity, 2 opens reset mode with the
					// validation data, and any other value does nothing.
					switch (user.requestType) {
						case 1:
							user.code = messageValidate.code;
							user.user_id = messageValidate.uid;
							SetPswNewActivity.start(RegistActivity.this, user);
							break;
						case 2:
							RegistActivity.start(RegistActivity.this, RegistActivity.EXTRA_PARAM_TYPE_RESET_PSW, messageValidate);
							break;
					}
					break;
				case 5:
					if (validateMessage != null) {
						toast("密码设置成功，请使用新密码登录");
						// Opens login with a toast asking for the new password, then closes only
						// this page.
						LoginActivity.start(RegistActivity.this);
						finish();
					}
					break;
			}
		} else {
			toast(result.getMsg());
		}
		// Runs after every outcome so the loading dialog shown by executeLoadingCanStop is hidden.
		hideLoadingDialog();
	}
}
