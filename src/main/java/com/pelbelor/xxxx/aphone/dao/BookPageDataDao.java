/*
 * Reads and writes BookPageDataEntity rows through a single shared instance built on the default
 * database from BaseDao. The three lookups filter by lesson, by page, or by a list of pages. When
 * isHYW() is true they also require the current edition_id. Each lookup orders by edit_sort and
 * returns null if the query throws DbException. Bulk saves turn on xUtils transactions before
 * delegating.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.ArrayList;
import java.util.List;

public class BookPageDataDao extends BaseDao<BookPageDataEntity> {
    private static BookPageDataDao instance;

    private BookPageDataDao() {
        super(BookPageDataEntity.class);
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static BookPageDataDao getInstance() {
        if (instance == null) {
            instance = new BookPageDataDao();
        }
        return instance;
    }

    /**
     * Passes false as orderBy's second argument, which in xUtils means ascending edit_sort. The
     * HYW branch adds edition_id from OwnApplicationLike, so pages from other editions are left
     * out.
     */
    public List<BookPageDataEntity> findByLessonId(int lessonId) {
        try {
            if (OwnApplicationLike.isHYW()) {
                return findAll(Selector.from(classT).where(WhereBuilder.b("lesson_id", "=", lessonId)).and("edition_id", "=", OwnApplicationLike.getEditionId()).orderBy("edit_sort", false));
            } else {
                return findAll(Selector.from(classT).where(WhereBuilder.b("lesson_id", "=", lessonId)).orderBy("edit_sort", false));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same filtering and ordering as findByLessonId, keyed on page_id.
     */
    public List<BookPageDataEntity> findByPageId(int pageId) {
        List<BookPageDataEntity> bookPageDataEntities = new ArrayList<>();
        try {
            if (OwnApplicationLike.isHYW()) {
                return findAll(Selector.from(classT).where(WhereBuilder.b("page_id", "=", pageId)).and("edition_id", "=", OwnApplicationLike.getEditionId()).orderBy("edit_sort", false));
            } else {
                return findAll(Selector.from(classT).where(WhereBuilder.b("page_id", "=", pageId)).orderBy("edit_sort", false));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Collects each page's id and runs a single IN query instead of one query per page. A null
     * list throws NullPointerException, which the DbException catch does not handle.
     */
    public List<BookPageDataEntity> findByPageEntities(List<BookPageEntity> bookPageEntities) {
        List<Integer> ids = new ArrayList<>();
        try {
            for (int i = 0; i < bookPageEntities.size(); i++) {
                ids.add(bookPageEntities.get(i).id);
            }
            if (OwnApplicationLike.isHYW()) {
                return findAll(Selector.from(classT).where("page_id", "in", ids).and("edition_id", "=", OwnApplicationLike.getEditionId()).orderBy("edit_sort", false));
            } else {
                return findAll(Selector.from(classT).where("page_id", "in", ids).orderBy("edit_sort", false));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Enables transaction use before the bulk insert. Unlike saveOrUpdateAll, this rethrows
     * DbException to the caller.
     */
    @Override
    public void saveAll(List<BookPageDataEntity> entities) throws DbException {
        this.setConfigAllowTransaction(true);
        super.saveAll(entities);
    }

    @Override
    public void saveOrUpdateAll(List<BookPageDataEntity> entities) {
        this.setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
