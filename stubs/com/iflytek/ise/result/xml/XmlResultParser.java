// Stand-in for the iflytek evaluation result model (com.iflytek.ise.result): the result XML read into
// plain objects. Only the members the app reads.
package com.iflytek.ise.result.xml;

import android.util.Xml;

import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.entity.Sentence;
import com.iflytek.ise.result.entity.Word;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads the result XML: the first element under rec_paper with a total_score gives the overall
 * result; its sentence elements give the sentences and their word elements the words.
 */
public class XmlResultParser {

    /** @return the result, or null when the XML holds none */
    public Result parse(String xml) {
        if (xml == null || xml.isEmpty()) {
            return null;
        }
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(new StringReader(xml));
            Result result = null;
            boolean inPaper = false;
            Sentence sentence = null;
            for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                if (ev != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = p.getName();
                if ("rec_paper".equals(tag)) {
                    inPaper = true;
                } else if (inPaper && result == null && p.getAttributeValue(null, "total_score") != null) {
                    result = new Result();
                    result.language = p.getAttributeValue(null, "lan");
                    result.content = p.getAttributeValue(null, "content");
                    result.total_score = number(p.getAttributeValue(null, "total_score"));
                    result.is_rejected = "true".equals(p.getAttributeValue(null, "is_rejected"));
                    result.except_info = p.getAttributeValue(null, "except_info");
                } else if (result != null && "sentence".equals(tag)) {
                    sentence = new Sentence();
                    result.sentences.add(sentence);
                } else if (sentence != null && "word".equals(tag)) {
                    Word word = new Word();
                    word.content = p.getAttributeValue(null, "content");
                    word.total_score = number(p.getAttributeValue(null, "total_score"));
                    sentence.words.add(word);
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private static float number(String s) {
        try {
            return s == null ? 0f : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
