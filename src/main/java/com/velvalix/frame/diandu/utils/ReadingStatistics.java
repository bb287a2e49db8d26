/*
 * Keeps per-day usage durations in preferences and turns them into one JSON document for
 * reporting. Each of three counters, app running time, Chinese exercise and English exercise, is a
 * JSON array of TimeStatisBean date and seconds entries under its own key. addDuration reads that
 * array, adds the new seconds to today's entry or appends a new one, and writes the array back.
 * buildStatisticsJson later joins those arrays and the per-book records under "read_time" by date
 * into one UserData object, and clearStatistics empties all four keys.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velvalix.frame.diandu.bean.ReadTimeBean;
import com.velvalix.frame.diandu.bean.TimeStatisBean;
import com.velvalix.frame.diandu.bean.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReadingStatistics {


    /**
     * 获取当前日期，格式为 yyyy-MM-dd
     */
    private static String getTodayDate() {
        Date date = new Date();
        // The default time zone decides which day a duration counts toward, and the resulting
        // string must match exactly for buildStatisticsJson to join records by date.
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        return ymd.format(date);
    }

    /**
     * SharePreference 读取时长统计数据，时长单位为S
     *
     * @param pref_key 读取该缓存Key对应的统计数据
     */
    private static List<TimeStatisBean> readTimeStatList(Context ctx, String pref_key) {
        List<TimeStatisBean> timeStatisBeanList = new ArrayList<>();
        try {
            String timeListStr = PreferenceHelper.getStringPref(ctx, pref_key, "");
            if (!timeListStr.isEmpty()) {
                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                JsonArray jsonArray = parser.parse(timeListStr).getAsJsonArray();
                for (JsonElement json_t : jsonArray) {
                    TimeStatisBean bean = gson.fromJson(json_t, TimeStatisBean.class);
                    timeStatisBeanList.add(bean);
                }
            }
        } catch (Exception ex) {
            // A parse failure midway returns the beans read so far, so a partly malformed array
            // yields a partial list rather than an empty one.
            ex.printStackTrace();
        }
        return timeStatisBeanList;
    }


    /**
     * 清除本地缓存的统计数据
     */
    public static void clearStatistics(Context context) {
        // 清除APP使用时长统计缓存
        PreferenceHelper.putStringPref(context, "sdk_running_time_str", "");
        // 清除英语练习时长统计缓存
        PreferenceHelper.putStringPref(context, "en_exercise_duration_str", "");
        // 清除中文练习时长统计缓存
        PreferenceHelper.putStringPref(context, "cn_exercise_duration_str", "");
        // 清空每本书的学习统计
        PreferenceHelper.putStringPref(context, "read_time", "");
    }

    /**
     * 添加APP的使用时长，时间单位为毫秒（ms）
     *
     * @param sdkRunningTime 与App的启动时间差
     */
    public static void addSdkRunningTime(Context ctx, long sdkRunningTime) {
        addDuration(ctx, sdkRunningTime, "sdk_running_time_str");

    }


    /**
     * 将毫秒时长换算为秒，累加到当天的统计记录中
     */
    private static void addDuration(Context ctx, long durationMs, String pref_key) {
        try {
            // Integer division drops the remainder: 2999 ms adds 2 s, and anything under 1000 ms
            // adds 0 while still creating today's entry if it is missing.
            long durationS = durationMs / 1000;
            String today = getTodayDate();

            String timeListStr = PreferenceHelper.getStringPref(ctx, pref_key, "");

            boolean isTodayExist = false;
            List<TimeStatisBean> timeStatisBeanList = new ArrayList<>();
            if (!timeListStr.isEmpty()) {
                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                JsonArray jsonArray = parser.parse(timeListStr).getAsJsonArray();
                for (JsonElement json_t : jsonArray) {
                    TimeStatisBean bean = gson.fromJson(json_t, TimeStatisBean.class);
                    // Every entry dated today receives the increment, and entries for other days
                    // are copied through unchanged so their history is kept.
                    if (bean.getDate().equals(today)) {
                        bean.setTime(bean.getTime() + durationS);
                        isTodayExist = true;
                    }
                    timeStatisBeanList.add(bean);
                }
            }

            // A new entry is appended at the end only when no entry matched today, which keeps the
            // array in insertion order.
            if (!isTodayExist) {
                TimeStatisBean newBean = new TimeStatisBean();
                newBean.setTime(durationS);
                newBean.setDate(today);
                timeStatisBeanList.add(newBean);
            }

            Gson gson2 = new Gson();
            PreferenceHelper.putStringPref(ctx, pref_key, gson2.toJson(timeStatisBeanList));
        } catch (Exception ex) {
            // The write is the last step, so a failure anywhere before it leaves the stored array
            // as it was.
            ex.printStackTrace();
        }
    }

    /**
     * 创建数据统计Json
     */
    public static String buildStatisticsJson(Context context) {
        try {
            UserData userData = new UserData();

            List<TimeStatisBean> appRunningTime = readTimeStatList(context, "sdk_running_time_str");
            List<TimeStatisBean> cnExerciseDuration = readTimeStatList(context, "cn_exercise_duration_str");
            List<TimeStatisBean> enExerciseDuration = readTimeStatList(context, "en_exercise_duration_str");
            List<ReadTimeBean> bookOpenRecord = readReadTimeList(context);
            List<UserData.DataBean> dataList = new ArrayList<>();
            // Only dates present in the app running list produce rows, so exercise or book time on
            // a day without app time is left out, and an empty app list returns "" instead of
            // JSON.
            if (appRunningTime != null && appRunningTime.size() != 0) {
                for (int i = 0; i < appRunningTime.size(); i++) {
                    String date = appRunningTime.get(i).getDate();
                    long appDuration = appRunningTime.get(i).getTime();
                    UserData.DataBean dataBean = new UserData.DataBean();
                    dataBean.setDate(date);
                    dataBean.setApp_duration((int) appDuration);

                    //设置中文、英语练习、阅读时间
                    for (int j = 0; j < cnExerciseDuration.size(); j++) {
                        // If several entries share the date, the last one wins, because each match
                        // overwrites the value set before it.
                        if (cnExerciseDuration.get(j).getDate().equals(date)) {
                            dataBean.setCn_exercise_duration((int) cnExerciseDuration.get(j).getTime());
                        }
                    }

                    for (int j = 0; j < enExerciseDuration.size(); j++) {
                        if (enExerciseDuration.get(j).getDate().equals(date)) {
                            dataBean.setEn_exercise_duration((int) enExerciseDuration.get(j).getTime());
                        }
                    }
                    //每本的阅读时间
                    List<UserData.DataBean.BookDurationBean> bookDurationBeanList = new ArrayList<>();
                    // Each book record for the date becomes its own entry, so one book with
                    // several records on that day appears several times.
                    for (int j = 0; j < bookOpenRecord.size(); j++) {
                        if (bookOpenRecord.get(j).getDate().equals(date)) {
                            UserData.DataBean.BookDurationBean durationBean = new UserData.DataBean.BookDurationBean();
                            durationBean.setBook_id(bookOpenRecord.get(j).getBook_id());
                            durationBean.setDuration((int) bookOpenRecord.get(j).getDuration());
                            bookDurationBeanList.add(durationBean);
                        }

                    }
                    dataBean.setBook_duration(bookDurationBeanList);
                    dataList.add(dataBean);
                }
                userData.setData(dataList);

                Gson gson = new Gson();

                return gson.toJson(userData);
            } else return "";

        } catch (Exception e) {
            // Parse errors from readReadTimeList, which does not catch them itself, end up here
            // and also yield "".
            e.printStackTrace();
            Log.i("StatisticsUtils", "获取统计数据失败" + e.toString());
            return "";
        }
    }


    /**
     * 添加中文课文的学习时长，时间单位为毫秒
     */
    public static void addCnExerciseDuration(Context context, long duration) {
        addDuration(context, duration, "cn_exercise_duration_str");
    }


    /**
     * SharePreference 读取课本的阅读时长
     */
    public static List<ReadTimeBean> readReadTimeList(Context ctx) {
        List<ReadTimeBean> readTimeBeanList = new ArrayList<>();
        String timeListStr = PreferenceHelper.getStringPref(ctx, "read_time", "");
        // Unlike readTimeStatList, this method has no try block, so malformed JSON throws to the
        // caller.
        if (!timeListStr.isEmpty()) {
            JsonParser parser = new JsonParser();
            Gson gson = new Gson();
            JsonArray jsonArray = parser.parse(timeListStr).getAsJsonArray();
            for (JsonElement json_t : jsonArray) {
                ReadTimeBean bean = gson.fromJson(json_t, ReadTimeBean.class);
                readTimeBeanList.add(bean);
            }
        }
        return readTimeBeanList;
    }

    /**
     * 添加英语课文的学习时长，时间单位为毫秒
     */
    public static void addEnExerciseDuration(Context context, long duration) {
        addDuration(context, duration, "en_exercise_duration_str");
    }


}
