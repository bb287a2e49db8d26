/*
 * Shows a score result dialog that picks one of two animated images by whether the score reaches
 * the pass mark, grows the score number in with a scale animation, and dismisses itself once the
 * animation's length has passed. newInstance puts the layout choice and the score in the
 * arguments, and onCreate reads them back. onCreateDialog builds the dialog once, injects the
 * annotated views from its window and then calls initViews, which runs showScore. The number is
 * blanked when the dialog shows and filled in only when Fresco reports the final image, and
 * onDismiss notifies the listener before detaching both image controllers.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Movie;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

public class RecordSuccessDialog extends BaseDialogFragment {
    /**
     * Scores below this value take the low branch of showScore: 69 shows the low image and text,
     * while 70 and above show the high ones.
     */
    private static final int PASS_SCORE = 70;
    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings, or
     * onCreate reads the defaults false and 0.
     */
    private static final String CROSS_SCREEN_KEY = "KEY_IS_CROSS_SCREEN";
    private static final String SCORE_KEY = "KEY_SCORE";
    private boolean crossScreen;
    private int score;
    /**
     * Cached so onCreateDialog builds and inflates the dialog only once; later calls return the
     * same instance with its existing views.
     */
    private Dialog dialog;
    private View contentView;

    /**
     * The four views below are filled by ViewUtils.inject in onCreateDialog and stay null until
     * then, which is why showScore checks each one before use.
     */
    @ViewInject(R.id.sdv_success_low)
    SimpleDraweeView lowImageView;

    @ViewInject(R.id.sdv_success_high)
    SimpleDraweeView highImageView;

    @ViewInject(R.id.tv_score_low)
    TextView mTVScoreLow;

    @ViewInject(R.id.tv_score_high)
    TextView mTVScoreHigh;

    /**
     * Optional; while null, show and dismiss events are not forwarded.
     */
    private RecordSuccessDialog.DialogEventListener listener;

    /**
     * The values travel in the arguments so that onCreate can read them back whenever the fragment
     * is created.
     */
    public static RecordSuccessDialog newInstance(boolean crossScreen, int score) {
        RecordSuccessDialog f = new RecordSuccessDialog();

        Bundle args = new Bundle();
        args.putBoolean(CROSS_SCREEN_KEY, crossScreen);
        args.putInt(SCORE_KEY, score);
        f.setArguments(args);

        return f;
    }

    /**
     * Can be called again after the dialog is built to switch to a new score: it hides the other
     * branch's views and attaches a new controller, so the animation and timer start over for the
     * chosen branch.
     */
    public void showScore(int score) {
        this.score = score;
        if (score < PASS_SCORE) {
            if (mTVScoreHigh != null) mTVScoreHigh.setVisibility(View.GONE);
            if (highImageView != null) highImageView.setVisibility(View.GONE);

            if (mTVScoreLow != null) mTVScoreLow.setVisibility(View.VISIBLE);
            if (lowImageView != null) {
                lowImageView.setVisibility(View.VISIBLE);
                // Fresco calls this once the animated resource is decoded; only then can the
                // animation start, the score text be set and the auto-dismiss be scheduled.
                BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable final Animatable animatable) {
                        if (animatable != null) {
                            // The duration is read before start so that the text scale and the
                            // dismiss delay both match the animation's length.
                            int duration = getAnimationDuration(R.drawable.recorder_success_low);
                            animatable.start();
                            if (mTVScoreLow != null) {
                                mTVScoreLow.setText(score + "");
                                // Grows the number from zero to full size around a point at 60
                                // percent of its width and height, over half the animation: for a
                                // 2000 ms animation the number is fully grown at 1000 ms.
                                Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
                                animation.setDuration(duration / 2);
                                mTVScoreLow.startAnimation(animation);
                            }
                            // A zero duration schedules no dismiss, so the dialog stays open until
                            // something else dismisses it.
                            if (duration > 0) {
                                lowImageView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Dismisses only if the animation is still running and the
                                        // fragment still has a fragment manager.
                                        // dismissAllowingStateLoss lets the delayed dismiss go
                                        // through even after the activity state has been saved.
                                        if (animatable.isRunning()) {
                                            if (getFragmentManager() != null) {
                                                animatable.stop();
                                                dismissAllowingStateLoss();
                                            }
                                        }
                                    }
                                }, duration);
                            }
                        }
                    }
                };
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(FrescoHelper.resUri(R.drawable.recorder_success_low)).setControllerListener(controllerListener).build();
                lowImageView.setController(controller);
            }
        } else {
            if (mTVScoreLow != null) mTVScoreLow.setVisibility(View.GONE);
            if (lowImageView != null) lowImageView.setVisibility(View.GONE);

            if (mTVScoreHigh != null) mTVScoreHigh.setVisibility(View.VISIBLE);
            if (highImageView != null) {
                highImageView.setVisibility(View.VISIBLE);
                BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable final Animatable animatable) {
                        if (animatable != null) {
                            int duration = getAnimationDuration(R.drawable.recorder_success_high);
                            animatable.start();
                            if (mTVScoreHigh != null) {
                                mTVScoreHigh.setText(score + "");
                                Animation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.6f, Animation.RELATIVE_TO_SELF, 0.6f);
                                animation.setDuration(duration / 2);
                                mTVScoreHigh.startAnimation(animation);
                            }
                            if (duration > 0) {
                                highImageView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (animatable.isRunning()) {
                                            if (getFragmentManager() != null) {
                                                animatable.stop();
                                                dismissAllowingStateLoss();
                                            }
                                        }
                                    }
                                }, duration);
                            }
                        }
                    }
                };
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(FrescoHelper.resUri(R.drawable.recorder_success_high)).setControllerListener(controllerListener).build();
                highImageView.setController(controller);
            }
        }
    }

    /**
     * Decodes the raw drawable as a Movie only to read its total length in milliseconds; Fresco
     * decodes the same resource again for display.
     */
    private int getAnimationDuration(int id) {
        Movie movie = Movie.decodeStream(getResources().openRawResource(id));
        return movie.duration();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments are non-null, which holds when the fragment comes from
        // newInstance.
        crossScreen = getArguments().getBoolean(CROSS_SCREEN_KEY);
        score = getArguments().getInt(SCORE_KEY);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told first; then both image controllers are detached from their Drawee
        // views before the base dismiss handling runs.
        if (listener != null) {
            listener.onDismiss(dialog);
        }
        clearControllers();
        super.onDismiss(dialog);
    }

    public void clearControllers() {
        if (lowImageView != null) {
            lowImageView.setController(null);
        }

        if (highImageView != null) {
            highImageView.setController(null);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.recorder_dialog);

            // crossScreen only chooses between two layouts. Both must contain the four view ids
            // the annotations name, or the matching fields stay null and their steps are skipped.
            if (crossScreen) {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recorder_cross_success, null);
            } else {
                contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recorder_success, null);
            }
            dialog.setContentView(contentView);
            // Not cancelable, so the back key does not close it; it closes through the timed
            // dismiss or a call from outside.
            dialog.setCancelable(false);

            // Blanking the text here keeps the number hidden until onFinalImageSet fills it in
            // after the image decodes.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                // 当前dialog显示的时候回调(展开时回调), 消除动画OR数字
                @Override
                public void onShow(DialogInterface dialog) {
                    if (mTVScoreLow != null) {
                        mTVScoreLow.setText("");
                    }
                    if (mTVScoreHigh != null) {
                        mTVScoreHigh.setText("");
                    }
                    if (listener != null) {
                        listener.onShow(dialog);
                    }
                }
            });

            // The window wraps its content and is placed at the top of the screen.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            lp.height = height;
            window.setAttributes(lp);
            window.setGravity(Gravity.TOP);

            // Injection must run after setContentView, so that the annotated ids exist in the
            // decor view, and before initViews, whose showScore uses them.
            ViewUtils.inject(this, window.getDecorView());

            initViews();
            initData();
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public void setListener(DialogEventListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from onCreateDialog on the first build, so the score read in onCreate is shown as soon
     * as the views exist.
     */
    @Override
    public void initViews() {
        super.initViews();
        showScore(score);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Callbacks for show and dismiss: onShow fires after the score text is blanked, and onDismiss
     * fires before the controllers are cleared.
     */
    public interface DialogEventListener {
        void onDismiss(DialogInterface dialog);

        void onShow(DialogInterface dialog);
    }
}
