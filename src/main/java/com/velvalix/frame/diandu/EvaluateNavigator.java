/*
 * Launches practice web pages and evaluation screens. Every web entry point goes through
 * startWebView, which builds an RJBaseWebViewActivity intent from its arguments; openPractice also
 * logs a UMS event for two known practice types first. openEvaluateGroups picks one of three
 * evaluation activities from the number of groups and the annotation flag, and returns silently
 * when there is nothing to show.
 */
package com.velvalix.frame.diandu;

import android.content.Context;
import android.content.Intent;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.evaluate.EvaluateActivityHD;
import com.velvalix.frame.diandu.evaluate.EvaluateGroupActivity;
import com.velvalix.frame.diandu.evaluate.EvaluateGuideActivity;
import com.velvalix.frame.diandu.webview.RJBaseWebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Singleton with no fields beyond its instance.
 */
public class EvaluateNavigator {

    private static EvaluateNavigator instance;

    public static EvaluateNavigator getInstance() {
        if (instance == null) {
            synchronized (EvaluateNavigator.class) {
                if (instance == null) {
                    instance = new EvaluateNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * The wrappers below pass null for the parent view name and zero for keep_light and lightness,
     * so those extras arrive as null, 0 and 0.
     */
    public static void startWebView(Context context, String url, String title, float breakLevel, String view_name, String parent_view_name, int keep_light, int lightness, int time_type, boolean bookSelect) {
        Intent intent = new Intent(context, RJBaseWebViewActivity.class);
        intent.putExtra("uploadUrl", url);
        intent.putExtra("view_name", view_name);
        intent.putExtra("parent_view_name", parent_view_name);
        intent.putExtra("keep_light", keep_light);
        intent.putExtra("lightness", lightness);
        intent.putExtra("time_type", time_type);
        intent.putExtra("book_select", bookSelect);
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url, String view_name, int time_type, boolean bookSelect) {
        // The view name and time_type come from the caller, while every display option is fixed at
        // its default.
        startWebView(context, url, null, 0, view_name, null, 0, 0, time_type, bookSelect);
    }

    public void openCharacterPractice(Context context, String url) {
        // Character practice always opens with time_type 1 and book selection off.
        startWebView(context, url, null, 0, "生字练", null, 0, 0, 1, false);
    }

    public void openPractice(Context context, String url, String type, boolean isSplit) {
        // A null type throws NullPointerException here. A type other than the two labels logs no
        // event but still opens the page with time_type 3, with isSplit sent as book_select.
        if (type.equals("单词练")) {
            UmsAgent.onEvent("dd010001", AppConfig.userId);
        } else if (type.equals("生字练")) {
            UmsAgent.onEvent("dd010003", AppConfig.userId);
        }
        openWebPage(context, url, type, 3, isSplit);
    }

    public void openEvaluate(Context context, List<EvaluateGroup> groups, String bookInfo, int page) {
        openEvaluateGroups(context, groups, bookInfo, page, false);
    }

    public void openEvaluateGroups(Context context, List<EvaluateGroup> group, String bookInfo, int page, boolean annotation) {
        // A null or empty list starts nothing and gives the caller no feedback.
        if (group == null || group.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("book_info", bookInfo);
        intent.putExtra("page", page);
        // The list must really be an ArrayList, or this cast throws ClassCastException.
        intent.putParcelableArrayListExtra("groups", (ArrayList) group);

        // One group with annotation opens the guide, one group without it opens the HD screen, and
        // two or more open the group list.
        if (group.size() == 1 && annotation) {
            intent.setClass(context, EvaluateGuideActivity.class);
        } else if (group.size() == 1) {
            intent.setClass(context, EvaluateActivityHD.class);
        } else {
            // Putting the list again under the same "groups" key replaces the parcelable list
            // extra with a Serializable one.
            intent.putExtra("groups", (Serializable) group);
            intent.setClass(context, EvaluateGroupActivity.class);
        }

        context.startActivity(intent);
    }

    public void openPlainPractice(Context context, String url) {
        // Opens a web page with an empty view name, time_type 1 and book selection off.
        openWebPage(context, url, "", 1, false);
    }
}
