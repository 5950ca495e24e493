package callback;

/**
 * The type CountDownView.setOnLeftTimerChangeListener takes; that setter keeps nothing.
 */
public interface LeftTimerChangeListener {
}
