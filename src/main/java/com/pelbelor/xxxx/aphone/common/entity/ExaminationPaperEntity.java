package com.pelbelor.xxxx.aphone.common.entity;

import java.util.List;

/**
 * description：考测卷 试卷信息
 */

public class ExaminationPaperEntity {

//"id": 284, //试卷id
//"name": "练习90", //试卷标题
//"study_count":0, //测试次数
//"permission":1 ，//使用权限 =0 免费
//"period" ： 1 ，期数 对应练习册单元
//"score" : 10 ， 星星数量
//"guid_list":[ //试卷内容，guid数组
//        "ee3337c06ff359b31cfbc4b0f18c5f41"
//        ]

    public int id;
    public String name;
    public int study_count;
    public int permission;

    /**
     * Per the notes above, period matches a workbook unit, and score counts stars rather than
     * points.
     */
    public int period;
    public int score;
    public List<String> guid_list;
}
