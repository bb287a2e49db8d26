/*
 * Turns course catalog data into the flat, two-level list an expandable multi-item adapter shows,
 * and marks which section is being studied. getRspFamousReading first regroups the first
 * CourseEntity's catalog into units with their sections. convertRspData then flattens those units,
 * each followed by its sections, and picks the studying section from the last study log. Whenever
 * a section is picked, setCourseName copies its name into the first top icon, refreshes that
 * adapter row and writes the choice back into the shared study-log object.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelbelor.xxxx.aphone.common.adapter.TopIconAdapter;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 新版中文课程一些处理工具类
 *
 */

public class ChineseCourseEntityChange {

    /**
     * 处理数据 适配新版课程UI
     *
     * @param rspFamousReading
     * @param lastStudyLog     上次的学习记录
     * @return list
     */
    public static List<MultiItemEntity> convertRspData(RspFamousReading rspFamousReading, RspChineseStudyLog lastStudyLog, TopIconAdapter mTopIconAdapter, List<IconDetail3Bean> topIcon3List) {

        // A null log or a resource_id of 0 counts as no history. This is decided once, so
        // resource_id values that setCourseName writes during this call do not switch paths,
        // though they do on a later call with the same log object.
        boolean isNewUser = lastStudyLog == null || lastStudyLog.resource_id == 0;

        List<MultiItemEntity> res = new ArrayList<>();
        // Null or empty input returns an empty list without touching the adapter or the log.
        if (rspFamousReading == null || rspFamousReading.unit_list == null || rspFamousReading.unit_list.size() <= 0) {
            return res;
        }
        //标记没有学习上次的学习记录，根据状态对课程学习状态进行初始化
        boolean isFirst = true;
        for (int i = 0; i < rspFamousReading.unit_list.size(); i++) {
            FamousReadingLevle1Item item = rspFamousReading.unit_list.get(i);
            // Registers the sections as the unit's sub items for expand and collapse; section_list
            // must be non-null here and at addAll below.
            item.setSubItems(item.section_list);
            res.add(item);


            // This branch runs on every unit's iteration, so the first section is re-marked and
            // setCourseName re-runs once per unit. Other sections keep whatever isStudying value
            // they arrived with.
            if (isNewUser) {
                // Marks the first section of the first unit, if that unit has any sections.
                if (!rspFamousReading.unit_list.get(0).section_list.isEmpty()) {
                    FamousReadingLevle2Item firstCourse = rspFamousReading.unit_list.get(0).section_list.get(0);
                    firstCourse.isStudying = true;
                    setCourseName(firstCourse, mTopIconAdapter, topIcon3List, lastStudyLog);
                }
            } else {
                for (FamousReadingLevle2Item subItem : item.section_list) {
                    // Example: resource_id 7 with units A [6, 7] and B [8] gives [A, 6, 7, B, 8]
                    // with only 7 marked. Matching is by se_id across all units, so a duplicate
                    // se_id marks each copy, and the last one processed sets the title and the
                    // log.
                    if (subItem.se_id == lastStudyLog.resource_id) {
                        subItem.isStudying = true;
                        isFirst = false;
                        //设置正在学习标题
                        setCourseName(subItem, mTopIconAdapter, topIcon3List, lastStudyLog);
                    } else {
                        subItem.isStudying = false;
                    }
                }

            }



            // The expanded state fits the list built here, where every section already sits right
            // after its unit.
            item.setExpanded(true);
            res.addAll(item.section_list);
        }
        //如果没有匹配到上次的录，就设置默认正在学习
        if (isFirst && !rspFamousReading.unit_list.get(0).section_list.isEmpty()) {
            // Reached when no se_id matched, and always on the new-user path since isFirst is
            // never cleared there. Skipped when the first unit has no sections.
            FamousReadingLevle2Item firstCourse = rspFamousReading.unit_list.get(0).section_list.get(0);
            firstCourse.isStudying = true;
            setCourseName(firstCourse, mTopIconAdapter, topIcon3List, lastStudyLog);
        }


        return res;
    }

