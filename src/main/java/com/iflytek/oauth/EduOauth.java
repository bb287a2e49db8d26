/*
 * Handles sign-in for the SDK through one shared instance that must be registered before any other
 * call. Registration saves the non-empty settings into Constant and prepares the encrypted user
 * table. loginH5 first tries to renew the stored TGT with refreshTicketGrantingTicket and then
 * getUserIdByTGT. If there is no stored TGT, or the renewal fails, it registers a LoginReceiver
 * for the result and opens AuthActivity. logout sends the stored TGT to the server and deletes the
 * local user only after the server confirms.
 */
package com.iflytek.oauth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.iflytek.oauth.activity.AuthActivity;
import com.iflytek.oauth.api.LocalDataSource;
import com.iflytek.oauth.api.RemoteDataSource;
import com.iflytek.oauth.config.Constant;
import com.iflytek.oauth.db.DBCipherHelper;
import com.iflytek.oauth.log.Logger;
import com.iflytek.oauth.model.User;
import com.iflytek.oauth.receiver.LoginReceiver;

public class EduOauth {
    /**
     * Application context passed to every LocalDataSource and RemoteDataSource call and used as
     * the source of the AuthActivity intent.
     */
    private Context context;

    //用于登录的IUiListener
    private IUIListener loginUiListener;

    /**
     * Private so that instances come only from registInstance.
     */
    private EduOauth(Context context, String appKey, String passport, String themeType) {
        this.context = context;
        this.appKey = appKey;
        this.themeType = themeType;

        // Each Constant value is overwritten only when the argument is non-empty, so an empty
        // argument keeps the value Constant already has.
        if (!TextUtils.isEmpty(passport)) {
            Constant.PASSPORT = passport;
        }

        if (!TextUtils.isEmpty(appKey)) {
            Constant.APPKEY = appKey;
        }

        if (!TextUtils.isEmpty(themeType)) {
            Constant.themeType = themeType;
        }

        // The helper must be registered before getInstance is used on the next line, which creates
        // the User table if it is missing.
        DBCipherHelper.registInstance(context, "db_eduoauth", 1);
        DBCipherHelper.getInstance().createTableIfNotExist(User.class);
    }

    /**
     * Stored even when empty, unlike Constant.APPKEY, and this field is what getUserIdByTGT sends.
     */
    private String appKey;
    private String themeType;
    private static EduOauth eduOauth;

    /**
     * Throws NullPointerException instead of creating the instance, because creating it needs the
     * registration arguments.
     */
    public static EduOauth getInstance() {
        if (eduOauth != null) {
            return eduOauth;
        } else {
            throw new NullPointerException("您还没有注册SDK单例，在使用SDK前，请先在APPlication中调用registInstance接口");
        }
    }

    /**
     * Only the first call builds the instance; later calls return that instance and ignore their
     * arguments.
     */
    public static EduOauth registInstance(Context context, String appKey, String passport, String themeType) {
        if (eduOauth == null) {
            synchronized (EduOauth.class) {
                if (eduOauth == null) {
                    eduOauth = new EduOauth(context, appKey, passport, themeType);
                }
            }
        }
        return eduOauth;
    }

    /**
     * 获取本地保存的TGT
     *
     * @param loginName 登录名
     * @return 该用户的TGT，登录名为空时返回空字符串
     */
    public String getLocalTGT(String loginName) {
        // Returns early, so an empty name never reaches the database.
        if (TextUtils.isEmpty(loginName)) {
            return "";
        }
        User user = LocalDataSource.readTGT(context, loginName);
        return user.getTgt();
    }

    /**
     * 获取最近登录的用户名
     * @return 最近登录的用户名
     */
    public String getLoginName() {
        // Uses the same empty-name lookup as getRecentUser and returns that record's login name.
        User user = LocalDataSource.readTGT(context, "");
        return user.getLoginName();
    }

