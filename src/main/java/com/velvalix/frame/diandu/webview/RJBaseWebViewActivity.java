/*
 * Concrete web view screen: it registers on EventBus, builds a theme-colored toolbar, and opens
 * "uploadUrl" in a tagged RJAbsWebViewFragment that is added once and reused after recreation. The
 * action bar is hidden when the URL's last "$" segment is "single". The "isFromVersion" preference
 * is set when a VersionEvent arrives. It is read and cleared by the back button, which for one
 * title posts a BackEvent, and it is cleared again in onDestroy.
 */
package com.velvalix.frame.diandu.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velvalix.frame.bigdata.ums.UmsAgent;
import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.event.BackEvent;
import com.velvalix.frame.diandu.event.VersionEvent;
import com.velvalix.frame.diandu.utils.DisplayUtils;
import com.velvalix.frame.diandu.utils.PreferenceHelper;
import com.velvalix.frame.diandu.webview.view.WebViewInitializer;

import config.AppConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RJBaseWebViewActivity extends RJAbsWebViewActivity {
    private TextView titleView;
    private String viewName;
    private boolean fromBookSelect;

    private void hideActionBarIfSingle(String uploadUrl) {
        // "$" is escaped because split takes a regex. The loop keeps the last piece, and split
        // drops trailing empty strings, so "a$b$single$" still ends in "single".
        String[] strs = uploadUrl.split("\\$");
        String lastPart = null;
        for (String str : strs) {
            lastPart = str;
        }
        if ("single".equals(lastPart) && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Subscribe
    public void back2tab(VersionEvent event) {
        // Records in preferences that a VersionEvent arrived, so the next back press on the first
        // checked title posts a BackEvent.
        PreferenceHelper.putBooleanPref(this, "isFromVersion", true);
    }

    @Override
    public void setTitleText(String title) {
        // Clearing the toolbar's own title leaves titleView as the only title shown. An empty
        // title keeps the previous text.
        setTitle("");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // playMode is reused here to hold the resolved theme color, which becomes the toolbar
        // background.
        playMode = DisplayUtils.resolveColor(this, R.color.ddsdk_theme_color);

        Intent intent = getIntent();
        String uploadUrl = intent.getStringExtra("uploadUrl");
        viewName = intent.getStringExtra("view_name");
        fromBookSelect = intent.getBooleanExtra("book_select", false);
        String parentName = intent.getStringExtra("parent_view_name");
        setContentView(R.layout.wv_base_webview);
        WebViewInitializer.initialize(RJBaseWebViewActivity.this);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setBackgroundColor(playMode);
        toolbar.setTitleTextAppearance(this, R.style.Theme_ToolBar_Base_Title);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = titleView.getText().toString();
                // The current title picks which analytics event is logged. Only the first title
                // can post a BackEvent and reset the flag, and every path finishes the screen.
                if (title.equals("单词练")) {
                    UmsAgent.logEvent("dd010002", AppConfig.EVENT_LABEL);
                    if (fromBookSelect || PreferenceHelper.getBooleanPref(RJBaseWebViewActivity.this, "isFromVersion", false)) {
                        BackEvent backEvent = new BackEvent();
                        backEvent.mContext = RJBaseWebViewActivity.this;
                        EventBus.getDefault().post(backEvent);
                        PreferenceHelper.putBooleanPref(RJBaseWebViewActivity.this, "isFromVersion", false);
                    }
                } else if (title.equals("生字练")) {
                    UmsAgent.logEvent("dd010004", AppConfig.EVENT_LABEL);
                }
                finish();
            }
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
        // Null names become "" before they reach the fragment.
        if (viewName == null) {
            viewName = "";
        }
        if (parentName == null) {
            parentName = "";
        }
        String fragTage = "webview_fragment";
        // Looking the fragment up by tag reuses the one the FragmentManager restores after
        // recreation, instead of adding a second copy.
        RJAbsWebViewFragment webViewFragment = (RJAbsWebViewFragment) getSupportFragmentManager().findFragmentByTag(fragTage);
        if (webViewFragment == null) {
            webViewFragment = new RJAbsWebViewFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.webview_layout, webViewFragment, fragTage).commit();
        }
        // Set before openViewWithParent so that getWebViewFragment is non-null for menu clicks.
        setWebViewFragment(webViewFragment);
        getWebViewFragment().openViewWithParent(uploadUrl, viewName, parentName);
        hideActionBarIfSingle(uploadUrl);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a dying screen. Clearing the
        // flag keeps it from carrying into later screens.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        PreferenceHelper.putBooleanPref(this, "isFromVersion", false);
    }
}
