/*
 * Shows a waiting screen after a payment, polls the server for the order's outcome with growing
 * delays, then shows success or failure. onCreate reads the extras, and initComponentValue builds
 * the main-thread handler and starts the first poll: rechargeType 12 begins with
 * startThreadAbcTime (request 418), every other type with startThread (request 68). Each poll runs
 * on a worker thread that counts down one entry of countdownSeconds, updating the button through
 * messageHandler, and then sends its request. onSuccess and onFailure either show success through
 * updateUI or call a start method again for the next, longer wait. The volatile destroyed flag
 * stops workers after onDestroy.
 */
package com.pelbelor.xxxx.aphone.common.activity.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderStatusEntity;
import com.pelbelor.xxxx.aphone.entity.OrderStatusEntity;
import com.pelbelor.xxxx.aphone.eventbus.RechargeEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.util.ReaderSdkHelper;

import de.greenrobot.event.EventBus;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;
import zhl.common.utils.LogUtil;
import zhl.common.utils.PreferenceUtil;

/**
 * 自动查询页
 */
public class RechargeCallbackActivity extends BaseStatisticsActivity implements RequestCallback {
    private TextView rechargeText;
    private TextView amountText;
    private TextView tipsText;
    private TextView titleText;
    private ImageView statusIcon;
    private Button searchButton;
    /**
     * outTradeNo and totalFee are replaced in onCreate from the extras written by start.
     * outTradeNo is sent with every poll, and totalFee only appears in the waiting text.
     */
    private String outTradeNo = "";
    private String totalFee = "";
    private Handler messageHandler;
    /**
     * 12 selects the path through requests 418, 421, 420 and 419. 5, 6 and 8 only change the
     * success text, and 8 also saves a preference; 5 is also the fallback when the extra is
     * absent.
     */
    private int rechargeType = 5;
    /**
     * Seconds waited before each successive poll, seven in all. A run that never succeeds waits
     * 1+3+5+10+20+40+60 = 139 seconds before the failure screen.
     */
    private int[] countdownSeconds = {1, 3, 5, 10, 20, 40, 60};
    /**
     * Index into countdownSeconds for startThread polls, advanced by the worker after each wait,
     * so there are at most seven waits.
     */
    private int countdownIndex = 0;
    /**
     * Separate index for startThreadAbcTime, so the 418 polls and the later 419 polls each get
     * their own seven waits.
     */
    private int abcCountdownIndex = 0;
    /**
     * Once true, a single back press leaves the screen.
     */
    private boolean paySucceeded = false; // 支付是否成功
    /**
     * True for two seconds after a first back press; a second press within that window exits.
     */
    private boolean exitPending = false;
    /**
     * Written on the main thread in onDestroy and read by worker threads, hence volatile. It ends
     * a countdown early and stops that worker's request.
     */
    private volatile boolean destroyed = false;

