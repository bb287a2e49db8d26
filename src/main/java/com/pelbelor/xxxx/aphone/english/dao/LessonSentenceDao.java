/*
 * Keeps per-lesson sentence rows for a user, adding an edition_id condition from
 * OwnApplicationLike when isHYW() is true, so reads, deletes and in-place updates agree on the
 * same rows. updateSentence matches an incoming sentence to its stored row by sentence_id and
 * rewrites it. Database errors are printed and swallowed.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class LessonSentenceDao extends BaseDao<LessonSentenceEntity>
{
	private static LessonSentenceDao	instance;

	private LessonSentenceDao()
	{
		super(LessonSentenceEntity.class);
	}

	public static LessonSentenceDao getInstance()
	{
		if (instance == null)
		{
			instance = new LessonSentenceDao();
		}
		return instance;
	}

	/**
	 * The uid is passed in here, while findByLesson and updateSentence read it from
	 * OauthApplicationLike. Both must name the same user for a delete to clear what a later find
	 * returns.
	 */
	public void deleteByLesson(int lesson_id, long uid)
	{
		try
		{
			if(OwnApplicationLike.isHYW()){
				super.delete(WhereBuilder.b("lesson_id", "=", lesson_id).and("uid", "=",
						uid).and("edition_id", "=", OwnApplicationLike.getEditionId()));
			}else{
				super.delete(WhereBuilder.b("lesson_id", "=", lesson_id)
						.and("uid", "=", uid));
			}
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the query throws.
	 */
	public List<LessonSentenceEntity> findByLesson(int lesson_id)
	{
		try
		{
			if(OwnApplicationLike.isHYW()){
				return findAll(Selector.from(LessonSentenceEntity.class).where(
						WhereBuilder.b("lesson_id", "=", lesson_id).and("uid", "=",
								OauthApplicationLike.getUserId()).and("edition_id", "=", OwnApplicationLike.getEditionId())));
			}else{
				return findAll(Selector.from(LessonSentenceEntity.class).where(
						WhereBuilder.b("lesson_id", "=", lesson_id)
								.and("uid", "=", OauthApplicationLike.getUserId())));
			}
		} catch (DbException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void deleteAll(List<LessonSentenceEntity> entities)
	{
		try
		{
			super.deleteAll(entities);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only rows that already exist are changed. If no row matches sentence_id for the current
	 * user, nothing is written.
	 */
	public void updateSentence(LessonSentenceEntity sentence)
	{
		try
		{
			LessonSentenceEntity old;
			if(OwnApplicationLike.isHYW()){
				old = findFirst(Selector.from(LessonSentenceEntity.class)
						.where(WhereBuilder.b("sentence_id", "=", sentence.sentence_id)
								.and("uid", "=", OauthApplicationLike.getUserId()).and("edition_id", "=", OwnApplicationLike.getEditionId())));
			}else{
				old=findFirst(Selector.from(LessonSentenceEntity.class)
						.where(WhereBuilder.b("sentence_id", "=", sentence.sentence_id)
								.and("uid", "=", OauthApplicationLike.getUserId())));
			}
			if (old != null)
			{
				// update locates the row by _id, so the incoming object must carry the stored
				// row's id before it is written.
				sentence._id = old._id;
				super.update(sentence);
			}
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void saveAll(List<LessonSentenceEntity> entities)
	{
		try
		{
			super.saveAll(entities);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void save(Object entity)
	{
		try
		{
			super.save(entity);
		} catch (DbException e)
		{
			e.printStackTrace();
		}
	}
}
