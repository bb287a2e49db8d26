/*
 * Models one page's content as a tree of Serializable beans. The root holds typed lists of
 * courseware and video entries, one ModelInfoBean, and exam, knowledge, mind, question and word
 * data whose element types are left open. Each video entry nests an optional question video with
 * its image mappings, a list of target resources and a video detail bean. Every field is private
 * and reached only through getter and setter pairs that store and return references as they are,
 * with no checks or copies. The whole tree can go through Java serialization, provided the untyped
 * lists hold serializable objects.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

public class JFPageModelInfoEntity implements Serializable {
    private List<CoursewareListBean> courseware_list;
    /**
     * Declared as List<?>, like the knowledge, mind and question lists below, so readers must cast
     * each element themselves. Java serialization of this bean fails with NotSerializableException
     * if any element is not Serializable.
     */
    private List<?> exam_list;
    private List<?> knowledge_list;
    private List<?> mind_list;
    private ModelInfoBean model_info;
    private List<?> question_list;
    /**
     * Besides courseware_list, the only list here with a concrete element type. Each entry is one
     * VedioInfoBean with its own nested question video, targets and detail.
     */
    private List<VedioInfoBean> video_list;
    /**
     * Typed as Object, so it can hold a list, a map or anything else. Callers must check with
     * instanceof before casting, and null means it was never set.
     */
    private Object word_list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean. It is null until set.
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

    public List<?> getQuestion_list() {
        return question_list;
    }

    /**
     * The List<VedioInfoBean> field is returned under the wildcard type, so each element read from
     * it needs a cast back to VedioInfoBean. setVideo_list still requires a typed list.
     */
    public List<?> getVideo_list() {
        return video_list;
    }

    public Object getWord_list() {
        return word_list;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through this bean. Passing null clears it.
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

    public void setQuestion_list(List<?> question_list) {
        this.question_list = question_list;
    }

    public void setVideo_list(List<VedioInfoBean> video_list) {
        this.video_list = video_list;
    }

    /**
     * Accepts any object, including null, with no type check.
     */
    public void setWord_list(Object word_list) {
        this.word_list = word_list;
    }

    /**
     * One courseware entry: a numeric id, a name and a URL. The id starts at 0 and the strings at
     * null until the setters change them.
     */
    public static class CoursewareListBean implements Serializable {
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
     * Settings block for the page model. Every field is a plain int or String with no range check,
     * so an absent value simply reads as 0 or null.
     */
    public static class ModelInfoBean implements Serializable {
        private int id;
        private String name;
        private int permission;
        /**
         * question_mode, time_limit and time_mode are independent ints. Nothing in this class ties
         * time_limit to time_mode or records its unit.
         */
        private int question_mode;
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

        public int getTime_mode() {
            return time_mode;
        }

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
     * One video item of the page. Its question_video, target_resource_list and video members are
     * each separately nullable, so readers need to check each one before descending into it.
     */
    public static class VedioInfoBean implements Serializable {
        private int id;
        /**
         * Kept as an int rather than a boolean, so any value, not just 0 or 1, is stored as given.
         */
        private int if_study;
        private QuestionVideoBean question_video;
        private List<TargetResourceListBean> target_resource_list;
        private int type;
        private VedioDetialBean video;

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
         * Question-video data for one video item: answer, audio, question and trace URLs,
         * calibration coordinates, printed content size, task and teacher ids, and a list of
         * question image mappings. All values pass through unchanged; this class computes nothing
         * from them.
         */
        public static class QuestionVideoBean implements Serializable {
            private String answer_url;
            private String audio_url;
            /**
             * The calibration coordinates are ints, so fractional positions cannot be held. The
             * coordinate system they belong to is not defined here.
             */
            private int calibrate_coor_x;
            private int calibrate_coor_y;
            private int if_subscribe_popup;
            private int learning_res_id;
            private int payment;
            /**
             * Printed content height and width; their unit is not recorded in this class, and both
             * default to 0.
             */
            private int print_content_height;
            private int print_content_width;
            private String ques_guid;
            private String ques_url;
            /**
             * Kept in the order received. Each entry carries its own sort value, and nothing here
             * reorders the list by it.
             */
            private List<QuestionMappingBean> question_mapping;
            private int task_id;
            private int task_video_id;
            private int teacher_uid;
            private int template;
            private String trace_url;
            private String trace_video_point_url;
            private String trace_video_url;
            /**
             * Untyped, like the root's open lists, so readers must cast its elements.
             */
            private List<?> video_anchor_list;
            private String video_name;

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

            /**
             * Returns the live list; mutating it alters this bean directly.
             */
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
             * One image mapping for a question: combined, cut and vector-graph image URLs plus an
             * id, a type and a sort value.
             */
            public static class QuestionMappingBean implements Serializable {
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

                /**
                 * Only an ordering key stored as given. Two mappings may share a sort value, and
                 * no tie rule exists here; for example, entries with sort 2 then 1 stay in that
                 * order unless a caller sorts them.
                 */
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
         * Links a video item to another resource. content_id is an int while target_resource_id is
         * a String, so the two ids cannot be compared directly, and the target id may hold
         * non-numeric text.
         */
        public static class TargetResourceListBean implements Serializable {
            private int content_id;
            private String target_resource_id;
            private int target_type;

            public int getContent_id() {
                return content_id;
            }

            public String getTarget_resource_id() {
                return target_resource_id;
            }

            /**
             * target_type is a plain int; what each value selects is decided outside this class.
             */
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
         * Detail of the video itself: id, video_id, name, description, cover image URL, playback
         * URL and size. id and video_id are separate fields, so code must pick the right one when
         * looking a video up.
         */
        public static class VedioDetialBean implements Serializable {
            private int id;
            private String video_cover_img_url;
            private String video_desc;
            private int video_id;
            private String video_name;
            /**
             * Held as an int, so the largest size it can carry is 2147483647 in whatever unit the
             * data uses.
             */
            private int video_size;
            private String video_url;

            public int getId() {
                return id;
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
}
