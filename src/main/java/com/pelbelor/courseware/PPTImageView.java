/*
 * Shows a slide picture shape inside a clip layout. Raster images load through Glide into a
 * full-size FIT_XY child, while shapes of type "msoTextSvg" are parsed with AndroidSVG and shown
 * in an added child that hides the default one. fillState is the entry point: it stores the ratio
 * in the shared singleton, applies the style, records the path and slide view, then calls
 * setImageUrl. setImageUrl prefers the slide view's local media path over the given one.
 * setLocalImage can later reload the picture for large views.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.Presentation;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PPTImageView extends BasePPTClipLayout {


    /**
     * This child is hidden once an SVG view is added.
     */
    public ImageView ivContent;

    /**
     * sView and netUr are assigned by fillState and read again by setLocalImage; shapeType is read
     * in setImageUrl, so it has to be set before fillState runs.
     */
    public CoursewareSlideView sView;
    public String shapeType;
    public boolean isLocal =false;
    public String netUr;
    /**
     * Pixel size given to the view that shows an SVG.
     */
    public int widgetHeight;
    public int widgetWidth;

    public PPTImageView(Context context) {
        super(context);
        initView(context);
    }

    public PPTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        ivContent = new ImageView(context);
        ivContent.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ivContent.setLayoutParams(rlp);
        addView(ivContent);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Mirrors the children around the view's centre; an axis flips only when its flip scale is
        // exactly -1. For example, a 200 px wide view flipped horizontally mirrors about x = 100.
        canvas.scale(horizontalFlipScale != -1 ? 1 : -1, verticalFlipScale != -1 ? 1 : -1, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
    }

    public void setImageUrl(String tempPath, CoursewareSlideView slideView) {
        if (TextUtils.isEmpty(tempPath) || ivContent == null)
            return;

        // Insets the picture by the border thickness so the image does not cover the border.
        if (borderThickness > 0) {
            ivContent.setPadding((int) borderThickness, (int) borderThickness, (int) borderThickness, (int) borderThickness);
        }

        try {
            // A local copy found by the slide view replaces the given path. Any loading exception
            // is swallowed, leaving the current image.
            String localMediaPath = slideView.getLocalMediaPath(tempPath, 1);
            if(!TextUtils.isEmpty(localMediaPath)){
                tempPath = localMediaPath;
            }
            if (shapeType.equals("msoTextSvg")) {
                if (tempPath.startsWith("http"))
                    showNetSVG(tempPath);
                else
                    showLocalSVG(tempPath);
            } else {
                // Uses the current drawable as the placeholder, so the previous image stays
                // visible while Glide loads.
                RequestOptions options = new RequestOptions().placeholder(ivContent.getDrawable());
                Glide.with(getContext()).load(tempPath).apply(options).into(ivContent);
            }
        } catch (Exception e) {
        }
    }


    private void showLocalSVG(String tempPath) throws IOException, SVGParseException {
        // The stream is closed in finally even when parsing fails; the exception then reaches the
        // catch in setImageUrl.
        FileInputStream fileInput = new FileInputStream(tempPath);
        SVG svg;
        try {
            svg = SVG.getFromInputStream(fileInput);
        } finally {
            fileInput.close();
        }
        addSVGImageView(svg);
    }

    private void addSVGImageView(SVG svg) {
        // Each call adds a child sized widgetWidth by widgetHeight that shows the rendered
        // picture, and hides ivContent.
        ImageView iv = new ImageView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widgetWidth, widgetHeight);
        iv.setLayoutParams(lp);
        addView(iv);
        PictureDrawable pd = new PictureDrawable(svg.renderToPicture());
        iv.setImageDrawable(pd);
        ivContent.setVisibility(GONE);
    }

    private void showNetSVG(final String tempPath) throws IOException, SVGParseException {
        // Reading from the network blocks, so it runs on a new thread, and the result is posted
        // back to the view's own thread. Download or parse errors are only printed, and nothing is
        // shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(tempPath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    final SVG svg;
                    try {
                        InputStream in = conn.getInputStream();
                        try {
                            svg = SVG.getFromInputStream(in);
                        } finally {
                            in.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            addSVGImageView(svg);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (SVGParseException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void setLocalImage(){
        try {
            // Reloads only for the "TYPE_AI_ASSISTANT" ppt type, when isLocal is false and this
            // view is wider or taller than 70% of the slide view; for example, a 750 px wide view
            // in a 1000 px slide qualifies. Exceptions, such as sView not yet set, are swallowed.
            if (sView.holdOutSideEntity.homeControl.ppt_type.equalsIgnoreCase("TYPE_AI_ASSISTANT")
                    && !isLocal && (getMeasuredWidth() > sView.getMeasuredWidth() * 0.7 ||
                    getMeasuredHeight() > sView.getMeasuredHeight() * 0.7)) {
                // Does nothing at API level N or below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
                    return;
                String localMediaPath = sView.getLocalMediaPath(netUr, 1);
                if(TextUtils.isEmpty(localMediaPath)){
                    localMediaPath = netUr;
                }
                // Paths starting with http go through Glide; anything else is read as a file.
                if(localMediaPath.startsWith("http")){
                    RequestOptions options = new RequestOptions().placeholder(ivContent.getDrawable());
                    Glide.with(getContext()).load(localMediaPath).apply(options).into(ivContent);
                }else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                        ivContent.setImageURI(Uri.fromFile(new File(localMediaPath)));
                }

            }
        } catch (Exception e) {
        }

    }

    public void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, float ratio, String norImgPath, CoursewareSlideView slideView) {
        // The ratio goes into a shared singleton, so the last view filled sets the value that
        // every reader sees.
        LWDataSingleton.getInstance().ratio = ratio;
        setShapeStyle(shapeStyle, ratio);
        if(!TextUtils.isEmpty(norImgPath)) {
            this.netUr = norImgPath;
            sView= slideView;
            setImageUrl(norImgPath, slideView);
        }
        postInvalidate();

    }

}
