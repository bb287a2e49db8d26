/*
 * Reads, writes and deletes book pages and joins each page with its click-data rows from
 * BookPageDataDao. Page lookups match grade, volume, types, business, edition and book_id in HYW
 * mode, and book_id alone otherwise. findPagesWithClickData gets pages from findSortedPages, loads
 * all their data rows in a single call, and hands each row to the page whose id equals its
 * page_id. deleteBookPages needs the page list to find the data rows, so it reads pages first,
 * deletes their data, and removes the pages last. Batch writes turn on the base's transaction
 * setting before writing.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.ArrayList;
import java.util.List;

public class BookPageDao extends BaseDao<BookPageEntity> {
    private static BookPageDao instance;

    private BookPageDao() {
        super(BookPageEntity.class);
    }

    public static BookPageDao getInstance() {
        if (instance == null) {
            instance = new BookPageDao();
        }
        return instance;
    }

    /**
     * The transaction setting is turned on before the batch write. A DbException is printed and
     * not thrown, unlike saveAll below, which passes it on to the caller.
     */
    @Override
    public void saveOrUpdateAll(List<BookPageEntity> entities) {
        setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveAll(List<BookPageEntity> entities) throws DbException {
        setConfigAllowTransaction(true);
        super.saveAll(entities);
    }

    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * In HYW mode the pages come back ordered by natural_code ascending; the non-HYW branch
     * applies no ordering. The method returns null when the query throws or when findAll returns
     * null.
     */
    public List<BookPageEntity> findPagesByBook(int grade_id, int volume, int book_type, int exercise_type,
                                                int business_id, int book_id) {
        List<BookPageEntity> result = null;
        try {
            if(OwnApplicationLike.isHYW()){
                List<BookPageEntity> r = findAll(Selector.from(classT)
                        .where("grade_id", "=", grade_id)
                        .and("volume", "=", volume)
                        .and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type)
                        .and("business_id", "=", business_id)
                        .and("edition_id", "=",  OwnApplicationLike.getEditionId())
                        .and("book_id", "=",book_id)
                        .orderBy("natural_code", false));
                if (r != null) {
                    result = r;
                }
            }else{
                List<BookPageEntity> r = findAll(Selector.from(classT)
                        .where("book_id", "=",book_id));
                if (r != null) {
                    result = r;
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same filters as findPagesByBook, but the non-HYW branch also orders by natural_code, so
     * pages come back ascending in both modes.
     */
    public List<BookPageEntity> findSortedPages(int grade_id, int volume, int book_type, int exercise_type,
                                                int business_id, int book_id) {
        List<BookPageEntity> result = null;
        try {
            if(OwnApplicationLike.isHYW()){
                List<BookPageEntity> r = findAll(Selector.from(classT)
                        .where("grade_id", "=", grade_id)
                        .and("volume", "=", volume)
                        .and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type)
                        .and("business_id", "=", business_id)
                        .and("edition_id", "=",  OwnApplicationLike.getEditionId())
                        .and("book_id", "=",book_id)
                        .orderBy("natural_code", false));
                if (r != null) {
                    result = r;
                }
            }else{
                List<BookPageEntity> r = findAll(Selector.from(classT)
                        .where("book_id", "=",book_id)
                        .orderBy("natural_code", false));
                if (r != null) {
                    result = r;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only a page whose business_id is 5 can match, plus the current edition in HYW mode.
     * click_data is replaced only when at least one data row exists, so a page with no rows keeps
     * the click_data it was loaded with. Returns null when there is no match or on any exception.
     */
    public BookPageEntity findPageWithData(int page_id) {
        try {
            BookPageEntity page = null;
            if (OwnApplicationLike.isHYW()) {
                page = findFirst(Selector.from(classT)
                        .where("id", "=", page_id)
                        .and("business_id", "=",5)
                        .and("edition_id", "=", OwnApplicationLike.getEditionId()));
            } else {
                page = findFirst(Selector.from(classT)
                        .where("id", "=", page_id)
                        .and("business_id", "=",5));
            }
            if (page != null) {
                List<BookPageDataEntity> dataList = BookPageDataDao.getInstance().findByPageId(page_id);
                // Both a null list and an empty list leave click_data untouched.
                if (dataList != null && dataList.size() != 0) {
                    page.click_data = dataList;
                }
            }
            return page;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Example: pages with ids 7 and 9 and data rows whose page_id values are 7, 9 and 7 leave page
     * 7 with two rows and page 9 with one. While data is non-null, each page gets a new list,
     * which may be empty. On an exception, the pages fetched so far are still returned.
     */
    public List<BookPageEntity> findPagesWithClickData(int grade_id, int volume, int book_type, int exercise_type,
                                                       int business_id, int book_id) {
        List<BookPageEntity> pages = null;
        try {
            pages = findSortedPages(grade_id, volume, book_type, exercise_type, business_id, book_id);
            List<BookPageDataEntity> data = BookPageDataDao.getInstance().findByPageEntities(pages);
            if (data != null) {
                for (int i = 0; i < pages.size(); i++) {
                    List<BookPageDataEntity> temp = new ArrayList<>();
                    for (int j = 0; j < data.size(); j++) {
                        if (pages.get(i).id == data.get(j).page_id) {
                            temp.add(data.get(j));
                        }
                    }
                    pages.get(i).click_data = temp;
                    // Removes the rows already matched to this page, so the scans for later pages
                    // get shorter.
                    data.removeAll(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pages;
    }

    /**
     * Data rows are looked up from the page list before anything is deleted, because that lookup
     * needs the pages. Nothing is deleted when no pages match, and any exception is printed.
     */
    public void deleteBookPages(int grade_id, int volume, int book_type, int exercise_type,
                                int business_id, int book_id) {
        try {
            List<BookPageEntity> pages = findPagesByBook(grade_id, volume, book_type,
                    exercise_type, business_id, book_id);
            if (pages != null && pages.size() != 0) {
                List<BookPageDataEntity> data = BookPageDataDao.getInstance().findByPageEntities(pages);
                if (data != null && data.size() != 0) {
                    BookPageDataDao.getInstance().deleteAll(data);
                }
                // Uses the base list delete, which throws DbException; the catch below absorbs it.
                super.deleteAll(pages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
