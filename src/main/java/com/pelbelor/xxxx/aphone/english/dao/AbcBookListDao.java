/*
 * Persists book list entries whose book field, a list of page entities, is stored as a JSON string
 * in book_json_string. saveWithJson serialises the list before saving, and each read method here
 * calls parseBook to restore it. Failures are printed and reported as null or false.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcBookListEntity;

import java.util.List;

import zhl.common.utils.JsonHp;

public class AbcBookListDao extends BaseDao<AbcBookListEntity> {

	private static final String TAG = "ABCTimeBookListDao";

	private AbcBookListDao() {
		super(AbcBookListEntity.class);
	}

	/**
	 * Creates a fresh dao on each call.
	 */
	public static AbcBookListDao newInstance() {
		return new AbcBookListDao();
	}

	/**
	 * An empty or null string leaves book unchanged. Otherwise Gson builds a
	 * List<ABCTimeBookPageEntity> from the TypeToken's full generic type.
	 */
	private void parseBook(AbcBookListEntity listEntity) {
		if (!TextUtils.isEmpty(listEntity.book_json_string)) {
			TypeToken<List<ABCTimeBookPageEntity>> typeToken = new TypeToken<List<ABCTimeBookPageEntity>>() {};
			listEntity.book = JsonHp.getGson().fromJson(listEntity.book_json_string, typeToken.getType());
		}
	}

	/**
	 * 直接返回完整的对象
	 */
	public AbcBookListEntity getById(int id) {
		AbcBookListEntity entity;
		try {
			// Null covers both a missing row and a DbException.
			entity = super.findById(id);
			if (entity != null) {
				parseBook(entity);
			}
		} catch (DbException e) {
			entity = null;
			e.printStackTrace();
		}
		return entity;
	}

	public boolean saveWithJson(AbcBookListEntity listEntity) {
		if(listEntity==null){
			Log.e(TAG, "saveOrUpdate: the object should not be null!");
			return false;
		}

		// A null book list is not serialised, so whatever book_json_string already holds is what
		// gets saved.
		if(listEntity.book!=null){
			TypeToken<List<ABCTimeBookPageEntity>> typeToken = new TypeToken<List<ABCTimeBookPageEntity>>() {};
			listEntity.book_json_string=JsonHp.getGson().toJson(listEntity.book,typeToken.getType());
		}

		try {
			super.saveOrUpdate(listEntity);
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public List<AbcBookListEntity> findAll() {
		List<AbcBookListEntity> list;
		try {
			list = super.findAll();
			if (list != null) {
				for (AbcBookListEntity entity : list) {
					if (entity != null) {
						parseBook(entity);
					}
				}
			}
		} catch (DbException e) {
			list = null;
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void saveOrUpdateAll(List<AbcBookListEntity> entities) {
		if (entities == null) {
			return;
		}
		// Saves one entry at a time through saveWithJson. Null entries are logged and skipped, and
		// failures do not stop the loop.
		for (AbcBookListEntity book : entities) {
			saveWithJson(book);
		}
	}

	@Override
	public List<AbcBookListEntity> findAll(Selector selector) {
		List<AbcBookListEntity> list;
		try {
			// Rows matching the selector get the same JSON rebuild as findAll().
			list = super.findAll(selector);
			if (list != null) {
				for (AbcBookListEntity book : list) {
					parseBook(book);
				}
			}
		} catch (DbException e) {
			list = null;
			e.printStackTrace();
		}
		return list;
	}
}
