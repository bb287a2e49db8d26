// Stand-in for xUtils 2 DbUtils: stores entity objects in Android's SQLite, one table per entity class
// (named by @Table or by the class name with '.' replaced by '_'), one column per field of a storable
// type (not static, transient or @Transient), keyed by the @Id field or the field named "id" or "_id".
// Tables are created when first used; values always go in as bind arguments.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {
    /** Called when an existing database file has another version than the one asked for. */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();

    private final SQLiteDatabase database;
    private final Set<String> createdTables = new HashSet<>();
    private volatile boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Opens (once per file) the database dbName: an absolute path, or a name in the app's database
     * folder. A file of another version is handed to listener, then gets dbVersion.
     */
    public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        synchronized (INSTANCES) {
            DbUtils db = INSTANCES.get(dbName);
            if (db == null) {
                SQLiteDatabase database;
                if (dbName.startsWith(File.separator)) {
                    File file = new File(dbName);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    database = SQLiteDatabase.openOrCreateDatabase(file, null);
                } else {
                    database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
                }
                db = new DbUtils(database);
                INSTANCES.put(dbName, db);
                int oldVersion = database.getVersion();
                // When the file has another version and no listener is given, this stub keeps the
                // existing tables and only sets the new version number, unlike xUtils 2, which
                // drops all tables in that case.
                if (oldVersion != dbVersion) {
                    if (oldVersion != 0 && listener != null) {
                        listener.onUpgrade(db, oldVersion, dbVersion);
                    }
                    database.setVersion(dbVersion);
                }
            }
            return db;
        }
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void save(Object entity) throws DbException {
        beginTransaction();
        try {
            insert(entity, false);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        beginTransaction();
        try {
            for (Object entity : entities) {
                insert(entity, false);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Inserts an entity whose auto-increment id is unset (and sets the new id); replaces the row otherwise. */
    public void saveOrUpdate(Object entity) throws DbException {
        beginTransaction();
        try {
            saveOrUpdateRow(entity);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        beginTransaction();
        try {
            for (Object entity : entities) {
                saveOrUpdateRow(entity);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Writes every column of the entity into the row with its id. */
    public void update(Object entity) throws DbException {
        EntityTable table = tableOf(entity.getClass());
        Object idValue = table.getId(entity);
        if (table.isEmptyId(idValue)) {
            throw new DbException("update: the id of " + entity.getClass().getName() + " is not set");
        }
        StringBuilder sql = new StringBuilder("UPDATE \"").append(table.name).append("\" SET ");
        List<Object> args = new ArrayList<>();
        boolean first = true;
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            if (column.getValue() == table.id) {
                continue;
            }
            sql.append(first ? "" : ",").append('"').append(column.getKey()).append("\"=?");
            args.add(table.getColumnValue(entity, column.getValue()));
            first = false;
        }
        sql.append(" WHERE \"").append(table.idColumn).append("\"=?");
        args.add(WhereBuilder.toColumnValue(idValue));
        beginTransaction();
        try {
            executeUpdateDelete(sql.toString(), args);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void delete(Object entity) throws DbException {
        EntityTable table = tableOf(entity.getClass());
        delete(entity.getClass(), WhereBuilder.b(table.idColumn, "=", table.getId(entity)));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        EntityTable table = tableOf(entityType);
        String sql = "DELETE FROM \"" + table.name + "\"";
        List<Object> args = new ArrayList<>();
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql += " WHERE " + whereBuilder.toSql();
            args = whereBuilder.getBindArgs();
        }
        beginTransaction();
        try {
            executeUpdateDelete(sql, args);
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        beginTransaction();
        try {
            for (Object entity : entities) {
                delete(entity);
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        EntityTable table = tableOf(entityType);
        return findFirst(Selector.from(entityType).where(table.idColumn, "=", idValue));
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> all = findAll(selector);
        return all.isEmpty() ? null : all.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        // tableOf creates a missing table even for a query, so an entity that was never stored
        // gives an empty list here, unlike xUtils 2, whose findAll returns null when the table
        // does not exist yet.
        EntityTable table = tableOf(selector.getEntityType());
        List<T> result = new ArrayList<>();
        try (Cursor cursor = query(selector.toSql(table.name, "*"), selector.getBindArgs())) {
            while (cursor.moveToNext()) {
                result.add((T) table.read(cursor));
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
        return result;
    }

    public long count(Selector selector) throws DbException {
        EntityTable table = tableOf(selector.getEntityType());
        try (Cursor cursor = query(selector.toSql(table.name, "COUNT(*)"), selector.getBindArgs())) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void saveOrUpdateRow(Object entity) throws DbException {
        EntityTable table = tableOf(entity.getClass());
        if (table.autoIncrement && table.isEmptyId(table.getId(entity))) {
            long rowId = insert(entity, false);
            table.setId(entity, rowId);
        } else {
            insert(entity, true);
        }
    }

    private long insert(Object entity, boolean replace) throws DbException {
        EntityTable table = tableOf(entity.getClass());
        boolean skipId = table.isEmptyId(table.getId(entity)) && table.autoIncrement;
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            if (skipId && column.getValue() == table.id) {
                continue;
            }
            names.append(names.length() == 0 ? "" : ",").append('"').append(column.getKey()).append('"');
            marks.append(marks.length() == 0 ? "?" : ",?");
            args.add(table.getColumnValue(entity, column.getValue()));
        }
        String sql = (replace ? "REPLACE" : "INSERT") + " INTO \"" + table.name + "\" (" + names + ") VALUES (" + marks + ")";
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bindArgs(statement, args);
            return statement.executeInsert();
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private void executeUpdateDelete(String sql, List<Object> args) throws DbException {
        try (SQLiteStatement statement = database.compileStatement(sql)) {
            bindArgs(statement, args);
            statement.executeUpdateDelete();
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private Cursor query(String sql, List<Object> args) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            bindArgs(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    private static void bindArgs(SQLiteProgram program, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            DatabaseUtils.bindObjectToProgram(program, i + 1, args.get(i));
        }
    }

    private void beginTransaction() {
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    private void setTransactionSuccessful() {
        if (allowTransaction) {
            database.setTransactionSuccessful();
        }
    }

    private void endTransaction() {
        if (allowTransaction) {
            database.endTransaction();
        }
    }

    /** The entity's table, created in this database when first used. */
    private EntityTable tableOf(Class<?> entityType) throws DbException {
        EntityTable table;
        synchronized (TABLES) {
            table = TABLES.get(entityType);
            if (table == null) {
                table = new EntityTable(entityType);
                TABLES.put(entityType, table);
            }
        }
        synchronized (createdTables) {
            if (!createdTables.contains(table.name)) {
                execNonQuery(table.createSql());
                createdTables.add(table.name);
            }
        }
        return table;
    }

    private static final class EntityTable {
        final Class<?> type;
        final String name;
        final Field id;
        final String idColumn;
        final boolean autoIncrement;
        final Map<String, Field> columns = new LinkedHashMap<>();

        EntityTable(Class<?> type) throws DbException {
            this.type = type;
            Table tableAnnotation = type.getAnnotation(Table.class);
            name = tableAnnotation != null ? tableAnnotation.name() : type.getName().replace('.', '_');
            Field idField = null;
            Field namedId = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Transient.class)
                            || ColumnConverterFactory.getColumnConverter(field.getType()) == null
                            || columns.containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    columns.put(field.getName(), field);
                    if (field.isAnnotationPresent(Id.class) && idField == null) {
                        idField = field;
                    } else if (namedId == null && ("id".equals(field.getName()) || "_id".equals(field.getName()))) {
                        namedId = field;
                    }
                }
            }
            id = idField != null ? idField : namedId;
            if (id == null) {
                throw new DbException(type.getName() + " has no id field");
            }
            idColumn = id.getName();
            Class<?> idType = id.getType();
            autoIncrement = !id.isAnnotationPresent(NoAutoIncrement.class)
                    && (idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class);
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            sql.append('"').append(idColumn).append("\" ").append(dbType(id))
                    .append(autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                if (column.getValue() != id) {
                    sql.append(", \"").append(column.getKey()).append("\" ").append(dbType(column.getValue()));
                }
            }
            return sql.append(')').toString();
        }

        private static ColumnDbType dbType(Field field) {
            return ColumnConverterFactory.getColumnConverter(field.getType()).getColumnDbType();
        }

        Object getId(Object entity) throws DbException {
            return get(entity, id);
        }

        boolean isEmptyId(Object idValue) {
            return idValue == null || (idValue instanceof Number && ((Number) idValue).longValue() == 0);
        }

        void setId(Object entity, long rowId) throws DbException {
            Class<?> idType = id.getType();
            Object value = (idType == int.class || idType == Integer.class) ? (Object) (int) rowId : (Object) rowId;
            try {
                id.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        Object getColumnValue(Object entity, Field field) throws DbException {
            Object value = get(entity, field);
            ColumnConverter converter = ColumnConverterFactory.getColumnConverter(field.getType());
            return value == null ? null : converter.fieldValue2ColumnValue(value);
        }

        private static Object get(Object entity, Field field) throws DbException {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        Object read(Cursor cursor) throws DbException {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = columns.get(cursor.getColumnName(i));
                    if (field == null) {
                        continue;
                    }
                    Object value = ColumnConverterFactory.getColumnConverter(field.getType()).getFieldValue(cursor, i);
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(entity, value);
                    }
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            }
        }
    }
}
