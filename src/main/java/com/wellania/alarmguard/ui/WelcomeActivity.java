/*
 * Runs the app's launch screen. It gets privacy consent where the region requires it, then walks
 * the user through runtime permissions, the battery-optimization exemption and a set of
 * notification-settings dialogs, and only after that opens the server session. onCreate builds an
 * ExclusiveModeDialog that shares this activity's Handler, context, dialog map and notification
 * services, and that object posts numbered messages back through mHandler to drive the next step.
 * Permission results and each return to the screen re-run checkAndSetPermissions or
 * setManualPermission until nothing is pending, at which point connectAMService runs. SystemEvents
 * from EventBus then choose the login or main screen, and this activity finishes.
 */
package com.wellania.alarmguard.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.media.session.ToastUtil;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.wellania.alarmguard.R;
import com.wellania.alarmguard.application.AlarmGuardApp;
import com.wellania.alarmguard.ui.account.LoginActivity;
import com.wellania.alarmguard.ui.account.WebViewerActivity;
import com.wellania.alarmguard.ui.base.BaseMainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import alarm.cache.AppSettings;

import app.alarm.sync.ExclusiveModeDialog;
import app.alarm.sync.ExclusivePromptListener;
import app.alarm.sync.HandshakeManager;
import app.alarm.sync.PermissionSettingsListener;

import app.log.Log2;

import events.SystemEvent;

public class WelcomeActivity extends AppCompatActivity {

	/**
	 * Request codes let onRequestPermissionsResult tell the storage prompt from the notification
	 * prompt.
	 */
	private static final int PERMISSON_REQUESTCODE_STORAGE = 1;
	private static final int PERMISSON_REQUESTCODE_NOTIFICATION = 2;
	private static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	private static final String PERMISSION_NOTIFICATION = Manifest.permission.POST_NOTIFICATIONS;
	private static final String TAG = "WelcomeActivity";

	/**
	 * Holds exactly one permission, chosen by SDK level in initPermissionList. It must be filled
	 * before any findDeniedPermissions call reads it.
	 */
	private ArrayList<String> mPermissions = new ArrayList<>();
	/**
	 * Stays false until handler message 3 arrives. Until then onResume does not re-run
	 * checkAndSetPermissions.
	 */
	private boolean mIsAfterPermList = false;
	/**
	 * Cleared once the user denies storage in the system prompt, so later passes stop asking for
	 * it.
	 */
	private boolean mIsNeedCheckStorage = true;
	/**
	 * Cleared after the battery-optimization request is launched, so the next pass shows the exit
	 * dialog instead of launching the request again.
	 */
	private boolean mIsNeedCheckBackground = true;
	private TextView mTvMessage;
	private ExclusiveModeDialog mPermissionManager;

