/*
 * Holds the string keys and state codes that identify chemistry lab pieces and their states. It
 * also has static geometry helpers that work out where a view really appears after scaling. The
 * getActual* methods treat the visible box as the measured box shrunk or grown about its middle by
 * the view's scale. When the direct parent is a PPTGroupView they also fold in the parent's scale
 * and, for positions, the parent's offset. The joint methods build on that box, turning a pair of
 * width and height fractions into slide points, parent-space points or parent fractions. The pivot
 * methods add or remove a translation that keeps the drawn box still when the scale centre moves.
 */
package com.pelbelor.courseware.chemistry;

import android.graphics.PointF;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.Set;

public class ChemistryHelper {

    public static final String FUNC_sewage = "FUNC_sewage";
    
    public static final String INSTRUMENT_NAME_BOTTLE = "bottle";

    public static final String INSTRUMENT_NAME_COVE = "cove";

    //试管架通用
    public interface TestTubeRack_Constant {
        /**
         * Fields of these nested interfaces are implicitly public, static and final, so they are
         * constants just like the top-level ones.
         */
        String FUNC_GROUP = "expChTestTubeRack";
    }

    //试管
    public interface TestTube_STATE_FUNC {
        String FUNC_testTube = "expChTestTube";
        String Test_Tube = "testTube";
        /**
         * TestTube_STATE_FUNC and MedicineSpoon_STATE_FUNC hold the same CuO and Fe2O3 strings, so
         * a value read from either matches both.
         */
        String CuO = "CuO";
        String Fe2O3 = "Fe2O3";
    }

    public interface MedicineSpoon_STATE_FUNC {
        String FUNC_MedicineSpoon_BODY = "medicineSpoon";
        String CuO = "CuO";
        String Fe2O3 = "Fe2O3";
    }

    public interface WASH_BOTTLE_CONSTANTS {
        String FUNC_WASH_BOTTLE = "expChWashBottle";
        String WashBottle = "washBottle";
        String extrusion = "extrusion";
        String STATE_WashBottle_0 = "0";
        String STATE_extrusion_1 = "1";
    }

    public interface RESET_BUTTON{
        String FUNC_RESET_BUTTON = "expChResetButton";
    }

    public static final String PARAM_STATE = "state";

    /**
     * State codes throughout are short digit strings, and several families reuse "0", "1" and "2",
     * so a code alone does not tell which instrument it belongs to.
     */
    public static final String MedicineSpoon_STATE_FULL_1 = "1";
    public static final String MedicineSpoon_STATE_EMPTY_0 = "0";

    public static final String TYPE_MSOREADONLYGROUP = "msoReadOnlyGroup";

    public static final String FUNC_BOTTLE_COVE = "expChCover";
    public static final String FUNC_BOTTLE_LAYER = "bottle";
    public static final String FUNC_MATCHES = "expChMatches";//火柴节点
    /**
     * Composite keys are their group key with a child name appended, e.g. FUNC_MATCHES followed by
     * "matches"; renaming a group key means renaming its composite keys too.
     */
    public static final String FUNC_MATCHES_BODY = "expChMatchesmatches";//火柴灰烬
    public static final String FUNC_MATCHES_BOX = "expChMatchbox";//火柴点燃,灰烬
    public static final String FUNC_MATCHES_BOX_BODY = "expChMatchboxmatchbox";//火柴点燃,灰烬
    public static final String MATCHES_STATE_NORMAL_0 = "0";//火柴节点
    public static final String MATCHES_STATE_BURN_1 = "1";//火柴节点
    public static final String MATCHES_STATE_DONE_2 = "2";//火柴节点