    /**
     * 提供给h5页面使用登录的接口
     */
    public void loginH5(Activity activity, IUIListener listener) {
        final User user = getRecentUser();//读取最近一次TGT
        if (!TextUtils.isEmpty(user.getTgt())) {//先尝试用这个TGT刷新
            autoLogin(new IRequestListener() {
                @Override
                public void onError(String error) {
                    // The failure is reported before the stored TGT is cleared and before the
                    // retry. The listener therefore sees onLoginFailed even when an interactive
                    // login follows. Once the cleared TGT reads back as empty, the retry takes the
                    // broadcast branch, so it does not loop again.
                    listener.onLoginFailed(error);
                    LocalDataSource.saveTGT(context, user.getLoginName(), "");//清空db中的TGT
                    loginH5(activity, listener);//尝试用未登录状态登录
                }

                @Override
                public void onResponse(String response) {
                    listener.onLoginComplete(response);
                }
            });//自动登录
        } else {
            loginUiListener = listener;
            //注册广播，接收登录结果
            LoginReceiver loginReceiver = new LoginReceiver(loginUiListener);//新建广播
            // The receiver hears only broadcasts whose action is exactly this string.
            IntentFilter loginFilter = new IntentFilter("ACTION_LOGIN_COMPLETE");
            // The receiver is registered as not exported (below API 33 through the permission that
            // ContextCompat asks of senders), so only broadcasts from this app can deliver the login result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(loginReceiver, loginFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(activity, loginReceiver, loginFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            // check returns true or throws, so when it returns, AuthActivity is always started.
            if (check(activity)) {
                Intent intent = new Intent(context, AuthActivity.class);
                //用显式 Intent 启动 AuthActivity
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 获取最近登录的用户
     * @return 最近登录的用户
     */
    private User getRecentUser() {
        User user = LocalDataSource.readTGT(context, "");
        return user;
    }

    /**
     * 检验是否有我们所需要的AuthActivity
     */
    private boolean check(Activity activity) {
        try {
            // The class is looked up by name inside the host app's own package, so the host app's
            // manifest must declare AuthActivity.
            ComponentName cn = new ComponentName(activity.getPackageName(), "com.iflytek.oauth.activity.AuthActivity");
            activity.getPackageManager().getActivityInfo(cn, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("openSDK_LOG.Tencent",
                    "AndroidManifest.xml 没有检测到com.iflytek.oauth.AuthActivity" + "没有在AndroidManifest.xml中检测到com.iflytek.oauth.AuthActivity,请加上com.iflytek.oauth.AuthActivity"
                            + "\n配置示例如下: \n" + "<activity\n" + "     android:name=\"com.iflytek.oauth.AuthActivity\"\n" + "     android:noHistory=\"true\"\n" + "     android:launchMode=\"singleTask\">\n" + "<intent-filter>\n"
                            + " <action android:name=\"android.intent.action.VIEW\" />\n" + "    <category android:name=\"android.intent.category.DEFAULT\" />\n" + " <category android:name=\"android.intent.category.BROWSABLE\" />\n" + " </intent-filter>\n"
                            + "</activity>");
            // The error is thrown rather than returned as false, so a bad manifest stops loginH5
            // instead of doing nothing.
            throw new NullPointerException("manifest配置错误，请按照接入文档，在manifest中正确配置AuthActivity");
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin(final IRequestListener requestListener) {
        // Reads the stored user once, and both remote calls below use that same snapshot.
        final User user = getRecentUser();
        refreshTicketGrantingTicket(user.getLoginName(), user.getTgt(), "", new IRequestListener() {
            @Override
            public void onResponse(String response) {
                // The refresh response is ignored, and the user info is requested with the TGT
                // that was already stored.
                getUserIdByTGT(user.getTgt(), new IRequestListener() {
                    @Override
                    public void onError(String error) {
                        requestListener.onError(error);
                    }

                    @Override
                    public void onResponse(String response) {
                        // Saves the same TGT again only after both calls succeed, then passes on
                        // the user-info response.
                        LocalDataSource.saveTGT(context, user.getLoginName(), user.getTgt());
                        requestListener.onResponse(response);
                    }
                });
            }

            @Override
            public void onError(String error) {
                requestListener.onError(error);
            }
        });
    }

    /**
     * 调用刷新TGT接口
     */
    private void refreshTicketGrantingTicket(String userName, String TGT, String activityName, final IRequestListener requestListener) {
        // Wraps the callback one-to-one, so errors and responses are passed on unchanged.
        RemoteDataSource.refreshTicketGrantingTicket(context, userName, TGT, activityName, new IRequestListener() {
            @Override
            public void onError(String error) {
                requestListener.onError(error);
            }

            @Override
            public void onResponse(String response) {
                requestListener.onResponse(response);
            }
        });
    }

    /**
     * 调用当前用户信息接口
     */
    private void getUserIdByTGT(String tgt, final IRequestListener requestListener) {
        // Uses the appKey field given at registration, which may be empty even when
        // Constant.APPKEY holds an earlier value.
        RemoteDataSource.getUserIdByTGT(context, appKey, tgt, requestListener);
    }

    /**
     * 调用注销接口
     */
    public void logout(final IRequestListener requestListener) {
        // With no stored TGT there is nothing to revoke, so the call succeeds with an empty
        // response and no request is made. requestListener may be null on every path.
        String tgt = getRecentUser().getTgt();
        if (TextUtils.isEmpty(tgt)) {
            if (requestListener != null) {
                requestListener.onResponse("");
            }
            return;
        }

        // If the server reports an error, the local user is kept, so the TGT remains for a later
        // retry.
        RemoteDataSource.logout(context, tgt, new IRequestListener() {
            @Override
            public void onError(String error) {
                if (requestListener != null) {
                    requestListener.onError(error);
                }
            }

            @Override
            public void onResponse(String response) {
                if (requestListener != null) {
                    requestListener.onResponse(response);
                }

                //清空当前的登录用户信息
                LocalDataSource.deleteUser(context);
            }
        });
    }
}
