package model;

import java.util.List;

/** Answer ranking of a live-class question: the top pupils, the pupil's own place and the counts. */
public class RankingData {
    public List<Item> rankings;
    public Item me;
    public Counts counts;

    public static class Item {
        public String name;
        public String avatar;
        public String level;
    }

    public static class Counts {
        public int rightCount;
        public int errorCount;
    }
}
