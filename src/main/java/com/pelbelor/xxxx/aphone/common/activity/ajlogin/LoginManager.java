/*
 * Keeps one process-wide login helper that stores the SDK settings, prepares the user database and
 * decides how a user gets signed in. init must run before getInstance: it builds the single
 * instance, copies non-empty settings into Constant and makes sure the User table exists. login
 * first tries a silent refresh with the locally saved ticket-granting ticket, chaining a ticket
 * refresh and a user-id lookup. If no ticket is saved, it registers a LoginReceiver for the result
 * and opens AJTeachLoginActivity. If the refresh fails, it clears the saved ticket and retries.
 * logout ends the remote session first and deletes the stored user only once that succeeds.
 */
package com.pelbelor.xxxx.aphone.common.activity.ajlogin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.iflytek.oauth.IRequestListener;
import com.iflytek.oauth.IUIListener;
import com.iflytek.oauth.api.LocalDataSource;
import com.iflytek.oauth.api.RemoteDataSource;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.db.DBCipherHelper;
import com.iflytek.oauth.log.Logger;
import com.iflytek.oauth.model.User;
import com.iflytek.oauth.receiver.LoginReceiver;

public class LoginManager {

    /**
     * Context passed to init, held for the singleton's lifetime and used for every storage and
     * remote call and for building the login intent.
     */
    private Context context;
    private static LoginManager instance;
    private String appKey;
    private String themeType;
    /**
     * Set only on the interactive login path, where it is handed to the LoginReceiver; the silent
     * refresh path reports through its own listener argument.
     */
    private IUIListener listener;
    /**
     * The currently registered receiver, kept so the next interactive login can unregister it
     * before registering a fresh one.
     */
    private LoginReceiver loginReceiver;

    /**
     * A blank passport, appKey or theme leaves the matching Constant value untouched, but the
     * appKey field keeps the argument as given, and fetchUserId sends that field.
     */
    private LoginManager(Context context, String appKey, String passport, String theme) {
        this.context = context;
        this.appKey = appKey;
        this.themeType = theme;
        if (!TextUtils.isEmpty(passport)) {
            Constant.PASSPORT = passport;
        }
        if (!TextUtils.isEmpty(appKey)) {
            Constant.APPKEY = appKey;
        }
        if (!TextUtils.isEmpty(theme)) {
            Constant.themeType = theme;
        }

        // Registration has to come before getInstance() on the next line, which uses the
        // registered helper to create the User table.
        DBCipherHelper.registInstance(context, "db_eduoauth", 1);
        DBCipherHelper.getInstance().createTableIfNotExist(User.class);
    }

    /**
     * Chains two remote calls on the stored user. It refreshes the ticket, and only if that
     * succeeds looks up the user id with the stored TGT. Only when both succeed is the TGT saved
     * again and the lookup response passed on. Either failure goes straight to listener.onError.
     */
    private void refreshLogin(final IRequestListener listener) {
        final User user = readLocalUser();
        refreshTicket(user.getLoginName(), user.getTgt(), "", new IRequestListener() {
            @Override
            public void onResponse(String response) {
                fetchUserId(user.getTgt(), new IRequestListener() {
                    @Override
                    public void onError(String response) {
                        listener.onError(response);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Runs only after both remote calls have succeeded, so a failed refresh
                        // never rewrites the stored ticket.
                        LocalDataSource.saveTGT(context, user.getLoginName(), user.getTgt());
                        listener.onResponse(response);
                    }
                });
            }

            @Override
            public void onError(String response) {
                listener.onError(response);
            }
        });
    }

    /**
     * Checks that AJTeachLoginActivity is declared in the app's manifest. It never returns false:
     * a missing declaration is logged and then thrown as a NullPointerException, so login stops
     * before it starts an activity.
     */
    private boolean isLoginActivityDeclared(Activity activity) {
        ComponentName cn = new ComponentName(activity.getPackageName(), "com.pelbelor.xxxx.aphone.common.activity.ajlogin.AJTeachLoginActivity");
        try {
            activity.getPackageManager().getActivityInfo(cn, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.iflytek.oauth.AuthActivity"
                    + "没有在AndroidManifest.xml中检测到com.iflytek.oauth.AuthActivity,请加上com.iflytek.oauth.AuthActivity"
                    + "\n配置示例如下: \n<activity\n     android:name=\"com.iflytek.oauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n <category android:name=\"android.intent.category.BROWSABLE\" />\n </intent-filter>\n</activity>");
            throw new NullPointerException("manifest配置错误，请按照接入文档，在manifest中正确配置AuthActivity");
        }
    }


