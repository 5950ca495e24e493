/*
 * No-argument callback; the prompt dialog's OK button runs it.
 */
package alarm.ui.bed;

public interface ActionCallback {
    void call();
}
