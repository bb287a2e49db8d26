/*
 * Plain data for one course item in a module list, with a nested list of the book's knowledge
 * modules and two fields that carry origin data when course details are opened from another page.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.io.Serializable;
import java.util.List;

public class ModuleContentListBean implements Serializable {
    public int id;//课程id

    public String guid;

    public int subject_id;
    public int grade_id;
    public int volume;
    public int period;//学段

    public int type;

    public int course_type;

    public int cover_type;

    public int study_num;

    public String title;

    public String icon_image_url;
    public int lock;

    public int resource_id;

    public String jump_op;

    public int if_finish;

    public List<BookModuleList> book_module_list;//同步课"知识模块" 名称、类型、IDs


    //不请求接口,用于从其他页面跳转到课程详情，跳转参数，区分不同数据

    public String from_course_jump_op;//打点，标识课程item的跳转jumpOp
    public String from_course_name;//打点，标识课程名

    /**
     * Non-static inner class, so each instance holds a hidden reference to its enclosing
     * ModuleContentListBean. Serializing one also writes that outer object, and creating one needs
     * an outer instance.
     */
    public class BookModuleList implements Serializable {
        public int id;
        public int free_status;
        public String jump_op;
        public String name;
        public int book_id;
    }
}
