/*
 * Static lookups that map a page number to content: catalog entries from a given list, and
 * knowledge points and practice info from the lists held in AppConfig. Two further helpers flatten
 * evaluation groups out of an EvaluateBean and keep those overlapping a page range. The
 * AppConfig-based and flattening methods catch exceptions and return what they have, a partial
 * list or null. The list-parameter methods treat a null list as no match.
 */
package com.velvalix.frame.diandu.utils;

import com.velvalix.frame.diandu.bean.BookList;
import com.velvalix.frame.diandu.bean.Catalog;
import com.velvalix.frame.diandu.bean.EvaluateBean;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.Knowledges;
import com.velvalix.frame.diandu.bean.MathPractice;
import com.velvalix.frame.diandu.bean.MathVideoBean;
import com.velvalix.frame.diandu.bean.PracticeInfo;

import config.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContentQuery {

    /**
     * Returns the first entry whose inclusive begin..end range contains the page, so list order
     * decides overlaps: with ranges 1-10 and 5-20, page 7 gives the first.
     */
    public static Catalog findCatalogAt(List<Catalog> catalogs, int page) {
        if (catalogs == null) {
            return null;
        }
        for (int i = 0; i < catalogs.size(); i++) {
            Catalog catalog = catalogs.get(i);
            if (page < catalog.getBeginPosition() || page > catalog.getEndPosition()) {
            } else {
                return catalog;
            }
        }
        return null;
    }

    /**
     * Same scan, but entries whose pid is "0" are skipped, so only an entry with another pid, or
     * null, is returned.
     */
    public static Catalog findChapterCatalog(List<Catalog> catalogs, int page) {
        if (catalogs == null) {
            return null;
        }
        for (int i = 0; i < catalogs.size(); i++) {
            Catalog catalog = catalogs.get(i);
            if (page < catalog.getBeginPosition() || page > catalog.getEndPosition() || "0".equals(catalog.getPid())) {
            } else {
                return catalog;
            }
        }
        return null;
    }

    /**
     * Pages are compared as strings, so page 7 matches "7" but not "07". The knowledge items of
     * every matching video are appended in list order; an exception, such as from a null
     * AppConfig.mathVideos, returns the items gathered so far.
     */
    public static List<Knowledges> findKnowledges(int page) {
        List<Knowledges> knowledgesList = new ArrayList<>();
        try {
            Iterator<MathVideoBean> iterator = AppConfig.mathVideos.iterator();
            while (iterator.hasNext()) {
                MathVideoBean mathVideoBean = iterator.next();
                if (mathVideoBean.getPage().equals("" + page)) {
                    List<Knowledges> knowledges = mathVideoBean.getKnowledges();
                    if (knowledges != null && knowledges.size() != 0) {
                        Iterator<Knowledges> iterator2 = knowledges.iterator();
                        while (iterator2.hasNext()) {
                            knowledgesList.add(iterator2.next());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return knowledgesList;
    }


    /**
     * Returns the first info, across all practices in order, whose page string equals the number;
     * null when none matches or a lookup throws.
     */
    public static PracticeInfo findPracticeInfo(int page) {
        try {
            Iterator<MathPractice> iterator = AppConfig.mathPractices.iterator();
            while (iterator.hasNext()) {
                Iterator<PracticeInfo> iterator2 = iterator.next().getInfo().iterator();
                while (iterator2.hasNext()) {
                    PracticeInfo practiceInfo = iterator2.next();
                    if (practiceInfo.getPage().equals("" + page)) {
                        return practiceInfo;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps groups whose inclusive str_page..end_page range overlaps minPage..maxPage and that
     * hold at least one sentence. With range 5-8, a group on 3-5 is kept and one on 9-10 is
     * dropped. The result is a new list, empty rather than null.
     */
    public static ArrayList<EvaluateGroup> filterGroupsByPage(List<EvaluateGroup> groups, int minPage, int maxPage) {
        ArrayList<EvaluateGroup> filteredGroups = new ArrayList<>();
        if (groups == null || groups.size() == 0) {
            return filteredGroups;
        }
        for (int i = 0; i < groups.size(); i++) {
            EvaluateGroup group = groups.get(i);
            if (maxPage >= group.getStr_page() && minPage <= group.getEnd_page()) {
                if (group.getSentences() != null && group.getSentences().size() != 0) {
                    filteredGroups.add(group);
                }
            }
        }
        return filteredGroups;
    }

    /**
     * Stamps each group with its parent list's chapter id, changing the groups in place, and
     * returns them in order; on an exception the groups added so far are returned.
     */
    public static List<EvaluateGroup> flattenEvaluateGroups(EvaluateBean evaluateBean) {
        List<EvaluateGroup> allGroups = new ArrayList<>();
        try {
            Iterator<EvaluateBean.EvaluateList> iterator = evaluateBean.getList().iterator();
            while (iterator.hasNext()) {
                EvaluateBean.EvaluateList evaluateList = iterator.next();
                Iterator<EvaluateGroup> iterator2 = evaluateList.getGroups().iterator();
                while (iterator2.hasNext()) {
                    EvaluateGroup group = iterator2.next();
                    group.setChapterId(evaluateList.getChapterId());
                    allGroups.add(group);
                }
            }
            return allGroups;
        } catch (Exception e) {
            e.printStackTrace();
            return allGroups;
        }
    }

    /**
     * Null-safe: true only when subject_id equals "21".
     */
    public static boolean isEnglishSubject(BookList.TextbooksBean textbook) {
        return textbook != null && textbook.subject_id != null && textbook.subject_id.equals("21");
    }

}
