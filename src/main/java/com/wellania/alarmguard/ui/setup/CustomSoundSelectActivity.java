/*
 * Lets the user pick custom sound files for the high, mid, low and offline alarms, save each
 * file's path in AppSettings preferences, and preview it. A browse button stores its own id in
 * pendingBrowseId and opens an audio picker. onActivityResult turns the returned Uri into a
 * filesystem path, saves it under that row's preference key and shows the file name. Test buttons
 * toggle playback on one shared AudioPlayer, using testSoundPaths (button id to path) and
 * testPlayStates (button id to 0 or 1). initSoundPathMap must rerun after each pick so previews
 * play the new file. finishActivity applies the sound configuration before closing, and finish
 * stops any preview.
 */
package com.wellania.alarmguard.ui.setup;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.ui.base.BaseToolbarActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import alarm.cache.AppSettings;

import app.alarmsound.AudioPlayer;
import app.alarmsound.SoundConfigStrategy;
import app.alarmsound.SoundEventDispatcher;

import app.log.Log2;

public class CustomSoundSelectActivity extends BaseToolbarActivity implements View.OnClickListener {
    /**
     * Created in onCreate; its single mediaPlayer is shared by all four test buttons and is
     * stopped before browsing and on finish.
     */
    public AudioPlayer soundPlayer;
    public TextView highPathView;
    public TextView midPathView;
    public TextView lowPathView;

    public TextView offlinePathView;
    public TextView highTestButton;

    /**
     * Read once at construction and used only to fill the labels in onCreate; later picks are read
     * straight from AppSettings by initSoundPathMap, so these fields do not follow a new pick.
     */
    public final String highSoundPath;
    public final String midSoundPath;
    public final String lowSoundPath;
    public final String offlineSoundPath;

    public TextView midTestButton;
    public TextView lowTestButton;
    public TextView offlineTestButton;
    /**
     * Raw map keyed by test-button view id (Integer) with the full sound path as value, so reads
     * must cast to String.
     */
    public final HashMap testSoundPaths = new HashMap();
    /**
     * Raw map keyed by test-button view id: 1 means that button's sound was started and its label
     * reads stop, 0 means idle; onClick acts only on ids present here, which onCreate fills.
     */
    public final HashMap testPlayStates = new HashMap();
    /**
     * Id of the browse button that opened the picker; onActivityResult uses it to choose which row
     * and preference key get the result.
     */
    public int pendingBrowseId;

    public LinearLayout highAlarmLayout;
    public LinearLayout midAlarmLayout;
    public LinearLayout lowAlarmLayout;
    public LinearLayout offlineAlarmLayout;

    public TextView highBrowseButton;
    public TextView midBrowseButton;
    public TextView lowBrowseButton;
    public TextView offlineBrowseButton;

    /**
     * Runs before onCreate, so AppSettings.instance must already exist when the activity is built.
     */
    public CustomSoundSelectActivity() {
        AppSettings settings = AppSettings.instance;
        this.highSoundPath = settings.getHighSoundPath();
        this.midSoundPath = settings.getMidSoundPath();
        this.lowSoundPath = settings.getLowSoundPath();
        this.offlineSoundPath = settings.preferences.getString("custom_offlien_sound_path");
    }

    /**
     * Reads the "_data" column of the first matching row; returns null if the cursor is null or
     * empty, the column is absent or the query throws, and the cursor is closed in every case.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            Log2.error("CustomSoundSelectActivity", "getColumnIndexOrThrow wrong!");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns only the last path segment, e.g. "/sdcard/Music/beep.mp3" gives "beep.mp3"; null and
     * "" both give "", which leaves that row's test button disabled.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        } else if (path.isEmpty()) {
            return "";
        } else {
            File file = new File(path);
            return file.getName();
        }
    }

    /**
     * Canonical paths resolve ".." and links, so a name such as "../x" fails; adding the separator
     * stops a sibling such as ".../CustomSoundX/a" from matching ".../CustomSound", and an
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Stops a running preview before closing; relies on soundPlayer having been set in onCreate.
     */
    @Override
    public final void finish() {

        MediaPlayer medialayer = this.soundPlayer.mediaPlayer;
        if (medialayer.isPlaying()) {
            medialayer.stop();
        }

        super.finish();

    }

    /**
     * The strategy applies its configuration first and is then handed to the dispatcher, before
     * the screen closes.
     */
    @Override
    public final void finishActivity() {
        SoundEventDispatcher dispatcher = SoundEventDispatcher.INSTANCE;

        SoundConfigStrategy config = SoundConfigStrategy.INSTANCE;
        config.applySoundConfig();
        dispatcher.applyConfig(config);
        this.finish();


    }