    public static final String FUNC_HCL_BOTTLE_BODY = "expChHCL";//盐酸瓶
    public static final String FUNC_H2SO4_BOTTLE_BODY = "expChH2SO4";//稀硫酸瓶
    public static final String FUNC_LIME_WATER_BOTTLE = "expChClarifiedLimeWater";//澄清石灰水
    /**
     * This key and the cap key below are FUNC_LIME_WATER_BOTTLE with a suffix, following the same
     * composite pattern.
     */
    public static final String FUNC_LIME_WATER_BODY = "expChClarifiedLimeWaterclarifiedLimeWater";//澄清石灰水的液体部分
    public static final String FUNC_LIME_WATER_COVE = "expChClarifiedLimeWatercover";//澄清石灰水瓶盖
    public static final String LIME_WATER_BOTTLE_STATE_CLOSE_1 = "1";//石灰水关闭
    public static final String LIME_WATER_BOTTLE_STATE_OPEN_2 = "2";//石灰水打开
    public static final String FUNC_ASBESTOS = "expChAsbestosNet";//石棉网
    public static final String FUNC_ASBESTOS_BODY = "expChAsbestosNetasbestosNet";//石棉网 不带石灰水不带燃料
    public static final String ASBESTOS_STATE_EMPTY_0 = "0";//不带石灰水不带燃料
    public static final String ASBESTOS_STATE_FULL_1 = "1";//带燃料的
    public static final String FUNC_CHARCOAL_BOTTLE = "expChCharcoalBottle";//块状燃料瓶
    public static final String FUNC_CHARCOAL_BOTTLE_COVE = "expChCharcoalBottlecover";//块状燃料瓶盖
    public static final String FUNC_CHARCOAL_BOTTLE_BODY = "expChCharcoalBottlebottle";//块状燃料瓶身
    public static final String CHARCOAL_BOTTLE_STATE_CLOSE_1 = "1";
    public static final String CHARCOAL_BOTTLE_STATE_OPEN_2 = "2";
    public static final String FUNC_ALCOHOLLAMP = "expChAlcoholLamp";//酒精灯
    public static final String FUNC_ALCOHOLLAMP_BODY = "expChAlcoholLampalcoholLamp";
    public static final String FUNC_ALCOHOLLAMP_COVE = "expChAlcoholLampcove";

    public static final String FUNC_TWEEZERS = "expChTweezers";//镊子
    public static final String FUNC_TWEEZERS_BODY = "expChTweezerstweezers";
    /**
     * Holds the four-letter text "null", not a Java null reference; FUNC_FilterPaper_NULL and
     * FUNC_MedicineSpoon_NULL hold the same text.
     */
    public static final String FUNC_TWEEZERS_NULL = "null";
    public static final String TWEEZERS_STATE_EMPTY_1 = "1";//空
    public static final String TWEEZERS_STATE_FULL_2 = "2";//有东西

    public static final String FUNC_OXYGEN_BOTTLE = "expChOxygenCylinder";//氧气瓶
    /**
     * The oxygen cylinder child keys are FUNC_OXYGEN_BOTTLE with total, increment, frostedGlass
     * and oxygenCylinder appended.
     */
    public static final String FUNC_OXYGEN_TOTAL = "expChOxygenCylindertotal";//整瓶氧气
    public static final String FUNC_OXYGEN_INCREMENT = "expChOxygenCylinderincrement";//氧气增加部分
    public static final String FUNC_OXYGEN_COVE = "expChOxygenCylinderfrostedGlass";//磨砂玻璃
    public static final String FUNC_OXYGEN_BODY = "expChOxygenCylinderoxygenCylinder";//氧气瓶身
    /**
     * The cylinder pair and the oxygen pair use identical values, "1" and "0", under different
     * names.
     */
    public static final String OXYGEN_BOTTLE_STATE_OPEN_1 = "1";
    public static final String OXYGEN_BOTTLE_STATE_CLOSE_0 = "0";
    public static final String OXYGEN_STATE_OPEN_1 = "1";
    public static final String OXYGEN_STATE_HAVE_0 = "0";

