package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether one of the app's activities is in front. AlarmGuardApp registers it for the
 * activity callbacks; the network log reads foreground.
 */
public final class AppState implements Application.ActivityLifecycleCallbacks {
    public static final AppState instance = new AppState();

    public volatile boolean foreground;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        foreground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        foreground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