	// Messages sent back by the permission manager
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes handled: 1 opens the server session, 2 shows the storage-denied dialog, 3 lets
			// onResume resume the checks, 4 re-runs checkAndSetPermissions. Code 0 and any unknown
			// code are ignored.
			switch (msg.what) {
				case 2:
					runShowNoRightDlg(WelcomeActivity.this);
					break;
				case 3:
					markAfterPermList(WelcomeActivity.this);
					break;
				case 4:
					runCheckAndSetPermissions(WelcomeActivity.this);
					break;
				case 1:
					runConnectAMService(WelcomeActivity.this);
					break;
				default:
				case 0:
					break;
			}
		}
	};



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		int flag = intent.getFlags();
		// Already running: the launcher only brought the task to the front
		if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			// Finishing here stops a second welcome flow from starting on top of the task that is
			// already running.
			finish();
			return;
		}
		// Must run before the findDeniedPermissions calls below, or they would see an empty list
		// and report nothing denied.
		initPermissionList();
		setContentView(R.layout.activity_welcome);
		// Registered before any connection can post events; onDestroy removes the registration.
		EventBus.getDefault().register(this);
		mTvMessage = this.findViewById(R.id.tv_message);
		mTvMessage.setText("");
		// The fields are wired by hand. The handler and context let the manager call back into
		// this activity. The empty dialogs map makes the first setManualPermission call take its
		// build branch.
		ExclusiveModeDialog permissionManager = new ExclusiveModeDialog();
		permissionManager.dialogs = new LinkedHashMap<>();
		permissionManager.currentIndex = 0;
		permissionManager.handler = mHandler;
		permissionManager.context = this;
		permissionManager.helper = NotificationManagerCompat.from(this);
		permissionManager.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mPermissionManager = permissionManager;
		AppSettings appSettings = AppSettings.instance;
        // In the CN region nothing starts until the consent flag is stored; other regions go
        // straight to the permission check.
        if (AlarmGuardApp.getInstance().isCNRegion()) {
			if (appSettings.preferences.getBoolean("set_privacy_state", false)) {
                // The flow starts only when something is still missing. If nothing is, onResume,
                // which runs next, sees the same state and connects.
                if (mPermissionManager.getPendingCount() > 0 || !findDeniedPermissions(mPermissions).isEmpty() || !mPermissionManager.isBatteryOptimizationIgnored()) {
					mPermissionManager.startFlow();
				}
			} else {
				showPrivacyDlg();
			}
		} else {
			if (mPermissionManager.getPendingCount() > 0 || !findDeniedPermissions(mPermissions).isEmpty() || !mPermissionManager.isBatteryOptimizationIgnored()) {
				mPermissionManager.startFlow();
			}
		}
	}

	/**
	 * The dialog cannot be closed by tapping outside it. Declining ends the whole process through
	 * System.exit, and accepting has no effect until the checkbox is ticked.
	 */
	private void showPrivacyDlg() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_prompt, null);
		setPrivacyPolicy(view);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		AlertDialog dlg = builder.create();
		TextView cancel = view.findViewById(R.id.btn_cancel);
		cancel.setText(R.string.no);
		TextView ok = view.findViewById(R.id.btn_ok);
		CheckBox cb = view.findViewById(R.id.chkBox_agree);
		ok.setText(R.string.yes);
		TextView textView = view.findViewById(R.id.tv_prompt);
		textView.setSingleLine(false);
		textView.setText("隐私政策");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.exit(0);
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb.isChecked()) {
					dlg.dismiss();
					// The flag is stored first so that later onResume calls in the CN region are
					// allowed to connect.
					AppSettings.instance.preferences.putBoolean("set_privacy_state", true);
					// Uses the same three-part test as onCreate: pending manager items, denied
					// runtime permissions or a missing battery exemption start the flow; otherwise
					// the session opens at once.
					if (getPermissionManager(WelcomeActivity.this).getPendingCount() > 0 || !findDeniedPermissionsOf(WelcomeActivity.this, getPermissions(WelcomeActivity.this)).isEmpty() || !getPermissionManager(WelcomeActivity.this).isBatteryOptimizationIgnored()) {
						getPermissionManager(WelcomeActivity.this).startFlow();
					} else {
						WelcomeActivity.runConnectAMService(WelcomeActivity.this);
					}
				} else {
					ToastUtil.showMessage(Toast.LENGTH_SHORT, WelcomeActivity.this, "请先同意隐私政策");
				}
			}
		});
		dlg.setCanceledOnTouchOutside(false);
		ToastUtil.showDialog(dlg);
	}

	private void setPrivacyPolicy(View view) {
		TextView contentView = view.findViewById(R.id.tv_privacy_policy);
		SpannableString spanStr = new SpannableString("《用户服务协议》和《隐私政策》");

		ClickableSpan agreen = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				final Intent intent = new Intent(WelcomeActivity.this, WebViewerActivity.class);
				if (AlarmGuardApp.getInstance().isAlarmGuardApp()) {
					intent.putExtra("filename", "http://appstore.example/agreement/user_agreement_alarmGuard.html");
				} else {
					intent.putExtra("filename", "http://appstore.example/agreement/user_agreement_mobileViewer.html");
				}
				intent.putExtra("title", "用户服务协议");
				startActivity(intent);
			}
		};
		ClickableSpan policy = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				final Intent intent = new Intent(WelcomeActivity.this, WebViewerActivity.class);
				if (AlarmGuardApp.getInstance().isAlarmGuardApp()) {
					intent.putExtra("filename", "http://appstore.example/agreement/private_policy_alarmGuard.html");
				} else {
					intent.putExtra("filename", "http://appstore.example/agreement/private_policy_moblieViewer.html");
				}

				intent.putExtra("title", "隐私政策");
				startActivity(intent);
			}
		};
		// The indices skip the bracket characters. Range 1 to 7 (end exclusive) covers the six
		// characters of the first title, and 10 to 14 covers the four of the second. Editing the
		// string requires moving these bounds.
		spanStr.setSpan(agreen, 1, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spanStr.setSpan(policy, 10, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		ForegroundColorSpan agreenCs = new ForegroundColorSpan(Color.parseColor("#009ad6"));
		ForegroundColorSpan policyCs = new ForegroundColorSpan(Color.parseColor("#009ad6"));
		spanStr.setSpan(agreenCs, 1, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		spanStr.setSpan(policyCs, 10, 14, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		contentView.setText(spanStr);
		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Connects only when every check passes and, in the CN region, consent has been stored.
		// Without consent the method falls through to the mIsAfterPermList check.
		if (mPermissionManager.getPendingCount() <= 0 && findDeniedPermissions(mPermissions).isEmpty() && mPermissionManager.isBatteryOptimizationIgnored()) {
			AppSettings appSettings = AppSettings.instance;
			if (AlarmGuardApp.getInstance().isCNRegion()) {
				if (appSettings.preferences.getBoolean("set_privacy_state", false)) {
					connectAMService();
					return;
				}
			} else {
				connectAMService();
				return;
			}
		}
		// After handler message 3, each return from a settings screen re-evaluates what is still
		// missing.
		if (mIsAfterPermList) {
			checkAndSetPermissions();
		}
	}

	@Override
	protected void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(code, permissions, grantResults);
		if (code == PERMISSON_REQUESTCODE_STORAGE) {
			// An empty grantResults, as from an interrupted request, is ignored here. A real
			// denial shows the exit dialog and stops further storage prompts.
			if (grantResults.length > 0 && !verifyPermissions(grantResults)) {
				showNoRightDlg();
				mIsNeedCheckStorage = false;
			}
		} else if (code == PERMISSON_REQUESTCODE_NOTIFICATION) {
			// An empty result skips this branch and moves on to the battery check, the same as a
			// grant.
			if (grantResults.length > 0 && !verifyPermissions(grantResults)) {
				requestNotificationPermission();
			} else if (!mPermissionManager.isBatteryOptimizationIgnored()) {
				requestRunBackgroundPermission();
			} else {
				// Runtime permission and battery exemption are both in place, so the flow moves on
				// to the notification-settings dialogs.
				setManualPermission();
			}
		}
	}

	private void requestNotificationPermission() {
		// If no activity handles the notification-settings action, startActivity throws and the
		// app's details page opens instead.
		try {
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
			intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
			intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
			intent.putExtra("app_package", getPackageName());
			intent.putExtra("app_uid", getApplicationInfo().uid);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Intent intent = new Intent();
			intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.fromParts("package", getPackageName(), null));
			startActivity(intent);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSystemEvent(SystemEvent event) {
		Log2.debug(TAG, "onSystemEvent " + event.type.name());
		// The switch uses the enum's ordinal, so the mapping depends on the declaration order of
		// SystemEvent's types. Reordering them changes which screen opens. Ordinal 4 and any
		// ordinal above 6 are ignored.
		switch (event.type.ordinal()) {
			case 1:
				mTvMessage.setText(R.string.network_connected);
				return;
			case 0:
			case 2:
			case 3:
			case 5:
				navLoginActivity();
				return;
			case 6:
				navMainActivity();
				return;
		}
	}

	private void navLoginActivity() {
		// Unregistering before leaving keeps further events from reaching a finishing activity.
		// onDestroy checks isRegistered, so it does not unregister a second time.
		EventBus.getDefault().unregister(this);
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	private void navMainActivity()
	{
		EventBus.getDefault().unregister(this);
		BaseMainActivity.navMainActivity(this);
		finish();
	}

	/**
	 * Order of checks: with the runtime permission granted, it dismisses the battery dialog and
	 * moves on once exempt; otherwise it requests the exemption once, then shows the exit dialog.
	 * With the permission denied and storage checks still enabled, it tries the storage explainer,
	 * then the notification settings page, then the system prompt. If storage checks are disabled
	 * and a permission is denied, nothing happens.
	 */
	private void checkAndSetPermissions() {
		List<String> deniedPermissions = findDeniedPermissions(mPermissions);
		if (deniedPermissions.isEmpty()) {
			if (mPermissionManager.isBatteryOptimizationIgnored()) {
				if (mAlertDialogBattery != null && mAlertDialogBattery.isShowing()) {
					mAlertDialogBattery.dismiss();
				}
				setManualPermission();
			} else if (mIsNeedCheckBackground) {
				requestRunBackgroundPermission();
			} else if (!mPermissionManager.isBatteryOptimizationIgnored()) {
				showNoRightBatteryDlg();
			}
		} else if (mIsNeedCheckStorage) {
			// The explainer appears only when storage is refused and
			// checkNeverShowStoragePermApply reports a permanent refusal.
			if (!isStoragePermissionGranted() && checkNeverShowStoragePermApply()) {
				ExclusiveModeDialog permissionManager = mPermissionManager;
				Context context = permissionManager.context;
				View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setView(view);
				AlertDialog alertDialog = builder.create();
				alertDialog.setCancelable(false);
				TextView tv_title = view.findViewById(R.id.tv_permission_prompt_title);
				tv_title.setText(R.string.permission_storage_apply);
				TextView cancel = view.findViewById(R.id.btn_cancel);
				cancel.setText(R.string.quit);
				TextView config = view.findViewById(R.id.btn_config);
				TextView tv_des = view.findViewById(R.id.tv_permission_prompt_des);
				tv_des.setText(R.string.storage_permission_des);
				cancel.setOnClickListener(new PermissionSettingsListener(permissionManager, alertDialog, 4));
				config.setOnClickListener(new PermissionSettingsListener(permissionManager, alertDialog, 5));
				ToastUtil.showDialog(alertDialog);
			} else if (checkNeverShowNotificationPermApply()) {
				requestNotificationPermission();
			} else {
				checkHighRiskPermissions(mPermissions);
			}
		}
	}

	// True once the user has permanently refused the permission and it was already asked for before
	private boolean checkNeverShowNotificationPermApply() {
		// Below API 33 notifications need no runtime permission, so a permanent refusal is
		// impossible.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			return false;
		}
		// A granted permission, or one the system still wants a rationale for, is not a permanent
		// refusal.
		if (ContextCompat.checkSelfPermission(this, PERMISSION_NOTIFICATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_NOTIFICATION)) {
			return false;
		} else {
			// Before the first request the rationale call also returns false. So the first time
			// this state is seen only records the flag and returns false, and the second time
			// returns true. The flag is never cleared in this code.
			AppSettings appSettings = AppSettings.instance;
			boolean resultFlag = appSettings.preferences.getBoolean("never_request_flag_notification", false);
			if (resultFlag) {
				return true;
			} else {
				appSettings.preferences.putBoolean("never_request_flag_notification", true);
				return false;
			}
		}
	}

	/**
	 * Same two-step rule as the notification check, but with no SDK guard.
	 */
	private boolean checkNeverShowStoragePermApply() {
		if (ContextCompat.checkSelfPermission(this, PERMISSION_WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSION_WRITE_EXTERNAL_STORAGE)) {
			return false;
		} else {
			AppSettings appSettings = AppSettings.instance;
			boolean resultFlag = appSettings.preferences.getBoolean("never_request_flag_storage", false);
			if (resultFlag) {
				return true;
			} else {
				appSettings.preferences.putBoolean("never_request_flag_storage", true);
				return false;
			}
		}
	}

	/**
	 * Storage is asked for before notifications. For example, on API 33 with notifications denied,
	 * storage counts as granted, so notifications are requested with code 2. If both report
	 * granted, permArr becomes null and no request is made.
	 */
	private void checkHighRiskPermissions(ArrayList<String> params) {
		List<String> deniedPermissions = findDeniedPermissions(params);
		if (!deniedPermissions.isEmpty()) {
			String[] permArr = {PERMISSION_NOTIFICATION};
			int requestCode  = PERMISSON_REQUESTCODE_NOTIFICATION;
			if (!isStoragePermissionGranted()) {
				requestCode = PERMISSON_REQUESTCODE_STORAGE;
				permArr = new String[]{PERMISSION_WRITE_EXTERNAL_STORAGE};
			} else if (!isNotificationPermissionGranted()) {
				requestCode = PERMISSON_REQUESTCODE_NOTIFICATION;
			}
			else{
				permArr = null;
			}
			if(permArr != null) {
				ActivityCompat.requestPermissions(this, permArr,
						requestCode);
			}
		}
	}

	private void initPermissionList() {
		// Only one of the two permissions is tracked on a given device, so the lists checked
		// elsewhere hold at most one entry.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mPermissions.add(PERMISSION_NOTIFICATION);
		} else {
			mPermissions.add(PERMISSION_WRITE_EXTERNAL_STORAGE);
		}
	}

	/**
	 * Returns a new list of the entries not granted, in input order. An empty input gives an empty
	 * list.
	 */
	private List<String> findDeniedPermissions(ArrayList<String> permissions) {
		List<String> needRequestPermissonList = new ArrayList<>();
		for (String perm : permissions) {
			if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
				needRequestPermissonList.add(perm);
			}
		}
		return needRequestPermissonList;
	}

	private void connectAMService() {
		try{
			// A device id must exist before the session starts.
			checkDeviceId();
			AppSettings appSettings = AppSettings.instance;
			String serverAddrPortString = appSettings.getServerUrl();
			HandshakeManager sessionManager = HandshakeManager.INSTANCE;
			// Reuses a live connection by sending only a handshake; otherwise it connects to the
			// stored server address.
			if (sessionManager.agent.isConnected()) {
				sessionManager.sendHandshake();
			} else {
				sessionManager.connect(serverAddrPortString);
			}
		} catch (Exception e) {
			navLoginActivity();
		}
	}

	private void checkDeviceId(){
		AppSettings appSettings = AppSettings.instance;
		String deviceId = appSettings.preferences.getString("deviceId");
		// The id is generated once and persisted, so later launches reuse the same value.
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = UUID.randomUUID().toString();
			appSettings.preferences.putString("deviceId", deviceId);
			Log2.debug(TAG, "create device id.");
		}
	}

	private boolean verifyPermissions(int[] grantResults) {
		// An empty array returns true, which is why callers first test that grantResults is
		// non-empty.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	private boolean isStoragePermissionGranted() {
		// On API 33 and above storage is not requested, so it is treated as granted.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
			return true;
		}else {
			return ContextCompat.checkSelfPermission(this, PERMISSION_WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		}
	}

	private boolean isNotificationPermissionGranted() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
			return true;
		} else {
			return ContextCompat.checkSelfPermission(this, PERMISSION_NOTIFICATION) == PackageManager.PERMISSION_GRANTED;
		}
	}

	public void requestRunBackgroundPermission() {
		Intent intent = new Intent();
		final String pkgName = getPackageName();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The request is launched, and the flag cleared, only while the app is not exempt. If it
		// is already exempt, the call does nothing.
		if (!pm.isIgnoringBatteryOptimizations(pkgName)) {
			intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
			intent.setData(Uri.parse("package:" + pkgName));
			startActivity(intent);
			mIsNeedCheckBackground = false;
		}
	}

	/**
	 * Kept as a field so checkAndSetPermissions can dismiss the dialog once the exemption is
	 * granted.
	 */
	AlertDialog mAlertDialogBattery = null;

	public void showNoRightBatteryDlg() {
		// Returns early so a second call does not stack another copy of the dialog.
		if (mAlertDialogBattery != null && mAlertDialogBattery.isShowing()) {
			return;
		}
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_message, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		mAlertDialogBattery = builder.create();
		mAlertDialogBattery.setCanceledOnTouchOutside(false);
		// The dialog cannot be dismissed except through its button, which ends the process.
		mAlertDialogBattery.setCancelable(false);
		TextView tv = view.findViewById(R.id.txt_message);
		tv.setText(R.string.background_permission_exit);
		View btn = view.findViewById(R.id.btn_yes);
		btn.setOnClickListener(v -> exitFromBatteryDlg(WelcomeActivity.this, v));
		mAlertDialogBattery.show();
	}

	private void showNoRightDlg() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_message, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		AlertDialog alertDialog = builder.create();
		alertDialog.setCancelable(false);
		TextView tv = view.findViewById(R.id.txt_message);
		tv.setText(R.string.storage_permission_exit);
		View btn = view.findViewById(R.id.btn_yes);
		btn.setOnClickListener(new ActionClickListener(WelcomeActivity.this, 0, alertDialog));
		ToastUtil.showDialog(alertDialog);
	}

	/**
	 * Dismisses the dialog and finishes only this activity, unlike the battery dialog, which ends
	 * the process.
	 */
	public static void finishFromNoRightDlg(WelcomeActivity welcomeActivity, AlertDialog alertDialog, View v) {
		welcomeActivity.dismissDialogAndFinish(alertDialog, v);
	}

	private void setIsAfterPermList(boolean isAfterPermList) {
		mIsAfterPermList = isAfterPermList;
	}

	public static void exitFromBatteryDlg(WelcomeActivity welcomeActivity, View v) {
		welcomeActivity.dismissBatteryDialogAndExit(v);
	}

	private void dismissDialogAndFinish(AlertDialog alertDialog, View v) {
		alertDialog.dismiss();
		finish();
	}

	private void dismissBatteryDialogAndExit(View v) {
		mAlertDialogBattery.dismiss();
		// System.exit ends the whole process, not just this activity.
		System.exit(0);
	}

	private void setManualPermission() {

		// Nothing is pending, so the session opens and no dialogs are built.
		if(mPermissionManager.getPendingCount() <= 0){
			connectAMService();
			return;
		}
		// A non-empty map means the dialogs were built on an earlier pass. The map is pruned of
		// settings that are now enabled, and the dialogs left are shown again.
		if(mPermissionManager.dialogs.size() > 0) {
			if(mPermissionManager.getPendingCount() == 0) {
				return; 
			}
			boolean isNotificationEnabled = mPermissionManager.helper.areNotificationsEnabled();
			boolean isChannelEnabled = mPermissionManager.isChannelEnabled();
			boolean isForegroundChannelEnabled = mPermissionManager.isForegroundChannelEnabled();
			boolean isDndEnabled = mPermissionManager.notificationManager.isNotificationPolicyAccessGranted();
			String key = "NOTIFICATION_PERMISSION";
			LinkedHashMap<String, AlertDialog> dialogs = mPermissionManager.dialogs;
			boolean notificationDone = isNotificationEnabled && dialogs.containsKey(key);
			if(notificationDone) {
				dialogs.remove(key);
			}
			key = "CHANNEL_PERMISSION";
			if(isChannelEnabled && dialogs.containsKey(key)) {
				dialogs.remove(key);
			}
			key = "CHANNEL_PERMISSION_FOREGROUND";
			if(isForegroundChannelEnabled && dialogs.containsKey(key)) {
				dialogs.remove(key);
			}
			key = "DND_PERMISSION";
			AppSettings appSettings = AppSettings.instance;
			// The do-not-disturb dialog is dropped once access is granted or once first_open is
			// false, matching the condition under which it was built.
			if(AlarmGuardApp.getInstance().isAlarmGuardApp() && (isDndEnabled || !appSettings.preferences.getBoolean("first_open",true)) && dialogs.containsKey(key)) {
				dialogs.remove(key);
			}
			Object[] myDialogs = dialogs.values().toArray();
			// Dialogs are shown from the last inserted to the first, so the lowest-numbered step
			// is shown last and sits on top.
			for(int i = myDialogs.length - 1; i >= 0; i--) {
				AlertDialog value = (AlertDialog)myDialogs[i];
				value.show();
				WindowManager.LayoutParams params = value.getWindow().getAttributes();
				// A fixed height of 700 pixels with full width. The transparent window background
				// leaves the layout's own background visible.
				params.height = 700;
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				value.getWindow().setAttributes(params);
				value.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			}
		} else {
			int permissionsPendingCount = mPermissionManager.getPendingCount();
			if(permissionsPendingCount == 0) {
				return;
			}
			boolean isNotificationEnabled = mPermissionManager.helper.areNotificationsEnabled();
			boolean isChannelEnabled = mPermissionManager.isChannelEnabled();
			boolean isForegroundChannelEnabled = mPermissionManager.isForegroundChannelEnabled();
			boolean isDndEnabled = mPermissionManager.notificationManager.isNotificationPolicyAccessGranted();
			// Counts up as each missing setting gets a dialog, so the numbers follow insertion
			// order. currentIndex ends at the last number assigned.
			int permissionIndex = 0;
			LinkedHashMap<String, AlertDialog> dialogs = mPermissionManager.dialogs;
			Context context = mPermissionManager.context;
			if(!isNotificationEnabled) {
				permissionIndex++;

				mPermissionManager.currentIndex = permissionIndex;
				View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setView(view);
				AlertDialog alertDialog = builder.create();
				alertDialog.setCancelable(false);
				TextView tv_title = view.findViewById(R.id.tv_permission_prompt_title);
				String text = tv_title.getText().toString();
				// Fills the title's placeholders. For example, with notifications and the
				// foreground channel both off and a pending count of 2, this dialog gets order 1
				// and count 2, and the foreground-channel dialog gets order 2.
				text = text.replaceAll("PermissionOrder", "" + permissionIndex);
				text = text.replaceAll("PermissionCount", "" + permissionsPendingCount);
				tv_title.setText(text);
				TextView cancel = view.findViewById(R.id.btn_cancel);
				cancel.setText(R.string.skip);
				TextView config = view.findViewById(R.id.btn_config);
				TextView tv_des = view.findViewById(R.id.tv_permission_prompt_des);
				if(AlarmGuardApp.getInstance().isFDA()){
					tv_des.setText(R.string.notification_text_fda);
				}
				else{
					tv_des.setText(R.string.notification_text);
				}
				// Skip goes to ExclusivePromptListener and the settings button to
				// PermissionSettingsListener with code 0. Both receive the shared manager and this
				// dialog.
				cancel.setOnClickListener( new ExclusivePromptListener(mPermissionManager, alertDialog));
				config.setOnClickListener( new PermissionSettingsListener(mPermissionManager, alertDialog, 0));
				dialogs.put("NOTIFICATION_PERMISSION", alertDialog);
			}
			// Channel dialogs are built by the manager itself. The flag marks the
			// foreground-channel variant.
			if(!isChannelEnabled) {
				permissionIndex++;
				mPermissionManager.currentIndex = permissionIndex;
				dialogs.put("CHANNEL_PERMISSION", mPermissionManager.createChannelDialog( permissionIndex, permissionsPendingCount, false));
			}

			if(!isForegroundChannelEnabled) {
				permissionIndex++;
				mPermissionManager.currentIndex = permissionIndex;
				dialogs.put("CHANNEL_PERMISSION_FOREGROUND", mPermissionManager.createChannelDialog( permissionIndex, permissionsPendingCount, true));
			}

			AppSettings appSettings = AppSettings.instance;
			// Only this app variant asks for do-not-disturb access, and only while first_open is
			// still true.
			if(AlarmGuardApp.getInstance().isAlarmGuardApp() && !isDndEnabled && appSettings.preferences.getBoolean("first_open",true)) {
				permissionIndex++;
				mPermissionManager.currentIndex = permissionIndex;
				View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setView(view);
				AlertDialog alertDialog = builder.create();
				alertDialog.setCancelable(false);
				TextView tv_title = view.findViewById(R.id.tv_permission_prompt_title);
				String text = tv_title.getText().toString();
				text = text.replaceAll("PermissionOrder", "" +permissionIndex);
				text = text.replaceAll("PermissionCount", "" + permissionsPendingCount);
				tv_title.setText(text);
				TextView cancel = view.findViewById(R.id.btn_cancel);
				cancel.setText(R.string.skip);
				TextView config = view.findViewById(R.id.btn_config);
				TextView tv_des = view.findViewById(R.id.tv_permission_prompt_des);
				if(AlarmGuardApp.getInstance().isFDA()){
					tv_des.setText(R.string.do_not_disturb_text_fda);
				}
				else{
					tv_des.setText(R.string.do_not_disturb_text);
				}
				// This listener also receives the step number and code 0, unlike the notification
				// dialog's skip listener.
				cancel.setOnClickListener(new ExclusivePromptListener( mPermissionManager, permissionIndex, alertDialog, 0));
				config.setOnClickListener( new PermissionSettingsListener(mPermissionManager, alertDialog, 3));
				dialogs.put("DND_PERMISSION", alertDialog);
			}
			// Same reverse-order display as the rebuild branch, so step 1 ends up on top.
			Object[] myDialogs = dialogs.values().toArray();
			for(int i = myDialogs.length - 1; i >= 0; i--) {
				AlertDialog value = (AlertDialog)myDialogs[i];
				{
					value.show();
					WindowManager.LayoutParams params = value.getWindow().getAttributes();
					params.height = 700;
					params.width = ViewGroup.LayoutParams.MATCH_PARENT;
					value.getWindow().setAttributes(params);
					value.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				}
			}
		}
	}

	/**
	 * The static forwarders below let mHandler and the anonymous listeners reach private instance
	 * members.
	 */
	private static void markAfterPermList(WelcomeActivity welcomeActivity) {
		welcomeActivity.setIsAfterPermList(true);
	}

	private static void runConnectAMService(WelcomeActivity welcomeActivity) {
		welcomeActivity.connectAMService();
	}

	private static void runCheckAndSetPermissions(WelcomeActivity welcomeActivity) {
		welcomeActivity.checkAndSetPermissions();
	}

	private static void runShowNoRightDlg(WelcomeActivity welcomeActivity) {
		welcomeActivity.showNoRightDlg();
	}

	/**
	 * Returns a raw List, so callers get unchecked element types.
	 */
	private static List findDeniedPermissionsOf(WelcomeActivity welcomeActivity, ArrayList<String> arrayList) {
		return welcomeActivity.findDeniedPermissions(arrayList);
	}

	private static ArrayList getPermissions(WelcomeActivity welcomeActivity) {
		return welcomeActivity.mPermissions;
	}

	private static ExclusiveModeDialog getPermissionManager(WelcomeActivity welcomeActivity) {
		return welcomeActivity.mPermissionManager;
	}
}