    public static final String FUNC_CRUCIBLETONGS = "expChCrucibleTongs";//坩埚钳
    public static final String FUNC_CRUCIBLETONGS_BODY = "expChCrucibleTongscrucibleTongs";//坩埚钳body
    public static final String CRUCIBLETONGS_STATE_EMPTY_0 = "0";//坩埚钳状态
    public static final String CRUCIBLETONGS_STATE_FULL_1 = "1";//坩埚钳状态，夹了加热物体
    public static final String CRUCIBLETONGS_STATE_HOT_2 = "2";//加热后物体状态
    public static final String CRUCIBLETONGS_STATE_BURN_3 = "3";//加热后物体状态

    /**
     * Unlike the digit codes around it, this state key is a full word string.
     */
    public static final String TESTTUBE_STATE_AFTER_REACTION = "TestTube_STATE_AFTER_reaction";

    public static final String FUNC_FilterPaper = "expChFilterPaper";
    public static final String FUNC_FilterPaper_NULL = "null";
    public static final String FUNC_FilterPaper_BODY = "expChFilterPaperfilterPaper";
    /**
     * The filter paper states are "0", "1" and "2" in declaration order; the numeric suffixes in
     * the names are one higher than the stored values.
     */
    public static final String FilterPaper_STATE_NORMAL_1 = "0";
    public static final String FilterPaper_STATE_WIPE_2 = "1";
    public static final String FilterPaper_STATE_DISCARD_3 = "2";

    /**
     * This is a word key, while the three lamp states below are the digits "0" to "2".
     */
    public static final String AlcoholLamp_state_little = "AlcoholLamp_state_little";
    public static final String AlcoholLamp_state_close_0 = "0";
    public static final String AlcoholLamp_state_open_1 = "1";
    public static final String AlcoholLamp_state_burn_2 = "2";

    public static final String FUNC_MedicineSpoon = "expChMedicineSpoon";
    public static final String FUNC_MedicineSpoon_NULL = "null";

    public static final String FUNC_FE2O3_BOTTLE_BODY = "expChFe2O3";//氧化铁瓶body
    public static final String FUNC_CuO_BOTTLE_BODY = "expChCuO";//氧化铜瓶body

    private Set<View> charcoalBottles;
    private CoursewareSlideView coursewareSlideView;

    /**
     * Adds half the visible width to the visible left, e.g. left 150 and visible width 100 give a
     * centre of 200; the PPTGroupView handling comes from both helpers.
     */
    public static float getActualCenterX(View view) {
        return getActualX(view) + getActualWidth(view) / 2.0F;
    }

    /**
     * Same as the X version on the vertical axis: a top of 80 with visible height 60 gives a
     * centre of 110.
     */
    public static float getActualCenterY(View view) {
        return getActualY(view) + getActualHeight(view) / 2.0F;
    }

