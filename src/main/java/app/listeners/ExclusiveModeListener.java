/*
 * Handles two buttons tied to a dialog on the system setup screen. Kind 0 shows a non-cancelable
 * message saying exclusive mode could not be opened, with the text chosen by whether the app
 * reports its FDA configuration. It then cancels the passed-in dialog and clears the activity's
 * awaitingPolicyGrant flag. Any other kind opens the system notification policy access settings
 * and cancels the passed-in dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.ui.setup.SystemSetupActivity;

public final class ExclusiveModeListener implements View.OnClickListener {
    public final int kind;
    public final SystemSetupActivity activity;
    public final AlertDialog dialog;
    public ExclusiveModeListener(SystemSetupActivity activity, AlertDialog dialog, int type) { this.kind = type; this.activity = activity; this.dialog = dialog; }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                showOpenFailure(v);
                break;
            default:
                openPolicySettings(v);
                break;
        }
    }

    private final void showOpenFailure(View v) {
        SystemSetupActivity a = activity;
        a.getClass();
        View view = LayoutInflater.from(a).inflate(R.layout.dialog_message, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(a);
        builder.setView(view);
        AlertDialog messageDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it; only its yes button dismisses
        // it.
        messageDialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.txt_message)).setText(AlarmGuardApp.getInstance().isFDA() ? R.string.open_exclusive_mode_fail_fda : R.string.open_exclusive_mode_fail);
        view.findViewById(R.id.btn_yes).setOnClickListener(v2 -> messageDialog.dismiss());
        android.support.v4.media.session.ToastUtil.showDialog(messageDialog);
        this.dialog.cancel();
        // Cleared after the dialogs are handled so the activity no longer treats a policy grant as
        // pending.
        a.awaitingPolicyGrant = false;
    }

    private final void openPolicySettings(View v) {
        try {
            Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.cancel();
    }
}
