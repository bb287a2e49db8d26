/*
 * Maps plain Java entity classes onto SQLite tables and runs insert, replace, update, delete and
 * query operations on them through one shared helper instance. Each operation resolves the table
 * name from the DBTable annotation or the simple class name. Column values come from a
 * DBSuperEntity field map or from EntityReflect. DBSqlFactory builds the where clauses, and
 * parseCursor turns rows back into entities using DBTypeFactory. The schema comes from versioned
 * JSON config entries, applied in onCreate and onUpgrade; registInstance must run before
 * getInstance, and most operations store their database handle in tempDB, which releaseInstance
 * closes.
 */
package com.iflytek.oauth.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.iflytek.oauth.db.annotation.DBField;
import com.iflytek.oauth.db.annotation.DBTable;
import com.iflytek.oauth.db.datatype.DBTypeFactory;
import com.iflytek.oauth.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * sqlite 数据库助手类
 */
public class DBCipherHelper extends SQLiteOpenHelper {
	/**
	 * Holds the application context, used to read the schema config and to build the backup source
	 * path.
	 */
	private Context context;
	/**
	 * Singleton slot, written under the class lock in registInstance and cleared by
	 * releaseInstance; volatile so the double-checked read sees a fully built helper.
	 */
	private  static volatile DBCipherHelper dbHelper = null;
	private static final String PASSWORD = "iflytek—eduOauth";
	/**
	 * Target schema version, kept so onCreate can replay config upgrades from version 1 up to it.
	 */
	private int newVersion;
	/**
	 * Last database handle obtained by any operation, overwritten on each call and closed by
	 * releaseInstance.
	 */
	private SQLiteDatabase tempDB;
	/**
	 * File name of the database, also used as the backup file name in backupMySqlite.
	 */
	private String dbName = "db_default";

	/**
	 * Delegates with a null cursor factory, so Android's default cursors are used.
	 */
	public DBCipherHelper(Context context, String dbName, int version) {
		this(context, dbName, null, version);
		init(dbName,context,version);
	}

