/*
 * Stores lesson rows per user, scoped by grade, volume, book type and business id, and also by the
 * current edition id when OwnApplicationLike.isHYW() is true. Counting, finding and deleting each
 * build the same filter with or without the edition clause, so the sets they act on stay aligned.
 * replaceLessons combines delete and save to swap in a fresh list. Database errors are printed and
 * turned into 0, null or a no-op.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class LessonDao extends BaseDao<LessonEntity>
{
	private static LessonDao	instance;

	private LessonDao()
	{
		super(LessonEntity.class);
	}

	public static LessonDao getInstance()
	{
		if (instance == null)
		{
			instance = new LessonDao();
		}
		return instance;
	}

	/**
	 * Counts rows with the same filter findLessons uses for the current user. Returns 0 both when
	 * nothing matches and when the count throws.
	 */
	public long countLessons(int grade_id, int volume, int book_type, int business_id)
	{
		try
		{
			if (OwnApplicationLike.isHYW()) {
				return count(Selector.from(LessonEntity.class).where(
						WhereBuilder.b("grade_id", "=", grade_id)
								.and("volume", "=", volume)
								.and("book_type", "=", book_type)
								.and("uid", "=", OauthApplicationLike.getUserId())
								.and("business_id", "=", business_id)
								.and("edition_id", "=", OwnApplicationLike.getEditionId())));
			}else{
				return count(Selector.from(LessonEntity.class).where(
						WhereBuilder.b("grade_id", "=", grade_id)
								.and("volume", "=", volume)
								.and("book_type", "=", book_type)
								.and("uid", "=", OauthApplicationLike.getUserId())
								.and("business_id", "=", business_id)));
			}
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Unlike the read methods, the user id comes from the caller rather than from
	 * OauthApplicationLike, so the delete matches what countLessons and findLessons see only when
	 * the logged-in user is passed.
	 */
	public void deleteLessons(int grade_id, int volume, int book_type,long uid,int business_id)
	{
		try
		{
			if(OwnApplicationLike.isHYW()){
				super.delete(WhereBuilder.b("grade_id", "=", grade_id).and("volume", "=", volume)
						.and("book_type", "=", book_type).and("uid", "=", uid).and(
								"business_id", "=", business_id).and("edition_id", "=", OwnApplicationLike.getEditionId()));
			}else{
				super.delete(WhereBuilder.b("grade_id", "=", grade_id).and("volume", "=", volume)
						.and("book_type", "=", book_type).and("uid", "=", uid).and("business_id", "=", business_id));
			}
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The filter has no grade, volume, book type or business condition, so if several rows share
	 * this lesson_id for the user, findFirst returns just one of them.
	 */
	public LessonEntity findLessonById(int lesson_id) {
		try{
			if(OwnApplicationLike.isHYW()){
				return  findFirst(Selector.from(LessonEntity.class).
						where(WhereBuilder.b("lesson_id","=",lesson_id).and("uid","=",OauthApplicationLike.getUserId())
								.and("edition_id", "=", OwnApplicationLike.getEditionId())));
			}else{
				return  findFirst(Selector.from(LessonEntity.class).
						where(WhereBuilder.b("lesson_id","=",lesson_id).and("uid","=",OauthApplicationLike.getUserId())));
			}
		}catch (DbException e){
			e.printStackTrace();
		}
		return null;
	}

	public List<LessonEntity> findLessons(int grade_id, int volume, int book_type, int business_id)
	{
		try
		{
			if(OwnApplicationLike.isHYW()){
				return findAll(Selector.from(LessonEntity.class).where(
						WhereBuilder.b("grade_id", "=", grade_id).and("volume", "=", volume).
								and("book_type", "=", book_type)
								.and("uid", "=", OauthApplicationLike.getUserId())
								.and("business_id", "=", business_id)
								.and("edition_id", "=", OwnApplicationLike.getEditionId())));

			}else{
				return findAll(Selector.from(LessonEntity.class).where(
						WhereBuilder.b("grade_id", "=", grade_id).and("volume", "=", volume).
								and("book_type", "=", book_type).
								and("uid","=",OauthApplicationLike.getUserId()).
								and("business_id", "=", business_id)));
			}
		}
		catch (DbException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The delete runs before the save so the scope ends up holding just the given list.
	 * deleteLessons swallows its own DbException, so this catch only sees failures from saveAll.
	 */
	public void replaceLessons(List<LessonEntity> lessons, int grade_id, int volume, int book_type,int business_id)
	{
		try{
			deleteLessons(grade_id, volume, book_type, OauthApplicationLike.getUserId(), business_id);
			super.saveAll(lessons);
		}catch (DbException e){
			e.printStackTrace();
		}
	}

	@Override
	public void update(Object entity) {
		try{
			super.update(entity);
		}catch (DbException e) {
			e.printStackTrace();
		}
	}
}
