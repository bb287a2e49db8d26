package events;

/** Posted when a sentence creation earned a reward. */
public class RewardEvent {
}
