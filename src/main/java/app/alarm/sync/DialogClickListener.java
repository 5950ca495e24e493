/*
 * One listener class serves three buttons, selected by action. Action 0 closes the update prompt.
 * Action 1 swaps the prompt for a non-cancelable progress dialog and starts the download thread.
 * Any other value, used as 2 by that dialog's cancel button, sets the cancel flag and closes the
 * progress dialog. Action 1 writes the progress views into AppUpdateManager, whose handler then
 * updates them.
 */
package app.alarm.sync;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.SecureAlertDialog;

public final class DialogClickListener implements View.OnClickListener {

    public final int action;

    public final AppUpdateManager owner;

    public DialogClickListener(AppUpdateManager owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                owner.promptDialog.dismiss();
                break;
            case 1:
                AppUpdateManager manager = owner;
                manager.promptDialog.dismiss();
                LayoutInflater inflater = LayoutInflater.from(AppUpdateManager.context);
                View dialog = inflater.inflate(R.layout.dialog_download, null);
                // These views must be set before the thread starts, because the handler uses them
                // on the first 273 message.
                manager.progressBar = (SeekBar) dialog.findViewById(R.id.sb_sound);
                manager.progressText = (TextView) dialog.findViewById(R.id.tv_progessvalue);
                View cancel = dialog.findViewById(R.id.btn_cancel);
                cancel.setOnClickListener(new DialogClickListener(manager, 2));
                manager.progressBar.setEnabled(false);
                SecureAlertDialog aler = new SecureAlertDialog(AppUpdateManager.context);
                manager.progressDialog = aler;
                // A non-cancelable dialog ignores back and outside taps, so only the cancel
                // button, the 272 handler or the error path closes it.
                aler.setCancelable(false);
                manager.progressDialog.setView(dialog);
                manager.progressDialog.show();
                manager.progressText.setText("0%");
                manager.progressBar.setProgress(0);
                new Thread(manager.downloadTask).start();
                break;
            default:
                // The running task sees this flag after its current chunk and returns without
                // sending 272.
                AppUpdateManager.downloadCancelled = true;
                owner.progressDialog.dismiss();
                break;
        }
    }
}
