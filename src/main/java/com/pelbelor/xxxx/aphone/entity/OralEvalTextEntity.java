package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

/**
 * The text of a spoken-evaluation task as the speech engine takes it (JSON): the text shown and its
 * markers, each a kind ("SentenceStress", "Linking") over a character range.
 */
public class OralEvalTextEntity {
    public String DisplayText;
    public List<Marker> Markers;

    public static class Marker {
        public String Type;
        public Position Position;
    }

    public static class Position {
        public int Start;
        public int Length;
    }
}
