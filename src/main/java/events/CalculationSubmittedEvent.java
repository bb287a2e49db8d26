package events;

/** Posted after a mental-arithmetic practice was submitted, so lists of practices reload. */
public class CalculationSubmittedEvent {
}
