/*
 * Level, countdown, playing and ended fields shared by sound maker states.
 */
package app.alarmsound;

public abstract class SoundStrategyState {
    public int countdown;
    public int currentLevel;
    public boolean ended;
    public boolean playing;
}
