/*
 * Stores lesson entities per user and source type, and lets a caller read or fully replace the
 * current user's set for one source type. Both methods take the user id from OauthApplicationLike
 * at call time.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.outward.OutwardLessonEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class OutwardLessonDao extends BaseDao<OutwardLessonEntity> {

	private static OutwardLessonDao instance;

	public static OutwardLessonDao getInstance() {
		if (instance == null) {
			instance = new OutwardLessonDao();
		}
		return instance;
	}

	private OutwardLessonDao() {
		super(OutwardLessonEntity.class);
	}

	public List<OutwardLessonEntity> findBySourceType(int sourceType){
		List<OutwardLessonEntity> entities=null;
		try {
			// Only rows of the logged-in user with this source type are returned; the result is
			// null on DbException.
			entities=super.findAll(Selector.from(classT).where(WhereBuilder.b("source_type", "=", sourceType).and("user_id","=", OauthApplicationLike.getUserIdLong())));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return entities;
	}

	public void replaceBySourceType(List<OutwardLessonEntity> entities, int sourceType){
		try {
			// The current user's rows of this source type are deleted first and then the given
			// list is saved, so the stored set ends up matching it. If the delete throws, saveAll
			// is skipped.
			super.delete(WhereBuilder.b("user_id", "=", OauthApplicationLike.getUserIdLong()).and("source_type", "=", sourceType));
			super.saveAll(entities);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
