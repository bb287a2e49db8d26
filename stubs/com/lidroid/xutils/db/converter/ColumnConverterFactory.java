// Stand-in for xUtils 2 ColumnConverterFactory: the converter of each storable field type, built in for
// numbers, booleans, chars, strings, dates and byte arrays, plus those the app registers.
package com.lidroid.xutils.db.converter;

import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.ColumnDbType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ColumnConverterFactory {
    private static final Map<Class<?>, ColumnConverter<?>> CONVERTERS = new ConcurrentHashMap<>();

    static {
        Class<?>[] integers = {int.class, Integer.class, long.class, Long.class, short.class, Short.class,
                byte.class, Byte.class, boolean.class, Boolean.class, char.class, Character.class,
                java.util.Date.class, java.sql.Date.class};
        for (Class<?> type : integers) {
            CONVERTERS.put(type, new SimpleConverter(type, ColumnDbType.INTEGER));
        }
        for (Class<?> type : new Class<?>[]{float.class, Float.class, double.class, Double.class}) {
            CONVERTERS.put(type, new SimpleConverter(type, ColumnDbType.REAL));
        }
        CONVERTERS.put(String.class, new SimpleConverter(String.class, ColumnDbType.TEXT));
        CONVERTERS.put(byte[].class, new SimpleConverter(byte[].class, ColumnDbType.BLOB));
    }

    private ColumnConverterFactory() {
    }

    public static void registerColumnConverter(Class<?> columnType, ColumnConverter<?> columnConverter) {
        CONVERTERS.put(columnType, columnConverter);
    }

    /** The converter for a field type, or null when fields of that type are not stored. */
    public static ColumnConverter<?> getColumnConverter(Class<?> columnType) {
        return CONVERTERS.get(columnType);
    }

    private static final class SimpleConverter implements ColumnConverter<Object> {
        private final Class<?> type;
        private final ColumnDbType dbType;

        SimpleConverter(Class<?> type, ColumnDbType dbType) {
            this.type = type;
            this.dbType = dbType;
        }

        @Override
        public Object getFieldValue(Cursor cursor, int index) {
            if (cursor.isNull(index)) {
                return null;
            }
            if (type == int.class || type == Integer.class) {
                return cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                return cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                return cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                return (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                return cursor.getInt(index) == 1;
            } else if (type == char.class || type == Character.class) {
                return (char) cursor.getInt(index);
            } else if (type == java.util.Date.class) {
                return new java.util.Date(cursor.getLong(index));
            } else if (type == java.sql.Date.class) {
                return new java.sql.Date(cursor.getLong(index));
            } else if (type == float.class || type == Float.class) {
                return cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                return cursor.getDouble(index);
            } else if (type == byte[].class) {
                return cursor.getBlob(index);
            }
            return cursor.getString(index);
        }

        @Override
        public Object getFieldValue(String value) {
            if (value == null) {
                return null;
            }
            if (type == int.class || type == Integer.class) {
                return Integer.valueOf(value);
            } else if (type == long.class || type == Long.class) {
                return Long.valueOf(value);
            } else if (type == short.class || type == Short.class) {
                return Short.valueOf(value);
            } else if (type == byte.class || type == Byte.class) {
                return Byte.valueOf(value);
            } else if (type == boolean.class || type == Boolean.class) {
                return "1".equals(value) || Boolean.parseBoolean(value);
            } else if (type == char.class || type == Character.class) {
                // The string is read as the character's number, so "65" gives 'A'; xUtils 2 takes
                // the string's first character instead, where "65" gives '6'.
                return (char) Integer.parseInt(value);
            } else if (type == java.util.Date.class) {
                return new java.util.Date(Long.parseLong(value));
            } else if (type == java.sql.Date.class) {
                return new java.sql.Date(Long.parseLong(value));
            } else if (type == float.class || type == Float.class) {
                return Float.valueOf(value);
            } else if (type == double.class || type == Double.class) {
                return Double.valueOf(value);
            } else if (type == byte[].class) {
                // Gives the string's bytes in the platform charset; xUtils 2 gives null here,
                // since it builds no byte array from a string.
                return value.getBytes();
            }
            return value;
        }

        @Override
        public Object fieldValue2ColumnValue(Object value) {
            if (value instanceof Boolean) {
                return (Boolean) value ? 1 : 0;
            } else if (value instanceof Character) {
                return (int) (Character) value;
            } else if (value instanceof java.util.Date) {
                return ((java.util.Date) value).getTime();
            }
            return value;
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return dbType;
        }
    }
}
