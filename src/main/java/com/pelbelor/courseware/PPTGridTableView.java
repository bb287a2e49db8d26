/*
 * Renders a table shape as drawn cell fills and border lines, plus one TextView child per cell
 * that has text. fillState stores the style and rescales column widths and row heights so their
 * totals match the shape size. It then calls setShapeStyle, which scales them by ratio, records
 * each column's and row's start offset, maps every grid slot to its cell in cellCoordinateMap, and
 * computes each cell's four border segments before adding its text view. onDraw later paints all
 * fills and then all borders, reading those precomputed coordinates. Rich text goes through custom
 * tag handlers whose shared LWDataSingleton state is cleared before and after each cell.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.courseware.diyhtml.BodyTag;
import com.pelbelor.courseware.diyhtml.HtmlTagHandler;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.diyhtml.PTag;
import com.pelbelor.courseware.diyhtml.SpanDiyTag;
import com.pelbelor.courseware.diyhtml.SpanEntity;
import com.pelbelor.courseware.diyhtml.TextWholeStyleEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.BorderBean;
import com.pelbelor.courseware.mytype.TypefaceSpan;
import com.pelbelor.courseware.util.PPTUtils;
import static com.zzhoujay.html.Html.fromHtml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表格
 */
public class PPTGridTableView extends BasePPTClipLayout {

    /**
     * Shared by every drawing step. onDraw switches its style between the fill pass and the stroke
     * pass, and each border draw resets its width, colour and path effect, so no segment inherits
     * another segment's settings.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every border segment; drawLineByPath resets it first so earlier segments are not
     * drawn again.
     */
    private Path path = new Path();

    // 用来存储Cell，key为"列-行"
    public Map<String, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell> cellCoordinateMap = new HashMap<>();
    /**
     * Holds the TextView most recently created by showTextRange. setHtmlStyle, setRichStyle and
     * adaptHeight all act on it, so they only work on the current cell while showTextRange is
     * handling that cell.
     */
    private TextView textView;

    /**
     * Cleared and refilled only when a rich-text cell has spans left after typeface handling, so
     * it holds the entries of the last such cell.
     */
    public List<SpanEntity> breakLines = new ArrayList<>();//带对齐方式的分段
    /**
     * Ends up as the size of the last AbsoluteSizeSpan met while iterating the span set.
     */
    public int richFontSize;//富文本的大小
    /**
     * Parsed from line_height as a line-spacing multiplier; adaptHeight lowers it in 0.05 steps.
     */
    public float hangHeight;//适配行间距
    /**
     * When true, setRichStyle skips adaptHeight and keeps the parsed spacing.
     */
    public boolean isHasMultiStatus;//是否有多状态

    public PPTGridTableView(Context context) {
        this(context, null, 0);
    }

    public PPTGridTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 宽高为正时各补2像素
     *
     * @param context
     * @param lp
     */
    public PPTGridTableView(Context context, FrameLayout.LayoutParams lp) {
        this(context, null, 0);
        // The passed LayoutParams object itself is changed. For example, 300 x 200 becomes 302 x
        // 202, while MATCH_PARENT and WRAP_CONTENT are negative constants and stay as they are.
        int width = lp.width;
        if (width > 0)
            lp.width = width + 2;

        int height = lp.height;
        if (height > 0)
            lp.height = height + 2;
        setLayoutParams(lp);
    }

