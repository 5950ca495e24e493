/*
 * Handles the two buttons of the server setup prompt; both clear promptShowing and finish the
 * activity. Kind 0 leaves without saving. Any other kind first writes ServerAddr and ServerPort to
 * preferences, but only if validateInput() passes.
 */
package app.listeners;

import android.view.View;

import alarm.cache.AppSettings;
import com.wellania.alarmguard.ui.setup.ServerSetupActivity;

public final class ServerSetupClickListener implements View.OnClickListener {
    public final int kind;
    public final ServerSetupActivity activity;
    public ServerSetupClickListener(ServerSetupActivity activity, int type) { this.kind = type; this.activity = activity; }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                onClickCamera(v);
                break;
            default:
                onClickMessage(v);
                break;
        }
    }

    private final void onClickCamera(View v) {
        ServerSetupActivity a = activity;
        a.promptShowing = false;
        a.finish();
    }

    private final void onClickMessage(View v) {
        ServerSetupActivity a = activity;
        a.promptShowing = false;
        // Invalid input is not written, yet the activity still finishes, so the previously stored
        // address and port remain.
        if (a.validateInput()) {
            String host = a.serverAddrInput.getText().toString();
            String port = a.serverPortInput.getText().toString();
            AppSettings s = AppSettings.instance;
            s.preferences.putString("ServerAddr", host);
            s.preferences.putString("ServerPort", port);
        }
        a.finish();
    }
}
