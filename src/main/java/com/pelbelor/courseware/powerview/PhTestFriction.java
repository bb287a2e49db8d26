/*
 * Runs a sliding-friction experiment. handleOtherFunction reads coefficients, masses and dial
 * ranges from the group's extension params, builds views for each shape by its func, and nests the
 * block, hooks, dial and pointer inside a PhTestFrictionMove. The dial's maximum travel is the
 * current coefficient times the current quality, converted to pixels with pixPerNewton. Dial
 * movement is turned back into a reading with newtonPerPix. The setup dialog changes block and
 * board states, which swap images and coefficients and recompute that limit.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.dialog.PhTestFrictionDialog;
import com.pelbelor.courseware.entity.Presentation;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class PhTestFriction extends PhViewGroup {
    private PhTestFrictionDial viewDial;
    private PPTImageView viewBlock;
    private PPTImageView viewBoard;
    private PPTImageView imgViewDial;
    private PPTRichView viewNumber;

    /**
     * Extension parameters keyed by name; it stays empty if the group has no extension style.
     */
    private HashMap<String, String> params = new HashMap<>();
    private Presentation.Slide.Shape blockShape;
    private Presentation.Slide.Shape boardShape;
    private float currentQuality;
    private float currentCoefficientOfFriction;
    /**
     * Pixels of dial travel per newton and its inverse, both derived from the dial shape. They
     * stay 0 unless Range and pointRange are both positive.
     */
    private float pixPerNewton;
    private float newtonPerPix;

    /**
     * Block and board state codes are passed to and returned from PhTestFrictionDialog. Board
     * states 2 and 3 select shapeStateList entries 1 and 0.
     */
    private static final int BLOCK_STATE_DEFAULT = 1;
    private static final int BLOCK_STATE_WEIGHT = 2;
    private static final int BOARD_STATE_DEFAULT = 1;
    private static final int BOARD_STATE_TOWEL = 2;
    private static final int BOARD_STATE_COTTON = 3;

    private int blockState = BLOCK_STATE_DEFAULT;
    private int boardState = BOARD_STATE_DEFAULT;
    private float coefficientOfFrictionB;
    private float coefficientOfFrictionA;
    private float coefficientOfFrictionC;
    private float qualityBlock;
    private float qualityWeight;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public PhTestFriction(Context context) {
        super(context);
    }

    public PhTestFriction(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhTestFriction(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clears the reading to 0.00 N and resets the dial. It needs viewDial, which
     * handleOtherFunction creates.
     */
    private void reset() {
        showNumber(0);
        viewDial.rest();
    }

    /**
     * Must run before the shapes are built, because the travel width and dial limit use these
     * values.
     */
    private void setBaseParamInfo() {
        coefficientOfFrictionA = getCoefficientOfFrictionA();
        coefficientOfFrictionB = getCoefficientOfFrictionB();
        coefficientOfFrictionC = getCoefficientOfFrictionC();
        qualityBlock = getBlockQuality();
        qualityWeight = getWeightQuality();
    }

    @Override
    protected void handleOtherFunction() {
        Presentation.Slide.Shape.ExtensionStyleBean extensionStyleBean = groupShape.extensionStyle;
        if (extensionStyleBean != null) {
            params = ExperimentUtil.paramListBeanToMap(extensionStyleBean.ParamList);
        }
        setBaseParamInfo();
        PPTImageView viewPointer = null;
        PPTImageView viewHook = null;
        FrameLayout.LayoutParams blockParams = null;
        PhTestFrictionMove phTestFrictionMove = new PhTestFrictionMove(mContext);
        viewDial = new PhTestFrictionDial(mContext);
        viewDial.setSlideView(slideView);
        int width = 0;
        int maxHeight = 0;
        int blockWidth = 0;
        int moveMaxWidth = 0;
        int boardLeftMargin = 0;
        int boardWidth = 0;
        // Shapes with no func, or an unknown func, are added as plain shapes. Block and block hook
        // go into the moving group; pointer, hook, dial and number are held back and placed after
        // the loop.
        for (Presentation.Slide.Shape shape : allShapes) {
            if (TextUtils.isEmpty(shape.func)) {
                addShapeByType(shape);
                continue;
            }
            if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_BLOCK)) {
                blockShape = shape;
                viewBlock = new PPTImageView(mContext);
                initShapeBaseInfo(viewBlock, shape);
                phTestFrictionMove.addView(viewBlock);
                blockParams = (FrameLayout.LayoutParams) viewBlock.getLayoutParams();
                blockWidth = blockParams.width;
                // Despite its name, this holds the block's left margin, used later to find how far
                // the block sits from the board's left edge.
                moveMaxWidth = blockParams.leftMargin;
                maxHeight = Math.max(maxHeight, blockParams.height);
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_BLOCKHOOK)) {
                PPTImageView viewBookHook = new PPTImageView(mContext);
                initShapeBaseInfo(viewBookHook, shape);
                phTestFrictionMove.addView(viewBookHook);
                // Hook and dial widths add up to the fixed width that the moving group needs
                // beyond the friction travel.
                width += ((FrameLayout.LayoutParams) viewBookHook.getLayoutParams()).width;
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_POINTER)) {
                viewPointer = new PPTImageView(mContext);
                initShapeBaseInfo(viewPointer, shape);
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_DIAL)) {
                imgViewDial = new PPTImageView(mContext);
                initShapeBaseInfo(imgViewDial, shape);
                FrameLayout.LayoutParams dialParams =
                        (FrameLayout.LayoutParams) imgViewDial.getLayoutParams();
                float range = getRange();
                float pointRange = getPointRange();
                if (range > 0 && pointRange > 0) {
                    // pointRange is the fraction of the dial image width the scale spans. Example:
                    // Range 10, pointRange 0.8, width 500 gives pointWidth 400, pixPerNewton 40
                    // and newtonPerPix 0.025.
                    float pointWidth = getPointRange() * dialParams.width;
                    pixPerNewton = pointWidth / range;
                    newtonPerPix = range / pointWidth;
                }
                maxHeight = Math.max(maxHeight, dialParams.height);
                width += dialParams.width;
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_NUMBER)) {
                viewNumber = new PPTRichView(mContext, shape.shapeType);
                initShapeBaseInfo(viewNumber, shape);
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_HOOK)) {
                viewHook = new PPTImageView(mContext);
                initShapeBaseInfo(viewHook, shape);
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_BOARD)) {
                boardShape = shape;
                viewBoard = new PPTImageView(mContext);
                initShapeBaseInfo(viewBoard, shape);
                FrameLayout.LayoutParams boardParams =
                        (FrameLayout.LayoutParams) viewBoard.getLayoutParams();
                boardWidth = boardParams.width;
                boardLeftMargin = boardParams.leftMargin;
                addView(viewBoard);
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_RESET)) {
                PPTImageView viewReset = new PPTImageView(mContext);
                initShapeBaseInfo(viewReset, shape);
                addView(viewReset);
                viewReset.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reset();
                    }
                });
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_START)) {
                PPTImageView viewStart = new PPTImageView(mContext);
                initShapeBaseInfo(viewStart, shape);
                addView(viewStart);
                viewStart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewDial != null) {
                            reset();
                            viewDial.start();
                        }
                    }
                });
            } else if (shape.func.equals(PhConstants.FUNC_PHTESTFRICTION_SETUP)) {
                PPTImageView viewSetup = new PPTImageView(mContext);
                initShapeBaseInfo(viewSetup, shape);
                addView(viewSetup);
                viewSetup.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog starts with the current states. On confirm, both new states
                        // are applied and the reading is reset. mContext must be a
                        // FragmentActivity or the cast throws ClassCastException.
                        PhTestFrictionDialog dialog =
                                PhTestFrictionDialog.instance(blockState, boardState);
                        dialog.setListener(new PhTestFrictionDialog.TestFrictionListener() {
                            @Override
                            public void onConfirm(int bs, int bos) {
                                blockState = bs;
                                boardState = bos;
                                changeBlockState(blockState);
                                changeBoardState(boardState);
                                reset();
                            }
                        });
                        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager());
                    }
                });
            } else {
                addShapeByType(shape);
            }
        }
        // The group widens by the fixed widths plus the largest possible pull in pixels, the
        // biggest coefficient times block plus weight. This leaves room for the dial at its
        // farthest stretch. Example: width 150, max coefficient 0.5, masses 2 + 1, pixPerNewton 40
        // gives 150 + 60 = 210.
        int maxHDis = (int) (width + Math.max(
                Math.max(coefficientOfFrictionA, coefficientOfFrictionB), coefficientOfFrictionC)
                * (qualityBlock + qualityWeight) * pixPerNewton);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        layoutParams.width += maxHDis;
        setLayoutParams(layoutParams);
        phTestFrictionMove.setLayoutParams(
                new FrameLayout.LayoutParams(layoutParams.width, maxHeight));

        // The block may slide along the board's length to the right of its start. Example: board
        // at left 50 width 600, block at left 80 width 100 gives 600 - 100 - 30 = 470 px.
        phTestFrictionMove.setMaxMoveInstance(
                boardWidth - blockWidth - (moveMaxWidth - boardLeftMargin));

        FrameLayout.LayoutParams choreographyImgParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, maxHeight);
        // The dial image's left margin moves to the viewDial wrapper and the image itself sits at
        // 0 inside it, so it keeps its place on screen.
        if (imgViewDial != null) {
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) imgViewDial.getLayoutParams();
            choreographyImgParams.leftMargin = param.leftMargin;
            param.leftMargin = 0;
            imgViewDial.setLayoutParams(param);
        }

        if (viewNumber != null) {
            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) viewNumber.getLayoutParams();
            // The number is shifted by the same margin, because it now lives inside the wrapper
            // and its offset must be relative to the wrapper.
            param.leftMargin -= choreographyImgParams.leftMargin;
            viewNumber.setLayoutParams(param);
        }
        viewDial.setLayoutParams(choreographyImgParams);
        if (imgViewDial != null) {
            viewDial.addView(imgViewDial);
        }
        if (viewNumber != null) {
            viewDial.addView(viewNumber);
        }

        // The experiment starts with the bare block on the default board.
        currentQuality = qualityBlock;
        currentCoefficientOfFriction = coefficientOfFrictionA;

        setViewDialMaxMoveInstance();

        viewDial.setPhTestFrictionMove(phTestFrictionMove);
        viewDial.setMoveListener(new DefaultMoveListener() {

            @Override
            public void onActionMove(float distance) {
                // Dial travel in pixels is shown as newtons. Example: 24 px × 0.025 = 0.60 N.
                showNumber(distance * newtonPerPix);
            }
        });
        // Added after the block views and before the pointer, so the pointer is drawn above the
        // dial.
        if (viewHook != null) {
            phTestFrictionMove.addView(viewHook);
        }
        phTestFrictionMove.addView(viewDial);
        if (viewPointer != null) {
            phTestFrictionMove.addView(viewPointer);
        }
        addView(phTestFrictionMove);
        removeTouchListener();
    }

    /**
     * The towel and cotton states need at least two board state shapes; without them, the image
     * and coefficient stay as they were. The dial limit is recomputed in every case.
     */
    private void changeBoardState(int boardState) {
        if (boardState == BOARD_STATE_DEFAULT) {
            setMsoPictureInfo(viewBoard, boardShape);
            currentCoefficientOfFriction = coefficientOfFrictionA;
        } else if (boardState == BOARD_STATE_TOWEL) {
            if (boardShape != null && boardShape.shapeStateList != null
                    && boardShape.shapeStateList.size() >= 2) {
                setMsoPictureInfo(viewBoard, boardShape.shapeStateList.get(1));
                currentCoefficientOfFriction = coefficientOfFrictionB;
            }
        } else if (boardState == BOARD_STATE_COTTON) {
            if (boardShape != null && boardShape.shapeStateList != null
                    && boardShape.shapeStateList.size() >= 2) {
                setMsoPictureInfo(viewBoard, boardShape.shapeStateList.get(0));
                currentCoefficientOfFriction = coefficientOfFrictionC;
            }
        }
        setViewDialMaxMoveInstance();
    }

    /**
     * The weighted state uses the first block state shape and adds the weight's quality; every
     * other code restores the bare block.
     */
    private void changeBlockState(int blockState) {
        if (blockState == BLOCK_STATE_WEIGHT) {

            if (blockShape != null && blockShape.shapeStateList != null
                    && blockShape.shapeStateList.size() >= 1) {
                setMsoPictureInfo(viewBlock, blockShape.shapeStateList.get(0));
                currentQuality = qualityBlock + qualityWeight;
            }

        } else {
            setMsoPictureInfo(viewBlock, blockShape);
            currentQuality = qualityBlock;
        }
        setViewDialMaxMoveInstance();
    }

    /**
     * Example: coefficient 0.3, quality 2, pixPerNewton 40 gives a 24 px limit.
     */
    private void setViewDialMaxMoveInstance() {
        if (viewDial != null) {
            viewDial.setMaxMoveInstance(currentCoefficientOfFriction * currentQuality * pixPerNewton);
        }
    }

    private void showNumber(float number) {
        if (viewNumber != null) {
            // Formats to two decimals with a newton suffix, e.g. 0.6 becomes "0.60 N".
            viewNumber.showVariableValue(decimalFormat.format(number) + " N");
        }

    }

    private float getBlockQuality() {
        // The key is spelled "qualityBolck", which must match the parameter name stored in the
        // shape data.
        return ExperimentUtil.stringToFloat(params.get("qualityBolck"));
    }

    private float getCoefficientOfFrictionA() {
        return ExperimentUtil.stringToFloat(params.get("CoefficientOfFrictionA"));
    }

    private float getCoefficientOfFrictionB() {
        return ExperimentUtil.stringToFloat(params.get("CoefficientOfFrictionB"));
    }

    private float getCoefficientOfFrictionC() {
        return ExperimentUtil.stringToFloat(params.get("CoefficientOfFrictionC"));
    }

    private float getPointRange() {
        return ExperimentUtil.stringToFloat(params.get("pointRange"));
    }

    private float getRange() {
        return ExperimentUtil.stringToFloat(params.get("Range"));
    }

    private float getWeightQuality() {
        return ExperimentUtil.stringToFloat(params.get("qualityWeight"));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so the buttons and the dial receive their own touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
