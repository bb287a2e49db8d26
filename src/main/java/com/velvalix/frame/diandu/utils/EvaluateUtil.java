/*
 * Converts a text group's evaluation sentences into a JSON play list for read-along playback,
 * pulls low-scoring words out of speech evaluation results along with their positions in the
 * sentence text, and checks whether sentences carry scores. The three static methods share no
 * state. toTracksJson copies each sentence's text, page, timing, audio file path and score into a
 * TracksData entry under the book id from AppConfig. It then serializes the whole record with
 * Gson.
 */
package com.velvalix.frame.diandu.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.iflytek.ise.result.entity.Sentence;
import com.iflytek.ise.result.entity.Word;
import com.velvalix.frame.diandu.bean.EvaluateGroup;
import com.velvalix.frame.diandu.bean.EvaluateScoreResult;
import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.bean.PlayTrackInfo;
import com.velvalix.frame.diandu.bean.TracksData;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class EvaluateUtil {

    /**
     * 将当前课文所有的评测记录转化为跟读的播放列表
     */
    public static String toTracksJson(EvaluateGroup group) {
        // Stays empty if any sentence has a non-numeric start or end time, because the
        // NumberFormatException below discards every track built so far.
        String tracksJson = "";
        try {
            PlayTrackInfo rec = new PlayTrackInfo();
            List<EvaluateSentence> snts = group.getSentences();
            rec.setBook_id(AppConfig.bookId);
            List<TracksData> tracksList = new ArrayList<>();
            for (int i = 0; i < snts.size(); i++) {
                TracksData track = new TracksData();
                track.setG_id(group.getG_id());
                track.setName(group.getName());
                track.setText(snts.get(i).getText());
                track.setJump_page(snts.get(i).getJump_page());
                track.setEvaluateText(snts.get(i).getText());
                // Times arrive as strings and are parsed to double, so a value such as "1.25"
                // becomes 1.25. A null time is skipped and the track keeps its default.
                if (null != snts.get(i).getStr_date())
                    track.setStr_date(Double.parseDouble(snts.get(i).getStr_date()));
                if (null != snts.get(i).getEnd_date())
                    track.setEnd_date(Double.parseDouble(snts.get(i).getEnd_date()));
                track.setFile_path(snts.get(i).getFile_path());
                track.setS_id(snts.get(i).getS_id());
                track.setChapter_id(group.getChapterId());
                if (null != snts.get(i).getScore())
                    track.setScore(snts.get(i).getIntScore());

                // Adding at index i on a list that grows by one each pass keeps the tracks in the
                // same order as the sentences.
                tracksList.add(i, track);
            }
            rec.setTracks(tracksList);
            tracksJson = new Gson().toJson(rec);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return tracksJson;
    }

    /**
     * 获取低于2.5分的单词
     */
    public static List<EvaluateScoreResult> getLowScoreWords(ArrayList<Sentence> sentences, String sntText) {
        ArrayList<EvaluateScoreResult> result = new ArrayList();
        int startindex = 0;
        for (int i = 0; i < sentences.size(); i++) {
            Sentence elm = sentences.get(i);
            List word = elm.words;
            for (int j = 0; j < word.size(); j++) {
                Word wd = (Word) word.get(j);
                String name = wd.content;
                // The lowercased form is used both for the silence filter and for the search in
                // the lowercased sentence text, so matching ignores case, while the original
                // casing is what gets reported.
                name = name.toLowerCase();
                //过滤评测静音
                if (name.equals("sil") || name.equals("silv") || name.equals("fil")) {
                    continue;
                }
                EvaluateScoreResult obj = new EvaluateScoreResult();
                obj.setScore(wd.total_score);
                obj.setWord(wd.content);
                // Each word is searched for after the end of the previous match, so "it is" in "it
                // is it" gives positions 0 and 3. If a word is not found, pos is -1 and the search
                // position stays where it was.
                int pos = sntText.toLowerCase().indexOf(name, startindex);
                if (pos >= 0) startindex = pos + name.length();
                obj.setStartIndex(pos);
                // Only words scoring below 2.5 are returned, but every found word still advances
                // the search position.
                if (wd.total_score < 2.5) result.add(obj);
            }
        }
        return result;
    }

    public static boolean allSentencesScored(List<EvaluateSentence> sentences) {
        //检查所有未评测的句子
        for (int i = 0; i < sentences.size() - 1; i++) {
            EvaluateSentence sentence = sentences.get(i);
            // A sentence counts as scored only when its score string is non-null and non-empty. An
            // empty list returns true.
            boolean has_score = null == sentence.getScore() ? false : TextUtils.isEmpty(sentence.getScore()) ? false : true;
            if (!has_score) {
                return false;
            }
        }
        return true;
    }
}
