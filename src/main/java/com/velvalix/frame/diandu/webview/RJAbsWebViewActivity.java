/*
 * Abstract web-view host built on RJAbsActivity. onCreate reads "time_type" and "uploadUrl" from
 * the intent, restores objectId, uploadUrl and the size fields saved by onSaveInstanceState, and
 * pads the content below a status bar drawn in the theme color. When time_type is 0 or 1, the time
 * between each onResume and onPause is added to the English or Chinese exercise total. showMenus
 * builds action-bar buttons from Cmd.Menu entries, and menuClickListener routes their clicks by id
 * to the web view fragment or the navigator. The fragment must be supplied through
 * setWebViewFragment before any menu is clicked.
 */
package com.velvalix.frame.diandu.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.velvalix.frame.diandu.EvaluateNavigator;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.request.UrlBuilder;
import com.velvalix.frame.diandu.utils.DisplayUtils;
import com.velvalix.frame.diandu.utils.ReadingStatistics;
import com.velvalix.frame.diandu.webview.bean.Cmd;

import java.util.HashMap;

public abstract class RJAbsWebViewActivity extends RJAbsActivity {
    /**
     * Saved in onSaveInstanceState and restored in onCreate when the activity is recreated.
     */
    String objectId;
    String uploadUrl;

    int width, height;
    /**
     * -1 when the extra is absent. Only 0 and 1 turn on the pause/resume timing.
     */
    private int timeType;
    private int wordType;//1：英文单词   2：汉语单词


