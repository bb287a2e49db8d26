/*
 * An immutable position whose four fields become a JSON string through toJson and are read back
 * through createInstance. Keys absent from that JSON read back as null strings and chapterIndex 0.
 */
package com.gallelio.model;

import org.json.JSONException;
import org.json.JSONObject;

/** ReadPosition kept as JSON: bookId, chapterHref, chapterIndex, value. */
public class ReadPositionImpl implements ReadPosition {

    private final String bookId;
    private final String chapterHref;
    private final int chapterIndex;
    private final String value;

    public ReadPositionImpl(String bookId, String chapterHref, int chapterIndex, String value) {
        this.bookId = bookId;
        this.chapterHref = chapterHref;
        this.chapterIndex = chapterIndex;
        this.value = value;
    }

    /** Reads a position written by toJson; null when the text is no such JSON. */
    public static ReadPositionImpl createInstance(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // The null fallback keeps a missing key as null rather than an empty string; optInt
            // gives 0 for a missing or non-numeric chapterIndex.
            return new ReadPositionImpl(o.optString("bookId", null), o.optString("chapterHref", null),
                    o.optInt("chapterIndex"), o.optString("value", null));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so a null field is left out
            // and createInstance reads it back as null.
            o.put("bookId", bookId);
            o.put("chapterHref", chapterHref);
            o.put("chapterIndex", chapterIndex);
            o.put("value", value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
