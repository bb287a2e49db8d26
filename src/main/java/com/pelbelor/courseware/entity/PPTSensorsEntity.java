/*
 * Analytics event data for the courseware pages: instance fields carry the properties of one
 * event, and the static strings hold event and page names that sit beside them in this class.
 * Related names are grouped under short comments by the screen they belong to. The class is
 * Serializable, so these property objects can be passed between Android components.
 */
package com.pelbelor.courseware.entity;

import java.io.Serializable;

/**
 * 神策数据（PPT页面）
 */
public class PPTSensorsEntity implements Serializable {

    public long courseware_id;                   //课件id
    public String courseware_name;               //课件名称
    public String subject_name;                  //学科名称
    /**
     * Kept as a String while subject_id is an int, so callers must convert their numeric ids.
     */
    public String book_id;                        //教辅书id
    public int subject_id;                        //学科id
    /**
     * Also a String id, paired with cell_name below.
     */
    public String cell_id;                        //课文id
    public int current_page;                     //当前翻页所在的pageno
    //点击ai课件显示页
    public static final String teachingAssistantBookDetailsPage = "teachingAssistantBookDetailsPage";            //教辅书详情页
    public static final String clickTheButtonOnThePageTeachingAssistantBooks = "clickTheButtonOnThePageTeachingAssistantBooks";            //点击教辅书详情页按钮
    public String btn_name;                              //点击按钮的名称
    /**
     * Free text; nothing in this class ties it to the constants.
     */
    public String eventName;                             //事件名称


    //添加笔记弹窗
    public static final String coursewareDetailsPageClickAddNote = "coursewareDetailsPageClickAddNote";           //课件详情页点击添加笔记按钮
    /**
     * The string value contains a hyphen that the constant's name leaves out, so searches by value
     * and by name differ.
     */
    public static final String addNotePopupClickPreservation = "addNotePop-upClickPreservation";
    public static final String coursewareDetailsPageClickNoteList = "coursewareDetailsPageClickNoteList";         //课件详情页
    /**
     * No comment marks this constant's screen; its name places it with the note list.
     */
    public static final String coursewareDetailsNoteListClickNote = "coursewareDetailsNoteListClickNote";

    public static final String AICoursewarePage = "AICoursewarePage";                                           //ai课件页面
    public static final String AICoursewarePageClickCatalog = "AICoursewarePageClickCatalog";                      //学习页顶部课文点击
    public static final String AICoursewarePageClickPageNumber = "AICoursewarePageClickPageNumber";                   //学习页顶部页码点击
    public static final String AICoursewarePageClickMoreFeature = "AICoursewarePageClickMoreFeature";                 //学习页xx 更多功能点击
    public static final String AICoursewarePageClickExit = "AICoursewarePageClickExit";                        //学习页退出功能点击
    public static final String AICoursewarePageStayTime = "AICoursewarePageStayTime";       //课件停留时间
    public static final String AICoursewarePageClickCell = "AICoursewarePageClickCell";                   //课件内某个课文点击
    /**
     * Name that goes with cell_id.
     */
    public String cell_name;
    public String course_name;                                  //课程名称
    /**
     * Progress is stored as display text, not a number.
     */
    public String progress_rate;                             //进度条文字信息
    public String content_module;                             //课件所属模块
    public boolean isStart;                                    //课件是否从头播放
    public boolean isEnd;                                      //课件是否播放完毕


    /**
     * Page and submit-click names for the rating and feedback screens.
     */
    public static final String AICourseStarRatingPage = "AICourseStarRatingPage";                    //用户评分页面
    public static final String AICourseStarRatingPageClickSubmit = "AICourseStarRatingPageClickSubmit"; //用户评分页面点击提交
    public static final String AICourseUserFeedbackPage = "AICourseUserFeedbackPage";                //用户反馈页面
    public static final String AICourseUserFeedbackPageClickSubmit = "AICourseUserFeedbackPageClickSubmit";//用户反馈页面点击提交

}
