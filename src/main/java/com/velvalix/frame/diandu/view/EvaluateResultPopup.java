/*
 * Shows a list of evaluated sentences in a focusable popup below an anchor view. Row taps, showing
 * and dismissal are reported to an EvaluateResultListener. The constructor inflates the layout,
 * wires the adapter and click handlers, and measures the shorter screen side once; show then sizes
 * the dialog from that measure and either closes an open popup or opens it. The listener is called
 * without a null check on show, on dismissal and on row clicks, so setListener must be called
 * before any of these can happen.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.evaluate.adapter.EvlaResultAdapter;

import java.util.List;

public class EvaluateResultPopup {

    private Context context;
    private RelativeLayout rootLayout;
    private LinearLayout dialogLayout;
    private RecyclerView recyclerView;
    private EvlaResultAdapter adapter;
    private PopupWindow popupWindow;
    private View contentView;
    private EvaluateResultListener listener;
    private int screenHeight;
    private int popupWidth;
    private List<EvaluateSentence> sentences;

    public interface EvaluateResultListener{
        void onItemSelected(int index);
        void onShown();
        void onDismissed();
    }

    public EvaluateResultPopup(Context context, List<EvaluateSentence> sentences){
        this.context = context;
        this.sentences = sentences;
        initView();
    }

    private void initView() {
        // initView is private and only the constructor calls it, so the view tree and adapter are
        // built once per instance.
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            contentView = inflater.inflate(R.layout.pop_evaluate_result, null);
            rootLayout = contentView.findViewById(R.id.rl_root);
            dialogLayout = contentView.findViewById(R.id.ll_dialog);
            recyclerView = contentView.findViewById(R.id.rclv_evaluate);

            // Taps on the root layout that its children do not consume close the popup.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            // The last argument makes the popup focusable. The non-null background together with
            // the outside-touchable flag lets taps outside the window dismiss it.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ColorDrawable cd = new ColorDrawable();
            popupWindow.setBackgroundDrawable(cd);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    listener.onDismissed();
                }

            });
            adapter = new EvlaResultAdapter(sentences,context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            recyclerView.setAdapter(adapter);
            // Row clicks pass the adapter position straight to the listener and leave the popup
            // open.
            adapter.setOnResultClickListener(new EvlaResultAdapter.OnResultClickListener() {
                @Override
                public void onResultClick(View view, int position) {
                    listener.onItemSelected(position);
                }
            });
            popupWidth = DisplayUtil.getScreenWidth(context);
            screenHeight = DisplayUtil.getScreenHeight(context);
            // Keeps the shorter screen side, so the width does not depend on which side is which.
            // For 1080×1920 it keeps 1080, and show later sets the panel to 1080 * 3 / 4 = 810.
            popupWidth = screenHeight > popupWidth ? popupWidth : screenHeight;
        }
    }

    public void dismissIfShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void show(View parent){
        // Acts as a toggle: a call while the popup is open closes it instead of showing it again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // onShown fires before sizing and positioning, so the listener runs before the window
            // appears.
            listener.onShown();
            ViewGroup.LayoutParams params = dialogLayout.getLayoutParams();
            params.width = popupWidth * 3 / 4;
            // The window wraps its content, so the panel width set just above decides the popup
            // width.
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogLayout.setLayoutParams(params);

            popupWindow.setContentView(contentView);
            popupWindow.setAnimationStyle(R.style.CatalogPopMenuStyle);



            // android N 兼容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the popup is placed at absolute screen coordinates just below the
                // anchor's bottom edge, instead of using showAsDropDown.
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                int anchorLoc = location[1] + parent.getHeight();
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    //API 25 上手动设置弹窗高度
                    int screenHeight = DisplayUtil.getScreenHeight(context);
                    // The height fills the space from the anchor's bottom to the screen's bottom.
                    // An anchor with top 100 and height 80 on a 1920-high screen gives 1920 - 180
                    // = 1740.
                    popupWindow.setHeight(screenHeight - anchorLoc);
                }
                popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, anchorLoc);
            } else {
                popupWindow.showAsDropDown(parent);
            }
        }
    }

    public void setListener(EvaluateResultListener listener) {
        this.listener = listener;
    }

    public void updateResults(List<EvaluateSentence> results) {
        // Replaces the adapter's list and rebinds every row. The adapter exists from construction,
        // so this works whether or not the popup is showing.
        adapter.setSentences(results);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike dismissIfShowing, this calls dismiss without first checking isShowing.
     */
    public void dismiss() {
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }
}