    /**
     * Rebuilds the map from AppSettings rather than from the constructor fields, so after a pick
     * the test button plays the newly saved path.
     */
    public final void initSoundPathMap() {

        this.testSoundPaths.clear();
        this.testSoundPaths.put(R.id.btn_high_alarm_sound_file_test, AppSettings.instance.getHighSoundPath());
        this.testSoundPaths.put(R.id.btn_mid_alarm_sound_file_test, AppSettings.instance.getMidSoundPath());
        this.testSoundPaths.put(R.id.btn_low_alarm_sound_file_test, AppSettings.instance.getLowSoundPath());
        this.testSoundPaths.put(R.id.btn_offline_sound_file_test, AppSettings.instance.preferences.getString("custom_offlien_sound_path"));


    }

    /**
     * A test button is enabled only when its label is non-blank after trimming; labels hold
     * getFileName output, so a row with a null or empty path cannot be tested.
     */
    public final void updateTestButtonsEnabled() {

        this.highTestButton.setEnabled(!TextUtils.isEmpty(this.highPathView.getText().toString().trim()));
        this.midTestButton.setEnabled(!TextUtils.isEmpty(this.midPathView.getText().toString().trim()));
        this.lowTestButton.setEnabled(!TextUtils.isEmpty(this.lowPathView.getText().toString().trim()));
        this.offlineTestButton.setEnabled(!TextUtils.isEmpty(this.offlinePathView.getText().toString().trim()));

    }

