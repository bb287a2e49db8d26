/*
 * Builds the statistics upload. It holds a list of DataBean days, and each day has a date, the
 * app's running time, the Chinese and English practice times, and a list of BookDurationBean
 * entries giving one book's reading time. The nested types have setters and no getters, so their
 * values are only written through methods and read back from the fields themselves.
 */
package com.velvalix.frame.diandu.bean;

import java.util.List;

/**
 * Usage statistics sent to the server: per day, the app's running time, the practice times and
 * the reading time of each book (seconds).
 */
public class UserData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String date;
        /**
         * These are ints, while TimeStatisBean and ReadTimeBean hold seconds as longs, so filling
         * them from those beans needs a narrowing cast.
         */
        private int app_duration;
        private int cn_exercise_duration;
        private int en_exercise_duration;
        /**
         * One entry per book read that day; null until set.
         */
        private List<BookDurationBean> book_duration;

        public void setDate(String date) {
            this.date = date;
        }

        public void setApp_duration(int app_duration) {
            this.app_duration = app_duration;
        }

        public void setCn_exercise_duration(int cn_exercise_duration) {
            this.cn_exercise_duration = cn_exercise_duration;
        }

        public void setEn_exercise_duration(int en_exercise_duration) {
            this.en_exercise_duration = en_exercise_duration;
        }

        public void setBook_duration(List<BookDurationBean> book_duration) {
            this.book_duration = book_duration;
        }

        public static class BookDurationBean {
            private String book_id;
            private int duration;

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