	public DBCipherHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, dbName, factory, version);
		init(dbName, context, version);
	}

	/**
	 * 去掉值为null、数值为0或空字符串的字段,Boolean转为1或0
	 * 
	 * @param values
	 * @return
	 */
	private ContentValues checkContentValues(ContentValues values) {
		// Works on a copy and iterates the original's keys, so removing from result never disturbs
		// the running iterator.
		ContentValues result = new ContentValues();
		result.putAll(values);
		Iterator<String> it = values.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			Object o = values.get(key);
			final Pattern ZERO_STR = Pattern.compile("[0\\.]+");
			// Numbers whose string form is only zeros and dots are dropped: Integer 0 gives "0"
			// and Double 0.0 gives "0.0", both removed, while 10.5 gives "10.5" and is kept; so a
			// column can never be written as zero or empty through this filter.
			if (o == null || o instanceof Number
					&& ZERO_STR.matcher(String.valueOf(o)).matches()) {
				result.remove(key);
			} else if (o instanceof String) {
				String s = (String) o;
				if (TextUtils.isEmpty(s)) {
					result.remove(key);
				}
			}else if(o instanceof Boolean){
				// Booleans are stored as integers, so true is written as 1 and false as 0.
				Boolean b = (Boolean) o;
				result.put(key, b? 1 :0);
			}
		}
		return result;
	}

    /**
     * Returns null, after logging, if registInstance has not run yet or releaseInstance has
     * cleared the instance.
     */
    public static DBCipherHelper getInstance(){
        if(dbHelper ==null){
            Logger.log("please initialize the instance first");
        }
        return dbHelper;
    }

    private void init(String dbName,Context context,int version){
        // The helper lives in a static field, so keeping the application context avoids holding a
        // shorter-lived context alive.
        this.context = context.getApplicationContext();
        this.newVersion = version;
        this.dbName = dbName;
    }

	/**
	 * 把 cursor 的结果集 转换为 clazz 对应的实体list并关闭cursor
	 * 
	 * @param cursor
	 * @param c
	 * @return
	 */
	private <T> List<T> parseCursor(Cursor cursor, Class<T> c) {
		// A null cursor yields an empty list; otherwise each row becomes a new bean filled from a
		// column-name to value map.
		List<T> beans = new ArrayList<T>();
		if (cursor == null) {
			return beans;
		}
		try {
			while (cursor.moveToNext()) {
				// 一行记录
				Map<String, Object> rowMap = new HashMap<String, Object>();
				T bean = null;
				try {
					// Class.newInstance needs an accessible no-argument constructor; if it fails,
					// the error is only printed.
					bean = c.newInstance();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				Field[] fields = c.getDeclaredFields();
				for (Field field : fields) {
					// Static and final fields are not mapped to columns, so constants on an entity
					// are never read from the row.
					if (Modifier.isStatic(field.getModifiers())
							|| Modifier.isFinal(field.getModifiers())) {
						continue;
					}
					String dbFieldName = field.getName();
					DBField dbField = field.getAnnotation(DBField.class);
					if (dbField != null
							&& !TextUtils.isEmpty(dbField.columnName())) {
						dbFieldName = dbField.columnName();
					}
					Class<?> beanFieldClass = field.getType();
					// Android returns -1 here when the cursor has no column with that name.
					int index = cursor.getColumnIndex(dbFieldName);
					DBTypeFactory df = new DBTypeFactory(beanFieldClass,
							cursor, index);
					Object result = df.getValue();
					rowMap.put(dbFieldName, result);
				}
				// DBSuperEntity beans take the whole row map at once; other beans are filled field
				// by field through EntityReflect.
				if (bean instanceof DBSuperEntity) {
					DBSuperEntity superEntity = (DBSuperEntity) bean;
					superEntity.setFieldsMap(rowMap);
				} else {
					EntityReflect.setContentValues(bean, rowMap);
				}
				beans.add(bean);
			}
		} finally {
			// The cursor is closed even if mapping throws, so callers never close cursors passed
			// in here.
			cursor.close();
		}
		return beans;
	}
	
	/**
	 * Double-checked locking: only the first call builds the helper, and later calls return it
	 * unchanged, ignoring their own name and version.
	 */
	public static DBCipherHelper registInstance(Context context, String dbName, int version) {
		if (dbHelper == null) {
			synchronized (DBCipherHelper.class) {
				if (dbHelper == null) {
					dbHelper = new DBCipherHelper(context, dbName, null, version);
				}
			}
		}
		return dbHelper;
	}
	
	public static void releaseInstance() {
		if (dbHelper != null) {
			// Closes the last handle before dropping the singleton, so the next registInstance
			// starts with a fresh helper.
			if (dbHelper.tempDB != null) {
				dbHelper.tempDB.close();
				dbHelper.tempDB.releaseReference();
			}
			dbHelper = null;
		}
	}
	
	/**
	 * Returns -1 when the table is missing; otherwise replaceOrThrow replaces any row with a
	 * conflicting key and throws SQLException on failure.
	 */
	private long replace(Object entity) {
		Class<?> c = entity.getClass();
		if (!isTableExist(c)) {
			return -1;
		}
		DBTable tableAnnotation = c.getAnnotation(DBTable.class);
		String tableName = c.getSimpleName();
		if (tableAnnotation != null
				&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
			tableName = tableAnnotation.tableName();
		}
		ContentValues values = null;
		values = (entity instanceof DBSuperEntity) ? ((DBSuperEntity) entity)
				.getFieldsMap() : EntityReflect.getContentValues(entity);
		tempDB = getWritableDatabase();
		return tempDB.replaceOrThrow(tableName, null, checkContentValues(values));
	}

	/**
	 * 把数据库文件复制到指定目录,返回是否成功
	 */
	public boolean backupMySqlite(String dir) {

		// For package a.b and dbName x.db, the source is /data/data/a.b/databases/x.db and the
		// target is dir/x.db.
		String base = "/";
		String dbInfoPath = base + context.getPackageName() + "/databases/" + dbName;
		String oldPath = "/data/data" + dbInfoPath;

		FileChannel inChannel = null, outChannel = null;
		File oldFile, newFile;

		oldFile = new File(oldPath);
		newFile = new File(dir + "/" + dbName);

		// An older backup is removed first so the copy does not leave stale bytes.
		if (newFile.exists()) {
			newFile.delete();
		}

		try {
			newFile.getParentFile().mkdirs();
			newFile.createNewFile();
			outChannel = new FileOutputStream(newFile).getChannel();
			inChannel = new FileInputStream(oldFile).getChannel();
			// Copies the whole source length in one call; true is returned before the finally
			// block closes both channels.
			inChannel.transferTo(0, oldFile.length(), outChannel);
			return true;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inChannel != null) {
					inChannel.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (outChannel != null) {
					outChannel.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	/**
	 * 若表不存在则创建表
	 * 
	 * @param c
	 * @throws android.database.SQLException
	 */
	public void createTableIfNotExist(Class<?> c) throws SQLException {
		// SQLException from the generated statement propagates to the caller.
		execSql(DBSqlFactory.getCreateTableSql(c));
	}

	/**
	 * 删除表 不存在不处理
	 * 
	 * @param c
	 */
	public void dropTable(Class<?> c) {
		// Missing tables are skipped, so dropping twice has no effect.
		if (!isTableExist(c)) {
			return;
		}
		execSql(DBSqlFactory.getDropTableSql(c));
	}

	/**
	 * 返回表的行数
	 * 
	 * @param c
	 * @return
	 */
	public int getTableRowsCount(Class<?> c) {
		// Returns 0 for a missing table or if reading the count throws.
		if (!isTableExist(c)) {
			return 0;
		}
		String sql = null;
		DBTable tableAnnotation = c.getAnnotation(DBTable.class);
		String tableName = c.getSimpleName();
		if (tableAnnotation != null
				&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
			tableName = tableAnnotation.tableName();
		}
		sql = "SELECT count(*) FROM " + tableName;
		tempDB = this.getReadableDatabase();
		Cursor cursor = tempDB.rawQuery(sql, null);
		if (cursor == null) {
			return 0;
		}
		try {
			cursor.moveToFirst();
			int result = cursor.getInt(0);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return 0;
	}

	/**
	 * 插入一条记录,值为0或空字符串的字段不写入
	 * 
	 * @param entity
	 * @return 返回插入行的 id
	 */
	public long insert(Object entity) {
		// Returns -1 for a missing table; zero, empty and null fields are left out, so those
		// columns take their table defaults.
		Class<?> c = entity.getClass();
		if (!isTableExist(c)) {
			return -1;
		}
		DBTable tableAnnotation = c.getAnnotation(DBTable.class);
		String tableName = c.getSimpleName();
		if (tableAnnotation != null
				&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
			tableName = tableAnnotation.tableName();
		}
		ContentValues values = null;
		values = (entity instanceof DBSuperEntity) ? ((DBSuperEntity) entity)
				.getFieldsMap() : EntityReflect.getContentValues(entity);
		tempDB = getWritableDatabase();
		return tempDB.insertOrThrow(tableName, null, checkContentValues(values));
	}

	/**
	 * 存在则更新，不存在则插入一条新数据,表不存在时先创建
	 * 
	 * @param obj
	 *            需要修改的值
	 * @return 插入行的 id
	 */
	public long insertOrUpdate(Object obj) {
		// Creates the table on first use, then delegates to replace, so a row with a conflicting
		// key is overwritten.
		if (!isTableExist(obj.getClass())) {
			createTableIfNotExist(obj.getClass());
		}
		long i = replace(obj);
		return i;
	}

	/**
	 * 批量插入或修改数据
	 * @param objs
	 * @return
	 */
	public long insertOrUpdateList(List objs) {
		// Uses the first element's class for the table, so every element must map to the same
		// table; a null or empty list, or a null first element, gives -1.
		if (objs != null && objs.size() > 0 && objs.get(0) != null) {
			Object obj = objs.get(0);
			if (!isTableExist(obj.getClass())) {
				createTableIfNotExist(obj.getClass());
			}
			long result = -1;
			Class<?> c = obj.getClass();
			DBTable tableAnnotation = c.getAnnotation(DBTable.class);
			String tableName = c.getSimpleName();
			if (tableAnnotation != null
					&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
				tableName = tableAnnotation.tableName();
			}
			tempDB = getWritableDatabase();
			// All rows share one transaction: if any replaceOrThrow throws, endTransaction runs
			// without success and every row in the batch is rolled back.
			tempDB.beginTransaction();
			try {
				for(Object o :objs){
					ContentValues values = null;
					values = (o instanceof DBSuperEntity) ? ((DBSuperEntity) o)
							.getFieldsMap() : EntityReflect.getContentValues(o);
					result = tempDB.replaceOrThrow(tableName, null, checkContentValues(values));
				}
				tempDB.setTransactionSuccessful();
			} finally {
				tempDB.endTransaction();
			}
			// Returns the row id of the last element written, not a count.
			return result;
		} else {
			return -1;
		}
	}

	/**
	 * 查看表是否存在
	 * 
	 * @param cls
	 * @return
	 */
	public boolean isTableExist(Class<?> cls) {
		// Any failure, including a query error, reports the table as absent.
		boolean hasTable = false;
		Cursor cursor = null;
		try {
			tempDB = getReadableDatabase();
			String sql = DBSqlFactory.getTableExistSql(cls);
			cursor = tempDB.rawQuery(sql, null);
			// The table exists only when the first column of the first row is above zero.
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					hasTable = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return hasTable;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Only the first config entry is used here; it holds the initial schema script.
		List<JSONObject> listTemp = DBSqlFactory.getDBStructFromCfg(context);
		if(listTemp !=null && listTemp.size()>0){
			JSONObject sqlJson = listTemp.get(0);
			// If the first entry already has a version above 1, onCreate runs no statements at
			// all.
			if(sqlJson.optInt("version") >1){//不执行初始化语句
				return;
			}
			String sqlVersion = sqlJson.optString("sql");
			if(!TextUtils.isEmpty(sqlVersion)){
				// Statements are split on every semicolon, so a script must not contain semicolons
				// inside literals or trigger bodies.
				String[] allSql = sqlVersion.split(";");
				// This transaction is marked successful and ended after onUpgrade below returns.
				db.beginTransaction();
				for(String sql : allSql){
					if(!TextUtils.isEmpty(sql)){
						try{
							db.execSQL(sql);
						}catch (android.database.SQLException e){
							e.printStackTrace();
						}
					}
				}

				// Passing 1 as the old version means that after the initial script, only config
				// entries whose version is above 1 and not above newVersion run, all inside the
				// transaction begun above.
				onUpgrade(db, 1, newVersion);
				db.setTransactionSuccessful();
				db.endTransaction();

			}
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// This method opens its own transaction, nested in any already open, and ends it before
		// returning.
		db.beginTransaction();

		// A downgrade or same version applies nothing but still closes the transaction it opened.
		if(newVersion <= oldVersion){
			db.setTransactionSuccessful();
			db.endTransaction();
			return;
		}

		// Entries must be sorted by ascending version, since the loop stops at the first version
		// above newVersion: for oldVersion 1 and newVersion 3 with entries 1, 2, 3, 4, entry 1 is
		// skipped, 2 and 3 run, and 4 ends the loop.
		List<JSONObject> listTemp = DBSqlFactory.getDBStructFromCfg(context);
		JSONObject temp = null;
		for(int i=0;i<listTemp.size();i++){
			temp = listTemp.get(i);
			int version = temp.optInt("version");
			if(oldVersion<version){
				if(version > newVersion){
					break;
				}
				String cmdUpdate = temp.optString("sql");
				if(!TextUtils.isEmpty(cmdUpdate)){
					String[] allSql = cmdUpdate.split(";");
					for(String sql : allSql){
						if(!TextUtils.isEmpty(sql)){
							try{
								// A failing statement is printed and skipped, and the transaction
								// is still marked successful.
								db.execSQL(sql);
							}catch (android.database.SQLException e){
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * 删除一条数据
	 * 
	 * @param object
	 * @return
	 */
	public int delete(Object object) {
		// Deletes using every mapped field of the entity as an exact-match condition.
		Class<?> c = object.getClass();
		ContentValues values = null;
		values = (object instanceof DBSuperEntity) ? ((DBSuperEntity) object)
				.getFieldsMap() : EntityReflect.getContentValues(object);
		return delete(c, values, true);
	}

	/**
	 * 批量删除
	 * 
	 * @param list
	 * @return
	 */
	public int deleteList(List<?> list) {
		// The table comes from the first element's class; a null or empty list, or a null first
		// element, gives -1.
		if (list != null && list.size() > 0 && list.get(0) != null) {
			return deleteList(list.get(0).getClass(), list);
		}
		return -1;
	}

	/**
	 * 按列表中的条件批量删除
	 * 
	 * @param c
	 * @param list
	 * @return 表不存在时返回-1
	 */
	public int deleteList(Class<?> c, List<?> list) {
		// Returns -1 for a missing table, unlike the single delete, which returns 0.
		if (!isTableExist(c)) {
			return -1;
		}
		DBTable tableAnnotation = c.getAnnotation(DBTable.class);
		String tableName = c.getSimpleName();
		if (tableAnnotation != null
				&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
			tableName = tableAnnotation.tableName();
		}
		tempDB = getWritableDatabase();
		// The where clause is built from all list elements by DBSqlFactory; the result is the
		// number of rows removed.
		return tempDB.delete(tableName, DBSqlFactory.parseListConditions(list), null);
	}

	/**
	 * 执行 String类型SQL语句
	 * @param syntax
	 */
	public void execSql(String syntax) {
		// Runs the statement on the writable database; SQLException propagates to the caller.
		tempDB = getWritableDatabase();
		tempDB.execSQL(syntax);
	}

	public <T> List<T> query(T object) {
		return query(object, null, null, null);
	}

	public <T> List<T> queryList(List<T> list) {
		return queryList(list, null, null, null);
	}
	
	/**
	 * @param object
	 * @param whereArgs
	 * @param orderBy
	 * @param groupBy
	 * @return
	 */
	public <T> List<T> query(T object, String[] whereArgs, String[] orderBy, boolean[] groupBy, int pageSize, int pageIndex) {
		// getConstaints returns three strings: index 2 becomes groupBy, index 0 orderBy and index
		// 1 the limit in the call below.
		String[] constaints = DBSqlFactory.getConstaints(whereArgs, orderBy, groupBy, pageSize, pageIndex);
		return query(object, constaints[2], constaints[0], constaints[1]);
	}

	/**
	 * @param list
	 * @param whereArgs
	 * @param orderBy
	 * @param groupBy
	 * @return
	 */
	public <T> List<T> queryList(List<T> list, String[] whereArgs, String[] orderBy, boolean[] groupBy, int pageSize, int pageIndex) {
		// Same index mapping as the paged query: 2 is groupBy, 0 orderBy, 1 limit.
		String[] constaints = DBSqlFactory.getConstaints(whereArgs, orderBy, groupBy, pageSize, pageIndex);
		return queryList(list, constaints[2], constaints[0], constaints[1]);
	}

	/**
	 * 删除一条数据
	 * 
	 * @param c
	 * @param values
	 * @return
	 */
	public int delete(Class<?> c, ContentValues values) {
		// Passes false, so the where clause is built in non-exact mode, unlike delete(Object).
		return delete(c, values, false);
	}

	/**
	 * 查询一条或多条记录
	 * 
	 * @param object
	 * @param groupBy
	 * @param orderBy
	 * @param limit
	 * @return
	 */
	public <T> List<T> query(T object, String groupBy, String orderBy,
			String limit) {
		// The entity's values go straight to the where clause without checkContentValues, so zero
		// or empty fields are not filtered here.
		Class<?> c = object.getClass();
		ContentValues values = null;
		values = (object instanceof DBSuperEntity) ? ((DBSuperEntity) object)
				.getFieldsMap() : EntityReflect.getContentValues(object);
		return query(c, values, groupBy, orderBy, limit);
	}

	/**
	 * 查询多个实体
	 * @param list
	 * @param groupBy
	 * @param orderBy
	 * @param limit
	 * @return
	 */
	public <T> List<T> queryList(List<T> list, String groupBy, String orderBy,
								 String limit) {
		List<T> result = new ArrayList<T>();
		// Returns an empty list for a null or empty list, a null first element, or a missing
		// table; the first element's class sets both the table and the result type.
		if (list != null && list.size() > 0 && list.get(0) != null) {
			Class<?> c = list.get(0).getClass();
			if (!isTableExist(c)) {
				return new ArrayList<T>();
			}
			DBTable tableAnnotation = c.getAnnotation(DBTable.class);
			String tableName = c.getSimpleName();
			if (tableAnnotation != null
					&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
				tableName = tableAnnotation.tableName();
			}
			tempDB = this.getReadableDatabase();
			Cursor cursor = tempDB.query(tableName, null, DBSqlFactory.parseListConditions(list), null, groupBy,
					null, orderBy, limit);
			return parseCursor(cursor, (Class<T>) c);
		}
		return result;
	}

	private int delete(Class<?> c, ContentValues valuesMap, boolean isExactly) {
		// Returns 0 when the table is missing, so callers cannot tell that apart from no rows
		// matching.
		if (!isTableExist(c)) {
			return 0;
		}
		int result = 0;
		DBTable tableAnnotation = c.getAnnotation(DBTable.class);
		String tableName = c.getSimpleName();
		if (tableAnnotation != null
				&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
			tableName = tableAnnotation.tableName();
		}
		tempDB = getWritableDatabase();
		result = tempDB.delete(tableName,
				DBSqlFactory.parseMapConditions(valuesMap, isExactly), null);
		return result;
	}

	/**
	 * 按实体精确匹配条件更新
	 * 
	 * @param values
	 * @param whereValues
	 * @return
	 */
	public int update(Object values, Object whereValues) {
		// Both entities must map to the same table as values' class; the where clause is built in
		// exact mode.
		return update(values.getClass(),
				(values instanceof DBSuperEntity) ? ((DBSuperEntity) values)
						.getFieldsMap() : EntityReflect.getContentValues(values),
				(whereValues instanceof DBSuperEntity) ? ((DBSuperEntity) whereValues)
						.getFieldsMap() : EntityReflect.getContentValues(whereValues),
				true);
	}
	
	/**
	 * 返回<0时找不到表更新失败,不精确匹配条件更新
	 * 
	 * @param c
	 * @param values
	 * @param whereValues
	 * @return
	 */
	public int update(Class<?> c, ContentValues values, ContentValues whereValues) {
		return update(c, values, whereValues, false);
	}

	private int update(Class<?> c, ContentValues valuesMap, ContentValues whereValuesMap,
			boolean isExactly) {
		// Returns -1 for a missing table, otherwise the number of rows changed.
		int result = -1;
		if (!isTableExist(c)) {
			return result;
		}
		DBTable tableAnnotation = c.getAnnotation(DBTable.class);
		String tableName = c.getSimpleName();
		if (tableAnnotation != null
				&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
			tableName = tableAnnotation.tableName();
		}
		tempDB = getWritableDatabase();
		// New values pass through checkContentValues, so this path cannot set a column to 0, an
		// empty string or null; those keys are dropped.
		result = tempDB.update(tableName, checkContentValues(valuesMap),
				DBSqlFactory.parseMapConditions(whereValuesMap, isExactly), null);
		return result;
	}

	/**
	 * 查询一条或多条记录
	 *
	 * @param c
	 * @param contentValues
	 * @param groupBy
	 * @param orderBy
	 * @param limit
	 * @return
	 */
	public <T> List<T> query(Class<?> c, ContentValues contentValues,
			String groupBy, String orderBy, String limit) {
		if (!isTableExist(c)) {
			return new ArrayList<T>();
		}
		DBTable tableAnnotation = c.getAnnotation(DBTable.class);
		String tableName = c.getSimpleName();
		if (tableAnnotation != null
				&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
			tableName = tableAnnotation.tableName();
		}
		tempDB = this.getReadableDatabase();
		// Conditions are always built in exact mode here, and selection arguments are null, so
		// every value is written into the where clause itself.
		Cursor cursor = tempDB.query(tableName, null,
				DBSqlFactory.parseMapConditions(contentValues, true), null, groupBy, null, orderBy,
				limit);
		return parseCursor(cursor, (Class<T>) c);
	}

	/**
	 * 查询一个表的多条记录
	 * 
	 * @param clazz
	 * @param contentValues
	 * @return
	 */
	public <T> List<T> query(Class<?> clazz, ContentValues contentValues) {
		return query(clazz, contentValues, null, null, null);
	}

	/**
	 * 按多组条件查询一个表的多条记录
	 * @param clazz
	 * @param lists
	 * @return
	 */
	public <T> List<T> queryList(Class<T> clazz, List<ContentValues> lists) {
		return queryList(clazz, lists, null, null, null);
	}

	/**
	 * 按多组条件查询一个表的多条记录
	 * @param clazz
	 * @param lists
	 * @param groupBy
	 * @param orderBy
	 * @param limit
	 * @return
	 */
	public <T> List<T> queryList(Class<T> clazz,
                                 List<ContentValues> lists,
								 String groupBy, String orderBy,
								 String limit) {
		List<T> result = new ArrayList<T>();
		// Returns an empty list when lists is null or empty, its first element is null, or the
		// table is missing.
		if (lists != null && lists.size() > 0 && lists.get(0) != null) {
			if (!isTableExist(clazz)) {
				return new ArrayList<T>();
			}
			DBTable tableAnnotation = clazz.getAnnotation(DBTable.class);
			String tableName = clazz.getSimpleName();
			if (tableAnnotation != null
					&& !TextUtils.isEmpty(tableAnnotation.tableName())) {
				tableName = tableAnnotation.tableName();
			}
			tempDB = this.getReadableDatabase();
			Cursor cursor = tempDB.query(tableName, null, DBSqlFactory.parseListConditions(lists), null, groupBy, null, orderBy, limit);
			return parseCursor(cursor, clazz);
		}
		return result;
	}

	/**
	 * 查询一个表的多条记录,支持分页
	 * @param clazz
	 * @param contentValues
	 * @param whereArgs
	 * @param orderBy
	 * @param groupBy
	 * @param pageSize
	 * @param pageIndex
	 * @return
	 */
	public <T> List<T> query(Class<?> clazz, ContentValues contentValues, String[] whereArgs, String[] orderBy, boolean[] groupBy, int pageSize, int pageIndex) {
		// Uses the same getConstaints mapping: index 2 is groupBy, 0 orderBy, 1 limit.
		String[] constaints = DBSqlFactory.getConstaints(whereArgs, orderBy, groupBy, pageSize, pageIndex);
		return query(clazz, contentValues, constaints[2], constaints[0], constaints[1]);
	}

	public List<Map<String, Object>> query(Object table, Object field) {
		// DBSqlFactory builds the whole statement from both arguments; rows come back as
		// column-name maps.
		String sql = DBSqlFactory.getQueryMultiSql(table, field);
		return rawQuery(sql, null);
	}

	/**
	 * 按多组条件查询一个表的多条记录,支持分页
	 * @param lists
	 * @param whereArgs
	 * @param orderBy
	 * @param groupBy
	 * @param pageSize
	 * @param pageIndex
	 * @return
	 */
	public <T> List<T> queryList(Class<T> clazz, List<ContentValues> lists, String[] whereArgs, String[] orderBy, boolean[] groupBy, int pageSize, int pageIndex) {
		String[] constaints = DBSqlFactory.getConstaints(whereArgs, orderBy, groupBy, pageSize, pageIndex);
		return queryList(clazz, lists, constaints[2], constaints[0], constaints[1]);
	}

	/**
	 * Expects a non-null cursor; rawQuery checks for null before calling.
	 */
	private List<Map<String, Object>> parseCursor(Cursor cursor) {
		List<Map<String, Object>> beans = new ArrayList<Map<String, Object>>();
		try {
			while (cursor.moveToNext()) {
				// 一行记录
				Map<String, Object> rowMap = new HashMap<String, Object>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					String dbFieldName = cursor.getColumnName(i);
					DBTypeFactory df = new DBTypeFactory(cursor, i);
					// Keys are column names, so a result with two columns of the same name keeps
					// only the later value.
					rowMap.put(dbFieldName, df.getValue());
				}
				beans.add(rowMap);
			}
		} finally {
			cursor.close();
		}
		return beans;
	}
	
	public List<Map<String, Object>> rawQuery(String sql, String[] selectArgs) {
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		tempDB = this.getReadableDatabase();
		// selectArgs bind to the ? placeholders in sql, in order.
		Cursor cursor = tempDB.rawQuery(sql, selectArgs);
		if (cursor == null) {
			return result;
		}
		result = parseCursor(cursor);
		return result;
	}
}