    /**
     * -1 is Activity.RESULT_OK; a cancelled picker changes nothing, and an OK result is expected
     * to carry a Uri.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            Uri uri = data.getData();

            String path;
            // A file Uri already holds the path.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else if (DocumentsContract.isDocumentUri(this, uri)) {
                // External-storage ids look like "primary:Music/beep.mp3", giving the external
                // storage root + "/Music/beep.mp3"; ids on any other volume give a null path.
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(parts[0])) {
                        path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                    } else {
                        path = null;
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // A "raw:" id holds an absolute path after the prefix, e.g.
                    // "raw:/storage/emulated/0/Download/a.mp3" gives that path.
                    if (id != null && id.startsWith("raw:")) {
                        path = id.replaceFirst("raw:", "");
                    } else if (id != null && id.startsWith("msf:")) {
                        String documentName = id.replaceFirst("msf:", "");
                        path = "/storage/emulated/0/Android/data/com.examplevendor.pmls.alarmguard/files/CustomSound/" + documentName + ".mp3";

                        File customSoundFolder = new File("/storage/emulated/0/Android/data/com.examplevendor.pmls.alarmguard/files/CustomSound/");
                        if (!customSoundFolder.exists()) {
                            customSoundFolder.mkdirs();

                        }

                        // Checking again shows whether mkdirs succeeded; a failure is only logged.
                        if (!customSoundFolder.exists()) {
                            Log2.error("CustomSoundSelectActivity", "Create custom sound folder failed!");
                        } else if (!isInsideFolder(customSoundFolder, new File(path))) {
                            Log2.error("CustomSoundSelectActivity", "Invalid custom sound file name!");
                            path = null;
                        } else {
                            // Copy the picked sound into the custom sound folder
                            InputStream inputStream = null;
                            BufferedOutputStream bufferedOutputStream = null;

                            try {
                                inputStream = this.getContentResolver().openInputStream(uri);
                                // false opens the file in overwrite mode, so picking the same
                                // document again replaces the earlier copy.
                                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path, false));
                                byte[] buffer = new byte[1024];

                                // Copies in 1024-byte chunks until read returns -1; only read
                                // bytes are written because the last chunk is usually partial.
                                while (true) {
                                    int read = inputStream.read(buffer, 0, 1024);
                                    if (-1 == read) {
                                        break;
                                    }

                                    bufferedOutputStream.write(buffer, 0, read);

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }

                                    if (bufferedOutputStream != null) {
                                        bufferedOutputStream.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Any other Downloads id is taken as a numeric row id for the public
                        // downloads table; a non-numeric id makes Long.valueOf throw
                        // NumberFormatException.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                        path = getDataColumn(this, contentUri, null, null);
                    }
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media ids look like "audio:123": the part before the colon picks the
                    // MediaStore table and the number becomes the _id selection argument.
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    String type = parts[0];
                    Uri contentUri = null;

                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    String selection = "_id=?";
                    String[] selectionArgs = new String[]{parts[1]};
                    path = getDataColumn(this, contentUri, selection, selectionArgs);
                } else {
                    path = null;
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Other content Uris are asked for their "_data" column directly, which may give
                // null.
                path = getDataColumn(this, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = null;
            }

            // The row is chosen from the browse id saved in onClick; a null path is stored as-is
            // and shown as an empty label.
            int viewID = this.pendingBrowseId;
            String fileName = getFileName(path);
            AppSettings settings = AppSettings.instance;

            if (viewID == R.id.btn_high_alarm_sound_file_brower) {
                this.highPathView.setText(fileName);
                settings.preferences.putString("custom_high_alarm_sound_path", path);
            } else if (viewID == R.id.btn_mid_alarm_sound_file_brower) {
                this.midPathView.setText(fileName);
                settings.preferences.putString("custom_mid_alarm_sound_path", path);
            } else if (viewID == R.id.btn_low_alarm_sound_file_brower) {
                this.lowPathView.setText(fileName);
                settings.preferences.putString("custom_low_alarm_sound_path", path);
            } else if (viewID == R.id.btn_offline_sound_file_brower) {
                this.offlinePathView.setText(fileName);
                settings.preferences.putString("custom_offlien_sound_path", path);
            }

            // Refreshes the preview paths and the test-button states so they match the new
            // selection.
            this.initSoundPathMap();
            this.updateTestButtonsEnabled();

        }

    }

    @Override
    public void onClick(View v) {
        // Test buttons toggle a preview, browse buttons open the picker, and any other view id is
        // ignored.
        int vID = v.getId();

        if (vID != R.id.btn_high_alarm_sound_file_test && vID != R.id.btn_mid_alarm_sound_file_test && vID != R.id.btn_low_alarm_sound_file_test && vID != R.id.btn_offline_sound_file_test) {
            if (vID == R.id.btn_high_alarm_sound_file_brower || vID == R.id.btn_mid_alarm_sound_file_brower || vID == R.id.btn_low_alarm_sound_file_brower || vID == R.id.btn_offline_sound_file_brower) {
                // Saved so onActivityResult knows which row asked; any preview is stopped before
                // the picker opens.
                this.pendingBrowseId = v.getId();

                MediaPlayer mediaPlayer = this.soundPlayer.mediaPlayer;
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                Intent browserIntent = new Intent("android.intent.action.GET_CONTENT");
                browserIntent.setType("audio/*");
                browserIntent.addCategory("android.intent.category.OPENABLE");
                // The picker result returns to onActivityResult with request code 1.
                startActivityForResult(browserIntent, 1);
            }
        } else {
            int clickedVID = v.getId();

            if (this.testPlayStates.containsKey(clickedVID)) {
                // 清除掉其他播放，保留当前点击测试声音。
                Integer state = (Integer) this.testPlayStates.get(clickedVID);
                // Flips 0 to 1 or 1 to 0; 1 means the clicked button should start its sound.
                int newState = 1 - state;

                Iterator soundIterator = this.testSoundPaths.keySet().iterator();

                // The clicked key with newState 1 plays its path and is marked 1; every other key,
                // and the clicked key when toggling off, stops the shared player and is marked 0.
                while (soundIterator.hasNext()) {
                    Integer key = (Integer) soundIterator.next();
                    if (clickedVID == key.intValue() && newState > 0) {
                        this.soundPlayer.play((String) this.testSoundPaths.get(key));
                        this.testPlayStates.put(key, 1);
                    } else {
                        MediaPlayer mediaPlayer = this.soundPlayer.mediaPlayer;
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }

                        this.testPlayStates.put(key, 0);
                    }
                }

                // Relabels every test button from its state: 1 shows the stop text, 0 the test
                // text; keys are view ids, so findViewById finds the buttons.
                Iterator keys = this.testPlayStates.keySet().iterator();

                while (keys.hasNext()) {
                    Integer key = (Integer) keys.next();
                    int resId;
                    if ((Integer) this.testPlayStates.get(key) > 0) {
                        resId = R.string.sound_stop;
                    } else {
                        resId = R.string.sound_test;
                    }

                    String text = this.getString(resId);
                    ((TextView) this.findViewById(key)).setText(text);
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_custom_sound_setup);
        this.soundPlayer = new AudioPlayer(this);

        // The three alarm titles use the alternative strings when isFDA() is true; the offline
        // title is not changed here.
        TextView highSoundTextView = (TextView) this.findViewById(R.id.tv_custom_high_alarm_sound);
        boolean isFDA = AlarmGuardApp.getInstance().isFDA();
        int highSoundText = isFDA ? R.string.custom_high_alarm_sound_fda : R.string.custom_high_alarm_sound;

        highSoundTextView.setText(highSoundText);

        TextView midSoundTextView = (TextView) this.findViewById(R.id.tv_custom_mid_alarm_sound);
        isFDA = AlarmGuardApp.getInstance().isFDA();

        int midSoundText = isFDA ? R.string.custom_mid_alarm_sound_fda : R.string.custom_mid_alarm_sound;

        midSoundTextView.setText(midSoundText);


        TextView lowSoundTextView = (TextView) this.findViewById(R.id.tv_custom_low_alarm_sound);
        isFDA = AlarmGuardApp.getInstance().isFDA();

        int lowSoundText = isFDA ? R.string.custom_low_alarm_sound_fda : R.string.custom_low_alarm_sound;

        lowSoundTextView.setText(lowSoundText);


        this.highAlarmLayout = (LinearLayout) this.findViewById(R.id.ll_high_alarm_sound);
        this.midAlarmLayout = (LinearLayout) this.findViewById(R.id.ll_mid_alarm_sound);
        this.lowAlarmLayout = (LinearLayout) this.findViewById(R.id.ll_low_alarm_sound);

        this.offlineAlarmLayout = (LinearLayout) this.findViewById(R.id.ll_offline_alarm_sound);

        this.highPathView = (TextView) this.findViewById(R.id.edtTxt_high_alarm_sound);
        this.midPathView = (TextView) this.findViewById(R.id.edtTxt_mid_alarm_sound);
        this.lowPathView = (TextView) this.findViewById(R.id.edtTxt_low_alarm_sound);
        this.offlinePathView = (TextView) this.findViewById((R.id.edtTxt_offline_sound));
        this.highBrowseButton = (TextView) this.findViewById(R.id.btn_high_alarm_sound_file_brower);
        this.midBrowseButton = (TextView) this.findViewById(R.id.btn_mid_alarm_sound_file_brower);
        this.lowBrowseButton = (TextView) this.findViewById(R.id.btn_low_alarm_sound_file_brower);
        this.offlineBrowseButton = (TextView) this.findViewById(R.id.btn_offline_sound_file_brower);

        this.highBrowseButton.setOnClickListener(this);
        this.midBrowseButton.setOnClickListener(this);
        this.lowBrowseButton.setOnClickListener(this);
        this.offlineBrowseButton.setOnClickListener(this);

        this.highTestButton = (TextView) this.findViewById(R.id.btn_high_alarm_sound_file_test);
        this.midTestButton = (TextView) this.findViewById(R.id.btn_mid_alarm_sound_file_test);
        this.lowTestButton = (TextView) this.findViewById(R.id.btn_low_alarm_sound_file_test);
        this.offlineTestButton = (TextView) this.findViewById(R.id.btn_offline_sound_file_test);
        this.highTestButton.setOnClickListener(this);
        this.midTestButton.setOnClickListener(this);
        this.lowTestButton.setOnClickListener(this);
        this.offlineTestButton.setOnClickListener(this);
        // Both maps get the same four test-button ids; onClick assumes the key sets match.
        this.initSoundPathMap();
        this.testPlayStates.clear();

        this.testPlayStates.put(R.id.btn_high_alarm_sound_file_test, 0);
        this.testPlayStates.put(R.id.btn_mid_alarm_sound_file_test, 0);
        this.testPlayStates.put(R.id.btn_low_alarm_sound_file_test, 0);
        this.testPlayStates.put(R.id.btn_offline_sound_file_test, 0);
        // Labels come from the constructor-time paths, and the enable pass then reads those
        // labels.
        this.highPathView.setText(getFileName(this.highSoundPath));
        this.midPathView.setText(getFileName(this.midSoundPath));
        this.lowPathView.setText(getFileName(this.lowSoundPath));
        this.offlinePathView.setText(getFileName(this.offlineSoundPath));
        this.updateTestButtonsEnabled();

        // Visibility only hides rows; stored paths and maps stay the same either way.
        AppSettings settings = AppSettings.instance;
        // The custom setting controls the three alarm rows,
        // and the offline row has its own setting.
        if (settings.isCustomSoundEnabled()) {
            this.highAlarmLayout.setVisibility(View.VISIBLE);
            this.midAlarmLayout.setVisibility(View.VISIBLE);
            this.lowAlarmLayout.setVisibility(View.VISIBLE);
        } else {
            this.highAlarmLayout.setVisibility(View.GONE);
            this.midAlarmLayout.setVisibility(View.GONE);
            this.lowAlarmLayout.setVisibility(View.GONE);
        }

        if (settings.isOfflineSoundEnabled()) {
            this.offlineAlarmLayout.setVisibility(View.VISIBLE);
        } else {
            this.offlineAlarmLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