    /**
     * Throws instead of creating an instance, because the constructor needs the context and keys
     * that only init receives.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            throw new NullPointerException("您还没有注册SDK单例，在使用SDK前，请先在APPlication中调用registInstance接口");
        }
        return instance;
    }

    /**
     * Every caller dereferences the returned User directly.
     */
    private User readLocalUser() {
        return LocalDataSource.readTGT(context, "");
    }


    private void fetchUserId(String tgt, final IRequestListener l) {
        RemoteDataSource.getUserIdByTGT(context, appKey, tgt, l);

    }

    private void refreshTicket(String loginName, String tgt, String ticket, final IRequestListener listener) {
        RemoteDataSource.refreshTicketGrantingTicket(context, loginName, tgt, ticket, new IRequestListener() {
            @Override
            public void onError(String response) {
                listener.onError(response);
            }

            @Override
            public void onResponse(String response) {
                listener.onResponse(response);
            }
        });
    }

    /**
     * Double-checked creation: the class lock is taken only while instance is still null. Once
     * created, later calls return the same object and ignore their arguments.
     */
    public static LoginManager init(Context context, String appKey, String passport, String theme) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context, appKey, passport, theme);
                }
            }

        }
        return instance;
    }


    /**
     * An empty or null login name returns "" without reading storage; otherwise the TGT stored for
     * that name is returned.
     */
    public String getTgt(String loginname) {
        if (TextUtils.isEmpty(loginname)) {
            return "";
        } else {
            return LocalDataSource.readTGT(context, loginname).getTgt();
        }
    }


    public String getLoginName() {
        return readLocalUser().getLoginName();
    }

    /**
     * Chooses between a silent refresh and the login screen by whether a TGT is stored. On refresh
     * failure the caller first receives onLoginFailed, then the stored ticket is cleared and login
     * runs again, this time taking the else branch.
     */
    public void login(final Activity activity, final IUIListener listener) {
        final User user = readLocalUser();
        String tgt = user.getTgt();
        if (!TextUtils.isEmpty(tgt)) {
            refreshLogin(new IRequestListener() {
                @Override
                public void onError(String response) {
                    listener.onLoginFailed(response);
                    // drop the stale ticket so the retry falls through to the login screen
                    LocalDataSource.saveTGT(context, user.getLoginName(), "");
                    login(activity, listener);
                }

                @Override
                public void onResponse(String response) {
                    listener.onLoginComplete(response);
                }
            });
        } else {
            this.listener = listener;
            Context appContext = activity.getApplicationContext();
            // Unregistering the previous receiver keeps repeated logins from stacking receivers.
            // The IllegalArgumentException is swallowed for a receiver that is no longer
            // registered.
            if (loginReceiver != null) {
                try {
                    appContext.unregisterReceiver(loginReceiver);
                } catch (IllegalArgumentException ignored) {
                }
            }
            loginReceiver = new LoginReceiver(this.listener);
            // Registered on the application context so it outlives the calling activity, and not
            // exported, so only broadcasts from inside this app with action ACTION_LOGIN_COMPLETE
            // reach it.
            ContextCompat.registerReceiver(appContext, loginReceiver, new IntentFilter("ACTION_LOGIN_COMPLETE"), ContextCompat.RECEIVER_NOT_EXPORTED);

            if (isLoginActivityDeclared(activity)) {
                // The intent is built from the stored context but started from the activity, so
                // the login screen opens in the caller's task.
                Intent i = new Intent(context, AJTeachLoginActivity.class);
                activity.startActivity(i);
            }
        }
    }

    /**
     * With no stored TGT the callback gets onResponse("") at once and no request is sent. The
     * callback may be null on both paths.
     */
    public void logout(final IRequestListener callback) {
        String tgt = readLocalUser().getTgt();
        if (TextUtils.isEmpty(tgt)) {
            if (callback != null) {
                callback.onResponse("");
            }
        } else {
            RemoteDataSource.logout(context, tgt, new IRequestListener() {

                @Override
                public void onError(String response) {
                    if (callback != null) {
                        callback.onError(response);
                    }
                }

                @Override
                public void onResponse(String response) {
                    if (callback != null) {
                        callback.onResponse(response);
                    }
                    // The local user is deleted only after a successful remote logout and after
                    // the callback has run. On error the stored ticket stays in place.
                    LocalDataSource.deleteUser(context);
                }
            });
        }
    }

}
