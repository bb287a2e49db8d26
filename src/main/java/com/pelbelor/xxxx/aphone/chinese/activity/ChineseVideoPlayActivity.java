/*
 * Plays the lesson video of a FamousReadingLevle2Item passed under "extra_tag_first", with a web
 * material page below it and a collapsible panel of study actions. onCreate restores the item,
 * binds views, sets up and starts the player, then starts a timing action keyed by the item's
 * se_id. Material pages are addressed by buildMaterialUrl with a type number, and the other study
 * screens receive the same se_id or the whole item. The panel's natural height is captured once
 * after layout, and the toggle button animates the panel between zero and that height. Back
 * presses are offered to the VideoPlayerManager singleton first; the player is suspended in onStop
 * and released in onDestroy.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.activity.video.NiceVideoPlayer;
import com.pelbelor.xxxx.aphone.chinese.activity.video.VideoPlayerController;
import com.pelbelor.xxxx.aphone.chinese.activity.video.VideoPlayerManager;
import com.pelbelor.xxxx.aphone.chinese.entity.FamousReadingLevle2Item;
import com.pelbelor.xxxx.aphone.common.activity.AppActivity;
import com.pelbelor.xxxx.aphone.english.activity.discover.WebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;
import com.pelbelor.xxxx.aphone.util.ActionHelper;

import zhl.common.utils.ServerUtils;

public class ChineseVideoPlayActivity extends AppActivity {

    private TextView famousText;
    private TextView flowText;
    /**
     * famousSpace and flowSpace are shown in place of an entry that is hidden for this item.
     */
    private Space flowSpace;
    private Space famousSpace;
    private ProgressWebView webView;


    private NiceVideoPlayer videoPlayer;
    private FamousReadingLevle2Item readingItem;
    private View bottomView;
    private View actionsView;
    /**
     * Target height for showView and start height for hideView, captured after the first layout.
     */
    private int actionsHeight;
    private TextView titleText;
    private ImageView toggleImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, so they already hold false while the base
        // class's onCreate runs.
        applyEnterAnimation = false;
        applyWindowStyle = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_video_play);
        // bindViews and the startAction call read readingItem fields directly, so the item has to
        // arrive through the intent or the saved state.
        restoreItem(savedInstanceState);
        initialize();
        actionToken = ActionHelper.startAction(readingItem.se_id, 1, SubjectEnum.CHINESE, "名师精讲，此处资源id为se_id");

    }

    private void restoreItem(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        if (savedInstanceState != null) {
            readingItem = savedInstanceState.getParcelable("extra_tag_first");
        }
    }

    /**
     * Both save overloads store the item under the same key, so restoreItem finds it whichever
     * path the system uses.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putParcelable("extra_tag_first", readingItem);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_tag_first", readingItem);
    }

    private void initialize() {
        bindViews();
        setupVideo();

    }

    private void bindViews() {
        famousSpace = (Space) findViewById(R.id.space1);
        flowSpace = (Space) findViewById(R.id.space2);
        famousText = (TextView) findViewById(R.id.tv_learn_famous);
        flowText = (TextView) findViewById(R.id.tv_learn_flow);
        bottomView = findViewById(R.id.view_bottom);
        actionsView = findViewById(R.id.view_actions);
        videoPlayer = (NiceVideoPlayer) findViewById(R.id.download_video_player);
        titleText = (TextView) findViewById(R.id.tv_title);
        toggleImage = (ImageView) findViewById(R.id.img_show);
        webView = (ProgressWebView) findViewById(R.id.webView);

        // Runs after layout so getHeight is meaningful. If the panel reports 0, for example while
        // it is not laid out, it is measured with UNSPECIFIED specs to get its natural height.
        bottomView.post(new Runnable() {
            @Override
            public void run() {
                actionsHeight = actionsView.getHeight();
                if (actionsHeight == 0) {
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    actionsView.measure(widthMeasureSpec, heightMeasureSpec);
                    actionsHeight = actionsView.getMeasuredHeight();
                }
            }
        });

        //设置出错时不退出
        webView.setNeedOnErrorExit(false);
        //url加载失败时，退出到指定的activity
        webView.setOnErrorExitActivity(ChineseVideoPlayActivity.this);
        //设置监听回调
        webView.setProgressWebViewListener(new ProgressWebView.ProgressWebViewListener() {
            @Override
            public void onPageStarted(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView webView, String url, String errorMsg) {
            }

            @Override
            public void onProgressFinished() {
            }

        });
        // The embedded page loads material type 1 for this lesson.
        webView.loadPage(buildMaterialUrl(1));

        // An empty lang_du_ccid hides the famous-reading entry and a zero playtime_seconds hides
        // the class-flow entry; a visible Space takes each hidden entry's slot.
        if(TextUtils.isEmpty(readingItem.lang_du_ccid)){
            famousText.setVisibility(View.GONE);
            famousSpace.setVisibility(View.VISIBLE);
        }
        if(readingItem.playtime_seconds == 0){
            flowText.setVisibility(View.GONE);
            flowSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The controller is attached before start so it is in place when playback begins. The title
     * comes from se_name.
     */
    private void setupVideo() {
        if (readingItem != null) {
            videoPlayer.setUp(readingItem.big_ccid, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY", null);
            VideoPlayerController controller = new VideoPlayerController(this);
            videoPlayer.setController(controller);
            titleText.setText(readingItem.se_name);
            videoPlayer.start();

        }
    }


    /**
     * Shrinks from actionsHeight to 0, then sets GONE on end so the collapsed panel takes no
     * space.
     */
    private void hideView(final View view) {
        ValueAnimator animator = heightAnimator(view, actionsHeight, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Must become VISIBLE before growing from 0, or the height frames would not be seen.
     */
    private void showView(final View view) {
        view.setVisibility(View.VISIBLE);
        heightAnimator(view, 0, actionsHeight).start();
    }

    /**
     * Each frame writes the animated int into the view's layout height and re-applies the params.
     * For example, 0 to 120 moves the height in steps up to 120.
     */
    private ValueAnimator heightAnimator(final View view, final int start, final int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The icon shows up while the panel is collapsed and down while it is expanded.
            case R.id.img_show:
                if (actionsView.getVisibility() == View.VISIBLE) {
                    hideView(actionsView);
                    toggleImage.setImageResource(R.drawable.ic_chinese_up);
                } else {
                    showView(actionsView);
                    toggleImage.setImageResource(R.drawable.ic_chinese_down);
                }
                break;
            // Each material button opens WebViewActivity with its own type number in the same URL
            // scheme.
            case R.id.tv_learn_target:
                WebViewActivity.start(this, buildMaterialUrl(4));
                break;
            case R.id.tv_learn_method:
                WebViewActivity.start(this, buildMaterialUrl(5));
                break;
            case R.id.tv_learn_subject:
                WebViewActivity.start(this, buildMaterialUrl(2));
                break;
            case R.id.tv_learn_word:
                Intent intent1 = new Intent(this, ChineseWordLearActivity.class);
                intent1.putExtra("extra_tag_first", readingItem.se_id);
                startActivity(intent1);
                break;
            case R.id.tv_learn_flow:
                Intent intent = new Intent(this, ChineseClassLearnActivity.class);
                intent.putExtra("extra_tag_first", readingItem.se_id);
                // The title reads, for example, "第3课  <name>" for se_num 3.
                intent.putExtra("extra_tag_second", "第" + readingItem.se_num + "课  " + readingItem.se_name);
                startActivity(intent);
                break;
            case R.id.tv_learn_famous:
                Intent intent2 = new Intent(ChineseVideoPlayActivity.this,ChineseLandscapeVideoActivity.class);
                intent2.putExtra("extra_tag_first",readingItem);
                startActivity(intent2);
                break;
            case R.id.tv_learn_practice:
                ChineseConsolidateActivity.start(this,readingItem.se_id);
                break;
            case R.id.tv_learn_write:
                WebViewActivity.start(this, buildMaterialUrl(6));
                break;
            default:
                break;
        }
    }

    /**
     * Produces, for example, base +
     * "/app/views/cn/materials.html?business_id=5&subject_id=<Chinese id>&se_id=<se_id>&type=4"
     * for type 4.
     */
    private String buildMaterialUrl(int type) {
        return (ServerUtils.getBaseUrl() + "/app/views/cn/materials.html?business_id=5&subject_id=") +
                SubjectEnum.CHINESE.getSubjectId() + "&se_id=" + readingItem.se_id + "&type=" + type;
    }

    private void openActivity(Class classz) {
        startActivity(new Intent(this, classz));
    }

    private void reserved() {
    }
    @Override
    public void onBackPressed() {
        // Only when the manager reports that it did not consume the press does the activity handle
        // back normally.
        if (!VideoPlayerManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Suspending on stop pauses playback while the screen is hidden; the final release happens
        // in onDestroy.
        VideoPlayerManager.instance().suspendPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.instance().releasePlayer();
    }
}
