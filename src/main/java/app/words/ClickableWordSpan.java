/*
 * Clickable text span drawn black and underlined that, on click, toggles a popup showing a fixed
 * string. The popup is built on the first click and reused afterwards, placed below the anchor
 * view, shifted right to the span's start offset and down to the bottom of the line holding its
 * end offset.
 */
package app.words;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pelbelor.csyy.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

/**
 * 可以点击弹出内容的单词
 */
public class ClickableWordSpan extends ClickableSpan {

    private int start;
    private int end;

    private Context context;
    private String content;
    private PopupWindow popup;
    private TextView popupText;
    private TextView anchor;

    public ClickableWordSpan(int start, int end, String content, Context context, TextView anchor) {
        this.start = start;
        this.end = end;
        this.content = content;
        this.context = context;
        this.anchor = anchor;
    }

    private void createPopup() {
        View baseView = LayoutInflater.from(context).inflate(R.layout.lispopwondow_view, null);
        popupText = (TextView) baseView.findViewById(R.id.tv_lisPopwindow);
        popup = new PopupWindow(baseView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popwindow_rounded_coners_bg));
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    @Override
    public void onClick(View v) {

        // The clicked view must be the app's TextView type, or the cast fails.
        TextView textView = (TextView) v;
        Layout layout = textView.getLayout();
        Rect rect = new Rect();
        int lineNo = layout.getLineForOffset(end);
        layout.getLineBounds(lineNo, rect);
        float x = layout.getPrimaryHorizontal(start);
        float endX = layout.getSecondaryHorizontal(end);


        if (popup == null) {
            createPopup();
        }
        if (!popup.isShowing()) {
            popupText.setText(content);
            // showAsDropDown already places the popup below the anchor, so subtracting the
            // anchor's height lifts it to the anchor's top and adding the line bottom lowers it to
            // that line: anchor height 300 and line bottom 120 give an offset of -180.
            popup.showAsDropDown(anchor, (int) x, rect.bottom - anchor.getHeight());
        } else {
            // A second click while the popup is showing only closes it.
            popup.dismiss();
        }


    }

    @Override
    public void updateDrawState(TextPaint ds) {//文字设成黑色并加下划线
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(true);
    }
}
