package u3;

/** The fruit the pupil earned for the orchard page (status 100 when there is one): its kind, count and place, passed back to the page. */
public class OrchardResultEvent {
    public int status;
    public int fruitType;
    public int fruitCount;
    public int fruitIndex;

    public OrchardResultEvent(int status, int fruitType, int fruitCount, int fruitIndex) {
        this.status = status;
        this.fruitType = fruitType;
        this.fruitCount = fruitCount;
        this.fruitIndex = fruitIndex;
    }
}
