/*
 * Wraps a full-size TextView in the inherited clip layout and styles it from a slide shape's
 * text-range data. fillState is the entry point: it copies the ratio, corner radius and background
 * color into inherited state, applies the shape style, then calls setTextStyle and redraws.
 * setTextStyle maps the underline flag, text, font, color, weight, size and alignment onto the
 * TextView. Empty or unparsable fields leave the earlier setting in place. Two further setters
 * replace only the displayed text.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.Presentation;

public class PPTTextView extends BasePPTClipLayout {

    /**
     * Created by initView in every constructor, so it is non-null once construction finishes.
     */
    public TextView textView;

    public PPTTextView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        textView = new TextView(context);
        // MATCH_PARENT in both directions makes the text area fill the clip layout, so gravity
        // positions text within the whole shape.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        addView(textView);
    }

    /**
     * Returns at once when textRangeList is null. Each field is applied only when present, so a
     * call with partial data keeps the earlier values for everything else.
     */
    public void setTextStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeList, float ratio) {

        if (textRangeList == null || textView == null) {
            return;
        }

        if (!TextUtils.isEmpty(textRangeList.Underline) && textRangeList.Underline.equalsIgnoreCase("Underline")) {
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        } else {
            // Clears an underline left from an earlier call, so restyling a reused view with no
            // underline value removes it.
            if ((textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) > 0)
                textView.setPaintFlags(textView.getPaintFlags() & (~ Paint.UNDERLINE_TEXT_FLAG));
        }

        // An empty Text keeps whatever text the view already shows.
        if (!TextUtils.isEmpty(textRangeList.Text)) {
            textView.setText(textRangeList.Text);
        }

        // Stays null when FontName matches none of the three substrings. The style calls below
        // then pass null, and TextView falls back to the default family in that style.
        Typeface typeface = null;
        if (!TextUtils.isEmpty(textRangeList.FontName)) {
            try {
                if (textRangeList.FontName.contains("微软雅黑")) {
                    typeface = LWDataSingleton.getInstance().yaheiFace;
                    textView.setTypeface(typeface);
                } else if (textRangeList.FontName.contains("楷体")) {
                    typeface = LWDataSingleton.getInstance().kaitiFace;
                    textView.setTypeface(typeface);
                } else if (textRangeList.FontName.contains("Roman")) {
                    typeface = LWDataSingleton.getInstance().romeFace;
                    textView.setTypeface(typeface);
                }
            } catch (Exception e) {
            }
        }


        // Only stored here for the inherited layout. An empty value keeps the previously stored
        // color.
        if (!TextUtils.isEmpty(textRangeList.TextBackgroundColor)) {
            try {
                textBackgroundColor = textRangeList.TextBackgroundColor;
            } catch (Exception ignored) {

            }
        }

        if (!TextUtils.isEmpty(textRangeList.FontColor)) {
            // Color.parseColor throws on a malformed string; the exception is swallowed, so the
            // text color stays unchanged.
            try {
                textView.setTextColor(Color.parseColor(textRangeList.FontColor));
            } catch (Exception ignored) {

            }
        }

        // These three checks run in order, so when both flags are set the BOLD_ITALIC call comes
        // last and overrides the single-style calls.
        if (textRangeList.Bold) {
            textView.setTypeface(typeface, Typeface.BOLD);
        }

        if (textRangeList.Italic) {
            textView.setTypeface(typeface, Typeface.ITALIC);
        }

        if (textRangeList.Bold && textRangeList.Italic) {
            textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
        }

        // The font size is scaled to pixels, for example FontSize 24 with ratio 1.5 gives 36 px. A
        // ratio of zero or less keeps the current size.
        if (ratio > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textRangeList.FontSize * ratio);
        }

        // Align picks the horizontal edge (l, c, r) and Anchor picks the vertical one (u, m, b).
        // With no Anchor, only the horizontal gravity is set. An unrecognized Align or Anchor
        // value leaves gravity unchanged; for example, "c" with "m" gives CENTER.
        if (!TextUtils.isEmpty(textRangeList.Align)) {
            if (textRangeList.Align.equals("l")) {
                if (!TextUtils.isEmpty(textRangeList.Anchor)) {
                    if (textRangeList.Anchor.equals("u")) {
                        textView.setGravity(Gravity.TOP | Gravity.LEFT);
                    } else if (textRangeList.Anchor.equals("m")) {
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else if (textRangeList.Anchor.equals("b")) {
                        textView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                    }
                } else {
                    textView.setGravity(Gravity.LEFT);
                }
            } else if (textRangeList.Align.equals("c")) {
                if (!TextUtils.isEmpty(textRangeList.Anchor)) {
                    if (textRangeList.Anchor.equals("u")) {
                        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    } else if (textRangeList.Anchor.equals("m")) {
                        textView.setGravity(Gravity.CENTER);
                    } else if (textRangeList.Anchor.equals("b")) {
                        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    }
                } else {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            } else if (textRangeList.Align.equals("r")) {
                if (!TextUtils.isEmpty(textRangeList.Anchor)) {
                    if (textRangeList.Anchor.equals("u")) {
                        textView.setGravity(Gravity.TOP | Gravity.RIGHT);
                    } else if (textRangeList.Anchor.equals("m")) {
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    } else if (textRangeList.Anchor.equals("b")) {
                        textView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                    }
                } else {
                    textView.setGravity(Gravity.RIGHT);
                }
            }
        }
    }

    /**
     * shapeStyle is dereferenced without a check, so it must be non-null. The fields are assigned
     * before setShapeStyle runs so it sees the new ratio. Here the background color is copied even
     * when null or empty, whereas setTextStyle only overwrites it with non-empty values.
     * postInvalidate asks for a redraw and may be called off the UI thread.
     */
    public void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeList, float ratio) {
        this.ratio = ratio;
        borderCornerRadius = shapeStyle.BorderCornerRadius;
        if (textRangeList != null) {
            textBackgroundColor = textRangeList.TextBackgroundColor;
        }
        setShapeStyle(shapeStyle, ratio);
        if (textRangeList != null) {
            setTextStyle(textRangeList, ratio);
        }
        postInvalidate();
    }

    /**
     * Uses the Spanned as given, so its styling spans survive. A null result keeps the current
     * text.
     */
    public void showEvaluationResultText(Spanned finalResult) {
        if (textView == null) return;

        if (finalResult != null) {
            textView.setText(finalResult);
        }
    }

    /**
     * An empty or null value keeps the current text.
     */
    public void showVariableValue(String value) {
        if (textView == null) return;

        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    public PPTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
