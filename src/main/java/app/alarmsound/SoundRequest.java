/*
 * Describes one playback: sound table key, sound switch, and hold seconds.
 */
package app.alarmsound;

public final class SoundRequest {
    public int priority;
    public boolean soundEnabled;
    public int durationSec;
}
