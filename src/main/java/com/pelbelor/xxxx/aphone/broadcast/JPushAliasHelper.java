/*
 * Keeps the JPush alias of the signed-in user in step with the account and retries alias calls
 * that fail. setUserAlias and deleteAlias send the SDK requests and record in aliasDeletePending
 * which one was asked for last. ZHLPushReceiver reports results back through scheduleRetry and
 * releaseHandler. A retry goes through a Handler that reads aliasDeletePending when it fires, so
 * it repeats whichever operation is current at that moment. retryCount is shared state that
 * JPushSetup resets before each fresh request.
 */
package com.pelbelor.xxxx.aphone.broadcast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import zhl.common.oauth.OauthApplicationLike;

public class JPushAliasHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";

    /**
     * ACTION_SET_ALIAS and ACTION_DELETE_ALIAS both equal 1, so set and delete calls carry the
     * same sequence and the handler's case 1 serves either one.
     */
    public static final int ACTION_SET_ALIAS = 1;

    public static final int ACTION_DELETE_ALIAS = 1;

    public static final int ACTION_SET_TAGS = 2;

    public static final int ACTION_DELETE_TAGS = 3;

    public static final int ACTION_CLEAN_TAGS = 4;

    public static final int ACTION_GET_TAGS = 5;

    public static final int ACTION_CHECK_TAG = 6;

    public static final int ALIAS_TYPE_SET = 1;

    public static final int ALIAS_TYPE_DELETE = 2;

    private static JPushAliasHelper instance;

    /**
     * True after deleteAlias and false once setUserAlias actually sends an alias; the retry
     * handler reads it to choose which call to repeat.
     */
    public boolean aliasDeletePending = false;

    /**
     * Counts retries queued since the last reset; scheduleRetry stops queuing after 20, and
     * JPushSetup sets it back to 0 before each new set or delete.
     */
    public int retryCount = 0;

    private JPushAliasHelper() {
    }

    /**
     * The class lock is taken only while the instance is still null; later calls return the
     * existing object directly.
     */
    public static JPushAliasHelper getInstance() {
        if (instance == null) {
            synchronized (JPushAliasHelper.class) {
                if (instance == null) {
                    instance = new JPushAliasHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Returns false only when the active network is missing or not connected; if the lookup
     * throws, it returns true so that a retry is still queued.
     */
    private boolean isNetworkAvailable(Context context) {
        boolean flag;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception ex) {
            flag = true;
            ex.printStackTrace();
        }
        return flag;
    }


    /**
     * Does nothing while push is stopped. The flag is set before the request, so a failed delete
     * that comes back through scheduleRetry is repeated as a delete and not as a set.
     */
    public void deleteAlias() {
        if (!JPushInterface.isPushStopped(OauthApplicationLike.getOauthApplicationContext())) {
            aliasDeletePending = true;
            JPushInterface.deleteAlias(OauthApplicationLike.getOauthApplicationContext(), ACTION_DELETE_ALIAS);
        }
    }

    /**
     * Drops any queued retry and nulls the handler; the handler is never rebuilt, so scheduleRetry
     * queues nothing for the rest of the singleton's life.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Queues one retry 20 seconds ahead if the network is up and the raised count is at most 20,
     * giving at most 20 retries (about 400 seconds of delays) per reset; when offline the count is
     * not raised and nothing is queued.
     */
    public void scheduleRetry(Context context, JPushMessage jPushMessage) {
        if (isNetworkAvailable(OauthApplicationLike.getOauthApplicationContext())) {
            retryCount++;
            if (retryCount <= 20) {
                Message message = new Message();
                message.what = JPushAliasHelper.ACTION_SET_ALIAS;
                if (handler != null)
                    this.handler.sendMessageDelayed(message, 20000L);
            }
        }
    }

    // Retries the pending alias operation (delete or set) after a delay
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the Looper of the thread that first called getInstance, because the
            // no-argument Handler constructor takes that thread's Looper; only message code 1 is
            // acted on.
            switch (msg.what) {
                case ACTION_SET_ALIAS:
                    if (aliasDeletePending) {
                        deleteAlias();
                    } else {
                        setUserAlias();
                    }
                    break;
            }
        }
    };


    /**
     * Resumes push first if it was stopped, then sends the current user id as the alias, so user
     * id 42 becomes alias "42". With no user id above 0 nothing is sent and aliasDeletePending
     * keeps its value; any exception is swallowed.
     */
    public void setUserAlias() {
        try {
            if (JPushInterface.isPushStopped(OauthApplicationLike.getOauthApplicationContext())) {
                JPushInterface.resumePush(OauthApplicationLike.getOauthApplicationContext());
            }
            String alias = "";
            if (OauthApplicationLike.getCurrentUserId() > 0) {
                alias = String.valueOf(OauthApplicationLike.getCurrentUserId());
            }
            if (!TextUtils.isEmpty(alias)) {
                aliasDeletePending = false;
                JPushInterface.setAlias(OauthApplicationLike.getOauthApplicationContext(), ACTION_SET_ALIAS, alias);
            }
        } catch (Exception e) {
        }

    }


}
