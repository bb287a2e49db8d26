/*
 * Shows a dialog that ignores touches outside it, with an auto-playing animated image and one
 * action button, in one of two variants: a gold reward panel or a finish panel. newInstance puts
 * the variant, the button text and the gold amount in the arguments. onCreateDialog reads them and
 * builds the dialog once, with ButterKnife binding. Tapping the button notifies the listener and
 * dismisses the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;

public class SkipDialog extends DialogFragment {
   /**
    * These belong to this instance. They are read from the arguments that newInstance sets.
    */
   private int actionType;
   private String buttonText;
   private int goldAmount;
    @BindView(R.id.llvideo_finish)
    LinearLayout llVideoFinsh;
    @BindView(R.id.tv_go_execise)
    TextView tvGoExecise;
    @BindView(R.id.sdv_gif)
    SimpleDraweeView sdvGif;
    @BindView(R.id.rl_video_reward)
    RelativeLayout rlVideoReward;
    @BindView(R.id.gold_num)
    TextView mTVgoldNum;
    private Dialog dialog;
    Unbinder unbinder;
    private SkipDialogListener listener;


    /**
     * The values go into the arguments. They are read when onCreateDialog first builds the
     * dialog.
     */
    public static SkipDialog newInstance(int type, String text, int goldNum) {
        SkipDialog fragment = new SkipDialog();
        Bundle args = new Bundle();
        args.putInt("actionType", type);
        args.putString("buttonText", text);
        args.putInt("goldAmount", goldNum);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(SkipDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // If no arguments were set, the fields keep their defaults of 0 and null.
        if (dialog == null) {
            Bundle args = getArguments();
            if (args != null) {
                actionType = args.getInt("actionType");
                buttonText = args.getString("buttonText");
                goldAmount = args.getInt("goldAmount");
            }
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_skip);
            dialog.setCanceledOnTouchOutside(false);
            // Binding must follow setContentView so that the ids exist in the decor view; the
            // unbinder is released in onDestroyView.
            unbinder = ButterKnife.bind(this, dialog.getWindow().getDecorView());
            // Passing the view's current controller lets Fresco reuse it, and auto-play starts the
            // animation as soon as the image decodes.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(FrescoHelper.resUri(R.drawable.video_reword_gif))
                    .setAutoPlayAnimations(true)
                    .setOldController(sdvGif.getController())
                    .build();
            sdvGif.setController(controller);
            tvGoExecise.setText(buttonText);
            // Type 1 shows the reward panel and type 2 the finish panel; any other value leaves
            // both panels as the layout defines them.
            if (actionType == 1) {
                rlVideoReward.setVisibility(View.VISIBLE);
                llVideoFinsh.setVisibility(View.GONE);
                // Integer division drops the remainder: 250 shows +2 and 99 shows +0.
                mTVgoldNum.setText("+" + goldAmount / 100);
            } else if (actionType == 2) {
                rlVideoReward.setVisibility(View.GONE);
                llVideoFinsh.setVisibility(View.VISIBLE);
            }
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The listener is called before dismiss, and the dialog closes even when no listener is set.
     */
    @OnClick(R.id.tv_go_execise)
    public void onViewClicked() {
        if (listener != null) {
            listener.onContinue();
        }
        dismiss();
    }

    public interface SkipDialogListener {
        void onContinue();
    }

}
