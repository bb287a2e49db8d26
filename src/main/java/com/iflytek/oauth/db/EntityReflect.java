/*
 * Copies values between entity objects and column-keyed maps by reflection over the class's own
 * declared non-static, non-final fields. Each field's column key is its DBField columnName when
 * non-empty, otherwise the field name. getContentValues reads fields into ContentValues for
 * writes, and setContentValues writes a query-result map back into the fields. Both reach fields
 * through getValue and setValue, which make private fields accessible.
 */
package com.iflytek.oauth.db;

import android.content.ContentValues;
import android.text.TextUtils;

import com.iflytek.oauth.db.annotation.DBField;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * 反射实体类与 ContentValues 类，包括注解的解析
 */
public class EntityReflect {

    /**
     * 将实体类解析为 ContentValues，参数不能为 null.
     *
     * @param obj 实体类对象
     * @return 返回该实体类的结果集
     */
    public static ContentValues getContentValues(Object obj) {
        ContentValues values = new ContentValues();
        Field[] fields = obj.getClass().getDeclaredFields();
        // hasKey makes only the first primaryKey field subject to the skip below; later primary
        // key fields are copied like any other field.
        boolean hasKey = false;
        for (Field f : fields) {
            // filter
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                continue;
            }
            Class<?> type = f.getType();
            String key = f.getName();
            DBField field = f.getAnnotation(DBField.class);
            boolean isAs = false;
            boolean isPK = false;
            if (field != null) {
                if (!TextUtils.isEmpty(field.columnName())) {
                    key = field.columnName();
                }
                isPK = field.primaryKey();
                isAs = field.isAutoCreamed();
            }
            // getValue yields null when the field cannot be read, and that null is then stored for
            // the column.
            Object value = getValue(obj, f.getName());
            // skip the first primary key when it is auto-generated or still 0
            if(!hasKey && isPK){
            	hasKey = true;
            	if(isAs || "0".equals(String.valueOf(value))){
            		continue;
            	}
            }
            // Only String, long, boolean, int, float and double fields (primitive or boxed) and
            // byte[] fields are copied; fields of any other type, such as Date, are left out of
            // the result.
            if (type == String.class) {
                values.put(key, (String) value);
            } else if (type == long.class || type == Long.class) {
                values.put(key, (Long) value);
            } else if (type == boolean.class || type == Boolean.class) {
                values.put(key, (Boolean) value);
            } else if (type == int.class || type == Integer.class) {
                values.put(key, (Integer) value);
            } else if (type == float.class || type == Float.class) {
                values.put(key, (Float) value);
            } else if (type == double.class || type == Double.class) {
                values.put(key, (Double) value);
            } else if (type == byte[].class) {
                values.put(key, (byte[]) value);
            }
        }
        return values;
    }

    /**
     * 给实体类给定键对应的值
     *
     * @param obj 实体类对象
     * @param key 键
     * @return 返回对应的值
     */
    private static Object getValue(Object obj, String key) {
        try {
            Field f = obj.getClass().getDeclaredField(key);
            f.setAccessible(true);
            return f.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 查询的value值填充至实体类
     *
     * @param obj    实体类
     * @param values 数据库查询结果集
     */
    public static void setContentValues(Object obj, Map<String, Object> values) {
        // For each field the map is looked up by column key; a key absent from the map yields
        // null, which is still passed to setValue.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field f : fields) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                continue;
            }
            String key = f.getName();
            DBField field = f.getAnnotation(DBField.class);
            if (field != null) {
                if (!TextUtils.isEmpty(field.columnName())) {
                    key = field.columnName();
                }
            }
            Object value = values.get(key);
            setValue(obj, f.getName(), value);
        }
    }

    /**
     * 给实体类填充值
     *
     * @param obj   实体类
     * @param key   键
     * @param value 值
     */
    private static void setValue(Object obj, String key, Object value) {
        try {
            Field f = obj.getClass().getDeclaredField(key);
            f.setAccessible(true);
            // Field.set throws IllegalArgumentException for a null on a primitive field or for a
            // value of an incompatible type, such as a Long for an int field; the exception is
            // caught and printed, and the field keeps its previous value.
            f.set(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
