package com.iflytek.oauth.db.datatype;

import android.database.Cursor;

/**
 * Reads one cursor column as the Java value an entity field (or a plain row map) needs: by the
 * field's class, or by the column's own SQLite type.
 */
public class DBTypeFactory {
    private final Object value;

    /** The column as the given field class. */
    public DBTypeFactory(Class<?> fieldClass, Cursor cursor, int index) {
        if (index < 0 || cursor.isNull(index)) {
            value = null;
        } else if (fieldClass == String.class) {
            value = cursor.getString(index);
        } else if (fieldClass == int.class || fieldClass == Integer.class) {
            value = cursor.getInt(index);
        } else if (fieldClass == long.class || fieldClass == Long.class) {
            value = cursor.getLong(index);
        } else if (fieldClass == short.class || fieldClass == Short.class) {
            value = cursor.getShort(index);
        } else if (fieldClass == float.class || fieldClass == Float.class) {
            value = cursor.getFloat(index);
        } else if (fieldClass == double.class || fieldClass == Double.class) {
            value = cursor.getDouble(index);
        } else if (fieldClass == boolean.class || fieldClass == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (fieldClass == byte[].class) {
            value = cursor.getBlob(index);
        } else {
            value = cursor.getString(index);
        }
    }

    /** The column as its stored SQLite type. */
    public DBTypeFactory(Cursor cursor, int index) {
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER:
                value = cursor.getLong(index);
                break;
            case Cursor.FIELD_TYPE_FLOAT:
                value = cursor.getDouble(index);
                break;
            case Cursor.FIELD_TYPE_BLOB:
                value = cursor.getBlob(index);
                break;
            case Cursor.FIELD_TYPE_NULL:
                value = null;
                break;
            default:
                value = cursor.getString(index);
                break;
        }
    }

    public Object getValue() {
        return value;
    }
}
