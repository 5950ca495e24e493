package app.alarm.sync;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.ui.base.SecureAlertDialog;

import java.io.File;

public final class AppUpdateManager {

    public static Context context;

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
                int progress = (Integer) msg.obj;
                progressBar.setProgress(progress);
                progressText.setText(progress + "%");
            } else if (msg.what == 272) {
                progressDialog.dismiss();
                // The package cache/app.apk goes to the installer as a content URI of the app's
                // file provider, with read and write access granted.
                File file = new File(context.getCacheDir(), "app.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                context.startActivity(intent);
            }
        }
    };

    public final ApkDownloadTask downloadTask = new ApkDownloadTask(this);

    public void showUpdatePrompt() {
        Dialog dialog = promptDialog;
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
