// Stand-in for xUtils 2 WhereBuilder: a WHERE clause of column conditions joined by AND, with the values
// kept apart as bind arguments (? placeholders).
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins conditions with AND and keeps their converted values as bind arguments. The xUtils 2
 * WhereBuilder instead writes the values into the clause text.
 */
public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    /** Starts a clause with one condition, e.g. b("type", "=", 5) or b("type", "not in", new int[]{5, 6}). */
    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(columnName, op, value);
        return builder;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        append(columnName, op, value);
        return this;
    }

    private void append(String columnName, String op, Object value) {
        String operator = op.trim().toUpperCase();
        sql.append('"').append(columnName).append("\" ");
        if (value == null) {
            sql.append("=".equals(operator) ? "IS NULL" : "IS NOT NULL");
        } else if ("IN".equals(operator) || "NOT IN".equals(operator)) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    items.add(item);
                }
            } else if (value.getClass().isArray()) {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            } else {
                items.add(value);
            }
            sql.append(operator).append(" (");
            for (int i = 0; i < items.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(toColumnValue(items.get(i)));
            }
            sql.append(')');
        } else {
            sql.append(operator).append(" ?");
            args.add(toColumnValue(value));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object toColumnValue(Object value) {
        if (value == null) {
            return null;
        }
        ColumnConverter converter = ColumnConverterFactory.getColumnConverter(value.getClass());
        return converter == null ? value : converter.fieldValue2ColumnValue(value);
    }

    public int getWhereItemSize() {
        // Gives 1 for any non-empty clause, however many conditions it holds, unlike xUtils 2,
        // which returns the number of conditions.
        return sql.length() == 0 ? 0 : 1;
    }

    /** The clause with ? placeholders. */
    public String toSql() {
        return sql.toString();
    }

    public List<Object> getBindArgs() {
        return args;
    }
}