    //在PPTGroupView中时需要叠加父布局的缩放
    public static float getActualHeight(View view) {
        // The parent is cast before the check, so a parent that is not a ViewGroup throws
        // ClassCastException, while a detached view (null parent) takes the plain branch.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof PPTGroupView) {
            // Uses measured size, so the result is meaningful only after measurement; e.g.
            // measured 120, view scale 0.5 and group scale 0.8 give 48.
            return view.getMeasuredHeight() * view.getScaleY() * parent.getScaleY();
        }
        return view.getMeasuredHeight() * view.getScaleY();
    }

    /**
     * Width counterpart of getActualHeight, with the same parent cast and one extra factor when
     * the parent is a PPTGroupView.
     */
    public static float getActualWidth(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof PPTGroupView) {
            return view.getMeasuredWidth() * view.getScaleX() * parent.getScaleX();
        }
        return view.getMeasuredWidth() * view.getScaleX();
    }

    /**
     * Finds the visible left edge by taking the view as scaled evenly about its horizontal middle.
     */
    public static float getActualX(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof PPTGroupView) {
            // Inside a PPTGroupView the parent's X is added and the combined scale sets the inset:
            // parent X 40, view X 100, width 200 and scales 0.5 and 0.5 give 40 + 100 + (200 - 50)
            // / 2 = 215.
            return parent.getX() + view.getX()
                    + (view.getMeasuredWidth() - view.getMeasuredWidth() * view.getScaleX() * parent.getScaleX()) / 2.0F;
        }
        // Outside a group, X 100, width 200 and scale 0.5 give 100 + (200 - 100) / 2 = 150;
        // View.getX already includes translation, so dragging moves this value too.
        return view.getX() + (view.getMeasuredWidth() - view.getMeasuredWidth() * view.getScaleX()) / 2.0F;
    }

    /**
     * Same inset formula with a caller-supplied scale and no parent terms; the pivot helpers call
     * it with the view's scale and with 1 to compare scaled and unscaled positions.
     */
    public static float getActualXInGroup(View view, float scale) {
        return view.getX() + (view.getMeasuredWidth() - view.getMeasuredWidth() * scale) / 2.0F;
    }

    /**
     * Equals getActualX plus the visible width as getActualWidth computes it, e.g. 150 + 100 = 250
     * for the example above.
     */
    public static float getActualX_Right(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof PPTGroupView) {
            return getActualX(view) + view.getMeasuredWidth() * view.getScaleX() * parent.getScaleX();
        }
        return getActualX(view) + view.getMeasuredWidth() * view.getScaleX();
    }

    /**
     * Vertical counterpart of getActualX, using the vertical scales and the parent's Y.
     */
    public static float getActualY(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof PPTGroupView) {
            return parent.getY() + view.getY() + (view.getMeasuredHeight()
                    - view.getMeasuredHeight() * view.getScaleY() * parent.getScaleY()) / 2.0F;
        }
        return view.getY() + (view.getMeasuredHeight() - view.getMeasuredHeight() * view.getScaleY()) / 2.0F;
    }

    /**
     * Vertical counterpart of getActualXInGroup.
     */
    public static float getActualYInGroup(View view, float scale) {
        return view.getY() + (view.getMeasuredHeight() - view.getMeasuredHeight() * scale) / 2.0F;
    }

    /**
     * Visible bottom edge, computed as the visible top plus the visible height.
     */
    public static float getActualY_Bottom(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof PPTGroupView) {
            return getActualY(view) + view.getMeasuredHeight() * view.getScaleY() * parent.getScaleY();
        }
        return getActualY(view) + view.getMeasuredHeight() * view.getScaleY();
    }

    //按比例取view上的连接点，并按view的旋转角度转换到幻灯片坐标
    public static PointF getJointPointInSlide(float jointX, float jointY, View view) {
        // Fractions run from 0 at the visible left or top to 1 at the right or bottom; for left
        // 150, top 80 and size 100 by 60, joint (0.5, 0) gives (200, 80) before rotation.
        float pointX = getActualX(view) + getActualWidth(view) * jointX;
        float pointY = getActualY(view) + getActualHeight(view) * jointY;
        // The point is turned about the visible centre by View.getRotation, which is in degrees,
        // so the result follows the drawn, rotated image.
        return PPTUtils.rotatePoint(new PointF(pointX, pointY), new PointF(getActualCenterX(view), getActualCenterY(view)),
                view.getRotation(), 1.0F);
    }

    /**
     * Writes into the caller's PointF instead of allocating, so one point can be reused across
     * calls; the view's rotation is not applied here.
     */
    public static void pptImageViewJointConvertToPPTGroupCoord(float jointX, float jointY, View view, PointF out) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // The parent's visible box is measured against its own parent, so a nested group's scale
        // enters through the grandparent check.
        float parentX = getActualX(parent);
        float parentY = getActualY(parent);
        float parentWidth = getActualWidth(parent);
        float parentHeight = getActualHeight(parent);
        float viewX = getActualX(view);
        float viewY = getActualY(view);
        float viewWidth = getActualWidth(view);
        float viewHeight = getActualHeight(view);
        // The joint's offset from the parent's visible left is divided by the parent's visible
        // width, then multiplied by its measured width to map into the group's unscaled child
        // space. E.g. parent left 100, visible width 400, measured 800, view left 200, width 50
        // and joint 0.5 give (200 - 100 + 25) / 400 * 800 = 250. A zero visible parent width gives
        // a float infinity or NaN.
        float groupX = parent.getMeasuredWidth() * ((viewX - parentX + viewWidth * jointX) / parentWidth);
        float groupY = parent.getMeasuredHeight() * ((viewY - parentY + viewHeight * jointY) / parentHeight);
        out.x = groupX;
        out.y = groupY;
    }

    /**
     * Returns the same fraction as pptImageViewJointConvertToPPTGroupCoord before it is multiplied
     * by the parent's measured size, so the result is a joint of the parent; with the numbers
     * there, 0.3125.
     */
    public static Pair<Float, Float> pptImageViewJointConvertToPPTGroupJoint(float jointX, float jointY, View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        float parentX = getActualX(parent);
        float parentY = getActualY(parent);
        float parentWidth = getActualWidth(parent);
        float parentHeight = getActualHeight(parent);
        float viewX = getActualX(view);
        float viewY = getActualY(view);
        float viewWidth = getActualWidth(view);
        float viewHeight = getActualHeight(view);
        Float groupJointX = (viewX - parentX + viewWidth * jointX) / parentWidth;
        Float groupJointY = (viewY - parentY + viewHeight * jointY) / parentHeight;
        return new Pair<>(groupJointX, groupJointY);
    }

    /**
     * Removes the translation that setJointPivot adds for the same joint and current scale, but
     * leaves the pivot itself unchanged, so the pivot has to be set separately.
     */
    public static void reSetInitPivot(float jointX, float jointY, View view) {
        float pivotX = view.getMeasuredWidth() * jointX;
        float pivotY = view.getMeasuredHeight() * jointY;
        float scaledX = getActualXInGroup(view, view.getScaleX()) + view.getScaleX() * pivotX;
        float normalX = getActualXInGroup(view, 1.0F) + pivotX;
        float scaledY = getActualYInGroup(view, view.getScaleY()) + view.getScaleY() * pivotY;
        float normalY = getActualYInGroup(view, 1.0F) + pivotY;
        // scaledX - normalX reduces to (1 - scaleX) * (width / 2 - pivotX); the view's own X
        // cancels out, so its current translation does not change the amount.
        view.setTranslationX(view.getTranslationX() - (scaledX - normalX));
        view.setTranslationY(view.getTranslationY() - (scaledY - normalY));
    }

    //设置缩放中心，并用平移抵消中心改变带来的位移
    public static void setJointPivot(float jointX, float jointY, View view) {
        float pivotX = view.getMeasuredWidth() * jointX;
        float pivotY = view.getMeasuredHeight() * jointY;
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        // Reduces to (1 - scaleX) * (width / 2 - pivotX), the shift the drawn image makes when the
        // pivot moves from the middle to the joint. Adding it back keeps the image in place: with
        // width 200, scale 0.5 and joint 0, the visible left goes from X + 50 to X, and
        // translating by 50 restores it. With scale 1 the offset is 0.
        float scaledX = getActualXInGroup(view, view.getScaleX()) + view.getScaleX() * pivotX;
        float normalX = getActualXInGroup(view, 1.0F) + pivotX;
        float scaledY = getActualYInGroup(view, view.getScaleY()) + view.getScaleY() * pivotY;
        float normalY = getActualYInGroup(view, 1.0F) + pivotY;
        float offsetX = scaledX - normalX;
        float offsetY = scaledY - normalY;
        // Logs the pivot and offsets at error level on every call.
        Log.e("ChemistryHelper", pivotX + " , " + pivotY + " , " + offsetX + " , " + offsetY);
        view.setTranslationX(view.getTranslationX() + offsetX);
        view.setTranslationY(view.getTranslationY() + offsetY);
    }

}
