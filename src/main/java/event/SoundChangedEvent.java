package event;

/**
 * Posted when the alarm sound state changes, so screens showing it refresh.
 */
public final class SoundChangedEvent {
}
