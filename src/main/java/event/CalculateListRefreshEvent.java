package event;

/** Posted after a mental-arithmetic practice changed, so its catalog list reloads. */
public class CalculateListRefreshEvent {
}
