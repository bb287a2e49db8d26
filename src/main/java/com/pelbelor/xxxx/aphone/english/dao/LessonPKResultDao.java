/*
 * Keeps speaking-PK results locally and sends them through RequestSender one at a time.
 * uploadPending loads every stored result and starts submitRecords. submitRecords sends the first
 * record, removes it from the in-memory list and moves on from the request callback until the list
 * is empty. A static submitting flag stops a second run from starting while one is in progress,
 * and it is cleared only when the list runs out.
 */
package com.pelbelor.xxxx.aphone.english.dao;

import android.content.Context;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.dao.BaseDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.NetworkUtils2;

/**
 * 口语PK dao
 *
 */
public class LessonPKResultDao extends BaseDao<LessonPKResultEntity> {

	private static LessonPKResultDao instance;

	/**
	 * Set to true by uploadPending just before submitting, and reset only when submitRecords
	 * receives an empty list.
	 */
	private static boolean submitting = false;

	public static LessonPKResultDao getInstance() {
		if (instance == null) {
			instance = new LessonPKResultDao();
		}
		return instance;
	}

	private LessonPKResultDao() {
		super(LessonPKResultEntity.class);
	}

	/**
	 * 一条一条提交
	 */
	private static void submitRecords(final List<LessonPKResultEntity> records) {
		// An empty list ends the run and frees the flag for the next uploadPending.
		if(records.size()==0){
			submitting=false;
			return;
		}
		final LessonPKResultEntity entity=records.get(0);
		// Request type 137 is built from this one record; the next record is sent only after this
		// callback runs.
		RequestSender.send(RequestFactory.create(137,entity), new RequestCallback() {
			@Override
			public void onSuccess(Request2 request, AbsResult result) {
				// A response whose getR() is false is handled exactly like a network failure.
				if(result.getR()){
					LessonPKResultDao.getInstance().delete(entity);
					records.remove(entity);
					submitAll(records);
				}else{
					onFailure(request, "");
				}
			}

			@Override
			public void onFailure(Request2 request, String result) {
				// Each failure increments the retry count. The tenth failure deletes the record: a
				// count of 9 becomes 10 and the row is dropped. Otherwise the new count is saved,
				// so the next run continues from it.
				entity.submit_retry_count++;
				if(entity.submit_retry_count>=10){
					LessonPKResultDao.getInstance().delete(entity);
				}else{
					LessonPKResultDao.getInstance().saveOrUpdate(entity);
				}
				// The record leaves the in-memory list whether it was kept or deleted, so each run
				// tries each record at most once.
				records.remove(entity);
				submitAll(records);
			}
		});
	}

	/**
	 * Used by the callbacks to continue with the remaining records.
	 */
	static void submitAll(List<LessonPKResultEntity> records){
		submitRecords(records);
	}

	@Override
	public void delete(Object entity) {
		try {
			super.delete(entity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void saveOrUpdate(Object entity) {
		try {
			super.saveOrUpdate(entity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public static void uploadPending(){
		Context context = OauthApplicationLike.getOauthApplicationContext();
		// Returns at once while a run is active or no network is available; nothing is queued for
		// later.
		if (submitting || !NetworkUtils2.isNetworkAvailable(context)) {
			return;
		}
		LessonPKResultDao dao = LessonPKResultDao.getInstance();
		List<LessonPKResultEntity> list;
		try {
			list = dao.findAll();
			// The flag is set only when there is something to send, so an empty table, or a
			// DbException from findAll, leaves it false.
			if (list != null && list.size() > 0) {
				submitting = true;
				submitRecords(list);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
