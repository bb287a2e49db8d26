/*
 * Stores and loads book entities whose list fields cannot be saved as columns by turning them into
 * JSON strings. saveWithJson writes book_pages, quiz and topic_quiz into their matching *_json
 * fields with Gson before saving. Each read method here (getById and both findAll overloads) runs
 * parseJsonFields to rebuild the lists from those strings. Database errors are printed and turned
 * into null or false rather than thrown.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookPageEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizEntity;

import java.util.List;

import zhl.common.utils.JsonHp;

/**
 * ABCTime 书籍信息表
 *
 */
public class ABCTimeBookDao extends BaseDao<ABCTimeBookEntity> {
	private static final String TAG = "ABCTimeBookDao";

	private ABCTimeBookDao() {
		super(ABCTimeBookEntity.class);
	}

	/**
	 * Returns a new dao on every call; no instance is cached.
	 */
	public static ABCTimeBookDao newInstance() {
		return new ABCTimeBookDao();
	}

	public ABCTimeBookEntity getById(int id) {
		try {
			// Returns null both when no row has this id and when the query fails, so callers
			// cannot tell the two cases apart.
			ABCTimeBookEntity book = super.findById(id);
			if (book != null) {
				parseJsonFields(book);
			}
			return book;
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 实体里的字段没法直接保存的，这里转换成json保存到数据库
	 */
	public boolean saveWithJson(ABCTimeBookEntity book) {
		// A null book is logged and rejected with false before any field is touched.
		if (book == null) {
			Log.e(TAG, "saveOrUpdate: the object should not be null!");
			return false;
		}

		// 有些字段不能直接存储的，这里转换成json存储
		if (book.book_pages != null) {
			// The TypeToken passes the full List<ABCTimeBookPageEntity> type to Gson, which a
			// plain List.class could not carry. A null list skips this, so whatever
			// book_pages_json already holds is saved again.
			TypeToken<List<ABCTimeBookPageEntity>> typeToken = new TypeToken<List<ABCTimeBookPageEntity>>() {};
			book.book_pages_json = JsonHp.getGson().toJson(book.book_pages, typeToken.getType());
		}

		if (book.quiz != null) {
			TypeToken<List<ABCTimeQuizEntity>> typeToken = new TypeToken<List<ABCTimeQuizEntity>>() {};
			book.quiz_json = JsonHp.getGson().toJson(book.quiz, typeToken.getType());
		}

		// topic_quiz uses the same element type as quiz but is written to its own column.
		if (book.topic_quiz != null) {
			TypeToken<List<ABCTimeQuizEntity>> typeToken = new TypeToken<List<ABCTimeQuizEntity>>() {};
			book.topic_quiz_json = JsonHp.getGson().toJson(book.topic_quiz, typeToken.getType());
		}

		try {
			// Returns true only when saveOrUpdate finishes without a DbException.
			super.saveOrUpdate(book);
			return true;
		} catch (DbException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * This reverses the serialisation in saveWithJson. An empty or null JSON string leaves the
	 * matching list field as it is.
	 */
	private void parseJsonFields(ABCTimeBookEntity book) {
		if (!TextUtils.isEmpty(book.book_pages_json)) {
			TypeToken<List<ABCTimeBookPageEntity>> typeToken = new TypeToken<List<ABCTimeBookPageEntity>>() {};
			book.book_pages = JsonHp.getGson().fromJson(book.book_pages_json, typeToken.getType());
		}

		if (!TextUtils.isEmpty(book.quiz_json)) {
			TypeToken<List<ABCTimeQuizEntity>> typeToken = new TypeToken<List<ABCTimeQuizEntity>>() {};
			book.quiz = JsonHp.getGson().fromJson(book.quiz_json, typeToken.getType());
		}

		if (!TextUtils.isEmpty(book.topic_quiz_json)) {
			TypeToken<List<ABCTimeQuizEntity>> typeToken = new TypeToken<List<ABCTimeQuizEntity>>() {};
			book.topic_quiz = JsonHp.getGson().fromJson(book.topic_quiz_json, typeToken.getType());
		}
	}

	@Override
	public List<ABCTimeBookEntity> findAll() {
		try {
			// Null entries are skipped before parsing. A DbException gives null rather than an
			// empty list.
			List<ABCTimeBookEntity> books = super.findAll();
			if (books != null) {
				for (ABCTimeBookEntity book : books) {
					if (book != null) {
						parseJsonFields(book);
					}
				}
			}
			return books;
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void saveOrUpdateAll(List<ABCTimeBookEntity> entities) {
		if (entities == null) {
			return;
		}
		// Each book is saved on its own through saveWithJson, so one failed book does not stop the
		// rest. The per-book false results are dropped.
		for (ABCTimeBookEntity book : entities) {
			saveWithJson(book);
		}
	}

	@Override
	public List<ABCTimeBookEntity> findAll(Selector selector) {
		try {
			// Rows matching the selector get the same JSON rebuild as findAll().
			List<ABCTimeBookEntity> books = super.findAll(selector);
			if (books != null) {
				for (ABCTimeBookEntity book : books) {
					parseJsonFields(book);
				}
			}
			return books;
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

}
