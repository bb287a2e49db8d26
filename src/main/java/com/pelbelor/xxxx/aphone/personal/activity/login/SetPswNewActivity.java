/*
 * Final registration step: collects a real name and password for the UserEntity passed in and
 * sends request type 6. On success it shows a confirmation before starting automatic login.
 * Confirming stores a per-user preference flag, posts RegisterStateEvent, starts login and posts
 * FinishLoginPagesEvent so this page and every other registered login page close. The page stays
 * registered with EventBus from onCreate until onDestroy.
 */
package com.pelbelor.xxxx.aphone.personal.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.EditText;
import com.pelbelor.xxxx.aphone.util.AccountValidator;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import de.greenrobot.event.EventBus;

import events.FinishLoginPagesEvent;
import events.RegisterStateEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.PreferenceUtil;
import zhl.common.utils.DensityUtils;

public class SetPswNewActivity extends BaseActivity implements RequestCallback {
	public static final String EXTRA_PARAM_USER = "extra_param_user";

	private EditText nameEdit;
	
	private EditText pswEdit;
	
	private Button nextButton;
	
	private ImageView showPswIcon;
	
	/**显示密码**/
	private boolean pswVisible = false;
	/**用户注册信息**/
	private UserEntity user;
	
	/**
	 * 启动方法
	 */
	public static void start(Context context, UserEntity user) {
		// The user passed here is the one filled by the code check in RegistActivity (phone, code,
		// user_id). Request type 6 is built from it after the name and password are added.
		Intent intent = new Intent(context, SetPswNewActivity.class);  
		intent.putExtra(EXTRA_PARAM_USER, user);
		context.startActivity(intent);
	}
	
	/**
	 * 初始化参数
	 */
	private void initValue(){
		// Runs after initView in onCreate; user is first read when Next is clicked.
		user = (UserEntity) getIntent().getSerializableExtra(EXTRA_PARAM_USER);
	}
	
	/**
	 * 初始状态的界面设置
	 */
	private void initView() {
		nameEdit = (EditText) findViewById(R.id.et_name);
		pswEdit = (EditText) findViewById(R.id.et_psw);
		nextButton = (Button) findViewById(R.id.btn_next);
		showPswIcon = (ImageView) findViewById(R.id.iv_show_psw);
		nextButton.setOnClickListener(this);
		showPswIcon.setOnClickListener(this);
	}

	/**
	 * 退出
	 * @param view
	 */
	public void back(View view) {
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:// 完成注册
			// Checks stop at the first failure: empty name, a name isChineseName rejects (the
			// toast states 2 to 7 Chinese characters), empty password, then a password breaking
			// AccountValidator rules. Only then is the password stored and the request sent. The
			// trimmed name is written into user even when a check fails.
			user.real_name = nameEdit.getText().toString().trim();
			if (DensityUtils.isEmpty(user.real_name)) {
				toast("请填写真实姓名");
				return;
			} else {
				if (!DensityUtils.isChineseName(user.real_name)) {
					toast("姓名不合法，真实姓名只能是2-7个汉字");
					return;
				} else {
					String psw = pswEdit.getText().toString();
					if (psw.length() <= 0) {
						toast(R.string.input_wanning_passworld);
					} else if (!AccountValidator.isValidPassword(psw)) {
						toast(AccountValidator.getPasswordRuleMessage());
					} else {
						user.password = psw;
						executeLoadingCanStop(RequestFactory.createRequest(6, user), this);
					}
				}
			}
			break;
		case R.id.iv_show_psw:// 显示密码
			// Flips pswEdit alone between the visible and masked password input types.
			pswVisible = !pswVisible;
			if (pswVisible) {
				showPswIcon.setImageResource(R.drawable.ic_psw_on);
				pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				showPswIcon.setImageResource(R.drawable.ic_psw_off);
				pswEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_psw_new);
		// Registering lets FinishLoginPagesEvent close this page; this page also posts that event
		// on success.
		EventBus.getDefault().register(this);
		initView();
		initValue();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


	public void onEventMainThread(FinishLoginPagesEvent event) {
		finish();
	}

	@Override
	public void onFailure(Request2 request, String result) {
		// Any failure just hides the dialog and shows the returned text.
		hideLoadingDialog();
		toast(result);
	}

	@Override
	public void onSuccess(final Request2 request, AbsResult result) {
		ReaderResult readerResult = (ReaderResult) result;
		if (readerResult.getR()) {
			switch (request.getType()) {
				case 6:// 完成注册
					AnalyticsEvents.trackRegisterSuccess("手机号");
					// The dialog cannot be cancelled or dismissed by touching outside, so 确定 (OK)
					// is the only way out and always runs the login hand-off.
					final ConfirmDialog dialog = new ConfirmDialog(this);
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setPositiveButton("确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The key includes user_id, which was set from the code-check
							// response, so the flag is stored per user.
							PreferenceUtil.putBoolean(SetPswNewActivity.this, "KEY_AFTER_REGISTER_" + user.user_id,
									true);
							dialog.dismiss();
							EventBus.getDefault().post(new RegisterStateEvent(true));
							LoginActivity.startAutoLogin(SetPswNewActivity.this, user);
							// Posted after login starts so every registered login page finishes,
							// RegistActivity instances included; this page also finishes itself
							// right after.
							EventBus.getDefault().post(new FinishLoginPagesEvent());
							finish();
						}
					});
					dialog.setMessage("注册成功，点击确定立即登录");
					dialog.show();
					break;
			}
		} else {
			// When getR is false the server's message is shown and the page stays open for another
			// try.
			toast(result.getMsg());
		}
		hideLoadingDialog();
	}
	
}
