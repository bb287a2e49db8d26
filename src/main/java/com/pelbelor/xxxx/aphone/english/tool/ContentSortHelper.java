/*
 * Orders flat content rows into a parent-before-children catalog, then picks one entry's id from
 * that order. loadSortedId reuses ReadBookActivity.contentSortList when it has entries. Otherwise
 * it loads rows through ContentDao and sorts them by natural_code into allContentEntityList. It
 * then has findFirstLevel and findChild move those rows into contentSortList. getOpenContentId
 * scans the result.
 */
package com.pelbelor.xxxx.aphone.english.tool;

import com.pelbelor.xxxx.aphone.dao.ContentDao;
import com.pelbelor.xxxx.aphone.english.activity.study.ReadBookActivity;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContentSortHelper {

    /**
     * Pool of rows not yet placed; findChild removes each row it places, so rows that never link
     * up to parent_id 1 stay here.
     */
    private static List<ContentEntity> allContentEntityList = new ArrayList<>();

    /**
     * 获取目录列表排序后的XX的下一个的ID
     *
     * @param nowId 当前的ID
     */
    public static int loadSortedId(int nowId, int edition_id, int grade_id, int volume, int exercise_type,int business_id) {
        // Once the shared list has entries the other arguments go unused; findFirstLevel only
        // appends, so the tree is built into an empty list.
        if (ReadBookActivity.contentSortList.size() > 0) {
            return getOpenContentId(ReadBookActivity.contentSortList, nowId);
        } else {
            List<ContentEntity> contentEntityList = ContentDao.getInstance().findContent(edition_id, grade_id, volume, exercise_type,business_id, 5);
            allContentEntityList.clear();
            allContentEntityList.addAll(contentEntityList);
            // Sorting the pool first makes findChild return siblings in ascending natural_code
            // order.
            Collections.sort(allContentEntityList, new Comparator<ContentEntity>() {
                @Override
                public int compare(ContentEntity o1, ContentEntity o2) {
                    return o1.natural_code - o2.natural_code;
                }
            });
            // A null parent starts from rows with parent_id 1, which get level 1; their children
            // get level 2.
            findFirstLevel(null, 0);
            return getOpenContentId(ReadBookActivity.contentSortList, nowId);
        }
    }


    /**
     * 给目录的树结构排列顺序
     *
     * @param data     父节点数据
     * @param currTime 当前递归的次数
     */
    private static void findFirstLevel(ContentEntity data, int currTime) {
        List<ContentEntity> childNodeList;
        /**
         * 通过当前节点数据和子节点父ID获取他们的子节点
         */
        if (data != null) {
            data.level = currTime;
            ReadBookActivity.contentSortList.add(data);
            childNodeList = findChild(data.id);
        } else {
            childNodeList = findChild(1);
        }

        if (childNodeList.size() > 0)
            for (int i = 0; i < childNodeList.size(); i++) {
                findFirstLevel(childNodeList.get(i), currTime + 1);
            }
    }

    /**
     * 找节点的子节点，并从待排序集合中移除
     *
     * @param parentId 父节点
     */
    private static List<ContentEntity> findChild(int parentId) {
        List<ContentEntity> childNodeList = new ArrayList<>();
        int i = 0;
        // After a removal the next row shifts into index i, so i is not advanced.
        while (i < allContentEntityList.size()) {
            ContentEntity data2 = allContentEntityList.get(i);
            if (data2.parent_id == parentId) {
                childNodeList.add(data2);
                allContentEntityList.remove(i);
                continue;
            }
            i++;
        }
        return childNodeList;
    }


    /**
     * 获取当前内容的某一ID
     *
     * @param list 排序后的集合
     * @param id   标志ID
     */
    private static int getOpenContentId(List<ContentEntity> list, int id) {
        // Counts entries, in list order, up to the first whose natural_code exceeds id + 1, then
        // steps back one; codes 1, 2, 3, 5 with id 2 give idflag 3, index 3 then 2, so the entry
        // coded 3 is returned.
        int idflag = 1 + id;
        int index = 0;
        if (null != list && list.size() > 0) {
            for (ContentEntity entity : list) {
                if (entity.natural_code > idflag) {
                    index -= 1;
                    break;
                }
                index += 1;
            }
            // -1 (first entry already too high) becomes 0; size (none too high) becomes the last
            // index; a null or empty list returns 0.
            if (index < 0) index = 0;
            if (index >= list.size()) index = list.size() - 1;
            return list.get(index).id;
        }
        return index;
    }

}
