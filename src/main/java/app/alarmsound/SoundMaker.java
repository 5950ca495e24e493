/*
 * Base for sound makers that are started, stopped, reset and given new settings; subclasses read
 * running and set role.
 */
package app.alarmsound;

import com.wellania.alarmguard.manager.sound.BaseSoundMaker;

public abstract class SoundMaker {
    public boolean active = false;
    public BaseSoundMaker.MakerRole role;
    public boolean running;

    public abstract void reset();

    public abstract void start();

    public abstract void stop();

    public abstract void updateConfig(SoundConfigStrategy soundConfigStrategy);
}
