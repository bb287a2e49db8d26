/*
 * Asks in a dialog that cannot be cancelled whether to keep the highest score, with a tick icon
 * the user can toggle. Both buttons do three things: report the stored ids and results plus the
 * choice and tick state to an optional SaveScoreListener, write the choice to the isSaveMaxScore
 * preference that MoreSettingPopup also reads, and close the dialog. setData must be called before
 * the dialog is shown; otherwise the listener gets zero ids and a null list.
 */
package com.velvalix.frame.diandu.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateScoreResult;
import com.velvalix.frame.diandu.utils.PreferenceHelper;

import java.util.List;

public class SaveScoreMaxDialog extends DialogFragment {

    private Context context;
    private int sceneId;
    private int unitId;
    private List<EvaluateScoreResult> results;
    private ImageView selectorIcon;
    private TextView cancelText;
    private TextView confirmText;
    /**
     * Tick state, reset to false each time the views are built.
     */
    private boolean selected;
    private SaveScoreListener listener;

    public interface SaveScoreListener{
        void onCancelSave(int unitId, int sceneId, List<EvaluateScoreResult> results, boolean isSave, boolean isSelected);
        void onConfirmSave(int unitId, int sceneId, List<EvaluateScoreResult> results, boolean isSave, boolean isSelected);
    }

    private void initViews(View root){
        selectorIcon = root.findViewById(R.id.iv_selector);
        cancelText = root.findViewById(R.id.tv_cancel);
        confirmText = root.findViewById(R.id.tv_confirm);
        selected = false;
        selectorIcon.setBackgroundResource(R.drawable.max_score_select);
        selectorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon between the unselected and selected
                // drawables.
                if (selected){
                    selected = false;
                    selectorIcon.setBackgroundResource(R.drawable.max_score_select);
                } else {
                    selected = true;
                    selectorIcon.setBackgroundResource(R.drawable.max_score_selected);
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelSave(sceneId, unitId, results, false, selected);
                }
                // This dialog only ever writes true to tipSaveMaxScore, so a tick once saved stays
                // recorded after later dialogs.
                if (selected){
                    PreferenceHelper.putBooleanPref(context,"tipSaveMaxScore", selected);
                }
                // Cancel records that the highest score is not kept, so the preference becomes
                // false before the dialog closes.
                PreferenceHelper.putBooleanPref(context, "isSaveMaxScore", false);
                dismiss();
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmSave(sceneId, unitId, results, true, selected);
                }
                if (selected){
                    PreferenceHelper.putBooleanPref(context,"tipSaveMaxScore", selected);
                }
                // Confirm records that the highest score is kept, which MoreSettingPopup shows as
                // its save_score_max label.
                PreferenceHelper.putBooleanPref(context, "isSaveMaxScore", true);
                dismiss();
            }
        });
    }

    public void setData(int sceneId, int unitId, List<EvaluateScoreResult> results) {
        this.sceneId = sceneId;
        this.unitId = unitId;
        this.results = results;
    }

    public void setListener(SaveScoreListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = View.inflate(getActivity(), R.layout.dialog_save_score_max, null);
        this.context = getActivity();
        //不显示标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

        initViews(root);
        // Not cancelable, so back presses and outside taps are ignored and only a button closes
        // the dialog.
        setCancelable(false);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The width is 85% of the shorter display side, so it fits either orientation:
            // 1080×1920 and 1920×1080 both give 918. The height wraps the content.
            if (metrics.widthPixels > metrics.heightPixels) {
                dialog.getWindow().setLayout((int) (metrics.heightPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
