/*
 * Pairs a sound path with a vibration time in ms, raising the time to at least 1000 ms whenever
 * the path is non-empty.
 */
package app.alarmsound;

public final class SoundEntry {
    public final String path;
    public final int vibrationMs;

    public SoundEntry(String sound, int vibration) {
        this.path = sound;
        // Example: path "a.wav" with 300 stores 1000; an empty path with 300 stores 300.
        if (!sound.isEmpty()) {
            if (vibration < 1000) {
                this.vibrationMs = 1000;
            } else {
                this.vibrationMs = vibration;
            }
        } else {
            this.vibrationMs = vibration;
        }
    }
}
