/*
 * Holds one catalogue entry's learning task as plain nested data. A ModelInfoBean header describes
 * the module, and lists carry its courseware, articles, questions, audio and videos, alongside a
 * book record. Every nested class here implements Serializable so the whole graph can be written
 * with Java serialization. Field names repeat the snake_case keys seen in the sample records in
 * the comments. There is no logic: values arrive through setters or direct writes to public
 * fields, getters return the stored references unchanged, unset lists stay null and unset ints
 * stay 0.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import com.pelbelor.xxxx.aphone.common.entity.teach.BookInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 目录下学习任务-题目 及各项数据
 */
public class ModelInfoEntity implements Serializable {

    /**
     * Header of the task; the comment block above ModelInfoBean lists type codes it may carry. It
     * is null until set, so readers must check it before touching its fields.
     */
    private ModelInfoBean model_info;//习任务-题目 及各项数据
    private List<CoursewareListBean> courseware_list;
    /**
     * exam_list, knowledge_list and mind_list are untyped lists; whatever elements are put in them
     * must also be Serializable, or writing this entity with Java serialization throws
     * NotSerializableException.
     */
    private List<?> exam_list;
    private List<?> knowledge_list;
    private List<?> mind_list;
    /**
     * article_list, question_list, model_audio_list and book_info are public and have no setter,
     * so they are filled by direct field writes; of the four only question_list also has a getter.
     */
    public List<ModelArticle> article_list;
    public List<QuestionInfo> question_list;
    public List<ModelAudio> model_audio_list;
    /**
     * Typed List<VedioInfoBean> here and in setVideo_list, but getVideo_list widens it to List<?>.
     */
    public List<VedioInfoBean> video_list;
    public BookInfo book_info;
    /**
     * Typed as Object, so it holds whatever value is stored; callers must test its runtime type
     * before casting, and it must be Serializable for the outer object to serialize.
     */
    private Object word_list;//暂不处理

    /**
     * Getters return the stored list itself, not a copy, so adding or removing items through the
     * result changes this entity.
     */
    public List<CoursewareListBean> getCourseware_list() {
        return courseware_list;
    }

    public List<?> getExam_list() {
        return exam_list;
    }

    public List<?> getKnowledge_list() {
        return knowledge_list;
    }

    public List<?> getMind_list() {
        return mind_list;
    }

    public ModelInfoBean getModel_info() {
        return model_info;
    }

    /**
     * Returns the field as List<?>, dropping the QuestionInfo element type; code that needs
     * QuestionInfo items must cast each element or read question_list directly.
     */
    public List<?> getQuestion_list() {
        return question_list;
    }

    /**
     * Same widening as getQuestion_list: the stored List<VedioInfoBean> comes back as List<?>.
     */
    public List<?> getVideo_list() {
        return video_list;
    }

    public Object getWord_list() {
        return word_list;
    }


    /**
     * Setters keep the reference passed in, so later changes the caller makes to that list show
     * through this entity, and passing null clears the field.
     */
    public void setCourseware_list(List<CoursewareListBean> courseware_list) {
        this.courseware_list = courseware_list;
    }

    public void setExam_list(List<?> exam_list) {
        this.exam_list = exam_list;
    }

    public void setKnowledge_list(List<?> knowledge_list) {
        this.knowledge_list = knowledge_list;
    }

    public void setMind_list(List<?> mind_list) {
        this.mind_list = mind_list;
    }


    public void setModel_info(ModelInfoBean model_info) {
        this.model_info = model_info;
    }

    public void setVideo_list(List<VedioInfoBean> video_list) {
        this.video_list = video_list;
    }

    public void setWord_list(Object word_list) {
        this.word_list = word_list;
    }


    /* 5 好词佳句 知识点 名言警句 爱加思维导图
    6 测试任务 单元卷 阶段卷 期末卷
    28 听力播放器
    29 背景歌曲
    36 基础任务跳转
    38 课件预习跳转
    39 学习指南跳转
    48 基础任务-问卷调查
    */
    public static class ModelInfoBean implements  Serializable{
        /**
         * Module header values; all ints read 0 and name reads null when never set, so a fresh
         * bean reports type 0, which is not among the codes in the comment above the class.
         */
        private int id;
        private String name;
        private int permission;//权限
        private int question_mode;//交互模式 新旧2种    2是新题库 新旧2种模式.其中新模式(2),由于题型多了,需要特殊的流程处理.其它,走老的1.代码层用new_type=2标记
        /**
         * Public with no accessors, so it is read and written directly. It is stored apart from
         * question_mode: setting question_mode to 2 leaves new_type at 0, so code that tests
         * new_type == 2 needs it assigned separately.
         */
        public int new_type;
        /**
         * time_limit and time_mode are independent ints; nothing in this class links the limit
         * value to the mode flag read by getTime_mode.
         */
        private int time_limit;
        private int time_mode;
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPermission() {
            return permission;
        }

