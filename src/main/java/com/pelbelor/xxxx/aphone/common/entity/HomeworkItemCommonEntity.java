/*
 * Flattens homework items received as HomeworkItemEntity into HomeworkItemCommonEntity rows for a
 * multi-type list, where getItemType returns onlineType as the view type. getFromItem expands one
 * item into one row per item_detail entry and tags each row with its section and row.
 * getCommonEntityByIndex builds a single row from the detail entry chosen by item_detail_index.
 * Both copy the item-level settings first, then the detail-level values, and both derive title and
 * subtitle from deal_type through getTitle and getSubtitle. When there is no detail to use, score
 * and spend time come from the item, and the detail-only fields keep their defaults.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeworkItemCommonEntity implements Serializable, MultiItemEntity {

    /**
     * getItemType hands these values to the list adapter as view types.
     */
    public static final int TYPE_OFFLINE_HOMEWORK = 2;//线下作业
    public static final int TYPE_ONLINE_HOMEWORK = 1;//线上作业
    public static final int TYPE_TEACHER_COMMENT = 3;//老师批语
    public static final int TYPE_TEACHER_MESSAGE = 4;//老师留言


    /**
     * Starts at 1, but both factories overwrite it with the source online_type, so a source value
     * of 0 reaches getItemType as 0.
     */
    public int onlineType = TYPE_ONLINE_HOMEWORK;
    /**
     * section and row are set only by getFromItem; getCommonEntityByIndex leaves both at 0.
     */
    public int section;//第sectionIndex 个作业
    public int row;
    public int homeworkId;
    public int itemTypeId;//1:线上跟读 2:线上基础夯实类 3:线上拔高类 4:线上生单词 5:线上进阶阅读 6:线上好文美句 7:线上课内美句打卡 9:线上读文打卡
    public String itemTypeName;
    public int resourceType; //0表示自布资源 1表示平台资源
    public int courseType;  // // 课程Id
    public int dealType;  // 0 表示老资源请求接口，1表示请求新接口,2表示表示英语课上句式，3表示生单词, 4表示汉字读写，5表示阅读资源，6表示美句摘要,7闯关记单词, 8:线上自布作业, 9:朗读课文资源, 10:字形识记, 11:字词识记, 12字形书写, 13:字词精研, 14:句式句型 15:精彩语段 16:美句摘要 17:综合探究 18:课文美句
    public int lessonId;
    public String lessonName;
    public String title;
    public String subtitle;
    public int catalogId;
    public String catalogEnName;
    public String catalogZhName;
    public int score;//分数
    public int spendTime;//时长
    public int gradeId;//年级Id
    public int bookType;//书籍对应的课本类型Id（拼音版人教版,....）
    public int bookId;
    public int volume; //册次
    public int dubId;
    public int readCount;//跟读阅读,读几遍
    public int now_read_times;
    /**
     * Holds the same array reference as the source item rather than a copy, and is also placed in
     * questionGuIds when dealType is 3.
     */
    public Integer[] wordIds;
    //问题提纲ID
    public Object[] questionGuIds;
    public Integer[] catalogIds;
    public String homeworkContent;//作业类型名称
    public String content;
    public String audio_url;
    public int audio_duration;

    public int pageId;//current page id
    public int abcBookId; //闯关记单词书籍id
    public String abcBookName2; //闯关记单词书籍name
    public int abcBookName; //闯关记单词数量
    public Integer[] module_ids;
    public int subject_id;
    public int isDone;//是否完成
    public int module_id;
    public int appraise_read_status;
    public int result_id;

    /**
     * Takes the detail branch only when item_detail is non-null and the index is 0 or more, so the
     * default index of -1 sends the call to the item-only branch. In the detail branch the index
     * must lie inside item_detail, because get is called on it directly.
     */
    public static HomeworkItemCommonEntity getCommonEntityByIndex(HomeworkItemEntity item) {
        HomeworkItemCommonEntity commonEntity = new HomeworkItemCommonEntity();
        if (item.item_detail != null && item.item_detail_index >= 0) {
            HomeworkDetailEntity baseInfo = item.item_detail.get(item.item_detail_index);
            commonEntity.homeworkId = item.homework_id;
            commonEntity.itemTypeId = item.item_type_id;
            commonEntity.itemTypeName = item.item_type_name;
            commonEntity.resourceType = item.resource_type;

            commonEntity.courseType = item.course_type;
            commonEntity.dealType = item.deal_type;
            commonEntity.onlineType = item.online_type;
            commonEntity.catalogIds = item.catalog_ids;
            commonEntity.wordIds = item.word_ids;
            // For dealType 3 the word id array is reused as the question ids, so word_ids {5, 9}
            // gives questionGuIds {5, 9}; every other deal type keeps question_guids.
            commonEntity.questionGuIds = commonEntity.dealType != 3 ? item.question_guids : item.word_ids;
            commonEntity.homeworkContent = item.homework_content;

            //baseInfo是新接口 数据
            commonEntity.score = baseInfo.score;
            commonEntity.spendTime = baseInfo.spend_time;
            commonEntity.catalogId = baseInfo.catalog_id; //课文id
            commonEntity.lessonId = baseInfo.lesson_id;
            commonEntity.lessonName = baseInfo.lesson_name;
            commonEntity.dubId = baseInfo.dub_id;
            commonEntity.catalogEnName = baseInfo.catalog_en_name;
            commonEntity.catalogZhName = baseInfo.catalog_zh_name;
            commonEntity.gradeId = baseInfo.grade_id;
            commonEntity.volume = baseInfo.volume;
            commonEntity.bookId = baseInfo.book_id;
            commonEntity.bookType = baseInfo.book_type;
            commonEntity.readCount = baseInfo.read_count; //读几遍
            commonEntity.now_read_times = baseInfo.now_read_times;
            commonEntity.pageId = baseInfo.page_id;
            commonEntity.abcBookId = baseInfo.abc_book_id;
            // getTitle and getSubtitle read item and baseInfo directly rather than the fields
            // copied above, so their position among the copies does not matter.
            commonEntity.title = getTitle(item, baseInfo);
            commonEntity.subtitle = getSubtitle(item, baseInfo);
            commonEntity.module_ids = item.module_ids;
            commonEntity.module_id = baseInfo.module_id;
            commonEntity.subject_id = item.subject_id;//1 语文 2 数学 3 英语
            commonEntity.appraise_read_status = baseInfo.appraise_read_status;
            commonEntity.result_id = baseInfo.result_id;
            commonEntity.abcBookName2 = baseInfo.abc_book_name;
        } else {
            // Same item-level copy as the detail branch, but the lesson, catalog, book and read
            // fields stay at their defaults.
            commonEntity.homeworkId = item.homework_id;
            commonEntity.itemTypeId = item.item_type_id;
            commonEntity.itemTypeName = item.item_type_name;
            commonEntity.resourceType = item.resource_type;
            commonEntity.courseType = item.course_type;
            commonEntity.dealType = item.deal_type;
            commonEntity.onlineType = item.online_type;
            commonEntity.catalogIds = item.catalog_ids;
            commonEntity.wordIds = item.word_ids;
            commonEntity.module_ids = item.module_ids;
            commonEntity.questionGuIds = commonEntity.dealType != 3 ? item.question_guids : item.word_ids;
            commonEntity.homeworkContent = item.homework_content;

            //上述属性是有关布置作业
            commonEntity.score = item.score;
            commonEntity.spendTime = item.spend_time;
            // With baseInfo null, deal types 10 to 17 fall back to homework_content for the title.
            commonEntity.title = getTitle(item, null);
            commonEntity.subtitle = getSubtitle(item, null);
            commonEntity.subject_id = item.subject_id;//1 语文 2 数学 3 英语
        }
        return commonEntity;
    }

    /**
     * Expands one item into one row per detail entry; for example, three details give rows 0, 1
     * and 2, all sharing item.section. homeworkId and subjectId come from the caller and take the
     * place of the item's own homework_id and subject_id. A non-null but empty item_detail returns
     * an empty list, while a null item_detail returns a single item-level row.
     */
    public static List<HomeworkItemCommonEntity> getFromItem(@NonNull HomeworkItemEntity item, int homeworkId, int subjectId) {
        List<HomeworkItemCommonEntity> list = new ArrayList<>();
        if (item.item_detail != null) {
            int detailSize = item.item_detail.size();
            for (int row = 0; row < detailSize; row++) {
                HomeworkDetailEntity baseInfo = item.item_detail.get(row);
                HomeworkItemCommonEntity commonEntity = new HomeworkItemCommonEntity();
                commonEntity.section = item.section;
                commonEntity.row = row;

                commonEntity.homeworkId = homeworkId;
                commonEntity.itemTypeId = item.item_type_id;
                commonEntity.itemTypeName = item.item_type_name;
                commonEntity.resourceType = item.resource_type;
                commonEntity.courseType = item.course_type;
                commonEntity.dealType = item.deal_type;
                commonEntity.onlineType = item.online_type;
                commonEntity.catalogIds = item.catalog_ids;
                commonEntity.wordIds = item.word_ids;
                commonEntity.questionGuIds = commonEntity.dealType != 3 ? item.question_guids : item.word_ids;
                commonEntity.homeworkContent = item.homework_content;

                //baseInfo是新接口 数据
                commonEntity.score = baseInfo.score;
                commonEntity.spendTime = baseInfo.spend_time;
                commonEntity.catalogId = baseInfo.catalog_id; //课文id
                commonEntity.lessonId = baseInfo.lesson_id;
                commonEntity.lessonName = baseInfo.lesson_name;
                commonEntity.dubId = baseInfo.dub_id;
                commonEntity.catalogEnName = baseInfo.catalog_en_name;
                commonEntity.catalogZhName = baseInfo.catalog_zh_name;
                commonEntity.gradeId = baseInfo.grade_id;
                commonEntity.volume = baseInfo.volume;
                commonEntity.bookId = baseInfo.book_id;
                commonEntity.bookType = baseInfo.book_type;
                commonEntity.readCount = baseInfo.read_count; //读几遍
                commonEntity.now_read_times = baseInfo.now_read_times;
                commonEntity.pageId = baseInfo.page_id;
                commonEntity.abcBookId = baseInfo.abc_book_id;
                commonEntity.title = getTitle(item, baseInfo);
                commonEntity.subtitle = getSubtitle(item, baseInfo);
                commonEntity.module_ids = item.module_ids;
                commonEntity.module_id = baseInfo.module_id;
                // Taken from the parameter, unlike getCommonEntityByIndex, which uses
                // item.subject_id.
                commonEntity.subject_id = subjectId;
                commonEntity.appraise_read_status = baseInfo.appraise_read_status;
                commonEntity.result_id = baseInfo.result_id;
                commonEntity.abcBookName2 = baseInfo.abc_book_name;

                list.add(commonEntity);
            }
        } else {
            HomeworkItemCommonEntity commonEntity = new HomeworkItemCommonEntity();

            commonEntity.section = item.section;
            // The single item-level row gets row 0, the same index as a first detail row.
            commonEntity.row = 0;

            commonEntity.homeworkId = homeworkId;
            commonEntity.itemTypeId = item.item_type_id;
            commonEntity.itemTypeName = item.item_type_name;
            commonEntity.resourceType = item.resource_type;
            commonEntity.courseType = item.course_type;
            commonEntity.dealType = item.deal_type;
            commonEntity.onlineType = item.online_type;
            commonEntity.catalogIds = item.catalog_ids;
            commonEntity.wordIds = item.word_ids;
            commonEntity.module_ids = item.module_ids;
            commonEntity.questionGuIds = commonEntity.dealType != 3 ? item.question_guids : item.word_ids;
            commonEntity.homeworkContent = item.homework_content;

            //上述属性是有关布置作业
            commonEntity.score = item.score;
            commonEntity.spendTime = item.spend_time;
            commonEntity.title = getTitle(item, null);
            commonEntity.subtitle = getSubtitle(item, null);
            commonEntity.subject_id = subjectId;
            list.add(commonEntity);
        }

        return list;
    }

    /**
     * Only deal type 5 yields text; for example, catalog_zh_name "X" gives "摘自：X". Every other
     * deal type, listed or not, returns the empty string.
     */
    private static String getSubtitle(HomeworkItemEntity item, HomeworkDetailEntity baseInfo) {
        String subtitle = "";
        int dealType = item.deal_type;
        switch (dealType) {
            case 1:
                subtitle = "";
                break;
            case 2:
                subtitle = "";
                break;
            case 3:
                subtitle = "";
                break;
            case 4:
                subtitle = "";
                break;
            case 5:
                subtitle = "摘自：" + baseInfo.catalog_zh_name;
                break;
            case 6:
                subtitle = "";
                break;
        }
        return subtitle;
    }

    /**
     * Picks the title by deal type and returns the empty string for values no case lists, such as
     * 0. Deal type 3 or 4 with five word ids gives "共有5个单词", and with null word_ids gives
     * "共有0个单词". Deal type 6 with lesson_name "L" and read_count 3 gives "L （3遍）".
     */
    private static String getTitle(HomeworkItemEntity item, HomeworkDetailEntity baseInfo) {
        String title = "";
        int dealType = item.deal_type;
        switch (dealType) {
            case 1:
                title = baseInfo.catalog_en_name;
                break;
            case 2:
                title = item.item_type_name;
                break;

            case 3:
                title = "共有" + (item.word_ids != null ? item.word_ids.length : 0) + "个单词";
                break;
            case 4:
                title = "共有" + (item.word_ids != null ? item.word_ids.length : 0) + "个单词";
                break;
            case 5:
                title = baseInfo.catalog_en_name;
                break;
            case 6:
                title = baseInfo.lesson_name + " （" + baseInfo.read_count + "遍）";
                break;
            case 7:
                title = baseInfo.lesson_name;
                break;
            case 8:
                title = item.homework_content;
                break;
            case 9:
                title =baseInfo.abc_book_name;
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                // Deal types 10 to 17 use catalog_zh_name when a detail exists and
                // homework_content otherwise, so item-only rows also get a title.
                title = baseInfo != null ? baseInfo.catalog_zh_name : item.homework_content;
                break;
            // Case order has no effect in a switch; 18 shares the lesson_name rule of deal type 7.
            case 18:
                title = baseInfo.lesson_name;
                break;
            case 15:
                title = baseInfo != null ? baseInfo.catalog_zh_name : item.homework_content;
                break;
            case 16:
            case 17:
                title = baseInfo != null ? baseInfo.catalog_zh_name : item.homework_content;
                break;

        }
        return title;
    }

    /**
     * Rows are grouped by the online, offline, comment or message constants held in onlineType.
     */
    @Override
    public int getItemType() {
        return onlineType;
    }

}
