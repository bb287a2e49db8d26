/*
 * Queries the bezier point rows of one bookId, keyed by the timePoint column, through a base
 * object built with a context, the entity class and that bookId. The range queries include both
 * ends and can filter on doAction, clearScreen or a row limit. Most of them copy results into a
 * new Vector and return an empty one on error. findPointsList returns null on error, while
 * findPreviousPoint and savePoints throw DbException to the caller.
 */
package com.pelbelor.xxxx.aphone.dao;

import android.content.Context;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.tsdvideo.entity.TsdBezierPointEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TsdBezierPointDao extends BaseDao<TsdBezierPointEntity> {
	private static TsdBezierPointDao instance;
	
	/**
	 * The bookId this instance was built for; getInstance compares it to decide whether the cached
	 * instance can be reused.
	 */
	private long bookId;

	/**
	 * The cached instance is reused only while its bookId matches the requested one; any other
	 * bookId makes the call build a new instance.
	 */
	public static TsdBezierPointDao getInstance(Context c, long bookId) {
		if (instance == null || instance.bookId != bookId) {
			// The earlier instance is replaced, so a caller still holding it keeps working with
			// the old bookId.
			instance = new TsdBezierPointDao(c, bookId);
			instance.mContext = c;
			instance.bookId = bookId;
		}
		return instance;
	}
	
	private TsdBezierPointDao(Context c, long bookId) {
		super(c, TsdBezierPointEntity.class, bookId);
	}

	/**
	 * Keeps rows with doAction true and startRatio ≤ timePoint ≤ endRatio, ordered by timePoint
	 * ascending. On a DbException the result is an empty Vector.
	 */
	public Vector<TsdBezierPointEntity> findActionPoints(long startRatio, long endRatio) {
		List<TsdBezierPointEntity> doActionPoints = null;
		try {
			//找一段时间内的动作表达点数据
			doActionPoints = findAll(Selector.from(TsdBezierPointEntity.class)
					.where("timePoint", ">=", startRatio)
					.and("timePoint", "<=", endRatio)
					.and("doAction", "=", true)
					.orderBy("timePoint", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		//不为null就包装before，为null就返回空的Vector
		if (doActionPoints != null) {
			Vector<TsdBezierPointEntity> before = new Vector<TsdBezierPointEntity>();
			before.addAll(doActionPoints);
			return before;
		} else {
			return new Vector<TsdBezierPointEntity>();
		}
	}
	/**
	 * Ordered by timePoint ascending. Returns an empty list, never null, when the query fails or
	 * returns null.
	 */
	public List<TsdBezierPointEntity> findAllSorted() {
		try {
			List<TsdBezierPointEntity> find = findAll(Selector.from(classT).orderBy("timePoint"));
			if (find != null) {
				return find;
			}
		} catch ( DbException e ) {
			e.printStackTrace();
		}
		return new ArrayList<TsdBezierPointEntity>();
	}

	/**
	 * 找出leftRatio到rightRatio之间的数据条目，按timePoint升序，最多返回limit条
	 */
	public Vector<TsdBezierPointEntity> findLimitedPoints(long leftRatio, long rightRatio, int limit) {
		List<TsdBezierPointEntity> tsdBezierPoints = null;
		try {
			tsdBezierPoints = findAll(Selector.from(TsdBezierPointEntity.class)
					.where("timePoint", ">=", leftRatio)
					.and("timePoint", "<=", rightRatio)
					.limit(limit)
					.orderBy("timePoint", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Unlike findPointsList, a failed query here yields an empty Vector rather than null.
		if (tsdBezierPoints != null) {
			Vector<TsdBezierPointEntity> before = new Vector<TsdBezierPointEntity>();
			before.addAll(tsdBezierPoints);
			return before;
		} else {
			return new Vector<TsdBezierPointEntity>();
		}
	}

	/**
	 * Like findActionPoints, but a row must also have clearScreen set to true.
	 */
	public Vector<TsdBezierPointEntity> findClearScreenPoints(long startRatio, long endRatio) {
		List<TsdBezierPointEntity> doActionPoints = null;
		try {
			doActionPoints = findAll(Selector.from(TsdBezierPointEntity.class)
					.where("timePoint", ">=", startRatio)
					.and("timePoint", "<=", endRatio)
					.and("doAction", "=", true)
					.and("clearScreen", "=", true)
					.orderBy("timePoint", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (doActionPoints != null) {
			Vector<TsdBezierPointEntity> before = new Vector<TsdBezierPointEntity>();
			before.addAll(doActionPoints);
			return before;
		} else {
			return new Vector<TsdBezierPointEntity>();
		}
	}

	/**
	 * 找出leftRatio到rightRatio之间的数据条目，按timePoint升序，最多返回limit条，查询出错时返回null
	 */
	public List<TsdBezierPointEntity> findPointsList(long leftRatio, long rightRatio, int limit) {
		List<TsdBezierPointEntity> tsdBezierPoints = null;
		try {
			tsdBezierPoints = findAll(Selector.from(TsdBezierPointEntity.class)
					.where("timePoint", ">=", leftRatio)
					.and("timePoint", "<=", rightRatio)
					.limit(limit)
					.orderBy("timePoint", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		return tsdBezierPoints;
	}

	/**
	 * 找出leftRatio到rightRatio之间doAction为false的数据条目，按timePoint升序，最多返回limit条，不按pTag过滤
	 */
	public Vector<TsdBezierPointEntity> findNoActionPoints(long leftRatio, long rightRatio, int limit) {
		List<TsdBezierPointEntity> tsdBezierPoints = null;
		try {
			tsdBezierPoints = findAll(Selector.from(TsdBezierPointEntity.class)
					.where("timePoint", ">=", leftRatio)
					.and("timePoint", "<=", rightRatio)
					.and("doAction", "=", false)
					.limit(limit)
					.orderBy("timePoint", false));
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (tsdBezierPoints != null) {
			Vector<TsdBezierPointEntity> before = new Vector<TsdBezierPointEntity>();
			before.addAll(tsdBezierPoints);
			return before;
		} else {
			return new Vector<TsdBezierPointEntity>();
		}
	}

	/**
	 * find the point before or at the specific time
	 */
	public TsdBezierPointEntity findPreviousPoint(long ratio) throws DbException {
		// The descending order makes the first row the latest point at or before ratio whose pTag
		// is "0". Returns null when no such row exists.
		TsdBezierPointEntity searchPoint = findFirst(Selector.from(TsdBezierPointEntity.class)
				.where("timePoint", "<=", ratio)
				.and("pTag", "=", "0")
				.orderBy("timePoint", true));

		return searchPoint;
	}
	/**
	 * The Vector is copied into an ArrayList before the batch saveOrUpdateAll, which runs with
	 * transactions enabled. A DbException reaches the caller.
	 */
	public void savePoints(Vector<TsdBezierPointEntity> mPoints) throws DbException {
		
		setConfigAllowTransaction(true);
		List<TsdBezierPointEntity> doActionPoints = new ArrayList<TsdBezierPointEntity>();
		doActionPoints.addAll(mPoints);
		
		super.saveOrUpdateAll(doActionPoints);
		
	}
}
