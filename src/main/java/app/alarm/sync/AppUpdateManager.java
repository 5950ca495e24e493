/*
 * Runs the in-app update flow as a singleton. showUpdatePrompt shows a yes/no dialog whose buttons
 * are DialogClickListener actions 0 and 1. Action 1 opens the progress dialog and starts
 * downloadTask on a new thread. Progress returns as handler messages on the main looper, which
 * update progressBar and progressText. The static context must be set before showUpdatePrompt,
 * because inflation and both dialogs use it.
 */
package app.alarm.sync;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.SecureAlertDialog;

import app.listeners.MultiTaskRunnable;

public final class AppUpdateManager {

    public static Context context;

    /**
     * Starts true; ApkDownloadTask clears it when a download begins, and the progress dialog's
     * cancel button sets it again.
     */
    public static boolean downloadCancelled = true;

    public static final AppUpdateManager INSTANCE = new AppUpdateManager();

    public SeekBar progressBar = null;

    public SecureAlertDialog progressDialog = null;

    public TextView progressText = null;

    public SecureAlertDialog promptDialog = null;

    /**
     * Download progress from ApkDownloadTask: 273 carries the percentage in obj, 272 ends the
     * download and opens the package for install.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 273) {
                // The handler dereferences progressBar and progressText, which DialogClickListener
                // action 1 assigns before the download thread starts.
                int progress = (Integer) msg.obj;
                progressBar.setProgress(progress);
                progressText.setText(progress + "%");
            } else if (msg.what == 272) {
                progressDialog.dismiss();
                new MultiTaskRunnable(2).run();
            }
        }
    };

    /**
     * One task object is reused; each download runs it on a freshly created Thread.
     */
    public final ApkDownloadTask downloadTask = new ApkDownloadTask(this);

    public void showUpdatePrompt() {
        Dialog dialog = promptDialog;
        // A prompt that is still open is dismissed before its reference is replaced, so repeated
        // calls leave at most one prompt on screen.
        if (dialog != null && dialog.isShowing()) {
            promptDialog.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_prompt, null);
        promptDialog = new SecureAlertDialog(context);
        promptDialog.setView(view);
        TextView cancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
        cancelBtn.setText(R.string.no);
        TextView okBtn = (TextView) view.findViewById(R.id.btn_ok);
        okBtn.setText(R.string.yes);
        TextView promptText = (TextView) view.findViewById(R.id.tv_prompt);
        promptText.setText(R.string.update_or_not);
        cancelBtn.setOnClickListener(new DialogClickListener(this, 0));
        okBtn.setOnClickListener(new DialogClickListener(this, 1));
        promptDialog.show();
    }
}
