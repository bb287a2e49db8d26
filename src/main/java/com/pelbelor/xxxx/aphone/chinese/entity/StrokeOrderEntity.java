/*
 * Describes how a character is drawn: the character, its bushou, the stroke count, an animation
 * URL and a total frame count, plus per-stroke frame ranges and pinyin entries with audio. The
 * top-level class is Serializable. Each toString builds JSON-shaped text by concatenation, and
 * nested lists are rendered through each element's own toString.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import java.io.Serializable;
import java.util.List;

public class StrokeOrderEntity implements Serializable {

    /**
     * text : 星
     * bushou : 日
     * stroke_num : 9
     * frame_num : 42
     * stroke_list : [{"start_frame":0,"end_frame":6,"stroke_name":"横"},{"start_frame":7,"end_frame":14,"stroke_name":"横"},{"start_frame":15,"end_frame":21,"stroke_name":"横"},{"start_frame":22,"end_frame":29,"stroke_name":"横"},{"start_frame":30,"end_frame":41,"stroke_name":"竖"}]
     */

    public String text;
    public String bushou;
    public int stroke_num;
    public String animation_url;
    /**
     * In the sample above, frame_num is 42 and the last stroke ends at frame 41, so frames run
     * from 0 to frame_num - 1.
     */
    public int frame_num;
    public List<StrokeListBean> stroke_list;
    public List<PinyinBean> pinyin;

    /**
     * Strings are quoted as they are, so a null field prints as "null" inside quotes. The lists
     * print through List.toString.
     */
    @Override
    public String toString() {
        return "{" +
                "\"text\":\"" + text + "\"" +
                ",\"bushou\":\"" + bushou + "\"" +
                ",\"stroke_num\":" + stroke_num +
                ",\"animation_url\":\"" + animation_url + "\"" +
                ",\"frame_num\":" + frame_num +
                ",\"stroke_list\":" + stroke_list +
                ",\"pinyin\":" + pinyin +
                '}';
    }

    /**
     * One stroke's frame range and name, along with per-stroke extras that toString does not
     * render.
     */
    public static class StrokeListBean {

        /**
         * In the sample, the strokes cover 0 to 6 and 7 to 14, so start_frame and end_frame are
         * both inclusive and ranges follow one another without gaps.
         */
        public int start_frame;
        public int end_frame;
        public String stroke_name;

        /**
         * Static and not final: one value shared by every StrokeListBean, which any code can
         * reassign. isUseful below is the per-instance field.
         */
        public static String IS_USEFUL = "not_useful";
        public String isUseful;
        // 汉字的拼音
        public String audio_url;
        public String stroke_flag;

        public StrokeListBean() {
        }

        /**
         * Renders only the frame range and the stroke name.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"start_frame\":" + start_frame +
                    ",\"end_frame\":" + end_frame +
                    ",\"stroke_name\":\"" + stroke_name + "\"" +
                    '}';
        }
    }


    /**
     * One pronunciation of the character and the URL of its audio.
     */
    public static class PinyinBean {
        /**
         * content : xīng
         */

        public String content;
        public String audio_url;

        @Override
        public String toString() {
            return "{" +
                    "\"content\":\"" + content + "\"" +
                    ",\"audio_url\":\"" + audio_url + "\"" +
                    '}';
        }
    }


}
