package events;

/** The word-study settings changed: how often a word's audio plays, auto-adding to the word book, auto-moving to the next word. */
public class WordSettingEvent {
    public int audioPlayTimes;
    public boolean autoJoinToWordBook;
    public boolean autoSwitchToNext;
}
