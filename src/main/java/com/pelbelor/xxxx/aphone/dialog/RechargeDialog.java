/*
 * Re-activates a paid order whose activation did not take effect, retrying with growing waits
 * until it succeeds or the retries run out. A click on the recharge button starts a countdown
 * thread that then sends request 418. A successful 418 feeds activateOrder, whose 421 result leads
 * through 420 to a 419 status check. Each 419 that does not report success starts another
 * countdown. Worker threads change the buttons only through the Handler made in bindListeners,
 * while showStatus writes the tip and the activationFailed flag that decides whether the next
 * click retries or closes. queryStep and pollStep count the two kinds of attempts separately.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcOrderStatusEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import zhl.common.base.BaseDialogFragment;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class RechargeDialog extends BaseDialogFragment implements RequestCallback {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_FAILED = 1;

    @ViewInject(R.id.tv_back)
    ImageView backButton;

    @ViewInject(R.id.tv_content_recharge)
    TextView contentText;

    @ViewInject(R.id.txt_tips)
    TextView tipText;

    @ViewInject(R.id.tv_recharge)
    Button rechargeButton;

    private DialogClickListener listener;

    private Dialog dialog;

    private View contentView;

    /**
     * Seconds to wait before each attempt, indexed by queryStep or pollStep; seven entries allow
     * up to seven attempts of each kind, 1+3+5+10+20+40+60 = 139 seconds of waiting in total.
     */
    private int[] queryIntervals = {1, 3, 5, 10, 20, 40, 60};
    private int pollStep = 0;
    /**
     * 0 while activation can still be tried; showStatus sets it to 1 on final failure and also on
     * success, after which the recharge button just dismisses.
     */
    private int activationFailed = 0;
    private int queryStep = 0;



    private static final String pendingMessage = "预计3分钟内完成支付，请不要关闭验证界面";

    private Handler handler;

    private AbcOrderEntity orderEntity;

    /**
     * The order goes in the arguments Bundle under the key onCreate reads back, so it is present
     * again if the fragment is re-created.
     */
    public static RechargeDialog newInstance(AbcOrderEntity orderEntity) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("AbcOrderEntity", orderEntity);

        RechargeDialog dialog = new RechargeDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    public interface DialogClickListener {
        void onDialogClick(int position);
    }


    public RechargeDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     *  倒计时结束后重新拉取订单(418)
     */
    public void startQueryCountdown(int minute, final String message){

        showStatus(minute, message);

        // Once queryStep reaches 7 no request is sent and the failed state is shown instead.
        if (queryStep < queryIntervals.length) {
            new Thread() {

                @Override
                public void run() {
                    // Runs on a worker thread, so each one-second tick goes through handler, which
                    // relabels and disables the button on the main thread; with queryStep 2 it
                    // ticks five times before sending 418.
                    for (int i = 0; i < queryIntervals[queryStep]; i++) {

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = "正在查询";

                        handler.sendMessage(msg);

                        try {
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Incremented before the request, so a failure that calls this method again
                    // waits on the next, longer interval.
                    queryStep++;
                    execute(RequestFactory.create(418, orderEntity.internal_order_no), RechargeDialog.this);
                }
            }.start();
        } else {
            showStatus(MODE_FAILED, message);
        }
    }

    /**
     *  订单状态查询
     */
    public void startPollCountdown(int minute, final String message) {

        showStatus(minute, message);

        if (pollStep < queryIntervals.length) {
            new Thread() {

                @Override
                public void run() {

                    // The label counts down and reads 立即查询 on the last tick: with pollStep 1 the
                    // interval is 3, giving 3秒自动查询, 2秒自动查询, 立即查询, then the 419 request.
                    for (int i = 0; i < queryIntervals[pollStep]; i++) {

                        Message msg = new Message();
                        msg.what = 1;

                        if (i == queryIntervals[pollStep] - 1) {
                            msg.obj = "立即查询";
                        } else {
                            msg.obj = String.format("%1$s秒自动查询", queryIntervals[pollStep] - i);
                        }

                        handler.sendMessage(msg);

                        try {
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    pollStep++;
                    execute(RequestFactory.create(419, orderEntity.internal_order_no), RechargeDialog.this);
                }
            }.start();

        } else {
            showStatus(MODE_FAILED, message);
        }
    }

    /**
     * The first argument acts as a mode: 0 only shows the message, 1 (MODE_FAILED) shows 激活失败, and
     * 2 shows the given message, as used for success; both 1 and 2 set activationFailed to 1.
     */
    public void showStatus(int minute, String message) {

        // Any non-zero mode posts a what=2 message, which re-enables both buttons and relabels the
        // recharge button 返回.
        if (minute != 0) {
            Message msg = new Message();
            msg.obj = "返回";
            msg.what = 2;

            handler.sendMessage(msg);
        }

        if (minute == 0) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(message);
        } else if (minute == MODE_FAILED) {
            activationFailed = 1;
            tipText.setVisibility(View.VISIBLE);
            tipText.setText("激活失败");

        } else if (minute == 2) {
            activationFailed = MODE_FAILED;
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(message);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // With no listener set, clicks on either button do nothing, not even dismiss.
        if (listener != null) {
            if (view.getId() == R.id.tv_back) {
                listener.onDialogClick(0);
                dismiss();
            } else if (view.getId() == R.id.tv_recharge) {
                listener.onDialogClick(1);

                // The back button stays disabled until showStatus posts what=2 at the end of the
                // process.
                if (activationFailed == 0) {
                    backButton.setEnabled(false);
                    showLoadingDialog();
                    startQueryCountdown(0, pendingMessage);
                } else {
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderEntity = (AbcOrderEntity) getArguments().getSerializable("AbcOrderEntity");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recharge, null);
            dialog.setContentView(contentView);
            // Not cancelable by the back key or an outside touch, so the two buttons are the only
            // ways to close it.
            setCancelable(false);

            Window window = dialog.getWindow();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * 0.8);
            window.setAttributes(params);

            ViewUtils.inject(this, window.getDecorView());
            bindListeners();
            updateViews();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Refetches the user each time the fragment is destroyed, whatever the activation outcome.
        UserDataLoader.fetchUser();
    }

    private void activateOrder(AbcOrderEntity pendingOrder) {
        // Inside this callback, this is the anonymous callback, so the 419 and 420 requests sent
        // here pass RechargeDialog.this to get their replies in the dialog's methods.
        execute(RequestFactory.create(421, pendingOrder.order_params_map, pendingOrder.order_url), new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String error) {
                // A failed 421 is still reported through 420, with -1 for pay result and code and
                // "-1" as message; the 420 reply, success or failure, then leads to a 419 check.
                execute(RequestFactory.create(420, orderEntity.internal_order_no, -1, -1, "-1"), RechargeDialog.this);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult result) {

                // Code 1200 skips the report and checks status directly; otherwise the returned
                // order's id is sent as the pay result only when the code is 200 and a body came
                // back, else -1. The local orderEntity hides the field, hence the qualified name
                // below.
                if (result.getCode() == 1200) {
                    execute(RequestFactory.create(419, orderEntity.internal_order_no), RechargeDialog.this);
                } else {
                    AbcOrderEntity orderEntity = null;
                    int payResult = -1;

                    if (result.getCode() == 200 && result.getT() != null) {
                        orderEntity = (AbcOrderEntity) result.getT();
                        payResult = orderEntity.id;
                    }
                    execute(RequestFactory.create(420, RechargeDialog.this.orderEntity.internal_order_no, payResult, result.getCode(), result.getMsg()), RechargeDialog.this);
                }
            }
        });
    }

    @Override
    public void onFailure(Request2 request, String error) {

        hideLoadingDialog();

        // Each failure reruns the matching countdown, spending one more of its seven attempts; any
        // other request type only shows the error as a toast.
        switch (request.getType()) {
            case 418:
                startQueryCountdown(0, pendingMessage);
                break;
            case 419:
                startPollCountdown(0, pendingMessage);
                break;
            case 420:
                execute(RequestFactory.create(419, orderEntity.internal_order_no), this);
                break;
            default:
                toast(error);
                break;

        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {

        hideLoadingDialog();

        // A reply with getR false, for any request type, starts a poll countdown.
        if (result.getR()) {
            switch (request.getType()) {

                case 418:
                    activateOrder((AbcOrderEntity) result.getT());
                    break;
                case 419:
                    AbcOrderStatusEntity status = (AbcOrderStatusEntity) result.getT();

                    // A result of 1 means activated; any other value polls again after the next
                    // interval.
                    if (status.result == 1) {
                        showStatus(2, "激活成功");
                    } else {
                        startPollCountdown(0, pendingMessage);
                    }
                    break;
                case 420:
                    execute(RequestFactory.create(419, orderEntity.internal_order_no), this);
                    break;
            }
        } else {
              startPollCountdown(0, pendingMessage);
        }
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        rechargeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        String content = "由于网络问题，导致您为" + orderEntity.pay_account + "购买的" + orderEntity.product_name + "还未生效，请点击重新激活按钮，激活产品订单~";
        contentText.setText(content);

        // Created here on the main thread that runs onCreateDialog, so handleMessage runs there:
        // what=1 shows a label with the recharge button disabled, what=2 shows one with both
        // buttons enabled.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {

                    case 1:
                        rechargeButton.setText(msg.obj.toString());
                        rechargeButton.setEnabled(false);
                        break;
                    case 2:
                        rechargeButton.setText(msg.obj.toString());
                        rechargeButton.setEnabled(true);
                        backButton.setEnabled(true);
                        break;
                }
            }
        };

    }

    @Override
    public void updateViews() {
        super.updateViews();
    }
}
