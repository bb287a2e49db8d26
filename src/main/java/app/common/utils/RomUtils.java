/*
 * Reports ROM details: the build display string, a platform version read by reflection from
 * android.os.SystemProperties, and whether a vendor BuildEx class reports a "Harmony" OS brand.
 * Reflection failures fall back to defaults instead of throwing.
 */
package app.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtils
{
    public static String getDisplayVersion()
    {
        return Build.DISPLAY;
    }

    public static String getPlatformVersion()
    {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    private static String getSystemProperty(String key, String defValue)
    {
        try
        {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method   method = clz.getDeclaredMethod("get", String.class);
            // get is static, so the receiver passed is ignored; a null or empty result is replaced
            // by defValue.
            String   value  = (String) method.invoke(clz, key);
            if (TextUtils.isEmpty(value))
            {
                value = defValue;
            }
            return value;
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return defValue;
    }

    public static boolean isHarmonyOs()
    {
        try
        {
            Class<?> buildExClass  = Class.forName("com.huawei.system.BuildEx");
            Object   osBrand       = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // Any failure, including a missing class or null brand, ends in the catch below and
            // returns false.
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        }
        catch (Throwable ignored){}
        return false;
    }
}
