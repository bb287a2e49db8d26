/*
 * Holds homework counts: an unfinished count and an overtime count for the whole, plus a list of
 * per-subject entries carrying the same two counts keyed by subject_id, exposed through plain
 * getters and setters.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

public class AllHomeworkCountEntity implements Serializable {

    private int unfinished_count ;
    private int overtime_count;
    private List<UndoHomeworkEntity> undo_homework_list ;

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * AllHomeworkCountEntity, and one can only be created through an outer instance; serializing
     * an entry therefore also writes that outer object.
     */
    public class UndoHomeworkEntity implements Serializable {

        private int subject_id ;
        private int unfinished_count;
        private int overtime_count;

        public int getOvertime_count() {
            return overtime_count;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public int getUnfinished_count() {
            return unfinished_count;
        }

        public void setOvertime_count(int overtime_count) {
            this.overtime_count = overtime_count;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public void setUnfinished_count(int unfinished_count) {
            this.unfinished_count = unfinished_count;
        }
    }

    public int getOvertime_count() {
        return overtime_count;
    }

    public List<UndoHomeworkEntity> getUndo_homework_list() {
        return undo_homework_list;
    }

    public int getUnfinished_count() {
        return unfinished_count;
    }

    public void setOvertime_count(int overtime_count) {
        this.overtime_count = overtime_count;
    }

    public void setUndo_homework_list(List<UndoHomeworkEntity> undo_homework_list) {
        this.undo_homework_list = undo_homework_list;
    }

    public void setUnfinished_count(int unfinished_count) {
        this.unfinished_count = unfinished_count;
    }
}
