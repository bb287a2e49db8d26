/*
 * Static helpers that send a question to the screen that plays it and find the question after a
 * given one. openQuestion checks model_id 18 first, for word dictation, then sub_model_id 1 to 4,
 * which open web pages, or 5, which opens the listening player. needFinish and fromType decide
 * whether the calling activity finishes. The open helpers turn question fields into the entities
 * those screens take, and getNextQuestionGuid walks a list by guid.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.audio.AudioCommonActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.english.activity.course.LWStartActivity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QuestionInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SkipWordInfo;
import com.pelbelor.xxxx.aphone.qiaokao.entity.WordInfo;

import java.util.ArrayList;
import java.util.List;

public class QuestionNavigator {

    public static void openQuestion(Activity activity, QuestionInfo question) {
        // model_id 18 wins over any sub_model_id.
        if (question.model_id == 18) {
            openWordRecite(activity, question);
            if (question.needFinish) {
                activity.finish();
            }
        } else if (question.sub_model_id > 0) {
            // Ids outside 1 to 5 open nothing.
            switch (question.sub_model_id) {
                case 1:
                case 2:
                case 3:
                case 4:
                    openBookModule(activity, question);
                    break;
                case 5:
                    openListeningAudio(activity, question);
                    if (question.needFinish) {
                        activity.finish();
                        break;
                    }
            }
        }
        // Apart from needFinish, fromType 2 finishes the activity after every route except
        // sub_model_id 5, including model 18 and unmatched ids.
        if (question.sub_model_id != 5 && question.fromType == 2) {
            activity.finish();
        }
    }

    /**
     * Each of ids 1 to 4 opens its own web page with the book id, guid and module name; other ids
     * do nothing.
     */
    public static void openBookModule(Activity activity, QuestionInfo question) {
        switch (question.sub_model_id) {
            case 1:
                WebPageLauncher.openAnalogFollowUpReading(activity, question.book_id, question.guid, question.moduleName);
                if (question.needFinish) activity.finish();
                break;
            case 2:
                WebPageLauncher.openOralExpression(activity, question.book_id, question.guid, question.moduleName);
                if (question.needFinish) activity.finish();
                break;
            case 3:
                WebPageLauncher.openOralExpressionTraining(activity, question.book_id, question.guid, question.moduleName);
                if (question.needFinish) activity.finish();
                break;
            case 4:
                WebPageLauncher.openOralAnswerQuestions(activity, question.book_id, question.guid, question.moduleName);
                if (question.needFinish) activity.finish();
                break;
        }
    }

    /**
     * Builds a one-item playlist and starts playback at that item; an empty moduleName falls back
     * to a fixed title.
     */
    public static void openListeningAudio(Context context, QuestionInfo question) {
        ArrayList<AudioListEntity> audioList = new ArrayList<>();
        AudioListEntity audio = new AudioListEntity();
        String name = TextUtils.isEmpty(question.moduleName) ? "听力题" : question.moduleName;
        audio.en_name = name;
        audio.cn_name = name;
        // model_id serves as the entry's id, topic id and full audio id, which is also the start
        // id passed to the player.
        audio.full_audio_id = audio.topic_id = audio.id = question.model_id;
        audio.full_audio_url = question.audio_url;
        audio.full_audio_time = question.audio_duration;
        audio.cover_image_url = question.cover_img_url;
        audio.lock = 1;
        audio.position = 1;
        audio.resource_type = 8;
        audioList.add(audio);
        AudioCommonActivity.startFromBookTypeMedium(context, audioList, audioList.get(0).full_audio_id);
    }

    /**
     * Needs quesWord and its word_list; words with an empty audio_url are skipped, so the
     * dictation screen can start with an empty list.
     */
    public static void openWordRecite(Context context, QuestionInfo question) {
        if (question.quesWord != null && question.quesWord.word_list != null) {
            SkipWordInfo wordInfo = new SkipWordInfo();
            wordInfo.setTitle(question.title);
            wordInfo.wordInfoList = question.quesWord.word_list;
            List<ReciteWordEntity> words = new ArrayList<>();
            if (wordInfo.wordInfoList != null) {
                for (WordInfo wordItem : wordInfo.wordInfoList) {
                    if (!TextUtils.isEmpty(wordItem.audio_url)) {
                        ReciteWordEntity word = new ReciteWordEntity();
                        word.audio_url = wordItem.audio_url;
                        word.image_url = wordItem.image_url;
                        word.english_text = wordItem.word;
                        word.id = wordItem.word_id;
                        word.phonetic_en = wordItem.uk_phonics;
                        word.phonetic_en_url = wordItem.uk_audio_url;
                        word.phonetic_am = wordItem.us_phonics;
                        word.phonetic_am_url = wordItem.us_audio_url;
                        words.add(word);
                    }
                }
            }
            // Starts the word screen in mode 2 with a fixed title.
            LWStartActivity.start(context, 2, "单词听写", words);
        }
    }

    /**
     * Example: guids A, B, C with current B returns C; current C, no match or a null list returns
     * null.
     */
    public static String getNextQuestionGuid(List<QuestionInfo> questions, String currentGuid) {
        if (questions != null) {
            int size = questions.size();
            for (int i = 0; i < size; i++) {
                // Compares the item's guid to currentGuid, so a null currentGuid never matches.
                if (questions.get(i).guid.equals(currentGuid)) {
                    if (i < size - 1) {
                        return questions.get(i + 1).guid;
                    }
                    break;
                }
            }
        }
        return null;
    }
}