    public PPTGridTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A layout with willNotDraw set skips onDraw; without this line no backgrounds or borders
        // would appear.
        setWillNotDraw(false);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.BEVEL);
    }

    /**
     * Order matters: extensionStyle and ratio must be set before correctWidthAndHeight and
     * setShapeStyle read them. The size correction works on the unscaled sizes before
     * setShapeStyle multiplies them by ratio. Returns this so calls can be chained.
     */
    public PPTGridTableView fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, Presentation.Slide.Shape.ExtensionStyleBean extensionStyle, float ratio) {

        this.extensionStyle = extensionStyle;
        this.borderCornerRadius = shapeStyle.BorderCornerRadius;
        this.ratio = ratio;
        correctWidthAndHeight(shapeStyle, extensionStyle);

        setShapeStyle(shapeStyle, ratio);
        postInvalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until a style with both columns and rows has been supplied.
        if (extensionStyle == null || extensionStyle.Columns == null || extensionStyle.Rows == null)
            return;

        //一、画背景
        paint.setStyle(Paint.Style.FILL);
        // Clears any dash effect left over from the previous frame's border pass so fills are
        // solid.
        paint.setPathEffect(null);

        // All fills are painted before any border, so a later cell's fill cannot cover a border
        // its neighbour has already drawn.
        for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow row : extensionStyle.Rows) {
            for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell : row.Cells) {
                drawCellBackground(canvas, cell);
            }
        }

        //二、画边框
        paint.setStyle(Paint.Style.STROKE);
        // MITER joins and BUTT caps end each segment exactly at its endpoints instead of extending
        // it.
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);

        for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow row : extensionStyle.Rows) {
            for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell : row.Cells) {
                drawBorder(canvas, cell);
            }
        }
    }

    /**
     * 修正重新计算的宽高 和Presentation.Slide.Shape.ShapeStyleBean的差距
     *
     * @param shapeStyle
     * @param extensionStyle
     */
    private void correctWidthAndHeight(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, Presentation.Slide.Shape.ExtensionStyleBean extensionStyle) {
        // Compares the integer part of the summed column widths with the integer part of the shape
        // width. If they differ, each column is scaled by the same factor: widths 100 and 150 sum
        // to 250, and a shape width of 300 gives a factor of 1.2, so the widths become 120 and
        // 180.
        double tempWidth = 0;
        for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableColumn column : extensionStyle.Columns) {
            tempWidth += column.Width;
        }
        int temp1 = (int)tempWidth;
        int temp2 = (int) shapeStyle.Width;

        if (temp1 != temp2) {
            double ratioWidth = shapeStyle.Width / tempWidth;
            for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableColumn column : extensionStyle.Columns) {
                column.Width *= ratioWidth;
            }
        }

        double tempHeight = 0;
        for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow row : extensionStyle.Rows) {
            tempHeight += row.Height;
        }
        // The height check compares the truncated row total with the unrounded shape height. A
        // fractional shape height such as 200.5 against rows summing to 200.0 therefore always
        // triggers a rescale, here by 1.0025.
        int temp3 = (int)tempHeight;
        double temp4 = shapeStyle.Height;

        if (temp3 != temp4) {
            double ratioHeight = shapeStyle.Height / tempHeight;
            for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow row : extensionStyle.Rows) {
                row.Height *= ratioHeight;
            }
        }
    }

    /**
     * Draws one straight segment through the shared path, using whatever paint settings the caller
     * has just applied.
     */
    private void drawLineByPath(Canvas canvas, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, paint);
    }

    /**
     * 画背景颜色
     *
     * @param canvas
     * @param cell
     */
    private void drawCellBackground(Canvas canvas, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell) {
        // The cell origin comes from its left border start, which calculationBorder sets to the
        // column and row offsets, so this only gives correct positions after setShapeStyle has
        // run.
        double left = cell.LeftBorder.startX;
        double top = cell.LeftBorder.startY;

        List<Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.GradualChangeBackgroundBean> beans = cell.GradualChangeBackground;
        // Only the first gradient entry's colour is used. A cell with no gradient list gets a
        // transparent fill. Color.parseColor throws on a string it does not recognise.
        if (beans != null && beans.size() > 0) {
            Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.GradualChangeBackgroundBean bean = cell.GradualChangeBackground.get(0);
            if (!TextUtils.isEmpty(bean.GradualChangeColor)) {
                paint.setColor(Color.parseColor(bean.GradualChangeColor));
            } else
                paint.setColor(4095);
        } else
            paint.setColor(Color.TRANSPARENT);
        //加0.5防止cell之间有缝隙
        canvas.drawRect((float) left, (float) top, (float) (left + cell.width+ 0.5), (float) (top + cell.height + 0.5), paint);
    }

    /**
     * Each inner edge is drawn once, as the top or left edge of the cell below or to the right.
     * Right and bottom edges are drawn only on the table's outer sides. For example, with 4
     * columns, a cell at column index 2 with span 2 reaches 2 + 2 = 4, so its right edge is drawn.
     */
    private void drawBorder(Canvas canvas, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell) {
        drawTopBorder(canvas, cell);
        drawLeftBorder(canvas, cell);
        //判断是不是末尾列
        if (cell.ColumnIndex + cell.ColumnSpan == extensionStyle.Columns.size())
            drawBorder(canvas, cell.RightBorder);
        //判断是不是末尾行
        if (cell.RowIndex + cell.RowSpan == extensionStyle.Rows.size())
            drawBorder(canvas, cell.BottomBorder);
    }

    /**
     * 绘制上边
     *
     * @param canvas
     * @param cell
     */
    private void drawTopBorder(Canvas canvas, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell) {
        // A cell that spans several columns below the first row can share its top edge with
        // several cells above. The loop visits each spanned column and looks up the cell in the
        // slot directly above using the "column-row" key. It draws one segment per visit at that
        // cell's bottom y, from startX up to the nearer of the two right ends. startX then
        // advances to that end.
        if (cell.ColumnSpan > 1 && cell.RowIndex > 0) {
            Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.BorderBean cellTopBorder = cell.TopBorder;
            double startX = cellTopBorder.startX;
            double endX = cellTopBorder.endX;
            for (int i = 0; i < cell.ColumnSpan; i++) {
                String concat = String.format("%s-%s", cell.ColumnIndex + i, cell.RowIndex - 1);
                Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell1 = cellCoordinateMap.get(concat);
                // An empty slot is skipped without advancing startX, so the next segment starts
                // from the earlier point.
                if (cell1 == null)
                    continue;
                BorderBean currentBorder;
                // When the cell above starts further left than this cell, this cell's own top
                // border supplies width, colour and dash. Otherwise the cell above's bottom border
                // supplies them.
                if (cell.ColumnIndex > cell1.ColumnIndex) {
                    currentBorder = cell.TopBorder;
                } else {
                    currentBorder = cell1.BottomBorder;
                }
                paint.setStrokeWidth(currentBorder.Width * ratio);
                paint.setColor(Color.parseColor(currentBorder.BorderBrush));
                if (currentBorder.dashPathEffect != null) {
                    paint.setPathEffect(currentBorder.dashPathEffect);
                } else
                    paint.setPathEffect(null);
                double currentEndX = cell1.BottomBorder.endX;
                // Despite its name, maxEndX holds the smaller end, so a segment never runs past
                // this cell's top edge. When one cell above covers two visited columns, the second
                // visit starts and ends at the same x.
                double maxEndX = currentEndX > endX ? endX : currentEndX;
                BorderBean border = cell1.BottomBorder;
                drawLineByPath(canvas, (float) startX, (float) border.startY, (float) maxEndX, (float) border.endY);
                startX = maxEndX;
            }
        } else {
            drawBorder(canvas, cell.TopBorder);
        }
    }

    /**
     * 绘制左边
     *
     * @param canvas
     * @param cell
     */
    private void drawLeftBorder(Canvas canvas, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell) {
        // Mirrors drawTopBorder for the left edge of a cell spanning several rows outside the
        // first column. It looks up the cells in the column to the left, row by row, and advances
        // startY down to the nearer bottom end after each segment.
        if (cell.RowSpan > 1 && cell.ColumnIndex > 0) {
            Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.BorderBean cellLeftBorder = cell.LeftBorder;
            double startY = cellLeftBorder.startY;
            double endY = cellLeftBorder.endY;
            for (int i = 0; i < cell.RowSpan; i++) {
                String coordinates = String.format("%s-%s", cell.ColumnIndex - 1, cell.RowIndex + i);
                Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell1 = cellCoordinateMap.get(coordinates);
                if (null == cell1)
                    continue;
                BorderBean currentBorder;
                // When the cell to the left starts in an earlier row, this cell's left border
                // supplies the style. Otherwise that cell's right border does.
                if (cell.RowIndex > cell1.RowIndex) {
                    currentBorder = cell.LeftBorder;
                } else {
                    currentBorder = cell1.RightBorder;
                }
                paint.setStrokeWidth(currentBorder.Width * ratio);
                paint.setColor(Color.parseColor(currentBorder.BorderBrush));
                if (currentBorder.dashPathEffect != null)
                    paint.setPathEffect(currentBorder.dashPathEffect);
                else
                    paint.setPathEffect(null);
                BorderBean border = cell1.RightBorder;
                double currentEnd = border.endY;
                double maxEndY = currentEnd > endY ? endY : currentEnd;
                drawLineByPath(canvas, (float) border.startX, (float) startY, (float) border.endX, (float) maxEndY);
                startY = maxEndY;
            }
        } else {
            drawBorder(canvas, cell.LeftBorder);
        }
    }

    private void drawBorder(Canvas canvas, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.BorderBean border) {

        // The stroke width is the stored width times ratio, while the coordinates were already
        // scaled through the offsets. Dash lengths were scaled by the same factor in
        // setBorderPathEffect.
        paint.setStrokeWidth(border.Width * ratio);
        paint.setColor(Color.parseColor(border.BorderBrush));
        if (border.dashPathEffect != null)
            paint.setPathEffect(border.dashPathEffect);
        else
            paint.setPathEffect(null);
        drawLineByPath(canvas, (float) border.startX, (float) border.startY, (float) border.endX, (float) border.endY);
    }


    @Override
    protected void setShapeStyle(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, float ratio) {
        // Column widths and row heights are multiplied by ratio in place, and each one's start
        // offset is stored in accumulation. Widths 100 and 150 with ratio 2 become 200 and 300,
        // with offsets 0 and 200. A second call on the same objects multiplies them again.
        super.setShapeStyle(shapeStyle, ratio);
        if (extensionStyle == null)
            return;
        List<Presentation.Slide.Shape.ExtensionStyleBean.GridTableColumn> Columns = extensionStyle.Columns;
        List<Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow> Rows = extensionStyle.Rows;

        if (Columns == null || Rows == null) {
            return;
        }
        double left = 0;
        double top = 0;
        for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableColumn column : Columns) {
            column.Width *= ratio;
            column.accumulation = left;
            left += column.Width;
        }
        for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow row : Rows) {
            row.Height *= ratio;
            row.accumulation = top;
            top += row.Height;
        }

        // Drops the text views and slot map from an earlier call before rebuilding them for the
        // current style.
        removeAllViews();
        cellCoordinateMap.clear();

        //计算左右上下Border的起始点和结束点
        List<Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow> listRow = Rows;
        List<Presentation.Slide.Shape.ExtensionStyleBean.GridTableColumn> listCol = Columns;
        for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow row : listRow) {

            for (Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell : row.Cells) {
                // Every slot a merged cell covers maps to the same cell object. A cell at column
                // 1, row 0 with ColumnSpan 2 and RowSpan 2 fills the keys "1-0", "1-1", "2-0" and
                // "2-1", which drawTopBorder and drawLeftBorder later look up.
                for (int i = 0; i < cell.ColumnSpan; i++) {
                    int ColumnIndex = cell.ColumnIndex + i;
                    for (int j = 0; j < cell.RowSpan; j++) {
                        int RowIndex = cell.RowIndex + j;
                        String concat = String.format("%s-%s", ColumnIndex, RowIndex);
                        cellCoordinateMap.put(concat, cell);
                    }
                }

                // Size is computed before calculationBorder and showTextRange because both read
                // cell.width and cell.height.
                cell.height = getBorderHeight(cell.RowIndex, cell.RowSpan);
                cell.width = getBorderWidth(cell.ColumnIndex, cell.ColumnSpan);
                calculationBorder(listCol, listRow, cell);
                showTextRange(ratio, cell);
            }
        }
    }

    /**
     * The left and top borders start at the cell's column and row offsets, and the right and
     * bottom borders are derived from them. With offset x 200, offset y 50, width 300 and height
     * 80, the results are: top (200,50)-(500,50), right (500,50)-(500,130), bottom
     * (200,130)-(500,130), left (200,50)-(200,130).
     */
    private void calculationBorder(List<Presentation.Slide.Shape.ExtensionStyleBean.GridTableColumn> listCol, List<Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow> listRow, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell) {
        //左边
        BorderBean leftBorder = cell.LeftBorder;
        setBorderPathEffect(leftBorder);
        leftBorder.startX = listCol.get(cell.ColumnIndex).accumulation;
        leftBorder.startY = listRow.get(cell.RowIndex).accumulation;
        leftBorder.endX = leftBorder.startX;
        leftBorder.endY = leftBorder.startY + cell.height;
        //上边
        BorderBean topBorder = cell.TopBorder;
        setBorderPathEffect(topBorder);
        topBorder.startX = listCol.get(cell.ColumnIndex).accumulation;
        topBorder.startY = listRow.get(cell.RowIndex).accumulation;
        topBorder.endX = topBorder.startX + cell.width;
        topBorder.endY = topBorder.startY;
        //右边
        BorderBean rightBorder = cell.RightBorder;
        setBorderPathEffect(rightBorder);
        rightBorder.startX = topBorder.endX;
        rightBorder.startY = topBorder.endY;
        rightBorder.endX = rightBorder.startX;
        rightBorder.endY = rightBorder.startY + cell.height;
        //下边
        BorderBean bottomBorder = cell.BottomBorder;
        setBorderPathEffect(bottomBorder);
        bottomBorder.startX = leftBorder.endX;
        bottomBorder.startY = leftBorder.endY;
        bottomBorder.endX = bottomBorder.startX + cell.width;
        bottomBorder.endY = bottomBorder.startY;
    }

    private void setBorderPathEffect(BorderBean bean) {
        // Style is a comma-separated list of numbers, each multiplied by the border width and
        // ratio to give alternating dash and gap lengths. With "3,1", width 2 and ratio 1.5, the
        // array is {9, 3}. A part that is not a number makes Double.parseDouble throw. An empty
        // Style leaves dashPathEffect as it was, and a single part gets a {0, 0} effect.
        if (!TextUtils.isEmpty(bean.Style)) {
            String str[] = bean.Style.split(",");
            if (str.length >= 2) {
                float borderDash[] = new float[str.length];
                for (int i = 0; i < str.length; i++) {
                    borderDash[i] = (float) (Double.parseDouble(str[i]) * bean.Width * ratio);
                }
                DashPathEffect dashPathEffect = new DashPathEffect(borderDash, 0);
                bean.dashPathEffect = dashPathEffect;
            } else {
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{0, 0}, 0);
                bean.dashPathEffect = dashPathEffect;
            }
        }
    }

    private void showTextRange(float ratio, Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.Cell cell) {
        Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.TextRangeBean textRange = cell.TextRange;
        if (textRange != null) {
            // 向下取整，左右、上下各预留内边距
            int leftPadding = (int) (10 * ratio);
            int topPadding = (int) (5 * ratio);

            int width = (int) Math.floor(cell.width - leftPadding * 2);
            int height = (int) Math.floor(cell.height - topPadding * 2);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.leftMargin = ((int) Math.ceil(cell.LeftBorder.startX) + leftPadding);
            params.topMargin = ((int) Math.ceil(cell.LeftBorder.startY) + topPadding);
            textView = new TextView(getContext());
            textView.setLayoutParams(params);

            // Custom rich text takes priority over Html. The view is added even when both are
            // empty.
            if (!TextUtils.isEmpty(cell.TextRange.Custom)) {
                setRichStyle(cell.TextRange, ratio);
            } else if (!TextUtils.isEmpty(cell.TextRange.Html)) {
                setHtmlStyle(cell.TextRange, ratio);
            }
            addView(textView);
        }
    }

    /**
     * 给TextView设置Html
     *
     * @param textRange
     * @param ratio
     */
    private void setHtmlStyle(Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.TextRangeBean textRange, float ratio) {
        if (textRange == null)
            return;
        if (!TextUtils.isEmpty(textRange.FontColor)) {
            try {
                // The colour is read from the first "color" in Html not preceded by "-". The value
                // starts 6 characters later, which skips "color:", and runs to the next ";".
                // Example: "color:#FF0000;" gives "#FF0000". Any failure leaves the default text
                // colour.
                int index = textRange.Html.indexOf("color");
                while (index > 0 && textRange.Html.charAt(index - 1) == '-') {
                    index = textRange.Html.indexOf("color", index + 1);
                }
                int beginIndex = index + 6;
                int endIndex = textRange.Html.indexOf(";", index);
                String substring = textRange.Html.substring(beginIndex, endIndex);
                textView.setTextColor(Color.parseColor(substring));
            } catch (Exception e) {
            }
        }
        Typeface typeface = null;
        if (!TextUtils.isEmpty(textRange.Html)) {
            String html = null;

            // HTML collapses runs of spaces, so the spaces after <SPAN> are turned into &nbsp;
            // entities. The longest run is tested first because a longer run also contains the
            // shorter ones.
            if (textRange.Html.contains("<SPAN>        ")) {
                // Only the first matching branch runs. When eight-space runs exist, six- or
                // seven-space runs after other <SPAN> tags keep their plain spaces.
                html = textRange.Html.replaceAll("<SPAN>        ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            } else if (textRange.Html.contains("<SPAN>       ")) {
                html = textRange.Html.replaceAll("<SPAN>       ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            } else if (textRange.Html.contains("<SPAN>      ")) {
                html = textRange.Html.replaceAll("<SPAN>      ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            } else {
                html = textRange.Html;
            }

            // Font names are looked for in the original Html. Kaiti is checked before YaHei, so
            // when both appear only Kaiti is used. The Chinese family name is replaced with its
            // Latin name, and the matching preloaded typeface is applied.
            if (textRange.Html.contains("楷体")) {
                typeface = LWDataSingleton.getInstance().kaitiFace;
                textView.setTypeface(typeface);
                html = html.replaceAll("楷体", "STKaiti");

            } else if (textRange.Html.contains("微软雅黑")) {
                typeface = LWDataSingleton.getInstance().yaheiFace;
                textView.setTypeface(typeface);
                html = html.replaceAll("微软雅黑", "Microsoft YaHei");
            }
            // Every double quote is removed before parsing, so attribute values reach fromHtml
            // unquoted.
            html = html.replaceAll("\"", "");
            textView.setTypeface(typeface);
            Spanned spanned = fromHtml(html);
            textView.setText(spanned);
        }
        if (!TextUtils.isEmpty(textRange.TextBackgroundColor)) {
            try {
                textBackgroundColor = textRange.TextBackgroundColor;
            } catch (Exception e) {
            }
        }
        // These calls run in sequence and the last one wins. Bold plus italic ends as BOLD_ITALIC
        // because the combined check runs last. typeface may still be null here when no known font
        // name was found.
        if (textRange.Bold)
            textView.setTypeface(typeface, Typeface.BOLD);
        if (textRange.Italic)
            textView.setTypeface(typeface, Typeface.ITALIC);
        if (textRange.Bold && textRange.Italic)
            textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
        float fontSize = textRange.FontSize;
        // The size is in pixels scaled by ratio: 20 at ratio 1.5 gives 30 px. Zero or negative
        // keeps the default size.
        if (fontSize > 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize * ratio);
        if (!TextUtils.isEmpty(textRange.Text)) {
            // Spacing drops to a 0.7 multiplier when PPTUtils.countStr reports at least three "\r"
            // and no three of them are adjacent. For example, "a\rb\rc\rd" qualifies.
            int countStr = PPTUtils.countStr(textRange.Text, "\r");
            if (countStr >= 3 && !textRange.Text.contains("\r\r\r"))
                textView.setLineSpacing(0, 0.7f);
        }

        // Align "l", "c" or "r" picks the horizontal gravity, and Anchor "u", "m" or "b" adds the
        // vertical one. A missing Anchor sets the horizontal gravity alone. An unknown Anchor or
        // Align value leaves the gravity unchanged.
        if (!TextUtils.isEmpty(textRange.Align)) {
            if (textRange.Align.equals("l")) {
                if (!TextUtils.isEmpty(textRange.Anchor)) {
                    if (textRange.Anchor.equals("u"))
                        textView.setGravity(Gravity.TOP | Gravity.LEFT);
                    else if (textRange.Anchor.equals("m"))
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    else if (textRange.Anchor.equals("b"))
                        textView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
                } else
                    textView.setGravity(Gravity.LEFT);
            } else if (textRange.Align.equals("c")) {
                if (!TextUtils.isEmpty(textRange.Anchor)) {
                    if (textRange.Anchor.equals("u"))
                        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    else if (textRange.Anchor.equals("m"))
                        textView.setGravity(Gravity.CENTER);
                    else if (textRange.Anchor.equals("b"))
                        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                } else
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
            } else if (textRange.Align.equals("r")) {
                if (!TextUtils.isEmpty(textRange.Anchor)) {
                    if (textRange.Anchor.equals("u"))
                        textView.setGravity(Gravity.TOP | Gravity.RIGHT);
                    else if (textRange.Anchor.equals("m"))
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    else if (textRange.Anchor.equals("b"))
                        textView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                } else
                    textView.setGravity(Gravity.RIGHT);
            }
        }
    }

    /**
     * 给TextView设置Custom
     */
    private void setRichStyle(Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow.TextRangeBean textRange, float ratio) {
        if (textRange != null) {
            // Clearing first keeps spans from a previously parsed cell out of this cell's set. The
            // ratio is also stored in the singleton before parsing begins.
            LWDataSingleton.getInstance().clearSpans();
            LWDataSingleton.getInstance().ratio = ratio;

            TextWholeStyleEntity textWholeStyleEntity = new TextWholeStyleEntity();
            textWholeStyleEntity.ratio = ratio;

            HtmlTagHandler htmlTagHandler = new HtmlTagHandler();

            htmlTagHandler.registerTag("zhl", new BodyTag(getContext(), textWholeStyleEntity));
            htmlTagHandler.registerTag("p", new PTag(getContext(), textWholeStyleEntity));
            htmlTagHandler.registerTag("span", new SpanDiyTag(getContext(), textWholeStyleEntity));

            String custom = textRange.Custom;
            if (!TextUtils.isEmpty(custom)) {
                // Renaming the body tags routes them to the handler registered under "zhl". The
                // replacement also matches the closing tag, so "<body ...>...</body>" becomes
                // "<zhl ...>...</zhl>".
                custom = custom.replaceAll("<body", "<zhl").replaceAll("body>", "zhl>");
                // Everything up to and including the first "?>" of an XML declaration is removed.
                if (custom.startsWith("<?xml")) {
                    int index = custom.indexOf("?>");
                    if (index != -1)
                        custom = custom.substring(index + 2);
                }

                StringBuilder stringBuilder = new StringBuilder(custom);
                stringBuilder.insert(0, "<html>");
                stringBuilder.append("</html>");

                // Each pair of spaces becomes &nbsp; entities: four per pair when the text uses
                // Kaiti without YaHei, two otherwise. The <html> wrapper reaches custom only
                // through this matcher, which runs on stringBuilder.
                Pattern pattern = Pattern.compile(" {2}");
                if (custom.contains("楷体") && !custom.contains("雅黑")) {
                    Matcher matcher = pattern.matcher(stringBuilder);
                    custom = matcher.replaceAll("&nbsp;&nbsp;&nbsp;&nbsp;");

                    // Odd-length space runs leave a single space after the last entity, and this
                    // step turns it into more entities. In the Kaiti branch, "a   b" becomes four
                    // entities plus a space, then six entities. In the other branch it becomes two
                    // entities plus a space, then three entities.
                    if (custom.contains("&nbsp; ")) {
                        custom = custom.replaceAll("&nbsp; ", "&nbsp;&nbsp;&nbsp;");
                    }
                    // A single space right after an opening lower-case span tag becomes entities.
                    // Only the Kaiti branch also converts a space just before the closing tag.
                    if (custom.contains("<span> ")) {
                        custom = custom.replaceAll("<span> ", "<span>&nbsp;&nbsp;");
                    }
                    if (custom.contains(" </span>")) {
                        custom = custom.replaceAll(" </span>", "&nbsp;&nbsp;</span>");
                    }
                } else {
                    Matcher matcher = pattern.matcher(stringBuilder);
                    custom = matcher.replaceAll("&nbsp;&nbsp;");
                    if (custom.contains("&nbsp; ")) {
                        custom = custom.replaceAll("&nbsp; ", "&nbsp;&nbsp;");
                    }
                    if (custom.contains("<span> ")) {
                        custom = custom.replaceAll("<span> ", "<span>&nbsp;");
                    }
                }
                // htmlTagHandler is passed as both the image getter and the tag handler.
                // spanEntities is read right after parsing, and it was cleared at the start of
                // this method.
                Spannable spanned = (Spannable) Html.fromHtml(custom, htmlTagHandler, htmlTagHandler);
                Set<SpanEntity> spanEntities = LWDataSingleton.getInstance().spanEntities;

                // bodyTypeFace is matched by substring: "楷" picks Kaiti, "黑" picks YaHei and
                // "Roman" picks romeFace.
                if (!TextUtils.isEmpty(LWDataSingleton.getInstance().bodyTypeFace)) {
                    String bodyTypeFace = LWDataSingleton.getInstance().bodyTypeFace;
                    if (bodyTypeFace.contains("楷")) {
                        textView.setTypeface(LWDataSingleton.getInstance().kaitiFace);
                    } else if (bodyTypeFace.contains("黑")) {
                        textView.setTypeface(LWDataSingleton.getInstance().yaheiFace);
                    } else if (bodyTypeFace.contains("Roman")) {
                        textView.setTypeface(LWDataSingleton.getInstance().romeFace);
                    }
                }
                //把字体span单独取出并排序
                SortedSet<SpanEntity> spanEntitySortedSet = new TreeSet<>();
                // Typeface spans are moved into the sorted set through the iterator's remove,
                // which avoids a ConcurrentModificationException. Removing them also stops the
                // later loop from applying them a second time. Entries that compare equal in the
                // TreeSet keep only one copy.
                Iterator<SpanEntity> iterator3 = spanEntities.iterator();
                while (iterator3.hasNext()) {
                    SpanEntity itemEntity = iterator3.next();
                    Object span = itemEntity.span;
                    if (span instanceof TypefaceSpan) {
                        spanEntitySortedSet.add(itemEntity);
                        iterator3.remove();
                    }
                }
                // When the last typeface span covers the whole text, or all typeface spans
                // describe the same face, it is set on the whole view. Otherwise each one is
                // applied as a span over its own range.
                if (!spanEntitySortedSet.isEmpty()) {
                    SpanEntity last = spanEntitySortedSet.last();
                    //如果最后一个字体的长度就是整个长度
                    if (last != null && last.span != null && last.startIndex == 0 && last.endIndex == spanned.length()) {
                        TypefaceSpan span = (TypefaceSpan) last.span;
                        if (span != null) {
                            textView.setTypeface(span.getTypeface());
                        }
                    } else if (allTypefaceIsSame(spanEntitySortedSet)) {
                        if (last != null) {
                            TypefaceSpan span = (TypefaceSpan) last.span;
                            if (span != null) {
                                textView.setTypeface(span.getTypeface());
                            }
                        }
                    } else {
                        for (SpanEntity itemSort : spanEntitySortedSet) {
                            spanned.setSpan(itemSort.span, itemSort.startIndex, itemSort.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // The remaining spans are applied over their own ranges. breakLines collects the
                // alignment spans, and richFontSize keeps the last absolute size seen.
                if (!spanEntities.isEmpty()) {
                    breakLines.clear();
                    for (SpanEntity itemEntity : spanEntities) {
                        spanned.setSpan(itemEntity.span, itemEntity.startIndex, itemEntity.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //带对齐方式的分段，标记这个对象
                        if (itemEntity.span instanceof AlignmentSpan.Standard) {
                            breakLines.add(itemEntity);
                        }
                        Object span = itemEntity.span;
                        if (span instanceof AbsoluteSizeSpan) {
                            richFontSize = ((AbsoluteSizeSpan) span).getSize();
                        }
                    }
                }

                // The base size in pixels is the body's original size times ratio: 24 at 0.5 gives
                // 12 px.
                if (LWDataSingleton.getInstance().ratio > 0 && LWDataSingleton.getInstance().bodyOriginalTextSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (LWDataSingleton.getInstance().bodyOriginalTextSize * LWDataSingleton.getInstance().ratio));
                }
                textView.setText(spanned);

                // line_height is read as a spacing multiplier. A non-numeric value makes
                // Float.parseFloat throw.
                String line_height = LWDataSingleton.getInstance().line_height;
                if (!TextUtils.isEmpty(line_height)) {
                    hangHeight = Float.parseFloat(line_height);
                    textView.setLineSpacing(0, hangHeight);
                    TextUtils.isEmpty("");
                    if (!isHasMultiStatus)
                        adaptHeight();
                }

                // The vertical RelativeLayout rules are removed before the gravity is set. An
                // unrecognised value clears the rules but keeps the previous gravity.
                String vertical_align = LWDataSingleton.getInstance().vertical_align;
                if (!TextUtils.isEmpty(vertical_align)) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    if (vertical_align.equalsIgnoreCase("top")) {
                        textView.setGravity(Gravity.TOP);
                    } else if (vertical_align.equalsIgnoreCase("middle")) {
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                    } else if (vertical_align.equalsIgnoreCase("bottom")) {
                        textView.setGravity(Gravity.BOTTOM);
                    }
                    textView.setLayoutParams(layoutParams);
                }
            }

            // The colour string is stored in the inherited textBackgroundColor field.
            if (!TextUtils.isEmpty(textRange.TextBackgroundColor)) {
                try {
                    textBackgroundColor = textRange.TextBackgroundColor;
                } catch (Exception e) {
                }
            }
        }

        // Cleared again so no spans from this cell stay in the singleton. This also runs when
        // textRange is null.
        LWDataSingleton.getInstance().clearSpans();
    }

    /**
     * 适配行间距高度
     */
    private void adaptHeight() {
        // The view is captured in a final local because the textView field moves on to the next
        // cell before the posted task runs. Each run compares the text view's measured height with
        // this table's measured height. While the text is as tall or taller, spacing drops by 0.05
        // and the task reposts itself, for example 1.5, 1.45, and so on. It stops once the text
        // fits, once either height is not positive, or once spacing falls below 1.05.
        final TextView view = textView;
        view.post(new Runnable() {
            private float spacing = hangHeight;

            @Override
            public void run() {
                int height = view.getMeasuredHeight();
                int measuredHeight = getMeasuredHeight();
                if (height > 0 && measuredHeight > 0 && height >= measuredHeight) {
                    if (spacing >= 1.05f) {
                        spacing -= 0.05f;
                        hangHeight = spacing;
                        view.setLineSpacing(0, spacing);
                        view.post(this);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when exactly one distinct typefaceDesc is found. A span that is not a
     * TypefaceSpan throws, is caught, and gives false, and so does an empty set.
     */
    private boolean allTypefaceIsSame(SortedSet<SpanEntity> spanEntitySortedSet) {
        try {
            Set<String> set = new HashSet<>();
            Iterator<SpanEntity> iterator = spanEntitySortedSet.iterator();
            while (iterator.hasNext()) {
                SpanEntity next = iterator.next();
                TypefaceSpan span = (TypefaceSpan) next.span;
                String typefaceDesc = span.typefaceDesc;
                set.add(typefaceDesc);
            }
            if (set.size() == 1)
                return true;
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * Sums the already-scaled heights of span rows starting at fromIndex. With rows 40, 60 and 50,
     * index 1 and span 2 give 110. An index past the last row throws IndexOutOfBoundsException.
     */
    private double getBorderHeight(int fromIndex, int span) {
        double height = 0;
        for (int i = fromIndex; i < fromIndex + span; i++) {
            Presentation.Slide.Shape.ExtensionStyleBean.GridTableRow row = extensionStyle.Rows.get(i);
            height += row.Height;
        }
        return height;
    }

    /**
     * The column counterpart of getBorderHeight, summing span scaled widths from fromIndex.
     */
    private double getBorderWidth(int fromIndex, int span) {
        double width = 0;
        for (int i = fromIndex; i < fromIndex + span; i++) {
            Presentation.Slide.Shape.ExtensionStyleBean.GridTableColumn column = extensionStyle.Columns.get(i);
            width += column.Width;
        }
        return width;
    }
}
