/*
 * Downloads the app package from the configured server into the app cache directory and reports
 * progress to AppUpdateManager. The URL is built from the stored server address and port, and the
 * ssl_switch flag picks https or http. The request carries the app type, and the response body is
 * written to app.apk one 1024-byte chunk at a time. After each chunk a 273 message with the
 * percentage goes to the manager's main-thread handler, and a finished loop posts 272. The static
 * downloadCancelled flag is cleared at start and checked after every chunk, so the cancel button
 * can stop the loop.
 */
package app.alarm.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.network.AMSSSLSocketFactoryUtil;

import alarm.cache.AppSettings;
import app.log.Log2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class ApkDownloadTask implements Runnable {

    /**
     * Manager whose handler receives the progress messages and whose progress dialog is closed
     * when an exception occurs.
     */
    public final AppUpdateManager owner;

    public ApkDownloadTask(AppUpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppUpdateManager manager = owner;
        try {
            // The flag starts true and the cancel button sets it to true, so without this reset a
            // stale cancel would end the new download after its first chunk.
            AppUpdateManager.downloadCancelled = false;
            AppSettings settings = AppSettings.instance;
            String host = settings.preferences.getString("ServerAddr");
            String port = settings.preferences.getString("ServerPort");
            boolean outsideUse = settings.preferences.getBoolean("ssl_switch", true);
            String url = (outsideUse ? "https://" : "http://") + host + ":" + port + "/appdownload";
            URL downloadUrl = new URL(url);
            HttpURLConnection conn;
            if (outsideUse) {
                HttpsURLConnection connection = (HttpsURLConnection) downloadUrl.openConnection();
                conn = connection;
                connection.setSSLSocketFactory(AMSSSLSocketFactoryUtil.getSSLSocketFactoryWithoutCert());
                connection.setHostnameVerifier(new AMSSSLSocketFactoryUtil.UnSafeHostnameVerifier());
            } else {
                conn = (HttpURLConnection) downloadUrl.openConnection();
            }
            // Both limits are 10000 ms; a stalled connect or read throws, and the catch below
            // handles it like any other failure.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestProperty("Charset", "UTF-8");
            AlarmGuardApp app = AlarmGuardApp.getInstance();
            // The AppType header is alarmGuard or mobileViewer, chosen by isAlarmGuardApp,
            // matching the app type that HandshakeManager reports.
            if (app.isAlarmGuardApp()) {
                conn.setRequestProperty("AppType", "alarmGuard");
            } else {
                conn.setRequestProperty("AppType", "mobileViewer");
            }
            if (outsideUse) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
                httpsConn.setRequestMethod("GET");
                // getResponseCode sends the request; any status other than 200 returns without a
                // 272 message and without a toast.
                if (httpsConn.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return;
            } else {
                conn.setRequestMethod("GET");
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return;
            }
            InputStream input = conn.getInputStream();
            FileOutputStream output = null;
            if (input != null) {
                AlarmGuardApp appInstance = AlarmGuardApp.getInstance();
                File cacheDir = appInstance.getCacheDir();
                // The name app.apk is fixed, so each download overwrites the file from the
                // previous one.
                File apkFile = new File(cacheDir, "app.apk");
                output = new FileOutputStream(apkFile);
                byte[] buffer = new byte[1024];
                // The total comes from Content-Length; with a total of 2048000 bytes and 1024000
                // downloaded, the percentage works out to 50.
                int total = conn.getContentLength();
                int downloaded = 0;
                for (int ch; (ch = input.read(buffer)) != -1;) {
                    output.write(buffer, 0, ch);
                    downloaded += ch;
                    // long arithmetic so that files above ~21 MB do not overflow
                    int progress = (int) (downloaded * 100L / total);
                    Message message = Message.obtain();
                    // 273 marks a progress update with the boxed percentage in obj; one message
                    // goes out per chunk, so the same percentage can arrive several times.
                    message.what = 273;
                    message.obj = Integer.valueOf(progress);
                    manager.handler.sendMessage(message);
                    // Cancellation is seen only after the current chunk has been written and
                    // reported; returning here skips the 272 message, and the cancel button has
                    // already closed the dialog.
                    if (AppUpdateManager.downloadCancelled)
                        return;
                }
            }
            if (output != null) {
                output.flush();
                output.close();
            }
            // 272 is sent only after the stream is flushed and closed, so the file is complete
            // when the handler reacts.
            manager.handler.sendEmptyMessage(272);
        } catch (Exception ex) {
            Log2.error("APPUpdateManager", "downloadAPK error!");
            ex.printStackTrace();
            manager.progressDialog.dismiss();
            final Context context = AppUpdateManager.context;
            // This code runs on the download thread, so the toast is posted to the main looper
            // instead of being shown directly.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    android.support.v4.media.session.ToastUtil.showToast(context, R.string.net_error, Toast.LENGTH_LONG);
                }
            });
        }
    }
}