    /**
     * The first back press while unpaid only shows a toast and arms exitPending, which the delayed
     * runnable clears after 2000 ms.
     */
    private void confirmExit(Context context) {
        if (paySucceeded || exitPending) {
            delayFinish();
        } else {
            exitPending = true;
            Toast.makeText(context, "再按一次退出等待", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    /**
     * The extras put here are read back in onCreate and initComponentValue under the same keys. A
     * null or empty title keeps the layout's own title.
     */
    public static void start(Context context, String title, int rechargeType, String outTradeNo, String totalFee) {
        Intent intent = new Intent();
        intent.setClass(context, RechargeCallbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("rechargeType", rechargeType);
        bundle.putString("TITLE", title);
        bundle.putString("outTradeNo", outTradeNo);
        bundle.putString("totalFee", totalFee);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void delayFinish() {
        // uiHandler comes from the base class; finish runs 300 ms after the call.
        uiHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    @Override
    public void initComponentEvent() {
        searchButton.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        rechargeText = (TextView) findViewById(R.id.txt_recharge);
        tipsText = (TextView) findViewById(R.id.txt_tips);
        amountText = (TextView) findViewById(R.id.txt_rs);
        searchButton = (Button) findViewById(R.id.btn_search);
        titleText = (TextView) findViewById(R.id.tv_title);
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("TITLE");
        if (title != null && !"".equals(title)) {
            titleText.setText(title);
        }
        // Created without a Looper argument, so it runs on the thread calling initComponentValue,
        // the main thread, and lets worker threads change the button. what 1 shows a countdown
        // label and disables the button. what 2 shows the given label, hides the tips and
        // re-enables the button.
        messageHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    searchButton.setText(msg.obj.toString());
                    searchButton.setEnabled(false);
                } else if (msg.what == 2) {
                    searchButton.setText(msg.obj.toString());
                    tipsText.setVisibility(View.INVISIBLE);
                    searchButton.setEnabled(true);
                }
            }
        };
        // The handler must exist before this first poll, because its worker posts to it at once.
        if (rechargeType == 12) {
            startThreadAbcTime(0, getString(R.string.me_recharge_tips));
        } else {
            startThread(0, getString(R.string.me_recharge_tips));
        }

    }

    @Override
    public void onBackPressed() {
        confirmExit(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button only becomes clickable after updateUI sends message 2; clicking it then
            // leaves the page.
            case R.id.btn_search:
                delayFinish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before initComponentValue because it branches on rechargeType and the
        // first updateUI prints totalFee.
        Bundle bundle = getIntent().getExtras();
        outTradeNo = bundle.getString("outTradeNo");
        totalFee = bundle.getString("totalFee");
        rechargeType = bundle.getInt("rechargeType", 5);
        setContentView(R.layout.me_recharge_callback_activity);
        initComponentValue();
        initComponentEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // The user is fetched again on every exit, whether or not the payment succeeded.
        UserDataLoader.fetchUser();
    }

    @Override
    public void onFailure(final Request2 request, String msg) {
        // Failed 68 and 419 polls continue the startThread back-off with the error text, and a
        // failed 418 continues the other back-off. A failed 420 report still moves on to polling
        // 419. Any other failure, including 60, is toasted.
        switch (request.getType()) {
            case 68:
                startThread(0, msg);
                hideLoadingDialog();
                break;
            case 419:
                startThread(0, msg);
                hideLoadingDialog();
                break;
            case 418: {
                startThreadAbcTime(0, msg);
                hideLoadingDialog();
                break;
            }
            case 420: {
                execute(RequestFactory.create(419, outTradeNo), this);
                break;
            }
            default:
                toast(msg);
                hideLoadingDialog();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(final Request2 request, final AbsResult result) {
        // A false result also continues the back-off of its own poll, showing the server message.
        // A false 60, sent after success, only hides the loading dialog.
        if (result.getR()) {
            switch (request.getType()) {
                case 418: {
                    AbcOrderEntity entity = (AbcOrderEntity) result.getT();
                    // When order_status is 2, the order parameters are sent with request 421 to
                    // entity.order_url; any other status waits and polls 418 again.
                    if (entity.order_status == 2) {
                        statusIcon.setBackgroundResource(R.drawable.recharge_wait_callback);
                        rechargeText.setText(getString(R.string.me_validating));
                        execute(RequestFactory.create(421,
                                entity.order_params_map,
                                entity.order_url
                        ), new RequestCallback() {
                            @Override
                            public void onSuccess(Request2 request, AbsResult result) {
                                // Code 1200 goes straight to polling 419. Any other code is first
                                // reported with 420, using the entity's id when the code is 200
                                // and an entity came back, else -1.
                                if (result.getCode() == 1200) {
                                    execute(RequestFactory.create(419, outTradeNo),
                                            RechargeCallbackActivity.this);
                                } else {
                                    int abcOrderId = -1;
                                    if (result.getCode() == 200) {
                                        AbcOrderEntity entity  = (AbcOrderEntity) result.getT();
                                        if (entity != null) {
                                            abcOrderId = entity.id;
                                        }
                                    }
                                    execute(RequestFactory.create(420,
                                            outTradeNo, abcOrderId, result.getCode(), result.getMsg()),
                                            RechargeCallbackActivity.this);
                                }
                            }

                            @Override
                            public void onFailure(Request2 request, String msg) {
                                // A failed 421 is reported with -1 for the id and code. Whether
                                // that 420 report succeeds or fails, the next step is a 419 poll.
                                execute(RequestFactory.create(420,
                                        outTradeNo, -1, -1, "-1"),
                                        RechargeCallbackActivity.this);
                            }
                        });
                    } else {
                        startThreadAbcTime(0, getString(R.string.me_recharge_tips));
                    }
                    break;
                }
                case 419: {
                    AbcOrderStatusEntity entity = (AbcOrderStatusEntity) result.getT();
                    // A result of 1 shows success. Otherwise polling 419 continues on the
                    // startThread back-off, which picks 419 because rechargeType is 12 here.
                    if (entity.result == 1) {
                        updateUI(2, "准备就绪...");
                    } else {
                        startThread(0, getString(R.string.me_recharge_tips));
                    }
                    break;
                }
                case 420: {
                    execute(RequestFactory.create(419, outTradeNo), this);
                    break;
                }
                case 68: {
                    OrderStatusEntity entity = (OrderStatusEntity) result.getT();
                    // Status 2 shows success and opens the reader page for the internal order
                    // number.
                    if (entity.getStatus() == 2) {
                        updateUI(2, "准备就绪...");
                        ReaderSdkHelper.openReaderPage(this, entity.getInternal_order_no());
                    } else {
                        startThread(0, getString(R.string.me_recharge_tips));
                    }
                    break;
                }
                case 60: {
                    // 更新本地保存的会员信息
                    hideLoadingDialog();
                    // Only the member info on the cached user is replaced, and it is stored back
                    // through loginUser before the refresh.
                    UserMemberEntity memberEntity = (UserMemberEntity) result.getT();
                    UserEntity entity = OwnApplicationLike.getUserInfo();
                    entity.memberInfo = memberEntity;
                    OwnApplicationLike.loginUser(entity);
                    UserDataLoader.fetchUser();
                    break;
                }
                default:
                    break;
            }
        } else {
            if (request.getType() == 418) {
                startThreadAbcTime(0, result.getMsg());
            } else if (request.getType() != 60) {
                startThread(0, result.getMsg());
            }
            hideLoadingDialog();
        }

    }

    public void startThread(final int status, final String message) {
        // Status 2 only shows success. Any other status shows its screen and then waits and polls,
        // until countdownIndex passes the last entry; then the failure screen shows the message
        // instead.
        if (status == 2) {
            updateUI(status, message);
        } else {
            updateUI(status, message);
            if (countdownIndex < countdownSeconds.length) {
                new Thread() {
                    @Override
                    public void run() {
                        // Sends one label per second. For the 5-second entry, s = 0..3 show the
                        // formatted text with 5, 4, 3, 2, and s = 4 shows the me_recharge_btn_rn
                        // text. A 1-second entry therefore shows only that text.
                        for (int s = 0; s < countdownSeconds[countdownIndex] && !destroyed; s++) {
                            Message msg = new Message();
                            msg.what = 1;
                            if (s == countdownSeconds[countdownIndex] - 1) {
                                msg.obj = getString(R.string.me_recharge_btn_rn);
                            } else {
                                msg.obj = String.format(getString(R.string.me_recharge_btn_text),
                                        countdownSeconds[countdownIndex] - s);
                            }
                            messageHandler.sendMessage(msg);
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // After destroy there is no index change and no request, so no callback
                        // reaches the finished activity.
                        if (destroyed) {
                            return;
                        }
                        // The index advances before the request, so the callback that calls this
                        // method again picks the next, longer wait.
                        countdownIndex++;
                        if (rechargeType == 12) {
                            execute(RequestFactory.create(419, outTradeNo), RechargeCallbackActivity.this);
                        } else {
                            execute(RequestFactory.create(68, outTradeNo), RechargeCallbackActivity.this);
                        }
                    }
                }.start();
            } else {
                updateUI(1, message);
            }
        }

    }

    public void startThreadAbcTime(final int status, final String message) {
        if (status == 2) {
            updateUIAbcTime(status, message);
        } else {
            updateUIAbcTime(status, message);
            if (abcCountdownIndex < countdownSeconds.length) {
                new Thread() {
                    @Override
                    public void run() {
                        // Same countdown as startThread, but with a fixed label and always
                        // followed by a 418 poll.
                        for (int s = 0; s < countdownSeconds[abcCountdownIndex] && !destroyed; s++) {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = "正在查询";
                            messageHandler.sendMessage(msg);
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (destroyed) {
                            return;
                        }
                        abcCountdownIndex++;
                        execute(RequestFactory.create(418, outTradeNo), RechargeCallbackActivity.this);
                    }
                }.start();
            } else {
                // Once all seven waits are used, the failure screen is shown with the last
                // message.
                updateUIAbcTime(1, message);
            }
        }

    }

    public void updateUI(final int status, final String message) {
        // Any status other than 0 ends the wait: message 2 switches the button to the return label
        // and re-enables it.
        if (status != 0) {
            Message msg = new Message();
            msg.obj = getString(R.string.me_recharge_btn_return);
            msg.what = 2;
            messageHandler.sendMessage(msg);
        }
        if (status == 0) {
            statusIcon.setBackgroundResource(R.drawable.recharge_wait_callback);
            rechargeText.setText(getString(R.string.me_validating));
            amountText.setText("正在支付" + totalFee + "元");
            tipsText.setText(message);
        } else if (status == 1) {
            paySucceeded = false;
            statusIcon.setBackgroundResource(R.drawable.recharge_pay_failed);
            rechargeText.setText(getString(R.string.me_recharge_fail));
            amountText.setVisibility(View.VISIBLE);
            amountText.setText(getString(R.string.me_retry_later));
            tipsText.setText(message);
        } else if (status == 2) {
            amountText.setVisibility(View.INVISIBLE);
            tipsText.setVisibility(View.INVISIBLE);
            // Setting paySucceeded lets one back press exit.
            paySucceeded = true;
            statusIcon.setBackgroundResource(R.drawable.recharge_pay_success);
            if (rechargeType == 5) {
                rechargeText.setText("开通会员成功");
            } else if (rechargeType == 6) {
                rechargeText.setText("升级会员成功");
            } else if (rechargeType == 8) {
                rechargeText.setText("购买成功");
                LogUtil.info("购买人教书本成功");
                PreferenceUtil.putBoolean(this, "RJ_IS_PAY", true);
            } else if (rechargeType == 12) {
                rechargeText.setText("购买成功");
            } else {
                rechargeText.setText("支付成功");
            }
            tipsText.setText(message);
            // Success also shows the loading dialog and requests 60, whose result refreshes the
            // stored member info. It then posts CHARGE_SUCCESS on the EventBus, for every recharge
            // type including 12.
            showLoadingDialog();
            execute(RequestFactory.create(60, 1), RechargeCallbackActivity.this);
            EventBus.getDefault().post(new RechargeEvent(RechargeEvent.EventType.CHARGE_SUCCESS));
        }
    }

    public void updateUIAbcTime(final int status, final String message) {
        if (status != 0) {
            Message msg = new Message();
            msg.obj = getString(R.string.me_recharge_btn_return);
            msg.what = 2;
            messageHandler.sendMessage(msg);
        }
        if (status == 0) {
            statusIcon.setBackgroundResource(R.drawable.recharge_wait_callback);
            rechargeText.setText(getString(R.string.me_validating));
            amountText.setText("正在支付" + totalFee + "元");
            tipsText.setText(message);
        } else if (status == 1) {
            paySucceeded = false;
            statusIcon.setBackgroundResource(R.drawable.recharge_pay_failed);
            rechargeText.setText(getString(R.string.me_recharge_fail));
            amountText.setVisibility(View.VISIBLE);
            amountText.setText(getString(R.string.me_retry_later));
            tipsText.setText(message);
        } else if (status == 2) {
            // Status 2 here only hides the texts; for this flow, success is shown later by
            // updateUI after a 419 poll.
            amountText.setVisibility(View.INVISIBLE);
            tipsText.setVisibility(View.INVISIBLE);
        }
    }
}
