/*
 * Fetches English word information through three request types, each sent with subscribeIoMain.
 * The handling is the same for all three: when getR() is true the RspEngWordInfo is set on
 * wordInfoLiveData, and otherwise, or on a thrown error, the message goes to postError on
 * resultLiveData. Because all three write the same LiveData, whichever response arrives last is
 * what observers keep. A builder that assembles a fixed sample word locally sits alongside them.
 */
package com.pelbelor.xxxx.aphone.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.pelbelor.xxxx.aphone.common.entity.ReqWordSearch;
import com.pelbelor.xxxx.aphone.common.entity.words.EngWordInfo;
import com.pelbelor.xxxx.aphone.common.entity.words.RspEngWordInfo;
import com.pelbelor.xxxx.aphone.common.poc.words.EnWordInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.words.WordInfoRequest;
import com.pelbelor.xxxx.aphone.common.poc.words.NoteWordInfoDetailRequest;

import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;

public class EngWordDetailViewModel extends BaseViewModel {
    /**
     * Shared by all three searches; an observer cannot tell which request filled it.
     */
    public MutableLiveData<RspEngWordInfo> wordInfoLiveData = new MutableLiveData();

    /**
     * getMessage may be null, in which case postError receives null.
     */
    private void onWordError(Throwable e) throws Exception {
        postError(e.getMessage());
    }

    /**
     * The cast assumes WordInfoRequest yields an RspEngWordInfo.
     */
    private void onDetailResult(AbsResult result) throws Exception {
        if (result.getR()) {
            wordInfoLiveData.setValue((RspEngWordInfo) result.getT());
        } else {
            postError(result.getMsg());
        }
    }

    private void onDetailError(Throwable e) throws Exception {
        postError(e.getMessage());
    }

    /**
     * Handles NoteWordInfoDetailRequest responses the same way as the other two searches.
     */
    private void onSentenceResult(AbsResult result) throws Exception {
        if (result.getR()) {
            wordInfoLiveData.setValue((RspEngWordInfo) result.getT());
        } else {
            postError(result.getMsg());
        }
    }

    private void onSentenceError(Throwable e) throws Exception {
        postError(e.getMessage());
    }

    /**
     * Builds a fixed word locally, with no request. It has one phonetic whose UK and US fields
     * hold the same values, two identical vt. meanings, two identical sentences, three identical
     * phrases and two identical etyma.
     */
    private RspEngWordInfo buildSampleWordInfo() {
        int i;
        EngWordInfo.Sentence sentence;
        EngWordInfo.Phrase phrase;
        RspEngWordInfo rspEngWordInfo = new RspEngWordInfo();
        EngWordInfo engWordInfo = new EngWordInfo();
        rspEngWordInfo.word_info = engWordInfo;
        engWordInfo.word = "answer";
        engWordInfo.image_url = "http://media.example/group1/M06/05/3E/dr5jH10aFuGILGJTAAAAPCzAuJ8AAIKLQP_-oYAAABU537.PNG";
        EngWordInfo.Phonetic phonetic = new EngWordInfo.Phonetic();
        phonetic.phone = "ɑːnsə(r)";
        phonetic.voice = "http://media.example/group1/M06/05/34/dr5jH10HTCiIeusNAAAAPEPy1ooAAIGuwHV0gQAAABU709.MP3";
        phonetic.us_phone = "ɑːnsə(r)";
        phonetic.us_voice = "http://media.example/group1/M06/05/34/dr5jH10HTCiIeusNAAAAPEPy1ooAAIGuwHV0gQAAABU709.MP3";
        // The raw list variable is pointed at a fresh ArrayList before each section, so every
        // field gets its own list.
        List arrayList = new ArrayList();
        arrayList.add(phonetic);
        engWordInfo.phonetics = arrayList;
        arrayList = new ArrayList();
        // The condition 2 > i runs for i = 0 and 1, giving two entries.
        for (i = 0; 2 > i; i++) {
            EngWordInfo.Meaning meaning = new EngWordInfo.Meaning();
            meaning.pos = "vt.";
            List arrayList2 = new ArrayList();
            arrayList2.add("回答；答复");
            meaning.meaning = arrayList2;
            arrayList.add(meaning);
        }
        engWordInfo.meanings = arrayList;
        arrayList = new ArrayList();
        for (i = 0; 2 > i; i++) {
            sentence = new EngWordInfo.Sentence();
            sentence.sentence = "I often answer maths questions.";
            sentence.meaning = "我经常回答数学问题。";
            arrayList.add(sentence);
        }
        engWordInfo.senetenses = arrayList;
        arrayList = new ArrayList();
        // This loop runs for i = 0, 1 and 2, so there are three phrases against two of each other
        // kind.
        for (i = 0; 3 > i; i++) {
            phrase = new EngWordInfo.Phrase();
            phrase.phrase = "in answer to";
            List arrayList2 = new ArrayList();
            arrayList2.add("回答；应……要求");
            phrase.meanings = arrayList2;
            arrayList.add(phrase);
        }
        engWordInfo.phrases = arrayList;
        arrayList = new ArrayList();
        for (i = 0; 2 > i; i++) {
            EngWordInfo.Etyma etyma = new EngWordInfo.Etyma();
            etyma.type_name = "前缀";
            etyma.content = "as";
            etyma.meaning = "视为";
            arrayList.add(etyma);
        }
        engWordInfo.etymas = arrayList;
        return rspEngWordInfo;
    }

    private void onWordResult(AbsResult result) throws Exception {
        if (result.getR()) {
            wordInfoLiveData.setValue((RspEngWordInfo) result.getT());
        } else {
            postError(result.getMsg());
        }
    }

    /**
     * Results go through onWordResult; the other two searches use their own handlers with the same
     * logic.
     */
    public void searchWord(ReqWordSearch search) {
        subscribeIoMain(new EnWordInfoRequest().build(search)).subscribe(
                EngWordDetailViewModel.this::onWordResult
                , EngWordDetailViewModel.this::onWordError);
    }

    public void searchWordDetail(ReqWordSearch reqWordSearch) {
        subscribeIoMain(new WordInfoRequest().build(reqWordSearch)).subscribe(
                EngWordDetailViewModel.this::onDetailResult
                , EngWordDetailViewModel.this::onDetailError);
    }

    public void searchWordSentence(ReqWordSearch reqWordSearch) {
        subscribeIoMain(new NoteWordInfoDetailRequest().build(reqWordSearch)).subscribe(
                EngWordDetailViewModel.this::onSentenceResult
                , EngWordDetailViewModel.this::onSentenceError);
    }
}
