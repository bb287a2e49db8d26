/*
 * Opens a textbook either online or through the local reader. Online mode needs three things: a
 * non-empty user id, an MD5 of the app key that matches one of three configured values, and the
 * net-mode preference. In online mode it sends two analytics events and starts PRViewActivity with
 * online-open extras, then stores an open-book log and builds an OpenLogRequest. Otherwise it
 * hands the book to PRViewManager, and no open log is written.
 */
package com.velvalix.frame.diandu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.activity.PRViewActivity;
import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.OpenBookLogBean;
import com.velvalix.frame.diandu.event.UmengEvent;
import com.velvalix.frame.diandu.request.OpenLogRequest;
import com.velvalix.frame.diandu.utils.DisplayUtils;
import com.velvalix.frame.diandu.utils.Md5Util;
import com.velvalix.frame.diandu.utils.StringUtils;
import com.velvalix.frame.diandu.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import app.database.BookStore;

/**
 * Lazily created singleton that keeps no state of its own beyond the instance.
 */
public class BookOpener {
    private static BookOpener instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static BookOpener getInstance() {
        if (instance == null) {
            synchronized (BookOpener.class) {
                if (instance == null) {
                    instance = new BookOpener();
                }
            }
        }
        return instance;
    }

    /**
     * isActive is passed on inverted as PRViewManager's auto-play flag, so an active book opens
     * without auto play. pageIndex is used as the start page in both branches.
     */
    public void openBook2(Context context, BookList.TextbooksBean textbooksResultBean, boolean isActive, int pageIndex) {
        String key = Md5Util.md5(AppConfig.appKey);
        boolean isNetMode = !StringUtils.isEmpty(AppConfig.userId) && (key.equals(AppConfig.netTypeA)
                || key.equals(AppConfig.netTypeB) || key.equals(AppConfig.netTypeC));

        // The preference defaults to true, so online mode stays on unless that preference has been
        // stored as false.
        if (isNetMode && PreferenceHelper.getBooleanPref(context, PRViewActivity.KEY_NET_MODE, true)) {
            try {
                OpenBookLogBean orderLog = new OpenBookLogBean();
                // Each id is stored with a trailing space appended; a user id "42" is logged as
                // "42 ". The timestamp is in milliseconds.
                orderLog.setUserID(AppConfig.userId + " ");
                orderLog.setBookID(textbooksResultBean.book_id + " ");
                orderLog.setAppkey(AppConfig.appKey + " ");
                orderLog.setTimestamp(System.currentTimeMillis() + " ");
                // If nothing has been saved under "orderInfo", the log records a single space.
                orderLog.setServerResponse(PreferenceHelper.getStringPref(context, "orderInfo", " "));
                orderLog.setLocalInfo("hasBuy:" + PRSDKManager.getInstance().hasBuy(textbooksResultBean.book_id));
                UmengEvent event = new UmengEvent("ym_jiaocai");
                Map<String, String> value = new HashMap<>();
                value.put("ym_jiaocai", textbooksResultBean.getBook_id() + "");
                event.setMap(value);
                DisplayUtils.sendEvent(event);
                UmsAgent.onEvent("dd100001", textbooksResultBean.book_id);
                Intent intent = new Intent(context, PRViewActivity.class);
                intent.putExtra(PRViewActivity.EXTRA_ONLINE_OPEN, true);
                intent.putExtra(PRViewActivity.KEY_START_PAGE, pageIndex);
                intent.putExtra(PRViewActivity.KEY_NET_MODE,true);
                intent.putExtra("book", textbooksResultBean);
                // The activity is started before the log is stored. If starting it throws, the
                // insert and the log request are both skipped.
                context.startActivity(intent);

                BookStore.getInstance().insertOpenBookLog(orderLog);
                new OpenLogRequest(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The context is cast to Activity here, outside the try, so a non-Activity context
            // throws ClassCastException to the caller.
            PRViewManager.getInstance().openBook((Activity) context, textbooksResultBean, !isActive, pageIndex);
        }


    }

}