    /**
     * 将古诗词诗词积累课程数据结构简单化
     *
     * @param courseEntities courseEntities
     * @return RspFamousReading
     */
    public static RspFamousReading getRspFamousReading(List<CourseEntity> courseEntities) {
        // Returns a non-null object with an empty unit_list when courseEntities is null or empty;
        // only the first CourseEntity is read.
        RspFamousReading rspFamousReading = new RspFamousReading();
        rspFamousReading.unit_list = new ArrayList<>();
        List<FamousReadingLevle1Item> tranEntity = new ArrayList<>();
        List<FamousReadingLevle2Item> tranSubEntity = new ArrayList<>();
        if (courseEntities != null && courseEntities.size() > 0) {
            CourseEntity courseEntity = courseEntities.get(0);
            //获取封面，阅读量
            rspFamousReading.back_image_url = courseEntity.back_image_url;
            rspFamousReading.read_num = courseEntity.read_num;

            for (int j = 0; j < courseEntity.course_catalog_list.size(); j++) {
                //目录实体
                CourseCatalogEntity catalogEntity = courseEntity.course_catalog_list.get(j);
                // A parent_catalog_id of 0 marks a unit; any other value is taken as the unit_id
                // of the section's owner.
                if (catalogEntity.parent_catalog_id == 0) {
                    //“单元”对象
                    FamousReadingLevle1Item famousReadingLevle1Item = new FamousReadingLevle1Item();
                    famousReadingLevle1Item.unit_id = catalogEntity.catalog_id;
                    famousReadingLevle1Item.unit_name = catalogEntity.catalog_zh_text;
                    tranEntity.add(famousReadingLevle1Item);
                } else {
                    //"课程"对象
                    FamousReadingLevle2Item subItem = new FamousReadingLevle2Item();
                    subItem.se_id = catalogEntity.catalog_id;
                    subItem.se_num = catalogEntity.sort;
                    subItem.se_name = catalogEntity.catalog_zh_text;
                    subItem.se_unit_id = catalogEntity.parent_catalog_id;
                    subItem.lock = catalogEntity.lock;
                    subItem.catalog_lock = catalogEntity.catalog_lock;
                    subItem.count = catalogEntity.play_count;
                    subItem.if_has_courseware = catalogEntity.if_has_courseware;

                    subItem.isStudying = false;
                    subItem.write_list = new ArrayList<>();
                    // Each word's name, pronunciation and audio URL are copied into two fields of
                    // the bean by chained assignment. word_list must be non-null, as must
                    // course_catalog_list above.
                    for (int k = 0; k < catalogEntity.word_list.size(); k++) {
                        ReciteWordEntity wordEntity = catalogEntity.word_list.get(k);
                        FamousReadingLevle2Item.WriteListBean writeListBean = new FamousReadingLevle2Item.WriteListBean();
                        writeListBean.id = wordEntity.material_id;
                        writeListBean.word = writeListBean.cn_word_name = wordEntity.cn_word_name;
                        writeListBean.pronun = writeListBean.cn_word_pron = wordEntity.cn_word_pron;
                        writeListBean.exvoice = writeListBean.cn_word_audio_url = wordEntity.cn_word_audio_url;
                        writeListBean.cn_word_listen_id = wordEntity.cn_word_listen_id;
                        writeListBean.courseware_id = wordEntity.courseware_id;
                        writeListBean.courseware_data_url = wordEntity.courseware_data_url;
                        writeListBean.courseware_resource_url = wordEntity.courseware_resource_url;
                        subItem.write_list.add(writeListBean);
                    }
                    tranSubEntity.add(subItem);
                }
            }

            // Attaches sections to units by comparing unit_id with se_unit_id, keeping catalog
            // order in both. Example: catalog ids 5 (parent 0), 6 (parent 5) and 9 (parent 4) give
            // one unit 5 holding section 6; section 9 matches no unit and is dropped. Every unit
            // gets a non-null section_list, possibly empty.
            for (int i = 0; i < tranEntity.size(); i++) {
                tranEntity.get(i).section_list = new ArrayList<>();
                for (int m = 0; m < tranSubEntity.size(); m++) {
                    if (tranEntity.get(i).unit_id == tranSubEntity.get(m).se_unit_id) {
                        tranEntity.get(i).section_list.add(tranSubEntity.get(m));
                    }
                }
                rspFamousReading.unit_list.add(tranEntity.get(i));
            }
        }

        return rspFamousReading;
    }

    /**
     * 设置正在学习标题
     */
    private static void setCourseName(FamousReadingLevle2Item firstCourse, TopIconAdapter mTopIconAdapter, List<IconDetail3Bean> topIcon3List, RspChineseStudyLog lastStudyLog) {
        // Without an adapter or icons nothing happens, including the write-back to lastStudyLog.
        if (mTopIconAdapter == null || topIcon3List == null || topIcon3List.size() <= 0) {
            return;
        }
        IconDetail3Bean detailBean = topIcon3List.get(0);
        // Writes the chosen section back into the caller's lastStudyLog object, when present.
        if (lastStudyLog != null) {
            lastStudyLog.resource_id = firstCourse.se_id;
            lastStudyLog.resource_name = firstCourse.se_name;
        }
        detailBean.course_name = firstCourse.se_name;
        // Refreshes only row 0, passing a payload object so the adapter can bind that row
        // partially instead of redrawing it.
        mTopIconAdapter.notifyItemChanged(0, 1003);
    }

}