    private long startTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        Intent intent = getIntent();
        timeType = intent.getIntExtra("time_type", -1);
        String url = intent.getStringExtra("uploadUrl");
        // The markers are checked in this order, so a URL containing both gets 1. A null URL gives
        // 0.
        if (url != null && url.contains("$engword")) {
            wordType = 1;
            long startTime = System.currentTimeMillis();
        } else if (url != null && url.contains("$chiword")) {
            wordType = 2;
            long startTime = System.currentTimeMillis();
        } else {
            wordType = 0;
        }
        // These fields come only from the saved bundle. On a first launch they keep their
        // defaults.
        if (savedInstanceState != null) {
            objectId = savedInstanceState.getString("objectId");
            uploadUrl = savedInstanceState.getString("uploadUrl");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
        }
        setupTransparentStatusBar(this);
    }

    /**
     * 设置沉浸式主题
     */
    private void setupTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and the top padding then
        // moves it back below. For example, a 72 px bar gives 72 px of padding. The later
        // setStatusBarColor call decides the final color.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int statusBarHeight = getStatusBarHeight();

        ViewGroup mContentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        mContentView.setPadding(0, statusBarHeight, 0, 0);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.ddsdk_theme_color));

    }

    @Override
    public void onStateChanged(int state) {
    }

    public int getStatusBarHeight() {
        int result = 0;
        // The system dimen lookup returns id 0 when the resource does not exist, and the method
        // then returns 0, which means no padding.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 隐藏actionbar
     */
    protected void hideActionBar() {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
    }

    public void setWebViewFragment(RJAbsWebViewFragment webViewFragment) {
        this.webViewFragment = webViewFragment;
    }

    public void setTitleText(String title) {

    }

    /**
     * 显示actionbar
     */
    protected void showActionBar() {
        if (getSupportActionBar() != null)
            getSupportActionBar().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeType == 0 || timeType == 1) {
            // The startTime field is reused to hold the elapsed time since onResume. Example: resume
            // 1000, pause 61000 adds 60000 ms. onResume resets it on every return.
            long endTime = System.currentTimeMillis();
            startTime = endTime - startTime;
            // Type 0 goes to the English total; type 1 goes to the Chinese total.
            if (timeType == 0) {
                ReadingStatistics.addEnExerciseDuration(this, startTime);
            } else {
                ReadingStatistics.addCnExerciseDuration(this, startTime);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read back in onCreate.
        outState.putString("objectId", objectId);
        outState.putString("uploadUrl", uploadUrl);
        outState.putInt("width", width);
        outState.putInt("height", height);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stamps the start of the visible period that onPause measures.
        if (timeType == 0 || timeType == 1)
            startTime = System.currentTimeMillis();
    }

    private RJAbsWebViewFragment webViewFragment;
    private Context activityContext;
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            // Only views tagged in showMenus respond. instanceof already rejects null.
            if (obj != null && obj instanceof Cmd.Menu) {
                Cmd.Menu menu = (Cmd.Menu) obj;
                // Ids 10012 and 10013 do nothing, and any unlisted id is forwarded to the page
                // through sendMenuClicked. Most branches call getWebViewFragment, so
                // setWebViewFragment must have run first.
                switch (menu.id) {
                    case "10011":
                        getWebViewFragment().sendWxShare();
                        break;
                    case "10010":
                        getWebViewFragment().refreshPage(false);
                        break;
                    case "10012":
                        break;
                    case "10013":
                        break;
                    case "10017":
                        EvaluateNavigator.getInstance().openCharacterPractice(activityContext, "");
                        break;
                    case "10014":
                        // Runs wordEdit in the page, then replaces the whole bar with a single
                        // entry, id 10018 with an empty name. A click on that entry falls to the
                        // default branch.
                        getWebViewFragment().webView.loadUrl("javascript:wordEdit()");
                        Cmd.Menu menu1 = new Cmd.Menu();
                        menu1.action = "10018";
                        menu1.name = "";
                        menu1.id = "10018";
                        HashMap<String, Cmd.Menu> menus = new HashMap<>();
                        menus.put("10018", menu1);
                        showMenus(menus);
                        break;
                    case "10016":
                        String url = UrlBuilder.getEditionSelectUrl();
                        EvaluateNavigator.getInstance().openPractice(activityContext, url, "", true);
                        break;
                    default:
                        getWebViewFragment().sendMenuClicked(menu.id);
                        break;
                }
            }
        }
    };

    public RJAbsWebViewFragment getWebViewFragment() {
        return webViewFragment;
    }


    /**
     * Reuses the existing custom view, which must be a LinearLayout, and clears it; otherwise it
     * creates one aligned end and vertically centered. A null map leaves the bar empty. Buttons
     * follow HashMap iteration order, not the order the entries were put in.
     */
    public void showMenus(HashMap<String, Cmd.Menu> menus) {
        if (getSupportActionBar() != null) {
            View v = getSupportActionBar().getCustomView();
            LinearLayout layout;
            if (v == null) {
                layout = new LinearLayout(this);
                ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                getSupportActionBar().setCustomView(layout, lp);
            } else {
                layout = (LinearLayout) v;
                layout.removeAllViews();
            }
            if (menus != null) {
                for (Cmd.Menu menu : menus.values()) {
                    TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_web_menu, layout, false);
                    item.setText(menu.name);
                    item.setTag(menu);
                    item.setOnClickListener(menuClickListener);
                    if (!TextUtils.isEmpty(menu.foregroundcolor)) {
                        // Colors must be in a form Color.parseColor accepts, such as "#RRGGBB", or
                        // it throws IllegalArgumentException.
                        item.setTextColor(Color.parseColor(menu.foregroundcolor));
                    }
                    if (!TextUtils.isEmpty(menu.backgroundcolor)) {
                        int color = Color.parseColor(menu.backgroundcolor);
                        int defaultResid = R.drawable.toolbar_menu_item_bg;
                        if (menu.strokeStyle)
                            defaultResid = R.drawable.toolbar_menu_item_bg2;
                        // mutate gives this button its own drawable state, so recoloring it leaves
                        // other buttons built from the same resource unchanged. The cast requires
                        // both resources to be shape drawables.
                        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this, defaultResid).mutate();
                        if (menu.strokeStyle) {
                            // The stroke style draws a 1.5 dp border in the color; otherwise the
                            // color fills the background.
                            drawable.setStroke(DisplayUtils.dpToPx(this, 1.5f), color);
                        } else {
                            drawable.setColor(color);
                        }
                        item.setBackground(drawable);
                    }
                    layout.addView(item);
                }
            }
        }
    }


    protected void onWebViewReady() {

    }
}