        public int getQuestion_mode() {
            return question_mode;
        }

        public int getTime_limit() {
            return time_limit;
        }

        // 控制是否需要判定题目的答题时长
        public int getTime_mode() {
            return time_mode;
        }

        // 模块类型,与APP模块分类保持一致:  1听课模块 2.随堂测试 3.基础任务
        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPermission(int permission) {
            this.permission = permission;
        }

        public void setQuestion_mode(int question_mode) {
            this.question_mode = question_mode;
        }

        public void setTime_limit(int time_limit) {
            this.time_limit = time_limit;
        }

        public void setTime_mode(int time_mode) {
            this.time_mode = time_mode;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Minimal article reference holding just its id; it implements Serializable because the outer
     * entity keeps a list of these.
     */
    public static class ModelArticle implements Serializable {
        public int article_id;
    }

    /**
     * One courseware item. The sample below has id 6980, a name and an empty courseware_url, so
     * the url can be an empty string and should be checked before use.
     */
    public static class CoursewareListBean implements Serializable {

        /**
         * courseware_url :
         * id : 6980
         * name : 课件1
         */

        private String courseware_url;
        private int id;
        private String name;

        public String getCourseware_url() {
            return courseware_url;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setCourseware_url(String courseware_url) {
            this.courseware_url = courseware_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One video task. Most fields are public and also have accessors, so either path reaches them;
     * collection_id and if_collection have no accessors and are reached only through the fields.
     */
    public static class VedioInfoBean implements Serializable {

        public int id;
        public int if_study;//是否学习 0未学习 显示解锁动画
        /**
         * question_video holds the question-side data (urls, print size, calibration, question
         * mappings), while video holds the playable video details.
         */
        public QuestionVideoBean question_video;
        /**
         * Resources linked to this video; each entry carries its target id as a String.
         */
        public List<TargetResourceListBean> target_resource_list;
        public int type;//46微课任务跳转',
        public VedioDetialBean video;//视频详情
        public int collection_id;
        public int if_collection;

        public int getId() {
            return id;
        }

        public int getIf_study() {
            return if_study;
        }


        public QuestionVideoBean getQuestion_video() {
            return question_video;
        }

        public List<TargetResourceListBean> getTarget_resource_list() {
            return target_resource_list;
        }

        public int getType() {
            return type;
        }

        public VedioDetialBean getVideo() {
            return video;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIf_study(int if_study) {
            this.if_study = if_study;
        }


        public void setQuestion_video(QuestionVideoBean question_video) {
            this.question_video = question_video;
        }

        public void setTarget_resource_list(List<TargetResourceListBean> target_resource_list) {
            this.target_resource_list = target_resource_list;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(VedioDetialBean video) {
            this.video = video;
        }

        /**
         * Question data attached to a video. In the sample below it carries task_id 386,
         * task_video_id 185 and a single question_mapping entry, and most url fields are empty
         * strings.
         */
        public static class QuestionVideoBean implements Serializable{
            /**
             * answer_url :
             * audio_url :
             * calibrate_coor_x : 0
             * calibrate_coor_y : 0
             * if_subscribe_popup : 0
             * learning_res_id : 0
             * payment : 1
             * print_content_height : 1024
             * print_content_width : 767
             * ques_guid :
             * ques_url :
             * question_mapping : [{"combine_image_url":"","cut_image_url":"","id":29502,"sort":0,"type":1,"vector_graph_url":""}]
             * task_id : 386
             * task_video_id : 185
             * teacher_uid : 409
             * template : 0
             * trace_url :
             * trace_video_point_url :
             * trace_video_url :
             * video_anchor_list : []
             * video_name : 微课
             */
            private String answer_url;
            private String audio_url;
            private int calibrate_coor_x;//如果点阵x轴有偏移，可以通过这个属性矫正回来,
            /**
             * Y-axis counterpart of calibrate_coor_x; both are 0 in the sample and read 0 when
             * unset.
             */
            private int calibrate_coor_y;
            private int if_subscribe_popup;//0：不付费，直接观看  1：如果未购买付费则弹出订阅弹框 2：可购买部分未购买则弹出订阅弹框  3：部分可购买且不需要限制弹出 4：购买部分未购买则弹出订阅弹框
            private int learning_res_id;
            private int payment;//0不付费 1付费
            /**
             * Print content size; the sample gives height 1024 and width 767. Height is declared
             * first, so keep the two apart when passing them positionally.
             */
            private int print_content_height;
            private int print_content_width;
            private String ques_guid;
            private String ques_url;
            private int task_id;
            private int task_video_id;
            private int teacher_uid;
            private int template;
            private String trace_url;
            private String trace_video_point_url;
            private String trace_video_url;
            private String video_name;
            /**
             * Images tied to this question; the sample list has one entry with id 29502 and sort
             * 0.
             */
            private List<QuestionMappingBean> question_mapping;
            /**
             * Untyped and empty in the sample; any element stored must be Serializable for the
             * outer object to serialize.
             */
            private List<?> video_anchor_list;


            public String getAnswer_url() {
                return answer_url;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public int getCalibrate_coor_x() {
                return calibrate_coor_x;
            }

            public int getCalibrate_coor_y() {
                return calibrate_coor_y;
            }

            public int getIf_subscribe_popup() {
                return if_subscribe_popup;
            }

            public int getLearning_res_id() {
                return learning_res_id;
            }

            public int getPayment() {
                return payment;
            }

            public int getPrint_content_height() {
                return print_content_height;
            }

            public int getPrint_content_width() {
                return print_content_width;
            }

            public String getQues_guid() {
                return ques_guid;
            }

            public String getQues_url() {
                return ques_url;
            }

            public List<QuestionMappingBean> getQuestion_mapping() {
                return question_mapping;
            }

            public int getTask_id() {
                return task_id;
            }

            public int getTask_video_id() {
                return task_video_id;
            }

            public int getTeacher_uid() {
                return teacher_uid;
            }

            public int getTemplate() {
                return template;
            }

            public String getTrace_url() {
                return trace_url;
            }

            public String getTrace_video_point_url() {
                return trace_video_point_url;
            }

            public String getTrace_video_url() {
                return trace_video_url;
            }

            public List<?> getVideo_anchor_list() {
                return video_anchor_list;
            }

            public String getVideo_name() {
                return video_name;
            }

            public void setAnswer_url(String answer_url) {
                this.answer_url = answer_url;
            }

            public void setAudio_url(String audio_url) {
                this.audio_url = audio_url;
            }

            public void setCalibrate_coor_x(int calibrate_coor_x) {
                this.calibrate_coor_x = calibrate_coor_x;
            }

            public void setCalibrate_coor_y(int calibrate_coor_y) {
                this.calibrate_coor_y = calibrate_coor_y;
            }

            public void setIf_subscribe_popup(int if_subscribe_popup) {
                this.if_subscribe_popup = if_subscribe_popup;
            }

            public void setLearning_res_id(int learning_res_id) {
                this.learning_res_id = learning_res_id;
            }

            public void setPayment(int payment) {
                this.payment = payment;
            }

            public void setPrint_content_height(int print_content_height) {
                this.print_content_height = print_content_height;
            }

            public void setPrint_content_width(int print_content_width) {
                this.print_content_width = print_content_width;
            }

            public void setQues_guid(String ques_guid) {
                this.ques_guid = ques_guid;
            }

            public void setQues_url(String ques_url) {
                this.ques_url = ques_url;
            }

            public void setQuestion_mapping(List<QuestionMappingBean> question_mapping) {
                this.question_mapping = question_mapping;
            }

            public void setTask_id(int task_id) {
                this.task_id = task_id;
            }

            public void setTask_video_id(int task_video_id) {
                this.task_video_id = task_video_id;
            }

            public void setTeacher_uid(int teacher_uid) {
                this.teacher_uid = teacher_uid;
            }

            public void setTemplate(int template) {
                this.template = template;
            }

            public void setTrace_url(String trace_url) {
                this.trace_url = trace_url;
            }

            public void setTrace_video_point_url(String trace_video_point_url) {
                this.trace_video_point_url = trace_video_point_url;
            }

            public void setTrace_video_url(String trace_video_url) {
                this.trace_video_url = trace_video_url;
            }

            public void setVideo_anchor_list(List<?> video_anchor_list) {
                this.video_anchor_list = video_anchor_list;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            /**
             * One image record for a question. sort holds its position (0 in the sample) and type
             * holds a kind code (1 in the sample); the three url fields are empty strings in the
             * sample, so each may be blank.
             */
            public static class QuestionMappingBean implements Serializable{
                /**
                 * combine_image_url :
                 * cut_image_url :
                 * id : 29502
                 * sort : 0
                 * type : 1
                 * vector_graph_url :
                 */

                private String combine_image_url;
                private String cut_image_url;
                private int id;
                private int sort;
                private int type;
                private String vector_graph_url;

                public String getCombine_image_url() {
                    return combine_image_url;
                }

                public String getCut_image_url() {
                    return cut_image_url;
                }

                public int getId() {
                    return id;
                }

                public int getSort() {
                    return sort;
                }

                public int getType() {
                    return type;
                }

                public String getVector_graph_url() {
                    return vector_graph_url;
                }

                public void setCombine_image_url(String combine_image_url) {
                    this.combine_image_url = combine_image_url;
                }

                public void setCut_image_url(String cut_image_url) {
                    this.cut_image_url = cut_image_url;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setVector_graph_url(String vector_graph_url) {
                    this.vector_graph_url = vector_graph_url;
                }
            }
        }


        /**
         * Links a content id to a target resource. target_resource_id is a String even though the
         * sample value 117221 is numeric, so comparing it with int ids needs Integer.parseInt or
         * String.valueOf.
         */
        public static class TargetResourceListBean implements Serializable {
            /**
             * content_id : 1
             * target_resource_id : 117221
             * target_type : 1
             */

            private int content_id;
            private String target_resource_id;
            private int target_type;

            public int getContent_id() {
                return content_id;
            }

            public String getTarget_resource_id() {
                return target_resource_id;
            }

            public int getTarget_type() {
                return target_type;
            }

            public void setContent_id(int content_id) {
                this.content_id = content_id;
            }

            public void setTarget_resource_id(String target_resource_id) {
                this.target_resource_id = target_resource_id;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }
        }

        /**
         * Playback details of the video. The sample shows show_type 0, which is neither of the two
         * values listed in that field's comment, so readers cannot assume only 1 or 2 arrive.
         */
        public static class VedioDetialBean  implements Serializable{
            /**
             * id : 1
             * show_type : 0
             * video_cover_img_url :
             * video_desc : 微课
             * video_id : 161611
             * video_name : 微课
             * video_size : 97196287
             * video_url :
             */

            private int id;
            private int show_type;//展示类型： 1-线下 2-动画
            private String video_cover_img_url;
            private String video_desc;
            private int video_id;
            private String video_name;
            /**
             * Size kept as an int; the sample 97196287 sits well below the int upper bound of
             * 2147483647.
             */
            private int video_size;
            private String video_url;

            public int getId() {
                return id;
            }

            public int getShow_type() {
                return show_type;
            }

            public String getVideo_cover_img_url() {
                return video_cover_img_url;
            }

            public String getVideo_desc() {
                return video_desc;
            }

            public int getVideo_id() {
                return video_id;
            }

            public String getVideo_name() {
                return video_name;
            }

            public int getVideo_size() {
                return video_size;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setShow_type(int show_type) {
                this.show_type = show_type;
            }

            public void setVideo_cover_img_url(String video_cover_img_url) {
                this.video_cover_img_url = video_cover_img_url;
            }

            public void setVideo_desc(String video_desc) {
                this.video_desc = video_desc;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public void setVideo_size(int video_size) {
                this.video_size = video_size;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }

    /**
     * Audio entry with public fields only and no accessors; it implements Serializable because the
     * outer entity keeps a list of these.
     */
    public static class ModelAudio implements Serializable {
        public int model_audio_id;
        public int audio_id;//与model_audio_id 落在同一个数据库字段上,差异在于是否命中缓存. model_audio_id:缓存数据的ID, audio_id:原始数据ID
        public String audio_name;
        public int audio_time;
        public String audio_url;
        public String cover_img_url;
    }
};
