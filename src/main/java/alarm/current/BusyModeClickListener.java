/*
 * One click listener class serves three buttons of CurrentAlarmFragment, with the action code
 * given at construction picking the behaviour.
 */
package alarm.current;

import android.os.SystemClock;
import android.view.View;

import alarm.cache.AppSettings;

import app.alarm.sync.HandshakeManager;

import com.wellania.alarmguard.manager.config.NullException;

public final class BusyModeClickListener implements View.OnClickListener {

    public final CurrentAlarmFragment owner;
    public final int action;

    public BusyModeClickListener(CurrentAlarmFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        // Action 0 sends busy mode 1 and stores the send time. Action 1 delegates to the
        // fragment's busy-mode command. Any other value shows the progress bar, hides the
        // disconnect image and connects to the stored server URL.
        switch (action) {
            case 0: {
                owner.commandSender.sendBusyMode(1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts from boot, not wall-clock time, so the stored value is
                // comparable only with readings from the same boot.
                AppSettings.instance.preferences.putLong("QueryBusyModeTime", elapsedRealtime);
                break;
            }
            case 1: {
                owner.sendBusyModeCommand();
                break;
            }
            default: {
                CurrentAlarmFragment fragment = owner;
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.disconnectImage.setVisibility(View.GONE);
                // A NullException from reading the URL or connecting is swallowed, so the click
                // never throws.
                try {
                    String serverUrl = AppSettings.instance.getServerUrl();
                    HandshakeManager.INSTANCE.connect(serverUrl);
                } catch (NullException ignored) {

                }
                break;
            }
        }
    }
}
