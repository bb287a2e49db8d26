/*
 * Handles a tap on a JPush notification. It takes the message JSON from the intent's data URI or,
 * failing that, from the "JMessageExtra" extra. It then reports the open to JPush with the message
 * id and channel code, and passes the extras string to ZHLPushReceiver. All of this happens in
 * onCreate, and the activity finishes at once, so it never stays on screen.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.broadcast.ZHLPushReceiver;
import com.pelbelor.xxxx.aphone.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

import zhl.common.oauth.OauthApplicationLike;

/**
 * JPush 点击通知后，解析收到的 JSON 并交给推送处理
 */

public class PushDispatchActivity extends FragmentActivity {

    private static final String MSG_ID_KEY = "msg_id";
    private static final String ROM_TYPE_KEY = "rom_type";
    private static final String N_TITLE_KEY = "n_title";
    private static final String N_CONTENT_KEY = "n_content";
    private static final String N_EXTRAS_KEY = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_dispatch);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        handlePushIntent();
        // Finishes right after handling, whether or not a message was found or parsed.
        finish();
    }

    /**
     * Maps the rom_type code to a channel name. Codes 1 to 5 and 8 have names; any other code,
     * including 0 for a missing key, gives "jpush".
     */
    private String getRomName(byte romType) {
        String romName = "jpush";
        switch (romType) {
            case 1:
                romName = "xiaomi";
                break;
            case 2:
                romName = "huawei";
                break;
            case 3:
                romName = "meizu";
                break;
            case 4:
                romName = "oppo";
                break;
            case 5:
                romName = "vivo";
                break;
            case 8:
                romName = "fcm";
                break;
        }
        return romName;
    }

    /**
     * 解析 JPush 通知点击携带的消息
     */
    private void handlePushIntent() {
        String content = null;
        // The data URI is tried first; the extra is read only when the URI is absent or gives an
        // empty string.
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }
        Logger2.printObject("msg content is " + content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // optString and optInt return defaults for missing keys, so only content that is not a
        // JSON object reaches the catch.
        try {
            JSONObject dataObject = new JSONObject(content);
            String msgId = dataObject.optString(MSG_ID_KEY);
            // Narrowed to a byte because getRomName and reportNotificationOpened take the channel
            // code as a byte.
            byte romType = (byte) dataObject.optInt(ROM_TYPE_KEY);

            String nTitle = dataObject.optString(N_TITLE_KEY);
            String nContent = dataObject.optString(N_CONTENT_KEY);
            final String nExtras = dataObject.optString(N_EXTRAS_KEY);

            final String romName = getRomName(romType);

            // Reports the open before the extras are handled, so a failure while handling does not
            // stop the report.
            JPushInterface.reportNotificationOpened(this, msgId, romType);

            Logger2.printObject("推送执行0");
            // Uses the application instance instead of this activity, which onCreate finishes.
            ZHLPushReceiver.handlePushExtras(OauthApplicationLike.getInstance(), nExtras);
        } catch (JSONException e) {
            Logger2.printObject("parse notification error");
        }
    }
}
