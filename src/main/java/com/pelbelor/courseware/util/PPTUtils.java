/*
 * Stateless helpers for the courseware player. Sizes and positions from the courseware page are
 * scaled to the screen by the ratio of screen size to page size. Points are rotated in the same
 * clockwise sense as View rotation, and strings are formatted for display. Persistent values go
 * through the Hawk key-value store, which must be initialised before any of those calls.
 * searchCollisionData walks nested condition blocks recursively, filling a list the caller owns.
 */
package com.pelbelor.courseware.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewConfiguration;

import com.orhanobut.hawk.Hawk;
import com.pelbelor.courseware.entity.LocalVideoEntity;
import com.pelbelor.courseware.entity.LogicConditionBlockCollisionEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeCollipseHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeLeaveAndMouseUpHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeLeaveHelper;
import com.pelbelor.courseware.helper.ConditionBlockTypeShapeRotateHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课件播放器的通用工具：尺寸与坐标换算、旋转计算、文件与缓存、格式化。
 */
public class PPTUtils {
    private static final String TAG = "courseware";
    //本地已下载视频的缓存 key
    private static final String LOCAL_VIDEO_CACHE_KEY = "ppt_local_video_cache";

    public static void eLog(String msg) {
        // String.valueOf lets a null message be logged as the text null.
        Log.e(TAG, String.valueOf(msg));
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dip at
        // density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, int dip) {
        return dipToPx(context, (float) dip);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 系统认定为滑动的最小距离
     */
    public static float getTouchSlopValue(Context context) {
        // Returned in pixels, already scaled to the display's density.
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 按课件宽高比（宽/高）由宽度求高度
     */
    public static int getHeightByWidth(int width, double ratio) {
        // The cast truncates: width 1000 at ratio 16/9 gives 562.5, so 562.
        return (int) (width / ratio);
    }

    /**
     * 按课件宽高比（宽/高）由高度求宽度
     */
    public static int getWidthByHeight(int height, double ratio) {
        return (int) (height * ratio);
    }

    /**
     * 课件中的宽度换算成屏幕上的宽度
     *
     * @param shapeWidth 组件在课件中的宽度
     * @param pptWidth   课件页面宽度
     * @param realWidth  页面在屏幕上的宽度
     */
    public static int getWidgetWidth(double shapeWidth, double pptWidth, int realWidth) {
        // Scales proportionally and rounds: a 240-wide shape on a 960-wide page shown 1280 px wide
        // becomes 320 px.
        return (int) Math.round(shapeWidth * realWidth / pptWidth);
    }

    public static int getWidgetHeight(double shapeHeight, double pptHeight, int realHeight) {
        return (int) Math.round(shapeHeight * realHeight / pptHeight);
    }

    /**
     * Positions use the same ratio as sizes so shapes keep their layout, but here the screen size
     * comes first in the arguments.
     */
    public static int getWidgetLeft(int realWidth, double pptWidth, double shapeX) {
        return (int) Math.round(shapeX * realWidth / pptWidth);
    }

    public static int getWidgetTop(int realHeight, double pptHeight, double shapeY) {
        return (int) Math.round(shapeY * realHeight / pptHeight);
    }

    /**
     * 点 point 绕 center 顺时针（与 View 的 rotation 同向）旋转 angle 度，距离乘以 scale，返回新点
     */
    public static PointF rotatePoint(PointF point, PointF center, float angle, float scale) {
        // With y growing downward, a positive angle turns clockwise on screen: (10,0) about the
        // origin by 90 degrees at scale 1 becomes (0,10). The offset from center is scaled before
        // it is rotated.
        double radian = Math.toRadians(angle);
        double dx = (point.x - center.x) * scale;
        double dy = (point.y - center.y) * scale;
        float x = (float) (center.x + dx * Math.cos(radian) - dy * Math.sin(radian));
        float y = (float) (center.y + dx * Math.sin(radian) + dy * Math.cos(radian));
        return new PointF(x, y);
    }

    public static PointF rotatePoint(PointF point, PointF center, float angle, int scale) {
        return rotatePoint(point, center, angle, (float) scale);
    }

    /**
     * 同 rotatePoint，结果写回 point
     */
    public static void rotatePointToTarget(PointF point, PointF center, float angle, float scale) {
        // The result is computed from the original coordinates before being copied back into
        // point.
        PointF result = rotatePoint(point, center, angle, scale);
        point.set(result.x, result.y);
    }

    public static void rotatePointToTarget(PointF point, PointF center, float angle, int scale) {
        rotatePointToTarget(point, center, angle, (float) scale);
    }

    /**
     * 从 start 到 current 绕 pivot 转过的角度（度，顺时针为正，范围 -180~180）
     */
    public static float getRotateAngle(PointF pivot, PointF start, PointF current) {
        // In screen coordinates atan2 grows clockwise, so the difference is positive for clockwise
        // motion.
        double startAngle = Math.atan2(start.y - pivot.y, start.x - pivot.x);
        double currentAngle = Math.atan2(current.y - pivot.y, current.x - pivot.x);
        double angle = Math.toDegrees(currentAngle - startAngle);
        // The raw difference lies between -360 and 360; folding it handles the seam, e.g. going
        // from 170 to -170 degrees gives -340, reported as 20.
        if (angle > 180) {
            angle -= 360;
        } else if (angle < -180) {
            angle += 360;
        }
        return (float) angle;
    }

    /**
     * 去掉小数末尾的 0，例如 "3.500" 为 "3.5"，"2.000" 为 "2"；空值为 ""
     */
    public static String formatVariableValue(String variableValue) {
        if (TextUtils.isEmpty(variableValue)) {
            return "";
        }
        // Only decimals are trimmed, so 100 keeps its zeros.
        if (variableValue.contains(".")) {
            variableValue = variableValue.replaceAll("0+$", "");
            if (variableValue.endsWith(".")) {
                variableValue = variableValue.substring(0, variableValue.indexOf("."));
            }
        }
        return variableValue;
    }

    /**
     * 语速设置值（1 低，5 正常，10 高）换算成播放倍速：1 为 0.5 倍，5 为 1 倍，10 为 2 倍
     */
    public static float getAudioSpeed(String speed) {
        float value;
        try {
            value = Float.parseFloat(speed);
        } catch (NumberFormatException e) {
            // Text that isn't a number falls back to normal speed.
            return 1.0f;
        }
        // Two linear pieces meet at 5: 3 gives 0.75 and 7 gives 1.4. Values outside 1 to 10 aren't
        // clamped, so 0 gives 0.375.
        if (value <= 5) {
            return 0.5f + (value - 1) * 0.125f;
        }
        return 1.0f + (value - 5) * 0.2f;
    }

    /**
     * 统计 sub 在 str 中出现的次数
     */
    public static int countStr(String str, String sub) {
        // An empty sub returns 0 here; otherwise the loop below would never advance.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int index = str.indexOf(sub);
        while (index >= 0) {
            count++;
            // Searching resumes after the whole match, so overlaps aren't counted: aa occurs once
            // in aaa.
            index = str.indexOf(sub, index + sub.length());
        }
        return count;
    }

    /**
     * 解析颜色，支持 #RRGGBB、#AARRGGBB 与不带 # 的写法
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        String c = color.trim();
        // A bare hex value gets its # added; colour names such as red then become unparseable and
        // fall back to black.
        if (!c.startsWith("#")) {
            c = "#" + c;
        }
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    public static Spanned getTextFormHtml(String html) {
        // null becomes empty text rather than reaching Html.fromHtml.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * 毫秒转 "分:秒"
     */
    public static String formatSeconds(int millis) {
        // Whole seconds are truncated and minutes aren't capped: 3,725,000 ms shows as 62:05.
        int seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 当前播放位置（毫秒）转 "分:秒"，不足一秒按一秒计，与总时长的显示对齐
     */
    public static String formatCurrentSeconds(int millis) {
        // Adding 999 rounds up to the next second, so 59,001 ms shows as 01:00.
        int seconds = (millis + 999) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 100 drops any alpha channel; NO_WRAP keeps the Base64 on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static boolean isMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected, active cellular network counts; Wi-Fi or no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 外部存储的可用空间（字节）
     */
    public static long getUsableSpace() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    public static boolean isExits(String path) {
        // Empty or null paths give false before any file is touched.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        // Also false when the file is missing or can't be removed.
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    public static String readExternal(String path) throws IOException {
        // Reads the whole file into memory and decodes it as UTF-8.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    //本地持久化的键值缓存
    public static <T> void putObject(String key, T value) {
        Hawk.put(key, value);
    }

    public static <T> T getObject(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static void delete(String key) {
        Hawk.delete(key);
    }

    public static Map<String, LocalVideoEntity> getLocalVideoCache() {
        // With no map stored this is null.
        return Hawk.get(LOCAL_VIDEO_CACHE_KEY);
    }

    public static void putLocalVideoCache(Map<String, LocalVideoEntity> cache) {
        // A null map removes the key instead of storing null, so the next read is null again.
        if (cache == null) {
            Hawk.delete(LOCAL_VIDEO_CACHE_KEY);
        } else {
            Hawk.put(LOCAL_VIDEO_CACHE_KEY, cache);
        }
    }

    /**
     * 积木组的第一个积木是否为事件积木
     */
    public static boolean isFirstBlock(Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        // A substring match, so any type name containing EventBlockType counts; a null bean or
        // type is false.
        return blockBean != null && !TextUtils.isEmpty(blockBean.Type) && blockBean.Type.contains("EventBlockType");
    }

    /**
     * 是否为带子积木（ChidrenBlocks）的控制积木
     */
    public static boolean isHasChildrenBlock(String type) {
        // Comparing from the constant makes a null type false; case is ignored.
        return "ControlBlockTypeIf".equalsIgnoreCase(type)
                || "ControlBlockTypeRepeat".equalsIgnoreCase(type)
                || "ControlBlockTypeRepeatWhen".equalsIgnoreCase(type)
                || "ControlBlockTypeRepeatTimes".equalsIgnoreCase(type)
                || "ControlBlockTypeConcurrent".equalsIgnoreCase(type);
    }

    public static boolean isTextShape(Presentation.Slide.Shape shape) {
        // Unlike the block checks, these names must match case exactly.
        return shape != null && ("msoTextBox".equals(shape.shapeType)
                || "msoTextArea".equals(shape.shapeType)
                || "msoGraphic".equals(shape.shapeType));
    }

    /**
     * 收集逻辑条件积木（与/或/非）中嵌套的组件碰撞与旋转条件，逐层向下查找
     */
    public static void searchCollisionData(ArrayList<LogicConditionBlockCollisionEntity> entities,
                                           List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components) {
        // This guard also ends the recursion at leaf blocks.
        if (components == null || components.isEmpty()) {
            return;
        }
        for (Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component : components) {
            // Only components of type Condition that carry a nested block are inspected.
            if (component == null || !"Condition".equalsIgnoreCase(component.Type) || component.Condition == null) {
                continue;
            }
            Presentation.Slide.BlocksGroup.BlockBean condition = component.Condition;
            String type = condition.Type;
            if (!TextUtils.isEmpty(type)) {
                // A fresh scratch entity per condition; the matching helper fills it from the
                // condition's own components.
                WaitBlockEntity temp = new WaitBlockEntity();
                if (type.equalsIgnoreCase("ConditionBlockTypeShapeCollipse")
                        || type.equalsIgnoreCase("ConditionBlockTypeShapeLeave")
                        || type.equalsIgnoreCase("ConditionBlockTypeShapeLeaveAndMouseUp")) {
                    if (type.equalsIgnoreCase("ConditionBlockTypeShapeCollipse")) {
                        ConditionBlockTypeShapeCollipseHelper.setComponentsData(temp, condition.Components);
                    } else if (type.equalsIgnoreCase("ConditionBlockTypeShapeLeave")) {
                        ConditionBlockTypeShapeLeaveHelper.setComponentsData(temp, condition.Components);
                    } else {
                        ConditionBlockTypeShapeLeaveAndMouseUpHelper.setComponentsData(temp, condition.Components);
                    }
                    // Drag-target conditions record the dragged and target shapes; the rotate
                    // fields are left unset.
                    LogicConditionBlockCollisionEntity entity = new LogicConditionBlockCollisionEntity();
                    entity.dragId = temp.dragId;
                    entity.targetId = temp.TargetId;
                    entity.targetName = temp.TargetName;
                    entities.add(entity);
                } else if (type.equalsIgnoreCase("ConditionBlockTypeShapeRotate")) {
                    ConditionBlockTypeShapeRotateHelper.setComponentsData(temp, condition.Components);
                    // Rotate conditions record only the target and the rotation values.
                    LogicConditionBlockCollisionEntity entity = new LogicConditionBlockCollisionEntity();
                    entity.rotateTargetId = temp.TargetId;
                    entity.rotateValue = temp.value;
                    entity.rotateFloatRotateValue = temp.floatRotateValue;
                    entities.add(entity);
                }
            }
            // Recursion runs for every condition, matched type or not, so nested and/or/not blocks
            // are walked depth-first, with a matched parent added before its children.
            searchCollisionData(entities, condition.Components);
        }
    }
}
