/*
 * Closes its dialog, then ends the process with System.exit(0) unless messageId is the exclusive
 * mode prompt (the isFDA() variant when that is true). Only when the process continues, and only
 * if notifyHandler is set, is message 1 sent to the owner's handler.
 */
package app.alarm.sync;

import android.app.AlertDialog;
import android.view.View;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;

public final class ExitPromptListener implements View.OnClickListener {

    public final ExclusiveModeDialog owner;
    public final AlertDialog dialog;
    public final int messageId;
    public final boolean notifyHandler;

    public ExitPromptListener(final ExclusiveModeDialog owner, final AlertDialog dialog, final int messageId, final boolean notifyHandler) {
        this.owner = owner;
        this.dialog = dialog;
        this.messageId = messageId;
        this.notifyHandler = notifyHandler;
    }

    @Override
    public final void onClick(final View view) {
        AlertDialog shownDialog = dialog;

        // Dismissed before the check, so the dialog is closed even when the process then exits.
        shownDialog.dismiss();
        final AlarmGuardApp instance = AlarmGuardApp.getInstance();
        int promptId = R.string.exclusive_mode_prompt;
        if (instance.isFDA()) {
            promptId = R.string.exclusive_mode_prompt_fda;
        }
        // any prompt other than the exclusive mode one ends the app
        if (messageId != promptId) {
            System.exit(0);
        }
        if (notifyHandler) {
            owner.handler.sendEmptyMessage(1);
        }
    }
}
