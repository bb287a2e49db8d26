package event;

/** The user earned coins (in hundredths), so coin counts update. */
public class GoldChangeEvent {
    public int gold;

    public GoldChangeEvent(int gold) {
        this.gold = gold;
    }
}
