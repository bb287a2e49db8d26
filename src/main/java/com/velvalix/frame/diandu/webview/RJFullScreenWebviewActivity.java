/*
 * Shows a web page full screen with a status bar strip and toolbar that turn opaque as the page
 * scrolls. onCreate reads the address and two view names from the intent, builds the bars, finds
 * or adds the tagged web view fragment, and passes it to the parent through setWebViewFragment. It
 * then opens the page and registers scrollListener, which recolours both bars on each scroll.
 */
package com.velvalix.frame.diandu.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.utils.DisplayUtils;
import com.velvalix.frame.diandu.webview.view.CustomWebView;

public class RJFullScreenWebviewActivity extends RJAbsWebViewActivity {

    private View statusBarLayout;
    private Toolbar toolBar;
    private TextView titleView;

    private int scrollThreshold;

    @Override
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content draws under the status bar, which the next line makes transparent;
        // statusBarLayout reserves and colours that strip instead.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        scrollThreshold = DisplayUtils.dp2px(getApplicationContext(), 200.0F);
        Intent intent = getIntent();
        String uploadUrl = intent.getStringExtra("uploadUrl");
        String viewName = intent.getStringExtra("view_name");
        String parentViewName = intent.getStringExtra("parent_view_name");
        setContentView(R.layout.wv_fullscreen_webview);
        statusBarLayout = findViewById(R.id.status_bar_layout);
        ((LinearLayout.LayoutParams)statusBarLayout.getLayoutParams()).height = DisplayUtils.getStatusBarHeight(this);
        toolBar = findViewById(R.id.tool_bar);
        titleView = findViewById(R.id.title);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
        if (viewName == null) {
            viewName = "";
        }
        if (parentViewName == null) {
            parentViewName = "";
        }
        // On recreation the fragment manager restores the tagged fragment, so reusing it keeps a
        // second one from being added to webview_layout.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("webview_fragment");
        if (fragment == null) {
            fragment = new RJAbsWebViewFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.webview_layout, fragment,"webview_fragment").commit();
        }
        setWebViewFragment((RJAbsWebViewFragment) fragment);
        getWebViewFragment().openViewWithParent(uploadUrl, viewName, parentViewName);
        getWebViewFragment().setScrollChangedCallback(scrollListener);
    }

    // Fades the status bar and toolbar in as the page scrolls down
    private CustomWebView.OnScrollChangedCallback scrollListener = new CustomWebView.OnScrollChangedCallback() {
        @Override
        public void onScrolled(int l, int t, int oldl, int oldt) {
            // The scroll offset is clamped to scrollThreshold and scaled to 0–255: with a 600 px
            // threshold, t = 300 gives 300 * 255 / 600 = 127, and any t of 600 or more gives 255.
            int alpha = (Math.min(Math.abs(t), scrollThreshold)) * 255 / scrollThreshold;
            int color = ColorUtils.setAlphaComponent(playMode, alpha);
            statusBarLayout.setBackgroundColor(color);
            toolBar.setBackgroundColor(color);
        }
    };

}
