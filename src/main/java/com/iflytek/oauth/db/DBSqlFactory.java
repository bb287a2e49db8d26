/*
 * Builds SQLite statement text and clause fragments from entity classes and instances. Each table
 * name comes from the DBTable annotation when it names one, otherwise from the class's simple
 * name. Columns come from the class's own non-static, non-final fields with their DBField
 * settings. Entity values are read through DBSuperEntity.getFieldsMap or
 * EntityReflect.getContentValues, then rendered as WHERE conditions or join columns.
 */
package com.iflytek.oauth.db;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.oauth.db.annotation.DBField;
import com.iflytek.oauth.db.annotation.DBTable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBSqlFactory {

	/**
	 * Returns the ORDER BY text, the LIMIT text and the column list, in that order, without
	 * keywords. Null names are skipped, and an order field without a matching ascs entry sorts
	 * ascending. Start 20 with limit 10 gives "20,10", start 0 gives "10", and a limit of 0 or
	 * less gives "".
	 */
	public static String[] getConstaints(String[] selectFields, String[] orderFields, boolean[] ascs, int start, int limit){
		StringBuffer selectBf = new StringBuffer();
		if(selectFields!=null){
			for(String select : selectFields){
				if(select!=null){
					selectBf.append(select).append(',');
				}
			}
			if(selectBf.length()>0 && selectBf.charAt(selectBf.length()-1)==','){
				selectBf.deleteCharAt(selectBf.length()-1);
			}
		}
		
		StringBuffer orderBf = new StringBuffer();
		for(int i=0;i<orderFields.length;i++) {
			String field = orderFields[i];
			if(field!=null){
				orderBf.append(field);
				if(ascs==null || ascs.length<=i || ascs[i]){
					orderBf.append(" ASC");
				}else{
					orderBf.append(" DESC");
				}
				orderBf.append(",");
			}
		}
		if(orderBf.length()>0 && orderBf.charAt(orderBf.length()-1)==','){
			orderBf.deleteCharAt(orderBf.length()-1);
		}
		
		StringBuffer limitBf = new StringBuffer();
		if(limit>0){
			if(start>0){
				limitBf.append(start).append(',');
			}
			limitBf.append(limit);
		}
		
		return new String[]{orderBf.toString(), limitBf.toString(), selectBf.toString()};
	}
	
	/**
	 * Builds CREATE TABLE IF NOT EXISTS with one column per qualifying field. A String with no
	 * declared type or size becomes VARCHAR(64), and a size of 200 or more becomes TEXT with no
	 * size suffix; unlisted types such as Date fall back to TEXT. For example, unannotated fields
	 * String title and long count give "title VARCHAR(64),count INTEGER".
	 */
	public static String getCreateTableSql(Class<?> clz) {
		StringBuffer sql = new StringBuffer();
		DBTable age = clz.getAnnotation(DBTable.class);
		String tableName;
		if(age!=null && !TextUtils.isEmpty(age.tableName())){
			tableName = age.tableName();
		}else{
			tableName = clz.getSimpleName(); 
		}
		sql.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
		Field[] fields = clz.getDeclaredFields();
		boolean exitPrimaryKey = false;
		for (Field field : fields) {
			if(Modifier.isStatic(field.getModifiers())
					|| Modifier.isFinal(field.getModifiers())){
				continue;
			}
			String name = field.getName();
			String dataType = "";
			boolean primaryKey = false;
			boolean autoincrement = false;
			boolean canBeNull = true;
			boolean unique = false;
			int size = 0;
			String defaultValue = "";
			DBField fage = field.getAnnotation(DBField.class);
			if(fage!=null){
				if(!TextUtils.isEmpty(fage.columnName().trim())){
					name = fage.columnName().trim();
				}
				
				size = fage.dataSize();
				dataType = fage.dataType();
				defaultValue = fage.defaultValue();
				
				primaryKey = fage.primaryKey();
				autoincrement = fage.isAutoCreamed();
				canBeNull = fage.canBeNull();
				unique = fage.unique();
			}
			
			if(TextUtils.isEmpty(dataType)){
				Class<?> type = field.getType();
				if(type == String.class){
					if(size<=0){
						size = 64;
					}
					if(size<200){
						dataType = "VARCHAR";
					}else{
						dataType = "TEXT";
					}
				}else if(type == boolean.class ||
						type == Boolean.class ){
					dataType = "NUMERIC";
				}else if(type == int.class ||
						type == Integer.class ||
						type == long.class ||
						type == Long.class){
					dataType = "INTEGER";
				}else if (type == double.class ||
						type == Double.class ||
						type == float.class ||
						type == Float.class) {
					dataType = "REAL";
				}else if(type == byte[].class){
					dataType = "BLOB";
				}else{
					dataType = "TEXT";
				}
			}
		
			sql.append(name+" ");
			sql.append(dataType);
			if(size>0 && size<200){
				sql.append("("+size+")");
			}
			// Only the first primaryKey field gets PRIMARY KEY, since SQLite rejects a second one;
			// that column also gets AUTOINCREMENT when it is flagged or when its type is INTEGER.
			if(!exitPrimaryKey && primaryKey){
				exitPrimaryKey = true;
				sql.append(" PRIMARY KEY");
				if(autoincrement || "INTEGER".equals(dataType)){
					sql.append(" AUTOINCREMENT");
				}
			}
			// A non-empty default is written as a quoted literal, such as DEFAULT 'x'.
			if(!TextUtils.isEmpty(defaultValue)){
				sql.append(" DEFAULT ");
				if(defaultValue instanceof String){
					sql.append("'").append(defaultValue).append("'");
				}else{
					sql.append(defaultValue);
				}
			}
			if(!canBeNull){
				sql.append(" NOT NULL");
			}
			if(unique){
				sql.append(" UNIQUE");
			}
			sql.append(",");
		}
		if(sql.charAt(sql.length()-1)==','){
			sql.deleteCharAt(sql.length()-1);
		}
		sql.append(") ");
		return sql.toString();
	}
	
	/**
	 * Returns the objects of the "versions" array in the db/db_struct.cfg asset, sorted by
	 * ascending "version", where a missing version counts as 0. If the text is not valid JSON, the
	 * trace is printed and an empty list is returned.
	 */
	public static List<JSONObject> getDBStructFromCfg(Context ct){
		String sql = getFromAssets(ct, "db/db_struct.cfg");
		// Lines were joined without separators, so this lazy match removes each <!-- ... --> comment
		// on its own, ending at the nearest -->.
		sql = sql.replaceAll("<!--([\\w\\W]*?)-->", "");
		List<JSONObject> list = new ArrayList<JSONObject>();
		try {
			JSONObject tbJson = new JSONObject(sql);
			JSONArray array = tbJson.optJSONArray("versions");
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo = array.optJSONObject(i);
				list.add(jo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject lhs, JSONObject rhs) {
				return lhs.optInt("version")-rhs.optInt("version");
			}
		});
		return list;
	}
	
	public static String getDropTableSql(Class<?> clz) {
		StringBuffer sql = new StringBuffer();
		DBTable age = clz.getAnnotation(DBTable.class);
		String tableName;
		if(age!=null && !TextUtils.isEmpty(age.tableName())){
			tableName = age.tableName();
		}else{
			tableName = clz.getSimpleName(); 
		}
		sql.append("DROP TABLE ").append(tableName);
		return sql.toString();
	}
	
	/**
	 * Lines are joined without separators, so tokens in the file must not depend on line breaks;
	 * on a read failure the trace is printed and the text read so far is returned.
	 */
	private static String getFromAssets(Context ct, String tbName){
		StringBuffer sb = new StringBuffer();
		try {
			InputStreamReader in = new InputStreamReader(ct.getResources().getAssets()
					.open(tbName));
			BufferedReader br = new BufferedReader(in);
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/**
	 * Returns the first key, in the map's iteration order, whose value is neither null nor an
	 * empty string. If none qualifies, the last key seen is returned, and an empty map gives "".
	 */
	private static String getNonullKey(Object entity){
		ContentValues values;
		if(entity instanceof DBSuperEntity){
			values = ((DBSuperEntity) entity).getFieldsMap();
		}else{
			values = EntityReflect.getContentValues(entity);
		}
		String key = "";
		for (String tmpKey : values.keySet()) {
			key = tmpKey;
			if (values.get(tmpKey)!=null && !values.get(tmpKey).equals("")){
				break;
			}
		}
		return key;
	}
	
	/**
	 * Joins the two entities' tables on one column from each, chosen by getNonullKey from the
	 * values the instances hold now, so the join column depends on which fields are set.
	 */
	public static String getQueryMultiSql(Object main, Object obj){
		StringBuffer sql = new StringBuffer();
		Class<?> cls_main = main.getClass();
		DBTable age = cls_main.getAnnotation(DBTable.class);
		String tableName;
		if(age!=null && !TextUtils.isEmpty(age.tableName())){
			tableName = age.tableName();
		}else{
			tableName = cls_main.getSimpleName(); 
		}
		Class<?> cls_combine = obj.getClass();
		DBTable col_age = cls_combine.getAnnotation(DBTable.class);
		String colName;
		if(col_age!=null && !TextUtils.isEmpty(col_age.tableName())){
			colName = col_age.tableName();
		}else{
			colName = cls_combine.getSimpleName(); 
		}
		sql.append("SELECT * FROM ").append(tableName)
				.append(" INNER JOIN ").append(colName)
				.append(" ON ");
		String pk_rec_key = getNonullKey(main);
		String pk_comb_key = getNonullKey(obj);
		sql.append(tableName).append('.').append(pk_rec_key).append('=')
				.append(colName).append('.').append(pk_comb_key);
		
		return sql.toString();
	}
	
	/**
	 * The query returns one row whose column c counts tables with that trimmed name, so 0 means
	 * the table is absent.
	 */
	public static String getTableExistSql(Class<?> clz) {
		StringBuffer sql = new StringBuffer();
		DBTable age = clz.getAnnotation(DBTable.class);
		String tableName;
		if(age!=null && !TextUtils.isEmpty(age.tableName())){
			tableName = age.tableName();
		}else{
			tableName = clz.getSimpleName(); 
		}
		sql.append("select count(*) as c from sqlite_master where type ='table' and ");
		sql.append("name ='").append(tableName.trim()).append("'");
		return sql.toString();
	}
	
	/**
	 * Builds a WHERE body by wrapping each entity's conditions in parentheses and joining them
	 * with OR, so two entities giving name='a' and id=3 yield "(name='a') OR (id=3)". Plain
	 * ContentValues items keep every key, including empty ones, while other entities drop
	 * unset-looking values. Entities yielding nothing are left out, and an empty list gives "".
	 */
	public static String parseListConditions(List<?> entitys){
		StringBuffer entityConditions = new StringBuffer();
		for(int i = 0;i<entitys.size();i++){
			Object pojo = entitys.get(i);
			if(pojo!=null){
				ContentValues values = null;
				boolean nonull = true;
				if(pojo instanceof ContentValues){
					values = (ContentValues)pojo;
					nonull = false;
				}else if(pojo instanceof DBSuperEntity){
					values = ((DBSuperEntity)pojo).getFieldsMap();
				}else{
					values = EntityReflect.getContentValues(pojo);
				}
				if(values!=null){
					String conditions = parseMapConditions(values, nonull);
					if(conditions.length()>0){
						entityConditions.append("(");
						entityConditions.append(conditions);
						entityConditions.append(") OR ");
					}
				}
			}
		}
		if(entityConditions.lastIndexOf(" OR ")==entityConditions.length()-4){
			entityConditions.delete(entityConditions.length()-4, 
					entityConditions.length());
		}
		return entityConditions.toString();
	}
	
	/**
	 * Renders values as key=value pairs joined by AND, in key-set order. With nonull, keys whose
	 * value is null, an empty string or a number made only of 0s and dots (0, 0.0) are skipped as
	 * unset. Booleans become 1 or 0 and Dates become epoch milliseconds, so {name:"O'Neil", age:0,
	 * vip:true} gives name='O''Neil' AND vip=1 in some key order.
	 */
	public static String parseMapConditions(ContentValues values, boolean nonull){
		StringBuffer buffer = new StringBuffer();
		if(values==null){
			return buffer.toString();
		}
		Set<String> keys = values.keySet();
		for(String key:keys){
			Object value = values.get(key);
			Pattern p = Pattern.compile("[0\\.]+");
			if(nonull
					&& (value==null || value instanceof Number && p.matcher(String.valueOf(value)).matches()
					||(value instanceof String 
							&& TextUtils.isEmpty((String) value)))){//default empty
				continue;
			}
			if(value instanceof Boolean){
				value = ((Boolean) value)?1:0;
			}
			buffer.append(key);
			buffer.append('=');
			if(value instanceof String){
				// quotes inside the literal are doubled so the value cannot end it
				buffer.append("'").append(((String) value).replace("'", "''")).append("'");
			}else if(value instanceof Date){
				buffer.append(((Date) value).getTime());
			} else {
				buffer.append(value);
			}
			buffer.append(" AND ");
		}
		// Trims the last " AND "; for an empty buffer lastIndexOf gives -1, never -5, so nothing
		// is deleted.
		if(buffer.lastIndexOf(" AND ")==buffer.length()-5){
			buffer.delete(buffer.length()-5, buffer.length());
		}
		return buffer.toString();
	}
}
